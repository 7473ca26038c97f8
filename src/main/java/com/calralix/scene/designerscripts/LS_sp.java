/*
 * Lays out eight views as fixed percentages of the parent without calling scaleAll: panel1 and
 * image1 fill the top 80% from the left edge, img sits inside image1's area, and the labels lblns
 * and lblt plus the icons imgshare, imgdel and imgdown lie to the right of image1. Each view gets
 * its left, width, top and height directly from these percentages.
 */
package com.calralix.scene.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_sp
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
LayoutBuilder.setScaleRate(0.3);
views.get("panel1").vw.setLeft((int)((0)/100.0 * width));
views.get("panel1").vw.setWidth((int)((97)/100.0*width - (0)/100.0 * width));
views.get("panel1").vw.setTop((int)((0)/100.0 * height));
views.get("panel1").vw.setHeight((int)((80)/100.0*height - (0)/100.0 * height));

views.get("image1").vw.setLeft((int)((0)/100.0 * width));
views.get("image1").vw.setWidth((int)((31)/100.0*width - (0)/100.0 * width));
views.get("image1").vw.setTop((int)((0)/100.0 * height));
views.get("image1").vw.setHeight((int)((80)/100.0*height - (0)/100.0 * height));

// img lies within image1's rectangle: horizontally 10% to 21% inside 0% to 31%, vertically 25% to
// 60% inside 0% to 80%.
views.get("img").vw.setLeft((int)((10)/100.0 * width));
views.get("img").vw.setWidth((int)((21)/100.0*width - (10)/100.0 * width));
views.get("img").vw.setTop((int)((25)/100.0 * height));
views.get("img").vw.setHeight((int)((60)/100.0*height - (25)/100.0 * height));

views.get("lblt").vw.setLeft((int)((60)/100.0 * width));
views.get("lblt").vw.setWidth((int)((95)/100.0*width - (60)/100.0 * width));
views.get("lblt").vw.setTop((int)((45)/100.0 * height));
views.get("lblt").vw.setHeight((int)((70)/100.0*height - (45)/100.0 * height));

// lblns starts at 32%, just right of image1's 31% edge, and runs to 95% of the width over the top
// third of the height.
views.get("lblns").vw.setLeft((int)((32)/100.0 * width));
views.get("lblns").vw.setWidth((int)((95)/100.0*width - (32)/100.0 * width));
views.get("lblns").vw.setTop((int)((1)/100.0 * height));
views.get("lblns").vw.setHeight((int)((35)/100.0*height - (1)/100.0 * height));

// imgdel sits right of imgshare with a 1% gap: with width 1000, imgshare spans 325 to 415 and
// imgdel 425 to 515, each 90 pixels wide.
views.get("imgdel").vw.setLeft((int)((42.5)/100.0 * width));
views.get("imgdel").vw.setWidth((int)((51.5)/100.0*width - (42.5)/100.0 * width));
views.get("imgdel").vw.setTop((int)((48)/100.0 * height));
views.get("imgdel").vw.setHeight((int)((75)/100.0*height - (48)/100.0 * height));

views.get("imgshare").vw.setLeft((int)((32.5)/100.0 * width));
views.get("imgshare").vw.setWidth((int)((41.5)/100.0*width - (32.5)/100.0 * width));
views.get("imgshare").vw.setTop((int)((48)/100.0 * height));
views.get("imgshare").vw.setHeight((int)((75)/100.0*height - (48)/100.0 * height));

// imgdown gets exactly the same bounds as imgshare, so the two rectangles overlap fully.
views.get("imgdown").vw.setLeft((int)((32.5)/100.0 * width));
views.get("imgdown").vw.setWidth((int)((41.5)/100.0*width - (32.5)/100.0 * width));
views.get("imgdown").vw.setTop((int)((48)/100.0 * height));
views.get("imgdown").vw.setHeight((int)((75)/100.0*height - (48)/100.0 * height));

}
}
