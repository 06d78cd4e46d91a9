// Stand-in for androidx.camera:camera-lifecycle (ProcessCameraProvider), which no reachable Maven
// repository serves. Only what the app calls. The camera it binds is the stand-in PictureCamera.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.PictureCamera;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

/** The process's camera provider: binds use cases to lifecycles. */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<PictureCamera> cameras = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    /** The provider, ready at once: the stand-in device has nothing to set up. */
    @NonNull
    public static ListenableFuture<ProcessCameraProvider> getInstance(@NonNull Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /**
     * Binds the use cases to the owner's lifecycle: they run while it is started and are unbound
     * when it is destroyed. Throws IllegalArgumentException for a destroyed lifecycle.
     */
    @MainThread
    @NonNull
    public Camera bindToLifecycle(@NonNull LifecycleOwner lifecycleOwner,
            @NonNull CameraSelector cameraSelector, @NonNull UseCase... useCases) {
        PictureCamera camera = new PictureCamera(lifecycleOwner, useCases, cameras::remove);
        cameras.add(camera);
        return camera;
    }

    /** Unbinds every use case from every lifecycle; their frames stop. */
    @MainThread
    public void unbindAll() {
        for (PictureCamera camera : new ArrayList<>(cameras)) {
            camera.release();
        }
    }
}
