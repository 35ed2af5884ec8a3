/*
 * Shows a horizontally scrolling row of grid items, each about half the screen wide, that snaps to
 * an item edge when scrolling stops. setDatas keeps the latest HoriMarginBean, and
 * onBindViewHolder hands it to HoriMarginHolder.setBanner, which rebuilds the row from the bean's
 * scroll grid with thin grey dividers between items. Taps go through CardOnClickListener to the
 * card's listener with the item's index and data. One item, matched by a fixed unique id, also
 * shows a count of today's entries fetched by reqNewStockNum through ZXReq.
 */
package com.evsanor.cardbox.card;

import android.content.Context;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.image.loader.ImageLoader;
import c.p.b.i.DateTexts;
import c.p.b.i.ScreenMetrics;
import lib.stock.net.listener.BaseNetListener;

import com.fennovik.android.phone.netreq.ZXReq;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.zx.ZXIPOProtocol;
import com.evsanor.cardbox.R;
import com.evsanor.cardbox.inter.ICardClickListener;
import com.evsanor.cardbox.model.CardBaseBean;
import com.evsanor.cardbox.model.HoriMarginBean;
import com.evsanor.cardbox.net.CardIconUrl;
import com.evsanor.widgetkit.view.CHScrollView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 横向可滚动卡片
 */
public class HoriMarginCard implements ICard {
    public LayoutInflater layoutInflater;
    /**
     * Holds the most recently inflated root; each onCreateViewHolder call overwrites it.
     */
    public View rootView;
    public HoriMarginBean bean;
    public Context mContext;
    public ICardClickListener listener;
    public HoriMarginCard(Context context){
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HoriMarginHolder){
            ((HoriMarginHolder) holder).setBanner(bean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rootView = layoutInflater.inflate(R.layout.yt_home_hori_margin_layout, parent, false);
        return new HoriMarginHolder(rootView);
    }

    @Override
    public void setDatas(CardBaseBean datas) {
        // Other bean types are ignored, and the previously stored bean stays.
        if(datas instanceof HoriMarginBean)
            bean = (HoriMarginBean)datas;
    }


    @Override
    public void setICardClickListener(ICardClickListener listener) {
        this.listener = listener;
    }

    public class HoriMarginHolder extends RecyclerView.ViewHolder {

        public CHScrollView yt_ch_root_view;
        public LinearLayout yt_ll_root_view;
        public View yt_v_bottom;
        /**
         * Item width in pixels, fixed at construction from the screen width. setBanner sizes every
         * item to it, and the snap logic measures scroll offsets against it.
         */
        public int childWidth;
        public RelativeLayout root_view;

        public HoriMarginHolder(View itemView) {
            super(itemView);
            root_view = itemView.findViewById(R.id.root);
            yt_ch_root_view = root_view.findViewById(R.id.yt_hs_root_view);
            yt_ll_root_view = root_view.findViewById(R.id.yt_ll_root_view);
            yt_ll_root_view.setTag("yt_ll_root_view");
            yt_v_bottom = root_view.findViewById(R.id.yt_v_bottom);

            c.p.j.b.ScrollListenerManager managerIn = new c.p.j.b.ScrollListenerManager(mContext);
            // Each item is 47% of ScreenMetrics.getScreenWidth() wide, so about two items fit side by side.
            childWidth = (int) (ScreenMetrics.getScreenWidth() * 0.47);
            // The manager is handed to the scroll view at the end of the constructor. Every snap
            // target subtracts an offset of 1.5% of the screen width.
            managerIn.setScrollListener(new c.p.j.b.ScrollListenerManager.ScrollListener() {
                @Override
                public void onStopScrollChanged(int l, int t) {
                    // Inside the first item, a stop past 40% of childWidth snaps forward to
                    // childWidth minus the offset; otherwise it snaps back to 0. On a 1080 px
                    // screen, childWidth is 507 and the offset is 16, so l = 300 goes to 491 and l
                    // = 100 goes to 0.
                    if (l < childWidth) {
                        if (l > (childWidth * 0.40)) {
                            //滚动到第二个item
                            yt_ch_root_view.smoothScrollToPoint(childWidth - l + l - (int) (ScreenMetrics.getScreenWidth() * 0.015), 0);
                        } else {
                            yt_ch_root_view.smoothScrollToPoint(0, 0);
                        }
                    } else {
                        // Further along, the remainder inside the current item decides the target.
                        // Above 40% it moves to the next item's start; above 1.5% it moves back to
                        // this item's start; at or below 1.5% it stays. With l = 1250, i = 236
                        // gives 507 - 236 + 1250 - 16 = 1505; with l = 1200, i = 186 gives 1200 -
                        // 186 - 16 = 998.
                        int i = l % childWidth;
                        if (i > (childWidth * 0.4)) {
                            //滚动到下一个item
                            yt_ch_root_view.smoothScrollToPoint(childWidth - i + l - (int) (ScreenMetrics.getScreenWidth() * 0.015), 0);
                        } else if (i > (childWidth * 0.015)) {
                            //回到当前item
                            yt_ch_root_view.smoothScrollToPoint(l - i - (int) (ScreenMetrics.getScreenWidth() * 0.015), 0);
                        }
                    }
                }

                @Override
                public void onScrollChanged(int l, int t) {
                }
            });
            yt_ch_root_view.setManager(managerIn);
        }
        public void setBanner(HoriMarginBean bean){
            // A null bean leaves the previous row and margin in place.
            if(bean == null) return;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) root_view.getLayoutParams();
            // The bottom margin is bottomSpaceScale times 80% of the screen width, the same
            // formula the other cards use.
            lp.setMargins(0, 0, 0, (int) (bean.getBottomSpaceScale() * ScreenMetrics.getScreenWidth() * 0.8f));
            root_view.setLayoutParams(lp);
            // A holder bound again (after a refresh) shows the new items only.
            yt_ll_root_view.removeAllViews();
            for (int i= 0; i < bean.getScrollGrid().size(); i++) {
                final HoriMarginBean.ScrollGridBean scrollGridBean = bean.getScrollGrid().get(i);
                View itemView = layoutInflater.inflate(R.layout.yt_home_hori_margin_itemview, yt_ll_root_view, false);
                LinearLayout.LayoutParams  itemlayoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                // Forcing every item to childWidth keeps the laid-out positions in step with the
                // snap arithmetic.
                itemlayoutParams.width = childWidth;
                ItemHolder itemHolder = new ItemHolder();
                itemHolder.iv_icon = itemView.findViewById(R.id.yt_iv_icon);
                itemHolder.tv_title = itemView.findViewById(R.id.yt_tv_title);
                itemHolder.tv_stock_num = itemView.findViewById(R.id.yt_tv_stock_num);
                itemHolder.tv_subtitle = itemView.findViewById(R.id.yt_tv_subtitle);
                ImageLoader.getInstance().display(itemHolder.iv_icon, CardIconUrl.getImageUrl(scrollGridBean.getImageUrl()));
                itemHolder.tv_title.setText(scrollGridBean.getTitle());
                itemHolder.tv_subtitle.setText(scrollGridBean.getSubTitle());
                // Only the item whose unique id equals this fixed value shows the count view and
                // starts a request. For every other item, the count view keeps the visibility set
                // by its layout.
                if(!TextUtils.isEmpty(scrollGridBean.getUniqueId()) && "KDS_SM_XGSG".equals(scrollGridBean.getUniqueId())){
                    itemHolder.tv_stock_num.setVisibility(View.VISIBLE);
                    reqNewStockNum(itemHolder);
                }
                // The listener captures the loop index and the bean being bound, not the card's
                // field, so each item reports its own position.
                itemView.setOnClickListener(new CardOnClickListener(i, bean));
                yt_ll_root_view.addView(itemView);
                // A 5 dp grey divider follows every item except the last, so n items add n - 1
                // dividers to the row.
                if (i < (bean.getScrollGrid().size() - 1)) {
                    View yt_v_line = new View(mContext);
                    yt_v_line.setLayoutParams(new ViewGroup.LayoutParams(ScreenMetrics.dp2px(5), ViewGroup.LayoutParams.MATCH_PARENT));
                    yt_v_line.setBackgroundColor(0xfff6f6f6);
                    yt_ll_root_view.addView(yt_v_line);
                }
            }
        }
        /**
         * Bundle of one item's views, built per item in setBanner. It is handed to reqNewStockNum
         * so that the result lands in that item's count view.
         */
        public class ItemHolder{
            public ImageView iv_icon;
            public TextView tv_title;
            public TextView tv_stock_num;
            public TextView tv_subtitle;

            private ItemHolder() {}
        }
    }
    public class CardOnClickListener implements View.OnClickListener {

        public HoriMarginBean bean;
        public int position;
        public CardOnClickListener(int position, HoriMarginBean bean){
            this.bean = bean;
            this.position = position;
        }
        @Override
        public void onClick(final View view) {
            // The item is looked up by the captured index in the captured bean's grid. The Message
            // holds that index in what and the grid item in obj, and it is sent with the bean.
            HoriMarginBean.ScrollGridBean scrollGridBean = bean.getScrollGrid().get(position);
            if(listener != null){
                Message message = new Message();
                message.what = position;
                message.obj = scrollGridBean;
                listener.onCardClick(bean, message);
            }
        }
    }

    /**
     * 请求当日新股数量
     */
    private void reqNewStockNum(final HoriMarginHolder.ItemHolder itemHolder){
        // Counts the entries in the response's stock array whose fxrq text equals today's date
        // formatted as yyyyMMdd. onComputation stores the tally in ipoNum, and onUpdateUiView
        // writes it into the item's count view.
        ZXReq.reqZXIPO("ipo", "zx_ipo",
                new BaseNetListener(null) {
                    public int ipoNum;
                    @Override
                    public void onUpdateUiView(Object msg) {
                        itemHolder.tv_stock_num.setText(String.valueOf(ipoNum));
                    }

                    @Override
                    public void onComputation(AProtocol prot) {
                        if (prot instanceof ZXIPOProtocol) {
                            ZXIPOProtocol p = (ZXIPOProtocol) prot;
                            String resp_ipo = p.resp_ipo;
                            try {
                                JSONObject jsonObject = new JSONObject(resp_ipo);
                                if(jsonObject.has("stock")){
                                    JSONArray stockArray = jsonObject.getJSONArray("stock");
                                    if(stockArray != null){
                                        int length = stockArray.length();
                                        // The count is reset only when a stock array is present.
                                        // If the response lacks one, ipoNum keeps its starting
                                        // value of 0 on this fresh listener.
                                        ipoNum = 0;
                                        for(int i = 0; i < length; i++){
                                            JSONObject object = stockArray.getJSONObject(i);
                                            String today = DateTexts.today("yyyyMMdd");
                                            if(today.equals(object.optString("fxrq"))){//发行日期为今天
                                                ipoNum++;
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // A parse error is only printed; the count keeps whatever was
                                // tallied before the failure.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
