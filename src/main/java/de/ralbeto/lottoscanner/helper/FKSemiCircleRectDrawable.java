/*
 * Draws a rectangle whose left and/or right ends are half circles with a diameter equal to the
 * drawable's height. The fill is painted only when a non-zero fill color is given, and the outline
 * is drawn on every draw. onBoundsChange records the size, and each draw builds the outline path
 * for that size. It then shrinks the canvas by half a stroke so the outline stays inside the
 * bounds, and paints fill then stroke. A stroke width of 0 makes draw recompute the stroke as 4%
 * of the height on every call.
 */
package de.ralbeto.lottoscanner.helper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

public class FKSemiCircleRectDrawable extends ShapeDrawable
{
    private static final float mStrokeFactor = 0.04f;
    private Paint mStrokePaint;
    private float mStrokeWidth;
    private Paint mFillPaint;
    /**
     * Set by onBoundsChange; both start at 0, so a draw before bounds are set builds a path of
     * zero size.
     */
    private float mWidth, mHeight = 0;
    /**
     * Reused on each draw as the square of side mHeight that bounds either end arc.
     */
    private RectF mOval;
    private Path mPath;
    private boolean drawLeftArc;
    private boolean drawRightArc;
    private boolean isRelativeStrokeWidth;

    public FKSemiCircleRectDrawable(
            int strokeColor,
            int strokeWidth,
            int fillColor,
            boolean drawLeftArc,
            boolean drawRightArc) {
        super(new RectShape());
        this.drawLeftArc = drawLeftArc;
        this.drawRightArc = drawRightArc;

        mStrokeWidth = strokeWidth;
        mStrokePaint = new Paint();
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setColor(strokeColor);

        // A fill color of 0 leaves mFillPaint null, so only the outline is drawn until
        // setBackgroundColor creates the paint.
        if (fillColor != 0) {
            mFillPaint = new Paint();
            mFillPaint.setStyle(Paint.Style.FILL);
            mFillPaint.setAntiAlias(true);
            mFillPaint.setColor(fillColor);
        }

        mPath = new Path();
        mOval = new RectF();

        // a stroke width of 0 means the stroke scales with the height
        isRelativeStrokeWidth = (strokeWidth == 0);
    }

    public FKSemiCircleRectDrawable(int strokeColor, int strokeWidth, int fillColor) {
        this(strokeColor, strokeWidth, fillColor, true, true);
    }

    public FKSemiCircleRectDrawable(int strokeColor, int strokeWidth) {
        this(strokeColor, strokeWidth, 0);
    }

    public FKSemiCircleRectDrawable(int strokeColor) {
        this(strokeColor, 0);
    }

    public FKSemiCircleRectDrawable() {
        this(Color.BLACK);
    }

    public void setStrokeColor(int color) {
        mStrokePaint.setColor(color);
        invalidateSelf();
    }

    public void setBackgroundColor(int color) {
        if (mFillPaint == null) {
            mFillPaint = new Paint();
            mFillPaint.setStyle(Paint.Style.FILL);
            mFillPaint.setAntiAlias(true);
        }
        mFillPaint.setColor(color);
        invalidateSelf();
    }

    public void draw(Canvas canvas) {
        // Recomputed here so the stroke follows bound changes; e.g. height 50 gives a stroke of 50
        // * 0.04 = 2 px.
        if (isRelativeStrokeWidth) calcScales(mHeight);
        mPath.reset();

        float half_height = mHeight / 2;
        float strokeHalf = mStrokeWidth / 2;
        canvas.save();
        Matrix m = new Matrix();
        // Maps the full size into the rect inset by half a stroke, keeping the aspect ratio and
        // centering; e.g. 200x50 with stroke 2 maps into 198x48, using scale min(0.99, 0.96) =
        // 0.96.
        m.setRectToRect(
                new RectF(0, 0, mWidth, mHeight),
                new RectF(strokeHalf, strokeHalf, mWidth - strokeHalf, mHeight - strokeHalf),
                Matrix.ScaleToFit.CENTER);
        canvas.concat(m);

        mOval.set(0, 0, mHeight, mHeight);
        // Sweeps 180 degrees clockwise from the bottom (90) around the left side to the top,
        // ending at (h/2, 0); without the left arc the path starts at the reset origin (0, 0),
        // giving a square corner.
        if (drawLeftArc) {
            mPath.addArc(mOval, 90, 180);
        }

        if (drawRightArc) {
            mPath.lineTo(mWidth - half_height, 0);
        } else {
            mPath.lineTo(mWidth, 0);
        }

        // The right arc runs from the top (-90) through the right side to the bottom, so the path
        // continues along the bottom edge back toward the left.
        if (drawRightArc) {
            mOval.offsetTo(mWidth - mHeight, 0);
            mPath.arcTo(mOval, -90, 180);
        } else {
            mPath.lineTo(mWidth, mHeight);
        }

        if (drawLeftArc) {
            mPath.lineTo(half_height, mHeight);
        } else {
            mPath.lineTo(0, mHeight);
        }

        mPath.close();

        // Fill is drawn first so the stroke is painted over the fill's edge.
        if (mFillPaint != null) {
            canvas.drawPath(mPath, mFillPaint);
        }

        canvas.drawPath(mPath, mStrokePaint);
        canvas.restore();
    }


    protected void calcScales(float size) {
        mStrokeWidth = size * mStrokeFactor;
        mStrokePaint.setStrokeWidth(mStrokeWidth);
    }

    protected void onBoundsChange(Rect bounds) {
        mWidth = bounds.width();
        mHeight = bounds.height();
        super.onBoundsChange(bounds);
    }
}
