/*
 * Wraps the inflated home_fragment_s6 layout, a LinearLayout root, and a nested binding for the
 * child with id drawing_numbers_layout. Each inflate overload ends in bind. bind looks up that
 * child, binds it through HomeFragmentS6NumbersBinding.bind, and stores the pair; a missing child
 * leads to a NullPointerException naming the id.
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

public final class HomeFragmentS6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeFragmentS6NumbersBinding drawingNumbersLayout;

  private HomeFragmentS6Binding(@NonNull LinearLayout rootView,
      @NonNull HomeFragmentS6NumbersBinding drawingNumbersLayout) {
    this.rootView = rootView;
    this.drawingNumbersLayout = drawingNumbersLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentS6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentS6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses parent only for layout parameters; attaching happens
    // below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment_s6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentS6Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      View drawingNumbersLayout;
      id = R.id.drawing_numbers_layout;
      drawingNumbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawingNumbersLayout == null) {
        break missingId;
      }
      HomeFragmentS6NumbersBinding binding_drawingNumbersLayout = HomeFragmentS6NumbersBinding.bind(drawingNumbersLayout);

      // The root cast comes after the child lookup, so a wrong root type passes the lookup and
      // then throws ClassCastException.
      return new HomeFragmentS6Binding((LinearLayout) rootView, binding_drawingNumbersLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
