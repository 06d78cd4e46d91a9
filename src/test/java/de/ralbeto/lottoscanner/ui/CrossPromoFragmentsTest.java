/*
 * Shows the home and result cross-promo fragments in a plain FragmentActivity and checks their
 * text, images and button targets. Each fragment picks its card at random, so a test shows fresh
 * fragments up to 60 times, checking each one, until both cards have appeared. It fails if one
 * card never did. A button click is followed through the next activity the host started: a
 * RedirectActivity asked to open the store, whose tracking link tells which card was shown.
 */
package de.ralbeto.lottoscanner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import de.ralbeto.lottoscanner.helper.FKRoundButton;
import de.ralbeto.lottoscanner.ui.home.CrossPromoHomeFragment;
import de.ralbeto.lottoscanner.ui.result.CrossPromoResultFragment;

import eu.ralbeto.lottoscanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CrossPromoFragmentsTest {

    /**
     * JUnit makes a new test instance for each method, so every test gets a fresh host activity,
     * already resumed by setupActivity.
     */
    private final FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);

    @Test
    public void homeShowsSmallCards4And13AndTheirButtonOpensTheStore() {
        Map<String, String> cards = new HashMap<>();
        cards.put(host.getString(R.string.promotion_small_card_4_title), host.getString(R.string.promotion_small_card_4_message));
        cards.put(host.getString(R.string.promotion_small_card_13_title), host.getString(R.string.promotion_small_card_13_message));
        // Maps each title seen to the tracking link its button opened; the loop stops once both
        // titles are in.
        Map<String, String> seen = new HashMap<>();
        // Each view picks one of the two cards at random.
        for (int i = 0; i < 60 && seen.size() < 2; i++) {
            View view = show(new CrossPromoHomeFragment());
            String title = text(view, R.id.cross_promo_small_title);
            // The message must belong to the same card as the title.
            assertEquals(cards.get(title), text(view, R.id.cross_promo_small_message));
            seen.put(title, clickOpensStore(view, R.id.cross_promo_small_button));
        }
        // Equal key sets mean no third title appeared and neither card was missed.
        assertEquals(cards.keySet(), seen.keySet());
        // The two expected links differ only in the card number at their end.
        assertTrue(seen.containsValue("https://app.adjust.com/YOUR_ADJUST_TRACKER?campaign=Crosspromo&adgroup=Home&creative=Small_Cards_4"));
        assertTrue(seen.containsValue("https://app.adjust.com/YOUR_ADJUST_TRACKER?campaign=Crosspromo&adgroup=Home&creative=Small_Cards_13"));
    }

    @Test
    public void resultsShowBenefitsOfCard7OrTheBannerOfCard8() {
        boolean seen7 = false;
        boolean seen8 = false;
        for (int i = 0; i < 60 && !(seen7 && seen8); i++) {
            View view = show(new CrossPromoResultFragment());
            String link = clickOpensStore(view, R.id.cross_promo_big_button);
            ImageView banner = view.findViewById(R.id.cross_promo_gif);
            View benefits = view.findViewById(R.id.cross_promo_benefits);
            // The link's ending tells which card was shown; card 8 shows a GIF banner instead of
            // the benefit list.
            if (link.endsWith("&adgroup=Ticket&creative=Big_Cards_8")) {
                seen8 = true;
                assertEquals(View.GONE, benefits.getVisibility());
                assertEquals(View.VISIBLE, banner.getVisibility());
                // The banner is loaded by Glide, so the test waits for it before checking its
                // type.
                assertTrue(awaitDrawable(banner) instanceof GifDrawable);
            } else {
                assertTrue(link, link.endsWith("&adgroup=Ticket&creative=Big_Cards_7"));
                seen7 = true;
                assertEquals(View.VISIBLE, benefits.getVisibility());
                assertEquals(View.GONE, banner.getVisibility());
                // slots[n - 1] is the view for benefit n.
                int[] slots = {R.id.cross_promo_benefit_1, R.id.cross_promo_benefit_2, R.id.cross_promo_benefit_3,
                        R.id.cross_promo_benefit_4, R.id.cross_promo_benefit_5};
                for (int n = 1; n <= 5; n++) {
                    View slot = benefits.findViewById(slots[n - 1]);
                    ImageView icon = slot.findViewById(R.id.cross_promo_benefit_icon);
                    // Icon and text resources are looked up by a name built from n, so benefit n
                    // must show the resources numbered n.
                    int iconId = host.getResources().getIdentifier("cross_promo_7_benefit_" + n, "drawable", host.getPackageName());
                    assertEquals(iconId, shadowOf(icon.getDrawable()).getCreatedFromResId());
                    int textId = host.getResources().getIdentifier("promotion_cl_big_7_benefit_" + n, "string", host.getPackageName());
                    assertEquals(host.getString(textId), text(slot, R.id.cross_promo_benefit_text));
                }
            }
        }
        assertTrue(seen7 && seen8);
    }

    private View show(Fragment fragment) {
        // commitNow runs the replace at once, so the fragment's view exists when requireView is
        // called; replacing also removes the fragment shown before.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    /** Clicks the button and returns the tracking link of the store redirect it started. */
    private String clickOpensStore(View view, int buttonId) {
        FKRoundButton button = view.findViewById(buttonId);
        button.performClick();
        // After the click the round button must not stay checked.
        assertFalse(button.isChecked());
        // getNextStartedActivity takes the oldest started intent off the queue, so each click
        // checks its own intent.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(RedirectActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra(RedirectActivity.EXTRA_OPEN_CL_IN_PLAY_STORE, false));
        return intent.getStringExtra(RedirectActivity.EXTRA_TRACKING_LINK);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Glide decodes on its own threads and delivers on the main looper. */
    private static Drawable awaitDrawable(ImageView view) {
        // At most 500 rounds of 10 ms, about five seconds. Each round runs whatever is queued on
        // the main looper, which is where Glide posts its result.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull(view.getDrawable());
        return view.getDrawable();
    }
}
