// Stand-in for androidx.camera:camera-core (ImageProxy), which no reachable Maven repository
// serves. Only what the app calls.
package androidx.camera.core;

import android.media.Image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A camera frame handed to an ImageAnalysis.Analyzer, which must close it when done. */
public interface ImageProxy {
    /** The frame as a YUV_420_888 media image. */
    @Nullable
    Image getImage();

    @NonNull
    ImageInfo getImageInfo();

    /** Releases the frame, and with it the image; the analyzer gets the next frame after this. */
    void close();
}
