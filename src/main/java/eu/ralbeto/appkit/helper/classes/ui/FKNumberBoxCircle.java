/*
 * Round variant of the number box: it reuses the base class's colors, paints, selected state and
 * text drawing, but draws a circle instead of a rectangle. Its setType presets set the colors
 * together with smaller stroke and text factors and a bold typeface. calcScales always derives the
 * stroke from the factor, and onMeasure keeps the box square even when one side is unconstrained.
 * The base onDraw, with its hit ring and square Thumbnail corners, is replaced here.
 */
package eu.ralbeto.appkit.helper.classes.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import eu.ralbeto.appkit.R;

public class FKNumberBoxCircle extends FKNumberBox {

    public FKNumberBoxCircle(Context context) {
        super(context);
    }

    /**
     * The base constructor calls setType, which dispatches to the override below.
     */
    public FKNumberBoxCircle(Context context, Type type) {
        super(context, type);
    }

    public FKNumberBoxCircle(Context context, int strokeColor, int textColor, int backgroundColor, int selectedBackground) {
        super(context, strokeColor, textColor, backgroundColor, selectedBackground);
    }

    public FKNumberBoxCircle(Context context, int sameColor) {
        super(context, sameColor);
    }

    public FKNumberBoxCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each type change resets the stroke factor to 0.04 and the text factor to 0.55, replacing
     * values from XML or setters; the new factors take effect at the next calcScales.
     */
    @Override
    public void setType(FKNumberBox.Type type) {
        if (type != mType) {
            mType = type;
            mStrokeFactor = 0.04f;
            mTextFactor = 0.55f;

            // Only the text, background and stroke colors change per type; the selected colors
            // keep their earlier values except for Thumbnail. Transparent and Thumbnail also keep
            // the text color.
            switch (mType) {
                case Black:
                    mTextColor = getResources().getColor(R.color.white);
                    mBackgroundColor = getResources().getColor(R.color.black_l6aus49_sn);
                    mStrokeColor = getResources().getColor(R.color.black_l6aus49_sn_stroke);
                    break;

                case Yellow:
                    mTextColor = getResources().getColor(R.color.black);
                    mBackgroundColor = getResources().getColor(R.color.yellow_em);
                    mStrokeColor = getResources().getColor(R.color.yellow_em_star_spheres_stroke);
                    break;

                case Blue:
                    mTextColor = getResources().getColor(R.color.white);
                    mBackgroundColor = getResources().getColor(R.color.blue_l6aus49_bn);
                    mStrokeColor = getResources().getColor(R.color.blue_l6aus49_bn_stroke);
                    break;

                case BrownFilled:
                    mTextColor = getResources().getColor(R.color.black);
                    mBackgroundColor = getResources().getColor(R.color.brown_ej_extra_spheres);
                    mStrokeColor = getResources().getColor(R.color.brown_ej_stroke);
                    break;
                case Transparent:
                    mBackgroundColor = Color.TRANSPARENT;
                    mStrokeColor = Color.TRANSPARENT;
                    break;

                case Thumbnail:
                    mBackgroundColor = Color.TRANSPARENT;
                    mStrokeColor = getResources().getColor(R.color.gray);
                    mSelectedBackgroundColor = mStrokeColor;
                    break;

                // Gray, Red and Brown get black text on a transparent fill with a gray stroke.
                default:
                    mTextColor = getResources().getColor(R.color.black);
                    mBackgroundColor = Color.TRANSPARENT;
                    mStrokeColor = getResources().getColor(R.color.gray_numbers_stroke);
                    break;
            }

            if (mIsOpaque && mBackgroundColor == Color.TRANSPARENT) {
                mBackgroundColor = getResources().getColor(R.color.white);
            }
            init();
            // Set after init so the bold face replaces any custom or default font; init only sets
            // the typeface when it creates the paint, so later inits keep it bold.
            mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        final float minSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
        canvas.save();
        Matrix matrix = new Matrix();
        // Maps a minSize square into the view, inset by half the stroke, so the stroke stays
        // inside the view. Example: a 100x100 view with a 4 px stroke maps 0..100 onto 2..98.
        matrix.setRectToRect(new RectF(0, 0, minSize, minSize),
                new RectF(mStrokeWidth / 2f, mStrokeWidth / 2f, getMeasuredWidth() - mStrokeWidth / 2f,
                getMeasuredHeight() - mStrokeWidth / 2f),
                Matrix.ScaleToFit.CENTER
        );

        canvas.concat(matrix);

        float cx = getHorizontalCenter(minSize);
        float cy = getVerticalCenter(minSize);
        // The radius subtracts the larger padding sum from half the side. Example: a 100 px side
        // with 5 px padding on every side gives center 50, 50 and radius 50 - 10 = 40.
        float radius = (minSize / 2f) - Math.max((getPaddingLeft() + getPaddingRight()), (getPaddingTop() + getPaddingBottom()));

        // mHit is not checked here, so a hit circle that is neither selected nor has a plain
        // background shows only its hit-colored stroke.
        if (mSelected || isBackgroundSet) {
            canvas.drawCircle(cx, cy, radius, mFillPaint);
        }
        canvas.drawCircle(cx, cy, radius, mStrokePaint);
        canvas.restore();
        if (mType != Type.Thumbnail) { drawText(canvas); }
    }

    @Override
    protected void calcScales(float width) {
        super.calcScales(width);
        // Replaces the stroke width that super computed, even after setStrokeWidth;
        // mHalfStrokeWidth and the hit paint keep super's value.
        mStrokeWidth = width * mStrokeFactor;
        mStrokePaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure is not called; setMeasuredDimension alone sets the result.
        int winWidth = MeasureSpec.getSize(widthMeasureSpec);
        int winHeight = MeasureSpec.getSize(heightMeasureSpec);

        int spacingHorizontal = getPaddingLeft() + getPaddingRight();
        int spacingVertical = getPaddingTop() + getPaddingBottom();

        int w = winWidth - spacingHorizontal;
        int h = winHeight - spacingVertical;

        int minSize = Math.min(w, h);

        // fall back to the larger side when one dimension is unconstrained (0)
        int finalSize = minSize != 0 ? minSize : Math.max(w, h);

        // Example: width 200, an unconstrained height of 0 and no padding give min 0, then 200, so
        // the view measures 200x200.
        setMeasuredDimension(spacingHorizontal + finalSize, spacingVertical + finalSize);
    }
}
