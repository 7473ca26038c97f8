// Replacement for B4A's runtime: a timer that raises <event>_tick on the main thread.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String event;
	private long interval;
	/** Bumped on every change, so ticks posted before it are dropped. */
	private int generation;

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.event = eventName + "_tick";
		this.interval = interval;
		setEnabled(false);
	}

	public void setEnabled(boolean enabled) {
		generation++;
		if (enabled)
			schedule(generation);
	}

	private void schedule(final int gen) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				if (gen != generation)
					return;
				ba.raiseEvent(Timer.this, event);
				if (gen == generation)
					schedule(gen);
			}
		}, interval);
	}
}
