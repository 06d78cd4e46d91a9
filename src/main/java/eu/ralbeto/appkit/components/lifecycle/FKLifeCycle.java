package eu.ralbeto.appkit.components.lifecycle;

import eu.ralbeto.appkit.components.lifecycle.listener.FKLifeCycleListener;

/**
 * Tells whether the app is in the background or the foreground and delivers the switches between
 * them to its listeners. The switches are only detected while the custom lifecycle is enabled.
 */
public interface FKLifeCycle {

    boolean isInBackground();

    boolean isInForeground();

    void addLifecycleListener(FKLifeCycleListener listener);

    void removeLifecycleListener(FKLifeCycleListener listener);

    boolean isCustomLifecycleEnabled();

    void setCustomLifecycle(boolean isEnable);
}
