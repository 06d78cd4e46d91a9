package eu.ralbeto.appkit.components.passcode;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import eu.ralbeto.appkit.components.passcode.impl.PasscodeFingerprintException;

/**
 * PIN protection of the app: stores the passcode as a hash, counts failed checks, and starts the
 * passcode screen when the app returns after more than the background time.
 */
public interface FKPasscode {

    enum FingerPrintStatus {
        OK, NOT_SUPPORTED, NOT_CONFIGURED, NOT_ENABLED
    }

    void setPasscode(String code);

    void setHashPasscode(String hashCode);

    boolean checkPasscode(String code);

    /**
     * @param seconds time in the background after which the passcode is asked again
     */
    void setBackgroundTime(int seconds);

    int getBackgroundTime();

    void setPasscodeEnabled(boolean isEnabled);

    boolean isPasscodeEnabled();

    int getNumberOfMistrials();

    long getTimestampOfLastMistrial();

    void storeCodeForConfirmation(String code);

    boolean confirmCode(String code);

    void setTouchIdEnabled(boolean isEnabled);

    boolean isTouchIdEnabled();

    FingerPrintStatus canUseTouchId() throws PasscodeFingerprintException;

    void initFingerprint(CancellationSignal cancellationSignal, FingerprintManager.AuthenticationCallback authenticationCallback) throws PasscodeFingerprintException;

    boolean startPassCodeIfNecessary();
}
