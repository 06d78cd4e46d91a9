package de.ralbeto.lottokitng.generated;

/** Weekday. Each factory returns a single instance, so weekdays can be compared with ==. */
public abstract class Weekday {
    public abstract String stringID();

    public static native Weekday MON();

    public static native Weekday TUE();

    public static native Weekday WED();

    public static native Weekday THU();

    public static native Weekday FRI();

    public static native Weekday SAT();

    public static native Weekday SUN();
}
