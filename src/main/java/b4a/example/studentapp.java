/*
 * Wraps a set of Android helpers behind one B4A class object. Most public underscore-prefixed
 * methods either build an Intent and hand it to StartActivity on the owning activity, or walk
 * platform objects through the Reflection or JavaObject wrappers to read or write a value.
 * initialize must be called first: it creates the ba context that the reflective lookups and
 * getActivityBA calls depend on. It also raises class_globals, which creates the notification and
 * media player fields that notifyicon and playringer reuse. The sub table htSubs is static, so it
 * is loaded once and then shared by all instances.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class studentapp extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Null only until the first instance loads it; every later BA object is built with this cached
     * table.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only once per instance; a repeated call skips creation and only
     * re-raises class_globals, which replaces _not1 and _mp with fresh objects.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.studentapp");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
            // In shell mode the CREATE event is raised and the method returns early, so
            // class_globals is not raised on this path.
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "b4a.example.studentapp", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.NotificationWrapper _not1 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
/**
 * Starts the calculator activity by explicit component. If StartActivity throws, the exception is
 * stored on ba and a long toast is shown instead of a crash; the method returns an empty string
 * either way.
 */
public String  _calculator() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _e = null;
_e = new anywheresoftware.b4a.objects.IntentWrapper();
_e.Initialize("","");
_e.SetComponent("com.android.calculator2/.Calculator");
try {
anywheresoftware.b4a.keywords.Common.StartActivity(getActivityBA(),(Object)(_e.getObject()));
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Calculator app not found.",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public String  _class_globals() throws Exception{
// Created here rather than at declaration, so both fields stay null until class_globals has run
// through initialize.
_not1 = new anywheresoftware.b4a.objects.NotificationWrapper();
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
/**
 * Answers a shortcut-creation request. The inner intent targets the main activity of the given
 * package and carries from_shortcut=true. The outer intent packs that intent together with the
 * name and icon bitmap under the platform shortcut extras, and is returned to the given activity
 * as RESULT_OK. For packagename "b4a.example" the inner component is "b4a.example/.main".
 */
public String  _createshortcut(anywheresoftware.b4a.objects.ActivityWrapper _act,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,String _name,String _packagename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _anintent1 = null;
anywheresoftware.b4a.objects.IntentWrapper _anintent = null;
_anintent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_anintent1.Initialize("","");
_anintent1.SetComponent(_packagename+"/.main");
_anintent = new anywheresoftware.b4a.objects.IntentWrapper();
_anintent1.PutExtra("from_shortcut",(Object)(anywheresoftware.b4a.keywords.Common.True));
_anintent.Initialize("","");
_anintent.PutExtra("android.intent.extra.shortcut.INTENT",(Object)(_anintent1.getObject()));
_anintent.PutExtra("android.intent.extra.shortcut.NAME",(Object)(_name));
_anintent.PutExtra("android.intent.extra.shortcut.ICON",(Object)(_bmp.getObject()));
_act.SetActivityResult(android.app.Activity.RESULT_OK,_anintent);
return "";
}
/**
 * Asks the PackageManager which activity would handle the intent (flags 0) and follows the
 * ResolveInfo down to its package name. When nothing resolves, the result is an empty string, so
 * callers test for "" rather than null.
 */
public String  _finddefaultapp(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r2 = null;
Object _p = null;
Object _oinfo = null;
String _defaulthandlerpackagename = "";
_r2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r2.Target = _r2.GetContext(ba);
_r2.Target = _r2.RunMethod("getPackageManager");
_p = (Object)(_intent.getObject());
_oinfo = _r2.RunMethod4("resolveActivity",new Object[]{_p,(Object)(0)},new String[]{"android.content.Intent","java.lang.int"});
_defaulthandlerpackagename = "";
if (_oinfo== null) {
_defaulthandlerpackagename = "";
 }else {
// ResolveInfo -> ActivityInfo -> ApplicationInfo -> packageName
_r2.Target = _oinfo;
_r2.Target = _r2.GetField("activityInfo");
_r2.Target = _r2.GetField("applicationInfo");
_defaulthandlerpackagename = BA.ObjectToString(_r2.GetField("packageName"));
 };
if (true) return _defaulthandlerpackagename;
return "";
}
/**
 * Reads the current cell location from the telephony service and returns {cid, lac} as decimal
 * strings. getCid and getLac are called reflectively on whatever getCellLocation returns, so the
 * method depends on that object exposing both methods. The empty-string prefill is replaced by a
 * new array when the reads succeed.
 */
public String[]  _getcellid() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String[] _ret = null;
int _cid = 0;
int _lac = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ret = new String[(int) (2)];
java.util.Arrays.fill(_ret,"");
_r.Target = _r.GetContext(ba);
_r.Target = _r.RunMethod2("getSystemService","phone","java.lang.String");
_r.Target = _r.RunMethod("getCellLocation");
_cid = 0;
_cid = (int)(BA.ObjectToNumber(_r.RunMethod("getCid")));
_lac = 0;
_lac = (int)(BA.ObjectToNumber(_r.RunMethod("getLac")));
_ret = new String[]{BA.NumberToString(_cid),BA.NumberToString(_lac)};
if (true) return _ret;
return null;
}
/**
 * Returns the display name of the default Locale, for example "English (United States)" when the
 * default is en_US.
 */
public String  _getdefaultlanguage() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r2 = null;
_r2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r2.Target = _r2.RunStaticMethod("java.util.Locale","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
if (true) return BA.ObjectToString(_r2.RunMethod("getDisplayName"));
return "";
}
/**
 * Returns Runtime.freeMemory() in bytes. This is only the unused part of the heap currently
 * allocated to this process, not free device RAM.
 */
public long  _getfreememory() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _ran = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("java.lang.Runtime");
_ran = new anywheresoftware.b4j.object.JavaObject();
_ran = _jo.RunMethodJO("getRuntime",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
if (true) return BA.ObjectToLongNumber(_ran.RunMethod("freeMemory",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
return 0L;
}
/**
 * Reads the static packageName field that the B4A runtime keeps on the BA class.
 */
public String  _getpackagename() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
if (true) return BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _installapp(String _folder,String _filename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _install = null;
_install = new anywheresoftware.b4a.objects.IntentWrapper();
_install.Initialize(_install.ACTION_VIEW,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_folder,_filename));
_install.SetType("application/vnd.android.package-archive");
anywheresoftware.b4a.keywords.Common.StartActivity(getActivityBA(),(Object)(_install.getObject()));
return "";
}
/**
 * Scans the installed packages (flags 0) for a case-insensitive name match and returns true when
 * that package's ApplicationInfo flags include FLAG_SYSTEM. An unknown package yields false. The
 * loop has no break, so it always walks the whole list.
 */
public boolean  _issystemapp(String _packagename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.agraham.reflection.Reflection _packageinfo = null;
anywheresoftware.b4a.agraham.reflection.Reflection _applicationinfo = null;
int _i = 0;
int _flags = 0;
String _packname = "";
boolean _issystemapp = false;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_packageinfo = new anywheresoftware.b4a.agraham.reflection.Reflection();
_applicationinfo = new anywheresoftware.b4a.agraham.reflection.Reflection();
_i = 0;
_flags = 0;
_packname = "";
_issystemapp = anywheresoftware.b4a.keywords.Common.False;
_r.Target = _r.GetContext(ba);
_r.Target = _r.RunMethod("getPackageManager");
_r.Target = _r.RunMethod2("getInstalledPackages",BA.NumberToString(0),"java.lang.int");
{
final int step15 = 1;
// The loop is inclusive, so the bound is size-1; an empty list gives -1 and the body never runs.
final int limit15 = (int)((double)(BA.ObjectToNumber(_r.RunMethod("size")))-1);
_i = (int) (0) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
_packageinfo.Target = _r.RunMethod2("get",BA.NumberToString(_i),"java.lang.int");
_packname = BA.ObjectToString(_packageinfo.GetField("packageName"));
if (_packagename.toLowerCase().equals(_packname.toLowerCase())) { 
_applicationinfo.Target = _packageinfo.GetField("applicationInfo");
_flags = (int)(BA.ObjectToNumber(_applicationinfo.GetField("flags")));
// Only the FLAG_SYSTEM bit is tested; any other flag bits set in the value are ignored.
if (anywheresoftware.b4a.keywords.Common.Bit.And(_flags,android.content.pm.ApplicationInfo.FLAG_SYSTEM)!=0) { 
_issystemapp = anywheresoftware.b4a.keywords.Common.True;};
 };
 }
};
if (true) return _issystemapp;
return false;
}
/**
 * Views the path with ACTION_VIEW, pinned to one fixed third-party player activity. There is no
 * try block here, so any exception from StartActivity propagates to the caller.
 */
public String  _mxplayer(String _path) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _e = null;
_e = new anywheresoftware.b4a.objects.IntentWrapper();
_e.Initialize(_e.ACTION_VIEW,_path);
_e.SetComponent("com.mxtech.videoplayer.ad/.ActivityScreen");
anywheresoftware.b4a.keywords.Common.StartActivity(getActivityBA(),(Object)(_e.getObject()));
return "";
}
/**
 * Reinitializes the shared _not1 on every call and always posts with id 1, so each call replaces
 * the previous notification instead of adding one. Auto-cancel removes it when tapped, and
 * insistent repeats its alert until it is handled. _not1 must already exist, which class_globals
 * ensures.
 */
public String  _notifyicon(String _title,String _text,boolean _sound,boolean _vibrate) throws Exception{
_not1.Initialize();
_not1.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_not1.setInsistent(anywheresoftware.b4a.keywords.Common.True);
_not1.setIcon("icon");
_not1.setSound(_sound);
_not1.setVibrate(_vibrate);
_not1.SetInfo(ba,_title,_text,(Object)(this));
_not1.Notify((int) (1));
return "";
}
/**
 * Opens a store details URL built from the package name, using the URL scheme hard-coded below.
 * view=false uses ACTION_EDIT and true uses ACTION_VIEW; "b4a.example" gives
 * "…://details?id=b4a.example".
 */
public String  _openbazaarapp(String _packagename,boolean _view) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _url = "";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_url = "bazaar://details?id="+_packagename;
if (_view==anywheresoftware.b4a.keywords.Common.False) { 
_i.Initialize(_i.ACTION_EDIT,_url);
 }else {
_i.Initialize(_i.ACTION_VIEW,_url);
 };
anywheresoftware.b4a.keywords.Common.StartActivity(getActivityBA(),(Object)(_i.getObject()));
return "";
}
/**
 * Builds a geo search URI from the coordinates; lat "35.7" and lon "51.4" give
 * "geo:0,0?q=35.7,51.4". Any launch failure is stored on ba and swallowed without a toast.
 */
public String  _opengooglemap(String _lat,String _lon) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _url = "";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_url = "geo:"+"0,0?q="+_lat+","+_lon+"";
try {
_i.Initialize(_i.ACTION_VIEW,_url);
_i.SetComponent("com.navitel");
anywheresoftware.b4a.keywords.Common.StartActivity(getActivityBA(),(Object)(_i.getObject()));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
 };
return "";
}
public String  _playringer() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// the interned string "ContentDir" is used as the media player's directory name
_r.Target = (Object)("ContentDir");
_r.Target = _r.RunMethod("intern");
// Reinitializes the shared _mp on every call, then loads the system default ringtone URI and plays
// it. _mp must already exist, which class_globals ensures.
_mp.Initialize();
_mp.Load(BA.ObjectToString(_r.Target),"content://settings/system/ringtone");
_mp.Play();
return "";
}
/**
 * Asks the PackageManager for the package's launch intent and starts it only when the returned
 * wrapper is initialized, so a package without one is ignored silently.
 */
public String  _runapp(String _pack) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_i = _pm.GetApplicationIntent(_pack);
if (_i.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.StartActivity(getActivityBA(),(Object)(_i.getObject()));
 };
return "";
}
public String  _showhomescreen() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_MAIN,"");
_i.AddCategory("android.intent.category.HOME");
// setFlags replaces all flags with FLAG_ACTIVITY_NEW_TASK rather than adding it to existing ones.
_i.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
anywheresoftware.b4a.keywords.Common.StartActivity(getActivityBA(),(Object)(_i.getObject()));
return "";
}
/**
 * Passes "package:<name>" to the system DELETE action, which asks the user to confirm the
 * uninstall. The method returns without waiting for the answer.
 */
public String  _uninstallapp(String _packagename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _uninstall = null;
_uninstall = new anywheresoftware.b4a.objects.IntentWrapper();
_uninstall.Initialize("android.intent.action.DELETE","package:"+_packagename);
anywheresoftware.b4a.keywords.Common.StartActivity(getActivityBA(),(Object)(_uninstall.getObject()));
return "";
}
/**
 * Calls Settings.System.putInt reflectively with the context's ContentResolver to store an int
 * under the given key. The result of putInt is not read.
 */
public String  _writephonesetting(String _key,int _val) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r2 = null;
_r2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r2.Target = _r2.GetContext(ba);
_r2.Target = _r2.RunMethod("getContentResolver");
_r2.RunStaticMethod("android.provider.Settings$System","putInt",new Object[]{_r2.Target,(Object)(_key),(Object)(_val)},new String[]{"android.content.ContentResolver","java.lang.String","java.lang.int"});
return "";
}
/**
 * Records the sender and reports every sub name as not found, so no sub is dispatched through this
 * method.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
}
}
