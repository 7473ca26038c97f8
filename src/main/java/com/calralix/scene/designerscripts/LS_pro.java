/*
 * After library scaling, only the horizontal extent of two labels changes: lblens spans 2% to 24%
 * of the width and lbl 65% to 98%, while their top and height stay as scaleAll left them.
 */
package com.calralix.scene.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_pro
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbl").vw.setLeft((int)(( 65)/100.0 * width));
views.get("lbl").vw.setWidth((int)(98/100.0*width - ( 65)/100.0 * width));
views.get("lblens").vw.setLeft((int)(( 2)/100.0 * width));
views.get("lblens").vw.setWidth((int)(24/100.0*width - ( 2)/100.0 * width));
}
}
