package eu.ralbeto.appkit;

import android.app.Activity;
import android.app.Application;

/**
 * Base application of apps built on the appkit. It keeps the activity that is currently in the
 * foreground; FKActivity sets it on create and resume and clears it on pause and destroy.
 */
public class FKApplication extends Application
{
    //region Instance Variables

    private Activity mCurrentActivity = null;

    //endregion

    //region Getter / Setter

    public Activity getCurrentActivity()
    {
        return mCurrentActivity;
    }

    public void setCurrentActivity( Activity pCurrentActivity )
    {
        mCurrentActivity = pCurrentActivity;
    }

    //endregion
}
