/*
 * Drives the app end to end under Robolectric, from main through the series list into one series'
 * clips, then plays, downloads, cancels, deletes, shares and marks clips. openSeries clicks
 * through main and serial, starting each requested activity with Host.startNext, and returns the
 * activity opened for the chosen row. Connectivity is set by replacing jahan's server socket,
 * whose reported IP the app reads; a loopback address counts as offline. serve installs a local
 * HTTP server as the JVM's http proxy, and its gate latch holds back one clip's second half until
 * the test or stopServer opens it. Clips are looked for under Nature in the external files folder.
 */
package com.calralix.scene;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.view.KeyEvent;

import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.studentviews;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.*;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.robolectric.Shadows.shadowOf;

public class AppTest extends Host {
	/** Goes from the start through the series list into the clip list of row index series. */
	static gh openSeries(int series, boolean on) throws Exception {
		start(main.class, null);
		// Connectivity is chosen after main has started, so the replaced socket is the one seen by
		// the clicks that follow.
		online(on);
		click(main.mostCurrent._button1.getObject());
		startNext();
		// Rows of serial's scroll panel are in list order, and the lbl label of the chosen row
		// opens its clips.
		ViewGroup rows = serial.mostCurrent._sv.getPanel().getObject();
		click(rows.getChildAt(series).findViewById(R.id.lbl));
		return (gh) startNext();
	}

	static void online(final boolean on) {
		jahan._serversocket = new SocketWrapper.ServerSocketWrapper() {
			@Override
			public String GetMyIP() {
				// Any non-loopback address makes the app treat the device as online.
				return on ? "10.0.2.15" : "127.0.0.1";
			}
		};
	}

	static View row(int index, int id) {
		// Finds view id inside row index of the current scroll panel reached through
		// gh.mostCurrent.
		return ((ViewGroup) gh.mostCurrent._sv.getPanel().getObject().getChildAt(index)).findViewById(id);
	}

	static File clip(String name) {
		// A downloaded clip lives in the Nature folder under the clip's name with an .mp4 suffix.
		return new File(app().getExternalFilesDir(null), "Nature/" + name + ".mp4");
	}

	static void installApp(String pkg) {
		// Registers a launcher activity for pkg, so the app's installed-app checks find it.
		ComponentName cn = new ComponentName(pkg, pkg + ".Main");
		ShadowPackageManager pm = shadowOf(app().getPackageManager());
		pm.addActivityIfNotPresent(cn);
		IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
		f.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(cn, f);
	}

	static Intent next() {
		return shadowOf(app()).getNextStartedActivity();
	}

	static boolean shows(int index, int id) {
		return row(index, id).getVisibility() == View.VISIBLE;
	}

	static void touch(File f) throws Exception {
		f.getParentFile().mkdirs();
		// An empty file is enough for the app to treat a clip as present locally.
		new FileOutputStream(f).close();
	}

	@Test
	public void startOpensMainWithItsLayoutAndProcessGlobals() {
		main m = start(main.class, null);
		// Starting main runs the process globals, which give every module its shared state.
		assertEquals("Series", main.mostCurrent._button1.getText());
		assertTrue(main.mostCurrent._lblexit.getObject().isShown());
		assertNotNull(jahan._serversocket);
		assertNotNull(gh._sq);
		assertNotNull(serial._cu);
		assertNotNull(downloadservice._jobs);
		assertSame(m, main.mostCurrent);
	}

	@Test
	public void mainScreenOpensSeriesAboutCommentsAndExits() throws Exception {
		start(main.class, null);
		// The comments label opens this app's store page with an EDIT intent.
		click(main.mostCurrent._lblcom.getObject());
		Intent i = next();
		assertEquals(Intent.ACTION_EDIT, i.getAction());
		assertEquals("bazaar://details?id=com.calralix.scene", i.getDataString());
		click(main.mostCurrent._button1.getObject());
		assertEquals(serial.class.getName(), next().getComponent().getClassName());
		click(main.mostCurrent._lblinf.getObject());
		abt a = (abt) startNext();
		TextView about = abt.mostCurrent._lblabt.getObject();
		assertEquals(app().getString(R.string.about), about.getText().toString());
		// The about text sits at 85 percent of the activity's layout height, truncated to whole
		// pixels.
		assertEquals((int) (0.85 * a.layout.getHeight()), abt.mostCurrent._lblabt.getTop());
		click(main.mostCurrent._lblexit.getObject());
		// The exit label finishes the foreground activity and kills the process.
		assertTrue(a.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void seriesListOpensTheClipListOfARow() throws Exception {
		gh g = openSeries(1, true);
		int h = g.layout.getHeight();
		// The list height is the space between 10.2 and 98.5 percent of the height, minus 7
		// percent; for h = 1000 that is 883 - 70 = 813.
		assertEquals((int) (0.985 * h - 0.102 * h) - (int) (h * 7 / 100f), gh.mostCurrent._sv.getHeight());
		// Opening row 1 records that series' folder and number in jahan's globals.
		assertEquals("s2", jahan._zip);
		assertEquals("2", jahan._ks);
		assertEquals("Cities", gh.mostCurrent._lblti.getText());
		assertEquals(android.view.Gravity.RIGHT, gh.mostCurrent._lblti.getObject().getGravity() & android.view.Gravity.HORIZONTAL_GRAVITY_MASK);
		assertEquals("Market", ((TextView) row(1, R.id.lblns)).getText().toString());
		// Row 1's first clip is not on disk, so it offers download and hides share.
		assertEquals(View.VISIBLE, row(1, R.id.imgdown).getVisibility());
		assertEquals(View.GONE, row(1, R.id.imgshare).getVisibility());
		assertNotNull(((ImageView) row(0, R.id.image1)).getDrawable());
		// With _zip set to none, starting the activity again kills the process.
		jahan._zip = "none";
		start(gh.class, null);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void playAsksForThePlayerThenPlaysTheFileOrTheLink() throws Exception {
		openSeries(0, false);
		// Two positive answers go to the dialogs the first play shows; with the store app not
		// installed, nothing is started.
		answer(BUTTON_POSITIVE, BUTTON_POSITIVE);
		click(row(0, R.id.img));
		assertNull(next());
		// Once the store app is present, one positive answer opens the player's store page without
		// a toast.
		installApp("com.farsitel.bazaar");
		answer(BUTTON_POSITIVE);
		click(row(0, R.id.img));
		assertEquals("bazaar://details?id=com.mxtech.videoplayer.ad", next().getDataString());
		assertEquals(0, ShadowToast.shownToastCount());
		// With the player installed no dialog appears; offline and with no local file, nothing
		// starts and only a toast is shown.
		installApp("com.mxtech.videoplayer.ad");
		click(row(0, R.id.img));
		assertNull(next());
		assertEquals("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f", ShadowToast.getTextOfLatestToast());
		online(true);
		// Online, the clip's link is handed to the player's ActivityScreen.
		click(row(0, R.id.img));
		Intent i = next();
		assertEquals("com.mxtech.videoplayer.ad/.ActivityScreen", i.getComponent().flattenToShortString());
		assertEquals("http://clips.example.com/s1/1.mp4", i.getDataString());
		// A local copy wins over the link and is passed by its path.
		touch(clip("Forest"));
		click(row(0, R.id.img));
		assertEquals(clip("Forest").getPath(), next().getDataString());
	}

	private HttpServer server;
	private final CountDownLatch gate = new CountDownLatch(1);

	/** Serves the clips' links through a proxy on this machine: 2 waits at half, 1 breaks off, 3 is missing. */
	void serve() throws Exception {
		// Port 0 takes any free port, which is read back for the proxy setting.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			String path = x.getRequestURI().getPath();
			// Links ending in 3.mp4 get a 404 with no body.
			if (path.endsWith("3.mp4")) {
				x.sendResponseHeaders(404, -1);
				x.close();
				return;
			}
			// Every other link announces 1000 bytes and sends the first 500 at once; 1.mp4 then
			// closes short of its length.
			x.sendResponseHeaders(200, 1000);
			OutputStream out = x.getResponseBody();
			out.write(new byte[500]);
			out.flush();
			if (path.endsWith("1.mp4")) {
				x.close();
				return;
			}
			// The rest wait on the gate before the last 500 bytes, so a download can be watched
			// standing at 50 percent; an interrupt ends the reply short.
			try {
				gate.await();
			} catch (InterruptedException e) {
				return;
			}
			out.write(new byte[500]);
			x.close();
		});
		server.start();
		// As the app's proxy, this server receives its clip URLs unchanged, without real network
		// access.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopServer() {
		// Opening the gate lets a handler still waiting finish before the server stops.
		gate.countDown();
		if (server != null)
			server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	public void downloadShowsProgressKeepsItsPanelAndEndsWithShareAndDelete() throws Exception {
		serve();
		openSeries(0, false);
		// Offline, the download button only shows a toast.
		click(row(1, R.id.imgdown));
		assertEquals("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u0645\u06a9\u0646 \u0646\u06cc\u0633\u062a", ShadowToast.getTextOfLatestToast());
		online(true);
		click(row(1, R.id.imgdown));
		// Row 1's download is held at half by the gate, so progress reads 50 % until the gate
		// opens.
		runUntil(() -> "50 %".equals(gh.mostCurrent._lblp.getText()));
		assertTrue(gh.mostCurrent._pp.getVisible());
		// A second download while one runs is refused with a toast.
		click(row(2, R.id.imgdown));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("\u0628\u0647 \u0645\u0646\u0638\u0648\u0631"));
		int top = gh.mostCurrent._pp.getTop();
		assertTrue(top > 0);
		gh g = gh.mostCurrent;
		// Going back during a download stores the progress panel's top in jahan._tpp and leaves
		// with the file2 enter transition.
		g.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(10);
		assertEquals(top, jahan._tpp);
		assertTrue(g.isFinishing());
		assertEquals(R.anim.file2, shadowOf(g).getPendingTransitionEnterAnimationResourceId());
		startNext();
		// Returning to the same series shows the panel again at the stored top.
		click(serial.mostCurrent._sv.getPanel().getObject().getChildAt(0).findViewById(R.id.lbl));
		startNext();
		idle(300);
		assertTrue(gh.mostCurrent._pp.getVisible());
		assertEquals(top, gh.mostCurrent._pp.getTop());
		gate.countDown();
		// Opening the gate lets the download complete at 1000 bytes, after which row 1 offers
		// share and delete in place of download.
		runUntil(() -> !jahan._isdownloading && shows(1, R.id.imgshare));
		assertTrue(ShadowToast.getTextOfLatestToast().contains("River"));
		assertEquals(1000, clip("River").length());
		assertTrue(shows(1, R.id.imgdel));
		assertFalse(shows(1, R.id.imgdown));
	}

	@Test
	public void cancelStopsTheDownloadAndDeletesThePart() throws Exception {
		serve();
		openSeries(0, true);
		click(row(1, R.id.imgdown));
		// Cancelling waits until the first half is on disk, so there is a partial file to remove.
		runUntil(() -> clip("River").length() == 500);
		click(gh.mostCurrent._lblens.getObject());
		assertFalse(gh.mostCurrent._pp.getVisible());
		gate.countDown();
		// The partial file goes once the connection ends, and both download flags are cleared.
		runUntil(() -> !clip("River").exists());
		assertEquals("\u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u0646\u0633\u0644 \u0634\u062f", ShadowToast.getTextOfLatestToast());
		assertFalse(jahan._isdownloading);
		assertFalse(jahan._cans);
	}

	@Test
	public void failedDownloadsSayStoppedAndLeaveNoPart() throws Exception {
		serve();
		openSeries(0, true);
		// Rows 0 and 2 use the link that breaks off and the missing one; each ends with a new
		// toast and no file left.
		for (int r : new int[] {0, 2}) {
			int toasts = ShadowToast.shownToastCount();
			click(row(r, R.id.imgdown));
			// Counting toasts before the click tells a new toast from an earlier one.
			runUntil(() -> ShadowToast.shownToastCount() > toasts);
			assertFalse(jahan._isdownloading);
			assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("\u0645\u062a\u0648\u0642\u0641 \u0634\u062f "));
			assertFalse(clip(r == 0 ? "Forest" : "Mountain").exists());
		}
	}

	@Test
	public void deleteAsksThenRemovesTheFile() throws Exception {
		serve();
		touch(clip("Forest"));
		openSeries(0, true);
		click(row(1, R.id.imgdown));
		runUntil(() -> clip("River").length() == 500);
		// A negative answer keeps the file; a positive one deletes it, brings back row 0's
		// download button and leaves row 1 showing its own.
		answer(BUTTON_NEGATIVE);
		click(row(0, R.id.imgdel));
		assertTrue(clip("Forest").exists());
		answer(BUTTON_POSITIVE);
		click(row(0, R.id.imgdel));
		assertFalse(clip("Forest").exists());
		assertTrue(shows(0, R.id.imgdown));
		assertTrue(shows(1, R.id.imgdown));
	}

	@Test
	public void shareSendsTheClipAsVideo() throws Exception {
		touch(clip("Forest"));
		openSeries(0, false);
		click(row(0, R.id.imgshare));
		// Sharing starts a chooser whose wrapped intent sends the file URI as video/mp4.
		Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("video/mp4", send.getType());
		assertEquals(android.net.Uri.fromFile(clip("Forest")), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void favouriteRecordsTheRow() throws Exception {
		openSeries(0, false);
		// The favourite button stores the series folder and the clip name in jahan's globals.
		click(row(1, R.id.imgfav));
		assertEquals("Nature", jahan._d);
		assertEquals("River", jahan._fn);
	}

	@Test
	public void addedMenuItemShowsAndRaisesItsClick() throws Exception {
		gh g = openSeries(0, false);
		studentviews v = new studentviews();
		v._initialize(gh.processBA);
		CanvasWrapper.BitmapWrapper icon = new CanvasWrapper.BitmapWrapper();
		icon.InitializeMutable(8, 8);
		// The item is added before the options menu is built; clicking it runs the lblens handler,
		// which sets jahan._cans.
		v._addmenu(gh.mostCurrent._activity, "Stop", icon, "lblens");
		RoboMenu menu = new RoboMenu(g);
		g.onCreateOptionsMenu(menu);
		RoboMenuItem item = (RoboMenuItem) menu.getItem(0);
		assertEquals("Stop", item.getTitle());
		assertNotNull(item.getIcon());
		item.click();
		assertTrue(jahan._cans);
	}
}
