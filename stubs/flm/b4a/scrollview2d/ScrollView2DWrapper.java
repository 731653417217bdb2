// Replacement for the ScrollView2D B4A library: a view that scrolls its inner panel both ways.
package flm.b4a.scrollview2d;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ScrollView2DWrapper extends ViewWrapper<ScrollView> {
	private final PanelWrapper panel = new PanelWrapper();

	/** The inner panel starts at the given size in pixels. */
	public void Initialize(BA ba, int width, int height, String eventName) {
		Context context = ba.context;
		// Two nested scroll views stand in for one view, so a drag scrolls one axis at a time,
		// unlike ScrollView2D, which scrolls both at once.
		ScrollView vertical = new ScrollView(context);
		HorizontalScrollView horizontal = new HorizontalScrollView(context);
		vertical.addView(horizontal, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		BALayout inner = new BALayout(context);
		horizontal.addView(inner, new FrameLayout.LayoutParams(width, height));
		panel.setObject(inner);
		setObject(vertical);
		super.Initialize(ba, eventName);
	}

	public PanelWrapper getPanel() {
		return panel;
	}

	public void FadingEdges(boolean enabled) {
		getObject().setVerticalFadingEdgeEnabled(enabled);
		getObject().setHorizontalFadingEdgeEnabled(enabled);
	}
}
