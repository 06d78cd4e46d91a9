/*
 * Converts between JsonObject trees and the library's data types. Most types have a matching
 * to/from pair. Cart, PaymentMethod, Transaction, UserBalance and the two specialised amount kinds
 * can only be read from JSON, and Device plus App can only be written. The only implementation
 * shown is CppProxy. It wraps a native handle and passes each call, with that handle, to a private
 * native method of the same name, so all field mapping happens in native code. A caller must
 * finish using a proxy before calling destroy, or leave cleanup to finalization.
 */
package de.ralbeto.lottokitng.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every to-method declares throws Exception, so callers must handle payloads that cannot be
 * converted. The from-methods declare no checked exception.
 */
public interface JsonConverter {

    /**
     * Conversion methods for the following types of response payloads:
     * - UserData
     */
    UserData toUserData(JsonObject object) throws Exception;
    JsonObject fromUserData(UserData userData);

    /**
     * Conversion methods for the following types of response payloads:
     * - UserSettings
     */
    UserSettings toUserSettings(JsonObject object) throws Exception;
    JsonObject fromUserSettings(UserSettings userSettings);

    /**
     * Conversion methods for the following types of response payloads:
     * - TicketBundle
     */
    TicketBundle toTicketBundle(JsonObject object) throws Exception;
    JsonObject fromTicketBundle(TicketBundle ticketBundle);

    /**
     * Conversion methods for the following types of response payloads:
     * - Ticket
     */
    Ticket toTicket(JsonObject object) throws Exception;
    JsonObject fromTicket(Ticket ticket);

    /**
     * Conversion methods for the following types of response payloads:
     * - News
     */
    News toNews(JsonObject object) throws Exception;
    JsonObject fromNews(News news);

    /**
     * Conversion methods for the following types of response payloads:
     * - NewsEvent
     */
    NewsEvent toNewsEvent(JsonObject object) throws Exception;
    JsonObject fromNewsEvent(NewsEvent newsEvent);

    /**
     * Conversion methods for cart payloads.
     */
    Cart toCart(JsonObject object) throws Exception;
    /**
     * Writing works on a single CartItem while reading returns a whole Cart, so the pair is not a
     * round trip.
     */
    JsonObject fromCartItem(CartItem cartItem);

    /**
     * Conversion methods for payment method payloads.
     */
    PaymentMethod toPaymentMethod(JsonObject object) throws Exception;

    /**
     * Conversion methods for transaction payloads.
     */
    Transaction toTransaction(JsonObject object) throws Exception;

    /**
     * Conversion methods for user balance payloads.
     */
    UserBalance toUserBalance(JsonObject object) throws Exception;

    /**
     * Conversion methods for drawing payloads.
     */
    Drawing toDrawing(JsonObject object) throws Exception;
    /**
     * This overload and the two-argument one call separate native methods. Nothing shown makes
     * this form equal to passing false.
     */
    JsonObject fromDrawing(Drawing drawing);
    /**
     * Meant to let a caller control whether jackpot amounts appear in the output. The mapping
     * itself happens in the native counterpart.
     */
    JsonObject fromDrawing(Drawing drawing, boolean omitJackpotAmounts);

    /**
     * Conversion methods for jackpot statistics payloads.
     */
    StatisticsJackpots toStatisticsJackpots(JsonObject object) throws Exception;
    JsonObject fromStatisticsJackpots(StatisticsJackpots statisticsJackpots);

    /**
     * Conversion methods for winning number statistics payloads.
     */
    StatisticsNumbers toStatisticsNumbers(JsonObject object) throws Exception;
    JsonObject fromStatisticsNumbers(StatisticsNumbers statisticsNumbers);

    /**
     * Conversion methods for millionaire statistics payloads.
     */
    StatisticsMillionaires toStatisticsMillionaires(JsonObject object) throws Exception;
    JsonObject fromStatisticsMillionaires(StatisticsMillionaires statisticsMillionaires);

    /**
     * Conversion methods for participation statistics payloads.
     */
    StatisticsParticipations toStatisticsParticipations(JsonObject object) throws Exception;
    JsonObject fromStatisticsParticipations(StatisticsParticipations statisticsParticipations);
    /**
     * Each of these four amount methods calls its own native method. The specialised readers
     * return the CentAmount or PercentageAmount type directly, and toAmount returns the general
     * Amount type.
     */
    CentAmount toCentAmount(JsonObject object) throws Exception;
    PercentageAmount toPercentageAmount(JsonObject object) throws Exception;
    JsonObject fromAmount(Amount amount);
    Amount toAmount(JsonObject object) throws Exception;
    /**
     * Combines two inputs into one JsonObject. No reader exists for the reverse direction.
     */
    JsonObject fromDeviceAndApp(Device device, App app);

    /**
     * Wraps a handle to a native converter instance and holds no other state.
     */
    class CppProxy implements JsonConverter
    {
        /**
         * Set the first time destroy runs, so the native release happens at most once per proxy.
         */
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Handle passed as the first argument to every native call. It is final and never changes
         * after construction.
         */
        protected final long nativeRef;
        public CppProxy(long nativeRef)
        {
            // Rejects a zero handle up front, so no proxy exists that would pass zero into native
            // code.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Exposes the raw handle, for example so native code or other wrappers can identify the
         * same instance.
         */
        public long getNativeRef() {
            return this.nativeRef;
        }

        public void destroy()
        {
            // getAndSet returns the previous value atomically, so among concurrent callers only
            // the first sees false.
            boolean destroyed = this.destroyed.getAndSet(true);
            // Releases the native instance only on that first call. Later destroy calls do
            // nothing.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Runs when the garbage collector finalizes the proxy, freeing the native instance if
         * destroy was never called.
         */
        protected void finalize() throws Throwable
        {
            // Because destroy is idempotent, an explicit destroy followed by finalization still
            // releases only once.
            destroy();
            super.finalize();
        }
        @Override
        public Amount toAmount(JsonObject object) throws Exception
        {
            // Like every override below, this only forwards the handle and argument and returns
            // whatever the native method produces.
            return native_toAmount(this.nativeRef, object);
        }
        @Override
        public JsonObject fromAmount(Amount amount)
        {
            return native_fromAmount(this.nativeRef, amount);
        }
        @Override
        public CentAmount toCentAmount(JsonObject object) throws Exception
        {
            return native_toCentAmount(this.nativeRef, object);
        }
        @Override
        public PercentageAmount toPercentageAmount(JsonObject object) throws Exception
        {
            return native_toPercentageAmount(this.nativeRef, object);
        }
        @Override
        public Drawing toDrawing(JsonObject object) throws Exception
        {
            return native_toDrawing(this.nativeRef, object);
        }
        @Override
        public JsonObject fromDrawing(Drawing drawing)
        {
            return native_fromDrawing(this.nativeRef, drawing);
        }
        @Override
        public JsonObject fromDrawing(Drawing drawing, boolean omitJackpotAmounts)
        {
            // The boolean is forwarded unchanged to the three-argument native overload.
            return native_fromDrawing(this.nativeRef, drawing, omitJackpotAmounts);
        }
        @Override
        public TicketBundle toTicketBundle(JsonObject object) throws Exception
        {
            // A native method can raise checked exceptions without declaring them. Such an
            // exception reaches the caller through this method's throws Exception clause.
            return native_toTicketBundle(this.nativeRef, object);
        }
        @Override
        public JsonObject fromTicketBundle(TicketBundle ticketBundle)
        {
            return native_fromTicketBundle(this.nativeRef, ticketBundle);
        }
        @Override
        public Ticket toTicket(JsonObject object) throws Exception
        {
            return native_toTicket(this.nativeRef, object);
        }
        @Override
        public JsonObject fromTicket(Ticket ticket)
        {
            return native_fromTicket(this.nativeRef, ticket);
        }
        @Override
        public StatisticsJackpots toStatisticsJackpots(JsonObject object) throws Exception
        {
            return native_toStatisticsJackpots(this.nativeRef, object);
        }
        @Override
        public JsonObject fromStatisticsJackpots(StatisticsJackpots statisticsJackpots)
        {
            return native_fromStatisticsJackpots(this.nativeRef, statisticsJackpots);
        }
        @Override
        public StatisticsNumbers toStatisticsNumbers(JsonObject object) throws Exception
        {
            return native_toStatisticsNumbers(this.nativeRef, object);
        }
        @Override
        public JsonObject fromStatisticsNumbers(StatisticsNumbers statisticsNumbers)
        {
            return native_fromStatisticsNumbers(this.nativeRef, statisticsNumbers);
        }
        @Override
        public StatisticsMillionaires toStatisticsMillionaires(JsonObject object) throws Exception
        {
            return native_toStatisticsMillionaires(this.nativeRef, object);
        }
        @Override
        public JsonObject fromStatisticsMillionaires(StatisticsMillionaires statisticsMillionaires)
        {
            return native_fromStatisticsMillionaires(this.nativeRef, statisticsMillionaires);
        }
        @Override
        public StatisticsParticipations toStatisticsParticipations(JsonObject object) throws Exception
        {
            return native_toStatisticsParticipations(this.nativeRef, object);
        }
        @Override
        public JsonObject fromStatisticsParticipations(StatisticsParticipations statisticsParticipations)
        {
            return native_fromStatisticsParticipations(this.nativeRef, statisticsParticipations);
        }
        @Override
        public UserData toUserData(JsonObject object) throws Exception
        {
            return native_toUserData(this.nativeRef, object);
        }
        @Override
        public JsonObject fromUserData(UserData userData)
        {
            return native_fromUserData(this.nativeRef, userData);
        }
        @Override
        public UserSettings toUserSettings(JsonObject object) throws Exception
        {
            return native_toUserSettings(this.nativeRef, object);
        }
        @Override
        public JsonObject fromUserSettings(UserSettings userSettings)
        {
            return native_fromUserSettings(this.nativeRef, userSettings);
        }
        @Override
        public News toNews(JsonObject object) throws Exception
        {
            return native_toNews(this.nativeRef, object);
        }
        @Override
        public JsonObject fromNews(News news)
        {
            return native_fromNews(this.nativeRef, news);
        }
        @Override
        public NewsEvent toNewsEvent(JsonObject object) throws Exception
        {
            return native_toNewsEvent(this.nativeRef, object);
        }
        @Override
        public JsonObject fromNewsEvent(NewsEvent newsEvent)
        {
            return native_fromNewsEvent(this.nativeRef, newsEvent);
        }
        @Override
        public Cart toCart(JsonObject object) throws Exception
        {
            return native_toCart(this.nativeRef, object);
        }
        @Override
        public JsonObject fromCartItem(CartItem cartItem)
        {
            // Forwards a single item. No cart-level writer exists on this interface.
            return native_fromCartItem(this.nativeRef, cartItem);
        }
        @Override
        public PaymentMethod toPaymentMethod(JsonObject object) throws Exception
        {
            return native_toPaymentMethod(this.nativeRef, object);
        }
        @Override
        public Transaction toTransaction(JsonObject object) throws Exception
        {
            return native_toTransaction(this.nativeRef, object);
        }
        @Override
        public UserBalance toUserBalance(JsonObject object) throws Exception
        {
            return native_toUserBalance(this.nativeRef, object);
        }
        @Override
        public JsonObject fromDeviceAndApp(Device device, App app)
        {
            // Both arguments go to one native call that returns a single JsonObject.
            return native_fromDeviceAndApp(this.nativeRef, device, app);
        }
        /**
         * Native implementations of the converter. Each one takes the handle first, followed by
         * the same arguments as its public method.
         */
        private native JsonObject native_fromAmount(long _nativeRef, Amount amount);
        private native JsonObject native_fromCartItem(long _nativeRef, CartItem cartItem);
        private native JsonObject native_fromDeviceAndApp(long _nativeRef, Device device, App app);
        private native JsonObject native_fromDrawing(long _nativeRef, Drawing drawing);
        private native JsonObject native_fromDrawing(long _nativeRef, Drawing drawing, boolean omitJackpotAmounts);
        private native JsonObject native_fromNews(long _nativeRef, News news);
        private native JsonObject native_fromNewsEvent(long _nativeRef, NewsEvent newsEvent);
        private native JsonObject native_fromStatisticsJackpots(long _nativeRef, StatisticsJackpots statisticsJackpots);
        private native JsonObject native_fromStatisticsMillionaires(long _nativeRef, StatisticsMillionaires statisticsMillionaires);
        private native JsonObject native_fromStatisticsNumbers(long _nativeRef, StatisticsNumbers statisticsNumbers);
        private native JsonObject native_fromStatisticsParticipations(long _nativeRef, StatisticsParticipations statisticsParticipations);
        private native JsonObject native_fromTicket(long _nativeRef, Ticket ticket);
        private native JsonObject native_fromTicketBundle(long _nativeRef, TicketBundle ticketBundle);
        private native JsonObject native_fromUserData(long _nativeRef, UserData userData);
        private native JsonObject native_fromUserSettings(long _nativeRef, UserSettings userSettings);
        private native Amount native_toAmount(long _nativeRef, JsonObject object);
        private native Cart native_toCart(long _nativeRef, JsonObject object);
        private native CentAmount native_toCentAmount(long _nativeRef, JsonObject object);
        private native Drawing native_toDrawing(long _nativeRef, JsonObject object);
        private native News native_toNews(long _nativeRef, JsonObject object);
        private native NewsEvent native_toNewsEvent(long _nativeRef, JsonObject object);
        private native PaymentMethod native_toPaymentMethod(long _nativeRef, JsonObject object);
        private native PercentageAmount native_toPercentageAmount(long _nativeRef, JsonObject object);
        private native StatisticsJackpots native_toStatisticsJackpots(long _nativeRef, JsonObject object);
        private native StatisticsMillionaires native_toStatisticsMillionaires(long _nativeRef, JsonObject object);
        private native StatisticsNumbers native_toStatisticsNumbers(long _nativeRef, JsonObject object);
        private native StatisticsParticipations native_toStatisticsParticipations(long _nativeRef, JsonObject object);
        private native Ticket native_toTicket(long _nativeRef, JsonObject object);
        private native TicketBundle native_toTicketBundle(long _nativeRef, JsonObject object);
        private native Transaction native_toTransaction(long _nativeRef, JsonObject object);
        private native UserBalance native_toUserBalance(long _nativeRef, JsonObject object);
        private native UserData native_toUserData(long _nativeRef, JsonObject object);
        private native UserSettings native_toUserSettings(long _nativeRef, JsonObject object);
        /**
         * Protected, so subclasses can keep or replace the release that destroy triggers.
         */
        protected native void nativeDestroy(long nativeRef);
    }
}
