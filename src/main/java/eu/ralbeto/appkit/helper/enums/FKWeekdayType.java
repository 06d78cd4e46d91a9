/*
 * Seven weekdays whose indices 1 to 7, Sunday first, equal the values of Calendar.DAY_OF_WEEK,
 * which lets a Date or Calendar be turned into a constant through fromInt. Each constant also
 * carries a three-letter short name and a string resource id. Lookups scan all constants and throw
 * IllegalArgumentException on an unknown index or name.
 */
package eu.ralbeto.appkit.helper.enums;

import eu.ralbeto.appkit.R;
import eu.ralbeto.appkit.helper.FKDateHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public enum FKWeekdayType {

    Sunday      (1, "Sun", R.string.weekday_sunday),
    Monday      (2, "Mon", R.string.weekday_monday),
    Tuesday     (3, "Tue", R.string.weekday_tuesday),
    Wednesday   (4, "Wed", R.string.weekday_wednesday),
    Thursday    (5, "Thu", R.string.weekday_thursday),
    Friday      (6, "Fri", R.string.weekday_friday),
    Saturday    (7, "Sat", R.string.weekday_saturday);

    private int     mIndex;
    private String  mShortName;
    private int     mResourceID;

    FKWeekdayType(final int index, final String shortName, int resourceID) {
        this.mIndex = index;
        this.mShortName = shortName;
        this.mResourceID = resourceID;
    }

    public int index() {
        return mIndex;
    }

    public String toShortName() {
        return mShortName;
    }

    public int getResourceID() {
        return mResourceID;
    }

    public static FKWeekdayType fromInt(final int index) {

        for (FKWeekdayType weekdayType : values()) {
            if (weekdayType.mIndex == index) {
                return weekdayType;
            }
        }

        throw new IllegalArgumentException("Unknown index of weekday! Index: " + index);
    }

    public static FKWeekdayType getWeekdayByShortName(final String shortName) {

        for (FKWeekdayType weekdayType : FKWeekdayType.values()) {
            // Both sides are lowercased, so "MON" and "mon" both give Monday; a null shortName
            // throws NullPointerException here.
            if (weekdayType.toShortName().toLowerCase().equals(shortName.toLowerCase())) {
                return weekdayType;
            }
        }

        throw new IllegalArgumentException("Unknown short name of weekday! Short name: " + shortName);
    }

    public static FKWeekdayType getWeekdayForDate(final Date date) {

        if (date == null) {
            throw new IllegalArgumentException("Parameter date is null! Please provide a valid Date.");
        }

        Calendar calendar = FKDateHelper.getCalendar();
        // The weekday is the one the instant falls on in the time zone of the calendar
        // FKDateHelper returns.
        calendar.setTime(date);
        return FKWeekdayType.getWeekdayForCalendar(calendar);
    }

    public static FKWeekdayType getWeekdayForCalendar(final Calendar date) {

        if (date == null) {
            throw new IllegalArgumentException("Parameter date is null! Please provide a valid Calendar.");
        }

        // DAY_OF_WEEK yields 1 to 7, so fromInt finds a match for a valid Calendar.
        return FKWeekdayType.fromInt(date.get(Calendar.DAY_OF_WEEK));
    }

    public static List<FKWeekdayType> getAllWeekdays() {
        // A new mutable list in declaration order, Sunday to Saturday, so callers can change it
        // freely.
        List<FKWeekdayType> weekdays = new ArrayList<>();
        Collections.addAll(weekdays, FKWeekdayType.values());
        return weekdays;
    }
}
