// Replacement for the B4A runtime's ServiceHelper: runs the starter service module once, in this
// process, before the first activity builds its layout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		private static boolean started;

		/** Returns true: the starter has run and the activity may go on at once. */
		public static boolean startFromActivity(BA processBA, Runnable afterStart, boolean fromService) {
			// afterStart is ignored, unlike B4A, which starts the starter service and runs
			// afterStart once it is ready.
			if (!started) {
				started = true;
				try {
					Class.forName(processBA.packageName + ".starter").getMethod("startInProcess", android.content.Context.class)
							.invoke(null, processBA.context);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			return true;
		}
	}
}
