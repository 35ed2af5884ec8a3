/*
 * Lists stock alert entries from parallel arrays passed to setWarningData. Row n shows
 * stockName[n], msg[n] and channel[n], and count decides how many rows the list asks for. Views
 * are reused through the WarningViewHolder stored as each row's tag.
 */
package kds.szkingdom.android.phone.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.common.protocol.yj.YuJingCXProtocol;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.activity.hq.WarningShowSherlockFragment;

/**
 * 预警列表适配器
 */
public class MyWarningAdapter extends BaseAdapter {

    /**
     * The constructor casts its Context argument to Activity, so passing any other context throws
     * ClassCastException.
     */
    public Activity context;
    public int count = 0;
    public String stockName[];
    public String marketId[];
    public String channel[];
    public String msg[];
    public WarningShowSherlockFragment fragment;

    public LinearLayout ll_item_edit_anim;
    public EditText edt_param2;

    public Animation anim_right_in;
    public Animation anim_left_out;
    public LayoutInflater inflater;

    public YuJingCXProtocol ptl;
    public int position = -1;

    public MyWarningAdapter(Context context, WarningShowSherlockFragment fragment) {
        this.context = (Activity) context;
        this.fragment = fragment;

        inflater = LayoutInflater.from(context);
    }

    public int num;
    public int orderId[];
    public short orderType[];
    public String param1_s[];
    public String param2_s[];
    public String param3_s[];
    public short marketId_s[];
    public int serviceIds[];

    /**
     * Stores the array references as given, without copying; count must not exceed the length of
     * stockName, msg or channel, or getView indexes past the end.
     */
    public void setWarningData(int count, String msg[], String channel[], String stockName[], String marketId[], YuJingCXProtocol ptl) {
        this.ptl = ptl;
        this.count = count;
        this.stockName = stockName;
        this.marketId = marketId;
        this.msg = msg;
        this.channel = channel;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no item object and no stable id, so callers have to work by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        WarningViewHolder holder = null;
        if (convertView == null) {
            holder = new WarningViewHolder();
            // Inflates with no parent, so the row's root layout parameters from XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.kds_sw_dycx_item, null);

            holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_sw_dycx_item);
            holder.tv_name = (TextView) convertView.findViewById(R.id.sw_dycx_item_stockName);
            holder.tv_zd = (TextView) convertView.findViewById(R.id.sw_dycx_item_zd);
            holder.tv_channel = (TextView) convertView.findViewById(R.id.sw_dycx_item_channel);

            convertView.setTag(holder);
        } else {
            holder = (WarningViewHolder) convertView.getTag();
        }


        // All three arrays are read at the same index, so they must stay aligned entry for entry.
        holder.tv_name.setText(stockName[position]);
        holder.tv_zd.setText(msg[position]);
        holder.tv_channel.setText(channel[position]);
        return convertView;
    }

    public class WarningViewHolder {
        public LinearLayout ll_item;
        public TextView tv_name;
        public TextView tv_zd;
        public TextView tv_channel;
    }
}
