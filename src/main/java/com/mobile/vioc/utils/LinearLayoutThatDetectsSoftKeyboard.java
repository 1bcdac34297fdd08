/*
 * Tells a listener on every measure pass whether the soft keyboard seems open, by comparing the
 * height this layout is offered with the display height less the top of the visible window frame.
 */
package com.mobile.vioc.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutThatDetectsSoftKeyboard extends LinearLayout {

    public interface Listener {
        public void onSoftKeyboardShown(boolean isShowing);
    }

    private Listener listener;

    public LinearLayoutThatDetectsSoftKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        Activity activity = (Activity) getContext();
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        // Example: a display of 1920, a frame top of 63 and an offered height of 1000 give 857,
        // which is more than the 128-pixel threshold below, so the keyboard counts as shown.
        int keyboardHeight = activity.getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight - height;
        if (listener != null) {
            // This runs on every measure, so the listener can get the same state many times in a
            // row.
            listener.onSoftKeyboardShown(keyboardHeight > 128);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
