/*
 * Renders a ticket whose single entry is a digit string and fills in the drawn number digit by
 * digit. fillTicketNumbers shows one ticket digit per text view and bolds as many trailing digits
 * as the first winning rate's hit count. fillDrawingLayout writes one character of the drawn
 * number into each cell of the last child group of the drawing layout.
 */
package de.ralbeto.lottoscanner.ui.result;

import android.view.ViewGroup;

import de.ralbeto.lottokitng.generated.Drawing;
import de.ralbeto.lottokitng.generated.Lottery;
import de.ralbeto.lottokitng.generated.Range;
import de.ralbeto.lottokitng.generated.Ticket;
import de.ralbeto.lottoscanner.general.TextViewCustomFont;
import de.ralbeto.lottoscanner.helper.Helper;

import eu.ralbeto.lottoscanner.R;

import java.util.ArrayList;
import java.util.List;

public class ResultFragmentS6 extends ResultFragment {

    public static ResultFragmentS6 newInstance(Ticket ticket) {
        ResultFragmentS6 fragment = new ResultFragmentS6();
        fragment.ticket = ticket;
        fragment.init();
        return fragment;
    }

    @Override
    protected int getBackgroundColor() {
        return R.drawable.card_bg_s6;
    }

    @Override
    protected int getTicketLayoutID() {
        return R.layout.result_fragment_s6_ticket_numbers;
    }

    @Override
    protected int getDrawingLayoutID() {
        return R.layout.result_fragment_s6_drawing_numbers;
    }

    @Override
    protected int getLotteryName() {
        return R.string.lottery_s6;
    }

    @Override
    protected Lottery getLottery() {
        return Helper.s6();
    }

    @Override
    protected void fillTicketNumbers(ViewGroup view) {
        List<TextViewCustomFont> numbersTVs = new ArrayList<>();
        ViewGroup viewGroup = view.findViewById(R.id.ticket_numbers);
        for (int v = 0; v < viewGroup.getChildCount(); v++)
            numbersTVs.add((TextViewCustomFont) viewGroup.getChildAt(v));
        // The whole ticket number is the first string of the first game's first number list, read
        // one character per digit.
        String ticketNumber = ticket.games().get(0).numbersAt(0).get(0);
        int hits = 0;
        // hits stays 0 without participations or rate counts. Otherwise it is the first hit value
        // of the first rate's winning class.
        if (participations.size() > 0 && !currentParticipation().winnings().rateCounts().isEmpty())
            hits = currentParticipation().winnings().rateCounts().get(0).rate().winningClass().hits().get(0);
        // The digit count is the largest max of the drawable ranges valid at the first
        // participation date. The ticket string and the text view list must be at least this long.
        int numbersRange = 0;
        for (Range drawNumberRange : lottery.systemAtDate(ticket.firstParticipationDate()).drawableNumberRanges())
            numbersRange = Math.max(numbersRange, drawNumberRange.max());
        for (int i = 0; i < numbersRange; i++) {
            numbersTVs.get(i).setText(String.valueOf(ticketNumber.charAt(i)));
            // Hits count from the right. With numbersRange 6 and hits 2, only i = 4 and 5 pass 2
            // >= 6 - i, so the last two digits are bolded.
            if (hits >= (numbersRange - i))
                numbersTVs.get(i).setFontType(getLifecycleActivity(), TextViewCustomFont.FontType.MONO_BOLD);
        }
        setWinningsLayout();
    }

    @Override
    protected void fillDrawingLayout(ViewGroup view) {
        Drawing drawingS6 = getDrawing();
        if (drawingS6 != null && drawingS6.hasNumbers()) {
            // The drawn number is a single digit string; each cell of the last child group gets
            // the character at its index, so the string must be at least as long as the number of
            // cells.
            String drawingNumber = drawingS6.numbers().get(0).get(0);
            ViewGroup viewGroup = (ViewGroup) view.getChildAt(view.getChildCount() - 1);
            for (int v = 0; v < viewGroup.getChildCount(); v++)
                ((TextViewCustomFont) viewGroup.getChildAt(v)).setText(String.valueOf(drawingNumber.charAt(v)));
        }
    }

    @Override
    protected boolean addScrollSpace() {
        // false is returned, so no extra scroll space is requested for this lottery.
        return false;
    }
}
