// Part of the stand-in for androidx.camera:camera-core, which no reachable Maven repository
// serves: the device's camera. It films the picture named by the system property camera.picture.
package androidx.camera.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

/**
 * A camera bound to a lifecycle. While the lifecycle is at least STARTED it offers a frame to
 * each bound ImageAnalysis every FRAME_INTERVAL_MS, on the main looper: the PNG or JPEG file
 * named by the system property camera.picture, read anew when the file changes, as a YUV_420_888
 * image of the picture's size. Without the property, or with a file that can't be read, there are
 * no frames. Released (unbound, or its lifecycle destroyed), it stops for good. Must be used on
 * the main thread, as the lifecycle it observes.
 */
public final class PictureCamera implements Camera, CameraControl, LifecycleEventObserver {
    public static final String PICTURE_PROPERTY = "camera.picture";
    public static final long FRAME_INTERVAL_MS = 200;

    private static final String TAG = "PictureCamera";
    private static Picture picture;

    private final LifecycleOwner owner;
    private final List<ImageAnalysis> analyses = new ArrayList<>();
    private final Consumer<PictureCamera> onRelease;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frameTask = this::deliverFrame;
    private boolean released;

    /** Binds the use cases to the owner's lifecycle; onRelease is told when this camera is released. */
    public PictureCamera(@NonNull LifecycleOwner owner, @NonNull UseCase[] useCases,
            @NonNull Consumer<PictureCamera> onRelease) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to bind to a destroyed lifecycle");
        }
        this.owner = owner;
        this.onRelease = onRelease;
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                analyses.add((ImageAnalysis) useCase);
            }
        }
        // Adding the observer replays the lifecycle's events so far, which starts the frames if
        // the lifecycle is started already.
        owner.getLifecycle().addObserver(this);
    }

    @Override
    @NonNull
    public CameraControl getCameraControl() {
        return this;
    }

    /** The stand-in camera is always in focus: the action completes at once. */
    @Override
    @NonNull
    public ListenableFuture<Void> startFocusAndMetering(@NonNull FocusMeteringAction action) {
        return Futures.immediateFuture(null);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            release();
        } else if (source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            if (!handler.hasCallbacks(frameTask)) {
                handler.post(frameTask);
            }
        } else {
            handler.removeCallbacks(frameTask);
        }
    }

    /** Stops the frames and leaves the lifecycle. Releasing twice does nothing more. */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        handler.removeCallbacks(frameTask);
        owner.getLifecycle().removeObserver(this);
        onRelease.accept(this);
    }

    private void deliverFrame() {
        Picture current = currentPicture();
        if (current != null) {
            long timestamp = SystemClock.elapsedRealtimeNanos();
            for (ImageAnalysis analysis : analyses) {
                analysis.offer(new PictureImage(current.width, current.height, current.luminance, timestamp));
            }
        }
        handler.postDelayed(frameTask, FRAME_INTERVAL_MS);
    }

    /** The picture the property names now, or null; decoded again only when the file changes. */
    private static synchronized Picture currentPicture() {
        String path = System.getProperty(PICTURE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return null;
        }
        File file = new File(path);
        long modified = file.lastModified();
        long length = file.length();
        if (picture == null || !picture.isOf(path, modified, length)) {
            picture = Picture.read(path, file, modified, length);
        }
        return picture.luminance == null ? null : picture;
    }

    /** A decoded picture file: its luminance, or none if it could not be read. */
    private static final class Picture {
        final String path;
        final long modified;
        final long length;
        final int width;
        final int height;
        final byte[] luminance;

        private Picture(String path, long modified, long length, int width, int height, byte[] luminance) {
            this.path = path;
            this.modified = modified;
            this.length = length;
            this.width = width;
            this.height = height;
            this.luminance = luminance;
        }

        boolean isOf(String path, long modified, long length) {
            return this.path.equals(path) && this.modified == modified && this.length == length;
        }

        // javax.imageio, not BitmapFactory: under Robolectric's default graphics mode
        // BitmapFactory does not decode real pixels.
        static Picture read(String path, File file, long modified, long length) {
            BufferedImage image = null;
            try {
                image = ImageIO.read(file);
            } catch (IOException e) {
                Log.w(TAG, "Cannot read " + path, e);
            }
            if (image == null) {
                Log.w(TAG, "No picture in " + path + ": no frames");
                return new Picture(path, modified, length, 0, 0, null);
            }
            int width = image.getWidth();
            int height = image.getHeight();
            int[] argb = image.getRGB(0, 0, width, height, null, 0, width);
            byte[] luminance = new byte[width * height];
            for (int i = 0; i < argb.length; i++) {
                int r = (argb[i] >> 16) & 0xff;
                int g = (argb[i] >> 8) & 0xff;
                int b = argb[i] & 0xff;
                // ITU-R BT.601 luma, as camera YUV carries it
                luminance[i] = (byte) ((299 * r + 587 * g + 114 * b + 500) / 1000);
            }
            return new Picture(path, modified, length, width, height, luminance);
        }
    }
}
