package de.ralbeto.lottokitng.generated;

import java.util.Date;

/** A lottery with its drawing schedule. Lottery objects are single instances per lottery. */
public interface Lottery {
    /** Returns the lottery's ID, e.g. DE_L6. */
    String id();

    String description();

    /** Returns the first drawing date on or after the given date. */
    Date nextDrawingDateFromDate(Date date);

    /** Returns the last drawing date before the given date. */
    Date previousDrawingDateFromDate(Date date);

    /** Returns the last drawing date on or before now. */
    Date recentDrawingDate();

    /** Returns the lottery's system in force at the given date. */
    LotterySystem systemAtDate(Date date);
}
