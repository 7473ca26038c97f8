// Replacement for the B4A Core library's NotificationWrapper, on a notification channel.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
	private static final String CHANNEL = "default";
	private boolean autoCancel, insistent, sound, vibrate;
	private int icon;
	private String title, body;
	private Intent intent;

	/**
	 * All four switches start off here, while B4A's Initialize turns sound and vibration on by
	 * default.
	 */
	public void Initialize() {
		autoCancel = insistent = sound = vibrate = false;
	}

	public void setAutoCancel(boolean v) {
		autoCancel = v;
	}

	public void setInsistent(boolean v) {
		insistent = v;
	}

	/** A drawable of the app, by name. */
	public void setIcon(String name) {
		icon = BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.packageName);
	}

	public void setSound(boolean v) {
		sound = v;
	}

	public void setVibrate(boolean v) {
		vibrate = v;
	}

	/** A click opens activity when it is an activity class, else the app's launch intent. */
	public void SetInfo(BA ba, String title, String body, Object activity) {
		this.title = title;
		this.body = body;
		intent = activity instanceof Class ? new Intent(ba.context, (Class<?>) activity)
				: ba.context.getPackageManager().getLaunchIntentForPackage(BA.packageName);
	}

	@SuppressWarnings("deprecation")
	public void Notify(int id) {
		Context ctx = BA.applicationContext;
		NotificationManager nm = ctx.getSystemService(NotificationManager.class);
		nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
		Notification n = new Notification.Builder(ctx, CHANNEL).setSmallIcon(icon).setContentTitle(title).setContentText(body)
				.setAutoCancel(autoCancel).setDefaults((sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0))
				.setContentIntent(PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).build();
		if (insistent)
			n.flags |= Notification.FLAG_INSISTENT;
		nm.notify(id, n);
	}
}
