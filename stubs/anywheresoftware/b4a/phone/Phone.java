// Replacement for the B4A runtime's Phone library: only broadcasting an intent is used here.
package anywheresoftware.b4a.phone;

import android.content.Intent;

import anywheresoftware.b4a.BA;

public class Phone {
	public static void SendBroadcastIntent(Intent intent) {
		BA.applicationContext.sendBroadcast(intent);
	}
}
