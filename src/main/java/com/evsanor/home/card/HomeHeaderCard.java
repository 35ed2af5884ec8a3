/*
 * Shows a header card in a RecyclerView card list: setDatas keeps a RollMediaBean,
 * onCreateViewHolder inflates the header layout, and onBindViewHolder passes the stored bean to
 * the holder's setBanner. setBanner sets the bottom margin and banner height from the screen width
 * and the bean's scale factors. It moves a shared shortcut view from CardViewManager into the
 * holder once, and copies the banners with resolved image URLs. One banner is shown as a static
 * Glide image, and two or more run in the auto-scrolling RollMediaBannerLayout. Clicks on either
 * path reach the registered ICardClickListener as a Message carrying the position and the banner.
 */
package com.evsanor.home.card;

import android.content.Context;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.core.base.card.CardViewManager;
import c.p.b.i.ScreenUtils;

import com.evsanor.cardbox.card.ICard;
import com.evsanor.cardbox.inter.ICardClickListener;
import com.evsanor.cardbox.model.CardBaseBean;
import com.evsanor.cardbox.model.RollMediaBean;
import com.evsanor.cardbox.net.CardIconUrl;
import com.evsanor.cardbox.widget.RollMediaBannerLayout;
import com.evsanor.cardbox.widget.RollShortcutBannerLayout;
import com.evsanor.cardbox.widget.YtIndicatorBanner;
import com.evsanor.home.R;
import com.evsanor.uimain.widget.RoundAngleFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Each card instance holds one bean and one listener, and the holders it creates read both when
 * they are bound or clicked, so a later setDatas or setICardClickListener affects the binds and
 * clicks that follow.
 */
public class HomeHeaderCard implements ICard {
    public LayoutInflater layoutInflater;
    public RollMediaBean rollMediaBean;
    public ICardClickListener listener;
    public Context context;

    public HomeHeaderCard(Context context) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are skipped; a null bean is passed through, and setBanner then
        // returns without touching the views.
        if (holder instanceof HomeHeaderCard.HomeHeaderViewHolder){
            ((HomeHeaderViewHolder)holder).setBanner(rollMediaBean);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the view itself while the
        // parent still supplies layout params, which setBanner later casts to
        // RecyclerView.LayoutParams.
        View view = layoutInflater.inflate(R.layout.yt_home_card_header_layout, parent,false);
        return new HomeHeaderCard.HomeHeaderViewHolder(view);
    }

    @Override
    public void setDatas(CardBaseBean bean) {
        // Beans of any other type are ignored, and the previously stored bean stays in place.
        if (bean instanceof RollMediaBean){
            rollMediaBean = (RollMediaBean) bean;
        }
    }

    @Override
    public void setICardClickListener(ICardClickListener listener) {
        this.listener = listener;
    }


    public class HomeHeaderViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup root;
        public RollMediaBannerLayout rollMediaBannerLayout;
        public RoundAngleFrameLayout roundAngleFrameLayout;
        public ImageView single_banner;
        public List<RollMediaBean.RollBannersBean> advtBanners = new ArrayList<>();
        public HomeHeaderViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.layout_root);
            rollMediaBannerLayout = itemView.findViewById(R.id.yt_sib_anim);
            roundAngleFrameLayout = itemView.findViewById(R.id.rfl_shortcut_root);
            single_banner = itemView.findViewById(R.id.single_banner);
            // A rolling-banner click sends the position as Message.what and the clicked banner as
            // obj, together with the card's bean as it is at click time.
            rollMediaBannerLayout.setOnItemClickListener(new YtIndicatorBanner.OnItemClickListener() {
                @Override
                public void onItemClick(int position, final Object object) {
                    if (object instanceof RollMediaBean.RollBannersBean){
                        RollMediaBean.RollBannersBean BA = (RollMediaBean.RollBannersBean) object;
                        if (listener != null){
                            Message message = new Message();
                            message.what = position;
                            message.obj = object;
                            listener.onCardClick(rollMediaBean, message);
                        }
                    }
                }
            });
        }
        public void setBanner(RollMediaBean rollMediaBean){
            if (rollMediaBean == null) return;
            // The cast requires the root view's layout params to be RecyclerView.LayoutParams,
            // which holds when the root is the item view attached by RecyclerView.
            ViewGroup.MarginLayoutParams p = (RecyclerView.LayoutParams) root.getLayoutParams();
            // The bottom margin is bottomSpaceScale × screen width × 0.8. For example, a scale of
            // 0.05 on a 1080 px screen gives 43.2, which the int cast truncates to 43 px.
            p.setMargins(0, 0, 0, (int) (rollMediaBean.getBottomSpaceScale() * ScreenUtils.getScreenWidth() * 0.8f));
            root.setLayoutParams(p);
            // The banner height is the screen width × heightScale, for example 1080 × 0.4 = 432
            // px, and the single-image path reuses the same height.
            int mSibAnimHeight = (int)(ScreenUtils.getScreenWidth() * rollMediaBean.getHeightScale());
            rollMediaBannerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mSibAnimHeight));

            // The shortcut view is fetched by card type and attached only while the frame is still
            // empty, so a rebind does not add it a second time.
            View mView = CardViewManager.getInstance().getCardView(rollMediaBean.getCardType());
            if(mView instanceof RollShortcutBannerLayout && roundAngleFrameLayout.getChildCount() == 0){
                // A view can have only one parent, so its current parent is emptied first; this
                // removes all of that parent's children, not only this view.
                ViewGroup parent = (ViewGroup) mView.getParent();
                if (parent != null){
                    parent.removeAllViews();
                }
                roundAngleFrameLayout.removeAllViews();
                roundAngleFrameLayout.addView(mView);
            }
            // With a null or empty banner list, the copied list and the visibility state from the
            // previous bind are left as they were.
            if (rollMediaBean.getRollBanners() != null && !rollMediaBean.getRollBanners().isEmpty()) {
                advtBanners.clear();
                for (RollMediaBean.RollBannersBean b : rollMediaBean.getRollBanners()) {
                    // Each banner is copied into a new bean with its image URL resolved through
                    // CardIconUrl, which leaves the source bean's fields unchanged.
                    RollMediaBean.RollBannersBean tb = new RollMediaBean.RollBannersBean();
                    tb.setImageUrl(CardIconUrl.getImageUrl(b.getImageUrl()));
                    tb.setTitle(b.getTitle());
                    tb.setStartTime(b.getStartTime());
                    tb.setEndTime(b.getEndTime());
                    tb.setContent(b.getContent());
                    tb.setSrcUrl(b.getSrcUrl());
                    tb.setLinkType(b.getLinkType());
                    tb.setUserType(b.getUserType());
                    tb.setHasNativeTitle(b.isHasNativeTitle());
                    advtBanners.add(tb);
                }
                int mSize = advtBanners.size();
                // 若有多个轮播，则启用轮播图动画，否则只展示第一个广告栏
                if (mSize > 0) {
                    // With exactly one banner, the static image takes the scroller's place at the
                    // same height and the scroller is hidden.
                    if (mSize == 1) {
                        single_banner.setVisibility(View.VISIBLE);
                        single_banner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mSibAnimHeight));
                        RequestOptions options = new RequestOptions();
                        // dontAnimate turns off Glide's transition when the image appears.
                        options.dontAnimate();
                        Glide.with(context).load(advtBanners.get(0).getImageUrl()).apply(options).into(single_banner);
                        rollMediaBannerLayout.setVisibility(View.GONE);
                        single_banner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null){
                                    Message message = new Message();
                                    message.what = 0;
                                    // The banner is read from the holder's list at click time, so
                                    // it is the one from the latest bind; what is always 0 on this
                                    // path.
                                    message.obj = getAdvtBanners(HomeHeaderViewHolder.this).get(0);
                                    listener.onCardClick(rollMediaBean, message);
                                }
                            }
                        });
                    } else {
                        single_banner.setVisibility(View.GONE);
                        rollMediaBannerLayout.setVisibility(View.VISIBLE);
                        // The period falls back to 3 when intervalTime is zero or negative, so -1
                        // gives 3 and 5 stays 5.
                        rollMediaBannerLayout.setSelectAnimClass(c.d.a.a.b.FadeInAnimator.class)
                                .setPeriod(rollMediaBean.getIntervalTime() <= 0 ? 3L : rollMediaBean.getIntervalTime())
                                .setSource(advtBanners).setAutoScrollEnable(true).startScroll();
                    }
                }
            }
        }
    };

    /**
     * Returns the holder's live banner list itself, so any change made through it shows in the
     * holder.
     */
    public static List getAdvtBanners(HomeHeaderViewHolder mHolder) {
        return mHolder.advtBanners;
    }

}
