/*
 * Scales all views, then puts the label lblc in the band from 2.5% to 10% of the height and the
 * view sv below it, from 9.8% to 98.5%, both inset from the sides.
 */
package com.calralix.scene.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_s
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("sv").vw.setLeft((int)((2)/100.0 * width));
views.get("sv").vw.setWidth((int)((98)/100.0*width - (2)/100.0 * width));
views.get("sv").vw.setTop((int)((9.8)/100.0 * height));
// The two bands overlap by 0.2% of the height: with height 1000, sv starts at 98 while lblc ends
// at 25+75=100.
views.get("sv").vw.setHeight((int)((98.5)/100.0*height - (9.8)/100.0 * height));

views.get("lblc").vw.setLeft((int)((5)/100.0 * width));
views.get("lblc").vw.setWidth((int)((95)/100.0*width - (5)/100.0 * width));
views.get("lblc").vw.setTop((int)((2.5)/100.0 * height));
views.get("lblc").vw.setHeight((int)((10)/100.0*height - (2.5)/100.0 * height));

}
}
