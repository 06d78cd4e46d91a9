package de.ralbeto.lottokitng.generated;

import java.util.ArrayList;
import java.util.Date;

/** Ticket of a lottery: its games, drawing days and duration. */
public interface Ticket {
    Lottery lottery();

    ArrayList<Game> games();

    /** Adds a game with random numbers and returns it. */
    Game addRandomGame();

    void setDrawingDays(ArrayList<Weekday> drawingDays);

    TicketDuration duration();

    void setDuration(TicketDuration duration);

    Date firstParticipationDate();

    void setFirstParticipationDate(Date date);

    /** The ticket's drawing dates, oldest first. */
    ArrayList<Date> participationDates();

    boolean hasRecentParticipationDate();

    Date recentParticipationDate();

    boolean hasNextParticipationDate();

    Date nextParticipationDate();
}
