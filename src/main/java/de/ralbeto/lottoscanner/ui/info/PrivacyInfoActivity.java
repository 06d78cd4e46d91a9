package de.ralbeto.lottoscanner.ui.info;

import android.os.Bundle;

import de.ralbeto.lottoscanner.LottoScannerActivity;
import de.ralbeto.lottoscanner.components.M;
import de.ralbeto.lottoscanner.components.config.CleverTapTracker;

import eu.ralbeto.lottoscanner.databinding.PrivacyInfoActivityBinding;

/**
 * Shows the privacy policy from the app's assets and lets the user turn analytics off or on.
 */
public class PrivacyInfoActivity extends LottoScannerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacyInfoActivityBinding binding = PrivacyInfoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.close.setOnClickListener(v -> finish());
        binding.webview.loadUrl("file:///android_asset/privacy_policy.html");

        // Set before the listener, so showing the stored value does not store it again.
        binding.analyticsSwitch.setChecked(M.preferences().isAnalyticsOn());
        binding.analyticsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            M.preferences().setAnalyticsOn(isChecked);
            CleverTapTracker.INSTANCE.setIsEnabled(isChecked);
        });
    }

    @Override
    protected String getViewName() {
        return "Privacy policy";
    }
}
