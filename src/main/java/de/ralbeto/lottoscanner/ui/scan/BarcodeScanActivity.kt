/*
 * Scans lottery receipt barcodes with the back camera and opens the result screen for the first
 * usable one. Each resume checks the camera permission. Once it is granted, startCamera gets the
 * ProcessCameraProvider asynchronously and binds a preview, a barcode analyzer and a centre
 * autofocus to this activity's lifecycle. Every analysed frame goes to the ML Kit detector, and
 * each barcode found is decoded with LottoKit. The first bundle with tickets left after filtering
 * is sent as JSON to ResultActivity and a tracking event is sent. The cameraProvider field is
 * non-null only while use cases are bound, and stopCamera clears it on pause and before the result
 * screen opens.
 */
package de.ralbeto.lottoscanner.ui.scan

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Size
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

import de.ralbeto.lottokitng.generated.LottoKit
import de.ralbeto.lottokitng.generated.TicketBundle
import de.ralbeto.lottoscanner.LottoScannerActivity
import de.ralbeto.lottoscanner.components.M
import de.ralbeto.lottoscanner.components.config.CleverTapTracker
import de.ralbeto.lottoscanner.ui.result.ResultActivity

import eu.ralbeto.appkit.helper.FKLog
import eu.ralbeto.lottoscanner.R
import eu.ralbeto.lottoscanner.databinding.ScanActivityBinding

import java.util.concurrent.TimeUnit

class BarcodeScanActivity : LottoScannerActivity() {

    private lateinit var binding: ScanActivityBinding
    /**
     * This is reassigned on every startCamera call, and the listener reads the field when it runs,
     * not a value captured at the time of the call.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Null means nothing is bound. It is set only after a successful bind and cleared by
     * stopCamera, so the next startCamera can bind again.
     */
    private var cameraProvider: ProcessCameraProvider? = null


    // +--------------------------+
    // | Lifecycle                |
    // +--------------------------+

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScanActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
    }

    private fun initViews() {
        setTransparentStatusBar()
        binding.close.setOnClickListener { close() }
    }

    private fun setTransparentStatusBar() {
        window.apply {
            // The transparent status bar, together with the layout flag below, lets the camera
            // preview draw under the system bars.
            statusBarColor = ContextCompat.getColor(context, R.color.transparent)
            // From API 30 setDecorFitsSystemWindows(false) is used; older versions get the same
            // full-screen layout through the deprecated flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setDecorFitsSystemWindows(false)
            } else {
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The permission is checked on every resume, so a user who grants it in the system
        // settings and comes back gets the camera started.
        checkCameraPermission()
    }

    override fun onPause() {
        // The camera is unbound before the activity pauses and the provider is cleared, so the
        // next onResume binds a fresh set of use cases.
        stopCamera()
        super.onPause()
    }


    // +--------------------------+
    // | Camera Functions         |
    // +--------------------------+

    private fun startCamera() {
        binding.cameraLayout.isVisible = true

        // Create instance of the process provider
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // Asynchronous check completion
        cameraProviderFuture.addListener(Runnable {
            // The use cases are bound only when no provider has been stored yet. Later listeners,
            // such as one from a second startCamera call before the camera stops, find
            // cameraProvider set and bind nothing.
            if (cameraProvider == null) {
                // get() does not block here, because the listener runs only after the future has
                // completed.
                val processCameraProvider = cameraProviderFuture.get()
                startPreviewAndAnalysing(processCameraProvider)
                // The provider is stored only after binding returns, so if binding throws the
                // field stays null.
                cameraProvider = processCameraProvider
            }
        }, ContextCompat.getMainExecutor(this))

    }

    private fun startPreviewAndAnalysing(cameraProvider: ProcessCameraProvider) {
        // Select the back camera of the device
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        // Get the preview (= image from camera)
        val preview = bindPreview()

        // Get the barcode analyzer
        val barcodeAnalyzer = bindAnalyzer()

        // Bind both to the lifecycle
        val camera = cameraProvider.bindToLifecycle(this, cameraSelector, barcodeAnalyzer, preview)

        // Force auto focus
        setAutofocus(camera)
    }

    private fun setAutofocus(camera: Camera) {
        // Get the center point of the camera view
        binding.cameraView.afterMeasured {
            // A 1x1 factory gives normalised coordinates, so (0.5, 0.5) is the centre whatever the
            // view's real size.
            val factory = SurfaceOrientedMeteringPointFactory(1f, 1f)
            val point = factory.createPoint(.5f, .5f)
            try {

                // Create auto-focus on the center point
                val focusAction = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                    .apply {
                        // cancel auto-focusing after 2 seconds
                        setAutoCancelDuration(2, TimeUnit.SECONDS)
                    }
                    .build()

                camera.cameraControl.startFocusAndMetering(focusAction)
            } catch (e: CameraInfoUnavailableException) {
                // If the camera cannot be accessed, the failure is only logged and no focus is
                // set.
                FKLog.d("Cannot access camera", e)
            }
        }
    }

    /**
     * The listener runs on every global layout pass until the view has a positive width and
     * height. It then removes itself before calling the block, so the block runs exactly once. For
     * example, a pass at 0x0 is ignored, and the first pass at 1080x1920 triggers the block.
     */
    private inline fun View.afterMeasured(crossinline block: () -> Unit) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredWidth > 0 && measuredHeight > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    block()
                }
            }
        })
    }

    private fun bindPreview(): Preview {
        val preview = Preview.Builder().build()
        // The preview is shown in cameraView through its surface provider.
        preview.setSurfaceProvider(binding.cameraView.surfaceProvider)
        return preview
    }

    private fun bindAnalyzer(): ImageAnalysis {
        // Frames are requested at about 720x1280. With KEEP_ONLY_LATEST, frames that arrive while
        // one is still being analysed are dropped, and only the newest one waits.
        val imageAnalyzer = ImageAnalysis.Builder()
            .setTargetResolution(Size(720, 1280))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // One detector client serves every frame of this analyzer.
        val scanner = BarcodeScanning.getClient()
        // The analyzer runs on the main thread, so showResults and the Toast can touch the UI
        // directly.
        imageAnalyzer.setAnalyzer(ContextCompat.getMainExecutor(this)) { imageProxy ->
            val image = imageProxy.image
            image?.let {
                // The frame's rotation is passed on so the detector sees the image upright.
                val inputImage = InputImage.fromMediaImage(it, imageProxy.imageInfo.rotationDegrees)

                scanner.process(inputImage)
                    .addOnSuccessListener { barcodes ->

                        // If there are any results, check if we need to proceed
                        if (barcodes.isNotEmpty()) {

                            // Find out if the scanning was successful
                            val result = getFirstValidResult(barcodes)
                            if (result != null) {
                                showResults(result)
                            } else {
                                // A Toast is shown for every analysed frame that has barcodes but
                                // none usable, so it repeats as long as such a code stays in view.
                                Toast.makeText(this, R.string.scanning_unsupported, Toast.LENGTH_SHORT).show()
                            }

                        }

                    }
                    .addOnFailureListener { e ->
                        FKLog.w("Scan Error", e)
                    }
                    .addOnCompleteListener {
                        // Closing runs after success and after failure. Until the proxy is closed,
                        // the analyzer is not given the next frame.
                        image.close()
                        imageProxy.close()
                    }
            }
        }

        return imageAnalyzer
    }


    // +--------------------------+
    // | Private Methods          |
    // +--------------------------+

    private fun getFirstValidResult(barcodes: List<Barcode>): ScanResult? {
        // Barcodes are tried in the detector's order, and the first usable one wins. A barcode
        // with no raw value is skipped.
        for (barcode in barcodes) {
            val code = barcode.rawValue ?: continue
            // A code the decoder does not recognise gives a null receipt and is skipped by the
            // check below.
            val receipt = LottoKit.receiptDecoder().decode(code)
            val ticketBundle = receipt?.ticketBundle()
            // isValidTicketBundle changes the bundle it is given, so the bundle passed on has its
            // filtered tickets already removed.
            if (ticketBundle != null && isValidTicketBundle(ticketBundle)) {
                // A receipt without a state gives an empty string, which is tracked as it is.
                val state = receipt?.state()?.id() ?: ""
                return ScanResult(
                    ticketBundle = ticketBundle,
                    barcodeType = getBarcodeFormatName(barcode.format),
                    germanState = state
                )
            }
        }
        // Null means no barcode in this frame gave a usable bundle.
        return null
    }

    private fun isValidTicketBundle(ticketBundle: TicketBundle?): Boolean {
        // Non-null
        ticketBundle ?: return false

        // Remove tickets without games, Keno and Plus5
        for (ticket in ticketBundle.tickets()) {
            // A ticket is removed if it has no games or if its lottery is Keno or Plus5. For
            // example, a bundle with one Keno ticket and one ticket of another lottery keeps one
            // ticket and passes, while a bundle holding only a Plus5 ticket ends up empty and
            // fails.
            if (ticket.games().isEmpty() ||
                ticket.lottery().id() == LottoKit.lotteries().keno().id() ||
                ticket.lottery().id() == LottoKit.lotteries().plus5().id()
            ) {
                ticketBundle.removeTicket(ticket)
            }
        }

        // Check for remaining tickets
        val tickets = ticketBundle.tickets()
        return tickets.isNotEmpty()
    }

    private fun showResults(scanResult: ScanResult) {
        // The use cases are unbound first, so no new frames are analysed while the result screen
        // starts.
        stopCamera()
        val intent = Intent(this, ResultActivity::class.java).apply {
            // The filtered bundle goes to ResultActivity as a JSON string under the "Ticket" key.
            putExtra("Ticket", LottoKit.jsonConverter().fromTicketBundle(scanResult.ticketBundle).dump())
            // FORWARD_RESULT hands this activity's result target to ResultActivity. Because this
            // activity finishes, the caller gets its result from ResultActivity.
            flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
        }

        startActivity(intent)
        finish()
        trackEvent(scanResult)
    }

    private fun stopCamera() {
        // A second call does nothing, because the provider is already null.
        cameraProvider?.unbindAll()
        cameraProvider = null
    }

    private fun trackEvent(scanResult: ScanResult) {
        // The barcode type is the name from getBarcodeFormatName, and State may be empty.
        val properties = hashMapOf<String, String>(
            "Success" to "Yes",
            "Method" to scanResult.barcodeType,
            "State" to scanResult.germanState
        )
        CleverTapTracker.trackEvent("End scan", properties)
    }

    private fun close() {
        CleverTapTracker.trackEvent("Cancel scan")
        finish()
        // Both transitions are set to no_animation, so the screen closes without the default
        // transition.
        overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
    }

    @Suppress("MissingSuperCall")
    override fun onBackPressed() {
        // Back is routed through close instead of super, so a back press also tracks the cancel
        // event and closes without animation.
        close()
    }


    // +--------------------------+
    // | Camera Permission Request|
    // +--------------------------+

    private fun checkCameraPermission() {
        // Check if the permission is already granted
        when (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)) {
            PackageManager.PERMISSION_GRANTED -> startCamera()

            else -> {
                // The system dialog is requested when a rationale should be shown or when the app
                // has never asked before. Otherwise the app's own alert is shown, which points to
                // the settings page.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                    || !M.preferences().wasCameraPermissionRequested()
                ) {
                    // Permission needed: Request camera permissions
                    M.preferences().setWasCameraPermissionRequested(true)
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.CAMERA),
                        CAMERA_PERMISSION_CODE
                    )
                } else {
                    // Permission denied: Show alert
                    AlertDialog.Builder(this)
                        .apply {
                            setTitle(R.string.scanning_camera_authentication_alert_title)
                            setMessage(R.string.scanning_camera_authentication_alert_message)
                            // The settings button opens this app's details page and leaves the
                            // activity open. The check runs again in onResume when the user comes
                            // back.
                            setPositiveButton(R.string.settings) { _, _ ->
                                val intent = Intent().apply {
                                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    data = Uri.fromParts("package", packageName, null)
                                }
                                startActivity(intent)
                            }
                            // Cancel leaves the scanner through close, which tracks the
                            // cancellation.
                            setNegativeButton(eu.ralbeto.appkit.R.string.cancel) { _, _ -> close() }
                            show()
                        }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are ignored here.
        if (requestCode == CAMERA_PERMISSION_CODE) {
            // An empty result, as when the request is interrupted, counts as a denial and closes
            // the scanner.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera()
            } else {
                close()
            }
        }
    }


    // +--------------------------+
    // | Helper Methods           |
    // +--------------------------+

    private fun getBarcodeFormatName(format: Int): String {
        // ML Kit's numeric format constants are mapped to readable names for tracking. Any format
        // not listed is reported as "Unknown".
        return when (format) {
            Barcode.FORMAT_CODE_39 -> "CODE_39"
            Barcode.FORMAT_CODE_93 -> "CODE_93"
            Barcode.FORMAT_CODE_128 -> "CODE_128"
            Barcode.FORMAT_UPC_E -> "UPC_E"
            Barcode.FORMAT_UPC_A -> "UPC_A"
            Barcode.FORMAT_EAN_13 -> "EAN_13"
            Barcode.FORMAT_DATA_MATRIX -> "DATA_MATRIX"
            Barcode.FORMAT_AZTEC -> "AZTEC"
            Barcode.FORMAT_PDF417 -> "PDF417"
            Barcode.FORMAT_QR_CODE -> "QR_CODE"
            Barcode.FORMAT_EAN_8 -> "EAN_8"
            Barcode.FORMAT_ITF -> "ITF"
            Barcode.FORMAT_CODABAR -> "CODABAR"
            else -> "Unknown"
        }
    }


    // +--------------------------+
    // | Tracking                 |
    // +--------------------------+

    override fun getViewName(): String = "Scan"


    // +--------------------------+
    // | Companion Objects        |
    // +--------------------------+

    companion object {
        /**
         * The request code links requestPermissions to the check in onRequestPermissionsResult.
         */
        private const val CAMERA_PERMISSION_CODE = 999
    }


    // +--------------------------+
    // | Helper Classes           |
    // +--------------------------+

    private data class ScanResult(
        val ticketBundle: TicketBundle,
        val barcodeType: String,
        val germanState: String
    )

}
