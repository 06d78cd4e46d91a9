/*
 * Models a transaction state as an open set of values owned by native code instead of a Java enum.
 * The four named factories and all() return native-backed instances, and fromId maps a string back
 * to a state. id() gives the string a value is known by, so ids are what to store or compare
 * across calls.
 */
package de.ralbeto.lottokitng.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TransactionState {
    public static native @NonNull() TransactionState UNKNOWN();

    public static native @NonNull() TransactionState INPROGRESS();

    public static native @NonNull() TransactionState FAILED();

    public static native @NonNull() TransactionState SUCCEEDED();

    /**
     * Declared nullable, so callers must check the result before use.
     */
    public static native @Nullable() TransactionState fromId(@NonNull() String id);

    /**
     * Declared non-null, so callers can iterate the result without a null check.
     */
    public static native @NonNull() ArrayList<TransactionState> all();

    public abstract @NonNull() String id();

    public static class CppProxy extends TransactionState {
        protected final long nativeRef;

        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef) {
            // A zero handle stops construction, so id() never forwards zero.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
                this.nativeRef = nativeRef;
        }

        public long getNativeRef() {
            return this.nativeRef;
        }

        public void destroy() {
            // The atomic flag lets the native state be freed only once, even if destroy and
            // finalize race.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed)
                nativeDestroy(this.nativeRef);
        }

        /**
         * Fallback release for proxies that are garbage collected without destroy.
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
