package de.ralbeto.lottokitng.generated;

/**
 * Every CartManager operation except checkoutCart reports through this interface, delivering the
 * Cart together with the BackendResponse.
 */
public interface CartResponseHandler {

    /**
     * Called after response from cart API.
     * @param cart The Cart.
     * @param backendResponse The backend response.
     */
    public void onCartResponse(Cart cart, BackendResponse backendResponse);

}
