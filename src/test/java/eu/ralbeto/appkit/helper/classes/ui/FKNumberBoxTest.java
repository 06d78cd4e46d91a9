/*
 * Draws FKNumberBox and FKNumberBoxCircle onto a canvas that records each shape and text call as a
 * string of shape, paint style and hex colour, then compares that list with the expected drawing
 * order. The views are built from Robolectric attribute sets, either with a numberBoxType that
 * picks its colours from resources or with explicit colour attributes. The draw helper measures
 * and lays each view out at 100 by 100 pixels before drawing. The color helper turns a colour
 * resource into the same hex form the canvas records.
 */
package eu.ralbeto.appkit.helper.classes.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import eu.ralbeto.appkit.FKApplication;
import eu.ralbeto.appkit.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 18: number boxes built from layout attributes draw their number in their type's colours. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FKApplication.class)
public class FKNumberBoxTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void boxDrawsItsTypeAndHitColours() {
        // Type 2, neither hit nor checked, draws only an em_blue outline and the number in
        // em_blue.
        FKNumberBox box = new FKNumberBox(context, attributes("2", "17"));
        assertEquals(Arrays.asList("box STROKE " + color(R.color.em_blue), "text 17 " + color(R.color.em_blue)),
                draw(box));

        // A hit adds a green fill and a white stroke after the green one, and the number turns
        // white.
        box.setHit(true);
        assertEquals(Arrays.asList("box FILL " + color(R.color.green), "box STROKE " + color(R.color.green),
                "box STROKE " + color(R.color.white), "text 17 " + color(R.color.white)), draw(box));

        // Checked, hit, then no longer hit: the checked colours come back.
        box.setChecked(true);
        // Clearing the hit while checked must restore the checked look: em_blue fill and stroke
        // with white text, and no white stroke.
        box.setHit(true);
        box.setHit(false);
        assertEquals(Arrays.asList("box FILL " + color(R.color.em_blue), "box STROKE " + color(R.color.em_blue),
                "text 17 " + color(R.color.white)), draw(box));

        // An opaque box of a type without a fill is filled white.
        FKNumberBox opaque = new FKNumberBox(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.numberBoxType, "2").addAttribute(R.attr.opaque, "true").build());
        // Only the first recorded call is compared: the white fill is drawn before anything else.
        assertEquals("box FILL " + color(R.color.white), draw(opaque).get(0));
    }

    @Test
    public void boxWithoutTypeDrawsTheColoursOfItsAttributes() {
        // Without numberBoxType the colours come from the attributes and are recorded with alpha
        // ff, so #0000ff appears as ff0000ff.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.ak_text, "3")
                .addAttribute(R.attr.ak_strokeColor, "#ff0000").addAttribute(R.attr.numberTextColor, "#00ff00")
                .addAttribute(R.attr.backgroundColor, "#0000ff").build();
        assertEquals(Arrays.asList("box FILL ff0000ff", "box STROKE ffff0000", "text 3 ff00ff00"),
                draw(new FKNumberBox(context, attrs)));
    }

    @Test
    public void circleDrawsItsTypeColours() {
        FKNumberBoxCircle circle = new FKNumberBoxCircle(context, attributes("4", "5"));
        // Type 4 draws a circle filled yellow_em with its own stroke colour and a black number.
        assertEquals(Arrays.asList("circle FILL " + color(R.color.yellow_em),
                "circle STROKE " + color(R.color.yellow_em_star_spheres_stroke), "text 5 " + color(R.color.black)),
                draw(circle));
    }

    private AttributeSet attributes(String type, String text) {
        return Robolectric.buildAttributeSet().addAttribute(R.attr.numberBoxType, type)
                .addAttribute(R.attr.ak_text, text).build();
    }

    private String color(int colorResource) {
        // Uses the same Integer.toHexString form as RecordingCanvas, so expected and recorded
        // strings compare exactly.
        return Integer.toHexString(ContextCompat.getColor(context, colorResource));
    }

    private static List<String> draw(View view) {
        // EXACTLY 100 on both axes fixes the view at 100 by 100, so the drawing does not depend on
        // layout parameters.
        int spec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 100, 100);
        // The canvas has no bitmap behind it, and a draw method it does not override leaves no
        // entry in the list.
        RecordingCanvas canvas = new RecordingCanvas();
        view.draw(canvas);
        return canvas.drawn;
    }

    /** Writes down each shape and text with its paint's style and colour. */
    private static class RecordingCanvas extends Canvas {
        /**
         * Entries in call order: the shape name or the word text, then the paint style or the text
         * itself, then the colour in hex.
         */
        final List<String> drawn = new ArrayList<>();

        @Override
        public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            // Rounded and plain rectangles are both recorded as box, so the expected lists do not
            // depend on which one the view uses.
            shape("box", paint);
        }

        @Override
        public void drawRect(RectF rect, Paint paint) {
            shape("box", paint);
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            shape("circle", paint);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            drawn.add("text " + text + " " + Integer.toHexString(paint.getColor()));
        }

        private void shape(String name, Paint paint) {
            drawn.add(name + " " + paint.getStyle() + " " + Integer.toHexString(paint.getColor()));
        }
    }
}
