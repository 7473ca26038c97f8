/*
 * Shows the clips of one series as a scrolling list. It copies a bundled database to external
 * storage, queries the rows for jahan._zip, unpacks their thumbnails, and gives each row its own
 * panel with play, download, delete, share and favourite images, each tagged with the row index.
 * Downloads are handed to downloadservice. Its progress callbacks and the 250 ms _tp timer drive
 * an overlay panel, _pp, placed over the row being fetched. The lifecycle methods follow the B4A
 * pattern: onCreate waits for the first layout, and afterFirstLayout then raises globals,
 * activity_create and activity_resume into the static underscore subs. Those subs share state
 * through static fields, mostCurrent, and jahan's static fields.
 */
package com.calralix.scene;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.studentapp;

import com.AB.ABZipUnzip.ABZipUnzip;

import de.donmanfred.pgWheel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class gh extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; WaitForLayout, afterFirstLayout and
	 * ResumeMessage compare against it so that work queued for an instance that is no longer in
	 * front is dropped.
	 */
	public static gh mostCurrent;
	/**
	 * Reset to false on each onCreate and set once the layout has a nonzero width, which stops the
	 * WaitForLayout polling and makes later polls return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised; it decides whether onCreate
	 * builds processBA and is the firsttime argument passed to activity_create.
	 */
	static boolean isFirst = true;private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide and built only on the first onCreate, so every later instance reuses the same
	 * BA and its event subs.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Stays null if addMenuItem is never called, in which case onCreateOptionsMenu returns false
     * and no menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both constants are read in onCreate before setContentView, the only point where window
	 * features and flags can still be requested.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds a paused but unfinished instance so that the next onCreate can finish it; onDestroy
     * clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * _sq and _cu live for the whole process; every click handler moves _cu to the row index
     * stored in the tag of the clicked view, so the cursor must stay open while the list is shown.
     */
    public static SQL _sq = null;
/**
 * Last download percentage computed by _dd_progress, truncated to a whole number in the range 0 to
 * 100.
 */
public static long _pr = 0L;
public static SQL.CursorWrapper _cu = null;
/**
 * Link of the row chosen for download; it is copied back into jahan._lnk on Back and is the
 * argument to CancelDownload.
 */
public static String _link1 = "";
/**
 * Running y offset where the next row panel goes; after the loop it is also the height of the
 * scroll panel.
 */
public static int _hs = 0;
public static int _ind = 0;
public Common __c = null;
public downloadservice._downloaddata _dd = null;
public WebViewWrapper _w = null;
public studentapp _mx = null;
public PackageManagerWrapper _pm = null;
public ABZipUnzip _zp = null;
public pgWheel _ani = null;
public ScrollViewWrapper _sv = null;
public ImageViewWrapper _img = null;
public LabelWrapper _lblns = null;
public LabelWrapper _lblt = null;
public PanelWrapper _panel1 = null;
public PanelWrapper _ps = null;
public PanelWrapper _pp = null;
/**
 * Maps each row index to the top of that row's panel, so _imgdown_click can move the overlay over
 * the clicked row.
 */
public Map _ltop = null;
public ImageViewWrapper _image1 = null;
public ImageViewWrapper _imgdown = null;
public ImageViewWrapper _imgshare = null;
public ImageViewWrapper _imgfav = null;
public PanelWrapper _pclick = null;
public LabelWrapper _lblani = null;
public LabelWrapper _lblti = null;
public ImageViewWrapper _imgdel = null;
/**
 * Ticks every 250 ms into _tp_tick once enabled; it is enabled only while a download is known to
 * be running.
 */
public Timer _tp = null;
public LabelWrapper _lblp = null;
public ImageViewWrapper _imgp = null;
public LabelWrapper _lblens = null;
public SpinnerWrapper _sp = null;
public LabelWrapper _lbl = null;
public main _main = null;
public downloadservice _downloadservice = null;
public httputils2service _httputils2service = null;
public jahan _jahan = null;
public serial _serial = null;
public abt _abt = null;
public notification _notification = null;

/**
 * The order matters: processBA is built once, any older instance is finished, the window features
 * are set before setContentView, and the real setup is deferred until the layout has been
 * measured.
 */
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (isFirst) {
        // The first creation builds the process-wide BA for this class and sets the device density
        // scale used by later layout calls.
        processBA = new BA(this.getApplicationContext(), null, null, "com.calralix.scene", "com.calralix.scene.gh");
        processBA.loadHtSubs(this.getClass());
        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        
    }
    else if (previousOne != null) {
		// An older instance kept by onPause is finished, so at most one gh is left on the back
		// stack.
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (gh).");
            p.finish();
		}
    }
    processBA.runHook("oncreate", this, null);
    // requestFeature has to run before setContentView at the end of onCreate; Android refuses
    // feature requests once content has been added.
    if (!includeTitle) {
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }
    if (fullScreen) {
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
    }
mostCurrent = this;
// Cleared so that nothing uses the previous instance's activityBA before afterFirstLayout creates
// a new one.
processBA.sharedProcessBA.activityBA = null;
layout = new BALayout(this);
setContentView(layout);
afterFirstLayout = false;
// The layout has no size until it is measured, so WaitForLayout polls every 5 ms instead of
// running the setup here.
WaitForLayout wl = new WaitForLayout();
BA.handler.postDelayed(wl, 5);

}
/**
 * Reposts itself every 5 ms until the layout reports a nonzero width, then calls afterFirstLayout
 * exactly once; if the activity was paused in between, mostCurrent is null and polling stops.
 */
private static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Pins the layout params to the measured pixel size so that later layout passes keep the
		// root at that size.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Runs once per instance after the first layout. It builds activityBA, initializes process globals
 * and then activity globals in that order, raises activity_create, and finally raises the first
 * activity_resume, which onResume skips for a new instance.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "com.calralix.scene", "com.calralix.scene.gh");

	// processBA reaches the current activity's BA only through this weak reference, so a finished
	// activity is not kept alive by it.
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calralix.scene.gh", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before _globals and _activity_create run, because those subs
        // use _sq, _cu and the other static fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (gh) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before it is cleared, so only the first creation in a process sees
        // firsttime as true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If this instance stopped being current while activity_create ran, the resume event is
		// left to the instance that replaced it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (gh) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated, so menu items added during
        // activity_create are picked up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects items before the menu is built; onCreateOptionsMenu turns each one into a MenuItem.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A hook that returns true takes over menu creation entirely; otherwise each collected item
	 * becomes an entry that raises its lower-cased event name plus _click.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
			            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // For example, an item with event name Save raises save_click, with the item title
            // passed as the sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 /**
  * The Up (home) button is answered only with activity_actionbarhomeclick; every other item falls
  * through to the platform and to the per-item listeners.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true, so the menu is shown after the hook has had a chance to change it.
 */
@Override
public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
}
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The event is raised only when a matching sub exists, so activities without one skip the
     * dispatch.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
/**
 * One listener per menu item; it keeps the already lower-cased event name.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(MenuItem item) {
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
    /**
     * Gives other components, such as StartActivity calls and the download Target, a reference to
     * this activity class.
     */
    public static Class<?> getObject() {
		return gh.class;
	}
	/**
	 * Null until the first key event, then caches whether the key subs exist, so subExists runs
	 * only once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Back on API 18 and later is posted to the handler and reported as consumed at once, with
	 * activity_keypress running afterwards; other keys run the sub directly and fall back to the
	 * platform when it returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. A false result on Back finishes this activity.
		 * Any other key with a false result returns false, for example a volume key, because
		 * _activity_keypress returns False for anything but Back.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    /**
     * Works like onKeyDown without the posting: a null or true result from activity_keyup consumes
     * the key.
     */
    @Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
    	if (onKeyUpSubExist == null)
    		onKeyUpSubExist = processBA.subExists("activity_keyup");
    	if (onKeyUpSubExist) {
    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
    			return true;
    	}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * setIntent makes later getIntent calls return the newest intent rather than the one that
	 * created the activity.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing until afterFirstLayout has created _activity. Otherwise it dismisses any
     * message box, raises activity_pause with isFinishing as UserClosed, marks processBA paused,
     * and drops mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (gh) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With mostCurrent null, WaitForLayout and pending ResumeMessage runs stop, and the static
        // subs cannot reach this instance's views.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	/**
	 * Clearing previousOne lets a destroyed instance be garbage-collected, and stops a later
	 * onCreate from finishing it again.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Resume is raised through a posted message, so it runs after the platform finishes resuming;
     * for a brand-new instance, afterFirstLayout raises the first one instead.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a queued message does not keep it alive; run drops the event if
     * another instance became current or this one was paused before the message ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (gh) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	       /**
	        * Results go to processBA so that whichever wrapper started the activity receives them;
	        * the hook sees only the request and result codes.
	        */
	       @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
/**
 * Raises the globals event, which reaches _globals and creates fresh view wrappers for this
 * instance.
 */
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Looks up initializeProcessGlobals on the package's main class by reflection; any failure is
 * rethrown unchecked and aborts activity creation.
 */
public static void initializeProcessGlobals() {
    try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Builds the whole list. The same sub also serves as the rebuild path after a download finishes or
 * a clip is deleted, with firsttime always true in those calls.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
try {
// Keeps the link jahan holds on entry, so Back can write it back even if no new download is
// started here.
_link1 = jahan._lnk;
mostCurrent._activity.LoadLayout("ser",mostCurrent.activityBA);
mostCurrent._pp.Initialize(mostCurrent.activityBA,"pp");
mostCurrent._ltop.Initialize();
final TypefaceWrapper _tf = new TypefaceWrapper();
_tf.setObject(TypefaceWrapper.LoadFromAssets("f.ttf"));
// When jahan._ks is the string "2", the title uses r.ttf and right alignment; any other value
// keeps the default face and left alignment.
if (jahan._ks.equals(BA.NumberToString(2))) { 
mostCurrent._lblti.setTypeface(TypefaceWrapper.LoadFromAssets("r.ttf"));
mostCurrent._lblti.setGravity(Gravity.RIGHT);
mostCurrent._lblti.setText(jahan._ser);
 }else {
mostCurrent._lblti.setGravity(Gravity.LEFT);
mostCurrent._lblti.setText(jahan._ser);
 };
// A rebuild closes the cursor and database of the previous build before the copy replaces the file.
if (_sq.IsInitialized()) { 
_cu.Close();
_sq.Close();
 };
// The asset database is copied over data.inf on every build, so the file always matches the
// bundled copy.
File.Copy(File.getDirAssets(),"data.db",File.getDirDefaultExternal(),"data.inf");
_sq.Initialize(File.getDirDefaultExternal(),"data.inf",Common.False);
// The series key is bound as a parameter rather than concatenated into the query.
_cu.setObject(_sq.ExecQuery2("SELECT * FROM inf WHERE SN = ? ORDER BY ID",new String[]{String.valueOf(jahan._zip)}));
// Unpack the series' bundled thumbnails next to the database.
File.Copy(File.getDirAssets(),jahan._zip+".zip",File.getDirDefaultExternal(),"temp.dl");
mostCurrent._zp.ABUnzip(File.getDirDefaultExternal()+"/temp.dl",File.getDirDefaultExternal());
File.Delete(File.getDirDefaultExternal(),"temp.dl");
// An empty cursor gives a limit of -1, so no rows are added and only the overlay panel goes into
// the scroll panel.
final int limit = _cu.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
_cu.setPosition(_i);
mostCurrent._ps.Initialize(mostCurrent.activityBA,"ps");
// The panel is added at 96.5% by 18% and then resized to 100% by 15%, so the 15% step below is the
// real row pitch.
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._ps.getObject()),Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA),_hs,Common.PerXToCurrent((float) (96.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (18),mostCurrent.activityBA));
// Loading the sp layout into the new panel makes the fields from here to the end of the loop refer
// to that row's views.
mostCurrent._ps.LoadLayout("sp",mostCurrent.activityBA);
mostCurrent._ps.setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._ps.setHeight(Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
// Worked example on a 1000 px tall screen: rows start at 0, 150 and 300, and after three rows the
// scroll panel is 450 px tall; on a rebuild the start is 0.5%, that is 5 px.
_hs = (int) (_hs+Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._sv.getPanel().setHeight(_hs);
// The row panel's top is read after AddView placed it at _hs, so for row index 2 on that screen
// the map holds 300.
mostCurrent._ltop.Put((Object)(_i),(Object)(mostCurrent._ps.getTop()));
mostCurrent._image1.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirDefaultExternal(),_cu.GetString("ID")+".jpg").getObject()));
mostCurrent._lblns.setTypeface(_tf.getObject());
mostCurrent._lblt.setTypeface(_tf.getObject());
// Directory of the downloaded clip
String _ser = _cu.GetString("SER");
mostCurrent._lblns.setText(_cu.GetString("T"));
mostCurrent._lblt.setText(_cu.GetString("M"));
mostCurrent._lblt.BringToFront();
// Every action view carries the row index, which the click handlers use to move _cu back to this
// row.
mostCurrent._img.setTag((Object)(_i));
mostCurrent._imgshare.setTag((Object)(_i));
mostCurrent._imgdown.setTag((Object)(_i));
mostCurrent._imgdel.setTag((Object)(_i));
mostCurrent._imgfav.setTag((Object)(_i));
// No local mp4 in the SER folder means only the download image shows; a local file shows delete
// and share, unless it is the clip jahan reports as downloading.
if ((File.Exists(File.getDirDefaultExternal()+"/"+_ser,mostCurrent._lblns.getText()+".mp4")==Common.False)) { 
mostCurrent._imgdown.setVisible(Common.True);
mostCurrent._imgshare.setVisible(Common.False);
mostCurrent._imgdel.setVisible(Common.False);
 }else {
// A file that is still being written still shows the download image, so a partial download is not
// offered for sharing.
if (jahan._isdownloading==Common.True && (jahan._fn).equals(mostCurrent._lblns.getText())) { 
mostCurrent._imgdown.setVisible(Common.True);
 }else {
mostCurrent._imgdown.setVisible(Common.False);
mostCurrent._imgdel.setVisible(Common.True);
mostCurrent._imgshare.setVisible(Common.True);
 };
 };
 }
// The overlay is added once, after all rows, so it draws on top; it starts hidden at jahan._tpp,
// the top remembered from an earlier visit.
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._pp.getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (94.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (14.5),mostCurrent.activityBA));
mostCurrent._pp.setVisible(Common.False);
mostCurrent._pp.setTop(jahan._tpp);
mostCurrent._pp.setColor(Colors.Black);
mostCurrent._pp.BringToFront();
mostCurrent._pp.RemoveAllViews();
mostCurrent._pp.LoadLayout("pro",mostCurrent.activityBA);
mostCurrent._lblns.setTypeface(TypefaceWrapper.LoadFromAssets("f.ttf"));
mostCurrent._lbl.setTypeface(TypefaceWrapper.LoadFromAssets("f.ttf"));
mostCurrent._imgp.setWidth(Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._imgp.setHeight(Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
// Centred by halving the leftover width: a 945 px overlay and a 150 px image give a left of 397.
mostCurrent._imgp.setLeft((int) ((mostCurrent._pp.getWidth()-mostCurrent._imgp.getWidth())/(double)2));
mostCurrent._imgp.setTop((int) ((mostCurrent._pp.getHeight()-mostCurrent._imgp.getHeight())/(double)2));
mostCurrent._imgp.setVisible(Common.False);
mostCurrent._lblp.setTypeface(TypefaceWrapper.LoadFromAssets("f.ttf"));
mostCurrent._lblens.setTypeface(TypefaceWrapper.LoadFromAssets("f.ttf"));
mostCurrent._lblp.setLeft((int) ((mostCurrent._pp.getWidth()-mostCurrent._lblp.getWidth())/(double)2));
mostCurrent._lblp.setTop((int) ((mostCurrent._pp.getHeight()-mostCurrent._lblp.getHeight())/(double)2));
// Enabled only when jahan reports a running download, so the overlay is restored by _tp_tick when
// the screen is reopened mid-download.
mostCurrent._tp.Initialize(processBA,"tp",(long) (250));
mostCurrent._tp.setEnabled(jahan._isdownloading);
mostCurrent._lblns.setTypeface(TypefaceWrapper.LoadFromAssets("f.ttf"));
mostCurrent._lbl.setTypeface(TypefaceWrapper.LoadFromAssets("f.ttf"));
// With a connection, the list loses 7% of the screen height and a plugin view is created by
// reflection at bottom center.
if (jahan._net(mostCurrent.activityBA)) { 
mostCurrent._sv.setHeight((int) (mostCurrent._sv.getHeight()-Common.PerYToCurrent((float) (7),mostCurrent.activityBA)));
final Reflection _r = new Reflection();
_r.RunStaticMethod("ir.adad.AdadB4APlugin","createAdView",new Object[]{(Object)(_r.GetActivity(processBA)),(Object)("bottom"),(Object)("center")},new String[]{"android.app.Activity","java.lang.String","java.lang.String"});
 };
return "";
}
catch (Exception e) {
			// Any failure while building the list records the exception and ends the application.
			processBA.setLastException(e);
Common.ExitApplication();}
return "";
}
/**
 * Back always returns to the serial activity with the file2/file1 transition. During a download it
 * saves the overlay top, restores jahan._lnk, stops the timer and returns True; otherwise it
 * resets jahan._tpp to 0 and returns False.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (jahan._isdownloading) { 
jahan._tpp = mostCurrent._pp.getTop();
jahan._sm = (int) (0);
jahan._lnk = _link1;
mostCurrent._tp.setEnabled(Common.False);
Common.StartActivity(mostCurrent.activityBA,(Object)(serial.getObject()));
_setanimation("file2","file1");
mostCurrent._activity.Finish();
return Common.True;
 }else {
jahan._tpp = (int) (0);
Common.StartActivity(mostCurrent.activityBA,(Object)(serial.getObject()));
_setanimation("file2","file1");
mostCurrent._activity.Finish();
 };
 };
return Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Nothing is done on completion; the list is rebuilt when _dd_progress reaches exactly 100.
 */
public static String  _dd_complete(httpjob _job) throws Exception{
return "";
}
/**
 * The percentage is truncated: 512000 of 2048000 gives 25 and the label reads "25 %", while 99.9%
 * still shows 99.
 */
public static String  _dd_progress(long _currentprogress,long _total) throws Exception{
_pr = (long) ((_currentprogress/(double)_total)*100);
if (_pr==100) { 
_pr = (long) (0);
// Download finished: rebuild the list
mostCurrent._sv.getPanel().setHeight((int) (0));
_hs = Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA);
// Removing every view before calling _activity_create lets the ser layout load again into an empty
// activity, with _hs reset so rows start at 0.5%.
mostCurrent._sv.RemoveView();
mostCurrent._activity.RemoveAllViews();
mostCurrent._tp.setEnabled(Common.False);
_activity_create(Common.True);
mostCurrent._pp.setVisible(Common.False);
 }else {
mostCurrent._lblp.setText(BA.NumberToString(_pr)+" %");
 };
return "";
}
/**
 * Creates fresh wrappers for this instance; _activity_create initializes them or has them bound by
 * its layouts.
 */
public static String  _globals() throws Exception{
mostCurrent._dd = new downloadservice._downloaddata();
mostCurrent._w = new WebViewWrapper();
mostCurrent._mx = new studentapp();
mostCurrent._pm = new PackageManagerWrapper();
mostCurrent._zp = new ABZipUnzip();
_link1 = "";
mostCurrent._ani = new pgWheel();
_hs = Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA);
mostCurrent._sv = new ScrollViewWrapper();
mostCurrent._img = new ImageViewWrapper();
mostCurrent._lblns = new LabelWrapper();
mostCurrent._lblt = new LabelWrapper();
mostCurrent._panel1 = new PanelWrapper();
_hs = (int) (0);
mostCurrent._ps = new PanelWrapper();
mostCurrent._pp = new PanelWrapper();
mostCurrent._ltop = new Map();
mostCurrent._image1 = new ImageViewWrapper();
mostCurrent._imgdown = new ImageViewWrapper();
mostCurrent._imgshare = new ImageViewWrapper();
mostCurrent._imgfav = new ImageViewWrapper();
mostCurrent._pclick = new PanelWrapper();
mostCurrent._lblani = new LabelWrapper();
mostCurrent._lblti = new LabelWrapper();
mostCurrent._imgdel = new ImageViewWrapper();
_ind = (int) (0);
mostCurrent._tp = new Timer();
mostCurrent._lblp = new LabelWrapper();
mostCurrent._imgp = new ImageViewWrapper();
mostCurrent._lblens = new LabelWrapper();
mostCurrent._sp = new SpinnerWrapper();
mostCurrent._lbl = new LabelWrapper();
return "";
}
public static String  _img_click() throws Exception{
ImageViewWrapper _img = null;
int _response = 0;
// If the player package is missing, the user is asked to install it through the store app, and
// the click ends there, as it does when the store is missing.
if (mostCurrent._pm.GetApplicationIntent("com.mxtech.videoplayer.ad").IsInitialized()==Common.False) { 
_response = 0;
_response = Common.Msgbox2("\u0628\u0631\u0646\u0627\u0645\u0647 MX Player \u0628\u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a !\n\n\n\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u0646\u0635\u0628 \u0622\u0646 \u0647\u0633\u062a\u06cc\u062f \u061f","\u062e\u0637\u0640\u0640\u0640\u0640\u0640\u0640\u0627","\u0628\u0644\u0647","","\u062e\u06cc\u0631",(Bitmap)(Common.Null),mostCurrent.activityBA);
// Any answer other than the positive button ends the click without opening the store.
if (_response!=DialogResponse.POSITIVE) { 
return "";
 };
if (mostCurrent._pm.GetApplicationIntent("com.farsitel.bazaar").IsInitialized()==Common.False) { 
Common.Msgbox("\u0628\u0627\u0632\u0627\u0631 \u0628\u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a","\u062e\u0637\u0640\u0640\u0640\u0640\u0640\u0622",mostCurrent.activityBA);
return "";
 };
IntentWrapper _intent1 = new IntentWrapper();
// Opens the store's details page for the player package.
_intent1.Initialize("android.intent.action.VIEW","bazaar://details?id=com.mxtech.videoplayer.ad");
Common.StartActivity(mostCurrent.activityBA,(Object)(_intent1.getObject()));
_setanimation("file3","file4");
return "";
 };
// The clicked image's tag selects the row. A local SER/T.mp4 is played from disk; otherwise the
// LINK column is streamed when there is a connection, and with no connection only a toast is
// shown.
_img = new ImageViewWrapper();
_img.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
_cu.setPosition((int) (BA.ObjectToNumber(_img.getTag())));
if (File.Exists(File.getDirDefaultExternal()+"/"+_cu.GetString("SER"),_cu.GetString("T")+".mp4")==Common.True) { 
mostCurrent._mx._initialize(processBA);
String _path = File.getDirDefaultExternal()+"/"+_cu.GetString("SER")+"/"+_cu.GetString("T")+".mp4";
mostCurrent._mx._mxplayer(_path);
 }else {
if (jahan._net(mostCurrent.activityBA)) { 
mostCurrent._mx._initialize(processBA);
mostCurrent._mx._mxplayer(_cu.GetString("LINK"));
 }else {
Common.ToastMessageShow("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f",Common.False);
 };
 };
return "";
}
/**
 * Deletes the local mp4 of the clicked row after a confirmation dialog and rebuilds the list so
 * the row shows its download image again.
 */
public static String  _imgdel_click() throws Exception{
ImageViewWrapper _img = null;
int _response = 0;
_img = new ImageViewWrapper();
_img.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
_cu.setPosition((int) (BA.ObjectToNumber(_img.getTag())));
String _d = _cu.GetString("SER");
String _fn = _cu.GetString("T");
_response = 0;
_response = Common.Msgbox2("\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u062d\u0630\u0641 \u06a9\u0644\u06cc\u067e \u0647\u0633\u062a\u06cc\u062f \u061f","\u0647\u0634\u062f\u0627\u0631 !","\u0628\u0644\u0647","","\u062e\u06cc\u0631",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_response==DialogResponse.POSITIVE) { 
// If the delete reports failure, the list is left untouched.
if (File.Delete(File.getDirDefaultExternal()+"/"+_d+"/",_fn+".mp4")==Common.True) { 
mostCurrent._sv.getPanel().setHeight((int) (0));
_hs = Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA);
mostCurrent._sv.RemoveView();
mostCurrent._activity.RemoveAllViews();
_activity_create(Common.True);
 };
 };
return "";
}
/**
 * Starts one download at a time: while jahan reports a running download, only a toast is shown;
 * without a connection, a different toast is shown.
 */
public static String  _imgdown_click() throws Exception{
ImageViewWrapper _img = null;
if (jahan._net(mostCurrent.activityBA)) { 
if (jahan._isdownloading) { 
Common.ToastMessageShow("\u0628\u0647 \u0645\u0646\u0638\u0648\u0631 \u0628\u0647\u0628\u0648\u062f \u0633\u0631\u0639\u062a \u0627\u0645\u06a9\u0627\u0646 \u062f\u0627\u0646\u0644\u0648\u062f \u0647\u0645 \u0632\u0645\u0627\u0646 \u06a9\u0644\u06cc\u067e\u0647\u0627 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",Common.False);
 }else {
_img = new ImageViewWrapper();
_img.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
// jahan._tpp briefly holds the row index and is overwritten below with the overlay's pixel top.
jahan._tpp = (int) (BA.ObjectToNumber(_img.getTag()));
_cu.setPosition((int) (BA.ObjectToNumber(_img.getTag())));
_link1 = _cu.GetString("LINK");
if (Common.Not(jahan._isdownloading)) { 
jahan._fn = _cu.GetString("T");
jahan._d = _cu.GetString("SER");
jahan._sd = jahan._d;
 };
// EventName dd makes downloadservice report back through _dd_progress and _dd_complete of the
// class given as Target.
mostCurrent._dd.url = _link1;
mostCurrent._dd.EventName = "dd";
mostCurrent._dd.Target = getObject();
jahan._lnk = _link1;
// CallSubDelayed2 starts downloadservice if needed and delivers StartDownload once it is running.
Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(downloadservice.getObject()),"StartDownload",(Object)(mostCurrent._dd));
int _i = (int) (BA.ObjectToNumber(_img.getTag()));
// The overlay is moved to the top recorded for this row in _ltop, then refilled with the pro
// layout and centred like in _activity_create.
mostCurrent._pp.setTop((int) (BA.ObjectToNumber(mostCurrent._ltop.Get((Object)(_i)))));
mostCurrent._pp.setVisible(Common.True);
mostCurrent._pp.BringToFront();
mostCurrent._pp.RemoveAllViews();
mostCurrent._pp.LoadLayout("pro",mostCurrent.activityBA);
mostCurrent._lblp.setTypeface(TypefaceWrapper.LoadFromAssets("f.ttf"));
mostCurrent._imgp.setWidth(Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._imgp.setHeight(Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._imgp.setLeft((int) ((mostCurrent._pp.getWidth()-mostCurrent._imgp.getWidth())/(double)2));
mostCurrent._imgp.setTop((int) ((mostCurrent._pp.getHeight()-mostCurrent._imgp.getHeight())/(double)2));
mostCurrent._lblp.setLeft((int) ((mostCurrent._pp.getWidth()-mostCurrent._lblp.getWidth())/(double)2));
mostCurrent._lblp.setTop((int) ((mostCurrent._pp.getHeight()-mostCurrent._lblp.getHeight())/(double)2));
// This pixel top is what _tp_tick and _activity_create use to put the overlay back after the
// screen is rebuilt.
jahan._tpp = mostCurrent._pp.getTop();
mostCurrent._lblns.setTypeface(TypefaceWrapper.LoadFromAssets("f.ttf"));
mostCurrent._lbl.setTypeface(TypefaceWrapper.LoadFromAssets("f.ttf"));
mostCurrent._ani.Initialize(processBA,"pgw");
// The wheel is placed 2% of the width left of _imgp and made 4% wider and 2% taller than it, so it
// rings the centred image.
mostCurrent._ani.AddToParent((android.view.ViewGroup)(mostCurrent._pp.getObject()),(int) (mostCurrent._imgp.getLeft()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._img.getTop()-Common.PerYToCurrent((float) (2.5),mostCurrent.activityBA)),(int) (mostCurrent._imgp.getWidth()+Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._imgp.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._ani.setRimColor(Colors.RGB((int) (116),(int) (207),(int) (230)));
mostCurrent._ani.setCircleRadius((int) (100));
mostCurrent._ani.setRimWidth((int) (3));
mostCurrent._ani.setSpinSpeed((int) (7));
mostCurrent._ani.spin();
mostCurrent._tp.setEnabled(Common.True);
 };
 }else {
Common.ToastMessageShow("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u0645\u06a9\u0646 \u0646\u06cc\u0633\u062a",Common.False);
 };
return "";
}
/**
 * Only records the clicked row's SER, its T and the overlay's top in jahan.
 */
public static String  _imgfav_click() throws Exception{
ImageViewWrapper _img = null;
_img = new ImageViewWrapper();
_img.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
_cu.setPosition((int) (BA.ObjectToNumber(_img.getTag())));
jahan._d = _cu.GetString("SER");
jahan._fn = _cu.GetString("T");
jahan._tpp = mostCurrent._pp.getTop();
return "";
}
/**
 * Shares the row's local mp4 through a video/mp4 chooser; the share image is visible only when
 * that file exists.
 */
public static String  _imgshare_click() throws Exception{
ImageViewWrapper _img = null;
ARIAlib _ar = null;
_img = new ImageViewWrapper();
_ar = new ARIAlib();
_img.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
_cu.setPosition((int) (BA.ObjectToNumber(_img.getTag())));
// File.Combine joins the SER folder and the T.mp4 name under the external directory.
String _sharefile = File.Combine(File.getDirDefaultExternal()+"/"+_cu.GetString("SER")+"/",_cu.GetString("T")+".mp4");
Common.StartActivity(mostCurrent.activityBA,(Object)(_ar.ShareFile(_sharefile,"video/mp4","Share Video With : ")));
return "";
}
/**
 * Cancels the running download: it clears jahan's download state, sets jahan._cans, stops the
 * timer, sends CancelDownload with _link1, and hides the overlay if it was ever initialized.
 */
public static String  _lblens_click() throws Exception{
jahan._tpp = (int) (0);
mostCurrent._tp.setEnabled(Common.False);
jahan._isdownloading = Common.False;
jahan._cans = Common.True;
Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(downloadservice.getObject()),"CancelDownload",(Object)(_link1));
if (mostCurrent._pp.IsInitialized()) { 
mostCurrent._pp.setVisible(Common.False);};
return "";
}
/**
 * _sq is not opened here, so the first _activity_create finds it uninitialized and skips closing.
 */
public static String  _process_globals() throws Exception{
_sq = new SQL();
_pr = (long) (0);
_cu = new SQL.CursorWrapper();
return "";
}
/**
 * Resolves the two animation names to resource ids through the R$anim class of the package, then
 * calls overridePendingTransition on the current activity; callers run it right after starting or
 * finishing an activity.
 */
public static String  _setanimation(String _anim1,String _anim2) throws Exception{
Reflection _ref = null;
int _i1 = 0;
int _i2 = 0;
_ref = new Reflection();
_i1 = 0;
_i2 = 0;
// BA.packageName is read by reflection so that the package's own R class is found at run time.
String _packagename = BA.ObjectToString(_ref.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_i1 = (int)(BA.ObjectToNumber(_ref.GetStaticField(_packagename+".R$anim",_anim1)));
_i2 = (int)(BA.ObjectToNumber(_ref.GetStaticField(_packagename+".R$anim",_anim2)));
_ref.Target = (Object)(_ref.GetActivity(processBA));
_ref.RunMethod4("overridePendingTransition",new Object[]{(Object)(_i1),(Object)(_i2)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
/**
 * Keeps the overlay in step with jahan's download state every 250 ms; the percentage text itself
 * is set by _dd_progress.
 */
public static String  _tp_tick() throws Exception{
// A download for another series (jahan._sd differs from the title) hides the overlay and stops the
// timer.
if (Common.Not((mostCurrent._lblti.getText()).equals(jahan._sd))) { 
mostCurrent._tp.setEnabled(Common.False);
mostCurrent._pp.setVisible(Common.False);
 }else {
// Once the download is no longer running, the overlay is hidden and the timer stops, so later
// ticks do nothing.
if (jahan._isdownloading==Common.False) { 
mostCurrent._pp.setVisible(Common.False);
mostCurrent._tp.setEnabled(Common.False);
 }else {
// The overlay is rebuilt only when it is hidden, so once shown it stays as it is until the
// download ends or is cancelled.
if (Common.Not(mostCurrent._pp.getVisible()) && jahan._isdownloading) { 
mostCurrent._pp.setVisible(Common.True);
mostCurrent._pp.setTop(jahan._tpp);
mostCurrent._pp.setColor(Colors.Black);
mostCurrent._pp.BringToFront();
mostCurrent._pp.RemoveAllViews();
mostCurrent._pp.LoadLayout("pro",mostCurrent.activityBA);
mostCurrent._pp.BringToFront();
mostCurrent._imgp.setWidth(Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._imgp.setHeight(Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._imgp.setLeft((int) ((mostCurrent._pp.getWidth()-mostCurrent._imgp.getWidth())/(double)2));
mostCurrent._imgp.setTop((int) ((mostCurrent._pp.getHeight()-mostCurrent._imgp.getHeight())/(double)2));
mostCurrent._lblp.setTypeface(TypefaceWrapper.LoadFromAssets("f.ttf"));
mostCurrent._lblens.setTypeface(TypefaceWrapper.LoadFromAssets("f.ttf"));
mostCurrent._lblp.setLeft((int) ((mostCurrent._pp.getWidth()-mostCurrent._lblp.getWidth())/(double)2));
mostCurrent._lblp.setTop((int) ((mostCurrent._pp.getHeight()-mostCurrent._lblp.getHeight())/(double)2));
mostCurrent._lbl.BringToFront();
mostCurrent._ani.Initialize(processBA,"pgw");
mostCurrent._ani.AddToParent((android.view.ViewGroup)(mostCurrent._pp.getObject()),(int) (mostCurrent._imgp.getLeft()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._img.getTop()-Common.PerYToCurrent((float) (2.5),mostCurrent.activityBA)),(int) (mostCurrent._imgp.getWidth()+Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._imgp.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._ani.setRimColor(Colors.RGB((int) (116),(int) (207),(int) (230)));
mostCurrent._ani.setCircleRadius((int) (100));
mostCurrent._ani.setRimWidth((int) (3));
mostCurrent._ani.setSpinSpeed((int) (7));
mostCurrent._ani.spin();
 };
 };
 };
return "";
}
}
