/*
 * Models a payment method's status as a set of values obtained from static native methods rather
 * than a Java enum. Each value exposes a string id, fromId maps an id back to a value, and all
 * returns the list. CppProxy wraps each value's native handle and releases it once through destroy
 * or finalization.
 */
package de.ralbeto.lottokitng.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Status of a payment method.
 */
public abstract class PaymentMethodStatus {
    /**
     * Each named value is fetched from native code on every call. Whether repeated calls return
     * the same Java instance is decided there.
     */
    public static native PaymentMethodStatus VALID();
    public static native PaymentMethodStatus EXPIRED();
    public static native PaymentMethodStatus UNKNOWN();
    /** Unique string ID that can be used e.g. in interfaces, maps, etc. */
    public abstract String id();
    /**
     * Reverse lookup of id(). The result for an id no value has is decided in native code.
     */
    public static native PaymentMethodStatus fromId(String id);
    /**
     * Returns a java.util.ArrayList holding the statuses.
     */
    public static native ArrayList<PaymentMethodStatus> all();

    public static class CppProxy extends PaymentMethodStatus {
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);
        protected final long nativeRef;
        public CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public long getNativeRef() {
            return this.nativeRef;
        }

        public void destroy() {
            // The atomic swap makes a second destroy call a no-op.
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
