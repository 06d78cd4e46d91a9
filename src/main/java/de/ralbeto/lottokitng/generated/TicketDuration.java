package de.ralbeto.lottokitng.generated;

/** Duration of a ticket: a number of weeks or a subscription. */
public abstract class TicketDuration {
    /**
     * Each factory is implemented in native code. SUBSCRIPTION returns a single instance, so
     * durations can be compared with ==.
     */
    public static native TicketDuration WEEKS(int weeks);

    public static native TicketDuration SUBSCRIPTION();
}
