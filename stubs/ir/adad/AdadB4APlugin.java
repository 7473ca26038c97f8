// Plain stand-in for the Adad ad network's B4A plugin (the ad network is not rebuilt): the call succeeds and shows nothing.
package ir.adad;

import android.app.Activity;

public class AdadB4APlugin {
	public static void createAdView(Activity activity, String vertical, String horizontal) {
	}
}
