// Replacement for the B4A runtime's layout loader. A layout is assets/<name>.bal, plain text, one
// view a line: "Type name parent left top width height [text or max]", sizes in dip on a 320x480
// base, parent "-" for the panel or activity loaded into. Each view is bound to the module's field
// "_<name>" where there is one, its events are wired by name, then the designer script
// LS_<name> places the views.
package anywheresoftware.b4a.keywords;

import android.view.View;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<View> vw;

		public ViewWrapperAndAnchor(ViewWrapper<View> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Multiplies every view's position and size by the factor of the screen's size in dip. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double factor = 1 + scaleRate * ((width + height) / (Common.Density * 800d) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * factor));
			v.vw.setTop((int) (v.vw.getTop() * factor));
			v.vw.setWidth((int) (v.vw.getWidth() * factor));
			v.vw.setHeight((int) (v.vw.getHeight() * factor));
		}
	}

	@SuppressWarnings("unchecked")
	public static void loadLayout(String name, BA ba, BALayout parent) throws Exception {
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(name + ".bal"), "UTF-8"));
		for (String line; (line = reader.readLine()) != null;) {
			// Reads plain-text lines split on spaces, unlike B4A, whose .bal layout files are
			// binary.
			String[] f = line.trim().split(" ", 8);
			if (f.length < 7)
				continue;
			Object o = Class.forName("anywheresoftware.b4a.objects." + f[0] + "Wrapper").getDeclaredConstructor().newInstance();
			ViewWrapper<View> vw = (ViewWrapper<View>) o;
			vw.Initialize(ba, f[1]);
			BALayout p = f[2].equals("-") ? parent : (BALayout) views.get(f[2]).vw.getObject();
			p.addView(vw.getObject(), new BALayout.LayoutParams(Common.DipToCurrent(Integer.parseInt(f[3])),
					Common.DipToCurrent(Integer.parseInt(f[4])), Common.DipToCurrent(Integer.parseInt(f[5])),
					Common.DipToCurrent(Integer.parseInt(f[6]))));
			if (f.length == 8 && o instanceof TextViewWrapper)
				((TextViewWrapper<?>) o).setText(f[7]);
			else if (f.length == 8 && o instanceof SeekBarWrapper)
				((SeekBarWrapper) o).setMax(Integer.parseInt(f[7]));
			try {
				Field field = ba.activity.getClass().getField("_" + f[1]);
				field.set(ba.activity, vw);
			} catch (NoSuchFieldException e) {
				// a view that the module does not name is only placed
			}
			views.put(f[1], new ViewWrapperAndAnchor(vw));
		}
		reader.close();
		width = parent.getLayoutParams().width;
		height = parent.getLayoutParams().height;
		Class.forName(ba.packageName + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, Common.Density);
	}
}
