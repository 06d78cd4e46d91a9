/*
 * Drives BarcodeScanActivity under Robolectric with a camera whose frame is a PNG the test writes
 * from a ZXing-encoded barcode, its path passed through the "camera.picture" system property. Each
 * scan sets that property, grants the camera permission, builds the activity, then clears the
 * property so only the first frame holds the code. Detection then runs off the main thread, so the
 * tests poll the main looper until a started activity or a toast appears. Of the four ticket
 * fixtures, the receipt test expects only the DE_L6 ticket to reach the results. Other tests cover
 * the permission flow, closing by button or Back, and filming again after a pause.
 */
package de.ralbeto.lottoscanner.ui.scan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import de.ralbeto.lottokitng.generated.JsonObject;
import de.ralbeto.lottokitng.generated.LottoKit;
import de.ralbeto.lottokitng.generated.Ticket;
import de.ralbeto.lottokitng.generated.TicketBundle;
import de.ralbeto.lottoscanner.ui.result.ResultActivity;

import eu.ralbeto.lottoscanner.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** The scanner as Home opens it, its camera filming pictures of barcodes the test makes. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScanActivityTest {
    /**
     * Its one game holds two number lists: the six numbers the receipt test later reads back from
     * the result, then a list of one number.
     */
    private static final String L6 = ticket("DE_L6", "\"WED\",\"SAT\"", "[[\"6\",\"13\",\"23\",\"26\",\"30\",\"33\"],[\"2\"]]");
    /**
     * KENO and PLUS5 use the same template; both tests expect them to be left out as unsupported.
     */
    private static final String KENO = ticket("DE_KENO", "\"MON\",\"TUE\"", "[[\"1\",\"2\",\"3\"]]");
    private static final String PLUS5 = ticket("DE_PLUS5", "\"MON\",\"TUE\"", "[[\"12345\"]]");
    /**
     * Written out whole because ticket() fixes the first date and the duration; with an empty
     * games list the receipt test expects it to be left out of the results.
     */
    private static final String NO_GAMES = "{\"lottery\":\"EU_EJ\",\"firstParticipationDate\":\"2026-12-11\","
            + "\"drawingDays\":[\"FRI\"],\"duration\":1,\"games\":[]}";

    /**
     * Holds the PNG files picture() writes; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * The property's value from before the test, or null if it was unset, so
     * restorePictureProperty can put it back.
     */
    private String pictureProperty;

    /**
     * Inserts days and game as raw JSON, so callers pass already-quoted fragments: for example,
     * days "\"MON\",\"TUE\"" becomes a drawingDays array of two strings.
     */
    private static String ticket(String lottery, String days, String game) {
        return "{\"lottery\":\"" + lottery + "\",\"firstParticipationDate\":\"2026-12-12\",\"drawingDays\":["
                + days + "],\"duration\":8,\"games\":[" + game + "]}";
    }

    /**
     * Joins the ticket objects with commas into one tickets array behind the "NW;" prefix; with no
     * arguments the array is empty.
     */
    private static String receipt(String... tickets) {
        return "NW;{\"tickets\":[" + String.join(",", tickets) + "]}";
    }

    @Before
    public void keepPictureProperty() {
        pictureProperty = System.getProperty("camera.picture");
    }

    @After
    public void restorePictureProperty() {
        // System.setProperty rejects a null value, so a property that was unset is cleared
        // instead.
        if (pictureProperty == null) {
            System.clearProperty("camera.picture");
        } else {
            System.setProperty("camera.picture", pictureProperty);
        }
    }

    @Test
    public void receiptOpensResultsWithItsSupportedTicketsAndCloses() throws Exception {
        // One QR code carries all four tickets; get() gives the activity that setup already took
        // through resume.
        BarcodeScanActivity activity = scan(new QRCodeWriter(), BarcodeFormat.QR_CODE, receipt(KENO, L6, PLUS5, NO_GAMES)).get();
        // Detection finishes on a background thread, so the start of ResultActivity only shows up
        // after some polling.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), started.getComponent().getClassName());
        // The "Ticket" extra is the bundle as JSON; parsing it back shows which tickets the
        // scanner kept and what order their numbers are in.
        TicketBundle bundle = LottoKit.jsonConverter().toTicketBundle(JsonObject.parse(started.getStringExtra("Ticket")));
        List<Ticket> tickets = bundle.tickets();
        assertEquals(1, tickets.size());
        assertEquals("DE_L6", tickets.get(0).lottery().id());
        assertEquals("[6, 13, 23, 26, 30, 33]", tickets.get(0).games().get(0).numbersAt(0).toString());
        // After handing the ticket over, the scanner closes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void barcodeWithoutSupportedTicketShowsUnsupportedAndStays() throws Exception {
        String unsupported = application.getString(R.string.scanning_unsupported);
        // A Code 128 barcode of a plain number is no receipt at all; the second call covers a
        // receipt whose tickets are all unsupported.
        assertShowsUnsupported(scan(new Code128Writer(), BarcodeFormat.CODE_128, "4006381333931"), unsupported);
        // Without this reset, the second wait would see the first toast at once and return before
        // the new scan is detected.
        ShadowToast.reset();
        assertShowsUnsupported(scan(new QRCodeWriter(), BarcodeFormat.QR_CODE, receipt(KENO, PLUS5)), unsupported);
    }

    /**
     * Checks that the scan only ended in the unsupported toast: nothing was started and the
     * scanner stays open.
     */
    private static void assertShowsUnsupported(ActivityController<BarcodeScanActivity> scanner, String unsupported)
            throws Exception {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(unsupported, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scanner.get()).getNextStartedActivity());
        assertFalse(scanner.get().isFinishing());
        scanner.pause(); // its camera stops before the next picture
    }

    @Test
    public void withoutPermissionItAsksFirstThenSendsToSettings() {
        // No permission is granted here, so setup makes the scanner ask for the camera.
        ActivityController<BarcodeScanActivity> first = Robolectric.buildActivity(BarcodeScanActivity.class).setup();
        PermissionsRequest request = shadowOf(first.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // A denial handed back to the activity makes it finish.
        first.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(first.get().isFinishing());

        // Denied once: the system offers a rationale, so it asks again.
        shadowOf(application.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        BarcodeScanActivity again = Robolectric.buildActivity(BarcodeScanActivity.class).setup().get();
        assertNotNull(shadowOf(again).getLastRequestedPermission());
        // When a rationale is allowed, the scanner asks again and shows no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Denied for good: no rationale after an earlier request.
        shadowOf(application.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        // Permission is still missing and no rationale is allowed, so this scanner shows a dialog
        // instead of asking.
        ActivityController<BarcodeScanActivity> denied = Robolectric.buildActivity(BarcodeScanActivity.class).setup();
        assertNull(shadowOf(denied.get()).getLastRequestedPermission());
        shadowOf(application).clearNextStartedActivities(); // the earlier requests' system screens
        // The positive button opens the app's settings; idling the looper lets that start be
        // recorded.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent settings = shadowOf(denied.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", application.getPackageName(), null), settings.getData());
        // The scanner stays open so it can check the permission again on return.
        assertFalse(denied.get().isFinishing());

        // Back from the settings still without it: the dialog again, whose Cancel closes.
        denied.pause().resume();
        // Resuming checks again and shows a new dialog, so the latest one is the dialog to use.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(denied.get().isFinishing());
    }

    @Test
    public void closeAndBackCancel() {
        // With the permission granted, setup opens the camera instead of asking for it.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        BarcodeScanActivity closed = Robolectric.buildActivity(BarcodeScanActivity.class).setup().get();
        closed.findViewById(R.id.close).performClick();
        assertCancelled(closed);

        BarcodeScanActivity back = Robolectric.buildActivity(BarcodeScanActivity.class).setup().get();
        back.onBackPressed();
        assertCancelled(back);
    }

    /**
     * The close button and Back both cancel: the scanner finishes with RESULT_CANCELED and starts
     * nothing.
     */
    private static void assertCancelled(BarcodeScanActivity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cameraFilmsAgainAfterThePause() throws Exception {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        // The picture is only set after the pause and resume, so the toast can only come from
        // frames filmed after the resume.
        ActivityController<BarcodeScanActivity> scanner = Robolectric.buildActivity(BarcodeScanActivity.class).setup();
        scanner.pause().resume();
        // The text decodes as a QR code but is no receipt, so the unsupported toast is expected.
        System.setProperty("camera.picture", picture(new QRCodeWriter(), BarcodeFormat.QR_CODE, "no receipt"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        System.clearProperty("camera.picture");
        assertEquals(application.getString(R.string.scanning_unsupported), ShadowToast.getTextOfLatestToast());
        // Pausing stops the camera before the test ends.
        scanner.pause();
    }

    /** Opens the scanner with the permission, its camera seeing a picture of the barcode for one frame. */
    private ActivityController<BarcodeScanActivity> scan(Writer writer, BarcodeFormat format, String contents) throws Exception {
        // Set before setup because the camera starts during setup and reads its first frame from
        // this file.
        System.setProperty("camera.picture", picture(writer, format, contents));
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<BarcodeScanActivity> scanner = Robolectric.buildActivity(BarcodeScanActivity.class).setup();
        // The first frame is with the detector now. Later frames are empty, so no detection on
        // ML Kit's thread outlives the test.
        System.clearProperty("camera.picture");
        return scanner;
    }

    private String picture(Writer writer, BarcodeFormat format, String contents) throws Exception {
        // The image takes the matrix's own width and height, which the loop below copies pixel by
        // pixel.
        BitMatrix matrix = writer.encode(contents, format, 600, 600);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Set bits become black and the rest white, in RGB without alpha.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        File picture = folder.newFile();
        ImageIO.write(image, "png", picture);
        return picture.getPath();
    }

    /** Runs the camera's frames and ML Kit's background detection until done, for at most 20 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 200 ms give at most 20 s of looper time; each round also sleeps 20 ms of
        // real time so the background detection can finish. When rounds run out it returns quietly
        // and the caller's assertions fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }
}
