/*
 * Wraps the result_fragment_s7_drawing_numbers layout, where the root LinearLayout is also the
 * drawingNumbers container, so there is nothing to look up below it. Both inflate overloads build
 * the tree and pass it to bind, which only null-checks and casts.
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

public final class ResultFragmentS7DrawingNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawingNumbers;

  private ResultFragmentS7DrawingNumbersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawingNumbers) {
    this.rootView = rootView;
    this.drawingNumbers = drawingNumbers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultFragmentS7DrawingNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultFragmentS7DrawingNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_fragment_s7_drawing_numbers, parent, false);
    // The root is never attached during inflation. This add runs only when asked, and it throws
    // when parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultFragmentS7DrawingNumbersBinding bind(@NonNull View rootView) {
    // A null root stops here with the message "rootView", so no binding with null fields is built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout drawingNumbers = (LinearLayout) rootView;

    return new ResultFragmentS7DrawingNumbersBinding((LinearLayout) rootView, drawingNumbers);
  }
}
