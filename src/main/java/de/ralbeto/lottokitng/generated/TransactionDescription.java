/*
 * Holds a transaction's text as a summary string and a details string, each read from native
 * memory through CppProxy on every call. The proxy wraps a nonzero handle and frees it once,
 * through destroy or finalize.
 */
package de.ralbeto.lottokitng.generated;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public interface TransactionDescription {

    @NonNull() String summary();

    @NonNull() String details();

    public static class CppProxy implements TransactionDescription {
        protected final long nativeRef;

        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef) {
            // Zero is rejected so that neither getter can hand native code an empty handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public long getNativeRef() {
            return this.nativeRef;
        }

        public void destroy() {
            // Only the first destroy, whichever thread calls it, reaches nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Frees the native object at collection when destroy was skipped, and does nothing
         * otherwise.
         */
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public @NonNull() String summary() {
            return native_summary(this.nativeRef);
        }

        private native String native_summary(long nativeRef);

        @Override
        public @NonNull() String details() {
            return native_details(this.nativeRef);
        }

        private native String native_details(long nativeRef);

        protected native void nativeDestroy(long nativeRef);
    }
}
