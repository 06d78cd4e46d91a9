/*
 * Checks how RedirectActivity turns a request for a store page or an external link into a view
 * intent. The request is always built by Helper's own calls, so the extras tested are the ones the
 * app really sends. start records the uptime just before it builds the activity, and started
 * intents are read from the application's shared queue. Without a tracking link the target opens
 * at once and the WebView loads nothing. With one, the WebView loads the tracking URL and the
 * target opens exactly once, at the first redirect or after five seconds, whichever comes first.
 */
package de.ralbeto.lottoscanner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.ralbeto.lottoscanner.helper.Helper;

import eu.ralbeto.lottoscanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class RedirectActivityTest {

    /**
     * TRACKING is the first URL the WebView loads, STORE is the prefix of every expected store
     * URL, and IMPORT is a custom-scheme target handed to openExternalLink.
     */
    private static final String TRACKING = "https://app.adjust.com/abc?campaign=Crosspromo";
    private static final String STORE = "https://play.google.com/store/";
    private static final String IMPORT = "cleverlotto://action/import?bundle=x";

    private final Application application = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(application);
    /**
     * The uptime just before the activity is built, so the fallback test can idle to a fixed
     * distance from creation however far setup moved the clock.
     */
    private long createdAt;

    @Test
    public void withoutTrackingLinkEachTargetOpensAtOnce() {
        // Each of the three boolean flags selects one store target on its own, and a null tracking
        // link makes every target open without the WebView.
        assertOpensAtOnce(a -> Helper.openStore(a, null, true, false, false),
                STORE + "apps/details?id=eu.ralbeto.cleverlotto.noOnlineGambling");
        assertOpensAtOnce(a -> Helper.openStore(a, null, false, true, false),
                STORE + "apps/details?id=" + application.getPackageName());
        assertOpensAtOnce(a -> Helper.openStore(a, null, false, false, true),
                STORE + "search?q=pub:Example+Publisher");
        assertOpensAtOnce(a -> Helper.openExternalLink(a, null, IMPORT), IMPORT);
    }

    @Test
    public void trackingLinkOpensTheLinkOnceWhenTheWebViewIsRedirected() {
        RedirectActivity activity = start(a -> Helper.openStore(a, TRACKING, true, false, false));
        WebView webView = activity.findViewById(R.id.redirect_webview);
        assertEquals(TRACKING, shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowApp.getNextStartedActivity());
        assertFalse(activity.isFinishing());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The first redirect returns true, so the WebView does not load it; instead the target
        // intent starts and the activity finishes.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.com/next"));
        assertOpened(activity, STORE + "apps/details?id=eu.ralbeto.cleverlotto.noOnlineGambling");

        // After the first open, neither a later redirect nor the timer may start anything more.
        client.shouldOverrideUrlLoading(webView, "https://example.com/again");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void trackingLinkFallsBackAfterFiveSecondsOnce() {
        RedirectActivity activity = start(a -> Helper.openExternalLink(a, TRACKING, IMPORT));
        // Showing the screen already runs the clock on a little.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(createdAt + 4990 - SystemClock.uptimeMillis()));
        assertNull(shadowApp.getNextStartedActivity());

        // If setup moved the clock 30 ms, the idle above runs 4960 ms and stops 4990 ms after
        // creation, so nothing has opened yet; these 10 ms cross the five-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertOpened(activity, IMPORT);

        WebView webView = activity.findViewById(R.id.redirect_webview);
        // A redirect that arrives after the fallback has fired must not open the link a second
        // time.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/late");
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void refusesWithNeitherFlagNorLink() {
        // With neither a store flag nor an external link, setup must throw; a tracking link alone
        // is refused as well.
        Intent bare = new Intent(application, RedirectActivity.class);
        assertThrows(IllegalArgumentException.class,
                () -> Robolectric.buildActivity(RedirectActivity.class, bare).setup());
        Intent trackingOnly = new Intent(bare).putExtra(RedirectActivity.EXTRA_TRACKING_LINK, TRACKING);
        assertThrows(IllegalArgumentException.class,
                () -> Robolectric.buildActivity(RedirectActivity.class, trackingOnly).setup());
    }

    /**
     * A null last-loaded URL shows that no tracking detour was taken before the target opened.
     */
    private void assertOpensAtOnce(Consumer<Activity> caller, String link) {
        RedirectActivity activity = start(caller);
        assertNull(shadowOf((WebView) activity.findViewById(R.id.redirect_webview)).getLastLoadedUrl());
        assertOpened(activity, link);
    }

    /** Lets the app's own helper start the screen, then starts RedirectActivity with that intent. */
    private RedirectActivity start(Consumer<Activity> caller) {
        // A plain host activity lets the helper start the screen; its captured intent is then
        // replayed into a fresh RedirectActivity.
        Activity host = Robolectric.setupActivity(Activity.class);
        caller.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(RedirectActivity.class.getName(), intent.getComponent().getClassName());
        createdAt = SystemClock.uptimeMillis();
        return Robolectric.buildActivity(RedirectActivity.class, intent).setup().get();
    }

    private void assertOpened(RedirectActivity activity, String link) {
        // The intent must be a view of the expected link, and the queue must be empty afterwards,
        // so a second open fails the test.
        Intent opened = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());
        assertTrue(activity.isFinishing());
        assertNull(shadowApp.getNextStartedActivity());
    }
}
