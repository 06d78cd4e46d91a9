package de.ralbeto.lottokitng.generated;

/**
 * Has no CppProxy: the app implements it in Java, and the library keeps its secrets through it.
 */
public interface SecureKeyValueStore {
    public void setString(String key, String value);

    public String stringValue(String key, String defaultValue);

    public void deleteKey(String key);

    public void deleteAll();
}
