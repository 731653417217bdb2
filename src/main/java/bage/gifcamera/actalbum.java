/*
 * Lists the GIF files in the app's DCIM folder as gallery tiles and, when one is tapped, passes
 * its name to the player screen and starts that screen. Android's lifecycle calls are relayed as
 * framework events (globals, activity_create, activity_resume, activity_pause). processBA
 * dispatches these by name to the static underscore subs. Those subs reach every view and list
 * through the static mostCurrent, so they work only while an instance is in front and has finished
 * its first layout. Each creation rebuilds the tiles from the folder, so the album shows the files
 * present at that moment.
 */
package bage.gifcamera;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Album screen: one thumbnail per GIF saved in DCIM under the app label; a click opens it in the
 * player.
 */
public class actalbum extends Activity implements B4AActivity{
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * The instance that events act on. It is set in onCreate and onResume, cleared in onPause, and
     * compared against in afterFirstLayout to drop stale instances.
     */
    public static actalbum mostCurrent;
	public static BA processBA;
    static boolean afterFirstLayout;
    /**
     * Stays true until the first instance of the process finishes its create event. It decides
     * whether onCreate builds a new processBA, and it is passed to activity_create as the
     * first-time flag.
     */
    static boolean isFirst = true;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
	public Common __c = null;
	public static String _folder = "";
	public PanelWrapper _panelgrid = null;
	public clscustomgallerypro _thumbnails = null;
	public anywheresoftware.b4a.objects.collections.List _gifs = null;
	public actplayer _actplayer = null;
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // processBA is static, so it is built once per process and reused by every later instance.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "bage.gifcamera", "bage.gifcamera.actalbum");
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
        // Until this instance finishes its first layout there is no activity BA to point to; the
        // weak reference set in afterFirstLayout replaces this null.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then fixes its size in the
	 * layout params and runs afterFirstLayout once. The flag is static, and each onCreate resets
	 * it to false.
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
        // A newer instance may have replaced this one while the poll waited; only mostCurrent
        // builds the activity BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bage.gifcamera", "bage.gifcamera.actalbum");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        main.initializeProcessGlobals();		
        initializeGlobals();
        BA.LogInfo("** Activity (actalbum) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create left another instance, or none, as mostCurrent, no resume event is
		// raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actalbum) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return actalbum.class;
	}
	@Override 
	public void onPause() {
		super.onPause();
        // _activity is set only after the first layout, so a pause before that raises no event.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actalbum) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        // Before the first layout there is no activityBA; afterFirstLayout raises the first resume
        // instead.
        if (activityBA != null) {
        	processBA.setActivityPaused(false);
        	BA.LogInfo("** Activity (actalbum) Resume **");
        	processBA.raiseEvent(_activity, "activity_resume");
        }
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * The tiles wrap in rows; each tile's id is the index of its file in _gifs.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.List _files = null;
int _i = 0;
String _f = "";
mostCurrent._activity.LoadLayout("album",mostCurrent.activityBA);
mostCurrent._folder = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/DCIM/"+anywheresoftware.b4a.keywords.Common.Application.getLabelName();
// The gallery fills the whole grid panel, and mode 1 is not the single-row mode. Tile clicks come
// back to this module's Thumbnails_Click sub with the clicked tile's panel.
mostCurrent._thumbnails._initialize(mostCurrent.activityBA,mostCurrent._panelgrid,(int) (0),(int) (0),mostCurrent._panelgrid.getWidth(),mostCurrent._panelgrid.getHeight(),(int) (1),actalbum.getObject(),"","Thumbnails_Click","","");
mostCurrent._gifs.Initialize();
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(mostCurrent._folder);
{
final int step5 = 1;
// With an empty folder limit5 is -1, so the loop body never runs and the album has no tiles.
final int limit5 = (int) (_files.getSize()-1);
_i = (int) (0) ;
for (;((step5 > 0) && (_i <= limit5)) || ((step5 < 0) && (_i >= limit5)) ;_i = ((int)(0 + _i + step5)) ) {
_f = BA.ObjectToString(_files.Get(_i));
// The test ignores case, so a name ending in .GIF counts too; other files are skipped and take no
// index.
if (_f.toLowerCase().endsWith(".gif")) { 
mostCurrent._gifs.Add((Object)(_f));
// The id is the index the name has just received: for files a.gif, b.txt and c.GIF the tiles get
// ids 0 and 1.
mostCurrent._thumbnails._addthumbnail(anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._folder,_f),(int) (mostCurrent._gifs.getSize()-1));
 };
 }
};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _buttonback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// Runs on every creation before activity_create, so each instance starts with a fresh, empty list
// and gallery.
mostCurrent._folder = "";
mostCurrent._panelgrid = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._thumbnails = new bage.gifcamera.clscustomgallerypro();
mostCurrent._gifs = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _thumbnails_click(anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
// The tag turns back into an index into _gifs. _actplayer holds null, but both of its uses name
// static members, which Java reaches through the declared type without dereferencing it.
// _currentgif must be set before StartActivity, because the player reads it when it is created.
mostCurrent._actplayer._currentgif = BA.ObjectToString(mostCurrent._gifs.Get((int)(BA.ObjectToNumber(_panel.getTag()))));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._actplayer.getObject()));
return "";
}
}
