/*
 * Shows one configured media card inside a RecyclerView, as either a centre-cropped image or a
 * video player chosen on each bind. setDatas stores the bean, onCreateViewHolder inflates the card
 * layout into a SingleMediaHolder, and onBindViewHolder hands the stored bean to that holder's
 * setBanner. Each holder empties its root container once and adds both an image view and a video
 * view, hidden, so a bind only resizes the container and switches which child is visible. Image
 * clicks go to the listener given through setICardClickListener, which is read at click time.
 */
package com.evsanor.cardbox.card;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.image.loader.ImageLoader;
import c.p.b.i.ScreenUtils;
import c.p.i.VideoPlayManager;

import com.evsanor.cardbox.R;
import com.evsanor.cardbox.inter.ICardClickListener;
import com.evsanor.cardbox.model.CardBaseBean;
import com.evsanor.cardbox.model.SingleMediaBean;
import com.evsanor.cardbox.net.CardIconUrl;

/**
 * 单行图片，视频卡片
 */
public class SingleMediaCard implements ICard {

    public Context mContext;
    public LayoutInflater layoutInflater;
    /**
     * Holds the last bean passed to setDatas; every bind draws from this one field, whatever the
     * position.
     */
    public SingleMediaBean singleMediaBean;
    /**
     * Read inside the click handler rather than at bind time, so a listener set after binding
     * still gets clicks.
     */
    public ICardClickListener listener;


    /**
     * The holder casts this context to Activity for the video player, so it must be an Activity by
     * the time holders are created.
     */
    public SingleMediaCard(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Holders of any other type are left untouched, and the position is not used because this card
     * draws a single bean.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SingleMediaHolder mHolder = null;
        if (holder instanceof SingleMediaHolder) {
            mHolder = (SingleMediaHolder) holder;
            mHolder.setBanner(singleMediaBean);

        } else {
            return;
        }

    }

    /**
     * Inflated with attachToRoot false, so the RecyclerView attaches the returned holder's view
     * itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.yt_home_card_single_media_layout, parent, false);
        return new SingleMediaHolder(view);
    }

    /**
     * Beans of any other type are ignored, leaving the previously stored bean in place.
     */
    @Override
    public void setDatas(CardBaseBean bean) {

        if (bean instanceof SingleMediaBean) {
            singleMediaBean = (SingleMediaBean) bean;
        }
    }

    @Override
    public void setICardClickListener(ICardClickListener iCardClickListener) {
        this.listener = iCardClickListener;
    }

    /**
     * An inner, non-static class, so it can reach the card's mContext and listener fields.
     */
    public class SingleMediaHolder extends RecyclerView.ViewHolder {

        public VideoPlayManager videoPlayMgr;
        public RelativeLayout parentView;
        public ImageView imageView;

        public SingleMediaHolder(View itemView) {
            super(itemView);

            parentView = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            // The root is emptied so that only the two children added below live inside it.
            parentView.removeAllViews();

            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                    .MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            imageView.requestLayout();
            // Starts hidden; setBanner shows it only when the bean's link type is image.
            imageView.setVisibility(View.GONE);
            parentView.addView(imageView);

            //视频播放
            videoPlayMgr = new VideoPlayManager((Activity) mContext, R.layout.yt_home_video_layout);
            // Starts hidden; setBanner shows it only when the bean's link type is video.
            videoPlayMgr.getView().setVisibility(View.GONE);
            parentView.addView(videoPlayMgr.getView());

        }

        /**
         * Height and bottom margin are both fractions of ScreenUtils.getScreenWidth(); for example, if that
         * value is 1080, a heightScale of 0.5 gives 540 px, and the default bottomSpaceScale of
         * 0.035 gives a margin of 0.035 * 1080 * 0.8, about 30 px.
         */
        public void setBanner(final SingleMediaBean singleMediaBean) {
            // With a null bean the holder keeps the size and visibility an earlier bind gave it.
            if (singleMediaBean == null) {
                return;
            }

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (singleMediaBean.getHeightScale() * ScreenUtils.getScreenWidth()));
            double bottomSpaceScale = singleMediaBean.getBottomSpaceScale();
            layoutParams.setMargins(0, 0, 0, (int) (bottomSpaceScale * ScreenUtils.getScreenWidth() *0.8f));
            // New params are set on every bind, so a recycled holder takes the new card's height
            // and margin instead of keeping the old ones.
            parentView.setLayoutParams(layoutParams);


            // The link type picks the mode: image shows the picture and hides the video view,
            // video does the reverse, and any other value changes neither view, so both keep what
            // an earlier bind left.
            if (singleMediaBean.getLinkType().equals("image") && imageView != null) {
                videoPlayMgr.getView().setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);

                // The raw URL passes through CardIconUrl before loading; when the result is empty,
                // a flat grey drawable is set instead of starting a load.
                String imageUrl = CardIconUrl.getImageUrl(singleMediaBean.getImageUrl());
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageLoader.getInstance().display(imageView, imageUrl);
                } else {
                    imageView.setImageDrawable(new ColorDrawable(Color.parseColor("#555555")));
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (listener != null) {
                            // The click passes the bean captured for this bind together with a
                            // null Message.
                            listener.onCardClick(singleMediaBean, null);
                        }
                    }
                });
            } else if (singleMediaBean.getLinkType().equals("video") && videoPlayMgr != null) {
                imageView.setVisibility(View.GONE);
                videoPlayMgr.getView().setVisibility(View.VISIBLE);
                // Unlike the image branch, the image URL goes to the player as it stands, without
                // passing through CardIconUrl.
                videoPlayMgr.setUp(singleMediaBean.getSrcUrl(), singleMediaBean.getImageUrl(), singleMediaBean.getTitle(), false);

            }

        }

    }

}
