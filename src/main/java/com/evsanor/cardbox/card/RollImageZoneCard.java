/*
 * Shows a titled image banner that rolls through the banners of a RollImageZoneBean and reports
 * taps to an ICardClickListener. setDatas stores the bean. Each onBindViewHolder sizes the root
 * from the screen width, sets the title and configures the banner. The click listener set in the
 * holder's constructor reads the card's current bean when a banner is tapped.
 */
package com.evsanor.cardbox.card;

import android.content.Context;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.d.a.a.b.SelectAnimator;
import c.p.b.i.ScreenUtils;

import com.evsanor.cardbox.R;
import com.evsanor.cardbox.inter.ICardClickListener;
import com.evsanor.cardbox.model.CardBaseBean;
import com.evsanor.cardbox.model.RollImageZoneBean;
import com.evsanor.cardbox.widget.RollImageBannerLayout;
import com.evsanor.cardbox.widget.YtIndicatorBanner;

import java.util.List;

/**
 * banner新闻图片卡片
 */
public class RollImageZoneCard implements ICard {

    public LayoutInflater layoutInflater;

    /**
     * Set by setDatas; read both when binding and when a banner is tapped.
     */
    public RollImageZoneBean rollImageZoneBean;

    public ICardClickListener listener;
    public Context mContext;

    public RollImageZoneCard(Context context) {
        layoutInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ZoneHolder) {
            ZoneHolder zoneHolder = (ZoneHolder) holder;
            zoneHolder.setBanner(rollImageZoneBean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the outer RecyclerView adds the item view itself.
        View view = layoutInflater.inflate(R.layout.yt_home_card_zone_layout, parent, false);
        return new ZoneHolder(view);
    }


    @Override
    public void setDatas(CardBaseBean bean) {
        // Other bean types are ignored and the last stored bean stays.
        if (bean instanceof RollImageZoneBean) {
            rollImageZoneBean = (RollImageZoneBean) bean;
        }
    }

    @Override
    public void setICardClickListener(ICardClickListener listener) {
        this.listener = listener;
    }

    public class ZoneHolder extends RecyclerView.ViewHolder {
        public RelativeLayout parentView;

        public RollImageBannerLayout yt_ribl_img;
        public View yt_v_bottom;
        public TextView mTitle;

        public ZoneHolder(View itemView) {
            super(itemView);
            parentView = (RelativeLayout) itemView.findViewById(R.id.ll_root);
            yt_ribl_img = (RollImageBannerLayout) itemView.findViewById(R.id.yt_ribl_img);
            yt_v_bottom = (View) itemView.findViewById(R.id.yt_v_bottom);
            mTitle = (TextView) itemView.findViewById(R.id.tv_title);
            // Set once per holder; it reads rollImageZoneBean at tap time, so it reports whichever
            // bean was stored last.
            yt_ribl_img.setOnItemClickListener(new YtIndicatorBanner.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object entry) {
                    // Entries of other types, and taps when no listener is set, are dropped.
                    if (entry instanceof RollImageZoneBean.RollBannersBean && listener != null) {
                        Message msg = new Message();
                        msg.what = position;
                        msg.obj = entry;
                        listener.onCardClick(rollImageZoneBean, msg);
                    }
                }
            });
        }

        public void setBanner(RollImageZoneBean bean) {
            if (bean == null) return;
            // Lets child views draw into the root's padding.
            parentView.setClipToPadding(false);
            // Height is heightScale times screen width, so 0.4 on a 1080 px wide screen gives 432
            // px.
            RelativeLayout.LayoutParams parentViewLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , (int) (bean.getHeightScale() * ScreenUtils.getScreenWidth()));
            // Bottom margin is 80% of bottomSpaceScale times screen width, so 0.05 on 1080 px
            // gives 43 px.
            parentViewLP.setMargins(0, 0, 0, (int) (bean.getBottomSpaceScale() * ScreenUtils.getScreenWidth() * 0.8f));
            parentView.setLayoutParams(parentViewLP);

            mTitle.setText(bean.getTitle());

            // A null or empty list configures nothing.
            List<RollImageZoneBean.RollBannersBean> rollBanners = bean.getRollBanners();
            if (rollBanners == null) return;
            for (RollImageZoneBean.RollBannersBean rollImageBannerBean : rollBanners) {
                // A period of zero or less becomes 3, and auto-scroll is turned off when the list
                // holds exactly one banner.
                yt_ribl_img
                        .setSelectAnimClass(SelectAnimator.class)
                        .setPeriod(bean.getIntervalTime() <= 0 ? 3 : bean.getIntervalTime())
                        .setSource(bean.getRollBanners())
                        .setAutoScrollEnable(bean.getRollBanners().size() != 1 ? true : false)
                        .startScroll();
            }
        }


    }
}
