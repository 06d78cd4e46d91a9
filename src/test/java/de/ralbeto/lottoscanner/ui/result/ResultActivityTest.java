package de.ralbeto.lottoscanner.ui.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import de.ralbeto.lottokitng.generated.Game;
import de.ralbeto.lottokitng.generated.JsonObject;
import de.ralbeto.lottokitng.generated.Lottery;
import de.ralbeto.lottokitng.generated.LottoKit;
import de.ralbeto.lottokitng.generated.Ticket;
import de.ralbeto.lottokitng.generated.TicketBundle;
import de.ralbeto.lottokitng.generated.TicketDuration;
import de.ralbeto.lottokitng.generated.Weekday;
import de.ralbeto.lottoscanner.general.TextViewCustomFont;
import de.ralbeto.lottoscanner.helper.Helper;
import de.ralbeto.lottoscanner.ui.RedirectActivity;

import eu.ralbeto.appkit.helper.FKStringHelper;
import eu.ralbeto.lottoscanner.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ResultActivityTest {
    /**
     * Lotto payouts by win class: three hits with the extra number fall in class 7 (22.5), and
     * three without it in class 8 (10.5).
     */
    private static final String L6_RATES = "{\"7\": 22.5, \"8\": 10.5, \"9\": 6}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Entries pile up across drawing calls and reach the file only through writeDrawings. That
     * happens inside start, so drawing must be called before start unless writeDrawings is called
     * again.
     */
    private final List<String> drawings = new ArrayList<>();
    private String property;

    @Before
    public void setUp() throws Exception {
        property = System.getProperty("lottokit.drawings");
        // Only the path is set here; the file's content comes later from writeDrawings.
        System.setProperty("lottokit.drawings", folder.newFile("drawings.json").getPath());
    }

    @After
    public void tearDown() {
        if (property == null) System.clearProperty("lottokit.drawings");
        else System.setProperty("lottokit.drawings", property);
    }

    @Test
    public void onePagePerTicketInLotteryOrderThenCrossPromo() {
        // Tickets go in as GS, S6, L6, S7, EJ, but the pages must come out as L6, EJ, S7, S6, GS,
        // with the promotion page at index 5.
        ResultActivity activity = start(ticket(Helper.gs(), recent(Helper.gs()), 1, "1234567"),
                ticket(Helper.s6(), recent(Helper.s6()), 1, "123456"),
                ticket(Helper.l6(), recent(Helper.l6()), 1, "1 2 3 4 5 6|7"),
                ticket(Helper.s7(), recent(Helper.s7()), 1, "1234567"),
                ticket(Helper.ej(), recent(Helper.ej()), 1, "1 2 3 4 5|1 2"));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(6, pager.getAdapter().getCount());
        int[] names = {R.string.lottery_l6, R.string.lottery_ej, R.string.lottery_s7, R.string.lottery_s6, R.string.lottery_gs};
        for (int i = 0; i < names.length; i++) {
            assertEquals(activity.getString(names[i]), text(page(activity, i).getView(), R.id.lottery_name));
        }
        assertTrue(page(activity, 5) instanceof CrossPromoResultFragment);

        ViewGroup dots = activity.findViewById(R.id.page_state);
        assertEquals(6, dots.getChildCount());
        assertDot(dots, 0);
        pager.setCurrentItem(2);
        assertDot(dots, 2);
        View dot = dots.getChildAt(4);
        float x = dot.getLeft() + dot.getWidth() / 2f;
        // A down event alone on the fourth dot's centre is enough to move the pager to page 4.
        dots.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, 5, 0));
        assertEquals(4, pager.getCurrentItem());
        assertDot(dots, 4);
    }

    @Test
    public void winningLottoGameShowsHitsRowsAndAmount() {
        Date day = recent(Helper.l6());
        drawing("DE_L6", day, "[[\"1\",\"2\",\"3\",\"4\",\"5\",\"6\"],[\"7\"]]", L6_RATES);
        // The first game is a system game of eight numbers: 1, 2 and 3 hit and the extra number 7
        // hits. The second game, 20 to 25 with extra 0, hits nothing.
        ResultActivity activity = start(ticket(Helper.l6(), day, 1, "1 2 3 10 11 12 13 14|7", "20 21 22 23 24 25|0"));
        View page = page(activity, 0).getView();

        TableLayout table = page.findViewById(R.id.table);
        TableRow winning = (TableRow) table.getChildAt(0);
        // Cells 1 to 3 hold the hits 1, 2 and 3, cell 4 holds the miss 10, and cell 8 holds the
        // extra number 7, also a hit.
        for (int cell = 1; cell <= 3; cell++) assertHit(winning.getChildAt(cell), true);
        assertHit(winning.getChildAt(4), false);
        assertEquals("7", ((TextView) winning.getChildAt(8)).getText().toString());
        assertHit(winning.getChildAt(8), true);
        assertEquals(color(R.color.l6_faded), ((ColorDrawable) winning.getBackground()).getColor());
        // A system game's second row holds its 7th and 8th numbers.
        TableRow second = (TableRow) table.getChildAt(1);
        assertEquals("13", ((TextView) second.getChildAt(1)).getText().toString());
        assertEquals(color(R.color.l6_faded), ((ColorDrawable) second.getBackground()).getColor());
        // The rows of the winning game are faded; the third row belongs to the second game, which
        // won nothing, and keeps the plain colour.
        assertEquals(color(R.color.l6), ((ColorDrawable) table.getChildAt(2).getBackground()).getColor());

        // Three hits plus the extra number fall in class 7, 22.5; the second game adds nothing, so
        // the page and the header both show 22.5.
        assertEquals(euros(22.5), text(page, R.id.profit));
        assertEquals(View.VISIBLE, page.findViewById(R.id.drawing_numbers_layout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.drawing_date_text).getVisibility());
        assertEquals(euros(22.5), text(activity, R.id.total_winnings));
        assertEquals(activity.getString(R.string.result_total_winnings_long), text(activity, R.id.result_text));
        assertEquals(View.GONE, activity.findViewById(R.id.missing_text).getVisibility());
    }

    @Test
    public void trailingDigitsWinInSpiel77Super6AndGluecksspirale() {
        // Spiel 77 0004567 against 1234567 matches the last four digits and must pay 777. Super 6
        // 000456 against 123456 matches three and pays 66. Glücksspirale class 3 number 567
        // matches the last three digits of 1234567 and pays rate 3, which is 20.
        drawing("DE_S7", recent(Helper.s7()), "[[\"0004567\"]]", null);
        drawing("DE_S6", recent(Helper.s6()), "[[\"000456\"]]", null);
        drawing("DE_GS", recent(Helper.gs()), "[[\"9\"],[\"98\"],[\"567\"],[\"9876\"],[\"98765\"],"
                + "[\"987654\",\"876543\"],[\"9876543\",\"8765432\"]]", "{\"1\": 5, \"2\": 10, \"3\": 20}");
        ResultActivity activity = start(ticket(Helper.s7(), recent(Helper.s7()), 1, "1234567"),
                ticket(Helper.s6(), recent(Helper.s6()), 1, "123456"),
                ticket(Helper.gs(), recent(Helper.gs()), 1, "1234567"));

        assertDigits(page(activity, 0).getView(), euros(777), "1234567", 4);
        assertDigits(page(activity, 1).getView(), euros(66), "123456", 3);
        View gs = page(activity, 2).getView();
        assertDigits(gs, euros(20), "1234567", 3);
        // The won class's label is drawn white, while class 7, which did not win, stays faded.
        assertEquals(color(R.color.white), ((TextView) gs.findViewById(R.id.gs_class_3_and_4)).getCurrentTextColor());
        assertEquals(color(R.color.white_trans), ((TextView) gs.findViewById(R.id.gs_class_7)).getCurrentTextColor());
        // The header sums all three pages: 777 + 66 + 20 = 863.
        assertEquals(euros(863), text(activity, R.id.total_winnings));
    }

    @Test
    public void drawingWithoutRatesShowsRatesIncomplete() {
        Date recent = recent(Helper.l6());
        Date before = days(recent, -7);
        drawing("DE_L6", before, "[[\"1\",\"2\",\"3\",\"4\",\"5\",\"6\"],[\"9\"]]", L6_RATES);
        drawing("DE_L6", recent, "[[\"1\",\"2\",\"3\",\"4\",\"5\",\"6\"],[\"9\"]]", null);
        // A two-week ticket starting on before covers before and recent. On before, three hits
        // without the extra number (0 against 9) pay class 8, 10.5. The page shows the recent
        // drawing, which has no rates.
        ResultActivity activity = start(ticket(Helper.l6(), before, 2, "1 2 3 10 11 12|0"));
        View page = page(activity, 0).getView();

        assertEquals(activity.getString(R.string.result_rates_incomplete), text(page, R.id.profit));
        assertEquals(View.GONE, page.findViewById(R.id.profit_title).getVisibility());
        // The header still sums the known 10.5 but shows the rates-incomplete notice.
        assertEquals(activity.getString(R.string.result_rates_incomplete), text(activity, R.id.missing_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.missing_text).getVisibility());
        assertEquals(euros(10.5), text(activity, R.id.total_winnings));
    }

    @Test
    public void drawingNotYetDrawnShowsClosingTime() {
        // The next drawing counted from tomorrow is always in the future, so its numbers are
        // unknown.
        Date next = Helper.l6().nextDrawingDateFromDate(days(new Date(), 1));
        ResultActivity activity = start(ticket(Helper.l6(), next, 1, "1 2 3 4 5 6|7"));
        View page = page(activity, 0).getView();

        TextView unknown = page.findViewById(R.id.drawing_numbers_unknown);
        assertTrue(unknown.isShown());
        boolean wednesday = calendar(next).get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY;
        // The closing time is checked as 18:45 on a Wednesday drawing and 19:45 otherwise,
        // together with the weekday's name.
        assertTrue(unknown.getText().toString().contains(wednesday ? "18:45" : "19:45"));
        assertTrue(unknown.getText().toString().contains(activity.getString(wednesday ? R.string.wednesday : R.string.saturday)));
        assertEquals(activity.getString(R.string.result_numbers_unknown_2lines), text(activity, R.id.result_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clock).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.total_winnings).getVisibility());
    }

    @Test
    public void drawingsArrivingOnAnotherThreadRefreshThePage() throws Exception {
        Date day = recent(Helper.l6());
        ResultActivity activity = start(ticket(Helper.l6(), day, 1, "1 2 3 10 11 12|7"));
        View page = page(activity, 0).getView();
        assertEquals(View.INVISIBLE, page.findViewById(R.id.profit).getVisibility());

        // The drawing is added after start, so writeDrawings must be called again. The foreground
        // call runs on another thread and is joined, then the main looper is idled so the update
        // posted to the page runs.
        drawing("DE_L6", day, "[[\"1\",\"2\",\"3\",\"4\",\"5\",\"6\"],[\"7\"]]", L6_RATES);
        writeDrawings();
        Thread lottoKit = new Thread(LottoKit::applicationDidEnterForeground);
        lottoKit.start();
        lottoKit.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(euros(22.5), text(page, R.id.profit));
        assertEquals(View.VISIBLE, page.findViewById(R.id.drawing_numbers_layout).getVisibility());
    }

    @Test
    public void participationsPopupChoosesAnotherDrawing() {
        Date recent = recent(Helper.l6());
        Date before = days(recent, -7);
        drawing("DE_L6", before, "[[\"1\",\"2\",\"3\",\"4\",\"5\",\"6\"],[\"9\"]]", L6_RATES);
        drawing("DE_L6", recent, "[[\"20\",\"21\",\"22\",\"23\",\"24\",\"25\"],[\"9\"]]", L6_RATES);
        // A three-week ticket from before covers before (10.5), recent (20 to 25 hit nothing, 0)
        // and one future drawing. The page opens on recent.
        ResultActivity activity = start(ticket(Helper.l6(), before, 3, "1 2 3 10 11 12|0"));
        View page = page(activity, 0).getView();
        TextView dateButton = page.findViewById(R.id.date_button);
        assertEquals(View.VISIBLE, dateButton.getVisibility());
        assertEquals(Helper.drawingDateHumanReadable(recent), dateButton.getText().toString());
        assertEquals(euros(0), text(page, R.id.profit));
        // The third drawing is still to come: the header sums the others so far.
        assertEquals(euros(10.5), text(activity, R.id.total_winnings));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.up_to_now_text).getVisibility());

        dateButton.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.participations_list);
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(Helper.drawingDateHumanReadable(before), text(row, R.id.date));
        assertEquals(euros(10.5), text(row, R.id.winnings));
        // The third, future participation shows no amount at all rather than zero.
        assertEquals("", text(list.getAdapter().getView(2, null, list), R.id.winnings));

        // Choosing row 0 must close the popup and switch the page to before, with profit 10.5 and
        // the first cell marked as a hit.
        list.performItemClick(row, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        assertEquals(Helper.drawingDateHumanReadable(before), dateButton.getText().toString());
        assertEquals(euros(10.5), text(page, R.id.profit));
        assertHit(((TableRow) ((TableLayout) page.findViewById(R.id.table)).getChildAt(0)).getChildAt(1), true);
    }

    @Test
    public void exportGoesToCompanionAppAndCloseAndBackFinish() throws Exception {
        ResolveInfo companion = new ResolveInfo();
        companion.activityInfo = new ActivityInfo();
        companion.activityInfo.packageName = "com.example.companion";
        companion.activityInfo.name = "com.example.companion.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("cleverlotto://")), companion);
        ResultActivity activity = start(ticket(Helper.l6(), recent(Helper.l6()), 1, "1 2 3 4 5 6|7"));
        // With the companion resolvable there is no promotion page, so one ticket gives one page
        // and one dot.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.page_state)).getChildCount());

        View export = activity.findViewById(R.id.cl_import);
        assertEquals(View.VISIBLE, export.getVisibility());
        export.performClick();
        Intent redirect = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedirectActivity.class.getName(), redirect.getComponent().getClassName());
        String link = redirect.getStringExtra("other_link");
        String prefix = "cleverlotto://action/import?bundle=";
        assertTrue(link.startsWith(prefix));
        // The bundle is parsed straight from the text after the prefix and must hold the one Lotto
        // ticket, checked with == against Helper.l6().
        TicketBundle bundle = LottoKit.jsonConverter().toTicketBundle(JsonObject.parse(link.substring(prefix.length())));
        assertEquals(1, bundle.tickets().size());
        assertTrue(bundle.tickets().get(0).lottery() == Helper.l6());

        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
        // A second activity is started because the first is already finishing after close.
        ResultActivity other = start(ticket(Helper.l6(), recent(Helper.l6()), 1, "1 2 3 4 5 6|7"));
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    private ResultActivity start(Ticket... tickets) {
        // Order matters: the file is written, then LottoKit loads it, and only then is the
        // activity built. The final idle runs the work it posted.
        writeDrawings();
        LottoKit.applicationDidEnterForeground();
        TicketBundle bundle = LottoKit.ticketFactory().createTicketBundle();
        for (Ticket ticket : tickets) bundle.addTicket(ticket);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("Ticket", LottoKit.jsonConverter().fromTicketBundle(bundle).dump());
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void writeDrawings() {
        try {
            Files.write(new File(System.getProperty("lottokit.drawings")).toPath(),
                    ("{\"drawings\": [" + String.join(",", drawings) + "]}").getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // IO errors are wrapped unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** A ticket on the weekday of first, for that many weeks; games as "1 2 3|4" or a digit string. */
    private static Ticket ticket(Lottery lottery, Date first, int weeks, String... games) {
        Ticket ticket = LottoKit.ticketFactory().createTicket(lottery);
        Weekday[] weekdays = {Weekday.SUN(), Weekday.MON(), Weekday.TUE(), Weekday.WED(), Weekday.THU(), Weekday.FRI(), Weekday.SAT()};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekdays,
        // which starts at Sunday.
        ticket.setDrawingDays(new ArrayList<>(Arrays.asList(weekdays[calendar(first).get(Calendar.DAY_OF_WEEK) - 1])));
        ticket.setDuration(TicketDuration.WEEKS(weeks));
        ticket.setFirstParticipationDate(first);
        for (String numbers : games) {
            // A random game is added and its numbers are then replaced with the given ones.
            Game game = ticket.addRandomGame();
            ArrayList<ArrayList<String>> lists = new ArrayList<>();
            // "1 2 3|4" becomes [[1, 2, 3], [4]]; a digit string without spaces stays one element,
            // so "1234567" becomes [["1234567"]].
            for (String list : numbers.split("\\|")) lists.add(new ArrayList<>(Arrays.asList(list.split(" "))));
            game.setNumbers(lists);
        }
        return ticket;
    }

    private void drawing(String lottery, Date date, String numbers, String rates) {
        // Locale.ROOT keeps the date's digits ASCII in any default locale. numbers is inserted as
        // raw JSON, and the rates key is left out when rates is null.
        drawings.add("{\"lottery\": \"" + lottery + "\", \"date\": \"" + new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date)
                + "\", \"numbers\": " + numbers + (rates == null ? "" : ", \"rates\": " + rates) + "}");
    }

    private static Fragment page(ResultActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Once the pager is set up, instantiateItem returns the fragment already at that position.
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    private static void assertDigits(View page, String amount, String number, int hits) {
        assertEquals(amount, text(page, R.id.profit));
        ViewGroup digits = page.findViewById(R.id.ticket_numbers);
        for (int i = 0; i < number.length(); i++) {
            assertEquals(String.valueOf(number.charAt(i)), ((TextView) digits.getChildAt(i)).getText().toString());
            // The last hits digits must be bold; for "1234567" with 4 hits, indices 3 to 6 are
            // bold and 0 to 2 regular.
            assertEquals(i >= number.length() - hits ? "Menlo-Bold.ttf" : "Menlo-Regular.ttf",
                    ((TextViewCustomFont) digits.getChildAt(i)).getFont());
        }
    }

    private static void assertHit(View cell, boolean hit) {
        assertEquals(hit ? "Menlo-Bold.ttf" : "Menlo-Regular.ttf", ((TextViewCustomFont) cell).getFont());
        // A hit is bold and white; a miss is regular and white_trans_numbers.
        assertEquals(color(hit ? R.color.white : R.color.white_trans_numbers), ((TextView) cell).getCurrentTextColor());
    }

    private static void assertDot(ViewGroup dots, int selected) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            assertEquals(color(i == selected ? R.color.pager_selected : R.color.pager_unselected),
                    ((ColorDrawable) dots.getChildAt(i).getBackground()).getColor());
        }
    }

    private static String text(ResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int color(int id) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    private static String euros(double value) {
        return FKStringHelper.formatNumber(value, true);
    }

    private static Date recent(Lottery lottery) {
        return lottery.recentDrawingDate();
    }

    private static Date days(Date date, int days) {
        Calendar calendar = calendar(date);
        // Adding days through Calendar rolls over month and year ends, so -7 always lands one week
        // earlier.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    private static Calendar calendar(Date date) {
        // Uses the default time zone and locale, the same ones the date checks above compare
        // against.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
