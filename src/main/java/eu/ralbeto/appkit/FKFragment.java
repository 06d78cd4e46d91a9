package eu.ralbeto.appkit;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import eu.ralbeto.appkit.components.compnentManager.FKM;

/**
 * This fragment is a helper class.
 * <p/>
 * It contains the following features:
 * <ul>
 * <li>Start a new activity with the help of a FKFragment</li>
 * </ul>
 */

public class FKFragment extends Fragment
{
    //region Instance Variables

    private boolean mOnDestroyCalled = false;

    //endregion

    //region Implementation

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        mOnDestroyCalled = false;
    }

    @Override
    public void startActivity( Intent intent )
    {
        // Goes through the activity returned by getLifecycleActivity(), so an FKActivity host
        // fires its own start event.
        getLifecycleActivity().startActivity( intent );
    }

    @Override
    public void startActivityForResult( Intent intent, int requestCode )
    {
        // The start event is fired here, before the request is handed to super.
        FKM.getActivityEventsAdmin().fireStartNewActivity( getLifecycleActivity(), intent );
        super.startActivityForResult( intent, requestCode );
    }

    @Override
    public void onDestroy()
    {
        // Set when the fragment is destroyed, not when only its view is. onCreate resets it to false.
        mOnDestroyCalled = true;
        super.onDestroy();
    }

    public boolean isOnDestroyCalled()
    {
        return mOnDestroyCalled;
    }

    public FragmentActivity getLifecycleActivity()
    {
        return getActivity();
    }

    //endregion
}
