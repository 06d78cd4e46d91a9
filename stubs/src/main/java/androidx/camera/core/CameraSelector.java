// Stand-in for androidx.camera:camera-core (CameraSelector), which no reachable Maven repository
// serves. Only what the app calls.
package androidx.camera.core;

import androidx.annotation.NonNull;

/**
 * Chooses the camera to bind. The stand-in device has a single camera, the one the picture of
 * the camera.picture property shows, so every selector picks it.
 */
public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    private CameraSelector() {
    }

    public static final class Builder {
        @NonNull
        public Builder requireLensFacing(int lensFacing) {
            return this;
        }

        @NonNull
        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
