/*
 * Wraps the result_fragment_s7_ticket_numbers layout, whose root LinearLayout is itself the
 * ticketNumbers container, so no child search is needed. The inflate overloads create the tree and
 * hand it to bind, which null-checks and casts the root.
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

public final class ResultFragmentS7TicketNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ticketNumbers;

  private ResultFragmentS7TicketNumbersBinding(@NonNull LinearLayout rootView,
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
  public static ResultFragmentS7TicketNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultFragmentS7TicketNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_fragment_s7_ticket_numbers, parent, false);
    // Attaching is done only here and only on request; a null parent with attachToParent true
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultFragmentS7TicketNumbersBinding bind(@NonNull View rootView) {
    // Rejects a null root with the message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout ticketNumbers = (LinearLayout) rootView;

    return new ResultFragmentS7TicketNumbersBinding((LinearLayout) rootView, ticketNumbers);
  }
}
