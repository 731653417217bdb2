/*
 * Lays out the save screen: a 56*scale top bar with equal square buttons at both edges, a 60*scale
 * bottom strip pinned to the screen bottom, and a 90*scale full-width grid directly above that
 * strip. A speed label, a seek bar and a 40*scale square button share one row, the seek bar
 * stretching from the label to a 70*scale right margin holding the button.
 */
package bage.gifcamera.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_save{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3); 
LayoutBuilder.scaleAll(views);
views.get("paneltop").vw.setTop((int)((0)));
views.get("paneltop").vw.setHeight((int)(((56d) * scale) - (0)));
views.get("paneltop").vw.setLeft((int)((0)));
views.get("paneltop").vw.setWidth((int)(((1d) * width) - (0)));
views.get("panelbottom").vw.setTop((int)(((1d) * height) - ((60d) * scale)));
views.get("panelbottom").vw.setHeight((int)(((1d) * height) - ((1d) * height - (60d) * scale)));
views.get("panelbottom").vw.setLeft((int)((0)));
views.get("panelbottom").vw.setWidth((int)(((1d) * width) - (0)));
views.get("buttonback").vw.setTop((int)((0)));
views.get("buttonback").vw.setHeight((int)((views.get("paneltop").vw.getHeight()) - (0)));
views.get("buttonback").vw.setLeft((int)((0)));
views.get("buttonback").vw.setWidth((int)((views.get("paneltop").vw.getHeight()) - (0)));
views.get("buttonsave").vw.setTop((int)((0)));
views.get("buttonsave").vw.setHeight((int)((views.get("paneltop").vw.getHeight()) - (0)));
views.get("buttonsave").vw.setWidth((int)((views.get("buttonback").vw.getWidth())));
views.get("buttonsave").vw.setLeft((int)(((1d) * width - views.get("buttonsave").vw.getWidth())));
views.get("labelspeed").vw.setWidth((int)(((80d) * scale)));
// This 15 is raw pixels, not multiplied by scale like the other offsets.
views.get("labelspeed").vw.setTop((int)((15)));
views.get("seekbarspeed").vw.setTop((int)((15)));
// Starts 10*scale left of the label's right edge, so the two overlap; labelspeed's left is not set
// here and keeps its prior value.
views.get("seekbarspeed").vw.setLeft((int)(((views.get("labelspeed").vw.getLeft() + views.get("labelspeed").vw.getWidth() - (10d) * scale))));
views.get("seekbarspeed").vw.setWidth((int)(((1d) * width - views.get("seekbarspeed").vw.getLeft() - (70d) * scale)));
views.get("buttonorder").vw.setLeft((int)(((1d) * width - (60d) * scale)));
views.get("buttonorder").vw.setHeight((int)(((40d) * scale)));
views.get("buttonorder").vw.setWidth((int)(((40d) * scale)));
views.get("buttonorder").vw.setTop((int)(((8d) * scale)));
views.get("panelgrid").vw.setLeft((int)((0)));
views.get("panelgrid").vw.setWidth((int)(((1d) * width - (0))));
views.get("panelgrid").vw.setHeight((int)(((90d) * scale)));
// E.g. scale 2, height 1280: the strip starts at 1160 and the grid at 980.
views.get("panelgrid").vw.setTop((int)(((views.get("panelbottom").vw.getTop() - (90d) * scale))));
}
}
