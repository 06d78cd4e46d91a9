/*
 * Binds the views of the result_fragment layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload inflates the layout and hands the new view to bind.
 * Callers that already have the view call bind directly. bind finds each of twelve children by id,
 * casts the root to FrameLayout and builds a holder whose fields are all final. A missing child
 * stops binding with a NullPointerException naming that child's resource, so a layout edit that
 * drops or renames an id fails at bind time rather than at first use.
 */
package eu.ralbeto.lottoscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralbeto.lottoscanner.general.TextViewCustomFont;
import de.ralbeto.lottoscanner.helper.FKRoundButton;

import eu.ralbeto.lottoscanner.R;

public final class ResultFragmentBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; it is private, so the root is reached only
   * through the ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FKRoundButton dateButton;

  @NonNull
  public final TextViewCustomFont drawingDateText;

  /**
   * This field is fully qualified because the imported de.ralbeto TextViewCustomFont already owns
   * the simple name. The two are distinct types, and the view must be the appkit one.
   */
  @NonNull
  public final eu.ralbeto.appkit.helper.classes.ui.TextViewCustomFont drawingNumbers;

  @NonNull
  public final LinearLayout drawingNumbersLayout;

  @NonNull
  public final TextViewCustomFont drawingNumbersUnknown;

  @NonNull
  public final LinearLayout lotteryContainer;

  @NonNull
  public final ImageView lotteryIcon;

  @NonNull
  public final TextViewCustomFont lotteryName;

  @NonNull
  public final TextViewCustomFont profit;

  @NonNull
  public final LinearLayout profitLayout;

  @NonNull
  public final TextViewCustomFont profitTitle;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only from bind, which passes views that were all found non-null
   * under the same root.
   */
  private ResultFragmentBinding(@NonNull FrameLayout rootView, @NonNull FKRoundButton dateButton,
      @NonNull TextViewCustomFont drawingDateText,
      @NonNull eu.ralbeto.appkit.helper.classes.ui.TextViewCustomFont drawingNumbers,
      @NonNull LinearLayout drawingNumbersLayout,
      @NonNull TextViewCustomFont drawingNumbersUnknown, @NonNull LinearLayout lotteryContainer,
      @NonNull ImageView lotteryIcon, @NonNull TextViewCustomFont lotteryName,
      @NonNull TextViewCustomFont profit, @NonNull LinearLayout profitLayout,
      @NonNull TextViewCustomFont profitTitle, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.dateButton = dateButton;
    this.drawingDateText = drawingDateText;
    this.drawingNumbers = drawingNumbers;
    this.drawingNumbersLayout = drawingNumbersLayout;
    this.drawingNumbersUnknown = drawingNumbersUnknown;
    this.lotteryContainer = lotteryContainer;
    this.lotteryIcon = lotteryIcon;
    this.lotteryName = lotteryName;
    this.profit = profit;
    this.profitLayout = profitLayout;
    this.profitTitle = profitTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes get no container to produce
    // layout params and the view stays detached; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params suited to parent
    // without adding the view; addView below then attaches it with those params, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break jumps past the return to the throw below, and id still holds the id just tried;
    // for example, if date_button is found but drawing_date_text is not, id is
    // R.id.drawing_date_text when the block exits.
    missingId: {
      id = R.id.date_button;
      FKRoundButton dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.drawing_date_text;
      TextViewCustomFont drawingDateText = ViewBindings.findChildViewById(rootView, id);
      if (drawingDateText == null) {
        break missingId;
      }

      id = R.id.drawing_numbers;
      eu.ralbeto.appkit.helper.classes.ui.TextViewCustomFont drawingNumbers =
          ViewBindings.findChildViewById(rootView, id);
      if (drawingNumbers == null) {
        break missingId;
      }

      id = R.id.drawing_numbers_layout;
      LinearLayout drawingNumbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawingNumbersLayout == null) {
        break missingId;
      }

      id = R.id.drawing_numbers_unknown;
      TextViewCustomFont drawingNumbersUnknown = ViewBindings.findChildViewById(rootView, id);
      if (drawingNumbersUnknown == null) {
        break missingId;
      }

      id = R.id.lottery_container;
      LinearLayout lotteryContainer = ViewBindings.findChildViewById(rootView, id);
      if (lotteryContainer == null) {
        break missingId;
      }

      id = R.id.lottery_icon;
      ImageView lotteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (lotteryIcon == null) {
        break missingId;
      }

      id = R.id.lottery_name;
      TextViewCustomFont lotteryName = ViewBindings.findChildViewById(rootView, id);
      if (lotteryName == null) {
        break missingId;
      }

      id = R.id.profit;
      TextViewCustomFont profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.profit_layout;
      LinearLayout profitLayout = ViewBindings.findChildViewById(rootView, id);
      if (profitLayout == null) {
        break missingId;
      }

      id = R.id.profit_title;
      TextViewCustomFont profitTitle = ViewBindings.findChildViewById(rootView, id);
      if (profitTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported first; a
      // root that is not a FrameLayout then fails here with ClassCastException.
      return new ResultFragmentBinding((FrameLayout) rootView, dateButton, drawingDateText,
          drawingNumbers, drawingNumbersLayout, drawingNumbersUnknown, lotteryContainer,
          lotteryIcon, lotteryName, profit, profitLayout, profitTitle, scrollView);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends in
    // something like id/drawing_date_text rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
