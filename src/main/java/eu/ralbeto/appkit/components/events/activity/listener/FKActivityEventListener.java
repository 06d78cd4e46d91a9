package eu.ralbeto.appkit.components.events.activity.listener;

import android.app.Activity;
import android.content.Intent;

/**
 * Receives the events of every FKActivity once registered through FKActivityEventRegistration.
 */
public interface FKActivityEventListener {

    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityDestroyed(Activity activity);

    /**
     * Called before the activity for the intent is started.
     */
    void onStartNewActivity(Activity activityCaller, Intent intent);

    void onNewIntent(Activity activity, Intent intent);
}
