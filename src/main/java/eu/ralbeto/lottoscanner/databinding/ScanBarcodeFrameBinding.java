/*
 * Wraps the scan_barcode_frame layout and exposes only its root LinearLayout; no child view is
 * looked up. Both inflate overloads create the tree and hand it to bind.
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

public final class ScanBarcodeFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ScanBarcodeFrameBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanBarcodeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanBarcodeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_barcode_frame, parent, false);
    // The inflater never attaches the root. This add runs only on request and throws if parent is
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanBarcodeFrameBinding bind(@NonNull View rootView) {
    // Rejects a null root with the message "rootView" instead of wrapping null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ScanBarcodeFrameBinding((LinearLayout) rootView);
  }
}
