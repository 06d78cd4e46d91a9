/*
 * Describes a user record whose fields (id, login name, password, names, unverified email,
 * birthday, address, several flags and verification states) are each read and written through a
 * getter and setter pair, with new instances made by the native static create(). CppProxy is the
 * concrete form: it holds a nonzero native handle and forwards every accessor to a private native
 * method that takes that handle first. The Java object stores no field values, only the handle and
 * a destroyed flag. The native object is released through destroy(), called either directly or
 * from finalize().
 */
package de.ralbeto.lottokitng.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class UserData {

    /**
     * Each abstract pair below reads and writes one field; the class itself holds no storage, so
     * where a value lives depends on the subclass, and in CppProxy it lives entirely on the native
     * side.
     */
    abstract public String id();

    abstract public void setId(String id);

    abstract public boolean isAnonymous();

    abstract public void setIsAnonymous(boolean isAnonymous);

    abstract public String loginname();

    abstract public void setLoginname(String loginname);

    abstract public boolean isLoginnameVerified();

    abstract public void setIsLoginnameVerified(boolean isLoginnameVerified);

    abstract public String password();

    abstract public void setPassword(String password);

    abstract public boolean hasCustomPassword();

    abstract public void setHasCustomPassword(boolean hasCustomPassword);

    abstract public String firstName();

    abstract public void setFirstName(String firstName);

    abstract public String lastName();

    abstract public void setLastName(String lastName);

    abstract public String unverifiedEmail();

    abstract public void setUnverifiedEmail(String unverifiedEmail);

    abstract public LocalDate birthday();

    abstract public void setBirthday(LocalDate birthday);

    abstract public UserAddress address();

    abstract public void setAddress(UserAddress address);

    abstract public boolean hasCurrentTermsAccepted();

    abstract public void setHasCurrentTermsAccepted(boolean hasCurrentTermsAccepted);

    abstract public boolean isEligibleForLotto24Submission();

    abstract public void setIsEligibleForLotto24Submission(boolean isEligibleForLotto24Submission);

    abstract public UserVerificationStates verificationStates();

    abstract public void setVerificationStates(UserVerificationStates verificationStates);

    /**
     * The body is native; the returned instance and its concrete class come from native code, not
     * from any Java constructor.
     */
    public static native UserData create();

    /**
     * Binds one native object for the proxy's whole lifetime, since nativeRef is final and set
     * once in the constructor.
     */
    public static class CppProxy extends UserData {

        protected final long nativeRef;
        /**
         * Goes from false to true once and never back; it is the only guard that keeps
         * nativeDestroy from running twice for this handle.
         */
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef) {
            // Rejecting zero means every native call below receives a nonzero handle; new
            // CppProxy(0) fails with a RuntimeException and yields no proxy.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Returns the handle even after destroy(), since this getter does not look at destroyed.
         */
        public long getNativeRef() {
            return nativeRef;
        }

        /**
         * Takes the handle as an argument instead of reading the field; within this class it is
         * called only from destroy().
         */
        protected native void nativeDestroy(long nativeRef);

        public void destroy() {
            // getAndSet stores true and returns the old value atomically, so among any number of
            // calls from any threads exactly the first sees false and releases the handle;
            // destroy(); destroy(); makes one nativeDestroy call.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws java.lang.Throwable {
            // Releases the native object when the collector finalizes a proxy that was never
            // destroyed explicitly; after an explicit destroy() this call finds the flag set and
            // does nothing before super.finalize() runs.
            destroy();
            super.finalize();
        }

        @Override
        public String id() {
            // Like every accessor below, passes nativeRef and any argument to a matching private
            // native method and returns its result unchanged; none of them reads destroyed, so
            // calls are only meaningful before destroy() releases the handle.
            return native_id(this.nativeRef);
        }

        private native String native_id(long _nativeRef);

        @Override
        public void setId(String id) {
            // Nothing on the Java side checks id, so null or empty strings reach native code as
            // given; the same holds for every String and object setter below.
            native_setId(this.nativeRef, id);
        }

        private native void native_setId(long _nativeRef, String id);

        @Override
        public boolean isAnonymous() {
            return native_isAnonymous(this.nativeRef);
        }

        private native boolean native_isAnonymous(long _nativeRef);

        @Override
        public void setIsAnonymous(boolean isAnonymous) {
            native_setIsAnonymous(this.nativeRef, isAnonymous);
        }

        private native void native_setIsAnonymous(long _nativeRef, boolean isAnonymous);

        @Override
        public String loginname() {
            return native_loginname(this.nativeRef);
        }

        private native String native_loginname(long _nativeRef);

        @Override
        public void setLoginname(String loginname) {
            native_setLoginname(this.nativeRef, loginname);
        }

        private native void native_setLoginname(long _nativeRef, String loginname);

        @Override
        public boolean isLoginnameVerified() {
            return native_isLoginnameVerified(this.nativeRef);
        }

        private native boolean native_isLoginnameVerified(long _nativeRef);

        @Override
        public void setIsLoginnameVerified(boolean isLoginnameVerified) {
            native_setIsLoginnameVerified(this.nativeRef, isLoginnameVerified);
        }

        private native void native_setIsLoginnameVerified(long _nativeRef, boolean isLoginnameVerified);

        @Override
        public String password() {
            // Fetched from native state on each call, with nothing cached in the proxy, so two
            // calls can differ if a setter ran in between.
            return native_password(this.nativeRef);
        }

        private native String native_password(long _nativeRef);

        @Override
        public void setPassword(String password) {
            native_setPassword(this.nativeRef, password);
        }

        private native void native_setPassword(long _nativeRef, String password);

        @Override
        public boolean hasCustomPassword() {
            return native_hasCustomPassword(this.nativeRef);
        }

        private native boolean native_hasCustomPassword(long _nativeRef);

        @Override
        public void setHasCustomPassword(boolean hasCustomPassword) {
            native_setHasCustomPassword(this.nativeRef, hasCustomPassword);
        }

        private native void native_setHasCustomPassword(long _nativeRef, boolean hasCustomPassword);

        @Override
        public String firstName() {
            return native_firstName(this.nativeRef);
        }

        private native String native_firstName(long _nativeRef);

        @Override
        public void setFirstName(String firstName) {
            native_setFirstName(this.nativeRef, firstName);
        }

        private native void native_setFirstName(long _nativeRef, String firstName);

        @Override
        public String lastName() {
            return native_lastName(this.nativeRef);
        }

        private native String native_lastName(long _nativeRef);

        @Override
        public void setLastName(String lastName) {
            native_setLastName(this.nativeRef, lastName);
        }

        private native void native_setLastName(long _nativeRef, String lastName);

        @Override
        public String unverifiedEmail() {
            return native_unverifiedEmail(this.nativeRef);
        }

        private native String native_unverifiedEmail(long _nativeRef);

        @Override
        public void setUnverifiedEmail(String unverifiedEmail) {
            native_setUnverifiedEmail(this.nativeRef, unverifiedEmail);
        }

        private native void native_setUnverifiedEmail(long _nativeRef, String unverifiedEmail);

        @Override
        public LocalDate birthday() {
            return native_birthday(this.nativeRef);
        }

        private native LocalDate native_birthday(long _nativeRef);

        @Override
        public void setBirthday(LocalDate birthday) {
            native_setBirthday(this.nativeRef, birthday);
        }

        private native void native_setBirthday(long _nativeRef, LocalDate birthday);

        @Override
        public UserAddress address() {
            // Returns whatever object native code supplies for the address; the proxy keeps no
            // reference to it.
            return native_address(this.nativeRef);
        }

        private native UserAddress native_address(long _nativeRef);

        @Override
        public void setAddress(UserAddress address) {
            native_setAddress(this.nativeRef, address);
        }

        private native void native_setAddress(long _nativeRef, UserAddress address);

        @Override
        public boolean hasCurrentTermsAccepted() {
            return native_hasCurrentTermsAccepted(this.nativeRef);
        }

        private native boolean native_hasCurrentTermsAccepted(long _nativeRef);

        @Override
        public void setHasCurrentTermsAccepted(boolean hasCurrentTermsAccepted) {
            native_setHasCurrentTermsAccepted(this.nativeRef, hasCurrentTermsAccepted);
        }

        private native void native_setHasCurrentTermsAccepted(long _nativeRef, boolean hasCurrentTermsAccepted);

        @Override
        public boolean isEligibleForLotto24Submission() {
            return native_isEligibleForLotto24Submission(this.nativeRef);
        }

        private native boolean native_isEligibleForLotto24Submission(long _nativeRef);

        @Override
        public void setIsEligibleForLotto24Submission(boolean isEligibleForLotto24Submission) {
            native_setIsEligibleForLotto24Submission(this.nativeRef, isEligibleForLotto24Submission);
        }

        private native void native_setIsEligibleForLotto24Submission(long _nativeRef, boolean isEligibleForLotto24Submission);

        @Override
        public UserVerificationStates verificationStates() {
            return native_verificationStates(this.nativeRef);
        }

        private native UserVerificationStates native_verificationStates(long _nativeRef);

        @Override
        public void setVerificationStates(UserVerificationStates verificationStates) {
            native_setVerificationStates(this.nativeRef, verificationStates);
        }

        private native void native_setVerificationStates(long _nativeRef, UserVerificationStates verificationStates);
    }
}
