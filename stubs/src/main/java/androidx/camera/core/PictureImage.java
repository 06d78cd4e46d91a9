// Part of the stand-in for androidx.camera:camera-core, which no reachable Maven repository
// serves: the frames of the stand-in camera (PictureCamera) as android.media.Image.
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

/**
 * A YUV_420_888 image holding the given luminance in its Y plane and neutral colour (128) in its
 * U and V planes, each plane in its own direct buffer like a camera's. Closed, it refuses access
 * as a media image does.
 */
final class PictureImage extends Image {
    private final int width;
    private final int height;
    private final long timestamp;
    private final Plane[] planes;

    PictureImage(int width, int height, byte[] luminance, long timestamp) {
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
        int chromaWidth = (width + 1) / 2;
        int chromaSize = chromaWidth * ((height + 1) / 2);
        planes = new Plane[] {
                new PicturePlane(width, direct(luminance)),
                new PicturePlane(chromaWidth, neutral(chromaSize)),
                new PicturePlane(chromaWidth, neutral(chromaSize)),
        };
        // The base class's own checks (getCropRect and others) read this flag.
        mIsImageValid = true;
    }

    private static ByteBuffer direct(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        buffer.rewind();
        return buffer;
    }

    private static ByteBuffer neutral(int size) {
        byte[] bytes = new byte[size];
        java.util.Arrays.fill(bytes, (byte) 128);
        return direct(bytes);
    }

    @Override
    public int getFormat() {
        throwISEIfImageIsInvalid();
        return ImageFormat.YUV_420_888;
    }

    @Override
    public int getWidth() {
        throwISEIfImageIsInvalid();
        return width;
    }

    @Override
    public int getHeight() {
        throwISEIfImageIsInvalid();
        return height;
    }

    @Override
    public long getTimestamp() {
        throwISEIfImageIsInvalid();
        return timestamp;
    }

    @Override
    public int getTransform() {
        throwISEIfImageIsInvalid();
        return 0;
    }

    @Override
    public int getScalingMode() {
        throwISEIfImageIsInvalid();
        return 0;
    }

    @Override
    public Plane[] getPlanes() {
        throwISEIfImageIsInvalid();
        return planes.clone();
    }

    @Override
    public void close() {
        mIsImageValid = false;
    }

    /** A plane of one byte per sample, rows packed without padding. */
    private final class PicturePlane extends Plane {
        private final int rowStride;
        private final ByteBuffer buffer;

        PicturePlane(int rowStride, ByteBuffer buffer) {
            this.rowStride = rowStride;
            this.buffer = buffer;
        }

        @Override
        public int getRowStride() {
            throwISEIfImageIsInvalid();
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            throwISEIfImageIsInvalid();
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            throwISEIfImageIsInvalid();
            return buffer;
        }
    }
}
