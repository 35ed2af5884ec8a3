/*
 * Hosts two tab pages under a radio group, creating each child fragment lazily and swapping them
 * in the child fragment manager whenever the checked button changes. The first checked tab comes
 * from saved state, else from the static pending tab set by goMarket, else the optional segment.
 * goMarket only records a pending tab id; onResume applies it by checking the radio button, which
 * runs onCheckedChanged, then clears it. forceShowTabIfNecessary dereferences mRadioGroup, so
 * initView has to have run before onResume. The left view is visible only while the optional page
 * is active.
 */
package com.velrodor.fragment;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.market.hq.MarketHqMainFragment;
import com.velrodor.optional.UPOptionalMainFragment;

import datong.fennovik.android.phone.R;

public class MarketMainFragment extends UPCommonFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Child fragments keyed by radio button id, filled lazily by getFragment and reused across tab
     * switches so each tab keeps one instance.
     */
    private SparseArray<UPCommonFragment> mFragments = new SparseArray<>(2);
    /**
     * Tab checked when the view is built; onCreate may overwrite it from saved state or the
     * pending static tab.
     */
    private int mDefaultItem = R.id.up_market_main_segment_optional;
    private RadioGroup mRadioGroup;
    private TextView mLeftView;
    private String APP_HQ_ZX = "APP_HQ_ZX";
    private String APP_HQ_SC = "APP_HQ_SC";
    private String APP_HQ_SSK = "APP_HQ_SSK";

    /**
     * Pending tab id from goMarket, static so it can be set before any instance exists; onCreate
     * reads it without clearing, and forceShowTabIfNecessary applies and clears it.
     */
    private static Integer sForeShowItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the pending tab, which is still applied later in onResume; if the
        // bundle lacks the key, getInt yields 0.
        if (savedInstanceState != null) {
            mDefaultItem = savedInstanceState.getInt("default");
        } else if (sForeShowItem != null) {
            mDefaultItem = sForeShowItem;
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_main_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires an attached activity, since getActivity() is dereferenced before the base class
        // inflates the layout.
        ActivityUtils.setStatusBarColor(getActivity().getWindow(), getResources().getColor(R.color.up_common_status_bar_bg_color));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View rootView) {
        ViewGroup contentView = rootView.findViewById(R.id.up_market_main_content_layout);
        // Adds the status bar height to the top padding, e.g. 8px padding plus a 60px status bar
        // gives 68px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop() + ScreenUtils.getStatusBarHeight(getContext())
                    , contentView.getPaddingRight(), contentView.getPaddingBottom());
        }
        mLeftView = rootView.findViewById(R.id.up_market_left);
        mLeftView.setOnClickListener(this);
        // Matches the initial tab; onCheckedChanged resets it on every later switch.
        mLeftView.setVisibility(mDefaultItem == R.id.up_market_main_segment_optional ? View.VISIBLE : View.GONE);
        mRadioGroup = rootView.findViewById(R.id.up_market_main_radio_group);
        // The listener is registered before check(mDefaultItem), so that check fires
        // onCheckedChanged and attaches the first child fragment.
        mRadioGroup.setOnCheckedChangeListener(this);
        mRadioGroup.check(mDefaultItem);
        rootView.findViewById(R.id.up_market_search_btn).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        forceShowTabIfNecessary();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no view built nothing is stored, and a later restore falls back to 0.
        if (mRadioGroup != null) {
            outState.putInt("default", mRadioGroup.getCheckedRadioButtonId());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Casts every child of the group to RadioButton; the checked one becomes bold 18sp with
        // the indicator, the rest plain 15sp without it.
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton btn = (RadioButton) group.getChildAt(i);
            if (btn.getId() == checkedId) {
                btn.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                btn.setTextSize(18);
                settingIndicator(btn, true);
            } else {
                btn.setTypeface(Typeface.DEFAULT);
                btn.setTextSize(15);
                settingIndicator(btn, false);
            }
        }

        // One tag per tab id lets findFragmentByTag tell whether this instance is already held by
        // the manager.
        FragmentManager manager = getChildFragmentManager();
        String tag = "fragment:" + checkedId;
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(tag);
        // Only the two segment ids yield a fragment.
        UPCommonFragment fragment = getFragment(checkedId);
        // Every other cached fragment is marked inactive and detached, so its view is torn down
        // while the instance stays in mFragments and the manager.
        for (int i = 0; i < mFragments.size(); i++) {
            UPCommonFragment f = mFragments.valueAt(i);
            if (f != fragment) {
                f.setActiveState(false);
                ft.detach(f);
            }
        }

        fragment.setActiveState(true);
        // First visit to the market tab: prev is null, so replace adds it under its tag; returning
        // later to the optional tab finds its detached instance as prev, so it is reattached.
        if (prev != null && prev == fragment) {
            ft.attach(fragment);
        } else {
            ft.replace(R.id.up_market_content_main, fragment, tag);
        }
        // Lets the switch commit even after state has been saved, accepting that this transaction
        // may be lost on restore.
        ft.commitAllowingStateLoss();
        mLeftView.setVisibility(!(fragment instanceof UPOptionalMainFragment) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The search button and the left view are the only views registered with this listener.
        if (v.getId() == R.id.up_market_search_btn) {
            LoginHelper.openSearch(getContext());
        } else if (v.getId() == R.id.up_market_left) {
            LoginHelper.openUrl(getContext(), "velrodor://alarm/history");
        }
    }

    /**
     * Checking the button runs onCheckedChanged; clearing the static afterwards stops the same tab
     * being forced on every later resume.
     */
    private void forceShowTabIfNecessary() {
        if (sForeShowItem == null) {
            return;
        }
        mRadioGroup.check(sForeShowItem);
        sForeShowItem = null;
    }

    private UPCommonFragment getFragment(int id) {
        UPCommonFragment fragment = mFragments.get(id);
        if (fragment == null) {
            // Any other id caches and returns null.
            if (id == R.id.up_market_main_segment_optional) {
                fragment = new UPOptionalMainFragment();
            } else if (id == R.id.up_market_main_segment_market) {
                fragment = new MarketHqMainFragment();
            }
            mFragments.put(id, fragment);
        }
        return fragment;
    }

    /**
     * A checked button gets the segment drawable at its minimum size below its text; an unchecked
     * button has all compound drawables cleared.
     */
    public void settingIndicator(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            Resources res = getResources();
            Drawable drawable = res.getDrawable(R.drawable.up_market_home_segment_sharp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            radioButton.setCompoundDrawables(null, null, null, drawable);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.up_market_home_segment_sharp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            radioButton.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Only "optional" selects the optional tab; any other tag, null included, is forwarded to
     * MarketHqMainFragment.goMarket and selects the market tab, taking effect at the next onCreate
     * or onResume.
     */
    public static void goMarket(String tag, String source, String extra) {
        if ("optional".equals(tag)) {
            sForeShowItem = R.id.up_market_main_segment_optional;
        } else {
            MarketHqMainFragment.goMarket(tag, source, extra);
            sForeShowItem = R.id.up_market_main_segment_market;
        }
    }
}
