/*
 * Binds the home_activity layout, exposing nine views under a FrameLayout root, among them a
 * ViewPager, a TintableImageView, an ImageView, a TextView and several layouts. inflate creates
 * the tree and passes the root to bind, which resolves the nine ids one by one in a fixed order
 * and builds the binding only when all are present. The first absent id ends the search with a
 * NullPointerException naming that resource, so a layout edit that drops or renames any of these
 * views fails at bind time rather than later.
 */
package eu.ralbeto.lottoscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import de.ralbeto.lottoscanner.general.TextViewCustomFont;

import eu.ralbeto.appkit.helper.classes.ui.TintableImageView;
import eu.ralbeto.lottoscanner.R;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are final and set only in the private constructor, so a binding's references stay fixed
   * for its lifetime.
   */
  @NonNull
  public final LinearLayout drawingNumbersLayout;

  @NonNull
  public final TintableImageView infoButton;

  @NonNull
  public final ImageView infoIndicator;

  /**
   * Typed as a plain TextView, so any TextView subclass under this id also fits.
   */
  @NonNull
  public final TextView jump;

  @NonNull
  public final LinearLayout pageState;

  @NonNull
  public final FrameLayout scanButtonLayout;

  @NonNull
  public final TextViewCustomFont scanButtonText;

  @NonNull
  public final FrameLayout scanLayout;

  @NonNull
  public final ViewPager viewPager;

  private HomeActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout drawingNumbersLayout, @NonNull TintableImageView infoButton,
      @NonNull ImageView infoIndicator, @NonNull TextView jump, @NonNull LinearLayout pageState,
      @NonNull FrameLayout scanButtonLayout, @NonNull TextViewCustomFont scanButtonText,
      @NonNull FrameLayout scanLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.drawingNumbersLayout = drawingNumbersLayout;
    this.infoButton = infoButton;
    this.infoIndicator = infoIndicator;
    this.jump = jump;
    this.pageState = pageState;
    this.scanButtonLayout = scanButtonLayout;
    this.scanButtonText = scanButtonText;
    this.scanLayout = scanLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout_ attributes are not
    // applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; with true the root is added below instead, and
    // a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.drawing_numbers_layout;
      LinearLayout drawingNumbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawingNumbersLayout == null) {
        break missingId;
      }

      id = R.id.info_button;
      // The generic lookup casts to TintableImageView, so a different view type under info_button
      // fails with ClassCastException at this assignment.
      TintableImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.info_indicator;
      ImageView infoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (infoIndicator == null) {
        break missingId;
      }

      id = R.id.jump;
      TextView jump = ViewBindings.findChildViewById(rootView, id);
      if (jump == null) {
        break missingId;
      }

      id = R.id.page_state;
      LinearLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = R.id.scanButtonLayout;
      FrameLayout scanButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanButtonLayout == null) {
        break missingId;
      }

      id = R.id.scanButtonText;
      TextViewCustomFont scanButtonText = ViewBindings.findChildViewById(rootView, id);
      if (scanButtonText == null) {
        break missingId;
      }

      id = R.id.scanLayout;
      FrameLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Last lookup; getting past it means every required view exists.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HomeActivityBinding((FrameLayout) rootView, drawingNumbersLayout, infoButton,
          infoIndicator, jump, pageState, scanButtonLayout, scanButtonText, scanLayout, viewPager);
    }
    // id still names the view whose lookup returned null, in the full form getResourceName
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
