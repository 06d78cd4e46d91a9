package de.ralbeto.lottokitng.generated;

/**
 * Has no CppProxy, so implementations are written in Java and receive a BackendResponse.
 */
public interface BackendResponseHandler {

    /**
     * Called with a backend response.
     * @param response The backend response.
     */
    public void handle(BackendResponse response);

}
