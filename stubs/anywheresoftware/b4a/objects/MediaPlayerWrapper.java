// Replacement for the B4A Audio library's MediaPlayerWrapper.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;
import android.net.Uri;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.IOException;

public class MediaPlayerWrapper {
	private MediaPlayer mp;

	public void Initialize() {
		mp = new MediaPlayer();
	}

	/** Dir "ContentDir" means file is a content URI; otherwise the file is dir/file. Fails before Initialize. */
	public void Load(String dir, String file) throws IOException {
		mp.reset();
		// File.DirAssets is not handled here, so its files are looked for as a folder path and
		// fail to load, unlike B4A's MediaPlayer, which plays files from the app's assets.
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
