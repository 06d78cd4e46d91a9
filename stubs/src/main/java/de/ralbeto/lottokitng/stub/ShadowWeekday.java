// Stand-in for the native LottoKit library: Robolectric shadow giving Weekday's native factories
// Java bodies.
package de.ralbeto.lottokitng.stub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import de.ralbeto.lottokitng.generated.Weekday;

@Implements(Weekday.class)
public class ShadowWeekday {

    @Implementation
    public static Weekday MON() {
        return StubWeekday.MON;
    }

    @Implementation
    public static Weekday TUE() {
        return StubWeekday.TUE;
    }

    @Implementation
    public static Weekday WED() {
        return StubWeekday.WED;
    }

    @Implementation
    public static Weekday THU() {
        return StubWeekday.THU;
    }

    @Implementation
    public static Weekday FRI() {
        return StubWeekday.FRI;
    }

    @Implementation
    public static Weekday SAT() {
        return StubWeekday.SAT;
    }

    @Implementation
    public static Weekday SUN() {
        return StubWeekday.SUN;
    }
}
