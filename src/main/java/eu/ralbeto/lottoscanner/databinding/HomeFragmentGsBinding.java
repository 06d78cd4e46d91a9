/*
 * Wraps the inflated home_fragment_gs layout, whose root is a LinearLayout, and a nested binding
 * for its drawing_numbers_layout child. Both inflate overloads end in bind. bind locates the child
 * by id and binds it with HomeFragmentGsNumbersLayoutBinding, not HomeFragmentGsNumbersBinding,
 * then stores both; a missing child produces a NullPointerException naming the id.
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

public final class HomeFragmentGsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeFragmentGsNumbersLayoutBinding drawingNumbersLayout;

  private HomeFragmentGsBinding(@NonNull LinearLayout rootView,
      @NonNull HomeFragmentGsNumbersLayoutBinding drawingNumbersLayout) {
    this.rootView = rootView;
    this.drawingNumbersLayout = drawingNumbersLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentGsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; with attachToParent true, parent must
    // be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.home_fragment_gs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentGsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      View drawingNumbersLayout;
      id = R.id.drawing_numbers_layout;
      drawingNumbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawingNumbersLayout == null) {
        break missingId;
      }
      HomeFragmentGsNumbersLayoutBinding binding_drawingNumbersLayout = HomeFragmentGsNumbersLayoutBinding.bind(drawingNumbersLayout);

      // The LinearLayout cast happens after the nested bind, so a wrong root type fails here even
      // when every child lookup succeeded.
      return new HomeFragmentGsBinding((LinearLayout) rootView, binding_drawingNumbersLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
