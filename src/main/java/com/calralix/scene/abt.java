/*
 * Shows the about screen as a full-screen activity without a title, whose only handlers load the
 * "abt" layout and create the lblabt wrapper. onCreate builds the shared process BA on the first
 * instance, then WaitForLayout polls until the root BALayout has a size. afterFirstLayout then
 * builds the activity BA and raises globals, activity_create and activity_resume, in that order.
 * onPause, onResume and ResumeMessage keep the static mostCurrent pointing at the visible
 * instance. previousOne lets a later onCreate finish an older instance that was paused but not
 * closed.
 */
package com.calralix.scene;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/** The about screen: the about text at the bottom. */
public class abt extends Activity implements B4AActivity{
	public static abt mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
	public static WeakReference<Activity> previousOne;

public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// isFirst stays true until the first activity_create has been raised, so the process BA and
	// the device scale are set once per process and later instances reuse processBA.
	if (isFirst) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.calralix.scene", "com.calralix.scene.abt");
		processBA.loadHtSubs(this.getClass());
		BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
	}
	else if (previousOne != null) {
		Activity p = previousOne.get();
		// An older instance that onPause left in previousOne is finished here so that only one abt
		// runs; the weak reference may already be empty.
		if (p != null && p != this) {
			BA.LogInfo("Killing previous instance (abt).");
			p.finish();
		}
	}
	// Window features must be requested before setContentView, which is why both flags are applied
	// ahead of it.
	if (!includeTitle)
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	if (fullScreen)
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	mostCurrent = this;
	// Cleared until afterFirstLayout makes a new activity BA, so in between it does not point at
	// an earlier instance's BA.
	processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	afterFirstLayout = false;
	BA.handler.postDelayed(new WaitForLayout(), 5);
}
/**
 * Polls every 5 ms because the layout has width 0 until Android has measured it; the measured size
 * is then written into its layout params before anything is raised.
 */
private static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout || mostCurrent == null)
			return;
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Returns early if another instance became current while the poll waited; the second mostCurrent
 * check skips the resume if activity_create paused or replaced this instance.
 */
private void afterFirstLayout() {
	if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "com.calralix.scene", "com.calralix.scene.abt");
	processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
	ViewWrapper.lastId = 0;
	_activity = new ActivityWrapper(activityBA, "activity");
	Msgbox.isDismissing = false;
	initializeProcessGlobals();
	initializeGlobals();
	BA.LogInfo("** Activity (abt) Create, isFirst = " + isFirst + " **");
	processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	if (this != mostCurrent)
		return;
	processBA.setActivityPaused(false);
	BA.LogInfo("** Activity (abt) Resume **");
	processBA.raiseEvent(null, "activity_resume");
}
public void addMenuItem(B4AMenuItem item) {
}
public static Class<?> getObject() {
	return abt.class;
}
@Override
public void onPause() {
	super.onPause();
	// _activity is null until afterFirstLayout has run, so a pause before the first layout raises
	// no event.
	if (_activity == null)
		return;
	Msgbox.dismiss(true);
	BA.LogInfo("** Activity (abt) Pause, UserClosed = " + isFinishing() + " **");
	processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
	processBA.setActivityPaused(true);
	mostCurrent = null;
	// Only an instance left in the background is remembered; one that is finishing is already
	// going away.
	if (!isFinishing())
		previousOne = new WeakReference<Activity>(this);
	Msgbox.isDismissing = false;
}
@Override
public void onDestroy() {
	super.onDestroy();
	previousOne = null;
}
@Override
public void onResume() {
	super.onResume();
	mostCurrent = this;
	Msgbox.isDismissing = false;
	// activityBA is null before the first layout, and that first resume is raised by
	// afterFirstLayout instead, so it is not raised twice.
	if (activityBA != null)
		BA.handler.post(new ResumeMessage(mostCurrent));
}
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		// The posted message runs later and is dropped if the activity paused again or another
		// instance took over in the meantime.
		if (mostCurrent == null || mostCurrent != activity.get())
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (abt) Resume **");
		processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
	}
}
private static void initializeGlobals() {
	processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
public static void initializeProcessGlobals() {
	try {
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
public Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblabt = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
// lblabt shows the about text that the layout gives it.
mostCurrent._activity.LoadLayout("abt",mostCurrent.activityBA);
return "";
}
/**
 * Runs through initializeGlobals before activity_create, so the wrapper exists when the layout is
 * loaded.
 */
public static String  _globals() throws Exception{
mostCurrent._lblabt = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
}
