/*
 * Holds typed references to the views of the cross_promo_benefit layout: a FrameLayout root with
 * an icon and a custom-font text. Both inflate overloads end in bind, which looks up each child by
 * id and fails with a NullPointerException naming the first id it cannot find.
 */
package eu.ralbeto.lottoscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralbeto.lottoscanner.general.TextViewCustomFont;

import eu.ralbeto.lottoscanner.R;

public final class CrossPromoBenefitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView crossPromoBenefitIcon;

  @NonNull
  public final TextViewCustomFont crossPromoBenefitText;

  private CrossPromoBenefitBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView crossPromoBenefitIcon,
      @NonNull TextViewCustomFont crossPromoBenefitText) {
    this.rootView = rootView;
    this.crossPromoBenefitIcon = crossPromoBenefitIcon;
    this.crossPromoBenefitText = crossPromoBenefitText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossPromoBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossPromoBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; the view is
    // added by hand below, and true with a null parent throws there.
    View root = inflater.inflate(R.layout.cross_promo_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossPromoBenefitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cross_promo_benefit_icon;
      // Searched among the root's descendants; id is set before each lookup so a break leaves it
      // naming the missing view.
      ImageView crossPromoBenefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossPromoBenefitIcon == null) {
        break missingId;
      }

      id = R.id.cross_promo_benefit_text;
      TextViewCustomFont crossPromoBenefitText = ViewBindings.findChildViewById(rootView, id);
      if (crossPromoBenefitText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new CrossPromoBenefitBinding((FrameLayout) rootView, crossPromoBenefitIcon,
          crossPromoBenefitText);
    }
    // Reached only by a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
