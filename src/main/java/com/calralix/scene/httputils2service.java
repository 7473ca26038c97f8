/*
 * An Android service that runs HTTP download jobs for the app and streams each response into an
 * .mp4 file under the default external directory. _submitjob gives each job a rising task id,
 * stores it in _taskidtojob and runs the request on the shared client. A successful response is
 * written asynchronously through a counting stream, and its finish or any response error ends in
 * _completejob. That method removes the job, records the outcome, shows a toast and resets the
 * download fields kept in jahan. _service_create must run before any job is submitted, because it
 * initializes the client and the job map.
 */
package com.calralix.scene;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;

public class httputils2service extends Service{

    /**
     * Holds the live instance from onCreate until onDestroy clears it.
     */
    static httputils2service mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;

	@Override
	public void onCreate() {
        mostCurrent = this;
        // processBA is static, so this setup runs only when the first instance in the process is
        // created; later instances reuse it, and a failure to call main's initializeProcessGlobals
        // is rethrown unchecked and aborts creation.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.calralix.scene", "com.calralix.scene.httputils2service");
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's methods so that lookups in htSubs, such as "service_start" in
            // handleStart, can find them.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calralix.scene.httputils2service", processBA, _service);
		}
        BA.LogInfo("** Service (httputils2service) Create **");
        // Raised only after processBA points at this instance and is marked not paused, so
        // handlers see a running service.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
	}

	@Override
	public void onStart(android.content.Intent intent, int startId) {
        handleStart(intent);
    }

	@Override
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		handleStart(intent);
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY, Android does not recreate the service after killing it unless a
		// new start request arrives.
		return Service.START_NOT_STICKY;
	}
	/**
	 * Passes an IntentWrapper only when the registered service_start takes parameters; starts from
	 * the receiver below are unwrapped from the "b4a_internal_intent" extra, and a null intent
	 * leaves the wrapper unset.
	 */
	private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (httputils2service) Start **");
        Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
                if (intent != null) {
                    if (intent.hasExtra("b4a_internal_intent"))
                        iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
                    else
                        iw.setObject(intent);
                }
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (httputils2service) Destroy **");
		// The destroy event is raised before service and mostCurrent are cleared, so its handler
		// still sees this instance.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.http.HttpClientWrapper _hc = null;
public static anywheresoftware.b4a.objects.collections.Map _taskidtojob = null;
public static String _tempfolder = "";
/**
 * Incremented before each use, so the first job gets id 1.
 */
public static int _taskcounter = 0;
public main _main = null;
public gh _gh = null;
public downloadservice _downloadservice = null;
public jahan _jahan = null;
public serial _serial = null;
public abt _abt = null;
public notification _notification = null;
/**
 * Removes the job before completing it, so its id no longer maps to it. After a failure, the toast
 * depends on _cans; a cancel clears _cans so a later failure is not shown as a cancel. _sd is
 * cleared only after the delete, which builds its path from it.
 */
public static String  _completejob(int _jobid,boolean _success,String _error) throws Exception{
httpjob _j = null;
_j = new httpjob();
_j = (httpjob) _taskidtojob.Get(_jobid);
_taskidtojob.Remove(_jobid);
_j._success = _success;
_j._errormessage = _error;
_j._complete(_jobid);
if (_success) { 
Common.ToastMessageShow("\u062f\u0627\u0646\u0644\u0648\u062f "+jahan._fn+" \u0627\u0632 \u0633\u0631\u06cc\u0627\u0644"+" "+jahan._sd+" \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0647 \u0627\u062a\u0645\u0627\u0645 \u0631\u0633\u06cc\u062f ",true);
 }else {
if (jahan._cans==false) { 
Common.ToastMessageShow("\u062f\u0627\u0646\u0644\u0648\u062f "+jahan._fn+" \u0627\u0632 \u0633\u0631\u06cc\u0627\u0644 "+jahan._sd+" \u0645\u062a\u0648\u0642\u0641 \u0634\u062f ",true);
 }else {
Common.ToastMessageShow("\u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u0646\u0633\u0644 \u0634\u062f",true);
jahan._cans = false;
 };
// a failed or cancelled download leaves a partial file behind
File.Delete(File.getDirDefaultExternal()+"/"+jahan._sd+"/",jahan._fn+".mp4");
jahan._sd = "";
 };
jahan._isdownloading = false;
return "";
}
/**
 * Logs the response body when there is one, uses a fixed message if it can't be read, releases the
 * response and then fails the job with the given error text.
 */
public static String  _hc_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _error,int _statuscode,int _jobid) throws Exception{
if (_response!= null) { 
try {
Common.Log(_response.GetString("UTF8"));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.Log("Failed to read error message.");
 };
_response.Release();
 };
_completejob(_jobid,false,_error);
jahan._isdownloading = false;
return "";
}
public static String  _hc_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
anywheresoftware.b4a.randomaccessfile.CountingStreams.CountingOutput _out = null;
httpjob _j = null;
_out = new anywheresoftware.b4a.randomaccessfile.CountingStreams.CountingOutput();
// Creates folder jahan._d if it is missing, so that opening the output, which overwrites rather
// than appends, does not fail.
if (File.Exists(File.getDirDefaultExternal()+"/"+jahan._d,"")==false) { 
File.MakeDir(File.getDirDefaultExternal(),jahan._d);
 };
_out.Initialize((java.io.OutputStream)(File.OpenOutput(File.getDirDefaultExternal()+"/"+jahan._d+"/",jahan._fn+".mp4",false).getObject()));
_j = (httpjob) _taskidtojob.Get(_taskid);
// the tag exposes the stream and size so download progress can be tracked
((downloadservice._jobtag)_j._tag).CountingStream = _out;
((downloadservice._jobtag)_j._tag).Total = _response.getContentLength();
if (((downloadservice._jobtag)_j._tag).Data.url.equals("")) { 
Common.Log("Job cancelled before downloaded started");
_out.Close();
 };
// Streams the body into the counting output and raises "response" events that reach
// _response_streamfinish with the same task id.
_response.GetAsynchronously(processBA,"response",(java.io.OutputStream)(_out.getObject()),true,_taskid);
return "";
}
public static String  _process_globals() throws Exception{
_hc = new anywheresoftware.b4a.http.HttpClientWrapper();
_taskidtojob = new anywheresoftware.b4a.objects.collections.Map();
_tempfolder = "";
_taskcounter = 0;
return "";
}
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
if (_success) { 
_completejob(_taskid,_success,"");
 }else {
// The failure text is taken from the last exception recorded on processBA.
_completejob(_taskid,_success,Common.LastException(processBA).getMessage());
 };
return "";
}
public static String  _service_create() throws Exception{
_tempfolder = File.getDirDefaultExternal();
// Initializes the client with the event prefix "hc", which ties its callbacks to the _hc_ methods
// above.
_hc.Initialize("hc");
_taskidtojob.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * Example: after two submissions the counter is 2, so the next job gets and returns id 3.
 * Credentials are used only when both username and password are non-empty.
 */
public static int  _submitjob(httpjob _j) throws Exception{
_taskcounter = (int) (_taskcounter+1);
_taskidtojob.Put((Object)(_taskcounter),(Object)(_j));
if (_j._username.equals("") == false && _j._password.equals("") == false) { 
_hc.ExecuteCredentials(processBA,_j._getrequest(),_taskcounter,_j._username,_j._password);
 }else {
_hc.Execute(processBA,_j._getrequest(),_taskcounter);
 };
return _taskcounter;
}
public static Class<?> getObject() {
		return httputils2service.class;
	}
    /**
     * Forwards a broadcast to the service by putting the received intent into an extra that
     * handleStart unwraps.
     */
    public static class httputils2service_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            
            android.content.Intent in = new android.content.Intent(context, httputils2service.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
        }

    }
}
