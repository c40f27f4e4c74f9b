/*
 * Checks that AdViewLBWall turns on JavaScript and loads the wall URL. It then checks that the
 * activity's WebViewClient leaves the app alone when the wall itself starts loading, and sends any
 * other URL to an outside viewer as an ACTION_VIEW intent carrying that URL.
 */
package talsanor.android.myDOAHARIAN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AdViewLBWallTest {

    /**
     * Must match the activity's URL character for character, query included, or both the load
     * check and the no-launch check fail.
     */
    private static final String WALL = "http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID";

    @Test
    public void wallLoadsItselfAndHandsOtherPagesToAViewer() {
        AdViewLBWall activity = Robolectric.buildActivity(AdViewLBWall.class).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webView_leadbolt_AppWall_HTML);
        ShadowWebView shadow = shadowOf(webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(WALL, shadow.getLastLoadedUrl());

        shadow.getWebViewClient().onPageStarted(webView, WALL, null);
        // getNextStartedActivity removes what it returns, so null here also proves setup started
        // nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadow.getWebViewClient().onPageStarted(webView, "http://example.com/app", null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://example.com/app"), view.getData());
    }
}
