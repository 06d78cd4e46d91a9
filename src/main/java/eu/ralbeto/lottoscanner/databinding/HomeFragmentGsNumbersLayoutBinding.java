/*
 * Binds home_fragment_gs_numbers_layout, a LinearLayout root holding five TextViewCustomFont views
 * (gsClass1And2 through gsClass7) and a FrameLayout numbersContent. The inflate overloads inflate
 * the layout and pass it to bind. bind casts the root, then finds the six children by id in field
 * order and stops at the first one missing, naming it in a NullPointerException.
 * HomeFragmentGsBinding builds this binding from its drawing_numbers_layout child.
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

public final class HomeFragmentGsNumbersLayoutBinding implements ViewBinding {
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

  @NonNull
  public final FrameLayout numbersContent;

  private HomeFragmentGsNumbersLayoutBinding(@NonNull LinearLayout rootView,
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
  public static HomeFragmentGsNumbersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentGsNumbersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply its layout parameters without
    // attaching; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.home_fragment_gs_numbers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentGsNumbersLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // This cast precedes every lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing id can be reported.
      LinearLayout drawingNumbers = (LinearLayout) rootView;

      // The lookups run gs_class_1_and_2, gs_class_3_and_4, gs_class_5, gs_class_6, gs_class_7,
      // then numbers_content. With gs_class_6 and numbers_content both missing, the exception
      // names only gs_class_6.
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

      return new HomeFragmentGsNumbersLayoutBinding((LinearLayout) rootView, drawingNumbers,
          gsClass1And2, gsClass3And4, gsClass5, gsClass6, gsClass7, numbersContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
