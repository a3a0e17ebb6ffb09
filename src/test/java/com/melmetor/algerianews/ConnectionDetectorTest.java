/*
 * Checks that ConnectionDetector reports a connection only for a connected active network. One
 * detector is stepped through connected, absent and disconnected network info set on Robolectric's
 * shadow ConnectivityManager.
 */
package com.melmetor.algerianews;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectionDetectorTest {

	@Test
	public void onlyAConnectedActiveNetworkCounts() {
		Context app = RuntimeEnvironment.getApplication();
		ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
		ConnectionDetector detector = new ConnectionDetector(app);

		// isConnectingToInternet asks the manager again on each call, so changing the active
		// network between asserts changes the next answer.
		connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(detector.isConnectingToInternet());

		// With no active network, the null check returns false.
		connectivity.setActiveNetworkInfo(null);
		assertFalse(detector.isConnectingToInternet());

		// The info is present and available but DISCONNECTED, so only isConnected() decides the
		// result.
		connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(detector.isConnectingToInternet());
	}
}
