/*
 * Gives the tests a fresh app process and drives it the way the system would. newProcess resets by
 * reflection the static fields that B4A modules keep between Robolectric tests, so each test's
 * first start of main runs the process globals again. start, startNext, click and runUntil advance
 * Robolectric's paused main looper, and runUntil also creates services the app asked for, since
 * they are otherwise only recorded. answer runs on its own thread and presses buttons on dialogs
 * as they appear, for code that waits on a modal dialog.
 */
package com.calralix.scene;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Plays the system for the tests: a new process per test, activities and services started as asked. */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
	/**
	 * Every module with static per-process state; a module left out here keeps its state from the
	 * previous test.
	 */
	static final Class<?>[] MODULES = {main.class, gh.class, serial.class, abt.class, downloadservice.class, httputils2service.class};

	/** Robolectric keeps the app's classes between tests; a new process starts with their first state. */
	@Before
	public void newProcess() throws Exception {
		for (Class<?> c : MODULES)
			for (String f : new String[] {"processBA", "mostCurrent", "previousOne"})
				set(c, f, null);
		for (Class<?> c : MODULES)
			set(c, "isFirst", true);
		set(main.class, "processGlobalsRun", false);
		set(BA.class, "lastActivity", null);
		// Delayed calls left over from the previous test are dropped so they cannot fire in this
		// one.
		Field calls = BA.class.getDeclaredField("delayedCalls");
		calls.setAccessible(true);
		((HashMap<?, ?>) calls.get(null)).clear();
	}

	private static void set(Class<?> c, String name, Object value) throws Exception {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		} catch (NoSuchFieldException e) {
			// not every module has every field
		}
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Advances the main thread's clock, running what falls due. */
	public static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/** Starts an activity as the system does, and waits for its first layout. */
	public static <T extends Activity> T start(Class<T> cls, Intent intent) {
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		idle(100);
		return a;
	}

	/** Starts the activity that the app asked for last. */
	public static Activity startNext() throws Exception {
		Intent i = shadowOf(app()).getNextStartedActivity();
		return start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
	}

	public static void click(View v) {
		v.performClick();
		idle(10);
	}

	/** Creates the services that the app asked for and runs the main thread until cond holds. */
	public static void runUntil(BooleanSupplier cond) throws Exception {
		// A real-time limit of 10 seconds is used because downloads run on other threads, while
		// the looper advances 100 ms each round.
		long end = System.currentTimeMillis() + 10000;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Intent i;
			// Each pending service intent is created and given one start command, with start id 1.
			while ((i = shadowOf(app()).getNextStartedService()) != null)
				Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(android.app.Service.class), i).create().startCommand(0, 1);
			idle(100);
			Thread.sleep(5);
		}
	}

	/** Answers the next modal dialogs, in turn, with these buttons (DialogInterface.BUTTON_...). */
	public static void answer(final int... buttons) {
		// The dialog already shown is remembered so that each button waits for a newer dialog that
		// is showing.
		final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		new Thread(() -> {
			AlertDialog last = before;
			for (int b : buttons) {
				AlertDialog d;
				while ((d = ShadowAlertDialog.getLatestAlertDialog()) == last || !d.isShowing())
					Thread.yield();
				last = d;
				final AlertDialog dialog = d;
				// The click is posted to the main looper, where views must be touched, and runs
				// when the test next idles.
				new Handler(Looper.getMainLooper()).post(() -> dialog.getButton(b).performClick());
			}
		}).start();
	}
}
