// Stand-in for the native barcode detector of com.google.mlkit:barcode-scanning (libbarhopper_v2,
// built for Android only), as a Robolectric shadow of the Java class that calls it. Only the
// native methods are replaced: ZXing decodes the luminance, and the library's own code turns the
// answers into ML Kit Barcode objects and hands them out through its Task.
package com.google.mlkit.stub;

import android.graphics.Point;

import com.google.android.libraries.barhopper.Barcode;
import com.google.android.libraries.barhopper.BarhopperV2;
import com.google.android.libraries.barhopper.RecognitionOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The detector reads the luminance of a width x height frame (the first width * height bytes: the
 * Y plane of a YUV or NV21 frame) and answers with every barcode ZXing finds in it, in the
 * formats the options allow (0: all formats ML Kit knows), as raw value, display value, format
 * code (ML Kit's codes are the detector's) and corner points.
 */
@Implements(value = BarhopperV2.class, isInAndroidSdk = false)
public class ShadowBarhopperV2 {
    /** ZXing's formats and the detector's codes for them; ZXing's others are not reported. */
    private static final Map<BarcodeFormat, Integer> FORMAT_CODES = new EnumMap<>(BarcodeFormat.class);

    static {
        FORMAT_CODES.put(BarcodeFormat.CODE_128, Barcode.CODE_128);
        FORMAT_CODES.put(BarcodeFormat.CODE_39, Barcode.CODE_39);
        FORMAT_CODES.put(BarcodeFormat.CODE_93, Barcode.CODE_93);
        FORMAT_CODES.put(BarcodeFormat.CODABAR, Barcode.CODABAR);
        FORMAT_CODES.put(BarcodeFormat.DATA_MATRIX, Barcode.DATA_MATRIX);
        FORMAT_CODES.put(BarcodeFormat.EAN_13, Barcode.EAN_13);
        FORMAT_CODES.put(BarcodeFormat.EAN_8, Barcode.EAN_8);
        FORMAT_CODES.put(BarcodeFormat.ITF, Barcode.ITF);
        FORMAT_CODES.put(BarcodeFormat.QR_CODE, Barcode.QR_CODE);
        FORMAT_CODES.put(BarcodeFormat.UPC_A, Barcode.UPC_A);
        FORMAT_CODES.put(BarcodeFormat.UPC_E, Barcode.UPC_E);
        FORMAT_CODES.put(BarcodeFormat.PDF_417, Barcode.PDF417);
        FORMAT_CODES.put(BarcodeFormat.AZTEC, Barcode.AZTEC);
    }

    /** Any non-zero value: the Java side only checks that a native context exists. */
    @Implementation
    protected long createNative() {
        return 1;
    }

    @Implementation
    protected long createNativeWithClientOptions(byte[] clientOptions) {
        return 1;
    }

    @Implementation
    protected void closeNative(long nativeContext) {
    }

    @Implementation
    protected Barcode[] recognizeNative(long nativeContext, int width, int height, byte[] image,
            RecognitionOptions options) {
        return recognize(width, height, image, options);
    }

    @Implementation
    protected Barcode[] recognizeBufferNative(long nativeContext, int width, int height,
            ByteBuffer image, RecognitionOptions options) {
        ByteBuffer buffer = image.duplicate();
        buffer.rewind();
        byte[] bytes = new byte[Math.min(buffer.remaining(), width * height)];
        buffer.get(bytes);
        return recognize(width, height, bytes, options);
    }

    private static Barcode[] recognize(int width, int height, byte[] luminance, RecognitionOptions options) {
        if (luminance.length < width * height) {
            throw new IllegalArgumentException("Frame of " + width + "x" + height + " holds only "
                    + luminance.length + " bytes");
        }
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        for (Map.Entry<BarcodeFormat, Integer> entry : FORMAT_CODES.entrySet()) {
            if (options.getBarcodeFormats() == 0 || (options.getBarcodeFormats() & entry.getValue()) != 0) {
                formats.add(entry.getKey());
            }
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)));
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints);
        } catch (NotFoundException e) {
            return new Barcode[0];
        }
        List<Barcode> barcodes = new ArrayList<>();
        for (Result result : results) {
            Integer format = FORMAT_CODES.get(result.getBarcodeFormat());
            if (format != null) {
                barcodes.add(toBarcode(result, format));
            }
        }
        return barcodes.toArray(new Barcode[0]);
    }

    private static Barcode toBarcode(Result result, int format) {
        Barcode barcode = new Barcode();
        barcode.isRecognized = true;
        barcode.format = format;
        barcode.rawValue = result.getText();
        barcode.displayValue = result.getText();
        barcode.valueFormat = Barcode.TEXT;
        barcode.cornerPoints = corners(result.getResultPoints());
        return barcode;
    }

    /** The corners of the box around ZXing's points, clockwise from top left; null without points. */
    private static Point[] corners(ResultPoint[] points) {
        if (points == null || points.length == 0) {
            return null;
        }
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (ResultPoint point : points) {
            if (point != null) {
                left = Math.min(left, point.getX());
                top = Math.min(top, point.getY());
                right = Math.max(right, point.getX());
                bottom = Math.max(bottom, point.getY());
            }
        }
        if (left > right) {
            return null;
        }
        return new Point[] {
                new Point(Math.round(left), Math.round(top)),
                new Point(Math.round(right), Math.round(top)),
                new Point(Math.round(right), Math.round(bottom)),
                new Point(Math.round(left), Math.round(bottom)),
        };
    }
}
