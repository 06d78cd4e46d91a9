/*
 * Models an amount as a whole number of cents in a long plus a Currency, both readable and
 * writable. Static native factories create an amount with no arguments, with cents only, or with
 * currency and cents. The nested CppProxy forwards getters and setters to the native object behind
 * its nonzero handle and releases that object at most once.
 */
package de.ralbeto.lottokitng.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CentAmount {


    public abstract long cents();

    public abstract void setCents(long cents);

    public abstract Currency currency();

    public abstract void setCurrency(Currency currency);

    public static native CentAmount create();

    public static native CentAmount createWithValue(long cents);

    /**
     * The argument order is currency first and cents second, while createWithValue takes cents as
     * its only argument; for example, 1999 cents is passed as createWithValueAndCurrency(currency,
     * 1999).
     */
    public static native CentAmount createWithValueAndCurrency(Currency currency, long cents);

    public static class CppProxy extends CentAmount
    {
        protected final long nativeRef;
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        public long cents()
        {
            return native_cents(this.nativeRef);
        }
        private native long native_cents(long _nativeRef);

        /**
         * The value goes straight to the native object, and cents() reads it back from there, not
         * from a Java field.
         */
        public void setCents(long cents)
        {
            native_setCents(this.nativeRef, cents);
        }
        private native void native_setCents(long _nativeRef, long cents);

        public Currency currency()
        {
            return native_currency(this.nativeRef);
        }
        private native Currency native_currency(long _nativeRef);

        public void setCurrency(Currency currency)
        {
            native_setCurrency(this.nativeRef, currency);
        }
        private native void native_setCurrency(long _nativeRef, Currency currency);

        public long getNativeRef()
        {
            return nativeRef;
        }

        protected native void nativeDestroy(long _nativeRef);

    }

}
