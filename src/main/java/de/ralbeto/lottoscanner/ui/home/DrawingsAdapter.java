/*
 * Supplies the home pager pages: five drawing fragments plus, when Helper.isCleverLottoInstalled
 * returns false, one promotion page at a random index chosen once per adapter.
 */
package de.ralbeto.lottoscanner.ui.home;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import de.ralbeto.lottoscanner.helper.Helper;

import java.util.Random;

public class DrawingsAdapter extends FragmentStatePagerAdapter {
    private Context context;

    private int positionOfPromotion;

    DrawingsAdapter(FragmentManager fm, final Context context) {
        super(fm);
        this.context = context;
        // Ranges 0 to 5, so the promotion can also be the last of the six pages.
        positionOfPromotion = new Random().nextInt(6);
    }

    @Override
    public Fragment getItem(int position) {

        if (!Helper.isCleverLottoInstalled(context)) {
            // Pages after the promotion shift down by one so the drawing order stays S6, S7, L6,
            // EJ, GS. Example: with the promotion at 2, position 3 becomes 2 and yields L6.
            if (position == positionOfPromotion) {
                return new CrossPromoHomeFragment();
            } else if (position > positionOfPromotion) {
                position -= 1;
            }
        }

        if(position == 0){
            return new DrawingFragmentS6();
        }
        if (position == 1) {
            return new DrawingFragmentS7();
        }
        if (position == 3) {
            return new DrawingFragmentEJ();
        }
        if (position == 4) {
            return new DrawingFragmentGS();
        }
        // Position 2 and any other unmatched position land here.
        return new DrawingFragmentL6();
    }

    @Override
    public int getCount() {
        return Helper.isCleverLottoInstalled(context) ? 5 : 6;
    }

    /**
     * Example: promotion at 1 pushes L6 from 2 to 3; promotion at 4 leaves it at 2.
     */
    int getPositionOfL6() {
        if (!Helper.isCleverLottoInstalled(context)) {
            if (positionOfPromotion <= 2) {
                return 3;
            }
        }
        return 2;
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes notifyDataSetChanged recreate every page, so a change in the promotion condition
        // takes effect on the next resume.
        return POSITION_NONE;
    }
}
