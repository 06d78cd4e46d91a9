/*
 * Binds a drawing into an inflated row of text views: children 0 to 5 get the six numbers of the
 * first group and child 8 gets the first number of the second group. Children 6 and 7 are left as
 * inflated.
 */
package de.ralbeto.lottoscanner.ui.home;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.ralbeto.lottokitng.generated.Drawing;
import de.ralbeto.lottokitng.generated.Lottery;
import de.ralbeto.lottokitng.generated.LottoKit;

import eu.ralbeto.lottoscanner.R;

import java.util.List;

public class DrawingFragmentL6 extends DrawingFragment {
    @Override
    protected Lottery getLottery() {
        return LottoKit.lotteries().lotto();
    }

    @Override
    protected void setDrawingNumbers(LinearLayout layout, Drawing drawing) {
        try {
            layout.removeAllViews();
            // The row is inflated into the emptied layout so it becomes child 0, read below.
            getLifecycleActivity().getLayoutInflater().inflate(R.layout.home_fragment_l6_numbers, layout);

            List<String> mainNumbers = drawing.numbers().get(0);
            List<String> superNumbers = drawing.numbers().get(1);

            ViewGroup numberLayout = (ViewGroup)layout.getChildAt(0);
            // Example: a first group of six numbers fills children 0 to 5; a shorter first group
            // makes get throw on the missing index.
            for(int i = 0; i < numberLayout.getChildCount(); i++) {
                if (i < 6) {
                    ((TextView)numberLayout.getChildAt(i)).setText(mainNumbers.get(i));
                } else if (i == 8) {
                    ((TextView)numberLayout.getChildAt(i)).setText(superNumbers.get(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to the base class waiting animation when the drawing does not match the
            // expected shape.
            startAnim();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.home_fragment_l6;
    }
}
