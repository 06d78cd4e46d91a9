/*
 * Holds a calendar date as year, month and day ints, stored in native code. at() is the native
 * factory. CppProxy reads each field through its non-zero handle, and destroy frees that handle
 * once.
 */
package de.ralbeto.lottokitng.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Description of local date.
 */
public abstract class LocalDate {
    public abstract int year();
    public abstract int month();
    public abstract int day();
    /**
     * Native factory. Any range checking of the three ints happens in native code.
     */
    public static native LocalDate at(int year, int month, int day);

    public static class CppProxy extends LocalDate {
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);
        protected final long nativeRef;
        public CppProxy(long nativeRef) {
            // Refuses a zero handle, so the field readers are only reachable with a non-zero one.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public long getNativeRef() {
            return this.nativeRef;
        }

        public void destroy() {
            // Only the first caller sees false from getAndSet and triggers the release.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public int year() {
            return native_year(nativeRef);
        }

        @Override
        public int month() {
            return native_month(nativeRef);
        }

        @Override
        public int day() {
            return native_day(nativeRef);
        }

        private native int native_year(long _nativeRef);
        private native int native_month(long _nativeRef);
        private native int native_day(long _nativeRef);
        protected native void nativeDestroy(long nativeRef);
    }
}
