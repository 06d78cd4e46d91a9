/*
 * Initializes the app at process start in a fixed order: the app kit and its lifecycle, the
 * helpers and components, ML Kit, tracking, and finally LottoKit with the secure store and the
 * tracker. A lifecycle listener then forwards each switch between background and foreground to
 * LottoKit.
 */
package de.ralbeto.lottoscanner;

import android.app.Application;

import com.google.mlkit.common.MlKit;

import de.ralbeto.lottokitng.generated.LottoKit;
import de.ralbeto.lottokitng.generated.LottoKitConfig;
import de.ralbeto.lottoscanner.components.M;
import de.ralbeto.lottoscanner.components.config.CleverTapTracker;
import de.ralbeto.lottoscanner.components.secure.storage.impl.SecureKeyStoreImpl;
import de.ralbeto.lottoscanner.helper.Helper;

import eu.ralbeto.appkit.FKApplication;
import eu.ralbeto.appkit.components.compnentManager.FKDefaultConfig;
import eu.ralbeto.appkit.components.compnentManager.FKM;
import eu.ralbeto.appkit.components.lifecycle.listener.FKLifeCycleListener;
import eu.ralbeto.lottoscanner.BuildConfig;

/**
 * Sets up the app kit, the app's components, tracking and LottoKit, and hands the app's
 * foreground and background on to LottoKit.
 */
public class LottoScannerApplication extends FKApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        FKM.init(new Config(this), this);
        // Enables the custom lifecycle, without which the background and foreground switches
        // forwarded below are not detected.
        FKM.getLifeCycle().setCustomLifecycle(true);
        Helper.init(this);
        // Must run before the analytics setting is read below, since M.preferences() returns null
        // until init has run.
        M.init(this);
        MlKit.initialize(this);

        CleverTapTracker.INSTANCE.setup(this);
        // Tracking follows the user's stored analytics choice from the start; the privacy screen
        // updates both the preference and the tracker later.
        CleverTapTracker.INSTANCE.setIsEnabled(M.preferences().isAnalyticsOn());

        LottoKit.init(new LottoKitConfig(new SecureKeyStoreImpl(this), CleverTapTracker.INSTANCE));
        FKM.getLifeCycle().addLifecycleListener(new FKLifeCycleListener() {
            @Override
            public void applicationDidGoToBackground() {
                LottoKit.applicationWillEnterBackground();
            }

            @Override
            public void applicationDidGoToForeground() {
                LottoKit.applicationDidEnterForeground();
            }
        });
    }

    private static class Config extends FKDefaultConfig {

        Config(Application application) {
            super(application);
        }

        @Override
        public FKBuildSettings getBuildSetting() {
            return BuildConfig.DEBUG ? FKBuildSettings.DEBUG : FKBuildSettings.RELEASE;
        }
    }
}
