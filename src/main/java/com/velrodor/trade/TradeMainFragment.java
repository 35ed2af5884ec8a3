/*
 * Shows the trade home screen: a two-tab radio group switches between normal trading (item 0) and
 * margin trading (item 1). Each tab hosts a TradeWebFragment that loads a URL built by
 * TradeH5Manager. Child fragments are created the first time a tab is chosen, kept under a tag
 * made from the tab id, and hidden or shown on later switches. The starting tab comes from a
 * pending static request set by goTrade, otherwise from TradePreferences, and the chosen tab is
 * saved back there. A broadcast receiver, registered in onCreateView and removed in onDestroyView,
 * refreshes the login button and can switch tabs when the trade account changes.
 */
package com.velrodor.trade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.common.AppSettings;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.sdk.trade.data.UPTradeAccountInfo;
import com.velrodor.sdk.trade.data.UPTradeHistoryAccountInfo;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.trade.util.TradePreferences;
import com.velrodor.trade.webview.TradeWebFragment;

/**
 * 交易主页界面
 *
 */
public class TradeMainFragment extends UPCommonFragment implements RadioGroup.OnCheckedChangeListener,
        View.OnClickListener {
    /** 默认选择普通交易的值 */
    private static final String TYPE_NORMAL = "normal";
    /** 默认选择融资融券的值 */
    private static final String TYPE_CREDIT = "credit";

    /** 需要默认显示的项目：0: 普通交易; 1: 融资融券 */
    private static Integer sForeShowItem = null;

    /**
     * Kept in sync by onCheckedChanged; onHiddenChanged uses it to find the current child
     * fragment.
     */
    private int mDefaultItem = 0; // 要默认显示的项目：0: 普通交易; 1: 融资融券
    private RadioGroup mRadioGroup; // 交易分类按钮组
    private TextView mLoginButton; // 登录按钮

    /**
     * Kept so the same instance can be unregistered; null when not registered.
     */
    private BroadcastReceiver mReceiver;

    @Override
    public int getFragmentLayoutId() {
        return TradeLayoutRes.up_trade_main_fragment;
    }

    @Override
    public void initView(View view) {
        // A pending request from goTrade wins over the stored preference. It is not cleared here
        // but in forceShowTabIfNecessary on resume.
        if (sForeShowItem != null) {
            mDefaultItem = sForeShowItem;
        } else {
            mDefaultItem = TradePreferences.getDefaultItem(getContext());
        }

        ViewGroup contentLayout = (ViewGroup) view.findViewById(ViewIds.up_trade_main_content_layout);
        // From KitKat on, adds the status bar height to the top padding so the content sits below
        // the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            contentLayout.setPadding(contentLayout.getPaddingLeft(), contentLayout.getPaddingTop() + ScreenUtils.getStatusBarHeight(getContext()),
                    contentLayout.getPaddingRight(), contentLayout.getPaddingBottom());
        }

        mLoginButton = (TextView) view.findViewById(ViewIds.up_trade_main_login_button);
        mLoginButton.setOnClickListener(this);

        mRadioGroup = (RadioGroup) view.findViewById(ViewIds.up_trade_main_radio_group);
        mRadioGroup.setOnCheckedChangeListener(this);
        // Checking a button fires onCheckedChanged, which creates and shows the first child
        // fragment.
        mRadioGroup.check(mDefaultItem == 1 ? ViewIds.up_trade_main_segment_rzrq : ViewIds.up_trade_main_segment_ptjy); // 默认选择
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Restyles every child, so every child of the group must be a RadioButton. The checked one
        // gets bold, larger text and the indicator; the others get the normal look.
        for (int i = 0, count = group.getChildCount(); i < count; i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getId() == checkedId) {
                button.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(
                        TradeDimenRes.up_trade_main_segment_selected_text_size));
                settingIndicator(button, true);
            } else {
                button.setTypeface(Typeface.DEFAULT);
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(
                        TradeDimenRes.up_trade_main_segment_normal_text_size));
                settingIndicator(button, false);
            }
        }

        // Any id other than the margin tab counts as item 0.
        mDefaultItem = checkedId == ViewIds.up_trade_main_segment_rzrq ? 1 : 0;

        FragmentManager fm = getChildFragmentManager();
        // One tag per tab id lets later switches find and reuse the fragment instead of building
        // it again.
        final String tag = "fragment:" + checkedId;
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag(tag);

        if (fragment == null) {
            fragment = new TradeWebFragment();
            Bundle args = new Bundle();
            // Stays empty when the id matches neither tab.
            String url = "";
            if (checkedId == ViewIds.up_trade_main_segment_ptjy) {
                url = TradeH5Manager.getInstance(getContext()).buildUrl("/ptjy");
            } else if (checkedId == ViewIds.up_trade_main_segment_rzrq) {
                url = TradeH5Manager.getInstance(getContext()).buildUrl("/rzrq");
            }

            if (url != null) {
                // Appends the theme with & when the URL already has a query and with ? otherwise.
                // In a dark theme, ptjy?a=1 becomes ptjy?a=1&themeType=1; a light theme gives
                // themeType=2.
                url = url.contains("?") ? (url + "&themeType=" + (AppSettings.isDarkTheme(getContext()) ? 1 : 2)) : (url + "?themeType=" + (AppSettings.isDarkTheme(getContext()) ? 1 : 2));
            }
            args.putString("url", url);
            fragment.setArguments(args);
        }

        for (Fragment f: fm.getFragments()) {
            // Hides every other visible child so that only the selected tab's fragment stays
            // shown.
            if (f != null && !f.isHidden() && !f.equals(fragment)) {
                ft.hide(f);
            }
        }

        if (!fragment.isAdded()) {
            ft.add(ViewIds.up_trade_content_main, fragment, tag);
        }

        if (fragment.isHidden()) {
            ft.show(fragment);
        }

        // commitAllowingStateLoss lets this run even after state has been saved.
        // executePendingTransactions applies it at once, so tag lookups right after this find the
        // fragment.
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();

        // Refreshes the login button after each switch, because the login check depends on the
        // checked tab.
        updateLoginButtonUI();
    }

    @Override
    public void onClick(View v) {
        // The login type follows the checked tab, not mDefaultItem.
        String type = mRadioGroup.getCheckedRadioButtonId() == ViewIds.up_trade_main_segment_rzrq ? TYPE_CREDIT : TYPE_NORMAL;
        LoginHelper.openTradeLogin(getContext(), type);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ActivityUtils.setStatusBarColor(getActivity().getWindow(), getResources().getColor(TradeColorRes.up_trade_man_toolbar_bg));
        // Needs initView to have set mRadioGroup and mLoginButton, since updateLoginButtonUI reads
        // both.
        updateLoginButtonUI();
        registerReceiver(getContext());
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // mRadioGroup is null only if initView never ran, and then no tab choice is saved.
        if (mRadioGroup != null) {
            TradePreferences.setDefaultItem(getContext(), mDefaultItem);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Paired with the registration in onCreateView, so the receiver is active only while the
        // view exists.
        unregisterReceiver(getContext());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ActivityUtils.setStatusBarColor(getActivity().getWindow(), getResources().getColor(TradeColorRes.up_trade_man_toolbar_bg));
        }

        // Rebuilds the tag used in onCheckedChanged from mDefaultItem to reach the current tab's
        // web fragment and pass the visibility change on to it.
        String tag = "fragment:" + (mDefaultItem == 1 ? ViewIds.up_trade_main_segment_rzrq : ViewIds.up_trade_main_segment_ptjy);
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof TradeWebFragment) {
            if (hidden) {
                ((TradeWebFragment) fragment).onInvisible();
            } else {
                ((TradeWebFragment) fragment).onVisible();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies a goTrade request that was made while this fragment already existed.
        forceShowTabIfNecessary();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the tab as onDestroy does, so the preference is up to date whenever state is
        // saved.
        if (mRadioGroup != null) {
            TradePreferences.setDefaultItem(getContext(), mDefaultItem);
        }
    }

    public void settingIndicator(RadioButton rb, boolean checked) {
        if (checked) {
            // The checked button shows the shape as a bottom compound drawable. Its bounds are set
            // from its minimum size because setCompoundDrawables uses the bounds as given.
            Drawable drawable = getResources().getDrawable(TradeDrawableRes.up_trade_main_segment_shape);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rb.setCompoundDrawables(null, null, null, drawable);
        } else {
            Drawable drawable = getResources().getDrawable(TradeDrawableRes.up_trade_main_segment_shape);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Clearing the bottom drawable removes the indicator.
            rb.setCompoundDrawables(null, null, null, null);
        }
    }

    private void updateLoginButtonUI() {
        // The account types rzrq and ptjy match the two tabs. The button is shown only when no
        // account of that type exists.
        String accountType = mRadioGroup.getCheckedRadioButtonId() == ViewIds.up_trade_main_segment_rzrq ? "rzrq" : "ptjy";
        UPTradeAccountInfo account = TradeApi.getAccount(getContext(), accountType);
        mLoginButton.setVisibility(account == null ? View.VISIBLE : View.GONE);
    }

    public static void goTrade(String type) {
        // Any other type leaves a pending request unchanged. The value is picked up by the next
        // initView or onResume.
        if (TYPE_CREDIT.equals(type)) {
            sForeShowItem = 1;
        } else if (TYPE_NORMAL.equals(type)) {
            sForeShowItem = 0;
        }
    }

    private void forceShowTabIfNecessary() {
        // Runs once per request: it returns at once when nothing is pending and clears the request
        // after use, so later resumes keep the user's own choice.
        if (sForeShowItem == null) {
            return;
        }

        mRadioGroup.check(sForeShowItem == 1 ? ViewIds.up_trade_main_segment_rzrq : ViewIds.up_trade_main_segment_ptjy);
        sForeShowItem = null;
    }

    private void registerReceiver(Context context) {
        if (context == null) {
            return;
        }

        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("TRADE_ACCOUNT_STATE_CHANGE_ACTION".equals(intent.getAction())) {
                    String reason = intent.getStringExtra("change_reason");
                    // Only the reason "change" triggers any work; other reasons are ignored.
                    if (TextUtils.equals(reason, "change")) { // 切换账号时，更新登录按钮状态
                        updateLoginButtonUI();
                        String currentTradeAccountType = intent.getStringExtra("account_type");
                        // Switches tab only when an account of the broadcast's type exists. The
                        // history account's type then picks the tab, with rzrq meaning margin, and
                        // checking it runs onCheckedChanged.
                        if (TradeApi.checkAccount(context, currentTradeAccountType)) { // 如果有交易账户，则切换到当前账号
                            UPTradeHistoryAccountInfo historyAccount = TradeApi.getHistoryAccount(context);
                            if (historyAccount != null) { // 交易默认界面切换到用户交易账户对应的Tab
                                boolean isCreditAccount = TextUtils.equals(historyAccount.type, "rzrq");
                                mRadioGroup.check(isCreditAccount ? ViewIds.up_trade_main_segment_rzrq : ViewIds.up_trade_main_segment_ptjy);
                            }
                        }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("TRADE_ACCOUNT_STATE_CHANGE_ACTION");
        // Registered through ActivityUtils.registerNotExportedReceiver with a filter for the
        // single account-change action.
        ActivityUtils.registerNotExportedReceiver(context, mReceiver, filter);
    }

    private void unregisterReceiver(Context context) {
        if (context == null) {
            return;
        }
        if (mReceiver != null) {
            // Setting the field to null turns a second call into a no-op instead of a second
            // unregister.
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }
}
