/*
 * Shows the result of one lottery ticket: its played numbers, the drawn numbers for a chosen
 * participation date and the winnings for that date. Subclasses give the layouts and fill the
 * ticket and drawing views; this class loads one drawing per participation date from LottoKit,
 * turns each into a Participation with computed winnings and picks the current one. The ticket
 * comes either from a subclass factory before init() or from saved state in onCreateView. onResume
 * starts the leaf animation, fills the ticket and reloads the drawings, and a drawing listener
 * reloads them while the fragment is resumed. currentParticipationIdx indexes participationDates,
 * drawings and participations alike, which updateDrawings and initParticipations keep at equal
 * length.
 */
package de.ralbeto.lottoscanner.ui.result;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.ralbeto.lottokitng.generated.Drawing;
import de.ralbeto.lottokitng.generated.DrawingListener;
import de.ralbeto.lottokitng.generated.JsonObject;
import de.ralbeto.lottokitng.generated.Lottery;
import de.ralbeto.lottokitng.generated.LottoKit;
import de.ralbeto.lottokitng.generated.Participation;
import de.ralbeto.lottokitng.generated.Ticket;
import de.ralbeto.lottokitng.generated.TicketDuration;
import de.ralbeto.lottoscanner.helper.FKRoundButton;
import de.ralbeto.lottoscanner.helper.FKSpeechBubbleLayout;
import de.ralbeto.lottoscanner.helper.Helper;
import de.ralbeto.lottoscanner.ui.animation.LeafAnimation;

import eu.ralbeto.appkit.FKFragment;
import eu.ralbeto.appkit.helper.FKDateHelper;
import eu.ralbeto.appkit.helper.FKHelper;
import eu.ralbeto.appkit.helper.FKLog;
import eu.ralbeto.appkit.helper.FKStringHelper;
import eu.ralbeto.lottoscanner.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class ResultFragment extends FKFragment implements DrawingListener {

    /**
     * Key under which the ticket is saved as a JSON string, so a recreated fragment can rebuild it
     * in initActivityParams.
     */
    private static final String BUNDLE_TICKET  = "ticket";

    private TextView          profitTitle;
    private TextView          profit;
    private LinearLayout      leafLayout;

    protected Ticket          ticket;
    protected Lottery         lottery = getLottery();
    protected List<Date>      participationDates = new ArrayList<>();
    protected List<Participation> participations = new ArrayList<>();
    protected List<Drawing>   drawings           = new ArrayList<>();
    protected LayoutInflater  inflater;
    protected ResultHelper    helper;
    /**
     * Index shared by participationDates, drawings and participations; set by initParticipations
     * and by a selection in the date popup.
     */
    protected int             currentParticipationIdx;

    private FKRoundButton dateButton;
    private LinearLayout      drawingNumbersLayout;
    private ViewGroup         drawingNumbersContainer;

    private TextView drawingNumbersMissing;
    private TextView drawingNumbersUnknown;
    private ViewGroup root;
    private LeafAnimation leafAnimation;
    /**
     * Set when a subscription's dates reach back more than eight weeks and the list was cut;
     * forwarded to ResultActivity in initParticipations.
     */
    private boolean isLongerThan8Weeks;
    /**
     * Kept so the listener from the previous fill can be removed when the ticket layout is
     * rebuilt.
     */
    private View.OnLayoutChangeListener spaceResizer;

    /**
     * Must run after the ticket is set, because updateParticipationDates reads it.
     */
    protected void init() {
        updateParticipationDates();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        root = (ViewGroup) inflater.inflate(R.layout.result_fragment, container, false);

        // The ticket has to be restored before initViews, which reads participationDates to choose
        // between the date text and the date button.
        initActivityParams(savedInstanceState);
        initViews(root);

        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(BUNDLE_TICKET, getTicketJson());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The animation runs with the drawing numbers hidden until updateUI finds a state to show;
        // only then does updateDrawingUI stop it.
        startAnim();
        fillTicketLayout();
        updateDrawings();

        // Registered only while resumed; onPause removes it again.
        LottoKit.core().addDrawingListener(this);
    }

    @Override
    public void onPause() {
        stopAnim();
        LottoKit.core().removeDrawingListener(this);
        super.onPause();
    }

    @Override
    public void onDrawingsUpdated(ArrayList<Drawing> drawings) {
        // The lists are rebuilt on the UI thread, which also reads them.
        FKHelper.runOnUIThread(this::updateDrawings);
    }

    /**
     * Queries one drawing per participation date, in the same order, so a drawing's index matches
     * its date's index; participations are then rebuilt and the views refreshed on the UI thread.
     */
    private void updateDrawings() {
        drawings.clear();
        for (Date date : participationDates) {
            drawings.add(LottoKit.core().queryDrawing(lottery, date));
        }
        initParticipations();
        FKHelper.runOnUIThread(this::updateUI);
    }

    /**
     * Without a past participation only the next date is listed, so the screen shows a single
     * date. A subscription keeps just the last eight weeks before its next date, or before its
     * most recent date if there is no next one. Only the first entry is compared, so the list is
     * treated as oldest first. Example: next date a Saturday gives a cut on the Saturday eight
     * weeks earlier; if the first date lies before it, the earlier dates are dropped.
     */
    private void updateParticipationDates() {
        participationDates.clear();
        isLongerThan8Weeks = false;
        if (ticket.hasRecentParticipationDate()) {
            List<Date> allParticipationDates = ticket.participationDates();
            if (ticket.duration() == TicketDuration.SUBSCRIPTION()) {
                Date dateOfInterest;
                if(ticket.hasNextParticipationDate())
                {
                    dateOfInterest = ticket.nextParticipationDate();
                } else {
                    dateOfInterest = ticket.recentParticipationDate();
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateOfInterest);
                // The time of day is moved to the helper's maximum before the eight weeks are
                // subtracted, so the cut falls at that point of the day rather than at the current
                // time.
                FKDateHelper.setTimeToMax(calendar);
                calendar.add(Calendar.WEEK_OF_YEAR, -8);
                Date cutDate = calendar.getTime();
                isLongerThan8Weeks = allParticipationDates.get(0).before(cutDate);
                if(isLongerThan8Weeks) {
                    allParticipationDates = FKDateHelper.cutSortedDateListBefore(allParticipationDates, cutDate);
                }
            }
            participationDates.addAll(allParticipationDates);
        } else {
            participationDates.add(ticket.nextParticipationDate());
        }
    }

    /**
     * Only used when no factory set the ticket; a parse failure is logged and the ticket stays
     * null.
     */
    private void initActivityParams(Bundle savedInstanceState) {
        if (ticket == null) {
            if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_TICKET)) {
                try {
                    setTicketFromJson(savedInstanceState.getString(BUNDLE_TICKET));
                } catch(Exception e) {
                    FKLog.e("cannot create ticket from bundle", e);
                }
            } else {
                FKLog.e("Can not create ticket fragment! There is no ticket in the bundle!");
            }
        }
    }

    private void initViews(ViewGroup rootView) {
        helper = new ResultHelper(getLifecycleActivity(), rootView);

        ImageView icon = rootView.findViewById(R.id.lottery_icon);
        icon.setImageResource(Helper.getLotteryIcon(getLottery()));

        rootView.findViewById(R.id.lottery_container).setBackgroundResource(getBackgroundColor());

        ((TextView)rootView.findViewById(R.id.lottery_name)).setText(getLotteryName());

        profitTitle = rootView.findViewById(R.id.profit_title);
        profit = rootView.findViewById(R.id.profit);

        leafLayout = rootView.findViewById(R.id.leaf_anim_view);
        leafAnimation = null;
        Helper.tintAnimation(rootView, R.color.white, getResources());

        dateButton = rootView.findViewById(R.id.date_button);
        TextView dateTextView = rootView.findViewById(R.id.drawing_date_text);
        // A single date is shown as plain text; several dates get a button that opens the popup.
        // Both start with the last date; updateDrawingUI later sets the button to the current one.
        if(participationDates.size() == 1) {
            dateButton.setVisibility(View.GONE);
            dateTextView.setVisibility(View.VISIBLE);
            dateTextView.setText(Helper.drawingDateHumanReadable(participationDates.get(participationDates.size() - 1)));
        } else {
            dateTextView.setVisibility(View.GONE);
            dateButton.setVisibility(View.VISIBLE);
            dateButton.setText(Helper.drawingDateHumanReadable(participationDates.get(participationDates.size() - 1)));
            dateButton.setTextSelectedColor(ContextCompat.getColor(getContext(), Helper.lotteryColor(getLottery())));
            dateButton.setOnClickListener(onDateClicked);
        }

        drawingNumbersLayout = rootView.findViewById(R.id.drawing_numbers_layout);
        drawingNumbersMissing = drawingNumbersLayout.findViewById(R.id.drawing_numbers);
        drawingNumbersMissing.setVisibility(View.GONE);
        drawingNumbersUnknown = drawingNumbersLayout.findViewById(R.id.drawing_numbers_unknown);
        drawingNumbersUnknown.setVisibility(View.GONE);
        // With attachToRoot true, inflate returns drawingNumbersLayout itself, so its last child
        // is the inflated drawing layout that updateDrawingUI shows or hides.
        drawingNumbersContainer = (ViewGroup) inflater.inflate(getDrawingLayoutID(), drawingNumbersLayout, true);

        hideProfit();
    }

    /**
     * The popup opens only when there is more than one participation; otherwise the button is
     * unchecked again.
     */
    private final View.OnClickListener onDateClicked = v -> {
        if(participations.size() > 1) {
            dateButton.setChecked(true);
            showPopup(v);
        } else {
            dateButton.setChecked(false);
        }
    };

    private void hideProfit() {
        profitTitle.setVisibility(View.INVISIBLE);
        profit.setVisibility(View.INVISIBLE);
    }

    private void showProfit() {
        profitTitle.setVisibility(View.VISIBLE);
        profit.setVisibility(View.VISIBLE);
    }

    private void fillTicketLayout() {
        // Filling runs on every resume, reload and popup selection, so the previous ticket view is
        // removed first.
        helper.scrollView.removeAllViews();
        ViewGroup scrollView = helper.scrollView;
        // inflate returns the scroll view itself here, so its first child is the root of the
        // inflated ticket layout, which must be a LinearLayout.
        ViewGroup insertedView = (ViewGroup) inflater.inflate(getTicketLayoutID(), helper.scrollView, true);
        LinearLayout ticketLayout = (LinearLayout) insertedView.getChildAt(0);

        fillTicketNumbers(root);

        if(addScrollSpace()) {
            // extra space at the end of the ticket, resized along with the scroll view
            Space space = new Space(getLifecycleActivity());
            space.setBackgroundResource(getBackgroundColor());
            // Initial height is the scroll view's height minus 34 dp; e.g. 600 px at density 2
            // gives 600 − 68 = 532 px.
            space.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scrollView.getHeight() - FKHelper.DPtoPixels(34, getResources())));
            ticketLayout.addView(space);
            // Replaces the listener of the previous fill, whose space is gone.
            helper.scrollView.removeOnLayoutChangeListener(spaceResizer);
            // Keeps the space at the scroll view's height minus 28 dp; the params are replaced
            // only when the height differs, so a layout pass that changes nothing sets nothing.
            spaceResizer = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                int height = bottom - top - FKHelper.DPtoPixels(28, getResources());
                if(height != space.getHeight()) {
                    space.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                }
            };
            helper.scrollView.addOnLayoutChangeListener(spaceResizer);
        }
    }

    /**
     * Four cases: no drawing hides the profit; known rates show the amount; no drawn numbers hides
     * it; numbers without rates show the amount if it is known, or else the incomplete-rates text
     * with the title removed.
     */
    protected void setWinningsLayout() {
        if(getDrawing() == null) {
            hideProfit();
        } else if (getDrawing().hasRates()) {
            profit.setText(FKStringHelper.formatNumber(getWinnings(), true));
            showProfit();
        } else if(!getDrawing().hasNumbers()) {
            hideProfit();
        } else if (!getDrawing().hasRates()) {
            if(isAmountKnown()) {
                profitTitle.setVisibility(View.VISIBLE);
                profit.setVisibility(View.VISIBLE);
                profit.setText(FKStringHelper.formatNumber(getWinnings(), true));
            } else {
                profit.setVisibility(View.VISIBLE);
                profit.setText(getResources().getString(R.string.result_rates_incomplete));
                profitTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each list row is one participation; choosing one closes the window, makes it current and
     * redraws both the drawing and the ticket.
     */
    public void showPopup(View v) {
        FKSpeechBubbleLayout popupLayout = (FKSpeechBubbleLayout) inflater.inflate(R.layout.result_fragment_participations_popup, null);
        final PopupWindow window = new PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView participationsList = popupLayout.findViewById(R.id.participations_list);
        // The adapter gets its own list, so a later rebuild of participations does not change the
        // rows of an open popup.
        participationsList.setAdapter(new ParticipationAdapter(new ArrayList<>(participations), getContext()));
        participationsList.setOnItemClickListener((parent, item, position, id) -> {
            window.dismiss();
            setCurrentParticipation(position);
            updateDrawingUI();
            fillTicketLayout();
        });
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        // However the popup closes, detaching its layout unchecks the date button.
        popupLayout.addOnDetachedFromWindowListener(() -> {
            dateButton.setChecked(false);
        });
        // Measuring with zero specs (unspecified) gives the popup's natural width, used to centre
        // it under the button: a 300 px button and a 200 px popup give an x offset of 150 − 100 =
        // 50.
        popupLayout.measure(0, 0);
        window.showAsDropDown(v, v.getWidth() / 2 - popupLayout.getMeasuredWidth() / 2, 0);
    }

    /**
     * Builds one Participation per drawing with winnings computed, hands the list to the host
     * ResultActivity, then picks the current index. The last drawing on the ticket's most recent
     * participation date or on today wins; e.g. dates [d1, d2, d3] with d2 most recent and none
     * today give index 1. With no match the last date is chosen, such as the single upcoming date
     * of a new ticket.
     */
    private void initParticipations() {
        participations.clear();
        int participationByDate = -1;
        for (Drawing drawing : drawings) {
            Participation participation = LottoKit.participationFactory().createParticipation(drawing, ticket);
            participation.calculateWinnings();
            participations.add(participation);
            if (ticket.hasRecentParticipationDate() && (FKDateHelper.isSameDate(ticket.recentParticipationDate(), drawing.date()) || FKDateHelper.isDateToday(drawing.date()))) {
                participationByDate = drawings.indexOf(drawing);
            }
        }
        ((ResultActivity) getLifecycleActivity()).setIsLongerThan8Weeks(isLongerThan8Weeks);
        ((ResultActivity) getLifecycleActivity()).onNewParticipations(participations);

        if(participationByDate < 0) {
            currentParticipationIdx = participationDates.size() - 1;
        } else {
            currentParticipationIdx = participationByDate;
        }
    }

    private void updateUI() {
        updateDrawingUI();
        fillTicketLayout();
    }

    /**
     * The drawing numbers are hidden while the leaf animation plays; the animation is created once
     * per view and reused across resumes.
     */
    protected void startAnim() {
        drawingNumbersLayout = helper.rootView.findViewById(R.id.drawing_numbers_layout);
        drawingNumbersLayout.setVisibility(View.GONE);
        if(leafAnimation == null) {
            leafAnimation = new LeafAnimation(leafLayout);
        }
        leafAnimation.start();
        leafLayout.setVisibility(View.VISIBLE);
    }

    protected void stopAnim() {
        if(leafAnimation != null) {
            leafAnimation.stop();
        }
        leafLayout.setVisibility(View.GONE);
    }

    /**
     * With drawn numbers they are shown. Without them, a drawing after the most recent one shows
     * the "unknown" text with its weekday and closing time; a past drawing whose estimated results
     * date has passed shows "missing". In any other case nothing changes and the animation keeps
     * running.
     */
    private void updateDrawingUI() {
        Drawing drawing = getDrawing();
        if(drawing == null) return;
        dateButton.setText(Helper.drawingDateHumanReadable(participationDates.get(currentParticipationIdx)));

        if (participations.size() > 0 && currentParticipation().drawing().hasNumbers()) {
            stopAnim();
            drawingNumbersMissing.setVisibility(View.GONE);
            drawingNumbersUnknown.setVisibility(View.GONE);
            // The last child of the container is the inflated drawing layout, shown only when real
            // numbers exist.
            drawingNumbersContainer.getChildAt(drawingNumbersContainer.getChildCount()-1).setVisibility(View.VISIBLE);
            drawingNumbersLayout.setVisibility(View.VISIBLE);
            fillDrawingLayout(drawingNumbersContainer);
        } else if(!drawing.hasNumbers()) {
            if(drawing.date().after(LottoKit.core().queryRecentDrawing(lottery).date())) {
                stopAnim();
                String closingTime = Helper.closingTime(drawing.weekday());
                drawingNumbersUnknown.setText(String.format(getResources().getString(R.string.result_numbers_unknown_info), Helper.toDisplayName(getContext(), getDrawing().weekday()), closingTime));
                drawingNumbersMissing.setVisibility(View.GONE);
                drawingNumbersUnknown.setVisibility(View.VISIBLE);
                drawingNumbersLayout.setVisibility(View.VISIBLE);
                drawingNumbersContainer.getChildAt(drawingNumbersContainer.getChildCount()-1).setVisibility(View.GONE);
            } else if(FKDateHelper.now().after(drawing.estimatedResultsDate())) {
                stopAnim();
                drawingNumbersContainer.getChildAt(drawingNumbersContainer.getChildCount()-1).setVisibility(View.GONE);
                drawingNumbersMissing.setVisibility(View.VISIBLE);
                drawingNumbersUnknown.setVisibility(View.GONE);
                drawingNumbersLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Gives the current participation's winnings as a plain double for formatting.
     */
    protected double getWinnings() {
        return currentParticipation() != null ? currentParticipation().winnings().amount().value() : 0.0;
    }

    protected boolean isAmountKnown() {
        return currentParticipation() != null && currentParticipation().winnings().isAmountKnown();
    }

    /**
     * The index must lie inside participations; callers check the list size before relying on it.
     */
    protected Participation currentParticipation() {
        return participations.get(currentParticipationIdx);
    }

    protected void setCurrentParticipation(int currentParticipationIdx) {
        this.currentParticipationIdx = currentParticipationIdx;
    }

    protected abstract void fillTicketNumbers(ViewGroup rootView);
    protected abstract void fillDrawingLayout (ViewGroup rootView);
    protected abstract int getTicketLayoutID();
    protected abstract int getDrawingLayoutID();
    protected abstract int getBackgroundColor();
    protected abstract int getLotteryName();
    protected abstract Lottery getLottery();
    /**
     * Serialises the ticket through the LottoKit converter; setTicketFromJson is the inverse and
     * also rebuilds the participation dates.
     */
    protected String getTicketJson() { return LottoKit.jsonConverter().fromTicket(ticket).dump(); }
    private void setTicketFromJson(String ticketJson) throws Exception {
        ticket = LottoKit.jsonConverter().toTicket(JsonObject.parse(ticketJson));
        updateParticipationDates();
    }

    /**
     * An index past the end falls back to the last drawing: with 3 drawings and index 5 it returns
     * drawings[2].
     */
    protected Drawing getDrawing() {
        if (drawings == null || drawings.size() <= 0){
            return null;
        } else if(currentParticipationIdx < drawings.size()) {
            return drawings.get(currentParticipationIdx);
        }
        return drawings.get(drawings.size() - 1);
    }

    /**
     * Used by subclasses to highlight only numbers that have actually been drawn.
     */
    protected Drawing getDrawingWithNumbers() {
        Drawing drawing = getDrawing();
        return drawing != null && drawing.hasNumbers() ? drawing : null;
    }

    /**
     * Subclasses return false to leave out the trailing space.
     */
    protected boolean addScrollSpace() { return true; };

}
