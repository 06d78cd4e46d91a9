/*
 * Binds the fragment_cross_promo_result layout: a FrameLayout root with a round button, an image,
 * two LinearLayouts and five benefit rows, each wrapped in its own CrossPromoBenefitBinding. bind
 * walks the ids in a fixed order, benefits 1 to 5 first, then the benefits container, button,
 * image and lottery container. A missing outer view breaks to the shared error that names it,
 * while a row lacking its icon or text makes the nested bind throw with that inner id instead. The
 * result exposes the nested bindings rather than the raw row views.
 */
package eu.ralbeto.lottoscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralbeto.lottoscanner.helper.FKRoundButton;

import eu.ralbeto.lottoscanner.R;

public final class FragmentCrossPromoResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the first row; its getRoot returns the row view found under
   * cross_promo_benefit_1.
   */
  @NonNull
  public final CrossPromoBenefitBinding crossPromoBenefit1;

  @NonNull
  public final CrossPromoBenefitBinding crossPromoBenefit2;

  @NonNull
  public final CrossPromoBenefitBinding crossPromoBenefit3;

  @NonNull
  public final CrossPromoBenefitBinding crossPromoBenefit4;

  @NonNull
  public final CrossPromoBenefitBinding crossPromoBenefit5;

  @NonNull
  public final LinearLayout crossPromoBenefits;

  @NonNull
  public final FKRoundButton crossPromoBigButton;

  @NonNull
  public final ImageView crossPromoGif;

  @NonNull
  public final LinearLayout lotteryContainer;

  private FragmentCrossPromoResultBinding(@NonNull FrameLayout rootView,
      @NonNull CrossPromoBenefitBinding crossPromoBenefit1,
      @NonNull CrossPromoBenefitBinding crossPromoBenefit2,
      @NonNull CrossPromoBenefitBinding crossPromoBenefit3,
      @NonNull CrossPromoBenefitBinding crossPromoBenefit4,
      @NonNull CrossPromoBenefitBinding crossPromoBenefit5,
      @NonNull LinearLayout crossPromoBenefits, @NonNull FKRoundButton crossPromoBigButton,
      @NonNull ImageView crossPromoGif, @NonNull LinearLayout lotteryContainer) {
    this.rootView = rootView;
    this.crossPromoBenefit1 = crossPromoBenefit1;
    this.crossPromoBenefit2 = crossPromoBenefit2;
    this.crossPromoBenefit3 = crossPromoBenefit3;
    this.crossPromoBenefit4 = crossPromoBenefit4;
    this.crossPromoBenefit5 = crossPromoBenefit5;
    this.crossPromoBenefits = crossPromoBenefits;
    this.crossPromoBigButton = crossPromoBigButton;
    this.crossPromoGif = crossPromoGif;
    this.lotteryContainer = lotteryContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrossPromoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrossPromoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards, so bind sees the
    // same inflated root either way.
    View root = inflater.inflate(R.layout.fragment_cross_promo_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrossPromoResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cross_promo_benefit_1;
      // Looked up as a plain View, since its type only matters to the nested bind, which casts it
      // to FrameLayout.
      View crossPromoBenefit1 = ViewBindings.findChildViewById(rootView, id);
      if (crossPromoBenefit1 == null) {
        break missingId;
      }
      // Throws on its own if this row lacks its icon or text, so the exception then names the
      // inner id, not cross_promo_benefit_1, and the later lookups never run.
      CrossPromoBenefitBinding binding_crossPromoBenefit1 = CrossPromoBenefitBinding.bind(crossPromoBenefit1);

      id = R.id.cross_promo_benefit_2;
      View crossPromoBenefit2 = ViewBindings.findChildViewById(rootView, id);
      if (crossPromoBenefit2 == null) {
        break missingId;
      }
      CrossPromoBenefitBinding binding_crossPromoBenefit2 = CrossPromoBenefitBinding.bind(crossPromoBenefit2);

      id = R.id.cross_promo_benefit_3;
      View crossPromoBenefit3 = ViewBindings.findChildViewById(rootView, id);
      if (crossPromoBenefit3 == null) {
        break missingId;
      }
      CrossPromoBenefitBinding binding_crossPromoBenefit3 = CrossPromoBenefitBinding.bind(crossPromoBenefit3);

      id = R.id.cross_promo_benefit_4;
      View crossPromoBenefit4 = ViewBindings.findChildViewById(rootView, id);
      if (crossPromoBenefit4 == null) {
        break missingId;
      }
      CrossPromoBenefitBinding binding_crossPromoBenefit4 = CrossPromoBenefitBinding.bind(crossPromoBenefit4);

      id = R.id.cross_promo_benefit_5;
      View crossPromoBenefit5 = ViewBindings.findChildViewById(rootView, id);
      if (crossPromoBenefit5 == null) {
        break missingId;
      }
      // From here on all five rows are bound; the remaining four views are kept as direct
      // references.
      CrossPromoBenefitBinding binding_crossPromoBenefit5 = CrossPromoBenefitBinding.bind(crossPromoBenefit5);

      id = R.id.cross_promo_benefits;
      LinearLayout crossPromoBenefits = ViewBindings.findChildViewById(rootView, id);
      if (crossPromoBenefits == null) {
        break missingId;
      }

      // The generic lookup casts to FKRoundButton, so a view of another type under this id fails
      // with ClassCastException.
      id = R.id.cross_promo_big_button;
      FKRoundButton crossPromoBigButton = ViewBindings.findChildViewById(rootView, id);
      if (crossPromoBigButton == null) {
        break missingId;
      }

      id = R.id.cross_promo_gif;
      ImageView crossPromoGif = ViewBindings.findChildViewById(rootView, id);
      if (crossPromoGif == null) {
        break missingId;
      }

      id = R.id.lottery_container;
      LinearLayout lotteryContainer = ViewBindings.findChildViewById(rootView, id);
      if (lotteryContainer == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded; the root is cast to FrameLayout here.
      return new FragmentCrossPromoResultBinding((FrameLayout) rootView, binding_crossPromoBenefit1,
          binding_crossPromoBenefit2, binding_crossPromoBenefit3, binding_crossPromoBenefit4,
          binding_crossPromoBenefit5, crossPromoBenefits, crossPromoBigButton, crossPromoGif,
          lotteryContainer);
    }
    // id still holds the last value assigned before the break, which is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
