/*
 * Places a result label at the vertical middle with a progress bar just above it, then sizes a
 * full-width background spanning both with 20*scale margins above and below.
 */
package bage.gifcamera.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_result{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3); 
LayoutBuilder.scaleAll(views);
views.get("lblresult").vw.setLeft((int)(((16d) * scale)));
views.get("lblresult").vw.setWidth((int)(((1d) * width - (16d) * scale - (16d) * scale)));
views.get("lblresult").vw.setTop((int)(((1d) * height / 2d)));
views.get("progsave").vw.setLeft((int)(((1d) * width / 4d)));
// Covers the middle half: for width 720, left 180 and width 360.
views.get("progsave").vw.setWidth((int)(((1d) * width * 0.75 - (1d) * width / 4d)));
// progsave's height is not set here, so the bar ends at the label's top using whatever height it
// already had.
views.get("progsave").vw.setTop((int)((views.get("lblresult").vw.getTop()-views.get("progsave").vw.getHeight())));
views.get("labelbg").vw.setLeft((int)((0)));
views.get("labelbg").vw.setWidth((int)(((1d) * width - (0))));
views.get("labelbg").vw.setTop((int)(((views.get("progsave").vw.getTop()-(20d) * scale))));
views.get("labelbg").vw.setHeight((int)(((views.get("lblresult").vw.getTop()+views.get("lblresult").vw.getHeight()+(20d) * scale - (views.get("progsave").vw.getTop()-(20d) * scale)))));
}
}
