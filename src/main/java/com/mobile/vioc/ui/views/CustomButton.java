/*
 * A button that can take a font from the customTypeface XML attribute. The constructor reads that
 * attribute, passes its integer value to FontEnum, and applies the returned Typeface if there is
 * one. Any exception during this step is logged instead of thrown, so inflation still succeeds and
 * the button keeps its default font.
 */
package com.mobile.vioc.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatButton;

import com.mobile.vioc.R;
import com.mobile.vioc.utils.FontEnum;

public class CustomButton extends AppCompatButton {
    public CustomButton(Context context) {
        super(context, (AttributeSet)null);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        // Passes buttonStyle as the default style, so the button keeps the theme's button look, as
        // it would without this subclass.
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    /**
     * Only this constructor reads customTypeface. The one-argument constructor goes
     * straight to super and applies no font.
     */
    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        try {
            // Reads attributes from the TypefaceTextView styleable, the same one that the text and
            // edit-text views in this package use.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView);
            if (a != null) {
                // If the attribute is missing, this reads 0, and whatever FontEnum returns for 0
                // decides the font.
                int typefaceValue = a.getInteger(R.styleable.TypefaceTextView_customTypeface, 0);
                Typeface customTypeface = FontEnum.getTypefaceByValue(context, typefaceValue);
                // A null result leaves the typeface that super set from the style.
                if (customTypeface != null) {
                    setTypeface(customTypeface);
                }
                a.recycle();
            }
        } catch (Exception e) {
            Log.e("CustomButton", e.getMessage());
        }
    }

}
