// Stand-in for androidx.camera:camera-core (UseCase), which no reachable Maven repository serves.
package androidx.camera.core;

/** What a bound camera is used for: Preview or ImageAnalysis. */
public abstract class UseCase {
    UseCase() {
    }
}
