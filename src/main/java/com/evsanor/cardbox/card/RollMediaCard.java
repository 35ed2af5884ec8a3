/*
 * Shows a rolling media banner built from a RollMediaBean and reports taps to an
 * ICardClickListener. setDatas stores the bean. Each onBindViewHolder copies its banners into new
 * beans with resolved image URLs, sizes the banner layout from the screen width and starts
 * auto-rolling. The click listener set in the holder's constructor passes the stored bean along
 * with the tapped entry.
 */
package com.evsanor.cardbox.card;

import android.content.Context;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import c.d.a.a.b.SelectAnimator;
import c.p.b.i.ScreenUtils;

import com.evsanor.cardbox.R;
import com.evsanor.cardbox.inter.ICardClickListener;
import com.evsanor.cardbox.model.CardBaseBean;
import com.evsanor.cardbox.model.RollMediaBean;
import com.evsanor.cardbox.net.CardIconUrl;
import com.evsanor.cardbox.widget.RollMediaBannerLayout;
import com.evsanor.cardbox.widget.YtIndicatorBanner;

import java.util.ArrayList;
import java.util.List;

public class RollMediaCard implements ICard {

    public LayoutInflater layoutInflater;

    /**
     * Set by setDatas and read when binding and when a banner is tapped, so a tap reports the last
     * stored bean.
     */
    public RollMediaBean rollMediaBean;

    public ICardClickListener listener;
    public Context context;

    public RollMediaCard(Context context) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of other types are ignored.
        if (holder instanceof RollMedaHolder) {
            RollMedaHolder rollMedaHolder = (RollMedaHolder) holder;
            rollMedaHolder.setBanner(rollMediaBean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the outer RecyclerView adds the item view itself.
        View view = layoutInflater.inflate(R.layout.yt_home_card_rollmeda_layout, parent, false);
        return new RollMedaHolder(view);
    }

    @Override
    public void setDatas(CardBaseBean bean) {
        // Other bean types are ignored and the previous bean stays.
        if (bean instanceof RollMediaBean) {
            rollMediaBean = (RollMediaBean) bean;
        }
    }

    @Override
    public void setICardClickListener(ICardClickListener listener) {
        this.listener = listener;
    }

    public class RollMedaHolder extends RecyclerView.ViewHolder {
        public RelativeLayout parentView;

        public RollMediaBannerLayout rollMediaBannerLayout;

        public RollMedaHolder(View itemView) {
            super(itemView);
            parentView = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            rollMediaBannerLayout = (RollMediaBannerLayout) itemView.findViewById(R.id.yt_sib_anim);
            rollMediaBannerLayout.setOnItemClickListener(new YtIndicatorBanner.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object entry) {
                    // Only RollBannersBean entries reach the listener, wrapped in a Message with
                    // the position in what and the entry in obj.
                    if (entry instanceof RollMediaBean.RollBannersBean && listener != null) {
                        Message msg = new Message();
                        msg.what = position;
                        msg.obj = entry;
                        listener.onCardClick(rollMediaBean, msg);
                    }
                }
            });
        }

        //设置Banner
        public void setBanner(RollMediaBean bannerData) {
            // A missing bean or an empty banner list returns before any layout change, so the view
            // keeps its previous size and content.
            if (bannerData == null || bannerData.getRollBanners() == null || bannerData.getRollBanners().size() == 0) {
                return;
            }
            
            // Copies are made so the stored beans keep their raw image URLs. Only imageUrl
            // differs, passed through CardIconUrl.getImageUrl, so binding again never resolves a
            // URL twice.
            List<RollMediaBean.RollBannersBean> rollBanners = new ArrayList<>();
            for (RollMediaBean.RollBannersBean dateBean : bannerData.getRollBanners()) {
                RollMediaBean.RollBannersBean itemBean = new RollMediaBean.RollBannersBean();
                itemBean.setImageUrl(CardIconUrl.getImageUrl(dateBean.getImageUrl()));
                itemBean.setTitle(dateBean.getTitle());
                itemBean.setStartTime(dateBean.getStartTime());
                itemBean.setEndTime(dateBean.getEndTime());
                itemBean.setContent(dateBean.getContent());
                itemBean.setSrcUrl(dateBean.getSrcUrl());
                itemBean.setLinkType(dateBean.getLinkType());
                itemBean.setUserType(dateBean.getUserType());
                itemBean.setHasNativeTitle(dateBean.isHasNativeTitle());
                rollBanners.add(itemBean);
            }

            // The size goes on the banner layout itself. Height is heightScale times screen width,
            // so 0.5 on 1080 px gives 540 px, and the bottom margin is 80% of bottomSpaceScale
            // times width.
            RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (bannerData.getHeightScale() * ScreenUtils.getScreenWidth()));
            bannerLayoutParams.setMargins(0, 0, 0, (int) (bannerData.getBottomSpaceScale() * ScreenUtils.getScreenWidth() * 0.8f));
            rollMediaBannerLayout.setLayoutParams(bannerLayoutParams);

            // After the guard above, each source banner adds one copy, so this list is never empty
            // here.
            if (rollBanners.size() > 0) {
                // A period of zero or less becomes 3, and a single banner is shown without
                // auto-scroll.
                rollMediaBannerLayout
                        .setSelectAnimClass(SelectAnimator.class)
                        .setPeriod(bannerData.getIntervalTime() <= 0 ? 3 : bannerData.getIntervalTime())
                        .setSource(rollBanners)
                        .setAutoScrollEnable(rollBanners.size() != 1 ? true : false)
                        .startScroll();
            }
        }

    }


}
