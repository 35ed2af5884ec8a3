/*
 * Four-page onboarding tour in a ViewPager with no toolbar. Each page is a ProductTourFragment
 * that inflates its own layout. CrossfadePageTransformer makes the pages fade over one another in
 * place instead of sliding. The page listener clears the pager background while the user drags
 * from the third page toward the fourth, and selecting the fourth page ends the activity with a
 * fade. Back steps to the previous page until the first page.
 */
package com.evsanor.uimain.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;
import com.evsanor.uimain.R;
import com.evsanor.uimain.base.BaseActivity;
import com.evsanor.uimain.base.BaseToolbar;

public class ProductTourActivity extends BaseActivity {

    /**
     * Must match getCount and the last case in getItem, since onPageSelected compares against
     * NUM_PAGES - 1.
     */
    public static final int NUM_PAGES = 4;

    public ViewPager pager;

    public PagerAdapter pagerAdapter;

    /**
     * Tracks the current background so that onPageScrolled calls setBackgroundColor only when the
     * state flips.
     */
    public boolean isOpaque = true;


    @Override
    public int getLayoutId() {
        return R.layout.evsanor_uimain_activity_tutorial;
    }

    @Override
    public BaseToolbar createToolbar() {
        return null;
    }

    @Override
    public boolean isToolbarHidden() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new TourPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        pager.setPageTransformer(true, new CrossfadePageTransformer());

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position 2 with a positive offset is the drag between the third and fourth
                // pages; outside that drag the primary background is restored.
                if (!(position == 2 && positionOffset > 0.0f) && !isOpaque) {
                    pager.setBackgroundColor(getResources().getColor(R.color.primary_material_light));
                    isOpaque = true;
                } else if (position == 2 && positionOffset > 0.0f && isOpaque) {
                    pager.setBackgroundColor(0x00000000);
                    isOpaque = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Index 3, the last page, ends the tour as soon as it is selected.
                if (position == NUM_PAGES - 1) {
                    finishTour();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pager != null) {
            // Drops the page listener so no callback reaches this activity after it is destroyed.
            pager.clearOnPageChangeListeners();
        }
    }

    public final void finishTour() {
        finish();
        overridePendingTransition(com.evsanor.uimain.R.anim.abc_fade_in, com.evsanor.uimain.R.anim.abc_fade_out);
    }

    @Override
    public void onBackPressed() {
        if (pager.getCurrentItem() == 0) {
            // If the user is currently looking at the first step, allow the system to handle the
            // Back button. This calls finish() on this activity and pops the back stack.
            super.onBackPressed();
        } else {
            // Otherwise, select the previous step.
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }


    /**
     * A simple pager adapter that represents 4 {@link ProductTourFragment} objects, in
     * sequence.
     */
    public class TourPagerAdapter extends FragmentStatePagerAdapter {
        public TourPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Page order and layouts are fixed here; getCount must stay equal to the number of
            // cases.
            switch (position) {
                case 0:
                    return ProductTourFragment.newInstance(com.evsanor.uimain.R.layout.evsanor_uimain_welcome_fragment01);
                case 1:
                    return ProductTourFragment.newInstance(com.evsanor.uimain.R.layout.evsanor_uimain_welcome_fragment02);
                case 2:
                    return ProductTourFragment.newInstance(com.evsanor.uimain.R.layout.evsanor_uimain_welcome_fragment03);
                case 3:
                    return ProductTourFragment.newInstance(com.evsanor.uimain.R.layout.evsanor_uimain_welcome_fragment5);
                default:
                    return null;

            }
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

    public class CrossfadePageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();

            View backgroundView = view.findViewById(R.id.welcome_fragment);
            View heading = view.findViewById(R.id.heading);
            View content = view.findViewById(R.id.content);
            View welcome01 = view.findViewById(R.id.welcome_01);
            View welcome02 = view.findViewById(R.id.welcome_02);
            View welcome03 = view.findViewById(R.id.welcome_03);

            // Offsetting by -position*width cancels the pager's own slide, so pages in (-1,1) stay
            // stacked in place; e.g. width 1080 at position 0.25 gives translationX -270.
            if (0 <= position && position < 1) {
                ViewHelper.setTranslationX(view, pageWidth * -position);
            }
            if (-1 < position && position < 0) {
                ViewHelper.setTranslationX(view, pageWidth * -position);
            }

            // Pages fully off screen or exactly centered are left as they are; only pages
            // mid-swipe get the fade and child motion below.
            if (position <= -1.0f || position >= 1.0f) {
            } else if (position == 0.0f) {
            } else {
                // Each child is optional, so the same transformer serves pages whose layouts lack
                // some of these ids.
                if (backgroundView != null) {
                    ViewHelper.setAlpha(backgroundView, 1.0f - Math.abs(position));
                }

                if (heading != null) {
                    // Heading and content move by width*position (270px at position 0.25 with
                    // width 1080), and their alpha is 0.75.
                    ViewHelper.setTranslationX(heading, pageWidth * position);
                    ViewHelper.setAlpha(heading, 1.0f - Math.abs(position));
                }

                if (content != null) {
                    ViewHelper.setTranslationX(content, pageWidth * position);
                    ViewHelper.setAlpha(content, 1.0f - Math.abs(position));
                }

                if (welcome01 != null) {
                    // Welcome images move at half that rate for a parallax effect; pageWidth / 2
                    // is integer division, so 1080 gives 540 and the offset is 135px at position
                    // 0.25.
                    ViewHelper.setTranslationX(welcome01, pageWidth / 2 * position);
                    ViewHelper.setAlpha(welcome01, 1.0f - Math.abs(position));
                }

                if (welcome02 != null) {
                    ViewHelper.setTranslationX(welcome02, pageWidth / 2 * position);
                    ViewHelper.setAlpha(welcome02, 1.0f - Math.abs(position));
                }

                if (welcome03 != null) {
                    ViewHelper.setTranslationX(welcome03, pageWidth / 2 * position);
                    ViewHelper.setAlpha(welcome03, 1.0f - Math.abs(position));
                }
            }
        }
    }
}
