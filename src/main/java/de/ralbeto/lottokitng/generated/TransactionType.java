/*
 * Models a transaction type as native-owned values instead of a Java enum. Five named factories
 * and all() return instances, fromId turns a stored string back into a type, and id() yields that
 * string. Instances are native-backed, so comparing the strings from id() is more dependable than
 * comparing references.
 */
package de.ralbeto.lottokitng.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TransactionType {
    public static native @NonNull() TransactionType UNKNOWN();

    public static native @NonNull() TransactionType DEPOSIT();

    public static native @NonNull() TransactionType WINNING();

    public static native @NonNull() TransactionType WITHDRAWAL();

    public static native @NonNull() TransactionType TICKETPAYMENT();

    /**
     * Nullable by declaration, so the caller handles the case where no type comes back for the
     * given string.
     */
    public static native @Nullable() TransactionType fromId(@NonNull() String id);

    /**
     * Declared non-null, so callers can use the returned list without checking for null.
     */
    public static native @NonNull() ArrayList<TransactionType> all();

    public abstract @NonNull() String id();

    public static class CppProxy extends TransactionType {
        protected final long nativeRef;

        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef) {
            // Refusing zero guarantees that id() always passes a real handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
                this.nativeRef = nativeRef;
        }

        public long getNativeRef() {
            return this.nativeRef;
        }

        public void destroy() {
            // The swap returns the old value, so repeated or concurrent calls free the native type
            // only once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed)
                nativeDestroy(this.nativeRef);
        }

        /**
         * If destroy was never called, the native memory is still released when the proxy is
         * collected.
         */
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        public @NonNull() String id() {
            return native_id(this.nativeRef);
        }

        private native String native_id(long nativeRef);

        protected native void nativeDestroy(long nativeRef);
    }
}
