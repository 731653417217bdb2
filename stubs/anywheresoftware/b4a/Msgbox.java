// Replacement for the B4A runtime's modal dialogs: shows a dialog and keeps handling the main
// thread's messages until it closes, so the calling sub gets the answer as a return value.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog current;
	private static Method next;

	/** Shows the dialog and returns once it is closed. */
	public static void showModal(Dialog dialog) {
		current = dialog;
		dialog.show();
		while (dialog.isShowing())
			handleMessage();
		current = null;
	}

	/** Closes the modal dialog that is open, if any. */
	public static void dismiss(boolean closeDialog) {
		if (current != null) {
			isDismissing = true;
			current.dismiss();
		}
	}

	/** Handles the main thread's messages that are already due, then returns. */
	public static void handleWaitingMessages() {
		while (!Looper.myQueue().isIdle())
			handleMessage();
	}

	/** Takes the next message from the main queue, waiting for one when none is due, and runs it. */
	private static void handleMessage() {
		try {
			if (next == null) {
				next = MessageQueue.class.getDeclaredMethod("next");
				next.setAccessible(true);
			}
			Message m = (Message) next.invoke(Looper.myQueue());
			m.getTarget().dispatchMessage(m);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
