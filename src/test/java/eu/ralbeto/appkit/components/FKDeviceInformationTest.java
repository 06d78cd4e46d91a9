/*
 * Checks what FKM.getDeviceInformation reports after FKM.init with the default config. It covers
 * first-run detection, the first launch date, and the strings for client version, device, OS,
 * language and time zone. setUp initializes FKM for each test; a second init within a test counts
 * as a later launch. One test changes the default time zone and locale, so both are saved when the
 * instance is created and restored after each test.
 */
package eu.ralbeto.appkit.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import eu.ralbeto.appkit.FKApplication;
import eu.ralbeto.appkit.components.compnentManager.FKDefaultConfig;
import eu.ralbeto.appkit.components.compnentManager.FKM;
import eu.ralbeto.appkit.components.deviceInformation.FKDeviceInformation;
import eu.ralbeto.appkit.helper.FKDateHelper;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/** Job 16: device information through FKM. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FKApplication.class)
public class FKDeviceInformationTest {

    /**
     * Captured when JUnit creates the test instance, before any test changes the defaults.
     */
    private final TimeZone timeZone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();
    private FKApplication app;

    @Before
    public void setUp() {
        app = (FKApplication) RuntimeEnvironment.getApplication();
        FKM.init(new FKDefaultConfig(app), app);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(timeZone);
        Locale.setDefault(locale);
    }

    @Test
    public void onlyTheFirstLaunchIsAFirstRun() {
        long before = System.currentTimeMillis();
        FKDeviceInformation first = FKM.getDeviceInformation();
        assertTrue(first.isFirstRun());
        assertTrue(first.getFirstLaunchDate() >= before);

        // The second init sees the first-run state the first one stored, so it is no first run and
        // keeps the same launch date.
        FKM.init(new FKDefaultConfig(app), app);
        FKDeviceInformation later = FKM.getDeviceInformation();
        assertFalse(later.isFirstRun());
        assertEquals(first.getFirstLaunchDate(), later.getFirstLaunchDate());
    }

    @Test
    public void installWithoutLaunchDateGetsTheFallbackDate() {
        // Marks the first run as over with no launch date stored, so getFirstLaunchDate falls back
        // to the fixed date parsed below.
        FKM.getPreferences().putBoolean("IS_FIRST_RUN", false);
        assertEquals(FKDateHelper.getDateFromString("2015-01-01").getTime(),
                FKM.getDeviceInformation().getFirstLaunchDate());
    }

    @Test
    public void describesAppDeviceAndPlace() {
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("Phone 7");
        ShadowBuild.setVersionRelease("14");
        Locale.setDefault(Locale.GERMANY);
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        FKDeviceInformation info = FKM.getDeviceInformation();

        assertEquals("LS 1.8.2", info.getClientVersion());
        assertEquals("Acme Phone 7", info.getDeviceType());
        assertEquals("Android 14", info.getOSVersion());
        // Locale.GERMANY gives the language "de"; Asia/Kolkata is five and a half hours ahead of
        // GMT, hence "GMT+05:30".
        assertEquals("de", info.getLanguage());
        assertEquals("GMT+05:30", info.getTimeZone());

        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Marquesas"));
        // Initialized again before the new zone is read; Pacific/Marquesas, nine and a half hours
        // behind, shows the negative sign and the half hour.
        FKM.init(new FKDefaultConfig(app), app);
        assertEquals("GMT-09:30", FKM.getDeviceInformation().getTimeZone());
    }
}
