/*
 * Guards the app with a PIN screen that is launched when the app returns to the foreground after
 * staying in the background longer than a stored number of seconds, and lets a fingerprint stand
 * in for the PIN. The constructor registers with the lifecycle, whose callbacks record a
 * background timestamp and call startPassCodeIfNecessary. The PIN is kept only as the decimal
 * string of String.hashCode in FKPreferences, next to the enabled flag, timeout, failed-attempt
 * count and last failure time; PIN and fingerprint checks both update that count. Fingerprint
 * login generates a keystore key, builds a cipher from it and passes both to FingerprintManager.
 */
package eu.ralbeto.appkit.components.passcode.impl;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.core.content.ContextCompat;

import eu.ralbeto.appkit.components.lifecycle.FKLifeCycle;
import eu.ralbeto.appkit.components.lifecycle.listener.FKLifeCycleListener;
import eu.ralbeto.appkit.components.passcode.FKPasscode;
import eu.ralbeto.appkit.components.preferences.FKPreferences;
import eu.ralbeto.appkit.helper.FKDateHelper;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * Implementation of FKPasscode, offers manageable PIN functionality such as app protection etc.
 *
 */
@TargetApi(23)
public class FKPasscodeImpl implements FKPasscode, FKLifeCycleListener {
    //region PROPERTIES
    private static final String PREFIX = "PIN_PROTECTION_";

    /**
     * The preference keys all share PREFIX; PREF_KEY_TOUCH_ID_KEY_NAME is not read from
     * preferences but used as the keystore alias by generateKey and generateCipher.
     */
    private static final String PREF_KEY_PIN_CODE_HASH = PREFIX + "PIN_CODE_HASH";
    private static final String PREF_KEY_BACKGROUND_TIME = PREFIX + "BACKGROUND_TIME";
    private static final String PREF_KEY_ENABLED = PREFIX + "ENABLED";
    private static final String PREF_KEY_NUMBER_OF_MISTRIALS = PREFIX + "NUMBER_OF_MISTRIALS";
    private static final String PREF_KEY_LAST_MISTRIALS = PREFIX + "LAST_MISTRIALS";
    private static final String PREF_KEY_TOUCH_ID_ENABLED = PREFIX + "TOUCH_ID_ENABLED";
    private static final String PREF_KEY_TOUCH_ID_KEY_NAME = PREFIX + "TOUCH_ID_KEY_NAME";
    /**
     * Seconds of background time allowed before the PIN is asked again, used while no value has
     * been stored.
     */
    private static final int DEFAULT_BACKGROUND_TIME = 45;

    private FKPreferences mUserPreferences;
    private Context mContext;

    /**
     * Activity launched to ask for the PIN; kept raw because the constructor takes a raw Class.
     */
    @SuppressWarnings("rawtypes")
    private Class mPasscodeActivityClass;
    /**
     * Hash of a code entered once and waiting for a second entry; held in memory only and reset to
     * 0 by setPasscode.
     */
    private int mCodeAwaitingConfirmation;
    /**
     * Wall-clock millis when the app last went to background; held in memory only and 0 until the
     * first background event, so the first foreground check measures elapsed time from the epoch.
     */
    private long backgroundTimeStamp;

    /**
     * Flag for checking if a passcode was started (by the lifecycle of the package).
     * Used so that after the passcode is entered, the user is not presented with multiple
     * passcode views.
     */
    private boolean passcodeStartedThisSession;

    /**
     * Assigned only on API 23 and later; canUseTouchId and initFingerprint read them.
     */
    private KeyguardManager mKeyguardManager;
    private FingerprintManager mFingerprintManager;
    //endregion

    //region PUBLIC API

    /**
     * Creates a new instance of FKPasscodeImpl
     *
     * @param context
     * @param lifeCycle
     * @param passcodeActivityClass
     * @param userPreferences
     */
    public FKPasscodeImpl(Context context, FKLifeCycle lifeCycle, Class passcodeActivityClass,
                          FKPreferences userPreferences) {
        mContext = context;
        mPasscodeActivityClass = passcodeActivityClass;
        mUserPreferences = userPreferences;
        passcodeStartedThisSession = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mKeyguardManager = ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE));
            mFingerprintManager = ((FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE));
        }
        // Registering here routes every later background and foreground transition to
        // applicationDidGoToBackground and applicationDidGoToForeground.
        lifeCycle.addLifecycleListener(this);
    }


    //region FKPASSCODE API

    /* (non-Javadoc)
     * @see eu.ralbeto.appkit.components.passcode.FKPasscode#setPasscode(java.lang.String)
     */
    @Override
    public void setPasscode(String code) {
        // Setting a new PIN discards any code that was waiting for confirmation.
        mCodeAwaitingConfirmation = 0;
        // Stored as the decimal string of the hash; for example "1234" is saved as "1509442", and
        // checkPasscode rebuilds the same string to compare.
        mUserPreferences.putString(PREF_KEY_PIN_CODE_HASH, "" + code.hashCode());
    }

    /* (non-Javadoc)
     * @see eu.ralbeto.appkit.components.passcode.FKPasscode#setHashPasscode(java.lang.String)
     */
    @Override
    public void setHashPasscode(String hashCode) {
        // Stored as given, so the value must already be in the decimal hash-string form that
        // checkPasscode compares against.
        mUserPreferences.putString(PREF_KEY_PIN_CODE_HASH, hashCode);
    }

    /* (non-Javadoc)
     * @see eu.ralbeto.appkit.components.passcode.FKPasscode#checkPasscode(java.lang.String)
     */
    @Override
    public boolean checkPasscode(String code) {
        // Rebuilds the stored form from the input and compares strings; a null code throws before
        // any counter is touched.
        boolean codeIsCorrect = ("" + code.hashCode()).equals(mUserPreferences.getString(PREF_KEY_PIN_CODE_HASH, ""));

        if (!codeIsCorrect) {
            // A wrong code increments the persisted failure count and records when it happened; a
            // correct one resets the count to 0 but leaves the last failure time as it was.
            int numberOfMistrial = getNumberOfMistrials();
            mUserPreferences.putInteger(PREF_KEY_NUMBER_OF_MISTRIALS, ++numberOfMistrial);
            mUserPreferences.putLong(PREF_KEY_LAST_MISTRIALS, System.currentTimeMillis());
        } else {
            mUserPreferences.putInteger(PREF_KEY_NUMBER_OF_MISTRIALS, 0);
        }
        return codeIsCorrect;
    }

    /* (non-Javadoc)
     * @see eu.ralbeto.appkit.components.passcode.FKPasscode#setBackgroundTime(int)
     */
    @Override
    public void setBackgroundTime(int seconds) {
        // Any int is stored; startPassCodeIfNecessary compares the converted elapsed background
        // time against it.
        mUserPreferences.putInteger(PREF_KEY_BACKGROUND_TIME, seconds);
    }

    /* (non-Javadoc)
     * @see eu.ralbeto.appkit.components.passcode.FKPasscode#getBackgroundTime()
     */
    @Override
    public int getBackgroundTime() {
        return mUserPreferences.getInteger(PREF_KEY_BACKGROUND_TIME, DEFAULT_BACKGROUND_TIME);
    }

    /* (non-Javadoc)
     * @see eu.ralbeto.appkit.components.passcode.FKPasscode#setPasscodeEnabled(boolean)
     */
    @Override
    public void setPasscodeEnabled(boolean isEnabled) {
        mUserPreferences.putBoolean(PREF_KEY_ENABLED, isEnabled);
    }

    /* (non-Javadoc)
     * @see eu.ralbeto.appkit.components.passcode.FKPasscode#isPasscodeEnabled()
     */
    @Override
    public boolean isPasscodeEnabled() {
        return mUserPreferences.getBoolean(PREF_KEY_ENABLED, false);
    }

    /* (non-Javadoc)
     * @see eu.ralbeto.appkit.components.passcode.FKPasscode#getNumberOfMistrials()
     */
    @Override
    public int getNumberOfMistrials() {
        return mUserPreferences.getInteger(PREF_KEY_NUMBER_OF_MISTRIALS, 0);
    }

    /* (non-Javadoc)
     * @see eu.ralbeto.appkit.components.passcode.FKPasscode#getTimestampOfLastMistrial()
     */
    @Override
    public long getTimestampOfLastMistrial() {
        return mUserPreferences.getLong(PREF_KEY_LAST_MISTRIALS, 0);
    }

    @Override
    public void applicationDidGoToBackground() {
        // Marks when the background period began; startPassCodeIfNecessary measures the timeout
        // from here.
        backgroundTimeStamp = System.currentTimeMillis();
        passcodeStartedThisSession = false; // this session is over if user returns to app
    }

    @Override
    public void applicationDidGoToForeground() {
        startPassCodeIfNecessary();
    }

    @Override
    public void storeCodeForConfirmation(String code) {
        // Only the hash is kept; confirmCode compares the second entry's hash against it.
        mCodeAwaitingConfirmation = code.hashCode();
    }

    @Override
    public boolean confirmCode(String code) {
        return mCodeAwaitingConfirmation == code.hashCode();
    }

    @Override
    public void setTouchIdEnabled(boolean isEnabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A request to enable is stored as false when USE_FINGERPRINT is not granted; below
            // API 23 nothing is stored, so isTouchIdEnabled keeps its earlier value.
            isEnabled = isEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ContextCompat
                    .checkSelfPermission(mContext, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED;
            mUserPreferences.putBoolean(PREF_KEY_TOUCH_ID_ENABLED, isEnabled);
        }
    }

    @Override
    public boolean isTouchIdEnabled() {
        return mUserPreferences.getBoolean(PREF_KEY_TOUCH_ID_ENABLED, false);
    }

    @Override
    public FingerPrintStatus canUseTouchId() throws PasscodeFingerprintException {
        try {
            // Checks run in order and the first failing one decides the status: no hardware, then
            // no enrolled fingerprints, then no secure lock screen.
            if (!mFingerprintManager.isHardwareDetected()) {
                return FingerPrintStatus.NOT_SUPPORTED;
            } else if (!mFingerprintManager.hasEnrolledFingerprints()) {
                return FingerPrintStatus.NOT_CONFIGURED;
            }
        } catch (SecurityException se) {
            // A SecurityException, as thrown when the fingerprint permission is missing, is
            // wrapped in the checked exception with its cause.
            throw new PasscodeFingerprintException("Exception while checking fingerprint capability of device", se.getCause());
        }

        if (!mKeyguardManager.isKeyguardSecure()) {
            return FingerPrintStatus.NOT_ENABLED;
        }

        return FingerPrintStatus.OK;
    }

    @Override
    public void initFingerprint(CancellationSignal cancellationSignal, final FingerprintManager.AuthenticationCallback authenticationCallback) throws PasscodeFingerprintException {
        // Any status other than OK returns without authenticating and without calling the
        // callback, so callers learn why only from canUseTouchId.
        FingerPrintStatus fingerPrintStatus = canUseTouchId();

        try {
            if (fingerPrintStatus == FingerPrintStatus.OK) {
                // Creates a key under the fixed alias on every call; generateCipher then loads it
                // by that same alias.
                KeyStore keyStore = generateKey();

                if (keyStore != null) {
                    Cipher cipher = generateCipher(keyStore);

                    if (cipher != null) {
                        // Wrapping the cipher ties the fingerprint check to the key that requires
                        // user authentication, so the cipher is usable only after a match.
                        FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
                        // The wrapper updates the shared failure count before forwarding each
                        // event to the caller's callback, so fingerprint and PIN attempts add to
                        // one counter.
                        mFingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                            @Override
                            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                                super.onAuthenticationSucceeded(result);

                                // fingerprint accepted, reset mistrials
                                mUserPreferences.putInteger(PREF_KEY_NUMBER_OF_MISTRIALS, 0);
                                authenticationCallback.onAuthenticationSucceeded(result);
                            }

                            @Override
                            public void onAuthenticationFailed() {
                                super.onAuthenticationFailed();

                                // fingerprint not recognized, increase mistrials
                                mUserPreferences.putInteger(PREF_KEY_NUMBER_OF_MISTRIALS, getNumberOfMistrials() + 1);
                                mUserPreferences.putLong(PREF_KEY_LAST_MISTRIALS, System.currentTimeMillis());
                                authenticationCallback.onAuthenticationFailed();
                            }

                            @Override
                            public void onAuthenticationError(int errorCode, CharSequence errString) {
                                super.onAuthenticationError(errorCode, errString);
                                // Errors and help messages are only forwarded; they leave the
                                // failure count unchanged.
                                authenticationCallback.onAuthenticationError(errorCode, errString);
                            }

                            @Override
                            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                                super.onAuthenticationHelp(helpCode, helpString);
                                authenticationCallback.onAuthenticationHelp(helpCode, helpString);
                            }
                        }, null);
                    }
                }
            }
        } catch (PasscodeFingerprintException pfe) {
            // exception while generating key
            // exception while generating cipher
            throw new PasscodeFingerprintException(pfe.getCause());
        } catch (SecurityException se) {
            // The rethrown exceptions keep only the cause of the caught exception, not the
            // exception itself or its message.
            throw new PasscodeFingerprintException(se.getCause());
        }
    }
    //endregion

    /**
     * Shows Passcode activity if necessary (not started already this session of package and enabled)
     *
     * @return true,if the passcode was started
     */
    @Override
    public boolean startPassCodeIfNecessary() {
        // Launches the PIN screen only when protection is enabled, it has not been launched since
        // the last background event, and the elapsed milliseconds, converted by
        // FKDateHelper.msToSec, exceed getBackgroundTime().
        boolean passcodeStarted = false;
        boolean isBGTimedOut = false;
        if (!passcodeStartedThisSession && mUserPreferences.getBoolean(PREF_KEY_ENABLED, false)) {
            long timeDiffMS = System.currentTimeMillis() - backgroundTimeStamp;
            isBGTimedOut = FKDateHelper.msToSec(timeDiffMS) > getBackgroundTime();
            if (isBGTimedOut) {
                // Set before launching so further foreground events do not open a second PIN
                // screen; applicationDidGoToBackground clears it.
                passcodeStartedThisSession = true;
                Intent pinActivityIntent = new Intent(mContext, mPasscodeActivityClass);
                // Needed because mContext may not be an Activity, and starting an activity from a
                // non-Activity context requires a new task.
                pinActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(pinActivityIntent);
                passcodeStarted = true;
            }
        }

        return passcodeStarted;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private KeyStore generateKey() throws PasscodeFingerprintException {
        KeyStore keyStore;
        KeyGenerator keyGenerator;

        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");

            try {
                keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            } catch (NoSuchProviderException | NoSuchAlgorithmException nspe) {
                throw new PasscodeFingerprintException("Exception while generating key for keystore", nspe.getCause());
            }

            // The keystore must be loaded before use; AndroidKeyStore takes no input stream, hence
            // null.
            keyStore.load(null);
            // Block mode and padding must match the transformation in generateCipher, and
            // requiring user authentication makes the key usable only after a fingerprint
            // succeeds.
            keyGenerator.init(new KeyGenParameterSpec.Builder(PREF_KEY_TOUCH_ID_KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_CBC).setUserAuthenticationRequired(true).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build());
            keyGenerator.generateKey();
        } catch (KeyStoreException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException | IOException iap) {
            throw new PasscodeFingerprintException("Exception while generating key for keystore", iap.getCause());
        }

        // Returns the loaded keystore rather than the key; generateCipher fetches the key from it
        // by alias.
        return keyStore;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private Cipher generateCipher(KeyStore keyStore) throws PasscodeFingerprintException {
        Cipher cipher;
        try {
            // Builds the transformation "AES/CBC/PKCS7Padding" from the same constants as the key
            // spec.
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // Initialised for encryption; FingerprintManager later unlocks this cipher through the
            // CryptoObject.
            cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey(PREF_KEY_TOUCH_ID_KEY_NAME, null));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | UnrecoverableKeyException | KeyStoreException iap) {
            throw new PasscodeFingerprintException("Exception while generating cipher.", iap.getCause());
        }
        return cipher;
    }
    //endregion
}
