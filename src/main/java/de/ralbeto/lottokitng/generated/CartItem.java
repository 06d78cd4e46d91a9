/*
 * Exposes one cart entry read-only through its id, type and price. The nested CppProxy forwards
 * each getter with its nonzero native handle to a private native method. It is also the base class
 * for the ticket bundle and voucher item proxies, which reuse its handle, its zero check and its
 * once-only destroy.
 */
package de.ralbeto.lottokitng.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public interface CartItem {

    /**
     * Returns the `id` in this object.
     */
    public String id();

    /**
     * Returns the `type` in this object.
     */
    public CartItemType type();

    /**
     * Returns the `price` in this object.
     */
    public CartPrice price();

    public static class CppProxy implements CartItem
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
            // The atomic flag lets destroy and finalize both run while nativeDestroy is reached
            // only once, and subclasses inherit this behaviour without overriding it.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        public String id()
        {
            return native_id(this.nativeRef);
        }
        private native String native_id(long _nativeRef);

        public CartItemType type()
        {
            return native_type(this.nativeRef);
        }
        private native CartItemType native_type(long _nativeRef);

        public CartPrice price()
        {
            return native_price(this.nativeRef);
        }
        private native CartPrice native_price(long _nativeRef);

        public long getNativeRef()
        {
            return nativeRef;
        }

        protected native void nativeDestroy(long _nativeRef);

    }

}
