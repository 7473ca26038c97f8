// Replacement for B4A's runtime: the keywords that the generated code calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static Colors Colors;
	public static Gravity Gravity;
	public static Bit Bit;
	public static DateTime DateTime;
	public static File File;
	public static TypefaceWrapper Typeface;
	/**
	 * Fixed at 1 in this stub; in B4A it is the device's display scale, so dip values used here
	 * count as pixels.
	 */
	public static float Density = 1;

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static double Sqrt(double value) {
		return Math.sqrt(value);
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getHeight() * percentage / 100);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts an Intent, an activity module's class or an activity module by name. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Context ctx = ba.activity != null ? ba.activity : ba.context;
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(ctx, activity instanceof Class
				? (Class<?>) activity : Class.forName(BA.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul)));
		if (!(ctx instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(i);
	}

	public static void ExitApplication() {
		Activity a = BA.lastActivity == null ? null : BA.lastActivity.get();
		if (a != null)
			a.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/** Waits for the answer; returns the DialogResponse of the button, or CANCEL when dismissed. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		// The icon argument is ignored in this stub, while B4A's Msgbox2 shows it in the dialog.
		AlertDialog.Builder b = new AlertDialog.Builder(dialogContext(ba))
				.setTitle(title).setMessage(message);
		return Msgbox.show(b, positive, cancel, negative);
	}

	/** A list of the map's keys to tick; on OK each value becomes "True" or "False". */
	public static void InputMap(Map map, CharSequence title, BA ba) {
		int n = map.getSize();
		final String[] keys = new String[n];
		final boolean[] checked = new boolean[n];
		for (int i = 0; i < n; i++) {
			keys[i] = String.valueOf(map.GetKeyAt(i));
			checked[i] = "true".equalsIgnoreCase(String.valueOf(map.Get(map.GetKeyAt(i))));
		}
		AlertDialog.Builder b = new AlertDialog.Builder(dialogContext(ba))
				.setTitle(title).setMultiChoiceItems(keys, checked, new DialogInterface.OnMultiChoiceClickListener() {
					public void onClick(DialogInterface d, int which, boolean isChecked) {
						checked[which] = isChecked;
					}
				});
		if (Msgbox.show(b, "OK", "", "Cancel") == DialogResponse.POSITIVE)
			for (int i = 0; i < n; i++)
				map.Put(map.GetKeyAt(i), checked[i] ? "True" : "False");
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) throws Exception {
		callSubDelayed(ba, (Class<?>) component, sub, argument);
	}

	/**
	 * Runs the sub, posted on the main thread, once the module is running: at once when it is,
	 * else after starting it, when its process BA is created and unpaused.
	 */
	private static void callSubDelayed(BA ba, final Class<?> module, final String sub, final Object... args) throws Exception {
		Runnable call = new Runnable() {
			public void run() {
				processBA(module).raiseEvent2(null, true, sub, false, args);
			}
		};
		BA target = processBA(module);
		if (target != null && !target.isActivityPaused()) {
			BA.handler.post(call);
			return;
		}
		BA.delayedCalls(module.getName()).add(call);
		if (Service.class.isAssignableFrom(module))
			ba.context.startService(new Intent(ba.context, module));
		else
			StartActivity(ba, module);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) throws Exception {
		return callSub((Class<?>) component, sub, argument);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object argument1, Object argument2) throws Exception {
		return callSub((Class<?>) component, sub, argument1, argument2);
	}

	/** Runs the sub now; a module that isn't running or is paused is not called. */
	private static Object callSub(Class<?> module, String sub, Object... args) throws Exception {
		BA target = processBA(module);
		return target == null ? null : target.raiseEvent(null, sub, args);
	}

	private static BA processBA(Class<?> module) {
		try {
			return (BA) module.getField("processBA").get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Dialogs show on the process's current activity. */
	private static Context dialogContext(BA ba) {
		return ba.activity != null ? ba.activity : ba.sharedProcessBA.activityBA.get().activity;
	}
}
