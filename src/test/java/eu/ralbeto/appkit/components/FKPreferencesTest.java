/*
 * Checks that a second Preferences built on the same application context reads back what a first
 * one wrote, and which defaults a store reports before any write.
 */
package eu.ralbeto.appkit.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import de.ralbeto.lottoscanner.components.preferences.Preferences;

import eu.ralbeto.appkit.FKApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

/** Job 17: typed preferences kept across instances, through the app's Preferences. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FKApplication.class)
public class FKPreferencesTest {

    @Test
    public void valuesWrittenByOneInstanceAreReadByAnother() {
        Context context = RuntimeEnvironment.getApplication();
        Preferences writer = new Preferences(context);
        // Defaults before any write: analytics on and a monthly quota of 5.
        assertTrue(writer.isAnalyticsOn());
        assertEquals(5, writer.monthlyQuota());
        writer.setAnalyticsOn(false);
        writer.setScanEvaluateTimestamp(new Date(1_700_000_000_000L));
        writer.incrementScanEvaluateCount();
        writer.incrementScanEvaluateCount();

        Preferences reader = new Preferences(context);
        assertFalse(reader.isAnalyticsOn());
        // An equal Date means the timestamp keeps millisecond precision when it is stored and read
        // back.
        assertEquals(new Date(1_700_000_000_000L), reader.scanEvaluateTimestamp());
        // Two increments with no earlier count give 2, and the camera permission flag was never
        // set, so it reads false.
        assertEquals(2, reader.scanEvaluateCount());
        assertFalse(reader.wasCameraPermissionRequested());
    }
}
