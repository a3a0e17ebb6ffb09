/*
 * Robolectric tests start MainAcivity through its launcher intent with the connectivity service
 * set online or offline, then check what the user sees. Offline, the newspaper grid appears at
 * once with no dialog. Online, a progress dialog stays up while a one-second timer waits on the
 * interstitial ad, and the grid follows. A shadow that drops every loadAd call keeps the ad
 * unfilled, which drives the timeout and rotation tests. start() sets the network state before
 * setup() runs, and waitForGrid() lets real time pass so the timer can tick.
 */
package com.melmetor.algerianews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainAcivityTest {

	/** Test-only: an interstitial whose request never fills. */
	@Implements(InterstitialAd.class)
	public static class ShadowUnfilledInterstitialAd {
		/**
		 * With an empty body no request goes out, so the ad never fills and the activity waits
		 * until its tick limit.
		 */
		@Implementation
		protected void loadAd(AdRequest request) {
		}
	}

	/**
	 * Drops the controller; tests that need recreate() call start() directly.
	 */
	private MainAcivity launch(boolean online) {
		return start(online).get();
	}

	/** Starts MainAcivity as the launcher does, online or offline. */
	private ActivityController<MainAcivity> start(boolean online) {
		Context app = RuntimeEnvironment.getApplication();
		// Online installs a connected Wi-Fi NetworkInfo; offline sets the active network to null,
		// which the activity reads as no connection.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online
				? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
				: null);
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// Resolving the launcher intent and asserting its target checks that the manifest sends
		// the launcher entry to MainAcivity.
		ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
		assertEquals(MainAcivity.class.getName(), launcher.activityInfo.name);
		// setup() runs the lifecycle through resume and visible, so the first screen is ready when
		// it returns.
		return Robolectric.buildActivity(MainAcivity.class, main).setup();
	}

	/** Lets the timer's one-second ticks run until the grid shows, for at most 15 s. */
	private GridView waitForGrid(MainAcivity activity) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		// Each pass sleeps so wall-clock time can reach the timer, then idle() runs what the timer
		// posted to the main looper. If the deadline passes first the result is null, and the
		// callers' assertNotNull fails.
		while (activity.findViewById(R.id.grid) == null && System.currentTimeMillis() < end) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity.findViewById(R.id.grid);
	}

	@Test
	public void offlineStartShowsTheGridAtOnce() {
		MainAcivity activity = launch(false);
		assertNull(ShadowDialog.getLatestDialog());
		GridView grid = activity.findViewById(R.id.grid);
		ListAdapter adapter = grid.getAdapter();
		// One cell per newspaper name; each must show its name in white on the download drawable.
		assertEquals(21, adapter.getCount());
		for (int i = 0; i < 21; i++) {
			TextView cell = (TextView) adapter.getView(i, null, grid);
			assertEquals(activity.newspaperNames[i], cell.getText().toString());
			assertEquals(Color.WHITE, cell.getCurrentTextColor());
			assertEquals(R.drawable.download, shadowOf(cell.getBackground()).getCreatedFromResId());
		}
		assertEquals("El Khabar", activity.newspaperNames[0]);
		assertEquals("Ouarsenis", activity.newspaperNames[20]);
		assertEquals("Ad", ((AdView) activity.findViewById(R.id.adView2)).getText().toString());
	}

	@Test
	public void onlineStartShowsTheInterstitialAtTheFirstTickThenTheGrid() throws InterruptedException {
		MainAcivity activity = launch(true);
		// The first tick may already have run during the launch: the dialog was shown, then dismissed.
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("please wait...", shadowOf(dialog).getMessage());
		assertNotNull(waitForGrid(activity));
		// A count of 1 means the grid came right after the first tick, with no further waiting.
		assertEquals(1, activity.tickCount);
		assertFalse(activity.mInterstitialAd.isLoaded());
		assertFalse(dialog.isShowing());
	}

	@Test
	@Config(shadows = ShadowUnfilledInterstitialAd.class)
	public void onlineStartGivesUpOnAnUnfilledAdAfterTenTicks() throws InterruptedException {
		MainAcivity activity = launch(true);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertNull(activity.findViewById(R.id.grid));
		assertNotNull(waitForGrid(activity));
		// Ten waiting ticks plus the eleventh, which gives up and shows the grid, make 11.
		assertEquals(11, activity.tickCount);
		assertFalse(dialog.isShowing());
	}

	@Test
	@Config(shadows = ShadowUnfilledInterstitialAd.class)
	public void aRotationDuringTheWaitEndsTheOldActivitysTimerAndDialog() throws InterruptedException {
		ActivityController<MainAcivity> controller = start(true);
		MainAcivity old = controller.get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// recreate() destroys the old instance, and its dialog must be dismissed by then.
		controller.recreate();
		assertFalse(dialog.isShowing());
		int ticks = old.tickCount;
		// Sleeping 1.5 s spans at least one more one-second tick, so an unchanged count shows that
		// the old timer stopped.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ticks, old.tickCount);
	}

	@Test
	public void aRecycledCellTakesTheTextOfItsNewPosition() {
		MainAcivity activity = launch(false);
		GridView grid = activity.findViewById(R.id.grid);
		View cell = grid.getAdapter().getView(0, null, grid);
		// Passing the first cell back as convertView checks that the adapter reuses it instead of
		// inflating a new one.
		TextView recycled = (TextView) grid.getAdapter().getView(7, cell, grid);
		assertSame(cell, recycled);
		assertEquals(activity.newspaperNames[7], recycled.getText().toString());
	}

	@Test
	public void aTapOpensThatPaperInWebViewActivity() {
		MainAcivity activity = launch(false);
		GridView grid = activity.findViewById(R.id.grid);
		String[] expected = {
				"http://googleweblight.com/?lite_url=http://www.elkhabar.com/",
				"http://googleweblight.com/?lite_url=http://www.ouarsenis.com/ara/" };
		int[] positions = { 0, 20 };
		for (int i = 0; i < positions.length; i++) {
			// The view argument is null; the test expects the click to depend on the position
			// alone.
			grid.performItemClick(null, positions[i], 0);
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
			assertEquals(expected[i], started.getStringExtra("url"));
		}
	}
}
