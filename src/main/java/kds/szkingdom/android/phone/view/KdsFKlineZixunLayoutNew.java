/*
 * Shows a short list of news, notices or research reports for one stock, with the category picked
 * by a tab widget. setStockInfo stores the host activity and stock and selects the current tab on
 * the widget. A tab click (onClickSwitchStock) or refresh() calls setViewFlipperContent, which
 * clears the list, records a title and type, and sends the matching request. ZXListNetListener
 * turns a successful reply into rows of date, title and id, and setZXList builds one clickable row
 * per item plus a trailing "more" button. The category index, title, type and a request counter
 * are shared between these steps.
 */
package kds.szkingdom.android.phone.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.ZXReq;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.utils.ZXDataUtils;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZXListProtocol;
import com.fennovik.framework.view.IndicatorView;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.activity.hq.KdsZXListSherlockFragmentActivity;
import kds.szkingdom.android.phone.widget.KdsItemSwitchWidget;
import kds.szkingdom.commons.android.theme.SkinManager;

import common.mobile.base.log.LogUtil;

/**
 * Implements the switch listener so that each tab click on the header widget chooses which
 * category is loaded.
 */
public class KdsFKlineZixunLayoutNew extends FrameLayout implements KdsItemSwitchWidget.OnSwitchStockListener {

    /**
     * Default zx contentValue
     */
    public String type = "KDS_STOCK_NEWS";
    /**
     * Built as stock name, "-", then the category label, and handed to the full list screen by the
     * "more" button.
     */
    public String webTitle;
    /**
     * 资讯底部线
     */
    public View zxBottomline;

    /**
     * 资讯： 资讯,公告，研报
     */
    public int[] GgZXGroup = new int[] { R.id.txt_news, R.id.txt_notice, R.id.txt_yanbao };

    /** 资讯，公告，研报， 索引 */
    public static final int INDEX_NEWS = 0;

    /**
     * The three indices match the tab ids 0, 1 and 2 that onClickSwitchStock receives.
     */
    public static final int INDEX_NOTICE = 1;

    public static final int INDEX_YANBAO = 2;

    /**
     * Current category; it is kept across setStockInfo calls, so a new stock reopens on the same
     * tab.
     */
    public int mDisplayedChildType = INDEX_NEWS;

    public StockCacheInfo mStockInfo;
    public Context mContext;

    public LayoutInflater inflator;
    public KdsItemSwitchWidget mKdsItemSwitchWidget;
    public BaseSherlockFragmentActivity mActivity;
    public LinearLayout ll_zixun;
	public IndicatorView indicatorView;
    /**
     * Raised by one each time a ZXListNetListener is created, so only the newest request's reply
     * is shown.
     */
    private int mReqSeq;

    public KdsFKlineZixunLayoutNew(Context context) {
        this(context, null);
    }

    public KdsFKlineZixunLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        String inflaterService = Context.LAYOUT_INFLATER_SERVICE;
        inflator = (LayoutInflater) context.getSystemService(inflaterService);

        // Attaches the layout to this view, so the findViewById calls below can find its children.
        inflator.inflate(R.layout.kds_hq_fennkline_zixun_layout, this, true);

        // 切换资讯项目头
        mKdsItemSwitchWidget = (KdsItemSwitchWidget) findViewById(R.id.kksl_switch_zixun_title);

        mKdsItemSwitchWidget.setColors(SkinManager.getColor("gegudetail_switchTab_selected_textColor"), SkinManager
                .getColor("gegudetail_switchTab_unselected_textColor"), SkinManager
                .getColor("gegudetail_switchTab_selected_bgColor"), SkinManager
                .getColor("gegudetail_switchTab_unselected_bgColor"));

        mKdsItemSwitchWidget.setOnSwitchStockListener(this);

        zxBottomline = findViewById(R.id.kds__zx_bottomline);
        zxBottomline.setBackgroundColor(SkinManager.getColor("hpMode_divider_color"));
        indicatorView = (IndicatorView) findViewById(R.id.kds__zx_indicator_view);
        // Only the orange skin shows the tab cursor, with one slot per category; other skins hide
        // the cursor and bottom line, and onClickSwitchStock moves the cursor only while it is
        // visible.
        if (SkinManager.getCurSkinType().equals("ORANGE_SKIN")) {

            indicatorView.setCursorCount(GgZXGroup.length);
            indicatorView.setTagCursorIndex(0);
			indicatorView.setTabColor(SkinManager.getColor("topTabIndicatorColor"));
        } else {
            indicatorView.setVisibility(View.GONE);
            zxBottomline.setVisibility(View.GONE);
        }
        ll_zixun = (LinearLayout)findViewById(R.id.ll_zixun);
        ll_zixun.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));
    }
    
    /**
     * Empty hook, called after every tab switch.
     */
    public void switchTabDivider(int position) {
    }

	/**
	 * Needs mStockInfo and mActivity from setStockInfo first. The list is cleared at once so rows
	 * from the previous category do not stay up while the new request is pending; an unknown index
	 * clears the list but sends nothing and leaves webTitle and type unchanged.
	 */
	private void setViewFlipperContent(int displayedChildType) {
        // 获取资讯数据（新闻；公告；研报)

	    ll_zixun.removeAllViews();
        switch (displayedChildType) {
            case INDEX_NEWS:
                // 资讯数据
                webTitle = mStockInfo.stockName + "-" + Res.getString(R.string.kds_hq_f10_xinwen);
                type = "KDS_STOCK_NEWS";
                ZXReq.reqGSXW(0, 4, mStockInfo.stockCode, new ZXListNetListener(mActivity));
                break;
            case INDEX_NOTICE:
                // 公告
                webTitle = mStockInfo.stockName + "-" + Res.getString(R.string.kds_hq_f10_gonggao);
                type = "KDS_STOCK_NOTICE";
                ZXReq.reqGSGG(0, 4, mStockInfo.stockCode, new ZXListNetListener(mActivity));
                break;
            case INDEX_YANBAO:
                // 研报
                webTitle = mStockInfo.stockName + "-" + Res.getString(R.string.kds_hq_f10_yanbao);
                type = "KDS_STOCK_YANBAO";
                ZXReq.reqGSYB(0, 4, mStockInfo.stockCode, new ZXListNetListener(mActivity));
                break;
            default:
                break;
        }
    }

    public int getDisplayedChildType() {
        return mDisplayedChildType;
    }

    public class ZXListNetListener extends UINetReceiveListener {
        /**
         * The number is taken when the listener is built. Example: tapping news gives seq 1 and
         * then notices gives seq 2; if the news reply arrives last, 1 != 2 and it is dropped.
         */
        private final int seq = ++mReqSeq;

        public ZXListNetListener(Activity activity) {
            super(activity);
        }

        @Override
        public void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
            super.onSuccess(netMsg, aProtocol);
            // The base handler runs first, even for replies that are then dropped.
            if (seq != mReqSeq) {
                return;
            }
            ZXListProtocol zxListProtocol = (ZXListProtocol) aProtocol;

            // 列表为空时不处理
            int items = zxListProtocol.resp_count;
            // An empty reply leaves the list as setViewFlipperContent cleared it, with no "more"
            // button.
            if (items == 0) {
                return;
            }

            // Each row holds the formatted date, then the title, then the title id used to open
            // the detail page.
            String[][] infos = new String[items][3];
            for (int i = 0; i < items; i++) {
                // date
                infos[i][0] = ZXDataUtils.handleDateFormat(zxListProtocol.resp_time[i],
                        Res.getInteger(R.integer.config_zixun_time_format_type));
                // title
                infos[i][1] = zxListProtocol.resp_title[i];
                // id
                infos[i][2] = zxListProtocol.resp_titleId[i];
            }

            setZXList(infos);
        }

        /**
         * Error callbacks do nothing, so after a failure the list stays empty.
         */
        @Override
        public void onParseError(NetMsg netMsg) {
        }

        @Override
        public void onNetError(NetMsg netMsg) {
        }

        @Override
        public void onConnError(NetMsg netMsg) {
        }

        @Override
        public void onServerError(NetMsg netMsg) {
        }

        @Override
        public void onSentTimeout(NetMsg netMsg) {
        }
    }

    /**
     * Clears again before building, then adds one item view per row in order and the "more" button
     * last.
     */
    private void setZXList(final String[][] infos) {
        // 每次重置
        ll_zixun.removeAllViews();

        for (int i = 0; i < infos.length; i++) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.kds_zx_item_with_divider_layout, null);
            // Copied to a final local so the click handler can read the title id for its own row.
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle data = new Bundle();
                    LogUtil.log("KdsZXListBaseSherlockFragment", "KDS_ZX_TITLE_ID = " + infos[position][2]);
                    data.putString("KDS_ZX_TITLE_ID", infos[position][2]);
                    KActivityMgr.switchWindow(mActivity, "kds.szkingdom.zx.android.phone.ZXDetailSherlockFragmentActivity", data, false);
                }
            });
            TextView txt_zx_title = (TextView) view.findViewById(R.id.txt_zx_title);
            txt_zx_title.setTextColor(SkinManager.getColor("gegudetail_zx_title_textColor"));

            TextView txt_zx_time = (TextView) view.findViewById(R.id.txt_zx_time);
            txt_zx_time.setTextColor(SkinManager.getColor("gegudetail_zx_time_textColor"));

            View view_divider = view.findViewById(R.id.view_divider);
            view_divider.setBackgroundColor(SkinManager.getColor("ZXlineColor"));

            txt_zx_title.setText(infos[i][1]);
            txt_zx_time.setText(infos[i][0]);

            // When this config flag is set, the title size and line spacing come from a dimension
            // value instead of the item layout.
            if (Res.getBoolean(R.bool.kconfigs_ZXListItem_isNoAsXmlReference)) {
                txt_zx_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.zixun_title_textsize2));
                // 行间距
                txt_zx_title.setLineSpacing(Res.getDimen(R.dimen.zixun_title_textsize2), 0.75f);
            }

            ll_zixun.addView(view);
        }
        // The "more" button reads webTitle, type and the stock code when it is clicked, not when
        // it is built, so it follows the latest setViewFlipperContent call.
        TextView btnMore = (TextView) LayoutInflater.from(mContext).inflate(R.layout.kds_zx_show_more_layout, null);

        btnMore.setTextColor(SkinManager.getColor("gegudetail_more_textColor"));
        btnMore.setBackgroundColor(SkinManager.getColor("gegudetail_more_bgColor"));
        btnMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle data = new Bundle();
                data.putString("KDS_STOCK_ZX_TITLE", webTitle);
                data.putString("KDS_STOCK_ZX_TYPE", type);
                data.putString("HQ_STOCKCODE", mStockInfo.stockCode);
                KActivityMgr.switchWindow(mActivity, KdsZXListSherlockFragmentActivity.class, data, false);
            }
        });
        ll_zixun.addView(btnMore);
    }

    /**
     * Must be called before refresh or any tab click, since loading reads mStockInfo and
     * mActivity.
     */
    public void setStockInfo(BaseSherlockFragmentActivity activity, StockCacheInfo stockInfo) {
        mActivity = activity;
        mStockInfo = stockInfo;
        mKdsItemSwitchWidget.setItemSelected(mDisplayedChildType);
    }

    /**
     * Reloads the category that is currently selected.
     */
    public void refresh() {
        LogUtil.log("TAG", "-----------refresh");
        setViewFlipperContent(mDisplayedChildType);
    }

    /**
     * Only passes the index to the header widget; any reload depends on the widget calling back
     * into onClickSwitchStock.
     */
    public void setCurrIndex(int index) {
        mKdsItemSwitchWidget.setItemSelected(index);
    }

    @Override
    public void onClickSwitchStock(int id, View view, View lastView, boolean isCurrentLayoutDisplayed, boolean isClickedOn) {
        // Returns early when the views this method uses were not found.
        if (ll_zixun == null || indicatorView == null) {
            return;
        }
        if (indicatorView.getVisibility() == View.VISIBLE) {
            indicatorView.setTagCursorIndex(id);
        }
        // An id outside 0 to 2 leaves mDisplayedChildType unchanged, but the current category is
        // still reloaded below.
        switch (id) {
            case 0x00:
                mDisplayedChildType = INDEX_NEWS;
                break;
            case 0x01:
                mDisplayedChildType = INDEX_NOTICE;
                break;
            case 0x02:
                mDisplayedChildType = INDEX_YANBAO;
                break;
        }
        setViewFlipperContent(mDisplayedChildType);
        switchTabDivider(id);
    }

}
