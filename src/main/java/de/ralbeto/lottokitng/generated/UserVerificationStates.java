/*
 * Groups four verification states of a user, for email, address, bank account and one-cent
 * transfer, as read-only accessors. CppProxy is the implementation shown: it keeps a nonzero
 * native handle, fetches each state by calling a private native method with that handle, and
 * releases the native object once through destroy(), which finalize() also calls.
 */
package de.ralbeto.lottokitng.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public interface UserVerificationStates {

    UserVerificationState email();

    UserVerificationState address();

    UserVerificationState bankAccount();

    UserVerificationState oneCentTransfer();

    /**
     * There are no setters, so code holding this interface can read the states but cannot change
     * them through it.
     */
    class CppProxy implements UserVerificationStates {

        protected final long nativeRef;
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public long getNativeRef() {
            return nativeRef;
        }

        protected native void nativeDestroy(long nativeRef);

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public UserVerificationState email() {
            // Each of the four getters returns a UserVerificationState object from native code on
            // every call; the proxy keeps no copy.
            return native_email(this.nativeRef);
        }

        private native UserVerificationState native_email(long _nativeRef);

        @Override
        public UserVerificationState address() {
            return native_address(this.nativeRef);
        }

        private native UserVerificationState native_address(long _nativeRef);

        @Override
        public UserVerificationState bankAccount() {
            return native_bankAccount(this.nativeRef);
        }

        private native UserVerificationState native_bankAccount(long _nativeRef);

        @Override
        public UserVerificationState oneCentTransfer() {
            return native_oneCentTransfer(this.nativeRef);
        }

        private native UserVerificationState native_oneCentTransfer(long _nativeRef);
    }
}
