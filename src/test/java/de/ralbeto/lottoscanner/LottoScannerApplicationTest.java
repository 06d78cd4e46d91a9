/*
 * Checks the secure key-value store and the tracker that the Application hands LottoKit, both
 * fetched through ShadowLottoKit.config(). Values written through that store are read back by
 * fresh SecureKeyStoreImpl objects, so the data lives in shared storage rather than in the
 * instance. The tracker test gives CleverTap an account and sets the tracker up. It then opens the
 * privacy screen and flips the analytics switch twice, waiting each time for CleverTap's opt-out
 * flag to follow.
 */
package de.ralbeto.lottoscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.CoreMetaData;

import de.ralbeto.lottokitng.generated.SecureKeyValueStore;
import de.ralbeto.lottokitng.stub.ShadowLottoKit;
import de.ralbeto.lottoscanner.components.config.CleverTapTracker;
import de.ralbeto.lottoscanner.components.secure.storage.impl.SecureKeyStoreImpl;
import de.ralbeto.lottoscanner.ui.info.PrivacyInfoActivity;

import eu.ralbeto.lottoscanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/**
 * The secure key store and the tracker as the Application hands them to LottoKit. A sandbox of its
 * own (any instrumentation setting of its own gives one), so that the CleverTap account given here
 * stays out of the other tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "de.ralbeto.lottoscanner.components.config")
public class LottoScannerApplicationTest {

    @Test
    public void secureKeyStoreKeepsValuesAcrossInstances() {
        Application app = RuntimeEnvironment.getApplication();
        SecureKeyValueStore store = ShadowLottoKit.config().getSecureKeyValueStore();

        store.setString("token", "first");
        assertEquals("first", new SecureKeyStoreImpl(app).stringValue("token", null));
        store.setString("token", "second");
        assertEquals("second", new SecureKeyStoreImpl(app).stringValue("token", null));
        store.deleteKey("token");
        assertEquals("none", new SecureKeyStoreImpl(app).stringValue("token", "none"));
    }

    @Test
    public void trackerRecordsScreensAndOptOutOnceCleverTapHasAnAccount() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(CleverTapTracker.INSTANCE, ShadowLottoKit.config().getTracker());
        // Before credentials are given, CleverTap has no default instance.
        assertNull(CleverTapAPI.getDefaultInstance(app));

        // Credentials come before setup, so CleverTap has an account when the tracker is set up,
        // and getDefaultInstance returns an instance from here on.
        CleverTapAPI.changeCredentials("TEST-ACCOUNT", "TEST-TOKEN");
        CleverTapTracker.INSTANCE.setup(app);
        // Read once; the later checks watch this same object change.
        CoreMetaData recorded = CleverTapAPI.getDefaultInstance(app).getCoreState().getCoreMetaData();

        View analytics = Robolectric.setupActivity(PrivacyInfoActivity.class).findViewById(R.id.analytics_switch);
        // Opening the activity is enough for its screen name to be recorded.
        assertEquals("Privacy policy", recorded.getScreenName());
        // The first click turns opt-out on, and the second turns it off again.
        analytics.performClick();
        await(recorded::isCurrentUserOptedOut);
        analytics.performClick();
        await(() -> !recorded.isCurrentUserOptedOut());
    }

    /** CleverTap sets the opt-out on a thread of its own. */
    private static void await(BooleanSupplier condition) {
        // A deadline of 30 seconds on the monotonic nanoTime clock, checked every 10 ms.
        long end = System.nanoTime() + 30_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue("CleverTap did not follow the switch in 30 s", System.nanoTime() < end);
            LockSupport.parkNanos(10_000_000L);
        }
    }
}
