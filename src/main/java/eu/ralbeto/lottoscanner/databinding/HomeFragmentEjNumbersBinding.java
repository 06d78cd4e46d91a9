/*
 * Holds just the root LinearLayout of home_fragment_ej_numbers, with no child views looked up.
 * inflate inflates that layout and passes it to bind, which checks and casts the root.
 */
package eu.ralbeto.lottoscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.ralbeto.lottoscanner.R;

public final class HomeFragmentEjNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeFragmentEjNumbersBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentEjNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentEjNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_ej_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentEjNumbersBinding bind(@NonNull View rootView) {
    // Null is rejected here with the message "rootView" even though the parameter is annotated
    // non-null; a root that is not a LinearLayout fails instead with ClassCastException on the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeFragmentEjNumbersBinding((LinearLayout) rootView);
  }
}
