/*
 * Reports facts about the device and the app, and records first-run state in preferences once,
 * when the object is constructed. Device type, OS version, language and client version are read on
 * each call. The first-run flag and first launch date are fixed at construction. The time zone is
 * captured at construction, but the offset is computed for the current moment on each call.
 */
package eu.ralbeto.appkit.components.deviceInformation.impl;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import eu.ralbeto.appkit.components.deviceInformation.FKDeviceInformation;
import eu.ralbeto.appkit.components.preferences.FKPreferences;
import eu.ralbeto.appkit.helper.FKDateHelper;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class FKDeviceInformationImpl implements FKDeviceInformation
{
    //region Static Variables

    private static final String FIRST_LAUNCH_DATE = "FIRST_LAUNCH_DATE";
    /**
     * Stored false on the first construction; absent means a fresh install.
     */
    private static final String IS_FIRST_RUN      = "IS_FIRST_RUN";

    //endregion

    //region Instance Variables

    private Application mApplication;
    private boolean           mIsFirstRun;
    private String mAppAbbreviation;
    private TimeZone mTimeZone;
    private long              mFirstLaunchDate;

    //endregion

    //region Constructor

    public FKDeviceInformationImpl( Application pApplication, String pAbbreviation, FKPreferences pPrefs )
    {
        mApplication = pApplication;
        // Defaults to true when the key is missing, so the first construction on a new install
        // counts as the first run.
        mIsFirstRun = pPrefs.getBoolean(IS_FIRST_RUN, true);
        mAppAbbreviation = pAbbreviation;
        mTimeZone = TimeZone.getDefault();

        if( mTimeZone == null )
        {
            throw new RuntimeException( "Couldn't get default time zone! TimeZone.getDefault() failed!" );
        }

        // On the first run, later constructions read false and the stored timestamp instead of
        // writing new ones.
        if( mIsFirstRun )
        {
            pPrefs.putBoolean(IS_FIRST_RUN, false);
            pPrefs.putLong(FIRST_LAUNCH_DATE, System.currentTimeMillis());
        }
        else if( pPrefs.getLong(FIRST_LAUNCH_DATE, 0L) == 0L )
        {
            // Existing installs without a stored launch date get a fixed fallback date
            pPrefs.putLong(FIRST_LAUNCH_DATE, FKDateHelper.getDateFromString("2015-01-01").getTime());
        }

        // Read back after any write above, so the result is either the first-run time or the
        // fallback date.
        mFirstLaunchDate = pPrefs.getLong(FIRST_LAUNCH_DATE, 0L);
    }

    //endregion

    //region Implementation of interface

    @Override
    public boolean isFirstRun()
    {
        return mIsFirstRun;
    }

    @Override
    public long getFirstLaunchDate()
    {
        return mFirstLaunchDate;
    }

    @Override
    public String getClientVersion()
    {
        try
        {
            PackageInfo packageInfo = mApplication.getPackageManager().getPackageInfo(
                    mApplication.getPackageName(), 0 );
            // The abbreviation, a space, then the package's versionName.
            return mAppAbbreviation + " " + packageInfo.versionName;
        }
        catch( PackageManager.NameNotFoundException e )
        {
            e.printStackTrace();
            // Turns the checked lookup failure into an unchecked exception for callers.
            throw new RuntimeException( "Couldn't get client version! Error: " + e.getMessage() );
        }
    }

    @Override
    public String getDeviceType()
    {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    @Override
    public String getOSVersion()
    {
        return "Android " + Build.VERSION.RELEASE;
    }

    @Override
    public String getLanguage()
    {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public String getTimeZone()
    {
        // Uses the zone captured at construction, so a later change of the device zone is not
        // reflected here.
        Calendar calendar = Calendar.getInstance( mTimeZone );
        // Anchored to now, so the DST part reflects whether daylight saving applies today.
        calendar.setTime( FKDateHelper.now() );
        // Includes daylight saving time. +5:30 (19,800,000 ms) gives 330 minutes.
        int offsetInMinutes = (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / (1000 * 60);
        // An offset of -5 hours gives "GMT-05:00"; 0 gives "GMT+00:00"; +5:30 gives "GMT+05:30".
        return String.format( "GMT%s%02d:%02d", ( offsetInMinutes < 0 ? "-" : "+" ), Math.abs( offsetInMinutes ) / 60, Math.abs( offsetInMinutes ) % 60 );
    }

    //endregion
}
