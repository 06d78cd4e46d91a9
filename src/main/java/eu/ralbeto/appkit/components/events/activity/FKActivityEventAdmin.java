package eu.ralbeto.appkit.components.events.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Fires activity events to every registered FKActivityEventListener. FKActivity and FKFragment
 * report through it.
 */
public interface FKActivityEventAdmin {

    void fireOnActivityCreated(Activity activity);

    void fireOnActivityResumed(Activity activity);

    void fireOnActivityPaused(Activity activity);

    void fireOnActivityDestroyed(Activity activity);

    void fireOnNewIntent(Activity activity, Intent intent);

    void fireStartNewActivity(Activity activityCaller, Intent intent);
}
