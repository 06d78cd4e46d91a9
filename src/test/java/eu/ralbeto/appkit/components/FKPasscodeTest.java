/*
 * Checks the passcode component taken from FKM after FKM is initialised with a config whose
 * passcode screen is the empty PinActivity. setUp runs before each test, re-runs FKM.init and
 * takes a fresh passcode reference, so the tests see whatever the app keeps between instances. The
 * tests cover counting wrong tries and resetting the count, accepting a stored hash in place of a
 * plain code, confirming a stored code, settings that survive a new FKM.init, and when the
 * activity lifecycle starts the passcode screen.
 */
package eu.ralbeto.appkit.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import eu.ralbeto.appkit.FKActivity;
import eu.ralbeto.appkit.FKApplication;
import eu.ralbeto.appkit.components.compnentManager.FKDefaultConfig;
import eu.ralbeto.appkit.components.compnentManager.FKM;
import eu.ralbeto.appkit.components.passcode.FKPasscode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Job 15: the passcode through FKM, with the app's passcode screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FKApplication.class)
public class FKPasscodeTest {

    /**
     * Exists only as the class the config names for the passcode screen, so a started intent can
     * be recognised by its class name.
     */
    public static class PinActivity extends Activity {
    }

    private FKApplication app;
    private FKPasscode passcode;

    @Before
    public void setUp() {
        app = (FKApplication) RuntimeEnvironment.getApplication();
        // The anonymous config overrides only the passcode screen class and takes everything else
        // from FKDefaultConfig; init comes before getPasscode so the passcode is read once this
        // config is in place.
        FKM.init(new FKDefaultConfig(app) {
            @Override
            public Class getPasscodeActivityClass() {
                return PinActivity.class;
            }
        }, app);
        passcode = FKM.getPasscode();
    }

    @Test
    public void checkCountsMistrialsUntilTheRightCode() {
        passcode.setPasscode("1234");
        assertFalse(passcode.checkPasscode("4321"));
        assertFalse(passcode.checkPasscode("0000"));
        // Two wrong codes give a count of 2, and the right code then brings it back to 0.
        assertEquals(2, passcode.getNumberOfMistrials());
        assertTrue(passcode.getTimestampOfLastMistrial() > 0);
        assertTrue(passcode.checkPasscode("1234"));
        assertEquals(0, passcode.getNumberOfMistrials());

        // The hash is the decimal string of String.hashCode, so the test expects checkPasscode to
        // compare a typed code in that same form; the earlier code 1234 no longer matches once it
        // is set.
        passcode.setHashPasscode("" + "5678".hashCode());
        assertTrue(passcode.checkPasscode("5678"));
        assertFalse(passcode.checkPasscode("1234"));
    }

    @Test
    public void confirmAcceptsOnlyTheStoredCode() {
        passcode.storeCodeForConfirmation("2468");
        assertFalse(passcode.confirmCode("1357"));
        assertTrue(passcode.confirmCode("2468"));
    }

    @Test
    public void settingsOutliveTheInstance() {
        // The test expects a background time of 45 and a disabled passcode before anything is
        // written.
        assertEquals(45, passcode.getBackgroundTime());
        assertFalse(passcode.isPasscodeEnabled());
        passcode.setBackgroundTime(10);
        passcode.setPasscodeEnabled(true);

        // Re-initialising FKM with a plain default config and still reading 10 and true shows the
        // values outlived the earlier passcode object.
        FKM.init(new FKDefaultConfig(app), app);
        assertEquals(10, FKM.getPasscode().getBackgroundTime());
        assertTrue(FKM.getPasscode().isPasscodeEnabled());
    }

    @Test
    public void passcodeScreenStartsOnlyAfterTheBackgroundTime() {
        // Both switches are set before the activity is built, so its first resume already sees
        // them.
        FKM.getLifeCycle().setCustomLifecycle(true);
        passcode.setPasscodeEnabled(true);

        // The first time in the foreground follows an endless background time.
        ActivityController<FKActivity> controller = Robolectric.buildActivity(FKActivity.class).setup();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PinActivity.class.getName(), started.getComponent().getClassName());
        // The test expects FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
        // started from outside an activity task.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Back within the 45 seconds: no passcode.
        controller.pause().resume();
        // Pausing and resuming at once stays well inside the 45-second background time, so no
        // second start is recorded.
        assertNull(shadowOf(app).getNextStartedActivity());
        controller.pause().stop().destroy();
    }
}
