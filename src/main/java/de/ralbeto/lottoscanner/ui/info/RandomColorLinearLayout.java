package de.ralbeto.lottoscanner.ui.info;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Random;

/**
 * Linear layout that paints itself in a colour of random hue. Saturation and brightness are
 * fixed so that white text on it stays readable.
 */
public class RandomColorLinearLayout extends LinearLayout {

    private static final Random RANDOM = new Random();

    public RandomColorLinearLayout(Context context) {
        super(context);
        setRandomBackgroundColor();
    }

    public RandomColorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRandomBackgroundColor();
    }

    public RandomColorLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setRandomBackgroundColor();
    }

    private void setRandomBackgroundColor() {
        setBackgroundColor(Color.HSVToColor(new float[] {RANDOM.nextFloat() * 360f, 0.6f, 0.45f}));
    }
}
