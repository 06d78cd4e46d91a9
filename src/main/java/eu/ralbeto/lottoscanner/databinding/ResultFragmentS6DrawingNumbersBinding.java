/*
 * Wraps the result_fragment_s6_drawing_numbers layout, whose root is itself the drawingNumbers
 * container, so no child lookup is needed. Both inflate overloads create the tree and pass it to
 * bind, which only checks for null and casts.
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

public final class ResultFragmentS6DrawingNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawingNumbers;

  private ResultFragmentS6DrawingNumbersBinding(@NonNull LinearLayout rootView,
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
  public static ResultFragmentS6DrawingNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultFragmentS6DrawingNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_fragment_s6_drawing_numbers, parent, false);
    // Inflation never attaches. The add here runs only on request and throws if parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultFragmentS6DrawingNumbersBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than producing a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout drawingNumbers = (LinearLayout) rootView;

    return new ResultFragmentS6DrawingNumbersBinding((LinearLayout) rootView, drawingNumbers);
  }
}
