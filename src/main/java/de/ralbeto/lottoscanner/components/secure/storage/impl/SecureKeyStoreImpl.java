/*
 * Implements the secure string store by forwarding each call to Hawk's static API, which the
 * constructor initializes on the given context. Because that storage is static, every instance
 * shares the same entries, and a constructor must have run before any other method is used.
 */
package de.ralbeto.lottoscanner.components.secure.storage.impl;

import android.content.Context;

import com.orhanobut.hawk.Hawk;

import de.ralbeto.lottoscanner.components.secure.storage.SecureKeyStore;

public class SecureKeyStoreImpl implements SecureKeyStore {


    public SecureKeyStoreImpl(Context context) {
        Hawk.init(context).build();
    }

    @Override
    public void setString(String key, String value) {
        Hawk.put(key, value);
    }

    @Override
    public String stringValue(String key, String defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    @Override
    public void deleteKey(String key) {
        Hawk.delete(key);
    }

    @Override
    public void deleteAll() {
        Hawk.deleteAll();
    }

}
