/*
 * Binds the leaf_animation layout to four corner ImageViews found by id, and exposes its
 * LinearLayout root as the container field. inflate creates the tree and delegates to bind. bind
 * checks the ids in order and throws with the first missing resource name, so a returned binding
 * has every field set.
 */
package eu.ralbeto.lottoscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.ralbeto.lottoscanner.R;

public final class LeafAnimationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind passes the root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout leafAnimView;

  @NonNull
  public final ImageView leafBottomLeft;

  @NonNull
  public final ImageView leafBottomRight;

  @NonNull
  public final ImageView leafTopleft;

  @NonNull
  public final ImageView leafTopright;

  private LeafAnimationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout leafAnimView, @NonNull ImageView leafBottomLeft,
      @NonNull ImageView leafBottomRight, @NonNull ImageView leafTopleft,
      @NonNull ImageView leafTopright) {
    this.rootView = rootView;
    this.leafAnimView = leafAnimView;
    this.leafBottomLeft = leafBottomLeft;
    this.leafBottomRight = leafBottomRight;
    this.leafTopleft = leafTopleft;
    this.leafTopright = leafTopright;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeafAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeafAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand when attachToParent is true, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.leaf_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeafAnimationBinding bind(@NonNull View rootView) {
    // The root view itself is the leaf animation container.
    LinearLayout leafAnimView = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than with the missing-view error.
    int id;
    // Lookups run bottom-left, bottom-right, top-left, then top-right. id is set before each one,
    // so a break leaves it on the first absent view; for example, R.id.leaf_topleft when only that
    // image is missing.
    missingId: {
      id = R.id.leaf_bottomLeft;
      ImageView leafBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (leafBottomLeft == null) {
        break missingId;
      }

      id = R.id.leaf_bottomRight;
      ImageView leafBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (leafBottomRight == null) {
        break missingId;
      }

      id = R.id.leaf_topleft;
      ImageView leafTopleft = ViewBindings.findChildViewById(rootView, id);
      if (leafTopleft == null) {
        break missingId;
      }

      id = R.id.leaf_topright;
      ImageView leafTopright = ViewBindings.findChildViewById(rootView, id);
      if (leafTopright == null) {
        break missingId;
      }

      return new LeafAnimationBinding((LinearLayout) rootView, leafAnimView, leafBottomLeft,
          leafBottomRight, leafTopleft, leafTopright);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
