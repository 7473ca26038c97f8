/*
 * Holds process-wide static state shared with the download service: the current file name,
 * folders, the downloading and cancel flags, and a server socket used only to check for a network.
 * _process_globals resets every field and creates the socket, so it must run before _net.
 */
package com.calralix.scene;

public class jahan  {

	static private jahan mostCurrent = new jahan();

	
	
	public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }
    public anywheresoftware.b4a.keywords.Common __c = null;
    public static String _ks = "";
    public static String _ser = "";
    public static String _zip = "";
    public static boolean _isdownloading = false;
    public static String _sd = "";
    public static String _fn = "";
    public static String _d = "";
    public static int _sm = 0;
    public static String _lnk = "";
    public static int _tpp = 0;
    /**
     * When true, the next failed job is shown as cancelled, and _completejob then resets it.
     */
    public static boolean _cans = false;
    public static anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _serversocket = null;
    public main _main = null;
    public gh _gh = null;
    public downloadservice _downloadservice = null;
    public httputils2service _httputils2service = null;
    public serial _serial = null;
    public abt _abt = null;
    public notification _notification = null;

public static boolean  _net(anywheresoftware.b4a.BA _ba) throws Exception{
// Binds on port 0 using the process BA when the given BA has one.
_serversocket.Initialize(_ba.processBA==null ? _ba : _ba.processBA,(int) (0),"");
try {
// only a loopback address means there is no network connection
return _serversocket.GetMyIP().equals("127.0.0.1")==false;
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
// Any exception from the address lookup is recorded as the last exception and reported as no
// network.
return false;
 }
}
public static String  _process_globals() throws Exception{
_ks = "";
_ser = "";
_zip = "";
_isdownloading = false;
_sd = "";
_fn = "";
_d = "";
_sm = 0;
_lnk = "";
_tpp = 0;
_cans = false;
_serversocket = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
return "";
}
}
