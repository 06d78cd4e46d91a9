/*
 * Turns a receipt string into a ReceiptDecoderResult and reports which lotteries can be decoded.
 * Native code does both, reached through CppProxy, which passes its stored nonzero handle on every
 * call. The handle is freed at most once, through destroy or finalize.
 */
package de.ralbeto.lottokitng.generated;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public interface ReceiptDecoder {

    /**
     * Returns its answer directly instead of through a handler. The result is itself a
     * native-backed object with its own proxy and its own destroy.
     */
    @NonNull() ReceiptDecoderResult decode(@NonNull() String receipt);

    /**
     * Declared non-null, so callers can iterate the list without a null check.
     */
    @NonNull() ArrayList<Lottery> supportedLotteries();

    public static class CppProxy implements ReceiptDecoder {
        protected final long nativeRef;

        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef) {
            // Construction fails on a zero handle, so the proxy is never left without a native
            // object to call.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public long getNativeRef() {
            return this.nativeRef;
        }

        public void destroy() {
            // The atomic swap means only the first destroy, from any thread or from finalize,
            // frees the native decoder.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Releases native memory during garbage collection if destroy was not called; if it was,
         * this does nothing.
         */
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public @NonNull() ReceiptDecoderResult decode(@NonNull() String receipt) {
            return native_decode(this.nativeRef, receipt);
        }

        private native ReceiptDecoderResult native_decode(long nativeRef, String receipt);

        @Override
        public @NonNull() ArrayList<Lottery> supportedLotteries() {
            return native_supportedLotteries(this.nativeRef);
        }

        private native ArrayList<Lottery> native_supportedLotteries(long nativeRef);

        protected native void nativeDestroy(long nativeRef);
    }
}
