/*
 * Draws a square number box: a frame with rounded corners (square corners for Thumbnail), an
 * optional fill and centered text, with a selected look and a hit look. Colors come from a
 * constructor, XML attributes, a Type preset or a single-color setType, and each of these paths
 * ends in init, which creates the four paints lazily and loads the plain colors into them.
 * setChecked and setHit then swap the paint colors, and onDraw chooses which paints to draw from
 * mSelected, mHit and isBackgroundSet. Geometry follows the view size: onMeasure forces a square,
 * and onSizeChanged passes the inner side to calcScales, which sets the stroke width, corner
 * radius and text size.
 */
package eu.ralbeto.appkit.helper.classes.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import eu.ralbeto.appkit.R;
import eu.ralbeto.appkit.helper.FKHelper;
import eu.ralbeto.appkit.helper.FKStringHelper;

public class FKNumberBox extends View {

    public enum Type {
        Gray, Black, Blue, Red, Yellow, Brown, BrownFilled, Transparent, Thumbnail
    }

    protected Paint mStrokePaint;
    protected Paint mHitStrokePaint;
    protected Paint mFillPaint;
    protected Paint mTextPaint;
    protected float mStrokeWidth;
    protected float mHalfStrokeWidth;
    protected String mText = "";

    protected int mStrokeColor;
    protected int mSelectedStrokeColor;
    protected int mTextColor;
    /**
     * Fill and stroke color while hit; init loads it from the green resource once, unless
     * setHitColor already set it.
     */
    protected int mHitColor;
    protected int mBackgroundColor;
    protected int mSelectedBackgroundColor;

    protected Type mType;
    /**
     * Stroke width as a fraction of the inner side; the 0.05 default gives a 100 px box a 5 px
     * stroke.
     */
    protected float mStrokeFactor = 0.05f;
    /**
     * Text size as a fraction of the inner side: 0.7 gives 70 px text in a 100 px box.
     */
    protected float mTextFactor = 0.7f;

    private Typeface font = null;

    protected boolean mSelected;
    protected boolean mHit;
    /**
     * True when the plain background is not transparent; onDraw draws the fill paint only when
     * this, mSelected or mHit holds.
     */
    protected boolean isBackgroundSet;

    /**
     * Set by setStrokeWidth so that calcScales keeps the given width instead of deriving it from
     * mStrokeFactor.
     */
    private boolean mIsFixStrokeWidth = false;
    /**
     * Makes init load the default hit color only once, so a later init keeps a color given through
     * setHitColor.
     */
    private boolean loadHitColor = true;

    /**
     * Scratch rectangles and matrix reused by every onDraw; init allocates all five together the
     * first time it runs.
     */
    private RectF border;
    private RectF viewRect;
    private RectF insetRect;
    private RectF hitRingRect;
    private Matrix matrix;

    private static final float RADIUS_FACTOR = 0.22f;
    /**
     * Corner radius in pixels, 22 percent of the inner side, set by calcScales.
     */
    private int mRadius;
    /**
     * When true, setType replaces a transparent preset background with white; it only affects
     * setType calls made after it is set.
     */
    protected boolean mIsOpaque;

    /**
     * All colors stay at 0, which equals Color.TRANSPARENT, until a setter or setType supplies
     * them.
     */
    public FKNumberBox(Context context) {
        super(context);
        init();
    }

    /**
     * The plain background is transparent and the selected fill equals the stroke color.
     */
    public FKNumberBox(Context context, int strokeColor, int textColor) {
        this(context, strokeColor, textColor, Color.TRANSPARENT, strokeColor);
    }

    public FKNumberBox(Context context, int strokeColor, int textColor, int backgroundColor, int selectedBackground) {
        super(context);
        this.mStrokeColor = strokeColor;
        this.mSelectedStrokeColor = strokeColor;
        this.mTextColor = textColor;
        this.mBackgroundColor = backgroundColor;
        this.mSelectedBackgroundColor = selectedBackground;
        init();
    }

    public FKNumberBox(Context context, int sameColor) {
       this(context, sameColor, sameColor);
    }

    public FKNumberBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray appearance = context.obtainStyledAttributes(attrs, R.styleable.FKNumberBox);

        if (appearance.hasValue(R.styleable.FKNumberBox_ak_customFont)) {
            try {
                String fontName = appearance.getString(R.styleable.FKNumberBox_ak_customFont);
                if (!FKStringHelper.isEmpty(fontName)) {
                    font = FKHelper.getFont(context, fontName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (appearance.hasValue(R.styleable.FKNumberBox_textSizeFactor)) {
            try {
                mTextFactor = appearance.getFloat(R.styleable.FKNumberBox_textSizeFactor, mTextFactor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Read before the type is applied, because setType checks mIsOpaque to turn a transparent
        // background white.
        mIsOpaque = appearance.getBoolean(R.styleable.FKNumberBox_opaque, false);

        if (appearance.hasValue(R.styleable.FKNumberBox_numberBoxType)) {

            // setType overwrites mTextColor for every type except Thumbnail, so this value lasts
            // only for that type.
            if(appearance.hasValue(R.styleable.FKNumberBox_numberTextColor)){
                mTextColor=appearance.getColor(R.styleable.FKNumberBox_numberTextColor, Color.BLACK);
            }

            int i = appearance.getInteger(R.styleable.FKNumberBox_numberBoxType, Type.Gray.ordinal());
            // An integer outside the enum's range throws ArrayIndexOutOfBoundsException; setType
            // also runs init.
            setType(Type.values()[i]);
        } else {
            // Without a type, each color comes from its own attribute, defaulting to a transparent
            // stroke and background, white text and a black selected background.
            mStrokeColor = appearance.getColor(R.styleable.FKNumberBox_ak_strokeColor, Color.TRANSPARENT);
            mSelectedStrokeColor = appearance.getColor(R.styleable.FKNumberBox_selectedStrokeColor, mStrokeColor);
            mTextColor = appearance.getColor(R.styleable.FKNumberBox_numberTextColor, Color.WHITE);
            mBackgroundColor = appearance.getColor(R.styleable.FKNumberBox_backgroundColor, Color.TRANSPARENT);
            mSelectedBackgroundColor = appearance.getColor(R.styleable.FKNumberBox_selectedBackgroundColor, Color.BLACK);
            mStrokeFactor = appearance.getFloat(R.styleable.FKNumberBox_strokeFactor, mStrokeFactor);
            init();
        }

        if (appearance.hasValue(R.styleable.FKNumberBox_ak_text)) {
            setText(appearance.getString(R.styleable.FKNumberBox_ak_text));
        }

        appearance.recycle();
    }

    /**
     * setType runs init here because mType starts null and so differs from the given type; in a
     * subclass, the overriding setType is the one called.
     */
    public FKNumberBox(Context context, Type type) {
        super(context);
        setType(type);
    }

    /**
     * Takes a color resource id, not a color. init also clears mSelected and reloads the plain
     * colors, so a checked look is lost until setChecked(true) runs again.
     */
    public void setStrokeColor(int colorResource) {
        this.mStrokeColor = (getResources().getColor(colorResource));
        init();
        invalidate();
    }

    public void setOpaque(boolean isOpaque) {
        this.mIsOpaque = isOpaque;
    }

    /**
     * Does nothing when the type is unchanged, so calling it again with the same type keeps any
     * colors changed since.
     */
    public void setType(Type type) {
        if (type != mType) {
            this.mType = type;

            switch (type) {
                case Blue:
                    mTextColor = getResources().getColor(R.color.em_blue);
                    mBackgroundColor = Color.TRANSPARENT;
                    mStrokeColor = mTextColor;
                    mSelectedBackgroundColor = mTextColor;
                    mSelectedStrokeColor = mTextColor;
                    break;
                case BrownFilled:
                    mTextColor = getResources().getColor(R.color.gray_numbers_text);
                    mBackgroundColor = getResources().getColor(R.color.brown_ej_extra_spheres);
                    mStrokeColor = getResources().getColor(R.color.bet_ej_stroke);
                    mSelectedBackgroundColor = getResources().getColor(R.color.brown_ej_filled);
                    mSelectedStrokeColor = mStrokeColor;
                    break;
                case Brown:
                    mTextColor = getResources().getColor(R.color.bet_ej_stroke);
                    mBackgroundColor = Color.TRANSPARENT;
                    mStrokeColor = mTextColor;
                    mSelectedBackgroundColor = mTextColor;
                    mSelectedStrokeColor = mTextColor;
                    break;
                // Keeps the current text color, since text is not drawn for Thumbnail, and
                // thickens the stroke to 0.075 of the side.
                case Thumbnail:
                    mBackgroundColor = Color.TRANSPARENT;
                    mStrokeColor = getResources().getColor(R.color.gray_transparent);
                    mStrokeFactor = 0.075f;
                    mSelectedBackgroundColor = mStrokeColor;
                    mSelectedStrokeColor = mStrokeColor;
                    break;
                // The red style also covers Gray, Black, Red, Yellow and Transparent.
                default:
                    mTextColor = getResources().getColor(R.color.l6aus49_red);
                    mBackgroundColor =Color.TRANSPARENT;
                    mStrokeColor = mTextColor;
                    mSelectedBackgroundColor = mTextColor;
                    mSelectedStrokeColor = mTextColor;
                    break;
            }
            // White replaces a transparent background on an opaque box, which also makes
            // isBackgroundSet true in init.
            if (mIsOpaque && mBackgroundColor == Color.TRANSPARENT) {
                mBackgroundColor = getResources().getColor(R.color.white);
            }
            init();
            invalidate();
        }
    }

    public void setType(int color) {
        setType(color, 0);
    }

    /**
     * Uses one color for the text, the stroke and the selected fill and stroke. mType stays as it
     * was, so a later setType with that same type is ignored. A backgroundResource of 0 clears the
     * view's background drawable.
     */
    public void setType(int color, int backgroundResource) {
        mTextColor = color;
        mBackgroundColor = Color.TRANSPARENT;
        mStrokeColor = color;
        mSelectedBackgroundColor = color;
        mSelectedStrokeColor = color;
        if (mIsOpaque) {

            mBackgroundColor = Color.WHITE;
        }
        if (backgroundResource != 0) {
            setBackgroundResource(backgroundResource);
        } else {
            setBackground(null);
        }
        init();
        invalidate();
    }

    /**
     * Only stores the width; the paints and mHalfStrokeWidth take it at the next calcScales, which
     * runs on a size change or from setStrokeFactor or setTextFactor.
     */
    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
        mIsFixStrokeWidth = true;
    }

    /**
     * Creates each paint on the first call, then loads the plain colors into the stroke, fill and
     * text paints and clears mSelected. mHit is not cleared, so a hit box shows the plain colors
     * until setHit is called again.
     */
    protected void init() {
        mSelected = false;

        if (loadHitColor) {
            this.mHitColor = (getResources().getColor(R.color.green));
            loadHitColor = false;
        }

        if (mStrokePaint == null) {
            mStrokePaint = new Paint();
            mStrokePaint.setStyle(Paint.Style.STROKE);
            mStrokePaint.setAntiAlias(true);
        }
        mStrokePaint.setColor(mStrokeColor);

        if (mHitStrokePaint == null) {
            mHitStrokePaint = new Paint();
            // The hit ring is white, and later calls to init leave it so.
            mHitStrokePaint.setColor(getResources().getColor(R.color.white));
            mHitStrokePaint.setStyle(Paint.Style.STROKE);
            mHitStrokePaint.setAntiAlias(true);
        }

        // Recomputed from the current background each time init runs.
        isBackgroundSet = mBackgroundColor != Color.TRANSPARENT;

        if (mFillPaint == null) {
            mFillPaint = new Paint();

        }
        mFillPaint.setColor(mBackgroundColor);

        if (mTextPaint == null) {
            mTextPaint = new Paint();
            mTextPaint.setAntiAlias(true);
            mTextPaint.setTextAlign(Paint.Align.CENTER);

            // A font from XML or setFont takes precedence; otherwise the condensed light face from
            // FKHelper is loaded. The typeface is set only when the paint is created.
            if (font == null) {
                font = FKHelper.getTypefaceFuturaCondensedLight(getContext());
            }

            mTextPaint.setTypeface(font);
        }
        mTextPaint.setColor(mTextColor);


        if (border == null) {
            border = new RectF();
            viewRect = new RectF();
            insetRect = new RectF();
            hitRingRect = new RectF();
            matrix = new Matrix();
        }
    }

    /**
     * Before init has run there is no text paint, so init creates it and applies the stored font.
     */
    public void setFont(String fontPath) {
        Typeface typeface = FKHelper.getFont(getContext(), fontPath);
        font = typeface;
        if (mTextPaint == null) {
            init();
            invalidate();
        } else {
            mTextPaint.setTypeface(typeface);
            invalidate();
        }
    }

    /**
     * Checking switches to white text and the selected colors. Unchecking restores the fill only
     * when there is a plain background; otherwise the fill paint keeps the selected color, but
     * onDraw no longer draws it.
     */
    public void setChecked(boolean checked) {
        this.mSelected = checked;
        if (checked) {
            mTextPaint.setColor(getResources().getColor(R.color.white));
            mFillPaint.setColor(mSelectedBackgroundColor);
            mStrokePaint.setColor(mSelectedStrokeColor);
        } else {
            mTextPaint.setColor(mTextColor);
            if (isBackgroundSet) {
                mFillPaint.setColor(mBackgroundColor);
            }
            mStrokePaint.setColor(mStrokeColor);
        }
        invalidate();
    }

    /**
     * While hit, the fill and stroke use the hit color with white text. Clearing the hit returns
     * to the selected look if mSelected is set, otherwise to the plain colors, with the same fill
     * rule as setChecked.
     */
    public void setHit(boolean hit) {
        this.mHit = hit;
        if (hit) {
            mTextPaint.setColor(getResources().getColor(R.color.white));
            mStrokePaint.setColor(mHitColor);
            mFillPaint.setColor(mHitColor);
        } else {
            mTextPaint.setColor(mSelected ? getResources().getColor(R.color.white) : mTextColor);
            if (mSelected) {
                mStrokePaint.setColor(mSelectedStrokeColor);
            } else {
                mStrokePaint.setColor(mStrokeColor);
            }
            if (mSelected) {
                mFillPaint.setColor(mSelectedBackgroundColor);
            } else if (isBackgroundSet) {
                mFillPaint.setColor(mBackgroundColor);
            }
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {

        final float dw = getMeasuredWidth();
        final float dh = getMeasuredHeight();

        // The frame follows the padding, and the stroke is centered on it.
        border.set(getPaddingLeft(), getPaddingTop(), dw - getPaddingRight(), dh - getPaddingBottom());

        canvas.save();

        matrix.reset();
        viewRect.set(0, 0, dw, dh);

        insetRect.set(mHalfStrokeWidth, mHalfStrokeWidth, dw - mHalfStrokeWidth, dh - mHalfStrokeWidth);

        // Shrinks the whole drawing about its center so a stroke centered on the view edge stays
        // inside the view. Example: in a 100x100 view with a 5 px stroke, the inset rect is
        // 2.5..97.5, giving scale 0.95 and offset 2.5, so the frame lands at 2.5..97.5 and its
        // stroke spans 0..100.
        matrix.setRectToRect(viewRect, insetRect, Matrix.ScaleToFit.CENTER);

        canvas.concat(matrix);

        // The fill is drawn first so the stroke is painted over its edge.
        if (mSelected || mHit || isBackgroundSet) {
            drawMyRect(canvas, border, mRadius, mRadius, mFillPaint);
        }

        drawMyRect(canvas, border, mRadius, mRadius, mStrokePaint);
        if (mHit) {
            // The white hit ring sits two stroke widths inside the frame, within the colored hit
            // frame.
            float inset = mStrokeWidth * 2;
            hitRingRect.set(border.left + inset, border.top + inset, border.right - inset, border.bottom - inset);
            drawMyRect(canvas, hitRingRect, mRadius, mRadius, mHitStrokePaint);
        }

        // Restored before the text so the label is not scaled by the matrix.
        canvas.restore();
        if (mType != Type.Thumbnail) { drawText(canvas); }
    }

    /**
     * Thumbnail boxes get square corners, and the radius is ignored for them.
     */
    protected void drawMyRect(Canvas canvas, RectF border, float rx, float ry, Paint paint) {
        if (mType == Type.Thumbnail) {
            canvas.drawRect(border, paint);
        } else {
            canvas.drawRoundRect(border, rx, ry, paint);
        }
    }

    /**
     * width is the inner side from updateSize. Example: width 100 with the default factors gives
     * stroke 5, half stroke 2.5, radius round(22.0) = 22 and text size 70. The hit ring uses the
     * same stroke width.
     */
    protected void calcScales(float width) {
        if (!mIsFixStrokeWidth) {
            mStrokeWidth = mStrokeFactor * width;
        }
        mHalfStrokeWidth = mStrokeWidth / 2.0f;
        mRadius = Math.round(RADIUS_FACTOR * width);
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        mHitStrokePaint.setStrokeWidth(mStrokeWidth);

        mTextPaint.setTextSize(width * mTextFactor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        updateSize();
    }

    private void updateSize() {
        int w = getWidth();
        int h = getHeight();
        // Uses the shorter side minus the padding on that axis; when width equals height, the
        // vertical padding is used. Example: 120x100 with 10 px padding on every side gives 100 -
        // 20 = 80.
        float s = w < h ? w - getPaddingLeft() - getPaddingRight() : h - getPaddingTop() - getPaddingBottom();
        calcScales(s);
    }

    protected float getHorizontalCenter() {
        return getHorizontalCenter(getMeasuredWidth());
    }

    protected float getHorizontalCenter(float width) {
        // Returns the midpoint of the padded area. Example: width 100 with left padding 10 and
        // right padding 20 gives -5 + 50 = 45, the middle of 10..80.
        return (getPaddingLeft() - getPaddingRight()) / 2.0f + width / 2.0f;
    }

    protected float getVerticalCenter() {
        return getVerticalCenter(getMeasuredHeight());
    }

    protected float getVerticalCenter(float height) {
        return (getPaddingTop() - getPaddingBottom()) / 2.0f + height / 2.0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int winWidth = MeasureSpec.getSize(widthMeasureSpec);
        int winHeight = MeasureSpec.getSize(heightMeasureSpec);

        int spacingHorizontal = getPaddingLeft() + getPaddingRight();
        int spacingVertical = getPaddingTop() + getPaddingBottom();

        int w = winWidth - spacingHorizontal;
        int h = winHeight - spacingVertical;

        // Forces a square inner area from the smaller available side. Example: 200x150 with 10 px
        // padding on every side gives 130 and a measured 150x150. The spec mode is not read, so a
        // 0 size can give a box made of padding only.
        int finalSize = Math.min(w, h);

        setMeasuredDimension(spacingHorizontal + finalSize, spacingVertical + finalSize);
    }

    protected void drawText(Canvas canvas) {
        float x = getHorizontalCenter();
        // ascent is negative and descent positive, so subtracting half their sum centers the glyph
        // box vertically. Example: ascent -50 and descent 14 move the baseline 18 px below the
        // center.
        float y = getVerticalCenter() - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(mText, x, y, mTextPaint);
    }

    public void setText(String text) {
        if (!mText.equals(text)) {
            mText = text;
            invalidate();
        }
    }

    public String getText() {
        return mText;
    }

    public void setTextColor(int color) {
        if(mTextColor != color) {
            this.mTextColor = color;
            // Applied to the paint at once, even while the box is checked or hit.
            this.mTextPaint.setColor(color);
            invalidate();
        }
    }

    /**
     * Recomputes the scales at once; while setStrokeWidth has fixed the width, only the radius and
     * text size change.
     */
    public void setStrokeFactor(float factor) {
        this.mStrokeFactor = factor;
        updateSize();
        invalidate();
    }

    public void setTextFactor(float textFactor) {
        this.mTextFactor = textFactor;
        updateSize();
        invalidate();
    }

    public void setBackgroundColorRes(int colorResource) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorResource));
    }

    /**
     * The View implementation is not called, so no background drawable is set. The fill paint
     * takes the new color at the next init, or at setChecked(false) or setHit(false) on an
     * unselected box.
     */
    @Override
    public void setBackgroundColor(int color) {
        this.mBackgroundColor = color;
        this.isBackgroundSet = color != Color.TRANSPARENT;
        invalidate();
    }

    public void setSelectedBackgroundColorRes(int colorResource) {
        setSelectedBackgroundColor(ContextCompat.getColor(getContext(), colorResource));
    }

    /**
     * Used by the next setChecked(true), or by setHit(false) while the box is selected.
     */
    public void setSelectedBackgroundColor(int color) {
        this.mSelectedBackgroundColor = color;
        invalidate();
    }

    public void setSelectedStrokeColor(int color) {
        this.mSelectedStrokeColor = color;
        invalidate();
    }

    public void setHitrRes(int colorResource) {
        setHitColor(ContextCompat.getColor(getContext(), colorResource));
    }

    /**
     * Takes effect at the next setHit(true).
     */
    public void setHitColor(int color) {
        this.mHitColor = color;
        this.loadHitColor = false;
        invalidate();
    }

    public boolean isHit() {
        return mHit;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
