/*
 * Models the supported payment method kinds as values supplied by static native methods instead of
 * a Java enum. Each value exposes a string id, fromId maps an id back, and all returns the list.
 * CppProxy holds each value's native handle and releases it at most once.
 */
package de.ralbeto.lottokitng.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Enumeration of all supported payment method types.
 */
public abstract class PaymentMethodType {
    /**
     * Each named kind is obtained from native code on every call.
     */
    public static native PaymentMethodType SEPA();
    public static native PaymentMethodType VISA();
    public static native PaymentMethodType MASTERCARD();
    public static native PaymentMethodType UNKNOWN();
    /**
     * This id is what fromId accepts for the reverse lookup.
     */
    public abstract String id();
    /**
     * The result for an id that matches no kind depends on the native implementation.
     */
    public static native PaymentMethodType fromId(String id);
    public static native ArrayList<PaymentMethodType> all();

    public static class CppProxy extends PaymentMethodType {
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);
        protected final long nativeRef;
        public CppProxy(long nativeRef) {
            // A zero handle is rejected before the proxy can be used.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public long getNativeRef() {
            return this.nativeRef;
        }

        public void destroy() {
            // Only the first call sees false here and releases the handle.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public String id() {
            return native_id(nativeRef);
        }

        private native String native_id(long _nativeRef);
        protected native void nativeDestroy(long nativeRef);
    }
}
