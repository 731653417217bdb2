// Replacement for the B4A runtime's Panel: a BALayout that holds views and loads layouts.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<BALayout> {
	@Override
	protected BALayout newView(Context context) {
		return new BALayout(context);
	}

	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutFile, ba, getObject());
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public ViewWrapper<View> GetView(int index) {
		ViewWrapper<View> vw = new ViewWrapper<View>();
		vw.setObject(getObject().getChildAt(index));
		return vw;
	}

	public int getNumberOfViews() {
		return getObject().getChildCount();
	}
}
