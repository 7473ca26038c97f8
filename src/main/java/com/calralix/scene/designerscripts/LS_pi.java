/*
 * Places three views by percent of the parent without calling scaleAll: p and img share the
 * top-left corner and the top 90% of the height, with img taking only the left 40%, while lbl
 * covers the whole parent.
 */
package com.calralix.scene.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_pi
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
LayoutBuilder.setScaleRate(0.3);
views.get("p").vw.setLeft((int)((0)/100.0 * width));
views.get("p").vw.setWidth((int)((99.5)/100.0*width - (0)/100.0 * width));
views.get("p").vw.setTop((int)((0)/100.0 * height));
views.get("p").vw.setHeight((int)((90)/100.0*height - (0)/100.0 * height));

views.get("img").vw.setTop((int)((0)/100.0 * height));
views.get("img").vw.setHeight((int)((90)/100.0*height - (0)/100.0 * height));
views.get("img").vw.setLeft((int)((0)/100.0 * width));
views.get("img").vw.setWidth((int)((40)/100.0*width - (0)/100.0 * width));

// With width 720 and height 1280, lbl gets left 0, top 0, width 720 and height 1280, while p gets
// width (int)716.4=716 and height 1152.
views.get("lbl").vw.setLeft((int)((0)/100.0 * width));
views.get("lbl").vw.setWidth((int)((100)/100.0*width - (0)/100.0 * width));
views.get("lbl").vw.setTop((int)((0)/100.0 * height));
views.get("lbl").vw.setHeight((int)((100)/100.0*height - (0)/100.0 * height));

}
}
