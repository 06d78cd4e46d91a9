/*
 * Describes one transaction through six read-only values fetched from native memory: id, amount,
 * state, type, description and last-modified time. CppProxy has no setters and stores only the
 * handle and the destroyed flag. As a result, every getter call goes back to native code rather
 * than reading a Java-side copy.
 */
package de.ralbeto.lottokitng.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public interface Transaction {

    @NonNull() String id();

    @NonNull() CentAmount amount();

    /**
     * State and type are class-like values, not Java enums. Nothing here promises that the same
     * state comes back as the same Java instance, so compare them by id() rather than with ==.
     */
    @NonNull() TransactionState state();

    @NonNull() TransactionType type();

    @NonNull() TransactionDescription description();

    /**
     * This is the only nullable field, so callers must handle a transaction that has no
     * modification time.
     */
    @Nullable() Date lastModifiedAt();

    public static class CppProxy implements Transaction {
        protected final long nativeRef;

        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef) {
            // A zero handle is refused, so every getter below always passes a nonzero one.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public long getNativeRef() {
            return this.nativeRef;
        }

        public void destroy() {
            // getAndSet makes the check and the update a single atomic step, so the native
            // transaction is released once, even under concurrent calls.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Covers proxies dropped without destroy; when destroy already ran, the flag turns this
         * into a no-op.
         */
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public @NonNull() String id() {
            return native_id(this.nativeRef);
        }

        private native String native_id(long nativeRef);

        @Override
        public @NonNull() CentAmount amount() {
            return native_amount(this.nativeRef);
        }

        private native CentAmount native_amount(long nativeRef);

        @Override
        public @NonNull() TransactionState state() {
            return native_state(this.nativeRef);
        }

        private native TransactionState native_state(long nativeRef);

        @Override
        public @NonNull() TransactionType type() {
            return native_type(this.nativeRef);
        }

        private native TransactionType native_type(long nativeRef);

        @Override
        public @NonNull() TransactionDescription description() {
            return native_description(this.nativeRef);
        }

        private native TransactionDescription native_description(long nativeRef);

        @Override
        public @Nullable() Date lastModifiedAt() {
            return native_lastModifiedAt(this.nativeRef);
        }

        private native Date native_lastModifiedAt(long nativeRef);

        protected native void nativeDestroy(long nativeRef);
    }
}
