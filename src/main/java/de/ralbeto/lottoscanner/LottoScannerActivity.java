package de.ralbeto.lottoscanner;

import de.ralbeto.lottoscanner.components.config.CleverTapTracker;

import eu.ralbeto.appkit.FKActivity;

/**
 * Base of the app's screens: each names itself for the tracker, which records it as a screen
 * whenever it is shown.
 */
public abstract class LottoScannerActivity extends FKActivity {

    @Override
    protected void onResume() {
        super.onResume();
        CleverTapTracker.INSTANCE.trackScreen(getViewName());
    }

    protected abstract String getViewName();
}
