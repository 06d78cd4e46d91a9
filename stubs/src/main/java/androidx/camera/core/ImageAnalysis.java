// Stand-in for androidx.camera:camera-core (ImageAnalysis), which no reachable Maven repository
// serves. Only what the app calls. Frames come from the stand-in camera (PictureCamera).
package androidx.camera.core;

import android.media.Image;
import android.util.Size;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Hands camera frames to an analyzer, one at a time, on the analyzer's executor. */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    private final AtomicBoolean frameOpen = new AtomicBoolean();
    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis() {
    }

    public synchronized void setAnalyzer(@NonNull Executor executor, @NonNull Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /**
     * Passes a frame to the analyzer. Frames that arrive while the analyzer still holds an
     * unclosed one are dropped, as with either backpressure strategy the camera never queues more
     * than the frame in hand. Returns whether the frame was taken; a frame not taken is closed.
     */
    synchronized boolean offer(@NonNull Image image) {
        if (analyzer == null || !frameOpen.compareAndSet(false, true)) {
            image.close();
            return false;
        }
        Analyzer target = analyzer;
        ImageProxy frame = new Frame(image, frameOpen);
        executor.execute(() -> target.analyze(frame));
        return true;
    }

    /** Receives the frames; each must be closed before the next one comes. */
    public interface Analyzer {
        void analyze(@NonNull ImageProxy image);
    }

    /** A frame of a camera that is never rotated against the picture it shows. */
    private static final class Frame implements ImageProxy, ImageInfo {
        private final Image image;
        private final AtomicBoolean open;
        private final AtomicBoolean closed = new AtomicBoolean();

        Frame(Image image, AtomicBoolean open) {
            this.image = image;
            this.open = open;
        }

        @Override
        public Image getImage() {
            return image;
        }

        @Override
        @NonNull
        public ImageInfo getImageInfo() {
            return this;
        }

        @Override
        public int getRotationDegrees() {
            return 0;
        }

        @Override
        public void close() {
            // A second close must not release a newer frame.
            if (closed.compareAndSet(false, true)) {
                image.close();
                open.set(false);
            }
        }
    }

    public static final class Builder {
        /**
         * The wanted frame size. Only a target: the camera picks the nearest size it supports,
         * which for the stand-in camera is the picture's own size.
         */
        @NonNull
        public Builder setTargetResolution(@NonNull Size resolution) {
            return this;
        }

        /** What happens to frames while the analyzer is busy; see offer. */
        @NonNull
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        @NonNull
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
