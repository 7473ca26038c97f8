// Replacement for B4A's runtime: the panel that places its children at absolute positions.
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.AbsoluteLayout;

@SuppressWarnings("deprecation")
public class BALayout extends AbsoluteLayout {
	public BALayout(Context context) {
		super(context);
	}

	/** Views are placed in pixels; the scale is not needed here. */
	public static void setDeviceScale(float scale) {
	}
}
