/*
 * Shows the captured frames as a grid of thumbnails that can be checked or unchecked, loops a
 * preview of the checked frames, and encodes them into an animated GIF saved in a folder under
 * DCIM. The Android lifecycle methods pass control to the B4A runtime through processBA, which
 * raises the underscore-prefixed subs by event name. Creation waits for the first layout pass,
 * then runs the globals sub and _activity_create before the first resume event. Frame numbers
 * 1.._lastframeno name JPEG files in main's cache folder, and _remakeplaylist turns the check
 * marks and _playorder into _playlist, which both _timerplay_tick and _makegif walk. _savingfile
 * and the playback timer are switched around the synchronous save, so back presses are swallowed
 * and the preview stops while encoding runs.
 */
package bage.gifcamera;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The event subs below are static and reach the live instance through mostCurrent, so most
 * per-screen state is read through that field rather than through this.
 */
public class actsave extends Activity implements B4AActivity{
	/**
	 * Read in onCreate: the window gets no title bar and the fullscreen flag.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when this instance is not finishing, so that a later onCreate can finish the
     * stale instance; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Holds the current instance between onCreate or onResume and onPause. It is null while
     * paused, which makes the posted WaitForLayout and ResumeMessage runnables return without
     * doing anything.
     */
    public static actsave mostCurrent;
	public static BA processBA;
    /**
     * Guards WaitForLayout so that afterFirstLayout runs once per creation; onCreate resets it.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of the process has been raised; while true, onCreate
     * builds processBA instead of finishing an older instance.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Cached subExists answers; null means the lookup has not been made yet, so each lookup runs
	 * once per instance.
	 */
	private Boolean onKeyUpSubExist = null;
	private Boolean onKeyDownSubExist = null;
	public Common __c = null;
	public ButtonWrapper _buttonback = null;
	public BitmapDrawable[] _imgbuttonback = null;
	public StateListDrawable _buttonbacksld = null;
	public ButtonWrapper _buttonsave = null;
	public BitmapDrawable[] _imgbuttonsave = null;
	public StateListDrawable _buttonsavesld = null;
	public ButtonWrapper _buttonorder = null;
	public BitmapDrawable[] _imgbuttonorder = null;
	public StateListDrawable _buttonordersld = null;
	public ImageViewWrapper _imgpreview = null;
	public SeekBarWrapper _seekbarspeed = null;
	public LabelWrapper _labelspeed = null;
	public clscustomgallerypro _thumbnails = null;
	public PanelWrapper _panelgrid = null;
	public PanelWrapper _paneltop = null;
	public PanelWrapper _panelbottom = null;
	/**
	 * Static and created by _process_globals, so it outlives any single instance; its ticks drive
	 * the preview.
	 */
	public static anywheresoftware.b4a.objects.Timer _timerplay = null;
	/**
	 * 1-based position in _playlist of the frame shown last; _timerplay_tick advances it and wraps
	 * it.
	 */
	public static int _playercounter = 0;
	/**
	 * 0 is forward, 1 is reverse and 2 is ping-pong, matching the list indices in
	 * _buttonorder_click and the cases in _remakeplaylist.
	 */
	public static int _playorder = 0;
	public static int _lastframeno = 0;
	/**
	 * Integer frame numbers in playback order, rebuilt by _remakeplaylist whenever the order or
	 * the checked frames change.
	 */
	public anywheresoftware.b4a.objects.collections.List _playlist = null;
	public static String _outputfolder = "";
	public static String _outputfilename = "";
	public PanelWrapper _panelresult = null;
	public LabelWrapper _lblresult = null;
	public ProgressBarWrapper _progsave = null;
	/**
	 * True only while _buttonsave_click is running _makegif; while it is set, _activity_keypress
	 * swallows every key.
	 */
	public static boolean _savingfile = false;
	public main _main = null;
	public actalbum _actalbum = null;
	public actplayer _actplayer = null;
	public starter _starter = null;

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//activity starter will catch the first application creation
        
        if (isFirst) {
			// On the first creation in the process, this builds the process-wide BA, loads the
			// table of event subs for this class and records the screen density used for layout
			// scaling.
			processBA = new BA(this.getApplicationContext(), null, null, "bage.gifcamera", "bage.gifcamera.actsave");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			// On later creations, an older instance kept from a previous pause is finished, so
			// only one copy of this screen stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actsave).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Window features must be requested before setContentView, which is why this comes
        	// before the layout is set below.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        	
        }
		mostCurrent = this;
        // Drops the old activity BA reference until afterFirstLayout creates a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout waiter is handed to the starter helper and is posted from here only when that
        // call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
            BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then pins its layout params to the
	 * measured size, so that sizes taken as a percent of the screen use real values.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means the layout has not been measured yet, so the check is posted
			// again.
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
	/**
	 * Finishes creation once the size is known: it builds the activity BA and the activity
	 * wrapper, runs the globals, raises create and then raises the first resume.
	 */
	private void afterFirstLayout() {
        // An instance that was replaced before its layout finished does nothing here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bage.gifcamera", "bage.gifcamera.actsave");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the runtime's view id counter, so views loaded by this instance are numbered from
        // zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bage.gifcamera.actsave", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters: the process globals (through main, by reflection) come first, then
        // this screen's globals, then activity_create, which uses the wrappers that _globals
        // allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actsave) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst changes only after the first create event, so activity_create receives true once
		// per process.
		isFirst = false;
		// The create sub can start another screen or finish this one, so resume is raised only if
		// this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actsave) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection, and only on newer SDKs, so the menu
        // is rebuilt with any items added during create; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items before any menu exists; onCreateOptionsMenu later turns them into Android
	 * menu items.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the whole menu; with no collected items, returning
        // false leaves the menu hidden.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
            
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with the runtime's locale so that it matches sub names;
			// a click raises the name followed by _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

    @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home item is sent to activity_actionbarhomeclick and counts as handled.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
	/**
	 * Returns true in every case, so the menu is shown after the hook runs.
	 */
	@Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
	    super.onPrepareOptionsMenu(menu);
	    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
	    return true;
	    
	}
	@Override
	protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
	}
	@Override
	protected void onStop() {
	    super.onStop();
        processBA.runHook("onstop", this, null);
	}
    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the sub exists, which avoids a dispatch on every focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class token that other code uses to refer to this screen; _activity_create passes it to the
     * thumbnail gallery as the module that receives callbacks.
     */
    public static Class<?> getObject() {
		return actsave.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyDownSubExist == null)
			onKeyDownSubExist = processBA.subExists("activity_keypress");
		if (onKeyDownSubExist) {
			// On newer SDKs, back is handled on a later handler pass and reported as consumed
			// right away; the keypress sub's answer then decides whether finish() runs.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously; a false result falls through to the
				// default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result from activity_keyup consumes the key.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that getIntent returns the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    	@Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the pause comes before afterFirstLayout has run; nothing has been
        // raised yet, so there is nothing to pause.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actsave) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing this makes any pending WaitForLayout or ResumeMessage do nothing.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
        super.onResume();
        // Becomes current again before the posted ResumeMessage checks this field.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds only a weak reference and raises activity_resume only if the same instance is still
     * current when the handler runs it, so a pause in between cancels the event.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actsave) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to the runtime for routing; the hook receives only the two codes, not
		// the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which allocates every view wrapper and resets the play state.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult per permission, with a flag that is true when it was
    // granted.
    for (int i = 0;i < permissions.length;i++) {
        // permissions and grantResults are parallel arrays, so index i pairs a permission name
        // with its result.
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
            
}
/**
 * Invokes initializeProcessGlobals on the package's main class by reflection; any failure, for
 * example a missing class or method, is rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
            	throw new RuntimeException(e);
            }
}
/**
 * Runs once per creation after _globals. It loads the layout, styles the buttons, fills the
 * gallery from the cached frames, builds the initial play list, starts the timer and sizes the
 * preview.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
int _w = 0;
int _h = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
mostCurrent._activity.LoadLayout("save",mostCurrent.activityBA);
// Marks this screen as open in main; the back button and the back key clear the flag again.
mostCurrent._main._actsaveon = anywheresoftware.b4a.keywords.Common.True;
// The output folder is the external root, then DCIM, then the app label; it is created when
// File.Exists reports it absent.
mostCurrent._outputfolder = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/DCIM/"+anywheresoftware.b4a.keywords.Common.Application.getLabelName();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/DCIM/",anywheresoftware.b4a.keywords.Common.Application.getLabelName())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"DCIM/"+anywheresoftware.b4a.keywords.Common.Application.getLabelName());
 };
// Each button gets a state list that shows the second image when pressed and the first image in
// every other state.
mostCurrent._imgbuttonback[(int) (0)].Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back1.png").getObject()));
mostCurrent._imgbuttonback[(int) (1)].Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back2.png").getObject()));
mostCurrent._buttonbacksld.Initialize();
mostCurrent._buttonbacksld.AddState(mostCurrent._buttonbacksld.State_Pressed,(android.graphics.drawable.Drawable)(mostCurrent._imgbuttonback[(int) (1)].getObject()));
mostCurrent._buttonbacksld.AddCatchAllState((android.graphics.drawable.Drawable)(mostCurrent._imgbuttonback[(int) (0)].getObject()));
mostCurrent._buttonback.setBackground((android.graphics.drawable.Drawable)(mostCurrent._buttonbacksld.getObject()));
mostCurrent._imgbuttonsave[(int) (0)].Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"save1.png").getObject()));
mostCurrent._imgbuttonsave[(int) (1)].Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"save2.png").getObject()));
mostCurrent._buttonsavesld.Initialize();
mostCurrent._buttonsavesld.AddState(mostCurrent._buttonsavesld.State_Pressed,(android.graphics.drawable.Drawable)(mostCurrent._imgbuttonsave[(int) (1)].getObject()));
mostCurrent._buttonsavesld.AddCatchAllState((android.graphics.drawable.Drawable)(mostCurrent._imgbuttonsave[(int) (0)].getObject()));
mostCurrent._buttonsave.setBackground((android.graphics.drawable.Drawable)(mostCurrent._buttonsavesld.getObject()));
mostCurrent._imgbuttonorder[(int) (0)].Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"order1.png").getObject()));
mostCurrent._imgbuttonorder[(int) (1)].Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"order2.png").getObject()));
mostCurrent._buttonordersld.Initialize();
mostCurrent._buttonordersld.AddState(mostCurrent._buttonordersld.State_Pressed,(android.graphics.drawable.Drawable)(mostCurrent._imgbuttonorder[(int) (1)].getObject()));
mostCurrent._buttonordersld.AddCatchAllState((android.graphics.drawable.Drawable)(mostCurrent._imgbuttonorder[(int) (0)].getObject()));
mostCurrent._buttonorder.setBackground((android.graphics.drawable.Drawable)(mostCurrent._buttonordersld.getObject()));
// The gallery covers panelgrid, and a tap on a thumbnail calls Thumbnails_Click on this module.
mostCurrent._thumbnails._initialize(mostCurrent.activityBA,mostCurrent._panelgrid,(int) (0),(int) (0),mostCurrent._panelgrid.getWidth(),mostCurrent._panelgrid.getHeight(),(int) (2),actsave.getObject(),"","Thumbnails_Click","","");
mostCurrent._thumbnails._sv2d.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._thumbnails._sv2d.FadingEdges(anywheresoftware.b4a.keywords.Common.False);
// The cell size fits a whole number of cells of about 90 dip across the width, less 1 dip for the
// border. For example, width 1080 px at density 3: 1080/270 = 4 cells, 1080/4 = 270, minus 3 gives
// 267 px.
mostCurrent._thumbnails._sizeingrid = (int) (anywheresoftware.b4a.keywords.Common.Floor((double)(mostCurrent._thumbnails._sv2d.getWidth())/(double)anywheresoftware.b4a.keywords.Common.Round((double)(mostCurrent._thumbnails._sv2d.getWidth())/anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._thumbnails._bordersize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
mostCurrent._thumbnails._bordercolor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
mostCurrent._thumbnails._sv2d.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
{
// The loop runs over frames 1.._lastframeno inclusive and does not run when that value is below 1;
// numbers with no cached JPEG are skipped. Each added thumbnail gets its check mark turned on.
final int step103 = 1;
final int limit103 = _lastframeno;
_i = (int) (1) ;
for (;((step103 > 0) && (_i <= limit103)) || ((step103 < 0) && (_i >= limit103)) ;_i = ((int)(0 + _i + step103)) ) {
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._dircache,BA.NumberToString(_i)+".jpg")) { 
_b = anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._main._dircache,BA.NumberToString(_i)+".jpg");
// _w and _h keep the size of the last frame loaded, and the preview sizing below uses them.
_w = _b.getWidth();
_h = _b.getHeight();
mostCurrent._thumbnails._addthumbnail(_b,_i);
mostCurrent._thumbnails._addcheckbox(mostCurrent._thumbnails._getthumbnailat((int) (mostCurrent._thumbnails._numberofthumbnails()-1)),anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
mostCurrent._thumbnails._sv2d.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Starts in forward order with every frame number listed, which matches all check marks being on.
_playorder = (int) (0);
mostCurrent._buttonorder.setText(BA.ObjectToCharSequence("\ue5c8"));
mostCurrent._playlist.Initialize();
{
final int step110 = 1;
final int limit110 = _lastframeno;
_i = (int) (1) ;
for (;((step110 > 0) && (_i <= limit110)) || ((step110 < 0) && (_i >= limit110)) ;_i = ((int)(0 + _i + step110)) ) {
mostCurrent._playlist.Add((Object)(_i));
 }
};
// The slider value is fps minus 1, so value v means v+1 frames per second; for example, realfps 10
// sets value 9 and a timer interval of 1000/10 = 100 ms.
mostCurrent._seekbarspeed.setValue((int) (mostCurrent._main._realfps-1));
mostCurrent._labelspeed.setText(BA.ObjectToCharSequence("Speed:"+BA.NumberToString(mostCurrent._main._realfps)));
_timerplay.Initialize(processBA,"TimerPlay",(long) (1000/(double)mostCurrent._main._realfps));
_timerplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The preview takes the height left between the top panel, the bottom panel and the grid, and a
// width that keeps the frame's aspect ratio. For example, a 480x640 frame with a height of 800
// gives a width of 600, and on a 1080 px screen a left of (1080-600)/2 = 240.
mostCurrent._imgpreview.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._paneltop.getHeight()-mostCurrent._panelbottom.getHeight()-mostCurrent._panelgrid.getHeight()));
mostCurrent._imgpreview.setTop(mostCurrent._paneltop.getHeight());
mostCurrent._imgpreview.setWidth((int) (((double)(_w)/(double)_h)*mostCurrent._imgpreview.getHeight()));
mostCurrent._imgpreview.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._imgpreview.getWidth())/(double)2));
// Full-screen overlay with the result layout, hidden until a save starts; because it is added
// last, it sits above the other views.
mostCurrent._panelresult.Initialize(mostCurrent.activityBA,"PanelResult");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelresult.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panelresult.LoadLayout("result",mostCurrent.activityBA);
mostCurrent._panelresult.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The return value goes to HandleKeyDelayed.runDirectly: True consumes the key, and False lets the
 * back key finish the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_savingfile==anywheresoftware.b4a.keywords.Common.False) { 
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._main._actsaveon = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
// During a save every key is swallowed, so back cannot close the screen while encoding runs.
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Clears main's flag before finishing, the same as the back key path.
 */
public static String  _buttonback_click() throws Exception{
mostCurrent._main._actsaveon = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
return "";
}
public static String  _buttonorder_click() throws Exception{
String[] _s = null;
int _ret = 0;
_s = new String[(int) (3)];
java.util.Arrays.fill(_s,"");
_s[(int) (0)] = "Original";
_s[(int) (1)] = "Reverse";
_s[(int) (2)] = "Ping-Pong";
// InputList preselects the current order and returns the chosen index. Negative results are
// ignored, and picking the order already in use changes nothing.
_ret = anywheresoftware.b4a.keywords.Common.InputList(anywheresoftware.b4a.keywords.Common.ArrayToList(_s),BA.ObjectToCharSequence("Play-back Order"),_playorder,mostCurrent.activityBA);
if (_ret>=0) { 
if (_playorder!=_ret) { 
_playorder = _ret;
_remakeplaylist();
// Resets the position so that it stays within the rebuilt list, which may be shorter than before.
_playercounter = (int) (1);
 };
 };
return "";
}
/**
 * Runs the whole encode on the UI thread. The timer is stopped so preview ticks do not load frames
 * meanwhile, and _savingfile makes key presses get swallowed.
 */
public static String  _buttonsave_click() throws Exception{
mostCurrent._panelresult.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblresult.setText(BA.ObjectToCharSequence("Making gif, please wait..."));
mostCurrent._progsave.setVisible(anywheresoftware.b4a.keywords.Common.True);
_timerplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_savingfile = anywheresoftware.b4a.keywords.Common.True;
// _makegif catches its own exceptions, so the lines that follow restore the timer, the flag and
// the progress bar whether the save worked or not.
_makegif();
mostCurrent._progsave.setProgress((int) (0));
mostCurrent._progsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
_timerplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_savingfile = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _buttonshare_click() throws Exception{
// Shares only a file that exists; otherwise a short toast is shown.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._outputfolder,mostCurrent._outputfilename)) { 
_shareimage(mostCurrent._outputfolder,mostCurrent._outputfilename);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("File not found"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Treats the argument as a 1-based frame number; the gallery is indexed from 0, hence the id-1.
 * Child view 1 of a thumbnail panel is its check mark.
 */
public static boolean  _checkselected(int _id) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
try {
_iv.setObject((android.widget.ImageView)(mostCurrent._thumbnails._getthumbnailat((int) (_id-1)).GetView((int) (1)).getObject()));
// selected unless the check mark's tag is False
if (true) return (_iv.getTag().equals((Object)(anywheresoftware.b4a.keywords.Common.False)))==anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e6) {
			// Any failure, such as there being no thumbnail at that position, is logged and counts
			// as not selected.
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _genoutputfilename() throws Exception{
// These formats are process-wide and stay set for later DateTime calls; the name takes the form of
// the date, a space, the six-digit time and .gif.
anywheresoftware.b4a.keywords.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.DateTime.setTimeFormat("HHmmss");
if (true) return (anywheresoftware.b4a.keywords.DateTime.Date(anywheresoftware.b4a.keywords.DateTime.getNow())+" ")+(anywheresoftware.b4a.keywords.DateTime.Time(anywheresoftware.b4a.keywords.DateTime.getNow())+".gif");
return "";
}
/**
 * Allocates every wrapper, including each button's two-slot image array (0 for normal, 1 for
 * pressed), and resets the play and save state.
 */
public static String  _globals() throws Exception{
mostCurrent._buttonback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imgbuttonback = new anywheresoftware.b4a.objects.drawable.BitmapDrawable[(int) (2)];
{
int d0 = mostCurrent._imgbuttonback.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgbuttonback[i0] = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
}
}
;
mostCurrent._buttonbacksld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
mostCurrent._buttonsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imgbuttonsave = new anywheresoftware.b4a.objects.drawable.BitmapDrawable[(int) (2)];
{
int d0 = mostCurrent._imgbuttonsave.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgbuttonsave[i0] = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
}
}
;
mostCurrent._buttonsavesld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
mostCurrent._buttonorder = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imgbuttonorder = new anywheresoftware.b4a.objects.drawable.BitmapDrawable[(int) (2)];
{
int d0 = mostCurrent._imgbuttonorder.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgbuttonorder[i0] = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
}
}
;
mostCurrent._buttonordersld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
mostCurrent._imgpreview = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._seekbarspeed = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._labelspeed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._thumbnails = new bage.gifcamera.clscustomgallerypro();
mostCurrent._panelgrid = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelbottom = new anywheresoftware.b4a.objects.PanelWrapper();
_playercounter = 0;
_playorder = 0;
// Copied from main once per creation; every loop in this screen stops at this value.
_lastframeno = mostCurrent._main._lastframeno;
mostCurrent._playlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._outputfolder = "";
mostCurrent._outputfilename = "";
mostCurrent._panelresult = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblresult = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._progsave = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_savingfile = anywheresoftware.b4a.keywords.Common.False;
return "";
}

private class HandleKeyDelayed implements Runnable {
        int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or True answer from the keypress sub consumes the key.
            if (res == null || res == true)
                return true;
            // When back gets a False answer, the activity is finished directly.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
		}
		 
    }
/**
 * Builds the GIF from _playlist, writes it to the output folder, asks the media scanner to index
 * it and opens actplayer on it; any failure hides the overlay and shows a long toast.
 */
public static String  _makegif() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
int _i = 0;
de.donmanfred.AnimatedGifEncoderWrapper _gifenc = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outputstream = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
try {
_gifenc = new de.donmanfred.AnimatedGifEncoderWrapper();
_outputstream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The GIF is encoded into an in-memory byte stream, and the file is opened only after encoding
// finishes, so a failure during encoding writes no file.
_outputstream.InitializeToBytesArray((int) (0));
_gifenc.Initialize(processBA,"");
_gifenc.start((java.io.OutputStream)(_outputstream.getObject()));
// A repeat count of 0 makes the GIF loop forever.
_gifenc.setRepeat((int) (0));
{
final int step3 = 1;
final int limit3 = mostCurrent._playlist.getSize();
_i = (int) (1) ;
// Walks _playlist in order, so the GIF has the same frame order as the preview, ping-pong repeats
// included; frames with no cached JPEG are skipped.
for (;((step3 > 0) && (_i <= limit3)) || ((step3 < 0) && (_i >= limit3)) ;_i = ((int)(0 + _i + step3)) ) {
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._dircache,BA.NumberToString((int)(BA.ObjectToNumber(mostCurrent._playlist.Get((int) (_i-1)))))+".jpg")) { 
_b = anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._main._dircache,BA.NumberToString((int)(BA.ObjectToNumber(mostCurrent._playlist.Get((int) (_i-1)))))+".jpg");
// The delay of each frame follows the slider: value 9 gives 1000/10 = 100 ms.
_gifenc.setDelay((int) (1000/(double)(mostCurrent._seekbarspeed.getValue()+1)));
_gifenc.addFrame((android.graphics.Bitmap)(_b.getObject()));
 };
// DoEvents lets the progress bar repaint while this loop holds the UI thread.
anywheresoftware.b4a.keywords.Common.DoEvents();
// Progress is i divided by size-1, as a percent; for example, with 5 entries, i=2 gives 50.
mostCurrent._progsave.setProgress((int) (100*((double)(_i)/(double)(mostCurrent._playlist.getSize()-1))));
 }
};
_gifenc.finish();
mostCurrent._outputfilename = _genoutputfilename();
// The false argument means the file is overwritten rather than appended to.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._outputfolder,mostCurrent._outputfilename,anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_outputstream.ToBytesArray(),(int) (0),_outputstream.ToBytesArray().length);
_out.Close();
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// The broadcast asks the media scanner to index the new file so that gallery apps list it.
_intent.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(mostCurrent._outputfolder,mostCurrent._outputfilename));
anywheresoftware.b4a.phone.Phone.SendBroadcastIntent((android.content.Intent)(_intent.getObject()));
mostCurrent._panelresult.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Hands the file name to actplayer before starting it.
mostCurrent._actplayer._currentgif = mostCurrent._outputfilename;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._actplayer.getObject()));
 } 
       catch (Exception e23) {
			// Logs the failure and hides the overlay, since the hide in the success path was not
			// reached.
			processBA.setLastException(e23);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
mostCurrent._panelresult.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to save the gif."),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _panelresult_click() throws Exception{
return "";
}
/**
 * Runs once per process and creates the static playback timer.
 */
public static String  _process_globals() throws Exception{
_timerplay = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Clears and refills _playlist from the checked frames in the order _playorder selects, and sets
 * the order button's icon text for that mode; any other _playorder value leaves the list empty.
 */
public static String  _remakeplaylist() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _selected = null;
int _j = 0;
mostCurrent._playlist.Clear();
switch (_playorder) {
case 0: {
{
// Forward order: checked frames from 1 up to _lastframeno.
final int step2 = 1;
final int limit2 = _lastframeno;
_i = (int) (1) ;
for (;((step2 > 0) && (_i <= limit2)) || ((step2 < 0) && (_i >= limit2)) ;_i = ((int)(0 + _i + step2)) ) {
if (_checkselected(_i)) { 
mostCurrent._playlist.Add((Object)(_i));
 };
 }
};
mostCurrent._buttonorder.setText(BA.ObjectToCharSequence("\ue5c8"));
 break; }
case 1: {
{
// Reverse order: the same checked frames, from _lastframeno down to 1.
final int step11 = -1;
final int limit11 = (int) (1);
_i = _lastframeno ;
for (;((step11 > 0) && (_i <= limit11)) || ((step11 < 0) && (_i >= limit11)) ;_i = ((int)(0 + _i + step11)) ) {
if (_checkselected(_i)) { 
mostCurrent._playlist.Add((Object)(_i));};
 }
};
mostCurrent._buttonorder.setText(BA.ObjectToCharSequence("\ue5c4"));
 break; }
case 2: {
// frames forward, then back again without repeating the end frames
_selected = new anywheresoftware.b4a.objects.collections.List();
_selected.Initialize();
{
final int step14 = 1;
final int limit14 = _lastframeno;
_i = (int) (1) ;
for (;((step14 > 0) && (_i <= limit14)) || ((step14 < 0) && (_i >= limit14)) ;_i = ((int)(0 + _i + step14)) ) {
if (_checkselected(_i)) { 
_selected.Add((Object)(_i));};
 }
};
{
// The first pass copies every selected frame in ascending order.
final int step16 = 1;
final int limit16 = (int) (_selected.getSize()-1);
_j = (int) (0) ;
for (;((step16 > 0) && (_j <= limit16)) || ((step16 < 0) && (_j >= limit16)) ;_j = ((int)(0 + _j + step16)) ) {
mostCurrent._playlist.Add((Object)(_selected.Get(_j)));
 }
};
{
// For example, selected frames 1,2,3,4 give 1,2,3,4 and then 3,2, so looping goes from 2 straight
// back to 1. With a single selected frame, j starts at -1 and this pass does not run.
final int step18 = -1;
final int limit18 = (int) (1);
_j = (int) (_selected.getSize()-2) ;
for (;((step18 > 0) && (_j <= limit18)) || ((step18 < 0) && (_j >= limit18)) ;_j = ((int)(0 + _j + step18)) ) {
mostCurrent._playlist.Add((Object)(_selected.Get(_j)));
 }
};
mostCurrent._buttonorder.setText(BA.ObjectToCharSequence("\ue915"));
 break; }
default:
 break;
}
;
return "";
}
/**
 * The label shows value+1, and the interval is 1000/(value+1) ms cut to whole milliseconds: value
 * 0 gives 1000 ms, and value 29 gives 33 ms.
 */
public static String  _seekbarspeed_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._labelspeed.setText(BA.ObjectToCharSequence("Speed:"+BA.NumberToString((1+_value))));
_timerplay.setInterval((long) (1000/(double)(_value+1)));
return "";
}
public static String  _shareimage(String _folder,String _filename) throws Exception{
com.madelephantstudios.MESShareLibrary.MESShareLibrary _share = null;
try {
_share = new com.madelephantstudios.MESShareLibrary.MESShareLibrary();
// Shares the file through a file URI with the image/gif type and a chooser titled Share with....
_share.sharebinary(mostCurrent.activityBA,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_folder,_filename),"image/gif","Share with...","");
 } 
       catch (Exception e5) {
			// Any failure to share shows a message box instead of being rethrown.
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("There is no APP on your device can share file."),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Toggles the tapped thumbnail's check mark and then rebuilds the play list.
 */
public static String  _thumbnails_click(anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
int _cnt = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _checkmark = null;
int _j = 0;
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
try {
_iv.setObject((android.widget.ImageView)(_panel.GetView((int) (1)).getObject()));
// Tag True means the frame is currently checked, so the tap deselects it, but only after counting
// how many frames are checked.
if (_iv.getTag().equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_cnt = 0;
_checkmark = new anywheresoftware.b4a.objects.ImageViewWrapper();
{
final int step5 = 1;
// Counts the checked frames across all thumbnail positions, from 0 to count-1.
final int limit5 = (int) (mostCurrent._thumbnails._numberofthumbnails()-1);
_j = (int) (0) ;
for (;((step5 > 0) && (_j <= limit5)) || ((step5 < 0) && (_j >= limit5)) ;_j = ((int)(0 + _j + step5)) ) {
_checkmark.setObject((android.widget.ImageView)(mostCurrent._thumbnails._getthumbnailat(_j).GetView((int) (1)).getObject()));
if (_checkmark.getTag().equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_cnt = (int) (_cnt+1);};
 }
};
// the last selected frame cannot be deselected
if (_cnt==1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please select at least 1 photo."),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
// Deselecting stores False and hides the mark; _checkselected reads this tag.
_iv.setTag((Object)(anywheresoftware.b4a.keywords.Common.False));
_iv.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
// Selecting stores True and shows the mark again.
_iv.setTag((Object)(anywheresoftware.b4a.keywords.Common.True));
_iv.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
// The list is rebuilt even after an error, so the playlist matches the check marks.
_remakeplaylist();
if (true) return "";
 };
_remakeplaylist();
return "";
}
/**
 * Advances to the next play list entry and shows that frame; frames with no cached JPEG leave the
 * previous image in place.
 */
public static String  _timerplay_tick() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
try {
_playercounter = (int) (_playercounter+1);
// Wraps after the last entry: with 4 entries, a counter of 4 becomes 5, is reset to 1 and shows
// entry index 0.
if (_playercounter>mostCurrent._playlist.getSize()) { 
_playercounter = (int) (1);};
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._dircache,BA.NumberToString((int)(BA.ObjectToNumber(mostCurrent._playlist.Get((int) (_playercounter-1)))))+".jpg")) { 
_b = anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._main._dircache,BA.NumberToString((int)(BA.ObjectToNumber(mostCurrent._playlist.Get((int) (_playercounter-1)))))+".jpg");
mostCurrent._imgpreview.setBitmap((android.graphics.Bitmap)(_b.getObject()));
 };
 } 
       catch (Exception e15) {
			// Errors are logged and playback goes on; for example, an empty play list makes Get
			// throw on every tick.
			processBA.setLastException(e15);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
}
