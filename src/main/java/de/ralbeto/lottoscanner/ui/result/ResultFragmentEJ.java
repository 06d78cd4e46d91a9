/*
 * Result screen for the lottery given by Helper.ej(): every ticket game is laid out in rows of
 * five main and two extra numbers, with drawn numbers highlighted and rows of winning games given
 * a different colour. newInstance sets the ticket and then calls init(), as the base class needs.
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

public class ResultFragmentEJ extends ResultFragment {

    public static ResultFragmentEJ newInstance(Ticket ticket) {
        ResultFragmentEJ f = new ResultFragmentEJ();
        f.ticket = ticket;
        f.init();
        return f;
    }

    @Override
     protected void fillDrawingLayout(ViewGroup rootView) {
        final Drawing drawing = getDrawing();
        if (drawing == null || !drawing.hasNumbers()) return;

        // The drawing holds two number groups: index 0 is the main numbers, index 1 the extra
        // numbers.
        List<String> mainNumbers = drawing.numbers().get(0);
        List<String> extraNumbers = drawing.numbers().get(1);
        // The last child is the inflated drawing row: cells 0 to 4 get the main numbers, cell 5 is
        // left untouched and cells 6 and 7 get the two extras.
        ViewGroup rowContainer = (ViewGroup) rootView.getChildAt(rootView.getChildCount() - 1);

        TextViewCustomFont numberView;
        for (int col = 0; col < rowContainer.getChildCount(); col++) {

            if (col < 5) {
                numberView = (TextViewCustomFont) rowContainer.getChildAt(col);
                numberView.setText(mainNumbers.get(col));
            }
            if (col >= 6 && col <= 7) {
                numberView = (TextViewCustomFont) rowContainer.getChildAt(col);
                numberView.setText(extraNumbers.get(col - 6));
            }
        }
    }

    @Override
    protected Lottery getLottery() {
        return Helper.ej();
    }

    @Override
    protected void fillTicketNumbers(ViewGroup rootView) {
        TableLayout table = rootView.findViewById(R.id.table);
        List<Game> games = ticket.games();
        for (int i = 0; i < games.size(); i++) {

            ArrayList<String> mainNumbers = games.get(i).numbersAt(0);
            ArrayList<String> extraNumbers = games.get(i).numbersAt(1);
            int row = 0;
            // A game gets rows while either list still has numbers for that row, five main and two
            // extra per row. Example: 10 main and 2 extras give row 0 (main 0–4, extras 0–1) and
            // row 1 (main 5–9); row 2 stops, since 10 > 10 and 2 > 4 are both false.
            while (mainNumbers.size() > row * 5 || extraNumbers.size() > row * 2) {
                TableRow tableRow = helper.createTableRow(table);
                // Only a game's first row shows its number; later rows get an empty cell of the
                // same width so the columns line up.
                if (row == 0) {
                    helper.createRowNumberView(tableRow, i + 1);
                } else {
                    helper.createTextView(tableRow, R.dimen.result_row_number_width);
                }

                addCrosses(mainNumbers, extraNumbers, row, tableRow);
                row++;
                // Each row of a game with winnings above zero gets the faded colour; without any
                // participation every row keeps the plain colour.
                if (participations.size() > 0) {
                    if (currentParticipation().winningsPerGame().get(i).amount().value() > 0) {
                        tableRow.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ej_faded));
                    } else {
                        tableRow.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ej));
                    }
                } else {
                    tableRow.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ej));
                }
            }
        }
        // The winnings are refreshed after the ticket rows are rebuilt.
        setWinningsLayout();
    }


    /**
     * Adds one row: five main cells, a spacer, two extra cells and an empty cell at the end. Cells
     * past the end of a list stay blank, and a cell is highlighted when the drawn group of the
     * same kind contains its value.
     */
    private void addCrosses(ArrayList<String> mainNumbers, ArrayList<String> extraNumbers, int row, TableRow tableRow) {
        int first = row * 5;
        String value;

        boolean isFirst = true;
        for (int i = first; i < first + 5; i++) {

            value = null;
            if (mainNumbers.size() > i ) {
                value = mainNumbers.get(i);
            }

            TextView textView = helper.createLotteryNumberView(tableRow,
                    getDrawingWithNumbers() != null && getDrawingWithNumbers().numbers().get(0).contains(value));

            if (value != null) {
                textView.setText(value);
            }
            // The first number cell loses its left margin so it sits flush against the row-number
            // cell.
            if(isFirst) {
                ((TableRow.LayoutParams)textView.getLayoutParams()).leftMargin = 0;
                isFirst = false;
            }
        }

        TextView spacer  = helper.createTextView(tableRow, R.dimen.double_number_width);
        TableRow.LayoutParams spacerParams = (TableRow.LayoutParams)spacer.getLayoutParams();
        // The spacer is pushed 5 dp right by opposite margins, which moves the extra numbers apart
        // from the main ones.
        spacerParams.leftMargin = FKHelper.DPtoPixels(5, getResources());
        spacerParams.rightMargin = -FKHelper.DPtoPixels(5, getResources());

        // Extra numbers advance two per row, so row 1 starts at extra index 2.
        first = row * 2;

        for (int i = first; i < first + 2; i++) {

            if (extraNumbers.size() > i) {
                value = extraNumbers.get(i);
            } else {
                value = null;
            }

            TextView numberView = helper.createLotteryNumberView(tableRow,
                    getDrawingWithNumbers() != null && getDrawingWithNumbers().numbers().get(1).contains(value));
            if (row != -1) {
                numberView.setGravity(Gravity.END);
                numberView.setText(value);
            }
        }

        helper.createTextView(tableRow, R.dimen.result_row_number_width);
    }

    @Override
    protected int getTicketLayoutID() {
        return R.layout.result_fragment_ej_ticket_numbers;
    }

    @Override
    protected int getDrawingLayoutID() {
        return R.layout.result_fragment_ej_drawing_numbers;
    }

    @Override
    protected int getBackgroundColor() {
        return R.drawable.card_bg_ej;
    }

    @Override
    protected int getLotteryName() {
        return R.string.lottery_ej;
    }
}
