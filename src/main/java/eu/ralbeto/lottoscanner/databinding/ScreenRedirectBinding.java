/*
 * Wraps the screen_redirect layout, a FrameLayout root holding a required WebView. Inflate builds
 * the tree and passes it to bind. bind finds the WebView below the root and throws if it is
 * missing, so callers always get a non-null redirectWebview.
 */
package eu.ralbeto.lottoscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.ralbeto.lottoscanner.R;

public final class ScreenRedirectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView redirectWebview;

  private ScreenRedirectBinding(@NonNull FrameLayout rootView,
      @NonNull WebView redirectWebview) {
    this.rootView = rootView;
    this.redirectWebview = redirectWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_redirect, parent, false);
    // Attaching is done here, never by the inflater, and only when attachToParent is true; a null
    // parent then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRedirectBinding bind(@NonNull View rootView) {
    // On a missing WebView, the exception names the R.id.redirect_webview resource.
    WebView redirectWebview = ViewBindings.findChildViewById(rootView, R.id.redirect_webview);
    if (redirectWebview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.redirect_webview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting to FrameLayout fails with ClassCastException for any other root type.
    return new ScreenRedirectBinding((FrameLayout) rootView, redirectWebview);
  }
}
