/*
 * ViewPager adapter over a fixed-order list of fragments and titles. instantiateItem and
 * destroyItem queue changes on one shared FragmentTransaction, which finishUpdate commits
 * synchronously. Fragments are tagged by container id and item id so a page can find its fragment
 * again. UPWebViewFragment pages are shown and hidden rather than attached and detached.
 * setPrimaryItem moves menu visibility and the user-visible hint to the current page.
 */
package com.velrodor.common.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.velrodor.common.webview.UPWebViewFragment;

import java.util.ArrayList;

/**
 * 用于ViewPager的Adapter的基类。
 *
 */
public class UPCommonPagerAdapter extends PagerAdapter {
    /**
     * Kept in step with mFragments by addFragment, so index i of each list belongs to page i.
     */
    private final ArrayList<String> mTitles = new ArrayList<>();
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    protected final FragmentManager mFragmentManager;
    /**
     * Created lazily by the first instantiateItem or destroyItem of an update pass and reset to
     * null when finishUpdate commits it.
     */
    protected FragmentTransaction mCurTransaction = null;
    protected Fragment mCurrentPrimaryItem = null;

    public UPCommonPagerAdapter(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /**
     * Example: container id 7 and item id 2 give the tag android:switcher:7:2.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public void addFragment(String title, Fragment fragment) {
        mTitles.add(title);
        mFragments.add(fragment);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // Hiding keeps the web view fragment's view hierarchy alive, whereas detach destroys it.
        if (object instanceof UPWebViewFragment) {
            mCurTransaction.hide(fragment);
        } else {
            mCurTransaction.detach(fragment);
        }
        if (fragment == mCurrentPrimaryItem) {
            mCurrentPrimaryItem = null;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (mCurTransaction != null) {
            // Commits synchronously, so added fragments have views before the pager next matches
            // views to items. State loss is tolerated rather than throwing after the state is
            // saved.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        final long itemId = getItemId(position);
        Fragment fragment = getItem(position);

        // Do we already have this fragment?
        String name = makeFragmentName(container.getId(), itemId);
        Fragment oldFragment = mFragmentManager.findFragmentByTag(name);
        // The tagged fragment is reused only if it is the same instance as the list entry. A
        // different fragment found under that tag is removed and the list's fragment is added in
        // its place.
        if (oldFragment != null && fragment == oldFragment) {
            if (oldFragment instanceof UPWebViewFragment) {
                mCurTransaction.show(oldFragment);
            } else {
                mCurTransaction.attach(oldFragment);
            }
            fragment = oldFragment;
        } else {
            if (oldFragment != null) {
                mCurTransaction.remove(oldFragment);
            }
            mCurTransaction.add(container.getId(), fragment, makeFragmentName(container.getId(), itemId));
        }
        // Pages that are not current start with menu and user-visible hint off, and setPrimaryItem
        // turns them on for the current page.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment)object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // Tags embed the container id, so a container without an id cannot give its fragments
        // distinct tags.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    /**
     * Defaults to the position, so tags follow positions; the identity check in instantiateItem
     * replaces a fragment whose tag now maps to a different list entry.
     */
    public long getItemId(int position) {
        return position;
    }
}
