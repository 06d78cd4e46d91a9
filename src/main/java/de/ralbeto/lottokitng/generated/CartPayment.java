/*
 * Holds one cart payment read-only, as a payment id and a CentAmount. The nested CppProxy passes
 * its nonzero native handle to private native methods for both values and releases the native
 * object at most once, through destroy or finalize.
 */
package de.ralbeto.lottokitng.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public interface CartPayment {

    /**
     * Returns the `paymentId` in this object.
     */
    public String paymentId();

    /**
     * Returns the `amount` in this object.
     */
    public CentAmount amount();

    public static class CppProxy implements CartPayment
    {
        protected final long nativeRef;
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        public String paymentId()
        {
            return native_paymentId(this.nativeRef);
        }
        private native String native_paymentId(long _nativeRef);

        /**
         * Calling destroy on this payment proxy does not call destroy on the returned amount,
         * which is a separate object.
         */
        public CentAmount amount()
        {
            return native_amount(this.nativeRef);
        }
        private native CentAmount native_amount(long _nativeRef);

        public long getNativeRef()
        {
            return nativeRef;
        }

        protected native void nativeDestroy(long _nativeRef);

    }

}
