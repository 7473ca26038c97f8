// Plain stand-in for the B4A pgWheel progress wheel (not rebuilt): a still ring in its rim colour and width, clear inside, that accepts the wheel's other settings.
package de.donmanfred;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class pgWheel {
	private View view;
	private final GradientDrawable ring = new GradientDrawable();
	private int rimColor = Color.GRAY;
	private int rimWidth = 1;

	public void Initialize(BA ba, String eventName) {
		view = new View(ba.context);
		ring.setShape(GradientDrawable.OVAL);
		ring.setColor(Color.TRANSPARENT);
		ring.setStroke(rimWidth, rimColor);
		view.setBackground(ring);
	}

	public void AddToParent(ViewGroup parent, int left, int top, int width, int height) {
		parent.addView(view, parent instanceof AbsoluteLayout ? new AbsoluteLayout.LayoutParams(width, height, left, top) : new ViewGroup.LayoutParams(width, height));
	}

	public void setRimColor(int color) {
		rimColor = color;
		ring.setStroke(rimWidth, rimColor);
	}

	/**
	 * Ignored here, unlike the real pgWheel, which sizes its circle by it; this ring fills the box
	 * given to AddToParent.
	 */
	public void setCircleRadius(int radius) {
	}

	public void setRimWidth(int width) {
		rimWidth = width;
		ring.setStroke(rimWidth, rimColor);
	}

	public void setSpinSpeed(int speed) {
	}

	public void spin() {
	}
}
