// Plain stand-in for the B4A pgWheel progress wheel (not rebuilt): a plain view in its rim colour that accepts the wheel's settings.
package de.donmanfred;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class pgWheel {
	private View view;

	public void Initialize(BA ba, String eventName) {
		view = new View(ba.context);
	}

	public void AddToParent(ViewGroup parent, int left, int top, int width, int height) {
		parent.addView(view, parent instanceof AbsoluteLayout ? new AbsoluteLayout.LayoutParams(width, height, left, top) : new ViewGroup.LayoutParams(width, height));
	}

	public void setRimColor(int color) {
		view.setBackgroundColor(color);
	}

	public void setCircleRadius(int radius) {
	}

	public void setRimWidth(int width) {
	}

	public void setSpinSpeed(int speed) {
	}

	public void spin() {
	}
}
