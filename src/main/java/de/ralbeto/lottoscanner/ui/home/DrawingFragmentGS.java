/*
 * Supplies the lottery and page layout for one pager page and hands number binding to
 * DrawingNumbersGS, passing the row and cell layouts it should inflate.
 */
package de.ralbeto.lottoscanner.ui.home;

import android.widget.LinearLayout;

import de.ralbeto.lottokitng.generated.Drawing;
import de.ralbeto.lottokitng.generated.Lottery;
import de.ralbeto.lottokitng.generated.LottoKit;
import de.ralbeto.lottoscanner.helper.DrawingNumbersGS;

import eu.ralbeto.lottoscanner.R;

public class DrawingFragmentGS extends DrawingFragment {

    @Override
    protected Lottery getLottery() {
        return LottoKit.lotteries().gluecksspirale();
    }

    @Override
    protected void setDrawingNumbers(LinearLayout layout, Drawing drawing) {
        try {
            // The helper is constructed only for its effect on layout; any exception it throws
            // shows the waiting animation instead.
            new DrawingNumbersGS(getLifecycleActivity(), layout, drawing, R.layout.home_fragment_gs_numbers_layout, R.layout.home_fragment_gs_numbers, false);
        } catch ( Exception e) {
            e.printStackTrace();
            startAnim();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.home_fragment_gs;
    }
}
