/*
 * Builds the "Mine" page: a login status line, settings and message buttons, and two pagers of
 * icons. initView wires the views and fills each pager once from loadIcons. loadIcons prefers
 * icons cached in MineIconDao under type 0 (common) or 1 (other) and falls back to built-in lists.
 * onResume rewrites the status text every time the page returns, so a login finished elsewhere is
 * shown. Clicks go to LoginHelper, and the other-icon adapter calls back into
 * onCustomerServiceClick to open the dialer.
 */
package com.velrodor.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.user.adapter.MineCommonServiceAdapter;
import com.velrodor.user.adapter.MineOtherIconAdapter;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.entity.MineIcon;
import com.velrodor.user.mineicon.MineIconDao;
import com.velrodor.user.model.UserRights;

import datong.fennovik.android.phone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 「我的」：登录状态、常用功能与其它服务
 */
public class MineMainFragment extends UPCommonFragment implements View.OnClickListener,
        MineOtherIconAdapter.CustomerServiceClickListener {

    // 常用功能与其它服务在缓存中的类型
    private static final int ICON_TYPE_COMMON = 0;
    private static final int ICON_TYPE_OTHER = 1;

    /**
     * Kept as a field because updateLoginStatus rewrites it on every resume; initView must run
     * first to assign it.
     */
    private TextView mLoginStatus;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_user_mine_main_fragment;
    }

    @Override
    public void initView(View view) {
        Context context = view.getContext();
        mLoginStatus = view.findViewById(R.id.up_mine_login_status_tfp);
        mLoginStatus.setOnClickListener(this);
        view.findViewById(R.id.up_mine_setting_btn).setOnClickListener(this);
        view.findViewById(R.id.up_mine_message_btn).setOnClickListener(this);

        MineCommonServiceAdapter commonAdapter = new MineCommonServiceAdapter(context);
        ((ViewPager) view.findViewById(R.id.mine_icon_viewpager)).setAdapter(commonAdapter);
        // Icons are loaded only while the view is built, so cache changes made later appear only
        // after the view is recreated.
        commonAdapter.setData(loadIcons(context, ICON_TYPE_COMMON));

        MineOtherIconAdapter otherAdapter = new MineOtherIconAdapter(context);
        // Registers this fragment to receive onCustomerServiceClick from the adapter.
        otherAdapter.setCustomerServiceClickListener(this);
        ((ViewPager) view.findViewById(R.id.mine_other_icon_viewpager)).setAdapter(otherAdapter);
        otherAdapter.setData(loadIcons(context, ICON_TYPE_OTHER));
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLoginStatus();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_mine_login_status_tfp) {
            // Tapping the status while logged in does nothing; only a logged-out user is sent to
            // login.
            if (!UserFacade.isLoggedIn(getContext())) {
                LoginHelper.openLogin(getContext());
            }
        } else if (v.getId() == R.id.up_mine_setting_btn) {
            LoginHelper.openSettings(getContext());
        } else if (v.getId() == R.id.up_mine_message_btn) {
            LoginHelper.openMessage(getContext());
        }
    }

    @Override
    public void onCustomerServiceClick() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is required.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.mine_hotline_number)));
        try {
            startActivity(intent);
        } catch (Exception ignored) {
            // 没有拨号应用
        }
    }

    private void updateLoginStatus() {
        UserRights account = UserFacade.getAccount(getContext());
        // Both conditions must hold: the logged-in flag alone is not enough if no account is
        // stored.
        if (UserFacade.isLoggedIn(getContext()) && account != null) {
            // The nickname is preferred; an empty or null nick falls back to the token, so a user
            // with nick "" sees the token.
            mLoginStatus.setText(!TextUtils.isEmpty(account.nick) ? account.nick : account.token);
        } else {
            mLoginStatus.setText(R.string.mine_login_register);
        }
    }

    /**
     * 缓存的图标优先，没有缓存时用内置图标
     */
    private static List<MineIcon> loadIcons(Context context, int type) {
        // The cached list for this type wins; a null or empty result falls through to the built-in
        // icons.
        List<MineIcon> icons = MineIconDao.getInstance(context).queryIcons(type);
        if (icons != null && !icons.isEmpty()) {
            return icons;
        }
        icons = new ArrayList<>();
        if (type == ICON_TYPE_COMMON) {
            // Arguments are icon, name, url, loginStatus, type. Here 3 means open after trade
            // login, 1 means open after login, and 0 means open directly.
            icons.add(new MineIcon(R.drawable.mine_icon_position, "我的持仓", "velrodor://trade/position", 3, 0));
            icons.add(new MineIcon(R.drawable.mine_icon_alarm, "我的预警", "velrodor://alarm/history", 1, 0));
            icons.add(new MineIcon(R.drawable.mine_icon_footprint, "浏览足迹", "velrodor://user/footprint", 0, 0));
        } else {
            // 客服电话；在线客服由适配器打开客服页面
            icons.add(new MineIcon(R.drawable.mine_icon_service, "客服电话", null, 0, 1));
            // Neither service entry has a url. The hotline entry carries type 1, the value
            // MineIcon marks as customer service; the online one carries 0.
            icons.add(new MineIcon(R.drawable.mine_icon_online_service, "在线客服", null, 0, 0));
        }
        return icons;
    }
}
