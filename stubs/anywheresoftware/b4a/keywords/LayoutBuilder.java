// Replacement for B4A's runtime: loads a layout file into a panel, binds its views to the module's
// fields, wires their clicks and runs the layout's designer script. The layout's background
// becomes the parent's.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Grows bounds and text by 1 + rate * ((width + height) / (320dip + 480dip) - 1) of the screen. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (800 * dm.density) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.setLeft((int) (w.getLeft() * scale));
			w.setTop((int) (w.getTop() * scale));
			w.setWidth((int) (w.getWidth() * scale));
			w.setHeight((int) (w.getHeight() * scale));
			if (w.getObject() instanceof TextView) {
				TextView t = (TextView) w.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
			}
		}
	}

	@SuppressWarnings("unchecked")
	public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String name, final BA ba, ViewGroup parent, int width, int height) throws Exception {
		Context ctx = ba.context;
		// The layout here is an Android XML layout resource of that name, inflated by
		// LayoutInflater; B4A itself loads a .bal file of that name from the app's assets.
		ViewGroup root = (ViewGroup) LayoutInflater.from(ctx).inflate(
				ctx.getResources().getIdentifier(name, "layout", BA.packageName), null);
		Class<?> module = Class.forName(ba.className);
		Object instance = ba.eventsTarget != null ? ba.eventsTarget : module.getField("mostCurrent").get(null);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		if (root.getBackground() != null)
			parent.setBackground(root.getBackground());
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			root.removeViewAt(0);
			parent.addView(v);
			final String viewName = ctx.getResources().getResourceEntryName(v.getId());
			views.put(viewName, new ViewWrapperAndAnchor(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v)));
			Field f = findField(module, "_" + viewName);
			if (f != null) {
				AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) f.getType().getDeclaredConstructor().newInstance();
				w.setObject(v);
				f.set(Modifier.isStatic(f.getModifiers()) ? null : instance, w);
			}
			// Only the Click event is wired here, while a view loaded by B4A's designer can also
			// raise other events such as LongClick.
			if (ba.subExists(viewName + "_click"))
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						ba.raiseEvent(view, viewName + "_click");
					}
				});
		}
		Class.forName(BA.packageName + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, ctx.getResources().getDisplayMetrics().density);
		return views;
	}

	private static Field findField(Class<?> module, String name) {
		try {
			return module.getField(name);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}
}
