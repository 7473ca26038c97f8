/*
 * Runs the launcher screen: it loads the "main" layout and routes taps, Button1 to serial, lblinf
 * to abt, lblexit to leaving the app and lblcom to studentapp. It also owns
 * initializeProcessGlobals, the single place where the process globals of main, gh,
 * downloadservice, httputils2service, jahan and serial are set up. The other modules reach it by
 * reflection on the package name plus ".main". Its lifecycle order is: process BA on the first
 * create, a wait for a sized layout, then globals, activity_create and activity_resume.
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
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import b4a.example.studentapp;
import java.lang.ref.WeakReference;

/** The launcher: the main screen, and the process globals of every module. */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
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
	// The static processBA outlives this instance, so a recreated main keeps the subs loaded by
	// the first one.
	if (isFirst) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.calralix.scene", "com.calralix.scene.main");
		processBA.loadHtSubs(this.getClass());
		BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
	}
	else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
			BA.LogInfo("Killing previous instance (main).");
			p.finish();
		}
	}
	if (!includeTitle)
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	if (fullScreen)
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	mostCurrent = this;
	processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	afterFirstLayout = false;
	// WaitForLayout checks again every 5 ms; the chain ends once the layout has a width or no
	// instance is current.
	BA.handler.postDelayed(new WaitForLayout(), 5);
}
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
private void afterFirstLayout() {
	if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "com.calralix.scene", "com.calralix.scene.main");
	processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
	ViewWrapper.lastId = 0;
	_activity = new ActivityWrapper(activityBA, "activity");
	Msgbox.isDismissing = false;
	// Process globals run before this screen's own globals, so statics such as serial's SQL
	// objects exist before any handler runs.
	initializeProcessGlobals();
	initializeGlobals();
	BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
	processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	// Cleared only after activity_create, so _activity_create sees true for the first instance in
	// the process and false for every later one.
	isFirst = false;
	if (this != mostCurrent)
		return;
	processBA.setActivityPaused(false);
	BA.LogInfo("** Activity (main) Resume **");
	processBA.raiseEvent(null, "activity_resume");
}
public void addMenuItem(B4AMenuItem item) {
}
public static Class<?> getObject() {
	return main.class;
}
@Override
public void onPause() {
	super.onPause();
	if (_activity == null)
		return;
	Msgbox.dismiss(true);
	BA.LogInfo("** Activity (main) Pause, UserClosed = " + isFinishing() + " **");
	processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
	processBA.setActivityPaused(true);
	// While paused, mostCurrent is null, and WaitForLayout and ResumeMessage then do nothing.
	mostCurrent = null;
	if (!isFinishing())
		previousOne = new WeakReference<Activity>(this);
	Msgbox.isDismissing = false;
}
@Override
public void onDestroy() {
	super.onDestroy();
	// With previousOne dropped, a later onCreate has no old instance to finish.
	previousOne = null;
}
@Override
public void onResume() {
	super.onResume();
	mostCurrent = this;
	Msgbox.isDismissing = false;
	if (activityBA != null)
		BA.handler.post(new ResumeMessage(mostCurrent));
}
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		if (mostCurrent == null || mostCurrent != activity.get())
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
	}
}
private static void initializeGlobals() {
	processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
private static boolean processGlobalsRun = false;
/** Runs each module's process globals once per process. */
public static void initializeProcessGlobals() {
	// The static flag makes every later call, from any module, return at once; checked exceptions
	// from the globals are rethrown as RuntimeException.
	if (processGlobalsRun == false) {
		processGlobalsRun = true;
		try {
			main._process_globals();
			gh._process_globals();
			downloadservice._process_globals();
			httputils2service._process_globals();
			jahan._process_globals();
			serial._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
public Common __c = null;
public ButtonWrapper _button1 = null;
public LabelWrapper _lblexit = null;
public LabelWrapper _lblinf = null;
public LabelWrapper _lblcom = null;
public studentapp _st = null;
public gh _gh = null;
public downloadservice _downloadservice = null;
public httputils2service _httputils2service = null;
public jahan _jahan = null;
public serial _serial = null;
public abt _abt = null;
public notification _notification = null;

/**
 * The click handlers below depend on the views this layout provides.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _button1_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,(Object)(serial.getObject()));
return "";
}
public static String  _globals() throws Exception{
// Each new instance gets fresh wrappers, which the layout loaded in activity_create then binds to
// its views.
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._lblexit = new LabelWrapper();
mostCurrent._lblinf = new LabelWrapper();
mostCurrent._lblcom = new LabelWrapper();
mostCurrent._st = new studentapp();
return "";
}
// The store's comment page of this app opens in edit mode.
public static String  _lblcom_click() throws Exception{
// _st is initialized on every tap, right before its package name is read.
mostCurrent._st._initialize(processBA);
mostCurrent._st._openbazaarapp(mostCurrent._st._getpackagename(),Common.False);
return "";
}
public static String  _lblexit_click() throws Exception{
Common.ExitApplication();
return "";
}
public static String  _lblinf_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,(Object)(abt.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
