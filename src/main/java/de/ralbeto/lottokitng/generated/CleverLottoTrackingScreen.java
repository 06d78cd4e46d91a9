/*
 * Describes analytics screens as native objects exposing an id and an attribute map. Static native
 * factories produce a screen for each place in the app, some taking a Lottery and TRANSFERINFO
 * taking a lottery plus a number. The resulting objects are also passed into event factories such
 * as ONBOARDINGCANCEL and TABPLAY. CppProxy holds the native handle, forwards id and attributes to
 * private native methods, and releases the native object once through destroy or finalize.
 */
package de.ralbeto.lottokitng.generated;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** Screen for analytics */
public abstract class CleverLottoTrackingScreen {
    /** Returns the ID of the screen. */
    public abstract String id();

    /** Returns the attributes of the screen. */
    public abstract HashMap<String, String> attributes();

    public static native CleverLottoTrackingScreen ABOUT();

    public static native CleverLottoTrackingScreen ACCOUNTBENEFITS();

    public static native CleverLottoTrackingScreen ACCOUNTDETAILS();

    public static native CleverLottoTrackingScreen ACCOUNTLOGIN();

    public static native CleverLottoTrackingScreen ACCOUNTOVERVIEW();

    public static native CleverLottoTrackingScreen ACCOUNTPASSWORDCHANGE();

    public static native CleverLottoTrackingScreen ACCOUNTPASSWORDRESET();

    public static native CleverLottoTrackingScreen ACCOUNTREGISTRATION();

    /**
     * The Lottery argument is handed to native code together with the choice of screen.
     */
    public static native CleverLottoTrackingScreen DRAWINGDETAILS(Lottery lottery);

    public static native CleverLottoTrackingScreen DRAWINGS();

    public static native CleverLottoTrackingScreen GAMEDETAILS(Lottery lottery);

    public static native CleverLottoTrackingScreen GAMEEDIT(Lottery lottery);

    public static native CleverLottoTrackingScreen GAMERESULT(Lottery lottery);

    public static native CleverLottoTrackingScreen HOME();

    public static native CleverLottoTrackingScreen IMPRINT();

    public static native CleverLottoTrackingScreen LICENCES();

    public static native CleverLottoTrackingScreen LOTTERYCHOOSER();

    public static native CleverLottoTrackingScreen NEWSARTICLE();

    public static native CleverLottoTrackingScreen PINPROTECTION();

    public static native CleverLottoTrackingScreen PRIVACYPOLICY();

    public static native CleverLottoTrackingScreen SETTINGS();

    public static native CleverLottoTrackingScreen SETTINGSLOTTERY(Lottery lottery);

    public static native CleverLottoTrackingScreen SETTINGSNEWS();

    public static native CleverLottoTrackingScreen SETTINGSTHEME();

    public static native CleverLottoTrackingScreen STATISTICSDRAWCOUNT(Lottery lottery);

    public static native CleverLottoTrackingScreen STATISTICSHISTORY();

    public static native CleverLottoTrackingScreen STATISTICSLUCKYNUMBERS();

    public static native CleverLottoTrackingScreen STATISTICSLUCKYNUMBERSDETAILS();

    public static native CleverLottoTrackingScreen STATISTICSNOTDRAWNCOUNT(Lottery lottery);

    public static native CleverLottoTrackingScreen STATISTICSWINNINGS();

    public static native CleverLottoTrackingScreen SUPPORT();

    public static native CleverLottoTrackingScreen TICKETDETAILS(Lottery lottery);

    public static native CleverLottoTrackingScreen TICKETEDIT(Lottery lottery);

    public static native CleverLottoTrackingScreen TICKETRESULT(Lottery lottery);

    public static native CleverLottoTrackingScreen TICKETS();

    public static native CleverLottoTrackingScreen TRANSFER(Lottery lottery);

    /**
     * The only screen factory with an int argument. The number goes to native code alongside the
     * lottery.
     */
    public static native CleverLottoTrackingScreen TRANSFERINFO(Lottery lottery, int number);

    public static native CleverLottoTrackingScreen UPDATEDIALOG();

    public static native CleverLottoTrackingScreen WINNINGSPOPUP(Lottery lottery);

    public static class CppProxy extends CleverLottoTrackingScreen
    {
        /**
         * Handle to the native screen. The field is final, so one proxy always refers to the same
         * native object.
         */
        protected final long nativeRef;
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef)
        {
            // Rejects a zero handle, so every constructed screen proxy holds a nonzero handle.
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
            // Only the first call flips the flag from false and reaches nativeDestroy. Repeated
            // destroy calls and a later finalize do nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Fallback release when the proxy is garbage-collected without an explicit destroy.
            destroy();
            super.finalize();
        }

        @Override
        public String id()
        {
            // Both accessors query native code on every call using the stored handle. No values
            // are kept in Java.
            return native_id(this.nativeRef);
        }
        private native String native_id(long _nativeRef);

        @Override
        public HashMap<String, String> attributes()
        {
            return native_attributes(this.nativeRef);
        }
        private native HashMap<String, String> native_attributes(long _nativeRef);
    }
}
