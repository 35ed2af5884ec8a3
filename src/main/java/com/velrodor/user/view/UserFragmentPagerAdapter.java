/*
 * Shows a fixed list of fragment instances, held in order, as ViewPager pages. instantiateItem and
 * destroyItem queue attach, add, remove and detach steps on one shared transaction, and
 * finishUpdate commits it and runs it at once. Each fragment is tagged with the container id and
 * position so a later instantiateItem can find it in the FragmentManager again. setPrimaryItem
 * tracks the visible page and switches menu visibility and the user-visible hint between the old
 * and new pages.
 */
package com.velrodor.user.view;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.velrodor.user.fragment.UserBaseFragment;

import java.util.ArrayList;

/**
 * ViewPager承载Fragment
 */
public class UserFragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;
    /**
     * Opened lazily by the first add or detach in an update pass and cleared after the commit in
     * finishUpdate.
     */
    private FragmentTransaction mCurTransaction = null;

    private final ArrayList<String> mTitles = new ArrayList<>();
    private final ArrayList<UserBaseFragment> mFragments = new ArrayList<>();
    /**
     * Page currently marked visible; other pages are kept with their menu and user-visible hint
     * off.
     */
    private Fragment mCurrentPrimaryItem = null;


    public UserFragmentPagerAdapter(FragmentManager fm) {
        this.mFragmentManager = fm;
    }

    /**
     * 添加Fragment
     * @param fragment 要添加的Fragment
     */
    public void addFragment(UserBaseFragment fragment) {
        addFragment(null, fragment);
    }

    /**
     * 添加Fragment
     * @param title Fragment标题
     * @param fragment 要添加的Fragment
     */
    public void addFragment(String title, UserBaseFragment fragment) {
        // Titles and fragments are added in pairs, so the same index reaches both lists; a null
        // title is stored as given.
        mTitles.add(title);
        mFragments.add(fragment);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // Detach keeps the fragment instance in the manager while its view is torn down, so
        // instantiateItem can reattach it.
        mCurTransaction.detach((Fragment)object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Committing with state loss allowed lets page changes go through after the host state
            // is saved. Pending transactions then run at once, so the views of added or attached
            // fragments exist before pages are matched to views through isViewFromObject.
            mCurTransaction.commitAllowingStateLoss();
            mCurTransaction = null;
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public UserBaseFragment getItem(int position) {
        return mFragments.get(position);
    }

    public long getItemId(int position) {
        // The position serves as the id, so a page's tag depends only on the container id and its
        // index.
        return position;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        final long itemId = getItemId(position);
        // Do we already have this fragment?
        String name = makeFragmentName(container.getId(), itemId);
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        final UserBaseFragment f = getItem(position);

        // Reattaches only when the tagged fragment is the same instance held at this position. A
        // different fragment with that tag is removed and replaced by the held one.
        if (fragment != null && fragment == f) {
            mCurTransaction.attach(fragment);
        } else {
            if (fragment != null) {
                mCurTransaction.remove(fragment);
            }
            mCurTransaction.add(container.getId(), f, makeFragmentName(container.getId(), itemId));
            fragment = f;
        }

        // Newly shown pages start hidden to menus and visibility checks until setPrimaryItem picks
        // them.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment)object).getView() == view;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No state is saved; the fragment list lives only in this adapter instance.
        return null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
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
    public void startUpdate(ViewGroup container) {
        // A container id is required because every fragment tag is built from it.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
