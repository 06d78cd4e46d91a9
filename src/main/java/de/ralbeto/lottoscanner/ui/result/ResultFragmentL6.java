/*
 * Lays out a ticket with several games as a table and fills the drawing row. For each game,
 * fillTicketNumbers adds one table row per six main numbers. The first row starts with the game
 * number and ends with the game's super number. Every number the current drawing also contains is
 * shown as a hit. Rows of a game that won an amount above zero get the faded colour.
 * fillDrawingLayout writes six main numbers and one super number into the last child group of the
 * drawing layout.
 */
package de.ralbeto.lottoscanner.ui.result;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.ralbeto.lottokitng.generated.Drawing;
import de.ralbeto.lottokitng.generated.Game;
import de.ralbeto.lottokitng.generated.Lottery;
import de.ralbeto.lottokitng.generated.Ticket;
import de.ralbeto.lottoscanner.general.TextViewCustomFont;
import de.ralbeto.lottoscanner.helper.Helper;

import eu.ralbeto.appkit.helper.FKHelper;
import eu.ralbeto.lottoscanner.R;

import java.util.ArrayList;
import java.util.List;

public class ResultFragmentL6 extends ResultFragment {

    public static ResultFragmentL6 newInstance(Ticket ticket) {
        ResultFragmentL6 fragment = new ResultFragmentL6();
        fragment.ticket = ticket;
        fragment.init();
        return fragment;
    }

    @Override
    protected int getTicketLayoutID() {
        return R.layout.result_fragment_l6_ticket_numbers;
    }

    @Override
    protected int getDrawingLayoutID() {
        return R.layout.result_fragment_l6_drawing_numbers;
    }

    @Override
    protected int getBackgroundColor() {
        return R.drawable.card_bg_l6;
    }

    @Override
    protected int getLotteryName() {
        return R.string.lottery_l6;
    }

    @Override
    protected Lottery getLottery() {
        return Helper.l6();
    }

    @SuppressWarnings("SuspiciousMethodCalls")
    @Override
    protected void fillTicketNumbers(ViewGroup view) {
        TableLayout tableLayout = view.findViewById(R.id.table);
        List<Game> games = ticket.games();
        for (int g = 0; g < games.size(); g++) {
            ArrayList<String> mainNumbers = games.get(g).numbersAt(0);
            ArrayList<String> subNumbers = games.get(g).numbersAt(1);
            // Each game must have a second number list with at least one entry; its first entry is
            // the super number.
            String superNumber = subNumbers.get(0);
            // one table row per six main numbers
            for (int i = 0; mainNumbers.size() > i; i += 6) {
                TableRow tableRow = helper.createTableRow(tableLayout);
                // The leading cell keeps the columns aligned. The first row shows the game number,
                // the second uses first_double_number_width, and any later row uses
                // result_row_number_width.
                if (i == 0)
                    helper.createRowNumberView(tableRow, g + 1);
                else if (i == 6)
                    helper.createTextView(tableRow, R.dimen.first_double_number_width);
                else
                    helper.createTextView(tableRow, R.dimen.result_row_number_width);
                // Eight main numbers, for example, give two rows. Row i = 0 holds numbers 0 to 5;
                // row i = 6 holds numbers 6 and 7 plus four blank cells.
                addCrosses(mainNumbers, i, tableRow);
                // A spacer with a 5dp left margin and a -5dp right margin. The variable is then
                // reused for the super-number cell, but the spacer stays in the row.
                TextView doubleTextView = helper.createTextView(tableRow, R.dimen.double_number_width);
                ((TableRow.LayoutParams) doubleTextView.getLayoutParams()).leftMargin = FKHelper.DPtoPixels(5, getResources());
                ((TableRow.LayoutParams) doubleTextView.getLayoutParams()).rightMargin = -FKHelper.DPtoPixels(5, getResources());
                // The super-number cell is a hit when the drawing's second number list contains
                // it. Every row gets this cell for alignment, but only the first row gets text,
                // aligned to the end.
                doubleTextView = helper.createLotteryNumberView(tableRow, getDrawingWithNumbers() != null && getDrawingWithNumbers().numbers().get(1).contains(superNumber));
                if (i == 0) {
                    doubleTextView.setGravity(Gravity.END);
                    doubleTextView.setText(superNumber);
                }
                // A trailing spacer with the same width as the row-number column.
                helper.createTextView(tableRow, R.dimen.result_row_number_width);
                tableRow.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.l6));
                // winningsPerGame needs an entry for every game index. A winning game's rows get
                // l6_faded instead of l6.
                if (participations.size() > 0 && currentParticipation().winningsPerGame().get(g).amount().value() > 0d) {
                    tableRow.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.l6_faded));
                }
            }
        }
        setWinningsLayout();
    }

    /**
     * Adds exactly six number cells for positions n to n + 5. Positions past the end of the list
     * keep number null and so get an empty cell. Only the first cell's left margin is reset to 0.
     */
    private void addCrosses(ArrayList<String> numbers, int n, TableRow tableRow) {
        boolean first = true;
        for (int i = n; i < n + 6; ++i) {
            String number = null;
            if (numbers.size() > i)
                number = numbers.get(i);
            TextView textView = helper.createLotteryNumberView(tableRow, getDrawingWithNumbers() != null && getDrawingWithNumbers().numbers().get(0).contains(number));
            if (number != null)
                textView.setText(number);
            if (first) {
                ((TableRow.LayoutParams) textView.getLayoutParams()).leftMargin = 0;
                first = false;
            }
        }
    }

    @Override
    protected void fillDrawingLayout(ViewGroup view) {
        Drawing drawingLotto = getDrawing();
        if (drawingLotto != null && drawingLotto.hasNumbers()) {
            // The number cells are children of the layout's last child. Indices 0 to 5 get the
            // main numbers, index 6 is left unchanged and index 7 gets the first super number. The
            // drawing must therefore have at least six main numbers and one super number.
            ViewGroup viewGroup = (ViewGroup) view.getChildAt(view.getChildCount() - 1);
            ArrayList<String> mainNumbers = drawingLotto.numbers().get(0);
            ArrayList<String> subNumbers = drawingLotto.numbers().get(1);
            for (int v = 0; v < viewGroup.getChildCount(); v++) {
                if (v < 6)
                    ((TextViewCustomFont) viewGroup.getChildAt(v)).setText(mainNumbers.get(v));
                if (v == 7)
                    ((TextViewCustomFont) viewGroup.getChildAt(v)).setText(subNumbers.get(0));
            }
        }
    }
}
