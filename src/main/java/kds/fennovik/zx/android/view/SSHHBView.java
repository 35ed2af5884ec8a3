/*
 * Shows a list of newly listed stocks that is fetched again on each onResume, with rows that
 * expand to show action buttons. requestCxgcx sends the request only while refreshing is false,
 * and CxgcxReceiveListener clears that flag in onShowStatus. A successful non-empty reply replaces
 * list and array together, which keeps their indexes aligned, and then refreshes CxgcxAdapter.
 * Tapping a row flips its flag in array to show or hide its buttons. The buttons open the quote
 * screen, the news detail screen or a local F10 web page. onViewCreated must run before
 * requestCxgcx, because that is where listener and mAdapter are built.
 */
package kds.fennovik.zx.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import core.mobile.app.util.TextUtil;

import com.garraren.ui.viewpager.KdsBaseBaseView;
import com.garraren.utils.Logger;
import com.garraren.utils.gson.GsonHelper;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQCXGCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.modeZX.android.phone.R;

import java.util.ArrayList;
import java.util.List;

import kds.fennovik.zx.android.model.CXGCXMode;
import kds.fennovik.zx.android.model.GeguInfo;
import kds.szkingdom.zx.android.phone.NewStockNewsDetailActivity;
import kds.szkingdom.zx.android.phone.ZXZXF10Activity;

// 新股中心
public class SSHHBView extends KdsBaseBaseView {
    /**
     * Kept from onViewCreated and used to inflate rows and start screens; it is also cast to
     * Activity and to ISubTabView, so the host has to be both.
     */
    public Context context;
    public ListView lv_sshhb;
    /**
     * Rebuilt from each non-empty successful response; position i here matches array[i].
     */
    public List<CXGCXMode> list;

    public CxgcxAdapter mAdapter;
    /**
     * Set to true when a request is sent and cleared only in onShowStatus; while it is true,
     * requestCxgcx does nothing.
     */
    public boolean refreshing;
    public CxgcxReceiveListener listener;
    /**
     * Unit suffix added after each non-empty price.
     */
    public String yuan = Res.getString(R.string.yuan);
    /**
     * One expand flag per row, allocated again on each non-empty response, so every row starts
     * collapsed after a refresh.
     */
    public boolean[] array; // 选项

    public SSHHBView(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public View onCreateView(Context context, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the host attaches the returned view.
        return inflater.inflate(R.layout.sshhb_view, null);
    }

    @Override
    public void onViewCreated(Context context, View view, Bundle savedInstanceState) {
        super.onViewCreated(context, view, savedInstanceState);
        this.context = (Context) context;
        lv_sshhb = (ListView) view.findViewById(R.id.lv_sshhb);
        list = new ArrayList<CXGCXMode>();
        // The listener is created here, so requestCxgcx needs onViewCreated to have run first.
        listener = new CxgcxReceiveListener((Activity) context);
        mAdapter = new CxgcxAdapter();
        lv_sshhb.setAdapter(mAdapter);
    }

    public class CxgcxAdapter extends BaseAdapter {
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A fresh row is inflated and its child views cached in a ViewHolder only when no
            // recycled view is supplied; a recycled row gets its holder back from its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.news_stock_apply_item, null);
                holder.ll_for_btn_group = (LinearLayout) convertView.findViewById(R.id.ll_for_btn_group);
                holder.group = (LinearLayout) convertView.findViewById(R.id.group);// 展开布局
                holder.tv_top_stockname = (TextView) convertView.findViewById(R.id.tv_top_stockname);// 股名
                holder.tv_bottom_stockcode = (TextView) convertView.findViewById(R.id.tv_bottom_stockcode);// 股编码
                holder.tv_top_price = (TextView) convertView.findViewById(R.id.tv_top_price);// 发售价
                holder.tv_bottom_bs = (TextView) convertView.findViewById(R.id.tv_bottom_bs);// 申购日
                holder.tv_top_precent = (TextView) convertView.findViewById(R.id.tv_top_precent);// 首日涨幅
                holder.tv_bottom_time = (TextView) convertView.findViewById(R.id.tv_bottom_time);// 上市日期
                holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);// 至今涨幅
                holder.btn_left = (TextView) convertView.findViewById(R.id.btn_left);
                holder.btn_middle = (TextView) convertView.findViewById(R.id.btn_middle);

                holder.btn_right = (TextView) convertView.findViewById(R.id.btn_right);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_top_stockname.setText(list.get(position).getResp_stock_name()); // 股名
            holder.tv_bottom_stockcode.setText(list.get(position).getResp_stock_code());// 股编码
            // The listing-date field is always hidden in this list.
            holder.tv_bottom_time.setVisibility(View.GONE); // 上市日期隐藏
            holder.btn_left.setText(Res.getString(R.string.hq));// 行情
            String price = list.get(position).getResp_price();
            // An empty price is shown as "--"; otherwise the unit is added, so "12.5" is shown as
            // "12.5" followed by the yuan string.
            holder.tv_top_price.setText(TextUtil.isEmpty(price) ? "--" : price + yuan); // 元
            holder.tv_bottom_bs.setText(list.get(position).getResp_date()); // 申购日期

            // Expansion is read from array rather than kept in the view, because a recycled row
            // may have belonged to another position.
            if (array[position]) {
                holder.ll_for_btn_group.setVisibility(View.VISIBLE);
            } else {
                holder.ll_for_btn_group.setVisibility(View.GONE);
            }

            holder.tv_top_precent.setText(list.get(position).getResp_first_day_change_percent());// 首日涨幅
            holder.tv_num.setText(list.get(position).getResp_to_this_day_change_percent());// 至今涨幅
            // Every click listener is set again on each bind so that it captures the current
            // position, not the one a recycled row last showed.
            holder.group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips this row's flag, then redraws the whole list so getView shows or hides
                    // the button strip.
                    array[position] = !array[position];
                    mAdapter.notifyDataSetChanged();
                }
            });

            holder.btn_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {// 行情
                    Bundle bundle = new Bundle();
                    bundle.putInt("HQ_POSITION", 0);
                    bundle.putString("StockType", "");
                    bundle.putString("newStockMark", "");
                    // The cached stock list is cleared and holds only this row's stock before the
                    // switch to the window named by the hq_data_in_activity string.
                    StockCacheInfo.clearCacheList();
                    StockCacheInfo.saveToCacheList(list.get(position).getResp_stock_name(), list.get(position).getResp_stock_code(), list.get(position).getResp_stock_market(), "");
                    KActivityMgr.switchWindow((ISubTabView) context, Res.getString(R.string.hq_data_in_activity), bundle, false);
                }
            });

            holder.btn_middle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {// 资讯
                    Bundle b = new Bundle();
                    // The news detail screen receives this row's id together with type 4.
                    b.putString("id", list.get(position).getResp_id());
                    b.putInt("type", 4);
                    KActivityMgr.switchWindow((ISubTabView) context, NewStockNewsDetailActivity.class, b, false);

                }
            });

            holder.btn_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {// 个股F10
                    // The F10 page gets the server address, code, name and market inside one
                    // GeguInfo serialized to JSON and passed as initDatas.
                    String url = getZiXunService(); // 点击需要访问查询新股F10页面得地址
                    //个股信息的实体类
                    GeguInfo geguInfo = new GeguInfo();
                    geguInfo.url = url;
                    geguInfo.code = list.get(position).getResp_stock_code();
                    geguInfo.name = list.get(position).getResp_stock_name();
                    geguInfo.market = list.get(position).getResp_stock_market();
                    String json = GsonHelper.objectToJson(geguInfo);

                    Intent intent = new Intent();
                    intent.setFlags(276824064);
                    // ZXZXF10Activity loads this packaged asset page, not a remote URL.
                    intent.putExtra("key_h5url", "file:///android_asset/XinGuNewsF10/views/f10/home/xghome.html");
                    intent.putExtra("key_titleVisibility", 0);
                    intent.putExtra("webViewBackgroundColor", 0xff000000);
                    intent.putExtra("initDatas", json);
                    intent.setClass(context, ZXZXF10Activity.class);
                    context.startActivity(intent);
                }
            });

            return convertView;
        }

    }

    public class ViewHolder {
        public TextView tv_top_stockname;
        public TextView tv_bottom_stockcode;
        public TextView tv_top_price;
        public TextView tv_bottom_bs;
        public TextView tv_top_precent;
        public TextView tv_bottom_time;
        public TextView tv_num;
        public TextView btn_left;
        public TextView btn_middle;
        public TextView btn_right;
        public LinearLayout group;
        public LinearLayout ll_for_btn_group;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; if a request is still pending, the refreshing flag stops a second
        // one.
        requestCxgcx();
    }

    // 请求次新股列表，请求进行中时不重复发送
    public void requestCxgcx() { // 次新股
        if (refreshing == false) {
            refreshing = true;
            ((BaseSherlockFragmentActivity) getContext()).showNetReqProgress();
            Logger.d("", "----------cxgcx");
            // Sends "0" and "100" as the query arguments, and the reply comes back through
            // listener.
            HQReq.reqXXGCX("0", "100", listener);
        }
    }

    public class CxgcxReceiveListener
            extends UINetReceiveListener {
        public CxgcxReceiveListener(Activity activity) {
            super(activity);
        }

        @Override
        public void onConnError(NetMsg netMsg) {
            // Connection errors reach the base handler only when this resource flag is on;
            // otherwise they are only logged.
            if (Res.getBoolean(R.bool.zx_is_show_net_failing_kdsToast)) {
                super.onConnError(netMsg);
            }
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
        public void onShowStatus(int showType, NetMsg netMsg) {
            super.onShowStatus(showType, netMsg);
            ((BaseSherlockFragmentActivity) SSHHBView.this.getContext()).hideNetReqProgress();
            refreshing = false;
            Logger.d("", "------onShowStatus");
        }

        @Override
        public void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
            super.onSuccess(netMsg, aProtocol);
            HQCXGCXProtocol m_result = (HQCXGCXProtocol) aProtocol;
            // A null result or a zero count leaves the current list and array untouched.
            if (m_result != null && m_result.resp_count != 0) {
                list.clear();
                array = new boolean[m_result.resp_count];
                // The response holds parallel arrays; entry i from each one is merged into one
                // CXGCXMode row.
                for (int i = 0; i < m_result.resp_count; i++) {
                    CXGCXMode mode = new CXGCXMode();
                    mode.setResp_date(m_result.resp_date[i]);
                    mode.setResp_first_day_change_percent(m_result.resp_first_day_change_percent[i]);
                    mode.setResp_id(m_result.resp_id[i]);
                    mode.setResp_price(m_result.resp_price[i]);
                    mode.setResp_stock_code(m_result.resp_stock_code[i]);
                    mode.setResp_stock_name(m_result.resp_stock_name[i]);
                    mode.setResp_stock_market(m_result.resp_stock_market[i]);
                    mode.setResp_to_this_day_change_percent(m_result.resp_to_this_day_change_percent[i]);
                    list.add(mode);
                }
                mAdapter.notifyDataSetChanged();
            }

        }
    };


    private String getZiXunService() {
        // The address of the default server entry for id 203, passed to the F10 page as
        // GeguInfo.url.
        return ServerInfoMgr.getInstance().getDefaultServerInfo(203).getAddress();
    }
}
