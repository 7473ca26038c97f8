/*
 * Keeps the running downloads in the static _jobs map, keyed by url, and reports their progress
 * while any are running. _startdownload wraps the caller's _downloaddata in a _jobtag, stores it
 * as the httpjob's tag and hands the job off. Every 500 ms timer1 calls <EventName>_progress on
 * each job's Target with the counted bytes and Total. JobDone removes the job, stops the timer
 * once the map is empty and calls <EventName>_complete. _process_globals must run before
 * _service_create, which initializes the map and the timer that it created.
 */
package com.calralix.scene;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.CountingStreams;

/**
 * Runs the downloads: each is an httpjob kept by its url, whose progress a timer reports to
 * <EventName>_progress of the data's Target until the job is done.
 */
public class downloadservice extends Service{

	static downloadservice mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;

	@Override
	public void onCreate() {
		mostCurrent = this;
		// processBA is static and survives onDestroy, so a service recreated in the same process
		// skips this block and keeps the loaded subs and process globals.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.calralix.scene", "com.calralix.scene.downloadservice");
			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
		processBA.service = this;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Service (downloadservice) Create **");
		processBA.raiseEvent(null, "service_create");
	}

	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
		BA.LogInfo("** Service (downloadservice) Start **");
		processBA.raiseEvent(null, "service_start");
		// START_NOT_STICKY: Android does not restart the service on its own after killing it.
		return Service.START_NOT_STICKY;
	}

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		BA.LogInfo("** Service (downloadservice) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}

public static class _downloaddata{
public boolean IsInitialized;
public String url;
public String EventName;
public Object Target;
public void Initialize() {
IsInitialized = true;
url = "";
EventName = "";
Target = new Object();
}
}
public static class _jobtag{
public boolean IsInitialized;
public _downloaddata Data;
public CountingStreams.CountingOutput CountingStream;
public long Total;
public void Initialize() {
IsInitialized = true;
Data = new _downloaddata();
CountingStream = new CountingStreams.CountingOutput();
Total = 0L;
}
}
public Common __c = null;
public static Map _jobs = null;
public static Timer _timer1 = null;
public main _main = null;
public gh _gh = null;
public httputils2service _httputils2service = null;
public jahan _jahan = null;
public serial _serial = null;
public abt _abt = null;
public notification _notification = null;

/** The transfer ends as failed: httputils2service reports the cancel and deletes the part file. */
public static String  _canceldownload(String _url) throws Exception{
httpjob _job = null;
_jobtag _jt = null;
_job = (httpjob)(_jobs.Get((Object)(_url)));
// An unknown url, or one whose job has already finished and been removed, is ignored.
if (_job== null) {
return "";
}
_jt = (_jobtag)(_job._tag);
// The url is blanked on the _downloaddata shared with the caller, and the counting stream is
// closed only if it was ever initialized.
_jt.Data.url = "";
if (_jt.CountingStream.IsInitialized()) {
_jt.CountingStream.Close();
}
return "";
}
/** A successful job reports its last count before it completes, so the target sees the end. */
public static String  _jobdone(httpjob _job) throws Exception{
_jobtag _jt = null;
// The key is _jobname, which _startdownload set to the url through _initialize, so this removes
// exactly the entry that Put stored. For example, a job for "a.zip" is both stored and removed
// under "a.zip".
_jobs.Remove((Object)(_job._jobname));
// With no jobs left the timer stops; the next _startdownload enables it again.
if (_jobs.getSize()==0) {
_timer1.setEnabled(Common.False);
}
_jt = (_jobtag)(_job._tag);
if (_job._success) {
Common.CallSubNew3(processBA,_jt.Data.Target,_jt.Data.EventName+"_progress",(Object)(_jt.CountingStream.getCount()),(Object)(_jt.Total));
}
Common.CallSubNew2(processBA,_jt.Data.Target,_jt.Data.EventName+"_complete",(Object)(_job));
return "";
}
public static String  _process_globals() throws Exception{
_jobs = new Map();
_timer1 = new Timer();
return "";
}
public static String  _service_create() throws Exception{
_jobs.Initialize();
_timer1.Initialize(processBA,"timer1",(long) (500));
return "";
}
public static String  _startdownload(_downloaddata _data) throws Exception{
httpjob _j = null;
_jobtag _jt = null;
jahan._isdownloading = Common.True;
_j = new httpjob();
_j._initialize(processBA,_data.url,downloadservice.getObject());
_jt = new _jobtag();
_jt.Initialize();
_jt.Data = _data;
_j._tag = (Object)(_jt);
// A second download of the same url replaces the earlier job in the map, so from then on the timer
// reports only the newer one.
_jobs.Put((Object)(_data.url),(Object)(_j));
// _download only posts the job to httputils2service, so the entry is already in the map before the
// request runs.
_j._download(_data.url);
_timer1.setEnabled(Common.True);
return "";
}
public static String  _timer1_tick() throws Exception{
httpjob _j = null;
_jobtag _jt = null;
// limit is size minus 1, so an empty map runs the loop zero times.
final int limit = _jobs.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
_j = (httpjob)(_jobs.Get(_jobs.GetKeyAt(_i)));
_jt = (_jobtag)(_j._tag);
// A job whose counting stream is not yet initialized is skipped instead of reporting a count.
if (_jt.CountingStream.IsInitialized()) {
Common.CallSubNew3(processBA,_jt.Data.Target,_jt.Data.EventName+"_progress",(Object)(_jt.CountingStream.getCount()),(Object)(_jt.Total));
}
}
return "";
}
public static Class<?> getObject() {
	return downloadservice.class;
}
}
