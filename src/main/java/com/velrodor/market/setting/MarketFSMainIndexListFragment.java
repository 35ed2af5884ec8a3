/*
 * Backs a settings page for the main time-share chart. Two radio groups map their buttons to small
 * integer settings in HqSettings and write each choice as soon as it is checked. A pair of image
 * buttons step a vice-index count shown in a TextView. initSetting, run from initView, records the
 * stored values as originals. saveSettings later stores the count and sends one change broadcast
 * if anything differs from those originals. A help view opens MarketIndexSettingActivity with a
 * sample image and an explain item.
 */
package com.velrodor.market.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velrodor.market.HqSettings;
import com.velrodor.market.MarketDrawableRes;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.indicator.IndicatorFactory;

/**
 * 分时主图指标列表Fragment
 *
 */
public class MarketFSMainIndexListFragment extends MarketTrendIndexListFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Fallback used wherever the count text is empty.
     */
    private static final String DEFAULT_VICE_NUM = "1";

    private RadioGroup mAuctionGroup;
    private RadioGroup mFBGroup;

    /**
     * Maps a radio button's view id to the integer stored in settings, built once from the group's
     * child order.
     */
    private SparseIntArray mAuctionValueMap;
    private SparseIntArray mFBValueMap;

    /**
     * Captured in initSetting. Radio checks are written to settings immediately, so saveSettings
     * compares against these to detect a change.
     */
    private int mOrigAuctionValue;
    private int mOrigFBValue;

    /**
     * The count as text at init time; saveSettings compares the shown text against it.
     */
    private String mViceNum;

    private ImageView mLineCutIv;
    private ImageView mLineAddIv;
    private TextView mLineViceNumTv;

    private boolean mIsLandscape;

    private boolean isSettingChanged = false;

    /**
     * 创建分时主图指标列表Fragment
     *
     * @param isLandscape 是否横屏
     * @return 指标列表Fragment
     */
    public static MarketFSMainIndexListFragment newInstance(boolean isLandscape) {
        MarketFSMainIndexListFragment fragment = new MarketFSMainIndexListFragment();
        fragment.mIsLandscape = isLandscape;
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_setting_fs_index_list_fragment;
    }

    @Override
    public void initView(View rootView) {
        TextView titleTv = (TextView) rootView.findViewById(MarketViewIds.index_list_function_title_tv);
        titleTv.setText(getString(MarketStringRes.up_market_index_setting_line_text));

        mAuctionGroup = (RadioGroup) rootView.findViewById(MarketViewIds.index_setting_line_auction_group);
        // The listener is set before initSetting calls check, so the initial check fires
        // onCheckedChanged and writes back the value just read.
        mAuctionGroup.setOnCheckedChangeListener(this);

        rootView.findViewById(MarketViewIds.index_list_auction_help_view).setOnClickListener(this);

        mFBGroup = (RadioGroup) rootView.findViewById(MarketViewIds.index_setting_line_fb_group);
        mFBGroup.setOnCheckedChangeListener(this);

        mLineViceNumTv = (TextView) rootView.findViewById(MarketViewIds.index_setting_line_vice_num_tv);
        mLineCutIv = (ImageView) rootView.findViewById(MarketViewIds.index_setting_line_vice_num_cut_iv);
        mLineAddIv = (ImageView) rootView.findViewById(MarketViewIds.index_setting_line_vice_num_add_iv);

        // setOnClickListener makes the views clickable. changeViceNumState runs later, via
        // initSetting, so its setClickable(false) is not undone.
        mLineCutIv.setOnClickListener(this);
        mLineAddIv.setOnClickListener(this);

        // Must run after the groups and views above are found, because it reads child counts and
        // sets the count text.
        initSetting();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        int groupId = radioGroup.getId();
        if (groupId == MarketViewIds.index_setting_line_auction_group) {
            HqSettings.setShowAuctionValue(getContext(), mAuctionValueMap.get(id));
        } else if (groupId == MarketViewIds.index_setting_line_fb_group) {
            HqSettings.setFbPosition(getContext(), mFBValueMap.get(id));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int id = compoundButton.getId();
        if (id == MarketViewIds.index_list_show_gap_switch) {
            HqSettings.setShowGap(getContext(), isChecked);
        } else if (id == MarketViewIds.index_list_show_point_switch) {
            HqSettings.setShowMarketPoint(getContext(), isChecked);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == MarketViewIds.index_list_auction_help_view) {// 竞价状态说明
            Intent intent = new Intent(getContext(), MarketIndexSettingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("image_sample", MarketDrawableRes.index_setting_sample_auction);
            // The explain item is built with fixed arguments and passed together with the auction
            // sample image.
            bundle.putParcelable("index", IndicatorFactory.createExplainItem(getContext(),true, false, 0, 4));
            intent.putExtras(bundle);
            intent.putExtra("is_landscape", mIsLandscape);
            startActivity(intent);
        } else if (id == MarketViewIds.index_setting_line_vice_num_cut_iv) {// 分时辅图数量缩减
            clickChangeBtn(mLineViceNumTv, false);
        } else if (id == MarketViewIds.index_setting_line_vice_num_add_iv) {// 分时辅图数量增加
            clickChangeBtn(mLineViceNumTv, true);
        }
    }

    @Override
    protected void saveSettings() {
        // An empty count text is saved as 1. The text is only ever set from integers here, so
        // parseInt gets digits.
        int viceNumValue = Integer.parseInt(TextUtils.isEmpty(mLineViceNumTv.getText()) ? DEFAULT_VICE_NUM : mLineViceNumTv.getText().toString());
        HqSettings.setViceIndexNumber(getContext(), false, viceNumValue);

        // Compared as text, so stepping from "2" up to "3" and back to "2" counts as unchanged.
        boolean isViceNumChanged = !TextUtils.equals(mViceNum, mLineViceNumTv.getText());
        boolean isAuctionChanged = mOrigAuctionValue != HqSettings.getShowAuctionValue(getContext());
        boolean isFBChanged = mOrigFBValue != HqSettings.getFbPosition(getContext());
        // At most one broadcast per save, however many settings changed.
        if (isSettingChanged || isViceNumChanged || isAuctionChanged || isFBChanged) {
            sendSettingChangedBroadcast();
        }
    }

    private void initSetting() {
        if (mAuctionValueMap == null) {
            // Children get the values 0, 1, 2 by position. A group with more than three children
            // would overrun the array.
            mAuctionValueMap = new SparseIntArray(mAuctionGroup.getChildCount());
            int[] values = new int[]{0, 1, 2};
            for (int i = 0; i < mAuctionGroup.getChildCount(); i++) {
                mAuctionValueMap.put(mAuctionGroup.getChildAt(i).getId(), values[i]);
            }
        }

        if (mFBValueMap == null) {
            mFBValueMap = new SparseIntArray(mFBGroup.getChildCount());
            int[] values = new int[]{0, 1};
            for (int i = 0; i < mFBGroup.getChildCount(); i++) {
                mFBValueMap.put(mFBGroup.getChildAt(i).getId(), values[i]);
            }
        }

        mOrigAuctionValue = HqSettings.getShowAuctionValue(getContext());
        // Reverse lookup from value to button id. A stored value of 2 finds the third child and
        // checks its id; the stored value must be one of the mapped values.
        mAuctionGroup.check(mAuctionValueMap.keyAt(mAuctionValueMap.indexOfValue(mOrigAuctionValue)));

        mOrigFBValue = HqSettings.getFbPosition(getContext());
        mFBGroup.check(mFBValueMap.keyAt(mFBValueMap.indexOfValue(mOrigFBValue)));

        mViceNum = String.valueOf(HqSettings.getViceIndexNumber(getContext(), false));
        mLineViceNumTv.setText(mViceNum);
        changeViceNumState();
    }


    private void changeViceNumState() {
        CharSequence viceNumTxt = mLineViceNumTv.getText();
        int viceNum = Integer.parseInt(TextUtils.isEmpty(viceNumTxt) ? DEFAULT_VICE_NUM : mLineViceNumTv.getText().toString());

        // Cut works at 2 or more and add at 2 or less, which keeps button stepping within 1..3. At
        // 3 add is disabled; at 1 cut is disabled.
        boolean cutEnable = viceNum >= 2;
        int cutSrc = cutEnable ? MarketDrawableRes.up_market_vice_num_cut_enable : MarketDrawableRes.up_market_vice_num_cut_disenable;
        setChangeIv(mLineCutIv, cutSrc, cutEnable);

        boolean addEnable = viceNum <= 2;
        int addSrc = addEnable ? MarketDrawableRes.up_market_vice_num_add_enable : MarketDrawableRes.up_market_vice_num_add_disenable;
        setChangeIv(mLineAddIv, addSrc, addEnable);
    }

    private void setChangeIv(ImageView iv, int resourceId, boolean enable) {
        iv.setImageResource(resourceId);
        // Disabling only stops clicks and swaps the drawable; the view stays visible.
        iv.setClickable(enable);
    }

    private void clickChangeBtn(TextView tv, boolean isAdd) {
        // Empty text leaves the count as it is.
        if (!TextUtils.isEmpty(tv.getText())) {
            int num = Integer.parseInt(tv.getText().toString());
            // No bound is checked here; the range relies on changeViceNumState disabling the
            // buttons at the ends.
            int displayNum = isAdd ? num + 1 : num - 1;
            tv.setText(String.valueOf(displayNum));
            changeViceNumState();
        }
    }
}
