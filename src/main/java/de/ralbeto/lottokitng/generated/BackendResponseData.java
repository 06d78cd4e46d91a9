/*
 * Describes one backend response as a set of readable and writable properties: user data and
 * settings, drawings, statistics, ticket bundle sync data, geoblocking, news, cart and order ids,
 * balance, payment methods and transactions. The nested CppProxy implements every getter and
 * setter by passing its native handle to a matching private native method, so the values live in
 * the native object rather than in Java fields. A proxy must be built with a nonzero handle. Its
 * destroy method releases the native object at most once, and finalize calls destroy for a proxy
 * that is collected without an explicit release.
 */
package de.ralbeto.lottokitng.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every property getter is paired with a setter of the same type further down, so callers can both
 * read a response and fill one in. The two long properties and the boolean are primitives and can
 * never be null, while object and list properties carry whatever reference the implementation
 * returns.
 */
public interface BackendResponseData {

    /**
     * Returns the `userData` in this object.
     */
    public UserData userData();

    /**
     * Returns the `userProfileImageUrl` in this object.
     */
    public String userProfileImageUrl();

    /**
     * Returns the `userSettings` in this object.
     */
    public UserSettings userSettings();

    /**
     * Returns the `drawings` in this object.
     */
    public ArrayList<Drawing> drawings();

    /**
     * Returns the `changedDrawingsTimestamp` in this object.
     */
    public long changedDrawingsTimestamp();

    /**
     * Returns the `statisticsJackpots` in this object.
     */
    public ArrayList<StatisticsJackpots> statisticsJackpots();

    /**
     * Returns the `statisticsNumbers` in this object.
     */
    public ArrayList<StatisticsNumbers> statisticsNumbers();

    /**
     * Returns the `statisticsMillionaires` in this object.
     */
    public ArrayList<StatisticsMillionaires> statisticsMillionaires();

    /**
     * Returns the `statisticsParticipations` in this object.
     */
    public StatisticsParticipations statisticsParticipations();

    /**
     * Returns the `ticketBundleSyncData` in this object.
     */
    public BackendTicketBundleSyncData ticketBundleSyncData();

    /**
     * Returns the `ticketBundleShortId` in this object.
     */
    public String ticketBundleShortId();

    /**
     * Returns the `isUserGeoblocked` in this object.
     */
    public boolean isUserGeoblocked();

    /**
     * Returns the `geoblockedErrorMessage` in this object.
     */
    public String geoblockedErrorMessage();

    /**
     * Returns the `news` in this object.
     */
    public ArrayList<News> news();

    /**
     * Returns the `cart` in this object.
     */
    public Cart cart();

    /**
     * Returns the `cartOrderId` in this object.
     */
    public long cartOrderId();

    /**
     * Returns the `cartItemId` in this object.
     */
    public String cartItemId();

    /**
     * Returns the `userBalance` in this object.
     */
    public UserBalance userBalance();

    /**
     * Returns the `paymentMethods` in this object.
     */
    public ArrayList<PaymentMethod> paymentMethods();

    /**
     * Returns the `transactions` in this object.
     */
    public ArrayList<Transaction> transactions();

    /**
     * The setters follow in the same order as the getters above. There is no per-element setter,
     * so a list property is only set through this interface by passing a complete list.
     */
    public void setUserData(UserData val);

    public void setUserProfileImageUrl(String val);

    public void setUserSettings(UserSettings val);

    public void setDrawings(ArrayList<Drawing> val);

    public void setChangedDrawingsTimestamp(long val);

    public void setStatisticsJackpots(ArrayList<StatisticsJackpots> val);

    public void setStatisticsNumbers(ArrayList<StatisticsNumbers> val);

    public void setStatisticsMillionaires(ArrayList<StatisticsMillionaires> val);

    public void setStatisticsParticipations(StatisticsParticipations val);

    public void setTicketBundleSyncData(BackendTicketBundleSyncData val);

    public void setTicketBundleShortId(String val);

    public void setIsUserGeoblocked(boolean val);

    public void setGeoblockedErrorMessage(String val);

    public void setNews(ArrayList<News> val);

    public void setCart(Cart val);

    public void setCartOrderId(long val);

    public void setCartItemId(String val);

    public void setUserBalance(UserBalance val);

    public void setPaymentMethods(ArrayList<PaymentMethod> val);

    public void setTransactions(ArrayList<Transaction> val);

    /**
     * Java view of a native response object: it stores only the handle and a destroyed flag, and
     * every interface call crosses into native code with that handle as its first argument.
     */
    public static class CppProxy implements BackendResponseData
    {
        /**
         * Handle of the native object, fixed at construction and never zero; it is returned by
         * getNativeRef and passed to every native call, including nativeDestroy.
         */
        protected final long nativeRef;
        /**
         * Starts false and is flipped once by destroy; being atomic, it gives a single release
         * decision even when an explicit destroy on one thread races with finalization.
         */
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Wraps an existing native object, and the proxy takes on releasing it, since destroy
         * passes this handle to nativeDestroy.
         */
        public CppProxy(long nativeRef)
        {
            // A zero handle is rejected before the field is assigned, so no proxy exists whose
            // handle is zero, and native calls never receive zero from this class.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Releases the native object; it may be called any number of times, but only the first
         * call reaches nativeDestroy.
         */
        public void destroy()
        {
            // getAndSet returns the old flag and sets it to true in one atomic step, so exactly
            // one caller ever sees false.
            boolean destroyed = this.destroyed.getAndSet(true);
            // Example: destroy() followed later by finalize(): the first getAndSet yields false,
            // so nativeDestroy(nativeRef) runs, and the call from finalize yields true and skips
            // it, releasing the handle once.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Runs when the garbage collector finalizes the proxy and covers proxies that were never
         * destroyed explicitly; its timing is up to the collector, so callers that need the native
         * object released promptly call destroy themselves.
         */
        protected void finalize() throws java.lang.Throwable
        {
            // If destroy already ran, this call is a no-op because the flag is already true.
            destroy();
            super.finalize();
        }

        /**
         * Each getter is a one-line forward: the value is fetched from the native object on every
         * call, and nothing is cached in Java.
         */
        public UserData userData()
        {
            return native_userData(this.nativeRef);
        }
        /**
         * Private and taking the handle as an argument, so only this proxy calls it, and the
         * native side receives the object handle with each call.
         */
        private native UserData native_userData(long _nativeRef);

        /**
         * The value and the handle go to native code together; the proxy keeps no copy, so a later
         * userData() reads back whatever the native object holds.
         */
        public void setUserData(UserData val)
        {
            native_setUserData(this.nativeRef, val);
        }
        private native void native_setUserData(long _nativeRef, UserData val);

        public String userProfileImageUrl()
        {
            return native_userProfileImageUrl(this.nativeRef);
        }
        private native String native_userProfileImageUrl(long _nativeRef);

        public void setUserProfileImageUrl(String val)
        {
            native_setUserProfileImageUrl(this.nativeRef, val);
        }
        private native void native_setUserProfileImageUrl(long _nativeRef, String val);

        public UserSettings userSettings()
        {
            return native_userSettings(this.nativeRef);
        }
        private native UserSettings native_userSettings(long _nativeRef);

        public void setUserSettings(UserSettings val)
        {
            native_setUserSettings(this.nativeRef, val);
        }
        private native void native_setUserSettings(long _nativeRef, UserSettings val);

        /**
         * The list comes from the native method on every call; this getter offers no write path of
         * its own, so a changed list is stored by passing it to setDrawings.
         */
        public ArrayList<Drawing> drawings()
        {
            return native_drawings(this.nativeRef);
        }
        private native ArrayList<Drawing> native_drawings(long _nativeRef);

        public void setDrawings(ArrayList<Drawing> val)
        {
            native_setDrawings(this.nativeRef, val);
        }
        private native void native_setDrawings(long _nativeRef, ArrayList<Drawing> val);

        /**
         * Primitive long, so this property has no null case; its value comes straight from the
         * native call.
         */
        public long changedDrawingsTimestamp()
        {
            return native_changedDrawingsTimestamp(this.nativeRef);
        }
        private native long native_changedDrawingsTimestamp(long _nativeRef);

        public void setChangedDrawingsTimestamp(long val)
        {
            native_setChangedDrawingsTimestamp(this.nativeRef, val);
        }
        private native void native_setChangedDrawingsTimestamp(long _nativeRef, long val);

        public ArrayList<StatisticsJackpots> statisticsJackpots()
        {
            return native_statisticsJackpots(this.nativeRef);
        }
        private native ArrayList<StatisticsJackpots> native_statisticsJackpots(long _nativeRef);

        public void setStatisticsJackpots(ArrayList<StatisticsJackpots> val)
        {
            native_setStatisticsJackpots(this.nativeRef, val);
        }
        private native void native_setStatisticsJackpots(long _nativeRef, ArrayList<StatisticsJackpots> val);

        public ArrayList<StatisticsNumbers> statisticsNumbers()
        {
            return native_statisticsNumbers(this.nativeRef);
        }
        private native ArrayList<StatisticsNumbers> native_statisticsNumbers(long _nativeRef);

        public void setStatisticsNumbers(ArrayList<StatisticsNumbers> val)
        {
            native_setStatisticsNumbers(this.nativeRef, val);
        }
        private native void native_setStatisticsNumbers(long _nativeRef, ArrayList<StatisticsNumbers> val);

        public ArrayList<StatisticsMillionaires> statisticsMillionaires()
        {
            return native_statisticsMillionaires(this.nativeRef);
        }
        private native ArrayList<StatisticsMillionaires> native_statisticsMillionaires(long _nativeRef);

        public void setStatisticsMillionaires(ArrayList<StatisticsMillionaires> val)
        {
            native_setStatisticsMillionaires(this.nativeRef, val);
        }
        private native void native_setStatisticsMillionaires(long _nativeRef, ArrayList<StatisticsMillionaires> val);

        public StatisticsParticipations statisticsParticipations()
        {
            return native_statisticsParticipations(this.nativeRef);
        }
        private native StatisticsParticipations native_statisticsParticipations(long _nativeRef);

        public void setStatisticsParticipations(StatisticsParticipations val)
        {
            native_setStatisticsParticipations(this.nativeRef, val);
        }
        private native void native_setStatisticsParticipations(long _nativeRef, StatisticsParticipations val);

        /**
         * The sync data returned here is a separate object, and calling destroy on this response
         * proxy does not call destroy on it.
         */
        public BackendTicketBundleSyncData ticketBundleSyncData()
        {
            return native_ticketBundleSyncData(this.nativeRef);
        }
        private native BackendTicketBundleSyncData native_ticketBundleSyncData(long _nativeRef);

        public void setTicketBundleSyncData(BackendTicketBundleSyncData val)
        {
            native_setTicketBundleSyncData(this.nativeRef, val);
        }
        private native void native_setTicketBundleSyncData(long _nativeRef, BackendTicketBundleSyncData val);

        public String ticketBundleShortId()
        {
            return native_ticketBundleShortId(this.nativeRef);
        }
        private native String native_ticketBundleShortId(long _nativeRef);

        public void setTicketBundleShortId(String val)
        {
            native_setTicketBundleShortId(this.nativeRef, val);
        }
        private native void native_setTicketBundleShortId(long _nativeRef, String val);

        /**
         * The getter keeps the "is" prefix of the property name, and its setter is named
         * setIsUserGeoblocked with the prefix kept.
         */
        public boolean isUserGeoblocked()
        {
            return native_isUserGeoblocked(this.nativeRef);
        }
        private native boolean native_isUserGeoblocked(long _nativeRef);

        public void setIsUserGeoblocked(boolean val)
        {
            native_setIsUserGeoblocked(this.nativeRef, val);
        }
        private native void native_setIsUserGeoblocked(long _nativeRef, boolean val);

        public String geoblockedErrorMessage()
        {
            return native_geoblockedErrorMessage(this.nativeRef);
        }
        private native String native_geoblockedErrorMessage(long _nativeRef);

        public void setGeoblockedErrorMessage(String val)
        {
            native_setGeoblockedErrorMessage(this.nativeRef, val);
        }
        private native void native_setGeoblockedErrorMessage(long _nativeRef, String val);

        public ArrayList<News> news()
        {
            return native_news(this.nativeRef);
        }
        private native ArrayList<News> native_news(long _nativeRef);

        public void setNews(ArrayList<News> val)
        {
            native_setNews(this.nativeRef, val);
        }
        private native void native_setNews(long _nativeRef, ArrayList<News> val);

        /**
         * Returns a Cart, whose own CppProxy has a separate handle and destroyed flag; destroying
         * this response proxy does not call destroy on the returned cart.
         */
        public Cart cart()
        {
            return native_cart(this.nativeRef);
        }
        private native Cart native_cart(long _nativeRef);

        public void setCart(Cart val)
        {
            native_setCart(this.nativeRef, val);
        }
        private native void native_setCart(long _nativeRef, Cart val);

        /**
         * The order id is a long, while cartItemId below is a String, so the two ids are of
         * different types and are not interchangeable.
         */
        public long cartOrderId()
        {
            return native_cartOrderId(this.nativeRef);
        }
        private native long native_cartOrderId(long _nativeRef);

        public void setCartOrderId(long val)
        {
            native_setCartOrderId(this.nativeRef, val);
        }
        private native void native_setCartOrderId(long _nativeRef, long val);

        public String cartItemId()
        {
            return native_cartItemId(this.nativeRef);
        }
        private native String native_cartItemId(long _nativeRef);

        public void setCartItemId(String val)
        {
            native_setCartItemId(this.nativeRef, val);
        }
        private native void native_setCartItemId(long _nativeRef, String val);

        public UserBalance userBalance()
        {
            return native_userBalance(this.nativeRef);
        }
        private native UserBalance native_userBalance(long _nativeRef);

        public void setUserBalance(UserBalance val)
        {
            native_setUserBalance(this.nativeRef, val);
        }
        private native void native_setUserBalance(long _nativeRef, UserBalance val);

        public ArrayList<PaymentMethod> paymentMethods()
        {
            return native_paymentMethods(this.nativeRef);
        }
        private native ArrayList<PaymentMethod> native_paymentMethods(long _nativeRef);

        public void setPaymentMethods(ArrayList<PaymentMethod> val)
        {
            native_setPaymentMethods(this.nativeRef, val);
        }
        private native void native_setPaymentMethods(long _nativeRef, ArrayList<PaymentMethod> val);

        /**
         * Like the other list getters, this forwards to native code on every call, so two calls
         * can return different lists if the native object changes between them.
         */
        public ArrayList<Transaction> transactions()
        {
            return native_transactions(this.nativeRef);
        }
        private native ArrayList<Transaction> native_transactions(long _nativeRef);

        public void setTransactions(ArrayList<Transaction> val)
        {
            native_setTransactions(this.nativeRef, val);
        }
        private native void native_setTransactions(long _nativeRef, ArrayList<Transaction> val);

        /**
         * Exposes the raw handle so the same native object can be identified from outside the
         * proxy; after destroy it still returns the same number, although nativeDestroy has
         * already been called on it.
         */
        public long getNativeRef()
        {
            return nativeRef;
        }

        /**
         * Native release hook; in this class only destroy calls it, behind the destroyed flag. It
         * is protected, so subclasses share the same release.
         */
        protected native void nativeDestroy(long _nativeRef);

    }

}
