/*
 * Runs a three-page onboarding walkthrough built on a ViewPager, whose adapter inflates one slide
 * per page, each with a Lottie animation and a caption. Alongside it sit a row of indicator dots
 * and skip, next, previous and replay buttons. initView binds the views and installs the adapter
 * and page listener, then onCreate wires the buttons. Each page change redraws the dots and calls
 * movePagger to restart that slide's animation and set button labels and visibility. The animation
 * view of the slide in focus is kept in lottieAnimationViewGlobal for the replay button, and
 * animation-end listeners show that button only if the pager is still on the page whose run
 * finished.
 */
package com.mobile.vioc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.mobile.vioc.utils.CommonUtils;

public class OnBoardingScreenActivity extends BaseActivity {

    private static final String TAG = OnBoardingScreenActivity.class.getSimpleName();

    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private Button btnNext;
    private ImageView btnSkip;
    private ImageView mBtnRefresh;
    private Button mBtnPrevious;

    /**
     * Display size in pixels, set at the end of onCreate after the adapter is installed and read
     * by the adapter to pick caption height and animation margin.
     */
    private int height;
    private int width;
    /**
     * Asset folder that Lottie resolves image references from, for every slide animation.
     */
    private static final String IMAGEPATH = "images/";
    /**
     * Animation view of the slide most recently set up as current; the replay button restarts
     * whichever view this holds.
     */
    private LottieAnimationView lottieAnimationViewGlobal;


    /**
     * Page indexes used in position checks; TWO is the last of the three pages.
     */
    public static final int TWO = 2;
    public static final int THREE = 3;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Called on activity create invoking required methods and actions
     *
     * @param savedInstanceState saves state of the class
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_valvoline_welcome);
        EdgeToEdge.enable(this);
        try {
            CommonUtils.statusBarColor(OnBoardingScreenActivity.this, R.color.white);
            // initView must run before the listeners below, because it assigns btnSkip, btnNext
            // and mBtnPrevious.
            initView();

            btnSkip.setOnClickListener(v -> {
                launchHomeScreen();
            });
            // Next moves page 0 to 1 and page 1 to 2; on the last page it leaves only when its
            // label equals the done string, which movePagger sets for position TWO.
            btnNext.setOnClickListener(v -> {
                if (viewPager.getCurrentItem() == 0) {
                    viewPager.setCurrentItem(1);
                } else if (viewPager.getCurrentItem() == 1) {
                    viewPager.setCurrentItem(2);
                } else if (btnNext.getText().toString().equalsIgnoreCase(getResources().getString(R.string.done))) {
                    launchHomeScreen();
                }

            });
            // Previous steps back one page; movePagger hides it on page 0.
            mBtnPrevious.setOnClickListener(view -> viewPager.setCurrentItem(viewPager.getCurrentItem() - 1));
            // Captured in pixels for the adapter, e.g. a 1080x2280 screen gives width 1080 and
            // height 2280.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            height = displayMetrics.heightPixels;
            width = displayMetrics.widthPixels;

        } catch (Exception exception) {
            // Any setup failure is only logged, so the screen may stay partly wired.
            Log.e(TAG, exception.getMessage());
        }
    }

    //	 viewpager page change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        // Runs on each page change, whether by swipe or by the buttons: redraws the dots for the
        // new page, then refreshes that slide's animation and controls. Page 0's first display is
        // prepared by initView and the adapter instead.
        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);
            movePagger(position);
        }

        // Scroll progress is ignored; only the final selection drives the UI.
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * updates the animation, text and buttons for the selected pager position
     *
     * @param position selected pager position
     */
    public void movePagger(int position) {
        try {
            // Finds the slide through the tag the adapter set, "myview" plus its index; when
            // called from onPageSelected the current item equals position. If no such child is
            // attached, view is null and the resulting exception is logged.
            View view = viewPager.findViewWithTag("myview" + viewPager.getCurrentItem());
            LottieAnimationView lottieAnimationView = view.findViewById(R.id.animation_view1);
            // Stops any run in progress before restarting; the listener added next shows replay
            // when a run ends, but only if the pager is still on position.
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (viewPager.getCurrentItem() == position) {
                        mBtnRefresh.setVisibility(View.VISIBLE);
                    }
                }
            });

            TextView textView = view.findViewById(R.id.welcome_text);
            // Recorded so the replay button restarts this slide; the button stays hidden until the
            // new run ends.
            lottieAnimationViewGlobal = lottieAnimationView;
            mBtnRefresh.setVisibility(View.GONE);

            // Page 0 keeps the animation the adapter already loaded and just replays it, with an
            // HTML-parsed caption; pages 1 and 2 reload their JSON asset before playing.
            if (position == 0) {
                mBtnPrevious.setVisibility(View.GONE);
                btnSkip.setVisibility(View.VISIBLE);
                btnNext.setText(getString(R.string.next));
                lottieAnimationView.playAnimation();
                lottieAnimationView.setSpeed(1.0f);
                textView.setText(Html.fromHtml(getString(R.string.welcome_1)));
            } else if (position == 1) {
                btnNext.setText(getString(R.string.next));
                btnSkip.setVisibility(View.VISIBLE);
                mBtnPrevious.setVisibility(View.VISIBLE);
                lottieAnimationView.setAnimation("onBoarding2.json");
                lottieAnimationView.setImageAssetsFolder(IMAGEPATH);
                lottieAnimationView.loop(false);
                lottieAnimationView.playAnimation();
                lottieAnimationView.setSpeed(1.0f);
                textView.setText(getString(R.string.welcome_2));
            } else if (position == TWO) {
                // The last page relabels Next to the done string, which the Next handler checks
                // before leaving.
                btnNext.setText(getString(R.string.done));
                btnSkip.setVisibility(View.VISIBLE);
                mBtnPrevious.setVisibility(View.VISIBLE);
                lottieAnimationView.setAnimation("onBoarding3.json");
                lottieAnimationView.setImageAssetsFolder(IMAGEPATH);
                lottieAnimationView.loop(false);
                lottieAnimationView.playAnimation();
                lottieAnimationView.setSpeed(1.0f);
                textView.setText(getString(R.string.welcome_3));
            }
        } catch (Exception exception) {
            Log.e(TAG, exception.getMessage());
        }
    }

    /**
     * initialize all the views inflated
     */
    private void initView() {
        try {
            // Views are bound before the replay listener and dots use them; the adapter and page
            // listener are attached last.
            viewPager = findViewById(R.id.welcome_view_pager);
            dotsLayout = findViewById(R.id.welcome_layoutdots);
            btnSkip = findViewById(R.id.welcome_btn_skip);
            btnNext = findViewById(R.id.welcome_btn_next);
            mBtnPrevious = findViewById(R.id.welcome_btn_previous);
            mBtnRefresh = findViewById(R.id.welcome_btn_refresh);
            // Replays the current slide's animation and hides the button until an end listener
            // shows it again.
            mBtnRefresh.setOnClickListener(view -> {
                lottieAnimationViewGlobal.playAnimation();
                mBtnRefresh.setVisibility(View.GONE);
            });
            // Dots for page 0 are drawn here because the page listener is not told about the
            // initial selection.
            addBottomDots(0);
            MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
            viewPager.setAdapter(myViewPagerAdapter);
            viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        } catch (Exception exception) {
            Log.e(TAG, exception.getMessage());

        }

    }

    /**
     * Creating bottom page indicator dots
     *
     * @param currentPage current page position
     */
    private void addBottomDots(int currentPage) {

        try {
            // Three dots, matching getCount; currentPage must be 0 to 2 because it indexes this
            // array and both colour arrays.
            TextView[] tvDots = new TextView[3];
            TypedArray arrayOfActiveDots = getResources().obtainTypedArray(R.array.array_dot_active);
            TypedArray arrayOfInactiveDots = getResources().obtainTypedArray(R.array.array_dot_inactive);

            // Old dots are cleared first so repeated calls do not stack extra rows.
            dotsLayout.removeAllViews();
            for (int i = 0; i < tvDots.length; i++) {
                tvDots[i] = new TextView(this);
                // Each dot is one HTML-entity glyph at text size 35.
                tvDots[i].setText(Html.fromHtml("&#8226;"));
                tvDots[i].setTextSize(35);

                // Every dot takes the inactive colour at index currentPage, or 0 if that entry has
                // none; the selected dot is then recoloured with the active colour at the same
                // index.
                tvDots[i].setTextColor(arrayOfInactiveDots.getColor(currentPage, 0));
                dotsLayout.addView(tvDots[i]);
            }
            tvDots[currentPage].setTextColor(arrayOfActiveDots.getColor(currentPage, 0));
        } catch (Resources.NotFoundException exception) {
            Log.e(TAG, exception.getMessage());
        }
    }


    /**
     * View pager adapter
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        /**
         * Inflates one slide, sizes its caption and animation by screen size, loads the page's
         * animation and tags the view "myview" plus position so movePagger can find it. The view
         * itself is returned as the page key, which isViewFromObject compares by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            try {
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

                view = layoutInflater.inflate(R.layout.welcome_slide1, container, false);
                LottieAnimationView lottieAnimationView = view.findViewById(R.id.animation_view1);
                TextView textView = view.findViewById(R.id.welcome_text);
                RelativeLayout.LayoutParams textViewLayoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();

                // The smaller layout needs both width under 1440 and height under 2340: 320 px
                // caption and -30 top margin. Otherwise the values are 520 and 160. E.g. 1080x2280
                // takes the smaller one, while 1440x2280 takes the larger because width fails the
                // check.
                if (width < 1440 && height < 2340) {
                    textViewLayoutParams.height = 320;
                } else {
                    textViewLayoutParams.height = 520;
                }
                textView.setLayoutParams(textViewLayoutParams);

                RelativeLayout.LayoutParams animationViewLayoutParams = (RelativeLayout.LayoutParams) lottieAnimationView.getLayoutParams();

                if (width < 1440 && height < 2340) {
                    animationViewLayoutParams.setMargins(0, -30, 0, 0);
                } else {
                    animationViewLayoutParams.setMargins(0, 160, 0, 0);
                }
                lottieAnimationView.setLayoutParams(animationViewLayoutParams);
                setAnimationtotheView(position, lottieAnimationView, textView);

                view.setTag("myview" + position);
                container.addView(view);
            } catch (Exception exception) {
                // Errors are only logged, and whatever view exists, possibly null, is returned.
                Log.e(TAG, exception.getMessage());

            }
            return view;

        }

        /**
         * Prepares a slide's animation as it is created. Page 0 also becomes the replay target and
         * plays at once with its caption set; pages 1 and 2 only load their asset and end
         * listener, leaving playback and caption to movePagger on selection.
         */
        private void setAnimationtotheView(int position, LottieAnimationView lottieAnimationView, TextView textView) {

            if (position == 0) {
                lottieAnimationViewGlobal = lottieAnimationView;
                lottieAnimationView.setAnimation("onBoarding1.json");
                lottieAnimationView.setImageAssetsFolder(IMAGEPATH);
                lottieAnimationView.loop(false);
                lottieAnimationView.playAnimation();
                lottieAnimationView.setSpeed(1.0f);
                textView.setText(Html.fromHtml(getString(R.string.welcome_1)));
                lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Shows replay only if page 0 is still selected when the run ends, so a
                        // run finishing after a swipe leaves other pages alone.
                        if (viewPager.getCurrentItem() == 0) {
                            mBtnRefresh.setVisibility(View.VISIBLE);
                        }
                    }
                });

            } else if (position == 1) {
                lottieAnimationView.setAnimation("onBoarding2.json");
                lottieAnimationView.setImageAssetsFolder(IMAGEPATH);
                lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (viewPager.getCurrentItem() == 1) {
                            mBtnRefresh.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else if (position == TWO) {
                lottieAnimationView.setAnimation("onBoarding3.json");
                lottieAnimationView.setImageAssetsFolder(IMAGEPATH);
                lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (viewPager.getCurrentItem() == TWO) {
                            mBtnRefresh.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }

        @Override
        public int getCount() {
            // Fixed at three pages, matching the dot count and the TWO checks.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                View view = (View) object;
                // Removes a slide the pager no longer keeps; if it is needed again it is
                // re-inflated through instantiateItem.
                container.removeView(view);
            } catch (Exception exception) {
                Log.e(TAG, exception.getMessage());
            }
        }

    }

    /**
     * Opens the login screen and closes the onboarding screen
     */
    private void launchHomeScreen() {
        startActivity(new Intent(OnBoardingScreenActivity.this,
                LoginActivity.class));
        // finish removes this screen from the back stack, so Back from the login screen does not
        // return to onboarding.
        finish();
    }
}
