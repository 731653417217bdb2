/*
 * Lays out the album screen from the pixel width, height and scale: a full-width top bar 56*scale
 * tall, a square button at its left whose side equals the bar's height, and a grid filling the
 * rest of the height.
 */
package bage.gifcamera.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_album{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3); 
LayoutBuilder.scaleAll(views);
views.get("paneltop").vw.setTop((int)((0)));
views.get("paneltop").vw.setHeight((int)(((56d) * scale) - (0)));
views.get("paneltop").vw.setLeft((int)((0)));
views.get("paneltop").vw.setWidth((int)(((1d) * width) - (0)));
views.get("panelgrid").vw.setLeft((int)((0)));
views.get("panelgrid").vw.setWidth((int)(((1d) * width) - (0)));
// The grid's top and height read the bar's height set above, so with scale 2 and height 1280 the
// grid starts at 112 and is 1168 tall.
views.get("panelgrid").vw.setTop((int)((views.get("paneltop").vw.getHeight())));
views.get("panelgrid").vw.setHeight((int)(((1d) * height) - (views.get("paneltop").vw.getHeight())));
views.get("buttonback").vw.setTop((int)((0)));
views.get("buttonback").vw.setHeight((int)((views.get("paneltop").vw.getHeight()) - (0)));
views.get("buttonback").vw.setLeft((int)((0)));
views.get("buttonback").vw.setWidth((int)((views.get("paneltop").vw.getHeight()) - (0)));
}
}
