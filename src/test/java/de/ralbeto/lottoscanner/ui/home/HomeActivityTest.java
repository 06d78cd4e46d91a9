/*
 * Runs the home screen as the launcher starts it, with drawing data the test writes itself. Before
 * each test the lottokit.drawings property is pointed at a file in a temporary folder, and the old
 * value is saved and restored afterwards. Tests build JSON entries with entry and write them with
 * writeDrawings. They then launch through the package's launch intent and idle the main looper
 * before finding pages by fragment type. The tests cover the drawing pages, the leaf animation
 * shown when there are no numbers, the page dots, the promotion page, the scan animation and a
 * jump button that appears only after FKM.init.
 */
package de.ralbeto.lottoscanner.ui.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import de.ralbeto.lottokitng.generated.Lottery;
import de.ralbeto.lottokitng.generated.LottoKit;
import de.ralbeto.lottoscanner.helper.Helper;
import de.ralbeto.lottoscanner.ui.result.ResultActivity;
import de.ralbeto.lottoscanner.ui.scan.BarcodeScanActivity;

import eu.ralbeto.appkit.components.compnentManager.FKDefaultConfig;
import eu.ralbeto.appkit.components.compnentManager.FKM;
import eu.ralbeto.appkit.helper.FKDateHelper;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/** Home as the launcher starts it, with a drawing file the test writes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeActivityTest {
    /**
     * Lotto numbers as JSON: six main numbers, then one extra number, which the page shows in
     * cells 0 to 5 and cell 8 of its first row.
     */
    private static final String L6_NUMBERS = "[[\"3\",\"11\",\"19\",\"27\",\"38\",\"45\"],[\"5\"]]";
    /**
     * Seven Glücksspirale classes of growing digit length; the seventh holds two numbers.
     */
    private static final String GS_NUMBERS = "[[\"1\"],[\"22\"],[\"333\"],[\"4444\"],[\"55555\"],[\"666666\"],[\"7777777\",\"1234567\"]]";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File drawings;
    /**
     * The property's value before the test. Null means it was unset, so restoreDrawings must clear
     * it, because System.setProperty rejects a null value.
     */
    private String drawingsProperty;
    private ActivityController<HomeActivity> controller;

    @Before
    public void useOwnDrawings() throws Exception {
        drawingsProperty = System.getProperty("lottokit.drawings");
        drawings = folder.newFile("drawings.json");
        System.setProperty("lottokit.drawings", drawings.getPath());
        // An empty drawings list, so a test that writes nothing still launches with a readable
        // file.
        writeDrawings();
    }

    @After
    public void restoreDrawings() {
        if (drawingsProperty == null) System.clearProperty("lottokit.drawings");
        else System.setProperty("lottokit.drawings", drawingsProperty);
    }

    /**
     * One drawing as a JSON object with the lottery id and a yyyy-MM-dd date. The numbers key is
     * left out when numbers is null, which gives a drawing with a date but no numbers.
     */
    private static String entry(Lottery lottery, Date date, String numbers) {
        return "{\"lottery\":\"" + lottery.id() + "\",\"date\":\"" + new SimpleDateFormat("yyyy-MM-dd").format(date)
                + "\"" + (numbers == null ? "" : ",\"numbers\":" + numbers) + "}";
    }

    private void writeDrawings(String... entries) throws Exception {
        // The file is overwritten each time, so it holds only the entries of the latest call.
        Files.write(drawings.toPath(), ("{\"drawings\":[" + String.join(",", entries) + "]}").getBytes("UTF-8"));
    }

    private HomeActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The package's launch intent makes HomeActivity see the same intent the launcher would
        // send. The controller is kept so tests can drive the lifecycle later.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(HomeActivity.class, launcher).setup();
        // Idling runs work the activity posted during setup, so the pages are filled before any
        // assertion.
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    private <T extends Fragment> T page(HomeActivity home, Class<T> type) {
        // Returns the first attached fragment of the type, or null when there is none; the
        // promotion test relies on the null.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    private static List<String> l6Cells(Fragment page) {
        ViewGroup row = (ViewGroup) ((ViewGroup) page.getView().findViewById(R.id.drawing_numbers_layout)).getChildAt(0);
        List<String> cells = new ArrayList<>();
        // Cells 0 to 5 are the main numbers and 8 is the extra number; cells 6 and 7 are not read.
        for (int i : new int[]{0, 1, 2, 3, 4, 5, 8}) cells.add(((TextView) row.getChildAt(i)).getText().toString());
        return cells;
    }

    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same time and place, 5 px from the top at x, so the view receives a
        // tap without movement.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void startShowsTheLatestDrawingsOnTheL6Page() throws Exception {
        Lottery lotto = LottoKit.lotteries().lotto();
        Lottery gs = LottoKit.lotteries().gluecksspirale();
        Date recent = lotto.recentDrawingDate();
        writeDrawings(entry(lotto, recent, L6_NUMBERS), entry(gs, gs.recentDrawingDate(), GS_NUMBERS));

        HomeActivity home = launch();

        assertNotNull(FKM.getConfig());
        ViewPager pager = home.findViewById(R.id.view_pager);
        assertEquals(6, pager.getAdapter().getCount());
        // For the current position, instantiateItem returns the fragment already placed there,
        // which shows the pager opens on the Lotto page.
        assertTrue(pager.getAdapter().instantiateItem(pager, pager.getCurrentItem()) instanceof DrawingFragmentL6);
        Fragment l6 = page(home, DrawingFragmentL6.class);
        assertEquals(List.of("3", "11", "19", "27", "38", "45", "5"), l6Cells(l6));
        assertEquals(Helper.drawingDateHumanReadable(recent),
                ((TextView) l6.getView().findViewById(R.id.drawing_date)).getText().toString());
        // No drawing of Eurojackpot in the file: its page shows the leaf animation.
        View ej = page(home, DrawingFragmentEJ.class).getView();
        assertEquals(View.VISIBLE, ej.findViewById(R.id.leaf_anim_view).getVisibility());
        assertEquals(View.GONE, ej.findViewById(R.id.drawing_numbers_layout).getVisibility());

        // GS starts on class 7; a tap on the right half steps on to classes 1 and 2.
        View gsPage = page(home, DrawingFragmentGS.class).getView();
        TextView class1And2 = gsPage.findViewById(R.id.gs_class_1_and_2);
        int white = home.getResources().getColor(R.color.white);
        assertEquals(white, ((TextView) gsPage.findViewById(R.id.gs_class_7)).getCurrentTextColor());
        View numbers = gsPage.findViewById(R.id.numbers_content);
        // width - 1 lands in the right half; the 300 ms idle lets the change of class finish
        // before the colour is read.
        tap(numbers, numbers.getWidth() - 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(white, class1And2.getCurrentTextColor());
    }

    @Test
    public void previousDrawingIsShownWhileTheLatestHasNoNumbers() throws Exception {
        Lottery lotto = LottoKit.lotteries().lotto();
        Date recent = lotto.recentDrawingDate();
        Date previous = lotto.previousDrawingDateFromDate(recent);
        // The latest drawing has no numbers, so the page must fall back to the previous one and
        // show its date.
        writeDrawings(entry(lotto, recent, null), entry(lotto, previous, L6_NUMBERS));

        Fragment l6 = page(launch(), DrawingFragmentL6.class);

        assertEquals(List.of("3", "11", "19", "27", "38", "45", "5"), l6Cells(l6));
        assertEquals(Helper.drawingDateHumanReadable(previous),
                ((TextView) l6.getView().findViewById(R.id.drawing_date)).getText().toString());
    }

    @Test
    public void drawingThatCantBeLaidOutShowsOnlyTheLeaves() throws Exception {
        Lottery s7 = LottoKit.lotteries().spiel77();
        // A single five-digit number that the Spiel 77 page does not lay out, so it hides the
        // numbers and shows the leaves.
        writeDrawings(entry(s7, s7.recentDrawingDate(), "[[\"12345\"]]"));

        View page = page(launch(), DrawingFragmentS7.class).getView();

        assertEquals(View.GONE, page.findViewById(R.id.drawing_numbers_layout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.leaf_anim_view).getVisibility());
    }

    @Test
    public void drawingDatesAreNamedInWords() {
        // The yesterday check follows a simulated system time.
        FKDateHelper.simulateSystemTime(new GregorianCalendar(2020, Calendar.MARCH, 10, 12, 0).getTime());
        try {
            // Noon on the tenth is the simulated now, so 18:00 on the ninth is yesterday. The
            // finally block stops the simulation even when the assertion fails, so later checks
            // use real time.
            assertTrue(FKDateHelper.isDateYesterday(new GregorianCalendar(2020, Calendar.MARCH, 9, 18, 0)));
        } finally {
            FKDateHelper.stopSimulatingSystemTime();
        }

        // Last week's drawing on this weekday, later in the day than now, is not today's.
        String today = RuntimeEnvironment.getApplication().getString(R.string.today);
        assertEquals(today, Helper.drawingDateHumanReadable(new Date()));
        // Seven days minus one minute ago: the same weekday, but one minute later in the day than
        // now.
        assertNotEquals(today, Helper.drawingDateHumanReadable(new Date(System.currentTimeMillis() - FKDateHelper.dayToMs(7) + 60_000)));
    }

    @Test
    public void newDrawingsReachTheOpenPageOnReturningToTheForeground() throws Exception {
        Lottery lotto = LottoKit.lotteries().lotto();
        HomeActivity home = launch();
        Fragment l6 = page(home, DrawingFragmentL6.class);
        // The file is empty at launch, so the Lotto page starts with the leaves.
        assertEquals(View.VISIBLE, l6.getView().findViewById(R.id.leaf_anim_view).getVisibility());

        writeDrawings(entry(lotto, lotto.recentDrawingDate(), L6_NUMBERS));
        // Stopping and then resuming brings the activity back to the foreground, which must reload
        // the file written in between. The fragment is looked up again afterwards.
        controller.pause().stop();
        controller.start().resume();
        shadowOf(getMainLooper()).idle();

        l6 = page(home, DrawingFragmentL6.class);
        assertEquals(List.of("3", "11", "19", "27", "38", "45", "5"), l6Cells(l6));
        assertEquals(View.GONE, l6.getView().findViewById(R.id.leaf_anim_view).getVisibility());
    }

    @Test
    public void pageDotsFollowThePagerAndATapSelectsAPage() {
        HomeActivity home = launch();
        ViewPager pager = home.findViewById(R.id.view_pager);
        ViewGroup dots = home.findViewById(R.id.page_state);
        assertEquals(6, dots.getChildCount());
        int selected = home.getResources().getColor(R.color.pager_selected);

        // With page 5 current, dot 5 must be selected and dot 4, at getCurrentItem() - 1,
        // unselected.
        pager.setCurrentItem(5);
        assertEquals(selected, ((ColorDrawable) dots.getChildAt(5).getBackground()).getColor());
        assertEquals(home.getResources().getColor(R.color.pager_unselected),
                ((ColorDrawable) dots.getChildAt(pager.getCurrentItem() - 1).getBackground()).getColor());

        View first = dots.getChildAt(0);
        // A tap on the centre of the first dot, sent to the dots container, selects page 0.
        tap(dots, first.getLeft() + first.getWidth() / 2f);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void promotionPageOnlyWithoutTheCompanionApp() {
        HomeActivity home = launch();
        assertNotNull(page(home, CrossPromoHomeFragment.class));
        assertEquals(View.VISIBLE, home.findViewById(R.id.info_indicator).getVisibility());

        Intent cleverlotto = new Intent(Intent.ACTION_VIEW, Uri.parse("cleverlotto://"));
        ResolveInfo companion = new ResolveInfo();
        companion.activityInfo = new android.content.pm.ActivityInfo();
        companion.activityInfo.packageName = "companion";
        companion.activityInfo.name = "Companion";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(cleverlotto, companion);

        HomeActivity again = launch();
        assertEquals(5, ((ViewPager) again.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(null, page(again, CrossPromoHomeFragment.class));
        assertEquals(View.INVISIBLE, again.findViewById(R.id.info_indicator).getVisibility());
    }

    @Test
    public void scanAreaGrowsThenOpensTheScannerAndShrinksOnReturn() {
        HomeActivity home = launch();
        View button = home.findViewById(R.id.scanButtonLayout);

        home.findViewById(R.id.scanLayout).performClick();
        // The click starts an animation first; the scanner starts only after the 300 ms idle, and
        // by then the button has faded to alpha 0.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent scanner = shadowOf(home).getNextStartedActivity();
        assertEquals(BarcodeScanActivity.class.getName(), scanner.getComponent().getClassName());
        assertEquals(0f, button.getAlpha(), 0.01f);

        // Pausing and resuming brings the button back to alpha 1 after another 300 ms.
        controller.pause().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1f, button.getAlpha(), 0.01f);
    }

    @Test
    public void jumpOpensResultsForARandomBundleOnlyInDebug() {
        // Before FKM.init the jump button is gone. After init with the default config it shows,
        // and a click starts ResultActivity with a non-empty Ticket extra.
        assertEquals(View.GONE, launch().findViewById(R.id.jump).getVisibility());

        Application app = RuntimeEnvironment.getApplication();
        FKM.init(new FKDefaultConfig(app), app);
        HomeActivity home = launch();
        View jump = home.findViewById(R.id.jump);
        assertEquals(View.VISIBLE, jump.getVisibility());
        jump.performClick();
        Intent results = shadowOf(home).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), results.getComponent().getClassName());
        assertFalse(results.getStringExtra("Ticket").isEmpty());
    }
}
