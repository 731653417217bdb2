// Replacement for the B4A runtime's text views: the text of a label or a button.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public CharSequence getText() {
		return getObject().getText();
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}
}
