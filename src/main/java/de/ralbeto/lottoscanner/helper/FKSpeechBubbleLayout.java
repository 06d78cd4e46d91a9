/*
 * Lays out children like a LinearLayout on top of a speech-bubble background, adding padding on
 * the arrow's side so children stay clear of it. The constructor reads XML attributes into a
 * FKSpeechBubbleShape that becomes the background, and the setters forward to that shape.
 * Measuring runs twice: once to learn the size, then again after the arrow padding for that size
 * is added to the stored padding. Listeners registered here are called when the view leaves its
 * window.
 */
package de.ralbeto.lottoscanner.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import eu.ralbeto.lottoscanner.R;

import java.util.LinkedList;

public class FKSpeechBubbleLayout extends LinearLayout
{
    private FKSpeechBubbleShape speechBubbleShape;
    /**
     * Extra padding per side in the order left, top, right, bottom, taken from the shape in
     * onMeasure; null until the first measure.
     */
    private int[] mArrowPaddings;
    /**
     * Padding requested by XML or setPadding, in the same order; the arrow padding is added on top
     * of it.
     */
    private int[] mStaticPaddings;

    private final Object onDetachedFromWindowListenersLock = new Object();
    private LinkedList<OnDetachedFromWindowListener> onDetachedFromWindowListeners = new LinkedList<OnDetachedFromWindowListener>();

    public FKSpeechBubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStaticPaddings =
                new int[] {getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom()};

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FKSpeechBubbleLayout);

        // Index 0 holds the arrow position as an ordinal; any value outside the enum range falls
        // back to TOP.
        int arrowPositionIndex = typedArray.getInt(0, FKSpeechBubbleShape.ArrowPosition.TOP.ordinal());
        FKSpeechBubbleShape.ArrowPosition arrowPosition = FKSpeechBubbleShape.ArrowPosition.TOP;
        if (arrowPositionIndex >= 0 && arrowPositionIndex < FKSpeechBubbleShape.ArrowPosition.values().length) {
            arrowPosition = FKSpeechBubbleShape.ArrowPosition.values()[arrowPositionIndex];
        }

        // Transparent is 0, so without a value at index 2 the shape creates no fill paint.
        int fillColor = getResources().getColor(android.R.color.transparent);
        if (typedArray.hasValue(2)) fillColor = typedArray.getColor(2, fillColor);
        int strokeColor = getResources().getColor(android.R.color.black);
        if (typedArray.hasValue(3)) strokeColor = typedArray.getColor(3, strokeColor);
        // Index 4 is read in pixels, but the shape scales its stroke from its width when drawing,
        // so this value is replaced at draw time.
        int strokeWidth = 0;
        if (typedArray.hasValue(4)) strokeWidth = typedArray.getDimensionPixelSize(4, strokeWidth);

        speechBubbleShape = new FKSpeechBubbleShape(strokeColor, strokeWidth, fillColor, arrowPosition);
        // Index 1 is a whole-number percentage; e.g. 10 gives an arrow depth of 10% of the height
        // for a side arrow or of the width for a top or bottom one.
        if (typedArray.hasValue(1)) speechBubbleShape.setArrowWidthPercentage(typedArray.getInt(1, 10));
        typedArray.recycle();

        setBackground(speechBubbleShape);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Listeners are called in the order they were added, under the same lock that
        // addOnDetachedFromWindowListener takes.
        synchronized (onDetachedFromWindowListenersLock) {
            for (OnDetachedFromWindowListener listener : onDetachedFromWindowListeners) {
                listener.onDetachedFromWindow();
            }
        }
    }

    public void addOnDetachedFromWindowListener(OnDetachedFromWindowListener listener) {
        synchronized (onDetachedFromWindowListenersLock) {
            onDetachedFromWindowListeners.add(listener);
        }
    }

    public void setArrowPosition(FKSpeechBubbleShape.ArrowPosition position) {
        speechBubbleShape.setArrowPosition(position);
    }

    public void setStrokeWidth(int width) {
        speechBubbleShape.setStrokeWidth(width);
    }

    public void setArrowWidth(int width) {
        speechBubbleShape.setArrowWidth(width);
    }

    public void setCornerRadius(int radius) {
        speechBubbleShape.setCornerRadius(radius);
    }

    public void setStrokeColor(int color) {
        speechBubbleShape.setStrokeColor(color);
    }

    public void setArrowWidthPerecentage(int percentage) {
        speechBubbleShape.setArrowWidthPercentage(percentage);
    }

    private void updatePaddings() {
        // Calls the superclass directly because the overridden setPadding only stores values; this
        // keeps mStaticPaddings unchanged, so the arrow padding is not added twice.
        super.setPadding(
                mStaticPaddings[0] + mArrowPaddings[0],
                mStaticPaddings[1] + mArrowPaddings[1],
                mStaticPaddings[2] + mArrowPaddings[2],
                mStaticPaddings[3] + mArrowPaddings[3]);
    }

    // only stores the padding; the arrow padding is added to it on the measure this requests
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        mStaticPaddings = new int[] {left, top, right, bottom};
        requestLayout();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass gives the size the arrow depth is derived from; e.g. 300x120 with a TOP
        // arrow at 10% gives a top padding of round(30) = 30.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mArrowPaddings =
                speechBubbleShape.getPaddingsForSize(getMeasuredWidth(), getMeasuredHeight());
        updatePaddings();
        // Measures again so the children fit inside the padding that now includes the arrow.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());

        super.setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }
}
