/*
 * Helpers shared by the sign-in tests. current flushes pending fragment transactions before
 * reading content_frame, and waitForScreen polls it through TestBackend.waitFor until it holds the
 * wanted class. withText walks a view tree depth-first for a TextView whose text matches exactly.
 */
package com.mobile.vioc.signin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mobile.vioc.R;
import com.mobile.vioc.TestBackend;

/**
 * What the sign-in tests share: the screen in content_frame and a view found by its text.
 */
final class Screens {

    private Screens() {
    }

    static Fragment current(FragmentActivity activity) {
        // Without this flush, a fragment that was committed but not yet executed would be missed,
        // and the previous screen or null would come back.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    static void waitForScreen(FragmentActivity activity, Class<? extends Fragment> screen) {
        TestBackend.waitFor(screen.getSimpleName(), () -> screen.isInstance(current(activity)));
    }

    static TextView withText(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches
        // a plain String.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Children are searched in index order and the first match wins. With duplicate labels
            // the earliest one in the tree is returned, and null means no match anywhere below
            // root.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
