// Replacement for the B4A Phone library's ContactsWrapper: only its Contact, as Contacts2Wrapper gives it.
package anywheresoftware.b4a.phone;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class ContactsWrapper {
	public static class Contact {
		public String DisplayName = "";
		public long Id;

		/** Each phone number of the contact mapped to its type (Phone.TYPE). */
		public Map GetPhones() {
			Map m = new Map();
			m.Initialize();
			try (Cursor c = BA.applicationContext.getContentResolver().query(Phone.CONTENT_URI, new String[] {Phone.NUMBER, Phone.TYPE},
					Phone.CONTACT_ID + " = ?", new String[] {String.valueOf(Id)}, null)) {
				while (c.moveToNext())
					m.Put(c.getString(0), c.getInt(1));
			}
			return m;
		}
	}
}
