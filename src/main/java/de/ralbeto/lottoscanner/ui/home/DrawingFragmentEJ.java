/*
 * Binds a drawing with two number groups into an inflated row of text views. Children 0 to 4 get
 * the five numbers of the first group, children 7 and 8 get the first two numbers of the second
 * group, and the children in between are left as inflated.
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

public class DrawingFragmentEJ extends DrawingFragment {
    @Override
    protected void setDrawingNumbers(LinearLayout layout, Drawing drawing) {
        try {
            layout.removeAllViews();
            // Inflating with the layout as parent attaches the row as its first child, which
            // getChildAt(0) picks up below.
            getLifecycleActivity().getLayoutInflater().inflate(R.layout.home_fragment_ej_numbers, layout);

            List<String> mainNumbers = drawing.numbers().get(0);
            List<String> superNumbers = drawing.numbers().get(1);

            ViewGroup numberLayout = (ViewGroup)layout.getChildAt(0);
            // If a group has fewer entries than the indices used, get throws and the catch
            // switches to the waiting animation.
            for(int i = 0; i < numberLayout.getChildCount(); i++) {
                if (i < 5) {
                    ((TextView)numberLayout.getChildAt(i)).setText(mainNumbers.get(i));
                } else if (i == 7) {
                    ((TextView)numberLayout.getChildAt(i)).setText(superNumbers.get(0));
                } else if (i == 8) {
                    ((TextView)numberLayout.getChildAt(i)).setText(superNumbers.get(1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing group or a non-text child, falls back to the
            // animation started by the base class.
            startAnim();
        }
    }

    @Override
    protected Lottery getLottery() {
        return LottoKit.lotteries().eurojackpot();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.home_fragment_ej;
    }
}
