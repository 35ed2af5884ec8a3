/*
 * Shows one titled image from a SingleImageZoneBean and reports a tap on the image to an
 * ICardClickListener. setDatas stores the bean. onBindViewHolder sizes the root from the screen
 * width, sets the title and image, and attaches the click handler.
 */
package com.evsanor.cardbox.card;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.image.loader.ImageLoader;
import c.p.b.i.ScreenUtils;

import com.evsanor.cardbox.R;
import com.evsanor.cardbox.inter.ICardClickListener;
import com.evsanor.cardbox.model.CardBaseBean;
import com.evsanor.cardbox.model.SingleImageZoneBean;
import com.evsanor.cardbox.net.CardIconUrl;

/**
 * 单一图片卡片
 */
public class SingleImageZoneCard implements ICard {

    public LayoutInflater layoutInflater;

    /**
     * Set by setDatas; other bean types leave it unchanged.
     */
    public SingleImageZoneBean bean;

    public ICardClickListener listener;
    public Context mContext;

    public SingleImageZoneCard(Context context) {
        layoutInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ZoneHolder) {
            ZoneHolder zoneHolder = (ZoneHolder) holder;
            zoneHolder.setBanner(bean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the outer RecyclerView adds the item view itself.
        View view = layoutInflater.inflate(R.layout.yt_home_card_single_image_zone_layout, parent, false);
        return new ZoneHolder(view);
    }

    @Override
    public void setDatas(CardBaseBean bean) {
        if (bean instanceof SingleImageZoneBean) {
            this.bean = (SingleImageZoneBean) bean;
        }
    }

    @Override
    public void setICardClickListener(ICardClickListener listener) {
        this.listener = listener;
    }

    public class ZoneHolder extends RecyclerView.ViewHolder {
        public RelativeLayout parentView;
        public View rootView;
        public TextView title;
        public ImageView image;
        public View yt_v_bottom;

        public ZoneHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            parentView = (RelativeLayout) itemView.findViewById(R.id.ll_root);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            image = (ImageView) itemView.findViewById(R.id.yt_iv_home_single_card_image);
            yt_v_bottom = (View) itemView.findViewById(R.id.yt_v_bottom);
        }

        /**
         * The parameter is final because the click handler below captures it; a null bean leaves
         * the view as it was.
         */
        public void setBanner(final SingleImageZoneBean bean) {
            if (bean == null) return;
            // Height is heightScale times screen width, so 0.3 on a 1080 px wide screen gives 324
            // px; the bottom margin is 80% of bottomSpaceScale times width.
            RelativeLayout.LayoutParams parentViewLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , (int) (bean.getHeightScale() * ScreenUtils.getScreenWidth()));
            parentViewLP.setMargins(0, 0, 0, (int) (bean.getBottomSpaceScale() * ScreenUtils.getScreenWidth() * 0.8f));
            parentView.setLayoutParams(parentViewLP);

            title.setText(bean.getTitle());

            // The image URL is resolved through CardIconUrl.getImageUrl before loading.
            ImageLoader.getInstance().display(image, CardIconUrl.getImageUrl(bean.getImageUrl()));

            // Replaced on each bind, so a tap reports the bean from the latest bind rather than
            // reading the field.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The Message is null because there is one image and no position to
                        // report.
                        listener.onCardClick(bean, null);
                    }
                }
            });
        }

    }

}
