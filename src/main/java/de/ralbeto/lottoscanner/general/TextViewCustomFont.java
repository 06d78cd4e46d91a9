/*
 * Applies a typeface loaded through Helper.getFont, chosen either by an asset name or by one of a
 * fixed set of font types from XML attributes. The constructors that take attributes read them and
 * route both cases through setCustomFont, which records the asset in font. The single-argument
 * constructor applies no font and leaves font null.
 */
package de.ralbeto.lottoscanner.general;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import de.ralbeto.lottoscanner.helper.Helper;

import eu.ralbeto.lottoscanner.R;

public class TextViewCustomFont extends AppCompatTextView {

    public enum FontType {
        REGULAR,
        LIGHT,
        SEMIBOLD,
        BOLD,
        MONO_REGULAR,
        MONO_BOLD
    }

    public String font;


    public TextViewCustomFont(Context context) {
        super(context);
    }

    public TextViewCustomFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public TextViewCustomFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewCustomFont);

        // index 0: custom font asset, index 1: font type
        if (a.hasValue(0)) {

            String customFont = a.getString(0);
            setCustomFont(context, customFont);

        } else {

            FontType fontType = FontType.REGULAR;

            if (a.hasValue(1)) {
                // The integer attribute is an ordinal into FontType, so 0 is REGULAR and 5 is
                // MONO_BOLD; a value outside that range throws.
                fontType = FontType.values()[a.getInteger(1, 0)];
            }
            setFontType(context, fontType);
        }

        a.recycle();
    }


    public boolean setCustomFont(Context context, String asset) {
        font = asset;
        // The layout editor preview runs in edit mode, where the asset name is recorded but no
        // typeface is loaded.
        if (!isInEditMode()) {
            setTypeface(Helper.getFont(context, asset));
        }
        // Returns true on every path, including edit mode.
        return true;
    }


    public boolean setFontType(Context context, FontType fontType) {
        String fontFileName;

        switch (fontType) {
            case LIGHT:
                fontFileName = "SourceSansPro-Light.otf";
                break;
            case SEMIBOLD:
                fontFileName = "SourceSansPro-Semibold.otf";
                break;
            case BOLD:
                fontFileName = "SourceSansPro-Bold.otf";
                break;
            case MONO_REGULAR:
                fontFileName = "Menlo-Regular.ttf";
                break;
            case MONO_BOLD:
                fontFileName = "Menlo-Bold.ttf";
                break;
            // Covers REGULAR, so every font type maps to exactly one asset file name.
            default:
                fontFileName = "SourceSansPro-Regular.otf";
                break;

        }

        return setCustomFont(context, fontFileName);
    }


    public String getFont() {
        return font;
    }


}
