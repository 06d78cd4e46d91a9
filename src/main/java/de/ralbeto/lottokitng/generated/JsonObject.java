/*
 * Represents a JSON object whose storage lives in native code. Reading and writing go through
 * typed get/set pairs keyed by string. The static create and parse methods are native factories
 * that return JsonObject instances. CppProxy holds a non-zero native handle and forwards every
 * accessor to a same-named native method. Its destroy method releases the handle once, and
 * finalization calls destroy as a fallback.
 */
package de.ralbeto.lottokitng.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class JsonObject {
    /**
     * Native factory. The object it returns depends entirely on the native implementation.
     */
    public static native JsonObject create();

    /**
     * Neither key check declares an exception, so both can be called before a getter to avoid its
     * checked failure.
     */
    public abstract boolean hasKey(String key);
    public abstract boolean hasNonNullKey(String key);

    /**
     * Unlike the key checks, this can throw, so callers cannot assume every key is safe to query.
     */
    public abstract boolean isNull(String key) throws Exception;
    public abstract void setNull(String key);

    /**
     * Every getter declares throws Exception, so a missing key or a wrong type reaches the caller
     * as an exception rather than a default value.
     */
    public abstract JsonObject getObject(String key) throws Exception;
    /**
     * Stores another JsonObject under the key. Whether it is copied or shared is decided in native
     * code.
     */
    public abstract void setObject(String key, JsonObject object);
    public abstract JsonArray getArray(String key) throws Exception;
    public abstract void setArray(String key, JsonArray array);

    public abstract String getString(String key) throws Exception;
    public abstract void setString(String key, String value);

    public abstract boolean getBool(String key) throws Exception;
    public abstract void setBool(String key, boolean value);

    public abstract int getInt(String key) throws Exception;
    public abstract void setInt(String key, int value);

    public abstract long getLong(String key) throws Exception;
    public abstract void setLong(String key, long value);

    public abstract double getDouble(String key) throws Exception;
    public abstract void setDouble(String key, double value);

    /**
     * Returns the object as a string through the native implementation. It declares no exception.
     */
    public abstract String dump();

    /**
     * Native parser for a JSON string, and the counterpart to dump. Invalid input surfaces through
     * throws Exception.
     */
    public static native JsonObject parse(String str) throws Exception;

    /**
     * Wraps a single native handle. Every accessor passes that handle plus its arguments straight
     * through.
     */
    public static class CppProxy extends JsonObject {
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);
        protected final long nativeRef;
        public CppProxy(long nativeRef) {
            // A zero handle is refused here, so every constructed proxy holds a non-zero value.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public long getNativeRef() {
            return this.nativeRef;
        }

        public void destroy() {
            // The atomic swap ensures only the first destroy call sees false and reaches
            // nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable {
            // Acts as a fallback when the proxy is finalized before destroy was called. A second
            // release is prevented by the flag.
            destroy();
            super.finalize();
        }

        @Override
        public boolean hasKey(String key) {
            return native_hasKey(nativeRef, key);
        }

        @Override
        public boolean hasNonNullKey(String key) {
            return native_hasNonNullKey(nativeRef, key);
        }

        @Override
        public boolean isNull(String key) throws Exception {
            return native_isNull(nativeRef, key);
        }

        @Override
        public void setNull(String key) {
            native_setNull(nativeRef, key);
        }

        @Override
        public JsonObject getObject(String key) throws Exception {
            return native_getObject(nativeRef, key);
        }

        @Override
        public void setObject(String key, JsonObject object) {
            // The argument is another JsonObject, passed as an object reference into native code
            // along with this proxy's handle.
            native_setObject(nativeRef, key, object);
        }

        @Override
        public JsonArray getArray(String key) throws Exception {
            return native_getArray(nativeRef, key);
        }

        @Override
        public void setArray(String key, JsonArray array) {
            native_setArray(nativeRef, key, array);
        }

        @Override
        public String getString(String key) throws Exception {
            return native_getString(nativeRef, key);
        }

        @Override
        public void setString(String key, String value) {
            native_setString(nativeRef, key, value);
        }

        @Override
        public boolean getBool(String key) throws Exception {
            return native_getBool(nativeRef, key);
        }

        @Override
        public void setBool(String key, boolean value) {
            native_setBool(nativeRef, key, value);
        }

        @Override
        public int getInt(String key) throws Exception {
            return native_getInt(nativeRef, key);
        }

        @Override
        public void setInt(String key, int value) {
            native_setInt(nativeRef, key, value);
        }

        @Override
        public long getLong(String key) throws Exception {
            return native_getLong(nativeRef, key);
        }

        @Override
        public void setLong(String key, long value) {
            native_setLong(nativeRef, key, value);
        }

        @Override
        public double getDouble(String key) throws Exception {
            return native_getDouble(nativeRef, key);
        }

        @Override
        public void setDouble(String key, double value) {
            native_setDouble(nativeRef, key, value);
        }

        @Override
        public String dump() {
            return native_dump(nativeRef);
        }

        /**
         * Native counterparts of the accessors. Each takes the handle first, then the public
         * method's arguments in the same order.
         */
        private native boolean native_hasKey(long _nativeRef, String key);
        private native boolean native_hasNonNullKey(long _nativeRef, String key);
        private native boolean native_isNull(long _nativeRef, String key);
        private native void native_setNull(long _nativeRef, String key);
        private native JsonObject native_getObject(long _nativeRef, String key);
        private native void native_setObject(long _nativeRef, String key, JsonObject object);
        private native JsonArray native_getArray(long _nativeRef, String key);
        private native void native_setArray(long _nativeRef, String key, JsonArray array);
        private native String native_getString(long _nativeRef, String key);
        private native void native_setString(long _nativeRef, String key, String value);
        private native boolean native_getBool(long _nativeRef, String key);
        private native void native_setBool(long _nativeRef, String key, boolean value);
        private native int native_getInt(long _nativeRef, String key);
        private native void native_setInt(long _nativeRef, String key, int value);
        private native long native_getLong(long _nativeRef, String key);
        private native void native_setLong(long _nativeRef, String key, long value);
        private native double native_getDouble(long _nativeRef, String key);
        private native void native_setDouble(long _nativeRef, String key, double value);
        private native String native_dump(long _nativeRef);
        protected native void nativeDestroy(long nativeRef);
    }
}
