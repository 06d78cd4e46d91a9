/*
 * Reports an account balance as two native-backed amounts, current and pending, each read through
 * CppProxy on every call. The proxy holds a nonzero handle and frees it once, through destroy or
 * finalize.
 */
package de.ralbeto.lottokitng.generated;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public interface UserBalance {

    /**
     * currently available balance
     */
    @NonNull() CentAmount current();

    /**
     * pending balance
     */
    @NonNull() CentAmount pending();

    public static class CppProxy implements UserBalance {
        protected final long nativeRef;

        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef) {
            // Zero is refused so that neither getter can pass an empty handle to native code.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public long getNativeRef() {
            return this.nativeRef;
        }

        public void destroy() {
            // The atomic getAndSet ensures that concurrent or repeated calls release the native
            // balance only once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Fallback release for a proxy that is dropped without destroy; after destroy it does
         * nothing.
         */
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public @NonNull() CentAmount current() {
            return native_current(this.nativeRef);
        }

        private native CentAmount native_current(long nativeRef);

        @Override
        public @NonNull() CentAmount pending() {
            return native_pending(this.nativeRef);
        }

        private native CentAmount native_pending(long nativeRef);

        protected native void nativeDestroy(long nativeRef);
    }
}
