/*
 * Lays out four views as rectangles given in percent of the parent's width and height: button1
 * across the upper middle and three labels in a row near the bottom. scaleAll runs first, so these
 * explicit placements replace any position and size it had set on these views.
 */
package com.calralix.scene.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("button1").vw.setLeft((int)((27)/100.0 * width));
// Left and width are truncated separately, so the right edge can fall a pixel short: with width
// 333, left is (int)89.91=89 and width (int)144.855=144, ending at 233 rather than 234.
views.get("button1").vw.setWidth((int)((70.5)/100.0*width - (27)/100.0 * width));
views.get("button1").vw.setTop((int)((7.5)/100.0 * height));
views.get("button1").vw.setHeight((int)((21)/100.0*height - (7.5)/100.0 * height));

views.get("lblexit").vw.setLeft((int)((7)/100.0 * width));
views.get("lblexit").vw.setWidth((int)((25)/100.0*width - (7)/100.0 * width));
views.get("lblexit").vw.setTop((int)((85)/100.0 * height));
views.get("lblexit").vw.setHeight((int)((97)/100.0*height - (85)/100.0 * height));

views.get("lblinf").vw.setLeft((int)((30)/100.0 * width));
views.get("lblinf").vw.setWidth((int)((42)/100.0*width - (30)/100.0 * width));
views.get("lblinf").vw.setTop((int)((89)/100.0 * height));
views.get("lblinf").vw.setHeight((int)((97)/100.0*height - (89)/100.0 * height));

views.get("lblcom").vw.setLeft((int)((45)/100.0 * width));
views.get("lblcom").vw.setWidth((int)((58)/100.0*width - (45)/100.0 * width));
views.get("lblcom").vw.setTop((int)((89)/100.0 * height));
views.get("lblcom").vw.setHeight((int)((97)/100.0*height - (89)/100.0 * height));

}
}
