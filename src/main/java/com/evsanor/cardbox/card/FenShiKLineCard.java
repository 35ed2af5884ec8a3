/*
 * A RecyclerView card that shows an intraday time-sharing chart and a price, change and percentage
 * line for one stock chosen from a list. The constructor starts a single-thread scheduler that,
 * every 5 seconds inside fixed GMT+8 hours, requests data for the stock at currentPopPosition.
 * Binding the holder and choosing a stock in the drop-down popup also send a request. The response
 * listener turns protocol fields into a TimeSharingInfo in the shared data field and derives a
 * symmetric price range, then updateView paints the latest holder. setDatas must run before any
 * request, because reqData reads mStockInfos.
 */
package com.evsanor.cardbox.card;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import lib.stock.chart.model.TimeSharingInfo;
import lib.stock.chart.data.ChartData;
import lib.stock.chart.data.ChartMath;
import com.app.base.util.DisplayUtils;
import com.fennovik.common.util.NumberUtils;
import c.p.b.i.ResUtils;
import lib.stock.net.listener.BaseNetListener;
import lib.stock.net.protocol.quote.FenShiProtocol;
import lib.stock.net.request.QuoteRequest;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.evsanor.cardbox.R;
import com.evsanor.cardbox.inter.ICardClickListener;
import com.evsanor.cardbox.model.CardBaseBean;
import com.evsanor.cardbox.model.FenSKlineBean;
import com.evsanor.chart.view.YtFenSTechChartView;
import com.evsanor.chart.view.YtFenshiChartView;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 描述：分时K线
 */
public class FenShiKLineCard implements ICard {
    public Context mContext;
    public LayoutInflater layoutInflater;
    public FenSKlineBean mFenSKlineBean;
    public List<FenSKlineBean.StockInfosBean> mStockInfos;
    public PopupWindow mPopupWindow;
    /**
     * Index into mStockInfos of the displayed stock; starts at 0, is changed only by
     * OnPopItemClick, and is read by reqData and setBanner.
     */
    public int currentPopPosition = 0;
    /**
     * Latest holder from onCreateViewHolder; updateView draws only into this one.
     */
    public FenShiKlineHolder holder;

    public TextView mStockNameTextView;//股票名称

    /**
     * Null until the first response arrives, then replaced by a new object on each response;
     * updateView does nothing while it is null.
     */
    public TimeSharingInfo data;
    /**
     * Scheduler created by autoRefresh; shutdownThreadPoolNow stops it and sets it back to null.
     */
    public ScheduledExecutorService service;
    public ICardClickListener listener;


    public FenShiKLineCard(Context context) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        // With a 5000 ms delay the timer's first request comes 5 seconds after construction, while
        // setBanner requests at once on bind.
        autoRefresh(5000, 5000);
    }

    /**
     * 定时刷新
     * @param delay
     * @param cycle
     */
    private void autoRefresh(int delay, int cycle) {
        // Runs on the scheduler's own thread, so reqData is called off the main thread.
        Runnable runnable = new Runnable() {
            public void run() {
                // Outside trading hours the tick is skipped, not the timer stopped, so refreshing
                // resumes by itself when trading hours return.
                if (!isTradeTime()) {
                    return;
                }
                Log.d("首页分时", "autoRefresh reqData");
                reqData();
            }
        };
        // Any earlier timer is stopped first so a repeated call does not leave two timers firing.
        shutdownThreadPoolNow();

        service = Executors.newSingleThreadScheduledExecutor();
        // 第二个参数为首次执行的延时时间，第三个参数为定时执行的间隔时间
        service.scheduleAtFixedRate(runnable, delay, cycle, TimeUnit.MILLISECONDS);
    }

    /**
     * 是否交易时间
     *
     * @return
     */
    private boolean isTradeTime() {

        if (isHoliday())
            return false;

        // Hour and minute are read in GMT+8 whatever the device's zone, so the window below stays
        // fixed to that zone.
        Calendar rightNow = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int hour = rightNow.get(Calendar.HOUR_OF_DAY);
        int minute = rightNow.get(Calendar.MINUTE);

        if (minute >= 60) {
            hour++;
            hour %= 24;
            minute %= 60;
        } else if (minute < 0) {
            hour--;
            hour %= 24;
            minute += 60;
            minute %= 60;
        }

        // The accepted window is 9:10 to 11:59 and 13:00 to 15:04; for example 12:30 matches no
        // clause and returns false, 15:04 returns true and 15:05 false.
        return (hour == 9 && minute >= 10)
                || (hour > 9 && hour < 12)
                || (hour == 11 && minute <= 35)
                || (hour >= 13 && hour < 15)
                || (hour == 15 && minute < 5);
    }

    /**
     * Returns false in every case, so isTradeTime depends only on hour and minute.
     */
    private boolean isHoliday() {
        return false;
    }

    /**
     * 网络请求
     */
    private void reqData() {
        // Asks for the stock at currentPopPosition, with a new listener that has no Activity.
        // Throws if mStockInfos is null or the index is out of range; setBanner checks for an
        // empty list before calling, the timer and popup paths do not.
        QuoteRequest.requestFenShi(mStockInfos.get(currentPopPosition).getStockCode(),
                mStockInfos.get(currentPopPosition).getMarketId(), false,
                new OnPanKouResponseListener(null));
    }

    /**
     * Receives the parsed reply: onComputation builds data from it and onUpdateUiView redraws from
     * whatever data then holds.
     */
    public class OnPanKouResponseListener extends BaseNetListener {
        public OnPanKouResponseListener(Activity activity) {
            super(activity);
        }

        @Override
        public void onShowStatus(int waiting, NetMsg msg) {
            super.onShowStatus(waiting, msg);
        }

        @Override
        public void onComputation(AProtocol prot) {
            // Replies of any other protocol type are ignored and the previous data stays in place.
            if (!(prot instanceof FenShiProtocol)) {
                return;
            }

            FenShiProtocol prot_k = (FenShiProtocol) prot;

            // data is replaced rather than filled in place, so a half-built object is never left
            // in the field from an earlier reply.
            data = new TimeSharingInfo();
            // 分时数据
            data.wFSDataCount = prot_k.resp_wFSDataCount;
            data.dwTime_s = prot_k.resp_dwTime_s;
            data.nZjcj = new ChartData(prot_k.resp_nZjcj);
            data.nZd = new ChartData(prot_k.resp_nZd);
            data.nZdf = new ChartData(prot_k.resp_nZdf);
            data.nJrkp = new ChartData(prot_k.resp_nJrkp);
            data.nZrsp = new ChartData(prot_k.resp_nZrsp);
            data.nMaxVol = new ChartData(prot_k.resp_nMaxVol);
            data.iHSL = new ChartData(prot_k.resp_iHSL);
            data.nZgcj = new ChartData(prot_k.resp_nZgcj);
            data.nZdcj = new ChartData(prot_k.resp_nZdcj);
            data.nCjje = new ChartData(prot_k.resp_nCjje);
            data.nSelp = new ChartData(prot_k.resp_nSelp);
            data.nBuyp = new ChartData(prot_k.resp_nBuyp);
            data.iZSZ = new ChartData(prot_k.resp_iZSZ);
            data.iSYL = new ChartData(prot_k.resp_iSYL);
            data.nZf = new ChartData(prot_k.resp_nZf);

            data.iLTP = new ChartData(prot_k.resp_iLTP);

            // Per-point arrays are sized by wFSDataCount; the loop below reads that many entries
            // from each resp_* array.
            data.nZjcj_s = new ChartData[data.wFSDataCount];
            data.nZdf_s = new ChartData[data.wFSDataCount];
            data.nCjss_s = new ChartData[data.wFSDataCount];
            data.nCjje_s = new ChartData[data.wFSDataCount];

            data.nCjjj_s = new ChartData[data.wFSDataCount];

            // maxP starts at zero, and the loop treats a minP whose nValue is 0 as not yet set,
            // taking the current point instead.
            ChartData maxP = new ChartData();
            maxP.set(0, 0, 0);
            ChartData minP = new ChartData();
            for (int i = 0; i < data.wFSDataCount; i++) {
                data.nZjcj_s[i] = new ChartData(prot_k.resp_nZjcj_s[i]);
                data.nZdf_s[i] = new ChartData(prot_k.resp_nZdf_s[i]);
                data.nCjss_s[i] = new ChartData(prot_k.resp_nCjss_s[i]);
                data.nCjje_s[i] = new ChartData(prot_k.resp_nCjje_s[i]);
                data.nCjjj_s[i] = new ChartData(prot_k.resp_nCjjj_s[i]);

                // After the loop maxP is the largest of all nCjjj_s points and nZgcj, minP the
                // smallest of the points and nZdcj. For example points 1020, 1050, 980 with nZgcj
                // 1060 and nZdcj 970 give maxP 1060 and minP 970. With a count of 0 the loop never
                // runs and maxP stays 0.
                if (ChartMath.compare(data.nCjjj_s[i], maxP) > 0)
                    maxP = data.nCjjj_s[i];
                if (ChartMath.compare(data.nZgcj, maxP) > 0)
                    maxP = data.nZgcj;
                if (minP.nValue == 0) {
                    minP = data.nCjjj_s[i];
                } else if (ChartMath.compare(data.nCjjj_s[i], minP) < 0) {
                    minP = data.nCjjj_s[i];
                }
                if (ChartMath.compare(data.nZdcj, minP) < 0) {
                    minP = data.nZdcj;
                }
            }

            // 买卖价量数据
            data.wMMFADataCount = prot_k.resp_wMMFADataCount;
            data.nSjg_s = prot_k.resp_nSjg_s;
            data.nSsl_s = prot_k.resp_nSsl_s;
            data.nBjg_s = prot_k.resp_nBjg_s;
            data.nBsl_s = prot_k.resp_nBsl_s;

            // 分笔数据
            data.wFBDataCount = prot_k.resp_wFBDataCount;
            data.dwFBTime_s = prot_k.resp_dwFBTime_s;
            data.nFBZjcj_s = prot_k.resp_nFBZjcj_s;
            data.nFBCjss_s = prot_k.resp_nFBCjss_s;

            // 最大虚拟价格
            // 最小虚拟价格
            if (data.nZrsp.nValue == 0) {
                data.maxPriceF = new ChartData();
                data.minPriceF = new ChartData();
            } else if (Math.abs(maxP.nValue - data.nZrsp.nValue) > Math.abs(data.nZrsp.nValue - minP.nValue)) {
                data.maxPriceF.set(maxP.nValue, maxP.nDigit, maxP.nUnit);
                data.minPriceF.set(data.nZrsp.nValue * 2 - maxP.nValue, data.nZrsp.nDigit, data.nZrsp.nUnit);
            } else if (Math.abs(maxP.nValue - data.nZrsp.nValue) < Math.abs(data.nZrsp.nValue - minP.nValue)) {
                data.minPriceF.set(minP.nValue, data.nZrsp.nDigit, data.nZrsp.nUnit);
                data.maxPriceF.set(data.nZrsp.nValue * 2 - minP.nValue, data.nZrsp.nDigit, data.nZrsp.nUnit);
            } else if (Math.abs(maxP.nValue - data.nZrsp.nValue) == Math.abs(data.nZrsp.nValue
                    - minP.nValue)) {
                // Equal distances: if max equals nZrsp or both extremes are 0, a band of 5 raw
                // units each way is used, e.g. 995 to 1005; otherwise the pair is already
                // symmetric, e.g. 1040 and 960, and is stored as is.
                if ((maxP.nValue == 0 && minP.nValue == 0) || Math.abs(maxP.nValue - data.nZrsp.nValue) == 0) {
                    data.maxPriceF.set(data.nZrsp.nValue + 5, data.nZrsp.nDigit, data.nZrsp.nUnit);
                    data.minPriceF.set(data.nZrsp.nValue - 5, data.nZrsp.nDigit, data.nZrsp.nUnit);
                } else {
                    data.maxPriceF.set(data.nZrsp.nValue * 2 - minP.nValue, data.nZrsp.nDigit, data.nZrsp.nUnit);
                    data.minPriceF.set(minP.nValue, data.nZrsp.nDigit, data.nZrsp.nUnit);
                }
            }

            // 最大虚拟成交量
            data.maxCjssF = new ChartData(data.nMaxVol);
            // 最小虚拟成交量
            data.minCjssF = new ChartData();
        }

        @Override
        public void onUpdateUiView(Object o) {
            updateView();
        }
    }

    private void updateView() {
        // Returns while no reply has arrived or no holder has been created.
        if (data == null || holder == null) {
            return;
        }

        // The sign of nZd picks one colour for all three text views: yt_color_01 when positive,
        // yt_color_02 when negative, a fixed colour when zero.
        float changeF = NumberUtils.toFloat(data.nZd.toString());

        for (int i = 0; i < holder.infoTextViews.length; i++) {
            if (changeF > 0) {
                holder.infoTextViews[i].setTextColor(ResUtils.getColor(R.color.yt_color_01));
            } else if (changeF < 0) {
                holder.infoTextViews[i].setTextColor(ResUtils.getColor(R.color.yt_color_02));
            } else {
                holder.infoTextViews[i].setTextColor(0xff475073);
            }
        }

        // A plus sign is added only for a positive change, so a change of 0.12 shows as +0.12.
        String signP = "";
        if (changeF > 0) {
            signP = "+";
        }
        holder.infoTextViews[0].setText(data.nZjcj.toString());
        holder.infoTextViews[1].setText(signP + data.nZd.toString());
        holder.infoTextViews[2].setText(signP + data.nZdf.toString() + "%");
        // Both chart views get the same TimeSharingInfo object.
        holder.fenshiChartView.setDatas(data);
        holder.fenSTechChartView.setDatas(data);
    }

    /**
     * 关闭定时器
     */
    private void shutdownThreadPoolNow() {
        // shutdownNow also interrupts a tick that is running; setting the field to null marks that
        // no timer exists.
        if (service != null) {
            service.shutdownNow();
            service = null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only FenShiKlineHolder is bound, and each bind sends a new request through setBanner.
        if (holder instanceof FenShiKlineHolder) {
            ((FenShiKlineHolder) holder).setBanner(mFenSKlineBean);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each call replaces the holder, the name view and the popup anchor kept in fields, so the
        // card tracks only the latest created view.
        View view = layoutInflater.inflate(R.layout.yt_home_card_fenshi_kline_layout, parent, false);

        holder = new FenShiKlineHolder(view);

        mStockNameTextView = view.findViewById(R.id.tv_stockName);

        ImageView iv_arrows = view.findViewById(R.id.iv_arrows);

        fsklineDownPop = view.findViewById(R.id.fskline_down_pop);

        // The popup is rebuilt on every click from the bean's current list; each row's tag is its
        // index, which OnPopItemClick reads back.
        fsklineDownPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFenSKlineBean != null) {
                    if (mFenSKlineBean.getStockInfos() != null) {
                        View floatPopWindow = layoutInflater.inflate(R.layout.yt_home_pull_tab_parent, null);
                        LinearLayout ll_pop_menu_parent = floatPopWindow.findViewById(R.id.ll_pop_menu_parent);

                        List<FenSKlineBean.StockInfosBean> stockInfos = mFenSKlineBean.getStockInfos();

                        for (int i = 0; i < stockInfos.size(); i++) {
                            View itemView = layoutInflater.inflate(R.layout.yt_home_pull_tab_item, null);
                            itemView.setTag(i);

                            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(45.0F));

                            ll_pop_menu_parent.addView(itemView, layoutParams);

                            TextView tv_pop_item = itemView.findViewById(R.id.tv_pop_item);
                            String stockName = stockInfos.get(i).getStockName();
                            tv_pop_item.setText(stockName);

                            int mTextColor = Color.parseColor("#ff9EA7CA");
                            Drawable rightSelected = null;
                            // A row is marked selected by matching its name to the name shown on
                            // the card, so several rows with that same name would all be marked.
                            if (stockName != null && stockName.equals(mStockNameTextView.getText().toString())) {
                                mTextColor = Color.parseColor("#ff475073");
                                rightSelected = ResUtils.getDrawable(R.drawable.yt_home_fskline_selected);
                            }
                            tv_pop_item.setTextColor(mTextColor);
                            tv_pop_item.setCompoundDrawablesWithIntrinsicBounds(null, null, rightSelected, null);
                            itemView.setOnClickListener(new OnPopItemClick());
                        }

                        // The popup is as wide as the anchor's measured width.
                        mPopupWindow = new PopupWindow(floatPopWindow, fsklineDownPop.getMeasuredWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
                        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                        // Dismissing rotates the arrow back from 180 to 0 degrees over 300 ms,
                        // undoing the opening rotation below.
                        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                ObjectAnimator animator2 = ObjectAnimator.ofFloat(iv_arrows, View.ROTATION, 180.0F, 0.0F);
                                animator2.setDuration(300);
                                animator2.start();
                            }
                        });
                        mPopupWindow.showAsDropDown(fsklineDownPop, 0, 2);
                        // Focus and outside touch are set after the popup is shown, and update()
                        // then applies them to it.
                        mPopupWindow.setFocusable(true);
                        mPopupWindow.setOutsideTouchable(true);
                        mPopupWindow.update();

                        ObjectAnimator animator = ObjectAnimator.ofFloat(iv_arrows, View.ROTATION, 0.0F, 180.0F);
                        animator.setDuration(300);
                        animator.start();
                    }
                }
            }
        });
        return holder;
    }

    /**
     * Anchor for the stock popup, assigned in onCreateViewHolder.
     */
    public LinearLayout fsklineDownPop;

    @Override
    public void setDatas(CardBaseBean cardBaseBean) {
        // Beans of any other type are ignored. mStockInfos is the bean's own list, and
        // currentPopPosition is kept across calls.
        if (cardBaseBean instanceof FenSKlineBean) {
            this.mFenSKlineBean = (FenSKlineBean) cardBaseBean;
            this.mStockInfos = mFenSKlineBean.getStockInfos();
        }
    }

    @Override
    public void setICardClickListener(ICardClickListener listener) {
        this.listener = listener;
    }

    public class FenShiKlineHolder extends RecyclerView.ViewHolder {
        public LinearLayout parentView;
        public TextView stockNameTextView;
        /**
         * Indices 0, 1 and 2 show, in updateView, nZjcj, nZd and nZdf with a percent sign.
         */
        public TextView[] infoTextViews = new TextView[3];
        public YtFenshiChartView fenshiChartView;
        public YtFenSTechChartView fenSTechChartView;


        public FenShiKlineHolder(View itemView) {
            super(itemView);
            parentView = itemView.findViewById(R.id.ll_root);
            stockNameTextView = itemView.findViewById(R.id.tv_stockName);
            infoTextViews[0] = itemView.findViewById(R.id.tv_stockinfo1);
            infoTextViews[1] = itemView.findViewById(R.id.tv_stockinfo2);
            infoTextViews[2] = itemView.findViewById(R.id.tv_stockinfo3);
            fenshiChartView = itemView.findViewById(R.id.chart_fenshi);
            fenSTechChartView = itemView.findViewById(R.id.tech_chart_fenshi);
        }

        public void setBanner(FenSKlineBean mBean) {
            if (mBean != null) {
                // With no stocks nothing is shown or requested.
                if (mStockInfos == null || mStockInfos.size() == 0) {
                    return;
                }
                ViewGroup.MarginLayoutParams mLayoutParams = (RecyclerView.LayoutParams) parentView.getLayoutParams();
                // Bottom margin is scale × screen height × 0.8; a scale of 0.01 on a 2000 px
                // screen gives 16 px. The cast assumes the row's layout params come from a
                // RecyclerView.
                mLayoutParams.setMargins(0, 0, 0, (int) (mBean.getBottomSpaceScale() * DisplayUtils.getScreenHeight()*0.8f));
                parentView.setLayoutParams(mLayoutParams);
                stockNameTextView.setText(mStockInfos.get(currentPopPosition).getStockName());

                // Every bind requests fresh data, in addition to the timer.
                reqData();
            }
        }
    }

    public class OnPopItemClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The tag is the row index set when the popup was built.
            int position = (int) view.getTag();
            currentPopPosition = position;
            mStockNameTextView.setText(mStockInfos.get(position).getStockName());
            mPopupWindow.dismiss();
            // The chart keeps the previous stock's data until this request's reply arrives.
            reqData();
        }
    }
}
