/*
 * Exercises LottoKit through its static entry points: drawing schedules, drawing queries,
 * participation dates, winnings, JSON conversion, receipt decoding and drawing listeners. Before
 * each test the drawings are written as JSON to a temporary file, and the system property
 * lottokit.drawings is pointed at it. applicationDidEnterForeground then makes LottoKit read the
 * file, and a later test reloads changed data the same way. Helpers turn date strings into
 * local-midnight Dates and number arrays into the nested lists games take. A participation is
 * built from a queried drawing plus a ticket, with its winnings calculated at once.
 */
package de.ralbeto.lottokitng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import de.ralbeto.lottokitng.generated.Drawing;
import de.ralbeto.lottokitng.generated.JsonObject;
import de.ralbeto.lottokitng.generated.Lottery;
import de.ralbeto.lottokitng.generated.LottoKit;
import de.ralbeto.lottokitng.generated.Participation;
import de.ralbeto.lottokitng.generated.ReceiptDecoderResult;
import de.ralbeto.lottokitng.generated.Ticket;
import de.ralbeto.lottokitng.generated.TicketBundle;
import de.ralbeto.lottokitng.generated.TicketDuration;
import de.ralbeto.lottokitng.generated.Weekday;
import de.ralbeto.lottokitng.generated.Winnings;

/** The LottoKit stand-in through LottoKit's static entry points, as the app calls them. */
@RunWith(RobolectricTestRunner.class)
public class LottoKitTest {
    /**
     * Amount per winning class, keyed by the class number as a string.
     */
    private static final String L6_RATES = "{\"1\": 9000000, \"2\": 900000, \"3\": 10000, \"4\": 3000, "
            + "\"5\": 200, \"6\": 40, \"7\": 20, \"8\": 10, \"9\": 6}";
    /**
     * Two groups: the six drawn main numbers, then a single extra number that each game's second
     * group is matched against.
     */
    private static final String L6_NUMBERS = "[[\"1\", \"2\", \"3\", \"4\", \"5\", \"6\"], [\"7\"]]";
    /**
     * Four drawings: one of lotto() with rates, one of lotto() with numbers only, one of
     * eurojackpot() whose rates cover only classes 2 and 12, and one of spiel77() with a
     * seven-digit number and no rates.
     */
    private static final String[] DRAWINGS = {
            "{\"lottery\": \"DE_L6\", \"date\": \"2026-12-12\", \"numbers\": " + L6_NUMBERS + ", \"rates\": " + L6_RATES + "}",
            "{\"lottery\": \"DE_L6\", \"date\": \"2026-12-09\", \"numbers\": " + L6_NUMBERS + "}",
            "{\"lottery\": \"EU_EJ\", \"date\": \"2026-12-11\", \"numbers\": [[\"1\", \"2\", \"3\", \"4\", \"5\"], [\"1\", \"2\"]], "
                    + "\"rates\": {\"2\": 500000, \"12\": 8.5}}",
            "{\"lottery\": \"DE_S7\", \"date\": \"2026-12-12\", \"numbers\": [[\"9934567\"]]}"};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File drawingsFile;
    private String drawingsProperty;

    @Before
    public void useOwnDrawings() throws Exception {
        // Keeps the previous value of the property so restoreDrawings can put it back after the
        // test.
        drawingsProperty = System.getProperty("lottokit.drawings");
        drawingsFile = folder.newFile("drawings.json");
        // The property must point at this file before applicationDidEnterForeground runs, since
        // that call is where LottoKit reads the drawings.
        System.setProperty("lottokit.drawings", drawingsFile.getPath());
        writeDrawings(DRAWINGS);
        LottoKit.applicationDidEnterForeground();
    }

    @After
    public void restoreDrawings() {
        // System.setProperty rejects a null value, so a property that was unset before is cleared
        // instead.
        if (drawingsProperty == null) System.clearProperty("lottokit.drawings");
        else System.setProperty("lottokit.drawings", drawingsProperty);
    }

    private void writeDrawings(String... entries) throws Exception {
        // Entries are joined into one "drawings" array, and each call replaces the whole file.
        String json = "{\"drawings\": [" + String.join(",\n", entries) + "]}";
        Files.write(drawingsFile.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static Date day(String date) throws Exception {
        // Parses to midnight in the default time zone, which is the form the assertions expect
        // LottoKit's drawing dates to take.
        return new SimpleDateFormat("yyyy-MM-dd").parse(date);
    }

    private static Date plusDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    private static ArrayList<ArrayList<String>> numbers(String[]... lists) {
        ArrayList<ArrayList<String>> numbers = new ArrayList<>();
        // Each inner array becomes its own mutable list, in order: the first is a game's main
        // numbers, the second its extra numbers.
        for (String[] list : lists) numbers.add(new ArrayList<>(Arrays.asList(list)));
        return numbers;
    }

    private static Ticket ticket(Lottery lottery, String firstDate, String[][]... games) throws Exception {
        Ticket ticket = LottoKit.ticketFactory().createTicket(lottery);
        // addRandomGame fills the game with random numbers, and setNumbers then overwrites them,
        // so only the given numbers take part.
        for (String[][] game : games) ticket.addRandomGame().setNumbers(numbers(game));
        ticket.setFirstParticipationDate(day(firstDate));
        return ticket;
    }

    private static Participation participation(Ticket ticket, String date) throws Exception {
        // queryDrawing also returns a drawing for dates missing from the file, without numbers or
        // rates, so this helper works for any date.
        Drawing drawing = LottoKit.core().queryDrawing(ticket.lottery(), day(date));
        Participation participation = LottoKit.participationFactory().createParticipation(drawing, ticket);
        // Winnings are calculated here once, so callers can read winnings() and winningsPerGame()
        // directly.
        participation.calculateWinnings();
        return participation;
    }

    @Test
    public void drawingSchedules() throws Exception {
        Lottery lotto = LottoKit.lotteries().lotto();
        // 2026-12-17 is a Thursday; Lotto draws on Wednesday and Saturday, Eurojackpot on Friday.
        assertEquals(day("2026-12-19"), lotto.nextDrawingDateFromDate(day("2026-12-17")));
        // A time in the evening of a drawing day still gives that same day at midnight, so the
        // day's own drawing counts as the next one.
        assertEquals(day("2026-12-19"), lotto.nextDrawingDateFromDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-19 20:00")));
        // From a drawing day, the previous date skips that day and lands on the drawing before it.
        assertEquals(day("2026-12-16"), lotto.previousDrawingDateFromDate(day("2026-12-19")));
        assertEquals(day("2026-12-25"), LottoKit.lotteries().eurojackpot().nextDrawingDateFromDate(day("2026-12-19")));

        Date recent = lotto.recentDrawingDate();
        Date now = new Date();
        assertFalse(recent.after(now));
        // Together with the line above, this means no lotto drawing falls between the recent
        // drawing date and now.
        assertTrue(lotto.nextDrawingDateFromDate(plusDays(recent, 1)).after(now));
        // queryRecentDrawing gives the drawing on recentDrawingDate, and that drawing's results
        // are expected only after the drawing date itself.
        Drawing recentDrawing = LottoKit.core().queryRecentDrawing(lotto);
        assertEquals(recent, recentDrawing.date());
        assertTrue(recentDrawing.weekday() == Weekday.WED() || recentDrawing.weekday() == Weekday.SAT());
        assertTrue(recentDrawing.estimatedResultsDate().after(recent));

        Drawing known = LottoKit.core().queryDrawing(lotto, day("2026-12-12"));
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6"), known.numbers().get(0));
        assertTrue(known.hasNumbers() && known.hasRates());
        Drawing unknown = LottoKit.core().queryDrawing(lotto, day("2026-12-05"));
        assertFalse(unknown.hasNumbers() || unknown.hasRates());
    }

    @Test
    public void participationDatesForWeeksAndSubscription() throws Exception {
        Ticket wednesdays = ticket(LottoKit.lotteries().lotto(), "2026-12-02");
        // Limiting the drawing days to Wednesday with a two-week duration gives exactly two dates,
        // one week apart, starting at the first participation date.
        wednesdays.setDrawingDays(new ArrayList<>(Collections.singletonList(Weekday.WED())));
        wednesdays.setDuration(TicketDuration.WEEKS(2));
        assertEquals(Arrays.asList(day("2026-12-02"), day("2026-12-09")), wednesdays.participationDates());
        assertEquals(day("2026-12-09"), wednesdays.recentParticipationDate());
        // Once the duration has used up its two dates, the ticket reports no next participation
        // date.
        assertFalse(wednesdays.hasNextParticipationDate());

        Ticket both = ticket(LottoKit.lotteries().lotto(), "2026-12-05");
        // Without setDrawingDays the ticket takes both lotto drawing days, so a one-week ticket
        // starting on a Saturday gives that Saturday and the following Wednesday.
        both.setDuration(TicketDuration.WEEKS(1));
        assertEquals(Arrays.asList(day("2026-12-05"), day("2026-12-09")), both.participationDates());

        Lottery lotto = LottoKit.lotteries().lotto();
        Ticket subscription = LottoKit.ticketFactory().createTicket(lotto);
        subscription.setDuration(TicketDuration.SUBSCRIPTION());
        // Starts at the drawing before a day two weeks back, so the subscription already has past
        // dates.
        Date first = lotto.previousDrawingDateFromDate(plusDays(new Date(), -14));
        subscription.setFirstParticipationDate(first);
        // A subscription's list runs from the first date through the next drawing to come: its
        // last entry is nextParticipationDate, and the entry before it is the recent drawing date.
        List<Date> dates = subscription.participationDates();
        assertSame(TicketDuration.SUBSCRIPTION(), subscription.duration());
        assertEquals(first, dates.get(0));
        // The next participation date is the drawing after the day that follows the recent one, so
        // the recent drawing itself is never returned as next.
        assertEquals(lotto.nextDrawingDateFromDate(plusDays(lotto.recentDrawingDate(), 1)), subscription.nextParticipationDate());
        assertEquals(subscription.nextParticipationDate(), dates.get(dates.size() - 1));
        assertEquals(lotto.recentDrawingDate(), subscription.recentParticipationDate());
        assertEquals(dates.get(dates.size() - 2), subscription.recentParticipationDate());
    }

    @Test
    public void lottoWinningClassesAndAmounts() throws Exception {
        Ticket ticket = ticket(LottoKit.lotteries().lotto(), "2026-12-12",
                new String[][]{{"1", "2", "3", "4", "5", "6"}, {"7"}},
                new String[][]{{"1", "2", "3", "40", "41", "42"}, {"7"}},
                new String[][]{{"1", "2", "3", "40", "41", "42"}, {"0"}},
                new String[][]{{"1", "2", "30", "40", "41", "42"}, {"0"}});
        Participation participation = participation(ticket, "2026-12-12");
        Winnings winnings = participation.winnings();
        assertTrue(winnings.isAmountKnown());
        // Games one to three win classes 1, 7 and 8 (9000000, 20 and 10). Game four's two hits
        // without the extra number win nothing, which leaves three rate counts.
        assertEquals(9_000_000 + 20 + 10, winnings.amount().value(), 0.001);
        assertEquals(Arrays.asList(6, 1), winnings.rateCounts().get(0).rate().winningClass().hits());
        assertEquals(3, winnings.rateCounts().size());
        assertEquals(20, participation.winningsPerGame().get(1).amount().value(), 0.001);
        assertEquals(0, participation.winningsPerGame().get(3).amount().value(), 0.001);

        // Same numbers, drawing without rates: the wins are there, their amounts are not.
        Winnings noRates = participation(ticket, "2026-12-09").winnings();
        assertFalse(noRates.isAmountKnown());
        assertEquals(3, noRates.rateCounts().size());
        assertEquals(0, noRates.amount().value(), 0.001);
        // Drawing without numbers: nothing won, amount unknown.
        Participation noNumbers = participation(ticket, "2026-12-16");
        assertFalse(noNumbers.drawing().hasNumbers() || noNumbers.winnings().isAmountKnown());
    }

    @Test
    public void eurojackpotAndSpiel77Winnings() throws Exception {
        Ticket ej = ticket(LottoKit.lotteries().eurojackpot(), "2026-12-11",
                new String[][]{{"1", "2", "3", "4", "5"}, {"2", "9"}},
                new String[][]{{"1", "2", "30", "40", "45"}, {"1", "10"}},
                new String[][]{{"1", "20", "30", "40", "45"}, {"1", "2"}});
        Participation participation = participation(ej, "2026-12-11");
        assertEquals(Arrays.asList(5, 1), participation.winningsPerGame().get(0).rateCounts().get(0).rate().winningClass().hits());
        // Game one hits five plus one, class 2 at 500000, and game two hits two plus one, class 12
        // at 8.5, for 500008.5 in all. Game three's class has no rate and adds nothing.
        assertEquals(500_008.5, participation.winnings().amount().value(), 0.001);
        // 1 + 2 is class 11, which the drawing's rates leave out.
        assertFalse(participation.winnings().isAmountKnown());

        // Spiel 77 wins by equal trailing digits; up to six digits pay fixed amounts.
        Ticket s7 = ticket(LottoKit.lotteries().spiel77(), "2026-12-12", new String[][]{{"1234567"}});
        Winnings winnings = participation(s7, "2026-12-12").winnings();
        // The ticket number and the drawn number share their last five digits, so the hit count is
        // 5.
        assertEquals(Collections.singletonList(5), winnings.rateCounts().get(0).rate().winningClass().hits());
        assertTrue(winnings.isAmountKnown());
        assertEquals(7777, winnings.amount().value(), 0.001);
        s7.games().get(0).setNumbers(numbers(new String[]{"9934567"}));
        // All seven digits now match; that class has no fixed amount and the drawing has no rates,
        // so the amount is unknown.
        assertFalse(participation(s7, "2026-12-12").winnings().isAmountKnown());
    }

    @Test
    public void ticketBundleJsonRoundTripAndReceipts() throws Exception {
        TicketBundle bundle = LottoKit.ticketFactory().createTicketBundle();
        Ticket lotto = LottoKit.ticketFactory().createTicket(LottoKit.lotteries().lotto());
        // numbersAt(0) is the first group of the new random game, which holds six main numbers for
        // lotto().
        List<String> random = lotto.addRandomGame().numbersAt(0);
        assertEquals(6, random.size());
        lotto.setDrawingDays(new ArrayList<>(Collections.singletonList(Weekday.SAT())));
        lotto.setDuration(TicketDuration.WEEKS(8));
        bundle.addTicket(lotto);
        Ticket s7 = ticket(LottoKit.lotteries().spiel77(), "2026-12-12", new String[][]{{"0123456"}});
        s7.setDuration(TicketDuration.SUBSCRIPTION());
        bundle.addTicket(s7);

        // dump gives the JSON text; converting back and dumping again must give the same text, so
        // conversion loses nothing and keeps its order.
        String json = LottoKit.jsonConverter().fromTicketBundle(bundle).dump();
        TicketBundle read = LottoKit.jsonConverter().toTicketBundle(JsonObject.parse(json));
        assertEquals(json, LottoKit.jsonConverter().fromTicketBundle(read).dump());
        // Lotteries and durations come back as the shared instances rather than copies, so they
        // can be compared by identity.
        assertSame(LottoKit.lotteries().spiel77(), read.ticketsForLottery(LottoKit.lotteries().spiel77()).get(0).lottery());
        assertSame(TicketDuration.SUBSCRIPTION(), read.tickets().get(1).duration());
        assertEquals(random, read.tickets().get(0).games().get(0).numbersAt(0));

        // A receipt is a state id, a semicolon and the bundle JSON; the decoded state and bundle
        // come from these two parts.
        ReceiptDecoderResult good = LottoKit.receiptDecoder().decode("NW;" + json);
        assertEquals("NW", good.state().id());
        assertEquals(json, LottoKit.jsonConverter().fromTicketBundle(good.ticketBundle()).dump());
        // An unknown state id, a ticket holding only its lottery, or a digit string without the
        // prefix each decode to a result whose bundle is null, not to an exception.
        assertNull(LottoKit.receiptDecoder().decode("XX;" + json).ticketBundle());
        assertNull(LottoKit.receiptDecoder().decode("NW;{\"tickets\": [{\"lottery\": \"DE_L6\"}]}").ticketBundle());
        assertNull(LottoKit.receiptDecoder().decode("4006381333931").ticketBundle());
    }

    @Test
    public void refreshTellsDrawingListeners() throws Exception {
        List<Drawing> updated = new ArrayList<>();
        // The listener is handed the drawings that changed on a reload, and addAll collects them
        // across calls.
        LottoKit.core().addDrawingListener(updated::addAll);
        LottoKit.applicationDidEnterForeground();
        // Reloading an unchanged file reports no drawing.
        assertTrue(updated.isEmpty());

        String[] changed = DRAWINGS.clone();
        // String.replace changes every closing brace, but this entry has only one, because the
        // numbers hold no braces. The rates are thus added as the entry's last field.
        changed[1] = changed[1].replace("}", ", \"rates\": " + L6_RATES + "}");
        writeDrawings(changed);
        LottoKit.applicationDidEnterForeground();
        // Only the drawing that gained rates is reported, and a fresh query returns its new rates.
        assertEquals(1, updated.size());
        assertEquals(day("2026-12-09"), updated.get(0).date());
        assertTrue(LottoKit.core().queryDrawing(LottoKit.lotteries().lotto(), day("2026-12-09")).hasRates());
    }
}
