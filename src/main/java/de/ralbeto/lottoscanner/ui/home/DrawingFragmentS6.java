/*
 * Shows a drawing whose result is a single digit string, the first entry of the first number
 * group, by writing one character into each text view of the inflated row in order.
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

public class DrawingFragmentS6 extends DrawingFragment {

    @Override
    protected Lottery getLottery() {
        return LottoKit.lotteries().super6();
    }

    @Override
    protected void setDrawingNumbers(LinearLayout layout, Drawing drawing) {
        try {
            layout.removeAllViews();
            getLifecycleActivity().getLayoutInflater().inflate(R.layout.home_fragment_s6_numbers, layout);

            List<String> mainNumbers = drawing.numbers().get(0);
            // The whole result is one string, split per character below.
            String superNumberString = mainNumbers.get(0);

            ViewGroup numberLayout = (ViewGroup)layout.getChildAt(0);
            // Example: "123456" puts "1" in child 0 through "6" in child 5; a string shorter than
            // the child count makes charAt throw, which leads to the animation.
            for(int i = 0; i < numberLayout.getChildCount(); i++) {
                ((TextView)numberLayout.getChildAt(i)).setText(superNumberString.charAt(i)+"");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while binding switches to the base class waiting animation.
            startAnim();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.home_fragment_s6;
    }
}
