/*
 * Lays out the GIF viewer: a 56*scale full-width top bar, a square back button at its left, delete
 * and share buttons side by side at its right, and a web view filling the height below the bar.
 */
package bage.gifcamera.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_viewgif{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3); 
LayoutBuilder.scaleAll(views);
views.get("panelfiles").vw.setTop((int)((0)));
views.get("panelfiles").vw.setHeight((int)(((56d) * scale) - (0)));
views.get("panelfiles").vw.setLeft((int)((0)));
views.get("panelfiles").vw.setWidth((int)(((1d) * width) - (0)));
views.get("buttonback2").vw.setTop((int)((0)));
// The buttons use 56*scale directly instead of reading the bar's height, so they match the bar
// only while both expressions agree.
views.get("buttonback2").vw.setHeight((int)(((56d) * scale) - (0)));
views.get("buttonback2").vw.setLeft((int)((0)));
views.get("buttonback2").vw.setWidth((int)(((56d) * scale) - (0)));
views.get("buttondelete").vw.setTop((int)((0)));
views.get("buttondelete").vw.setHeight((int)(((56d) * scale) - (0)));
views.get("buttondelete").vw.setWidth((int)(((56d) * scale)));
views.get("buttondelete").vw.setLeft((int)(((1d) * width - (56d) * scale)));
views.get("buttonshare").vw.setTop((int)((0)));
views.get("buttonshare").vw.setHeight((int)(((56d) * scale) - (0)));
views.get("buttonshare").vw.setWidth((int)(((56d) * scale)));
// Share sits one button-width left of delete: with scale 3 and width 1080, delete starts at 912
// and share at 744.
views.get("buttonshare").vw.setLeft((int)(((1d) * width - 2d * ((56d) * scale))));
views.get("webview1").vw.setLeft((int)((0)));
views.get("webview1").vw.setWidth((int)(((1d) * width - (0))));
views.get("webview1").vw.setTop((int)((views.get("panelfiles").vw.getHeight())));
views.get("webview1").vw.setHeight((int)(((1d) * height - views.get("panelfiles").vw.getHeight())));
}
}
