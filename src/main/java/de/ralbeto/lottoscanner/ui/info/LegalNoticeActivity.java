/*
 * Shows the bundled legal notice page in a web view, with a close button that finishes the screen;
 * visits are tracked as Legal notice.
 */
package de.ralbeto.lottoscanner.ui.info;

import android.os.Bundle;

import de.ralbeto.lottoscanner.LottoScannerActivity;

import eu.ralbeto.lottoscanner.databinding.LegalNoticeActivityBinding;

/**
 * Shows the legal notice from the app's assets.
 */
public class LegalNoticeActivity extends LottoScannerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LegalNoticeActivityBinding binding = LegalNoticeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.close.setOnClickListener(v -> finish());
        binding.webView.loadUrl("file:///android_asset/legal_notice.html");
    }

    @Override
    protected String getViewName() {
        return "Legal notice";
    }
}
