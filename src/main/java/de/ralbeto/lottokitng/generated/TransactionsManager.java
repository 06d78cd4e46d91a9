/*
 * Requests the list of transactions from native code. The Java call returns nothing, and the
 * outcome reaches the BackendResponseHandler it was given. CppProxy holds the nonzero native
 * handle that routes the request, and releases it once through destroy or finalize.
 */
package de.ralbeto.lottokitng.generated;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public interface TransactionsManager {

    void transactions(@NonNull() BackendResponseHandler handler);

    public static class CppProxy implements TransactionsManager {
        protected final long nativeRef;

        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef) {
            // Construction fails on zero, so transactions() never forwards an empty handle.
            if (nativeRef == 0)
                throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public long getNativeRef() {
            return this.nativeRef;
        }

        public void destroy() {
            // Only the caller that flips the flag frees native memory; later destroy or finalize
            // calls do nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed)
                nativeDestroy(this.nativeRef);
        }

        /**
         * Releases the native manager on collection when nobody called destroy.
         */
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void transactions(@NonNull() BackendResponseHandler handler) {
            native_transactions(this.nativeRef, handler);
        }

        private native void native_transactions(long nativeRef,
                                                BackendResponseHandler handler);

        protected native void nativeDestroy(long nativeRef);
    }
}
