/*
 * Fills the header of a landscape quote screen: name, code, mark badge, latest price, change,
 * change percent, open, previous close, volume, amount, high, low and a close button. Callers pass
 * a time-share response (HQFSZHProtocol) or a K-line response (HQKXProtocol), with a market kind,
 * to updateFszhData or updateKxData. Each of these sets the market flags through
 * applyMainTypeFlags, copies the response into the KFloat fields and the suspension state, then
 * calls refreshQuoteViews. refreshQuoteViews turns those fields into text and picks a down, flat
 * or up color by comparing each price with yesterday's close. Fields and flags persist between
 * calls, so refreshQuoteViews renders whatever the latest update stored.
 */
package kds.szkingdom.android.phone.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import common.resource.base.display.DisplayUtil;

import com.fennovik.android.phone.config.PlatformConfig;
import com.fennovik.android.phone.utils.StockMarkUtil;
import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.common.protocol.hq.HQKXProtocol;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;

import custom.szkingdom2014.android.phone.R;

import java.text.DecimalFormat;

import kds.szkingdom.android.phone.util.QuotesFieldUtils;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 横屏股票行情显示类标题
 * 
 */
public class KdsLandDataInfoTitle extends LinearLayout {
	/** 名称 */
	public TextView txt_stock_name;
	/** 代码 */
	public TextView txt_stock_code;
	/** 股票类型 */
	public TextView txt_stock_type;
	/** 最新 */
	public TextView txt_zjcj;
	/** 涨跌 */
	public TextView txt_zd;
	/** 涨跌幅 */
	public TextView txt_zdf;
	/** 开盘 */
	public TextView txt_jk;
	/** 昨收 */
	public TextView txt_zs;
	/** 成交金额 */
	public TextView txt_cje;
	/** 成交量 */
	public TextView txt_cjl;
	/** 最高 */
	public TextView txt_zgcj;
	/** 最低 */
	public TextView txt_zdcj;
	/** 关闭按钮 */
	public ImageView closedBtn;

	/**
	 * Skin colors are read once, when the widget is created, so a later skin switch does not
	 * recolor an existing widget.
	 */
	public int textColor = SkinManager.getColor("skinHqTextLand");
	public int textTitleColor = SkinManager.getColor("skinHqTitleTextLand");
	public Context mContext;
	/** 行情类型 */
	public int mainType = -1;
	/** 最新的价格 */
	public KFloat kfZjcj = new KFloat();
	/** 涨跌值 */
	public KFloat kfZd = new KFloat();
	/** 涨跌幅 */
	public KFloat kfZdf = new KFloat();
	/** 开盘价格 */
	public KFloat kfJrkp = new KFloat();
	/** 昨日收盘值 */
	public KFloat kfZrsp = new KFloat();
	public KFloat nClose_s = new KFloat();
	/** 最高成交 */
	public KFloat kfZgcj = new KFloat();
	/** 最低成交 */
	public KFloat kfZdcj = new KFloat();
	/** 成交量 */
	public KFloat kfZcjl = new KFloat();
	/** 成交金额 */
	public KFloat kfZcjje = new KFloat();

	/** 文本颜色数组 */
	public int colors[] = { SkinManager.getColor("skinHqDColor"),
			SkinManager.getColor("skinHqPColor"),
			SkinManager.getColor("skinHqZColor") };
	
	/** 文本颜色数组 */
	public int colors2[] = { SkinManager.getColor("HqDColor"),
			SkinManager.getColor("HqPColor"),
			SkinManager.getColor("HqZColor") };

	/** 用来计算涨/平/跌index */
	public int zd_index = 1;// *0 =跌 1=平 2=涨*/

	/**
	 * These flags are written only by applyMainTypeFlags. refreshQuoteViews reads isHKStocks,
	 * isStockOption, isStockIndex and isFutures to choose formatting and colors.
	 */
	public boolean isFutures = false;// 是否是期货
	public boolean isPersonalStock = false;// 是否个股
	public boolean isHKStocks = false;// 是否港股
	public boolean isHKZS = false;// 港股指数
	public boolean isStockIndex = false;// 是否指数
	public boolean isStockOption = false;// 是否期权
	public boolean isGzType = false;// 是否公债
	public boolean isZQ = false;// 是否认购/认沽
	/**
	 * Taken from the raw suspended flag before bSuspended may be cleared, so it can stay true
	 * while bSuspended is 0.
	 */
	public boolean isShowSuspended = false;
	/**
	 * Starts as the response's suspended flag, but both update methods reset it to 0 when the
	 * response carries time points. While it is 1, refreshQuoteViews shows -- for most value
	 * fields.
	 */
	public byte bSuspended;// 停牌标志
	/**
	 * 交易类型 wType，1024 为特殊类型
	 */
	public short wType;
	/**
	 * 市场ID
	 */
	public int wMarketID;
	/** 股票标记 */
	public String mNewStockMark;

	/** 圆角值 */
	public int mCorner = DisplayUtil.dip2px(2.0F);

	/**
	 * Only the AttributeSet constructor inflates the layout. After this one every view field stays
	 * null, so the setters and refreshQuoteViews need the other constructor.
	 */
	public KdsLandDataInfoTitle(Context context) {
		super(context);
	}

	public KdsLandDataInfoTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;

		LayoutInflater.from(mContext).inflate(R.layout.hq_land_datainfo_title,
				this, true);
		View root = findViewById(R.id.root_title);
		root.setBackgroundColor(SkinManager.getColor("skinhqLandTopTitleBg"));
		txt_stock_name = (TextView) findViewById(R.id.txt_lt_stockname);
		txt_stock_code = (TextView) findViewById(R.id.txt_lt_stockcode);
		txt_stock_type = (TextView) findViewById(R.id.txt_stock_type);
		txt_zjcj = (TextView) findViewById(R.id.txt_lt_zjcj);
		txt_zd = (TextView) findViewById(R.id.txt_lt_zdie);
		txt_zdf = (TextView) findViewById(R.id.txt_lt_zdf);
		txt_jk = (TextView) findViewById(R.id.txt_lt_jk);
		txt_zs = (TextView) findViewById(R.id.txt_lt_zs);
		txt_cjl = (TextView) findViewById(R.id.txt_lt_liang);
		txt_cje = (TextView) findViewById(R.id.txt_lt_e);
		txt_zgcj = (TextView) findViewById(R.id.txt_lt_zg);
		txt_zdcj = (TextView) findViewById(R.id.txt_lt_zd);
		closedBtn = (ImageView) findViewById(R.id.lt_screen_closed);
		// The close icon follows the skin type only here; any skin other than BLACK_SKIN gets the
		// white icon.
		if ("BLACK_SKIN".equals(SkinManager.getCurSkinType())) {
			closedBtn.setBackgroundResource(R.drawable.land_title_close_black);
		} else {
			closedBtn.setBackgroundResource(R.drawable.land_title_close_white);
		}
		// Value views start in the neutral skin color, and refreshQuoteViews later replaces most
		// of these with down, flat or up colors. txt_zgcj and txt_zdcj get no color here and keep
		// the layout's color until a refresh.
		txt_zd.setTextColor(textColor);
		txt_zdf.setTextColor(textColor);
		txt_zjcj.setTextColor(textColor);
		txt_jk.setTextColor(textColor);
		txt_zs.setTextColor(textColor);
		txt_cjl.setTextColor(textColor);
		txt_cje.setTextColor(textColor);
		TextView txt_jk_title = (TextView) findViewById(R.id.lt_jk_title);
		TextView txt_zs_title = (TextView) findViewById(R.id.lt_zs_title);
		TextView txt_cjl_title = (TextView) findViewById(R.id.lt_liang_title);
		TextView txt_cje_title = (TextView) findViewById(R.id.lt_e_title);
		TextView txt_zg_title = (TextView) findViewById(R.id.lt_zg_title);
		TextView txt_zd_title = (TextView) findViewById(R.id.lt_zd_title);
		txt_stock_name.setTextColor(textColor);
		txt_stock_code.setTextColor(textColor);
		txt_jk_title.setTextColor(textTitleColor);
		txt_zs_title.setTextColor(textTitleColor);
		txt_cjl_title.setTextColor(textTitleColor);
		txt_cje_title.setTextColor(textTitleColor);
		txt_zg_title.setTextColor(textTitleColor);
		txt_zd_title.setTextColor(textTitleColor);
	}

	/**
	 * 设置股票类型标记，无标记时隐藏
	 * */
	public void setStockMarkText(String cqcx, String cxMark, String pszMark,
			String status) {
		// A null result means no mark applies, and GONE then removes the badge from the layout.
		CharSequence stockMarkSpannableString = StockMarkUtil
				.getMarkSpannableString(cqcx, cxMark, pszMark, status);
		if (stockMarkSpannableString != null) {
			txt_stock_type.setVisibility(View.VISIBLE);
			txt_stock_type.setText(stockMarkSpannableString);
		} else {
			txt_stock_type.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置成交额
	 * 
	 * @param chengJE
	 */
	public void setChengJE(String chengJE) {
		txt_cje.setText(chengJE);
	}

	/**
	 * 设置成交量
	 * 
	 * @param chengJL
	 */
	public void setChengJL(String chengJL) {
		// The unit comes from the current wMarketID, which stays 0 until an update method stores a
		// response's market. Call this after an update to get that market's unit.
		chengJL = chengJL + QuotesFieldUtils.getStockVolumeUnit(wMarketID);
		txt_cjl.setText(chengJL);
	}

	/**
	 * 设置开盘价
	 * 
	 * @param price
	 */
	public void setKaipanJgText(String price) {
		txt_jk.setText(price);
	}

	public void setKaipanJgTextColor(int color) {
		txt_jk.setTextColor(color);
	}

	/**
	 * 设置关闭按钮的触摸监听
	 * 
	 * @param listener
	 */
	@Override
	public void setOnTouchListener(OnTouchListener listener) {
		// Touches go only to the close button; the widget itself never receives this listener.
		closedBtn.setOnTouchListener(listener);
	}

	public void setZDTextColor(int color) {
		txt_zd.setTextColor(color);
	}

	/**
	 * 设置昨收价
	 * 
	 * @param price
	 */
	public void setZShouPanJgText(String price) {
		txt_zs.setText(price);
	}

	public void setZShouPanJgTextColor(int color) {
		txt_zs.setTextColor(color);
	}

	/**
	 * 设置涨跌
	 * 
	 * @param price
	 */
	public void setZdText(String price) {
		txt_zd.setText(price);
	}

	/**
	 * 设置涨跌幅
	 * 
	 * @param price
	 */
	public void setZdfText(String price) {
		txt_zdf.setText(price);
	}

	public void setZdfTextColor(int color) {
		txt_zdf.setTextColor(color);
	}

	/**
	 * 设置最新价
	 * 
	 * @param price
	 */
	public void setZjcj(String price) {
		txt_zjcj.setText(price);
	}

	public void setZjcjColor(int color) {
		txt_zjcj.setTextColor(color);
	}

	/**
	 * 设置最低价
	 * 
	 * @param price
	 */
	public void setZuiDiJgText(String price) {
		txt_zdcj.setText(price);
	}

	public void setZuiDiJgTextColor(int color) {
		txt_zdcj.setTextColor(color);
	}

	/**
	 * 设置最高价
	 * 
	 * @param price
	 */
	public void setZuiGaoText(String price) {
		txt_zgcj.setText(price);
	}

	public void setZuiGaoTextColor(int color) {
		txt_zgcj.setTextColor(color);
	}

	public void updateFszhData(HQFSZHProtocol resp, int marketKindnull) {
		// The market flags and mainType are applied even for a null response, which then leaves
		// all quote values and views unchanged.
		applyMainTypeFlags(marketKindnull);
		mainType = marketKindnull;
		if (resp == null) {
			return;
		}
		txt_stock_name.setText(resp.resp_pszName);
		txt_stock_code.setText(resp.resp_pszCode);
		String status = resp.resp_stockMark;
		// For market ID 4 the status text is rebuilt. Type 511 replaces it with "511", and a
		// non-empty resp_cqcx other than N is appended after an asterisk; for example, status "A"
		// with cqcx "XD" becomes "A*XD".
		if (resp.resp_wMarketID == 4) {
			if(resp.resp_wType == 511)
				status = String.valueOf(511);
			if (!TextUtils.isEmpty(resp.resp_cqcx)
					&& !"N".equalsIgnoreCase(resp.resp_cqcx)) {
				status = status + "*" + resp.resp_cqcx;
			}
		}
		setStockMarkText(resp.resp_wType + "", resp.resp_cxMark,
				resp.resp_pszMark, status);
		bSuspended = resp.resp_bSuspended;
		// isShowSuspended follows the suspended flag of each response, so the latest price shows
		// yesterday's close only while the stock is suspended.
		isShowSuspended = bSuspended == 1;
		// Time points clear bSuspended, so the other values render normally while isShowSuspended
		// still makes the latest price show yesterday's close.
		int[] dwTime_s = resp.resp_dwTime_s;
		if (dwTime_s != null && dwTime_s.length > 0)
			bSuspended = 0;
		// Each value gets a new KFloat that replaces the field rather than changing the old
		// object.
		kfZjcj = new KFloat(resp.resp_nZjcj);
		wType = resp.resp_wType;
		wMarketID = resp.resp_wMarketID;
		mNewStockMark = resp.resp_stockMark;
		kfZrsp = new KFloat(resp.resp_nZrsp);
		kfZd = new KFloat(resp.resp_nZd);
		kfZdf = new KFloat(resp.resp_nZdf);
		kfJrkp = new KFloat(resp.resp_nJrkp);
		kfZgcj = new KFloat(resp.resp_nZgcj);
		kfZdcj = new KFloat(resp.resp_nZdcj);
		kfZcjl = new KFloat(resp.resp_nCjss);
		kfZcjje = new KFloat(resp.resp_nCjje);
		// invalidate only schedules a redraw; the text itself is set by refreshQuoteViews right
		// after.
		invalidate();

		refreshQuoteViews();
	}
	
	/**
	 * Follows the same steps and rules as updateFszhData, applied to a K-line response.
	 */
	public void updateKxData(HQKXProtocol resp, int marketKindnull) {
		applyMainTypeFlags(marketKindnull);
		mainType = marketKindnull;
		if (resp == null) {
			return;
		}
		txt_stock_name.setText(resp.resp_pszName);
		txt_stock_code.setText(resp.resp_pszCode);
		String status = resp.resp_stockMark;
		if (resp.resp_wMarketID == 4) {
			if(resp.resp_wType == 511)
				status = String.valueOf(511);
			if (!TextUtils.isEmpty(resp.resp_cqcx)
					&& !"N".equalsIgnoreCase(resp.resp_cqcx)) {
				status = status + "*" + resp.resp_cqcx;
			}
		}
		setStockMarkText(resp.resp_wType + "", resp.resp_cxMark,
				resp.resp_pszMark, status);
		bSuspended = resp.resp_bSuspended;
		isShowSuspended = bSuspended == 1;
		// As in updateFszhData, any time points clear bSuspended while isShowSuspended keeps the
		// raw flag.
		if (resp.resp_dwTime_s.length > 0)
			bSuspended = 0;
		wType = resp.resp_wType;
		wMarketID = resp.resp_wMarketID;
		mNewStockMark = resp.resp_stockMark;
		kfZrsp = new KFloat(resp.resp_nZrsp);
		kfZjcj = new KFloat(resp.resp_nZjcj);
		kfZd = new KFloat(resp.resp_nZd);
		kfZdf = new KFloat(resp.resp_nZdf);
		kfJrkp = new KFloat(resp.resp_nJrkp);
		kfZgcj = new KFloat(resp.resp_nZgcj);
		kfZdcj = new KFloat(resp.resp_nZdcj);
		kfZcjl = new KFloat(resp.resp_nCjss);
		kfZcjje = new KFloat(resp.resp_nCjje);
		invalidate();

		refreshQuoteViews();
	}

	/**
	 * Renders every quote view from the fields stored by the last update. zd_index is reused as a
	 * scratch value: each section recomputes it by comparing its price with kfZrsp and uses it to
	 * index colors. The sections run in order (latest, change, percent, open, previous close,
	 * volume, amount, high, low, final amount), and later sections may overwrite colors or text
	 * set by earlier ones.
	 */
	public final void refreshQuoteViews() {
		/* --------------------- 最新价 --------------------- */
		// 根据 最新-昨收
		if (KdsLandDataInfoTitle.isSpecialType(wType)) {
			zd_index = 1;
		} else {// 普通的类型
			// Only results -1, 0 and 1 are handled; any other result keeps zd_index from the
			// previous call. For example, a latest price of 10.50 against a close of 10.00 gives
			// 1, so zd_index becomes 2 and colors[2] is used.
			switch (KFloatUtils.compare(this.kfZjcj, this.kfZrsp)) {
			case -1:
				zd_index = 0;
				break;
			case 1:
				zd_index = 2;
				break;
			case 0:
				zd_index = 1;
				break;
			}

		}

		String strZjcjData = "";
		// A latest price that prints as 0.00 falls back to yesterday's close. While
		// isShowSuspended is set, the close is shown regardless and the color is forced to flat.
		if (KdsLandDataInfoTitle.isSpecialType(wType)) {
			if (this.kfZjcj.toString().equals("0.00")) {// 0
				strZjcjData = this.kfZrsp.toString();
			} else {
				strZjcjData = this.kfZjcj.toString();
			}
		} else if (isShowSuspended) {
			strZjcjData = this.kfZrsp.toString();
			zd_index = 1;
		} else {
			if (this.kfZjcj.toString().equals("0.00")) {// 0
				strZjcjData = this.kfZrsp.toString();
			} else {
				strZjcjData = this.kfZjcj.toString();
			}
		}
		// Hong Kong stocks widen a zero to three decimals; only the exact text 0.00 is changed,
		// and other values keep KFloat's formatting.
		if (isHKStocks && !StringUtil.isEmpty(strZjcjData)
				&& strZjcjData.equals("0.00")) {
			strZjcjData = "0.000";
		}

		/* ----- 设置颜色 ------ */
		txt_zjcj.setTextColor(colors[zd_index]);
		/* ----- 设置文本 ------ */
		if (isStockOption) {
			// 期权显示的是四位小数，并且需要除以10
			strZjcjData = new DecimalFormat("##0.0000")
					.format(StringUtil.parseFloat(strZjcjData) / 10.0F);
		}
		txt_zjcj.setText(strZjcjData);
		/* --------------------- 最新价 end --------------------- */

		/* --------------------- 涨跌值 --------------------- */
		String zdData = "";
		// Special types always show 0.00. Otherwise a suspended stock shows --, and a KFloat that
		// prints -- is replaced by 0.00.
		if (!KdsLandDataInfoTitle.isSpecialType(wType)) {
			if (this.bSuspended == 1) {
				zdData = "--";
			} else {
				if (this.kfZd.toString().equals("--")) {
					zdData = "0.00";
				} else {
					zdData = this.kfZd.toString();
				}
			}
		} else {
			zdData = "0.00";
		}

		/* ----- 设置颜色 ------ */
		txt_zdcj.setTextColor(colors[zd_index]);
		/* ----- 设置文本 ------ */
		if (isStockOption) {
			// Options divide by 10 and keep four decimals, so 25.00 becomes 2.5000. The HK check
			// after it cannot match for options, because applyMainTypeFlags never sets
			// isStockOption and isHKStocks together.
			zdData = new DecimalFormat("##0.0000").format(StringUtil
					.parseFloat(zdData) / 10.0F);
		}
		if (isHKStocks && !StringUtil.isEmpty(zdData)
				&& zdData.equals("0.00")) {
			zdData = "0.000";
		}
		// txt_zd uses the zd_index from the latest price, so the change and the latest price share
		// one color.
		txt_zd.setTextColor(colors[zd_index]);
		txt_zd.setText(zdData);
		/* --------------------- 涨跌值 end --------------------- */

		/* --------------------- 涨跌幅 --------------------- */
		String zdfData = "";
		if (KdsLandDataInfoTitle.isSpecialType(wType)) {
			zdfData = "0.00%";
		} else {
			if (this.bSuspended == 1) {
				zdfData = "--";
			} else {
				zdfData = this.kfZdf.toString("%");
			}
		}

		// Only rising values get a plus sign, so 1.25% becomes +1.25%. When bSuspended is 1,
		// isShowSuspended is also true, so zd_index was already forced to 1 and -- never gets a
		// plus.
		if (zd_index == 2) {
			zdfData = "+" + zdfData;
		}

		/* ----- 设置颜色和文本 ------ */
		txt_zdf.setTextColor(colors[zd_index]);
		txt_zdf.setText(zdfData);

		// With the indicator option on, index quotes color change percent and txt_zdcj with a
		// fixed skin color. The low-price section below replaces the txt_zdcj color again.
		if (PlatformConfig.isShowIndicator()
				&& this.isStockIndex) {
			this.txt_zdcj.setTextColor(SkinManager
					.getColor("GeGuZhiShuTextColor"));
			this.txt_zdf.setTextColor(SkinManager
					.getColor("GeGuZhiShuTextColor"));
		}
		/* --------------------- 涨跌幅 end --------------------- */
		/* --------------------- 开盘价--------------------- */
		String jrkpData = "";
		// Special types get a flat open color unless the quote is futures; futures compare the
		// open with yesterday's close like ordinary types.
		if (!isFutures && KdsLandDataInfoTitle.isSpecialType(wType)) {
			zd_index = 1;
		} else {
			switch (KFloatUtils.compare(this.kfJrkp, this.kfZrsp)) {
			case -1:
				zd_index = 0;
				break;
			case 1:
				zd_index = 2;
				break;
			case 0:
				zd_index = 1;
				break;
			}

		}

		// The open shows -- when suspended even for special types, unlike the high and low
		// sections below.
		if (bSuspended == 1) {
			jrkpData = "--";
		} else {
			if (isStockOption) {
				jrkpData = new DecimalFormat("##0.0000")
						.format(StringUtil.parseFloat(this.kfJrkp.toString()) / 10.0F);
			} else {
				jrkpData = this.kfJrkp.toString();
			}
		}

		/* ----- 设置颜色 ------ */
		txt_jk.setTextColor(colors[zd_index]);
		/* ----- 设置文本 ------ */
		if (isHKStocks && !StringUtil.isEmpty(jrkpData)
				&& jrkpData.equals("0.00")) {
			jrkpData = "0.000";
		}
		txt_jk.setText(jrkpData);
		/* --------------------- 开盘价 end --------------------- */

		/* --------------------- 昨收价--------------------- */
		String zrspData = "";
		
		
		/* ----- 设置颜色 ------ */
		txt_zs.setTextColor(colors[1]);
		/* ----- 设置文本 ------ */
		/** 昨收价不随涨跌变色 */
		if (isStockOption) {
			// Yesterday's close is always drawn in the flat color. Options use the same
			// divide-by-10, four-decimal format, and HK stocks get the 0.000 widening.
			zrspData = new DecimalFormat("##0.0000").format(StringUtil
					.parseFloat(this.kfZrsp.toString()) / 10.0F);
			txt_zs.setText(zrspData);
		} else {
			zrspData = this.kfZrsp.toString();
			if (isHKStocks && !StringUtil.isEmpty(zrspData)
					&& zrspData.equals("0.00")) {
				zrspData = "0.000";
			}
			txt_zs.setText(zrspData);
		}
		/* --------------------- 昨收价 end --------------------- */
		/* --------------------- 总手 --------------------- */
		String cjlData = "";
		// A suspended stock, or a volume that prints --, shows -- with no unit. Otherwise the unit
		// for wMarketID is appended, as in setChengJL.
		if ((this.bSuspended == 1) || (this.kfZcjl.toString().equals("--"))) {
			cjlData = "--";
		} else {
			/** 总手 对于不同的市场单位不同 由QuotesFieldUtils根据市场ID获取对应的单位 */
			cjlData = this.kfZcjl.toString();
			cjlData = cjlData
					+ QuotesFieldUtils.getStockVolumeUnit(wMarketID);
		}
		txt_cjl.setText(cjlData);
		/* --------------------- 总手 --------------------- */
		/* --------------------- 金额--------------------- */
		// 指数类显示成交额
		if (isStockIndex) {
			// Index quotes show the amount exactly as KFloat prints it.
			txt_cje.setText(this.kfZcjje.toString());
		}
		// 期权 金额
		else if (isStockOption) {
			// Options drop the last character of the amount text, divide the rest by 10 and append
			// 万; 250.00 followed by one character gives 25.00万. An empty text would make substring
			// throw.
			String cjje = this.kfZcjje.toString().substring(0,
					this.kfZcjje.toString().length() - 1);
			String strJE = new DecimalFormat("##0.00")
					.format(StringUtil.parseFloat(cjje) / 10.0F)
					+ "万";
			txt_cje.setText(strJE);

		}
		PlatformConfig.isShowIndicator();

		/* --------------------- 最高价 --------------------- */
		if (KdsLandDataInfoTitle.isSpecialType(wType)) {
			zd_index = 1;
		} else {
			// The high is compared with yesterday's close to get its own color.
			switch (KFloatUtils.compare(this.kfZgcj, this.kfZrsp)) {
			case -1:
				zd_index = 0;
				break;
			case 1:
				zd_index = 2;
				break;
			case 0:
				zd_index = 1;
				break;
			}

		}
		String zgcjData = "";
		// High and low show -- only for suspended non-special types; special types keep their
		// values.
		if ((this.bSuspended == 1)
				&& !KdsLandDataInfoTitle.isSpecialType(wType)) {
			zgcjData = "--";
		} else {
			zgcjData = this.kfZgcj.toString();
		}

		/* ----- 设置颜色 ------ */
		txt_zgcj.setTextColor(colors[zd_index]);
		/* ----- 设置文本 ------ */
		if (isHKStocks && !StringUtil.isEmpty(zgcjData)
				&& zgcjData.equals("0.00")) {
			zgcjData = "0.000";
		}
		txt_zgcj.setText(zgcjData);
		/* --------------------- 最高价 end --------------------- */

		if (KdsLandDataInfoTitle.isSpecialType(wType)) {
			zd_index = 1;
		} else {
			switch (KFloatUtils.compare(this.kfZdcj, this.kfZrsp)) {
			case -1:
				zd_index = 0;
				break;
			case 1:
				zd_index = 2;
				break;
			case 0:
				zd_index = 1;
				break;
			}

		}
		/* --------------------- 最低价 --------------------- */
		String zdcjData = "";
		if ((this.bSuspended == 1)
				&& !KdsLandDataInfoTitle.isSpecialType(wType)) {
			zdcjData = "--";
		} else {
			zdcjData = this.kfZdcj.toString();
		}

		/* ----- 设置文本 ------ */
		if (isHKStocks && !StringUtil.isEmpty(zdcjData)
				&& zdcjData.equals("0.00")) {
			zdcjData = "0.000";
		}
		/* ----- 设置颜色 ------ */
		txt_zdcj.setTextColor(colors[zd_index]);
		txt_zdcj.setText(zdcjData);
		/* --------------------- 最低价 end --------------------- */
		String cjjeData = "--";
		// The amount falls back to -- when suspended, whatever the market kind.
		if (this.bSuspended == 1) {
			cjjeData = "--";
		} else {
			cjjeData = this.kfZcjje.toString();
		}
		// This assignment replaces the index amount text set above, and the option amount text
		// only when suspended.
		if (this.bSuspended == 1 || !isStockOption) {
			txt_cje.setText(cjjeData);
		}
		return;
	}

	/**
	 * Sets the market flags from a market kind. Each listed case sets its own flag and clears
	 * isPersonalStock, isStockIndex, isFutures, isHKStocks, isHKZS and isStockOption, apart from
	 * the one it sets. isGzType (kind 7) and isZQ (kinds 5, 6, 32) are only ever set to true, so
	 * they stay true after a later, different kind. An unlisted kind leaves every flag unchanged.
	 */
	public final void applyMainTypeFlags(int marketKindnull) {
		switch (marketKindnull) {
		case 0:// A股市场，0
			isPersonalStock = true;
			isStockIndex = false;
			isFutures = false;
			isHKStocks = false;
			isHKZS = false;
			isStockOption = false;
			break;

		case 1:// 指数市场
			isStockIndex = true;
			isPersonalStock = false;
			isFutures = false;
			isHKStocks = false;
			isHKZS = false;
			isStockOption = false;
			break;

		case 4:// 期货
			isFutures = true;
			isStockIndex = false;
			isPersonalStock = false;
			isHKStocks = false;
			isHKZS = false;
			isStockOption = false;
			break;
		case 2:
		case 9:
			isHKStocks = true;
			isStockIndex = false;
			isFutures = false;
			isPersonalStock = false;
			isHKZS = false;
			isStockOption = false;
			break;
		case 3:// 港股指数，3
			isHKZS = true;
			isStockIndex = false;
			isPersonalStock = false;
			isFutures = false;
			isHKStocks = false;
			isStockOption = false;
			break;
		case 7:// 国债
			isFutures = false;
			isStockIndex = false;
			isPersonalStock = false;
			isHKStocks = false;
			isHKZS = false;
			isGzType = true;
			isStockOption = false;
			break;
		case 8:// 期权
			isFutures = false;
			isStockIndex = false;
			isPersonalStock = false;
			isHKStocks = false;
			isHKZS = false;
			isStockOption = true;
			break;
		case 5:
		case 6:
		case 32:// 认沽认购/权证
			isFutures = false;
			isStockIndex = false;
			isPersonalStock = false;
			isHKStocks = false;
			isHKZS = false;
			isStockOption = false;
			isZQ = true;
			break;
		}

	}

	/**
	 * 是否是特殊类型：wType 为 1024
	 * 
	 * @param wType
	 *            门类型
	 */
	public static boolean isSpecialType(int wType) {
		// Only wType 1024 counts as special. refreshQuoteViews then skips the up/down comparisons
		// and the suspension dashes for most fields.
		return wType == 1024;
	}
}
