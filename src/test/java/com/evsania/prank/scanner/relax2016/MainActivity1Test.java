/*
 * Drives MainActivity1 under Robolectric with the touch, scan, idle, drawable and log helpers
 * shared from MainActivityTest. A full held scan must end in one lit verdict and a logged
 * interstitial load, while an early release must end the scan with a toast and no count.
 */
package com.evsania.prank.scanner.relax2016;

import static com.evsania.prank.scanner.relax2016.MainActivityTest.idle;
import static com.evsania.prank.scanner.relax2016.MainActivityTest.logs;
import static com.evsania.prank.scanner.relax2016.MainActivityTest.scan;
import static com.evsania.prank.scanner.relax2016.MainActivityTest.shows;
import static com.evsania.prank.scanner.relax2016.MainActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivity1Test {
	/**
	 * Gives every media source a 1000 ms length so the shadow players can be prepared; each test
	 * builds its activity only after this has run.
	 */
	@Before
	public void media() {
		Start.media();
	}

	@Test
	public void scanEndsInOneVerdictThenAsksForInterstitial() {
		MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
		assertTrue(logs("AdView").contains("loadAd: AdMob banner"));
		scan(activity.imgTouch);
		// k reaches 1 after one completed scan, and the early-release test below shows it stays 0.
		assertEquals(1, activity.k);
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			assertFalse(dialog.isShowing());
		// Comparing the two booleans with != holds only when exactly one button is lit.
		assertTrue(shows(activity.btngreen.getBackground(), R.drawable.green_button_lit)
				!= shows(activity.btnred.getBackground(), R.drawable.red_button_lit));
		assertTrue(logs("InterstitialAd").contains("loadAd: AdMob interstitial zxx"));
		touch(activity.imgTouch, MotionEvent.ACTION_UP);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void earlyReleaseGivesToast() {
		MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
		touch(activity.imgTouch, MotionEvent.ACTION_DOWN);
		// Kept in a local before the release so the player can still be checked afterwards; END is
		// the shadow state a player reaches after release().
		MediaPlayer player = activity.mp1;
		touch(activity.imgTouch, MotionEvent.ACTION_UP);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertEquals("Put your thumb again", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.mp2.isPlaying());
		// 3000 ms runs past the 2 s analysis, so a count still at 0 shows the cancelled scan never
		// finished.
		idle(3000);
		assertEquals(0, activity.k);
	}
}
