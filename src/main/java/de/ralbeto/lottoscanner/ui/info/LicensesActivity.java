package de.ralbeto.lottoscanner.ui.info;

import android.os.Bundle;
import android.webkit.WebView;

import de.ralbeto.lottoscanner.LottoScannerActivity;

import eu.ralbeto.lottoscanner.databinding.LicensesActivityBinding;

/**
 * Lists the libraries the app uses and their licences, from the app's assets.
 */
public class LicensesActivity extends LottoScannerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LicensesActivityBinding binding = LicensesActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.close.setOnClickListener(v -> finish());

        // The container fills the screen below the close button; the list is shown in it.
        WebView webView = new WebView(this);
        binding.licensesContainer.addView(webView);
        webView.loadUrl("file:///android_asset/licenses.html");
    }

    @Override
    protected String getViewName() {
        return "Licenses";
    }
}
