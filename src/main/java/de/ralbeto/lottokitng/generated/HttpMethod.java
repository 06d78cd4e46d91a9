/*
 * Represents HTTP methods as native objects with a string id, obtained from static native
 * factories for DELETE, GET, PATCH, POST and PUT. CppProxy holds the handle, forwards id() to
 * native code and frees the native object at most once.
 */
package de.ralbeto.lottokitng.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/** HTTP Method */
public abstract class HttpMethod {
    /** Gets the id of the HTTP method. */
    public abstract String id();

    public static native HttpMethod DELETE();

    public static native HttpMethod GET();

    public static native HttpMethod PATCH();

    public static native HttpMethod POST();

    public static native HttpMethod PUT();

    public static class CppProxy extends HttpMethod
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
            // The atomic flag lets destroy and finalize both run without freeing the native method
            // object twice.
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
            return native_id(this.nativeRef);
        }
        private native String native_id(long _nativeRef);
    }
}
