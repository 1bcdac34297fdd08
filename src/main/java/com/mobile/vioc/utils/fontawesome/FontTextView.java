/*
 * Reads two boolean attributes once, at construction, and hands them to FontDrawable.getTypeface
 * to choose the view's typeface. The shorter constructors chain into the three-argument one, so
 * every way of creating the view goes through the same attribute reading.
 */
package com.mobile.vioc.utils.fontawesome;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mobile.vioc.R;

/**
 * A TextView showing Font Awesome glyphs: the solid_icon / brand_icon attributes pick the solid
 * or brand icon font, neither the regular one.
 */
public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boolean solid = false;
        boolean brand = false;
        // Without attributes, as when the view is created in code, both flags stay false.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyleAttr, 0);
            solid = a.getBoolean(R.styleable.FontTextView_solid_icon, false);
            brand = a.getBoolean(R.styleable.FontTextView_brand_icon, false);
            a.recycle();
        }
        // In the layout editor the typeface is not set, so the preview shows the default font.
        if (!isInEditMode()) {
            setTypeface(FontDrawable.getTypeface(context, solid, brand));
        }
    }
}
