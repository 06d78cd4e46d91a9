package de.ralbeto.lottokitng.generated;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** HTTP Request */
public abstract class HttpRequest {
    /** Sets a header to the request of the given name and value. */
    public abstract void setHeader(String name, String value);

    /** Gets the URL of the request. */
    public abstract String url();

    /** Sets the URL of the request. */
    public abstract void setUrl(String url);

    /** Gets the HTTP method of the request. */
    public abstract HttpMethod method();

    /** Sets the HTTP method of the request. */
    public abstract void setMethod(HttpMethod method);

    /** Gets the body of the request. */
    public abstract String body();

    /** Sets the body of the request. */
    public abstract void setBody(String body);

    /** Gets the authentication user name of the request. */
    public abstract String authUser();

    /** Sets the authentication user name of the request. */
    public abstract void setAuthUser(String authUser);

    /** Gets the authentication password of the request. */
    public abstract String authPassword();

    /** Sets the authentication password of the request. */
    public abstract void setAuthPassword(String authPassword);

    /** Gets the multipart data of the request. */
    public abstract HashMap<String, byte[]> multiPartData();

    /** Sets the multipart data of the request. */
    public abstract void setMultiPartData(HashMap<String, byte[]> multiPartData);

    /** Gets the headers of the request. */
    public abstract HashMap<String, String> headers();

    /**
     * Builds the request in native code with the given URL. Method, body, headers, credentials and
     * multipart data are set afterwards through the instance methods.
     */
    public static native HttpRequest create(String url);

    /**
     * Proxy over a native request. Every getter and setter forwards the handle, so the request's
     * state lives only on the native side and this object holds nothing but the handle.
     */
    public static class CppProxy extends HttpRequest
    {
        protected final long nativeRef;
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef)
        {
            // A zero handle is refused, so every request proxy refers to a native object.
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
            // The first caller releases the native request. Any later destroy or finalize call
            // skips nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Releases the native request if destroy was never called. The garbage collector
            // decides when this runs.
            destroy();
            super.finalize();
        }

        @Override
        public void setHeader(String name, String value)
        {
            // Headers are added one name and value at a time. No method replaces the whole set,
            // and headers() only reads it.
            native_setHeader(this.nativeRef, name, value);
        }
        private native void native_setHeader(long _nativeRef, String name, String value);

        @Override
        public String url()
        {
            return native_url(this.nativeRef);
        }
        private native String native_url(long _nativeRef);

        @Override
        public void setUrl(String url)
        {
            native_setUrl(this.nativeRef, url);
        }
        private native void native_setUrl(long _nativeRef, String url);

        @Override
        public HttpMethod method()
        {
            return native_method(this.nativeRef);
        }
        private native HttpMethod native_method(long _nativeRef);

        @Override
        public void setMethod(HttpMethod method)
        {
            native_setMethod(this.nativeRef, method);
        }
        private native void native_setMethod(long _nativeRef, HttpMethod method);

        @Override
        public String body()
        {
            return native_body(this.nativeRef);
        }
        private native String native_body(long _nativeRef);

        @Override
        public void setBody(String body)
        {
            native_setBody(this.nativeRef, body);
        }
        private native void native_setBody(long _nativeRef, String body);

        @Override
        public String authUser()
        {
            return native_authUser(this.nativeRef);
        }
        private native String native_authUser(long _nativeRef);

        @Override
        public void setAuthUser(String authUser)
        {
            native_setAuthUser(this.nativeRef, authUser);
        }
        private native void native_setAuthUser(long _nativeRef, String authUser);

        @Override
        public String authPassword()
        {
            return native_authPassword(this.nativeRef);
        }
        private native String native_authPassword(long _nativeRef);

        @Override
        public void setAuthPassword(String authPassword)
        {
            native_setAuthPassword(this.nativeRef, authPassword);
        }
        private native void native_setAuthPassword(long _nativeRef, String authPassword);

        @Override
        public HashMap<String, byte[]> multiPartData()
        {
            return native_multiPartData(this.nativeRef);
        }
        private native HashMap<String, byte[]> native_multiPartData(long _nativeRef);

        @Override
        public void setMultiPartData(HashMap<String, byte[]> multiPartData)
        {
            // The whole map, with byte arrays as values, is handed to native code in one call with
            // this handle.
            native_setMultiPartData(this.nativeRef, multiPartData);
        }
        private native void native_setMultiPartData(long _nativeRef, HashMap<String, byte[]> multiPartData);

        @Override
        public HashMap<String, String> headers()
        {
            return native_headers(this.nativeRef);
        }
        private native HashMap<String, String> native_headers(long _nativeRef);
    }
}
