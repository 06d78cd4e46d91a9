/*
 * Represents a kind of cart item through its string id, with native static methods for three fixed
 * kinds, for lookup by id and for the list of all kinds. The nested CppProxy implements id through
 * a native call on its nonzero handle and releases the native object at most once.
 */
package de.ralbeto.lottokitng.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CartItemType {


    public abstract String id();

    public static native CartItemType TICKETBUNDLE();

    public static native CartItemType VOUCHER();

    public static native CartItemType UNKNOWN();

    /**
     * Find a CartItemType by its ID
     * @param id The ID of the CartItemType
     * @return CartItemType
     */
    public static native CartItemType byID(String id);

    /**
     * All available types
     * @return []CartItemType
     */
    public static native ArrayList<CartItemType> all();

    /**
     * Extends the abstract class rather than implementing an interface, so it must supply the only
     * abstract method, id, here.
     */
    public static class CppProxy extends CartItemType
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
            // The first destroy sees false and releases the native object; later calls, including
            // the one from finalize, see true and skip nativeDestroy.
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

        public long getNativeRef()
        {
            return nativeRef;
        }

        protected native void nativeDestroy(long _nativeRef);

    }

}
