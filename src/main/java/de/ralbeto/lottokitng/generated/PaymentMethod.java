/*
 * Describes one stored payment method as an id, a type, a description, an expiry date and a
 * status. CppProxy answers each accessor by passing its non-zero native handle to a matching
 * native method, so the values come from the native side on every call. destroy releases the
 * handle once, and finalization calls destroy if it was never invoked.
 */
package de.ralbeto.lottokitng.generated;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The base interface for all payment method types.
 */
public interface PaymentMethod {
    public String id();
    public PaymentMethodType type();
    public String description();
    /**
     * Returns a java.util.Date produced by the native call. Whether it may be null is decided
     * there.
     */
    public Date expiresAt();
    public PaymentMethodStatus status();

    /**
     * Every accessor delegates to native code, and the proxy caches no values.
     */
    class CppProxy implements PaymentMethod
    {
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);
        protected final long nativeRef;
        public CppProxy(long nativeRef)
        {
            // Refuses a zero handle, so the native readers never receive one from a constructed
            // proxy.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public long getNativeRef() {
            return this.nativeRef;
        }

        public void destroy()
        {
            // getAndSet returns the prior value, so a repeated or concurrent destroy skips the
            // release.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }
        @Override
        public String id()
        {
            return native_id(this.nativeRef);
        }
        @Override
        public PaymentMethodType type()
        {
            return native_type(this.nativeRef);
        }
        @Override
        public String description()
        {
            return native_description(this.nativeRef);
        }
        @Override
        public Date expiresAt()
        {
            // Each call performs a fresh native read rather than returning a stored field.
            return native_expiresAt(this.nativeRef);
        }
        @Override
        public PaymentMethodStatus status()
        {
            return native_status(this.nativeRef);
        }
        /**
         * Native readers, listed by name. Each takes only the handle.
         */
        private native String native_description(long _nativeRef);
        private native Date native_expiresAt(long _nativeRef);
        private native String native_id(long _nativeRef);
        private native PaymentMethodStatus native_status(long _nativeRef);
        private native PaymentMethodType native_type(long _nativeRef);
        protected native void nativeDestroy(long nativeRef);
    }
}
