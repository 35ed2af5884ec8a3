/*
 * Fills a grid with one text cell per entry in itemMapList, showing the traditional or simplified
 * name by the current language and painting skin colors on each bind. Clicking a cell logs an
 * event built from its functionCode and opens a screen through KActivityMgr from the activity
 * given by setmActivity: an option screen, a fragment host for the index page, or a market screen
 * whose Bundle comes from getBundle. setData supplies the cells, and setmActivity must be called
 * before any click.
 */
package kds.szkingdom.android.phone.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;

import custom.szkingdom2014.android.phone.R;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kds.szkingdom.android.phone.activity.hq.HqShiChangActivity;
import kds.szkingdom.android.phone.geguqiquan.GgQqActivity;
import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.szkingdom.android.phone.widget.KdsGridAdapter;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * Hq-其它grid表格的适配器类
 *
 */
public class OtherGridAdapter extends KdsGridAdapter
{
    // 布局加载器
    public LayoutInflater inflater;

    // 该宫格的item数据列表, 含简体与繁体名称
    public List<Map<String, String>> itemMapList;

    /**
     * Must implement ISubTabView, since each click path casts it to that interface.
     */
    public Activity mActivity;

    public OtherGridAdapter(Context context)
    {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Item lookups carry no data here: getItem returns null and getItemId 0 for every position.
     */
    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        TextView tv_value = null;
        LogUtil.log("调优-市场", "getView convertView = " + convertView);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.kds_hq_other_item, null);
            tv_value = ((TextView) convertView.findViewById(R.id.item_text));
            convertView.setTag(tv_value);
        }
        else {
            tv_value = (TextView) convertView.getTag();
        }
        // Picks the key traditionalName when the current language is traditional Chinese,
        // otherwise simpleName.
        tv_value.setText(itemMapList.get(position).get(
                LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? "traditionalName"
                        : "simpleName"));
        // A new listener holding this position is set on each bind, replacing the one a recycled
        // view kept for its previous position.
        convertView.setOnClickListener(new ItemClickListener(position));

        // 换肤过程中将控件填充上新皮肤的颜色。
        convertView.setBackgroundColor(SkinManager.getColor("OtherTextBgColor"));
        tv_value.setTextColor(SkinManager.getColor("OtherTextColor"));
        return convertView;
    }

    public class ItemClickListener implements View.OnClickListener
    {
        public int position;

        public ItemClickListener(int position)
        {
            this.position = position;
        }

        @Override
        public void onClick(View v)
        {
            // Each map needs a functionCode, which names the analytics event and selects the
            // route; the checks run in order and the first match returns.
            Map<String, String> dataMap = itemMapList.get(position);
            KdsAgentMgr.onEvent(mActivity, "mode_hangqing_" + dataMap.get("functionCode"));

            if (dataMap.get("functionCode").equals("HQ_Other_GG_GGQQ")) {// 个股期权
                KActivityMgr.switchWindow((ISubTabView) mActivity, GgQqActivity.class);
                return;
            }
            //大盘指数UI版本为2时，到HQFragment展示
            if (dataMap.get("functionCode").equals(("HQ_Other_GG_DPZS"))
                    && (Res.getInteger(R.integer.dapanzhishu_ui_version) == 2)) {
                // Reached only when the dapanzhishu UI version resource is 2; with any other
                // version the index item falls through to the market screen below.
                Bundle bundle = new Bundle();
                bundle.putString("ToFragmentName", "HQDaPanFragment");
                KActivityMgr.switchWindow((ISubTabView) mActivity, "kds.szkingdom.android.phone.activity.hq.HQFragmentActivity", bundle, false);
                return;
            }
            // The hq_title_is_speed flag chooses whether the market screen is opened by a class
            // name from a string resource, for a result, or directly by HqShiChangActivity.class;
            // both get the same Bundle.
            if (Res.getBoolean(R.bool.hq_title_is_speed)) {
                KActivityMgr.switchWindowForResult(
                        (ISubTabView) mActivity,
                        Res.getString(R.string.hq_shi_chang_activity),
                        getBundle(position, ""),
                        -1, false);
            }
            else {
                KActivityMgr.switchWindow(
                        (ISubTabView) mActivity,
                        HqShiChangActivity.class,
                        getBundle(position, ""),
                        -1, false);
            }
        }

    }

    /**
     * Builds the market screen's Bundle from one item: its display title, a request data type
     * derived from marketCode, and marketCode and goodsCode as ints when they are present and
     * non-empty.
     */
    public Bundle getBundle(int position, String num)
    {
        // 获取点击的item内容
        Map<String, String> map = itemMapList.get(position);
        //转换数据
        Bundle b = new Bundle();
        // 标题
        b.putString(
                "Title",
                LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? map
                        .get("traditionalName") : map
                        .get("simpleName"));
        // 商品类型
        b.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 0);
        // 判断请求类型
        final int int_hq_marketId = StringUtil.parseInt(map.get("marketCode"));
        // Maps the market code to a request type: 4 gives 7; 5, 32 and 33 give 10; 6 and 0 give
        // 11; any other value keeps 0, so marketCode "33" stores 10 under KEY_REQ_DATA_TYPE.
        switch (int_hq_marketId) {
            case 4:
                b.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 7);
                break;
            case 5:
            case 33:
            case 32:
                b.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 10);
                break;
            case 6:
            case 0:
                b.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 11);
                break;
            default:
                b.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 0);
                break;
        }

        // 市场id
        if (map.get("marketCode") != null
                && !(map.get("marketCode").equals(""))) {
            // 给Bundle设置市场标识的键值对，通过该键值对选择展现哪个市场哪种类型的行情数据
            b.putInt(
                    "HQ_SHICHANG_MARKETID",
                    StringUtil.parseInt(map.get("marketCode")));
        }

        // 商品类型
        if (map.get("goodsCode") != null
                && !(map.get("goodsCode").equals(""))) {
            // 给Bundle设置证券类型的键值对，通过该键值对选择展现哪种商品类型的行情数据
            b.putInt(
                    "HQ_SHICHANG_TYPE",
                    StringUtil.parseInt(map
                            .get("goodsCode")));
        }
        return b;

    }

    @Override
    public int getCount()
    {
        // Zero until setData supplies a list, so the grid can be attached before data arrives.
        return null == itemMapList ? 0 : itemMapList.size();
    }

    /**
     * 设置数据
     *
     * @param itemMapList OtherGridAdapter中的各名称字段
     */
    public void setData(List<Map<String, String>> itemMapList)
    {
        // Keeps the caller's list reference; the adapter reads it on every getView, click and
        // getBundle call.
        this.itemMapList = itemMapList;
    }

    /**
     * 上层activity
     */
    public void setmActivity(Activity mPActivity)
    {
        mActivity = mPActivity;
    }
}
