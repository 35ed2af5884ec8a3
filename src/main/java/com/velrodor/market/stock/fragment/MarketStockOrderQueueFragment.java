/*
 * Shows the level-2 buy and sell order queue for one instrument. initView chooses between a guide
 * panel, used when level 2 is unavailable, and the content panel. Only the content panel binds the
 * views and creates the MarketClient. startRefreshData queries through that client with request id
 * 0; each first-page response replaces mOrderQueueDataList and calls updateUI. updateUI writes
 * every Histogram entry to the buy side (mode 1) or the sell side (mode 2), and setData can also
 * force a redraw. In the guide case mMonitor stays null, so neither refresh method does anything.
 */
package com.velrodor.market.stock.fragment;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.QuoteFlagUtils;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.Histogram;
import com.velrodor.user.api.UserFacade;
import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketUserSession;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.view.MarketStockOrderQueueView;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.List;

/**
 * 买卖委托队列界面(L2)
 *
 */
public class MarketStockOrderQueueFragment extends MarketBaseFragment implements View.OnClickListener {
    /**
     * Created only in the content branch of initView; while it is null, both refresh methods
     * return without acting.
     */
    private MarketClient mMonitor;
    /**
     * Holds the latest first-page list from the client. It is null until the first response
     * arrives, and updateUI draws nothing while it is null.
     */
    private List<Histogram> mOrderQueueDataList;

    /**
     * Buy-side header views, bound only when level 2 is available; updateUI fills them from the
     * entry whose mode is 1.
     */
    private TextView mBuyPriceView;
    private TextView mBuyVolumeView;
    private TextView mBuyNumView;
    private TextView mBuyVolumeOfNumView;

    /**
     * Sell-side header views, bound under the same condition and filled from the entry whose mode
     * is 2.
     */
    private TextView mSellPriceView;
    private TextView mSellVolumeView;
    private TextView mSellNumView;
    private TextView mSellVolumeOfNumView;

    /**
     * Bar views that receive each entry's mode and buckets through setQueue.
     */
    private MarketStockOrderQueueView mSellItemsView;
    private MarketStockOrderQueueView mBuyItemsView;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_stock_order_queue_fragement;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(MarketStringRes.up_market_stock_factor_tab_queue);
    }

    @Override
    public void initView(View view) {
        // In the guide branch no header view is bound and mMonitor stays null. No request is ever
        // sent, so mOrderQueueDataList stays null and updateUI never reaches the unbound views.
        if (!MarketUserSession.isLevel2Available()) {
            view.findViewById(MarketViewIds.up_market_l2_guide_btn).setOnClickListener(this);
        } else {
            view.findViewById(MarketViewIds.up_market_l2_guide).setVisibility(View.GONE);
            view.findViewById(MarketViewIds.up_market_l2_content).setVisibility(View.VISIBLE);
            TextView limitTipsView = view.findViewById(MarketViewIds.up_market_order_queue_limit_tips);
            mSellPriceView = view.findViewById(MarketViewIds.up_market_order_queue_sell_price);
            mSellVolumeView = view.findViewById(MarketViewIds.up_market_order_queue_sell_volume);
            mSellNumView = view.findViewById(MarketViewIds.up_market_order_queue_sell_num);
            mSellVolumeOfNumView = view.findViewById(MarketViewIds.up_market_order_queue_sell_volume_of_num);
            mSellItemsView = view.findViewById(MarketViewIds.up_market_oder_queue_sell_items_view);

            mBuyPriceView = view.findViewById(MarketViewIds.up_market_order_queue_buy_price);
            mBuyVolumeView = view.findViewById(MarketViewIds.up_market_order_queue_buy_volume);
            mBuyNumView = view.findViewById(MarketViewIds.up_market_order_queue_buy_num);
            mBuyVolumeOfNumView = view.findViewById(MarketViewIds.up_market_order_queue_buy_volume_of_num);
            mBuyItemsView = view.findViewById(MarketViewIds.up_market_oder_queue_buy_items_view);

            view.findViewById(MarketViewIds.up_market_order_queue_question_mark).setOnClickListener(this);
            View renewView = view.findViewById(MarketViewIds.up_market_order_queue_renew);
            renewView.setOnClickListener(this);

            mMonitor = new MarketClient(getContext());
            // The renew view and the limit tip depend on a signed-in account, and the tip is
            // formatted with the value from QuoteFlagUtils. With no account, the tip keeps the
            // text it has in the layout.
            if (UserFacade.getAccount(getContext()) != null) {
                renewView.setVisibility(View.VISIBLE);
                limitTipsView.setText(getString(MarketStringRes.up_market_order_queue_limit_tips, QuoteFlagUtils.getFlagValue(getContext())));
            } else {
                renewView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The first two tests can only pass when the third does, so the check comes down to the
        // question-mark id. That view shows a short toast; clicks on the guide button and the
        // renew view take no action here.
        if (v.getId() != MarketViewIds.up_market_l2_guide_btn && v.getId() != MarketViewIds.up_market_order_queue_renew
                && v.getId() == MarketViewIds.up_market_order_queue_question_mark) {
            ToastMaker.makeText(getContext(), "暂无地址", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setData(MarketData marketData) {
        // The flag must be read before super.setData replaces mData: it is true only when the old
        // data had a valid previous close and the new one does not, and then the queue is redrawn
        // at once instead of waiting for the next response.
        boolean isChange = mData != null && NumberUtils.isValid(mData.preClosePrice) && !NumberUtils.isValid(marketData.preClosePrice);
        super.setData(marketData);
        if (isChange) {
            updateUI();
        }
    }

    @Override
    public void startRefreshData(int autoReqType) {
        if (mMonitor != null && mData != null) {
            // Request id 0 must match the id that stopRefreshData passes to cancelAll. The
            // subscription is built from the current mData's marketId and symbol2, so an
            // instrument change takes effect only on the next call.
            mMonitor.queryStocks(0, new StockSubscription(mData.marketId, mData.symbol2), new DataCallback() {
                @Override
                public void onResult(ResponseBundle data) {
                    // isAdded drops responses that arrive after the fragment is detached, when
                    // getString would throw. Pages other than the first are ignored, so they never
                    // replace the list.
                    if (isAdded()) {
                        if (data.isFirstPage()) {
                            mOrderQueueDataList = data.getStockList();
                            updateUI();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void stopRefreshData() {
        if (mMonitor != null) {
            mMonitor.cancelAll(0);
        }
    }

    private void updateUI() {
        // The colors are resolved through a Context, so the redraw is skipped while detached.
        // Entries with a mode other than 1 or 2 are skipped. If two entries share a mode, the
        // later one overwrites the views.
        if (mOrderQueueDataList != null && getContext() != null) {
            for (Histogram item : mOrderQueueDataList) {
                int riseColor;
                // The price color compares the entry mean with the previous close: above is rise,
                // below is fall, equal is neutral.
                if (item.mean > mData.preClosePrice) {
                    riseColor = ContextCompat.getColor(getContext(), MarketColorRes.up_common_rise_color);
                } else if (item.mean < mData.preClosePrice) {
                    riseColor = ContextCompat.getColor(getContext(), MarketColorRes.up_common_fall_color);
                } else {
                    riseColor = ContextCompat.getColor(getContext(), MarketColorRes.up_common_equal_color);
                }
                // Volume per order is lowCount divided by highCount, and 0 when highCount is 0.
                // For example, lowCount 1500 with highCount 3 gives 500.0, which is passed to
                // formatNumber with 1.
                double tempV = 0;
                if (item.highCount != 0) {
                    tempV = item.lowCount / (double) item.highCount;
                }

                String num = TextFormatUtils.formatNumber(tempV, 1);
                // When mData.precise is 0, the price is formatted with 2 decimals instead.
                String mean = ColorHelper.formatOrDash(item.mean, mData.precise == 0 ? 2 : mData.precise);
                String volume = TextFormatUtils.formatUnitAmountTwoDecimals(item.lowCount);

                // The color span covers indices 0 to volume.length(), so it lands on the volume
                // only while the string resource puts the volume first.
                SpannableStringBuilder volumeSpan = new SpannableStringBuilder(getString(MarketStringRes.up_market_order_queue_volume, volume));
                volumeSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), MarketColorRes.up_market_order_queue_volume_text_color)),
                        0, volume.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Mode 1 fills the buy views and mode 2 fills the sell views. Price text, volume,
                // order count, volume per order and buckets all come from the same entry.
                if (item.mode == 1) {
                    mBuyPriceView.setTextColor(riseColor);
                    mBuyPriceView.setText(mean);
                    mBuyVolumeView.setText(volumeSpan);
                    mBuyNumView.setText(getString(MarketStringRes.up_market_order_queue_num, item.highCount));
                    mBuyVolumeOfNumView.setText(getString(MarketStringRes.up_market_order_queue_volume_of_num, num));
                    mBuyItemsView.setQueue(item.mode, item.buckets);
                } else if (item.mode == 2) {
                    mSellPriceView.setTextColor(riseColor);
                    mSellPriceView.setText(mean);
                    mSellVolumeView.setText(volumeSpan);
                    mSellNumView.setText(getString(MarketStringRes.up_market_order_queue_num, item.highCount));
                    mSellVolumeOfNumView.setText(getString(MarketStringRes.up_market_order_queue_volume_of_num, num));
                    mSellItemsView.setQueue(item.mode, item.buckets);
                }
            }
        }
    }
}
