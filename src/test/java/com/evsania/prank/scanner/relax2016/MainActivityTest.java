/*
 * Exercises MainActivity by dispatching synthetic touches and keys and advancing the paused
 * main-looper clock. It then reads the results from shadows: drawable resource ids, dialogs,
 * toasts, started intents, vibrator and media state, and the log lines the ad classes write.
 * MainActivity1Test also uses the package-level helpers here. Tests that depend on installed
 * packages register them before building the activity, because the promotion dialog is already
 * showing once setup returns.
 */
package com.evsania.prank.scanner.relax2016;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Prefixes for a package's store page: the app-store scheme is tried first, and the web
	 * address is what the activity falls back to when that scheme cannot be resolved.
	 */
	private static final String MARKET = "market://details?id=";
	private static final String WEB = "http://play.google.com/store/apps/details?id=";

	@Before
	public void media() {
		Start.media();
	}

	/**
	 * Down time and event time are 0 and the point is (10, 10); dispatching through the view
	 * reaches its touch listener as a real touch would.
	 */
	static void touch(View view, int action) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
	}

	/**
	 * Robolectric records the resource a drawable was created from, so this tells which image a
	 * view currently shows.
	 */
	static boolean shows(Drawable drawable, int res) {
		return shadowOf(drawable).getCreatedFromResId() == res;
	}

	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	/**
	 * Marks the first count promotion entries installed, using each mUri as the package name; a
	 * count above mores.length throws ArrayIndexOutOfBoundsException.
	 */
	private static void install(int count) {
		for (int n = 0; n < count; n++) {
			PackageInfo info = new PackageInfo();
			info.packageName = MoreappData.mores[n].mUri;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		}
	}

	/**
	 * Returns the newest dialog only while it is showing, so a dismissed one reads as no
	 * promotion.
	 */
	private static Dialog promotion() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so two calls see two successive
	 * starts.
	 */
	private static Uri started(MainActivity activity) {
		return shadowOf(activity).getNextStartedActivity().getData();
	}

	/**
	 * Runs every main-looper task that falls due within millis; idle(0) runs only the tasks
	 * already queued.
	 */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A held touch on the pad: the sweeps end in the first frames, then the 2 s analysis runs. */
	static void scan(View pad) {
		touch(pad, MotionEvent.ACTION_DOWN);
		idle(100);
		idle(2000);
	}

	@Test
	public void launchShowsScannerAndFallsBackToAdMobBanner() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		for (int id : new int[] { R.id.btngreen, R.id.btnred, R.id.flag_correct, R.id.flag_wrong,
				R.id.imageTouch, R.id.textView1, R.id.imageLogo })
			assertNotNull(activity.findViewById(id));
		// The failed load callback is posted to the main looper and has run by the time setup
		// returns, so the fallback banner load is already logged.
		assertTrue(activity.findViewById(R.id.adView).getVisibility() == View.VISIBLE);
		assertTrue(logs("AdView").contains("loadAd: AdMob banner"));
		assertTrue(logs("InterstitialAd").contains("loadAd: Facebook interstitial YOUR_FB_INTERSTITIAL_PLACEMENT_ID"));
		assertTrue(logs("StartAppAd").contains("onResume"));

		controller.pause().stop().destroy();
		assertTrue(logs("StartAppAd").contains("onPause"));
		assertTrue(logs("AdView").contains("destroy: Facebook banner YOUR_FB_BANNER_PLACEMENT_ID"));
	}

	@Test
	public void promotesFirstAppNotInstalled() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// With no packages installed, the first entry, mores[0], is the one promoted.
		Dialog dialog = promotion();
		assertEquals(MoreappData.mores[0].mDis, ((TextView) dialog.findViewById(R.id.ti)).getText().toString());
		dialog.findViewById(R.id.OK).performClick();
		assertEquals(Uri.parse(MARKET + MoreappData.mores[0].mUri), started(activity));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void promotionSkipsInstalledAppsAndFallsBackToWebStore() {
		install(1);
		// With activity checking on, starting an intent that no activity resolves throws. Only the
		// web intent is registered, so the store-scheme start for mores[1] fails and the activity
		// must use the web address.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(WEB + MoreappData.mores[1].mUri));
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Dialog dialog = promotion();
		assertEquals(MoreappData.mores[1].mDis, ((TextView) dialog.findViewById(R.id.ti)).getText().toString());
		dialog.findViewById(R.id.OK).performClick();
		assertEquals(web.getData(), started(activity));
	}

	@Test
	public void promotionNoClosesAndNoneWhenAllInstalled() {
		Robolectric.buildActivity(MainActivity.class).setup();
		Dialog dialog = promotion();
		dialog.findViewById(R.id.NO).performClick();
		assertFalse(dialog.isShowing());

		install(MoreappData.mores.length);
		// Clears the first activity's dialog so the latest dialog can only come from the second
		// activity.
		ShadowDialog.reset();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertNull(promotion());
	}

	@Test
	public void scanEndsInOneVerdict() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		touch(activity.imgTouch, MotionEvent.ACTION_DOWN);
		assertTrue(activity.mp1.isPlaying() && activity.mp1.isLooping());
		assertArrayEquals(activity.arr1, shadowOf(activity.vibro).getPattern());
		idle(100);
		// The progress dialog appears within the first 100 ms of holding.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		// Releasing after the scan has started is not an early release: there is no toast, and the
		// image stays on the scanning drawable.
		touch(activity.imgTouch, MotionEvent.ACTION_UP);
		assertNull(ShadowToast.getLatestToast());
		assertTrue(shows(activity.imgTouch.getDrawable(), R.drawable.scaning));

		idle(2000);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		boolean green = shows(activity.btngreen.getBackground(), R.drawable.green_button_lit);
		boolean red = shows(activity.btnred.getBackground(), R.drawable.red_button_lit);
		assertTrue(green != red);
		// The verdict sound matches the lit button: mp4 for green, mp5 for red.
		assertTrue(green ? activity.mp4.isPlaying() : activity.mp5.isPlaying());

		scan(activity.imgTouch);
		touch(activity.imgTouch, MotionEvent.ACTION_UP);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void earlyReleaseStopsScan() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		touch(activity.imgTouch, MotionEvent.ACTION_DOWN);
		touch(activity.imgTouch, MotionEvent.ACTION_UP);
		assertEquals("Put your thumb again", ShadowToast.getTextOfLatestToast());
		// An early release cancels the vibration pattern started on touch down and plays mp2
		// instead.
		assertTrue(shadowOf(activity.vibro).isCancelled());
		assertTrue(activity.mp2.isPlaying());
		// 10 s is well past the 2 s analysis, so k still at 0 and both buttons unlit mean no
		// verdict was ever given.
		idle(10000);
		assertEquals(0, activity.k);
		assertTrue(shows(activity.btngreen.getBackground(), R.drawable.green_button) && shows(activity.btnred.getBackground(), R.drawable.red_button));
	}

	@Test
	public void interstitialAfterOddVerdictsReloadAfterEven() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Clearing the log first makes each assertion see only the calls made by the scan that
		// follows.
		ShadowLog.clear();
		scan(activity.imgTouch);
		// After the first, odd-numbered verdict, the interstitial is shown.
		assertTrue(logs("StartAppAd").contains("showAd: interstitial"));
		ShadowLog.clear();
		scan(activity.imgTouch);
		// After the second, even verdict, both interstitials load again and none is shown.
		assertEquals(2, activity.k);
		assertTrue(logs("StartAppAd").contains("loadAd: interstitial"));
		assertTrue(logs("InterstitialAd").contains("loadAd: Facebook interstitial YOUR_FB_INTERSTITIAL_PLACEMENT_ID"));
		assertFalse(logs("StartAppAd").contains("showAd: interstitial"));
	}

	@Test
	public void backKeyAsksBeforeExit() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Keys other than back are not consumed, so dispatch returns false.
		assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// A back press with repeat count 1 is ignored; only the first press opens the exit dialog.
		activity.dispatchKeyEvent(KeyEvent.changeTimeRepeat(back, 0, 1));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		activity.dispatchKeyEvent(back);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure to exit this game?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// Dialog button clicks are delivered through a message on the main looper, so that message
		// must run before the started activity can be read.
		idle(0);
		// The neutral button opens the store page of the app's own package.
		assertEquals(Uri.parse(MARKET + activity.getPackageName()), started(activity));

		activity.dispatchKeyEvent(back);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(activity.isFinishing());
	}
}
