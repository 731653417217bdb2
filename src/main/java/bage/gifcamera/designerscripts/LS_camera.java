/*
 * Positions the camera screen's views, each looked up by name, so a missing name ends in a
 * NullPointerException. A 56*scale top bar holds equal square buttons at both edges, a 4:3 preview
 * sits below it, and a 120*scale bottom panel frames a centered 80*scale button, two buttons with
 * its exact bounds, and two 40*scale buttons centered in the gaps beside it. Many lines read sizes
 * set earlier, so the statement order matters.
 */
package bage.gifcamera.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_camera{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3); 
LayoutBuilder.scaleAll(views);
views.get("paneltop").vw.setTop((int)((0)));
views.get("paneltop").vw.setHeight((int)(((56d) * scale) - (0)));
views.get("paneltop").vw.setLeft((int)((0)));
views.get("paneltop").vw.setWidth((int)(((1d) * width) - (0)));
views.get("panelcamera").vw.setWidth((int)(((1d) * width)));
views.get("panelcamera").vw.setTop((int)((views.get("paneltop").vw.getHeight())));
// Height is width*4/3, e.g. 960 for a width of 720.
views.get("panelcamera").vw.setHeight((int)(((1d) * width * 4d / (3d))));
views.get("panelbottom").vw.setTop((int)(((1d) * height) - ((120d) * scale))); 
// The expression reduces to 120*scale, so the panel runs from its top to the bottom edge.
views.get("panelbottom").vw.setHeight((int)(((1d) * height) - ((1d) * height - (120d) * scale)));
views.get("panelbottom").vw.setLeft((int)((0)));
views.get("panelbottom").vw.setWidth((int)(((1d) * width) - (0)));
views.get("progbar").vw.setWidth((int)(((1d) * width / 2d)));
views.get("progbar").vw.setLeft((int)(((1d) * width / 4d)));
views.get("progbar").vw.setTop((int)((0)));
views.get("buttonflash").vw.setTop((int)((0)));
views.get("buttonflash").vw.setHeight((int)((views.get("paneltop").vw.getHeight()) - (0)));
views.get("buttonflash").vw.setLeft((int)((0)));
views.get("buttonflash").vw.setWidth((int)((views.get("paneltop").vw.getHeight()) - (0)));
views.get("buttonswitchcamera").vw.setTop((int)((0)));
views.get("buttonswitchcamera").vw.setHeight((int)((views.get("paneltop").vw.getHeight()) - (0)));
// Width copies buttonflash's and must be set before the next line reads it to right-align the
// button.
views.get("buttonswitchcamera").vw.setWidth((int)((views.get("buttonflash").vw.getWidth())));
views.get("buttonswitchcamera").vw.setLeft((int)(((1d) * width - views.get("buttonswitchcamera").vw.getWidth())));
views.get("buttontake").vw.setWidth((int)(((80d) * scale)));
views.get("buttontake").vw.setHeight((int)(((80d) * scale)));
// With scale 2 and width 720 the button is 160 wide at left (720-160)/2 = 280; with a 240-tall
// bottom panel its top is (240-160)/2 = 40.
views.get("buttontake").vw.setLeft((int)((((1d) * width - views.get("buttontake").vw.getWidth()) / 2d)));
views.get("buttontake").vw.setTop((int)((((views.get("panelbottom").vw.getHeight()) - views.get("buttontake").vw.getHeight()) / 2d)));
views.get("buttonrecord").vw.setLeft((int)((views.get("buttontake").vw.getLeft())));
views.get("buttonrecord").vw.setWidth((int)((views.get("buttontake").vw.getWidth())));
views.get("buttonrecord").vw.setTop((int)((views.get("buttontake").vw.getTop())));
views.get("buttonrecord").vw.setHeight((int)((views.get("buttontake").vw.getHeight())));
views.get("buttonstop").vw.setLeft((int)((views.get("buttontake").vw.getLeft())));
views.get("buttonstop").vw.setWidth((int)((views.get("buttontake").vw.getWidth())));
views.get("buttonstop").vw.setTop((int)((views.get("buttontake").vw.getTop())));
views.get("buttonstop").vw.setHeight((int)((views.get("buttontake").vw.getHeight())));
views.get("buttonalbum").vw.setWidth((int)(((40d) * scale)));
views.get("buttonalbum").vw.setHeight((int)(((40d) * scale)));
views.get("buttonalbum").vw.setTop((int)((((views.get("panelbottom").vw.getHeight()) - views.get("buttonalbum").vw.getHeight()) / 2d)));
// Centers the button between buttonrecord's right edge and the screen edge: with record at
// 280..440 and width 720, left = (720-440)/2 - 40 + 440 = 540.
views.get("buttonalbum").vw.setLeft((int)(((((1d) * width - views.get("buttonrecord").vw.getLeft() - views.get("buttonrecord").vw.getWidth()) / 2d) - (views.get("buttonalbum").vw.getWidth() / 2d) + views.get("buttonrecord").vw.getLeft() + views.get("buttonrecord").vw.getWidth())));
views.get("buttontime").vw.setWidth((int)(((40d) * scale)));
views.get("buttontime").vw.setHeight((int)(((40d) * scale)));
views.get("buttontime").vw.setTop((int)((((views.get("panelbottom").vw.getHeight()) - views.get("buttontime").vw.getHeight()) / 2d)));
// Centers the button between 0 and buttonrecord's left edge, e.g. (280-80)/2 = 100.
views.get("buttontime").vw.setLeft((int)((((views.get("buttonrecord").vw.getLeft() - views.get("buttontime").vw.getWidth()) / 2d))));
}
}
