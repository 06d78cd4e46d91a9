/*
 * Wrappers around the Android Log methods that write only when FKM.getConfig() returns null or its
 * enableLog() is true. The first group takes an explicit tag. The second group builds the tag from
 * the calling class: it reads the current thread's stack trace, takes the class name at index 3,
 * strips the package and any nested-class suffix, and prefixes "AK-". Every method checks the
 * config on each call, so logging follows the current setting without any setup.
 */
package eu.ralbeto.appkit.helper;

import android.util.Log;

import eu.ralbeto.appkit.components.compnentManager.FKM;

/**
 * Available log levels (higher level logs also contain lower levels):
 * <br> <br>
 * v  Verbose
 * d  Debug
 * i  Info
 * w  Warn
 * e  Error <br><br>
 */
public class FKLog {

    public static void v(String tag, String msg) {
        // With no config available the message is still written, so early logging is not lost.
        if (FKM.getConfig() == null || FKM.getConfig().enableLog()) {
            Log.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Exception e) {
        if (FKM.getConfig() == null || FKM.getConfig().enableLog()) {
            Log.v(tag, msg, e);
        }
    }

    public static void d(String tag, String msg) {
        if (FKM.getConfig() == null || FKM.getConfig().enableLog()) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Exception e) {
        if (FKM.getConfig() == null || FKM.getConfig().enableLog()) {
            Log.d(tag, msg, e);
        }
    }

    public static void i(String tag, String msg) {
        if (FKM.getConfig() == null || FKM.getConfig().enableLog()) {
            Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Exception e) {
        if (FKM.getConfig() == null || FKM.getConfig().enableLog()) {
            Log.i(tag, msg, e);
        }
    }

    public static void w(String tag, String msg) {
        if (FKM.getConfig() == null || FKM.getConfig().enableLog()) {
            Log.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Exception e) {
        if (FKM.getConfig() == null || FKM.getConfig().enableLog()) {
            Log.w(tag, msg, e);
        }
    }

    public static void e(String tag, String msg) {
        if (FKM.getConfig() == null || FKM.getConfig().enableLog()) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Exception e) {
        if (FKM.getConfig() == null || FKM.getConfig().enableLog()) {
            Log.e(tag, msg, e);
        }
    }

    /**
     * ############################## FOR CONVENIENCE ONLY ##############################
     * It uses a stack trace call to get the caller class for the tag.
     */
    public static void v(String msg) {
        // Index 3 is taken as the frame of the code that called this method. Calling these methods
        // through another helper would shift the frames, so the tag would name that helper's
        // class. Example: a caller in com.x.Foo$Bar is tagged AK-Foo.
        if (FKM.getConfig() == null || FKM.getConfig().enableLog()) {
            Log.v(
                    "AK-" + FKStringHelper.removePackageFromClassName(Thread.currentThread().getStackTrace()[3].getClassName()),
                    msg);
        }
    }

    public static void v(String msg, Exception e) {
        if (FKM.getConfig() == null || FKM.getConfig().enableLog()) {
            Log.v(
                    "AK-" + FKStringHelper.removePackageFromClassName(Thread.currentThread().getStackTrace()[3].getClassName()),
                    msg,
                    e);
        }
    }

    public static void d(String msg) {
        if (FKM.getConfig() == null || FKM.getConfig().enableLog()) {
            Log.d(
                    "AK-" + FKStringHelper.removePackageFromClassName(Thread.currentThread().getStackTrace()[3].getClassName()),
                    msg);
        }
    }

    public static void d(String msg, Exception e) {
        if (FKM.getConfig() == null || FKM.getConfig().enableLog()) {
            Log.d(
                    "AK-" + FKStringHelper.removePackageFromClassName(Thread.currentThread().getStackTrace()[3].getClassName()),
                    msg,
                    e);
        }
    }

    public static void i(String msg) {
        if (FKM.getConfig() == null || FKM.getConfig().enableLog()) {
            Log.i(
                    "AK-" + FKStringHelper.removePackageFromClassName(Thread.currentThread().getStackTrace()[3].getClassName()),
                    msg);
        }
    }

    public static void i(String msg, Exception e) {
        if (FKM.getConfig() == null || FKM.getConfig().enableLog()) {
            Log.i(
                    "AK-" + FKStringHelper.removePackageFromClassName(Thread.currentThread().getStackTrace()[3].getClassName()),
                    msg,
                    e);
        }
    }

    public static void w(String msg) {
        if (FKM.getConfig() == null || FKM.getConfig().enableLog()) {
            Log.w(
                    "AK-" + FKStringHelper.removePackageFromClassName(Thread.currentThread().getStackTrace()[3].getClassName()),
                    msg);
        }
    }

    public static void w(String msg, Exception e) {
        if (FKM.getConfig() == null || FKM.getConfig().enableLog()) {
            Log.w(
                    "AK-" + FKStringHelper.removePackageFromClassName(Thread.currentThread().getStackTrace()[3].getClassName()),
                    msg,
                    e);
        }
    }

    public static void e(String msg) {
        if (FKM.getConfig() == null || FKM.getConfig().enableLog()) {
            Log.e(
                    "AK-" + FKStringHelper.removePackageFromClassName(Thread.currentThread().getStackTrace()[3].getClassName()),
                    msg);
        }
    }

    public static void e(String msg, Exception e) {
        if (FKM.getConfig() == null || FKM.getConfig().enableLog()) {
            Log.e(
                    "AK-" + FKStringHelper.removePackageFromClassName(Thread.currentThread().getStackTrace()[3].getClassName()),
                    msg,
                    e);
        }
    }
}
