/*
 * Binds the licenses_activity layout to a close image and a FrameLayout container, both required
 * children of a LinearLayout root. inflate inflates the layout and delegates to bind. bind
 * resolves the two ids in order and builds the binding only when both are found.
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

import eu.ralbeto.appkit.helper.classes.ui.TintableImageView;
import eu.ralbeto.lottoscanner.R;

public final class LicensesActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TintableImageView close;

  /**
   * Typed as FrameLayout, so the view with id licenses_container must be a FrameLayout or a
   * subclass. The generic lookup is cast at the assignment in bind, so a view of another class
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout licensesContainer;

  private LicensesActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TintableImageView close, @NonNull FrameLayout licensesContainer) {
    this.rootView = rootView;
    this.close = close;
    this.licensesContainer = licensesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicensesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicensesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.licenses_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicensesActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      TintableImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.licenses_container;
      FrameLayout licensesContainer = ViewBindings.findChildViewById(rootView, id);
      if (licensesContainer == null) {
        break missingId;
      }

      return new LicensesActivityBinding((LinearLayout) rootView, close, licensesContainer);
    }
    // Reached only via break, with id left on the lookup that failed; for example,
    // R.id.licenses_container when close was found but the container was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
