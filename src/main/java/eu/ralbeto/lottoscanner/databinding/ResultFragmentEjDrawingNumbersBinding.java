/*
 * Binds the result_fragment_ej_drawing_numbers layout, a LinearLayout holding five drawing-number
 * text views and two extra-number text views. inflate inflates the layout and passes the new view
 * to bind. bind looks up the seven children in a fixed order and stops at the first absent one
 * with a NullPointerException naming it. Otherwise bind wraps them together with the root. The
 * root appears twice, as the private rootView behind getRoot and as the public drawingNumbers
 * field, and both refer to the same object.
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

import de.ralbeto.lottoscanner.general.TextViewCustomFont;

import eu.ralbeto.lottoscanner.R;

public final class ResultFragmentEjDrawingNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustomFont drawingNumber1;

  @NonNull
  public final TextViewCustomFont drawingNumber2;

  @NonNull
  public final TextViewCustomFont drawingNumber3;

  @NonNull
  public final TextViewCustomFont drawingNumber4;

  @NonNull
  public final TextViewCustomFont drawingNumber5;

  @NonNull
  public final TextViewCustomFont drawingNumberExtra1;

  @NonNull
  public final TextViewCustomFont drawingNumberExtra2;

  /**
   * Same object as rootView, set in bind from a cast of the root rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout drawingNumbers;

  private ResultFragmentEjDrawingNumbersBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustomFont drawingNumber1, @NonNull TextViewCustomFont drawingNumber2,
      @NonNull TextViewCustomFont drawingNumber3, @NonNull TextViewCustomFont drawingNumber4,
      @NonNull TextViewCustomFont drawingNumber5, @NonNull TextViewCustomFont drawingNumberExtra1,
      @NonNull TextViewCustomFont drawingNumberExtra2, @NonNull LinearLayout drawingNumbers) {
    this.rootView = rootView;
    this.drawingNumber1 = drawingNumber1;
    this.drawingNumber2 = drawingNumber2;
    this.drawingNumber3 = drawingNumber3;
    this.drawingNumber4 = drawingNumber4;
    this.drawingNumber5 = drawingNumber5;
    this.drawingNumberExtra1 = drawingNumberExtra1;
    this.drawingNumberExtra2 = drawingNumberExtra2;
    this.drawingNumbers = drawingNumbers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultFragmentEjDrawingNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultFragmentEjDrawingNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets layout params suited to parent;
    // with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.result_fragment_ej_drawing_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultFragmentEjDrawingNumbersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On any break, id holds the id just tried; for example, if the first four numbers exist but
    // drawing_number5 does not, the message names drawing_number5 and the two extra lookups never
    // run.
    missingId: {
      id = R.id.drawing_number1;
      TextViewCustomFont drawingNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (drawingNumber1 == null) {
        break missingId;
      }

      id = R.id.drawing_number2;
      TextViewCustomFont drawingNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (drawingNumber2 == null) {
        break missingId;
      }

      id = R.id.drawing_number3;
      TextViewCustomFont drawingNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (drawingNumber3 == null) {
        break missingId;
      }

      id = R.id.drawing_number4;
      TextViewCustomFont drawingNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (drawingNumber4 == null) {
        break missingId;
      }

      id = R.id.drawing_number5;
      TextViewCustomFont drawingNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (drawingNumber5 == null) {
        break missingId;
      }

      id = R.id.drawing_number_extra1;
      TextViewCustomFont drawingNumberExtra1 = ViewBindings.findChildViewById(rootView, id);
      if (drawingNumberExtra1 == null) {
        break missingId;
      }

      id = R.id.drawing_number_extra2;
      TextViewCustomFont drawingNumberExtra2 = ViewBindings.findChildViewById(rootView, id);
      if (drawingNumberExtra2 == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a missing child is reported
      // before a root that is not a LinearLayout can raise ClassCastException.
      LinearLayout drawingNumbers = (LinearLayout) rootView;

      return new ResultFragmentEjDrawingNumbersBinding((LinearLayout) rootView, drawingNumber1,
          drawingNumber2, drawingNumber3, drawingNumber4, drawingNumber5, drawingNumberExtra1,
          drawingNumberExtra2, drawingNumbers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
