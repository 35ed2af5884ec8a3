/*
 * Shows one of two Workspace lists, chosen by the type passed to newInstance (TYPE_ATTACK or
 * TYPE_RETREAT); the type selects the title, the subscription code and the color of two columns.
 * startRefreshData sends a single-code subscription (15 or 16), and its callback hands the
 * returned rows and first-page flag to setDataList. Column widths are weights scaled against
 * screen width, and sortData and updateView both map column positions 1–5 to the same toolbar
 * fields.
 */
package com.velrodor.market.l2.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.Workspace;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * L2-鹰眼列表（进攻/撤退）
 */
public class MarketL2EyeFragment extends MarketL2BaseFragment<Workspace> {

    public static final int TYPE_ATTACK = 0;
    public static final int TYPE_RETREAT = 1;

    private int mType;

    public static MarketL2EyeFragment newInstance(int type) {
        MarketL2EyeFragment fragment = new MarketL2EyeFragment();
        // Set only through this factory; a fragment created any other way keeps type 0.
        fragment.mType = type;
        return fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        if (mType == TYPE_ATTACK) {
            return context.getString(MarketStringRes.up_market_l2_hysz_attack_title);
        } else if (mType == TYPE_RETREAT) {
            return context.getString(MarketStringRes.up_market_l2_hysz_retreat_title);
        }
        // Any type other than the two constants gets no title.
        return null;
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResourceIds.up_market_l2_eye_list_titles);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int position) {
        // Width is screen width × weight / 13.5; on a 1080 px screen, column 0 is 1080 × 4 / 13.5
        // = 320 px and column 3 is 200 px. Positions above 5 fall to the default weight of 3.0.
        float weight;
        switch (position) {
            case 0:
                weight = 4.0f;
                break;
            case 1:
            case 2:
                weight = 3.5f;
                break;
            case 3:
                weight = 2.5f;
                break;
            case 4:
            default:
                weight = 3.0f;
                break;
            case 5:
                weight = 3.5f;
                break;
        }
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * (weight / 13.5f)), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(Context context, ViewGroup group, int position) {
        TextView textView = (TextView) super.onCreateView(context, group, position);
        // Columns 3 and 4 get their color once, at creation, from the list type; updateView never
        // recolors them.
        if (position == 3 || position == 4) {
            textView.setTextColor(mType == TYPE_ATTACK ? ColorHelper.getRiseColor(context) : ColorHelper.getFallColor(context));
        }
        return textView;
    }

    @Override
    public void sortData(List<Workspace> dataList, final int sortColumnIndex, final int sortType) {
        if (dataList == null) {
            return;
        }
        // Column 0, or any index not listed, compares every pair as equal, so the stable sort
        // keeps the incoming order. Sort type 1 keeps the natural order (ascending), and any other
        // type reverses it.
        Collections.sort(dataList, new Comparator<Workspace>() {
            @Override
            public int compare(Workspace item1, Workspace item2) {
                int ret = 0;
                if (sortColumnIndex == 1) {
                    ret = NumberUtils.compare(item1.toolbar.minX, item2.toolbar.minX);
                } else if (sortColumnIndex == 2) {
                    ret = NumberUtils.compare(item1.toolbar.maxX, item2.toolbar.maxX);
                } else if (sortColumnIndex == 3) {
                    ret = NumberUtils.compare(item1.toolbar.minY, item2.toolbar.minY);
                } else if (sortColumnIndex == 4) {
                    ret = NumberUtils.compare(item1.toolbar.maxY, item2.toolbar.maxY);
                } else if (sortColumnIndex == 5) {
                    ret = NumberUtils.compare(item1.toolbar.depth, item2.toolbar.depth);
                }
                if (sortType == 1) {
                    return ret;
                }
                return -ret;
            }
        });
    }

    @Override
    public void startRefreshData(final int type) {
        // Ignores calls while a request is in flight; only onResult clears the flag, so a callback
        // that never arrives blocks every later refresh.
        if (mIsRequesting) {
            return;
        }
        mIsRequesting = true;
        // The list type picks the subscription code: 15 for attack and 16 for retreat.
        int single_code = mType == TYPE_ATTACK ? 15 : 16;
        StockSubscription subscription = new StockSubscription();
        subscription.setSingleCode(single_code);
        MarketApi.request(getContext(), subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                mIsRequesting = false;
                // The rows are applied only if the response is a first page; see setDataList.
                setDataList(bundle.getDetailItems(), bundle.isFirstPage());
            }
        });
    }

    /**
     * 更新固定View
     *
     * @param markerName 商品名称TextView
     * @param markerCode 商品代码TextView
     * @param tag        商品标签TextView
     */
    @Override
    public void updateFixedView(TextView markerName, TextView markerCode, TextView tag, Workspace item) {
        markerName.setText(item.subtitle);
        markerCode.setText(item.title);
    }

    /**
     * 更新滚动View
     *
     * @param view     滚动View
     * @param position 对应下标
     */
    @Override
    public void updateView(View view, int position, Workspace item) {
        TextView tv = (TextView) view;
        Context context = getContext();
        // Each position formats one toolbar field: 1 and 5 use two decimals, 4 uses none, 3 is
        // shown raw, and 2 goes through the change-percent formatter.
        if (position == 1) {
            tv.setText(TextFormatUtils.formatNumber(item.toolbar.minX, 2));
            tv.setTextColor(ColorHelper.getColorByValue(context, item.toolbar.maxX));
        } else if (position == 2) {
            tv.setText(com.velrodor.common.setting.ChangePercentFormatter.formatChangePercent(item.toolbar.maxX, item.toolbar.maxX));
            tv.setTextColor(ColorHelper.getColorByValue(context, item.toolbar.maxX));
        } else if (position == 3) {
            tv.setText(String.valueOf(item.toolbar.minY));
        } else if (position == 4) {
            tv.setText(TextFormatUtils.formatNumber(item.toolbar.maxY, 0));
        } else if (position == 5) {
            // A depth of zero or less takes the fall color.
            tv.setTextColor(item.toolbar.depth > 0 ? ColorHelper.getRiseColor(context) : ColorHelper.getFallColor(context));
            tv.setText(TextFormatUtils.formatNumber(item.toolbar.depth, 2));
        }
    }
}
