/*
 * Shows the list of new-share subscriptions fetched from the news service as a ListView whose rows
 * expand on tap. Each onResume calls requestList, which is guarded by the refreshing flag, shows a
 * progress indicator and sends one list request. JZSGNetListener hides the indicator and clears
 * the flag in onShowStatus. On success it refills the shared list in reverse response order
 * through fillModes and resets the array of per-row expanded flags. JZSGStockAdapter reads list
 * and array to draw each row and toggles a row's flag on tap. Its two buttons open either a detail
 * screen or a local HTML F10 page.
 */
package kds.szkingdom.zx.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;

import com.garraren.ui.viewpager.KdsBaseBaseView;
import com.garraren.utils.Logger;
import com.garraren.utils.gson.GsonHelper;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.ZXReq;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZXXGZXListProcotol;
import com.fennovik.modeZX.android.phone.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kds.fennovik.zx.android.model.GeguInfo;
import kds.fennovik.zx.android.model.XGZXMode;
import kds.szkingdom.zx.android.phone.NewStockNewsDetailActivity;
import kds.szkingdom.zx.android.phone.ZXZXF10Activity;

/**
 * 新股申购列表
 */
public class JZSGView extends KdsBaseBaseView {

    /**
     * Unit suffixes appended to values shown in each row: yuan follows the issue price and gu
     * follows the subscription limit.
     */
    public String yuan = Res.getString(R.string.yuan);
    public String bei = Res.getString(R.string.bei);
    public String gu = Res.getString(R.string.gu);

    public Context context;
    public ListView lv_jzsg;
    public JZSGNetListener listener;
    public JZSGStockAdapter mAdapter;
    public List<XGZXMode> list;
    /**
     * One expanded flag per row, indexed like list. onSuccess replaces it with an all-false array
     * of the new size, so every row starts collapsed and getView can index it by position.
     */
    public boolean[] array;
    /**
     * True while a list request is outstanding. requestList sets it and only onShowStatus clears
     * it, so repeated onResume calls cannot stack requests.
     */
    public boolean refreshing;

    public JZSGView(Context context, Intent intent) {
        super(context, intent);
        this.context = context;
    }

    /**
     * Address of the default server registered under id 203, passed to the F10 page as the url
     * field of GeguInfo.
     */
    private String getZiXunService() {
        return ServerInfoMgr.getInstance().getDefaultServerInfo(203).getAddress();
    }

    @Override
    public View onCreateView(Context context, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root.
        return inflater.inflate(R.layout.jzsg_view, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        requestList();
    }

    @Override
    public void onViewCreated(Context context, View root, Bundle savedInstanceState) {
        super.onViewCreated(context, root, savedInstanceState);
        // The listener and adapter must exist before requestList runs, since the request callback
        // and getView use them. The adapter reads the same list instance that onSuccess clears and
        // refills in place.
        lv_jzsg = (ListView) root.findViewById(R.id.lv_jzsg);
        // The context is cast to Activity, so this view must be hosted by an Activity.
        listener = new JZSGNetListener((Activity) context);
        list = new ArrayList<XGZXMode>();
        mAdapter = new JZSGStockAdapter();
        lv_jzsg.setAdapter(mAdapter);
    }

    public class JZSGNetListener extends UINetReceiveListener {
        public JZSGNetListener(Activity atyMain) {
            super(atyMain);
        }

        @Override
        public void onConnError(NetMsg netMsg) {
            // Connection errors reach the default handling only when this resource flag is true;
            // otherwise they are dropped without any message.
            if (Res.getBoolean(R.bool.zx_is_show_net_failing_kdsToast)) {
                super.onConnError(netMsg);
            }
        }

        @Override
        public void onShowStatus(int errorType, NetMsg netMsg) {
            super.onShowStatus(errorType, netMsg);
            ((BaseSherlockFragmentActivity) JZSGView.this.getContext()).hideNetReqProgress();
            // Clearing the flag here is what lets the next requestList call send again.
            refreshing = false;
        }

        @Override
        public void onSuccess(NetMsg rspMsg, AProtocol aProtocol) {
            super.onSuccess(rspMsg, aProtocol);
            ZXXGZXListProcotol pro = (ZXXGZXListProcotol) aProtocol;
            // A null protocol leaves the previous rows and flags untouched.
            if (pro == null)
                return;
            // The list is cleared and refilled in place rather than replaced, because the adapter
            // reads this field directly.
            list.clear();
            fillModes(list, pro);
            // Resized only after fillModes so its length matches list.size(), and every row goes
            // back to collapsed on each refresh.
            array = new boolean[list.size()];
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 请求数据
     */
    public void requestList() {
        // Calls made while a request is outstanding do nothing, so this guard depends on
        // onShowStatus resetting the flag.
        if (!refreshing) {
            refreshing = true;
            ((BaseSherlockFragmentActivity) getContext()).showNetReqProgress();
            // The reply is delivered to listener, whose callbacks update list, array and the
            // refreshing flag.
            ZXReq.reqXGZXList("X4", listener);
            Logger.d("", "----------" + "X4");
        }
    }

    public final void fillModes(List<XGZXMode> _list2, ZXXGZXListProcotol pro) {
        // Walks the response arrays from the last index to the first, so the list holds entries in
        // reverse response order: with resp_count 3, indexes 2, 1, 0 are appended in that order.
        // Each resp_ array must hold at least resp_count entries, and a count of zero adds
        // nothing. Entries are appended, so callers clear the list first, as onSuccess does.
        for (int i = pro.resp_count - 1; i >= 0; i--) {
            XGZXMode mode = new XGZXMode();
            mode.setResp_dqjg(pro.resp_dqjg[i]);
            mode.setResp_fxjg(pro.resp_fxjg[i]);
            mode.setResp_fxrq(pro.resp_fxrq[i]);
            mode.setResp_fxzl(pro.resp_fxzl[i]);
            mode.setResp_gpdm(pro.resp_gpdm[i]);
            mode.setResp_gpmc(pro.resp_gpmc[i]);
            mode.setResp_id(pro.resp_id[i]);
            mode.setResp_jysdm(pro.resp_jysdm[i]);
            mode.setResp_sgdm(pro.resp_sgdm[i]);
            mode.setResp_sgrq(pro.resp_sgrq[i]);
            mode.setResp_sgsx(pro.resp_sgsx[i]);
            mode.setResp_ssrq(pro.resp_ssrq[i]);
            mode.setResp_syl(pro.resp_syl[i]);
            mode.setResp_xgzt(pro.resp_xgzt[i]);
            mode.setResp_zqrq(pro.resp_zqrq[i]);
            mode.setResp_wszql(pro.resp_wszql[i]);
            mode.setResp_sgdw(pro.resp_sgdw[i]);
            _list2.add(mode);
        }
    }

    /**
     * Caches a row's child views in the row's tag so recycled rows skip findViewById.
     */
    public class JZSGViewHolder {
        public TextView tv_top_stockname;
        public TextView tv_top_precent;
        public TextView tv_top_price;
        public TextView tv_bottom_stockcode;
        public TextView tv_bottom_bs;
        public TextView tv_bottom_time;
        public TextView tv_num;
        public TextView btn_left;
        public TextView btn_middle;
        public TextView btn_right;
        public LinearLayout ll_for_btn_group;
        public LinearLayout group;
    }

    public class JZSGStockAdapter extends BaseAdapter {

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
            JZSGViewHolder holder;
            View view = null;
            Date date = null;
            // A new row is inflated only when the ListView offers no recycled view; otherwise the
            // holder stored as its tag is reused. For that reason every field set below must be
            // set again for each position.
            if (convertView == null) {
                holder = new JZSGViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.news_stock_apply_item, null);
                holder.ll_for_btn_group = (LinearLayout) view.findViewById(R.id.ll_for_btn_group);
                holder.group = (LinearLayout) view.findViewById(R.id.group);
                holder.tv_top_stockname = (TextView) view.findViewById(R.id.tv_top_stockname);
                holder.tv_bottom_stockcode = (TextView) view.findViewById(R.id.tv_bottom_stockcode);
                holder.tv_top_price = (TextView) view.findViewById(R.id.tv_top_price);
                holder.tv_bottom_bs = (TextView) view.findViewById(R.id.tv_bottom_bs);
                holder.tv_top_precent = (TextView) view.findViewById(R.id.tv_top_precent);
                holder.tv_bottom_time = (TextView) view.findViewById(R.id.tv_bottom_time);
                holder.tv_num = (TextView) view.findViewById(R.id.tv_num);
                holder.btn_left = (TextView) view.findViewById(R.id.btn_left);
                holder.btn_middle = (TextView) view.findViewById(R.id.btn_middle);
                holder.btn_right = (TextView) view.findViewById(R.id.btn_right);
                view.setTag(holder);
            } else {
                holder = (JZSGViewHolder) convertView.getTag();
                view = convertView;
            }
            holder.btn_left.setVisibility(View.GONE);
            holder.tv_top_stockname.setText(list.get(position).getResp_gpmc());
            holder.tv_bottom_stockcode.setText(list.get(position).getResp_gpdm());
            holder.tv_bottom_time.setVisibility(View.GONE);

            String resp_sgrq = list.get(position).getResp_sgrq();
            // Shows the subscription date as yyyy-MM-dd via formatDateText, or "--" when empty.
            holder.tv_top_price.setText(StringUtil.isEmpty(resp_sgrq) ? "--" : formatDateText(resp_sgrq));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            try {
                // Parsed as yyyyMMdd to get the weekday. If the value is null or not parseable,
                // date stays null and getWeekdayName falls back to the current day.
                if (resp_sgrq != null) {
                    date = new Date(sdf.parse(resp_sgrq).getTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String weekdayName = getWeekdayName(date);
            holder.tv_bottom_bs.setText(StringUtil.isEmpty(weekdayName) ? "--" : weekdayName);
            // Shows the button group only for rows whose flag a tap on the group view has turned
            // on.
            if (array[position]) {
                holder.ll_for_btn_group.setVisibility(View.VISIBLE);
            } else {
                holder.ll_for_btn_group.setVisibility(View.GONE);
            }

            String resp_fxjg = list.get(position).getResp_fxjg();
            // The issue price and the subscription limit get their unit suffixes only when
            // non-empty; an empty value shows "--".
            holder.tv_top_precent.setText(StringUtil.isEmpty(resp_fxjg) ? "--" : resp_fxjg + yuan);

            String resp_sgsx = list.get(position).getResp_sgsx();
            holder.tv_num.setText(StringUtil.isEmpty(resp_sgsx) ? "--" : resp_sgsx + gu);

            holder.group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the expanded flag for this row and redraws all rows, which makes
                    // getView show or hide this row's button group.
                    array[position] = !array[position];
                    mAdapter.notifyDataSetChanged();
                }
            });

            holder.btn_middle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    // The detail screen receives the item id and type 3, and context must
                    // implement ISubTabView for this cast.
                    b.putString("id", list.get(position).getResp_id());
                    b.putInt("type", 3);
                    KActivityMgr.switchWindow((ISubTabView) context, NewStockNewsDetailActivity.class, b, false);
                }
            });

            holder.btn_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = getZiXunService();
                    GeguInfo geguInfo = new GeguInfo();
                    geguInfo.url = url;
                    geguInfo.code = list.get(position).getResp_gpdm();
                    geguInfo.name = list.get(position).getResp_gpmc();
                    geguInfo.market = list.get(position).getResp_jysdm();

                    // GeguInfo, holding the server address, stock code, name and exchange code, is
                    // serialized to JSON and handed to the page under initDatas.
                    String initDatasJson = GsonHelper.objectToJson(geguInfo);

                    Intent intent = new Intent();
                    // NEW_TASK lets startActivity work from a plain Context, and
                    // EXCLUDE_FROM_RECENTS keeps the F10 screen out of the recent-apps list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.putExtra("key_h5url", "file:///android_asset/XinGuNewsF10/views/f10/home/xghome.html");
                    intent.putExtra("key_titleVisibility", View.VISIBLE);
                    intent.putExtra("webViewBackgroundColor", Color.BLACK);
                    intent.putExtra("initDatas", initDatasJson);
                    intent.setClass(context, ZXZXF10Activity.class);
                    context.startActivity(intent);

                }
            });

            return view;
        }
    }

    // 将 "20141007" 转为 "2014-10-07"
    public final String formatDateText(String resp_sgrq) {
        // Each part defaults to empty, and the catch keeps whatever substrings were taken before a
        // failure. For example, "201410" gives "2014-10-" because substring(6, 8) throws, and null
        // gives "--".
        String return_year = "";
        String return_month = "";
        String return_day = "";
        try {
            return_year = resp_sgrq.substring(0, 4);
            return_month = resp_sgrq.substring(4, 6);
            return_day = resp_sgrq.substring(6, 8);
        } catch (Exception e) {
        }
        return return_year + "-" + return_month + "-" + return_day;
    }

    public static String getWeekdayName(Date date) {

        // Indexed from Sunday, matching Calendar.DAY_OF_WEEK minus one.
        String[] weekdays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

        // A null date leaves the calendar at the current time, so the current weekday is returned.
        Calendar cal = Calendar.getInstance();
        if (null != date) {
            cal.setTime(date);
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), giving indexes 0 to 6. For example,
        // 2014-10-07 is a Tuesday with value 3, so index 2 selects 星期二.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }

        return weekdays[w];
    }
}
