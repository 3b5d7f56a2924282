/*
 * Exercises the web page shell through the WebViewClient it installs on the pull-to-refresh web
 * view, calling the client's callbacks directly the way the platform would. The tests check four
 * things: the first URL loaded, and that other links load in the same view; that after a run of
 * HTTP errors the login redirect is no longer followed; that an app link with no handler leaves
 * the shell open; and that repeated failing image loads trigger only a bounded number of reloads.
 */
package net.taltaria.draws;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.WebAPPActivity;
import net.taltaria.lottery.widget.pulltorefresh.PullToRefreshWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page shell (lottery/modules/WebAPPActivity). */
@RunWith(RobolectricTestRunner.class)
public class WebAppTest extends DrawsTestSupport {

    @Test
    public void loadsThePageItIsGivenAndStopsRetryingTheLoginHopAfterThreeErrors() {
        String raffle = server.url() + "/home/raffle/index.html";
        WebAPPActivity shell = start(WebAPPActivity.class, intent(WebAPPActivity.class).putExtra("url", raffle));
        WebView page = ((PullToRefreshWebView) shell.findViewById(R.id.webview)).getRefreshableView();
        // The shell appends a platform-and-version query to the intent's URL before loading it.
        assertEquals(raffle + "?from=android&version=1", shadowOf(page).getLastLoadedUrl());

        WebViewClient client = shadowOf(page).getWebViewClient();
        String other = "https://m.lottery.example/topsa/rank.html";
        // The link is followed in the same web view, so the last loaded URL becomes this link.
        client.shouldOverrideUrlLoading(page, other);
        assertEquals(other, shadowOf(page).getLastLoadedUrl());
        for (int i = 0; i < 3; i++) {
            // The request argument is null; only the response with status 502 is supplied, three
            // times over.
            client.onReceivedHttpError(page, null, new WebResourceResponse("text/html", "utf-8", 502, "Bad Gateway", null,
                    new ByteArrayInputStream(new byte[0])));
        }
        // the login hop is not followed again once three errors were counted
        client.onPageFinished(page, ConstantsURL.INIT_URL + "?xfrom=m");
        // The last URL is unchanged, which shows that finishing the login page after three errors
        // loaded nothing new.
        assertEquals(other, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aLinkToAnAppThatIsNotInstalledLeavesThePageOpen() {
        // Makes Robolectric throw when an intent resolves to no activity, as on a device without
        // the app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebAPPActivity shell = start(WebAPPActivity.class, intent(WebAPPActivity.class).putExtra("url", server.url() + "/home/raffle/index.html"));
        WebView page = ((PullToRefreshWebView) shell.findViewById(R.id.webview)).getRefreshableView();
        // True means the client consumed the link; the failure to start the missing app must not
        // close the shell.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weixin://dl/business/?t=raffle"));
        assertFalse(shell.isFinishing());
    }

    @Test
    public void aPageWhosePictureAlwaysFailsIsReloadedFiveTimesOnly() {
        WebAPPActivity shell = start(WebAPPActivity.class, intent(WebAPPActivity.class).putExtra("url", server.url() + "/home/raffle/index.html"));
        WebView page = ((PullToRefreshWebView) shell.findViewById(R.id.webview)).getRefreshableView();
        WebViewClient client = shadowOf(page).getWebViewClient();
        // Eight rounds of an image 404 followed by a finished page. The assertion allows five
        // reload calls in all, so the last three rounds must not reload.
        for (int i = 0; i < 8; i++) {
            client.onReceivedHttpError(page, null, new WebResourceResponse("image/png", "utf-8", 404, "Not Found", null,
                    new ByteArrayInputStream(new byte[0])));
            client.onPageFinished(page, "https://m.lottery.example/topsa/rank.html");
        }
        assertEquals(5, shadowOf(page).getReloadInvocations());
    }
}
