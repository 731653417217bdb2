// Replacement for the B4A runtime's ViewWrapper: wraps a view, places it through its BALayout
// LayoutParams and raises "<event>_click" to the module when the module has that sub.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> {
	public static int lastId;
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	/** The view this wrapper makes when it is initialized without one. */
	@SuppressWarnings("unchecked")
	protected T newView(Context context) {
		return (T) new View(context);
	}

	public void Initialize(final BA ba, String eventName) {
		if (object == null)
			object = newView(ba.context);
		final String event = eventName.toLowerCase(BA.cul);
		// Only _click is hooked here; the B4A runtime also raises _longclick when the module has
		// that sub.
		if (ba.subExists(event + "_click")) {
			object.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(v, event + "_click");
				}
			});
		}
	}

	private BALayout.LayoutParams params() {
		ViewGroup.LayoutParams lp = object.getLayoutParams();
		if (!(lp instanceof BALayout.LayoutParams)) {
			lp = lp == null ? new BALayout.LayoutParams(0, 0, 0, 0) : new BALayout.LayoutParams(0, 0, lp.width, lp.height);
			object.setLayoutParams(lp);
		}
		return (BALayout.LayoutParams) lp;
	}

	public int getLeft() {
		return params().left;
	}

	public void setLeft(int left) {
		params().left = left;
		object.requestLayout();
	}

	public int getTop() {
		return params().top;
	}

	public void setTop(int top) {
		params().top = top;
		object.requestLayout();
	}

	public int getWidth() {
		return object.getLayoutParams().width;
	}

	public void setWidth(int width) {
		(object.getLayoutParams() == null ? params() : object.getLayoutParams()).width = width;
		object.requestLayout();
	}

	public int getHeight() {
		return object.getLayoutParams().height;
	}

	public void setHeight(int height) {
		(object.getLayoutParams() == null ? params() : object.getLayoutParams()).height = height;
		object.requestLayout();
	}

	public boolean getVisible() {
		return object.getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		object.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public Object getTag() {
		return object.getTag();
	}

	public void setTag(Object tag) {
		object.setTag(tag);
	}

	public void setColor(int color) {
		object.setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		object.setBackground(drawable);
	}
}
