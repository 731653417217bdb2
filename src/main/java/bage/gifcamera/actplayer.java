/*
 * Shows one GIF, named by the static _currentgif, animated in a web view, and lets the user share
 * it through a chooser or delete it. The album sets _currentgif before it starts this screen.
 * activity_create reads the name once, so the file shown is fixed for each instance. Android
 * callbacks are turned into globals, activity_create, activity_resume and activity_pause events,
 * which the static underscore subs handle through mostCurrent.
 */
package bage.gifcamera;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Player screen: shows the GIF named by _currentgif, from DCIM under the app label, animated in a
 * web view, and shares or deletes it.
 */
public class actplayer extends Activity implements B4AActivity{
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static actplayer mostCurrent;
	public static BA processBA;
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
	public Common __c = null;
	/**
	 * Static, so it keeps its value between the album and this screen; _process_globals empties it
	 * once per process.
	 */
	public static String _currentgif = "";
	/**
	 * Set by activity_create; delete and share both build the file path from it and _currentgif.
	 */
	public static String _folder = "";
	public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
	public actsave _actsave = null;
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "bage.gifcamera", "bage.gifcamera.actplayer");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Waits in 5 ms steps for a nonzero layout width, then fixes the layout size and calls
	 * afterFirstLayout once.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance that is no longer mostCurrent, because a newer one was created in the
        // meantime, builds no BA and raises no events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bage.gifcamera", "bage.gifcamera.actplayer");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        main.initializeProcessGlobals();		
        initializeGlobals();
        BA.LogInfo("** Activity (actplayer) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// No resume event is raised if activity_create left a different instance, or none, as
		// mostCurrent.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actplayer) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return actplayer.class;
	}
	@Override 
	public void onPause() {
		super.onPause();
        // A pause before the first layout raises no event, because no BA exists yet.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actplayer) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        // A null activityBA means the first layout has not happened; afterFirstLayout then raises
        // the first resume.
        if (activityBA != null) {
        	processBA.setActivityPaused(false);
        	BA.LogInfo("** Activity (actplayer) Resume **");
        	processBA.raiseEvent(_activity, "activity_resume");
        }
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("viewgif",mostCurrent.activityBA);
mostCurrent._folder = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/DCIM/"+anywheresoftware.b4a.keywords.Common.Application.getLabelName();
// The web view gets a file: URL for the full path, so the view itself plays the GIF's animation.
mostCurrent._webview1.LoadUrl("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(mostCurrent._folder,_currentgif));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _buttonback2_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Deletes the file and closes the player at once; there is nothing left to show.
 */
public static String  _buttondelete_click() throws Exception{
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._folder,_currentgif);
mostCurrent._activity.Finish();
return "";
}
public static String  _buttonshare_click() throws Exception{
com.madelephantstudios.MESShareLibrary.MESShareLibrary _share = null;
try {
_share = new com.madelephantstudios.MESShareLibrary.MESShareLibrary();
// The share goes through a chooser for image/gif. Any exception raised while building or starting
// it, such as having no matching app, lands in the catch below.
_share.sharebinary(mostCurrent.activityBA,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(mostCurrent._folder,_currentgif),"image/gif","Share with...","");
 } 
       catch (Exception e5) {
			// The exception is recorded as the framework's last exception, and the user sees one
			// general message whatever the cause.
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("There is no APP on your device can share file."),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
 };
return "";
}
public static String  _globals() throws Exception{
// Runs before each activity_create and leaves _currentgif alone, so the name set by the album
// survives the new instance's globals.
mostCurrent._folder = "";
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process through main.initializeProcessGlobals, so it clears the name only in a new
// process, not on each screen start.
_currentgif = "";
return "";
}
}
