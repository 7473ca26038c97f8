// Replacement for the B4A Audio library's MediaPlayerWrapper.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;
import android.net.Uri;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.IOException;

public class MediaPlayerWrapper {
	private MediaPlayer mp;

	/** Dir "ContentDir" means file is a content URI; otherwise the file is dir/file. */
	public void Load(String dir, String file) throws IOException {
		if (mp == null)
			mp = new MediaPlayer();
		else
			mp.reset();
		if (dir.equals("ContentDir"))
			mp.setDataSource(BA.applicationContext, Uri.parse(file));
		else
			mp.setDataSource(new File(dir, file).getPath());
		mp.prepare();
	}

	public void Play() {
		mp.start();
	}
}
