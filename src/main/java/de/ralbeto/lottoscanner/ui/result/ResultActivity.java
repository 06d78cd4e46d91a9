/*
 * Shows the results for a ticket bundle passed in as a JSON intent extra. The bundle is decoded
 * and handed to a pager adapter with one page per ticket, and a row of indicator boxes is kept in
 * step with the pager so a tap on a box moves the pager. Participations pushed in through
 * onNewParticipations build up in shared fields until onPause clears them, and each batch
 * recomputes the winnings header. Setup must run readIntent, initViewRefs and initViews in that
 * order. The import button serializes the whole bundle into an import URI.
 */
package de.ralbeto.lottoscanner.ui.result;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.ralbeto.lottokitng.generated.JsonObject;
import de.ralbeto.lottokitng.generated.LottoKit;
import de.ralbeto.lottokitng.generated.Participation;
import de.ralbeto.lottokitng.generated.TicketBundle;
import de.ralbeto.lottoscanner.LottoScannerActivity;
import de.ralbeto.lottoscanner.components.config.CleverTapTracker;
import de.ralbeto.lottoscanner.general.TextViewCustomFont;
import de.ralbeto.lottoscanner.helper.Helper;

import eu.ralbeto.appkit.helper.FKHelper;
import eu.ralbeto.appkit.helper.FKStringHelper;
import eu.ralbeto.lottoscanner.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResultActivity extends LottoScannerActivity {

    /**
     * Key of the intent extra holding the ticket bundle as a JSON string, which readIntent parses.
     */
    public static final String EXTRA_TICKET = "Ticket";
    /**
     * Holds participations from every batch since the last onPause, and getWinnings sums over all
     * of them, so a new batch adds to earlier ones rather than replacing them.
     */
    private ArrayList<Participation> calculatedParticipations = new ArrayList<>();
    private ViewPager viewPager;
    private ResultAdapter adapter = null;
    private View clImport;
    private FrameLayout winningsLayout;
    private TextViewCustomFont totalWinnings, title, missingText, upToNowText;
    private ImageView clock;
    /**
     * Holds one child view per pager page, and updatePageStateList keeps the child count equal to
     * adapter.getCount().
     */
    private LinearLayout pageState = null;
    /**
     * Counts, across all batches, the participations whose drawing has no numbers;
     * evaluateDrawings compares it with the total to choose the missing-data, incomplete or full
     * layout.
     */
    private int countOfMissingNumbers = 0;
    /**
     * Counts drawings without rates, but only from batches where at least one winnings amount is
     * unknown.
     */
    private int countOfMissingRates = 0;
    /**
     * Set from outside through setIsLongerThan8Weeks; it only takes effect if set before
     * participations arrive, because evaluateDrawings reads it when building totalText.
     */
    private boolean isLongerThan8Weeks = false;
    /**
     * Header text built by evaluateDrawings and shown by the winnings setters.
     */
    private String totalText = "";
    private TicketBundle ticketBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_activity);

        // Any exception in setup is only printed, leaving the layout as inflated. The order
        // matters: initViews needs ticketBundle from readIntent and the view references from
        // initViewRefs.
        try {
            readIntent();
            initViewRefs();
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without extras or without the ticket extra, ticketBundle stays null; parse errors propagate
     * to the catch in onCreate.
     */
    private void readIntent() throws Exception {
        Bundle b = getIntent().getExtras();
        if (b == null) {
            return;
        }

        String json = b.getString(EXTRA_TICKET);
        if (json == null) {
            return;
        }

        ticketBundle = LottoKit.jsonConverter().toTicketBundle(JsonObject.parse(json));
    }

    /**
     * The header views are looked up inside winningsLayout, so their ids only need to be unique
     * within that layout.
     */
    private void initViewRefs() {
        viewPager = findViewById(R.id.view_pager);
        winningsLayout = findViewById(R.id.total_winnings_layout);
        totalWinnings = winningsLayout.findViewById(R.id.total_winnings);
        title = winningsLayout.findViewById(R.id.result_text);
        missingText = winningsLayout.findViewById(R.id.missing_text);
        upToNowText = winningsLayout.findViewById(R.id.up_to_now_text);
        clock = winningsLayout.findViewById(R.id.clock);
        clImport = findViewById(R.id.cl_import);
        pageState = findViewById(R.id.page_state);
    }

    private void initViews() {
        // The adapter splits the bundle into per-lottery ticket pages once, here.
        adapter = new ResultAdapter(getSupportFragmentManager(), this);
        adapter.setTicket(ticketBundle);
        // Keeps up to ten pages on each side of the current one alive. The negative 50 dp margin
        // pulls the pages together so neighbours overlap the current page's edges.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setPageMargin(FKHelper.DPtoPixels(-50, getResources()));
        viewPager.setAdapter(adapter);
        totalWinnings.setTextColor(ContextCompat.getColor(this, R.color.scanner_gray));
        missingText.setVisibility(View.GONE);
        upToNowText.setVisibility(View.GONE);
        // Must run before the page listener and the initial highlight, which both index pageState
        // children by page position.
        updatePageStateList();

        pageState.setOnTouchListener(new OnPagerStateTouchListener(this, viewPager, pageState));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every box is reset before the selected one is highlighted; this relies on there
                // being exactly one child per page.
                for (int i = 0; i < pageState.getChildCount(); i++) {
                    pageState.getChildAt(i).setBackgroundResource(R.color.pager_unselected);
                }
                pageState.getChildAt(position).setBackgroundResource(R.color.pager_selected);

            }
        });

        // The first page gets no onPageSelected call, so it is highlighted here. The guard avoids
        // indexing an empty indicator row.
        if (adapter.getCount() > 0) {
            pageState.getChildAt(viewPager.getCurrentItem()).setBackgroundResource(R.color.pager_selected);
        }

        winningsLayout.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                close();
            }
        });
        // The header stays hidden until the first participations arrive and one of the layout
        // methods reveals it.
        title.setVisibility(View.INVISIBLE);
        clock.setVisibility(View.GONE);
        totalWinnings.setVisibility(View.INVISIBLE);
        clImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                HashMap<String, String> parameters = new HashMap<>(1);
                // Uses the lottery id of the first ticket, so this needs the bundle to contain at
                // least one ticket.
                parameters.put("Lottery", ticketBundle.tickets().get(0).lottery().id());

                CleverTapTracker.INSTANCE.trackEvent("Ticket exported to CL", parameters);

                // The whole bundle is dumped as JSON into the bundle query of the import URI and
                // passed to Helper.openExternalLink together with a web link.
                String uri = "cleverlotto://action/import?bundle=" + LottoKit.jsonConverter().fromTicketBundle(ticketBundle).dump();
                Helper.openExternalLink(ResultActivity.this, "https://app.adjust.com/isuk91?campaign=Crosspromo&adgroup=Import_Ticket", uri);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The adapter is null if onCreate failed before initViews. The page count depends on
        // whether CleverLotto is installed, which can change while the screen is paused, so pages
        // and indicators are refreshed, and the import button is shown only when the app is
        // installed.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            updatePageStateList();
        }

        if (clImport != null) {
            clImport.setVisibility(Helper.isCleverLottoInstalled(this) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Resets the accumulation, so participations reported after resuming are summed from zero
        // instead of being added to the old totals and counts.
        calculatedParticipations.clear();
        countOfMissingNumbers = 0;
        countOfMissingRates = 0;
    }

    /**
     * For example, with 3 boxes and 5 pages it inflates 2 more; with 5 boxes and 3 pages it
     * removes the 2 boxes starting at index 3.
     */
    private void updatePageStateList() {
        int childCount = pageState.getChildCount();
        int pageCount = adapter.getCount();
        if (childCount < pageCount) {
            for (int i = childCount; i < pageCount; i++) {
                // Passing true for attachToRoot adds each inflated box directly to pageState.
                getLayoutInflater().inflate(R.layout.pager_state, pageState, true);
            }
        } else if (childCount > pageCount) {
            pageState.removeViews(pageCount, childCount - pageCount);
        }
    }

    private void close() {
        finish();
        // Suppresses the exit animation; the back button also routes through here.
        overridePendingTransition(R.anim.no_animation, R.anim.no_animation);
    }

    public void setIsLongerThan8Weeks(boolean isLongerThan8Weeks) {
        this.isLongerThan8Weeks = isLongerThan8Weeks;
    }

    @Override
    public void onBackPressed() {
        close();
    }

    /**
     * Entry point for a batch of participations. A null batch shows the missing-data layout and
     * leaves the totals and counts untouched.
     */
    public void onNewParticipations(List<Participation> participations) {
        addParticipations(participations);
    }

    private void addParticipations(List<Participation> participations) {
        if (participations == null) {
            errorMissingData();
        } else {
            checkMissingData(participations);
            calculatedParticipations.addAll(participations);
            evaluateDrawings();
        }
    }

    private void checkMissingData(List<Participation> participations) {
        // The first loop finds out whether every winnings amount in this batch is known, and the
        // second loop counts a missing-rates drawing only when some amount is unknown. For
        // example, a batch of 3 with one unknown amount and two drawings lacking rates adds 2 to
        // countOfMissingRates.
        boolean allAmountsAreKnown = true;
        for (Participation participation : participations) {
            if (!participation.winnings().isAmountKnown()) {
                allAmountsAreKnown = false;
                break;
            }
        }

        for (Participation participation : participations) {
            if (!participation.drawing().hasNumbers()) {
                countOfMissingNumbers++;
            }
            if (!participation.drawing().hasRates() && allAmountsAreKnown == false) {
                countOfMissingRates++;
            }
        }
    }

    /**
     * Works on the cumulative counts. For example, with 4 participations: 0 missing numbers shows
     * the full total, 4 missing shows the missing-data layout, and 1 missing shows the incomplete
     * total.
     */
    private void evaluateDrawings() {
        if (isLongerThan8Weeks) {
            totalText = getResources().getString(R.string.result_total_winnings)
                    + " "
                    + String.format(getResources().getString(R.string.result_last_drawings), 8);

        } else {
            totalText = getResources().getString(R.string.result_total_winnings_long);
        }

        if (countOfMissingNumbers == 0) {
            setTotalWinnings(getWinnings());

        } else {
            if (calculatedParticipations.size() == countOfMissingNumbers) {
                errorMissingData();
            } else {
                setIncompleteWinnings(getWinnings());
            }
        }
    }

    /**
     * Calls calculateWinnings on every accumulated participation before reading its amount, so the
     * sum is rebuilt from scratch on each batch.
     */
    private double getWinnings() {
        double totalWinnings = 0;

        for (Participation p : calculatedParticipations) {
            p.calculateWinnings();
            totalWinnings += p.winnings().amount().value();
        }

        return totalWinnings;
    }

    /**
     * Used when some drawings lack numbers. If every accumulated participation also lacks rates, a
     * won label and an incomplete-numbers note replace the amount; otherwise the partial sum is
     * shown with the up-to-now label.
     */
    private void setIncompleteWinnings(double totalWinningsResult) {
        totalWinnings.setVisibility(View.VISIBLE);
        clock.setVisibility(View.GONE);
        title.setAllCaps(true);

        title.setTextColor(getResources().getColor(R.color.gray_no_winnings));
        totalWinnings.setTextColor(getResources().getColor(totalWinningsResult > 0 ? R.color.green_winning : R.color.gray_no_winnings));
        totalWinnings.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.result_header_text_size));

        if (calculatedParticipations.size() == countOfMissingRates) {
            upToNowText.setVisibility(View.GONE);
            title.setVisibility(View.INVISIBLE);
            missingText.setVisibility(View.VISIBLE);

            totalWinnings.setText(R.string.result_won);
            totalWinnings.setAllCaps(true);
            missingText.setText(R.string.result_numbers_incomplete);

        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(totalText);
            clock.setVisibility(View.GONE);
            upToNowText.setVisibility(View.VISIBLE);
            totalWinnings.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.result_header_text_size));
            if (totalWinningsResult > 0) {
                totalWinnings.setTextColor(getResources().getColor(R.color.green_winning));
            } else {
                totalWinnings.setTextColor(getResources().getColor(R.color.gray_no_winnings));
            }
            totalWinnings.setText(FKStringHelper.formatNumber(totalWinningsResult, true));
        }
    }

    /**
     * Used when every drawing has numbers. The rates-incomplete note appears only for a positive
     * total with some rates missing; every other case goes to setWinningText.
     */
    private void setTotalWinnings(double totalWinningsResult) {
        totalWinnings.setVisibility(View.VISIBLE);
        clock.setVisibility(View.GONE);
        title.setAllCaps(true);

        title.setTextColor(getResources().getColor(R.color.gray_no_winnings));
        if (totalWinningsResult > 0 && countOfMissingRates > 0) {
            missingText.setVisibility(View.VISIBLE);
            missingText.setText(R.string.result_rates_incomplete);
            totalWinnings.setTextColor(getResources().getColor(R.color.green_winning));
            totalWinnings.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.result_header_text_size));

            // When every participation lacks rates, the header text itself replaces the amount.
            if (calculatedParticipations.size() == countOfMissingRates) {
                upToNowText.setVisibility(View.GONE);
                title.setVisibility(View.INVISIBLE);
                totalWinnings.setText(totalText);
                totalWinnings.setAllCaps(true);

            } else {
                title.setVisibility(View.GONE);
                upToNowText.setVisibility(View.VISIBLE);
                // Adds a 7 dp top margin to the winning layout for the up-to-now variant.
                LinearLayout winningLayout = findViewById(R.id.winning_layout);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) winningLayout.getLayoutParams();
                layoutParams.setMargins(0, FKHelper.DPtoPixels(7, getResources()), 0, 0);
                totalWinnings.setText(FKStringHelper.formatNumber(totalWinningsResult, true));
            }
        } else {
            setWinningText(totalWinningsResult);
        }
    }

    /**
     * Plain result layout: hides both notes and shows the formatted sum, coloured green when
     * positive and gray otherwise.
     */
    void setWinningText(double totalWinningsResult) {
        missingText.setVisibility(View.GONE);
        upToNowText.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        title.setText(totalText);
        totalWinnings.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.result_header_text_size));
        totalWinnings.setText(FKStringHelper.formatNumber(totalWinningsResult, true));
        totalWinnings.setTextColor(getResources().getColor(totalWinningsResult > 0 ? R.color.green_winning : R.color.gray_no_winnings));
    }

    private void errorMissingData() {
        setNumbersMissingLayout();
    }

    /**
     * Hides the amount and shows the clock with the numbers-unknown text in its place.
     */
    private void setNumbersMissingLayout() {
        totalWinnings.setVisibility(View.GONE);
        clock.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        title.setText(getResources().getString(R.string.result_numbers_unknown_2lines));
    }

    @Override
    protected String getViewName() {
        return "Results";
    }

    /**
     * Maps a tap on the indicator row to a page, assuming the boxes sit centred, each with a fixed
     * width and the same margin on both sides.
     */
    class OnPagerStateTouchListener implements View.OnTouchListener {

        private ViewPager viewPager;
        private LinearLayout touchLayout;
        private int widthOfBox;
        private int marginOfBox;

        OnPagerStateTouchListener(Context context, ViewPager viewPager, LinearLayout touchLayout) {
            this.viewPager = viewPager;
            this.touchLayout = touchLayout;
            this.widthOfBox = context.getResources().getDimensionPixelSize(R.dimen.pagerStateWidth);
            this.marginOfBox = context.getResources().getDimensionPixelSize(R.dimen.pagerStateMargin);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            PagerAdapter adapter = viewPager.getAdapter();
            int size = adapter.getCount();
            // With no pages the event is not consumed.
            if (size == 0) {
                return false;
            }

            // The state boxes are centered horizontally in the touch layout
            int x = (int) event.getX();
            int width = touchLayout.getWidth();
            // Example: 3 boxes 20px wide with 4px margins give 84px; in a 200px layout they start
            // at 58, and a tap at x=80 selects (80-58)/28 = page 0.
            int realWidth = size * (widthOfBox + 2 * marginOfBox);
            int xToDraw = (width / 2) - (realWidth / 2);
            // Taps outside the boxes are consumed but change nothing.
            if (x < xToDraw || x > realWidth + xToDraw)
                return true;

            // Each box takes its width plus two margins, so dividing the offset by that stride
            // gives the page index.
            int clickedIndex = (x - xToDraw) / (widthOfBox + 2 * marginOfBox);
            viewPager.setCurrentItem(clickedIndex);
            return true;
        }

    }
}
