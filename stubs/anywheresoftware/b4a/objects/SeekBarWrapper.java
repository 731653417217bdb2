// Replacement for the B4A runtime's SeekBar: raises "<event>_valuechanged(value, userChanged)".
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	@Override
	protected SeekBar newView(Context context) {
		return new SeekBar(context);
	}

	@Override
	public void Initialize(final BA ba, String eventName) {
		super.Initialize(ba, eventName);
		final String event = eventName.toLowerCase(BA.cul) + "_valuechanged";
		getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				ba.raiseEvent(seekBar, event, progress, fromUser);
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	public int getValue() {
		return getObject().getProgress();
	}

	public void setValue(int value) {
		getObject().setProgress(value);
	}

	public void setMax(int max) {
		getObject().setMax(max);
	}
}
