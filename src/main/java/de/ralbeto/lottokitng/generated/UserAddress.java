/*
 * Holds a postal address in native memory. Street, street number, zip code and city have both
 * getters and setters, while country has a getter only. create takes those four settable fields;
 * country is neither an argument nor settable, so its value comes only from native code. CppProxy
 * forwards each call with its handle, so a setter changes the native object that every holder of
 * this proxy reads.
 */
package de.ralbeto.lottokitng.generated;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class UserAddress {
    /**
     * Every part is a string, so zip codes keep leading zeros and street numbers can contain
     * letters.
     */
    public static native @NonNull() UserAddress create(@NonNull() String street, @NonNull() String streetNumber, @NonNull() String zipCode, @NonNull() String city);

    public abstract @NonNull() String street();

    public abstract void setStreet(@NonNull() String street);

    public abstract @NonNull() String streetNumber();

    public abstract void setStreetNumber(@NonNull() String streetNumber);

    public abstract @NonNull() String zipCode();

    public abstract void setZipCode(@NonNull() String zipCode);

    public abstract @NonNull() String city();

    public abstract void setCity(@NonNull() String city);

    /**
     * There is no setter for country, so Java code can only read it.
     */
    public abstract @NonNull() String country();

    public static class CppProxy extends UserAddress {
        protected final long nativeRef;

        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef) {
            // A zero handle is rejected, so every getter and setter forwards a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
                this.nativeRef = nativeRef;
        }

        public long getNativeRef() {
            return this.nativeRef;
        }

        public void destroy() {
            // Only the first destroy, won through the atomic swap, frees the native address.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed)
                nativeDestroy(this.nativeRef);
        }

        /**
         * Releases native memory on collection if destroy was never called.
         */
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        public @NonNull() String street() {
            return native_street(this.nativeRef);
        }

        private native String native_street(long nativeRef);

        /**
         * The native field is overwritten directly, with no trimming or validation on this side;
         * the same holds for the other setters.
         */
        public void setStreet(@NonNull() String street) {
            native_setStreet(this.nativeRef, street);
        }

        private native void native_setStreet(long nativeRef, String street);

        public @NonNull() String streetNumber() {
            return native_streetNumber(this.nativeRef);
        }

        private native String native_streetNumber(long nativeRef);

        public void setStreetNumber(@NonNull() String streetNumber) {
            native_setStreetNumber(this.nativeRef, streetNumber);
        }

        private native void native_setStreetNumber(long nativeRef, String streetNumber);

        public @NonNull() String zipCode() {
            return native_zipCode(this.nativeRef);
        }

        private native String native_zipCode(long nativeRef);

        public void setZipCode(@NonNull() String zipCode) {
            native_setZipCode(this.nativeRef, zipCode);
        }

        private native void native_setZipCode(long nativeRef, String zipCode);

        public @NonNull() String city() {
            return native_city(this.nativeRef);
        }

        private native String native_city(long nativeRef);

        public void setCity(@NonNull() String city) {
            native_setCity(this.nativeRef, city);
        }

        private native void native_setCity(long nativeRef, String city);

        public @NonNull() String country() {
            return native_country(this.nativeRef);
        }

        private native String native_country(long nativeRef);

        protected native void nativeDestroy(long nativeRef);
    }
}
