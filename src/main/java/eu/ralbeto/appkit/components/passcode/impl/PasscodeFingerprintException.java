/*
 * Checked exception that FKPasscodeImpl throws when checking fingerprint capability, generating
 * the keystore key or building the cipher fails; every constructor passes its arguments unchanged
 * to Exception.
 */
package eu.ralbeto.appkit.components.passcode.impl;

import android.annotation.TargetApi;

@TargetApi(23)
public class PasscodeFingerprintException extends Exception {
    public PasscodeFingerprintException() {
        super();
    }

    public PasscodeFingerprintException(Throwable cause) {
        super(cause);
    }

    public PasscodeFingerprintException(String detailMessage) {
        super(detailMessage);
    }

    public PasscodeFingerprintException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * Gives subclasses alone control over suppression and stack-trace capture.
     */
    protected PasscodeFingerprintException(String detailMessage, Throwable throwable, boolean enableSuppression, boolean writeableStackTrace) {
        super(detailMessage, throwable, enableSuppression, writeableStackTrace);
    }
}
