/*
 * Singleton front for CardViewManager: bind stores the view under the card type and replaces any
 * view bound to that type before.
 */
package com.evsanor.cardbox.base;

import android.view.View;

import com.core.base.card.CardViewManager;

/**
 * Binds a view to a card type, so the card of that type shows it.
 */
public class CardStyleManager {
    private static final CardStyleManager INSTANCE = new CardStyleManager();

    public static CardStyleManager getInstance() {
        return INSTANCE;
    }

    public void bind(String cardType, View view) {
        CardViewManager.getInstance().putCardView(cardType, view);
    }
}
