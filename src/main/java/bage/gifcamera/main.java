/*
 * Runs the launcher camera screen. It shows a live preview, records a burst of still pictures into
 * the internal cache as numbered JPEG files, then opens the save screen. A 100 ms timer requests
 * pictures; Camera1_PictureTaken writes each one, advances the progress bar and stops at
 * _maxframes. The frame count and the measured frame rate stay in static fields after the stop.
 * initializeProcessGlobals also lives here, and every screen and the starter call it.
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
import anywheresoftware.b4a.objects.CameraW;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Camera screen, the launcher: Record takes pictures on a timer into the cache folder as 1.jpg,
 * 2.jpg, ... until Stop or the frame limit, then opens the save screen on them.
 */
public class main extends Activity implements B4AActivity{
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static main mostCurrent;
	public static BA processBA;
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals; being static, it lasts for the life of the process.
     */
    private static boolean processGlobalsRun = false;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
	public Common __c = null;
	/**
	 * Internal cache directory, fixed by _process_globals; frames are stored there as 1.jpg, 2.jpg
	 * and so on.
	 */
	public static String _dircache = "";
	/**
	 * Number of frames written in the current recording, which is also the number in the last file
	 * name.
	 */
	public static int _lastframeno = 0;
	/**
	 * Frame rate measured by _stoprecording; it never goes below 1.
	 */
	public static int _realfps = 0;
	public static boolean _actsaveon = false;
	public static anywheresoftware.b4a.objects.Timer _timerrecord = null;
	public static int _maxframes = 0;
	/**
	 * Time in ms when Record was pressed, the base for _realfps.
	 */
	public static long _recordstart = 0L;
	/**
	 * True from a TakePicture call until its PictureTaken event, so at most one picture request is
	 * outstanding.
	 */
	public static boolean _takingpicture = false;
	public CameraW _camera1 = null;
	public PanelWrapper _panelcamera = null;
	public ProgressBarWrapper _progbar = null;
	public ButtonWrapper _buttontake = null;
	public ButtonWrapper _buttonrecord = null;
	public ButtonWrapper _buttonstop = null;
	public actsave _actsave = null;
	public actalbum _actalbum = null;

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "bage.gifcamera", "bage.gifcamera.main");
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
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			// Polls in 5 ms steps until the root layout has a width, then pins its size and calls
			// afterFirstLayout once.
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
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bage.gifcamera", "bage.gifcamera.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals run before this screen's globals, so _dircache and the timer exist
        // before any click sub runs.
        initializeProcessGlobals();		
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return main.class;
	}
	@Override 
	public void onPause() {
		super.onPause();
        // A pause before the first layout raises no event, because no BA exists yet.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Static subs reach views through mostCurrent; once it is cleared, a pending layout poll
        // stops.
        mostCurrent = null;
	}
    @Override
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        // Before the first layout, afterFirstLayout raises the first resume instead.
        if (activityBA != null) {
        	processBA.setActivityPaused(false);
        	BA.LogInfo("** Activity (main) Resume **");
        	processBA.raiseEvent(_activity, "activity_resume");
        }
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Runs the process globals of every module once per process.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    // Set before the calls, so a module whose globals throw is not retried later. The failure
	    // surfaces as a RuntimeException because the callers declare no checked exceptions.
	    main.processGlobalsRun = true;
		try {
		// main's globals run first and provide _dircache, _maxframes and a fresh timer.
		main._process_globals();
		starter._process_globals();
		actsave._process_globals();
		actplayer._process_globals();
		actalbum._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Take, Record and Stop lie in one place; only Record shows until recording starts.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("camera",mostCurrent.activityBA);
mostCurrent._buttontake.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonstop.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The preview starts in Camera1_Ready, and only if the camera opened.
mostCurrent._camera1.Initialize(mostCurrent.activityBA,(android.view.ViewGroup)(mostCurrent._panelcamera.getObject()),"Camera1");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _buttonalbum_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._actalbum.getObject()));
return "";
}
/**
 * Deletes the frames of the last recording, then takes a picture on every tick of TimerRecord.
 */
public static String  _buttonrecord_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _files = null;
int _i = 0;
String _f = "";
// Every .jpg left from an earlier recording is removed first, so the new 1.jpg, 2.jpg and so on
// are not mixed with old frames; the name match is case-sensitive.
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(_dircache);
{
final int step2 = 1;
final int limit2 = (int) (_files.getSize()-1);
_i = (int) (0) ;
for (;((step2 > 0) && (_i <= limit2)) || ((step2 < 0) && (_i >= limit2)) ;_i = ((int)(0 + _i + step2)) ) {
_f = BA.ObjectToString(_files.Get(_i));
if (_f.endsWith(".jpg")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_dircache,_f);};
 }
};
_lastframeno = (int) (0);
mostCurrent._progbar.setProgress((int) (0));
mostCurrent._buttonrecord.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonstop.setVisible(anywheresoftware.b4a.keywords.Common.True);
_takingpicture = anywheresoftware.b4a.keywords.Common.False;
// Taken after the deletions, so cleanup time does not lower _realfps.
_recordstart = anywheresoftware.b4a.keywords.DateTime.getNow();
// Re-initialized for every recording with a 100 ms interval, so at most ten pictures a second are
// requested. The TimerRecord prefix routes the ticks to _timerrecord_tick.
_timerrecord.Initialize(processBA,"TimerRecord",(long) (100));
_timerrecord.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _buttonstop_click() throws Exception{
_stoprecording();
return "";
}
public static String  _camera1_picturetaken(byte[] _data) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
// Taking a picture stops the camera preview, so it is restarted first, even for a picture that is
// then dropped.
mostCurrent._camera1.StartPreview();
_takingpicture = anywheresoftware.b4a.keywords.Common.False;
// A picture that arrives after Stop is not part of the recording.
if (_timerrecord.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_lastframeno = (int) (_lastframeno+1);
// The number is raised first, so the first frame is 1.jpg; False opens without appending, so a
// same-named file is replaced.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dircache,BA.NumberToString(_lastframeno)+".jpg",anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_data,(int) (0),_data.length);
_out.Close();
// Progress as a percent of _maxframes: frame 10 of 50 gives 100 * 10 / 50 = 20.
mostCurrent._progbar.setProgress((int) (100*_lastframeno/(double)_maxframes));
// At the limit the recording ends by itself, just as if Stop had been pressed.
if (_lastframeno>=_maxframes) { 
_stoprecording();};
return "";
}
public static String  _camera1_ready(boolean _success) throws Exception{
if (_success) { 
mostCurrent._camera1.StartPreview();};
return "";
}
public static String  _globals() throws Exception{
mostCurrent._camera1 = new anywheresoftware.b4a.objects.CameraW();
mostCurrent._panelcamera = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._progbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._buttontake = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonrecord = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonstop = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_dircache = anywheresoftware.b4a.keywords.Common.File.getDirInternalCache();
_lastframeno = 0;
_realfps = (int) (1);
_actsaveon = anywheresoftware.b4a.keywords.Common.False;
_timerrecord = new anywheresoftware.b4a.objects.Timer();
_maxframes = (int) (50);
_recordstart = 0L;
_takingpicture = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Ends the recording: the frames per second actually reached, at least 1, go to the save screen.
 */
public static String  _stoprecording() throws Exception{
_timerrecord.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Frames per elapsed second, rounded. 12 frames in 6000 ms give 2; 3 frames in 5000 ms give
// round(0.6) = 1; no frames give 0, which the next check lifts to 1.
_realfps = (int) (anywheresoftware.b4a.keywords.Common.Round(_lastframeno*1000/(double)(anywheresoftware.b4a.keywords.DateTime.getNow()-_recordstart)));
if (_realfps<1) { 
_realfps = (int) (1);};
mostCurrent._buttonstop.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonrecord.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The save screen starts with _lastframeno and _realfps as they are left here.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._actsave.getObject()));
return "";
}
/**
 * Takes the next picture, unless the camera is still busy with the last one.
 */
public static String  _timerrecord_tick() throws Exception{
// While a picture is pending the tick is skipped, not queued, so a slow camera brings the real
// rate below the timer's ten per second.
if (_takingpicture) { 
if (true) return "";};
_takingpicture = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._camera1.TakePicture();
return "";
}
}
