// Stand-in for androidx.camera:camera-core (SurfaceOrientedMeteringPointFactory), which no
// reachable Maven repository serves. Only what the app calls.
package androidx.camera.core;

import androidx.annotation.NonNull;

/** Makes metering points from coordinates on a surface of the given width and height. */
public class SurfaceOrientedMeteringPointFactory {
    public SurfaceOrientedMeteringPointFactory(float width, float height) {
    }

    @NonNull
    public final MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint();
    }
}
