// Replacement for the B4A runtime's File keyword: files by folder and name, and output streams.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
	/** The folder name that stands for the app's assets. */
	public static String getDirAssets() {
		return "AssetsDir";
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static String getDirInternalCache() {
		return BA.applicationContext.getCacheDir().getAbsolutePath();
	}

	/** An empty name names no file, though java.io.File would take it for the folder itself. */
	public static boolean Exists(String dir, String fileName) {
		// Assets are not looked up: with getDirAssets() this checks a folder named AssetsDir,
		// while B4A searches the app's assets.
		return fileName.length() > 0 && new java.io.File(dir, fileName).exists();
	}

	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	/** The names of the files in the folder, sorted. */
	public static List ListFiles(String dir) {
		List names = new List();
		names.Initialize();
		String[] files = new java.io.File(dir).list();
		if (files != null) {
			java.util.Arrays.sort(files);
			for (String f : files)
				names.Add(f);
		}
		return names;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStreamWrapper out = new OutputStreamWrapper();
		out.stream = new FileOutputStream(new java.io.File(dir, fileName), append);
		return out;
	}

	public static class OutputStreamWrapper {
		OutputStream stream;

		public void InitializeToBytesArray(int startSize) {
			stream = new ByteArrayOutputStream(Math.max(32, startSize));
		}

		public byte[] ToBytesArray() {
			return ((ByteArrayOutputStream) stream).toByteArray();
		}

		public void WriteBytes(byte[] buffer, int start, int length) throws IOException {
			stream.write(buffer, start, length);
		}

		public void Close() throws IOException {
			stream.close();
		}

		public OutputStream getObject() {
			return stream;
		}
	}
}
