// Stand-in for the native LottoKit library (de.ralbeto.lottokitng.generated): day arithmetic in
// the default time zone, shared by the stand-in's lotteries, tickets and drawings.
package de.ralbeto.lottokitng.stub;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates of drawings and participations are days: the start of the day in the default zone. */
final class Days {
    private static final String PATTERN = "yyyy-MM-dd";

    private Days() {
    }

    static Date now() {
        return new Date();
    }

    static Date startOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** Adds whole days, so the time of day stays the same across daylight saving changes. */
    static Date add(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    static Date atTime(Date day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startOf(day));
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTime();
    }

    /** The Calendar.DAY_OF_WEEK of the date. */
    static int weekday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    static String format(Date date) {
        return new SimpleDateFormat(PATTERN, Locale.ROOT).format(date);
    }

    static Date parse(String text) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.ROOT);
        format.setLenient(false);
        return format.parse(text);
    }
}
