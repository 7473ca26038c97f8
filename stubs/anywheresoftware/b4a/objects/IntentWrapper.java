// Replacement for B4A's runtime: the Intent wrapper.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;
	public static final String ACTION_EDIT = Intent.ACTION_EDIT;
	public static final String ACTION_MAIN = Intent.ACTION_MAIN;

	/** An empty action or uri leaves that part unset. */
	public void Initialize(String action, String uri) {
		Intent i = new Intent(action.length() == 0 ? null : action);
		if (uri.length() > 0)
			i.setData(Uri.parse(uri));
		setObject(i);
	}

	/** "package/class" (a class starting with "." is in that package); a plain name sets no component. */
	public void SetComponent(String component) {
		getObject().setComponent(ComponentName.unflattenFromString(component));
	}

	public void SetType(String type) {
		getObject().setDataAndType(getObject().getData(), type);
	}

	public void AddCategory(String category) {
		getObject().addCategory(category);
	}

	public void setFlags(int flags) {
		getObject().setFlags(flags);
	}

	public void PutExtra(String name, Object value) {
		if (value instanceof Parcelable)
			getObject().putExtra(name, (Parcelable) value);
		else if (value instanceof CharSequence)
			getObject().putExtra(name, value.toString());
		else
			getObject().putExtra(name, (Serializable) value);
	}
}
