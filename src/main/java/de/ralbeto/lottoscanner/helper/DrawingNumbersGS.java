/*
 * Shows the drawn numbers of a Drawing one winning class at a time, using five class buttons and a
 * numbers area; classes 1 and 2 share one button, as do classes 3 and 4. Tapping a button, or the
 * right or left half of the numbers area, calls setDrawingNumbers. That method inflates a fresh
 * numbers item, fills its two digit rows from drawing.numbers() and highlights the active button.
 * It then slides the old item out while the new one slides in. currentWinningClass is shared state
 * that drives both the navigation order and the slide direction.
 */
package de.ralbeto.lottoscanner.helper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.ralbeto.lottokitng.generated.Drawing;
import de.ralbeto.lottoscanner.general.TextViewCustomFont;

import eu.ralbeto.lottoscanner.R;

/**
 * Helper class to show drawing numbers per winning class
 */
public class DrawingNumbersGS {

    public enum AnimationDirection {
        DOWN,
        UP
    }


    /**
     * Keyed by button view id, so setDrawingNumbers can look up the button for a class by its id.
     */
    private SparseArray<TextViewCustomFont> classButtons;
    /**
     * Stays 0 until the first display, so the constructor's initial class 7 never matches it and
     * is always drawn.
     */
    private int currentWinningClass;
    private ViewGroup numbersContent;
    /**
     * The running slide, or null; kept so that a new switch can cancel it first.
     */
    private AnimatorSet currentAnimation;
    private Activity activity;
    private Drawing drawing;
    private boolean aligned;
    private int gsNumbersRes;


    /**
     * Clears container and inflates layoutRes into it. That layout must contain numbers_content and
     * the five class button ids. With aligned set, hidden leading digit cells keep their space
     * instead of collapsing.
     */
    public DrawingNumbersGS(Activity activity, ViewGroup container, Drawing drawing, int layoutRes, int gsNumbersRes, boolean aligned) {
        classButtons = new SparseArray<>();
        currentWinningClass = 0;
        numbersContent = null;
        currentAnimation = null;
        this.activity = activity;
        this.drawing = drawing;
        this.gsNumbersRes = gsNumbersRes;
        this.aligned = aligned;

        container.removeAllViews();
        container.setPadding(container.getPaddingLeft(), 0, container.getPaddingRight(), 0);
        activity.getLayoutInflater().inflate(layoutRes, container);

        initClassButton(container, R.id.gs_class_1_and_2, 1);
        initClassButton(container, R.id.gs_class_3_and_4, 3);
        initClassButton(container, R.id.gs_class_5, 5);
        initClassButton(container, R.id.gs_class_6, 6);
        initClassButton(container, R.id.gs_class_7, 7);

        numbersContent = container.findViewById(R.id.numbers_content);
        // Consumes every event so that it receives ACTION_UP; a release right of the centre goes
        // to the next class, otherwise to the previous one.
        numbersContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getX() > v.getWidth() / 2) {
                        switchToNextClass();
                    } else {
                        switchToPrevClass();
                    }
                }

                return true;
            }
        });

        // A null direction clears the area first and skips the animation, so only one item is
        // present at the start.
        setDrawingNumbers(7, null);

    }


    private void switchToNextClass() {

        // Classes 1 and 3 stand for shared buttons, so next skips their partner: 1 goes to 3 and 3
        // to 5, then 5, 6 and 7 step by one, and 7 wraps to 1.
        if (currentWinningClass == 1 || currentWinningClass == 3) {
            switchToClass(currentWinningClass + 2, DrawingNumbersGS.AnimationDirection.UP);
        } else if (currentWinningClass < 7) {
            switchToClass(currentWinningClass + 1, DrawingNumbersGS.AnimationDirection.UP);
        } else {
            switchToClass(1, DrawingNumbersGS.AnimationDirection.UP);
        }

    }

    private void switchToPrevClass() {

        // Mirror of the forward order: 7, 6 and 5 step down by one, 3 goes to 1, and 1 wraps to 7.
        if (currentWinningClass == 3 || currentWinningClass == 5) {
            switchToClass(currentWinningClass - 2, DrawingNumbersGS.AnimationDirection.DOWN);
        } else if (currentWinningClass > 1) {
            switchToClass(currentWinningClass - 1, DrawingNumbersGS.AnimationDirection.DOWN);
        } else {
            switchToClass(7, DrawingNumbersGS.AnimationDirection.DOWN);
        }

    }


    public void switchToClass(final int classIndex, final DrawingNumbersGS.AnimationDirection direction) {

        if (classButtons.size() == 0) {
            return;
        }

        setDrawingNumbers(classIndex, direction);
    }


    private void initClassButton(ViewGroup container, int resId, final int classIndex) {

        TextViewCustomFont classButton = container.findViewById(resId);
        classButtons.append(resId, classButton);
        classButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The direction follows the target class relative to the current one; tapping the
                // active button is ignored by setDrawingNumbers.
                setDrawingNumbers(classIndex, (classIndex > currentWinningClass) ? DrawingNumbersGS.AnimationDirection.UP : DrawingNumbersGS.AnimationDirection.DOWN);
            }
        });

    }


    private void setDrawingNumbers(int winningClass, DrawingNumbersGS.AnimationDirection direction) {

        // Re-selecting the class already shown does nothing, so no duplicate item is inflated.
        if (winningClass == currentWinningClass) {
            return;
        }

        if (direction == null) {
            numbersContent.removeAllViews();
        }

        // The new item is added as the last child; with a direction, the previous item stays as
        // child 0 for the slide-out.
        ViewGroup itemView = createDrawingNumbersLayout(numbersContent);

        for (int i = 0; i < classButtons.size(); i++) {
            TextViewCustomFont classButton = classButtons.valueAt(i);
            classButton.setTextColor(activity.getResources().getColor(R.color.white_trans));
        }

        // numbers() is indexed by class minus one, and each entry holds row strings. Classes 1-2
        // show entries 0 and 1, classes 3-4 show entries 2 and 3, and class 5 shows one row from
        // entry 4. Classes 6 and 7 show the first one or two strings of entries 5 and 6. Any other
        // class value fills no rows but still becomes current.
        switch (winningClass) {
            case 1:
            case 2:
                setRow(itemView, 0, drawing.numbers().get(0).get(0));
                setRow(itemView, 1, drawing.numbers().get(1).get(0));
                classButtons.get(R.id.gs_class_1_and_2).setTextColor(activity.getResources().getColor(R.color.white));
                break;
            case 3:
            case 4:
                setRow(itemView, 0, drawing.numbers().get(2).get(0));
                setRow(itemView, 1, drawing.numbers().get(3).get(0));
                classButtons.get(R.id.gs_class_3_and_4).setTextColor(activity.getResources().getColor(R.color.white));
                break;
            case 5:
                setRow(itemView, 0, drawing.numbers().get(4).get(0));
                setRow(itemView, 1, null);
                classButtons.get(R.id.gs_class_5).setTextColor(activity.getResources().getColor(R.color.white));
                break;
            case 6:
                setRow(itemView, 0, drawing.numbers().get(5).get(0));
                if (drawing.numbers().get(5).size() > 1) {
                    setRow(itemView, 1, drawing.numbers().get(5).get(1));
                } else {
                    setRow(itemView, 1, null);
                }
                classButtons.get(R.id.gs_class_6).setTextColor(activity.getResources().getColor(R.color.white));
                break;
            case 7:
                setRow(itemView, 0, drawing.numbers().get(6).get(0));
                if (drawing.numbers().get(6).size() > 1) {
                    setRow(itemView, 1, drawing.numbers().get(6).get(1));
                } else {
                    setRow(itemView, 1, null);
                }
                classButtons.get(R.id.gs_class_7).setTextColor(activity.getResources().getColor(R.color.white));
                break;
        }

        // Updated before animating, so a click during the slide already compares against the new
        // class.
        currentWinningClass = winningClass;

        if (direction != null) {
            startAnimation(direction);
        }

    }


    private void startAnimation(DrawingNumbersGS.AnimationDirection direction) {

        // Cancelling runs the listener, which removes that animation's outgoing item; the two
        // children read next are then the item on screen and the one just inflated.
        if (currentAnimation != null) {
            currentAnimation.cancel();
            currentAnimation = null;
        }

        final View oldNumbers = numbersContent.getChildAt(0);
        final View newNumbers = numbersContent.getChildAt(1);

        // UP moves the old item left off-screen by the area's width while the new one enters from
        // the right; DOWN reverses both. The two animators run together for 250 ms.
        ObjectAnimator oldNumbersAnimator = ObjectAnimator.ofFloat(oldNumbers, "x", 0, (direction == DrawingNumbersGS.AnimationDirection.UP ? -numbersContent.getWidth() : numbersContent.getWidth()));
        ObjectAnimator newNumbersAnimator = ObjectAnimator.ofFloat(newNumbers, "x", (direction == DrawingNumbersGS.AnimationDirection.UP ? numbersContent.getWidth() : -numbersContent.getWidth()), 0);
        oldNumbersAnimator.setDuration(250);
        newNumbersAnimator.setDuration(250);

        currentAnimation = new AnimatorSet();
        currentAnimation.playTogether(oldNumbersAnimator, newNumbersAnimator);
        currentAnimation.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Whether the slide ended or was cancelled, the outgoing item is removed, so the
                // area holds a single item when idle.
                numbersContent.removeView(oldNumbers);
                currentAnimation = null;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                numbersContent.removeView(oldNumbers);
                currentAnimation = null;
            }

        });
        currentAnimation.start();

    }


    private void setRow(ViewGroup itemView, int row, String numbers) {

        // The item's first child holds the rows; row 0 or 1 is a LinearLayout whose children are
        // single-digit cells.
        LinearLayout layout = (LinearLayout) ((ViewGroup) itemView.getChildAt(0)).getChildAt(row);

        // A null or empty string hides the whole row, as with the absent second row of class 5.
        if (numbers == null || numbers.length() == 0) {

            layout.setVisibility(View.GONE);

        } else {

            layout.setVisibility(View.VISIBLE);

            // Digits are right-aligned: with 7 cells and "1234" the offset is 3, cells 0-2 are
            // hidden and cells 3-6 show 1, 2, 3 and 4. A string longer than the row gives a
            // negative offset and shows only its last characters.
            int offset = layout.getChildCount() - numbers.length();

            for (int j = 0; j < layout.getChildCount(); j++) {

                TextViewCustomFont txt = (TextViewCustomFont) layout.getChildAt(j);

                if (j >= offset) {
                    txt.setText("" + numbers.charAt(j - offset));
                    txt.setVisibility(View.VISIBLE);
                } else if (aligned) {
                    txt.setVisibility(View.INVISIBLE);
                } else {
                    txt.setVisibility(View.GONE);
                }

            }
        }

    }


    private ViewGroup createDrawingNumbersLayout(ViewGroup container) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        // With attachToRoot true, inflate returns the container rather than the new view, so the
        // inflated item is taken as the last child.
        inflater.inflate(gsNumbersRes, container, true);

        return (ViewGroup) container.getChildAt(container.getChildCount() - 1);
    }


}
