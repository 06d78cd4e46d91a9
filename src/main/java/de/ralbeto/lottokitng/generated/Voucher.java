/*
 * Models a discount voucher identified by a code and carrying a discount amount, a discount
 * percentage and a description. create(code) builds one in native code; after that the code has no
 * setter, while the other three values can be changed. discounted(amount) has native code apply
 * the voucher to an Amount and returns the resulting Amount, and how amount and percentage combine
 * is decided there. CppProxy forwards every call with its nonzero handle and frees the native
 * object once through destroy() or finalize().
 */
package de.ralbeto.lottokitng.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Voucher {

    abstract public Amount discounted(Amount amount);

    abstract public String code();

    /**
     * Only the code is given at creation; the discount fields hold whatever values native code
     * assigns until their setters are called.
     */
    public static native Voucher create(String code);

    abstract public Amount discountAmount();

    abstract public void setDiscountAmount(Amount discountAmount);

    abstract public double discountPercentage();

    abstract public void setDiscountPercentage(double discountPercentage);

    abstract public String description();

    abstract public void setDescription(String description);

    public static class CppProxy extends Voucher {

        protected final long nativeRef;
        /**
         * Guards nativeDestroy: getAndSet in destroy() lets exactly one call through.
         */
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public long getNativeRef() {
            return nativeRef;
        }

        protected native void nativeDestroy(long nativeRef);

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public Amount discounted(Amount amount) {
            // All discount arithmetic happens in native code; with a null amount the outcome rests
            // entirely on the native side, since no Java check precedes the call.
            return native_discounted(this.nativeRef, amount);
        }

        private native Amount native_discounted(long _nativeRef, Amount amount);

        @Override
        public String code() {
            return native_code(this.nativeRef);
        }

        private native String native_code(long _nativeRef);

        @Override
        public Amount discountAmount() {
            return native_discountAmount(this.nativeRef);
        }

        private native Amount native_discountAmount(long _nativeRef);

        @Override
        public void setDiscountAmount(Amount discountAmount) {
            native_setDiscountAmount(this.nativeRef, discountAmount);
        }

        private native void native_setDiscountAmount(long _nativeRef, Amount discountAmount);

        @Override
        public double discountPercentage() {
            return native_discountPercentage(this.nativeRef);
        }

        private native double native_discountPercentage(long _nativeRef);

        @Override
        public void setDiscountPercentage(double discountPercentage) {
            // Any double reaches native code unchecked, including values below 0 or above 100 and
            // NaN.
            native_setDiscountPercentage(this.nativeRef, discountPercentage);
        }

        private native void native_setDiscountPercentage(long _nativeRef, double discountPercentage);

        @Override
        public String description() {
            return native_description(this.nativeRef);
        }

        private native String native_description(long _nativeRef);

        @Override
        public void setDescription(String description) {
            native_setDescription(this.nativeRef, description);
        }

        private native void native_setDescription(long _nativeRef, String description);
    }
}
