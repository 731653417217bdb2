/*
 * Provides the starter service. startInProcess builds the service's own processBA, runs every
 * module's process globals, then raises service_create. onBind returns null, so the service cannot
 * be bound.
 */
package bage.gifcamera;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Starter service: runs once per process before the first activity. It holds no logic of its
 * own beyond the process globals and Service_Create.
 */
public class starter extends Service {
	public static BA processBA;
	public Common __c = null;
				
	/**
	 * Called by the starter helper before the first activity builds its layout: builds the
	 * service's BA, then the process globals of every module exist before Service_Create runs.
	 */
	public static void startInProcess(Context context) {
		// Built from the application context, so this BA keeps no reference to the activity that
		// triggered the start.
		processBA = new BA(context.getApplicationContext(), null, null, "bage.gifcamera", "bage.gifcamera.starter");
		processBA.loadHtSubs(starter.class);
		main.initializeProcessGlobals();
		BA.LogInfo("** Service (starter) Create **");
		processBA.raiseEvent2(null, true, "service_create", false);
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
}
