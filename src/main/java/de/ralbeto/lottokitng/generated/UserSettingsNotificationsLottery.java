/*
 * Holds notification preferences for one lottery: the Lottery itself, a long jackpotAlert value,
 * and one UserSettingsNotificationType each for closing time, ticket expiry, drawing and rates.
 * lottery() is the only value without a setter, so through this interface the lottery is fixed
 * while the other five values can change. The interface offers no factory; the implementation
 * shown is CppProxy, which forwards each accessor with its nonzero native handle to a private
 * native method and frees the native object once through destroy() or finalize().
 */
package de.ralbeto.lottokitng.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public interface UserSettingsNotificationsLottery {

    Lottery lottery();

    long jackpotAlert();

    void setJackpotAlert(long jackpotAlert);

    UserSettingsNotificationType closingTime();

    void setClosingTime(UserSettingsNotificationType closingTime);

    UserSettingsNotificationType ticketExpired();

    void setTicketExpired(UserSettingsNotificationType ticketExpired);

    UserSettingsNotificationType drawing();

    void setDrawing(UserSettingsNotificationType drawing);

    UserSettingsNotificationType rates();

    void setRates(UserSettingsNotificationType rates);

    class CppProxy implements UserSettingsNotificationsLottery {

        protected final long nativeRef;
        /**
         * Set by getAndSet in destroy(); it ensures nativeDestroy runs at most once, even when
         * both destroy() and finalize() run.
         */
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef) {
            // Zero is refused, so no native call from this proxy receives a zero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public long getNativeRef() {
            return nativeRef;
        }

        protected native void nativeDestroy(long nativeRef);

        public void destroy() {
            // The first caller gets false back and frees the handle; later or concurrent callers
            // get true and skip.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public Lottery lottery() {
            // Read-only: there is no matching native setter, so the lottery comes from native
            // state alone.
            return native_lottery(this.nativeRef);
        }

        private native Lottery native_lottery(long _nativeRef);

        @Override
        public long jackpotAlert() {
            // Returned exactly as native code supplies it; no unit or range is enforced on the
            // Java side, and setJackpotAlert likewise passes any long through, negatives included.
            return native_jackpotAlert(this.nativeRef);
        }

        private native long native_jackpotAlert(long _nativeRef);

        @Override
        public void setJackpotAlert(long jackpotAlert) {
            native_setJackpotAlert(this.nativeRef, jackpotAlert);
        }

        private native void native_setJackpotAlert(long _nativeRef, long jackpotAlert);

        @Override
        public UserSettingsNotificationType closingTime() {
            // Each notification-type getter and setter pair works alike, moving a
            // UserSettingsNotificationType object across the native boundary without Java-side
            // checks.
            return native_closingTime(this.nativeRef);
        }

        private native UserSettingsNotificationType native_closingTime(long _nativeRef);

        @Override
        public void setClosingTime(UserSettingsNotificationType closingTime) {
            native_setClosingTime(this.nativeRef, closingTime);
        }

        private native void native_setClosingTime(long _nativeRef, UserSettingsNotificationType closingTime);

        @Override
        public UserSettingsNotificationType ticketExpired() {
            return native_ticketExpired(this.nativeRef);
        }

        private native UserSettingsNotificationType native_ticketExpired(long _nativeRef);

        @Override
        public void setTicketExpired(UserSettingsNotificationType ticketExpired) {
            native_setTicketExpired(this.nativeRef, ticketExpired);
        }

        private native void native_setTicketExpired(long _nativeRef, UserSettingsNotificationType ticketExpired);

        @Override
        public UserSettingsNotificationType drawing() {
            return native_drawing(this.nativeRef);
        }

        private native UserSettingsNotificationType native_drawing(long _nativeRef);

        @Override
        public void setDrawing(UserSettingsNotificationType drawing) {
            native_setDrawing(this.nativeRef, drawing);
        }

        private native void native_setDrawing(long _nativeRef, UserSettingsNotificationType drawing);

        @Override
        public UserSettingsNotificationType rates() {
            return native_rates(this.nativeRef);
        }

        private native UserSettingsNotificationType native_rates(long _nativeRef);

        @Override
        public void setRates(UserSettingsNotificationType rates) {
            native_setRates(this.nativeRef, rates);
        }

        private native void native_setRates(long _nativeRef, UserSettingsNotificationType rates);
    }
}
