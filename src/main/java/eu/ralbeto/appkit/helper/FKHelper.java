package eu.ralbeto.appkit.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Static UI helpers. init must run before runOnUIThread; FKM.init calls it.
 */
public class FKHelper {

    private static final String FONT_FUTURA_CONDENSED_LIGHT = "FuturaCondensedLight.ttf";

    private static Handler sUIHandler;
    private static final Map<String, Typeface> sFonts = new HashMap<>();

    public static void init(Context context) {
        sUIHandler = new Handler(context.getMainLooper());
    }

    /**
     * Rounds to the nearest pixel, for example 3.5 dp at density 2 gives 7 px.
     */
    public static int DPtoPixels(float dp, Resources resources) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    /**
     * Posts the runnable to the main thread, also when called from it.
     */
    public static void runOnUIThread(Runnable runnable) {
        sUIHandler.post(runnable);
    }

    /**
     * Loads the font from the assets once per path and returns the cached Typeface afterwards.
     */
    public static Typeface getFont(Context context, String fontPath) {
        synchronized (sFonts) {
            Typeface typeface = sFonts.get(fontPath);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
                sFonts.put(fontPath, typeface);
            }
            return typeface;
        }
    }

    public static Typeface getTypefaceFuturaCondensedLight(Context context) {
        return getFont(context, FONT_FUTURA_CONDENSED_LIGHT);
    }
}
