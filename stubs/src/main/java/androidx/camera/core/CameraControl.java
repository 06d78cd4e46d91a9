// Stand-in for androidx.camera:camera-core (CameraControl), which no reachable Maven repository
// serves. Only what the app calls.
package androidx.camera.core;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.ListenableFuture;

/** Controls of a bound camera. */
public interface CameraControl {
    /** Starts focusing and metering on the action's points; the future completes when done. */
    @NonNull
    ListenableFuture<Void> startFocusAndMetering(@NonNull FocusMeteringAction action);
}
