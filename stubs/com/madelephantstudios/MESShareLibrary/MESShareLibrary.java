// Replacement for the MESShareLibrary B4A library: shares a file through the system's chooser.
package com.madelephantstudios.MESShareLibrary;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class MESShareLibrary {
	/** Starts a chooser that sends the file as EXTRA_STREAM; throws when no app can take it. */
	public void sharebinary(BA ba, String uri, String mimeType, String title, String text) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType(mimeType);
		send.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
		if (ba.context.getPackageManager().queryIntentActivities(send, 0).isEmpty())
			throw new ActivityNotFoundException("No app can share " + mimeType);
		ba.context.startActivity(Intent.createChooser(send, title));
	}
}
