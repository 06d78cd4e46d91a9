/*
 * Binds the fragment_cross_promo_home layout, whose LinearLayout root holds a round button plus a
 * title and a message text. inflate creates the view tree and hands it to bind, which checks the
 * button, the message and the title in that order and stops at the first missing one with a
 * NullPointerException naming its resource. The fields are set once in the private constructor and
 * never reassigned.
 */
package eu.ralbeto.lottoscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralbeto.lottoscanner.general.TextViewCustomFont;
import de.ralbeto.lottoscanner.helper.FKRoundButton;

import eu.ralbeto.lottoscanner.R;

public final class FragmentCrossPromoHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FKRoundButton crossPromoSmallButton;

  @NonNull
  public final TextViewCustomFont crossPromoSmallMessage;

  @NonNull
  public final TextViewCustomFont crossPromoSmallTitle;

  private FragmentCrossPromoHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FKRoundButton crossPromoSmallButton,
      @NonNull TextViewCustomFont crossPromoSmallMessage,
      @NonNull TextViewCustomFont crossPromoSmallTitle) {
    this.rootView = rootView;
    this.crossPromoSmallButton = crossPromoSmallButton;
    this.crossPromoSmallMessage = crossPromoSmallMessage;
    this.crossPromoSmallTitle = crossPromoSmallTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrossPromoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrossPromoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cross_promo_home, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrossPromoHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup sets id first, so after a break the message names the view that was missing.
      id = R.id.cross_promo_small_button;
      FKRoundButton crossPromoSmallButton = ViewBindings.findChildViewById(rootView, id);
      if (crossPromoSmallButton == null) {
        break missingId;
      }

      id = R.id.cross_promo_small_message;
      TextViewCustomFont crossPromoSmallMessage = ViewBindings.findChildViewById(rootView, id);
      if (crossPromoSmallMessage == null) {
        break missingId;
      }

      id = R.id.cross_promo_small_title;
      TextViewCustomFont crossPromoSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (crossPromoSmallTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a view of
      // another type.
      return new FragmentCrossPromoHomeBinding((LinearLayout) rootView, crossPromoSmallButton,
          crossPromoSmallMessage, crossPromoSmallTitle);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
