/*
 * Shows an editing screen for one chart indicator's integer parameters, picked by the numeric type
 * of the MarketIndexInfo passed in the launching Intent, and saves the edits through IndexSettings
 * when the screen is left. onCreate reads the extras and sets orientation, then initView fills the
 * title, the restore button, the sample image and the explanation text. initSettingItem loads the
 * stored settings object for that type, inflates a layout and puts its row views into mItemViews
 * in a fixed order. That list is the shared state: the restore button's enabled state follows
 * whether any row differs from its original value, restore resets every row, and on leaving,
 * setIndexParams copies each row's value into the settings field at the same position before
 * saving. The result Intent carries an "index_changed" flag.
 */
package com.velrodor.market.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.market.R;
import com.velrodor.market.view.MarketIndexSettingItemView;
import com.velrodor.market.view.MarketMAIndexSettingItemView;
import com.velrodor.sdk.marketui.chart.IndexSettings;
import com.velrodor.sdk.marketui.util.ChartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for the back and restore buttons, and as the text-change
 * listener of every row, so that all user input comes back through this class.
 */
public class MarketIndexSettingActivity extends UPBaseActivity implements View.OnClickListener, MarketIndexSettingItemView.OnTextChangeListener {

    /**
     * Indicator read from the "index" extra. Its type chooses the layout and the settings object,
     * and its selected, order, type and enabled values are passed unchanged to every IndexSettings
     * load and save. When it is null, initView builds nothing.
     */
    private MarketIndexInfo mIndex;
    /**
     * From the "is_kline" extra. For type 102 only, it switches the unit text and both explanation
     * strings from the minute versions to the day versions.
     */
    private boolean mIsKline;
    private LayoutInflater mInflater;
    private FrameLayout mSettingContainer;
    /**
     * Restore-defaults button in the title bar. It is found in initView before initSettingItem
     * runs, because every case of initSettingItem makes it visible.
     */
    private TextView mRightBtn;
    /**
     * Row views in a fixed order. A row's position here is the key that setIndexParams uses to
     * pick which settings field receives its value, so the add order in initSettingItem must match
     * the index checks there.
     */
    private List<MarketIndexSettingItemView> mItemViews = new ArrayList<>();
    /**
     * Drawable id from the "image_sample" extra. The value -1 means no sample image, and the image
     * view is then left in its layout state.
     */
    private int mSampleImgId = -1;

    /**
     * Settings loaded for type 2 and also for type 101. Both cases fill period1..period3 from the
     * first three rows.
     */
    private IndexSettings.MaSettings maPeriod;
    private IndexSettings.MacdSettings macdPeriod;
    private IndexSettings.BollSettings bollPeriod;
    private IndexSettings.KdjSettings kdjPeriod;
    private IndexSettings.RsiSettings rsiPeriod;
    private IndexSettings.BiasSettings biasPeriod;
    /**
     * Holds the DmaSettings loaded for type 109. Only its longPeriod is bound to a row and written
     * back.
     */
    private IndexSettings.DmaSettings vrPeriod;
    private IndexSettings.DmiSettings obvPeriod;
    private IndexSettings.WrSettings wrPeriod;
    /**
     * Holds the StochSettings loaded for type 112. Only its period field is edited.
     */
    private IndexSettings.StochSettings crPeriod;
    /**
     * Holds the CciSettings loaded for type 113. Its maPeriod, threshold and period fields map to
     * rows 0, 1 and 2.
     */
    private IndexSettings.CciSettings dmaPeriod;


    /**
     * Title text comes from ChartUtils using only the numeric type, so the title does not depend
     * on mIndex.title, which is used as the explanation text instead.
     */
    private String getTitleText() {
        return ChartUtils.getIndexName(this, mIndex.type);
    }

    /**
     * Rebuilds the parameter rows for mIndex.type. Each case loads the stored settings for this
     * indicator, inflates the matching layout, seeds each row with its stored value and a set of
     * fixed literals, and registers the rows. An unknown type falls through to default, which
     * leaves the container empty and the restore button hidden.
     */
    private void initSettingItem() {
        String minuteParameters = getString(R.string.up_market_index_setting_minute_text);
        String dayUnit = getString(R.string.up_market_index_setting_day_text);
        String dayMaUnit = getString(R.string.up_market_index_setting_day_ma_text);

        mInflater = LayoutInflater.from(this);
        mSettingContainer = findViewById(R.id.index_setting_view);
        // The container and the list are cleared first, so a repeated call does not stack layouts
        // or keep rows from an earlier build.
        mSettingContainer.removeAllViews();
        mItemViews.clear();
        switch (mIndex.type) {
            case 2:
                // MA
                maPeriod = IndexSettings.getMaSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled);
                // Inflated with a null parent and then added to the container, so the container
                // supplies the layout params.
                View ma = mInflater.inflate(R.layout.up_market_setting_index_ma_view, null);
                MarketMAIndexSettingItemView maItem1 = ma.findViewById(R.id.up_market_index_item_1);
                MarketMAIndexSettingItemView maItem2 = ma.findViewById(R.id.up_market_index_item_2);
                MarketMAIndexSettingItemView maItem3 = ma.findViewById(R.id.up_market_index_item_3);
                MarketMAIndexSettingItemView maItem4 = ma.findViewById(R.id.up_market_index_item_4);
                MarketMAIndexSettingItemView maItem5 = ma.findViewById(R.id.up_market_index_item_5);
                MarketMAIndexSettingItemView maItem6 = ma.findViewById(R.id.up_market_index_item_6);
                MarketMAIndexSettingItemView maItem7 = ma.findViewById(R.id.up_market_index_item_7);
                MarketMAIndexSettingItemView maItem8 = ma.findViewById(R.id.up_market_index_item_8);
                // Every MA row gets its stored period, a fixed literal (5, 10, 20, 40, 60, 90,
                // 120, 250), the same unit text and the literals 1 and 250, plus its stored
                // enabled flag. The last boolean is true only for rows 1 to 3.
                maItem1.bindData("", maPeriod.period1, 5, dayMaUnit, 1, 250, maPeriod.enabled1,true);
                maItem2.bindData("", maPeriod.period2, 10, dayMaUnit, 1, 250, maPeriod.enabled2,true);
                maItem3.bindData("", maPeriod.period3, 20, dayMaUnit, 1, 250, maPeriod.enabled3,true);
                maItem4.bindData("", maPeriod.period4, 40, dayMaUnit, 1, 250, maPeriod.enabled4,false);
                maItem5.bindData("", maPeriod.period5, 60, dayMaUnit, 1, 250, maPeriod.enabled5,false);
                maItem6.bindData("", maPeriod.period6, 90, dayMaUnit, 1, 250, maPeriod.enabled6,false);
                maItem7.bindData("", maPeriod.period7, 120, dayMaUnit, 1, 250, maPeriod.enabled7,false);
                maItem8.bindData("", maPeriod.period8, 250, dayMaUnit, 1, 250, maPeriod.enabled8,false);
                // All eight rows are added in item_1..item_8 order, so list positions 0..7 line up
                // with period1..period8 and enabled1..enabled8 in setIndexParams.
                mItemViews.add(maItem1);
                mItemViews.add(maItem2);
                mItemViews.add(maItem3);
                mItemViews.add(maItem4);
                mItemViews.add(maItem5);
                mItemViews.add(maItem6);
                mItemViews.add(maItem7);
                mItemViews.add(maItem8);
                mSettingContainer.addView(ma);
                mRightBtn.setVisibility(View.VISIBLE);
                break;
            case 101:
                // VOL, only shown when the index is enabled
                if (!mIndex.enabled) {
                    return;
                }
                // VOL reuses the MA settings object, and only its first three periods get rows.
                maPeriod = IndexSettings.getMaSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled);
                View vol = mInflater.inflate(R.layout.up_market_setting_index_vol_view, null);
                MarketIndexSettingItemView volItem1 = vol.findViewById(R.id.up_market_index_item_1);
                MarketIndexSettingItemView volItem2 = vol.findViewById(R.id.up_market_index_item_2);
                MarketIndexSettingItemView volItem3 = vol.findViewById(R.id.up_market_index_item_3);
                volItem1.setData("", maPeriod.period1, 5, dayMaUnit, 1, 250);
                volItem2.setData("", maPeriod.period2, 10, dayMaUnit, 1, 250);
                volItem3.setData("", maPeriod.period3, 20, dayMaUnit, 1, 250);
                mItemViews.add(volItem1);
                mItemViews.add(volItem2);
                mItemViews.add(volItem3);
                mSettingContainer.addView(vol);
                mRightBtn.setVisibility(View.VISIBLE);
                break;
            case 102:
                // MACD
                String trendText;
                String macdExplain2 = getString(R.string.up_market_index_setting_macd_explain_2);
                String macdExplain1 = getString(R.string.up_market_index_setting_macd_explain_1);
                // The MACD unit and explanations depend on chart kind. In kline mode the unit is
                // the day text and both explanation strings are swapped. Otherwise the unit is the
                // minute-parameter text and the default explanations stay.
                if (mIsKline) {
                    trendText = dayUnit;
                    macdExplain2 = getString(R.string.up_market_index_setting_kline_macd_explain_2);
                    macdExplain1 = getString(R.string.up_market_index_setting_macd_explain_kline);
                } else {
                    trendText = minuteParameters;
                }
                macdPeriod = IndexSettings.getMacdSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled);
                View macd = mInflater.inflate(R.layout.up_market_setting_index_macd_view, null);
                MarketIndexSettingItemView macdItem1 = macd.findViewById(R.id.up_market_index_item_1);
                MarketIndexSettingItemView macdItem2 = macd.findViewById(R.id.up_market_index_item_2);
                MarketIndexSettingItemView macdItem3 = macd.findViewById(R.id.up_market_index_item_3);
                TextView mDea = macd.findViewById(R.id.up_market_index_dea);
                TextView mDiff = macd.findViewById(R.id.up_market_index_diff);
                // Row 0 binds fastPeriod with literals 12, 5, 40. Row 1 binds slowPeriod with 26,
                // 10, 100. Row 2, labelled "M", binds signalPeriod with 9, 2, 40. Positions 0..2
                // match the fast, slow and signal writes in setIndexParams.
                macdItem1.setData(getString(R.string.up_market_index_setting_short_text), macdPeriod.fastPeriod, 12, trendText, 5, 40);
                macdItem2.setData(getString(R.string.up_market_index_setting_long_text), macdPeriod.slowPeriod, 26, trendText, 10, 100);
                macdItem3.setData("M", macdPeriod.signalPeriod, 9, trendText, 2, 40);
                mDea.setText(macdExplain2);
                mDiff.setText(macdExplain1);
                mItemViews.add(macdItem1);
                mItemViews.add(macdItem2);
                mItemViews.add(macdItem3);
                mSettingContainer.addView(macd);
                mRightBtn.setVisibility(View.VISIBLE);
                break;
            case 3:
                // BOLL
                bollPeriod = IndexSettings.getBollSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled);
                View boll = mInflater.inflate(R.layout.up_market_setting_index_boll_view, null);
                MarketIndexSettingItemView bollItem = boll.findViewById(R.id.up_market_index_item_1);
                // BOLL has a single row, so setIndexParams reads only position 0.
                bollItem.setData(getString(R.string.up_market_index_setting_standard_text), bollPeriod.period, 20, dayUnit, 5, 100);
                mItemViews.add(bollItem);
                mSettingContainer.addView(boll);
                mRightBtn.setVisibility(View.VISIBLE);
                break;
            case 103:
                // KDJ
                kdjPeriod = IndexSettings.getKdjSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled);
                View kdj = mInflater.inflate(R.layout.up_market_setting_index_kdj_view, null);
                MarketIndexSettingItemView kdjItem1 = kdj.findViewById(R.id.up_market_index_item_1);
                MarketIndexSettingItemView kdjItem2 = kdj.findViewById(R.id.up_market_index_item_2);
                MarketIndexSettingItemView kdjItem3 = kdj.findViewById(R.id.up_market_index_item_3);
                // Rows 0..2 map to kPeriod, dPeriod and jPeriod in that order when saving.
                kdjItem1.setData("", kdjPeriod.kPeriod, 9, dayUnit, 1, 100);
                kdjItem2.setData("", kdjPeriod.dPeriod, 3, dayUnit, 2, 40);
                kdjItem3.setData("", kdjPeriod.jPeriod, 3, dayUnit, 2, 40);
                mItemViews.add(kdjItem1);
                mItemViews.add(kdjItem2);
                mItemViews.add(kdjItem3);
                mSettingContainer.addView(kdj);
                mRightBtn.setVisibility(View.VISIBLE);
                break;
            case 104:
                // RSI
                rsiPeriod = IndexSettings.getRsiSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled);
                // RSI inflates the same layout as KDJ, with three rows bound to period1..period3.
                View rsi = mInflater.inflate(R.layout.up_market_setting_index_kdj_view, null);
                MarketIndexSettingItemView rsiItem1 = rsi.findViewById(R.id.up_market_index_item_1);
                MarketIndexSettingItemView rsiItem2 = rsi.findViewById(R.id.up_market_index_item_2);
                MarketIndexSettingItemView rsiItem3 = rsi.findViewById(R.id.up_market_index_item_3);
                rsiItem1.setData("", rsiPeriod.period1, 6, dayUnit, 2, 100);
                rsiItem2.setData("", rsiPeriod.period2, 12, dayUnit, 2, 100);
                rsiItem3.setData("", rsiPeriod.period3, 24, dayUnit, 2, 100);
                mItemViews.add(rsiItem1);
                mItemViews.add(rsiItem2);
                mItemViews.add(rsiItem3);
                mSettingContainer.addView(rsi);
                mRightBtn.setVisibility(View.VISIBLE);
                break;
            case 108:
                // BIAS
                biasPeriod = IndexSettings.getBiasSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled);
                View bias = mInflater.inflate(R.layout.up_market_setting_index_bias_view, null);
                MarketIndexSettingItemView biasItem1 = bias.findViewById(R.id.up_market_index_item_1);
                MarketIndexSettingItemView biasItem2 = bias.findViewById(R.id.up_market_index_item_2);
                MarketIndexSettingItemView biasItem3 = bias.findViewById(R.id.up_market_index_item_3);
                biasItem1.setData("", biasPeriod.period1, 6, dayUnit, 1, 100);
                biasItem2.setData("", biasPeriod.period2, 12, dayUnit, 1, 100);
                biasItem3.setData("", biasPeriod.period3, 24, dayUnit, 1, 100);
                mItemViews.add(biasItem1);
                mItemViews.add(biasItem2);
                mItemViews.add(biasItem3);
                mSettingContainer.addView(bias);
                mRightBtn.setVisibility(View.VISIBLE);
                break;
            case 109:
                // VR
                vrPeriod = IndexSettings.getDmaSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled);
                View vr = mInflater.inflate(R.layout.up_market_setting_index_vr_view, null);
                MarketIndexSettingItemView vrItem = vr.findViewById(R.id.up_market_index_item_1);
                // Only one row exists here, so just longPeriod can change. The other fields of the
                // loaded object are saved back as they were loaded.
                vrItem.setData("", vrPeriod.longPeriod, 26, dayUnit, 5, 300);
                mItemViews.add(vrItem);
                mSettingContainer.addView(vr);
                mRightBtn.setVisibility(View.VISIBLE);
                break;
            case 110:
                // OBV
                obvPeriod = IndexSettings.getDmiSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled);
                View obv = mInflater.inflate(R.layout.up_market_setting_index_obv_view, null);
                MarketIndexSettingItemView obvItem = obv.findViewById(R.id.up_market_index_item_1);
                // The single row binds the period field of the loaded DmiSettings, with literals
                // 30, 2, 100.
                obvItem.setData("", obvPeriod.period, 30, dayUnit, 2, 100);
                mItemViews.add(obvItem);
                mSettingContainer.addView(obv);
                mRightBtn.setVisibility(View.VISIBLE);
                break;
            case 111:
                // WR
                wrPeriod = IndexSettings.getWrSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled);
                View wr = mInflater.inflate(R.layout.up_market_setting_index_wr_view, null);
                MarketIndexSettingItemView wrItem = wr.findViewById(R.id.up_market_index_item_1);
                wrItem.setData("", wrPeriod.period, 10, dayUnit, 2, 100);
                mItemViews.add(wrItem);
                mSettingContainer.addView(wr);
                mRightBtn.setVisibility(View.VISIBLE);
                break;
            case 112:
                // CR
                crPeriod = IndexSettings.getStochSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled);
                View cr = mInflater.inflate(R.layout.up_market_setting_index_cr_view, null);
                MarketIndexSettingItemView crItem = cr.findViewById(R.id.up_market_index_item_1);
                // The single row binds the period field of the loaded StochSettings, with literals
                // 26, 5, 500.
                crItem.setData("", crPeriod.period, 26, dayUnit, 5, 500);
                mItemViews.add(crItem);
                mSettingContainer.addView(cr);
                mRightBtn.setVisibility(View.VISIBLE);
                break;
            case 113:
                // DMA
                dmaPeriod = IndexSettings.getCciSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled);
                View dma = mInflater.inflate(R.layout.up_market_setting_index_dma_view, null);
                MarketIndexSettingItemView dmaItem1 = dma.findViewById(R.id.up_market_index_item_1);
                MarketIndexSettingItemView dmaItem2 = dma.findViewById(R.id.up_market_index_item_2);
                MarketIndexSettingItemView dmaItem3 = dma.findViewById(R.id.up_market_index_item_3);
                // Rows 0, 1 and 2 bind maPeriod, threshold and period. The short and long labels
                // sit on the first two rows, and "M" sits on the third.
                dmaItem1.setData(getString(R.string.up_market_index_setting_short_text), dmaPeriod.maPeriod, 10, dayUnit, 2, 500);
                dmaItem2.setData(getString(R.string.up_market_index_setting_long_text), dmaPeriod.threshold, 50, dayUnit, 10, 500);
                dmaItem3.setData("M", dmaPeriod.period, 10, dayUnit, 1, 500);
                mItemViews.add(dmaItem1);
                mItemViews.add(dmaItem2);
                mItemViews.add(dmaItem3);
                mSettingContainer.addView(dma);
                mRightBtn.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // The listener is attached after every case has filled the list, so each built row reports
        // edits to OnTextChange.
        for (int index = 0; index < mItemViews.size(); index++) {
            MarketIndexSettingItemView itemView = mItemViews.get(index);
            itemView.setTextChangeListener(this);
        }
    }

    /**
     * Builds the screen from mIndex. Nothing is set up when mIndex is null, so mRightBtn then
     * stays null and no listeners are attached.
     */
    private void initView() {
        if (mIndex == null) {
            return;
        }
        TextView titleView = findViewById(R.id.up_market_title_view);
        titleView.setText(getTitleText());

        findViewById(R.id.up_market_back_btn).setOnClickListener(this);
        // The button must exist before initSettingItem runs, because each case there makes it
        // visible. It starts GONE so that types without rows never show it.
        mRightBtn = findViewById(R.id.up_market_right_btn);
        mRightBtn.setText(getString(R.string.up_market_index_setting_restore));
        mRightBtn.setTextColor(getResources().getColor(R.color.up_market_index_setting_right_btn_text_selector));
        mRightBtn.setOnClickListener(this);
        mRightBtn.setVisibility(View.GONE);
        initSettingItem();
        if (mSampleImgId != -1) {
            ImageView sampleImgView = findViewById(R.id.index_setting_sample_view);
            sampleImgView.setVisibility(View.VISIBLE);
            sampleImgView.setImageResource(mSampleImgId);
        }
        TextView explainTv = findViewById(R.id.index_setting_explain_tv);
        // The indicator's title string is rendered as HTML. With
        // FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH, paragraphs are separated by a single line
        // break instead of a blank line.
        explainTv.setText(HtmlCompat.fromHtml(mIndex.title, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
        // The restore button starts enabled only when some row already differs from its original
        // value. With no rows it starts disabled.
        if (isDiffByOriginal()) {
            mRightBtn.setEnabled(true);
        } else {
            mRightBtn.setEnabled(false);
        }
    }

    /**
     * 参数是否与原始参数不同
     */
    private boolean isDiffByOriginal() {
        // Returns true as soon as any row's hasChanged() is true. An empty list gives false.
        for (int i = 0; i < mItemViews.size(); i++) {
            MarketIndexSettingItemView itemView = mItemViews.get(i);
            if (itemView.hasChanged()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls reset() on every row. Values are not saved here; saving happens only when the screen
     * is left.
     */
    private void setDefaultParms() {
        for (int index = 0; index < mItemViews.size(); index++) {
            MarketIndexSettingItemView itemView = mItemViews.get(index);
            itemView.reset();
        }
    }

    /**
     * Copies row values into the settings object loaded for this type and saves it with
     * IndexSettings.saveSettings, keyed by the same selected, order, type and enabled values used
     * to load it. A row whose getValidValue() is 0 or less is skipped, so that field keeps its
     * loaded value. For example, if row 1 of RSI returns 0 while rows 0 and 2 return 7 and 30,
     * period1 becomes 7, period2 stays as loaded and period3 becomes 30. The method returns
     * mIndex, or null when mIndex is null.
     */
    private MarketIndexInfo setIndexParams() {
        if (mIndex == null) {
            return null;
        }
        int val;
        // An unknown type matches no case, so nothing is saved and mIndex is returned unchanged.
        switch (mIndex.type) {
            case 2:
                boolean hideStatus;
                for (int index = 0; index < mItemViews.size(); index++) {
                    // The cast relies on the type 2 branch of initSettingItem having added only
                    // MarketMAIndexSettingItemView rows. The switch state is copied before the
                    // value check, so a toggle is saved even when that row's number is skipped.
                    hideStatus = ((MarketMAIndexSettingItemView) mItemViews.get(index)).isSwitchChecked();
                    if (index == 0) {
                        maPeriod.enabled1 = hideStatus;
                    } else if (index == 1) {
                        maPeriod.enabled2 = hideStatus;
                    } else if (index == 2) {
                        maPeriod.enabled3 = hideStatus;
                    } else if (index == 3) {
                        maPeriod.enabled4 = hideStatus;
                    } else if (index == 4) {
                        maPeriod.enabled5 = hideStatus;
                    } else if (index == 5) {
                        maPeriod.enabled6 = hideStatus;
                    } else if (index == 6) {
                        maPeriod.enabled7 = hideStatus;
                    } else if (index == 7) {
                        maPeriod.enabled8 = hideStatus;
                    }
                    val = mItemViews.get(index).getValidValue();
                    // Skipping leaves the previously loaded period in place instead of storing 0
                    // or a negative value.
                    if (val <= 0) {
                        continue;
                    }
                    if (index == 0) {
                        maPeriod.period1 = val;
                    } else if (index == 1) {
                        maPeriod.period2 = val;
                    } else if (index == 2) {
                        maPeriod.period3 = val;
                    } else if (index == 3) {
                        maPeriod.period4 = val;
                    } else if (index == 4) {
                        maPeriod.period5 = val;
                    } else if (index == 5) {
                        maPeriod.period6 = val;
                    } else if (index == 6) {
                        maPeriod.period7 = val;
                    } else if (index == 7) {
                        maPeriod.period8 = val;
                    }
                }
                // saveSettings is called after the loop, so all eight periods and switches are
                // written in one save.
                IndexSettings.saveSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled, maPeriod);
                break;
            case 101:
                for (int index = 0; index < mItemViews.size(); index++) {
                    val = mItemViews.get(index).getValidValue();
                    if (val <= 0) {
                        continue;
                    }
                    if (index == 0) {
                        maPeriod.period1 = val;
                    } else if (index == 1) {
                        maPeriod.period2 = val;
                    } else if (index == 2) {
                        maPeriod.period3 = val;
                    }
                }
                // VOL saves through the same MA settings object it loaded, with at most
                // period1..period3 changed.
                IndexSettings.saveSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled, maPeriod);
                break;
            case 102:
                for (int index = 0; index < mItemViews.size(); index++) {
                    val = mItemViews.get(index).getValidValue();
                    if (val <= 0) {
                        continue;
                    }
                    if (index == 0) {
                        macdPeriod.fastPeriod = val;
                    } else if (index == 1) {
                        macdPeriod.slowPeriod = val;
                    } else if (index == 2) {
                        macdPeriod.signalPeriod = val;
                    }
                }
                IndexSettings.saveSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled, macdPeriod);
                break;
            case 103:
                for (int index = 0; index < mItemViews.size(); index++) {
                    val = mItemViews.get(index).getValidValue();
                    if (val <= 0) {
                        continue;
                    }
                    if (index == 0) {
                        kdjPeriod.kPeriod = val;
                    } else if (index == 1) {
                        kdjPeriod.dPeriod = val;
                    } else if (index == 2) {
                        kdjPeriod.jPeriod = val;
                    }
                }
                IndexSettings.saveSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled, kdjPeriod);
                break;
            case 104:
                for (int index = 0; index < mItemViews.size(); index++) {
                    val = mItemViews.get(index).getValidValue();
                    if (val <= 0) {
                        continue;
                    }
                    if (index == 0) {
                        rsiPeriod.period1 = val;
                    } else if (index == 1) {
                        rsiPeriod.period2 = val;
                    } else if (index == 2) {
                        rsiPeriod.period3 = val;
                    }
                }
                IndexSettings.saveSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled, rsiPeriod);
                break;
            case 3:
                // The guard keeps get(0) from throwing when BOLL built no row.
                if (!mItemViews.isEmpty()) {
                    val = mItemViews.get(0).getValidValue();
                    if (val > 0) {
                        bollPeriod.period = val;
                    }
                }
                IndexSettings.saveSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled, bollPeriod);
                break;

            case 108:
                for (int index = 0; index < mItemViews.size(); index++) {
                    val = mItemViews.get(index).getValidValue();
                    if (val <= 0) {
                        continue;
                    }
                    if (index == 0) {
                        biasPeriod.period1 = val;
                    } else if (index == 1) {
                        biasPeriod.period2 = val;
                    } else if (index == 2) {
                        biasPeriod.period3 = val;
                    }
                }
                IndexSettings.saveSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled, biasPeriod);
                break;
            case 109:
                for (int index = 0; index < mItemViews.size(); index++) {
                    val = mItemViews.get(index).getValidValue();
                    if (val <= 0) {
                        continue;
                    }
                    if (index == 0) {
                        vrPeriod.longPeriod = val;
                    }
                }
                IndexSettings.saveSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled, vrPeriod);
                break;
            case 110:
                for (int index = 0; index < mItemViews.size(); index++) {
                    val = mItemViews.get(index).getValidValue();
                    if (val <= 0) {
                        continue;
                    }
                    if (index == 0) {
                        obvPeriod.period = val;
                    }
                }
                IndexSettings.saveSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled, obvPeriod);
                break;
            case 111:
                for (int index = 0; index < mItemViews.size(); index++) {
                    val = mItemViews.get(index).getValidValue();
                    if (val <= 0) {
                        continue;
                    }
                    if (index == 0) {
                        wrPeriod.period = val;
                    }
                }
                IndexSettings.saveSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled, wrPeriod);
                break;
            case 112:
                for (int index = 0; index < mItemViews.size(); index++) {
                    val = mItemViews.get(index).getValidValue();
                    if (val <= 0) {
                        continue;
                    }
                    if (index == 0) {
                        crPeriod.period = val;
                    }
                }
                IndexSettings.saveSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled, crPeriod);
                break;
            case 113:
                for (int index = 0; index < mItemViews.size(); index++) {
                    val = mItemViews.get(index).getValidValue();
                    if (val <= 0) {
                        continue;
                    }
                    if (index == 0) {
                        dmaPeriod.maPeriod = val;
                    } else if (index == 1) {
                        dmaPeriod.threshold = val;
                    } else if (index == 2) {
                        dmaPeriod.period = val;
                    }
                }
                IndexSettings.saveSettings(this, mIndex.selected, mIndex.order, mIndex.type, mIndex.enabled, dmaPeriod);
                break;
        }
        // The settings are saved but the returned object is the same mIndex, so callers receive
        // the indicator itself and not the updated settings.
        return mIndex;
    }

    /**
     * Saves first, then reports whether anything changed, sets RESULT_OK and closes. Both the back
     * button and the system back path go through here, so edits are saved however the screen is
     * left.
     */
    private void setResultAndFinish() {
        setIndexParams();
        // isChange is true when any row's getChange() returns true. It stays false with no rows,
        // for example for an unknown type or a disabled VOL.
        boolean isChange = false;
        for (int i = 0; i < mItemViews.size(); i++) {
            MarketIndexSettingItemView itemView = mItemViews.get(i);
            if (itemView.getChange()) {
                isChange = true;
                break;
            }
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the "index_changed" boolean from the result extras to decide whether
        // anything was edited.
        bundle.putBoolean("index_changed", isChange);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Called by a row after its text changes. Whether the text is empty is ignored; the button
     * state is recomputed from every row, so one changed row is enough to enable restore.
     */
    @Override
    public void OnTextChange(boolean isEmpty) {
        if (isDiffByOriginal()) {
            mRightBtn.setEnabled(true);
        } else {
            mRightBtn.setEnabled(false);
        }
    }


    @Override
    public void onBackPressed() {
        // The result is set before the superclass handling runs, so the caller receives RESULT_OK
        // with the change flag.
        setResultAndFinish();
        super.onBackPressed();
    }

    /**
     * The back button saves and closes. The restore button resets rows only when something
     * differs, and then disables itself, because after a reset no row should differ.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.up_market_back_btn) {
            setResultAndFinish();
        } else if (id == R.id.up_market_right_btn) {
            if (isDiffByOriginal()) {
                setDefaultParms();
                mRightBtn.setEnabled(false);
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read and orientation and window flags are applied before super.onCreate and
        // setContentView. requestWindowFeature must be called before any content is added.
        if (getIntent() != null) {
            mIndex = getIntent().getParcelableExtra("index");
            mIsKline = getIntent().getBooleanExtra("is_kline", false);
            // Keeps -1 as the fallback when the extra is absent, so no sample image is shown.
            mSampleImgId = getIntent().getIntExtra("image_sample", mSampleImgId);
            // 增加全屏显示
            boolean isLandscape = getIntent().getBooleanExtra("is_landscape", false);
            // Landscape mode requests landscape orientation, no title bar and a fullscreen window.
            // Otherwise the screen is locked to portrait.
            if (isLandscape) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window win = getWindow();
                win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the window gains focus, even though the rows hold
        // editable text.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.up_market_setting_index_setting_activity);
        // Runs after setContentView because every view lookup in initView and initSettingItem
        // depends on that layout being set.
        initView();
    }

    @Override
    protected void onStop() {
        // Each row's text watcher is detached before the superclass stop runs.
        for (int index = 0; index < mItemViews.size(); index++) {
            MarketIndexSettingItemView itemView = mItemViews.get(index);
            itemView.removeTextWatcher();
        }
        super.onStop();
    }
}
