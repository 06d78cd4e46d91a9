/*
 * Starts the app the way the launcher would, under Robolectric: it resolves the package's launch
 * intent, builds and sets up that activity, and advances the main looper by five seconds. It then
 * draws the decor view into an ARGB bitmap and writes it as a PNG to the path in start.picture.
 * Native graphics mode makes the drawing produce real pixels, and the qualifiers fix the screen
 * size and density.
 */
package de.ralbeto.lottoscanner.start;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the manifest's launcher activity with its Application, lets the main looper run, and
 * draws the window into the picture named by the system property start.picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchedApp {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded by the name in the resolved intent, so no compile-time reference to
        // the launcher activity is needed.
        Class<? extends Activity> activityClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
        for (int i = 0; i < 10; i++) {
            // Ten idles of 500 ms move the main looper's clock on by five seconds in total, so
            // delayed work runs before the picture is taken.
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        }

        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // If start.picture is unset, the property is null and opening the stream throws, which
        // fails the test.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("start.picture"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
