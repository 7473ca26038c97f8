/*
 * Lists the series stored in the bundled database and opens the chosen one in gh. activity_create
 * copies data.db from the assets to the default external folder as data.inf and opens it with the
 * static _sq. It then runs one grouped query into the static _cu cursor and adds a row panel per
 * result to the scroll view. The cursor stays open after create: _lbl_click moves it back to the
 * row index saved in the tapped label's tag and copies SN, SER and KS into jahan's statics.
 * _process_globals must have created _sq and _cu before activity_create runs.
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
import android.widget.TextView;

import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import java.lang.ref.WeakReference;

/** The series list: one row per series of data.db; a row opens that series in gh. */
public class serial extends Activity implements B4AActivity{
	public static serial mostCurrent;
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
	// The first serial instance in the process builds processBA and sets the device scale; later
	// ones only finish an older paused instance.
	if (isFirst) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.calralix.scene", "com.calralix.scene.serial");
		processBA.loadHtSubs(this.getClass());
		BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
	}
	else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
			BA.LogInfo("Killing previous instance (serial).");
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
	activityBA = new BA(this, layout, processBA, "com.calralix.scene", "com.calralix.scene.serial");
	// The weak reference lets the shared process BA reach this activity's BA without keeping the
	// activity alive.
	processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
	ViewWrapper.lastId = 0;
	_activity = new ActivityWrapper(activityBA, "activity");
	Msgbox.isDismissing = false;
	initializeProcessGlobals();
	initializeGlobals();
	BA.LogInfo("** Activity (serial) Create, isFirst = " + isFirst + " **");
	processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	if (this != mostCurrent)
		return;
	processBA.setActivityPaused(false);
	BA.LogInfo("** Activity (serial) Resume **");
	processBA.raiseEvent(null, "activity_resume");
}
public void addMenuItem(B4AMenuItem item) {
}
public static Class<?> getObject() {
	return serial.class;
}
@Override
public void onPause() {
	super.onPause();
	if (_activity == null)
		return;
	Msgbox.dismiss(true);
	BA.LogInfo("** Activity (serial) Pause, UserClosed = " + isFinishing() + " **");
	processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
	processBA.setActivityPaused(true);
	mostCurrent = null;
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
		BA.LogInfo("** Activity (serial) Resume **");
		processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
	}
}
private static void initializeGlobals() {
	processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
/**
 * Delegates to main, so process globals run once no matter which screen starts the process; a
 * reflection failure becomes a RuntimeException.
 */
public static void initializeProcessGlobals() {
	try {
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
/**
 * Static, so the open database and its cursor outlive one activity instance and are still
 * positioned by _lbl_click.
 */
public static SQL _sq = null;
public static SQL.CursorWrapper _cu = null;
public Common __c = null;
public ScrollViewWrapper _sv = null;
public LabelWrapper _lblc = null;
public PanelWrapper _p = null;
public ImageViewWrapper _img = null;
public LabelWrapper _lbl = null;
public main _main = null;
public gh _gh = null;
public downloadservice _downloadservice = null;
public httputils2service _httputils2service = null;
public jahan _jahan = null;
public abt _abt = null;
public notification _notification = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
PanelWrapper _row = null;
int _top = 0;
mostCurrent._activity.LoadLayout("s",mostCurrent.activityBA);
// The asset is copied on every activity_create, before _sq opens the copy.
File.Copy(File.getDirAssets(),"data.db",File.getDirDefaultExternal(),"data.inf");
_sq.Initialize(File.getDirDefaultExternal(),"data.inf",Common.False);
// One row per series, in the order of its first clip.
_cu.setObject(_sq.ExecQuery("SELECT SN, SER, KS FROM inf GROUP BY SN ORDER BY MIN(ID)"));
_top = (int) (0);
// With no rows, limit is -1, the loop is skipped and the panel height is set to 0.
final int limit = _cu.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
_cu.setPosition(_i);
_row = new PanelWrapper();
_row.Initialize(mostCurrent.activityBA,"");
// Each row is as wide as the scroll view and 15% of the activity height tall, placed at _top. For
// example, at an activity height of 800 px each row is 120 px, so rows sit at 0, 120 and 240.
mostCurrent._sv.getPanel().AddView((android.view.View)(_row.getObject()),(int) (0),_top,mostCurrent._sv.getWidth(),Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
// LoadLayout binds _lbl to this row's label; its tag is the row of the cursor.
_row.LoadLayout("pi",mostCurrent.activityBA);
mostCurrent._lbl.setText(BA.ObjectToCharSequence(_cu.GetString("SER")));
mostCurrent._lbl.setTag((Object)(_i));
// _top advances by the same row height, so after the loop it equals the total height: three rows
// of 120 px give 360.
_top = (int) (_top+Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
}
// Sizing the inner panel to the rows lets the scroll view reach every row.
mostCurrent._sv.getPanel().setHeight(_top);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._sv = new ScrollViewWrapper();
mostCurrent._lblc = new LabelWrapper();
mostCurrent._p = new PanelWrapper();
mostCurrent._img = new ImageViewWrapper();
mostCurrent._lbl = new LabelWrapper();
return "";
}
public static String  _lbl_click() throws Exception{
LabelWrapper _l = null;
_l = new LabelWrapper();
// Every row's label raises the same lbl event, so Sender is how the tapped one is found.
_l.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
// The tag holds the loop index, so the cursor returns to the row that filled this label's text; a
// tag of 2 selects the third series.
_cu.setPosition((int) (BA.ObjectToNumber(_l.getTag())));
jahan._zip = _cu.GetString("SN");
jahan._ser = _cu.GetString("SER");
jahan._ks = _cu.GetString("KS");
// All three values are in place before gh is started.
Common.StartActivity(mostCurrent.activityBA,(Object)(gh.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
// These are only constructed here; activity_create opens the database and fills the cursor.
_sq = new SQL();
_cu = new SQL.CursorWrapper();
return "";
}
}
