/*
 * Base for the home pager pages that show the latest numbers of one lottery, with the lottery,
 * layout and number binding supplied by each subclass. On resume it loads the most recent drawing,
 * falls back to the previous drawing date if that one has no numbers yet, and registers itself for
 * drawing updates, which repeat the same lookup. When no numbers are found, a leaf animation
 * replaces the numbers; otherwise the animation stops and the numbers and their date are shown. UI
 * changes are posted through FKHelper.runOnUIThread.
 */
package de.ralbeto.lottoscanner.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.ralbeto.lottokitng.generated.Drawing;
import de.ralbeto.lottokitng.generated.DrawingListener;
import de.ralbeto.lottokitng.generated.Lottery;
import de.ralbeto.lottokitng.generated.LottoKit;
import de.ralbeto.lottoscanner.helper.Helper;
import de.ralbeto.lottoscanner.ui.animation.LeafAnimation;

import eu.ralbeto.appkit.FKFragment;
import eu.ralbeto.appkit.helper.FKHelper;
import eu.ralbeto.lottoscanner.R;

import java.util.ArrayList;

public abstract class DrawingFragment extends FKFragment implements DrawingListener {
    /**
     * Created lazily by startAnim for the current view and reused until the view is recreated.
     */
    private LeafAnimation leafAnimation;
    private LinearLayout leafLayout;
    private LinearLayout drawingNumbersLayout;
    private TextView date;
    /**
     * Resolved at construction through the subclass override, so getLottery must not rely on
     * subclass fields, which are not yet set at that point.
     */
    private Lottery lottery = getLottery();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutID(), container, false);
        this.date = v.findViewById(R.id.drawing_date);
        // Shows the expected drawing date right away; updateDrawing may later replace it with the
        // date of the drawing actually displayed.
        this.date.setText(Helper.drawingDateHumanReadable(lottery.recentDrawingDate()));
        this.drawingNumbersLayout = v.findViewById(R.id.drawing_numbers_layout);

        ImageView lotteryIcon = v.findViewById(R.id.lottery_icon);
        lotteryIcon.setImageResource(Helper.getLotteryIcon(getLottery()));

        this.leafLayout = v.findViewById(R.id.leaf_anim_view);
        // A new view gets a new animation; the old one moved the old leaves.
        this.leafAnimation = null;

        Helper.tintAnimation(v, R.color.white, getResources());
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the current state before registering, so the page is filled even if no update
        // arrives while it is visible.
        updateDrawing();
        LottoKit.core().addDrawingListener(this);
    }

    @Override
    public void onPause() {
        // Unregistering before stopping the animation keeps a late update from restarting it on a
        // paused page.
        LottoKit.core().removeDrawingListener(this);
        stopAnim();
        super.onPause();
    }

    /**
     * Also the fallback the subclasses use when binding numbers throws, so a malformed drawing
     * shows the waiting animation instead of a half-filled row.
     */
    protected void startAnim() {
        if (leafAnimation == null) {
            leafAnimation = new LeafAnimation(leafLayout);
        }
        leafAnimation.start();
        leafLayout.setVisibility(View.VISIBLE);
        drawingNumbersLayout.setVisibility(View.GONE);
    }

    /**
     * Only hides the leaves; the success path in updateDrawing makes the numbers layout visible
     * again itself.
     */
    private void stopAnim() {
        if (leafAnimation != null) {
            leafAnimation.stop();
        }
        leafLayout.setVisibility(View.GONE);
    }

    /**
     * Example: if the recent drawing has no numbers yet, the drawing on the date before it is
     * queried and shown together with that earlier date.
     */
    private void updateDrawing() {
        Drawing drawing = LottoKit.core().queryRecentDrawing(this.lottery);
        // Only one step back is tried; if the previous drawing also lacks numbers the animation is
        // shown.
        if (!drawing.hasNumbers()) {
            drawing = LottoKit.core().queryDrawing(this.lottery, this.lottery.previousDrawingDateFromDate(drawing.date()));
        }
        if (!drawing.hasNumbers()) {
            FKHelper.runOnUIThread(this::startAnim);
        } else {
            // The lambda needs an effectively final reference, and drawing may have been
            // reassigned above.
            final Drawing drawingToSet = drawing;
            FKHelper.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    stopAnim();
                    date.setText(Helper.drawingDateHumanReadable(drawingToSet.date()));
                    drawingNumbersLayout.setVisibility(View.VISIBLE);
                    setDrawingNumbers(drawingNumbersLayout, drawingToSet);
                }
            });
        }
    }

    abstract protected void setDrawingNumbers(LinearLayout layout, Drawing drawing);

    abstract protected Lottery getLottery();

    abstract protected int getLayoutID();

    /**
     * Every update triggers a fresh query rather than searching the passed list for this lottery.
     */
    @Override
    public void onDrawingsUpdated(ArrayList<Drawing> drawings) {
        updateDrawing();
    }
}
