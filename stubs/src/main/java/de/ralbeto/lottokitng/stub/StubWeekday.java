// Stand-in for the native LottoKit library: the weekday objects behind Weekday.MON() ... SUN().
package de.ralbeto.lottokitng.stub;

import java.util.Calendar;

import de.ralbeto.lottokitng.generated.Weekday;

/** One instance per weekday, so the app can compare weekdays with ==. */
final class StubWeekday extends Weekday {
    static final StubWeekday MON = new StubWeekday("MON", Calendar.MONDAY);
    static final StubWeekday TUE = new StubWeekday("TUE", Calendar.TUESDAY);
    static final StubWeekday WED = new StubWeekday("WED", Calendar.WEDNESDAY);
    static final StubWeekday THU = new StubWeekday("THU", Calendar.THURSDAY);
    static final StubWeekday FRI = new StubWeekday("FRI", Calendar.FRIDAY);
    static final StubWeekday SAT = new StubWeekday("SAT", Calendar.SATURDAY);
    static final StubWeekday SUN = new StubWeekday("SUN", Calendar.SUNDAY);
    private static final StubWeekday[] ALL = {MON, TUE, WED, THU, FRI, SAT, SUN};

    private final String id;
    final int calendarDay;

    private StubWeekday(String id, int calendarDay) {
        this.id = id;
        this.calendarDay = calendarDay;
    }

    @Override
    public String stringID() {
        return id;
    }

    /** The weekday of a Calendar.DAY_OF_WEEK value. */
    static StubWeekday of(int calendarDay) {
        for (StubWeekday weekday : ALL) {
            if (weekday.calendarDay == calendarDay) return weekday;
        }
        throw new IllegalArgumentException("No weekday " + calendarDay);
    }

    static StubWeekday of(String id) {
        for (StubWeekday weekday : ALL) {
            if (weekday.id.equals(id)) return weekday;
        }
        throw new IllegalArgumentException("No weekday '" + id + "'");
    }
}
