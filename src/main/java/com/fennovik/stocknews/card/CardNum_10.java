/*
 * Fills a card view with a news title, a time and a divider color, and recolors the title once the
 * item is read. The card slot first calls inView, which inflates the layout once and builds the
 * view holder. push then copies the Bundle values into a CardInfos and a Type10Settings and passes
 * them to showCard, which writes them onto the holder's views. push has to follow an inView call,
 * because showCard reads type0ViewHolder and only inView sets it. The lifecycle and event
 * callbacks do nothing.
 */
package com.fennovik.stocknews.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garraren.card.Card;
import com.garraren.card.CardEvent;
import com.garraren.card.Settings;
import com.fennovik.stocknews.R;

/**
 * 仅仅显示标题和时间的卡片
 */
public class CardNum_10 implements Card {
    public Context context;

    /**
     * Cached root view. It is set on the first inView call and returned unchanged after that, so
     * one card instance owns one view.
     */
    public View convertView;
    /**
     * Holds the children of convertView. It is null until inView runs, and showCard dereferences
     * it.
     */
    public Type10ViewHolder type0ViewHolder;

    public CardNum_10(Context context) {
        this.context = context;
    }

    /**
     * Plain value holder filled by push from the data Bundle. When data is null, its strings stay
     * null and its ints stay 0.
     */
    public static class CardInfos {
        public String imgsrc1;
        public String newsId;
        public String title;
        public String digest;
        public String source;
        public String time;
        public int readTitleSelectedColor;
        public int readTitleNormalColor;
        public int dividerColor;
    }

    /**
     * 配置信息
     * 
     */
    public class Type10Settings extends Settings {
        /**
         * These defaults survive only when push gets a null settings Bundle; a non-null Bundle
         * overwrites every field.
         */
        public String groupFunType = "";
        // 图片
        public boolean hasIcon = true;
        // 是否已经阅读
        public boolean readFlag = false;
        public int newsType = 0;
    }

    /**
     * Looks up the three child views once per inflated layout, so later pushes skip findViewById.
     * The layout must contain all three ids, or showCard will hit a null field.
     */
    public class Type10ViewHolder {
        public TextView item_title;
        public TextView tv_time;
        public View divider;
        public Type10ViewHolder(View view) {
            this.item_title = (TextView)view.findViewById(R.id.item_title);
            this.tv_time = (TextView)view.findViewById(R.id.tv_time);
            this.divider = view.findViewById(R.id.divider);
        }
    }

    /**
     * Writes the divider color, title and time, then picks the title color from readFlag: false
     * gives readTitleNormalColor and true gives readTitleSelectedColor. The colors are raw ints
     * taken from the Bundle, so a missing key yields 0.
     */
    @SuppressLint("NewApi")
	private void showCard(CardInfos cardInfos, Type10Settings settings) {

        type0ViewHolder.divider.setBackgroundColor(cardInfos.dividerColor);
        type0ViewHolder.item_title.setText(cardInfos.title);
        type0ViewHolder.tv_time.setText(cardInfos.time);

        if (!settings.readFlag) {
            type0ViewHolder.item_title
                    .setTextColor(cardInfos.readTitleNormalColor);
        } else {
            type0ViewHolder.item_title
                    .setTextColor(cardInfos.readTitleSelectedColor);
        }
    }

    /**
     * 接口：设置卡片内容
     */
    @Override
    public void push(Bundle data, Bundle settings) {
        // 卡片内容
        CardInfos cardInfos = new CardInfos();
        // With null data, showCard still runs, using null texts and 0 colors.
        if (data != null) {
            cardInfos.imgsrc1 = data.getString("imgsrc1");
            cardInfos.newsId = data.getString("imgSrc1");
            cardInfos.title = data.getString("title");
            cardInfos.digest = data.getString("digest");
            cardInfos.source = data.getString("source");
            cardInfos.time = data.getString("time");
            cardInfos.readTitleNormalColor = data.getInt("readTitleNormalColor");
            cardInfos.readTitleSelectedColor = data.getInt("readTitleSelectedColor");
            cardInfos.dividerColor = data.getInt("dividerColor");
        }
        
        // 配置信息
        Type10Settings cardSettings = new Type10Settings();
        // A missing key in a non-null Bundle reads as null, false or 0, which replaces the field
        // defaults. For example, a Bundle without hasIcon sets hasIcon to false, not true.
        if (settings != null) {
            cardSettings.groupFunType = settings.getString("groupFunType");
            cardSettings.hasIcon = settings.getBoolean("hasIcon");
            cardSettings.readFlag = settings.getBoolean("readFlag");
            cardSettings.newsType = settings.getInt("newsType");
        }

        // 将数据显示到卡片上
        showCard(cardInfos, cardSettings);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onEvent(CardEvent cardEvent) {

    }

    /**
     * 接口：给卡片卡槽提供卡片view
     */
    @Override
    @SuppressLint("InflateParams")
    public View inView(LayoutInflater inflate) {
        // Inflates only on the first call. Later calls return the same view and holder and ignore
        // the inflater passed in.
        if (convertView == null) {
            convertView = inflate.inflate(
                    R.layout.kds_news_fragment_news_item_type10, null);
            type0ViewHolder = new Type10ViewHolder(convertView);
        }
        return convertView;
    }

    /**
     * 接口：给卡片卡槽提供卡片view，指定卡片view的layout文件
     */
    @Override
    public View inView(LayoutInflater inflate, int resId) {
        // Same caching as the other inView. resId is used only when no view exists yet, so a later
        // call with a different layout still returns the first view.
        if (convertView == null) {
            convertView = inflate.inflate(resId, null);
            type0ViewHolder = new Type10ViewHolder(convertView);
        }
        return convertView;
    }
}
