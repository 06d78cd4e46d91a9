/*
 * Declares the client-side operations of a backend service (account, login, profile image,
 * settings, drawings, statistics, ticket bundles, news, cart, payment methods and client info)
 * together with a proxy that implements all of them by calling into native code. Most operations
 * return void and take a BackendResponseHandler, so their outcome can only come back through that
 * handler; baseUrl and isAuthenticated return a value directly. CppProxy wraps a nonzero native
 * handle and passes it as the first argument of each private native method. It releases the native
 * object once through destroy, which finalize also calls.
 */
package de.ralbeto.lottokitng.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public interface Backend {

    /**
     * In CppProxy the base URL is set and read on the native side; the Java layer keeps no copy of
     * it.
     */
    void setBaseUrl(String url);
    String baseUrl();

    /**
     * Answered directly from native state, unlike the handler-based requests; listener objects are
     * passed straight to native code.
     */
    boolean isAuthenticated();
    void addAuthenticationListener(BackendAuthenticationListener listener);
    void removeAuthenticationListener(BackendAuthenticationListener listener);

    /**
     * Every request from here on takes a BackendResponseHandler and returns nothing, so its result
     * can only arrive through that handler.
     */
    void downloadRawData(String host, BackendResponseHandler h);
    void registerUser(String emailAddress, String password, BackendResponseHandler h);
    void loginUser(String emailAddress, String password, BackendResponseHandler h);
    void loginFacebook(String accessToken, BackendResponseHandler h);
    void loginApple(String identityToken, BackendResponseHandler h);
    void logoutUser(BackendResponseHandler h);
    void requestUserData(BackendResponseHandler h);
    void sendUserData(UserData userData, BackendResponseHandler h);
    void requestResetUserPassword(String emailAddress, BackendResponseHandler h);

    void requestUserProfileImageUrl(BackendResponseHandler h);
    /**
     * Image data goes as a raw byte array; no format or size check happens in this layer.
     */
    void updateUserProfileImage(byte[] imageData, BackendResponseHandler h);
    void deleteUserProfileImage(BackendResponseHandler h);

    void linkUserWithFacebook(String accessToken, BackendResponseHandler handler);

    void linkUserWithApple(UserAppleIDCredential userAppleIDCredential, BackendResponseHandler handler);

    void resendVerificationEmail(BackendResponseHandler h);
    void migrateUserData(String username, String password, BackendResponseHandler h);

    void requestUserSettings(BackendResponseHandler h);
    void sendUserSettings(UserSettings userSettings, BackendResponseHandler h);

    /**
     * requestDrawings receives a caller-built list of Drawing objects, while
     * requestChangedDrawings selects by a long timestamp whose unit this interface does not fix.
     */
    void requestDrawings(ArrayList<Drawing> drawings, BackendResponseHandler h);
    void requestChangedDrawings(long timestamp, BackendResponseHandler h);

    /**
     * The first three statistics requests take ArrayLists; participations takes a single object.
     */
    void requestStatisticsJackpots(ArrayList<StatisticsJackpots> statisticsJackpots, BackendResponseHandler h);
    void requestStatisticsNumbers(ArrayList<StatisticsNumbers> statisticsNumbers, BackendResponseHandler h);
    void requestStatisticsMillionaires(ArrayList<StatisticsMillionaires> statisticsMillionaires, BackendResponseHandler h);
    void requestStatisticsParticipations(StatisticsParticipations statisticsParticipations, BackendResponseHandler h);

    void syncTicketBundles(BackendTicketBundleSyncData data, BackendResponseHandler h);
    void shareTicketBundle(TicketBundle ticketBundle, BackendResponseHandler handler);

    /**
     * The boolean is forwarded unchanged to native code; this layer gives it no meaning of its
     * own.
     */
    void requestCurrentNews(boolean deviceTimeoutPreventedBackendRefresh, BackendResponseHandler h);
    void sendNewsEvents(ArrayList<NewsEvent> newsEvents, BackendResponseHandler h);
    void requestGeoblockingInfo(BackendResponseHandler h);

    void requestCurrentCart(BackendResponseHandler handler);
    void clearCart(BackendResponseHandler handler);
    /**
     * Cart and payment parameters use snake_case names, and CppProxy renames some of them
     * (paymentMethodId becomes id_payment_method); Java matches overrides by parameter types, not
     * names.
     */
    void checkoutCart(String id_cart, boolean fetch_paybox_token, BackendResponseHandler handler);
    void updateCartSelectedPaymentMethod(String paymentMethodId, BackendResponseHandler handler);

    void addCartItem(CartItem cartItem, BackendResponseHandler handler);
    void editCartItem(String itemId, CartItem cartItem, BackendResponseHandler handler);
    void deleteCartItem(String itemId, BackendResponseHandler handler);

    void requestPaymentMethods(BackendResponseHandler handler);
    void addSepaPaymentMethod(String iban, String owner, BackendResponseHandler handler);
    /**
     * All card fields, including expiry month and year, are Strings, so no numeric parsing or
     * validation happens in the Java layer.
     */
    void addAdyenCreditCardPaymentMethod(String card_number,
                                         String expiry_month,
                                         String expiry_year,
                                         String cvc,
                                         String holder_name,
                                         BackendResponseHandler handler);

    void requestOneCentTransaction(String qrCodeHash, BackendResponseHandler handler);
    void submitOneCentCode(String code, BackendResponseHandler handler);

    void requestUserBalance(BackendResponseHandler handler);
    void requestTransactions(BackendResponseHandler handler);

    void sendClientInfo(Device device, App app, BackendResponseHandler handler);

    /**
     * Forwards every call to the native object referenced by {@code nativeRef}.
     */
    class CppProxy implements Backend
    {
        /**
         * Opaque handle to the native implementation; it is final, guaranteed nonzero by the
         * constructor, and passed as the first argument of every native call.
         */
        protected final long nativeRef;
        /**
         * Guards nativeDestroy so it runs at most once, even if destroy is called from several
         * threads or again from finalize.
         */
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef)
        {
            // Rejecting zero up front means no proxy exists with a zero handle; the exception is
            // unchecked, so callers need no throws clause.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Returns the same handle the native calls use; it stays readable after destroy because
         * the field is never cleared.
         */
        public long getNativeRef() {
            return nativeRef;
        }

        public void destroy()
        {
            // getAndSet(true) returns the previous value atomically, so only the first caller sees
            // false and frees the native object; every later call, including the one from
            // finalize, does nothing.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable
        {
            // The garbage collector runs this at most once per object, so the native object is
            // released even if destroy was never called; the superclass finalizer is called
            // afterwards.
            destroy();
            super.finalize();
        }

        /**
         * Each public method from here on follows one pattern: it passes nativeRef plus its own
         * arguments, unchanged and unchecked, to a private native method of the same name with a
         * native_ prefix.
         */
        @Override
        public void downloadRawData(String host, BackendResponseHandler h)
        {
            // Written without the this. qualifier used elsewhere; the call is identical.
            native_downloadRawData(this.nativeRef, host, h);
        }
        /**
         * Native methods have no Java body; the JNI implementation must be found in a loaded
         * library or registered, or else the first call throws UnsatisfiedLinkError.
         */
        private native void native_downloadRawData(long _nativeRef, String host, BackendResponseHandler h);

        @Override
        public void registerUser(String emailAddress, String password, BackendResponseHandler h)
        {
            // Email and password go to native code as plain Java Strings; nothing is hashed or
            // checked here.
            this.native_registerUser(this.nativeRef, emailAddress, password, h);
        }
        private native void native_registerUser(long _nativeRef, String emailAddress, String password, BackendResponseHandler h);

        @Override
        public void loginUser(String emailAddress, String password, BackendResponseHandler h)
        {
            this.native_loginUser(this.nativeRef, emailAddress, password, h);
        }
        private native void native_loginUser(long _nativeRef, String emailAddress, String password, BackendResponseHandler h);

        @Override
        public void loginFacebook(String accessToken, BackendResponseHandler h)
        {
            this.native_loginFacebook(this.nativeRef, accessToken, h);
        }
        private native void native_loginFacebook(long _nativeRef, String accessToken, BackendResponseHandler h);

        @Override
        public void loginApple(String identityToken, BackendResponseHandler h)
        {
            this.native_loginApple(this.nativeRef, identityToken, h);
        }
        private native void native_loginApple(long _nativeRef, String identityToken, BackendResponseHandler h);

        @Override
        public void logoutUser(BackendResponseHandler h)
        {
            this.native_logoutUser(this.nativeRef, h);
        }
        private native void native_logoutUser(long _nativeRef, BackendResponseHandler h);

        @Override
        public void requestUserData(BackendResponseHandler h)
        {
            this.native_requestUserData(this.nativeRef, h);
        }
        private native void native_requestUserData(long _nativeRef, BackendResponseHandler h);

        @Override
        public void sendUserData(UserData userData, BackendResponseHandler h)
        {
            this.native_sendUserData(this.nativeRef, userData, h);
        }
        private native void native_sendUserData(long _nativeRef, UserData userData, BackendResponseHandler h);

        @Override
        public void requestResetUserPassword(String emailAddress, BackendResponseHandler h)
        {
            this.native_requestResetUserPassword(this.nativeRef, emailAddress, h);
        }
        private native void native_requestResetUserPassword(long _nativeRef, String emailAddress, BackendResponseHandler h);

        @Override
        public void requestUserProfileImageUrl(BackendResponseHandler h)
        {
            this.native_requestUserProfileImageUrl(this.nativeRef, h);
        }
        private native void native_requestUserProfileImageUrl(long _nativeRef, BackendResponseHandler h);

        @Override
        public void updateUserProfileImage(byte[] imageData, BackendResponseHandler h)
        {
            // The byte array reference is handed to native code as it is, with no length check on
            // this side.
            this.native_updateUserProfileImage(this.nativeRef, imageData, h);
        }
        private native void native_updateUserProfileImage(long _nativeRef, byte[] imageData, BackendResponseHandler h);

        @Override
        public void deleteUserProfileImage(BackendResponseHandler h)
        {
            this.native_deleteUserProfileImage(this.nativeRef, h);
        }
        private native void native_deleteUserProfileImage(long _nativeRef, BackendResponseHandler h);

        @Override
        public void linkUserWithFacebook(String accessToken, BackendResponseHandler handler)
        {
            this.native_linkUserWithFacebook(this.nativeRef, accessToken, handler);
        }
        private native void native_linkUserWithFacebook(long _nativeRef, String accessToken, BackendResponseHandler handler);

        @Override
        public void linkUserWithApple(UserAppleIDCredential userAppleIDCredential, BackendResponseHandler handler)
        {
            this.native_linkUserWithApple(this.nativeRef, userAppleIDCredential, handler);
        }
        private native void native_linkUserWithApple(long _nativeRef, UserAppleIDCredential userAppleIDCredential, BackendResponseHandler handler);

        @Override
        public void resendVerificationEmail(BackendResponseHandler h)
        {
            this.native_resendVerificationEmail(this.nativeRef, h);
        }
        private native void native_resendVerificationEmail(long _nativeRef, BackendResponseHandler h);

        @Override
        public void migrateUserData(String username, String password, BackendResponseHandler h)
        {
            this.native_migrateUserData(this.nativeRef, username, password, h);
        }
        private native void native_migrateUserData(long _nativeRef, String username, String password, BackendResponseHandler h);


        @Override
        public void requestUserSettings(BackendResponseHandler h)
        {
            this.native_requestUserSettings(this.nativeRef, h);
        }
        private native void native_requestUserSettings(long _nativeRef, BackendResponseHandler h);

        @Override
        public void sendUserSettings(UserSettings userSettings, BackendResponseHandler h)
        {
            this.native_sendUserSettings(this.nativeRef, userSettings, h);
        }
        private native void native_sendUserSettings(long _nativeRef, UserSettings userSettings, BackendResponseHandler h);

        @Override
        public void requestDrawings(ArrayList<Drawing> drawings, BackendResponseHandler h)
        {
            // Lists are passed as Java ArrayList objects; any conversion into native containers
            // happens on the native side.
            this.native_requestDrawings(this.nativeRef, drawings, h);
        }
        private native void native_requestDrawings(long _nativeRef, ArrayList<Drawing> drawings, BackendResponseHandler h);

        @Override
        public void requestChangedDrawings(long timestamp, BackendResponseHandler h)
        {
            // The timestamp is a 64-bit Java long, so its full range reaches native code without
            // narrowing on this side.
            this.native_requestChangedDrawings(this.nativeRef, timestamp, h);
        }
        private native void native_requestChangedDrawings(long _nativeRef, long timestamp, BackendResponseHandler h);

        @Override
        public void requestStatisticsJackpots(ArrayList<StatisticsJackpots> statisticsJackpots, BackendResponseHandler h)
        {
            this.native_requestStatisticsJackpots(this.nativeRef, statisticsJackpots, h);
        }
        private native void native_requestStatisticsJackpots(long _nativeRef, ArrayList<StatisticsJackpots> statisticsJackpots, BackendResponseHandler h);

        @Override
        public void requestStatisticsNumbers(ArrayList<StatisticsNumbers> statisticsNumbers, BackendResponseHandler h)
        {
            this.native_requestStatisticsNumbers(this.nativeRef, statisticsNumbers, h);
        }
        private native void native_requestStatisticsNumbers(long _nativeRef, ArrayList<StatisticsNumbers> statisticsNumbers, BackendResponseHandler h);

        @Override
        public void requestStatisticsMillionaires(ArrayList<StatisticsMillionaires> statisticsMillionaires, BackendResponseHandler h)
        {
            this.native_requestStatisticsMillionaires(this.nativeRef, statisticsMillionaires, h);
        }
        private native void native_requestStatisticsMillionaires(long _nativeRef, ArrayList<StatisticsMillionaires> statisticsMillionaires, BackendResponseHandler h);

        @Override
        public void requestStatisticsParticipations(StatisticsParticipations statisticsParticipations, BackendResponseHandler h)
        {
            this.native_requestStatisticsParticipations(this.nativeRef, statisticsParticipations, h);
        }
        private native void native_requestStatisticsParticipations(long _nativeRef, StatisticsParticipations statisticsParticipations, BackendResponseHandler h);

        @Override
        public void syncTicketBundles(BackendTicketBundleSyncData data, BackendResponseHandler h)
        {
            this.native_syncTicketBundles(this.nativeRef, data, h);
        }
        private native void native_syncTicketBundles(long _nativeRef, BackendTicketBundleSyncData data, BackendResponseHandler h);

        @Override
        public void shareTicketBundle(TicketBundle ticketBundle, BackendResponseHandler handler)
        {
            this.native_shareTicketBundle(this.nativeRef, ticketBundle, handler);
        }
        private native void native_shareTicketBundle(long _nativeRef, TicketBundle ticketBundle, BackendResponseHandler handler);

        @Override
        public void requestCurrentNews(boolean deviceTimeoutPreventedBackendRefresh, BackendResponseHandler h)
        {
            // Primitive boolean and long arguments cross into native code by value.
            this.native_requestCurrentNews(this.nativeRef, deviceTimeoutPreventedBackendRefresh, h);
        }
        private native void native_requestCurrentNews(long _nativeRef, boolean deviceTimeoutPreventedBackendRefresh, BackendResponseHandler h);

        @Override
        public void sendNewsEvents(ArrayList<NewsEvent> newsEvents, BackendResponseHandler h)
        {
            this.native_sendNewsEvents(this.nativeRef, newsEvents, h);
        }
        private native void native_sendNewsEvents(long _nativeRef, ArrayList<NewsEvent> newsEvents, BackendResponseHandler h);

        @Override
        public void requestGeoblockingInfo(BackendResponseHandler h)
        {
            this.native_requestGeoblockingInfo(this.nativeRef, h);
        }
        private native void native_requestGeoblockingInfo(long _nativeRef, BackendResponseHandler h);

        @Override
        public void addAuthenticationListener(BackendAuthenticationListener listener)
        {
            // Registration passes the listener object itself to native code and takes no handler;
            // removal likewise passes the object to remove.
            this.native_addAuthenticationListener(this.nativeRef, listener);
        }
        private native void native_addAuthenticationListener(long _nativeRef, BackendAuthenticationListener listener);

        @Override
        public void removeAuthenticationListener(BackendAuthenticationListener listener)
        {
            this.native_removeAuthenticationListener(this.nativeRef, listener);
        }
        private native void native_removeAuthenticationListener(long _nativeRef, BackendAuthenticationListener listener);

        /**
         * The parameter is named h here and handler in the interface; only types matter for
         * overriding.
         */
        @Override
        public void requestCurrentCart(BackendResponseHandler h)
        {
            this.native_requestCurrentCart(this.nativeRef, h);
        }
        private native void native_requestCurrentCart(long _nativeRef, BackendResponseHandler h);

        @Override
        public void clearCart(BackendResponseHandler h)
        {
            this.native_clearCart(this.nativeRef, h);
        }
        private native void native_clearCart(long _nativeRef, BackendResponseHandler h);

        @Override
        public void checkoutCart(String id_cart, boolean fetch_paybox_token, BackendResponseHandler h)
        {
            // id_cart and fetch_paybox_token are forwarded unchanged; the boolean selects nothing
            // in Java.
            this.native_checkoutCart(this.nativeRef, id_cart, fetch_paybox_token, h);
        }
        private native void native_checkoutCart(long _nativeRef, String id_cart, boolean fetch_paybox_token, BackendResponseHandler h);

        @Override
        public void updateCartSelectedPaymentMethod(String id_payment_method, BackendResponseHandler h)
        {
            this.native_updateCartSelectedPaymentMethod(this.nativeRef, id_payment_method, h);
        }
        private native void native_updateCartSelectedPaymentMethod(long _nativeRef, String id_payment_method, BackendResponseHandler h);

        @Override
        public void addCartItem(CartItem cartItem, BackendResponseHandler h)
        {
            this.native_addCartItem(this.nativeRef, cartItem, h);
        }
        private native void native_addCartItem(long _nativeRef, CartItem cartItem, BackendResponseHandler h);

        @Override
        public void editCartItem(String itemId, CartItem cartItem, BackendResponseHandler h)
        {
            this.native_editCartItem(this.nativeRef, itemId, cartItem, h);
        }
        private native void native_editCartItem(long _nativeRef, String itemId, CartItem cartItem, BackendResponseHandler h);

        @Override
        public void deleteCartItem(String itemId, BackendResponseHandler h)
        {
            this.native_deleteCartItem(this.nativeRef, itemId, h);
        }
        private native void native_deleteCartItem(long _nativeRef, String itemId, BackendResponseHandler h);

        @Override
        public void requestPaymentMethods(BackendResponseHandler h)
        {
            this.native_requestPaymentMethods(this.nativeRef, h);
        }
        private native void native_requestPaymentMethods(long _nativeRef, BackendResponseHandler h);

        @Override
        public void addSepaPaymentMethod(String iban, String owner, BackendResponseHandler h)
        {
            // The IBAN and owner go to native code as plain Strings; nothing is validated in this
            // layer.
            this.native_addSepaPaymentMethod(this.nativeRef, iban, owner, h);
        }
        private native void native_addSepaPaymentMethod(long _nativeRef, String iban, String owner, BackendResponseHandler h);

        @Override
        public void addAdyenCreditCardPaymentMethod(String card_number, String expiry_month, String expiry_year, String cvc, String holder_name, BackendResponseHandler h)
        {
            // Card number, CVC and holder name travel as Strings to native code in one call; this
            // layer neither stores nor logs them.
            this.native_addAdyenCreditCardPaymentMethod(this.nativeRef, card_number, expiry_month, expiry_year, cvc, holder_name, h);
        }
        private native void native_addAdyenCreditCardPaymentMethod(long _nativeRef, String card_number, String expiry_month, String expiry_year, String cvc, String holder_name, BackendResponseHandler h);

        public void requestOneCentTransaction(String qrCodeHash, BackendResponseHandler handler)
        {
            this.native_requestOneCentTransaction(this.nativeRef, qrCodeHash, handler);
        }
        private native void native_requestOneCentTransaction(long _nativeRef, String qrCodeHash, BackendResponseHandler handler);

        @Override
        public void submitOneCentCode(String code, BackendResponseHandler handler)
        {
            this.native_submitOneCentCode(this.nativeRef, code, handler);
        }
        private native void native_submitOneCentCode(long _nativeRef, String code, BackendResponseHandler handler);

        @Override
        public void requestUserBalance(BackendResponseHandler handler)
        {
            // Balance and transaction requests carry no argument besides the handler.
            this.native_requestUserBalance(this.nativeRef, handler);
        }
        private native void native_requestUserBalance(long _nativeRef, BackendResponseHandler handler);
        @Override
        public void requestTransactions(BackendResponseHandler handler)
        {
            this.native_requestTransactions(this.nativeRef, handler);
        }
        private native void native_requestTransactions(long _nativeRef, BackendResponseHandler handler);

        @Override
        public void sendClientInfo(Device device, App app, BackendResponseHandler handler)
        {
            // Both description objects go to native code in one call along with the handler.
            this.native_sendClientInfo(this.nativeRef, device, app, handler);
        }
        private native void native_sendClientInfo(long _nativeRef, Device device, App app, BackendResponseHandler handler);

        @Override
        public String baseUrl()
        {
            // Unlike the request methods, this returns its result directly from the native call
            // instead of through a handler.
            return native_baseUrl(this.nativeRef);
        }
        private native String native_baseUrl(long _nativeRef);

        @Override
        public void setBaseUrl(String url)
        {
            // The new URL is handed to native code, and the next baseUrl call reads it back from
            // there.
            this.native_setBaseUrl(this.nativeRef, url);
        }
        private native void native_setBaseUrl(long _nativeRef, String url);

        @Override
        public boolean isAuthenticated()
        {
            // Reads the authentication state from native code on each call; nothing is cached in
            // Java.
            return native_isAuthenticated(this.nativeRef);
        }
        private native boolean native_isAuthenticated(long _nativeRef);

        /**
         * Frees the native object; within this class only destroy calls it, behind the destroyed
         * flag.
         */
        protected native void nativeDestroy(long nativeRef);
    }
}
