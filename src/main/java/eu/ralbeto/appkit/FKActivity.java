/*
 * Base activity that records itself as the application's current activity across its lifecycle,
 * reports lifecycle steps and activity launches to the event admin obtained from FKM, and forwards
 * activity results to registered listeners. Listener additions and removals are queued as commands
 * under a lock. They are applied in order only when a result arrives, just before it is
 * dispatched. FKM must be initialised before onCreate, because every lifecycle hook calls
 * FKM.getActivityEventsAdmin(). The application context must be an FKApplication, or the cast in
 * onCreate throws ClassCastException.
 */
package eu.ralbeto.appkit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import eu.ralbeto.appkit.components.compnentManager.FKM;
import eu.ralbeto.appkit.helper.interfaces.FKActivityListener;
import eu.ralbeto.appkit.helper.interfaces.FKActivityWithListeners;

import java.util.ArrayList;
import java.util.List;

/**
 * FKActivity provides a base implementation of the activity that
 * is used throughout the application.  It also handles interaction
 * with the {@link FKActivityListener}.
 */
public class FKActivity extends AppCompatActivity implements FKActivityWithListeners
{
    /**
     * Written as false into every saved-state bundle, so a bundle restored after recreation
     * carries this key.
     */
    private static final String FIRST_CREATION = "FIRST_CREATION";

    /**
     * Guards mCommandList, which addListener, removeListener and onActivityResult all touch.
     */
    private final Object                 LOCK          = new Object();
    private       List<FKActivityListener> mListeners    = new ArrayList<>();
    /**
     * Pending requests in arrival order; for example add(L) then remove(L) leaves L unregistered
     * once both are applied.
     */
    private       List<AddRemoveCommand>   mCommandList  = new ArrayList<>();
    private       FKApplication            mApplication;

    //region Constructor

    public FKActivity()
    {

    }

    public FKActivity( String pGAScreenName )
    {

    }

    //endregion

    //region Activity Results

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );

        // Apply pending listener registrations before dispatching the result
        synchronized( LOCK )
        {
            // Commands replay in queue order; ArrayList keeps duplicates, so a listener added
            // twice is called twice per result.
            for( AddRemoveCommand element : mCommandList )
            {
                if( element.mAdd )
                {
                    mListeners.add( element.mListener );
                }
                else
                {
                    mListeners.remove( element.mListener );
                }
            }
            mCommandList.clear();
        }

        // Each listener queued before this result, including ones added by this very flush,
        // receives it.
        for( FKActivityListener listener : mListeners )
        {
            listener.onActivityResult( requestCode, resultCode, data );
        }
    }

    //endregion

    //region Life cycle


    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // Cached so clearReferences can reach the shared current-activity slot later.
        mApplication = (FKApplication) getApplicationContext();
        FKM.getActivityEventsAdmin().fireOnActivityCreated( this );
        // Set after the created event fires, so observers of that event do not yet see this
        // activity as current.
        mApplication.setCurrentActivity( FKActivity.this );
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reclaims the slot that onPause cleared, so a returning activity becomes current again.
        mApplication.setCurrentActivity( this );
        FKM.getActivityEventsAdmin().fireOnActivityResumed( this );
    }

    @Override
    protected void onNewIntent( Intent intent )
    {
        super.onNewIntent( intent );
        setIntent( intent );
        FKM.getActivityEventsAdmin().fireOnNewIntent( this, intent );
    }

    @Override
    protected void onSaveInstanceState( Bundle outState )
    {
        super.onSaveInstanceState( outState );
        outState.putBoolean( FIRST_CREATION, false );
    }

    @Override
    protected void onPause()
    {
        // Cleared before the pause event and before super.onPause().
        clearReferences();
        FKM.getActivityEventsAdmin().fireOnActivityPaused( this );
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        clearReferences();
        FKM.getActivityEventsAdmin().fireOnActivityDestroyed( this );
        super.onDestroy();
    }

    @Override
    public void startActivity( Intent intent )
    {
        // Fired before the launch, so observers see the intent before the new activity starts.
        FKM.getActivityEventsAdmin().fireStartNewActivity( this, intent );
        super.startActivity( intent );
    }

    @Override
    public void startActivityForResult( Intent intent, int requestCode )
    {
        FKM.getActivityEventsAdmin().fireStartNewActivity( this, intent );
        super.startActivityForResult( intent, requestCode );
    }

    @Override
    public void addListener( FKActivityListener pListener )
    {
        synchronized( LOCK )
        {
            // Only queued; the listener receives nothing until the next onActivityResult applies
            // the queue.
            mCommandList.add( new AddRemoveCommand( pListener, true ) );
        }
    }

    @Override
    public void removeListener( FKActivityListener pListener )
    {
        synchronized( LOCK )
        {
            mCommandList.add( new AddRemoveCommand( pListener, false ) );
        }
    }

    private void clearReferences()
    {
        Activity currActivity = mApplication.getCurrentActivity();
        // Clears the slot only if it still holds this activity, so another activity that has since
        // set itself as current keeps it.
        if( currActivity != null && currActivity.equals( this ) )
        {
            mApplication.setCurrentActivity( null );
        }
    }

    //endregion

    private class AddRemoveCommand
    {
        /**
         * The listener to add or remove, paired with mAdd: true adds it and false removes it.
         */
        FKActivityListener mListener;
        boolean         mAdd;

        AddRemoveCommand( FKActivityListener pListener, boolean pAdd )
        {
            mListener = pListener;
            mAdd = pAdd;
        }
    }
}
