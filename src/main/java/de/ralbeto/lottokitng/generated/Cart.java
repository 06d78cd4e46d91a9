/*
 * Exposes a cart read-only: its id, checksum, items, price, selected payment id and payments, with
 * no setters in the interface. The nested CppProxy answers each getter by passing its nonzero
 * native handle to a private native method, and it releases the native object once, through
 * destroy or, if that was never called, through finalize.
 */
package de.ralbeto.lottokitng.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public interface Cart {

    /**
     * Returns the `id` in this object.
     */
    public String id();

    /**
     * Returns the `checksum` in this object.
     */
    public String checksum();

    /**
     * Returns the `items` in this object.
     */
    public ArrayList<CartItem> items();

    /**
     * Returns the `price` in this object.
     */
    public CartPrice price();

    /**
     * Returns the `selectedPaymentId` in this object.
     */
    public String selectedPaymentId();

    /**
     * Returns the `payments` in this object.
     */
    public ArrayList<CartPayment> payments();

    public static class CppProxy implements Cart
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
            // getAndSet makes the release happen at most once: a first destroy sees false and
            // calls nativeDestroy, while a repeated call or the later finalize sees true and skips
            // it.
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

        /**
         * Values are read from the native object on every call and the proxy caches none of them,
         * so two calls can differ if the native cart changes in between.
         */
        public String checksum()
        {
            return native_checksum(this.nativeRef);
        }
        private native String native_checksum(long _nativeRef);

        /**
         * The element type is CartItem, which CartItemTicketBundle and CartItemVoucher extend, so
         * a caller that needs their extra getters checks the element's type first.
         */
        public ArrayList<CartItem> items()
        {
            return native_items(this.nativeRef);
        }
        private native ArrayList<CartItem> native_items(long _nativeRef);

        public CartPrice price()
        {
            return native_price(this.nativeRef);
        }
        private native CartPrice native_price(long _nativeRef);

        public String selectedPaymentId()
        {
            return native_selectedPaymentId(this.nativeRef);
        }
        private native String native_selectedPaymentId(long _nativeRef);

        public ArrayList<CartPayment> payments()
        {
            return native_payments(this.nativeRef);
        }
        private native ArrayList<CartPayment> native_payments(long _nativeRef);

        public long getNativeRef()
        {
            return nativeRef;
        }

        protected native void nativeDestroy(long _nativeRef);

    }

}
