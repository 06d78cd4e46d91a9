/*
 * Gives a cart price read-only as a total, a net amount (both CentAmount) and a list of
 * PercentageAmount entries under vats. The nested CppProxy reads each value from the native object
 * through its nonzero handle and releases that object at most once.
 */
package de.ralbeto.lottokitng.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public interface CartPrice {

    /**
     * Returns the `total` in this object.
     */
    public CentAmount total();

    /**
     * Returns the `net` in this object.
     */
    public CentAmount net();

    /**
     * Returns the `vats` in this object.
     */
    public ArrayList<PercentageAmount> vats();

    public static class CppProxy implements CartPrice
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
            // The first destroy sees false and calls nativeDestroy; any later call, including one
            // from finalize, sees true and skips it.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        public CentAmount total()
        {
            return native_total(this.nativeRef);
        }
        private native CentAmount native_total(long _nativeRef);

        public CentAmount net()
        {
            return native_net(this.nativeRef);
        }
        private native CentAmount native_net(long _nativeRef);

        /**
         * Each call asks the native object again, so the proxy does not hold the list between
         * calls.
         */
        public ArrayList<PercentageAmount> vats()
        {
            return native_vats(this.nativeRef);
        }
        private native ArrayList<PercentageAmount> native_vats(long _nativeRef);

        public long getNativeRef()
        {
            return nativeRef;
        }

        protected native void nativeDestroy(long _nativeRef);

    }

}
