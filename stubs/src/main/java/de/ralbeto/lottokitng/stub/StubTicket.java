// Stand-in for the native LottoKit library: a lottery ticket with its games, drawing days,
// duration and participation dates.
package de.ralbeto.lottokitng.stub;

import java.util.ArrayList;
import java.util.Date;

import de.ralbeto.lottokitng.generated.Game;
import de.ralbeto.lottokitng.generated.Lottery;
import de.ralbeto.lottokitng.generated.Ticket;
import de.ralbeto.lottokitng.generated.TicketDuration;
import de.ralbeto.lottokitng.generated.Weekday;

/**
 * A new ticket takes part in the lottery's next drawing on all its drawing days for one week.
 * It takes part on its drawing days from the first participation date on, for the weeks of its
 * duration or, as a subscription, up to the first drawing after now.
 */
final class StubTicket implements Ticket {
    final StubLottery lottery;
    final ArrayList<StubGame> games = new ArrayList<>();
    private final ArrayList<StubWeekday> drawingDays = new ArrayList<>();
    private StubTicketDuration duration = StubTicketDuration.weeks(1);
    private Date firstParticipationDate;

    StubTicket(StubLottery lottery) {
        this.lottery = lottery;
        drawingDays.addAll(lottery.drawingWeekdays());
        firstParticipationDate = lottery.nextDrawingDateFromDate(Days.now());
    }

    @Override
    public Lottery lottery() {
        return lottery;
    }

    @Override
    public ArrayList<Game> games() {
        return new ArrayList<Game>(games);
    }

    @Override
    public Game addRandomGame() {
        StubGame game = new StubGame(lottery.randomNumbers());
        games.add(game);
        return game;
    }

    @Override
    public void setDrawingDays(ArrayList<Weekday> drawingDays) {
        this.drawingDays.clear();
        for (Weekday weekday : drawingDays) this.drawingDays.add((StubWeekday) weekday);
    }

    ArrayList<StubWeekday> drawingDays() {
        return new ArrayList<>(drawingDays);
    }

    @Override
    public TicketDuration duration() {
        return duration;
    }

    @Override
    public void setDuration(TicketDuration duration) {
        this.duration = (StubTicketDuration) duration;
    }

    @Override
    public Date firstParticipationDate() {
        return new Date(firstParticipationDate.getTime());
    }

    @Override
    public void setFirstParticipationDate(Date date) {
        firstParticipationDate = Days.startOf(date);
    }

    @Override
    public ArrayList<Date> participationDates() {
        ArrayList<Date> dates = new ArrayList<>();
        Date now = Days.now();
        Date end = duration.isSubscription() ? null : Days.add(firstParticipationDate, 7 * duration.weeks);
        for (Date day = firstParticipationDate; end == null || day.before(end); day = Days.add(day, 1)) {
            if (!isDrawingDay(day)) continue;
            dates.add(day);
            if (end == null && day.after(now)) break;
        }
        return dates;
    }

    private boolean isDrawingDay(Date day) {
        int weekday = Days.weekday(day);
        for (StubWeekday drawingDay : drawingDays) {
            if (drawingDay.calendarDay == weekday) return true;
        }
        return false;
    }

    @Override
    public boolean hasRecentParticipationDate() {
        return recentParticipationDate() != null;
    }

    /** The last participation date on or before now, or null. */
    @Override
    public Date recentParticipationDate() {
        Date now = Days.now();
        Date recent = null;
        for (Date date : participationDates()) {
            if (!date.after(now)) recent = date;
        }
        return recent;
    }

    @Override
    public boolean hasNextParticipationDate() {
        return nextParticipationDate() != null;
    }

    /** The first participation date after now, or null. */
    @Override
    public Date nextParticipationDate() {
        Date now = Days.now();
        for (Date date : participationDates()) {
            if (date.after(now)) return date;
        }
        return null;
    }
}
