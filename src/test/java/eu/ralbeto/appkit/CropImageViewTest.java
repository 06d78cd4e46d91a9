package eu.ralbeto.appkit;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;

import de.ralbeto.lottoscanner.general.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 19: CropImageView covers the view with the image and pans it by the offsets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FKApplication.class)
public class CropImageViewTest {

    @Test
    public void imageCoversTheViewAndFollowsTheOffsets() {
        // A wide image fills the height and pans sideways.
        assertEquals(new RectF(0, 0, 200, 100), shownImage(200, 100, 100, 100, 0f, 0f));
        assertEquals(new RectF(-50, 0, 150, 100), shownImage(200, 100, 100, 100, 0.5f, 1f));
        assertEquals(new RectF(-100, 0, 100, 100), shownImage(200, 100, 100, 100, 1f, 0f));
        // A tall image is scaled up to the width and pans vertically.
        assertEquals(new RectF(0, -100, 200, 500), shownImage(100, 300, 200, 200, 0.5f, 0.25f));
    }

    /** Where the image lands in the view once the view gets its size. */
    private static RectF shownImage(int imageWidth, int imageHeight, int viewWidth, int viewHeight,
                                    float widthPercent, float heightPercent) {
        ShapeDrawable image = new ShapeDrawable();
        image.setIntrinsicWidth(imageWidth);
        image.setIntrinsicHeight(imageHeight);
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        view.setImageDrawable(image);
        view.setOffset(widthPercent, heightPercent);
        view.layout(0, 0, viewWidth, viewHeight);

        RectF shown = new RectF(0, 0, imageWidth, imageHeight);
        view.getImageMatrix().mapRect(shown);
        return shown;
    }
}
