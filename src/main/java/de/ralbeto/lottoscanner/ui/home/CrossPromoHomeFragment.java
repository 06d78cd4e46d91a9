/*
 * Shows one promotion card on the home pager, picked at random from a fixed list, and opens its
 * store link when its button is tapped. The list is rebuilt each time the view is created, one
 * entry is drawn, and its title, message and click action are bound to the inflated layout.
 */
package de.ralbeto.lottoscanner.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.ralbeto.lottoscanner.helper.FKRoundButton;
import de.ralbeto.lottoscanner.helper.Helper;
import de.ralbeto.lottoscanner.helper.Promotion;

import eu.ralbeto.appkit.FKFragment;
import eu.ralbeto.lottoscanner.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CrossPromoHomeFragment extends FKFragment {

    /**
     * Filled by initPromotions; it is read only inside onCreateView and the click listener that
     * method creates.
     */
    private final List<Promotion> promotions = new ArrayList<>(3);

    private void initPromotions() {
        // Clearing first keeps a recreated view from appending a second copy of each promotion.
        promotions.clear();
        // requireContext is only valid while the fragment is attached, so this runs from
        // onCreateView and not at construction.
        promotions.add(new Promotion(requireContext(), 4, false));
        promotions.add(new Promotion(requireContext(), 13, false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPromotions();

        View v = inflater.inflate(R.layout.fragment_cross_promo_home, container, false);
        // nextInt(2) gives 0 or 1, so each of the two promotions can be shown.
        int position = new Random().nextInt(promotions.size());
        Promotion promotion = promotions.get(position);

        ((TextView) v.findViewById(R.id.cross_promo_small_title)).setText(promotion.getTitle());
        ((TextView) v.findViewById(R.id.cross_promo_small_message)).setText(promotion.getMessage());

        FKRoundButton button = v.findViewById(R.id.cross_promo_small_button);
        button.setTextSelectedColor(getResources().getColor(R.color.white));
        // The click records the event, opens the promotion's tracking link in the store, then
        // unchecks the button so it does not stay in its selected look.
        button.setOnClickListener(view -> {
            promotion.trackEvent();
            Helper.openStore(requireActivity(), promotion.getTrackingLink(), true, false, false);
            button.setChecked(false);
        });

        return v;
    }
}
