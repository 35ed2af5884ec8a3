/*
 * Callback a card uses to report a tap, passing its bean and a Message.
 */
package com.evsanor.cardbox.inter;

import android.os.Message;

import com.evsanor.cardbox.model.CardBaseBean;

/**
 * 卡片点击监听
 */
public interface ICardClickListener {
    void onCardClick(CardBaseBean cardBaseBean,Message message);
}
