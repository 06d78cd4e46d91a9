/*
 * Draws a rounded rectangle with a triangular arrow on one side. The fill is painted only when a
 * non-zero fill color is given, and the outline is drawn on every draw. Callers pick the arrow
 * side and may fix the stroke width, arrow depth and corner size; unless fixed, each is recomputed
 * from the bounds on every draw. onBoundsChange stores the size, and draw calls calcScales to
 * derive the body edges and scaled values, then traces the outline clockwise from the top-left
 * corner, inserting the arrow on its side. getPaddingsForSize lets a layout reserve the arrow's
 * depth as padding for a given size.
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

public class FKSpeechBubbleShape extends ShapeDrawable
{
    private static final float mStrokeFactor = 0.007f;
    /**
     * Static, so a percentage set through any instance changes the arrow size of every instance
     * that scales its arrow.
     */
    private static float mArrowFactor = 0.1f;

    public enum ArrowPosition
    {
        LEFT, RIGHT, TOP, BOTTOM
    }

    private Paint mStrokePaint;
    private float mStrokeWidth;
    private Paint mFillPaint;
    private ArrowPosition mArrowPosition;
    private float mRadius;
    /**
     * Depth of the arrow out from the body, also used as half the base of the triangle.
     */
    private float mArrowWidth;

    private float mWidth, mHeight = 0;
    private float mHalfWidth, mHalfHeight;
    /**
     * Edges of the bubble body without the arrow, set by calcScales.
     */
    private float mLeftX, mRightX, mTopY, mBottomY;
    private RectF mOval;
    private Path mPath;

    /**
     * True while the value is derived from the size; each fixing setter turns its flag off, and
     * setArrowWidthPercentage turns arrow scaling back on.
     */
    private boolean mIsCornerScaling;
    private boolean mIsArrowScaling;
    private boolean mIsStrokeScaling;

    public FKSpeechBubbleShape(
            int strokeColor,
            int strokeWidth,
            int fillColor,
            ArrowPosition arrowPosition) {
        this.mStrokeWidth = strokeWidth;
        mStrokePaint = new Paint();
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setColor(strokeColor);
        mStrokePaint.setStrokeWidth(mStrokeWidth);

        // A fill color of 0 means no fill paint; the shorter constructors pass -1, which is
        // non-zero, so they create one.
        if (fillColor != 0) {
            mFillPaint = new Paint();
            mFillPaint.setStyle(Paint.Style.FILL);
            mFillPaint.setAntiAlias(true);
            mFillPaint.setColor(fillColor);
        }

        mArrowPosition = arrowPosition;
        mPath = new Path();
        mOval = new RectF();

        mIsCornerScaling = true;
        mIsArrowScaling = true;
        mIsStrokeScaling = true;
    }

    public FKSpeechBubbleShape(int strokeColor, int strokeWidth, ArrowPosition arrowPosition) {
        this(strokeColor, strokeWidth, -1, arrowPosition);
    }

    public FKSpeechBubbleShape(int strokeColor, ArrowPosition arrowPosition) {
        this(strokeColor, 0, arrowPosition);
    }

    public FKSpeechBubbleShape(int strokeColor) {
        this(strokeColor, ArrowPosition.LEFT);
    }

    public FKSpeechBubbleShape() {
        this(Color.BLACK, ArrowPosition.RIGHT);
    }

    /**
     * Turns off stroke scaling, so this width is kept in place of the size-based one.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.mStrokeWidth = strokeWidth;
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        mIsStrokeScaling = false;
    }

    public void setArrowWidth(float arrowWidth) {
        this.mArrowWidth = arrowWidth;
        mIsArrowScaling = false;
    }

    public void setCornerRadius(float radius) {
        mRadius = radius;
        mIsCornerScaling = false;
    }

    public void setStrokeColor(int strokeColor) {
        mStrokePaint.setColor(strokeColor);
    }

    public void setArrowPosition(ArrowPosition arrowPosition) {
        mArrowPosition = arrowPosition;
    }

    public void setArrowWidthPercentage(int percentage) {
        mArrowFactor = percentage * 0.01f;
        mIsArrowScaling = true;
    }

    /**
     * A LEFT or RIGHT arrow sits on a side edge, so its size follows the height, otherwise the
     * width; e.g. factor 0.1 at 300x120 gives 12 for LEFT and 30 for TOP.
     */
    private void calcArrowWidth(float width, float height) {
        if (mArrowPosition == ArrowPosition.LEFT || mArrowPosition == ArrowPosition.RIGHT) {
            mArrowWidth = height * mArrowFactor;
        } else {
            mArrowWidth = width * mArrowFactor;
        }
    }

    /**
     * Returns left, top, right, bottom with the rounded arrow depth only on the arrow's side;
     * while scaling, it recomputes the depth from the given size, which also updates the stored
     * arrow width.
     */
    public int[] getPaddingsForSize(int width, int height) {
        if (mIsArrowScaling) calcArrowWidth(width, height);

        return new int[] {
                (mArrowPosition == ArrowPosition.LEFT) ? Math.round(mArrowWidth) : 0,
                (mArrowPosition == ArrowPosition.TOP) ? Math.round(mArrowWidth) : 0,
                (mArrowPosition == ArrowPosition.RIGHT) ? Math.round(mArrowWidth) : 0,
                (mArrowPosition == ArrowPosition.BOTTOM) ? Math.round(mArrowWidth) : 0};
    }

    public void draw(Canvas canvas) {
        // Scales from the width only: stroke = width * 0.007 and corner size = width * 0.1; e.g.
        // width 200 gives 1.4 and 20.
        calcScales(mWidth);
        mPath.reset();

        float strokeHalf = mStrokeWidth * 0.5f;
        canvas.save();
        // Path coordinates start at 0 while the drawable may be placed at an offset, so the canvas
        // first moves to the bounds' top-left.
        canvas.translate(getBounds().left, getBounds().top);
        Matrix m = new Matrix();
        m.setRectToRect(
                new RectF(0, 0, mWidth, mHeight),
                new RectF(strokeHalf, strokeHalf, mWidth - strokeHalf, mHeight - strokeHalf),
                Matrix.ScaleToFit.CENTER);
        canvas.concat(m);

        // The oval is mRadius wide, so each quarter arc bends over half of mRadius; the first arc
        // runs from the left side (180) up to the top.
        mOval.set(mLeftX, mTopY, mLeftX + mRadius, mTopY + mRadius);
        mPath.addArc(mOval, 180, 90);

        // The triangle's base runs along the body top from half the width minus to plus the arrow
        // width, with its tip at the outer edge; e.g. width 200 and arrow 20 give a base of
        // 80..120 at y 20 and a tip at (100, 0).
        if (mArrowPosition == ArrowPosition.TOP) {
            mPath.lineTo(mHalfWidth - mArrowWidth, mTopY);
            mPath.lineTo(mHalfWidth, 0);
            mPath.lineTo(mHalfWidth + mArrowWidth, mTopY);
        }

        mPath.lineTo(mRightX - mRadius, mTopY);
        mOval.offsetTo(mRightX - mRadius, mTopY);
        mPath.arcTo(mOval, -90, 90);

        if (mArrowPosition == ArrowPosition.RIGHT) {
            mPath.lineTo(mRightX, mHalfHeight - mArrowWidth);
            mPath.lineTo(mWidth, mHalfHeight);
            mPath.lineTo(mRightX, mHalfHeight + mArrowWidth);
        }

        mPath.lineTo(mRightX, mBottomY - mRadius);
        mOval.offsetTo(mRightX - mRadius, mBottomY - mRadius);
        mPath.arcTo(mOval, 0, 90);

        if (mArrowPosition == ArrowPosition.BOTTOM) {
            mPath.lineTo(mHalfWidth + mArrowWidth, mBottomY);
            mPath.lineTo(mHalfWidth, mHeight);
            mPath.lineTo(mHalfWidth - mArrowWidth, mBottomY);
        }

        mPath.lineTo(mLeftX + mRadius, mBottomY);
        mOval.offsetTo(mLeftX, mBottomY - mRadius);
        mPath.arcTo(mOval, 90, 90);

        // The bottom and left arrows list their base points in reverse because the outline runs
        // clockwise.
        if (mArrowPosition == ArrowPosition.LEFT) {
            mPath.lineTo(mLeftX, mHalfHeight + mArrowWidth);
            mPath.lineTo(0, mHalfHeight);
            mPath.lineTo(mLeftX, mHalfHeight - mArrowWidth);
        }

        mPath.lineTo(mLeftX, mTopY + mRadius);
        mPath.close();

        if (mFillPaint != null) {
            canvas.drawPath(mPath, mFillPaint);
        }

        canvas.drawPath(mPath, mStrokePaint);
        canvas.restore();
    }

    protected void calcScales(float size) {
        if (mIsStrokeScaling) {
            mStrokeWidth = size * mStrokeFactor;
            mStrokePaint.setStrokeWidth(mStrokeWidth);
        }

        mHalfWidth = 0.5f * mWidth;
        mHalfHeight = 0.5f * mHeight;

        if (mIsArrowScaling) calcArrowWidth(mWidth, mHeight);
        // Corner size uses the passed size, which draw sets to the width.
        if (mIsCornerScaling) mRadius = size * 0.1f;

        // Body edges start at the full bounds, and the arrow's side is pulled in by the arrow
        // depth, leaving room for the triangle between the body and the bound.
        mLeftX = 0;
        mRightX = mWidth;
        mTopY = 0;
        mBottomY = mHeight;

        // shrink the bubble body on the side that carries the arrow
        if (mArrowPosition == ArrowPosition.LEFT) {
            mLeftX = mArrowWidth;
        } else if (mArrowPosition == ArrowPosition.RIGHT) {
            mRightX = mWidth - mArrowWidth;
        } else if (mArrowPosition == ArrowPosition.TOP) {
            mTopY = mArrowWidth;
        } else if (mArrowPosition == ArrowPosition.BOTTOM) {
            mBottomY = mHeight - mArrowWidth;
        }
    }

    protected void onBoundsChange(Rect bounds) {
        // Only stores the size; the path is rebuilt from it on the next draw.
        mWidth = bounds.right - bounds.left;
        mHeight = bounds.bottom - bounds.top;
    }
}
