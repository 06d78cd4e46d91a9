package eu.ralbeto.appkit.components.preferences;

/**
 * Typed key-value settings that outlive the app process. Each getter returns its default when the
 * key has never been written.
 */
public interface FKPreferences
{
    boolean getBoolean( String key, boolean defaultValue );

    void putBoolean( String key, boolean value );

    long getLong( String key, long defaultValue );

    void putLong( String key, long value );

    int getInteger( String key, int defaultValue );

    void putInteger( String key, int value );

    String getString( String key, String defaultValue );

    void putString( String key, String value );
}
