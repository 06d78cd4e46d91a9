/*
 * Presents a user account backed by native memory, split into handler-based operations and
 * synchronous getters. The operations cover reloading, changing data, linking accounts, changing
 * the profile image, reading the balance, reloading settings, the verification email and the
 * one-cent code. Each returns nothing and reports only through the handler passed in. The getters
 * read the native user at the moment of the call, so each returns whatever the native object holds
 * then, not an earlier snapshot. CppProxy forwards every call with its stored handle and frees
 * that handle once, through destroy or finalize.
 */
package de.ralbeto.lottokitng.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

public interface User {

    void reloadData(@NonNull() BackendResponseHandler handler);

    /**
     * New profile values travel together in one UserData object, because this type has no
     * per-field setters.
     */
    void changeData(@NonNull() UserData userData,
                    @NonNull() BackendResponseHandler handler);

    void linkWithFacebook(@NonNull() String token,
                          @NonNull() BackendResponseHandler handler);

    void linkWithApple(@NonNull() UserAppleIDCredential credential,
                       @NonNull() BackendResponseHandler handler);

    /**
     * The image goes to native code as a single byte array, and nothing on this side checks its
     * format or size.
     */
    void updateProfileImage(@NonNull() byte[] imageData,
                            @NonNull() BackendResponseHandler handler);

    void deleteProfileImage(@NonNull() BackendResponseHandler handler);

    void balance(@NonNull() BackendResponseHandler handler);

    void reloadSettings(@NonNull() BackendResponseHandler handler);

    /**
     * This is the one operation that reports to a UserOperationHandler rather than a
     * BackendResponseHandler, so its callback needs a different type.
     */
    void resendVerificationEmail(@NonNull() UserOperationHandler handler);

    /**
     * The IBAN is passed as a plain string with no Java-side format check.
     */
    void requestOneCentTransaction(@NonNull() String iban,
                                   @NonNull() BackendResponseHandler handler);

    /**
     * The code is a String, so leading zeros survive the trip to native code.
     */
    void submitOneCentCode(@NonNull() String code,
                           @NonNull() BackendResponseHandler handler);

    /**
     * The listener object itself goes to native code, so the caller must keep the same reference
     * to pass to removeListener later.
     */
    void addListener(@NonNull() UserListener listener);

    void removeListener(@NonNull() UserListener listener);

    /**
     * From here on every member is a synchronous getter that takes no handler and answers right
     * away.
     */
    boolean isAnonymous();

    /**
     * Each identity and profile field is nullable, so callers check every one for null, even when
     * isAnonymous() returns false.
     */
    @Nullable() String id();

    @Nullable() String loginname();

    @Nullable() String firstName();

    @Nullable() String lastName();

    /**
     * LocalDate is not imported, so it resolves to a type in this package, not to a java.time
     * class.
     */
    @Nullable() LocalDate birthday();

    @Nullable() UserAddress address();

    boolean hasFullProfile();

    @Nullable() UserSettings settings();

    @Nullable() String profileImagePath();

    @Nullable() String unverifiedEmail();

    boolean hasCustomPassword();

    boolean isLoginnameVerified();

    boolean hasCurrentTermsAccepted();

    boolean isEligibleForLotto24Submission();

    @Nullable() UserVerificationStates verificationStates();

    public static class CppProxy implements User {
        protected final long nativeRef;

        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef) {
            // A zero handle throws at once, so none of the many forwarding methods below can
            // receive zero.
            if (nativeRef == 0)
                throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public long getNativeRef() {
            return this.nativeRef;
        }

        public void destroy() {
            // getAndSet returns the old flag, so only the first destroy, from any thread or from
            // finalize, frees the native user.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed)
                nativeDestroy(this.nativeRef);
        }

        /**
         * Frees the native user when the proxy is collected without an explicit destroy; after a
         * destroy it is a no-op.
         */
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void reloadData(@NonNull() BackendResponseHandler handler) {
            // Every operation below follows the same pattern: it passes nativeRef first, then its
            // own arguments in declared order, to a private native method named with the native_
            // prefix. Adding an operation therefore needs both a public method and a native
            // declaration.
            native_reloadData(this.nativeRef, handler);
        }

        private native void native_reloadData(long nativeRef,
                                              BackendResponseHandler handler);

        @Override
        public void changeData(@NonNull() UserData userData,
                               @NonNull() BackendResponseHandler handler) {
            native_changeData(this.nativeRef, userData, handler);
        }

        private native void native_changeData(long nativeRef, UserData userData,
                                              BackendResponseHandler handler);

        @Override
        public void linkWithFacebook(@NonNull() String token,
                                     @NonNull() BackendResponseHandler handler) {
            native_linkWithFacebook(this.nativeRef, token, handler);
        }

        private native void native_linkWithFacebook(long nativeRef, String token,
                                                    BackendResponseHandler handler);

        @Override
        public void linkWithApple(@NonNull() UserAppleIDCredential credential,
                                  @NonNull() BackendResponseHandler handler) {
            native_linkWithApple(this.nativeRef, credential, handler);
        }

        private native void native_linkWithApple(long nativeRef,
                                                 UserAppleIDCredential credential,
                                                 BackendResponseHandler handler);

        @Override
        public void updateProfileImage(@NonNull() byte[] imageData,
                                       @NonNull() BackendResponseHandler handler) {
            // The array reference is handed over as is; the proxy makes no copy before the native
            // call.
            native_updateProfileImage(this.nativeRef, imageData, handler);
        }

        private native void native_updateProfileImage(long nativeRef,
                                                       byte[] imageData,
                                                       BackendResponseHandler handler);

        @Override
        public void deleteProfileImage(@NonNull() BackendResponseHandler handler) {
            native_deleteProfileImage(this.nativeRef, handler);
        }

        private native void native_deleteProfileImage(long nativeRef,
                                                      BackendResponseHandler handler);

        @Override
        public void balance(@NonNull() BackendResponseHandler handler) {
            native_balance(this.nativeRef, handler);
        }

        private native void native_balance(long nativeRef,
                                           BackendResponseHandler handler);

        @Override
        public void reloadSettings(@NonNull() BackendResponseHandler handler) {
            native_reloadSettings(this.nativeRef, handler);
        }

        private native void native_reloadSettings(long nativeRef,
                                                  BackendResponseHandler handler);

        @Override
        public void resendVerificationEmail(@NonNull() UserOperationHandler handler) {
            native_resendVerificationEmail(this.nativeRef, handler);
        }

        private native void native_resendVerificationEmail(long nativeRef,
                                                           UserOperationHandler handler);

        @Override
        public void requestOneCentTransaction(@NonNull() String iban,
                                              @NonNull() BackendResponseHandler handler) {
            native_requestOneCentTransaction(this.nativeRef, iban, handler);
        }

        private native void native_requestOneCentTransaction(long nativeRef,
                                                             String iban,
                                                             BackendResponseHandler handler);

        @Override
        public void submitOneCentCode(@NonNull() String code,
                                      @NonNull() BackendResponseHandler handler) {
            native_submitOneCentCode(this.nativeRef, code, handler);
        }

        private native void native_submitOneCentCode(long nativeRef, String code,
                                                     BackendResponseHandler handler);

        @Override
        public void addListener(@NonNull() UserListener listener) {
            // Registration happens on the native side; the Java proxy keeps no list of listeners.
            native_addListener(this.nativeRef, listener);
        }

        private native void native_addListener(long nativeRef,
                                               UserListener listener);

        @Override
        public void removeListener(@NonNull() UserListener listener) {
            // This must receive the same listener that was added, because the proxy forwards the
            // reference unchanged.
            native_removeListener(this.nativeRef, listener);
        }

        private native void native_removeListener(long nativeRef,
                                                  UserListener listener);

        @Override
        public boolean isAnonymous() {
            // Booleans cross the boundary as plain values, so this getter and the other flag
            // getters never return null.
            return native_isAnonymous(this.nativeRef);
        }

        private native boolean native_isAnonymous(long nativeRef);

        @Override
        public @Nullable() String id() {
            return native_id(this.nativeRef);
        }

        private native String native_id(long nativeRef);

        @Override
        public @Nullable() String loginname() {
            return native_loginname(this.nativeRef);
        }

        private native String native_loginname(long nativeRef);

        @Override
        public @Nullable() String firstName() {
            return native_firstName(this.nativeRef);
        }

        private native String native_firstName(long nativeRef);

        @Override
        public @Nullable() String lastName() {
            return native_lastName(this.nativeRef);
        }

        private native String native_lastName(long nativeRef);

        @Override
        public @Nullable() LocalDate birthday() {
            // May be null, so code that formats the birthday checks it first.
            return native_birthday(this.nativeRef);
        }

        private native LocalDate native_birthday(long nativeRef);

        @Override
        public @Nullable() UserAddress address() {
            // Returns a native-backed UserAddress proxy that has its own lifetime and its own
            // destroy.
            return native_address(this.nativeRef);
        }

        private native UserAddress native_address(long nativeRef);

        @Override
        public boolean hasFullProfile() {
            return native_hasFullProfile(this.nativeRef);
        }

        private native boolean native_hasFullProfile(long nativeRef);

        @Override
        public @Nullable() UserSettings settings() {
            // Settings can be null, for example before reloadSettings has produced any; callers
            // check before use.
            return native_settings(this.nativeRef);
        }

        private native UserSettings native_settings(long nativeRef);

        @Override
        public @Nullable() String profileImagePath() {
            return native_profileImagePath(this.nativeRef);
        }

        private native String native_profileImagePath(long nativeRef);

        @Override
        public @Nullable() String unverifiedEmail() {
            return native_unverifiedEmail(this.nativeRef);
        }

        private native String native_unverifiedEmail(long nativeRef);

        @Override
        public boolean hasCustomPassword() {
            return native_hasCustomPassword(this.nativeRef);
        }

        private native boolean native_hasCustomPassword(long nativeRef);

        @Override
        public boolean isLoginnameVerified() {
            return native_isLoginnameVerified(this.nativeRef);
        }

        private native boolean native_isLoginnameVerified(long nativeRef);

        @Override
        public boolean hasCurrentTermsAccepted() {
            return native_hasCurrentTermsAccepted(this.nativeRef);
        }

        private native boolean native_hasCurrentTermsAccepted(long nativeRef);

        @Override
        public boolean isEligibleForLotto24Submission() {
            return native_isEligibleForLotto24Submission(this.nativeRef);
        }

        private native boolean native_isEligibleForLotto24Submission(long nativeRef);

        @Override
        public @Nullable() UserVerificationStates verificationStates() {
            // Nullable like the other composite getters, so callers check it before reading
            // verification details.
            return native_verificationStates(this.nativeRef);
        }

        private native UserVerificationStates native_verificationStates(long nativeRef);

        protected native void nativeDestroy(long nativeRef);
    }
}
