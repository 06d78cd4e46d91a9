/*
 * Serves as both the event admin and the registration for one shared list of activity listeners.
 * Registration adds each non-null listener once and removes by equality, all under one lock; each
 * fire method takes a snapshot of the list under that lock and then calls the matching callback on
 * every listener outside it, so callbacks never run while the lock is held.
 */
package eu.ralbeto.appkit.components.events.activity.impl;

import android.app.Activity;
import android.content.Intent;

import eu.ralbeto.appkit.components.events.activity.FKActivityEventAdmin;
import eu.ralbeto.appkit.components.events.activity.FKActivityEventRegistration;
import eu.ralbeto.appkit.components.events.activity.listener.FKActivityEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the registered listeners and hands each fired event to all of them, in the order they
 * were added. Events go to a copy of the list, so a listener may register or unregister while
 * being called.
 */
class FKActivityEventAdminImpl implements FKActivityEventAdmin, FKActivityEventRegistration {

    /**
     * Guards every read and write of mListeners; fire methods hold it only while copying.
     */
    private final Object LIST_LOCK = new Object();
    private List<FKActivityEventListener> mListeners = new ArrayList<>();

    // MARK: FKActivityEventRegistration

    @Override
    public void addActivityEventListener(FKActivityEventListener listener) {
        synchronized (LIST_LOCK) {
            // Null and already registered listeners are ignored, so a listener added twice is
            // still called once per event.
            if (listener != null && !mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }

    @Override
    public void removeActivityEventListener(FKActivityEventListener listener) {
        synchronized (LIST_LOCK) {
            // Removing a listener that is not registered, or null, leaves the list unchanged.
            mListeners.remove(listener);
        }
    }

    // MARK: FKActivityEventAdmin

    @Override
    public void fireOnActivityCreated(Activity activity) {
        for (FKActivityEventListener listener : listeners()) {
            listener.onActivityCreated(activity);
        }
    }

    @Override
    public void fireOnActivityResumed(Activity activity) {
        for (FKActivityEventListener listener : listeners()) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void fireOnActivityPaused(Activity activity) {
        for (FKActivityEventListener listener : listeners()) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void fireOnActivityDestroyed(Activity activity) {
        for (FKActivityEventListener listener : listeners()) {
            listener.onActivityDestroyed(activity);
        }
    }

    @Override
    public void fireOnNewIntent(Activity activity, Intent intent) {
        for (FKActivityEventListener listener : listeners()) {
            listener.onNewIntent(activity, intent);
        }
    }

    @Override
    public void fireStartNewActivity(Activity activityCaller, Intent intent) {
        for (FKActivityEventListener listener : listeners()) {
            listener.onStartNewActivity(activityCaller, intent);
        }
    }

    /**
     * Because the copy is taken under the lock, a listener added or removed during a fire takes
     * effect from the next event; an exception from a listener stops delivery to those after it.
     */
    private List<FKActivityEventListener> listeners() {
        synchronized (LIST_LOCK) {
            return new ArrayList<>(mListeners);
        }
    }
}
