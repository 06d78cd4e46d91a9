/*
 * Adds a voucher code and description to a cart item. The proxy reuses CartItem.CppProxy for the
 * handle, the release and the shared getters, and forwards code and description as native calls on
 * the inherited handle.
 */
package de.ralbeto.lottokitng.generated;

public interface CartItemVoucher extends CartItem {

    /**
     * Returns the `code` in this object.
     */
    public String code();

    /**
     * Returns the `description` in this object.
     */
    public String description();

    public static class CppProxy extends CartItem.CppProxy implements CartItemVoucher
    {
        public CppProxy(long nativeRef)
        {
            super(nativeRef);
        }

        public String code()
        {
            return native_code(this.nativeRef);
        }
        private native String native_code(long _nativeRef);

        public String description()
        {
            return native_description(this.nativeRef);
        }
        private native String native_description(long _nativeRef);

    }

}
