// Replacement for the B4A AndroidResources library: only the system drawables, by name.
package uk.co.martinpearman.b4a.androidresources;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class AndroidResources {
	/** The android.R.drawable of that name (its public id first: under Robolectric getIdentifier gives wrong ids for some names). */
	public Drawable GetAndroidDrawable(String name) {
		Resources r = Resources.getSystem();
		int id;
		try {
			id = android.R.drawable.class.getField(name).getInt(null);
		} catch (ReflectiveOperationException e) {
			id = r.getIdentifier(name, "drawable", "android");
		}
		return r.getDrawable(id, null);
	}
}
