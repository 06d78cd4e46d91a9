/*
 * Wraps the inflated home_fragment_s7 layout, a LinearLayout root, and a nested binding for its
 * drawing_numbers_layout child. Both inflate overloads inflate the layout and call bind. bind
 * locates the child by id, binds it with HomeFragmentS7NumbersBinding.bind, and keeps both; an
 * absent child yields a NullPointerException that names the id.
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

public final class HomeFragmentS7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeFragmentS7NumbersBinding drawingNumbersLayout;

  private HomeFragmentS7Binding(@NonNull LinearLayout rootView,
      @NonNull HomeFragmentS7NumbersBinding drawingNumbersLayout) {
    this.rootView = rootView;
    this.drawingNumbersLayout = drawingNumbersLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentS7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentS7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_s7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentS7Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      View drawingNumbersLayout;
      id = R.id.drawing_numbers_layout;
      drawingNumbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawingNumbersLayout == null) {
        break missingId;
      }
      HomeFragmentS7NumbersBinding binding_drawingNumbersLayout = HomeFragmentS7NumbersBinding.bind(drawingNumbersLayout);

      // Casting after the lookup means a root that is not a LinearLayout throws ClassCastException
      // only once the child was found.
      return new HomeFragmentS7Binding((LinearLayout) rootView, binding_drawingNumbersLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
