/*
 * Adds no members; binds the app's secure store to SecureKeyValueStore.
 */
package de.ralbeto.lottoscanner.components.secure.storage;

import de.ralbeto.lottokitng.generated.SecureKeyValueStore;

public interface SecureKeyStore extends SecureKeyValueStore {
}
