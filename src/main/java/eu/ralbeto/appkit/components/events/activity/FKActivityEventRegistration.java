package eu.ralbeto.appkit.components.events.activity;

import eu.ralbeto.appkit.components.events.activity.listener.FKActivityEventListener;

/**
 * Registers listeners for the events fired by the FKActivityEventAdmin it was created for.
 */
public interface FKActivityEventRegistration {

    void addActivityEventListener(FKActivityEventListener listener);

    void removeActivityEventListener(FKActivityEventListener listener);
}
