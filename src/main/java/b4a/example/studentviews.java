/*
 * Collects Android view helpers in one B4A class: most methods take a wrapped view, activity or
 * value, then change the underlying widget or compute a result. Many reach framework methods by
 * name through a Reflection or JavaObject helper, giving explicit parameter type names where
 * overloads exist. _initialize must run first; it builds the BA context and runs _class_globals,
 * which sets the two ellipsize names and creates the StudentLibrary used by the screenshot and
 * flashlight methods. Apart from those fields the methods share no state, and most return an empty
 * string.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class studentviews extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table, static so it is shared by all instances; it is loaded on the first
     * initialization and reused afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is built only while ba is still null, so a repeated call skips to running
     * class_globals again. In shell mode the CREATE event is raised and the method returns before
     * class_globals runs.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.studentviews");
            if (htSubs == null) {
                // loadHtSubs fills ba.htSubs by scanning this class; keeping it in the static
                // field lets later instances skip the scan.
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "b4a.example.studentviews", ba);
                return;
            }
        }
        // Runs _class_globals; until then _sl and the ellipsize strings keep the defaults declared
        // below.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Truncation names meant as the second argument of _setellipsize, where they are matched against
 * TextUtils.TruncateAt constants.
 */
public String _ellipsize_end = "";
public String _ellipsize_start = "";
public anywheresoftware.b4a.student.StudentLibrary _sl = null;
/**
 * Places the icon as the left compound drawable at its intrinsic size; the top, right and bottom
 * slots are set to null, replacing any drawables already there.
 */
public String  _addimage2edittext(anywheresoftware.b4a.objects.EditTextWrapper _ed,anywheresoftware.b4a.objects.drawable.BitmapDrawable _icon) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_ed.getObject());
// icon on the left side only
_r.RunMethod4("setCompoundDrawablesWithIntrinsicBounds",new Object[]{(Object)(_icon.getObject()),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null)},new String[]{"android.graphics.drawable.Drawable","android.graphics.drawable.Drawable","android.graphics.drawable.Drawable","android.graphics.drawable.Drawable"});
return "";
}
public String  _addmenu(anywheresoftware.b4a.objects.ActivityWrapper _act,String _caption,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,String _tag) throws Exception{
// The tag is passed as the menu item's event name, and True asks for the item on the action bar as
// well.
_act.AddMenuItem3(_caption,_tag,(android.graphics.Bitmap)(_icon.getObject()),__c.True);
return "";
}
/**
 * Paints onto the panel's background through a canvas. The inset is half the stroke width because
 * a stroke is centred on the rectangle edge; a width of 4 on a 100 by 50 panel gives the rectangle
 * (2, 2, 98, 48), keeping the whole border inside.
 */
public String  _borderpanel(anywheresoftware.b4a.objects.PanelWrapper _p,float _strokewidth,int _fillcolor,int _bordercolor) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rec = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
float _inset = 0f;
_rec = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_inset = (float) (_strokewidth/(double)2);
// The int casts truncate fractional insets, so a stroke width of 3 gives an inset of 1.5 and a
// left edge of 1.
_rec.Initialize((int) (_inset),(int) (_inset),(int) (_p.getWidth()-_inset),(int) (_p.getHeight()-_inset));
_cvs.Initialize((android.view.View)(_p.getObject()));
_cvs.DrawRect(_rec.getObject(),_fillcolor,__c.True,(float) (_fillcolor));
// The border is drawn after the fill so that it lies on top of it.
_cvs.DrawRect(_rec.getObject(),_bordercolor,__c.False,_strokewidth);
return "";
}
/**
 * Walks every view of the activity, nested ones included, and gives each TextView the font loaded
 * from assets by file name; Button and EditText are TextView subclasses in Android. The font is
 * loaded again for each matching view.
 */
public String  _changeallviewfont(anywheresoftware.b4a.objects.ActivityWrapper _act,String _fontname) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _iv = null;
anywheresoftware.b4a.BA.IterableList _l = null;
int _nc = 0;
int _v = 0;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.ButtonWrapper _bt = null;
anywheresoftware.b4a.objects.EditTextWrapper _ed = null;
// One wrapper is reused for every element, only to test the type of the wrapped view.
_iv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_l = _act.GetAllViewsRecursive();
_nc = _l.getSize();
{
final int step5 = 1;
final int limit5 = (int) (_nc-1);
_v = (int) (0) ;
// Runs from 0 to size minus 1; an empty list gives a limit of -1, so the body never runs.
for (;_v <= limit5 ;_v = _v + step5 ) {
_iv.setObject((android.view.View)(_l.Get(_v)));
if (_iv.getObjectOrNull() instanceof android.widget.TextView) { 
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(_iv.getObject()));
_lb.setTypeface(__c.Typeface.LoadFromAssets(_fontname));
 }else if(_iv.getObjectOrNull() instanceof android.widget.Button) { 
_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
_bt.setObject((android.widget.Button)(_iv.getObject()));
_bt.setTypeface(__c.Typeface.LoadFromAssets(_fontname));
 }else if(_iv.getObjectOrNull() instanceof android.widget.EditText) { 
_ed = new anywheresoftware.b4a.objects.EditTextWrapper();
_ed.setObject((android.widget.EditText)(_iv.getObject()));
_ed.setTypeface(__c.Typeface.LoadFromAssets(_fontname));
 };
 }
};
return "";
}
/**
 * Sets the truncation names and creates the StudentLibrary instance that _getscreenshot and
 * _turnonflashlight depend on.
 */
public String  _class_globals() throws Exception{
_ellipsize_end = "END";
_ellipsize_start = "START";
_sl = new anywheresoftware.b4a.student.StudentLibrary();
return "";
}
public String  _convertlabel2link(anywheresoftware.b4a.objects.LabelWrapper _lb,String _text) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
_refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The text is set first because Linkify scans the current text when adding link spans.
_lb.setText(BA.ObjectToCharSequence(_text));
_refl.Target = _refl.CreateObject("android.text.util.Linkify");
// addLinks is static, so the created instance only serves as a target; the ALL mask links web
// addresses, email addresses and phone numbers together.
_refl.RunMethod4("addLinks",new Object[]{(Object)(_lb.getObject()),(Object)(android.text.util.Linkify.ALL)},new String[]{"android.widget.TextView","java.lang.int"});
return "";
}
public String  _createdialog(anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
// Only clears the activity's background colour so that whatever lies behind it shows through.
_act.setColor(__c.Colors.Transparent);
return "";
}
public String  _edittextsearch(anywheresoftware.b4a.objects.EditTextWrapper _et) throws Exception{
uk.co.martinpearman.b4a.androidresources.AndroidResources _ir = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_ir = new uk.co.martinpearman.b4a.androidresources.AndroidResources();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(_et.getObject()));
// Shows the platform's own search icon on the left of the field and clears the other three
// compound drawables.
_jo.RunMethod("setCompoundDrawablesWithIntrinsicBounds",new Object[]{_ir.GetAndroidDrawable("ic_menu_search"),__c.Null,__c.Null,__c.Null});
return "";
}
/**
 * Measures the text height at the current line spacing, applies spacing of 0.1 extra plus a 1.2
 * multiplier, then scales the height by the ratio of new to old line height. Example: a measured
 * height of 100 with the line height going from 20 to 24.1 sets a height of 100 * 24.1 / 20 = 120.
 */
public String  _fitlabelheight(anywheresoftware.b4a.objects.LabelWrapper _lb) throws Exception{
anywheresoftware.b4a.objects.StringUtils _stu = null;
anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
float _lineheight = 0f;
float _h = 0f;
float _lineheight0 = 0f;
_stu = new anywheresoftware.b4a.objects.StringUtils();
_refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
_lineheight = 0f;
_h = 0f;
_lineheight0 = 0f;
// The measurement happens before the spacing changes, so _h is in old line heights, matching
// _lineheight0.
_h = (float) (_stu.MeasureMultilineTextHeight((android.widget.TextView)(_lb.getObject()),BA.ObjectToString(_lb.getText())));
_refl.Target = (Object)(_lb.getObject());
_lineheight0 = (float) (BA.ObjectToNumber(_refl.RunMethod("getLineHeight")));
_refl.Target = (Object)(_lb.getObject());
_refl.RunMethod3("setLineSpacing",BA.NumberToString(0.1),"java.lang.float",BA.NumberToString(1.2),"java.lang.float");
_refl.Target = (Object)(_lb.getObject());
_lineheight = (float) (BA.ObjectToNumber(_refl.RunMethod("getLineHeight")));
// scale the measured height by the change in line height caused by the new spacing
_lb.setHeight((int) ((_h*_lineheight)/(double)_lineheight0));
return "";
}
/**
 * Splits a packed ARGB colour into alpha, red, green and blue, each from 0 to 255. Example:
 * 0x80FF0010 gives [128, 255, 0, 16]. The unsigned shift keeps alpha positive even though such a
 * colour is a negative int.
 */
public int[]  _getargb(int _color) throws Exception{
int[] _retval = null;
_retval = new int[(int) (4)];
;
_retval[(int) (0)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_color,0xff000000),(int) (24));
_retval[(int) (1)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_color,0xff0000),(int) (16));
_retval[(int) (2)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_color,0xff00),(int) (8));
_retval[(int) (3)] = __c.Bit.And(_color,0xff);
if (true) return _retval;
return null;
}
public String  _getcookiewebview(String _weburl) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _cm = null;
_cm = new anywheresoftware.b4a.agraham.reflection.Reflection();
// CookieManager.getInstance is static and returns the process-wide manager, so cookies set by any
// WebView in the app are visible here.
_cm.Target = _cm.RunStaticMethod("android.webkit.CookieManager","getInstance",(Object[])(__c.Null),(String[])(__c.Null));
if (true) return BA.ObjectToString(_cm.RunMethod2("getCookie",_weburl,"java.lang.String"));
return "";
}
/**
 * Pixels divided by scale give dips, and 160 dips make one inch, so each side is in inches and the
 * diagonal follows by Pythagoras. Example: 720 by 1280 at scale 2 gives 2.25 and 4 inches, a
 * diagonal of about 4.59.
 */
public float  _getdevicephysicalsize() throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _lh = null;
double _wi = 0;
_lh = new anywheresoftware.b4a.keywords.LayoutValues();
_lh = __c.GetDeviceLayoutValues(getActivityBA());
_wi = 0;
_wi = __c.Power(_lh.Width/(double)_lh.Scale/(double)160,2);
// screen diagonal in inches
if (true) return (float) (__c.Sqrt(__c.Power(_lh.Height/(double)_lh.Scale/(double)160,2)+_wi));
return 0f;
}
public Object  _getnpdrawable(String _resname) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _id = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_id = 0;
// Resolves the resource id by field name in the app's generated R.drawable class, whose package
// comes from BA.packageName.
_id = (int) (BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_resname)));
_r.Target = _r.GetContext(ba);
_r.Target = _r.RunMethod("getResources");
// The drawable is loaded from the context's Resources by the id found above.
if (true) return _r.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int");
return null;
}
public int  _getorientation() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetContext(ba);
_r.Target = _r.RunMethod2("getSystemService","window","java.lang.String");
_r.Target = _r.RunMethod("getDefaultDisplay");
// Display.getOrientation reports the rotation index of the default display, not a portrait or
// landscape flag.
if (true) return (int) (BA.ObjectToNumber(_r.RunMethod("getOrientation")));
return 0;
}
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _getparent(anywheresoftware.b4a.objects.ConcreteViewWrapper _pt) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _pt.getObject();
// The raw parent is cast to View before wrapping.
if (true) return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) _r.RunMethod("getParent"));
return null;
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getscreenshot(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,String _file) throws Exception{
// Capture and saving are left entirely to StudentLibrary; the file name is passed on unchanged.
if (true) return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_sl.getScreenShot((android.view.View)(_v.getObject()),_file)));
return null;
}
/**
 * Draws the activity's root view group into a new mutable bitmap the size of the activity, writes
 * it as PNG to the given directory and file, overwriting any existing file, and returns the
 * bitmap.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getscreenshot1(anywheresoftware.b4a.objects.ActivityWrapper _act,String _directory,String _filename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
String _oldformat = __c.DateTime.getDateFormat();
__c.DateTime.setDateFormat("yyMMddHHmmss");
__c.DateTime.Date(__c.DateTime.getNow());
__c.DateTime.setDateFormat(_oldformat);
// the activity's root view group
_r.Target = _r.GetActivityBA(ba);
// vg is the activity's root view group held by its BA.
_r.Target = _r.GetField("vg");
// The bitmap is mutable because the canvas needs to draw into it.
_b.InitializeMutable(_act.getWidth(),_act.getHeight());
_cvs.Initialize2((android.graphics.Bitmap)(_b.getObject()));
// draw the view group onto the native canvas held by the canvas wrapper
_r2.Target = (Object)(_cvs);
// The native Canvas inside the wrapper is needed because View.draw takes an
// android.graphics.Canvas.
_r2.Target = _r2.GetField("canvas");
_r.RunMethod4("draw",new Object[]{_r2.Target},new String[]{"android.graphics.Canvas"});
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = __c.File.OpenOutput(_directory,_filename,__c.False);
// The finally block closes the stream even if compression throws; the quality of 100 has no effect
// on PNG, which is lossless.
try {
_b.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
 } 
       finally {
_out.Close();
 };
if (true) return _b;
return null;
}
public int  _getselectionend(anywheresoftware.b4a.objects.EditTextWrapper _ed) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_ed.getObject());
// Gives the character offset where the selection ends; with no selection it equals the cursor
// position.
if (true) return (int) (BA.ObjectToNumber(_r.RunMethod("getSelectionEnd")));
return 0;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Must be called before any method that uses ba or _sl.
innerInitialize(_ba);
return "";
}
public String  _labelspace(anywheresoftware.b4a.objects.ConcreteViewWrapper _b) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
_refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
_refl.Target = _b.getObject();
// Adds 1 pixel of extra spacing and multiplies line height by 1.5.
_refl.RunMethod3("setLineSpacing",BA.NumberToString(1),"java.lang.float",BA.NumberToString(1.5),"java.lang.float");
return "";
}
public String  _marginedittext(anywheresoftware.b4a.objects.EditTextWrapper _et,int _startpadding,int _width,int _endpadding,int _height) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _et.getObject();
// setPadding takes left, top, right and bottom in pixels, so _width and _height become the top and
// bottom padding.
_r.RunMethod4("setPadding",new Object[]{(Object)(_startpadding),(Object)(_width),(Object)(_endpadding),(Object)(_height)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
return "";
}
public String  _openspinner(anywheresoftware.b4a.objects.SpinnerWrapper _sp) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _sp.getObject();
// Opens the dropdown as if the user had tapped the spinner.
_r.RunMethod("performClick");
return "";
}
/**
 * Scans only the panel's direct children in order and returns the first index whose wrapper equals
 * _obj, or -1. Example: matching the third child returns 2.
 */
public int  _panelindexof(anywheresoftware.b4a.objects.PanelWrapper _pn,anywheresoftware.b4a.objects.ConcreteViewWrapper _obj) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_pn.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (_pn.GetView(_i).equals((Object)(_obj))) { 
if (true) return _i;};
 }
};
if (true) return (int) (-1);
return 0;
}
public String  _removeellipsize(anywheresoftware.b4a.objects.LabelWrapper _lb) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
_refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
_refl.Target = (Object)(_lb.getObject());
// Turning single-line mode off lets the text wrap again.
_refl.RunMethod2("setSingleLine",BA.ObjectToString(__c.False),"java.lang.boolean");
return "";
}
public String  _scrollto(int _height,anywheresoftware.b4a.objects.ScrollViewWrapper _p) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _p.getObject();
// Scrolls to an absolute position with x fixed at 0, without animation.
_r.RunMethod3("scrollTo",BA.NumberToString(0),"java.lang.int",BA.NumberToString(_height),"java.lang.int");
return "";
}
public String  _setalpha(anywheresoftware.b4a.objects.ConcreteViewWrapper _b,int _alpha) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
_refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Only the background drawable's alpha changes, from 0 to 255, so text and child views keep their
// opacity.
_refl.Target = _b.getBackground();
_refl.RunMethod2("setAlpha",BA.NumberToString(_alpha),"java.lang.int");
return "";
}
/**
 * Looks up two animation resources by name in the app's R.anim class; _id1 becomes the entering
 * and _id2 the leaving animation. overridePendingTransition takes effect only right after a
 * startActivity or finish call.
 */
public String  _setanimation(String _id1,String _id2) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _packagename = "";
int _res1 = 0;
int _res2 = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_packagename = "";
_res1 = 0;
_res2 = 0;
_packagename = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_res1 = (int) (BA.ObjectToNumber(_r.GetStaticField(_packagename+".R$anim",_id1)));
_res2 = (int) (BA.ObjectToNumber(_r.GetStaticField(_packagename+".R$anim",_id2)));
_r.Target = _r.GetActivity(ba);
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_res1),(Object)(_res2)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
/**
 * ColorStateList uses the first row whose states match, so the pressed row is tested first; the
 * second row holds only a zero and supplies the normal colour in every other state.
 */
public String  _setcolorlist(anywheresoftware.b4a.objects.LabelWrapper _lb,int _colorpressed,int _colornormal) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _state = null;
int[] _colors = null;
int[][] _states = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object _obj = null;
_state = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_colors = new int[(int) (2)];
;
_states = new int[(int) (2)][];
{
final int d0 = _states.length-1;
for (int i0 = (int)(0); i0 <= d0; i0++) {
_states[i0] = new int[(int)(1)];
}
}
;
_colors[(int) (0)] = _colorpressed;
_colors[(int) (1)] = _colornormal;
_states[(int) (0)][(int) (0)] = android.R.attr.state_pressed;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_obj = new Object();
// "[[I" and "[I" are the JVM names for int[][] and int[], so the constructor taking a state array
// and a colour array is found.
_obj = _r.CreateObject2("android.content.res.ColorStateList",new Object[]{(Object)(_states),(Object)(_colors)},new String[]{"[[I","[I"});
_r.Target = (Object)(_lb.getObject());
_r.RunMethod4("setTextColor",new Object[]{_obj},new String[]{"android.content.res.ColorStateList"});
return "";
}
public String  _setcursorvisible(anywheresoftware.b4a.objects.EditTextWrapper _ed,boolean _visible) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(_ed.getObject()));
_jo.RunMethod("setCursorVisible",new Object[]{(Object)(_visible)});
return "";
}
public String  _setellipsize(anywheresoftware.b4a.objects.LabelWrapper _lb,String _tt) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
_refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
_refl.Target = (Object)(_lb.getObject());
// Single-line mode is set first, since truncation here applies to one line.
_refl.RunMethod2("setSingleLine",BA.ObjectToString(__c.True),"java.lang.boolean");
// _tt must name a TextUtils.TruncateAt constant, such as the END or START held in the fields
// above.
_refl.RunMethod2("setEllipsize",_tt,"android.text.TextUtils$TruncateAt");
return "";
}
public String  _setheighttextfont(anywheresoftware.b4a.objects.EditTextWrapper _b) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_b.getObject());
// Adds 1 pixel of extra spacing and multiplies line height by 1.3.
_r.RunMethod3("setLineSpacing",BA.NumberToString(1),"java.lang.float",BA.NumberToString(1.3),"java.lang.float");
return "";
}
public String  _setpressed(anywheresoftware.b4a.objects.ButtonWrapper _bt,boolean _bl) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _wr = null;
_wr = new anywheresoftware.b4a.agraham.reflection.Reflection();
_wr.Target = _bt.getObject();
// Sets only the pressed visual state; no click event fires.
_wr.RunMethod2("setPressed",BA.ObjectToString(_bl),"java.lang.boolean");
return "";
}
/**
 * Wraps the drawable in a ClipDrawable that reveals it from the left in proportion to its level,
 * then swaps it into the progress layer. The bar's progress drawable must be a layer drawable
 * containing a layer with the android.R.id.progress id.
 */
public String  _setprogressdrawable(anywheresoftware.b4a.objects.ProgressBarWrapper _pb,Object _d) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object _obj = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_obj = new Object();
// clip horizontally from the left
_obj = _r.CreateObject2("android.graphics.drawable.ClipDrawable",new Object[]{(Object)(_d),(Object)(__c.Gravity.LEFT),(Object)(android.graphics.drawable.ClipDrawable.HORIZONTAL)},new String[]{"android.graphics.drawable.Drawable","java.lang.int","java.lang.int"});
_r.Target = _pb.getObject();
_r.Target = _r.RunMethod("getProgressDrawable");
_r.RunMethod4("setDrawableByLayerId",new Object[]{_r.GetStaticField("android.R$id","progress"),_obj},new String[]{"java.lang.int","android.graphics.drawable.Drawable"});
return "";
}
public String  _setshadowlayer(anywheresoftware.b4a.objects.ConcreteViewWrapper _b,float _radius,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(_b.getObject()));
// JavaObject finds the setShadowLayer overload from the runtime types of the arguments.
_jo.RunMethod("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_color)});
return "";
}
public String  _settextisselectable(anywheresoftware.b4a.objects.EditTextWrapper _b,boolean _m) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(_b.getObject()));
_jo.RunMethod("setTextIsSelectable",new Object[]{(Object)(_m)});
return "";
}
public String  _settextshadow(anywheresoftware.b4a.objects.ConcreteViewWrapper _b,float _radius,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _b.getObject();
// Same call as _setshadowlayer, but with the parameter types given explicitly.
_r.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * Fits the text to the label's height by repeatedly halving a step, starting from size 72, and
 * moving the size down by the step when the text is too tall and up otherwise.
 */
public String  _settextsize(anywheresoftware.b4a.objects.LabelWrapper _target,String _text) throws Exception{
anywheresoftware.b4a.objects.StringUtils _stu = null;
float _mintextsize = 0f;
float _textsize = 0f;
int _h = 0;
_stu = new anywheresoftware.b4a.objects.StringUtils();
_target.setText(BA.ObjectToCharSequence(_text));
_target.setTextSize((float) (72));
_mintextsize = (float) (0.5);
_textsize = _target.getTextSize();
_h = (int) (_stu.MeasureMultilineTextHeight((android.widget.TextView)(_target.getObject()),_text));
// binary search for the text size that fits the label height
while (_textsize>_mintextsize || _h>_target.getHeight() && _target.getTextSize()>_mintextsize) {
_textsize = (float) (_textsize/(double)2);
_h = (int) (_stu.MeasureMultilineTextHeight((android.widget.TextView)(_target.getObject()),_text));
if (_h>_target.getHeight()) { 
_target.setTextSize((float) (_target.getTextSize()-_textsize));
 }else {
_target.setTextSize((float) (_target.getTextSize()+_textsize));
 };
 }
;
return "";
}
public String  _turnonflashlight() throws Exception{
// Delegates entirely to StudentLibrary, passing this class's BA.
_sl.TurnOnFlashLight(ba);
return "";
}

@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
	}
}
