/*
 * Shows a card with a header icon, a title and an arrow above a nested vertical list of entries.
 * setDatas keeps a ZiXunListCardBean and stamps its card type. onBindViewHolder then hands the
 * bean to ZXViewHolder.setZiXunData, which loads the icons with Glide, wires the header click and
 * builds a fresh ZiXunAdapter over the bean's String[][] rows and read list. Each row is read by
 * index: 0 is shown as the time, 1 as the title, and 2 is looked up in the read list to pick the
 * title colour from the skin. Header clicks send the bean with a null Message, and row clicks send
 * it with the row position in arg1.
 */
package com.evsanor.home.card;

import android.content.Context;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.core.base.util.ResourceUtils;
import com.fennovik.common.util.StringUtils;
import com.core.ui.decoration.DividerDecoration;

import com.evsanor.cardbox.card.ICard;
import com.evsanor.cardbox.inter.ICardClickListener;
import com.evsanor.cardbox.model.CardBaseBean;
import com.evsanor.cardbox.net.CardIconUrl;
import com.evsanor.home.R;
import com.evsanor.home.model.ZiXunListCardBean;

import java.util.List;

import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 资讯列表卡片
 */

public class ZiXunListCard implements ICard {
    public LayoutInflater layoutInflater;
    public Context mContext;
    public ZiXunListCardBean bean;
    /**
     * This value is written into every bean that setDatas accepts.
     */
    public static String CARD_TYPE_ZIXUN = "ZiXunListCard";
    public ICardClickListener listener;

    public ZiXunListCard(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are ignored. setDatas must have stored a bean before the first
        // bind, because setZiXunData reads from the bean without a null check.
        if (holder instanceof ZXViewHolder) {
            ((ZXViewHolder)holder).setZiXunData(bean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the view itself while the parent still
        // supplies the layout params.
        View mView = layoutInflater.inflate(R.layout.yt_home_card_zixun_layout, parent, false);
        return new ZXViewHolder(mView);
    }

    @Override
    public void setDatas(CardBaseBean bean) {
        // Beans of any other type are ignored, and the previously stored bean stays in place.
        if (bean instanceof ZiXunListCardBean) {
            this.bean = (ZiXunListCardBean) bean;
            this.bean.setCardType(CARD_TYPE_ZIXUN);
        }
    }

    @Override
    public void setICardClickListener(ICardClickListener listener) {
        this.listener = listener;
    }


    /**
     * Row holder for the nested list, holding the time and title text plus the clickable row
     * container.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_time;
        public LinearLayout zx_item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.zxTitle);
            tv_time = itemView.findViewById(R.id.zxTime);
            zx_item = itemView.findViewById(R.id.zx_item);

        }
    }

    public class ZXViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleTv;
        public ImageView rightIcon;
        public RecyclerView zxList;
        public String[][] zxDatas;
        public List<String> readedList;
        public ZiXunAdapter adapter;
        public RelativeLayout clickRelative;

        public ZXViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.left_icon);
            titleTv = itemView.findViewById(R.id.right_textView);
            rightIcon = itemView.findViewById(R.id.iv_arrow_right);
            zxList = itemView.findViewById(R.id.zxlist);
            clickRelative = itemView.findViewById(R.id.clickRl);
        }

        public void setZiXunData(final ZiXunListCardBean bean) {
            this.zxDatas = bean.getZXDatas();
            this.readedList = bean.getReadedList();
            RequestOptions options = new RequestOptions();
            options.dontAnimate();
            // Each icon loads only when its URL is non-empty; otherwise the image keeps whatever
            // it showed from an earlier bind.
            if (!StringUtils.isEmpty(bean.getRightIconUrl())) {
                Glide.with(mContext)
                        .load(CardIconUrl.getImageUrl(bean.getRightIconUrl()))
                        .apply(options)
                        .into(rightIcon);
            }
            if (!StringUtils.isEmpty(bean.getHeaderUrl())) {
                Glide.with(mContext).load(CardIconUrl.getImageUrl(bean.getHeaderUrl())).apply(options).into(imageView);
            }
            titleTv.setText(bean.getTitle());
            // A header click passes a null Message, unlike row clicks, whose Message carries the
            // row index in arg1.
            clickRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCardClick(bean, null);
                    }
                }
            });
            // A new adapter is built on every bind, so the nested list always shows the rows of
            // the bean just bound.
            adapter = new ZiXunAdapter(zxDatas, readedList);
            zxList.setLayoutManager(new LinearLayoutManager(mContext));
            // The inner RecyclerView survives rebinding, and each addItemDecoration call would
            // stack another divider, so the divider is added only once.
            if (zxList.getItemDecorationCount() == 0) {
                zxList.addItemDecoration(new DividerDecoration(mContext, LinearLayoutManager.VERTICAL, ResourceUtils.getDrawable(R.drawable.divider_line_bg)));
            }
            zxList.setAdapter(adapter);
        }

        public class ZiXunAdapter extends RecyclerView.Adapter<ItemViewHolder> {
            public String[][] zxDatas;
            public List<String> readedDatas;
            public View view;

            public ZiXunAdapter(String[][] datas, List<String> readList) {
                zxDatas = datas;
                readedDatas = readList;
            }

            @Override
            public long getItemId(int position) {
                // The ID equals the position, so row 3 has ID 3.
                return position;
            }

            @Override
            public void onBindViewHolder(ItemViewHolder holder, final int position) {
                // Each row needs at least three strings: index 0 is the time, 1 is the title, and
                // 2 is the value checked against the read list.
                String[] values = zxDatas[position];
                if (readedDatas != null) {
                    // A row whose index-2 value is in the read list gets the read title colour,
                    // while the time uses the read time colour in every branch.
                    if (readedDatas.contains(values[2])) {
                        holder.tv_title.setTextColor(SkinManager.getColor("skinHomeZxItemTitleReadColor"));
                        holder.tv_time.setTextColor(SkinManager.getColor("skinHomeZxItemTimeReadColor"));
                    } else {
                        holder.tv_title.setTextColor(SkinManager.getColor("skinHomeZxItemTitleUnReadColor"));
                        holder.tv_time.setTextColor(SkinManager.getColor("skinHomeZxItemTimeReadColor"));
                    }
                }else{
                    // A null read list treats every row as unread.
                    holder.tv_title.setTextColor(SkinManager.getColor("skinHomeZxItemTitleUnReadColor"));
                    holder.tv_time.setTextColor(SkinManager.getColor("skinHomeZxItemTimeReadColor"));
                }
                holder.tv_title.setText(values[1]);
                holder.tv_time.setText(values[0]);
                holder.zx_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            Message message = new Message();
                            // The position is captured when the row is bound, so the Message
                            // carries the index the row had at that bind.
                            message.arg1 = position;
                            listener.onCardClick(ZiXunListCard.this.bean,message);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                // A null row array gives an empty list instead of failing.
                return zxDatas == null ? 0 : zxDatas.length;
            }

            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The row is inflated without a parent, so its layout params are set explicitly to
                // full width and wrapped height.
                view = LayoutInflater.from(mContext).inflate(R.layout.yt_home_card_zixun_item, null);
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder(view);
            }
        }

    }
}
