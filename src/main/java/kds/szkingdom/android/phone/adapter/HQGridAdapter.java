/*
 * Feeds a grid of market rows, each drawn by a data view class named in a string resource and
 * created by reflection through its Context constructor. setData supplies parallel string and
 * color tables indexed by row, then by column. getView fills the view and tags it with its row,
 * and onClick reads that tag back to open a market detail screen through the activity manager. The
 * Bundle it passes carries the row's name, code, market and type.
 */
package kds.szkingdom.android.phone.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import common.mobile.base.log.LogUtil;
import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;

import custom.szkingdom2014.android.phone.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import kds.szkingdom.android.phone.activity.hq.HqShiChangActivity;
import kds.szkingdom.android.phone.activity.hq.HqShiChangActivityNew;
import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.szkingdom.android.phone.view.BaseDataView;
import kds.szkingdom.android.phone.widget.KdsGridAdapter;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 行情网格适配器类
 */
public class HQGridAdapter extends KdsGridAdapter implements View.OnClickListener {
    public Context mContext;// 上下文
    /**
     * Row-major table: column 0 is the name and columns 1 and 6 are percentage changes. Columns 5
     * and 7 are shown as plain values, and columns 2 to 4 carry the code, market and type sent on
     * click.
     */
    public String[][] hqData;// 行情数据
    /**
     * Same row indexing as hqData. Columns 1, 6 and 7 color the matching displayed values.
     */
    public int[][] colors;// 颜色
    
    public HQGridAdapter(Context context) {
        super(context);
        this.mContext = context;
        StockCacheInfo.clearCacheList();// 清空缓存数据
    }
    
    /** 设置数据 */
    public void setData(String[][] data, int[][] color) {
        hqData = data;
        colors = color;
    }
    
    @Override
    public int getCount() {
        if (hqData == null) {
            return 0;
        } else {
            return hqData.length;
        }
    }
    
    @Override
    public Object getItem(int position) {
        return null;
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        BaseDataView baseView = null;
        // A null view means nothing can be recycled, so a fresh data view is created. Otherwise
        // the recycled cell is taken to be a BaseDataView from an earlier call.
        if (view == null) {
            baseView = (BaseDataView) instantiateView(Res.getString(R.string.hq_base_data_view));
        } else {
            baseView = (BaseDataView) view;
        }
        String unit = hqData[position][1];
        // Adds a plus sign to positive changes only: "1.23" becomes "+1.23%", "-0.45" stays
        // "-0.45%", "0.00" stays "0.00%", and an empty value ends up as just "%". Column 6 gets
        // the same treatment below.
        if (!StringUtil.isEmpty(unit)) {
            if (!unit.contains("-") && !unit.equals("0.00") && !unit.contains("+")) {
                unit = "+" + unit;
            }
        }
        String unit4 = hqData[position][6];
        if (!StringUtil.isEmpty(unit4)) {
            if (!unit4.contains("-") && !unit4.equals("0.00") && !unit4.contains("+")) {
                unit4 = "+" + unit4;
            }
        }
        baseView.setData(hqData[position][0], unit + "%", hqData[position][5],
            hqData[position][7], unit4 + "%");
        baseView.setColor(SkinManager.getColor("skinhqMode_stockName_textcolor"),
            colors[position][1], SkinManager.getColor("skinhqMode_stockListField_textcolor"),
            colors[position][7], colors[position][6]);
        // onClick unboxes this row index to find the row, so the tag must stay an Integer.
        baseView.setTag(position);
        baseView.setOnClickListener(this);
        return baseView;
    }
    
    /** 通过类名反射创建视图 */
    public final Object instantiateView(String mViewString) {
        // Returns null if the class cannot be found, has no public constructor taking a Context,
        // or its constructor throws. In those cases only the stack trace is printed.
        try {
            Class<?> clazz = Class.forName(mViewString);
            Constructor<?> ctr = clazz.getConstructor(Context.class);
            return ctr.newInstance(mContext);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        
        return null;
    }
    
    @Override
    public void onClick(View v) {
        int pos = (Integer) v.getTag();
        
        Bundle data = new Bundle();
        data.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 1);
        data.putString("HQ_STOCKNAME", hqData[pos][0]);
        data.putString("HQ_BK_CODE", hqData[pos][2]);
        data.putInt("HQ_BK_MARKET", MarketIdUtil.parseInt(hqData[pos][3]));
        data.putInt("HQ_BK_TYPE", MarketIdUtil.parseInt(hqData[pos][4]));
        LogUtil.log("HqGridAdapter", "hq_title_is_speed = " + Res.getBoolean(R.bool.hq_title_is_speed));
        // The boolean resource picks which of the two market screens opens, and both get the same
        // Bundle. mContext must implement ISubTabView for the cast to succeed.
        if (Res.getBoolean(R.bool.hq_title_is_speed)) {
            KActivityMgr.switchWindow((ISubTabView) mContext, HqShiChangActivityNew.class, data, -1,
                    false);
        } else {
            KActivityMgr.switchWindow((ISubTabView) mContext, HqShiChangActivity.class, data, -1,
                    false);
        }
    }
    
}
