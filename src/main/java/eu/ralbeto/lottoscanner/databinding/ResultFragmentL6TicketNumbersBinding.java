/*
 * Wraps the result_fragment_l6_ticket_numbers layout so callers reach its root and its table
 * without repeated lookups. Both inflate overloads end in bind, which checks that the table exists
 * and fails at once if it does not.
 */
package eu.ralbeto.lottoscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.ralbeto.lottoscanner.R;

public final class ResultFragmentL6TicketNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout scrollViewContent;

  @NonNull
  public final TableLayout table;

  private ResultFragmentL6TicketNumbersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout scrollViewContent, @NonNull TableLayout table) {
    this.rootView = rootView;
    this.scrollViewContent = scrollViewContent;
    this.table = table;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultFragmentL6TicketNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultFragmentL6TicketNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the add below, so attachToParent true with a null parent throws
    // a NullPointerException there.
    View root = inflater.inflate(R.layout.result_fragment_l6_ticket_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultFragmentL6TicketNumbersBinding bind(@NonNull View rootView) {
    LinearLayout scrollViewContent = (LinearLayout) rootView;

    // Looks below the root for R.id.table; if it is absent, the exception message carries its
    // resource name.
    TableLayout table = ViewBindings.findChildViewById(rootView, R.id.table);
    if (table == null) {
      String missingId = rootView.getResources().getResourceName(R.id.table);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ResultFragmentL6TicketNumbersBinding((LinearLayout) rootView, scrollViewContent,
        table);
  }
}
