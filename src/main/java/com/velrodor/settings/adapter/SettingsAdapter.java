/*
 * Builds the settings list from integer codes, wrapping each code in a SiteStatus. The code
 * decides the row's title and style, its explain text, and whether it shows an arrow or a seek
 * bar. Codes 0, 4, 7 and 10 are bold header rows with no arrow. Codes 14 and 15 are seek-bar rows
 * for the refresh interval in seconds and the trade timeout in minutes; each saves its value when
 * the user lets go. Taps pass the row's SiteStatus to the ItemClickListener, which must also be
 * the Context.
 */
package com.velrodor.settings.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.common.AppSettings;
import com.velrodor.common.setting.CacheSizeHelper;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.market.HqSettings;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.settings.SiteStatus;
import com.velrodor.settings.view.SeekBarAndText;

import datong.fennovik.android.phone.R;

import java.util.ArrayList;
import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter {

    private List<SiteStatus> mDataList;
    private LayoutInflater mInflater;
    private ItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Controls whether the upgrade label appears on the code 8 row. It changes only through
     * setShowNewVersion.
     */
    private boolean isShowNewVersion = false;

    /**
     * The listener is cast to Context, so it must be an object such as an Activity that also
     * implements ItemClickListener, or the cast throws. Codes keep their list order, and a null
     * list throws.
     */
    public SettingsAdapter(List<Integer> dataList, ItemClickListener itemClickListener, LayoutInflater inflater) {
        mContext = (Context) itemClickListener;
        mOnItemClickListener = itemClickListener;
        mInflater = inflater;
        mDataList = new ArrayList<>(dataList.size());
        SiteStatus item;
        for (int code : dataList) {
            item = new SiteStatus(code);
            mDataList.add(item);
        }
    }

    /**
     * Linear search that returns the index of the first row with the given code, or -1 when none
     * matches.
     */
    private int findPositionByType(int type) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).code == type) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Maps the stored default home value to a tab name for values 1, 2, 3 and 5. Any other value,
     * such as 0 or 4, keeps the settings_home_ai text.
     */
    private String getDefaultHome() {
        int def = HqSettings.getDefaultHome(mContext);
        int resId = R.string.settings_home_ai;
        if (def == 1) {
            resId = R.string.main_tab_home_text;
        } else if (def == 2) {
            resId = R.string.main_tab_hq_text;
        } else if (def == 3) {
            resId = R.string.main_tab_trade_text;
        } else if (def == 5) {
            resId = R.string.main_tab_mine_text;
        }
        return mContext.getString(resId);
    }

    /**
     * Values 0 and 1 map to the white and black skin texts. Every other value keeps
     * settings_ai_skin.
     */
    private String getSkinText() {
        int type = AppSettings.getSkinType(mContext);
        int resId = R.string.settings_ai_skin;
        if (type == 0) {
            resId = R.string.settings_white_skin;
        } else if (type == 1) {
            resId = R.string.settings_black_skin;
        }
        return mContext.getString(resId);
    }

    /**
     * The typeface is reset before the switch because holders are recycled, so a header's bold
     * would otherwise carry over to a content row. Codes outside 0 to 19 leave resId at -1. In
     * that case the text, color and size from the view's previous bind are kept.
     */
    private void setTitle(int type, TextView titleView) {
        int resId = -1;
        int textColorRes = R.color.up_common_text_primary_color;
        int textSizeRes = R.dimen.settings_content_text_size;
        titleView.setTypeface(Typeface.DEFAULT);
        switch (type) {
            case 0:
                resId = R.string.settings_my_account;
                titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                textColorRes = R.color.settings_title_item_text_color;
                textSizeRes = R.dimen.settings_title_text_size;
                break;
            case 1:
                resId = R.string.settings_market_setting;
                break;
            case 2:
                resId = R.string.settings_home_setting;
                break;
            case 3:
                resId = R.string.settings_skin_setting;
                break;
            case 4:
                resId = R.string.settings_site_setting;
                titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                textColorRes = R.color.settings_title_item_text_color;
                textSizeRes = R.dimen.settings_title_text_size;
                break;
            case 5:
                resId = R.string.settings_market_site;
                break;
            case 6:
                resId = R.string.settings_trade_site;
                break;
            case 7:
                resId = R.string.settings_system_info;
                titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                textColorRes = R.color.settings_title_item_text_color;
                textSizeRes = R.dimen.settings_title_text_size;
                break;
            case 8:
                resId = R.string.settings_app_version;
                break;
            case 9:
                resId = R.string.settings_app_run_info;
                break;
            case 10:
                resId = R.string.settings_policy_protocol;
                titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                textColorRes = R.color.settings_title_item_text_color;
                textSizeRes = R.dimen.settings_title_text_size;
                break;
            case 11:
                resId = R.string.settings_privacy_protocol;
                break;
            case 12:
                resId = R.string.setting_item_title_secret;
                break;
            case 13:
                resId = R.string.setting_item_title_data_debug;
                break;
            case 14:
                resId = R.string.settings_market_refresh;
                break;
            case 15:
                resId = R.string.settings_trade_time_out;
                break;
            case 16:
                resId = R.string.settings_clear_cache;
                break;
            case 17:
                resId = R.string.settings_operation_particularly;
                break;
            case 18:
                resId = R.string.settings_about_us;
                break;
            case 19:
                resId = R.string.settings_service_policy;
                break;
        }
        if (resId != -1) {
            titleView.setText(resId);
            titleView.setTextColor(ContextCompat.getColor(mContext, textColorRes));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(textSizeRes));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SettingViewHolder viewHolder = (SettingViewHolder) holder;
        final SiteStatus status = mDataList.get(position);
        setTitle(status.code, viewHolder.titleView);
        // Recycled holders may still show views from another row, so the optional views are hidden
        // first and re-shown per code below.
        viewHolder.explainView.setVisibility(View.GONE);
        viewHolder.newTipView.setVisibility(View.GONE);
        viewHolder.upgradeNewVersion.setVisibility(View.GONE);
        if (status.code == 2) {
            viewHolder.explainView.setText(getDefaultHome());
            viewHolder.explainView.setVisibility(View.VISIBLE);
        }
        if (status.code == 3) {
            viewHolder.explainView.setText(getSkinText());
            viewHolder.explainView.setVisibility(View.VISIBLE);
        }
        if (status.code == 16) {
            String cacheSize = CacheSizeHelper.formatSize(CacheSizeHelper.getCacheSize(mContext));
            viewHolder.explainView.setText(cacheSize);
            viewHolder.explainView.setVisibility(View.VISIBLE);
        }
        if (status.code == 8) {
            viewHolder.explainView.setText(ActivityUtils.getVersionName(mContext));
            viewHolder.explainView.setVisibility(View.VISIBLE);
            viewHolder.upgradeNewVersion.setVisibility(isShowNewVersion ? View.VISIBLE : View.GONE);
        }
        if (status.code != 14 && status.code != 15) {
            viewHolder.seekBar.setVisibility(View.GONE);
            viewHolder.seekBarStartText.setVisibility(View.GONE);
            viewHolder.seekBarEndText.setVisibility(View.GONE);
            viewHolder.seekBarBubbleText.setVisibility(View.GONE);
        } else {
            viewHolder.seekBar.setVisibility(View.VISIBLE);
            // Progress runs from 0 to 30. It maps directly to seconds for code 14 and minutes for
            // code 15.
            viewHolder.seekBar.setMax(30);
            viewHolder.seekBarStartText.setVisibility(View.VISIBLE);
            viewHolder.seekBarEndText.setVisibility(View.VISIBLE);
        }
        // These labels are set for every row, but they are only visible on the two seek-bar rows.
        viewHolder.seekBarStartText.setText(status.code == 14 ? mContext.getString(R.string.settings_second, 3) : mContext.getString(R.string.settings_minute, 5));
        viewHolder.seekBarEndText.setText(status.code == 14 ? mContext.getString(R.string.settings_second, 30) : mContext.getString(R.string.settings_minute, 30));
        if (status.code == 14) {
            int interval = DensityHelper.getRefreshInterval(mContext);
            // A stored interval of 3 is shown as progress 0, the left end labelled 3 seconds. Any
            // other value sits at its own position; for example, 10 gives progress 10.
            viewHolder.seekBar.setProgress(interval == 3 ? 0 : interval);
        } else if (status.code == 15) {
            // The timeout is stored in milliseconds and divided into whole minutes; for example,
            // 600000 gives 10. A 5-minute timeout is shown at progress 0.
            int interval = (int) TradeApi.getTimeout(mContext) / 60000;
            viewHolder.seekBar.setProgress(interval == 5 ? 0 : interval);
        }
        // Header rows and seek-bar rows get no arrow. The switch and warning are hidden for every
        // code.
        if (status.code == 0 || status.code == 4 || status.code == 7 || status.code == 10 || status.code == 14 || status.code == 15) {
            viewHolder.arrowView.setVisibility(View.GONE);
            viewHolder.warningView.setVisibility(View.GONE);
            viewHolder.switchBtn.setVisibility(View.GONE);
        } else {
            viewHolder.arrowView.setVisibility(View.VISIBLE);
            viewHolder.switchBtn.setVisibility(View.GONE);
            viewHolder.warningView.setVisibility(View.GONE);
        }
        // 使seekBarBubbleText实时更新位置，用代码控制leftMargin
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewHolder.seekBarBubbleText.getLayoutParams();
        // A new listener is set on each bind and captures this row's status and params. A recycled
        // seek bar therefore reacts only with the code of the row it now shows.
        viewHolder.seekBar.setOnSeekBarAndTextChangeListener(new SeekBarAndText.OnSeekBarAndTextChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float x) {
                if (status.code == 14 || status.code == 15) {
                    // Shows the raw progress while dragging, so at the left end it reads 0 even
                    // though a minimum is applied on release.
                    viewHolder.seekBarBubbleText.setText(String.valueOf(progress));
                    // x comes from SeekBarAndText and becomes the bubble's left margin, so the
                    // bubble follows the thumb. Re-setting the same params object triggers a new
                    // layout.
                    params.leftMargin = (int) x;
                    viewHolder.seekBarBubbleText.setLayoutParams(params);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                viewHolder.seekBarBubbleText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only a finished drag is saved. Progress below 3 saves a 3-second refresh
                // interval. For code 15, progress below 5 saves 5 minutes, which is 300000 ms, and
                // progress 12 saves 720000 ms.
                viewHolder.seekBarBubbleText.setVisibility(View.GONE);
                if (status.code == 14) {
                    // 刷新间隔最小为3秒
                    DensityHelper.setRefreshInterval(mContext, seekBar.getProgress() >= 3 ? seekBar.getProgress() : 3);
                } else if (status.code == 15) {
                    int progress = seekBar.getProgress() >= 5 ? seekBar.getProgress() : 5;
                    TradeApi.setTimeout(mContext, progress * 60 * 1000);
                }
            }
        });
        // Supplies the value text drawn by SeekBarAndText with the same minimums as the save step;
        // for example, progress 1 shows 3 on the refresh row. Every code other than 14 uses the
        // 5-minute minimum.
        viewHolder.seekBar.setSongTimeCallBack(new SeekBarAndText.SongTimeCallBack() {
            @Override
            public String getProgressText() {
                if (status.code == 14) {
                    return String.valueOf(viewHolder.seekBar.getProgress() >= 3 ? viewHolder.seekBar.getProgress() : 3);
                } else {
                    return String.valueOf(viewHolder.seekBar.getProgress() >= 5 ? viewHolder.seekBar.getProgress() : 5);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SettingViewHolder(mInflater.inflate(R.layout.settings_item, parent, false));
    }

    /**
     * Stores the size in the cache row's timeStamp field and rebinds only that row. Binding itself
     * recomputes the text from CacheSizeHelper. Without a code 16 row, pos is -1 and get throws.
     */
    public void setCacheSize(long size) {
        int pos = findPositionByType(16);
        SiteStatus item = mDataList.get(pos);
        item.timeStamp = size;
        notifyItemChanged(pos);
    }

    /**
     * Returns early when the value is unchanged, which avoids a full rebind.
     */
    public void setShowNewVersion(boolean showNewVersion) {
        if (isShowNewVersion == showNewVersion) {
            return;
        }
        isShowNewVersion = showNewVersion;
        notifyDataSetChanged();
    }

    private class SettingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView newTipView;
        private TextView titleView;
        private TextView explainView;
        private SwitchCompat switchBtn;
        private View arrowView;
        private TextView warningView;
        private TextView upgradeNewVersion;
        private TextView seekBarStartText;
        private TextView seekBarEndText;
        private TextView seekBarBubbleText;
        private SeekBarAndText seekBar;

        private SettingViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            newTipView = itemView.findViewById(R.id.settings_list_tip_iv);
            titleView = itemView.findViewById(R.id.settings_list_title_tv);
            explainView = itemView.findViewById(R.id.settings_list_explain_tv);
            switchBtn = itemView.findViewById(R.id.settings_list_switch);
            arrowView = itemView.findViewById(R.id.settings_list_arrow);
            warningView = itemView.findViewById(R.id.settings_list_warning_tv);
            upgradeNewVersion = itemView.findViewById(R.id.settings_list_new_version);
            seekBarStartText = itemView.findViewById(R.id.settings_list_seekbar_start_text);
            seekBarEndText = itemView.findViewById(R.id.settings_list_seekbar_end_text);
            seekBarBubbleText = itemView.findViewById(R.id.settings_list_seekbar_bubble);
            seekBar = itemView.findViewById(R.id.settings_list_seekbar);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Drops taps on rows whose position is gone, and taps made when no listener was given.
            if (position >= 0 && position <= mDataList.size() - 1 && mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mDataList.get(position));
            }
        }
    }

    /**
     * Receives the tapped row's SiteStatus. The implementer also serves as the adapter's Context.
     */
    public interface ItemClickListener {
        void onItemClick(SiteStatus item);
    }
}
