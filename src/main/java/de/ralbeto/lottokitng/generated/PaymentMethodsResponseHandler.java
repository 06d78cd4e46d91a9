package de.ralbeto.lottokitng.generated;

import java.util.ArrayList;

/**
 * Handler function for a request to acquire a list of payment methods.
 */
public interface PaymentMethodsResponseHandler {
	/**
	 * Receives the fetched payment methods together with the backend response to the request.
	 */
	public void onCompleted(ArrayList<PaymentMethod> paymentMethods, BackendResponse backendResponse);
}
