/*
 * Shows one index quote (name, price, change and change ratio) and lets subclasses draw extra
 * content that depends on an expanded or collapsed state. A quote is requested only while three
 * flags agree: the view is active, resumed, and has an index set. Each result is checked, shown
 * through setHqData, passed to updateExpandContent and reported to the callback. Clicking flips
 * the expanded state, which cancels the pending request and asks again in the other mode.
 * onFinishInflate must run before any request or data call, because it creates the text views and
 * the client.
 */
package com.velrodor.common.market.indexView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.ViewIds;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.List;

/**
 * 用于展示大盘的view
 */
public abstract class BaseIndexView extends LinearLayout implements View.OnClickListener {

    /**
     * Passed to updateExpandContent and sent inverted as the type A flag of each subscription.
     */
    protected boolean expanded = false;
    protected ImageView iconView;

    private TextView nameText;
    private TextView priceText;
    private TextView changeText;
    private TextView ratioText;

    private IndexCallback callback;
    private MarketClient requester;
    /**
     * Set while attached to a window; responses that arrive after detach are dropped.
     */
    private boolean attached = false;
    private boolean resumed = false;
    private boolean activeState = false;

    /**
     * Last quote shown, or null while waiting; indexData is the subscription target it is compared
     * against.
     */
    private MarketData hqData;
    private MarketData indexData;

    public BaseIndexView(Context context) {
        this(context, null);
    }

    public BaseIndexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /**
     * Repeated values are ignored; any change cancels the pending request, and only activation
     * asks again.
     */
    public void setActiveState(boolean active) {
        if (activeState == active) {
            return;
        }
        activeState = active;
        cancelRequest();
        if (activeState){
            requestData();
        }
    }

    public void pause() {
        resumed = false;
        cancelRequest();
    }

    /**
     * The request still does nothing unless the view is also active and has index data.
     */
    public void resume() {
        resumed = true;
        requestData();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onClick(View v) {
        // By the time the callback hears the new state, a request for that state has already been
        // sent.
        setExpandStatus(!expanded);
        if (callback != null) {
            callback.onIndexExpand(expanded);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflates the subclass layout into this view, so the lookups below depend on it.
        LayoutInflater.from(getContext()).inflate(getViewLayoutId(), this);
        nameText = findViewById(ViewIds.up_common_index_name);
        priceText = findViewById(ViewIds.up_common_index_price);
        changeText = findViewById(ViewIds.up_common_index_change);
        ratioText = findViewById(ViewIds.up_common_index_ratio);
        iconView = findViewById(ViewIds.up_common_index_icon);
        // Until this line runs, requester is null, so requestData and cancelRequest need inflation
        // first.
        requester = new MarketClient(getContext());
    }

    /**
     * 展开状态切换，切换后重新请求行情
     *
     * @param expanded 是否展开
     */
    public void setExpandStatus(boolean expanded) {
        if (this.expanded == expanded) {
            return;
        }
        // The old request is cancelled before the flag flips, so no reply for the previous mode is
        // shown; the new request reads the new flag, and the subclass is redrawn at once with the
        // current quote.
        cancelRequest();
        this.expanded = expanded;
        requestData();
        updateExpandContent(expanded, hqData);
    }

    /**
     * 子类更新展开内容
     *
     * @param expanded 展开状态
     * @param data     行情数据
     */
    public abstract void updateExpandContent(boolean expanded, MarketData data);

    /***
     * 获取resLayoutId
     * @return 布局资源id
     */
    public abstract int getViewLayoutId();

    public void setCallback(IndexCallback callback) {
        this.callback = callback;
    }

    protected void setNameText(String name) {
        // Null or empty names are shown as "-".
        nameText.setText(TextUtils.isEmpty(name) ? "-" : name);
    }

    private void setHqData(MarketData data) {
        hqData = data;
        // Zero means no colour was picked; text colours then stay as they are.
        int color = 0;
        if (hqData == null) {
            color = ColorHelper.getEqualColor(getContext());
            priceText.setText("-");
            // changeText is optional in the subclass layout; the other views are required.
            if (changeText != null) {
                changeText.setText("-");
            }
            ratioText.setText("-");
        } else if (StockDisplayUtils.isSameStock(hqData, indexData)) {
            color = ColorHelper.getColorByValue(getContext(), hqData.changeValue);
            priceText.setText(TextFormatUtils.formatNumber(hqData.nowPrice, hqData.precise));
            if (changeText != null) {
                changeText.setText(TextFormatUtils.formatNumber(hqData.changeValue, hqData.precise, true));
            }
            ratioText.setText(ChangePercentFormatter.format(hqData.changeRatio, hqData.changeValue));
        }
        if (color != 0) {
            priceText.setTextColor(color);
            if (changeText != null) {
                changeText.setTextColor(color);
            }
            ratioText.setTextColor(color);
        }
        updateExpandContent(expanded, hqData);
    }

    public void setIndexData(MarketData indexData) {
        // Compared by identity, so the same instance is ignored but an equal copy is not.
        if (this.indexData == indexData) {
            return;
        }
        // When active, the pending request is cancelled before the swap so the new request targets
        // the new index.
        if (activeState){
            cancelRequest();
            this.indexData = indexData;
            requestData();
        }else {
            this.indexData = indexData;
        }
        // The argument is read here, so it must not be null.
        setNameText(this.indexData.name);
        // Clears the previous index's quote until the new reply comes in.
        setHqData(null);
    }

    public void requestData() {
        if (!activeState || !resumed || indexData == null) {
            return;
        }
        StockSubscription sub = new StockSubscription();
        sub.add(indexData.mode, indexData.label);
        // The type A flag is set only while collapsed.
        sub.setTypeAFlag(!expanded);
        // Request id 0 is the id that cancelRequest cancels, so every request from this view can
        // be cancelled together.
        requester.requestQuote(0, sub, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                // Later pages are ignored; only the first one updates the view.
                if (!attached || !bundle.isFirstPage()) {
                    return;
                }
                List<MarketData> datas = bundle.getHeaders();
                if (datas != null && !datas.isEmpty()) {
                    // Only the first header is used; the callback is told even if that element is
                    // null, while the view keeps its old quote.
                    MarketData data = datas.get(0);
                    if (data != null) {
                        setHqData(data);
                    }
                    if (callback != null) {
                        callback.onIndexUpdate(data);
                    }
                }
            }
        });
    }

    public void cancelRequest() {
        requester.cancelAll(0);
    }

    public interface IndexCallback {

        void onIndexExpand(boolean expanded);

        void onIndexUpdate(MarketData data);
    }

}
