// Replacement for B4A's runtime: the base of the view wrappers. Bounds live in the layout params.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	private ViewGroup.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp == null) {
			lp = new AbsoluteLayout.LayoutParams(0, 0, 0, 0);
			getObject().setLayoutParams(lp);
		}
		return lp;
	}

	private AbsoluteLayout.LayoutParams absolute() {
		ViewGroup.LayoutParams lp = params();
		if (!(lp instanceof AbsoluteLayout.LayoutParams)) {
			lp = new AbsoluteLayout.LayoutParams(lp.width, lp.height, 0, 0);
			getObject().setLayoutParams(lp);
		}
		return (AbsoluteLayout.LayoutParams) lp;
	}

	public int getLeft() {
		return params() instanceof AbsoluteLayout.LayoutParams ? absolute().x : getObject().getLeft();
	}

	public void setLeft(int left) {
		absolute().x = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return params() instanceof AbsoluteLayout.LayoutParams ? absolute().y : getObject().getTop();
	}

	public void setTop(int top) {
		absolute().y = top;
		getObject().requestLayout();
	}

	/** The set width, or the measured one for a view that fills its parent. */
	public int getWidth() {
		int w = params().width;
		return w >= 0 ? w : getObject().getWidth();
	}

	public void setWidth(int width) {
		params().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		int h = params().height;
		return h >= 0 ? h : getObject().getHeight();
	}

	public void setHeight(int height) {
		params().height = height;
		getObject().requestLayout();
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setColor(int color) {
		getObject().setBackground(new ColorDrawable(color));
	}

	public Drawable getBackground() {
		return getObject().getBackground();
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}
}
