/*
 * Test helpers that drive the app under Robolectric. They reset the modules' static state to mimic
 * a fresh process, start activities through the full lifecycle, and follow the start intents the
 * app records. They also advance the paused main looper so posted work runs. saveScreen fakes a
 * finished recording with solid-colour JPEG frames.
 */
package bage.gifcamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.objects.ServiceHelper;

/** The host's part: starts the app's activities as Android would, and lets time pass. */
class AppHost {
	/** A new process: the modules' static state starts as it does when the app is launched. */
	static void newProcess() throws Exception {
		// Putting isFirst back to true makes each screen's next onCreate build a new processBA and
		// raise activity_create with the first-time flag.
		for (Class<?> c : new Class<?>[] {main.class, actsave.class, actplayer.class, actalbum.class})
			set(c, "isFirst", true);
		set(main.class, "processGlobalsRun", false);
		set(ServiceHelper.StarterHelper.class, "started", false);
	}

	private static void set(Class<?> c, String field, Object value) throws Exception {
		java.lang.reflect.Field f = c.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, value);
	}

	static void idle(long ms) {
		// Runs the main-thread tasks that fall due within ms of simulated time, such as the 5 ms
		// layout polls.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static <T extends Activity> T launch(Class<T> cls) {
		T activity = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
		// 20 ms covers several 5 ms layout polls, so the create and resume events have run by the
		// time this returns.
		idle(20);
		return activity;
	}

	/** Launches the activity that the app asked for last, checking that it is the expected one. */
	static <T extends Activity> T follow(Class<T> expected) {
		// Takes the oldest start intent not yet taken, so each call consumes one.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next == null || !next.getComponent().getClassName().equals(expected.getName()))
			throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + next);
		return launch(expected);
	}

	/** Runs the action on the main thread's queue, where a modal dialog that opens next finds it. */
	static void post(Runnable action) {
		new Handler(Looper.getMainLooper()).post(action);
	}

	/** An app that takes ACTION_SEND of this type, as a share target on the phone. */
	static void installShareApp(String mimeType) {
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "a.viewer";
		app.activityInfo.name = "Share";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType(mimeType), app);
	}

	/** Starts the app, leaves frames of these colours as a recording does, and opens the save screen. */
	static actsave saveScreen(int fps, int... colours) throws Exception {
		launch(main.class);
		for (int i = 0; i < colours.length; i++) {
			Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
			b.eraseColor(colours[i]);
			// Frames go in main's cache folder, set when main's process globals ran during launch.
			try (FileOutputStream out = new FileOutputStream(new java.io.File(main._dircache, (i + 1) + ".jpg"))) {
				b.compress(Bitmap.CompressFormat.JPEG, 95, out);
			}
		}
		// These are the statics a recording leaves behind, set after the frames exist and before
		// the save screen starts.
		main._lastframeno = colours.length;
		main._realfps = fps;
		return launch(actsave.class);
	}
}
