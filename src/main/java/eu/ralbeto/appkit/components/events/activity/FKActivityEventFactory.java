package eu.ralbeto.appkit.components.events.activity;

/**
 * Creates the admin that fires activity events and the registration that feeds its listeners.
 */
public interface FKActivityEventFactory {

    FKActivityEventAdmin createAdminInterface();

    /**
     * @param admin an admin created by this factory; the returned registration adds listeners to it
     */
    FKActivityEventRegistration createRegistrationInterface(FKActivityEventAdmin admin);
}
