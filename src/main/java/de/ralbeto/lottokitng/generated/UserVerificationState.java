/*
 * Represents one user verification state as an object identified by a string id. Instances come
 * from native static methods: fromID looks one up by id, all() returns a list of states, and eight
 * named methods return the fixed states. CppProxy holds the native handle, reads id() through a
 * native call, and releases the handle once through destroy() or finalize().
 */
package de.ralbeto.lottokitng.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class UserVerificationState {

    abstract public String id();

    public static native UserVerificationState fromID(String id);

    public static native ArrayList<UserVerificationState> all();

    public static native UserVerificationState UNKNOWN();

    public static native UserVerificationState NOTSTARTED();

    public static native UserVerificationState CODEEXPIRED();

    public static native UserVerificationState MAXATTEMPTSREACHED();

    public static native UserVerificationState UNVERIFIED();

    public static native UserVerificationState STARTED();

    public static native UserVerificationState VERIFIED();

    public static native UserVerificationState COMPLETED();

    public static class CppProxy extends UserVerificationState {

        protected final long nativeRef;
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
        public String id() {
            return native_id(this.nativeRef);
        }

        private native String native_id(long _nativeRef);
    }
}
