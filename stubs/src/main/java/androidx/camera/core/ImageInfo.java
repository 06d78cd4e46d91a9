// Stand-in for androidx.camera:camera-core (ImageInfo), which no reachable Maven repository serves.
// Only what the app calls.
package androidx.camera.core;

/** Facts about a camera frame. */
public interface ImageInfo {
    /** Clockwise rotation that turns the frame upright. */
    int getRotationDegrees();
}
