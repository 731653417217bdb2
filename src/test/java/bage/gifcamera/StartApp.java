/*
 * Renders main's window to a PNG and prints its view tree with positions, so the screen can be
 * inspected without a device. It asserts nothing and passes unless something throws.
 */
package bage.gifcamera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app as a phone would, with Robolectric as the host: launches main at 360x640 dip,
 * writes target/screen.png and prints the views on the screen. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
	@Test
	public void start() throws Exception {
		// The decor view must already be laid out. A zero width or height would make
		// Bitmap.createBitmap throw.
		View root = AppHost.launch(main.class).getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		// The path is relative, so a target folder must exist in the working directory of the test
		// run.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("main, " + root.getWidth() + "x" + root.getHeight() + " px, written to target/screen.png:");
		print(main.mostCurrent.layout, "  ");
	}

	private static void print(View v, String indent) {
		// Prints one line per view: its class, its left and top within its parent, its size in px,
		// "hidden" unless VISIBLE, and the text of any TextView (buttons included).
		System.out.println(indent + v.getClass().getSimpleName() + " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x"
				+ v.getHeight() + (v.getVisibility() == View.VISIBLE ? "" : " hidden")
				+ (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
		// Recurses into children in index order, indenting two more spaces per level.
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
