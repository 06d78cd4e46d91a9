/*
 * Binds home_fragment_gs_numbers, whose root is a FrameLayout, to three LinearLayout descendants
 * found by id: two rows and a content container. inflate inflates the layout and hands it to bind.
 * bind looks the ids up one at a time in a fixed order; the first id that is absent stops the
 * search and is named in a NullPointerException.
 */
package eu.ralbeto.lottoscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.ralbeto.lottoscanner.R;

public final class HomeFragmentGsNumbersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout drawingNumberRow1;

  @NonNull
  public final LinearLayout drawingNumberRow2;

  @NonNull
  public final LinearLayout drawingNumbersGsContent;

  private HomeFragmentGsNumbersBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout drawingNumberRow1, @NonNull LinearLayout drawingNumberRow2,
      @NonNull LinearLayout drawingNumbersGsContent) {
    this.rootView = rootView;
    this.drawingNumberRow1 = drawingNumberRow1;
    this.drawingNumberRow2 = drawingNumberRow2;
    this.drawingNumbersGsContent = drawingNumbersGsContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentGsNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentGsNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflated view stays detached even when parent is given; with
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.home_fragment_gs_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentGsNumbersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // The lookup order is row1, row2, then content. If row2 and content are both absent, only
      // drawing_number_row2 appears in the message, because the break happens at the first miss.
      id = R.id.drawing_number_row1;
      LinearLayout drawingNumberRow1 = ViewBindings.findChildViewById(rootView, id);
      if (drawingNumberRow1 == null) {
        break missingId;
      }

      id = R.id.drawing_number_row2;
      LinearLayout drawingNumberRow2 = ViewBindings.findChildViewById(rootView, id);
      if (drawingNumberRow2 == null) {
        break missingId;
      }

      id = R.id.drawing_numbers_gs_content;
      LinearLayout drawingNumbersGsContent = ViewBindings.findChildViewById(rootView, id);
      if (drawingNumbersGsContent == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three children are found, so a root of another
      // type passes the lookups and then throws ClassCastException.
      return new HomeFragmentGsNumbersBinding((FrameLayout) rootView, drawingNumberRow1,
          drawingNumberRow2, drawingNumbersGsContent);
    }
    // getResourceName gives the full name in the form package:id/entry, which completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
