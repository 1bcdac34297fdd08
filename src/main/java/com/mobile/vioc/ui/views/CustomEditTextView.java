/*
 * An edit text that applies a font from the customTypeface attribute at construction. On every
 * text change it also resets its text color to black and its background to the edittext_normal
 * drawable.
 */
package com.mobile.vioc.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.mobile.vioc.R;
import com.mobile.vioc.utils.FontEnum;

public class CustomEditTextView extends AppCompatEditText {
    public CustomEditTextView(Context context) {
        super(context, (AttributeSet)null);
    }

    public CustomEditTextView(Context context, AttributeSet attrs) {
        // Passes editTextStyle as the default style, so the field keeps the theme's edit-text
        // look.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    /**
     * Only this constructor applies customTypeface. The two-argument constructor delegates
     * here with editTextStyle.
     */
    public CustomEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The try-with-resources block closes the TypedArray when it exits, which releases it
        // whether or not the font is found.
        try (TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView)) {
            if (a != null) {
                // A missing attribute gives 0, which FontEnum then resolves.
                int typefaceValue = a.getInteger(R.styleable.TypefaceTextView_customTypeface, 0);
                Typeface customTypeface = FontEnum.getTypefaceByValue(context, typefaceValue);
                if (customTypeface != null) {
                    setTypeface(customTypeface);
                }
            }
        }
    }

    /**
     * This runs on every change to the text, not only on user typing, so any color or background
     * set elsewhere stays only until the next change.
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Forces black text after each change, replacing any other text color set on the view.
        setTextColor(getResources().getColor(R.color.black));

        // Replaces the background with edittext_normal after each change, so a different
        // background set earlier is undone on the next keystroke.
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.edittext_normal));


    }

}
