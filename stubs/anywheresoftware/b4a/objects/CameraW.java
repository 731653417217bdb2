// Plain stand-in for the device camera, called as B4A's camera library is: Initialize on a panel
// raises "<event>_ready(true)"; TakePicture raises "<event>_picturetaken(jpeg bytes)" with a plain
// frame whose colour changes with each shot.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;

import anywheresoftware.b4a.BA;

public class CameraW {
	private BA ba;
	private String event;
	private int shots;

	public void Initialize(BA ba, ViewGroup panel, String eventName) {
		this.ba = ba;
		this.event = eventName.toLowerCase(BA.cul);
		ba.raiseEventFromUI(this, event + "_ready", true);
	}

	/**
	 * Does nothing, unlike the B4A camera library, which shows the live camera preview on the
	 * panel.
	 */
	public void StartPreview() {
	}

	public void TakePicture() {
		Bitmap frame = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
		frame.eraseColor(Color.HSVToColor(new float[] {(shots++ * 47) % 360, 1, 1}));
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		ba.raiseEventFromUI(this, event + "_picturetaken", (Object) jpeg.toByteArray());
	}
}
