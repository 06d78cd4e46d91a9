/*
 * Represents an amount held in native memory as a currency, a whole number of cents and a
 * percentage, which can be read and written through the CppProxy subclass. Callers normally obtain
 * instances from the three static native factories, which differ only in how many fields they fill
 * in. Each getter and setter forwards to a native method with the stored handle. The proxy keeps
 * no copy of the fields, so a setter changes the one native object that every holder of this proxy
 * reads.
 */
package de.ralbeto.lottokitng.generated;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PercentageAmount {
    public static native @NonNull() PercentageAmount create();

    /**
     * The amount is a long and the percentage is a double, so the percentage may be fractional
     * while the cents cannot.
     */
    public static native @NonNull() PercentageAmount createWithValues(long cents,
                                                                      double percentage);

    /**
     * This is the only factory that sets the currency explicitly; the other two leave it to
     * whatever the native side chooses.
     */
    public static native @NonNull() PercentageAmount createWithValuesAndCurrency(@NonNull() Currency currency,
                                                                                 long cents,
                                                                                 double percentage);

    public abstract @NonNull() Currency currency();

    public abstract void setCurrency(@NonNull() Currency currency);

    public abstract long cents();

    public abstract void setCents(long cents);

    public abstract double percentage();

    public abstract void setPercentage(double percentage);

    public static class CppProxy extends PercentageAmount {
        protected final long nativeRef;

        /**
         * Flips to true on the first destroy and stays true, so the native object is freed no more
         * than once.
         */
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef) {
            // A zero handle is rejected up front, so every native call below receives a nonzero
            // value.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
                this.nativeRef = nativeRef;
        }

        public long getNativeRef() {
            return this.nativeRef;
        }

        public void destroy() {
            // The old flag value decides: only a false-to-true transition frees native memory, so
            // repeated calls are harmless.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed)
                nativeDestroy(this.nativeRef);
        }

        /**
         * Acts as a fallback release when destroy was never called, and does nothing when it was.
         */
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        public @NonNull() Currency currency() {
            return native_currency(this.nativeRef);
        }

        private native Currency native_currency(long nativeRef);

        public void setCurrency(@NonNull() Currency currency) {
            // The new currency goes straight into the native object; nothing on this side checks
            // it first.
            native_setCurrency(this.nativeRef, currency);
        }

        private native void native_setCurrency(long nativeRef, Currency currency);

        public long cents() {
            return native_cents(this.nativeRef);
        }

        private native long native_cents(long nativeRef);

        public void setCents(long cents) {
            native_setCents(this.nativeRef, cents);
        }

        private native void native_setCents(long nativeRef, long cents);

        public double percentage() {
            return native_percentage(this.nativeRef);
        }

        private native double native_percentage(long nativeRef);

        /**
         * Any double is handed over unchanged, including negatives or NaN, because there is no
         * Java-side range check.
         */
        public void setPercentage(double percentage) {
            native_setPercentage(this.nativeRef, percentage);
        }

        private native void native_setPercentage(long nativeRef, double percentage);

        protected native void nativeDestroy(long nativeRef);
    }
}
