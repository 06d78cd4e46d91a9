/*
 * Holds only the root LinearLayout of home_fragment_s6_numbers, with no children bound. inflate
 * inflates the layout and hands it to bind, which validates and casts the root.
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

public final class HomeFragmentS6NumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeFragmentS6NumbersBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentS6NumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentS6NumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_s6_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentS6NumbersBinding bind(@NonNull View rootView) {
    // Null fails here with the message "rootView" even though the parameter is annotated non-null;
    // a view that is not a LinearLayout fails on the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeFragmentS6NumbersBinding((LinearLayout) rootView);
  }
}
