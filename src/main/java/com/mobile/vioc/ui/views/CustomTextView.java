/*
 * A text view that applies a font from the customTypeface attribute. The lookup is skipped in the
 * layout editor's edit mode, and no font is applied when the attribute resolves to no Typeface.
 */
package com.mobile.vioc.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mobile.vioc.R;
import com.mobile.vioc.utils.FontEnum;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        // Passes textViewStyle so the view inherits the theme's standard text appearance.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * Applies customTypeface; the two-argument constructor delegates here, the one-argument one calls super directly.
     */
    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor preview, isInEditMode() is true, so the FontEnum lookup is skipped
        // and the default font is shown.
        if (!isInEditMode()) {
            // The try-with-resources block closes the TypedArray on exit, which releases it.
            try (TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView)) {
                if (a != null) {
                    // An unset attribute reads as 0 and is passed to FontEnum like any other
                    // value.
                    int typefaceValue = a.getInteger(R.styleable.TypefaceTextView_customTypeface, 0);
                    Typeface customTypeface = FontEnum.getTypefaceByValue(context, typefaceValue);
                    if (customTypeface != null) {
                        setTypeface(customTypeface);
                    }
                }
            }
        }
    }
}
