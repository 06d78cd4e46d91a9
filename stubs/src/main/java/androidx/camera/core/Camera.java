// Stand-in for androidx.camera:camera-core (Camera), which no reachable Maven repository serves.
// Only what the app calls.
package androidx.camera.core;

import androidx.annotation.NonNull;

/** A camera bound to a lifecycle by ProcessCameraProvider.bindToLifecycle. */
public interface Camera {
    @NonNull
    CameraControl getCameraControl();
}
