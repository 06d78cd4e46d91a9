package de.ralbeto.lottoscanner.components;

import android.content.Context;

import de.ralbeto.lottoscanner.components.preferences.Preferences;

/**
 * The app's components, set up once by the application.
 */
public class M {

    private static Preferences sPreferences;

    private M() {
        // Static access only.
    }

    public static void init(Context context) {
        sPreferences = new Preferences(context);
    }

    public static Preferences preferences() {
        return sPreferences;
    }
}
