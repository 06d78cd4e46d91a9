/*
 * A text button with a pill-shaped background that acts as a checkbox: each click flips a checked
 * flag. The checked state is merged into the drawable state, so the background and text color
 * lists switch to their selected variants. Both constructors pass their colors and stroke radius
 * into init, which builds the default and pressed backgrounds and both state lists.
 */
package de.ralbeto.lottoscanner.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Checkable;

import de.ralbeto.lottoscanner.general.TextViewCustomFont;

import eu.ralbeto.appkit.helper.classes.ui.FKSemiCircleRectDrawable;
import eu.ralbeto.lottoscanner.R;

public class FKRoundButton extends TextViewCustomFont implements Checkable {

    private static final int[] CheckedStateSet = {
            android.R.attr.state_checked
    };

    private FKSemiCircleRectDrawable defaultBg;
    private FKSemiCircleRectDrawable pressedBg;
    private int textColor;
    private int textColorSelected;

    private boolean checked;


    public FKRoundButton(Context context) {
        super(context);

        // Without XML the button gets a black stroke, zero radius and a transparent fill.
        init(getResources().getColorStateList(android.R.color.black), 0, getResources().getColorStateList(android.R.color.transparent));
    }


    public FKRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FKRoundButton);

        // index 0: background colors, index 1: stroke colors, index 2: stroke radius
        ColorStateList backgroundColors = getResources().getColorStateList(android.R.color.transparent);
        if (a.hasValue(0)) {
            backgroundColors = a.getColorStateList(0);
        }

        ColorStateList strokeColors = getResources().getColorStateList(android.R.color.black);
        if (a.hasValue(1)) {
            strokeColors = a.getColorStateList(1);
        }

        int strokeRadius = 0;
        if (a.hasValue(2)) {
            strokeRadius = a.getDimensionPixelSize(2, 0);
        }

        a.recycle();

        init(strokeColors, strokeRadius, backgroundColors);
    }


    public void setTextSelectedColor(int color) {

        textColorSelected = color;
        setTextColor(createTextColorStateList());
    }


    private void init(ColorStateList strokeColors, int strokeRadius, ColorStateList fillColors) {

        checked = false;

        // Fill color for the pressed state, falling back to transparent; a transparent result
        // means no distinct pressed fill was given.
        int pressedColor = fillColors.getColorForState(new int[]{android.R.attr.state_pressed}, getResources().getColor(android.R.color.transparent));

        defaultBg = new FKSemiCircleRectDrawable(strokeColors.getDefaultColor(), strokeRadius, fillColors.getDefaultColor());

        // Without a pressed fill, the pressed and checked background is filled with the stroke
        // color, so a black outline with a transparent fill turns solid black.
        if (pressedColor != getResources().getColor(android.R.color.transparent)) {
            pressedBg = new FKSemiCircleRectDrawable(strokeColors.getDefaultColor(), strokeRadius, pressedColor);
        } else {
            pressedBg = new FKSemiCircleRectDrawable(strokeColors.getDefaultColor(), strokeRadius, strokeColors.getDefaultColor());
        }

        // Taken from the color the superclass already applied, so the XML text color becomes the
        // unchecked color. The selected color starts out the same until setTextSelectedColor
        // changes it.
        textColor = getCurrentTextColor();
        textColorSelected = textColor;

        setBackground(createBackgroundStateList());
        setTextColor(createTextColorStateList());

        setClickable(true);
    }


    private StateListDrawable createBackgroundStateList() {

        StateListDrawable d = new StateListDrawable();

        // The first matching entry wins: the default needs neither pressed nor checked, and either
        // of those states shows pressedBg.
        d.addState(new int[]{-android.R.attr.state_pressed, -android.R.attr.state_checked}, defaultBg);
        d.addState(new int[]{android.R.attr.state_pressed}, pressedBg);
        d.addState(new int[]{android.R.attr.state_checked}, pressedBg);
        return d;
    }


    private ColorStateList createTextColorStateList() {

        // Matched in order, like the background list, so checked or pressed shows
        // textColorSelected.
        int[][] states = {
                {-android.R.attr.state_checked, -android.R.attr.state_pressed}, // unchecked
                {android.R.attr.state_checked}, // checked
                {android.R.attr.state_pressed}  // pressed
        };

        int[] colors = {
                textColor,  // unchecked
                textColorSelected,  // checked
                textColorSelected  // pressed
        };

        return new ColorStateList(states, colors);
    }


    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Makes the view rebuild its drawable state through onCreateDrawableState, so the
        // background and text color follow the new flag.
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }


    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot for state_checked, which mergeDrawableStates fills when the
        // button is checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CheckedStateSet);
        }
        return drawableState;
    }

    @Override
    public boolean performClick() {
        // Toggled before super runs any click listener, so the listener already sees the new
        // checked state.
        toggle();

        return super.performClick();
    }


}
