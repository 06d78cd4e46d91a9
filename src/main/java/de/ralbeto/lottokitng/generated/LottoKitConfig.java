/*
 * Carries the secure key-value store and the tracker that LottoKit.init receives; both fields are
 * final, set once by the constructor as given and returned unchanged by the getters.
 */
package de.ralbeto.lottokitng.generated;

/** Configuration handed to LottoKit.init. */
public final class LottoKitConfig {

    /*package*/ final SecureKeyValueStore mSecureKeyValueStore;

    /*package*/ final Tracker mTracker;

    public LottoKitConfig(
            SecureKeyValueStore secureKeyValueStore,
            Tracker tracker) {
        this.mSecureKeyValueStore = secureKeyValueStore;
        this.mTracker = tracker;
    }

    public SecureKeyValueStore getSecureKeyValueStore() {
        return mSecureKeyValueStore;
    }

    public Tracker getTracker() {
        return mTracker;
    }
}
