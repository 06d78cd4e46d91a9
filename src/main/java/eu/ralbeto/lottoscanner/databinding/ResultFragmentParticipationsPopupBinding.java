/*
 * Wraps the result_fragment_participations_popup layout, whose root is a FKSpeechBubbleLayout
 * holding one required list. Either inflate overload builds the tree and hands it to bind. bind
 * looks up the list and throws if it is missing, so a returned binding always has both views set.
 */
package eu.ralbeto.lottoscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralbeto.lottoscanner.helper.FKSpeechBubbleLayout;

import eu.ralbeto.lottoscanner.R;

public final class ResultFragmentParticipationsPopupBinding implements ViewBinding {
  @NonNull
  private final FKSpeechBubbleLayout rootView;

  @NonNull
  public final ListView participationsList;

  private ResultFragmentParticipationsPopupBinding(@NonNull FKSpeechBubbleLayout rootView,
      @NonNull ListView participationsList) {
    this.rootView = rootView;
    this.participationsList = participationsList;
  }

  @Override
  @NonNull
  public FKSpeechBubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultFragmentParticipationsPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultFragmentParticipationsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_fragment_participations_popup, parent, false);
    if (attachToParent) {
      // Inflation above never attaches, so the add happens here only on request; with a null
      // parent this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultFragmentParticipationsPopupBinding bind(@NonNull View rootView) {
    ListView participationsList = ViewBindings.findChildViewById(rootView, R.id.participations_list);
    if (participationsList == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.participations_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout's root is some other view type.
    return new ResultFragmentParticipationsPopupBinding((FKSpeechBubbleLayout) rootView,
        participationsList);
  }
}
