/*
 * Scales its drawable to cover the padded view area and crops the overflow, with a fractional
 * offset choosing which part stays visible. setup switches the view to matrix scaling so that the
 * matrix computed in onSizeChanged is the one applied.
 */
package de.ralbeto.lottoscanner.general;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {

    /**
     * Offset as a fraction, where 0 shows the left or top edge and 1 the right or bottom. It is
     * read only in onSizeChanged, so setOffset must come before the view is laid out or resized.
     */
    float mWidthPercent = 0.0f;
    float mHeightPercent = 0.0f;

    public CropImageView(Context context) {
        super(context);
        setup();
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    public void setOffset(float widthPercent, float heightPercent) {
        mWidthPercent = widthPercent;
        mHeightPercent = heightPercent;
    }


    private void setup() {
        setScaleType(ImageView.ScaleType.MATRIX);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        Matrix matrix = getImageMatrix();

        int vWidth = getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        int vHeight = getHeight() - this.getPaddingTop() - this.getPaddingBottom();
        int dWidth = 0;
        int dHeight = 0;

        Drawable drawable = getDrawable();
        if (drawable != null) {
            dWidth = getDrawable().getIntrinsicWidth();
            dHeight = getDrawable().getIntrinsicHeight();
        }

        float scale;
        float dx = 0, dy = 0;

        // Cross-multiplied aspect comparison: a drawable relatively wider than the view is scaled
        // to fit the height and overflows horizontally, otherwise it fits the width. For example,
        // a 200x100 drawable in a 100x100 view fits the height with scale 1.
        if (dWidth * vHeight > vWidth * dHeight) {
            scale = (float) vHeight / (float) dHeight;
        } else {
            scale = (float) vWidth / (float) dWidth;
        }

        float drawableDisplayWidth = vWidth / scale;
        float drawableDisplayHeight = vHeight / scale;

        // This is the part of the drawable that cannot be shown. In the 200x100 example the
        // visible width is 100, so maxTranslationX is 100, and an offset of 0.5 gives dx 50,
        // mapping the drawable rect (50,0,150,100) onto the view.
        float maxTranslationX = dWidth - drawableDisplayWidth;
        float maxTranslationY = dHeight - drawableDisplayHeight;

        dx = 0 + (maxTranslationX * mWidthPercent);
        dy = 0 + (maxTranslationY * mHeightPercent);

        RectF drawableRect = new RectF(dx, dy, dx + drawableDisplayWidth,
                dy + drawableDisplayHeight);
        RectF viewRect = new RectF(0, 0, vWidth, vHeight);

        matrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.FILL);
        setImageMatrix(matrix);

        super.onSizeChanged(w, h, oldw, oldh);
    }
}
