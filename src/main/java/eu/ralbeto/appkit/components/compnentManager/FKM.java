/*
 * Static access point that holds a single FKConfig and forwards every component request to it, so
 * each component is the instance the config caches. init must run before any accessor, since each
 * dereferences sConfig and throws NullPointerException while it is null. getConfig simply returns
 * null in that state.
 */
package eu.ralbeto.appkit.components.compnentManager;

import android.content.Context;

import eu.ralbeto.appkit.components.deviceInformation.FKDeviceInformation;
import eu.ralbeto.appkit.components.events.activity.FKActivityEventAdmin;
import eu.ralbeto.appkit.components.events.activity.FKActivityEventRegistration;
import eu.ralbeto.appkit.components.lifecycle.FKLifeCycle;
import eu.ralbeto.appkit.components.passcode.FKPasscode;
import eu.ralbeto.appkit.components.preferences.FKPreferences;
import eu.ralbeto.appkit.helper.FKHelper;

public class FKM
{
    //region Instance Variable

    private static FKConfig sConfig;

    //endregion

    //region Constructor

    private FKM()
    {
        // Static access only.
    }

    //endregion

    //region Static Methods ( Accessors )

    public static void init( FKConfig pConfig, Context pAppContext )
    {
        // A later init replaces the config, and accessors then return the new config's components.
        sConfig = pConfig;
        // Also hands the application context to FKHelper.
        FKHelper.init( pAppContext );
    }

    public static FKConfig getConfig()
    {
        return sConfig;
    }

    public static FKActivityEventRegistration getActivityEventsRegistration()
    {
        return sConfig.getActivityEventRegistration();
    }

    public static FKActivityEventAdmin getActivityEventsAdmin() { return sConfig.getActivityEventAdmin(); }

    public static FKLifeCycle getLifeCycle() { return sConfig.getLifeCycle(); }

    public static FKPreferences getPreferences() { return sConfig.getPreferences(); }

    public static FKPasscode getPasscode() { return sConfig.getPasscode(); }

    public static FKDeviceInformation getDeviceInformation()
    {
        return sConfig.getDeviceInformation();
    }

    //endregion
}
