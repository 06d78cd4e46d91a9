package eu.ralbeto.appkit.components.lifecycle.listener;

/**
 * Receives the app's switches between background and foreground from FKLifeCycle.
 */
public interface FKLifeCycleListener {

    void applicationDidGoToBackground();

    void applicationDidGoToForeground();
}
