/*
 * Binds the result_fragment_gs_drawing_numbers_layout layout: a LinearLayout root with five text
 * views named for gs classes and a FrameLayout with the id numbers_content. Callers inflate
 * through either overload or pass an existing view to bind. bind casts the root, then resolves the
 * six children in a fixed order and throws a NullPointerException naming the first absent id. The
 * root is exposed both through getRoot and as the public drawingNumbers field.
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

import de.ralbeto.lottoscanner.general.TextViewCustomFont;

import eu.ralbeto.lottoscanner.R;

public final class ResultFragmentGsDrawingNumbersLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawingNumbers;

  @NonNull
  public final TextViewCustomFont gsClass1And2;

  @NonNull
  public final TextViewCustomFont gsClass3And4;

  @NonNull
  public final TextViewCustomFont gsClass5;

  @NonNull
  public final TextViewCustomFont gsClass6;

  @NonNull
  public final TextViewCustomFont gsClass7;

  /**
   * The only FrameLayout child; it is looked up last, so it is reported missing only when all five
   * text views exist.
   */
  @NonNull
  public final FrameLayout numbersContent;

  private ResultFragmentGsDrawingNumbersLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawingNumbers, @NonNull TextViewCustomFont gsClass1And2,
      @NonNull TextViewCustomFont gsClass3And4, @NonNull TextViewCustomFont gsClass5,
      @NonNull TextViewCustomFont gsClass6, @NonNull TextViewCustomFont gsClass7,
      @NonNull FrameLayout numbersContent) {
    this.rootView = rootView;
    this.drawingNumbers = drawingNumbers;
    this.gsClass1And2 = gsClass1And2;
    this.gsClass3And4 = gsClass3And4;
    this.gsClass5 = gsClass5;
    this.gsClass6 = gsClass6;
    this.gsClass7 = gsClass7;
    this.numbersContent = numbersContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultFragmentGsDrawingNumbersLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultFragmentGsDrawingNumbersLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets layout params suited to parent;
    // with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.result_fragment_gs_drawing_numbers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultFragmentGsDrawingNumbersLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type throws ClassCastException before
      // any missing child can be reported; drawingNumbers and rootView end up as the same object.
      LinearLayout drawingNumbers = (LinearLayout) rootView;

      // Lookup order decides which id the message names when several are absent: with gs_class_5
      // and numbers_content both missing, the exception names gs_class_5 because the break happens
      // there first.
      id = R.id.gs_class_1_and_2;
      TextViewCustomFont gsClass1And2 = ViewBindings.findChildViewById(rootView, id);
      if (gsClass1And2 == null) {
        break missingId;
      }

      id = R.id.gs_class_3_and_4;
      TextViewCustomFont gsClass3And4 = ViewBindings.findChildViewById(rootView, id);
      if (gsClass3And4 == null) {
        break missingId;
      }

      id = R.id.gs_class_5;
      TextViewCustomFont gsClass5 = ViewBindings.findChildViewById(rootView, id);
      if (gsClass5 == null) {
        break missingId;
      }

      id = R.id.gs_class_6;
      TextViewCustomFont gsClass6 = ViewBindings.findChildViewById(rootView, id);
      if (gsClass6 == null) {
        break missingId;
      }

      id = R.id.gs_class_7;
      TextViewCustomFont gsClass7 = ViewBindings.findChildViewById(rootView, id);
      if (gsClass7 == null) {
        break missingId;
      }

      id = R.id.numbers_content;
      FrameLayout numbersContent = ViewBindings.findChildViewById(rootView, id);
      if (numbersContent == null) {
        break missingId;
      }

      return new ResultFragmentGsDrawingNumbersLayoutBinding((LinearLayout) rootView, drawingNumbers,
          gsClass1And2, gsClass3And4, gsClass5, gsClass6, gsClass7, numbersContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
