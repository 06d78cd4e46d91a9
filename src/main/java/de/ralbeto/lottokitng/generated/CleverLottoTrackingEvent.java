/*
 * Describes analytics events as objects whose id, revenue and attributes are held by native code
 * and read through a Java handle. Callers get an event from one of the static native factory
 * methods, passing the details of the action, and may then change its revenue before reading its
 * id and attributes. CppProxy is the concrete subclass that carries the native handle. Each of its
 * overridden accessors passes that handle to a matching private native method, and destroy or
 * finalize releases the native object at most once, guarded by an atomic flag.
 */
package de.ralbeto.lottokitng.generated;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** Event for analytics */
public abstract class CleverLottoTrackingEvent {
    /** Returns the ID of the event. */
    public abstract String id();

    /** Returns the revenue of the event. */
    public abstract Amount revenue();

    /** Sets the revenue of the event. */
    public abstract void setRevenue(Amount revenue);

    /** Returns the attributes of the event. */
    public abstract HashMap<String, String> attributes();

    /**
     * Each static factory below is implemented natively. Its arguments, such as a success flag, a
     * lottery, a ticket bundle or a channel string, are handed to native code, which builds the
     * event.
     */
    public static native CleverLottoTrackingEvent ACCOUNTEMAILCHANGE(boolean success);

    public static native CleverLottoTrackingEvent ACCOUNTLOGIN(String method, boolean success);

    public static native CleverLottoTrackingEvent ACCOUNTLOGOUT();

    public static native CleverLottoTrackingEvent ACCOUNTNAMECHANGE(boolean success);

    public static native CleverLottoTrackingEvent ACCOUNTPASSWORDCHANGE(boolean success);

    public static native CleverLottoTrackingEvent ACCOUNTPASSWORDRESET();

    public static native CleverLottoTrackingEvent ACCOUNTPROFILEIMAGEDELETED();

    public static native CleverLottoTrackingEvent ACCOUNTPROFILEIMAGEUPDATED(String method);

    public static native CleverLottoTrackingEvent ACCOUNTREGISTER(String method, boolean success);

    public static native CleverLottoTrackingEvent ACCOUNTRESENDVERIFICATION();

    public static native CleverLottoTrackingEvent DEEPLINK(String url);

    public static native CleverLottoTrackingEvent EXTERNALCHECKOUTINFOPOPUPPRESSED(boolean success);

    public static native CleverLottoTrackingEvent FIRSTPURCHASECOMPLETED();

    public static native CleverLottoTrackingEvent GAMEADDRANDOM(int nilTickets, Lottery lottery);

    public static native CleverLottoTrackingEvent HOMECARDJACKPOT(Lottery lottery, int positionIndex);

    public static native CleverLottoTrackingEvent HOMECARDRESULTS(Lottery lottery, int positionIndex);

    public static native CleverLottoTrackingEvent HOMEHEROJACKPOT(Lottery lottery);

    public static native CleverLottoTrackingEvent HOMEHERONEWS(News article, String caption);

    public static native CleverLottoTrackingEvent HOMEHERORESULTS(Lottery lottery);

    public static native CleverLottoTrackingEvent HOMEHEROWAITING(Lottery lottery);

    public static native CleverLottoTrackingEvent ICONSHORTCUT(String type);

    public static native CleverLottoTrackingEvent INFOBOXCLOSED(String type);

    public static native CleverLottoTrackingEvent INFOBOXPRESSED(String type);

    public static native CleverLottoTrackingEvent INFOBOXVIEWED(String type);

    public static native CleverLottoTrackingEvent LOTTERYINFOPRESSED(Lottery lottery);

    public static native CleverLottoTrackingEvent LUCKYNUMBERSPLAY();

    /**
     * Takes a screen object from CleverLottoTrackingScreen, so the cancelled onboarding step is
     * given as a native screen value rather than as a string.
     */
    public static native CleverLottoTrackingEvent ONBOARDINGCANCEL(CleverLottoTrackingScreen currentStep);

    public static native CleverLottoTrackingEvent ONBOARDINGEND(boolean success);

    public static native CleverLottoTrackingEvent ONBOARDINGSTART(boolean success);

    public static native CleverLottoTrackingEvent PUSHNOTIFICATION(String type, int jokers, String betMode);

    public static native CleverLottoTrackingEvent QUICKPICK(Lottery lottery, int positionIndex, String type);

    public static native CleverLottoTrackingEvent RATEAPP();

    public static native CleverLottoTrackingEvent RECOMMENDAPP(String type);

    public static native CleverLottoTrackingEvent REGISTRATIONCOMPLETED();

    public static native CleverLottoTrackingEvent SCANCANCEL();

    /**
     * Unlike SCANSTART and SCANCANCEL, the end of a scan carries the outcome, the scanned ticket
     * bundle, a channel string and an error string.
     */
    public static native CleverLottoTrackingEvent SCANEND(boolean success,
                                                                TicketBundle ticket,
                                                                String channel,
                                                                String error);

    public static native CleverLottoTrackingEvent SCANSTART();

    public static native CleverLottoTrackingEvent TABPLAY(CleverLottoTrackingScreen currentTab);

    public static native CleverLottoTrackingEvent THEMESWITCHED(String type);

    public static native CleverLottoTrackingEvent TICKETCHANGETYPE(boolean fromInactiveToActive,
                                                                   boolean toPaid,
                                                                   boolean toOnline);

    public static native CleverLottoTrackingEvent TICKETCOPY(TicketBundle originalTicket,
                                                             boolean originalToPaid);

    public static native CleverLottoTrackingEvent TICKETDELETE(TicketBundle ticket, boolean wasActive);

    public static native CleverLottoTrackingEvent TICKETEDIT(TicketBundle originalTicket,
                                                             boolean originalWasOnline);

    public static native CleverLottoTrackingEvent TICKETEMPTYSTATEPLAYNOW();

    /**
     * A purchase takes the ticket bundle together with an Amount for the applied loyalty card
     * value and a Voucher. Revenue can still be changed afterwards through setRevenue.
     */
    public static native CleverLottoTrackingEvent TICKETPURCHASE(TicketBundle ticket,
                                                                 Amount loyaltyCardAppliedValue,
                                                                 Voucher voucher);

    public static native CleverLottoTrackingEvent TICKETREPLAY(TicketBundle originalTicket,
                                                               boolean originalToPaid);

    public static native CleverLottoTrackingEvent TICKETSAVEOFFLINE(TicketBundle ticket);

    public static native CleverLottoTrackingEvent TICKETSFILTER();

    public static native CleverLottoTrackingEvent TICKETSHARE(TicketBundle ticket, String channel);

    public static native CleverLottoTrackingEvent TICKETSUBMIT(Submission submission);

    public static native CleverLottoTrackingEvent WELCOMEPUSH(boolean isRegistration,
                                                              boolean success);

    public static native CleverLottoTrackingEvent WINNINGSPOPUPSHARE(TicketBundle ticket,
                                                                     Amount winning,
                                                                     int tier,
                                                                     String channel);

    /**
     * Concrete event backed by a native object. Its handle is fixed for the proxy's lifetime
     * because the field is final.
     */
    public static class CppProxy extends CleverLottoTrackingEvent
    {
        /**
         * Opaque handle to the native event. It is passed as the first argument of every private
         * native method in this class.
         */
        protected final long nativeRef;
        /**
         * Shared by destroy and finalize, so the native release happens at most once, even when
         * both run or several threads call destroy.
         */
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef)
        {
            // A zero handle is rejected at construction, so every constructed proxy holds a
            // nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Returns the raw handle without handing it over. The proxy still releases it in destroy.
         */
        public long getNativeRef()
        {
            return this.nativeRef;
        }

        protected native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // getAndSet returns the previous value, so only the first caller sees false and
            // reaches nativeDestroy. A second destroy, or finalize after an explicit destroy, does
            // nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Releases the native object during garbage collection if destroy was never called
            // explicitly. The flag prevents a double release.
            destroy();
            super.finalize();
        }

        /**
         * Reads the id from the native event on each call. No value is kept in a Java field.
         */
        @Override
        public String id()
        {
            return native_id(this.nativeRef);
        }
        private native String native_id(long _nativeRef);

        @Override
        public HashMap<String, String> attributes()
        {
            return native_attributes(this.nativeRef);
        }
        private native HashMap<String, String> native_attributes(long _nativeRef);

        @Override
        public Amount revenue()
        {
            return native_revenue(this.nativeRef);
        }
        private native Amount native_revenue(long _nativeRef);

        @Override
        public void setRevenue(Amount revenue)
        {
            // Passes the new Amount to native code, so later revenue() calls read it back from the
            // native event rather than from a Java field.
            native_setRevenue(this.nativeRef, revenue);
        }
        private native void native_setRevenue(long _nativeRef, Amount revenue);
    }
}
