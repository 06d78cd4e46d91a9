/*
 * Binds the info_activity layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which looks up ten required child views by id. bind calls the private constructor only
 * after every lookup has succeeded. The root must be a LinearLayout and every listed id must be
 * present below it, otherwise bind throws before any object exists, so a returned binding never
 * holds a null field. Callers that already have an inflated view can call bind directly.
 */
package eu.ralbeto.lottoscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralbeto.lottoscanner.general.TextViewCustomFont;
import de.ralbeto.lottoscanner.ui.info.RandomColorLinearLayout;

import eu.ralbeto.appkit.helper.classes.ui.TintableImageView;
import eu.ralbeto.lottoscanner.R;

public final class InfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RandomColorLinearLayout cleverlotto;

  @NonNull
  public final View cleverlottoSeparator;

  @NonNull
  public final TintableImageView close;

  @NonNull
  public final RandomColorLinearLayout contact;

  @NonNull
  public final RandomColorLinearLayout legal;

  @NonNull
  public final RandomColorLinearLayout licenses;

  @NonNull
  public final RandomColorLinearLayout privacyPolicy;

  @NonNull
  public final RandomColorLinearLayout rate;

  @NonNull
  public final RandomColorLinearLayout recommend;

  @NonNull
  public final TextViewCustomFont version;

  /**
   * Private, so instances come only from bind, after all ten lookups have found their views.
   */
  private InfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RandomColorLinearLayout cleverlotto, @NonNull View cleverlottoSeparator,
      @NonNull TintableImageView close, @NonNull RandomColorLinearLayout contact,
      @NonNull RandomColorLinearLayout legal, @NonNull RandomColorLinearLayout licenses,
      @NonNull RandomColorLinearLayout privacyPolicy, @NonNull RandomColorLinearLayout rate,
      @NonNull RandomColorLinearLayout recommend, @NonNull TextViewCustomFont version) {
    this.rootView = rootView;
    this.cleverlotto = cleverlotto;
    this.cleverlottoSeparator = cleverlottoSeparator;
    this.close = close;
    this.contact = contact;
    this.legal = legal;
    this.licenses = licenses;
    this.privacyPolicy = privacyPolicy;
    this.rate = rate;
    this.recommend = recommend;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, and adds the view by hand afterwards;
    // the parent still supplies layout params. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on break id names the view that was not found.
    // Lookups run in this fixed order, so only the earliest absent id is reported. Example: if
    // contact is absent, cleverlotto, cleverlotto_separator and close are found first, and the
    // break leaves id at R.id.contact.
    missingId: {
      id = R.id.cleverlotto;
      RandomColorLinearLayout cleverlotto = ViewBindings.findChildViewById(rootView, id);
      if (cleverlotto == null) {
        break missingId;
      }

      id = R.id.cleverlotto_separator;
      View cleverlottoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cleverlottoSeparator == null) {
        break missingId;
      }

      id = R.id.close;
      TintableImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contact;
      RandomColorLinearLayout contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.legal;
      RandomColorLinearLayout legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }

      id = R.id.licenses;
      RandomColorLinearLayout licenses = ViewBindings.findChildViewById(rootView, id);
      if (licenses == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      RandomColorLinearLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rate;
      RandomColorLinearLayout rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.recommend;
      RandomColorLinearLayout recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.version;
      TextViewCustomFont version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new InfoActivityBinding((LinearLayout) rootView, cleverlotto, cleverlottoSeparator,
          close, contact, legal, licenses, privacyPolicy, rate, recommend, version);
    }
    // Reached only through a break; getResourceName turns the int id into a package:id/name string
    // for the message, such as one ending in id/contact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
