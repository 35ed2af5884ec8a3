/*
 * Full-screen image viewer that pages through image URLs passed in its arguments, starting at a
 * given position. loadArguments reads the list and sets up a ViewPager with a PhotoPagerAdapter.
 * It keeps a "current/total" label in step with page changes. Tapping any image closes the host
 * activity with a fade.
 */
package com.evsanor.uimain.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.loader.ImageLoader;

import com.evsanor.uimain.R;
import com.evsanor.uimain.base.YtBaseFragment;
import com.evsanor.uimain.widget.photo.PhotoView;

import java.util.ArrayList;

public class PhotoFragment extends YtBaseFragment {

    public int mPosition;
    public ArrayList<String> imageUrls = new ArrayList<>();

    public TextView indicatorTextView;
    public ViewPager mViewPager;

    @Override
    public void loadArguments() {
        super.loadArguments();
        Bundle args = getArguments();
        if (args != null) {
            mPosition = args.getInt("position", 0);
            // getStringArrayList returns null when the key is absent; the check below handles that
            // by returning early, with no views set up.
            imageUrls = args.getStringArrayList("imageUrls");
        }

        if (imageUrls == null || imageUrls.size() == 0) {
            return;
        }

        indicatorTextView = (TextView) findViewById(R.id.tv_pagecount);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        // The margin is 15dp converted to pixels, e.g. density 3.0 gives a 45px gap between pages.
        mViewPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));

        PhotoPagerAdapter adapter = new PhotoPagerAdapter(imageUrls);
        mViewPager.setAdapter(adapter);

        mViewPager.setCurrentItem(mPosition);
        // The label is set here by hand because the listener is attached after setCurrentItem, so
        // it misses the initial page.
        updateIndicatorText(mPosition);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateIndicatorText(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public final void updateIndicatorText(int position) {
        if (imageUrls.size() > 0) {
            // Shows the one-based position over the total, e.g. position 0 of 5 URLs reads "1/5".
            indicatorTextView.setText((position + 1) + "/" + imageUrls.size());
        } else {
            indicatorTextView.setText("0/0");
        }
    }

    @Override
    public boolean isFullscreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.evsanor_uimain_photo_preview_layout;
    }

    public class PhotoPagerAdapter extends PagerAdapter {

        /**
         * One cached PhotoView per page index, sized from the list given to the constructor; it
         * stays null when that list is empty.
         */
        public PhotoView[] photoViews;

        public PhotoPagerAdapter(ArrayList<String> urlList) {
            if (urlList != null && urlList.size() > 0) {
                photoViews = new PhotoView[urlList.size()];
            }
        }

        @Override
        public int getCount() {
            // The count comes from the fragment's imageUrls, the same list passed to the
            // constructor in loadArguments, so it matches the array size.
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each view is created once per index and then reused; every call still resets it and
            // reloads its image.
            if (photoViews[position] == null) {
                photoViews[position] = new PhotoView(getContext());
                photoViews[position].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().finish();
                        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                });
            }
            photoViews[position].setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            );
            photoViews[position].setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoViews[position].reset();
            ImageLoader.getInstance().display(photoViews[position], imageUrls.get(position));
            container.addView(photoViews[position]);
            return photoViews[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the array keeps it for the next instantiateItem at this
            // position.
            container.removeView((View) object);
        }
    }
}
