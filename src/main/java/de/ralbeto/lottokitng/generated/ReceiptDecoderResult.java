/*
 * Exposes the outcome of a receipt decode as a nullable ticket bundle and a non-null state. Both
 * values are fetched from native memory through CppProxy each time they are read. Only
 * ticketBundle can be null, so callers check it before use.
 */
package de.ralbeto.lottokitng.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

public interface ReceiptDecoderResult {

    /**
     * Nullable, so a result can carry a state without any bundle.
     */
    @Nullable() TicketBundle ticketBundle();

    @NonNull() GermanState state();

    public static class CppProxy implements ReceiptDecoderResult {
        protected final long nativeRef;

        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef) {
            // Rejecting zero here keeps every later accessor from passing an empty handle to
            // native code.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public long getNativeRef() {
            return this.nativeRef;
        }

        public void destroy() {
            // Only the call that changes the flag from false to true frees native memory; later
            // calls are no-ops.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Frees the native result on collection when no explicit destroy happened.
         */
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public @Nullable() TicketBundle ticketBundle() {
            return native_ticketBundle(this.nativeRef);
        }

        private native TicketBundle native_ticketBundle(long nativeRef);

        @Override
        public @NonNull() GermanState state() {
            return native_state(this.nativeRef);
        }

        private native GermanState native_state(long nativeRef);

        protected native void nativeDestroy(long nativeRef);
    }
}
