/*
 * After scaleAll, stacks the label lblti over the view sv: lblti spans 5% to 95% of the width and
 * 3% to 10% of the height, sv spans 2% to 98% and 10.2% to 98.5%.
 */
package com.calralix.scene.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ser
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("sv").vw.setLeft((int)(( 2)/100.0 * width));
views.get("sv").vw.setWidth((int)(98/100.0*width - ( 2)/100.0 * width));
views.get("sv").vw.setTop((int)(( 10.2)/100.0 * height));
views.get("sv").vw.setHeight((int)(98.5/100.0*height - ( 10.2)/100.0 * height));

views.get("lblti").vw.setLeft((int)(( 5)/100.0 * width));
views.get("lblti").vw.setWidth((int)(95/100.0*width - ( 5)/100.0 * width));
views.get("lblti").vw.setTop((int)(( 3)/100.0 * height));
// With height 1000, lblti ends at 30+70=100 and sv starts at 102, leaving a two-pixel gap.
views.get("lblti").vw.setHeight((int)(10/100.0*height - ( 3)/100.0 * height));
}
}
