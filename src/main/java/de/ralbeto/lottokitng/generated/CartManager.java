package de.ralbeto.lottokitng.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implementations of this interface take care of communicating with the Cart Backend.
 */
public interface CartManager {

    /**
     * Requests the current cart.
     *
     * @param handler The response handler.
     */
    public void currentCart(CartResponseHandler handler);

    /**
     * Clears the current cart.
     *
     * @param handler The response handler.
     */
    public void clearCart(CartResponseHandler handler);

    /**
     * Checks out the cart with the given checksum.
     *
     * @param cartChecksum The checksum of the cart.
     * @param handler The response handler.
     */
    public void checkoutCart(String cartChecksum, CartCheckoutResponseHandler handler);

    /**
     * Updates the selected payment method.
     *
     * @param paymentAccountID The payment account id.
     * @param handler The response handler.
     */
    public void updateSelectedPaymentMethod(String paymentAccountID, CartResponseHandler handler);

    /**
     * Adds a new voucher to the current cart.
     *
     * @param code The voucher code.
     * @param handler The response handler.
     */
    public void addCartItemVoucher(String code, CartResponseHandler handler);

    /**
     * Adds a new ticketBundle to the current cart.
     *
     * @param ticketBundle The ticketBundle.
     * @param handler The response handler.
     */
    public void addCartItemTicketBundle(TicketBundle ticketBundle, CartResponseHandler handler);

    /**
     * Edits the ticketBundle of an existing cartItem.
     *
     * @param cartItemId The affected cartItemId.
     * @param ticketBundle The new ticketBundle for the cartItem.
     * @param handler The response handler.
     */
    public void editCartItemTicketBundle(String cartItemId, TicketBundle ticketBundle, CartResponseHandler handler);

    /**
     * Removes an existing cart item from the current cart by its id.
     *
     * @param cartItemId The cartItemId.
     * @param handler The response handler.
     */
    public void removeCartItem(String cartItemId, CartResponseHandler handler);

    /**
     * Every operation returns void, so results arrive only through the handler passed in. Nothing
     * here guarantees that the handler has run when the method returns, so code that needs the
     * result belongs in the handler.
     */
    public static class CppProxy implements CartManager
    {
        protected final long nativeRef;
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef)
        {
            // Rejecting zero means every forwarded request carries a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // A single atomic read-and-set, so concurrent destroy() calls release the manager
            // once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        /**
         * The handler is passed straight to native code. This proxy keeps no reference to it.
         */
        public void currentCart(CartResponseHandler handler)
        {
            native_currentCart(this.nativeRef, handler);
        }
        private native void native_currentCart(long _nativeRef, CartResponseHandler handler);

        public void clearCart(CartResponseHandler handler)
        {
            native_clearCart(this.nativeRef, handler);
        }
        private native void native_clearCart(long _nativeRef, CartResponseHandler handler);

        /**
         * Checkout uses its own handler type. It reports a long orderId with the backend response
         * and delivers no Cart.
         */
        public void checkoutCart(String cartChecksum, CartCheckoutResponseHandler handler)
        {
            native_checkoutCart(this.nativeRef, cartChecksum, handler);
        }
        private native void native_checkoutCart(long _nativeRef, String cartChecksum, CartCheckoutResponseHandler handler);

        public void updateSelectedPaymentMethod(String paymentAccountID, CartResponseHandler handler)
        {
            native_updateSelectedPaymentMethod(this.nativeRef, paymentAccountID, handler);
        }
        private native void native_updateSelectedPaymentMethod(long _nativeRef, String paymentAccountID, CartResponseHandler handler);

        public void addCartItemVoucher(String code, CartResponseHandler handler)
        {
            native_addCartItemVoucher(this.nativeRef, code, handler);
        }
        private native void native_addCartItemVoucher(long _nativeRef, String code, CartResponseHandler handler);

        public void addCartItemTicketBundle(TicketBundle ticketBundle, CartResponseHandler handler)
        {
            native_addCartItemTicketBundle(this.nativeRef, ticketBundle, handler);
        }
        private native void native_addCartItemTicketBundle(long _nativeRef, TicketBundle ticketBundle, CartResponseHandler handler);

        /**
         * cartItemId names an item already in the cart, in the same String form that CartItem.id()
         * returns.
         */
        public void editCartItemTicketBundle(String cartItemId, TicketBundle ticketBundle, CartResponseHandler handler)
        {
            native_editCartItemTicketBundle(this.nativeRef, cartItemId, ticketBundle, handler);
        }
        private native void native_editCartItemTicketBundle(long _nativeRef, String cartItemId, TicketBundle ticketBundle, CartResponseHandler handler);

        /**
         * Removal is addressed by item id only, so the caller needs the id from a prior cart
         * response.
         */
        public void removeCartItem(String cartItemId, CartResponseHandler handler)
        {
            native_removeCartItem(this.nativeRef, cartItemId, handler);
        }
        private native void native_removeCartItem(long _nativeRef, String cartItemId, CartResponseHandler handler);

        /**
         * The handle stays nonzero after destroy(), so it cannot serve as a liveness check.
         */
        public long getNativeRef()
        {
            return nativeRef;
        }

        protected native void nativeDestroy(long _nativeRef);

    }

}
