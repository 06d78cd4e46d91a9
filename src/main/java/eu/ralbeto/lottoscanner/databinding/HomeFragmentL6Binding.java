/*
 * Wraps the inflated home_fragment_l6 layout, a LinearLayout root, and a nested binding for its
 * drawing_numbers_layout child. Both inflate overloads inflate the layout and call bind. bind
 * finds the child by id, passes it to HomeFragmentL6NumbersBinding.bind, and keeps both; if the
 * child is absent, a NullPointerException names the missing id.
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

public final class HomeFragmentL6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeFragmentL6NumbersBinding drawingNumbersLayout;

  private HomeFragmentL6Binding(@NonNull LinearLayout rootView,
      @NonNull HomeFragmentL6NumbersBinding drawingNumbersLayout) {
    this.rootView = rootView;
    this.drawingNumbersLayout = drawingNumbersLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentL6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentL6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters during inflation; attachToParent true calls addView on
    // parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.home_fragment_l6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentL6Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      View drawingNumbersLayout;
      id = R.id.drawing_numbers_layout;
      drawingNumbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawingNumbersLayout == null) {
        break missingId;
      }
      HomeFragmentL6NumbersBinding binding_drawingNumbersLayout = HomeFragmentL6NumbersBinding.bind(drawingNumbersLayout);

      // The cast follows the child lookup, so a root that is not a LinearLayout throws
      // ClassCastException only after the child was found.
      return new HomeFragmentL6Binding((LinearLayout) rootView, binding_drawingNumbersLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
