// Replacement for the B4A Phone library's Contacts2Wrapper: the device's contacts through ContactsContract.
package anywheresoftware.b4a.phone;

import android.database.Cursor;
import android.provider.ContactsContract.Contacts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Contacts2Wrapper {
	/** Every contact, in the provider's order; phones are read later by Contact.GetPhones, notes not at all. */
	public List GetAll(boolean includePhoneNumber, boolean includeNotes) {
		List l = new List();
		l.Initialize();
		try (Cursor c = BA.applicationContext.getContentResolver().query(Contacts.CONTENT_URI, new String[] {Contacts._ID, Contacts.DISPLAY_NAME}, null, null, null)) {
			while (c.moveToNext()) {
				ContactsWrapper.Contact contact = new ContactsWrapper.Contact();
				contact.Id = c.getLong(0);
				contact.DisplayName = c.getString(1);
				l.Add(contact);
			}
		}
		return l;
	}
}
