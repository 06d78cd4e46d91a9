package eu.ralbeto.appkit.helper.interfaces;

/**
 * An activity that hands its activity results on to registered listeners.
 */
public interface FKActivityWithListeners
{
    void addListener( FKActivityListener pListener );

    void removeListener( FKActivityListener pListener );
}
