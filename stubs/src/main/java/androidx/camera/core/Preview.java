// Stand-in for androidx.camera:camera-core (Preview), which no reachable Maven repository serves.
// Only what the app calls. The stand-in preview shows nothing.
package androidx.camera.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The camera picture shown on screen, through a surface provider such as PreviewView's. */
public final class Preview extends UseCase {
    private Preview() {
    }

    /** Sets where the preview is drawn; null stops it. The stand-in draws nothing. */
    public void setSurfaceProvider(@Nullable SurfaceProvider surfaceProvider) {
    }

    /** Provides the surface a preview is drawn on. */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        @NonNull
        public Preview build() {
            return new Preview();
        }
    }
}
