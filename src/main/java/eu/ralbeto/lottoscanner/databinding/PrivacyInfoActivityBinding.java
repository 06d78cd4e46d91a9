/*
 * Binds the privacy_info_activity layout to an analytics SwitchCompat, a close image and a
 * WebView, all required children of a LinearLayout root. inflate inflates the layout and calls
 * bind, which resolves the three ids in that order. bind constructs the binding only when all
 * three are found; otherwise it throws a NullPointerException with the first missing resource
 * name.
 */
package eu.ralbeto.lottoscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.ralbeto.appkit.helper.classes.ui.TintableImageView;
import eu.ralbeto.lottoscanner.R;

public final class PrivacyInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat analyticsSwitch;

  @NonNull
  public final TintableImageView close;

  /**
   * The field is named webview with a lowercase v, matching the id R.id.webview, unlike the
   * webView id used by the legal notice binding.
   */
  @NonNull
  public final WebView webview;

  private PrivacyInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat analyticsSwitch, @NonNull TintableImageView close,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.analyticsSwitch = analyticsSwitch;
    this.close = close;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by addView only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.privacy_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyInfoActivityBinding bind(@NonNull View rootView) {
    int id;
    // analytics_switch is checked first, so it is the name reported when several ids are absent.
    missingId: {
      id = R.id.analytics_switch;
      SwitchCompat analyticsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (analyticsSwitch == null) {
        break missingId;
      }

      id = R.id.close;
      TintableImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new PrivacyInfoActivityBinding((LinearLayout) rootView, analyticsSwitch, close,
          webview);
    }
    // getResourceName gives a readable id name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
