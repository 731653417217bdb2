// Replacement for the B4A runtime's Common keywords that the modules call.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = null;
	public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;

	public static class Application {
		/** The application's label in the manifest. */
		public static String getLabelName() {
			return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
		}
	}

	public static class Colors {
		public static final int Transparent = Color.TRANSPARENT;
		public static final int Green = Color.GREEN;
	}

	/** Loads a bitmap from a folder, or from the assets when the folder is File.DirAssets. */
	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		Bitmap bitmap;
		if (dir.equals(anywheresoftware.b4a.objects.streams.File.getDirAssets())) {
			InputStream in = BA.applicationContext.getAssets().open(fileName);
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} else {
			bitmap = BitmapFactory.decodeFile(new java.io.File(dir, fileName).toString());
		}
		if (bitmap == null)
			throw new IOException("Error loading bitmap: " + fileName);
		BitmapWrapper bw = new BitmapWrapper();
		bw.setObject(bitmap);
		return bw;
	}

	public static int DipToCurrent(int length) {
		return Math.round(length * Density);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getHeight() * percentage / 100);
	}

	public static double Floor(double value) {
		return Math.floor(value);
	}

	public static long Round(double value) {
		return Math.round(value);
	}

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	/** The object that raised the event being handled. */
	public static Object Sender(BA ba) {
		return ba.sender;
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.Initialize();
		for (Object o : array)
			list.Add(o);
		return list;
	}

	/** Shows a modal list and returns the index chosen, or -3 when the list is cancelled. */
	public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = BA.ObjectToCharSequence(items.Get(i));
		final int[] result = {-3};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title);
		b.setSingleChoiceItems(texts, checkedItem, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
				dialog.dismiss();
			}
		});
		Msgbox.showModal(b.create());
		return result[0];
	}

	/** Shows a modal message with an OK button. */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox.showModal(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).create());
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Handles the messages already waiting on the main thread, then returns. */
	public static void DoEvents() {
		Msgbox.handleWaitingMessages();
	}

	/** Starts an activity module, given as its class or as its name. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		// An Intent is not accepted here: its text is taken as a module name and Class.forName
		// throws. B4A's StartActivity, by contrast, also starts an Intent as given.
		Class<?> cls = activity instanceof Class ? (Class<?>) activity
				: Class.forName(ba.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul));
		Intent intent = new Intent(ba.context, cls);
		if (ba.activity == null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(intent);
	}

	/** Calls a sub of another module, given as its class, with one argument. */
	public static Object CallSub2(BA ba, Object component, String sub, Object argument) throws Exception {
		BA target = (BA) ((Class<?>) component).getField("processBA").get(null);
		return target.raiseEvent(null, sub.toLowerCase(BA.cul), argument);
	}
}
