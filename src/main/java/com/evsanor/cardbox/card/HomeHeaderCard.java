/*
 * Shows a home-page header card: a rolling image banner sized from the screen width, plus a
 * shortcut view placed in a rounded frame. setDatas keeps the latest RollMediaBean,
 * onCreateViewHolder inflates the header layout into a HeaderHolder, and onBindViewHolder passes
 * the stored bean to setBanner. setBanner copies the banners, sizes the views and starts
 * scrolling. Banner taps go through the holder's click handler to the listener set by
 * setICardClickListener, together with the stored bean.
 */
package com.evsanor.cardbox.card;

import android.content.Context;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import c.d.a.a.b.FadeInAnimator;
import c.p.b.b.f_2;
import c.p.b.i.ScreenMetrics;

import com.evsanor.cardbox.R;
import com.evsanor.cardbox.inter.ICardClickListener;
import com.evsanor.cardbox.model.CardBaseBean;
import com.evsanor.cardbox.model.RollMediaBean;
import com.evsanor.cardbox.net.CardIconUrl;
import com.evsanor.cardbox.widget.RollMediaBannerLayout;
import com.evsanor.cardbox.widget.RollShortcutBannerLayout;
import com.evsanor.cardbox.widget.YtIndicatorBanner;
import com.evsanor.uimain.widget.RoundAngleFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeHeaderCard implements ICard{

    public LayoutInflater layoutInflater;
    /**
     * Last bean accepted by setDatas. It is read at bind time and again when a banner is tapped,
     * so a later setDatas changes which bean a click reports.
     */
    public RollMediaBean rollMediaBean;
    public Context context;
    public ICardClickListener listener;
    public HomeHeaderCard(Context context){
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  HeaderHolder){
            ((HeaderHolder) holder).setBanner(rollMediaBean);
        }
    }

    @Override
    public void setICardClickListener(ICardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = layoutInflater.inflate(R.layout.yt_home_card_header_layout, parent, false);
        return new HeaderHolder(inflate);
    }

    @Override
    public void setDatas(CardBaseBean datas) {
        // Beans of any other type are ignored, and the previously stored bean stays.
        if(datas instanceof RollMediaBean){
            rollMediaBean = (RollMediaBean) datas;
        }
    }
    /**
     * Inner class so that its click handler and setBanner can read the card's listener and bean
     * fields.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {

        public RoundAngleFrameLayout roundAngleFrameLayout;
        public RollMediaBannerLayout rollMediaBannerLayout;
        /**
         * Reused across binds and cleared at the start of each setBanner that has banners, so it
         * holds only the copies for the current bean.
         */
        public List<RollMediaBean.RollBannersBean> advtBanners = new ArrayList<>();
        public ViewGroup root;

        public HeaderHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.layout_root);
            rollMediaBannerLayout = itemView.findViewById(R.id.yt_sib_anim);
            roundAngleFrameLayout = itemView.findViewById(R.id.rfl_shortcut_root);
            rollMediaBannerLayout.setOnItemClickListener(new YtIndicatorBanner.OnItemClickListener() {
                @Override
                public void onItemClick(final int position, final Object data) {
                    // Only RollBannersBean payloads are reported. The listener is checked at click
                    // time, so a tap before setICardClickListener is dropped. The Message carries
                    // the tapped position in what and the banner in obj.
                    if(data instanceof RollMediaBean.RollBannersBean){
                        RollMediaBean.RollBannersBean rollBannersBean = (RollMediaBean.RollBannersBean) data;
                        if(listener != null){
                            Message message = new Message();
                            message.what = position;
                            message.obj = data;
                            listener.onCardClick(rollMediaBean, message);

                        }
                    }
                }
            });

        }
        public void setBanner(RollMediaBean rollMediaBean){
            // A null bean, a null list or an empty list returns at once and leaves the views as
            // last bound, including the previous banners and margin.
            if (null == rollMediaBean
                    || null == rollMediaBean.getRollBanners()
                    || rollMediaBean.getRollBanners().size() == 0) {
                return;
            }

            advtBanners.clear();

            List<RollMediaBean.RollBannersBean> rollBanners = rollMediaBean.getRollBanners();

            for (RollMediaBean.RollBannersBean advtBanner : rollBanners) {
                // Each banner is copied field by field, with its image address passed through
                // CardIconUrl.getImageUrl, so the source bean's own objects are not written to
                // here.
                RollMediaBean.RollBannersBean healthBannersBean = new RollMediaBean.RollBannersBean();
                String imageUrl = advtBanner.getImageUrl();
                imageUrl = CardIconUrl.getImageUrl(imageUrl);
                healthBannersBean.setImageUrl(imageUrl);
                healthBannersBean.setTitle(advtBanner.getTitle());
                healthBannersBean.setStartTime(advtBanner.getStartTime());
                healthBannersBean.setEndTime(advtBanner.getEndTime());
                healthBannersBean.setContent(advtBanner.getContent());
                healthBannersBean.setSrcUrl(advtBanner.getSrcUrl());
                healthBannersBean.setLinkType(advtBanner.getLinkType());
                healthBannersBean.setUserType(advtBanner.getUserType());
                healthBannersBean.setHasNativeTitle(advtBanner.isHasNativeTitle());
                advtBanners.add(healthBannersBean);
            }

            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) root.getLayoutParams();
            // The bottom margin scales with ScreenMetrics.getScreenWidth(); with a scale of 0.05 and a value of 1080 the
            // margin is 43 px.
            lp.setMargins(0, 0, 0, (int) (rollMediaBean.getBottomSpaceScale() * ScreenMetrics.getScreenWidth() * 0.8f));
            root.setLayoutParams(lp);
            // Banner height is heightScale times the screen width, with the width filling the
            // parent. For example, 0.4 and 1080 give 432 px.
            rollMediaBannerLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, (int) (rollMediaBean.getHeightScale() * ScreenMetrics.getScreenWidth())));
            // An interval of zero or less falls back to 3. Auto-scroll is enabled only when there
            // are two or more banners, so a single banner stays still.
            if (advtBanners.size() > 0) {
                //设置轮播图
                rollMediaBannerLayout.setSelectAnimClass(FadeInAnimator.class)
                        .setPeriod((rollMediaBean.getIntervalTime() <= 0) ? 3 : rollMediaBean.getIntervalTime())
                        .setSource(advtBanners)
                        .setAutoScrollEnable((advtBanners.size() != 1))
                        .startScroll();
            }

            // The shortcut view is looked up by card type through f_2.a().a(...) and is used only
            // if it is a RollShortcutBannerLayout.
            View shortcutView = f_2.a().a(rollMediaBean.getCardType());
            if(shortcutView != null && shortcutView instanceof RollShortcutBannerLayout){
                // The shortcut view is attached only while the frame is empty, so rebinding does
                // not move it again. It is first detached from any current parent, because a view
                // can have only one parent and addView throws otherwise.
                if(roundAngleFrameLayout.getChildCount() == 0){
                    ViewGroup parent = (ViewGroup) shortcutView.getParent();
                    if(parent != null){
                        parent.removeAllViews();
                    }
                    roundAngleFrameLayout.removeAllViews();
                    roundAngleFrameLayout.addView(shortcutView);
                }
            }
        }
    }
}
