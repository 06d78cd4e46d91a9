/*
 * Wraps the result_fragment_gs_ticket_numbers layout and exposes its LinearLayout root both
 * through getRoot and as the public ticketNumbers field. No children are looked up. inflate
 * inflates the layout, and bind only checks for null and casts.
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

public final class ResultFragmentGsTicketNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ticketNumbers;

  private ResultFragmentGsTicketNumbersBinding(@NonNull LinearLayout rootView,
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
  public static ResultFragmentGsTicketNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultFragmentGsTicketNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_fragment_gs_ticket_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultFragmentGsTicketNumbersBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ticketNumbers is the root itself, so views a caller adds to it also sit under getRoot(); a
    // root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout ticketNumbers = (LinearLayout) rootView;

    return new ResultFragmentGsTicketNumbersBinding((LinearLayout) rootView, ticketNumbers);
  }
}
