/*
 * Parses the home page config JSON into two results: the list of card beans for the page and the
 * user's selected item group. parseConfigJson walks the top-level keys. An itemGroup entry sets
 * the shared ItemGroupFragment.itemGroupBean and takes myGroupBean either from the config's first
 * group or from the group cached in ItemGroupStore, refreshing the cached items from the config
 * and dropping those the config no longer has. A homePageList entry rebuilds cardBaseBeanList by
 * mapping each element's cardType to a bean class through CardBox. Callers read both results
 * through getCardList and getItemGroupBean after parsing.
 */
package com.evsanor.cardbox.config;

import android.text.TextUtils;

import com.google.gson.Gson;
import c.p.f.b.ItemGroupStore;
import c.p.f.e.ItemGroupLookup;

import com.evsanor.cardbox.CardBox;
import com.evsanor.cardbox.model.CardBaseBean;
import com.evsanor.itemgroup.model.ItemGroupBean;
import com.evsanor.itemgroup.ui.ItemGroupFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页卡片配置信息
 */
public class HomePageConfig {

    /**
     * getCardList returns this same list object, so callers holding it see it cleared and refilled
     * by a later parse.
     */
    public ArrayList<CardBaseBean> cardBaseBeanList = new ArrayList<>();
    /**
     * Stays null until an itemGroup entry is parsed or setItemGroupBean is called.
     */
    public ItemGroupBean.GroupBean myGroupBean;


    /**
     * Same lookup as ConfigParseUtil.newCardBeanInstance, but it returns null without printing
     * anything on failure.
     */
    private Class<CardBaseBean> newCardBeanInstance(String cardBeanClassName) {

        try {
            return (Class<CardBaseBean>) Class.forName(cardBeanClassName);
        } catch (Exception e) {
            return null;
        }
    }

    public ArrayList<CardBaseBean> getCardList() {
        return cardBaseBeanList;
    }


    public ItemGroupBean.GroupBean getItemGroupBean() {
        return myGroupBean;
    }

    /**
     * Invalid JSON is printed and ignored, leaving both results as they were. Each section runs in
     * its own try block, so a failure in one does not stop the other.
     */
    public void parseConfigJson(String configJson) {
        Gson gson = new Gson();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(configJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            return;
        }
        Iterator<String> iterators = jsonObject.keys();
        while (iterators.hasNext()) {
            String key = iterators.next();
            if (key.equals("itemGroup")) {
                try {
                    String morelineStrip = jsonObject.getString(key);
                    // An empty value skips the section and keeps any earlier group selection.
                    if (TextUtils.isEmpty(morelineStrip)) {
                        continue;
                    }
                    // Re-wraps the value under its own key so that Gson can map it onto
                    // ItemGroupBean as a whole object; a value [g1,g2] becomes
                    // {"itemGroup":[g1,g2]}.
                    String itemGroupJson = "{\"" + key + "\":" + morelineStrip + "}";
                    //解析具体配置
                    if (!TextUtils.isEmpty(itemGroupJson)) {

                        //解析配置的默认自选列表
                        ItemGroupFragment.itemGroupBean = gson.fromJson(itemGroupJson, ItemGroupBean.class);

                        //取出缓存的自选列表
                        String saveItemList = ItemGroupStore.getGroupJson();
                        //若缓存无信息，即第一次加载，则加载配置里信息  默认显示第一个
                        if (TextUtils.isEmpty(saveItemList)) {
                            //默认为配置里的第一个自选组
                            myGroupBean = ItemGroupFragment.itemGroupBean.getItemGroup().get(0);
                        } else {
                            //若缓存有信息，则读取缓存信息,需要比较
                            myGroupBean = new Gson().fromJson(saveItemList, ItemGroupBean.GroupBean.class);

                            // Each cached item is matched by its uniqueId against the config's
                            // groups through this lookup.
                            ItemGroupLookup lookup = new ItemGroupLookup(ItemGroupFragment.itemGroupBean.getItemGroup());
                            List<ItemGroupBean.GroupBean.GroupItemsBean> items = myGroupBean.getGroupItems();

                            // An explicit Iterator lets items be removed during the walk without a
                            // ConcurrentModificationException.
                            for (Iterator<ItemGroupBean.GroupBean.GroupItemsBean> it = items.iterator(); it.hasNext(); ) {

                                ItemGroupBean.GroupBean.GroupItemsBean temp = it.next();
                                String uniqueId = temp.getUniqueId();

                                ItemGroupBean.GroupBean.GroupItemsBean target = lookup.getItem(uniqueId);
                                // On a match, the titles, icon URLs, user type, web URLs,
                                // native-title flag, go type and codes are copied from the config
                                // item, so changes in the config reach items the user has already
                                // saved.
                                if (target != null) {
                                    temp.setTitle(target.getTitle());
                                    temp.setTwTitle(target.getTwTitle());
                                    if (!TextUtils.isEmpty(lookup.getIconUrl(uniqueId))) {
                                        temp.setIconUrl(lookup.getIconUrl(uniqueId));
                                    }
                                    temp.setUserType(target.getUserType());

                                    temp.setWebUrl1(target.getWebUrl1());
                                    temp.setWebUrl2(target.getWebUrl2());
                                    temp.setHasNativeTitle(target.isHasNativeTitle());
                                    temp.setGoType(target.getGoType());
                                    temp.setIconUrl(target.getIconUrl());
                                    temp.setIconUrlSel(target.getIconUrlSel());
                                    temp.setGoodsCode(target.getGoodsCode());
                                    temp.setMarketCode(target.getMarketCode());

                                } else {
                                    // An item missing from the config is dropped, and the reduced
                                    // group is written back to the store right away, once for each
                                    // removed item.
                                    it.remove();
                                    ItemGroupStore.saveGroupJson(new Gson().toJson(myGroupBean));
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure in this section, such as an empty group list in the config, is
                    // printed and ends only this section.
                    e.printStackTrace();
                }
            } else if (key.equals("homePageList")) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray(key);
                    // The list is cleared before it is refilled, so a second parse replaces the
                    // cards instead of appending to them; if getJSONArray fails first, the old
                    // list stays.
                    cardBaseBeanList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Elements with an empty cardType are skipped; Gson fills the bean's
                        // cardType from this same element, so no separate setCardType call is
                        // made.
                        String cardType = jsonArray.getJSONObject(i).getString("cardType");
                        if (TextUtils.isEmpty(cardType)) {
                            continue;
                        }
                        String cardInfoJson = jsonArray.getString(i);
                        // A try around each element lets one unknown type or bad element be
                        // skipped without losing the rest.
                        try {
                            CardBaseBean cardBean = gson.fromJson(cardInfoJson,
                                    newCardBeanInstance(CardBox.with().getCardInfo(cardType).getCardBeanClassName()));
                            if (cardBean != null) {
                                cardBaseBeanList.add(cardBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Replaces the selection without writing anything to ItemGroupStore.
     */
    public void setItemGroupBean(ItemGroupBean.GroupBean itemGroupBean) {
        this.myGroupBean = itemGroupBean;
    }


}
