/*
 * Builds the table rows and styled text cells for the result tables. The text cells are built in
 * layers. The base cell is white MONO_REGULAR text; a row variant appends it to a TableRow with
 * fresh LayoutParams; a width variant then sets the width from a dimension resource. Lottery
 * number cells add 16sp text, double_number_width and translucent white, and setHit turns them
 * bold white when they are hits. Rows get dp padding and are appended to the given TableLayout.
 */
package de.ralbeto.lottoscanner.ui.result;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import de.ralbeto.lottoscanner.general.TextViewCustomFont;

import eu.ralbeto.appkit.R;
import eu.ralbeto.appkit.helper.FKHelper;

public class ResultHelper {

    /**
     * The activity passed in is used as the context for every view created here.
     */
    private Context context;
    ViewGroup rootView;
    ScrollView scrollView;

    ResultHelper(Activity activity, ViewGroup rootView) {
        this.context = activity;
        this.rootView = rootView;
        // The scroll view is looked up once here; findViewById gives null if the root has no child
        // with that id.
        scrollView = rootView.findViewById(R.id.scrollView);
    }

    private TextViewCustomFont createTextView() {
        TextViewCustomFont textView = new TextViewCustomFont(context);
        textView.setFontType(context, TextViewCustomFont.FontType.MONO_REGULAR);
        textView.setTextColor(Color.WHITE);
        return textView;
    }

    /**
     * LayoutParams are set before the cell is added, so callers can cast them to
     * TableRow.LayoutParams and change width or margins afterwards.
     */
    private TextViewCustomFont createTextView(TableRow tableRow) {
        TextViewCustomFont textView = createTextView();
        textView.setLayoutParams(new TableRow.LayoutParams());
        tableRow.addView(textView);
        return textView;
    }

    /**
     * getDimension returns pixels as a float, and the cast drops the fraction.
     */
    TextViewCustomFont createTextView(TableRow tableRow, int textWidth) {
        TextViewCustomFont textView = createTextView(tableRow);
        ((TableRow.LayoutParams) textView.getLayoutParams()).width = (int) context.getResources().getDimension(textWidth);
        return textView;
    }

    /**
     * Shows the game number followed by a dot, e.g. 3 becomes "3.", right-aligned at 8sp in the
     * row-number column.
     */
    TextViewCustomFont createRowNumberView(TableRow tableRow, int game_number) {
        TextViewCustomFont rowNumberView = createTextView(tableRow, eu.ralbeto.lottoscanner.R.dimen.result_row_number_width);
        rowNumberView.setGravity(Gravity.END);
        rowNumberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        rowNumberView.setText(game_number + ".");
        return rowNumberView;
    }

    private TextViewCustomFont createLotteryNumberView(TableRow tableRow, int gravity, boolean hit, int textSize) {
        TextViewCustomFont textView = createTextView(tableRow);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        ((TableRow.LayoutParams) textView.getLayoutParams()).width = context.getResources().getDimensionPixelSize(eu.ralbeto.lottoscanner.R.dimen.double_number_width);
        textView.setGravity(gravity);
        textView.setTextColor(context.getResources().getColor(eu.ralbeto.lottoscanner.R.color.white_trans_numbers));
        // Cells that are not hits keep the regular font and the translucent white colour.
        return setHit(textView, hit);
    }

    private TextViewCustomFont createLotteryNumberView(TableRow tableRow, int gravity, boolean hit) {
        return createLotteryNumberView(tableRow, gravity, hit, 16);
    }

    TextViewCustomFont createLotteryNumberView(TableRow tableRow, boolean hit) {
        // Number cells sit at the bottom-end of their cell unless a gravity is given.
        return createLotteryNumberView(tableRow, Gravity.BOTTOM | Gravity.END, hit);
    }

    public TextViewCustomFont createLotteryNumberView(TableRow tableRow) {
        return createLotteryNumberView(tableRow, false);
    }

    private TextViewCustomFont setHit(TextViewCustomFont textView, boolean hit) {
        if (hit) {
            textView.setFontType(context, TextViewCustomFont.FontType.MONO_BOLD);
            textView.setTextColor(context.getResources().getColor(eu.ralbeto.lottoscanner.R.color.white));
        }
        return textView;
    }

    private TableRow createTableRow(TableLayout tableLayout, int top, int bottom) {
        TableRow tableRow = new TableRow(context);
        // The top and bottom values are in dp and are converted to pixels.
        tableRow.setPadding(0, FKHelper.DPtoPixels(top, context.getResources()), 0, FKHelper.DPtoPixels(bottom, context.getResources()));
        tableRow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        tableLayout.addView(tableRow);
        return tableRow;
    }

    TableRow createTableRow(TableLayout tableLayout) {
        // Standard rows get 2dp padding above and below.
        return createTableRow(tableLayout, 2, 2);
    }
}
