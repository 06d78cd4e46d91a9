/*
 * Persists the app's settings and scan-evaluation statistics as typed key-value entries in one
 * FKPreferences store. Each setting has a getter that supplies its own default when the key is
 * absent and a setter that writes it back. The three counters also have increment methods built on
 * those getter and setter pairs. Every instance opens its own FKPreferencesImpl on the given
 * context, but all instances use the same string keys.
 */
package de.ralbeto.lottoscanner.components.preferences;

import android.content.Context;

import eu.ralbeto.appkit.components.preferences.FKPreferences;
import eu.ralbeto.appkit.components.preferences.impl.FKPreferencesImpl;

import java.util.Date;

public class Preferences {


    private static final String ANALYTICS_ON = "analytics-on";
    private static final String CAMERA_PERMISSION_REQUESTED = "camera-permission-requested";
    private static final String SCAN_EVALUATE_ON = "scan-evaluate-on";
    private static final String SCAN_EVALUATE_TIMESTAMP = "scan-evaluate-timestamp";
    private static final String SCAN_EVALUATE_COUNT = "scan-evaluate-count";
    private static final String SCAN_EVALUATE_SUCCESS_COUNT = "scan-evaluate-success-count";
    private static final String SCAN_EVALUATE_FAIL_COUNT = "scan-evaluate-fail-count";
    private static final String SCAN_EVALUATE_POPUP_SHOWN = "scan-evaluate-popup-shown";
    private static final String SCAN_EVALUATE_MONTHLY_QUOTA = "scan-evaluate-monthly-quota";


    /**
     * Every accessor goes through this store and the constants above are its keys, so renaming a
     * constant loses any value saved under the old key.
     */
    private FKPreferences preferences;


    public Preferences(Context context) {
        preferences = new FKPreferencesImpl(context);
    }


    public boolean wasCameraPermissionRequested() {
        // The permission flag and the popup flag both default to false, so a fresh install reports
        // neither as having happened.
        return preferences.getBoolean(CAMERA_PERMISSION_REQUESTED, false);
    }

    public void setWasCameraPermissionRequested(boolean wasRequested) {
        preferences.putBoolean(CAMERA_PERMISSION_REQUESTED, wasRequested);
    }


    public boolean isScanEvaluateOn() {
        return preferences.getBoolean(SCAN_EVALUATE_ON, false);
    }

    public void setScanEvaluateOn(boolean evaluateOn) {
        preferences.putBoolean(SCAN_EVALUATE_ON, evaluateOn);
    }

    public boolean isAnalyticsOn() {
        // Unlike the other flags, analytics defaults to on until a false value has been stored.
        return preferences.getBoolean(ANALYTICS_ON, true);
    }

    public void setAnalyticsOn(boolean analyticsOn) {
        preferences.putBoolean(ANALYTICS_ON, analyticsOn);
    }


    public Date scanEvaluateTimestamp() {
        // With no stored timestamp the default 0 yields a Date at the Unix epoch, not null, so
        // callers see a date far in the past.
        long time = preferences.getLong(SCAN_EVALUATE_TIMESTAMP, 0);
        return new Date(time);
    }

    public void setScanEvaluateTimestamp(Date date) {
        // Stored as milliseconds since the epoch; a null date throws here.
        preferences.putLong(SCAN_EVALUATE_TIMESTAMP, date.getTime());
    }

    public int scanEvaluateCount() {
        return preferences.getInteger(SCAN_EVALUATE_COUNT, 0);
    }

    public void setScanEvaluateCount(int count) {
        preferences.putInteger(SCAN_EVALUATE_COUNT, count);
    }

    public void incrementScanEvaluateCount() {
        // Read, add one, write back through the getter and setter, so an absent key counts from
        // the default 0 and the first increment stores 1.
        setScanEvaluateCount(scanEvaluateCount() + 1);
    }

    public int successfulScanCount() {
        return preferences.getInteger(SCAN_EVALUATE_SUCCESS_COUNT, 0);
    }

    public void setSuccessfulScanCount(int count) {
        preferences.putInteger(SCAN_EVALUATE_SUCCESS_COUNT, count);
    }

    public void incrementSuccessfulScanCount() {
        setSuccessfulScanCount(successfulScanCount() + 1);
    }

    public int failedScanCount() {
        return preferences.getInteger(SCAN_EVALUATE_FAIL_COUNT, 0);
    }

    public void setFailedScanCount(int count) {
        preferences.putInteger(SCAN_EVALUATE_FAIL_COUNT, count);
    }

    public void incrementFailedScanCount() {
        setFailedScanCount(failedScanCount() + 1);
    }


    public boolean wasScanEvaluatePopupShown() {
        return preferences.getBoolean(SCAN_EVALUATE_POPUP_SHOWN, false);
    }

    public void setScanEvaluatePopupShown(boolean popupShown) {
        preferences.putBoolean(SCAN_EVALUATE_POPUP_SHOWN, popupShown);
    }


    public int monthlyQuota() {
        // Defaults to 5 when no quota has been stored; setMonthlyQuota overrides it.
        return preferences.getInteger(SCAN_EVALUATE_MONTHLY_QUOTA, 5);
    }

    public void setMonthlyQuota(int quota) {
        preferences.putInteger(SCAN_EVALUATE_MONTHLY_QUOTA, quota);
    }

}
