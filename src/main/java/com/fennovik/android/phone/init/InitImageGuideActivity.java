/*
 * Builds the guide pages once in onCreate. It takes each KDS_Oper_Guide entry's iconUrlNor bitmap
 * from the page configuration, skipping any that fail to load, and falls back to the built-in
 * drawables when none remain. A ViewPager shows this fixed list of fragments, and the enter button
 * appears only on the last page. Tapping enter finishes the activity and, unless it was opened
 * from the settings, records that the guide was seen, both in the raw preference and through
 * SysConfigs.
 */
package com.fennovik.android.phone.init;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kds.fennovik.commons.android.config.ConfigsManager;
import kds.fennovik.commons.android.config.JsonConfigsParser;
import kds.fennovik.commons.android.config.OtherPageConfigsManager;

/**
 * The operation guide: swipeable images (those of the page configuration's KDS_Oper_Guide, else
 * the built-in ones) and an enter button on the last page. Opened by the start screen on the
 * first start (it then is not shown again) and from the settings ("from" = "systemSetting").
 */
public class InitImageGuideActivity extends FragmentActivity {
    private static final int[] DEFAULT_IMAGES = {R.drawable.kds_guide_image_1, R.drawable.kds_guide_image_2,
            R.drawable.kds_guide_image_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kds_init_image_guide);
        final List<Fragment> pages = new ArrayList<Fragment>();
        ConfigsManager configs = OtherPageConfigsManager.getInstance();
        // With no configuration manager, the built-in images are used.
        if (configs != null) {
            for (Map<String, String> item : JsonConfigsParser.getJsonConfigInfo(configs.getConfig(), "KDS_Oper_Guide",
                    new String[]{"iconUrlNor"})) {
                // A null bitmap drops that entry rather than adding an empty page.
                Bitmap bitmap = configs.getBitmap(this, item.get("iconUrlNor"));
                if (bitmap != null) {
                    pages.add(new GuideFragment(bitmap));
                }
            }
        }
        // This covers both a missing configuration and every bitmap failing, so the pager never
        // has zero pages.
        if (pages.isEmpty()) {
            for (int id : DEFAULT_IMAGES) {
                pages.add(new GuideFragment(id));
            }
        }
        final View enter = findViewById(R.id.kds_guide_enter);
        ViewPager pager = (ViewPager) findViewById(R.id.kds_guide_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt fragment; the adapter never creates new ones.
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // For example, with three pages the button shows only at position 2.
                enter.setVisibility(position == pages.size() - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // onPageSelected does not fire for the initial page, so a single-page guide needs the
        // button shown here.
        enter.setVisibility(pages.size() == 1 ? View.VISIBLE : View.GONE);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When opened from the settings, the flags are left alone, so replaying the guide
                // does not change first-start state.
                if (!"systemSetting".equals(getIntent().getStringExtra("from"))) {
                    // seen once: the start screen goes on to its splash
                    SharedPreferenceUtils.setPreference("user_data", "key_help_on_first", 0);
                    // Updates the cache and stores the flag, so isDisplayHelpOnFirst turns false
                    // now and on later starts.
                    SysConfigs.setDisplayHelpOnFirst(false, true);
                }
                finish();
            }
        });
    }
}
