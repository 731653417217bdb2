/*
 * Checks how a layout loads on a 360x640 dip, xhdpi screen. Sizes from save.bal are first
 * multiplied by the autoscale factor, and the designer script then sets some views outright.
 */
package bage.gifcamera;

import static org.junit.Assert.*;

import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ViewWrapper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LayoutTest {
	@Before
	public void newProcess() throws Exception {
		AppHost.newProcess();
	}

	@Test
	public void layoutFileSizesAreAutoscaledThenTheDesignerScriptPlacesViews() throws Exception {
		actsave a = AppHost.saveScreen(4, Color.RED);
		int w = a._activity.getWidth(), h = a._activity.getHeight();
		assertEquals(2, Common.Density, 0);
		// This is the same factor as LayoutBuilder.scaleAll, here with w+h in pixels at density 2.
		// For example, 720x1280 px gives 1 + 0.3 * (2000 / 1600 - 1) = 1.075.
		double factor = 1 + 0.3 * ((w + h) / (Common.Density * 800d) - 1);
		// Share is placed by save.bal alone: 208, 0, 56 x 56 dip, then autoscaled
		ViewWrapper<?> share = a._paneltop.GetView(1);
		assertEquals((int) (Common.DipToCurrent(208) * factor), share.getLeft());
		assertEquals((int) (Common.DipToCurrent(56) * factor), share.getWidth());
		// the script sets the top bar to 56 dip and Back square within it
		assertEquals(112, a._paneltop.getHeight());
		assertEquals(112, a._buttonback.getWidth());
		// Unlike Share's, these sizes carry no autoscale factor. 56 dip is exactly 112 px at
		// density 2, and the bottom panel's top is 120 px (60 dip) above the activity's bottom
		// edge.
		assertEquals(h - 120, a._panelbottom.getTop());
	}
}
