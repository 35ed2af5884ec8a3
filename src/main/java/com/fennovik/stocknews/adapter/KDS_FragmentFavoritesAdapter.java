/*
 * Supplies a single-section news list to a sectioned list view, drawing each row with a card from
 * the "NewsCardProvider" card manager. getItemViewType sorts rows by whether the item has a stock
 * name. Type 0 uses card 6 with stock code and name, and type 1 uses card 0 with image, digest and
 * source. getItemView packs the item's fields and the current title and divider colours into
 * bundles and pushes them to the card. setItemList replaces the data and reloads those colours
 * from the skin, and no rows are requested until it supplies a list, because a null list counts as
 * empty.
 */
package com.fennovik.stocknews.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import common.mobile.base.util.StringUtil;

import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.garraren.card.Card;
import com.garraren.card.CardManager;
import com.fennovik.stocknews.protocol.info.Item_newsListItemData;

import java.util.ArrayList;
import java.util.List;

import kds.szkingdom.commons.android.theme.SkinManager;

/*
 * 新闻列表adapter
 */
public class KDS_FragmentFavoritesAdapter extends SectionedBaseAdapter implements SkinManager.OnSkinChangeListener {
    /**
     * Rows to display. Null is treated as an empty list by getCountForSection.
     */
    public List<Item_newsListItemData> itemList;

    public Context context;
    public CardManager cardManager;
    public LayoutInflater inflater;

    /**
     * The colour defaults set in the constructor are also the fallbacks in onSkinChanged, so both
     * stay in step.
     */
    public int itemTitleNormalColor;// 新闻标题未读颜色
    public int itemTitleSelectedColor;// 新闻标题已读颜色
    public int dividerColor;
    /**
     * Optional per-row values read by getFunType through the row index.
     */
    public ArrayList<String> funTypeList;
    public String sinceId = "";
    /**
     * Copied into every card's config bundle as "readFlag", so one value applies to all rows.
     */
    public boolean readFlag = false;// 改变已读未读状态

    public KDS_FragmentFavoritesAdapter(Context context) {
        itemTitleNormalColor = -13421773;
        itemTitleSelectedColor = -7829368;
        dividerColor = -2368549;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Every row card, of either type, comes from the provider registered under this name.
        cardManager = new CardManager("NewsCardProvider");
    }

    public void setFunTypeList(ArrayList<String> funTypeList) {
        this.funTypeList = funTypeList;
    }

    @Override
    public int getSectionCount() {
        // Only section 0 exists, which is why the other methods ignore their sectionIndex.
        return 1;
    }

    @Override
    public int getCountForSection(int sectionIndex) {
        return (itemList == null) ? 0 : itemList.size();
    }

    @Override
    public Object getItem(int sectionIndex, int itemIndex) {
        return itemList.get(itemIndex);
    }

    @Override
    public long getItemId(int sectionIndex, int itemIndex) {
        return 0;
    }

    @Override
    public View getItemView(int sectionIndex, int itemIndex, View convertView, ViewGroup parent) {
        int type = getItemViewType(sectionIndex, itemIndex);
        System.out.println("getView " + itemIndex + " " + convertView);
        // Section 0 is passed explicitly because the section index plays no part in lookup.
        Item_newsListItemData data = (Item_newsListItemData) getItem(0, itemIndex);
        int newsType = StringUtil.getNewsTypeValue(data.newsType);// 新闻类型

        Card card;
        Bundle mCardConfig;
        // 初始化VH
        if (convertView == null) {
            // New views are built only when none is recycled. A recycled convertView already
            // holds, in its tag, a card of the same type, since the list recycles by the two view
            // types.
            if (type == 0) {
                // Stock rows use card 6 (3 * 2). Plain news rows use card 0.
                card = cardManager.card(3 * 2);
                convertView = card.inView(inflater);
                convertView.setTag(card);
            } else if (type == 1) {
                card = cardManager.card(0);
                convertView = card.inView(inflater);
                convertView.setTag(card);
            }
        }

        // Stock rows send code and name plus the item's own readFlag string, while the
        // adapter-wide boolean goes in the config.
        if (type == 0 && data != null) {
            mCardConfig = new Bundle();
            mCardConfig.putBoolean("readFlag", readFlag);
            Bundle mCardBundle = new Bundle();
            mCardBundle.putString("title", data.title);
            mCardBundle.putString("time", data.timeShow);
            mCardBundle.putString("code", data.code);
            mCardBundle.putString("stockName", data.name);
            mCardBundle.putInt("readTitleNormalColor", itemTitleNormalColor);
            mCardBundle.putInt("readTitleSelectedColor", itemTitleSelectedColor);
            mCardBundle.putInt("dividerColor", dividerColor);
            mCardBundle.putString("newsId", data.newsId);
            mCardBundle.putString("readFlag", data.readFlag);
            mCardBundle.putString("funType", data.funType);
            card = (Card) convertView.getTag();
            card.push(mCardBundle, mCardConfig);
        } else if (type == 1 && data != null) {
            // Plain rows get no icon and pass the numeric news type from StringUtil in the config,
            // so the card can vary by type.
            mCardConfig = new Bundle();
            mCardConfig.putBoolean("hasIcon", false);
            mCardConfig.putBoolean("readFlag", readFlag);
            mCardConfig.putInt("newsType", newsType);
            Bundle mCardBundle = new Bundle();
            mCardBundle.putString("imgsrc1", data.imgsrc1);
            mCardBundle.putString("newsId", data.newsId);
            mCardBundle.putString("title", data.title);
            mCardBundle.putString("digest", data.digest);
            mCardBundle.putString("source", data.source);
            mCardBundle.putString("time", data.timeShow);
            mCardBundle.putInt("readTitleNormalColor", itemTitleNormalColor);
            mCardBundle.putInt("readTitleSelectedColor", itemTitleSelectedColor);
            mCardBundle.putInt("dividerColor", dividerColor);
            card = (Card) convertView.getTag();
            card.push(mCardBundle, mCardConfig);
        }
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int sectionIndex, View convertView, ViewGroup parent, Bundle curHeaderViewBundle) {
        // A fresh view marked GONE is returned on each call, so the single section shows no
        // header.
        View headView = new View(context);
        headView.setVisibility(View.GONE);
        return headView;
    }

    @Override
    public int getItemViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int sectionIndex, int itemIndex) {
        Item_newsListItemData item = (Item_newsListItemData) getItem(sectionIndex, itemIndex);
        // A non-empty stock name gives a stock row (0). A null or empty name gives a plain news
        // row (1).
        if (!TextUtils.isEmpty(item.name))
            return 0;
        return 1;
    }

    @Override
    public void currentHeaderFloatView(View headView) {
    }

    @Override
    public boolean isHideFloatView() {
        // Together with the empty currentHeaderFloatView, this keeps a floating section header
        // from showing.
        return true;
    }

    @Override
    public void onSkinChanged(String skinName) {
        // Each lookup falls back to the constructor's default when the skin lacks that key.
        itemTitleNormalColor = SkinManager.getColor("news_List_Item_Normal_TitleTextColor",
                -13421773);
        itemTitleSelectedColor = SkinManager.getColor("news_List_Item_Selected_TitleTextColor",
                -7829368);
        dividerColor = SkinManager.getColor("news_List_Item_DividerColor", -2368549);
    }

    public String getFunType(int sectionIndex, int itemIndex) {
        // A null or empty list gives "" for any row. Otherwise the value is read by itemIndex
        // alone.
        if (funTypeList == null || funTypeList.size() == 0) {
            return "";
        }
        return funTypeList.get(itemIndex);
    }

    public void setItemList(List<Item_newsListItemData> itemList) {
        this.itemList = itemList;
        // onSkinChanged ignores its argument, so null simply refreshes the colours from the
        // current skin before rows are bound.
        onSkinChanged(null);
    }

}
