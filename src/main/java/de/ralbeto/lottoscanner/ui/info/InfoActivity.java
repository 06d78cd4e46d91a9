/*
 * Builds the info screen from its view binding and wires each row to an action: closing, opening
 * the store to rate or to get the companion app, sharing a store link, writing a support mail, or
 * opening the legal notice, licences and privacy screens. Visits are tracked under the name Info
 * through the base class.
 */
package de.ralbeto.lottoscanner.ui.info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import de.ralbeto.lottoscanner.LottoScannerActivity;
import de.ralbeto.lottoscanner.helper.Helper;

import eu.ralbeto.lottoscanner.BuildConfig;
import eu.ralbeto.lottoscanner.R;
import eu.ralbeto.lottoscanner.databinding.InfoActivityBinding;

/**
 * Info screen: app version, rating, recommendation, contact, the companion app and the legal
 * screens.
 */
public class InfoActivity extends LottoScannerActivity {

    private InfoActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before initViews touches any of its
        // views.
        binding = InfoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected String getViewName() {
        return "Info";
    }

    private void initViews() {
        binding.version.setText(getString(R.string.info_version, BuildConfig.VERSION_NAME));

        // Nothing to advertise when the companion app is already installed.
        int cleverLottoVisibility = Helper.isCleverLottoInstalled(this) ? View.GONE : View.VISIBLE;
        binding.cleverlotto.setVisibility(cleverLottoVisibility);
        binding.cleverlottoSeparator.setVisibility(cleverLottoVisibility);

        binding.close.setOnClickListener(v -> finish());
        // No tracking link is given, so the store opens directly.
        binding.rate.setOnClickListener(v -> Helper.openStore(this, null, false, true, false));
        binding.cleverlotto.setOnClickListener(v -> Helper.openStore(this, null, true, false, false));
        binding.recommend.setOnClickListener(v -> recommend());
        binding.contact.setOnClickListener(v -> contact());
        binding.legal.setOnClickListener(v -> startActivity(new Intent(this, LegalNoticeActivity.class)));
        binding.licenses.setOnClickListener(v -> startActivity(new Intent(this, LicensesActivity.class)));
        binding.privacyPolicy.setOnClickListener(v -> startActivity(new Intent(this, PrivacyInfoActivity.class)));
    }

    private void recommend() {
        // The link is built from this app's package name, so it follows the installed application
        // ID.
        String storeLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.info_recommend_subject));
        // The link goes into the share text through the string resource's format argument; the
        // chooser lets the user pick the target app each time.
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.info_recommend_text, storeLink));
        startActivity(Intent.createChooser(share, getString(R.string.info_recommend_chooser)));
    }

    private void contact() {
        // ACTION_SENDTO with a mailto URI offers only mail apps; the subject carries the version
        // name.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.info_support_mail)));
        mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.info_contact_subject, BuildConfig.VERSION_NAME));
        startActivity(mail);
    }
}
