package eu.ralbeto.appkit.components.lifecycle.impl;

/**
 * Switches the app's state and notifies the FKLifeCycle listeners when it changes.
 */
public interface FKLifeCycleAdmin {

    void switchToBackground();

    void switchToForeground();
}
