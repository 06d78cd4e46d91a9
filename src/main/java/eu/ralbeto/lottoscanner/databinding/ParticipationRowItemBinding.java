/*
 * Binds one participation_row_item layout to two TextViewCustomFont children, date and winnings,
 * under a LinearLayout root. inflate builds the tree and passes the root to bind. bind looks up
 * date, then winnings, and constructs the binding only when both are present.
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

public final class ParticipationRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustomFont date;

  @NonNull
  public final TextViewCustomFont winnings;

  private ParticipationRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustomFont date, @NonNull TextViewCustomFont winnings) {
    this.rootView = rootView;
    this.date = date;
    this.winnings = winnings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipationRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipationRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, then added to parent only when asked. Passing a parent
    // with attachToParent false gives the root layout params without attaching it.
    View root = inflater.inflate(R.layout.participation_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipationRowItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports date if it is missing, or winnings if only
    // that one is missing.
    missingId: {
      id = R.id.date;
      TextViewCustomFont date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.winnings;
      TextViewCustomFont winnings = ViewBindings.findChildViewById(rootView, id);
      if (winnings == null) {
        break missingId;
      }

      return new ParticipationRowItemBinding((LinearLayout) rootView, date, winnings);
    }
    // The thrown message is built from the resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
