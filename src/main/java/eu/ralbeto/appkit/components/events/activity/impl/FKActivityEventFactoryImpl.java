package eu.ralbeto.appkit.components.events.activity.impl;

import eu.ralbeto.appkit.components.events.activity.FKActivityEventAdmin;
import eu.ralbeto.appkit.components.events.activity.FKActivityEventFactory;
import eu.ralbeto.appkit.components.events.activity.FKActivityEventRegistration;

/**
 * Default factory: the admin keeps the listeners itself, so it also serves as the registration.
 */
public class FKActivityEventFactoryImpl implements FKActivityEventFactory {

    public FKActivityEventFactoryImpl() {
        super();
    }

    @Override
    public FKActivityEventAdmin createAdminInterface() {
        return new FKActivityEventAdminImpl();
    }

    @Override
    public FKActivityEventRegistration createRegistrationInterface(FKActivityEventAdmin admin) {
        return (FKActivityEventAdminImpl) admin;
    }
}
