/*
 * A single shared registry. add gives out view types in registration order, starting at 0, and
 * keeps two indexes to the same CardInfoBean: a map by type name and a list whose index is the
 * view type. createCard looks a view type up in that list and builds the card by reflection.
 */
package com.evsanor.cardbox;

import android.content.Context;

import com.evsanor.cardbox.model.CardInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of the home page's card types: each type name maps to its card class and its bean
 * class (both by name) and gets a view type; the home list creates cards by view type.
 */
public class CardBox {
    private static final CardBox INSTANCE = new CardBox();

    private final Map<String, CardInfoBean> byType = new HashMap<String, CardInfoBean>();
    private final List<CardInfoBean> byViewType = new ArrayList<CardInfoBean>();

    public static CardBox with() {
        return INSTANCE;
    }

    /** Registering a type again replaces its classes and keeps its view type. */
    public CardBox add(String cardType, String cardClassName, String cardBeanClassName) {
        CardInfoBean info = byType.get(cardType);
        if (info == null) {
            info = new CardInfoBean();
            info.setCardType(cardType);
            // The view type is the list position, so the first type registered gets 0 and the
            // second gets 1; nothing is ever removed from the list, so the two stay equal.
            info.setViewType(byViewType.size());
            byType.put(cardType, info);
            byViewType.add(info);
        }
        info.setCardClassName(cardClassName);
        info.setCardBeanClassName(cardBeanClassName);
        return this;
    }

    /** null for a type never registered. */
    public CardInfoBean getCardInfo(String cardType) {
        return byType.get(cardType);
    }

    /** A new card (an ICard) of the type registered under viewType, or null if it cannot be made. */
    @SuppressWarnings("unchecked")
    public <T> T createCard(Context context, int viewType) {
        // A view type out of range returns null instead of throwing.
        if (viewType < 0 || viewType >= byViewType.size()) {
            return null;
        }
        try {
            // The card class needs a public constructor that takes only a Context; a missing
            // class, a missing constructor or a constructor that throws is printed and gives null.
            // The cast to T is unchecked, so a wrong T fails at the caller.
            return (T) Class.forName(byViewType.get(viewType).getCardClassName())
                    .getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
