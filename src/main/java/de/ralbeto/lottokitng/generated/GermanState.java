/*
 * Represents German states as native objects, each obtained through a static native factory and
 * identified by the string that id() returns. CppProxy wraps the native handle, refuses a zero
 * handle, forwards id() to native code and frees the native object once, whether through destroy
 * or finalization.
 */
package de.ralbeto.lottokitng.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/** German state */
public abstract class GermanState {
    /** Returns the ID of the German state. */
    public abstract String id();

    /**
     * Every factory is static and native, so the Java side keeps no list of states and the values
     * come from native code.
     */
    public static native GermanState BB();

    public static native GermanState BE();

    public static native GermanState BW();

    public static native GermanState BY();

    public static native GermanState HB();

    public static native GermanState HE();

    public static native GermanState HH();

    public static native GermanState MV();

    public static native GermanState NI();

    public static native GermanState NW();

    public static native GermanState RP();

    public static native GermanState SH();

    public static native GermanState SL();

    public static native GermanState SN();

    public static native GermanState ST();

    public static native GermanState TH();

    public static class CppProxy extends GermanState
    {
        protected final long nativeRef;
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public long getNativeRef()
        {
            return this.nativeRef;
        }

        protected native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // getAndSet makes the release happen once: the first call sees false and calls
            // nativeDestroy, and any later call sees true.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public String id()
        {
            // The id string comes from the native object on each call.
            return native_id(this.nativeRef);
        }
        private native String native_id(long _nativeRef);
    }
}
