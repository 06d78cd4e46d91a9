// Stand-in for androidx.camera:camera-core (CameraInfoUnavailableException), which no reachable
// Maven repository serves.
package androidx.camera.core;

/** Thrown when the camera's information can't be read. */
public class CameraInfoUnavailableException extends Exception {
    public CameraInfoUnavailableException(String message) {
        super(message);
    }

    public CameraInfoUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
