/*
 * Checks under Robolectric that the B4A runtime drives this app's modules as their code expects.
 * It covers events raised by name reaching the matching sub with its sender, layouts binding and
 * sizing the declared views, and CallSubDelayed starting a service before delivering. It also
 * covers modal dialogs returning the answer, HTTP results and streams arriving as events, and
 * Reflection and ABZipUnzip handling types and folders. The HTTP test makes the test class itself
 * the event target, so its _dl_ and _st_ methods are found by name and append to the shared log
 * and body.
 */
package anywheresoftware.b4a;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils.TruncateAt;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.AB.ABZipUnzip.ABZipUnzip;
import com.calralix.scene.*;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class RuntimeTest extends Host {
	/**
	 * Filled by the HTTP event methods in call order; the HTTP test waits on its size.
	 */
	final List<String> log = new ArrayList<>();
	final ByteArrayOutputStream body = new ByteArrayOutputStream();
	BA ba;

	/**
	 * Takes the next recorded activity start, so each click can be checked by the class it
	 * launched.
	 */
	static String nextActivity() {
		return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void eventsRunByLowercasedNameWithSender() {
		ActivityController<serial> c = Robolectric.buildActivity(serial.class).setup();
		// Rows are read only after this idle, because activity_create builds them and it waits for
		// the delayed layout poll.
		idle(100);
		ViewGroup rows = serial.mostCurrent._sv.getPanel().getObject();
		TextView l = rows.getChildAt(1).findViewById(R.id.lbl);
		// An existing sub returns its own result, here "", and sees l as its sender, so the tapped
		// row's text ends up in jahan._ser.
		assertEquals("", serial.processBA.raiseEvent2(l, false, "lbl_click", false));
		assertEquals(l.getText(), jahan._ser);
		assertEquals(gh.class.getName(), nextActivity());
		// serial declares no long-click sub, so raiseEvent2 returns null.
		assertNull(serial.processBA.raiseEvent2(l, true, "lbl_longclick", false));
		c.pause();
		// After the pause the same event returns null, as asserted.
		assertNull(serial.processBA.raiseEvent(l, "lbl_click"));
	}

	@Test
	public void loadLayoutBindsPlacesAndWires() throws Exception {
		serial s = start(serial.class, null);
		BA a = serial.processBA.sharedProcessBA.activityBA.get();
		PanelWrapper pw = new PanelWrapper();
		pw.Initialize(a, "");
		s._sv.getPanel().AddView(pw.getObject(), 0, 0, 200, 100);
		pw.LoadLayout("pi", a);
		ViewGroup g = pw.getObject();
		assertSame(g.getChildAt(0), s._p.getObject());
		assertSame(g.getChildAt(1), s._img.getObject());
		assertSame(g.getChildAt(2), s._lbl.getObject());
		// These are the left, width and height of lbl and the sizes of img and p, as the pi layout
		// places them in a 200 by 100 panel.
		assertEquals(Arrays.asList(0, 200, 100, 80, 90), Arrays.asList(s._lbl.getLeft(), s._lbl.getWidth(), s._lbl.getHeight(), s._img.getWidth(), s._p.getHeight()));
		s._lbl.setTag(0);
		click(s._lbl.getObject());
		assertEquals(gh.class.getName(), nextActivity());
	}

	@Test
	public void callSubDelayedStartsServiceThenPosts() throws Exception {
		BA b = new BA(app(), null, null, null, "t");
		httpjob j = new httpjob();
		downloadservice._jobtag t = new downloadservice._jobtag();
		t.Initialize();
		t.Data.url = "u";
		j._tag = t;
		// downloadservice is not running yet, so the call first yields a start intent, and
		// CancelDownload is delivered only once the service exists.
		Common.CallSubDelayed2(b, downloadservice.class, "CancelDownload", "u");
		idle(10);
		Intent i = shadowOf(app()).getNextStartedService();
		assertEquals(downloadservice.class.getName(), i.getComponent().getClassName());
		Robolectric.buildService(downloadservice.class, i).get().onCreate();
		// The job is stored under "u" before idling, so the delivered CancelDownload finds it and
		// blanks Data.url.
		downloadservice._jobs.Put("u", j);
		idle(10);
		assertEquals("", t.Data.url);
		t.Data.url = "u";
		Common.CallSubDelayed2(b, downloadservice.class, "CancelDownload", "u");
		// With the service running no new start occurs, yet the call is still queued, so url stays
		// "u" until the next idle.
		assertEquals("u", t.Data.url);
		assertNull(shadowOf(app()).getNextStartedService());
		idle(10);
		assertEquals("", t.Data.url);
	}

	@Test
	public void modalDialogsReturnTheAnswer() {
		start(main.class, null);
		BA a = main.processBA.sharedProcessBA.activityBA.get();
		answer(BUTTON_NEGATIVE);
		assertEquals(DialogResponse.NEGATIVE, Common.Msgbox2("m", "t", "Yes", "", "No", null, a));
		Map m = new Map();
		m.Initialize();
		m.Put("a", "true");
		m.Put("b", "x");
		answer(BUTTON_POSITIVE);
		Common.InputMap(m, "t", a);
		// After a positive answer the values read back as True for "true" and False for "x".
		assertEquals("[True, False]", m.getObject().values().toString());
	}

	/**
	 * Found by name through loadHtSubs for the dl client; it logs the id and streams the body into
	 * body under the st prefix with the same id.
	 */
	public void _dl_responsesuccess(HttpClientWrapper.HttpResponeWrapper r, int id) {
		log.add("ok " + id);
		r.GetAsynchronously(ba, "st", body, true, id);
	}

	public void _st_streamfinish(boolean ok, int id) {
		log.add("fin " + ok + " " + id + " " + body);
	}

	public void _dl_responseerror(HttpClientWrapper.HttpResponeWrapper r, String e, int status, int id) {
		log.add("err " + status + " " + id);
	}

	@Test
	public void httpRaisesResultsAndStreams() throws Exception {
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/", x -> {
			byte[] b = "hello".getBytes();
			// Only /ok answers 200; any other path gets 404 with the same body, which drives the
			// error event.
			x.sendResponseHeaders(x.getRequestURI().getPath().equals("/ok") ? 200 : 404, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		s.start();
		try {
			ba = new BA(new BA(app(), null, null, null, "t"), this, null, "t");
			ba.loadHtSubs(getClass());
			HttpClientWrapper hc = new HttpClientWrapper();
			hc.Initialize("dl");
			HttpClientWrapper.HttpUriRequestWrapper r = new HttpClientWrapper.HttpUriRequestWrapper();
			String url = "http://127.0.0.1:" + s.getAddress().getPort();
			r.InitializeGet(url + "/ok");
			hc.Execute(ba, r, 7);
			// Waiting for both the success and stream-finish entries before the second request
			// fixes the log order.
			runUntil(() -> log.size() == 2);
			r.InitializeGet(url + "/no");
			hc.Execute(ba, r, 8);
			runUntil(() -> log.size() == 3);
			assertEquals(Arrays.asList("ok 7", "fin true 7 hello", "err 404 8"), log);
		} finally {
			s.stop(0);
		}
	}

	@Test
	public void reflectionTypesAndUnzip() throws Exception {
		TextView v = new TextView(app());
		Reflection r = new Reflection();
		r.Target = v;
		// The type names tell Reflection how to convert each string argument, including an enum
		// given by its constant name.
		r.RunMethod2("setMaxLines", "3", "java.lang.int");
		r.RunMethod3("setLineSpacing", "2", "java.lang.float", "1.5", "java.lang.float");
		r.RunMethod2("setEllipsize", "END", "android.text.TextUtils$TruncateAt");
		assertEquals(Arrays.asList(3, 2f, 1.5f, TruncateAt.END), Arrays.asList(v.getMaxLines(), v.getLineSpacingExtra(), v.getLineSpacingMultiplier(), v.getEllipsize()));
		// "[[I" and "[I" are the JVM names of int[][] and int[]; one empty state set with color 5
		// makes 5 the default color.
		ColorStateList c = (ColorStateList) r.CreateObject2("android.content.res.ColorStateList", new Object[] {new int[][] {{}}, new int[] {5}}, new String[] {"[[I", "[I"});
		assertEquals(5, c.getDefaultColor());
		File d = app().getFilesDir(), z = new File(d, "z.zip");
		try (ZipOutputStream o = new ZipOutputStream(new FileOutputStream(z))) {
			o.putNextEntry(new ZipEntry("a/b.txt"));
			o.write("hi".getBytes());
		}
		// The entry's folder a is recreated under out.
		new ABZipUnzip().ABUnzip(z.getPath(), d + "/out");
		assertEquals("hi", Files.readString(new File(d, "out/a/b.txt").toPath()));
	}
}
