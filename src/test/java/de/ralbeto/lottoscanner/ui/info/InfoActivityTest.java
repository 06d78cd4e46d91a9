/*
 * Drives the info screen and the screens it opens, checking each entry by the intent its click
 * starts, in click order. Store entries go through RedirectActivity, with boolean extras picking
 * the target. Recommending wraps a send intent in a chooser, and contact uses a mailto send-to
 * intent. The text screens are checked by the asset URL their WebView loaded and by reading that
 * asset. The analytics switch is checked against M.preferences across two instances of
 * PrivacyInfoActivity.
 */
package de.ralbeto.lottoscanner.ui.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import de.ralbeto.lottoscanner.components.M;
import de.ralbeto.lottoscanner.ui.RedirectActivity;

import eu.ralbeto.lottoscanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    @Test
    public void eachEntryLeadsWhereItShould() {
        InfoActivity activity = Robolectric.setupActivity(InfoActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(((TextView) activity.findViewById(R.id.version)).getText().toString().contains("1.8.2"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cleverlotto).getVisibility());

        activity.findViewById(R.id.rate).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(RedirectActivity.class.getName(), rate.getComponent().getClassName());
        // The rate entry must set ls_in_ps and leave cl_in_ps false; the companion entry sets
        // cl_in_ps.
        assertTrue(rate.getBooleanExtra("ls_in_ps", false));
        assertFalse(rate.getBooleanExtra("cl_in_ps", false));

        activity.findViewById(R.id.cleverlotto).performClick();
        Intent cleverLotto = shadow.getNextStartedActivity();
        assertEquals(RedirectActivity.class.getName(), cleverLotto.getComponent().getClassName());
        assertTrue(cleverLotto.getBooleanExtra("cl_in_ps", false));

        activity.findViewById(R.id.recommend).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must include the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));

        activity.findViewById(R.id.contact).performClick();
        Intent mail = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());

        // Parallel arrays: entries[i] must open screens[i], so both must keep the same order.
        int[] entries = {R.id.legal, R.id.licenses, R.id.privacy_policy};
        Class<?>[] screens = {LegalNoticeActivity.class, LicensesActivity.class, PrivacyInfoActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }

        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cleverLottoEntryIsHiddenWhenTheAppIsInstalled() {
        ResolveInfo info = new ResolveInfo();
        info.isDefault = true;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.companion";
        info.activityInfo.name = "com.example.companion.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("cleverlotto://")), info);

        InfoActivity activity = Robolectric.setupActivity(InfoActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.cleverlotto).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cleverlotto_separator).getVisibility());
    }

    @Test
    public void screensShowTheirTextAndClose() throws Exception {
        assertShows(Robolectric.setupActivity(LegalNoticeActivity.class), R.id.webView, "legal_notice.html");
        assertShows(Robolectric.setupActivity(PrivacyInfoActivity.class), R.id.webview, "privacy_policy.html");

        LicensesActivity licenses = Robolectric.setupActivity(LicensesActivity.class);
        FrameLayout container = licenses.findViewById(R.id.licenses_container);
        // The licenses WebView is read as the first child of its container.
        WebView list = (WebView) container.getChildAt(0);
        assertEquals("file:///android_asset/licenses.html", shadowOf(list).getLastLoadedUrl());
        String html = read(licenses, "licenses.html");
        // Each name is also the assertion message, so a failure names the library missing from the
        // asset.
        for (String library : new String[] {"AndroidX", "Glide", "Gson", "Guava", "Hawk", "CleverTap", "ML Kit", "ZXing", "Kotlin"}) {
            assertTrue(library, html.contains(library));
        }
        licenses.findViewById(R.id.close).performClick();
        assertTrue(licenses.isFinishing());
    }

    @Test
    public void analyticsSwitchSurvivesReopening() {
        PrivacyInfoActivity first = Robolectric.setupActivity(PrivacyInfoActivity.class);
        SwitchCompat analytics = first.findViewById(R.id.analytics_switch);
        // Analytics starts on. One click must turn it off in the preferences, a new screen must
        // show it off, and another click turns it back on.
        assertTrue(analytics.isChecked());

        analytics.performClick();
        assertFalse(M.preferences().isAnalyticsOn());
        first.finish();

        PrivacyInfoActivity second = Robolectric.setupActivity(PrivacyInfoActivity.class);
        SwitchCompat reopened = second.findViewById(R.id.analytics_switch);
        assertFalse(reopened.isChecked());
        reopened.performClick();
        assertTrue(M.preferences().isAnalyticsOn());
    }

    /**
     * The id of the WebView differs between screens, so it is passed in along with the asset name.
     */
    private static void assertShows(Activity screen, int webViewId, String asset) throws Exception {
        WebView webView = screen.findViewById(webViewId);
        assertEquals("file:///android_asset/" + asset, shadowOf(webView).getLastLoadedUrl());
        assertFalse(read(screen, asset).isEmpty());
        screen.findViewById(R.id.close).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * Reads the whole asset as UTF-8; try-with-resources closes the stream.
     */
    private static String read(Activity activity, String asset) throws Exception {
        try (InputStream in = activity.getAssets().open(asset)) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
