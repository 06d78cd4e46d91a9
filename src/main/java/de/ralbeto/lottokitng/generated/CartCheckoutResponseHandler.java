package de.ralbeto.lottokitng.generated;

/**
 * orderId arrives as a long, the same type as BackendResponseData.cartOrderId.
 */
public interface CartCheckoutResponseHandler {

    /**
     * Called after checkout on the cart.
     * @param orderId Id for the checkout.
     * @param backendResponse The backend response.
     */
    public void onCheckout(long orderId, BackendResponse backendResponse);

}
