/*
 * Renders a ticket whose single entry is a digit string, plus the matching drawing.
 * fillTicketNumbers puts one digit in each ticket text view and bolds as many trailing digits as
 * the first winning rate's hit count. fillDrawingLayout builds a DrawingNumbersGS over the drawing
 * layout and keeps it in drawingNumbers. fillTicketNumbers then switches that object to the hit
 * class, but only if the drawing layout was already filled; otherwise the switch is skipped.
 */
package de.ralbeto.lottoscanner.ui.result;

import android.view.View;
import android.view.ViewGroup;

import de.ralbeto.lottokitng.generated.Drawing;
import de.ralbeto.lottokitng.generated.Lottery;
import de.ralbeto.lottokitng.generated.Range;
import de.ralbeto.lottokitng.generated.Ticket;
import de.ralbeto.lottoscanner.general.TextViewCustomFont;
import de.ralbeto.lottoscanner.helper.DrawingNumbersGS;
import de.ralbeto.lottoscanner.helper.Helper;

import eu.ralbeto.lottoscanner.R;

import java.util.ArrayList;
import java.util.List;

public class ResultFragmentGS extends ResultFragment {
    /**
     * Stays null until fillDrawingLayout finds a drawing with numbers, so fillTicketNumbers must
     * check it before switching the class.
     */
    private DrawingNumbersGS drawingNumbers = null;

    /**
     * The ticket is assigned before init() runs, so init() already sees it.
     */
    public static ResultFragmentGS newInstance(Ticket ticket) {
        ResultFragmentGS fragment = new ResultFragmentGS();
        fragment.ticket = ticket;
        fragment.init();
        return fragment;
    }

    @Override
    protected int getTicketLayoutID() {
        return R.layout.result_fragment_gs_ticket_numbers;
    }

    @Override
    protected int getDrawingLayoutID() {
        return R.layout.result_fragment_gs_drawing_numbers_layout;
    }

    @Override
    protected int getBackgroundColor() {
        return R.drawable.card_bg_gs;
    }

    @Override
    protected int getLotteryName() {
        return R.string.lottery_gs;
    }

    @Override
    protected Lottery getLottery() {
        return Helper.gs();
    }

    @Override
    protected void fillTicketNumbers(ViewGroup view) {
        List<TextViewCustomFont> numbersTVs = new ArrayList<>();
        ViewGroup viewGroup = view.findViewById(R.id.ticket_numbers);
        for (int v = 0; v < viewGroup.getChildCount(); v++)
            numbersTVs.add((TextViewCustomFont) viewGroup.getChildAt(v));
        // The whole ticket number is the first string of the first game's first number list; each
        // character is one digit.
        String ticketNumber = ticket.games().get(0).numbersAt(0).get(0);
        int hits = 0;
        // hits stays 0 when there are no participations or the current one has no rate counts.
        // Otherwise it is the first hit value of the first rate's winning class.
        if (participations.size() > 0 && !currentParticipation().winnings().rateCounts().isEmpty())
            hits = currentParticipation().winnings().rateCounts().get(0).rate().winningClass().hits().get(0);
        // The digit count is the largest max over the drawable ranges of the system valid at the
        // first participation date. The ticket string and the text view list must both be at least
        // this long, or charAt or get throws.
        int numbersRange = 0;
        for (Range drawNumberRange : lottery.systemAtDate(ticket.firstParticipationDate()).drawableNumberRanges())
            numbersRange = Math.max(numbersRange, drawNumberRange.max());
        for (int i = 0; i < numbersRange; i++) {
            numbersTVs.get(i).setText(String.valueOf(ticketNumber.charAt(i)));
            // Hits count from the right end. With numbersRange 7 and hits 3, only i = 4, 5 and 6
            // satisfy 3 >= 7 - i, so the last three digits are bolded.
            if (hits >= (numbersRange - i))
                numbersTVs.get(i).setFontType(getLifecycleActivity(), TextViewCustomFont.FontType.MONO_BOLD);
        }
        setWinningsLayout();
        if (drawingNumbers != null)
            drawingNumbers.switchToClass(hits > 0 ? hits : 1, null);
    }

    @Override
    protected void fillDrawingLayout(ViewGroup view) {
        Drawing drawing = getDrawing();
        if (drawing != null && drawing.hasNumbers()) {
            // The existing children are recorded before DrawingNumbersGS is built on this view.
            // Afterwards every one except the last is inserted back at its former index, 0 to size
            // - 2.
            List<View> children = new ArrayList<>();
            for (int v = 0; v < view.getChildCount(); v++)
                children.add(view.getChildAt(v));
            drawingNumbers = new DrawingNumbersGS(getLifecycleActivity(), view, drawing, R.layout.result_fragment_gs_drawing_numbers_layout, R.layout.result_fragment_gs_drawing_numbers, true);
            for (int v = 0; v < children.size() - 1; v++)
                view.addView(children.get(v), v);
        }
    }

    @Override
    protected boolean addScrollSpace() {
        // false is returned, so no extra scroll space is requested for this lottery.
        return false;
    }
}
