// Replacement for the B4A ARIAlib library: only its share-a-file intent.
package anywheresoftware.b4a.ariagplib;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ARIAlib {
	/** A chooser of ACTION_SEND with the file as EXTRA_STREAM (a file:// Uri). */
	public Intent ShareFile(String path, String mime, String title) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType(mime);
		send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		return Intent.createChooser(send, title);
	}
}
