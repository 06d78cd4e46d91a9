package eu.ralbeto.appkit.helper.interfaces;

import android.content.Intent;

/**
 * Receives the activity results of an {@link FKActivityWithListeners}.
 */
public interface FKActivityListener
{
    void onActivityResult( int requestCode, int resultCode, Intent data );
}
