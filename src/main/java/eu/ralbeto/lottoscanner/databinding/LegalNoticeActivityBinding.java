/*
 * Binds the legal_notice_activity layout to its close image and its WebView. inflate builds the
 * tree and calls bind, which finds both children by id under a LinearLayout root. It constructs
 * the binding only if both exist; otherwise it throws a NullPointerException naming the missing
 * id.
 */
package eu.ralbeto.lottoscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.ralbeto.appkit.helper.classes.ui.TintableImageView;
import eu.ralbeto.lottoscanner.R;

public final class LegalNoticeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TintableImageView close;

  @NonNull
  public final WebView webView;

  private LegalNoticeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TintableImageView close, @NonNull WebView webView) {
    this.rootView = rootView;
    this.close = close;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalNoticeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalNoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the addView below does the attaching, and it
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.legal_notice_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalNoticeActivityBinding bind(@NonNull View rootView) {
    int id;
    // close is checked before webView, so if both are absent the error names close. id always
    // holds the id of the lookup that failed.
    missingId: {
      id = R.id.close;
      TintableImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new LegalNoticeActivityBinding((LinearLayout) rootView, close, webView);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
