/*
 * Registers listeners for FKM's activity events and lifecycle, then drives FKActivity through
 * Robolectric and compares the order in which events arrive. Every listener appends a label to one
 * shared list. setUp zeroes FKLifeCycleImpl's static activity counter by reflection, initializes
 * FKM, and adds a lifecycle listener that records foreground and background. The first test
 * expects only activity events while the custom lifecycle is off. The second turns it on and
 * expects starting an own screen to keep the app in the foreground, while another app's screen, a
 * plain pause and finishing the last screen each send it to the background.
 */
package eu.ralbeto.appkit.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import eu.ralbeto.appkit.FKActivity;
import eu.ralbeto.appkit.FKApplication;
import eu.ralbeto.appkit.components.compnentManager.FKDefaultConfig;
import eu.ralbeto.appkit.components.compnentManager.FKM;
import eu.ralbeto.appkit.components.events.activity.listener.FKActivityEventListener;
import eu.ralbeto.appkit.components.lifecycle.listener.FKLifeCycleListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Job 14: activity events and the app lifecycle, set up as an app sets up FKM. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FKApplication.class)
public class FKLifeCycleTest {

    /**
     * Listeners only append here, so the order of labels is the order of calls.
     */
    private final List<String> events = new ArrayList<>();
    private FKApplication app;

    @Before
    public void setUp() {
        app = (FKApplication) RuntimeEnvironment.getApplication();
        // The count of open screens is static: screens other tests left open must not count here.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "eu.ralbeto.appkit.components.lifecycle.impl.FKLifeCycleImpl"), "sActivityCounter", 0);
        // Initialized after the counter reset so the new lifecycle starts with no open screens
        // counted.
        FKM.init(new FKDefaultConfig(app), app);
        // Added before any activity exists so the first resume is recorded too.
        FKM.getLifeCycle().addLifecycleListener(new FKLifeCycleListener() {
            @Override
            public void applicationDidGoToBackground() {
                events.add("background");
            }

            @Override
            public void applicationDidGoToForeground() {
                events.add("foreground");
            }
        });
    }

    @Test
    public void activityReportsItsEventsToRegisteredListeners() {
        FKM.getActivityEventsRegistration().addActivityEventListener(new FKActivityEventListener() {
            public void onActivityCreated(Activity activity) { events.add("created"); }
            public void onActivityResumed(Activity activity) { events.add("resumed"); }
            public void onActivityPaused(Activity activity) { events.add("paused"); }
            public void onActivityDestroyed(Activity activity) { events.add("destroyed"); }
            public void onStartNewActivity(Activity caller, Intent intent) { events.add("start " + intent.getAction()); }
            public void onNewIntent(Activity activity, Intent intent) { events.add("new " + intent.getAction()); }
        });
        ActivityController<FKActivity> controller = Robolectric.buildActivity(FKActivity.class).setup();
        // The app tracks the resumed activity as current and clears it on pause.
        assertSame(controller.get(), app.getCurrentActivity());
        controller.newIntent(new Intent("again"));
        controller.get().startActivity(new Intent("next"));
        controller.pause();
        assertNull(app.getCurrentActivity());
        // The LinkedHashSet below keeps each label once, in the order it first appeared.
        controller.stop().destroy();

        // The custom lifecycle is off by default, so no foreground/background events. A start
        // reaches the listeners twice (startActivity and the startActivityForResult it calls).
        assertEquals(Arrays.asList("created", "resumed", "new again", "start next", "paused", "destroyed"),
                new ArrayList<>(new LinkedHashSet<>(events)));
    }

    @Test
    public void customLifecycleTurnsActivityEventsIntoForegroundAndBackground() {
        // Turned on before setup so the first resume already counts as going to the foreground.
        FKM.getLifeCycle().setCustomLifecycle(true);
        ActivityController<FKActivity> controller = Robolectric.buildActivity(FKActivity.class).setup();
        assertTrue(FKM.getLifeCycle().isInForeground());
        FKActivity activity = controller.get();

        // An own screen keeps the app in the foreground, another app's screen sends it back.
        activity.startActivity(new Intent(activity, FKActivity.class));
        // Pausing after starting an own screen reports nothing, since the app stays in the
        // foreground.
        controller.pause().resume();
        // A web ACTION_VIEW intent leaves the app, so the next pause reports background and the
        // resume reports foreground.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org")));
        controller.pause().resume();
        // Leaving without a start (home button), then closing the last screen.
        controller.pause().resume();
        // After finish, the pause closes the last screen and reports background, which stays.
        activity.finish();
        controller.pause().stop().destroy();

        // Traced: setup gives foreground; the web start's pause and resume give background and
        // foreground; the home-button pause and resume give the same pair; the final pause gives
        // background.
        assertEquals(Arrays.asList("foreground", "background", "foreground", "background", "foreground",
                "background"), events);
        assertTrue(FKM.getLifeCycle().isInBackground());
    }
}
