/*
 * Shows a paged, pull-to-refresh list of stock rows (name, code, market, price, date, first-day
 * and to-date change) loaded from the quote server, and lets each row open quote, news or F10
 * screens. onViewCreated builds the list, adapter and listener, then sends the first request.
 * requestData sends a request only while none is in flight; the refreshing flag that guards it is
 * cleared in onShowStatus. onSuccess turns the response's parallel arrays into StockNewsItem rows
 * and appends them to list, emptying it first after a pull-down, then moves startIndex forward by
 * the rows received. StockListAdapter renders list and wires each row's buttons to their screens.
 */
package com.fennovik.stocknews.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import lib.common.stock.model.StockF10Params;
import lib.common.stock.model.StockNewsItem;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garraren.ui.viewpager.KdsBaseBaseView;
import com.garraren.utils.Logger;
import com.garraren.utils.gson.GsonHelper;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQCXGCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.stocknews.R;
import com.fennovik.stocknews.activity.NewStockNewsDetailActivity;

import java.util.ArrayList;
import java.util.List;

import kds.szkingdom.zx.android.phone.ZXZXF10Activity;

public class SSHHBView extends KdsBaseBaseView {

    public PullToRefreshListView lv_sshhb;
    public List<StockNewsItem> list;
    public StockListAdapter mAdapter;
    public HQReceiveListener listener;
    public String yuan = Res.getString(R.string.yuan);

    /**
     * Null until onViewCreated runs. The adapter inflates rows and starts activities with it, and
     * casts it to ISubTabView to switch windows, so the hosting context must implement that
     * interface.
     */
    public Context context;

    /**
     * True from requestData until onShowStatus; while it is set, further requestData calls and
     * pull events are ignored.
     */
    public boolean refreshing; //刷新模式
    /**
     * Row count for the first request. After each non-empty response it becomes startIndex + 20,
     * for example 40 after the first 20 rows, while pull requests pass 20 directly.
     */
    public int fromIndex=20; //默认为20
    /**
     * Offset of the next page to request. Each non-empty response adds its row count to it, and a
     * pull-down resets it to 0.
     */
    public int startIndex; //默认开始index0
    /**
     * Set by a pull-down so the next non-empty response replaces the rows instead of appending to
     * them.
     */
    public boolean isClearList; //是否需要清空list集合的数据

    public SSHHBView(Context context, Intent parentIntent) {
        super(context, parentIntent);
    }

    @Override
    public View onCreateView(Context context, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sshhb_view,null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(Context context, View view, Bundle savedInstanceState) {
        super.onViewCreated(context, view, savedInstanceState);
        this.context = context;
        // Reset here so the first request asks for 20 rows.
        fromIndex=20;
        lv_sshhb = (PullToRefreshListView) view.findViewById(R.id.lv_sshhb);
        list = new ArrayList<StockNewsItem>();
        // The listener's callbacks update this view's list, flag and indices; the cast requires
        // the hosting context to be an Activity.
        listener=new HQReceiveListener((Activity) context);
        mAdapter = new StockListAdapter();
        // The adapter reads list directly, so adding rows to list and then calling
        // notifyDataSetChanged is what refreshes the screen.
        lv_sshhb.setAdapter(mAdapter);
        //设置上拉加载的label值
        lv_sshhb.getLoadingLayoutProxy(false, true).setPullLabel(Res.getString(R.string.pull_to_up_refresh_pull_label) + "   "+ Res.getString(R.string.abs__update_time));
        lv_sshhb.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                // Acts only when the pull reaches REFRESHING and no request is running. This
                // fires one request per completed pull rather than one per state change.
                if (!refreshing && PullToRefreshBase.State.REFRESHING == state) {
                    // Pull-up loads the next page from startIndex. For example, after two pages of
                    // 20 rows startIndex is 40 and the request is (40, 20).
                    if (direction == PullToRefreshBase.Mode.PULL_FROM_END) {
                        requestData(startIndex,20);
                    } else if (direction == PullToRefreshBase.Mode.PULL_FROM_START) {
                        isClearList = true; //刷新
                        // Pull-down restarts paging at the first page, and isClearList makes
                        // onSuccess drop the old rows before adding the new ones.
                        startIndex = 0;
                        fromIndex = 20;
                        requestData(startIndex,20);
                    }
                }
            }
        });
        // First load. startIndex is 0 on a new instance, so this asks for 20 rows starting at row
        // 0.
        requestData(startIndex,fromIndex);
    }

    /**
     * 请求列表的网络数据
     */
    public void requestData(int start_idx, int fromIndex) {
        // Skips the call while a request is in flight, so overlapping pulls cannot send duplicate
        // pages; refreshing is cleared only in onShowStatus.
        if (refreshing == false) {
            refreshing = true;
            ((BaseSherlockFragmentActivity) getContext()).showNetReqProgress();
            // Both values go to the request as strings, and the result comes back through
            // listener.
            HQReq.reqXXGCX(start_idx + "", fromIndex + "", listener);
        }
    }

    /**
     * 网络请求回调函数
     */
    public class HQReceiveListener extends UINetReceiveListener {

        public HQReceiveListener(Activity parentActivity) {
            super(parentActivity);
        }

        /**
         * Only logs. Unlike the other error callbacks below, it does not call the superclass.
         */
        @Override
        public void onConnError(NetMsg netMsg) {
            Logger.d("", "------onConnError");
        }

        @Override
        public void onNetError(NetMsg netMsg) {
            super.onNetError(netMsg);
            Logger.d("", "------onNetError");
        }

        @Override
        public void onSentTimeout(NetMsg netMsg) {
            super.onSentTimeout(netMsg);
            Logger.d("", "------onSentTimeout");
        }

        @Override
        public void onServerError(NetMsg netMsg) {
            super.onServerError(netMsg);
            Logger.d("", "------onServerError");
        }

        @Override
        public void onShowStatus(int status, NetMsg netMsg) {
            super.onShowStatus(status, netMsg);
            ((BaseSherlockFragmentActivity) SSHHBView.this.getContext()).hideNetReqProgress();
            // Clearing the flag here is what lets requestData and pull events send again; until
            // this callback runs, every later request is skipped.
            refreshing = false;
            // Ends the pull indicator for either direction and hides the progress that requestData
            // showed.
            lv_sshhb.onRefreshComplete();
            Logger.d("", "------onShowStatus");
            HQCXGCXProtocol d = (HQCXGCXProtocol) netMsg.getProtocol();

        }

        @Override
        public void onSuccess(NetMsg msg, AProtocol abstractProtocol) {
            super.onSuccess(msg, abstractProtocol);
            HQCXGCXProtocol p = (HQCXGCXProtocol) abstractProtocol;
            // A null protocol or zero rows leaves list, isClearList, startIndex and fromIndex
            // unchanged. A pending clear therefore stays pending until a non-empty page arrives.
            if (p != null && p.resp_count != 0) {
                //如果是下拉刷新
                if (isClearList) {
                    //清空listview的数据
                    list.clear();
                    //重置标识为false
                    isClearList=false;
                }
                //遍历对象将数据封装到javaBean中
                for (int i = 0; i < p.resp_count; i++) {
                    // Each response field is a parallel array indexed by row, so every one of them
                    // must hold at least resp_count entries.
                    StockNewsItem item = new StockNewsItem();
                    item.setDate(p.resp_date[i]);
                    item.setFirstDayChangePercent(p.resp_first_day_change_percent[i]);
                    item.setId(p.resp_id[i]);
                    item.setPrice(p.resp_price[i]);
                    item.setStockCode(p.resp_stock_code[i]);
                    item.setStockName(p.resp_stock_name[i]);
                    item.setStockMarket(p.resp_stock_market[i]);
                    item.setToThisDayChangePercent(p.resp_to_this_day_change_percent[i]);
                    list.add(item);
                }
                //刷新界面
                if (p.resp_count != 0) {
                    // Moves paging forward by the rows received. Starting from startIndex 0 with
                    // 20 rows, startIndex becomes 20 and fromIndex 40.
                    startIndex = startIndex + p.resp_count;
                    fromIndex = startIndex + 20;
                } else {
                    KdsToast.showMessage(SSHHBView.this.context, "无更多数据...");
                }
                //显示列表的item
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Holds a row's child views so a recycled row is rebound without calling findViewById again.
     * It is stored as the row view's tag.
     */
    public class StockItemHolder {
        public TextView tv_bottom_stockmark, tv_top_stockname;

        public LinearLayout ll_for_btn_group;
        public LinearLayout group;
        public TextView tv_top_price;
        public TextView tv_bottom_bs, tv_top_precent, tv_bottom_stockcode, tv_num;
        public TextView tv_bottom_time;
        public TextView btn_left, btn_middle, btn_right;
    }

    /**
     * Reads the outer list directly, and uses each row's position as its item id.
     */
    public class StockListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * setBackground, used below, exists only from API 16; the annotation tells lint to accept
         * it in this method.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            StockItemHolder holder = null;
            // A null convertView means there is no recycled row: inflate one and cache its views
            // in a new holder. Otherwise reuse the holder stored in the tag.
            if (convertView == null) {
                holder = new StockItemHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.news_stock_apply_already_market_item, null);
                holder.tv_bottom_stockmark = (TextView) convertView.findViewById(R.id.tv_bottom_stockmark);
                holder.ll_for_btn_group = (LinearLayout) convertView.findViewById(R.id.ll_for_btn_group);
                holder.group = (LinearLayout) convertView.findViewById(R.id.group);
                holder.tv_top_stockname = (TextView) convertView.findViewById(R.id.tv_top_stockname);
                holder.tv_bottom_stockcode = (TextView) convertView.findViewById(R.id.tv_bottom_stockcode);
                holder.tv_top_price = (TextView) convertView.findViewById(R.id.tv_top_price);
                holder.tv_bottom_bs = (TextView) convertView.findViewById(R.id.tv_bottom_bs);
                holder.tv_top_precent = (TextView) convertView.findViewById(R.id.tv_top_precent);
                holder.tv_bottom_time = (TextView) convertView.findViewById(R.id.tv_bottom_time);
                holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
                holder.btn_left = (TextView) convertView.findViewById(R.id.btn_left);
                holder.btn_middle = (TextView) convertView.findViewById(R.id.btn_middle);
                holder.btn_right = (TextView) convertView.findViewById(R.id.btn_right);
                convertView.setTag(holder);
            } else {
                holder = (StockItemHolder) convertView.getTag();
            }
            holder.tv_top_stockname.setText(list.get(position).getStockName()); //股名
            holder.tv_bottom_stockcode.setText(list.get(position).getStockCode());//股码
            String code = list.get(position).getStockMarket(); //市场
            // An unknown market code leaves the market label empty and gives it the default
            // background.
            String codeString = "";
            if ("1".equals(code)) {
                        /*1-为深圳市场 2-为上海市场*/
                codeString = Res.getString(R.string.szsc);
                holder.tv_bottom_stockmark.setBackground(Res.getDrawable(R.drawable.kds_new_stock_hs_bg));
            } else if ("2".equals(code)) {
                codeString = Res.getString(R.string.shsc);
                holder.tv_bottom_stockmark.setBackground(Res.getDrawable(R.drawable.kds_new_stock_ss_bg));
            } else {
                holder.tv_bottom_stockmark.setBackground(Res.getDrawable(R.drawable.kds_new_stock_default_bg));
            }
            holder.tv_bottom_stockmark.setText(codeString); //上市市场
            // The time field is hidden for every row of this list.
            holder.tv_bottom_time.setVisibility(View.GONE);
            holder.btn_left.setText(Res.getString(R.string.hq));
            String result = list.get(position).getPrice();
            // A missing or empty price is shown as "--".
            result = StringUtil.isEmpty(result) ? "--" : result;//现价
            holder.tv_top_price.setText(result);
            String date = list.get(position).getDate();
            holder.tv_bottom_bs.setText(date); //日期
            holder.tv_top_precent.setText(list.get(position).getFirstDayChangePercent()); //首日涨跌幅
            holder.tv_num.setText(list.get(position).getToThisDayChangePercent()); //至今涨跌幅
            // Listeners are set again on every bind, so a recycled row's handlers use this row's
            // position rather than the one it showed before.
            holder.group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("HQ_POSITION", 0);
                    bundle.putString("StockType", "");
                    bundle.putString("newStockMark", "");
                    // Empties the stock cache and saves only the tapped row's name, code and
                    // market before switching to the quote screen with HQ_POSITION 0.
                    StockCacheInfo.clearCacheList();
                    //保存缓存点单点数据到缓存
                    StockCacheInfo.saveToCacheList(list.get(position).getStockName(), list.get(position).getStockCode(), list.get(position).getStockMarket(), "");
                    KActivityMgr.switchWindow(((ISubTabView) context), Res.getString(R.string.hq_data_in_activity), bundle, false);
                }
            });
            // Same action as tapping the row itself.
            holder.btn_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("HQ_POSITION", 0);
                    bundle.putString("StockType", "");
                    bundle.putString("newStockMark", "");
                    StockCacheInfo.clearCacheList();
                    //保存缓存点单点数据到缓存
                    StockCacheInfo.saveToCacheList(list.get(position).getStockName(), list.get(position).getStockCode(), list.get(position).getStockMarket(),"");
                    KActivityMgr.switchWindow(((ISubTabView) context), Res.getString(R.string.hq_data_in_activity), bundle, false);
                }
            });
            holder.btn_middle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Opens the detail screen for this row's id.
                    bundle.putString("id", list.get(position).getId());
                    //传递webview样式类型
                    bundle.putInt("type", 4);
                    KActivityMgr.switchWindow(((ISubTabView) context), NewStockNewsDetailActivity.class, bundle, false);
                }
            });

            holder.btn_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The address of the default server entry for id 203 is passed to the page as
                    // params.url.
                    String serverUrl=getZiXunService();

                    StockF10Params params=new StockF10Params();
                    params.url=serverUrl;
                    params.code=list.get(position).getStockCode();
                    params.name=list.get(position).getStockName();
                    params.market=list.get(position).getStockMarket();

                    // The params are serialized to JSON and given to the local HTML page as
                    // initDatas, together with the page path, a visible title and a black
                    // background.
                    String js = GsonHelper.objectToJson(params);

                    Intent mIntent = new Intent();
                    // Starts the screen in a new task and keeps it out of the recent-apps list.
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    mIntent.putExtra("key_h5url","file:///android_asset/XinGuNewsF10/views/f10/home/xghome.html");
                    mIntent.putExtra("key_titleVisibility",View.VISIBLE);
                    mIntent.putExtra("webViewBackgroundColor",Color.BLACK);
                    mIntent.putExtra("initDatas",js);
                    mIntent.setClass(context, ZXZXF10Activity.class);

                    context.startActivity(mIntent);
                }
            });

            return convertView;
        }
    }
    private String getZiXunService(){
        // Read again each time a row's F10 button is tapped.
        return ServerInfoMgr.getInstance().getDefaultServerInfo(203).getAddress();
    }

}
