/*
 * Static date and time utilities built on Calendar, Date and SimpleDateFormat. They list calendar
 * days that match a set of weekdays, trim sorted date lists, parse and format strings, compare
 * days, snap times to the start or end of a day, and convert time units. Each Calendar these
 * methods create comes from getCalendar, which returns the real current time or, after
 * simulateSystemTime, a fixed instant until stopSimulatingSystemTime is called. The interval
 * checks read the real clock instead. Shared static state is the simulation flag and instant,
 * three lazily built formatters, and an in-memory map of last timestamps per key.
 */
package eu.ralbeto.appkit.helper;

import eu.ralbeto.appkit.helper.enums.FKWeekdayType;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class FKDateHelper {

    public static final String DATE_PATTERN_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String DEFAULT_DATE_PATTERN_SQL = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_DATE_PATTERN_WITH_TIME = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String DEFAULT_DATE_PATTERN_YEAR = "yyyy";

    /**
     * Whether the start and end date are included is controlled by includeStartDate and includeEndDate.
     *
     * @param startDate
     * @param endDate
     * @param weekdays
     * @return list of dates between startDate and endDate that fall on one of the given weekdays
     */
    public static List<Date> getDates(Date startDate, Date endDate, Set<FKWeekdayType> weekdays, boolean includeStartDate, boolean includeEndDate) {
        // Both bounds are snapped to midnight, so any time of day on startDate or endDate is
        // ignored. A fresh Date is added for each matching day, and an end before the start gives
        // an empty list.
        List<Date> datesList = new ArrayList<>();

        Calendar calendarEndDate = getCalendar();
        calendarEndDate.setTime(endDate);
        setTimeToZero(calendarEndDate);
        // The loop stops before dateEndDate, so pushing the end to the following midnight is what
        // makes the end day itself included. Example: start Mon 10:30, end Wed 08:00, both
        // included, weekdays {Mon, Wed}. The end becomes Thu 00:00, the loop visits Mon, Tue and
        // Wed, and the result is Mon 00:00 and Wed 00:00.
        if (includeEndDate) {
            calendarEndDate.add(Calendar.DATE, 1);
        }
        Date dateEndDate = calendarEndDate.getTime();

        Calendar calendarCurrentDate = getCalendar();
        calendarCurrentDate.setTime(startDate);
        setTimeToZero(calendarCurrentDate);

        // Skipping one day here drops the start day without touching any other day.
        if (!includeStartDate) {
            calendarCurrentDate.add(Calendar.DATE, 1);
        }

        while (calendarCurrentDate.getTime().before(dateEndDate)) {

            if (weekdays.contains(FKWeekdayType.getWeekdayForCalendar(calendarCurrentDate))) {
                datesList.add(calendarCurrentDate.getTime());
            }
            calendarCurrentDate.add(Calendar.DATE, 1);
        }
        return datesList;
    }

    /**
     * Expects a list already sorted in either direction and removes every date strictly before
     * 'before', working in place from the early end. A date equal to 'before' is kept. The same
     * list is returned and has been modified, except when every date is earlier: then the input is
     * left untouched and a new empty list is returned. Example: ascending [1, 2, 3, 4] with before
     * = 3 becomes [3, 4].
     */
    public static List<Date> cutSortedDateListBefore(List<Date> dates, Date before) {
        if (dates.isEmpty()) {
            return dates;
        }
        // The sort direction is inferred from the first and last elements only. With one element,
        // or equal ends, the list is treated as descending.
        boolean isAscending = false;
        Date latest = dates.get(0);
        Date earliest = dates.get(dates.size() - 1);
        if (latest.before(earliest)) {
            isAscending = true;
            Date temp = latest;
            latest = earliest;
            earliest = temp;
        }

        // latest and earliest now hold the latest and earliest date of the list
        if (earliest.after(before)) {
            return dates;
        } else if (latest.before(before)) {
            return new ArrayList<>();
        }
        // In ascending order the early dates sit at the front. In descending order they sit at the
        // back, so that end is walked backwards from size(). Each walk stops at the first date
        // that is not earlier, which relies on the list being sorted.
        if (isAscending) {
            Iterator<Date> iterator = dates.iterator();
            while (iterator.hasNext()) {
                Date tmp = iterator.next();
                if (tmp.before(before)) {
                    iterator.remove();
                } else {
                    break;
                }
            }
        } else {
            ListIterator<Date> iterator = dates.listIterator(dates.size());
            while (iterator.hasPrevious()) {
                Date tmp = iterator.previous();
                if (tmp.before(before)) {
                    iterator.remove();
                } else {
                    break;
                }
            }
        }

        return dates;
    }

    /**
     * @param startDate
     * @param weekdays
     * @param numberOfDates
     * @return list of dates (limited to numberOfDates) starting fromCalendar startDate
     */
    public static List<Date> getDatesAfter(Calendar startDate, Set<FKWeekdayType> weekdays, int numberOfDates) {
        // The caller's Calendar is modified: its time is set to midnight, and on return it points
        // one day past the last match. The start day counts when its weekday matches. A
        // numberOfDates of zero or less gives an empty list.
        List<Date> result = new ArrayList<>();
        // Returning here is required, because with no weekdays nothing would ever match and the
        // loop below would never reach numberOfDates.
        if (weekdays.isEmpty()) {
            return result;
        }
        setTimeToZero(startDate);
        while (numberOfDates > 0) {
            if (weekdays.contains(FKWeekdayType.getWeekdayForCalendar(startDate))) {
                result.add(startDate.getTime());
                numberOfDates--;
            }
            startDate.add(Calendar.DATE, 1);
        }
        return result;
    }

    /**
     * @param startDate
     * @param weekdays
     * @param numberOfDates
     * @return list of dates (limited to numberOfDates) starting fromCalendar startDate
     */
    public static List<Date> getDatesBefore(Calendar startDate, Set<FKWeekdayType> weekdays, int numberOfDates, boolean includeStartDate) {
        // Walks backwards one day at a time, so the result is in descending order. Like
        // getDatesAfter, it moves the caller's Calendar to midnight, and on return the Calendar
        // points one day before the last match.
        List<Date> result = new ArrayList<>();
        if (weekdays.isEmpty()) {
            return result;
        }

        // The day is stepped back before midnight is applied, so 'excluded' means the previous
        // calendar day is the first one checked.
        if (!includeStartDate) {
            startDate.add(Calendar.DATE, -1);
        }

        setTimeToZero(startDate);
        while (numberOfDates > 0) {
            if (weekdays.contains(FKWeekdayType.getWeekdayForCalendar(startDate))) {
                result.add(startDate.getTime());
                numberOfDates--;
            }
            startDate.add(Calendar.DATE, -1);
        }
        return result;
    }

    /**
     * @param startDate
     * @param weekdays
     * @param numberOfDates
     * @param earliestStartTime
     * @return list of dates (limited to numberOfDates) starting fromCalendar startDate
     */
    public static List<Date> getDatesBefore(Calendar startDate, Set<FKWeekdayType> weekdays, int numberOfDates, Date earliestStartTime, boolean includeStartDate) {
        // Stops early once the current midnight is before earliestStartTime, so fewer than
        // numberOfDates may come back. Example: with earliestStartTime Mon 12:00, Mon 00:00 is
        // already before it, so Monday is not included. A null earliestStartTime disables the
        // limit.
        List<Date> result = new ArrayList<>();
        if (weekdays.isEmpty()) {
            return result;
        }

        if (!includeStartDate) {
            startDate.add(Calendar.DATE, -1);
        }

        setTimeToZero(startDate);
        while (numberOfDates > 0) {
            if (earliestStartTime != null && startDate.getTime().before(earliestStartTime)) {
                break;
            }
            if (weekdays.contains(FKWeekdayType.getWeekdayForCalendar(startDate))) {
                result.add(startDate.getTime());
                numberOfDates--;
            }
            startDate.add(Calendar.DATE, -1);
        }
        return result;
    }


    /**
     * @param dateAsString in format 'yyyy-MM-dd'
     */
    public static Date getDateFromString(String dateAsString) {
        return getDateFromString(DATE_PATTERN_YYYY_MM_DD, dateAsString);
    }

    public static Date getDateFromStringWithTime(String dateAsString) {
        return getDateFromString("yyyy-MM-dd'T'HH:mm:ssZ", dateAsString);
    }

    /**
     * A new SimpleDateFormat is made for each call, using the default time zone and locale. Parse
     * failures are rethrown unchecked, with the pattern and the input in the message.
     */
    public static Date getDateFromString(String pattern, String dateAsString) {
        DateFormat dateFormat = new SimpleDateFormat(pattern);

        try {
            return dateFormat.parse(dateAsString);
        } catch (ParseException e) {
            throw new RuntimeException("Couldn't parse date string '" + dateAsString + "' with pattern '" + pattern + "'!", e);
        }
    }

    /**
     * Same as the two-argument form, except the string is read as wall time in the given zone
     * instead of the default one.
     */
    public static Date getDateFromString(String pattern, String dateAsString, TimeZone timeZone) {
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        dateFormat.setTimeZone(timeZone);

        try {
            return dateFormat.parse(dateAsString);
        } catch (ParseException e) {
            throw new RuntimeException("Couldn't parse date string '" + dateAsString + "' with pattern '" + pattern + "'!", e);
        }
    }

    /**
     * @param dateAsString in format 'yyyy-MM-dd' ONLY DATE between 00:00:00 and 23:59:59
     */
    public static Calendar getCalendarFromString(String dateAsString) {
        return getCalendarFromString(DATE_PATTERN_YYYY_MM_DD, dateAsString);
    }

    /**
     * The calendar fields equal the parsed value, so a date-only pattern leaves the time at
     * 00:00:00.000.
     */
    public static Calendar getCalendarFromString(String pattern, String dateAsString) {
        Date date = getDateFromString(pattern, dateAsString);

        Calendar calendar = getCalendar();
        calendar.setTime(date);

        return calendar;
    }

    public static Calendar getCalendarFromDate(Date date) {
        Calendar calendar = getCalendar();
        calendar.setTime(date);

        return calendar;
    }

    public static String getStringFromDate(Date date) {
        return getStringFromDate(date, DATE_PATTERN_YYYY_MM_DD);
    }

    /**
     * A null date gives null instead of an exception.
     */
    public static String getStringFromDate(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    public static String getStringFromDateWithTime(Date date) {
        // The Z field writes the numeric zone offset, for example +0100.
        return getStringFromDate(date, "yyyy-MM-dd'T'HH:mm:ssZ");
    }

    public static String getStringFromDateWithWeekday(Calendar cal) {
        return getStringFromDateWithWeekday(cal.getTime());
    }

    /**
     * The default locale's SHORT date pattern is taken in localized form, prefixed with the full
     * weekday name and a comma, and reapplied.
     */
    public static String getStringFromDateWithWeekday(Date date) {
        SimpleDateFormat dateFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
        String pattern = dateFormat.toLocalizedPattern();
        pattern = "EEEE', '" + pattern;
        dateFormat.applyLocalizedPattern(pattern);
        return dateFormat.format(date);
    }

    public static String getStringFromDate(Calendar cal, DateFormatType dateFormatType) {
        return getStringFromDate(cal.getTime(), dateFormatType);
    }

    /**
     * These three formatters are created on first use and cached, so the default locale at that
     * moment stays fixed for later calls.
     */
    private static SimpleDateFormat sFormatterDayAndWeekday;
    private static SimpleDateFormat sFormatterDayOnly;
    private static SimpleDateFormat sFormatterMySql;

    /**
     * DayAndWeekday uses the locale's MEDIUM date style and DayOnly uses SHORT. Every other value,
     * null included, falls through to the fixed yyyy-MM-dd pattern.
     */
    public static String getStringFromDate(Date date, DateFormatType dateFormatType) {
        if (dateFormatType == DateFormatType.DayAndWeekday) {
            if (sFormatterDayAndWeekday == null) {
                sFormatterDayAndWeekday = (SimpleDateFormat) SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
            }

            return sFormatterDayAndWeekday.format(date);
        } else if (dateFormatType == DateFormatType.DayOnly) {
            if (sFormatterDayOnly == null) {
                sFormatterDayOnly = (SimpleDateFormat) SimpleDateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
            }

            return sFormatterDayOnly.format(date);
        } else {
            if (sFormatterMySql == null) {
                sFormatterMySql = (SimpleDateFormat) SimpleDateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
                sFormatterMySql.applyPattern(DATE_PATTERN_YYYY_MM_DD);
            }

            return sFormatterMySql.format(date);
        }
    }

    public enum DateFormatType {
        DayOnly,
        DayAndWeekday,
        MySQL,
    }

    /**
     * Compares year, month and day of month with getCalendar, so a simulated time counts as today.
     */
    public static boolean isDateToday(Date date) {
        Calendar calendar = getCalendar();
        calendar.setTime(date);

        Calendar todayCal = getCalendar();

        if (todayCal.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)) {
            return false;
        }

        if (todayCal.get(Calendar.MONTH) != calendar.get(Calendar.MONTH)) {
            return false;
        }

        if (todayCal.get(Calendar.DATE) != calendar.get(Calendar.DATE)) {
            return false;
        }

        return true;
    }

    public static boolean isDateNotToday(Date date) {
        return !isDateToday(date);
    }

    /**
     * Modifies and returns the same Calendar instance. Example: 14:35:20.500 becomes 00:00:00.000
     * on the same day.
     */
    public static Calendar setTimeToZero(Calendar date) {
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        return date;
    }

    public static Calendar setTimeToZero(Date date) {
        Calendar calendar = getCalendar();
        calendar.setTime(date);

        return setTimeToZero(calendar);
    }

    public static Calendar setMillisToZero(Date date) {
        Calendar calendar = getCalendar();
        calendar.setTime(date);

        calendar.set(Calendar.MILLISECOND, 0);

        return calendar;
    }

    /**
     * The last millisecond of the day, 23:59:59.999, keeps the value on the same date for
     * comparisons up to the end of the day.
     */
    public static Calendar setTimeToMax(Calendar date) {
        date.set(Calendar.HOUR_OF_DAY, 23);
        date.set(Calendar.MINUTE, 59);
        date.set(Calendar.SECOND, 59);
        date.set(Calendar.MILLISECOND, 999);
        return date;
    }

    public static Calendar setTimeToMax(Date date) {
        Calendar calendar = getCalendar();

        calendar.setTime(date);
        return setTimeToMax(calendar);
    }

    public static boolean isSameDate(Date d1, Date d2) {
        Calendar c1 = FKDateHelper.getCalendar();
        c1.setTime(d1);
        Calendar c2 = FKDateHelper.getCalendar();
        c2.setTime(d2);

        return isSameDate(c1, c2);
    }

    /**
     * Year and day of year are read in each calendar's own time zone. Calendars in different zones
     * therefore compare their local dates, not the instant.
     */
    public static boolean isSameDate(Calendar d1, Calendar d2) {
        boolean sameYear = d1.get(Calendar.YEAR) == d2.get(Calendar.YEAR);
        boolean sameDayOfYear = d1.get(Calendar.DAY_OF_YEAR) == d2.get(Calendar.DAY_OF_YEAR);

        return sameYear && sameDayOfYear;
    }

    public static boolean isNotSameDate(Date date1, Date date2) {
        return !isSameDate(date1, date2);
    }

    /**
     * Subtracting one day rolls over the year boundary: on Jan 1, yesterday is Dec 31 of the
     * previous year, so the year test still matches. Today comes from getCalendar and honours the
     * simulated time.
     */
    public static boolean isDateYesterday(Calendar dateToProof) {
        Calendar yesterday = getCalendar();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);

        boolean sameYear = yesterday.get(Calendar.YEAR) == dateToProof.get(Calendar.YEAR);
        boolean sameDayOfYear = yesterday.get(Calendar.DAY_OF_YEAR) == dateToProof.get(Calendar.DAY_OF_YEAR);
        return sameYear && sameDayOfYear;
    }

    public static Calendar getTodayWithZeroTime() {
        return setTimeToZero(getCalendar());
    }

    public static Calendar getTodayWithMaxTime() {
        return setTimeToMax(getCalendar());
    }

    /**
     * Negative values go back in time, and Calendar.add carries over month and year boundaries.
     */
    public static Date addDays(Date date, int days) {
        Calendar cal = getCalendar();

        cal.setTime(date);
        cal.add(Calendar.DATE, days);

        return cal.getTime();
    }

    /**
     * Tracks the last timestamp per key in memory only. A key seen for the first time counts as
     * timestamp 0, so the check passes for any interval shorter than the current epoch time. The
     * stored timestamp is the real clock, not the simulated time. It is updated only when the
     * check passes and the flag asks for it.
     */
    public static boolean isTimeIntervalElapsedMs(String prefKey, long timeIntervalInMs, boolean updateTimestampIfElapsed) {
        boolean result = false;

        long lastTimestamp;
        if (sLastTimestamps.containsKey(prefKey)) {
            lastTimestamp = sLastTimestamps.get(prefKey);
        } else {
            lastTimestamp = 0;
        }

        result = isTimeIntervalElapsedMs(lastTimestamp, timeIntervalInMs);
        if (result && updateTimestampIfElapsed) {
            sLastTimestamps.put(prefKey, System.currentTimeMillis());
        }
        return result;
    }
    private static Map<String, Long> sLastTimestamps = new HashMap<>();

    public static boolean isTimeIntervalElapsedMs(long lastTimestampInMs, long timeIntervalInMs) {
        // Uses a strict comparison. Example: last 1000, now 6000, interval 5000: 5000 > 5000 is
        // false.
        return System.currentTimeMillis() - lastTimestampInMs > timeIntervalInMs;
    }

    public static boolean isTimeIntervalElapsedMs(Date date, long timeIntervalInMs) {
        return isTimeIntervalElapsedMs(date.getTime(), timeIntervalInMs);
    }

    public static boolean isTimeIntervalElapsedSec(long lastTimestampInSec, long timeIntervalInSec) {
        return isTimeIntervalElapsedMs(secToMs(lastTimestampInSec), secToMs(timeIntervalInSec));
    }

    public static long msToSec(long ms) {
        // Integer division truncates: 1999 ms becomes 1 s. Chained conversions truncate at each
        // step, so msToMin(119999) is 1.
        return (ms / 1000);
    }

    public static long secToMin(long sec) {
        return sec / 60;
    }

    public static long secToMs(long sec) {
        return sec * 1000;
    }

    public static long msToMin(long ms) {
        return secToMin(msToSec(ms));
    }

    public static long minToSec(long min) {
        return min * 60;
    }

    public static long minToMs(long min) {
        return secToMs(minToSec(min));
    }

    public static long hourToMin(long hour) {
        return hour * 60;
    }

    public static long hourToMs(long hour) {
        return minToMs(hourToMin(hour));
    }

    public static long dayToHour(long day) {
        return day * 24;
    }

    public static long dayToMs(long day) {
        return hourToMs(dayToHour(day));
    }


    public static Calendar toCalendar(Date date) {
        Calendar calendar = getCalendar();
        calendar.setTime(date);
        return calendar;
    }


    /**
     * Get the day of week as a string
     * Monday, Tuesday, Wednesday
     *
     * @param date
     */
    public static String getWeekdayText(Date date) {
        Calendar cal = getCalendar();
        cal.setTime(date);
        return getWeekdayText(cal);
    }

    public static String getWeekdayText(Calendar cal) {
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(cal.getTime());
    }

    /**
     * Each call returns a new instance, so callers may change it freely. A simulated time does not
     * advance between calls.
     */
    public static Calendar getCalendar() {
        if (simulateSystemTime) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(simulatedSystemTime);
            return calendar;
        }
        return Calendar.getInstance();
    }

    public static Date now() {
        if (simulateSystemTime) {
            // A copy is returned, so a caller changing the result does not shift the simulated
            // time.
            return new Date(simulatedSystemTime.getTime());
        } else {
            return new Date();
        }
    }

    private static boolean simulateSystemTime = false;
    private static Date simulatedSystemTime = null;

    public static void simulateSystemTime(Date systemTime) {
        // The given Date reference is stored as is, so later changes to that object change the
        // simulated time.
        simulatedSystemTime = systemTime;
        simulateSystemTime = true;
    }

    public static void stopSimulatingSystemTime() {
        // Only the flag is cleared. The stored instant is kept but ignored until
        // simulateSystemTime sets a new one.
        simulateSystemTime = false;
    }
}
