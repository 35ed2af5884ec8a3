/*
 * A single shared map holds one view per card type, and putting a view again replaces the earlier
 * one.
 */
package com.core.base.card;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Views shared by card type: a card that shows a view made elsewhere (the home shortcuts in the
 * header card) takes it from here.
 */
public class CardViewManager {
    private static final CardViewManager INSTANCE = new CardViewManager();

    /**
     * A plain HashMap with no synchronization, so reads and writes should stay on the main thread,
     * where views are handled.
     */
    private final Map<String, View> views = new HashMap<String, View>();

    public static CardViewManager getInstance() {
        return INSTANCE;
    }

    public void putCardView(String cardType, View view) {
        views.put(cardType, view);
    }

    /** null when no view is bound to the type. */
    public View getCardView(String cardType) {
        return views.get(cardType);
    }
}
