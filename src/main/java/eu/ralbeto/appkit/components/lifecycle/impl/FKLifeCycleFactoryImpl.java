package eu.ralbeto.appkit.components.lifecycle.impl;

import android.app.Application;

import eu.ralbeto.appkit.components.events.activity.FKActivityEventRegistration;
import eu.ralbeto.appkit.components.lifecycle.FKLifeCycle;

/**
 * Creates the lifecycle and registers it for the activity events it derives the app state from.
 */
public class FKLifeCycleFactoryImpl {

    public FKLifeCycleFactoryImpl() {
        super();
    }

    public FKLifeCycle createLifeCycle(Application application, FKActivityEventRegistration registration) {
        FKLifeCycleImpl lifeCycle = new FKLifeCycleImpl();
        registration.addActivityEventListener(lifeCycle);
        return lifeCycle;
    }
}
