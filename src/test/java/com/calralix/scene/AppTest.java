package com.calralix.scene;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.SocketWrapper;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AppTest extends Host {
	/** Goes from the start through the series list into the clip list of row index series. */
	static gh openSeries(int series) throws Exception {
		start(main.class, null);
		click(main.mostCurrent._button1.getObject());
		startNext();
		ViewGroup rows = serial.mostCurrent._sv.getPanel().getObject();
		click(rows.getChildAt(series).findViewById(R.id.lbl));
		return (gh) startNext();
	}

	static void online(final boolean on) {
		jahan._x = new SocketWrapper.ServerSocketWrapper() {
			@Override
			public String GetMyIP() {
				return on ? "10.0.2.15" : "127.0.0.1";
			}
		};
	}

	static View row(int index, int id) {
		return ((ViewGroup) gh.mostCurrent._sv.getPanel().getObject().getChildAt(index)).findViewById(id);
	}

	@Test
	public void startOpensMainWithItsLayoutAndProcessGlobals() {
		main m = start(main.class, null);
		assertEquals("Series", main.mostCurrent._button1.getText());
		assertTrue(main.mostCurrent._lblexit.getObject().isShown());
		assertNotNull(jahan._x);
		assertNotNull(gh._sq);
		assertNotNull(serial._cu);
		assertNotNull(downloadservice._jobs);
		assertSame(m, main.mostCurrent);
	}

	@Test
	public void seriesListOpensTheClipListOfARow() throws Exception {
		gh g = openSeries(1);
		assertEquals("s2", jahan._zip);
		assertEquals("2", jahan._ks);
		assertEquals("Cities", gh.mostCurrent._lblti.getText());
		assertEquals(android.view.Gravity.RIGHT, gh.mostCurrent._lblti.getObject().getGravity() & android.view.Gravity.HORIZONTAL_GRAVITY_MASK);
		assertEquals("Market", ((TextView) row(1, R.id.lblns)).getText().toString());
		assertEquals(View.VISIBLE, row(1, R.id.imgdown).getVisibility());
		assertEquals(View.GONE, row(1, R.id.imgshare).getVisibility());
		assertNotNull(((ImageView) row(0, R.id.image1)).getDrawable());
	}
}
