/*
 * Adds a ticket bundle getter to a cart item. Its proxy inherits the handle, the zero check, the
 * release and the id, type and price getters from CartItem.CppProxy, and forwards only
 * ticketBundle as a native call.
 */
package de.ralbeto.lottokitng.generated;

public interface CartItemTicketBundle extends CartItem {

    /**
     * Returns the `ticketBundle` in this object.
     */
    public TicketBundle ticketBundle();

    public static class CppProxy extends CartItem.CppProxy implements CartItemTicketBundle
    {
        public CppProxy(long nativeRef)
        {
            super(nativeRef);
        }

        public TicketBundle ticketBundle()
        {
            return native_ticketBundle(this.nativeRef);
        }
        private native TicketBundle native_ticketBundle(long _nativeRef);

    }

}
