/*
 * Contract for the app configuration: build setting and logging switch, app identity strings, and
 * accessors for the shared components that FKM hands out.
 */
package eu.ralbeto.appkit.components.compnentManager;

import eu.ralbeto.appkit.components.deviceInformation.FKDeviceInformation;
import eu.ralbeto.appkit.components.events.activity.FKActivityEventAdmin;
import eu.ralbeto.appkit.components.events.activity.FKActivityEventRegistration;
import eu.ralbeto.appkit.components.lifecycle.FKLifeCycle;
import eu.ralbeto.appkit.components.passcode.FKPasscode;
import eu.ralbeto.appkit.components.preferences.FKPreferences;

public interface FKConfig
{
    /**
     * FKDefaultConfig derives isDebug, isRelease and enableLog from which of these two values
     * getBuildSetting returns.
     */
    enum FKBuildSettings
    {
        DEBUG, RELEASE
    }

    void initFK();

    // General settings
    FKBuildSettings getBuildSetting();

    boolean isDebug();

    boolean isRelease();

    boolean enableLog();

    String getApplicationName();

    String getApplicationAbbreviation();

    String getGoogleAPIKey();

    // Components
    FKActivityEventRegistration getActivityEventRegistration();

    FKActivityEventAdmin getActivityEventAdmin();

    FKLifeCycle getLifeCycle();

    FKPreferences getPreferences();

    FKPasscode getPasscode();

    FKDeviceInformation getDeviceInformation();

    /**
     * FKDefaultConfig passes this class to the passcode component it builds.
     */
    Class getPasscodeActivityClass();
}
