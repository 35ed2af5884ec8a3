/*
 * Maps a card number to a new Card bound to the stored context. Each call creates a fresh instance
 * and also keeps it in currentCard. Any number without a case, such as 3, leaves currentCard null,
 * and the method then throws a RuntimeException.
 */
package com.fennovik.stocknews.card;

import android.content.Context;

import com.garraren.card.Card;
import com.garraren.card.CardProvider;
import com.fennovik.common.android.base.Res;
import com.fennovik.stocknews.R;

/**
 *<p>根据卡片编号映射到对应的控制类</p>
 * 
 *
 */
public class NewsCardProvider implements CardProvider{
	public Card currentCard = null;
	public Context context;
	
	public NewsCardProvider(Context context) {
		this.context = context;
	}
	@Override
	public Card card(int cardNum) {
		// Resetting here keeps a card from an earlier call from being returned for an unmatched
		// number.
		currentCard = null;
		switch (cardNum) {
		case 0:
			currentCard = new CardNum_0(context);
			break;
		case 1:
			currentCard = new CardNum_1(context);
			break;
		case 2:
			currentCard = new CardNum_2(context);
			break;
		case 6:
			currentCard = new CardNum_6(context);
			break;
		case 7:
			// Card 7 depends on a boolean resource: true gives CardNum_7 and false gives
			// CardNum_8.
			if(Res.getBoolean(R.bool.is_show_standard_edition_zx2_0)){
				currentCard = new CardNum_7(context);
			}else{
				currentCard = new CardNum_8(context);
			}
			break;
		case 9:
			currentCard = new CardNum_9(context);
			break;
		case 10:
			currentCard = new CardNum_10(context);
			break;
		case 501:
			currentCard = new UICardNum_501(context);
			break;
		case 502:
			currentCard = new UICardNum_502(context);
			break;
		case 500:
			currentCard = new WebViewCardNum_500(context);
			break;
		}
		if(currentCard == null){
			throw new RuntimeException("ERROR:卡片视图未找到！请在 "+NewsCardProvider.class.getSimpleName()+".java 类中添加卡片！");
		}
		return currentCard;
	}
}
