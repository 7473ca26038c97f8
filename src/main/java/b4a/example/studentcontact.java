/*
 * Searches the device contacts by phone number and offers a name picker. Each method fetches the
 * full contact list through Contacts2Wrapper.GetAll on every call, so nothing is cached between
 * calls. checkexistcontact and getcontactinformation use the same scan and matching rule; one
 * returns a flag and the other the matching contact. initialize must run first to create the ba
 * context, and listcontact also needs an activity to show its dialog on.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class studentcontact extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.studentcontact");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "b4a.example.studentcontact", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String  _class_globals() throws Exception{
return "";
}
/**
 * Returns true as soon as any stored number of any contact contains the given string as a plain
 * substring. Formatting therefore matters: "12345" matches a stored "+9812345" but not "123 45".
 * An empty argument matches the first contact that has any number.
 */
public boolean  _checkexistcontact(String _phonenumber) throws Exception{
anywheresoftware.b4a.phone.Contacts2Wrapper _contactfinder = null;
anywheresoftware.b4a.objects.collections.List _contactlist = null;
int _i = 0;
anywheresoftware.b4a.phone.ContactsWrapper.Contact _contact = null;
anywheresoftware.b4a.objects.collections.Map _contactmap = null;
int _j = 0;
_contactfinder = new anywheresoftware.b4a.phone.Contacts2Wrapper();
_contactlist = new anywheresoftware.b4a.objects.collections.List();
_contactlist = _contactfinder.GetAll(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
{
final int step3 = 1;
// The loop is inclusive, so an empty contact list gives -1 here and the method falls through to
// false.
final int limit3 = (int)(_contactlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_contact = new anywheresoftware.b4a.phone.ContactsWrapper.Contact();
_contact = (anywheresoftware.b4a.phone.ContactsWrapper.Contact)(_contactlist.Get(_i));
_contactmap = new anywheresoftware.b4a.objects.collections.Map();
// keys of the phones map are the phone numbers
_contactmap = _contact.GetPhones();
{
final int step8 = 1;
final int limit8 = (int)( _contactmap.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit8 ;_j = _j + step8 ) {
// indexOf returns -1 only when the substring is absent, so any position, including 0, counts as a
// match.
if (BA.ObjectToString(_contactmap.GetKeyAt(_j)).indexOf(_phonenumber)!=-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
 }
};
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Runs the same scan as checkexistcontact but returns the first contact in list order whose number
 * contains the given string. Later contacts with the same number are never reached, and null is
 * returned when nothing matches.
 */
public anywheresoftware.b4a.phone.ContactsWrapper.Contact  _getcontactinformation(String _phonenumber) throws Exception{
anywheresoftware.b4a.phone.Contacts2Wrapper _contactfinder = null;
anywheresoftware.b4a.objects.collections.List _contactlist = null;
int _i = 0;
anywheresoftware.b4a.phone.ContactsWrapper.Contact _contact = null;
anywheresoftware.b4a.objects.collections.Map _contactmap = null;
int _j = 0;
_contactfinder = new anywheresoftware.b4a.phone.Contacts2Wrapper();
_contactlist = new anywheresoftware.b4a.objects.collections.List();
_contactlist = _contactfinder.GetAll(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
{
final int step3 = 1;
final int limit3 = (int)(_contactlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_contact = new anywheresoftware.b4a.phone.ContactsWrapper.Contact();
_contact = (anywheresoftware.b4a.phone.ContactsWrapper.Contact)(_contactlist.Get(_i));
_contactmap = new anywheresoftware.b4a.objects.collections.Map();
_contactmap = _contact.GetPhones();
{
final int step8 = 1;
final int limit8 = (int)( _contactmap.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit8 ;_j = _j + step8 ) {
if (BA.ObjectToString(_contactmap.GetKeyAt(_j)).indexOf(_phonenumber)!=-1) { 
if (true) return _contact;
 };
 }
};
 }
};
if (true) return (anywheresoftware.b4a.phone.ContactsWrapper.Contact)(anywheresoftware.b4a.keywords.Common.Null);
return null;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Builds a map from each contact's display name to the string "False" and shows it as an input
 * dialog with a fixed prompt. Contacts that share a display name collapse into one entry, the
 * later Put overwriting the earlier. The same map object passed to InputMap is the one returned.
 */
public anywheresoftware.b4a.objects.collections.Map  _listcontact() throws Exception{
anywheresoftware.b4a.phone.Contacts2Wrapper _contactfinder = null;
anywheresoftware.b4a.objects.collections.List _contactlist = null;
int _i = 0;
anywheresoftware.b4a.phone.ContactsWrapper.Contact _contact = null;
anywheresoftware.b4a.objects.collections.Map _contactmap = null;
_contactfinder = new anywheresoftware.b4a.phone.Contacts2Wrapper();
_contactlist = new anywheresoftware.b4a.objects.collections.List();
_contactmap = new anywheresoftware.b4a.objects.collections.Map();
_contactlist = _contactfinder.GetAll(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_contactmap.Initialize();
{
final int step6 = 1;
final int limit6 = (int)(_contactlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_contact = new anywheresoftware.b4a.phone.ContactsWrapper.Contact();
_contact = (anywheresoftware.b4a.phone.ContactsWrapper.Contact)(_contactlist.Get(_i));
_contactmap.Put((Object)(_contact.DisplayName),(Object)("False"));
 }
};
anywheresoftware.b4a.keywords.Common.InputMap(_contactmap,"مخاطب مورد نظر را انتخاب کنید",getActivityBA());
if (true) return _contactmap;
return null;
}
/**
 * Records the sender and reports every sub name as not found, so nothing is dispatched from here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
}
}
