/*
 * Represents a JSON array held in native code, created with create or built from text with parse.
 * Reads are index-based typed getters that declare Exception, so callers must handle failures
 * coming from native code. Writes only append at the end, and dump turns the array back into JSON
 * text. The matrix getters and appenders move a whole two-dimensional list of strings or ints in
 * one call. CppProxy forwards every operation to a private native method with its handle and
 * releases the native array once through destroy or finalize.
 */
package de.ralbeto.lottokitng.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Represents a Json array */
public abstract class JsonArray {
    /**
     * Checks the element at idx for JSON null. Callers can test this before calling a typed getter
     * on the same index.
     */
    public abstract boolean isNull(int idx) throws Exception;

    public abstract JsonObject getObject(int idx) throws Exception;

    public abstract JsonArray getArray(int idx) throws Exception;

    public abstract String getString(int idx) throws Exception;

    public abstract boolean getBool(int idx) throws Exception;

    public abstract int getInt(int idx) throws Exception;

    public abstract long getLong(int idx) throws Exception;

    public abstract double getDouble(int idx) throws Exception;

    /**
     * Unlike the per-index getters, the matrix getters take no index, so they read the array as a
     * whole and return nested lists.
     */
    public abstract ArrayList<ArrayList<String>> getStringMatrix() throws Exception;

    public abstract ArrayList<ArrayList<Integer>> getIntMatrix() throws Exception;

    /**
     * The append methods take no index, so writes can only add at the end. There is no setter for
     * an existing position.
     */
    public abstract void appendNull();

    public abstract void appendObject(JsonObject value);

    public abstract void appendArray(JsonArray value);

    public abstract void appendString(String value);

    public abstract void appendBool(boolean value);

    public abstract void appendInt(int value);

    public abstract void appendLong(long value);

    public abstract void appendDouble(double value);

    /**
     * Hands a whole nested list to native code in a single call instead of appending element by
     * element.
     */
    public abstract void appendStringMatrix(ArrayList<ArrayList<String>> value);

    public abstract void appendIntMatrix(ArrayList<ArrayList<Integer>> value);

    /** Dump the array to a json string */
    public abstract String dump();

    public abstract int size();

    /**
     * Takes no input, so content is added afterwards through the append methods.
     */
    public static native JsonArray create();

    /**
     * Declares Exception, so the caller must handle a parse failure reported from native code.
     */
    public static native JsonArray parse(String json) throws Exception;

    public static class CppProxy extends JsonArray
    {
        /**
         * Handle to the native array. It is final and is passed as the first argument to each
         * private native method below.
         */
        protected final long nativeRef;
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef)
        {
            // A zero handle is refused, so every constructed array proxy holds a nonzero handle.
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
            // Only the first caller sees false from getAndSet and frees the native array. Later
            // destroy calls and finalize do nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Frees the native array on garbage collection if destroy was not called first.
            destroy();
            super.finalize();
        }

        /**
         * The overrides keep the throws Exception clause although their native methods declare
         * none. A native method can still raise a Java exception, which then propagates to the
         * caller.
         */
        @Override
        public boolean isNull(int idx) throws Exception
        {
            return native_isNull(this.nativeRef, idx);
        }
        private native boolean native_isNull(long _nativeRef, int idx);

        @Override
        public JsonObject getObject(int idx) throws Exception
        {
            return native_getObject(this.nativeRef, idx);
        }
        private native JsonObject native_getObject(long _nativeRef, int idx);

        @Override
        public JsonArray getArray(int idx) throws Exception
        {
            return native_getArray(this.nativeRef, idx);
        }
        private native JsonArray native_getArray(long _nativeRef, int idx);

        @Override
        public String getString(int idx) throws Exception
        {
            return native_getString(this.nativeRef, idx);
        }
        private native String native_getString(long _nativeRef, int idx);

        @Override
        public boolean getBool(int idx) throws Exception
        {
            return native_getBool(this.nativeRef, idx);
        }
        private native boolean native_getBool(long _nativeRef, int idx);

        @Override
        public int getInt(int idx) throws Exception
        {
            return native_getInt(this.nativeRef, idx);
        }
        private native int native_getInt(long _nativeRef, int idx);

        @Override
        public long getLong(int idx) throws Exception
        {
            return native_getLong(this.nativeRef, idx);
        }
        private native long native_getLong(long _nativeRef, int idx);

        @Override
        public double getDouble(int idx) throws Exception
        {
            return native_getDouble(this.nativeRef, idx);
        }
        private native double native_getDouble(long _nativeRef, int idx);

        @Override
        public ArrayList<ArrayList<String>> getStringMatrix() throws Exception
        {
            // Returns the whole array as nested lists in a single native call rather than index by
            // index.
            return native_getStringMatrix(this.nativeRef);
        }
        private native ArrayList<ArrayList<String>> native_getStringMatrix(long _nativeRef);

        @Override
        public ArrayList<ArrayList<Integer>> getIntMatrix() throws Exception
        {
            return native_getIntMatrix(this.nativeRef);
        }
        private native ArrayList<ArrayList<Integer>> native_getIntMatrix(long _nativeRef);

        @Override
        public void appendNull()
        {
            native_appendNull(this.nativeRef);
        }
        private native void native_appendNull(long _nativeRef);

        @Override
        public void appendObject(JsonObject value)
        {
            native_appendObject(this.nativeRef, value);
        }
        private native void native_appendObject(long _nativeRef, JsonObject value);

        @Override
        public void appendArray(JsonArray value)
        {
            native_appendArray(this.nativeRef, value);
        }
        private native void native_appendArray(long _nativeRef, JsonArray value);

        @Override
        public void appendString(String value)
        {
            native_appendString(this.nativeRef, value);
        }
        private native void native_appendString(long _nativeRef, String value);

        @Override
        public void appendBool(boolean value)
        {
            native_appendBool(this.nativeRef, value);
        }
        private native void native_appendBool(long _nativeRef, boolean value);

        @Override
        public void appendInt(int value)
        {
            native_appendInt(this.nativeRef, value);
        }
        private native void native_appendInt(long _nativeRef, int value);

        @Override
        public void appendLong(long value)
        {
            native_appendLong(this.nativeRef, value);
        }
        private native void native_appendLong(long _nativeRef, long value);

        @Override
        public void appendDouble(double value)
        {
            native_appendDouble(this.nativeRef, value);
        }
        private native void native_appendDouble(long _nativeRef, double value);

        @Override
        public void appendStringMatrix(ArrayList<ArrayList<String>> value)
        {
            native_appendStringMatrix(this.nativeRef, value);
        }
        private native void native_appendStringMatrix(long _nativeRef, ArrayList<ArrayList<String>> value);

        @Override
        public void appendIntMatrix(ArrayList<ArrayList<Integer>> value)
        {
            native_appendIntMatrix(this.nativeRef, value);
        }
        private native void native_appendIntMatrix(long _nativeRef, ArrayList<ArrayList<Integer>> value);

        @Override
        public String dump()
        {
            // Produces the JSON text from native code on each call. No text is cached in Java.
            return native_dump(this.nativeRef);
        }
        private native String native_dump(long _nativeRef);

        @Override
        public int size()
        {
            // The element count comes from native code. Use it to bound the idx passed to the
            // getters.
            return native_size(this.nativeRef);
        }
        private native int native_size(long _nativeRef);
    }
}
