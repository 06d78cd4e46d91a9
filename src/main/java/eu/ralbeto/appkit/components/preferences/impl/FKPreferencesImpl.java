package eu.ralbeto.appkit.components.preferences.impl;

import android.content.Context;
import android.content.SharedPreferences;

import eu.ralbeto.appkit.components.preferences.FKPreferences;

/**
 * FKPreferences on the app's SharedPreferences. All instances share one preferences file, so a
 * value written through one instance is read by every other.
 */
public class FKPreferencesImpl implements FKPreferences
{
    //region Static Variables

    private static final String PREFERENCES_NAME = "FKPreferences";

    //endregion

    //region Instance Variables

    private SharedPreferences mPreferences;

    //endregion

    //region Constructor

    public FKPreferencesImpl( Context pContext )
    {
        mPreferences = pContext.getSharedPreferences( PREFERENCES_NAME, Context.MODE_PRIVATE );
    }

    //endregion

    //region Implementation of interface

    @Override
    public boolean getBoolean( String key, boolean defaultValue )
    {
        return mPreferences.getBoolean( key, defaultValue );
    }

    @Override
    public void putBoolean( String key, boolean value )
    {
        mPreferences.edit().putBoolean( key, value ).apply();
    }

    @Override
    public long getLong( String key, long defaultValue )
    {
        return mPreferences.getLong( key, defaultValue );
    }

    @Override
    public void putLong( String key, long value )
    {
        mPreferences.edit().putLong( key, value ).apply();
    }

    @Override
    public int getInteger( String key, int defaultValue )
    {
        return mPreferences.getInt( key, defaultValue );
    }

    @Override
    public void putInteger( String key, int value )
    {
        mPreferences.edit().putInt( key, value ).apply();
    }

    @Override
    public String getString( String key, String defaultValue )
    {
        return mPreferences.getString( key, defaultValue );
    }

    @Override
    public void putString( String key, String value )
    {
        mPreferences.edit().putString( key, value ).apply();
    }

    //endregion
}
