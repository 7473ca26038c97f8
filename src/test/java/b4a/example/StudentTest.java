/*
 * Exercises the helper modules studentapp, studentviews and studentcontact against a running main
 * activity under Robolectric with native graphics, so drawing yields real pixels. Host's @Before
 * runs first and starts a new process; begin then starts main and initializes the three helpers
 * with main's process BA, which is what lets them reach the activity, its views and the system
 * services. The static helpers find the current activity's BA and root view group, wrap raw views
 * into B4A wrappers, place views on the root, and check the next activity the app asked to start.
 * Each test calls helpers and reads back intents, notifications, view state or files through
 * Robolectric shadows.
 */
package b4a.example;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.content.res.Resources;
import android.database.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.hardware.camera2.*;
import android.net.Uri;
import android.provider.*;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.view.*;
import android.webkit.CookieManager;
import android.widget.*;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.*;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import com.calralix.scene.*;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import static android.content.Intent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudentTest extends Host {
	/**
	 * The helpers are built with the test instance but can only be used after begin hands them a
	 * process BA.
	 */
	studentapp st = new studentapp();
	studentviews vw = new studentviews();
	studentcontact ct = new studentcontact();
	main a;

	@Before
	public void begin() throws Exception {
		// Host's @Before clears main.processBA, and starting main sets it again, so the
		// _initialize calls must follow this line.
		a = start(main.class, null);
		st._initialize(main.processBA);
		vw._initialize(main.processBA);
		ct._initialize(main.processBA);
	}

	/**
	 * Reaches the BA of the activity the process is currently showing through the shared process
	 * BA; this works only after begin has started main.
	 */
	static BA ba() { return main.processBA.sharedProcessBA.activityBA.get(); }
	/**
	 * Wraps the current activity's BA in a new ActivityWrapper for helpers that expect an
	 * activity.
	 */
	static ActivityWrapper act() { return new ActivityWrapper(ba(), ""); }
	/**
	 * Points wrapper x at the raw object o and returns x with its own type, so plain Android
	 * objects can be passed to helper methods.
	 */
	static <W extends AbsObjectWrapper<?>> W w(W x, Object o) { return AbsObjectWrapper.ConvertToWrapper(x, o); }
	static ConcreteViewWrapper cw(View v) { return w(new ConcreteViewWrapper(), v); }

	/**
	 * Places v at the top-left of the activity's root view group at 300 by 200 pixels, which gives
	 * it a parent and fixed layout params that the height, spinner and scroll checks rely on.
	 */
	static <V extends View> V add(V v) {
		ba().vg.addView(v, new AbsoluteLayout.LayoutParams(300, 200, 0, 0));
		return v;
	}

	/**
	 * Pops the next activity the app started and checks its action and data string; a null data
	 * argument expects an intent without data.
	 */
	static Intent started(String action, String data) {
		Intent i = shadowOf(app()).getNextStartedActivity();
		assertEquals(action, i.getAction());
		assertEquals(data, i.getDataString());
		return i;
	}

	/**
	 * Both spacing values are compared as one pair, so a failure shows extra and multiplier
	 * together.
	 */
	static void spacing(TextView t, float add, float mult) {
		assertEquals(Arrays.asList(add, mult), Arrays.asList(t.getLineSpacingExtra(), t.getLineSpacingMultiplier()));
	}

	static void shadow(TextView t, float r, float dx, float dy, int c) {
		assertEquals(Arrays.asList(r, dx, dy, c), Arrays.asList(t.getShadowRadius(), t.getShadowDx(), t.getShadowDy(), t.getShadowColor()));
	}

	/**
	 * Decodes a file written by a screenshot helper back into a bitmap for pixel comparison; the
	 * stream is closed even if decoding throws.
	 */
	static Bitmap png(File f) throws Exception {
		try (FileInputStream in = new FileInputStream(f)) {
			return BitmapFactory.decodeStream(in);
		}
	}

	@Test
	public void openOtherApps() throws Exception {
		// With activity checking on, starting an intent that no activity resolves throws, which
		// drives the calculator and no.such.app not-found paths; it is turned off later so intents
		// for unregistered packages are just recorded.
		shadowOf(app()).checkActivities(true);
		st._calculator();
		assertEquals("Calculator app not found.", ShadowToast.getTextOfLatestToast());
		st._opengooglemap("35.7", "51.4");
		st._runapp("no.such.app");
		assertNull(shadowOf(app()).getNextStartedActivity());
		// BA.packageName is this app's own package, which resolves to main, so this launch goes
		// through.
		st._runapp(BA.packageName);
		assertEquals(main.class.getName(), started(ACTION_MAIN, null).getComponent().getClassName());
		shadowOf(app()).checkActivities(false);
		st._mxplayer("/v/a.mp4");
		assertEquals("com.mxtech.videoplayer.ad/.ActivityScreen", started(ACTION_VIEW, "/v/a.mp4").getComponent().flattenToShortString());
		st._showhomescreen();
		Intent home = started(ACTION_MAIN, null);
		assertTrue(home.hasCategory(CATEGORY_HOME));
		assertEquals(FLAG_ACTIVITY_NEW_TASK, home.getFlags());
		st._installapp("/d", "a.apk");
		assertEquals("application/vnd.android.package-archive", started(ACTION_VIEW, "file:///d/a.apk").getType());
		st._uninstallapp("x.y");
		started(ACTION_DELETE, "package:x.y");
		// The boolean chooses between a VIEW and an EDIT intent on the same store URI.
		st._openbazaarapp("x.y", true);
		started(ACTION_VIEW, "bazaar://details?id=x.y");
		st._openbazaarapp("x.y", false);
		started(ACTION_EDIT, "bazaar://details?id=x.y");
		CanvasWrapper.BitmapWrapper icon = new CanvasWrapper.BitmapWrapper();
		icon.InitializeMutable(1, 1);
		// Creating a shortcut sets main's result instead of starting an activity, so the result
		// code and intent come from main's shadow.
		st._createshortcut(act(), icon, "Go", "x.y");
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		Intent r = shadowOf(a).getResultIntent(), in = r.getParcelableExtra(EXTRA_SHORTCUT_INTENT);
		assertEquals("Go", r.getStringExtra(EXTRA_SHORTCUT_NAME));
		// The shortcut launches the .main activity of the given package and carries the
		// from_shortcut flag.
		assertEquals("x.y/.main", in.getComponent().flattenToShortString());
		assertTrue(in.getBooleanExtra("from_shortcut", false));
	}

	@Test
	public void askTheDevice() throws Exception {
		Intent web = new Intent(ACTION_VIEW, Uri.parse("http://x.org"));
		// With no resolver registered for the web intent, the default-app lookup returns an empty
		// string.
		assertEquals("", st._finddefaultapp(w(new IntentWrapper(), web)));
		ShadowPackageManager pm = shadowOf(app().getPackageManager());
		ResolveInfo ri = new ResolveInfo();
		ri.activityInfo = new ActivityInfo();
		ri.activityInfo.applicationInfo = new ApplicationInfo();
		ri.activityInfo.applicationInfo.packageName = "b.r";
		// Registering a single resolver whose package is b.r makes it the one the lookup reports.
		pm.addResolveInfoForIntent(web, ri);
		assertEquals("b.r", st._finddefaultapp(w(new IntentWrapper(), web)));
		GsmCellLocation cell = new GsmCellLocation();
		cell.setLacAndCid(7, 42);
		shadowOf(app().getSystemService(TelephonyManager.class)).setCellLocation(cell);
		// The cell was set with LAC 7 and CID 42; the helper returns the CID first, then the LAC.
		assertArrayEquals(new String[] {"42", "7"}, st._getcellid());
		assertEquals(Locale.getDefault().getDisplayName(), st._getdefaultlanguage());
		assertTrue(st._getfreememory() > 0);
		// Free memory is part of the runtime's total memory, so it lies strictly between 0 and
		// that total.
		assertTrue(st._getfreememory() < Runtime.getRuntime().totalMemory());
		// The package name comes from the running application, not from the b4a.example package of
		// this class.
		assertEquals("com.calralix.scene", st._getpackagename());
		PackageInfo p = new PackageInfo();
		p.packageName = "sys.app";
		p.applicationInfo = new ApplicationInfo();
		p.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
		pm.installPackage(p);
		// The lookup finds sys.app despite the different case, and flags only the package
		// installed with FLAG_SYSTEM.
		assertTrue(st._issystemapp("SYS.App"));
		assertFalse(st._issystemapp(BA.packageName));
	}

	@Test
	public void notifyRingAndWriteSetting() throws Exception {
		// The notification is read back under id 1; with these arguments it must carry the
		// insistent and auto-cancel flags and only the sound default.
		st._notifyicon("T", "X", true, false);
		Notification n = shadowOf(app().getSystemService(NotificationManager.class)).getNotification(1);
		assertEquals("T X", n.extras.getCharSequence(Notification.EXTRA_TITLE) + " " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
		int f = Notification.FLAG_INSISTENT | Notification.FLAG_AUTO_CANCEL;
		assertEquals(f, n.flags & f);
		assertEquals(Notification.DEFAULT_SOUND, n.defaults);
		// The ringer plays the system ringtone URI, and Robolectric's media player can only
		// prepare and start a data source it has media info for, here 1000 ms long.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("content://settings/system/ringtone"), new ShadowMediaPlayer.MediaInfo(1000, 0));
		// The create listener captures the shadow of the player the helper makes, kept in a
		// one-slot array so the lambda can assign it.
		ShadowMediaPlayer[] mp = {null};
		ShadowMediaPlayer.setCreateListener((player, shadow) -> mp[0] = shadow);
		st._playringer();
		assertEquals(ShadowMediaPlayer.State.STARTED, mp[0].getState());
		// The write goes through the content resolver, so reading the same key back through it
		// proves the value landed.
		st._writephonesetting("screen_brightness", 77);
		assertEquals(77, Settings.System.getInt(app().getContentResolver(), "screen_brightness"));
	}

	/**
	 * Answers contacts queries with fixed rows whose values follow the caller's projection order;
	 * it ignores the selection, so any filtering is left to the helper.
	 */
	public static class Contacts extends ContentProvider {
		public boolean onCreate() { return true; }

		public Cursor query(Uri u, String[] cols, String s, String[] args, String o) {
			MatrixCursor c = new MatrixCursor(cols);
			// Phone queries pass the contact id as the first argument: id 1 gets 0912345678, any
			// other id gets 0935-111, and the second column is always 2.
			if (u.getPath().contains("phones"))
				c.addRow(new Object[] {args[0].equals("1") ? "0912345678" : "0935-111", 2});
			else {
				// Other queries return two contacts in id order, so the list dialog shows Ali at
				// position 0 and Sara at position 1.
				c.addRow(new Object[] {1, "Ali"});
				c.addRow(new Object[] {2, "Sara"});
			}
			return c;
		}

		/**
		 * Type lookups and writes return null or 0 and change nothing.
		 */
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void contacts() throws Exception {
		// Registering under the contacts authority routes the helpers' ContactsContract queries to
		// the provider above.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		// Since the provider returns numbers regardless of the query, the helper compares them
		// itself: 912345 lies inside 0912345678, and 777 is in neither number.
		assertTrue(ct._checkexistcontact("912345"));
		assertFalse(ct._checkexistcontact("777"));
		// 111 appears only in 0935-111, the number given to contact id 2, so the record returned
		// is Sara's; no match gives null.
		assertEquals("Sara", ct._getcontactinformation("111").DisplayName);
		assertNull(ct._getcontactinformation("777"));
		// _listcontact waits on a modal dialog, so the answer is posted to the main handler before
		// the call: it ticks the item at position 1 and presses the positive button.
		BA.handler.post(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			d.getListView().performItemClick(null, 1, 1);
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		});
		// The result maps every name to whether it was ticked, so only Sara, at position 1, is
		// True.
		assertEquals("{Ali=False, Sara=True}", ct._listcontact().getObject().toString());
	}

	@Test
	public void text() throws Exception {
		TextView t = add(new TextView(a));
		LabelWrapper lb = w(new LabelWrapper(), t);
		// The URL inside the text becomes a link span that the TextView reports.
		vw._convertlabel2link(lb, "see http://x.org and more words to wrap");
		assertEquals("http://x.org", t.getUrls()[0].getURL());
		StringUtils su = new StringUtils();
		// Height and line height are taken before fitting, because fitting changes the line
		// spacing.
		int h0 = su.MeasureMultilineTextHeight(t, lb.getText()), l0 = t.getLineHeight();
		vw._fitlabelheight(lb);
		spacing(t, 0.1f, 1.2f);
		// The fitted height scales the measured height by the new line height over the old one;
		// for example 100 px measured at a 20 px line, with a 24 px line after, gives 100 * 24 /
		// 20 = 120.
		assertEquals(h0 * t.getLineHeight() / l0, t.getLayoutParams().height);
		t.getLayoutParams().height = 200;
		// With the height fixed at 200, the chosen size lies within half a point of the largest
		// that fits: half a point smaller still fits, half a point larger overflows.
		vw._settextsize(lb, "Hello world, hello again");
		float size = lb.getTextSize();
		lb.setTextSize(size - 0.5f);
		assertTrue(su.MeasureMultilineTextHeight(t, lb.getText()) <= 200);
		lb.setTextSize(size + 0.5f);
		assertTrue(su.MeasureMultilineTextHeight(t, lb.getText()) > 200);
		t.getLayoutParams().height = 0;
		// A zero height lets nothing fit, so the size drops to half a point or below.
		vw._settextsize(lb, "Hello");
		assertTrue(lb.getTextSize() <= 0.5f);
		vw._setellipsize(lb, vw._ellipsize_end);
		assertEquals(TextUtils.TruncateAt.END, t.getEllipsize());
		assertEquals(1, t.getMaxLines());
		vw._removeellipsize(lb);
		// Removing the ellipsis lifts the single-line limit back to no limit.
		assertEquals(Integer.MAX_VALUE, t.getMaxLines());
		vw._labelspace(cw(t));
		spacing(t, 1, 1.5f);
		EditText e = add(new EditText(a));
		vw._setheighttextfont(w(new EditTextWrapper(), e));
		spacing(e, 1, 1.3f);
		vw._settextshadow(cw(t), 2, 3, 4, Color.RED);
		shadow(t, 2, 3, 4, Color.RED);
		// Both shadow helpers end in the TextView's single shadow layer, so the second call
		// replaces the first.
		vw._setshadowlayer(cw(t), 5, 6, 7, Color.BLUE);
		shadow(t, 5, 6, 7, Color.BLUE);
		// The colour list uses the first colour for the pressed state and the second as the
		// default for all other states.
		vw._setcolorlist(lb, Color.RED, Color.BLUE);
		assertEquals(Color.RED, t.getTextColors().getColorForState(new int[] {android.R.attr.state_pressed}, 0));
		assertEquals(Color.BLUE, t.getTextColors().getColorForState(new int[0], 0));
		vw._changeallviewfont(act(), "r.ttf");
		// assertSame relies on repeated createFromAsset calls for r.ttf giving one instance, so
		// identity shows main's button received the font.
		assertSame(Typeface.createFromAsset(app().getAssets(), "r.ttf"), a._button1.getObject().getTypeface());
	}

	@Test
	public void editTexts() throws Exception {
		EditText e = add(new EditText(a));
		EditTextWrapper ew = w(new EditTextWrapper(), e);
		BitmapDrawable d = new BitmapDrawable(app().getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		// The image becomes the left compound drawable, as the same instance that was passed in.
		vw._addimage2edittext(ew, w(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), d));
		assertSame(d, e.getCompoundDrawables()[0]);
		vw._edittextsearch(ew);
		// The search helper puts the system search icon on the left, compared by constant state
		// because each getDrawable call makes a new drawable, and leaves the right slot empty.
		assertEquals(Resources.getSystem().getDrawable(android.R.drawable.ic_menu_search, null).getConstantState(), e.getCompoundDrawables()[0].getConstantState());
		assertNull(e.getCompoundDrawables()[2]);
		e.setText("hello");
		e.setSelection(1, 4);
		assertEquals(4, vw._getselectionend(ew));
		// Padding is set in left, top, right, bottom order.
		vw._marginedittext(ew, 1, 2, 3, 4);
		assertEquals(Arrays.asList(1, 2, 3, 4), Arrays.asList(e.getPaddingLeft(), e.getPaddingTop(), e.getPaddingRight(), e.getPaddingBottom()));
		vw._setcursorvisible(ew, false);
		assertFalse(e.isCursorVisible());
		vw._settextisselectable(ew, true);
		assertTrue(e.isTextSelectable());
	}

	@Test
	public void viewsAndActivity() throws Exception {
		PanelWrapper p = w(new PanelWrapper(), add(new BALayout(a)));
		vw._borderpanel(p, 4, Color.RED, Color.BLUE);
		// The border is drawn into a bitmap background: the centre pixel at 150 by 100 has the
		// fill colour, and one 2 px from the left edge, inside the 4 px border, has the border
		// colour.
		Bitmap b = ((BitmapDrawable) p.getBackground()).getBitmap();
		assertEquals(Color.RED, b.getPixel(150, 100));
		assertEquals(Color.BLUE, b.getPixel(2, 100));
		vw._setalpha(cw(p.getObject()), 100);
		assertEquals(100, p.getBackground().getAlpha());
		vw._createdialog(act());
		// Making a dialog turns the root view group's background transparent.
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) ba().vg.getBackground()).getColor());
		Spinner sp = add(new Spinner(a, Spinner.MODE_DIALOG));
		// An empty adapter is enough for the dialog-mode spinner to open its dialog.
		sp.setAdapter(new ArrayAdapter<>(a, 0));
		vw._openspinner(w(new SpinnerWrapper(), sp));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The spinner was added last, so its index in the activity's root is the last child; a
		// panel that does not contain it gives -1.
		assertEquals(ba().vg.getChildCount() - 1, vw._panelindexof(act(), cw(sp)));
		assertEquals(-1, vw._panelindexof(p, cw(sp)));
		assertSame(ba().vg, vw._getparent(cw(sp)).getObject());
		ScrollView sc = add(new ScrollView(a));
		View tall = new View(a);
		// The 1000 px child makes the content taller than the 200 px scroll view, and idling lays
		// it out, so scrolling to 300 is not clamped.
		tall.setMinimumHeight(1000);
		sc.addView(tall);
		idle(100);
		vw._scrollto(300, w(new ScrollViewWrapper(), sc));
		assertEquals(300, sc.getScrollY());
		vw._setpressed(a._button1, true);
		assertTrue(a._button1.getObject().isPressed());
		ProgressBar pb = add(new ProgressBar(a, null, android.R.attr.progressBarStyleHorizontal));
		ColorDrawable green = new ColorDrawable(Color.GREEN);
		vw._setprogressdrawable(w(new ProgressBarWrapper(), pb), green);
		// The new drawable ends up wrapped in a ClipDrawable inside the progress layer of the
		// horizontal style's LayerDrawable.
		assertSame(green, ((ClipDrawable) ((LayerDrawable) pb.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress)).getDrawable());
		vw._setanimation("file1", "file2");
		// The two names are read as anim resources and set as the enter and exit transitions of
		// the current activity.
		assertEquals(R.anim.file1, shadowOf(a).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.file2, shadowOf(a).getPendingTransitionExitAnimationResourceId());
		assertTrue(vw._getnpdrawable("icon") instanceof BitmapDrawable);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void deviceAndColour() throws Exception {
		// 0x80FF4020 splits into alpha 0x80 = 128, red 0xFF = 255, green 0x40 = 64 and blue 0x20 =
		// 32, returned in that order.
		assertArrayEquals(new int[] {128, 255, 64, 32}, vw._getargb(0x80FF4020));
		// The qualifiers give 360 by 640 dp at xhdpi, 320 dpi, so 720 by 1280 px; the diagonal
		// sqrt(720² + 1280²) ≈ 1468.6 px over 320 dpi is about 4.589 inches.
		assertEquals(4.589f, vw._getdevicephysicalsize(), 0.001f);
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		assertEquals(Surface.ROTATION_90, vw._getorientation());
		CookieManager.getInstance().setCookie("http://x.org", "a=1");
		assertEquals("a=1", vw._getcookiewebview("http://x.org"));
		// A camera with flash available, registered as id 0, is the one whose torch mode the
		// flashlight helper switches on.
		CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
		shadowOf(c).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
		ShadowCameraManager cm = shadowOf(app().getSystemService(CameraManager.class));
		cm.addCamera("0", c);
		vw._turnonflashlight();
		assertTrue(cm.getTorchMode("0"));
	}

	@Test
	public void screenshots() throws Exception {
		View b1 = a._button1.getObject();
		File dir = app().getFilesDir(), f = new File(dir, "a.png");
		// The view screenshot is both returned and written to a.png, and its width matches the
		// button's.
		assertEquals(b1.getWidth(), vw._getscreenshot(cw(b1), f.getPath()).getObject().getWidth());
		// Drawing the button into a bitmap of its size must give the same pixels as the saved PNG,
		// which is lossless.
		Bitmap drawn = Bitmap.createBitmap(b1.getWidth(), b1.getHeight(), Bitmap.Config.ARGB_8888);
		b1.draw(new Canvas(drawn));
		assertTrue(drawn.sameAs(png(f)));
		// The activity screenshot is saved as b.png in the given folder, has the root view's
		// height and matches the returned bitmap.
		Bitmap r = vw._getscreenshot1(act(), dir.getPath(), "b.png").getObject(), s = png(new File(dir, "b.png"));
		assertEquals(ba().vg.getHeight(), s.getHeight());
		assertTrue(r.sameAs(s));
		assertEquals(0xFF112233, s.getPixel(0, 0));
	}
}
