/*
 * Scales all views through the library, then pins lblabt as a full-width strip over the bottom 15%
 * of the parent.
 */
package com.calralix.scene.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_abt
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lblabt").vw.setLeft((int)((0)/100.0 * width));
views.get("lblabt").vw.setWidth((int)((100)/100.0*width - (0)/100.0 * width));
// With height 800, top is (int)(0.85*800)=680 and height 120, so the strip ends exactly at 800.
views.get("lblabt").vw.setTop((int)((85)/100.0 * height));
views.get("lblabt").vw.setHeight((int)((100)/100.0*height - (85)/100.0 * height));

}
}
