// Replacement for the AnimatedGifEncoder B4A library: hands on to animated-gif-lib's encoder,
// giving it each Bitmap's pixels.
package de.donmanfred;

import android.graphics.Bitmap;

import com.madgag.gif.fmsware.AnimatedGifEncoder;

import java.awt.image.BufferedImage;
import java.io.OutputStream;

import anywheresoftware.b4a.BA;

public class AnimatedGifEncoderWrapper {
	private AnimatedGifEncoder encoder;

	public void Initialize(BA ba, String eventName) {
		encoder = new AnimatedGifEncoder();
	}

	public boolean start(OutputStream out) {
		return encoder.start(out);
	}

	public void setRepeat(int count) {
		encoder.setRepeat(count);
	}

	public void setDelay(int ms) {
		encoder.setDelay(ms);
	}

	public boolean addFrame(Bitmap bitmap) {
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, w, h, pixels, 0, w);
		return encoder.addFrame(image);
	}

	public boolean finish() {
		return encoder.finish();
	}
}
