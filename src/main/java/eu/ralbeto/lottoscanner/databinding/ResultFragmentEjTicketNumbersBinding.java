/*
 * Binds the result_fragment_ej_ticket_numbers layout, whose LinearLayout root holds one required
 * TableLayout with the id table. bind casts the root first, then looks up the table and throws a
 * NullPointerException naming the id if it is absent. inflate inflates the layout against an
 * optional parent and passes the result to bind.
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

public final class ResultFragmentEjTicketNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout scrollViewContent;

  @NonNull
  public final TableLayout table;

  private ResultFragmentEjTicketNumbersBinding(@NonNull LinearLayout rootView,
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
  public static ResultFragmentEjTicketNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultFragmentEjTicketNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_fragment_ej_ticket_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultFragmentEjTicketNumbersBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when the table is present; scrollViewContent and rootView are the
    // same object.
    LinearLayout scrollViewContent = (LinearLayout) rootView;

    int id = R.id.table;
    TableLayout table = ViewBindings.findChildViewById(rootView, id);
    if (table == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ResultFragmentEjTicketNumbersBinding((LinearLayout) rootView, scrollViewContent,
        table);
  }
}
