/*
 * Shows one news entry, its title and a time, or a placeholder panel when there is no news. inView
 * inflates the layout once and builds a NewsCardViewHolder. push turns the data and settings
 * Bundles into a CardInfo and a NewsCardSettings and hands them to showCard. showCard switches
 * between the news panel and the placeholder and fills in the texts, shortening the time to its
 * clock part when the date is today's. push relies on inView having run first, because showCard
 * reads viewHolder.
 */
package com.fennovik.stocknews.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.mobile.base.util.DateUtil;

import com.garraren.card.Card;
import com.garraren.card.CardEvent;
import com.garraren.card.Settings;
import com.fennovik.stocknews.R;

import java.util.Calendar;

/**
 * 消息卡片
 */
public class CardNum_2 implements Card {
    public Context context;

    /**
     * Cached root view. It is set on the first inView call and returned as is afterwards.
     */
    public View convertView;
    /**
     * Null until inView builds it; showCard dereferences it without a check.
     */
    public NewsCardViewHolder viewHolder;

    public CardNum_2(Context context) {
        this.context = context;
    }

    /**
     * Filled only from the data Bundle in push. showCard reads only title, time and the two title
     * colors from it.
     */
    public static class CardInfo {
        public int dividerColor;
        public String code;
        public String name;
        //新闻分类
        public String funType;
        public String newsId;
        public String title;
        public String source;
        public String time;
        public int readTitleSelectedColor;
        public int readTitleNormalColor;
    }

    /**
     * The layout must provide both the news panel and the no-news panel, because showCard toggles
     * the visibility of the two.
     */
    public class NewsCardViewHolder {
        public TextView item_title;
        public TextView item_time;
        public View divider;
        public LinearLayout newsView;
        public LinearLayout noNewsView;

        public NewsCardViewHolder(View view) {
            this.item_title = (TextView) view.findViewById(R.id.txt_news_title);
            this.item_time = (TextView) view.findViewById(R.id.txt_news_time);
            this.divider = view.findViewById(R.id.line_news_divider);
            this.noNewsView = (LinearLayout) view.findViewById(R.id.view_news_no);
            this.newsView = (LinearLayout) view.findViewById(R.id.view_news);
        }
    }

    /**
     * 配置信息
     * 
     */
    public class NewsCardSettings extends Settings {
        // 是否有内容
        public boolean hasContent = true;
        // 是否已经阅读
        public boolean readFlag = false;
    }

    /**
     * hasContent makes one of the two panels VISIBLE and the other GONE. When hasContent is false,
     * no text or color is written, so the hidden news panel keeps whatever an earlier push put
     * there.
     */
    @SuppressLint("NewApi")
	private void showCard(CardInfo info, NewsCardSettings settings) {

        // 有消息
        if (settings.hasContent) {
            this.viewHolder.newsView.setVisibility(View.VISIBLE);
            this.viewHolder.noNewsView.setVisibility(View.GONE);

            viewHolder.item_title.setText(info.title);
            // 是今天的，只显示时间，不是今天的，显示完整日期时间
            String today = DateUtil.formatDate(Calendar.getInstance().getTime());
            // time is expected as "<date> <time>", with the date in the form DateUtil.formatDate
            // gives. For example, "<today> 09:30" shows only "09:30", while any other date shows
            // the full string. A null time shows no text.
            String[] times = info.time == null ? new String[0] : info.time.split(" ");
            // Both checks are needed. A time without a space splits into one element, where
            // times[1] would be out of range. For example, "09:30" alone falls to the else branch
            // and is shown as given.
            if (times.length > 1 && today.equals(times[0])) {
                viewHolder.item_time.setText(times[1]);
            } else {
                viewHolder.item_time.setText(info.time);
            }
            // 根据新闻是否已读来显示
            if (!settings.readFlag) {
                viewHolder.item_title.setTextColor(info.readTitleNormalColor);
            } else {
                viewHolder.item_title
                        .setTextColor(info.readTitleSelectedColor);
            }
        }
        // 木有消息
        else {
            this.viewHolder.newsView.setVisibility(View.GONE);
            this.viewHolder.noNewsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 接口：设置卡片内容
     */
    @Override
    public void push(Bundle data, Bundle settings) {
        // 卡片内容
        CardInfo info = new CardInfo();
        // If data is null, the texts stay null, and a null time then shows no text in showCard.
        if (data != null) {
            info.name = data.getString("name");
            info.newsId = data.getString("newsId");
            info.title = data.getString("title");
            info.code = data.getString("code");
            info.source = data.getString("source");
            info.time = data.getString("time");
            info.readTitleNormalColor = data
                    .getInt("readTitleNormalColor");
            info.readTitleSelectedColor = data
                    .getInt("readTitleSelectedColor");
            info.dividerColor = data.getInt("dividerColor");
        }
        
        // 配置信息
        NewsCardSettings cardSettings = new NewsCardSettings();
        // With no settings Bundle, hasContent stays true and readFlag stays false. With a Bundle
        // that lacks the hasContent key, getBoolean returns false and the placeholder panel is
        // shown.
        if (settings != null) {
            cardSettings.hasContent = settings.getBoolean("hasContent");
            cardSettings.readFlag = settings.getBoolean("readFlag");
        }

        // 将数据显示到卡片上
        showCard(info, cardSettings);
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
        // Inflates and builds the holder only on the first call; every later call returns the same
        // view.
        if (convertView == null) {
            convertView = inflate.inflate(R.layout.kds_news_item_with_divider_layout, null);
            viewHolder = new NewsCardViewHolder(convertView);
        }
        return convertView;
    }

    /**
     * 接口：给卡片卡槽提供卡片view，指定卡片view的layout文件
     */
    @Override
    public View inView(LayoutInflater inflate, int resId) {
        // resId is used only if no view exists yet. Otherwise the view inflated earlier is
        // returned, whatever layout it came from.
        if (convertView == null) {
            convertView = inflate.inflate(resId, null);
            viewHolder = new NewsCardViewHolder(convertView);
        }
        return convertView;
    }
}
