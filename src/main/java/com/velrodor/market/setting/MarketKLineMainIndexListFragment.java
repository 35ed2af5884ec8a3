/*
 * Runs the K-line main-indicator settings screen: an adjustment radio group, a line or candle
 * style group, a counter for the number of sub-chart indicators with minus and plus buttons, gap
 * and point switches, and a list of main indicators. initView binds the views and listeners, fills
 * the list, then calls initSetting, which loads the stored values into the controls and keeps a
 * snapshot of them. Radio groups and switches write to HqSettings as soon as they change. The
 * counter is written only in saveSettings, which the base class runs from onStop; a broadcast
 * follows if anything differs from the snapshot.
 */
package com.velrodor.market.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base2.ui.widget.UPSwitchButton;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.market.HqSettings;
import com.velrodor.market.KlineStyle;
import com.velrodor.market.MarketDrawableRes;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.indicator.IndicatorFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * K线页主图指标列表的Fragment
 */
public class MarketKLineMainIndexListFragment extends MarketTrendIndexListFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        MarketIndexListAdapter.OnSettingClickListener, UPSwitchButton.OnCheckedChangeListener {
    /**
     * Request code passed to startActivityForResult when a list row's settings screen is opened.
     */
    private static final int REQUEST_CODE_INDEX = 1000;

    /**
     * Read from the "index_position" bundle key and passed to createExplainItem for every list
     * row.
     */
    private int mIndexPosition;

    private boolean mIsLandscape;
    private RadioGroup mFQGroup;
    /**
     * Maps each radio button id in mFQGroup to the adjustment value stored through HqSettings;
     * built once in initSetting.
     */
    private SparseIntArray mFQValueMap;

    private RadioGroup mKLineStyleGroup;
    /**
     * Maps each style radio button id to a KlineStyle constant.
     */
    private SparseIntArray mKStyleValueMap;
    private ImageView mKLineCutIv, mKLineAddIv;
    private TextView mKLineViceNumTv;

    private UPSwitchButton mGapSwitch;
    private UPSwitchButton mPointSwitch;

    private MarketIndexListAdapter mAdapter;
    private ArrayList<MarketIndexInfo> mIndexes;
    private List<Integer> mIndexIds;
    /**
     * Extra flag in saveSettings that forces the broadcast even when no snapshot comparison finds
     * a change.
     */
    private boolean isSettingChanged = false;
    /**
     * 副图指标数量
     */
    private String mViceNum;
    /**
     * Snapshots taken in initSetting; saveSettings compares them with the live controls to decide
     * whether to broadcast.
     */
    private int mXrxdValue;
    private boolean mShowGap;
    private boolean mShowPoint;

    /**
     * Empty counter text counts as 1. Minus is enabled only at 2 or more and plus only at 2 or
     * less, so a count starting from 1 to 3 stays in that range: at 3 plus turns off, and at 1
     * minus turns off.
     */
    private void changeViceNumState() {
        int mViceNumValue = Integer.parseInt(TextUtils.isEmpty(mKLineViceNumTv.getText()) ? "1" : mKLineViceNumTv.getText().toString());

        boolean cutEnable = mViceNumValue >= 2;
        setChangeIv(mKLineCutIv, cutEnable ? MarketDrawableRes.up_market_vice_num_cut_enable : MarketDrawableRes.up_market_vice_num_cut_disenable, cutEnable);
        boolean addEnable = mViceNumValue <= 2;
        setChangeIv(mKLineAddIv, addEnable ? MarketDrawableRes.up_market_vice_num_add_enable : MarketDrawableRes.up_market_vice_num_add_disenable, addEnable);
    }

    /**
     * Empty text is ignored; other text must parse as an int. For example, "2" with add becomes
     * "3", and the refresh that follows disables plus.
     */
    private void clickChangeBtn(TextView v, boolean isAdd) {
        if (TextUtils.isEmpty(v.getText())) {
            return;
        }
        int value = Integer.parseInt(v.getText().toString());
        if (isAdd) {
            ++value;
        } else {
            --value;
        }
        v.setText(String.valueOf(value));
        changeViceNumState();
    }

    /**
     * Returns null when there are no ids, and the adapter receives it as is. Otherwise it replaces
     * mIndexes with one explain item per id, in id order.
     */
    private ArrayList<MarketIndexInfo> initIndexes() {
        if (mIndexIds == null || mIndexIds.isEmpty()) {
            return null;
        }
        mIndexes = new ArrayList<>();
        for (int i = 0; i < mIndexIds.size(); ++i) {
            MarketIndexInfo item = IndicatorFactory.createExplainItem(getContext(), true, true, mIndexPosition, mIndexIds.get(i));
            mIndexes.add(item);
        }
        return mIndexes;
    }

    private void initSetting() {
        // The maps are built only once. They pair each radio child, by its position, with a value:
        // here the first button maps to 1, the second to 2 and the third to 0.
        if (mFQValueMap == null) {
            int[] values = {1, 2, 0};
            mFQValueMap = new SparseIntArray(mFQGroup.getChildCount());
            for (int i = 0; i < mFQGroup.getChildCount(); ++i) {
                mFQValueMap.put(mFQGroup.getChildAt(i).getId(), values[i]);
            }
        }
        if (mKStyleValueMap == null) {
            // The first style button maps to the line style and the second to the candle style.
            int[] values = {KlineStyle.KLINE_STYLE_LINE, KlineStyle.KLINE_STYLE_CANDLE};
            mKStyleValueMap = new SparseIntArray(mKLineStyleGroup.getChildCount());
            for (int i = 0; i < mKLineStyleGroup.getChildCount(); ++i) {
                mKStyleValueMap.put(mKLineStyleGroup.getChildAt(i).getId(), values[i]);
            }
        }
        // Kept as a string so saveSettings can compare it directly with the counter text.
        mViceNum = String.valueOf(HqSettings.getViceIndexNumber(this.getContext(), true));
        mKLineViceNumTv.setText(mViceNum);

        int xrxdValue = HqSettings.getXrxdValue(getContext());
        mXrxdValue = xrxdValue;
        // Reverse lookup: indexOfValue finds the slot that holds the stored value, and keyAt
        // returns its button id. For example, a stored 0 checks the third button. Because the
        // listener is already attached, the check also writes the same value back through
        // onCheckedChanged.
        int xrxdId = mFQValueMap.keyAt(mFQValueMap.indexOfValue(xrxdValue));
        mFQGroup.check(xrxdId);

        int kStyle = HqSettings.getKLineStyle(this.getContext());
        int styleId = mKStyleValueMap.keyAt(mKStyleValueMap.indexOfValue(kStyle));
        mKLineStyleGroup.check(styleId);

        boolean isShowGap = HqSettings.isShowGap(getContext());
        mShowGap = isShowGap;
        mGapSwitch.setChecked(isShowGap);
        boolean isShowPoint = HqSettings.isShowMarketPoint(getContext());
        mShowPoint = isShowPoint;
        mPointSwitch.setChecked(isShowPoint);
        // Runs after the counter text is set, so the minus and plus icons match the loaded count.
        changeViceNumState();
    }

    /**
     * State is set directly on the new instance from the bundle. The main indicator ids are copied
     * into a mutable ArrayList.
     */
    public static MarketKLineMainIndexListFragment newInstance(Bundle bundle) {
        MarketKLineMainIndexListFragment fragment = new MarketKLineMainIndexListFragment();
        fragment.mIndexPosition = bundle.getInt("index_position");
        fragment.mIsLandscape = bundle.getBoolean("is_landscape");
        fragment.mIndexIds = new ArrayList<>(Arrays.asList(IndicatorFactory.getMainIndicatorIds(true)));
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_setting_kline_index_list_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return getString(MarketStringRes.up_market_main_index_settings_k);
    }

    /**
     * Listeners are attached before initSetting runs, and initSetting must come last because it
     * reads the views found here.
     */
    @Override
    public void initView(View v) {
        ((TextView) v.findViewById(MarketViewIds.index_list_function_title_tv)).setText(getString(MarketStringRes.up_market_index_setting_kline_text));

        mFQGroup = (RadioGroup) v.findViewById(MarketViewIds.index_list_radio_group);
        mFQGroup.setOnCheckedChangeListener(this);
        v.findViewById(MarketViewIds.index_list_cfq_help_view).setOnClickListener(this);

        mKLineStyleGroup = (RadioGroup) v.findViewById(MarketViewIds.index_setting_kline_style_group);
        mKLineStyleGroup.setOnCheckedChangeListener(this);
        mKLineViceNumTv = (TextView) v.findViewById(MarketViewIds.index_setting_kline_vice_num_tv);
        mKLineCutIv = (ImageView) v.findViewById(MarketViewIds.index_setting_kline_vice_num_cut_iv);
        mKLineAddIv = (ImageView) v.findViewById(MarketViewIds.index_setting_kline_vice_num_add_iv);
        mKLineCutIv.setOnClickListener(this);
        mKLineAddIv.setOnClickListener(this);

        mGapSwitch = (UPSwitchButton) v.findViewById(MarketViewIds.index_list_show_gap_switch);
        mGapSwitch.setOnCheckedChangeListener(this);
        v.findViewById(MarketViewIds.index_list_gap_help_view).setOnClickListener(this);

        mPointSwitch = (UPSwitchButton) v.findViewById(MarketViewIds.index_list_show_point_switch);
        mPointSwitch.setOnCheckedChangeListener(this);
        v.findViewById(MarketViewIds.index_list_point_help_view).setOnClickListener(this);

        mAdapter = new MarketIndexListAdapter(getContext());
        mAdapter.setSettingClick(this);
        mAdapter.setData(initIndexes());

        RecyclerView recyclerView = (RecyclerView) v.findViewById(MarketViewIds.index_list_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new UPDividerItemDecoration(getContext()));
        recyclerView.setAdapter(mAdapter);
        initSetting();
    }

    /**
     * Changes the icon and clickability together, so a greyed-out button also ignores taps.
     */
    private void setChangeIv(ImageView iv, int resId, boolean enable) {
        iv.setImageResource(resId);
        iv.setClickable(enable);
    }

    /**
     * The change is stored right away. SparseIntArray.get returns 0 for an id that is not in the
     * map, such as -1 when the group has no checked button.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == MarketViewIds.index_list_radio_group) {
            int value = mFQValueMap.get(checkedId);
            HqSettings.setXrxdValue(getContext(), value);
        } else if (group.getId() == MarketViewIds.index_setting_kline_style_group) {
            int value = mKStyleValueMap.get(checkedId);
            HqSettings.setKLineStyle(getContext(), value);
        }
    }

    /**
     * The minus and plus buttons only change the counter text. The help views open the indicator
     * detail screen or a web page and change no settings.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == MarketViewIds.index_setting_kline_vice_num_cut_iv) {
            clickChangeBtn(mKLineViceNumTv, false);
        } else if (viewId == MarketViewIds.index_setting_kline_vice_num_add_iv) {
            clickChangeBtn(mKLineViceNumTv, true);
        } else if (viewId == MarketViewIds.index_list_gap_help_view) {
            Intent intent = new Intent(getContext(), MarketIndexSettingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("index", IndicatorFactory.createExplainItem(getContext(), true, true, 0, 5));
            intent.putExtras(bundle);
            intent.putExtra("is_landscape", mIsLandscape);
            startActivity(intent);
        } else if (viewId == MarketViewIds.index_list_point_help_view) {
            Intent intent = new Intent(getContext(), MarketIndexSettingActivity.class);
            Bundle bundle = new Bundle();
            // Unlike the gap help, the point help also passes a sample image to the detail screen.
            bundle.putInt("image_sample", MarketDrawableRes.index_setting_sample_point);
            bundle.putParcelable("index", IndicatorFactory.createExplainItem(getContext(), true, true, 0, 6));
            intent.putExtras(bundle);
            intent.putExtra("is_landscape", mIsLandscape);
            startActivity(intent);
        } else if (viewId == MarketViewIds.index_list_cfq_help_view) {
            CommonWebHelper.openWebPage(getContext(), "https://cdn.market.example/cfq/cfq.html");
        }
    }

    /**
     * Switch changes are stored right away; saveSettings only compares them with the snapshot to
     * decide on the broadcast.
     */
    @Override
    public void onCheckedChanged(UPSwitchButton view, boolean isChecked) {
        int viewId = view.getId();
        if (viewId == MarketViewIds.index_list_show_gap_switch) {
            HqSettings.setShowGap(getContext(), isChecked);
        } else if (viewId == MarketViewIds.index_list_show_point_switch) {
            HqSettings.setShowMarketPoint(getContext(), isChecked);
        }
    }

    /**
     * Opens the detail screen for the tapped row, with the row's own MarketIndexInfo passed as a
     * Parcelable.
     */
    @Override
    public void onSettingClick(MarketIndexInfo info, int position) {
        Intent intent = new Intent(getContext(), MarketIndexSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("index", info);
        intent.putExtras(bundle);
        intent.putExtra("is_landscape", mIsLandscape);
        startActivityForResult(intent, REQUEST_CODE_INDEX);
    }

    @Override
    protected void saveSettings() {
        HqSettings.setViceIndexNumber(getContext(), true, Integer.parseInt(TextUtils.isEmpty(mKLineViceNumTv.getText()) ? "2" : mKLineViceNumTv.getText().toString()));
        // Reads the adjustment value of the button that is checked now, using the same id-to-value
        // map.
        int value = mFQValueMap.get(mFQGroup.getCheckedRadioButtonId());
        boolean viceNumChanged = !TextUtils.equals(mViceNum, mKLineViceNumTv.getText());
        // The adjust value snapshot from initSetting is compared with the radio group's current selection.
        boolean xrxdChanged = value != mXrxdValue;
        boolean gapChanged = mShowGap != mGapSwitch.isChecked();
        boolean pointChanged = mShowPoint != mPointSwitch.isChecked();
        // HqSettings was already written for every control. This only decides whether listeners
        // are told about it.
        if (isSettingChanged || viceNumChanged || xrxdChanged || gapChanged || pointChanged) {
            sendSettingChangedBroadcast();
        }
    }

}
