/*
 * Wraps the scan_activity layout and exposes its camera container, camera preview and close
 * button, all required. Inflate builds the tree and passes it to bind. bind looks the three views
 * up in the order camera_layout, camera_view, close, and throws on the first one that is absent,
 * naming its resource.
 */
package eu.ralbeto.lottoscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.ralbeto.appkit.helper.classes.ui.TintableImageView;
import eu.ralbeto.lottoscanner.R;

public final class ScanActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cameraLayout;

  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final TintableImageView close;

  private ScanActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cameraLayout,
      @NonNull PreviewView cameraView, @NonNull TintableImageView close) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.cameraView = cameraView;
    this.close = close;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The add below runs only when asked, and a null parent
    // then throws.
    View root = inflater.inflate(R.layout.scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
    // A break leaves the block with id still set to the view just tried, and only a complete set
    // of lookups reaches the return. Example: if camera_layout is found but camera_view is not, id
    // is R.id.camera_view and close is never looked up.
    missingId: {
      id = R.id.camera_layout;
      FrameLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.camera_view;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.close;
      TintableImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new ScanActivityBinding((FrameLayout) rootView, cameraLayout, cameraView, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
