// Replacement for the B4A AndroidResources library: only the system drawables, by name.
package uk.co.martinpearman.b4a.androidresources;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class AndroidResources {
	/** The android.R.drawable of that name. */
	public Drawable GetAndroidDrawable(String name) {
		Resources r = Resources.getSystem();
		return r.getDrawable(r.getIdentifier(name, "drawable", "android"), null);
	}
}
