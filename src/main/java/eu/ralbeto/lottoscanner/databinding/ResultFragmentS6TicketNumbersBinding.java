/*
 * Wraps the result_fragment_s6_ticket_numbers layout, whose root LinearLayout doubles as the
 * ticketNumbers container, so bind searches for no children. Each inflate overload builds the tree
 * and passes it to bind, which rejects null and casts the root.
 */
package eu.ralbeto.lottoscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.ralbeto.lottoscanner.R;

public final class ResultFragmentS6TicketNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ticketNumbers;

  private ResultFragmentS6TicketNumbersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ticketNumbers) {
    this.rootView = rootView;
    this.ticketNumbers = ticketNumbers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultFragmentS6TicketNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultFragmentS6TicketNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_fragment_s6_ticket_numbers, parent, false);
    // The inflater is told not to attach, so attaching happens only here; attachToParent true with
    // a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultFragmentS6TicketNumbersBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView" instead of wrapping a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout ticketNumbers = (LinearLayout) rootView;

    return new ResultFragmentS6TicketNumbersBinding((LinearLayout) rootView, ticketNumbers);
  }
}
