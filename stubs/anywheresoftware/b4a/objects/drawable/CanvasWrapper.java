// Replacement for the B4A runtime's Canvas library: only its Bitmap object is used here.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

public class CanvasWrapper {
	public static class BitmapWrapper {
		private Bitmap bitmap;

		public Bitmap getObject() {
			return bitmap;
		}

		public void setObject(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		public int getWidth() {
			return bitmap.getWidth();
		}

		public int getHeight() {
			return bitmap.getHeight();
		}
	}
}
