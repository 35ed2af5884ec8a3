/*
 * Data holder for a home-screen shortcut with public mutable fields, plus a static default list of
 * eight entries each built from a local drawable, label, link and type value. Default entries fill
 * iconRes, name, linkUrl and type; rows read by HomeDbManager use the no-argument constructor and
 * fill only imgUrl, name and linkUrl.
 */
package com.velrodor.home.model;

import datong.fennovik.android.phone.R;

import java.util.ArrayList;
import java.util.List;

public class HomeIcon {
    public int iconRes;
    public String name;
    public int type;
    public String remark;
    public String tag;
    public String imgUrl;
    public String linkUrl;

    // 默认的icon列表
    public static List<HomeIcon> icons = new ArrayList<>(8);

    static {
        icons.add(new HomeIcon(R.drawable.home_icon_zsyy, "掌上营业厅", "velrodor://business_center/main?url=https%3A%2F%2Fhall.broker.example%3A8443%2Fwsyyt%2Fmobile%2Findex", 3));
        // 行情
        icons.add(new HomeIcon(R.drawable.home_icon_hszs, "沪深指数", "velrodor://market/list?market_type=hszs", 0));
        icons.add(new HomeIcon(R.drawable.home_icon_znxg, "智能选股", "https://stockpick.vendor.example/ssw/mobile/client/14", 0));
        // 看盘预警
        icons.add(new HomeIcon(R.drawable.home_icon_zndp, "智能盯盘", "velrodor://alarm/history", 1));
        // 委托交易
        icons.add(new HomeIcon(R.drawable.home_icon_wtjy, "委托交易", "velrodor://trade/buy?type=normal", 2));
        // 开户
        icons.add(new HomeIcon(R.drawable.home_icon_wykh, "我要开户", "http://wap.broker.example/", 0));
        // 银证转账
        icons.add(new HomeIcon(R.drawable.home_icon_yhzz, "银行转账", "velrodor://trade/web?url=%2fptjy%2fyzzz", 2));
        // 更多应用
        icons.add(new HomeIcon(R.drawable.home_icon_all, "更多应用", "https://apps.broker.example:18443/indexmenu/?up_immersive=1", 0));
    }

    /**
     * Leaves imgUrl, remark and tag null.
     */
    private HomeIcon(int iconRes, String name, String linkUrl, int type) {
        this.iconRes = iconRes;
        this.name = name;
        this.linkUrl = linkUrl;
        this.type = type;
    }

    public HomeIcon() {
    }
}
