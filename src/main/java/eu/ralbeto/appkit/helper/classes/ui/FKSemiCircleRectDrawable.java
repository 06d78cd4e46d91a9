/*
 * Draws a horizontal pill shape: a rectangle whose left and/or right end is a half circle as wide
 * as the height, filled when a fill paint exists and then outlined. onBoundsChange stores the size
 * and every draw rebuilds the path from it, so nothing shows until bounds are set. A stroke width
 * of 0 at construction switches to a width of 4% of the height, recomputed on each draw.
 */
package eu.ralbeto.appkit.helper.classes.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

public class FKSemiCircleRectDrawable extends ShapeDrawable {

    /**
     * Relative stroke factor: a 50 px tall drawable gets a 2 px outline.
     */
    private static final float mStrokeFactor = 0.04f;

    private RectF mOval;
    private Path  mPath;

    private Paint mFillPaint;
    private Paint mStrokePaint;

    private boolean isRelativeStrokeWidth;
    private float mStrokeWidth;

    private boolean drawLeftArc;
    private boolean drawRightArc;

    private float   mWidth = 0;
    private float   mHeight = 0;

    public FKSemiCircleRectDrawable(int outlineColor, int outlineStrokeWidth, int fillColor, boolean drawLeftArc, boolean drawRightArc) {
        super(new RectShape());
        this.drawLeftArc = drawLeftArc;
        this.drawRightArc = drawRightArc;

        mStrokeWidth = outlineStrokeWidth;

        mStrokePaint = new Paint();
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setColor(outlineColor);

        // A fill color of 0 leaves mFillPaint null, so only the outline is drawn until
        // setBackgroundColor creates a fill paint.
        if (fillColor != 0) {
            mFillPaint = new Paint();
            mFillPaint.setStyle(Paint.Style.FILL);
            mFillPaint.setAntiAlias(true);
            mFillPaint.setColor(fillColor);
        }

        mPath = new Path();
        mOval = new RectF();

        isRelativeStrokeWidth = (outlineStrokeWidth == 0);
    }

    public FKSemiCircleRectDrawable(int outlineColor, int outlineStrokeWidth, int fillColor) {
        this(outlineColor, outlineStrokeWidth, fillColor, true, true);
    }

    public FKSemiCircleRectDrawable(int outlineColor, int outlineStrokeWidth) {
        this(outlineColor, outlineStrokeWidth, 0);
    }

    public FKSemiCircleRectDrawable(int outlineColor) {
        this(outlineColor, 0);
    }

    public FKSemiCircleRectDrawable() {
        this(Color.BLACK);
    }

    public void setStrokeColor(int strokeColor) {
        mStrokePaint.setColor(strokeColor);
        invalidateSelf();
    }

    public void setBackgroundColor(int backgroundColor) {
        if (mFillPaint == null) {
            mFillPaint = new Paint();
            mFillPaint.setStyle(Paint.Style.FILL);
            mFillPaint.setAntiAlias(true);
        }
        mFillPaint.setColor(backgroundColor);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (isRelativeStrokeWidth) {
            calcScales(mHeight);
        }
        mPath.reset();
        float halfHeight = mHeight / 2f;
        float halfStroke = mStrokeWidth / 2f;

        canvas.save();
        // Maps the full bounds onto a rectangle inset by half the stroke, keeping the aspect ratio
        // and centering, so the outline is not cut at the edges; e.g. 200x50 with a 2 px stroke
        // scales by min(198/200, 48/50) = 0.96.
        Matrix ma = new Matrix();
        ma.setRectToRect(new RectF(0f, 0f, mWidth, mHeight),
                new RectF(halfStroke, halfStroke, mWidth - halfStroke, mHeight - halfStroke),
                Matrix.ScaleToFit.CENTER);
        canvas.concat(ma);

        //start left arc from top to bottom
        mOval.set(0, 0, mHeight, mHeight);
        if (drawLeftArc) {
            // Angles run clockwise from 3 o'clock, so this arc goes from the bottom point through
            // the far left and ends at the top point (mHeight/2, 0).
            mPath.addArc(mOval, 90, 180);
        }

        //draw line to right arc center
        if (drawRightArc) {
            // Without a left arc the path is still empty, so whichever lineTo runs first starts
            // the contour at (0, 0), the top-left corner.
            mPath.lineTo(mWidth - halfHeight, 0);
        } else {
            mPath.lineTo(mWidth, 0);
        }

        //draw right arc from top to bottom
        if (drawRightArc) {
            mOval.offsetTo(mWidth - mHeight, 0);
            // Starts at the top of the right circle, exactly where the top edge ended, and sweeps
            // clockwise to its bottom point.
            mPath.arcTo(mOval, -90, 180);
        } else {
            mPath.lineTo(mWidth, mHeight);
        }
        //draw line to left arc center ( if necessary )
        if (drawLeftArc) {
            mPath.lineTo(halfHeight, mHeight);
        } else {
            mPath.lineTo(0, mHeight);
        }
        // Closing draws the left edge back to (0, 0) only when there is no left arc; with a left
        // arc the contour already ends at its start.
        mPath.close();

        if (mFillPaint != null) {
            // Fill goes first so the outline is painted over it.
            canvas.drawPath(mPath, mFillPaint);
        }
        canvas.drawPath(mPath, mStrokePaint);

        canvas.restore();
    }

    protected void calcScales(float h) {
        mStrokeWidth = h * mStrokeFactor;
        mStrokePaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Only the size is kept; draw lays the path out from the canvas origin.
        mWidth = bounds.width();
        mHeight = bounds.height();
    }
}
