/*
 * Checks two UPTabLayout settings against a two-page pager whose titles become the tabs. A text
 * size set after setup must change the unselected tab's shown size. A tab mode set before setup
 * must give tabs wrap-content widths.
 */
package com.velrodor.base2.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UPTabLayoutTest {

    @Test
    public void setTextSizeChangesTheUnselectedTabsShownSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = twoTabPager(activity);
        UPTabLayout tabs = new UPTabLayout(activity);
        tabs.setupWithViewPager(pager);

        tabs.setTextSize(60);

        // Walks from the tab layout's first child to its first tab view, and then to that tab's
        // second child, which the test reads as the unselected tab's text.
        TextView unselected = (TextView) ((ViewGroup) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0)).getChildAt(1);
        // The shown size is the text size times the horizontal scale. The product must come to 60
        // px within 0.01, whether the layout sets the size or scales the text.
        assertEquals(60f, unselected.getTextSize() * unselected.getScaleX(), 0.01f);
    }

    @Test
    public void tabModeSetInCodeWrapsTheTabs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = twoTabPager(activity);
        UPTabLayout tabs = new UPTabLayout(activity);
        // Mode 1 is set before setupWithViewPager, so the tabs are created under it.
        tabs.setTabMode(1);
        tabs.setupWithViewPager(pager);

        View tab = ((ViewGroup) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, tab.getLayoutParams().width);
    }

    /**
     * The adapter supplies only what the tab layout reads here: a count of 2 and the titles "Tab0"
     * and "Tab1".
     */
    private static ViewPager twoTabPager(Activity activity) {
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "Tab" + position;
            }
        });
        return pager;
    }
}
