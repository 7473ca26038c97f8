// Replacement for the B4A AndroidResources library: system drawables by name.
package uk.co.martinpearman.b4a.androidresources;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class AndroidResources {
	/** The android.R.drawable of that name, by its public id. */
	public Drawable GetAndroidDrawable(String name) throws ReflectiveOperationException {
		return Resources.getSystem().getDrawable(android.R.drawable.class.getField(name).getInt(null), null);
	}
}
