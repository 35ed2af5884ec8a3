/*
 * Holds title and fragment pairs added in order and serves them to a ViewPager, doing all fragment
 * transactions itself instead of through the superclass. instantiateItem and destroyItem queue
 * steps on one shared pending transaction, which finishUpdate commits and clears, so each
 * startUpdate to finishUpdate pass ends in one commit. Web view pages are shown and hidden rather
 * than attached and detached. setPrimaryItem tracks the current page and moves the menu visibility
 * and user-visible hint onto it.
 */
package com.velrodor.news.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.velrodor.common.webview.UPWebViewFragment;

import java.util.ArrayList;

public class UPNewsViewPagerAdapter extends FragmentPagerAdapter {

    protected final FragmentManager mFragmentManager;
    private final ArrayList<String> mTitles = new ArrayList<>();
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Pending transaction shared by instantiateItem and destroyItem; it is created lazily by
     * whichever runs first and committed and nulled in finishUpdate.
     */
    protected FragmentTransaction mCurTransaction = null;
    /**
     * Compared in instantiateItem so that every page except the current primary one has its menu
     * and visibility hint turned off.
     */
    protected Fragment mCurrentPrimaryItem = null;

    public UPNewsViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        mFragmentManager = fm;
    }

    /**
     * For container id 5 and item id 2 this gives "android:switcher:5:2", the tag instantiateItem
     * uses to find a fragment it added earlier for that slot.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }


    /**
     * Both lists grow together, so one position indexes a title and its fragment.
     */
    public void addFragment(String title, Fragment fragment) {
        mTitles.add(title);
        mFragments.add(fragment);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment node = (Fragment) object;

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // Web pages are only hidden so their loaded content survives paging
        if (object instanceof UPWebViewFragment) {
            mCurTransaction.hide(node);
        } else {
            mCurTransaction.detach(node);
        }

        // Forgetting the removed page makes the next setPrimaryItem treat any fragment as new.
        if (node == mCurrentPrimaryItem) {
            mCurrentPrimaryItem = null;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (mCurTransaction != null) {
            // Runs the queued add, remove, show and hide steps before returning, even after state
            // has been saved.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so a tag names a slot, not a fragment; if the list changes, a
        // tag can find a different instance, which instantiateItem detects.
        return position;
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
        long id = getItemId(position);
        Fragment node = getItem(position);
        String tag = makeFragmentName(container.getId(), id);
        Fragment result = mFragmentManager.findFragmentByTag(tag);

        // The tagged fragment is reused only if it is the very instance in the list; otherwise any
        // stale one under that tag is removed and the list's fragment is added.
        if (result != null && result == node) {
            if (result instanceof UPWebViewFragment) {
                mCurTransaction.show(result);
            } else {
                mCurTransaction.attach(result);
            }
        } else {
            if (result != null) {
                mCurTransaction.remove(result);
            }
            result = node;
            mCurTransaction.add(container.getId(), result, tag);
        }

        // A newly added or reshown page stays hidden from menus and visibility hints until
        // setPrimaryItem selects it.
        if (result != mCurrentPrimaryItem) {
            result.setMenuVisibility(false);
            result.setUserVisibleHint(false);
        }

        return result;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Nothing happens when the same page is set again; otherwise the old primary is turned off
        // before the new one is turned on.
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
        // Tags embed the container id, so without an id they could not tell slots apart.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }
}
