/*
 * Shows a stock's name and code above a news headline, its time and source. Tapping the stock part
 * opens a quote screen and tapping the news part opens a news details screen. inView inflates the
 * layout once and builds a StockCardViewHolder, which registers this card as the click listener on
 * both parts and hides the stock row when isVisibility is false. push copies the Bundles into a
 * CardInfos, keeps it in mCardInifos for onClick, and calls showCard to fill the views.
 * setTitleVisibility only affects a holder built after the call, so it has to come before the
 * first inView.
 */
package com.fennovik.stocknews.card;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garraren.card.Card;
import com.garraren.card.CardEvent;
import com.garraren.card.Settings;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.stocknews.R;
import com.fennovik.stocknews.activity.KDS_NewsDetailsActivity;

/**
 * 股票消息卡片
 * 
 */
public class CardNum_6 implements Card, View.OnClickListener {
	/**
	 * Cached root view. It is inflated once by inView and reused afterwards.
	 */
	public View convertView;
	public Context context;
	/**
	 * Read only when inView builds the holder; by default the stock row is shown.
	 */
	public boolean isVisibility = true;

	public CardNum_6(Context context) {
		this.context = context;
	}

	/**
	 * code is expected as the stock code and the market joined by an underscore. readFlag here is
	 * a String that is passed on unchanged to the news details screen. It is separate from the
	 * boolean readFlag in StockCardSettings, which picks the title color.
	 */
	public static class CardInfos {
		public int dividerColor;
		public String title;
		public String time; 
		public String code;
		public String stockName;
		public int readTitleSelectedColor;
		public int readTitleNormalColor;
		public String funType;
		public String newsId;
		public String readFlag;
		public String source;
	}

	public class StockCardSettings extends Settings {
		// 是否已经阅读
		public boolean readFlag = false;
	}


	
	/**
	 * Null until inView builds it; showCard uses it without a check.
	 */
	public StockCardViewHolder contentViewHolder;

	public class StockCardViewHolder {
		public TextView tv_stockname;
		public TextView tv_stockcode;
		public TextView tv_title;
		public TextView tv_time;
		public TextView tv_source;
		public View divider;
		public LinearLayout ll_stock_news_root;
		public LinearLayout ll_stock_root;

		/**
		 * Both root layouts send their clicks to this card's onClick, which tells them apart by
		 * view id.
		 */
		public StockCardViewHolder(View view, boolean isTitleVisibility) {
			tv_stockname = (TextView) view.findViewById(R.id.tv_stockname);
			tv_stockcode = (TextView) view.findViewById(R.id.tv_stockcode);
			tv_title = (TextView) view.findViewById(R.id.tv_title);
			tv_time = (TextView) view.findViewById(R.id.tv_time);
			tv_source = (TextView) view.findViewById(R.id.tv_source);
			
			divider = view.findViewById(R.id.divider);
			
			ll_stock_news_root = (LinearLayout) view
					.findViewById(R.id.ll_stock_news_root);
			ll_stock_root = (LinearLayout) view.findViewById(R.id.ll_stock_root);

			ll_stock_news_root.setOnClickListener(CardNum_6.this);
			ll_stock_root.setOnClickListener(CardNum_6.this);
			
			if (isTitleVisibility) {
				ll_stock_root.setVisibility(View.VISIBLE);
			} else {
				ll_stock_root.setVisibility(View.GONE);
			}
		}
	}
	
    /**
     * Clears the StockCacheInfo list and stores a single four-element row (name, cid, marketId,
     * cin) in it, with columns 0 to 3 mapped in order. The intent then carries HQ_POSITION 0, the
     * index of that row. The target activity is named by class string within the running app's
     * package, and FLAG_ACTIVITY_NEW_TASK allows starting it from a non-activity context.
     */
    public void gotoStockDetailTG(String stockName, String cid, String marketId, String cin)
    {
        String[][] stockListGroup = new String[][]
        {
            { stockName, cid, marketId, cin }
        };
        Bundle bundle = new Bundle();
        bundle.putInt("HQ_POSITION", 0);
        StockCacheInfo.clearCacheList();
        StockCacheInfo.saveListToCache(stockListGroup, new int[]
        { 0, 1, 2, 3 });
        Intent _intent = new Intent();// 获取一个Intent对象
        _intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        _intent.setComponent(new ComponentName(context.getPackageName(), "kds.fennovik.android.phone.activity.hq.HQStockDataInfoFragmentActivity"));// packetName为程序包的名字
        _intent.putExtras(bundle);
        _intent.putExtras(bundle);
        context.startActivity(_intent);// 启动Activity
    }
    
    /**
     * Splits code at "_" to get the code label shown in brackets. The try block catches both a
     * null code and a code without an underscore. For example, "123_1" shows "(123)". "123" also
     * shows "(123)", because title is assigned before temp[1] throws. A null code shows "()".
     */
    private void showCard(CardInfos cardInfos, StockCardSettings settings) {
        String title;
        String cid;
        String marketId;

        title = "";
        marketId = "";
        
        contentViewHolder.divider.setBackgroundColor(cardInfos.dividerColor);
        cid = cardInfos.code;
        // code 的格式为 代码_市场
        try
        {
            String[] temp = cid.split("_");
            title = temp[0];
            marketId = temp[1];
        }catch(Exception _e)
        {
            // 格式不符时按已解析的部分显示
        }
        contentViewHolder.tv_stockname.setText(cardInfos.stockName);
        contentViewHolder.tv_stockcode.setText("(" + title + ")");
        contentViewHolder.tv_title.setText(cardInfos.title);

        // readFlag false uses readTitleNormalColor and true uses readTitleSelectedColor; a missing
        // color key in the Bundle gives 0.
        if (!settings.readFlag) {
            contentViewHolder.tv_title
                    .setTextColor(cardInfos.readTitleNormalColor);
        } else {
            contentViewHolder.tv_title
                    .setTextColor(cardInfos.readTitleSelectedColor);
        }
        contentViewHolder.tv_time.setText(cardInfos.time);
        contentViewHolder.tv_source.setText(cardInfos.source);
    }

	@Override
	public void push(Bundle data, Bundle settings) {

		// 卡片内容
		CardInfos cardInfos = new CardInfos();
		// mCardInifos is replaced only when data is non-null. A push with null data therefore
		// leaves onClick acting on the previous item while the views show empty values.
		if (data != null) {
			cardInfos.title = data.getString("title");
			cardInfos.time = data.getString("time");
			cardInfos.code = data.getString("code");
			cardInfos.stockName = data.getString("stockName");
			cardInfos.readTitleNormalColor = data
					.getInt("readTitleNormalColor");
			cardInfos.readTitleSelectedColor = data
					.getInt("readTitleSelectedColor");
			cardInfos.dividerColor = data.getInt("dividerColor");
			cardInfos.funType = data.getString("funType");
			cardInfos.readFlag = data.getString("readFlag");
			cardInfos.newsId = data.getString("newsId");
			cardInfos.source = data.getString("source");
			
			mCardInifos = cardInfos;
		}

		// 配置信息
		StockCardSettings cardSettings = new StockCardSettings();
		// A settings Bundle without readFlag reads as false, which gives the unread color.
		if (settings != null) {
			cardSettings.readFlag = settings.getBoolean("readFlag");
		}

		// 将数据显示到卡片上
		showCard(cardInfos, cardSettings);
	}

	/**
	 * The data of the last push, used by onClick. It is null until a push arrives with data, and
	 * taps are ignored until then.
	 */
	public CardInfos mCardInifos;
	@Override
	public void onClick(View v) {
		if (null != mCardInifos) {
			int id = v.getId();
			if (id == R.id.ll_stock_root) {/* 股票跳转按钮 */
			    String cid;
			    String marketId;
				// code must be non-null and must hold both parts around "_", or the click does
				// nothing.
				if (mCardInifos.code == null) {
				    return;
				}
				String[] temStrings = mCardInifos.code.split("_");
				if (temStrings.length < 2) {
				    return;
				}
			    cid = temStrings[0];
			    marketId = temStrings[1];
                // This path always passes an empty cin.
                gotoStockDetailTG(mCardInifos.stockName, cid, marketId, "");
			} else if (id == R.id.ll_stock_news_root) {/* 资讯跳转按钮 */
				// Passes funType, newsId and the String readFlag on as extras. Any of them is null
				// if the data Bundle lacked that key.
				Intent intent = new Intent(context,
						KDS_NewsDetailsActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("funType", mCardInifos.funType);
				intent.putExtra("newsId", mCardInifos.newsId);
				intent.putExtra("readFlag", mCardInifos.readFlag);
				context.startActivity(intent);
			}
		}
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

	@SuppressLint("InflateParams")
	@Override
	public View inView(LayoutInflater inflate) {
		// Built once. The holder takes the isVisibility value as it stands at this first call.
		if (convertView == null) {
			convertView = inflate.inflate(R.layout.kds_news_userstock_item,
					null);
			contentViewHolder = new StockCardViewHolder(convertView, isVisibility);

		}

		return convertView;
	}

	@Override
	public View inView(LayoutInflater inflate, int resId) {
		return null;
	}

	/**
	 * Only stores the flag. It takes effect when inView next builds the holder, which happens only
	 * while convertView is null.
	 */
	public void setTitleVisibility(boolean isVisibility) {
		 this.isVisibility = isVisibility;
	}
}
