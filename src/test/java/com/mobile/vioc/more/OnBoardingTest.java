/*
 * Checks the three-slide onboarding pager. The previous button is hidden on the first slide, and
 * next and previous move one slide at a time. The next button reads done on the last slide, and
 * done or skip starts the login screen and finishes onboarding.
 */
package com.mobile.vioc.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.mobile.vioc.AppTestRunner;
import com.mobile.vioc.LoginActivity;
import com.mobile.vioc.OnBoardingScreenActivity;
import com.mobile.vioc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class OnBoardingTest {

    @Test
    public void threeSlidesWithNextPreviousAndDoneToLogIn() {
        OnBoardingScreenActivity activity = Robolectric.buildActivity(OnBoardingScreenActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.welcome_view_pager);
        Button next = activity.findViewById(R.id.welcome_btn_next);
        View previous = activity.findViewById(R.id.welcome_btn_previous);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, previous.getVisibility());

        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, previous.getVisibility());
        // Trace: slide 0 to 1 to 2, where the label switches to done; previous goes back to 1 and
        // the label returns to next, with no activity started yet.
        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.done), next.getText().toString());
        previous.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.next), next.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // From slide 1 the first tap reaches slide 2, and the second, now labelled done, opens
        // login.
        next.performClick();
        next.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipOnTheFirstSlideGoesToLogIn() {
        OnBoardingScreenActivity activity = Robolectric.buildActivity(OnBoardingScreenActivity.class).setup().get();
        activity.findViewById(R.id.welcome_btn_skip).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
