/*
 * A banner of images that scrolls by itself, built from a list of news items. Each page shows the
 * item's first image, or a default image, and opens the item's link when tapped. The title view
 * shows the title of the item at the current scroll position. The child views are looked up in
 * onFinishInflate, so the layout must contain them, and start, stop and setBannerList depend on
 * that having run.
 */
package com.velrodor.news.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.viewpager.UPCirclePageIndicator;
import com.velrodor.base2.ui.widget.UPAutoScrollViewPager;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.ids2.DimenRes;
import com.velrodor.ids2.DrawableRes;
import com.velrodor.ids2.ResourceIds;
import com.velrodor.image.loader.ImageRequestBuilder;
import com.velrodor.news.api.model.NewsItem;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 资讯CTRL公用轮播图
 */
public class NewsCommonBannerView extends RelativeLayout {

    private  UPAutoScrollViewPager mViewPager;
    private  NewsBannerPagerAdapter mPagerAdapter;
    private  TextView mTitleView;
    /**
     * A copy owned by this view: setBannerList clears and refills it and never keeps the caller's
     * list.
     */
    private  List<NewsItem> mBannerList;
    /**
     * Pixel height read once; it sets the height that each banner image is resized to when loaded.
     */
    private final int mBannerHeight;
    public NewsCommonBannerView(Context context) {
        this(context, null);
    }

    public NewsCommonBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsCommonBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBannerHeight = context.getResources().getDimensionPixelOffset(DimenRes.up_news_banner_height);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews(){
        mViewPager = findViewById(ResourceIds.up_news_viewpager);
        UPCirclePageIndicator indicator = findViewById(ResourceIds.up_news_index_indicator);
        mTitleView = findViewById(ResourceIds.up_news_banner_title);

        mPagerAdapter = new NewsBannerPagerAdapter();
        mViewPager.setAdapter(mPagerAdapter);
        indicator.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs while scrolling, so the title follows the page whose left edge is showing.
                // The bounds check guards against a position left over from an earlier, longer
                // list.
                if(mBannerList != null && !mBannerList.isEmpty() && position >= 0 && position < mBannerList.size()) {
                    NewsItem item = mBannerList.get(position);
                    if(item != null) {
                        mTitleView.setText(item.title);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * A null or empty list leaves the banner with no pages. Auto-scroll is started again either
     * way.
     */
    public void setBannerList(List<NewsItem> list) {
        if(mBannerList == null) {
            mBannerList = new ArrayList<>();
        } else {
            mBannerList.clear();
        }
        if(list != null && !list.isEmpty()) {
            mBannerList.addAll(list);
        }
        // The adapter is null before onFinishInflate; then only the list is filled.
        if(mPagerAdapter != null) {
            mPagerAdapter.notifyDataSetChanged();
        }
        start();
    }

    public void start() {
        mViewPager.start();
    }
    public void stop() {
        mViewPager.stop();
    }

    private class NewsBannerPagerAdapter extends PagerAdapter{
        private LinkedList<ImageView> mDestroyViewCache = new LinkedList<>();

        @Override
        public int getCount() {
            return mBannerList != null? mBannerList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged throw away and rebuild every page, so new
         * banner data always replaces the old images.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView;
            // Reuses an ImageView returned by destroyItem if one is free. Its image and click
            // listener are set again below.
            if(mDestroyViewCache.size() > 0) {
                imageView = mDestroyViewCache.remove();
            } else {
                imageView = new ImageView(getContext());
            }
            if(mBannerList != null && !mBannerList.isEmpty()) {
                final  NewsItem item = mBannerList.get(position);
                imageView.setLayoutParams(new ViewPager.LayoutParams());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                String imgUrl =  item.getFirstImageUrl();

                if (TextUtils.isEmpty(imgUrl)) {
                    imageView.setImageResource(DrawableRes.up_news_banner_default_img);
                } else {
                    ImageRequestBuilder builder = ImageRequestBuilder.loadUrl(getContext(), imgUrl);
                    // Loads at screen width by banner height. The default image shows while
                    // loading and also when loading fails.
                    builder.resize(ScreenUtils.getScreenWidth(getContext()), mBannerHeight);
                    builder.error(DrawableRes.up_news_banner_default_img);
                    builder.placeholder(DrawableRes.up_news_banner_default_img);
                    builder.into(imageView);
                }
                // The link is copied into a final local, so a tap opens the URL of the item this
                // page was built for.
                final String toUrl = item.toUrl;
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       CommonWebHelper.openUrl(getContext(), toUrl);
                    }
                });
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
            // Removed pages are kept in the cache for the next instantiateItem instead of being
            // dropped.
            mDestroyViewCache.add((ImageView) object);
        }
    }
}
