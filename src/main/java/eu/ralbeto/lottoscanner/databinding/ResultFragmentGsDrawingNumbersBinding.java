/*
 * Wraps the result_fragment_gs_drawing_numbers layout, whose FrameLayout root is the only view
 * this binding exposes. No children are looked up, so bind never fails for a missing child.
 * inflate inflates the layout and hands it to bind, which only checks for null and casts.
 */
package eu.ralbeto.lottoscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.ralbeto.lottoscanner.R;

public final class ResultFragmentGsDrawingNumbersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ResultFragmentGsDrawingNumbersBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultFragmentGsDrawingNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultFragmentGsDrawingNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_fragment_gs_drawing_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultFragmentGsDrawingNumbersBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view passed to bind must be a FrameLayout, or this cast throws ClassCastException.
    return new ResultFragmentGsDrawingNumbersBinding((FrameLayout) rootView);
  }
}
