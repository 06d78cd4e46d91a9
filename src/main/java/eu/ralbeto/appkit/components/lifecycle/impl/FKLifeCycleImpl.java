/*
 * Tracks whether the app is in the foreground or background from activity callbacks and tells
 * registered listeners when that state flips. Activity events arrive through the
 * FKActivityEventListener methods; when custom lifecycle is enabled, onActivityResumed and
 * onActivityPaused call switchToForeground or switchToBackground, which flip mIsInBackground and
 * notify a copy of the listener list. A pause can only tell a hand-off to one of the app's own
 * screens from leaving the app if onStartNewActivity ran before it. The listener list is guarded
 * by LIST_LOCK, and the activity counter is static, so all instances share it.
 */
package eu.ralbeto.appkit.components.lifecycle.impl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import eu.ralbeto.appkit.components.events.activity.listener.FKActivityEventListener;
import eu.ralbeto.appkit.components.lifecycle.FKLifeCycle;
import eu.ralbeto.appkit.components.lifecycle.listener.FKLifeCycleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of FKLifeCycle, offers delivery of App background/foreground events
 *
 */
class FKLifeCycleImpl implements FKLifeCycle, FKLifeCycleAdmin, FKActivityEventListener {

    //region PROPERTIES
    private static int sActivityCounter;

    /**
     * Guards every read and write of mListeners, so a copy taken for notification never sees a
     * half-applied add or remove.
     */
    private final Object LIST_LOCK = new Object();

    /**
     * Set by onStartNewActivity and cleared on the next resume; tells onActivityPaused that the
     * pause comes from launching another activity rather than from leaving the app.
     */
    private boolean mStartNewActivity = false;
    /**
     * True when the last launched intent names a component whose package starts with the app's
     * prefix; a pause caused by such a launch keeps the app in the foreground.
     */
    private boolean mStartOwnActivity = false;
    private List<FKLifeCycleListener> mListeners = new ArrayList<>();

    /**
     * Starts true, so the first resume with custom lifecycle enabled counts as coming to the
     * foreground and notifies listeners.
     */
    private boolean mIsInBackground = true;
    private boolean mIsCustomLifecycleEnabled = false;
    //endregion


    //region PUBLIC API
    public FKLifeCycleImpl() {
        super();
    }

    // MARK: FKLifeCycle

    /* (non-Javadoc)
     * @see eu.ralbeto.appkit.components.lifecycle.FKLifeCycle#isInBackground()
     */
    @Override
    public boolean isInBackground() {
        return mIsInBackground;
    }

    /* (non-Javadoc)
     * @see eu.ralbeto.appkit.components.lifecycle.FKLifeCycle#isInForeground()
     */
    @Override
    public boolean isInForeground() {
        return !mIsInBackground;
    }

    /* (non-Javadoc)
     * @see eu.ralbeto.appkit.components.lifecycle.FKLifeCycle#addLifecycleListener(eu.ralbeto.appkit.components.lifecycle.listener.FKLifeCycleListener)
     */
    @Override
    public void addLifecycleListener(FKLifeCycleListener listener) {
        synchronized (LIST_LOCK) {
            // A null listener empties the whole list instead of being added.
            if (listener == null) {
                mListeners.clear();
            } else {
                mListeners.add(listener);
            }
        }
    }

    /* (non-Javadoc)
     * @see eu.ralbeto.appkit.components.lifecycle.FKLifeCycle#removeLifecycleListener(eu.ralbeto.appkit.components.lifecycle.listener.FKLifeCycleListener)
     */
    @Override
    public void removeLifecycleListener(FKLifeCycleListener listener) {
        synchronized (LIST_LOCK) {
            if (mListeners.contains(listener)) {
                mListeners.remove(listener);
            }
        }
    }

    /* (non-Javadoc)
     * @see eu.ralbeto.appkit.components.lifecycle.FKLifeCycle#isCustomLifecycleEnabled()
     */
    @Override
    public boolean isCustomLifecycleEnabled() {
        return mIsCustomLifecycleEnabled;
    }

    // MARK: FKLifeCycleAdmin

    /* (non-Javadoc)
     * @see eu.ralbeto.appkit.components.lifecycle.impl.FKLifeCycleAdmin#switchToBackground()
     */
    @Override
    public void switchToBackground() {
        // Calls made while already in background return early, so listeners hear each transition
        // once.
        if (mIsInBackground) {
            return;
        }

        mIsInBackground = true;

        // Listeners run on a copy taken under the lock, so a callback may add or remove listeners
        // without disturbing the loop, and no callback runs while the lock is held.
        List<FKLifeCycleListener> listenersCopy;
        synchronized (LIST_LOCK) {
            listenersCopy = new ArrayList<>(mListeners);
        }
        for (FKLifeCycleListener listener : listenersCopy) {
            listener.applicationDidGoToBackground();
        }
    }

    /* (non-Javadoc)
     * @see eu.ralbeto.appkit.components.lifecycle.impl.FKLifeCycleAdmin#switchToForeground()
     */
    @Override
    public void switchToForeground() {
        if (!mIsInBackground) {
            return;
        }

        mIsInBackground = false;
        List<FKLifeCycleListener> listenersCopy;
        synchronized (LIST_LOCK) {
            listenersCopy = new ArrayList<>(mListeners);
        }
        for (FKLifeCycleListener listener : listenersCopy) {
            listener.applicationDidGoToForeground();
        }
    }

    @Override
    public void setCustomLifecycle(boolean isEnable) {
        this.mIsCustomLifecycleEnabled = isEnable;
    }

    // MARK: FKActivityEventListener

    @Override
    public void onActivityCreated(Activity activity) {
        // Counts activities created minus destroyed, across all instances; onActivityPaused reads
        // it to detect the last screen closing.
        sActivityCounter++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A resume ends any pending launch, so both launch flags are cleared before the next pause
        // is judged.
        mStartOwnActivity = false;
        mStartNewActivity = false;

        if (isCustomLifecycleEnabled() && isInBackground()) {
            switchToForeground();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Case trace: launching a foreign activity or an implicit intent goes to background;
        // launching an own activity stays foreground; with no launch pending, pausing a
        // non-finishing activity (for example on Home) goes to background, and a finishing one
        // does so only when the counter is 1, meaning it is the last one alive.
        if (!isInBackground() && isCustomLifecycleEnabled()) {

            // an activity outside of our own packages was started
            if (mStartNewActivity && !mStartOwnActivity) {
                switchToBackground();
            } else if (!mStartNewActivity) {

                if (!activity.isFinishing()) {
                    switchToBackground();
                }

                // the last remaining screen is being closed
                if (activity.isFinishing() && FKLifeCycleImpl.sActivityCounter == 1) {
                    switchToBackground();
                }
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        sActivityCounter--;
    }

    @Override
    public void onStartNewActivity(Activity activityCaller, Intent intent) {
        // Runs before the flag is set, so the pause that follows sees both values together.
        checkIsOwnActivity(intent);
        mStartNewActivity = true;
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }
    //endregion

    //region IMPLEMENTATION/INTERNAL

    /**
     * Method checks if new activity is of own package
     *
     * @param intent intent which was created by onStartNewActivity.
     */
    private void checkIsOwnActivity(Intent intent) {
        ComponentName componentName = intent.getComponent();
        // An intent without an explicit component, such as an implicit one, yields false, so its
        // launch counts as leaving the app.
        mStartOwnActivity = componentName != null && componentName.getPackageName() != null && componentName.getPackageName().startsWith("eu.ralbeto.");
    }
    //endregion
}
