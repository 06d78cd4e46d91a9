/*
 * Default configuration that builds each component on its first request and caches it, so later
 * calls return the same instance. Getters wire dependencies through one another. Registration is
 * built over the admin, the lifecycle over the registration, passcode over lifecycle, passcode
 * activity class and preferences, and device information over the abbreviation and preferences.
 * Asking for the passcode therefore creates the factory, admin, registration, lifecycle and
 * preferences as needed. Subclasses override getters such as getBuildSetting, getGoogleAPIKey,
 * getPasscodeActivityClass or getActivityEventFactory to change values and wiring.
 */
package eu.ralbeto.appkit.components.compnentManager;

import android.app.Application;

import eu.ralbeto.appkit.R;
import eu.ralbeto.appkit.components.deviceInformation.FKDeviceInformation;
import eu.ralbeto.appkit.components.deviceInformation.impl.FKDeviceInformationImpl;
import eu.ralbeto.appkit.components.events.activity.FKActivityEventAdmin;
import eu.ralbeto.appkit.components.events.activity.FKActivityEventFactory;
import eu.ralbeto.appkit.components.events.activity.FKActivityEventRegistration;
import eu.ralbeto.appkit.components.events.activity.impl.FKActivityEventFactoryImpl;
import eu.ralbeto.appkit.components.lifecycle.FKLifeCycle;
import eu.ralbeto.appkit.components.lifecycle.impl.FKLifeCycleFactoryImpl;
import eu.ralbeto.appkit.components.passcode.FKPasscode;
import eu.ralbeto.appkit.components.passcode.impl.FKPasscodeImpl;
import eu.ralbeto.appkit.components.preferences.FKPreferences;
import eu.ralbeto.appkit.components.preferences.impl.FKPreferencesImpl;

public class FKDefaultConfig implements FKConfig
{
    //region Instance Variables

    protected Application        application;
    private   FKActivityEventFactory activityEventFactory;
    private FKActivityEventAdmin mEventAdmin;
    private FKActivityEventRegistration mEventRegistration;
    private FKLifeCycle          mLifeCycle;
    private FKPreferences        mPreferences;
    private FKPasscode           mPasscode;
    private FKDeviceInformation mDeviceInfo;

    //endregion

    //region Constructor

    /**
     * You need to create a subclass which implements this class and
     * offers the possibility to change some configuration details.
     */
    public FKDefaultConfig( Application pApplication )
    {
        application = pApplication;
    }

    //endregion

    //region Implementation

    @Override
    public void initFK()
    {
        // Optional
    }

    @Override
    public FKBuildSettings getBuildSetting()
    {
        // Returns DEBUG unless overridden, so isDebug and enableLog are true by default.
        return FKBuildSettings.DEBUG;
    }

    @Override
    public boolean isDebug()
    {
        // Both checks read getBuildSetting, so overriding that one method switches isDebug,
        // isRelease and enableLog together.
        return getBuildSetting() == FKBuildSettings.DEBUG;
    }

    @Override
    public boolean isRelease()
    {
        return getBuildSetting() == FKBuildSettings.RELEASE;
    }

    @Override
    public boolean enableLog()
    {
        return isDebug();
    }

    @Override
    public String getApplicationName()
    {
        return getApplication().getString( R.string.app_name );
    }

    @Override
    public String getApplicationAbbreviation()
    {
        return getApplication().getString( R.string.application_abbreviation );
    }

    @Override
    public String getGoogleAPIKey()
    {
        // Returns null unless a subclass supplies a key.
        return null;
    }

    @Override
    public FKActivityEventAdmin getActivityEventAdmin()
    {
        if( mEventAdmin == null )
        {
            // Created once from the factory; FKM.getActivityEventsAdmin() returns this same
            // instance afterwards.
            mEventAdmin = getActivityEventFactory().createAdminInterface();
        }
        return mEventAdmin;
    }

    @Override
    public FKActivityEventRegistration getActivityEventRegistration()
    {
        if( mEventRegistration == null )
        {
            // Receives the cached admin instance, creating it first if needed, so registration and
            // admin refer to one object.
            mEventRegistration = getActivityEventFactory().createRegistrationInterface( getActivityEventAdmin() );
        }
        return mEventRegistration;
    }

    @Override
    public FKLifeCycle getLifeCycle()
    {
        if( mLifeCycle == null )
        {
            // Creating the lifecycle forces the registration, and through it the admin, to exist.
            mLifeCycle = new FKLifeCycleFactoryImpl().createLifeCycle(getApplication(), getActivityEventRegistration());
        }
        return mLifeCycle;
    }

    @Override
    public FKPreferences getPreferences()
    {
        if( mPreferences == null )
        {
            mPreferences = new FKPreferencesImpl( getApplication() );
        }
        return mPreferences;
    }

    @Override
    public FKPasscode getPasscode()
    {
        if( mPasscode == null )
        {
            // With the default config the passcode activity class passed here is null.
            mPasscode = new FKPasscodeImpl( application, getLifeCycle(), getPasscodeActivityClass(), getPreferences() );
        }
        return mPasscode;
    }

    @Override
    public FKDeviceInformation getDeviceInformation()
    {
        if( mDeviceInfo == null )
        {
            // Constructing device information writes first-run values to preferences, so this
            // first call has side effects.
            mDeviceInfo = new FKDeviceInformationImpl( application, getApplicationAbbreviation(), getPreferences());
        }
        return mDeviceInfo;
    }

    @Override
    public Class getPasscodeActivityClass()
    {
        // Returns null unless a subclass names the activity.
        return null;
    }

    //endregion

    //region Getter

    protected FKActivityEventFactory getActivityEventFactory()
    {
        // Consulted only by the admin and registration getters, so overriding it changes just
        // those two components.
        if( activityEventFactory == null )
        {
            activityEventFactory = new FKActivityEventFactoryImpl();
        }
        return activityEventFactory;
    }

    protected Application getApplication()
    {
        return application;
    }

    //endregion
}
