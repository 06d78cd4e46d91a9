/*
 * Shows a leaf animation while opening a target chosen from the intent extras: one of three Play
 * Store pages or another link. Without a tracking link the target opens immediately. Otherwise the
 * tracking link is loaded in the WebView, and the first navigation it attempts opens the target
 * instead. A fallback timer opens it after 5 seconds if that never happens. An AtomicBoolean lets
 * only the first of these two paths open the link, and the activity finishes after opening it.
 */
package de.ralbeto.lottoscanner.ui

import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import de.ralbeto.lottoscanner.helper.Helper
import de.ralbeto.lottoscanner.ui.animation.LeafAnimation

import eu.ralbeto.appkit.helper.FKLog
import eu.ralbeto.lottoscanner.R

import java.util.concurrent.atomic.AtomicBoolean

class RedirectActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    private lateinit var leafAnimation: LeafAnimation
    private lateinit var leafLayout: LinearLayout

    /**
     * Set just before openLink runs, so that a later navigation callback or the fallback timer
     * does nothing.
     */
    private val openedLinkOnce = AtomicBoolean(false)
    /**
     * Kept so onDestroy can drop the pending fallback.
     */
    private var fallbackHandler: Handler? = null

    private lateinit var open: Open
    private var trackingLink: String? = null
    private var otherLink: String? = null

    companion object {
        const val EXTRA_TRACKING_LINK = "tracking"
        const val EXTRA_OPEN_CL_IN_PLAY_STORE = "cl_in_ps"
        const val EXTRA_OPEN_LS_IN_PLAY_STORE = "ls_in_ps"
        const val EXTRA_OPEN_FMG_IN_PLAY_STORE = "fmg_in_ps"
        const val EXTRA_OTHER_LINK = "other_link"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is requested on every SDK level except O (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.screen_redirect)

        webView = findViewById(R.id.redirect_webview)
        leafLayout = findViewById(R.id.leaf_anim_view)

        Helper.tintAnimation(leafLayout, R.color.white, resources)

        leafAnimation = LeafAnimation(leafLayout)
        // Intent extras take precedence over saved state. With neither, the activity throws.
        val safeBundle = intent.extras ?: savedInstanceState ?: throw IllegalArgumentException("no arguments given")
        readArguments(safeBundle)

        // Without a tracking link the WebView is never used.
        if (trackingLink == null) {
            openLink()
        } else {
            callAdjustAndRedirect()
        }
    }

    override fun onResume() {
        super.onResume()
        leafAnimation.start()
    }

    override fun onPause() {
        leafAnimation.stop()
        super.onPause()
    }

    override fun onDestroy() {
        // A user who left before the redirect no longer gets the store opened by the fallback.
        fallbackHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The flags are checked in the order CL, LS, FMG, and the first true one wins. The other link
     * is read only when no flag is set, and it must be present. The tracking link is read
     * regardless of which option is chosen.
     */
    private fun readArguments(bundle: Bundle) {
        trackingLink = bundle.getString(EXTRA_TRACKING_LINK)
        if (bundle.getBoolean(EXTRA_OPEN_CL_IN_PLAY_STORE, false)){
            open = Open.CL_IN_PS
        } else if (bundle.getBoolean(EXTRA_OPEN_LS_IN_PLAY_STORE, false)) {
            open = Open.LS_IN_PS
        } else if (bundle.getBoolean(EXTRA_OPEN_FMG_IN_PLAY_STORE, false)) {
            open = Open.FMG_IN_PS
        } else {
            otherLink = bundle.getString(EXTRA_OTHER_LINK)
            if (otherLink == null){
                throw IllegalArgumentException("no option to redirect to is given")
            } else {
                open = Open.OTHER
            }
        }
    }

    private fun callAdjustAndRedirect() {
        // The Handler posts to the looper of the calling thread, which here is the thread running
        // onCreate.
        val looper = Looper.myLooper() ?: throw IllegalStateException("My looper is null")
        // open the link anyway if the tracking redirect does not happen in time
        fallbackHandler = Handler(looper).apply { postDelayed({ redirect(true) }, 5000) }
        // Both overloads treat any navigation the tracking page starts as the signal to leave.
        // Returning true keeps the WebView from loading that URL.
        webView.webViewClient = object : WebViewClient() {
            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                redirect()
                return true
            }
            // This overload receives requests on API 21 and above, and the deprecated one above
            // covers older levels.
            @TargetApi(21)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                redirect()
                return true
            }
        }
        trackingLink?.let{ webView.loadUrl(it) }
    }

    private fun redirect(fallback: Boolean = false) {
        // getAndSet returns the previous value, so only the first caller sees false and proceeds.
        if (!openedLinkOnce.getAndSet(true)) {
            webView.stopLoading()
            if (fallback) {
                FKLog.w("we use the fallback to open the link, i.e. the redirect failed: $trackingLink")
            }
            openLink()
        }
    }

    private fun openLink() {
        // LS_IN_PS uses this app's own packageName. OTHER can still be null here, which triggers
        // the exception below.
        val link = when (open) {
            Open.CL_IN_PS -> "https://play.google.com/store/apps/details?id=$PACKAGE_NAME_CLEVER_LOTTO_LIGHT"
            Open.LS_IN_PS -> "https://play.google.com/store/apps/details?id=$packageName"
            Open.FMG_IN_PS -> "https://play.google.com/store/search?q=pub:$PLAY_STORE_PUBLISHER"
            Open.OTHER -> otherLink
        } ?: throw IllegalArgumentException("link to open is null")
        val playStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // NEW_TASK is needed because the intent is started from the application context rather
        // than from an activity.
        playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        applicationContext.startActivity(playStoreIntent)
        // The activity closes right after handing the link to the viewer, so it does not remain in
        // the back stack.
        finish()
    }

    private val PACKAGE_NAME_CLEVER_LOTTO_LIGHT = "eu.ralbeto.cleverlotto.noOnlineGambling"
    /**
     * The plus sign stands for a space in the search query of FMG_IN_PS.
     */
    private val PLAY_STORE_PUBLISHER = "Example+Publisher"


    private enum class Open {
        CL_IN_PS, LS_IN_PS, FMG_IN_PS, OTHER
    }
}
