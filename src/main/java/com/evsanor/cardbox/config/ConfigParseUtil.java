/*
 * Turns one named array in a JSON config string into card beans of a single card type.
 * parseJsonConfig finds the top-level key, asks CardBox for the bean class name registered for
 * cardType, loads that class by name, and has Gson fill one bean per array element, stamping each
 * with cardType.
 */
package com.evsanor.cardbox.config;

import com.google.gson.Gson;

import com.evsanor.cardbox.CardBox;
import com.evsanor.cardbox.model.CardBaseBean;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置文件解析工具类
 */

public class ConfigParseUtil {

    /**
     * Prints the stack trace and returns null when the name cannot be loaded; the cast is
     * unchecked, so nothing here verifies that the class extends CardBaseBean.
     */
    public static Class<CardBaseBean> newCardBeanInstance(String cardBeanClassName) {

        try {
            return (Class<CardBaseBean>) Class.forName(cardBeanClassName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A missing key gives an empty list; a JSONException stops parsing and returns whatever beans
     * were already collected.
     */
    public static ArrayList<CardBaseBean> parseJsonConfig(String config, String key, String cardType) {
        ArrayList<CardBaseBean> cardBaseBeanList = new ArrayList<>();

        Gson gson = new Gson();
        try {

            JSONObject jsonObject = new JSONObject(config);
            Iterator<String> iterators = jsonObject.keys();
            while (iterators.hasNext()) {
                String key1 = iterators.next();
                if (key1.equals(key)) {
                    JSONArray jsonArray = jsonObject.getJSONArray(key);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CardBaseBean cardBean = gson.fromJson(jsonArray.getString(i),
                                newCardBeanInstance(CardBox.with().getCardInfo(cardType).getCardBeanClassName()));
                        // Elements that Gson turns into null are skipped.
                        if (cardBean != null) {
                            cardBean.setCardType(cardType);
                            cardBaseBeanList.add(cardBean);
                        }

                    }
                }
            }
        } catch (JSONException e) {
        }
        return cardBaseBeanList;
    }
}
