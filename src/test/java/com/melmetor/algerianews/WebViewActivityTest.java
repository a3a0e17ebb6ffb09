/*
 * Starts WebViewActivity with a "url" extra. Checks that the WebView it sets as content loaded
 * exactly that URL and has a WebViewClient.
 */
package com.melmetor.algerianews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	@Test
	public void loadsTheUrlExtraInsideTheApp() {
		String url = "http://googleweblight.com/?lite_url=http://www.elwatan.com/";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url);
		WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		// The activity's content view is a bare WebView, so it is the first child of
		// android.R.id.content.
		WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(url, shadowOf(webView).getLastLoadedUrl());
		// A set WebViewClient keeps followed links loading in this WebView.
		assertNotNull(shadowOf(webView).getWebViewClient());
	}
}
