/*
 * Wraps the inflated home_fragment_ej layout, whose root is a LinearLayout, together with a nested
 * binding for its drawing_numbers_layout child. Both inflate overloads inflate the layout and pass
 * it to bind. bind finds the child by id, hands it to HomeFragmentEjNumbersBinding.bind, and pairs
 * the two results; an absent child ends in a NullPointerException that names the id.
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

import eu.ralbeto.lottoscanner.R;

public final class HomeFragmentEjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeFragmentEjNumbersBinding drawingNumbersLayout;

  private HomeFragmentEjBinding(@NonNull LinearLayout rootView,
      @NonNull HomeFragmentEjNumbersBinding drawingNumbersLayout) {
    this.rootView = rootView;
    this.drawingNumbersLayout = drawingNumbersLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentEjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentEjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only supplies layout parameters; attaching happens separately below,
    // so attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.home_fragment_ej, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentEjBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      View drawingNumbersLayout;
      id = R.id.drawing_numbers_layout;
      drawingNumbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawingNumbersLayout == null) {
        break missingId;
      }
      HomeFragmentEjNumbersBinding binding_drawingNumbersLayout = HomeFragmentEjNumbersBinding.bind(drawingNumbersLayout);

      // The cast runs only after the child was found, so a root of another type passes the lookup
      // and then throws ClassCastException.
      return new HomeFragmentEjBinding((LinearLayout) rootView, binding_drawingNumbersLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
