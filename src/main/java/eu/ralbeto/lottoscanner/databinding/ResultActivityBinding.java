/*
 * Binds the result_activity layout to eleven typed child views, including a ViewPager and several
 * TextViewCustomFont labels, under a LinearLayout root. inflate inflates R.layout.result_activity
 * and delegates to bind. bind resolves each id in a fixed order and stops at the first missing
 * one, turning it into a resource name for a NullPointerException. Only when all eleven views are
 * found is the private constructor called, so every public field of a returned binding is set.
 */
package eu.ralbeto.lottoscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import de.ralbeto.lottoscanner.general.TextViewCustomFont;
import de.ralbeto.lottoscanner.helper.TintableImageView;

import eu.ralbeto.lottoscanner.R;

public final class ResultActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout. bind's generic lookup is cast to this type at the assignment, so a
   * different widget class under cl_import throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout clImport;

  @NonNull
  public final ImageView clock;

  /**
   * This close is the de.ralbeto.lottoscanner.helper TintableImageView, a different class from
   * the appkit one used in the other bindings; the layout's close view must be of this type.
   */
  @NonNull
  public final TintableImageView close;

  @NonNull
  public final TextViewCustomFont missingText;

  @NonNull
  public final LinearLayout pageState;

  @NonNull
  public final TextViewCustomFont resultText;

  @NonNull
  public final TextViewCustomFont totalWinnings;

  @NonNull
  public final FrameLayout totalWinningsLayout;

  @NonNull
  public final TextViewCustomFont upToNowText;

  /**
   * An androidx ViewPager; the view with id view_pager must be this class or a subclass.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout winningLayout;

  /**
   * Private: bind is the only caller, after all eleven lookups have succeeded.
   */
  private ResultActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clImport,
      @NonNull ImageView clock, @NonNull TintableImageView close,
      @NonNull TextViewCustomFont missingText, @NonNull LinearLayout pageState,
      @NonNull TextViewCustomFont resultText, @NonNull TextViewCustomFont totalWinnings,
      @NonNull FrameLayout totalWinningsLayout, @NonNull TextViewCustomFont upToNowText,
      @NonNull ViewPager viewPager, @NonNull LinearLayout winningLayout) {
    this.rootView = rootView;
    this.clImport = clImport;
    this.clock = clock;
    this.close = close;
    this.missingText = missingText;
    this.pageState = pageState;
    this.resultText = resultText;
    this.totalWinnings = totalWinnings;
    this.totalWinningsLayout = totalWinningsLayout;
    this.upToNowText = upToNowText;
    this.viewPager = viewPager;
    this.winningLayout = winningLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is not inside any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching; the addView below does the attaching and
    // needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order of the fields, and id is set before each one so a break leaves it
    // on the one that failed. Example: if page_state is absent, cl_import, clock, close and
    // missing_text are found first, and the error names page_state.
    missingId: {
      id = R.id.cl_import;
      LinearLayout clImport = ViewBindings.findChildViewById(rootView, id);
      if (clImport == null) {
        break missingId;
      }

      id = R.id.clock;
      ImageView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.close;
      TintableImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.missing_text;
      TextViewCustomFont missingText = ViewBindings.findChildViewById(rootView, id);
      if (missingText == null) {
        break missingId;
      }

      id = R.id.page_state;
      LinearLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextViewCustomFont resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.total_winnings;
      TextViewCustomFont totalWinnings = ViewBindings.findChildViewById(rootView, id);
      if (totalWinnings == null) {
        break missingId;
      }

      id = R.id.total_winnings_layout;
      FrameLayout totalWinningsLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalWinningsLayout == null) {
        break missingId;
      }

      id = R.id.up_to_now_text;
      TextViewCustomFont upToNowText = ViewBindings.findChildViewById(rootView, id);
      if (upToNowText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.winning_layout;
      LinearLayout winningLayout = ViewBindings.findChildViewById(rootView, id);
      if (winningLayout == null) {
        break missingId;
      }

      return new ResultActivityBinding((LinearLayout) rootView, clImport, clock, close, missingText,
          pageState, resultText, totalWinnings, totalWinningsLayout, upToNowText, viewPager,
          winningLayout);
    }
    // Reached only through a break; the message ends with the resource name of the missing id, for
    // example one ending in id/page_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
