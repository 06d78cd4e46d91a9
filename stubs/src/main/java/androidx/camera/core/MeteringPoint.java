// Stand-in for androidx.camera:camera-core (MeteringPoint), which no reachable Maven repository
// serves.
package androidx.camera.core;

/** A point of the camera frame to focus and meter on. The stand-in camera has no focus to set. */
public class MeteringPoint {
    MeteringPoint() {
    }
}
