/*
 * Turns quote-protocol responses into display grids for quote lists. Each fill method writes a
 * row's display strings into dataViews and the matching text colour into textColors at the same
 * row and column, mostly through setData. For most methods, an id array fetched from
 * hqQueryFiledsConfings for the given category and sort type decides which response field goes
 * into each column, and a switch on each id formats that field; getHQTitles and getHQTitlesIndex
 * return the matching header and index arrays for the same category and sort type. Colours are
 * entries of Theme.hqDPZColors, where index 2 is up, 1 flat and 0 down, usually chosen by
 * comparing a price with the previous close. The chosen id arrays live in public static fields
 * that each fill call overwrites, so only the most recent call's layout remains. Callers must size
 * both grids for every column a method writes, including fixed extra columns outside the layout.
 */
package kds.fennovik.android.phone.util;

import android.text.TextUtils;

import common.mobile.base.util.StringUtil;

import com.garraren.utils.Logger;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.hq.HQBKProtocol;
import com.fennovik.common.protocol.hq.HQGgqqProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocolOld;
import com.fennovik.common.protocol.hq.HQQHPXProtocol;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;

import custom.szkingdom2014.android.phone.R;

import java.text.DecimalFormat;

public class HQViewControl {
    /**
     * Holds the futures header array last loaded by hqQHDataTitle; it changes only when that
     * method runs.
     */
    public static String[] zx_hqqh_title;
    /**
     * Column layout for hqQHData, reloaded from hqQueryFiledsConfings at the start of every call;
     * the id at position j decides what column j of each row shows.
     */
    public static int[] zx_hqqh_id;
    /**
     * Column layout for the four-argument hqData, reloaded on every call and replaced by the
     * init_dapan_id layout when type is 106.
     */
    public static int[] zx_hqzs_id;
    /**
     * Column layout shared by hqDataArray, hqDataForFirst and the five-argument hqData overload
     * for HQPXProtocol; each of them overwrites it before filling, so its value after a call
     * reflects only that last call.
     */
    public static int[] hqzs_id;

    public static String[] zx_hqzs_title;

    /**
     * Built during class initialisation by reading two integer-array resources, so Res must
     * already be able to read resources when this class is first loaded; row 0 is getMarketIds()
     * and row 1 is getTypeIds().
     */
    public static final int[][] SHI_CHANG_DIALOG_DATAS = new int[][]{ getMarketIds(), getTypeIds() };
    /**
     * Five titles; each pairs with the value at the same position in GANGGU_DIALOG_DATAS.
     */
    public static final String[] GANGGU_DIALOG_DATA_TITLES = new String[]{ "香港指数", "香港主板", "香港创业板", "香港权证", "香港信托基金" };
    public static final int[] GANGGU_DIALOG_DATAS = new int[]{ 16, 257, 128, 8, 4 };
    public static final String[] QIHUO_DIALOG_DATA_TITLES = new String[]{ "股指期货", "大连商品期货", "郑州商品期货", "上海商品期货" };
    /**
     * The first row has one value per entry of QIHUO_DIALOG_DATA_TITLES, in the same order.
     */
    public static final int[][] QIHUO_DIALOG_DATAS = new int[][]{ { 24, 18, 20, 17 }, { 1, 16, 1, 1, 1 } };

    /**
     * Formats a turnover-style value. For wType 4, 16, 32 or 530, a zero written as "0" or "0.00"
     * becomes "---" and any other value gets a percent sign, so "1.25" gives "1.25%" and "0.00"
     * gives "---". For every other wType, the sign is always appended, so "0.00" with wType 8
     * gives "0.00%". num must not be null, because equals is called on it.
     */
    public static String getString(String num,short wType){
    	String hsl = null;
    	if(wType == 4 || wType == 16 || wType == 32 || wType == 530){
    		if(num.equals("0")||num.equals("0.00"))
    			hsl ="---";
    		else
    			hsl = num + "%";
    	}else{
    		hsl = num + "%";
    	}
    	return hsl;
    }

    /**
     * 取值为0的时候，界面显示---
     */
    public static String getFormatString(String num){
    	// Only the exact texts "0" and "0.00" match, so "0.000" or "0.00%" pass through unchanged;
    	// a null num throws.
    	return (num.equals("0")||num.equals("0.00"))?"---":num;
    }

    public static String getString(String num){
        // Like getFormatString, but also treats "0.000" as zero, so three-decimal prices of zero
        // show "---"; texts such as "0.0000" or "0.00%" do not match and are returned as they are.
        // num must not be null.
        return (num.equals("0") || num.equals("0.00") || num.equals("0.000")) ? "---" : num;
    }

    public static int[] getMarketIds(){
        // Reads the market-id integer array resource through Res; the static initialiser of
        // SHI_CHANG_DIALOG_DATAS also calls this.
        return Res.getIngegerArray(R.array.hq_sc_config_marketid);
    }

    public static int[] getTypeIds(){
        // Reads the type-id integer array resource; it forms the second row of
        // SHI_CHANG_DIALOG_DATAS.
        return Res.getIngegerArray(R.array.hq_sc_config_typeid);
    }

    public static void setData(String[][] dataViews, int[][] textColors, int row, int col, String value, int color){
        // Writes a display cell and its colour together so the two grids stay aligned; there is no
        // bounds check, so row and col must already fit both arrays.
        dataViews[row][col] = value;
        textColors[row][col] = color;
    }

    /*
     *	@function  getHQTitles
     * 	返回类别下对应得titles
     */
    public static String[] getHQTitles(int category, int sortType) {
        // Logs the requested pair, then picks the header array. Only category 0 looks at sortType,
        // where 8 and 16 share the normal titles. Every unlisted sortType, and every category not
        // named below, falls back to init_hqzs_normal_titles.
        Logger.d("getHQTitles","getHQTitles = " + category + ",sortType = " + sortType);
        if (category == 0) {
            switch (sortType) {
                case 8:
                case 16:
                    return hqQueryFiledsConfings.init_hqzs_normal_titles();
                case 9:
                    return hqQueryFiledsConfings.init_hqzs_zfb_titles();
                case 10:
                    return hqQueryFiledsConfings.init_hqzs_hsl_titles();
                case 13:
                    return hqQueryFiledsConfings.init_hqzs_lbb_titles();
                case 14:
                    return hqQueryFiledsConfings.init_hqzs_zsb_titles();
                default:
                    return hqQueryFiledsConfings.init_hqzs_normal_titles();
            }
        } else if(category == 1){
        	return hqQueryFiledsConfings.init_hqzs_normal_titles();
        }else if (category == 2) {
            return hqQueryFiledsConfings.init_hqzs_wh_titles();
        }else if (category == 5) {
            return hqQueryFiledsConfings.init_hqzs_gg_titles();
        }  else if (category == 6) {
            return hqQueryFiledsConfings.init_hqzs_gzqh_titles();
        } else if(category == 7){
        	return hqQueryFiledsConfings.init_hqzs_normal_titles();
        } else if(category == 10){
        	return hqQueryFiledsConfings.init_ggfl_normal_titles();
        } else if(category == 11){
        	return hqQueryFiledsConfings.init_bhstock_normal_titles();
        } else if(category == 12){
			return hqQueryFiledsConfings.init_hqzs_normal_titles();
		}else if(category == 13){
			return hqQueryFiledsConfings.init_gz_sbzs_titles();
		}else if(category == 14){
			return hqQueryFiledsConfings.init_hqzs_normal_titles();
		}
        // Categories 1, 7, 12 and 14, and any category not handled above, all end up with the
        // normal titles.
        return hqQueryFiledsConfings.init_hqzs_normal_titles();
    }

    /*
    *	@function  getHQTitlesIndex
    * 	返回类别下对应得titles对应的index
    */
	public static int[] getHQTitlesIndex(int category, int sortType) {
		// Mirrors getHQTitles for the sort index arrays, with the same sortType split under
		// category 0. Categories 8 and 9 have index arrays of their own here, while 10, 11 and any
		// other unlisted category fall through to getHQNormalSortIndex.
		if (category == 0) {
			switch (sortType) {
				case 8:
				case 16:
					return hqQueryFiledsConfings.getHqZDFSortIndex();
				case 9:
					return hqQueryFiledsConfings.getHqZFSortIndex();
				case 10:
					return hqQueryFiledsConfings.getHqHSLSortIndex();
				case 13:
					return hqQueryFiledsConfings.getHqLBSortIndex();
				case 14:
					return hqQueryFiledsConfings.getHqZSSortIndex();
				default:
					return hqQueryFiledsConfings.getHqZDFSortIndex();
			}
		} else if (category == 1) {
			return hqQueryFiledsConfings.getHQNormalSortIndex();
		} else if (category == 2) {
			return hqQueryFiledsConfings.getHqWHSortIndex();
		} else if (category == 5) {
			return hqQueryFiledsConfings.getHqGGSortIndex();
		} else if (category == 6) {
			return hqQueryFiledsConfings.getHqGZQHSortIndex();
		} else if (category == 7) {
			return hqQueryFiledsConfings.getHQNormalSortIndex();
		} else if (category == 8) {
			return hqQueryFiledsConfings.getHQGGQQSortIndex();
		} else if (category == 9) {
			return hqQueryFiledsConfings.getHQGGQQTSortIndex();
		} else if (category == 13) {
			return hqQueryFiledsConfings.getHqSBZSZDFSortIndex();
		}else if(category == 12){
			return hqQueryFiledsConfings.getHqZDFSortIndex();
		}else if(category == 14){
			return hqQueryFiledsConfings.getHqZDFSortIndex();
		}
		return hqQueryFiledsConfings.getHQNormalSortIndex();
	}

    /**
     * Seven header strings. whDataTitle returns this same array instance, so a caller that edits
     * the returned array changes this shared field for everyone.
     */
    public static String[] whTitles = new String[]{ "外汇市场", "现价", "涨跌幅%", "涨跌", "昨收", "最高", "最低" };

    public static String[] whDataTitle(){
        return whTitles;
    }

    /**
     * Fills one row per dataViews row from the response's parallel arrays, so each resp_*_s array
     * must hold at least dataViews.length entries. Columns are fixed: 0 name, 1 code, 2 latest
     * price, 3 change percent, 4 change, 5 previous close, 6 high, 7 low. Rows therefore need at
     * least eight columns.
     */
    public static void whData(HQPXProtocol resp, String[][] dataViews, int[][] textColors){
        // Scratch KFloat reused for several columns; each use calls init first, so no value from
        // an earlier column or row carries over.
        KFloat tmp1 = new KFloat();
        int dpzColor = Theme.hqDPZColors[1];
        for (int i = 0; i < dataViews.length; i++) {
            KFloat dataJc = new KFloat(resp.resp_nZjcj_s[i]);
            KFloat dataZs = new KFloat(resp.resp_nZrsp_s[i]);
            // The compare result plus one indexes hqDPZColors, so the code relies on compare
            // giving -1, 0 or 1. A latest price of 10.50 against a close of 10.20 gives index 2,
            // the up colour, and this colour is shared by price, change and change percent.
            int textColor = Theme.hqDPZColors[KFloatUtils.compare(dataJc, dataZs) + 1];

            dataViews[i][0] = resp.resp_pszName_s[i];
            textColors[i][0] = dpzColor;
            setData(dataViews, textColors, i, 0, resp.resp_pszName_s[i], dpzColor);
            setData(dataViews, textColors, i, 1, resp.resp_pszCode_s[i], dpzColor);
            setData(dataViews, textColors, i, 2, dataJc.toString(), textColor);
            setData(dataViews, textColors, i, 3, tmp1.init(resp.resp_nZdf_s[i]).toString(), textColor);
            setData(dataViews, textColors, i, 4, tmp1.init(resp.resp_nZd_s[i]).toString(), textColor);
            setData(dataViews, textColors, i, 5, dataZs.toString(), dpzColor);
            // The high and the low are each compared with the previous close, not with the latest
            // price. A high above the previous close shows in the up colour even when the latest
            // price is below that close.
            tmp1.init(resp.resp_nZgcj_s[i]);
            setData(dataViews, textColors, i, 6, tmp1.toString(), Theme.hqDPZColors[KFloatUtils.compare(tmp1, dataZs) + 1]);
            tmp1.init(resp.resp_nZdcj_s[i]);
            setData(dataViews, textColors, i, 7, tmp1.toString(), Theme.hqDPZColors[KFloatUtils.compare(tmp1, dataZs) + 1]);
        }
    }

    /**
     * Same columns and colours as the HQPXProtocol overload, except that a positive change in
     * column 4 gets the add_str resource prefixed.
     */
    public static void whData(HQPXProtocolOld resp, String[][] dataViews, int[][] textColors){
        KFloat tmp1 = new KFloat();
        int dpzColor = Theme.hqDPZColors[1];
        // Read once per call, before the row loop, and reused for every row.
        String addStr = Res.getString(R.string.add_str);
        for (int i = 0; i < dataViews.length; i++) {
            KFloat dataJc = new KFloat(resp.resp_nZjcj_s[i]);
            KFloat dataZs = new KFloat(resp.resp_nZrsp_s[i]);
            int zdyk = KFloatUtils.compare(dataJc, dataZs);
            int textColor = 0;

	        textColor = Theme.hqDPZColors[zdyk + 1];

            dataViews[i][0] = resp.resp_pszName_s[i];
            textColors[i][0] = dpzColor;
            setData(dataViews, textColors, i, 0 , resp.resp_pszName_s[i], dpzColor);
            setData(dataViews, textColors, i, 1 , resp.resp_pszCode_s[i], dpzColor);
            setData(dataViews, textColors, i, 2, dataJc.toString(), textColor);
            setData(dataViews, textColors, i, 3, tmp1.init(resp.resp_nZdf_s[i]).toString(), textColor );

            String zdStr = tmp1.init(resp.resp_nZd_s[i]).toString();
            // Skips the prefix for negative numbers and for the placeholder texts, all of which
            // contain a minus sign, and for an exact "0.00". For example, "0.35" becomes add_str
            // followed by "0.35", while "-0.35" stays as it is.
            if (!zdStr.contains("-") && !zdStr.equals("0.00") && !zdStr.equals("--") && !"---".equals(zdStr)) {
                zdStr = addStr + zdStr;
            }
            setData(dataViews, textColors, i, 4, zdStr, textColor );

            setData(dataViews, textColors, i, 5, dataZs.toString(), dpzColor );
            tmp1.init(resp.resp_nZgcj_s[i]);
            setData(dataViews, textColors, i, 6, tmp1.toString(), Theme.hqDPZColors[KFloatUtils.compare(tmp1, dataZs) + 1] );
            tmp1.init(resp.resp_nZdcj_s[i]);
            setData(dataViews, textColors, i, 7, tmp1.toString(), Theme.hqDPZColors[KFloatUtils.compare(tmp1, dataZs) + 1] );
        }
    }

    public static String[] quanqiuguziTitles = new String[]{ "股指名称", "现价", "涨跌幅%", "涨跌", "昨收", "最高", "最低" };
    /**
     * Seven zeros, one per entry of quanqiuguziTitles.
     */
    public static int[] quanqiuguziPXTitles = new int[]{ 0, 0, 0,0,0,0, 0 };

    public static String[] hqQuanqiuguziDataTitle(){
        // Returns the shared array itself, so changes a caller makes to it are seen by later
        // callers.
        return quanqiuguziTitles;
    }

    /**
     * Like whData, but price, change and change percent are coloured from the text of the change
     * percent instead of a price comparison. The block name is also written into column 8, so rows
     * need at least nine columns.
     */
    public static void hqQuanQiuGuZhiData(HQPXProtocol resp, String[][] dataViews, int[][] textColors){
        KFloat tmp1 = new KFloat();
        int dpzColor = Theme.hqDPZColors[1];
        for (int i = 0; i < dataViews.length; i++) {
            KFloat dataJc = new KFloat(resp.resp_nZjcj_s[i]);
            KFloat dataZs = new KFloat(resp.resp_nZrsp_s[i]);
            KFloat zdf = new KFloat(resp.resp_nZdf_s[i]);
            int textColor = 0;
            // A text containing "-" picks the down colour, an exact "0.00" the flat colour, and
            // anything else the up colour; "1.20" is up and "-0.40" is down.
            if(zdf.toString().contains("-")){
                textColor = Theme.hqDPZColors[0];
            }else if(zdf.toString().equals("0.00")){
                textColor = Theme.hqDPZColors[1];
            }else{
                textColor = Theme.hqDPZColors[2];
            }

            dataViews[i][0] = resp.resp_pszName_s[i];
            textColors[i][0] = dpzColor;
            setData(dataViews, textColors, i, 0 , resp.resp_pszName_s[i], dpzColor);
            setData(dataViews, textColors, i, 1 , resp.resp_pszCode_s[i], dpzColor);
            setData(dataViews, textColors, i, 2, dataJc.toString(), textColor);
            setData(dataViews, textColors, i, 3, tmp1.init(resp.resp_nZdf_s[i]).toString(), textColor );
            setData(dataViews, textColors, i, 4, tmp1.init(resp.resp_nZd_s[i]).toString(), textColor );
            setData(dataViews, textColors, i, 5, dataZs.toString(), dpzColor );
            // High and low keep their own colours, taken from comparing each one with the previous
            // close.
            tmp1.init(resp.resp_nZgcj_s[i]);
            setData(dataViews, textColors, i, 6, tmp1.toString(), Theme.hqDPZColors[KFloatUtils.compare(tmp1, dataZs) + 1] );
            tmp1.init(resp.resp_nZdcj_s[i]);
            setData(dataViews, textColors, i, 7, tmp1.toString(), Theme.hqDPZColors[KFloatUtils.compare(tmp1, dataZs) + 1] );
            setData(dataViews, textColors, i, 8, resp.resp_pszBKName_s[i], dpzColor);
        }
    }

    /**
     * Colours price, change and change percent by latest price against previous close, and writes
     * eight columns without the block name that the newer overload adds.
     */
    public static void hqQuanQiuGuZhiData(HQPXProtocolOld resp, String[][] dataViews, int[][] textColors){
        KFloat tmp1 = new KFloat();
        int dpzColor = Theme.hqDPZColors[1];
        for (int i = 0; i < dataViews.length; i++) {
            KFloat dataJc = new KFloat(resp.resp_nZjcj_s[i]);
            KFloat dataZs = new KFloat(resp.resp_nZrsp_s[i]);
            int textColor = Theme.hqDPZColors[KFloatUtils.compare(dataJc, dataZs) + 1];

            dataViews[i][0] = resp.resp_pszName_s[i];
            textColors[i][0] = dpzColor;
            setData(dataViews, textColors, i, 0 , resp.resp_pszName_s[i], dpzColor);
            setData(dataViews, textColors, i, 1 , resp.resp_pszCode_s[i], dpzColor);
            setData(dataViews, textColors, i, 2, dataJc.toString(), textColor);
            setData(dataViews, textColors, i, 3, tmp1.init(resp.resp_nZdf_s[i]).toString(), textColor );
            setData(dataViews, textColors, i, 4, tmp1.init(resp.resp_nZd_s[i]).toString(), textColor );
            setData(dataViews, textColors, i, 5, dataZs.toString(), dpzColor );
            tmp1.init(resp.resp_nZgcj_s[i]);
            setData(dataViews, textColors, i, 6, tmp1.toString(), Theme.hqDPZColors[KFloatUtils.compare(tmp1, dataZs) + 1] );
            tmp1.init(resp.resp_nZdcj_s[i]);
            setData(dataViews, textColors, i, 7, tmp1.toString(), Theme.hqDPZColors[KFloatUtils.compare(tmp1, dataZs) + 1] );
        }
    }

    /**
     * Fills one row per block: 0 block name, 1 block change percent, 2 block code, 3 market id, 4
     * type, 5 leading stock name, 6 leading stock change percent, 7 leading stock price. Columns 2
     * to 4 get text only, leaving textColors untouched there.
     */
    public static void hqBanKuaiData(HQBKProtocol resp, String[][] dataViews, int[][] textColors){
        // Three scratch values reused on every row; each is re-initialised from the current row
        // before use.
        KFloat bkZdf = new KFloat();
        int dpzColor = Theme.hqDPZColors[1];
        KFloat firstZdf = new KFloat();
        KFloat firstPrice = new KFloat();
        // Read once per call and prefixed to positive percentages at the end of each row.
        String addStr = Res.getString(R.string.add_str);
        for (int i = 0; i < dataViews.length; i++) {
            setData(dataViews, textColors, i, 0, resp.resp_pszBKName_s[i], dpzColor);
            bkZdf.init(resp.resp_nBKzdf_s[i]);
            firstZdf.init(resp.resp_nFirstZdf_s[i]);
            firstPrice.init(resp.resp_nFirstPrice_s[i]);
            // The texts are captured before any prefixing, so the checks at the end of the row
            // test the plain numeric text.
            String bkZdfStr = bkZdf.toString();
            String firstZdfStr = firstZdf.toString();
            // 颜色下标：涨2、平1、跌0
            int bkColorIndex = bkZdf.nValue > 0 ? 2 : bkZdf.nValue == 0 ? 1 : 0;
            setData(dataViews, textColors, i, 1, bkZdf.toString(), Theme.hqDPZColors[bkColorIndex]);
            dataViews[i][2] = resp.resp_pszBKCode_s[i];
            dataViews[i][3] = String.valueOf(resp.resp_wMarketID_s[i]);
            dataViews[i][4] = String.valueOf(resp.resp_wType_s[i]);
            dataViews[i][5] = String.valueOf(resp.resp_nLZStockName_s[i]);
            setData(dataViews, textColors, i, 5, resp.resp_nLZStockName_s[i], dpzColor);
            dataViews[i][6] = firstZdf.toString();
            // The leading stock's price in column 7 reuses this colour, so that price is coloured
            // by the stock's change percent, not by any price comparison.
            int firstColorIndex = firstZdf.nValue > 0 ? 2 : firstZdf.nValue == 0 ? 1 : 0;
            setData(dataViews, textColors, i, 6, firstZdf.toString(), Theme.hqDPZColors[firstColorIndex]);
            dataViews[i][7] = firstPrice.toString();
            setData(dataViews, textColors, i, 7, firstPrice.toString(), Theme.hqDPZColors[firstColorIndex]);
            // The prefix is applied after setData and only to dataViews, so the colour already
            // stored stays. A block change of "2.10" turns into add_str plus "2.10", while
            // negative values, "--" and "0.00" are left alone; column 6 follows the same rule.
            if (!bkZdfStr.contains("-") && !"--".equals(bkZdfStr) && !"0.00".equals(bkZdfStr)) {
                dataViews[i][1] = addStr + bkZdfStr;
            }
            if (!firstZdfStr.contains("-") && !"--".equals(firstZdfStr) && !"0.00".equals(firstZdfStr)) {
                dataViews[i][6] = addStr + firstZdfStr;
            }
        }
    }

    public static String[] hqQHDataTitle(){
        // Reloads the futures titles on every call and stores them in zx_hqqh_title before
        // returning that same array.
        zx_hqqh_title = hqQueryFiledsConfings.init_qhhq_titles();
        return zx_hqqh_title;
    }

    /**
     * Fills futures rows; each row's market id and type go into columns 11 and 12 first. The
     * layout loop runs afterwards, so a layout with more than 11 entries writes over those two
     * columns. Rows run to dataViews.length, so every response array must be at least that long.
     */
    public static void hqQHData(HQQHPXProtocol resp, String[][] dataViews, int[][] textColors){
        zx_hqqh_id = hqQueryFiledsConfings.init_zx_qhhq_id();
        for (int i = 0; i < dataViews.length; i++) {
            short wType = resp.resp_wType_s[i];
            int dpzColor = Theme.hqDPZColors[1];
            KFloat dataJc = new KFloat(resp.resp_nZjcj_s[i]);
            KFloat zrsp = new KFloat(resp.resp_nZrsp_s[i]);
            // Row colour from latest traded price against previous close. Code, name and most
            // derived fields use it, while some price cells below compare with resp_nZhsj_s
            // instead.
            int textColor = Theme.hqDPZColors[KFloatUtils.compare(dataJc, zrsp) + 1];

            dataViews[i][11] =  String.valueOf(resp.resp_wMarketID_s[i]);
            dataViews[i][12] =  String.valueOf(resp.resp_wType_s[i]);

            // Non-zero means suspended; the price, volume and change cases below then show a dash
            // text in the neutral colour.
            byte bSuspended = resp.resp_bSuspended_s[i];
            // Fetched inside the row loop, so it is looked up once per row.
            String addStr = Res.getString(R.string.add_str);
            // Scratch value created per row and re-initialised in each case that uses it.
            KFloat tmp1 = new KFloat();

            for (int j = 0; j < zx_hqqh_id.length; j++) {
                int id = zx_hqqh_id[j];
                switch (id) {
                    case 0:// 市场
                        setData(dataViews, textColors, i, j, String.valueOf(resp.resp_wMarketID_s[i]), textColor);
                        break;
                    case 1:
                        setData(dataViews, textColors, i, j, String.valueOf(resp.resp_wType_s[i]), textColor);
                        break;
                    case 2:// 代码
                        setData(dataViews, textColors, i, j, resp.resp_pszCode_s[i], textColor);
                        break;
                    case 3:// 名称
                        setData(dataViews, textColors, i, j, resp.resp_pszName_s[i], textColor);
                        break;
                    case 4:// 昨收
                        tmp1.init(resp.resp_nZrsp_s[i]);
                        setData(dataViews, textColors, i, j, tmp1.toString(), dpzColor);
                        break;
                    case 5:// 最新价
                        tmp1.init(resp.resp_nZhsj_s[i]);
                        setData(dataViews, textColors, i, j, tmp1.toString(), dpzColor);
                        break;
                    case 6:// 今开
                        tmp1.init(resp.resp_nJrkp_s[i]);
                        // A suspended contract shows "--" here, but "---" in the high, low and
                        // price columns. While trading, getString turns a zero open into "---",
                        // and the colour compares the open with resp_nZhsj_s, the field shown in
                        // case 5, rather than with the previous close.
                        setData(dataViews, textColors, i, j, bSuspended == 0 ? getString(tmp1.toString()) : "--",
                                bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(tmp1,new KFloat(resp.resp_nZhsj_s[i]))+1] : dpzColor);
                        break;
                    case 7:// 最高
                        tmp1.init(resp.resp_nZgcj_s[i]);
                        // Same pattern as the open: a zero becomes "---", a suspended row shows
                        // "---" in the neutral colour, and the trading colour compares with
                        // resp_nZhsj_s.
                        setData(dataViews, textColors, i, j, bSuspended == 0 ? getString(tmp1.toString()) : "---",
                                bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(tmp1,new KFloat(resp.resp_nZhsj_s[i]))+1] : dpzColor);
                        break;
                    case 8:// 最低
                        tmp1.init(resp.resp_nZdcj_s[i]);
                        setData(dataViews, textColors, i, j, bSuspended == 0 ? getString(tmp1.toString()) : "---",
                                bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(tmp1,new KFloat(resp.resp_nZhsj_s[i]))+1] : dpzColor);
                        break;
                    case 9:// 最新价，用于股指期货价格
                        tmp1.init(resp.resp_nZjcj_s[i]);
                        // The traded price is also coloured against resp_nZhsj_s here, not with
                        // the row colour used by code and name.
                        setData(dataViews, textColors, i, j, bSuspended == 0 ? getString(tmp1.toString()) : "---",
                                bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(tmp1,new KFloat(resp.resp_nZhsj_s[i]))+1] : dpzColor);
                        break;
                    case 10:// 成交数
                        // Volume shows "---" when suspended; otherwise the KFloat text is shown as
                        // is, zero included.
                        setData(dataViews, textColors, i, j, bSuspended == 0 ? new KFloat(resp.resp_nCjss_s[i]).toString() : "---", dpzColor);
                        break;
                    case 11:// 成交金额
                        // Turnover amount and settlement price ignore suspension and always print
                        // the KFloat text.
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nCjje_s[i]).toString(), dpzColor);
                        break;
                    case 12:// 结算价
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nJj_s[i]).toString(), dpzColor);
                        break;
                    case 13:// 持仓量
                        // Open interest follows the volume rule: "---" when suspended, plain
                        // KFloat text otherwise.
                        setData(dataViews, textColors, i, j, bSuspended == 0 ? new KFloat(resp.resp_nCcl_s[i]).toString() : "---", dpzColor);
                        break;
                    case 14:// 昨持仓量
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nCc_s[i]).toString(), textColor);
                        break;
                    case 15:// 现量
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nXl_s[i]).toString(), textColor);
                        break;
                    case 16:
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nHsj_s[i]).toString(), textColor);
                        break;
                    case 17:// 买价
                        // Bid and ask go through getString, so a zero quote shows "---" even while
                        // trading.
                        setData(dataViews, textColors, i, j, getString(new KFloat(resp.resp_nBjg1_s[i]).toString()), textColor);
                        break;
                    case 18:// 卖价
                        setData(dataViews, textColors, i, j, getString(new KFloat(resp.resp_nSjg1_s[i]).toString()), textColor);
                        break;
                    case 19:// 涨跌
                        tmp1.init(resp.resp_nZd_s[i]);
                        // While trading, a "---" text from the KFloat is replaced by "0.00" and
                        // any other text is kept; a suspended row shows "---". A change of 0.25
                        // then becomes add_str plus "0.25", and "---" never gets the prefix
                        // because it contains a minus sign.
                        String zd = bSuspended == 0 ? tmp1.toString().equals("---") ? "0.00" : new KFloat(resp.resp_nZd_s[i]).toString() : "---";
                        if (!zd.contains("-") && !zd.equals("0.00") && !zd.equals("--") && !"---".equals(zd)) {
                            zd = addStr+zd;
                        }
                        setData(dataViews, textColors, i, j, zd, bSuspended == 0 ? textColor : dpzColor);
                        break;
                    case 20:// 涨跌幅
                        tmp1.init(resp.resp_nZdf_s[i]);
                        // Same rule as the change column, without a prefix or percent sign: "---"
                        // becomes "0.00" while trading, and suspended rows show "---".
                        String zdf = bSuspended == 0 ? tmp1.toString().equals("---") ? "0.00" : new KFloat(resp.resp_nZdf_s[i]).toString() : "---";
                        setData(dataViews, textColors, i, j, zdf, bSuspended == 0 ? textColor : dpzColor);
                        break;
                    case 21:// 振幅
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nZf_s[i]).toString(), textColor);
                        break;
                    case 22:// 总量
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nZl_s[i]).toString(), textColor);
                        break;
                    case 23:// 委比
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nWb_s[i]).toString(), textColor);
                        break;
                    case 24:// 量比
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nLb_s[i]).toString(), textColor);
                        break;
                    case 25:// 5分钟涨幅
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_n5Min_s[i]).toString(), textColor);
                        break;
                    case 26:// 停牌
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_bSuspended_s[i]).toString(), textColor);
                        break;
                    case 27://换手率
                        // wType 16 uses the plain toString; every other type uses the overload
                        // that takes a string argument, here empty.
                        if (wType == 16) {
                            setData(dataViews, textColors, i, j, new KFloat(resp.resp_nHsl_s[i]).toString(), dpzColor);
                        } else {
                            setData(dataViews, textColors, i, j, new KFloat(resp.resp_nHsl_s[i]).toString(""), dpzColor);
                        }
                        break;
                    case 28:// 市盈率
                        // getString turns a zero ratio into "---".
                        setData(dataViews, textColors, i, j, getString(new KFloat(resp.resp_nSyl_s[i]).toString()), dpzColor);
                        break;
                    case 29:// 板块买盘比率
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nBP_s[i]).toString(), textColor);
                        break;
                    case 30:// 板块卖盘比率
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nSP_s[i]).toString(), textColor);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Equity fill driven by zx_hqzs_id: the layout is init_zx_hqzs_id unless type is 106, which
     * selects init_dapan_id. Market id and type are stored in columns 13 and 14 before the layout
     * loop, which writes over them when the layout has more than 13 entries. Rows run to
     * dataViews.length.
     */
    public static void hqData(HQPXProtocol resp, String[][] dataViews, int[][] textColors, int type) {
        zx_hqzs_id = hqQueryFiledsConfings.init_zx_hqzs_id();
        if (type == 106) {
            zx_hqzs_id = hqQueryFiledsConfings.init_dapan_id();
        }
        for (int i = 0; i < dataViews.length; i++) {
            short wType = resp.resp_wType_s[i];
            int dpzColor = Theme.hqDPZColors[1];
            // Row colour from latest traded price against previous close, mapped to the up, flat
            // or down colour.
            int textColor = Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nZjcj_s[i]), new KFloat(resp.resp_nZrsp_s[i])) + 1];

            dataViews[i][13] = String.valueOf(resp.resp_wMarketID_s[i]);
            dataViews[i][14] = String.valueOf(resp.resp_wType_s[i]);

            byte bSuspended = resp.resp_bSuspended_s[i];
            // Fetched once per row and prefixed only to positive change values in case 16.
            String addStr = Res.getString(R.string.add_str);

            for (int j = 0; j < zx_hqzs_id.length; j++) {
                int id = zx_hqzs_id[j];
                switch (id) {
                    case 0:// 市场
                        setData(dataViews, textColors, i, j, String.valueOf(resp.resp_wMarketID_s[i]), textColor);
                        break;
                    case 1:
                        setData(dataViews, textColors, i, j, String.valueOf(resp.resp_wType_s[i]), textColor);
                        break;
                    case 2:// 代码
                        setData(dataViews, textColors, i, j, resp.resp_pszCode_s[i], textColor);
                        break;
                    case 3:// 名称
                        // Removes every ideographic space (U+3000) anywhere in the name, then
                        // trims leading and trailing whitespace; the name keeps the neutral colour
                        // in this overload.
                        setData(dataViews, textColors, i, j, resp.resp_pszName_s[i].toString().replaceAll("\u3000","").trim(), dpzColor);
                        break;
                    case 4:// 昨收
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nZrsp_s[i]).toString(), dpzColor);
                        break;
                    case 5:// 最新价
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nZhsj_s[i]).toString(), textColor);
                        break;
                    case 6:// 今开
                        // Open, high and low show "---" for zero via getString. While trading,
                        // each is coloured against the previous close; suspended rows keep the
                        // value but use the neutral colour.
                        setData(dataViews, textColors, i, j, getString(new KFloat(resp.resp_nJrkp_s[i]).toString()),
                                bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nJrkp_s[i]),new KFloat(resp.resp_nZrsp_s[i]))+1] : dpzColor);
                        break;
                    case 7:// 最高
                        setData(dataViews, textColors, i, j, getString(new KFloat(resp.resp_nZgcj_s[i]).toString()),
                                bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nZgcj_s[i]),new KFloat(resp.resp_nZrsp_s[i]))+1] : dpzColor);
                        break;
                    case 8:// 最低
                        setData(dataViews, textColors, i, j, getString(new KFloat(resp.resp_nZdcj_s[i]).toString()),
                                bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nZdcj_s[i]),new KFloat(resp.resp_nZrsp_s[i]))+1] : dpzColor);
                        break;
                    case 9:// 最新价，用于股指期货价格
                        // The latest price uses the row colour while trading and the neutral
                        // colour when suspended; a zero shows "---".
                        setData(dataViews, textColors, i, j, getString(new KFloat(resp.resp_nZjcj_s[i]).toString()), bSuspended == 0 ? textColor : dpzColor);
                        break;
                    case 10:// 成交数
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nCjss_s[i]).toString(), dpzColor);
                        break;
                    case 11:// 成交金额
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nCjje_s[i]).toString(), dpzColor);
                        break;
                    case 12:// 持仓量
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nCcl_s[i]).toString(), dpzColor);
                        break;
                    case 13:
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nHsj_s[i]).toString(), textColor);
                        break;
                    case 14:// 买价
                        // Bid and ask skip getString, so a zero quote prints as the plain KFloat
                        // text.
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nBjg1_s[i]).toString(), bSuspended==0 ? textColor : dpzColor);
                        break;
                    case 15:// 卖价
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nSjg1_s[i]).toString(), bSuspended==0 ? textColor : dpzColor);
                        break;
                    case 16:// 涨跌
                        // Same change rule as hqQHData: trading rows swap a "---" text for "0.00",
                        // suspended rows show "---", and only positive numbers get the add_str
                        // prefix.
                        String zd = bSuspended == 0 ? new KFloat(resp.resp_nZd_s[i]).toString().equals("---") ? "0.00" : new KFloat(resp.resp_nZd_s[i]).toString() : "---";
                        if (!zd.contains("-") && !zd.equals("0.00") && !zd.equals("--") && !"---".equals(zd)) {
                            zd = addStr+zd;
                        }
                        setData(dataViews, textColors, i, j, zd, bSuspended==0?textColor:dpzColor);
                        break;
                    case 17:// 涨跌幅
                        // The change percent follows the same substitutions but gets no prefix and
                        // no percent sign.
                        String zdf = bSuspended == 0 ? new KFloat(resp.resp_nZdf_s[i]).toString().equals("---") ? "0.00" : new KFloat(resp.resp_nZdf_s[i]).toString() : "---";
                        setData(dataViews, textColors, i, j, zdf, bSuspended==0?textColor:dpzColor);
                        break;
                    case 18:// 振幅
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nZf_s[i]).toString(), textColor);
                        break;
                    case 19:// 总量
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nZl_s[i]).toString(), textColor);
                        break;
                    case 20:// 委比
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nWb_s[i]).toString(), textColor);
                        break;
                    case 21:// 量比
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nLb_s[i]).toString(), textColor);
                        break;
                    case 22:// 5分钟涨幅
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_n5Min_s[i]).toString(), textColor);
                        break;
                    case 23:// 停牌
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_bSuspended_s[i]).toString(), textColor);
                        break;
                    case 24://换手率
                        // Turnover goes through getString with the row's wType, so zero becomes
                        // "---" only for the types listed there and shows "0.00%" for the others.
                        setData(dataViews, textColors, i, j, getString(new KFloat(resp.resp_nHsl_s[i]).toString(),wType), dpzColor);
                        break;
                    case 25:// 市盈率
                        setData(dataViews, textColors, i, j, getString(new KFloat(resp.resp_nSyl_s[i]).toString()), dpzColor);
                        break;
                    case 26:
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nReserved_s[i]).toString(), textColor);
                        break;
                    case 27:// 板块买盘比率
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nBP_s[i]).toString(), textColor);
                        break;
                    case 28:// 板块卖盘比率
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nSP_s[i]).toString(), textColor);
                        break;
                    case 29:// 联动标记
                        // Link flag and level (case 35) are response strings written without
                        // conversion.
                        setData(dataViews, textColors, i, j, resp.resp_sLinkFlag_s[i], textColor);
                        break;
                    case 30:// 成交笔数
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_dwsampleNum_s[i]).toString(), textColor);
                        break;
                    case 31:// 平均每笔交易价格
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nsampleAvgPrice_s[i]).toString(), textColor);
                        break;
                    case 32:// 平均每笔股数
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_navgStock_s[i]).toString(), textColor);
                        break;
                    case 33:// 市值
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nmarketValue_s[i]).toString(), textColor);
                        break;
                    case 34:// 占比
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nzb_s[i]).toString(), textColor);
                        break;
                    case 35:// 级别
                        setData(dataViews, textColors, i, j, resp.resp_slevelFlag_s[i], textColor);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Fills rows for one list of a response that carries several lists: index picks the list in
     * every *_array field. The row count comes from resp_wCount_array[index], not from dataViews,
     * so both grids need at least that many rows, each with at least 27 columns because column 26
     * is written. The layout starts as init_hqzs_all_id and is narrowed by category and, for
     * category 0, by type.
     */
    public static void hqDataArray(HQPXProtocol resp, String[][] dataViews, int[][] textColors,int type,int category,int index) {
        hqzs_id = hqQueryFiledsConfings.init_hqzs_all_id();
        if(category == 0){
			// Under category 0, only the listed types change the layout; any other type keeps the
			// full layout from the line above, as do categories 4 and 6 and any unlisted category.
			if(type == 8 || type == 16){
				hqzs_id = hqQueryFiledsConfings.init_hqzs_normal_id();
			}else if(type == 10){
				hqzs_id = hqQueryFiledsConfings.init_hqzs_hsl_id();
			}else if(type == 14){
				hqzs_id = hqQueryFiledsConfings.init_hqzs_zsb_id();
			}else if(type == 9){
				hqzs_id = hqQueryFiledsConfings.init_hqzs_zfb_id();
			}else if(type == 13){
				hqzs_id = hqQueryFiledsConfings.init_hqzs_lbb_id();
			}
		}else if(category == 1){
			hqzs_id = hqQueryFiledsConfings.init_hqzs_normal_id();
		}else if(category == 2){
			hqzs_id = hqQueryFiledsConfings.init_hqzs_wh_id();
		}else if(category == 5 || category == 3){
			hqzs_id = hqQueryFiledsConfings.init_hqzs_gg_id();
		}else if(category == 4 || category == 6){
			// 保持全部字段
		}else if(category == 7){
			hqzs_id = hqQueryFiledsConfings.init_hqzs_normal_id();
		}else if(category == 8){
			hqzs_id = hqQueryFiledsConfings.init_hq_GGQQ_id();
		}else if(category == 12){
			hqzs_id = hqQueryFiledsConfings.init_hqzs_normal_id();
		}else if(category == 14){
			hqzs_id = hqQueryFiledsConfings.init_hqzs_normal_id();
		}
		for (int i = 0; i < resp.resp_wCount_array[index]; i++) {
			short wType = resp.resp_wType_s_array[index][i];

			int dpzColor = Theme.hqDPZColors[1];
			KFloat dataJc = new KFloat(resp.resp_nZjcj_s_array[index][i]);
			KFloat zrsp = new KFloat(resp.resp_nZrsp_s_array[index][i]);
			int textColor = Theme.hqDPZColors[KFloatUtils.compare(dataJc, zrsp) + 1];

			// These extra columns are filled before the layout loop, which writes over any of them
			// that the layout reaches.
			dataViews[i][16] = String.valueOf(resp.resp_wMarketID_s_array[index][i]);
			dataViews[i][17] = String.valueOf(resp.resp_wType_s_array[index][i]);
			// Column 18 holds the cxMark text when it is exactly "1", and otherwise the pszMark
			// value.
			if("1".equals(resp.resp_cxMark_array[index][i])){
				dataViews[i][18] = resp.resp_cxMark_array[index][i];
			}else{
				dataViews[i][18] = String.valueOf(resp.resp_pszMark_s_array[index][i]);
			}

	        dataViews[i][26] = String.valueOf(resp.resp_stockMark_s_array[index][i]);

			byte bSuspended = resp.resp_bSuspended_s_array[index][i];
            // Scratch value created per row and re-initialised in each case that uses it.
            KFloat tmp1 = new KFloat();

			for (int j = 0; j < hqzs_id.length; j++) {
				int id = hqzs_id[j];
				switch (id) {
					case 0:// 市场
                        setData(dataViews, textColors, i, j, String.valueOf(resp.resp_wMarketID_s_array[index][i]), textColor);
						break;
					case 1:
                        setData(dataViews, textColors, i, j, String.valueOf(resp.resp_wType_s_array[index][i]), textColor);
						break;
					case 2:// 代码
                        setData(dataViews, textColors, i, j, resp.resp_pszCode_s_array[index][i], textColor);
						break;
					case 3:// 名称
                        setData(dataViews, textColors, i, j, resp.resp_pszName_s_array[index][i].toString().replaceAll("\u3000","").trim(), textColor);
						break;
					case 4:// 昨收
                        // For market id 9, the previous close is parsed back from its text,
                        // divided by ten and printed with four decimals, so "25.60" prints
                        // "2.5600"; other markets print the KFloat text. getString is not applied
                        // here, so a zero close shows as a number.
                        setData(dataViews, textColors, i, j, resp.resp_wMarketID_s_array[index][i] == 9 ? new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nZrsp_s_array[index][i]).toString())/10.0F) : new KFloat(resp.resp_nZrsp_s_array[index][i]).toString(), dpzColor);
						break;
					case 5:// 最新价
                        tmp1.init(resp.resp_nZhsj_s_array[index][i]);
                        setData(dataViews, textColors, i, j, tmp1.toString(), textColor);
						break;
					case 6:// 今开
                        tmp1.init(resp.resp_nJrkp_s_array[index][i]);
                        // The market 9 branch scales the text by a tenth, as for the close. The
                        // colour still compares the unscaled open with the unscaled close, which
                        // gives the same order, because both would be divided by the same factor.
                        if(resp.resp_wMarketID_s_array[index][i] == 9){
                            setData(dataViews, textColors, i, j, getString(new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nJrkp_s_array[index][i]).toString())/10.0F)),
                                    bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nJrkp_s_array[index][i]),new KFloat(resp.resp_nZrsp_s_array[index][i]))+1] : dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, getString(tmp1.toString()),
                                    bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(tmp1,new KFloat(resp.resp_nZrsp_s_array[index][i]))+1] : dpzColor);
                        }

						break;
					case 7:// 最高
                        tmp1.init(resp.resp_nZgcj_s_array[index][i]);
                        // Same scaling, zero handling and colouring as the open, applied to the
                        // high.
                        if(resp.resp_wMarketID_s_array[index][i] == 9){
                            setData(dataViews, textColors, i, j, getString(new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nZgcj_s_array[index][i]).toString())/10.0F)),
                                    bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nZgcj_s_array[index][i]),new KFloat(resp.resp_nZrsp_s_array[index][i]))+1] : dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, getString(tmp1.toString()),
                                    bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(tmp1,new KFloat(resp.resp_nZrsp_s_array[index][i]))+1] : dpzColor);
                        }

						break;
					case 8:// 最低
                        tmp1.init(resp.resp_nZdcj_s_array[index][i]);
                        // Same scaling, zero handling and colouring as the open, applied to the
                        // low.
                        if(resp.resp_wMarketID_s_array[index][i] == 9){
                            setData(dataViews, textColors, i, j, getString(new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nZdcj_s_array[index][i]).toString())/10.0F)),
                                    bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nZdcj_s_array[index][i]),new KFloat(resp.resp_nZrsp_s_array[index][i]))+1] : dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, getString(tmp1.toString()),
                                    bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(tmp1,new KFloat(resp.resp_nZrsp_s_array[index][i]))+1] : dpzColor);

                        }

						break;
					case 9:// 最新价，用于股指期货价格
                        tmp1.init(resp.resp_nZjcj_s_array[index][i]);
                        // The latest price is scaled for market 9 like the other prices, and uses
                        // the row colour while trading.
                        if(resp.resp_wMarketID_s_array[index][i] == 9){
                            setData(dataViews, textColors, i, j, getString(new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nZjcj_s_array[index][i]).toString())/10.0F)),bSuspended == 0 ? textColor : dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, getString(tmp1.toString()),bSuspended == 0 ? textColor : dpzColor);
                        }

						break;
					case 10:// 成交数
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nCjss_s_array[index][i]).toString(), dpzColor);
						break;
					case 11:// 成交金额
                        if(resp.resp_wMarketID_s_array[index][i] == 9){
                            // For market id 9, the last character of the amount text is cut off,
                            // the rest is parsed, divided by ten and printed with two decimals
                            // plus "万". A text of "1234.5x" becomes "1234.5", then "123.45万". An
                            // empty text would make substring throw, since its end index would be
                            // -1.
                            String cjje = new KFloat(resp.resp_nCjje_s_array[index][i]).toString().substring(0,new KFloat(resp.resp_nCjje_s_array[index][i]).toString().length()-1);
                            setData(dataViews, textColors, i, j, new DecimalFormat("##0.00").format(StringUtil.toFloat(cjje)/10.0F)+"万", dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, new KFloat(resp.resp_nCjje_s_array[index][i]).toString(), dpzColor);
                        }

						break;
					case 12:// 持仓量
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nCcl_s_array[index][i]).toString(), dpzColor);
						break;
					case 13:
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nHsj_s_array[index][i]).toString(), textColor);
						break;
					case 14:// 买价
                        // Market 9 bid and ask are scaled by a tenth but skip getString, so a zero
                        // prints "0.0000"; both use the row colour while trading.
                        if(resp.resp_wMarketID_s_array[index][i] == 9){
                            setData(dataViews, textColors, i, j, new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nBjg1_s_array[index][i]).toString())/10.0F), bSuspended==0 ? textColor : dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, new KFloat(resp.resp_nBjg1_s_array[index][i]).toString(), bSuspended==0 ? textColor : dpzColor);
                        }
						break;
					case 15:// 卖价
                        if(resp.resp_wMarketID_s_array[index][i] == 9){
                            setData(dataViews, textColors, i, j, new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nSjg1_s_array[index][i]).toString())/10.0F), bSuspended==0 ? textColor : dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, new KFloat(resp.resp_nSjg1_s_array[index][i]).toString(), bSuspended==0 ? textColor : dpzColor);
                        }
						break;
					case 16:// 涨跌
                        // For market 9, the change is scaled to four decimals, and a suspended row
                        // shows "--". This method adds no add_str prefix to the change.
                        if(resp.resp_wMarketID_s_array[index][i] == 9){
                            String zd = new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nZd_s_array[index][i]).toString())/10.0F);
                            zd = bSuspended == 0 ? zd.equals("--") ?  "0.00" : zd : "--";
                            setData(dataViews, textColors, i, j, zd, bSuspended==0?textColor:dpzColor);
                        }else{
                            // Other markets: a "--" text becomes "0.00" while trading, and
                            // suspended rows show "--".
                            String zd = bSuspended == 0 ? new KFloat(resp.resp_nZd_s_array[index][i]).toString().equals("--") ?  "0.00" : new KFloat(resp.resp_nZd_s_array[index][i]).toString() : "--";
                            setData(dataViews, textColors, i, j, zd, bSuspended==0?textColor:dpzColor);
                        }
						break;
					case 17:// 涨跌幅
                        // Trading rows get the value with a percent sign, or "0.00%" when the text
                        // is "--"; suspended rows show "--". A positive value then gets "+", so
                        // "1.25" becomes "+1.25%", while "-0.80" stays "-0.80%".
                        String zdf = bSuspended==0?new KFloat(resp.resp_nZdf_s_array[index][i]).toString().equals("--") ? "0.00%" : new KFloat(resp.resp_nZdf_s_array[index][i]).toString()+"%" : "--";
                        if (zdf.contains("-") || zdf.equals("0.00%") || zdf.equals("--") || "---".equals(zdf)) {
                            dataViews[i][j] = zdf;
                        } else {
                            zdf = "+"+zdf;
                            dataViews[i][j] = zdf;
                        }
                        setData(dataViews, textColors, i, j, zdf, bSuspended==0?textColor:dpzColor);
						break;
					case 18:// 振幅
                        // Amplitude gets a percent sign and always the neutral colour.
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nZf_s_array[index][i]).toString()+"%", dpzColor);
						break;
					case 19:// 总量
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nZl_s_array[index][i]).toString(), textColor);
						break;
					case 20:// 委比
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nWb_s_array[index][i]).toString(), textColor);
						break;
					case 21:// 量比
                        int dpzColor1 = Theme.hqDPZColors[1];
                        // The volume ratio is coloured against 1 rather than against the close:
                        // 1.35 picks the up colour, 0.80 the down colour, and exactly 1 the flat
                        // colour.
                        int textColor1 = new KFloat(resp.resp_nLb_s_array[index][i]).toFloat() > 1 ? Theme.hqDPZColors[2] : new KFloat(resp.resp_nLb_s_array[index][i]).toFloat() < 1 ? Theme.hqDPZColors[0] : Theme.hqDPZColors[1];
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nLb_s_array[index][i]).toString(), textColor1);
						break;
					case 22:// 5分钟涨幅
                        int dpzColor2 = Theme.hqDPZColors[1];
                        // The five-minute change is coloured by its own sign and shown with a
                        // percent sign, so 0.42 prints "0.42%" in the up colour.
                        int textColor2 = new KFloat(resp.resp_n5Min_s_array[index][i]).toFloat() > 0 ? Theme.hqDPZColors[2] : new KFloat(resp.resp_n5Min_s_array[index][i]).toFloat() < 0 ? Theme.hqDPZColors[0] : Theme.hqDPZColors[1];
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_n5Min_s_array[index][i]).toString()+"%", textColor2);
						break;
					case 23:// 停牌
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_bSuspended_s_array[index][i]).toString(), textColor);
						break;
					case 24://换手率
                        // Turnover uses getString with this row's wType from resp_wType_s_array.
                        setData(dataViews, textColors, i, j, getString(new KFloat(resp.resp_nHsl_s_array[index][i]).toString(),wType), dpzColor);
						break;
					case 25:// 市盈率
                        setData(dataViews, textColors, i, j, getString(new KFloat(resp.resp_nSyl_s_array[index][i]).toString()), dpzColor);
						break;
					case 26:
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nReserved_s_array[index][i]).toString(), textColor);
						break;
					case 27:// 板块买盘比率
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nBP_s_array[index][i]).toString(), textColor);
						break;
					case 28:// 板块卖盘比率
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nSP_s_array[index][i]).toString(), textColor);
						break;
					case 29:// 联动标记
                        setData(dataViews, textColors, i, j, resp.resp_sLinkFlag_s_array[index][i], textColor);
						break;
					case 30:// 成交笔数
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_dwsampleNum_s_array[index][i]).toString(), textColor);
						break;
					case 31:// 平均每笔交易价格
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nsampleAvgPrice_s_array[index][i]).toString(), textColor);
						break;
					case 32:// 平均每笔股数
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_navgStock_s_array[index][i]).toString(), textColor);
						break;
					case 33:// 市值
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nmarketValue_s_array[index][i]).toString(), textColor);
						break;
					case 34:// 占比
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nzb_s_array[index][i]).toString(), textColor);
						break;
					case 35:// 级别
                        setData(dataViews, textColors, i, j, resp.resp_slevelFlag_s_array[index][i], textColor);
						break;
					case 36:// 委买量1
                        // First-level bid and ask volumes use the row colour in this method.
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nBsl1_s_array[index][i]).toString(), textColor);
						break;
					case 37:// 委卖量1
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nSsl1_s_array[index][i]).toString(), textColor);
						break;
					default:
						break;
				}
			}
		}
    }
    /**
     * Same layout as hqDataArray, but it reads the *_new arrays, and type -1 of category 0 (the
     * 沪深 page's rankings) takes the columns of init_hqzs_first_id. It also records the suspension
     * flag in column 19. Turnover formatting uses wType_fix, not wType.
     */
    public static void hqDataForFirst(HQPXProtocol resp, String[][] dataViews, int[][] textColors,int type,int category,int index) {
        // Starts from init_hqzs_first_id. That layout stays for every category 0 type not listed
        // below, and for categories 4, 6 and any category without a branch here, including 12 and
        // 14.
        hqzs_id = hqQueryFiledsConfings.init_hqzs_first_id();
        if(category == 0){
            if(type == 8 || type == 16){
                hqzs_id = hqQueryFiledsConfings.init_hqzs_normal_id();
            }else if(type == 10){
                hqzs_id = hqQueryFiledsConfings.init_hqzs_hsl_id();
            }else if(type == 14){
                hqzs_id = hqQueryFiledsConfings.init_hqzs_zsb_id();
            }else if(type == 9){
                hqzs_id = hqQueryFiledsConfings.init_hqzs_zfb_id();
            }else if(type == 13){
                hqzs_id = hqQueryFiledsConfings.init_hqzs_lbb_id();
            }
        }else if(category == 1){
            hqzs_id = hqQueryFiledsConfings.init_hqzs_normal_id();
        }else if(category == 2){
            hqzs_id = hqQueryFiledsConfings.init_hqzs_wh_id();
        }else if(category == 5 || category == 3){
            hqzs_id = hqQueryFiledsConfings.init_hqzs_gg_id();
        }else if(category == 4 || category == 6){
            // 保持全部字段
        }else if(category == 7){
            hqzs_id = hqQueryFiledsConfings.init_hqzs_normal_id();
        }else if(category == 8){
            hqzs_id = hqQueryFiledsConfings.init_hq_GGQQ_id();
        }
        // Rows come from resp_wCount_new[index]; dataViews must have at least that many rows, each
        // with at least 27 columns, because column 26 is written.
        for (int i = 0; i < resp.resp_wCount_new[index]; i++) {
            short wType = resp.resp_wType_s_new[index][i];
            // wType_fix is read only for the turnover format in case 24; the other type columns
            // use resp_wType_s_new.
            short wType_fix = resp.resp_wType_fix_new[index][i];
            int dpzColor = Theme.hqDPZColors[1];
            KFloat dataJc = new KFloat(resp.resp_nZjcj_s_new[index][i]);
            KFloat zrsp = new KFloat(resp.resp_nZrsp_s_new[index][i]);
            int textColor = Theme.hqDPZColors[KFloatUtils.compare(dataJc, zrsp) + 1];

            dataViews[i][16] = String.valueOf(resp.resp_wMarketID_s_new[index][i]);
            dataViews[i][17] = String.valueOf(resp.resp_wType_fix_new[index][i]);
            dataViews[i][17] = String.valueOf(resp.resp_wType_s_new[index][i]);
            // The mark and stock-mark columns read the *_array fields with the same index and row,
            // so those lists must line up with the *_new lists row for row.
            if("1".equals(resp.resp_cxMark_array[index][i])){
                dataViews[i][18] = resp.resp_cxMark_array[index][i];
            }else{
                dataViews[i][18] = String.valueOf(resp.resp_pszMark_s_new[index][i]);
            }
            dataViews[i][26] = resp.resp_stockMark_s_array[index][i];
            // Column 19 stores the suspension flag as text, for example "0" for a trading row.
            dataViews[i][19] = String.valueOf(resp.resp_bSuspended_s_new[index][i]);

            byte bSuspended = resp.resp_bSuspended_s_new[index][i];
            // Fetched once per row; used only for the change prefix in case 16.
            String addStr = Res.getString(R.string.add_str);
            KFloat tmp1 = new KFloat();

            for (int j = 0; j < hqzs_id.length; j++) {
                int id = hqzs_id[j];
                switch (id) {
                    case 0:// 市场
                        setData(dataViews, textColors, i, j, String.valueOf(resp.resp_wMarketID_s_new[index][i]), textColor);
                        break;
                    case 1:
                        setData(dataViews, textColors, i, j, String.valueOf(resp.resp_wType_s_new[index][i]), textColor);
                        break;
                    case 2:// 代码
                        setData(dataViews, textColors, i, j, resp.resp_pszCode_s_new[index][i], textColor);
                        break;
                    case 3:// 名称
                        setData(dataViews, textColors, i, j, resp.resp_pszName_s_new[index][i].toString().replaceAll("\u3000","").trim(), textColor);
                        break;
                    case 4:// 昨收
                        setData(dataViews, textColors, i, j, resp.resp_wMarketID_s_new[index][i] == 9 ? new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nZrsp_s_new[index][i]).toString())/10.0F) : new KFloat(resp.resp_nZrsp_s_new[index][i]).toString(), dpzColor);
                        break;
                    case 5:// 最新价
                        tmp1.init(resp.resp_nZhsj_s_new[index][i]);
                        setData(dataViews, textColors, i, j, tmp1.toString(), textColor);
                        break;
                    case 6:// 今开
                        tmp1.init(resp.resp_nJrkp_s_new[index][i]);
                        if(resp.resp_wMarketID_s_new[index][i] == 9){
                            setData(dataViews, textColors, i, j, getString(new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nJrkp_s_new[index][i]).toString())/10.0F)),
                                    bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nJrkp_s_new[index][i]),new KFloat(resp.resp_nZrsp_s_new[index][i]))+1] : dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, getString(tmp1.toString()),
                                    bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(tmp1,new KFloat(resp.resp_nZrsp_s_new[index][i]))+1] : dpzColor);
                        }

                        break;
                    case 7:// 最高
                        tmp1.init(resp.resp_nZgcj_s_new[index][i]);
                        if(resp.resp_wMarketID_s_new[index][i] == 9){
                            setData(dataViews, textColors, i, j, getString(new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nZgcj_s_new[index][i]).toString())/10.0F)),
                                    bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nZgcj_s_new[index][i]),new KFloat(resp.resp_nZrsp_s_new[index][i]))+1] : dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, getString(tmp1.toString()),
                                    bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(tmp1,new KFloat(resp.resp_nZrsp_s_new[index][i]))+1] : dpzColor);
                        }

                        break;
                    case 8:// 最低
                        tmp1.init(resp.resp_nZdcj_s_new[index][i]);
                        if(resp.resp_wMarketID_s_new[index][i] == 9){
                            setData(dataViews, textColors, i, j, getString(new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nZdcj_s_new[index][i]).toString())/10.0F)),
                                    bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nZdcj_s_new[index][i]),new KFloat(resp.resp_nZrsp_s_new[index][i]))+1] : dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, getString(tmp1.toString()),
                                    bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(tmp1,new KFloat(resp.resp_nZrsp_s_new[index][i]))+1] : dpzColor);

                        }

                        break;
                    case 9:// 最新价，用于股指期货价格
                        tmp1.init(resp.resp_nZjcj_s_new[index][i]);
                        if(resp.resp_wMarketID_s_new[index][i] == 9){
                            setData(dataViews, textColors, i, j, getString(new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nZjcj_s_new[index][i]).toString())/10.0F)),bSuspended == 0 ? textColor : dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, getString(tmp1.toString()),bSuspended == 0 ? textColor : dpzColor);
                        }

                        break;
                    case 10:// 成交数
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nCjss_s_new[index][i]).toString(), dpzColor);
                        break;
                    case 11:// 成交金额
                        if(resp.resp_wMarketID_s_new[index][i] == 9){
                            String cjje = new KFloat(resp.resp_nCjje_s_new[index][i]).toString().substring(0,new KFloat(resp.resp_nCjje_s_new[index][i]).toString().length()-1);
                            setData(dataViews, textColors, i, j, new DecimalFormat("##0.00").format(StringUtil.toFloat(cjje)/10.0F)+"万", dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, new KFloat(resp.resp_nCjje_s_new[index][i]).toString(), dpzColor);
                        }

                        break;
                    case 12:// 持仓量
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nCcl_s_new[index][i]).toString(), dpzColor);
                        break;
                    case 13:
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nHsj_s_new[index][i]).toString(), textColor);
                        break;
                    case 14:// 买价
                        if(resp.resp_wMarketID_s_new[index][i] == 9){
                            // Bid and ask are coloured against the previous close while trading,
                            // and use the neutral colour when suspended.
                            setData(dataViews, textColors, i, j, new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nBjg1_s_new[index][i]).toString())/10.0F), bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nBjg1_s_new[index][i]),new KFloat(resp.resp_nZrsp_s_new[index][i]))+1] : dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, new KFloat(resp.resp_nBjg1_s_new[index][i]).toString(), bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nBjg1_s_new[index][i]),new KFloat(resp.resp_nZrsp_s_new[index][i]))+1] : dpzColor);
                        }
                        break;
                    case 15:// 卖价
                        if(resp.resp_wMarketID_s_new[index][i] == 9){
                            setData(dataViews, textColors, i, j, new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nSjg1_s_new[index][i]).toString())/10.0F), bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nSjg1_s_new[index][i]),new KFloat(resp.resp_nZrsp_s_new[index][i]))+1] : dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, new KFloat(resp.resp_nSjg1_s_new[index][i]).toString(), bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nSjg1_s_new[index][i]),new KFloat(resp.resp_nZrsp_s_new[index][i]))+1] : dpzColor);
                        }
                        break;
                    case 16:// 涨跌
                        if(resp.resp_wMarketID_s_new[index][i] == 9){
                            // The market 9 change is scaled by a tenth to four decimals, and a
                            // positive result then gets add_str, so 2.5 becomes add_str plus
                            // "0.2500"; "--", "0.00" and negative values are kept as they are.
                            String zd = new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nZd_s_new[index][i]).toString())/10.0F);
                            zd = bSuspended == 0 ? zd.equals("--") ?  "0.00" : zd : "--";
                            if ("--".equals(zd) || "0.00".equals(zd) || zd.contains("-") || "---".equals(zd)) {
                                dataViews[i][j] = zd;
                            } else {
                                zd = addStr+zd;
                                dataViews[i][j] = zd;
                            }
                            setData(dataViews, textColors, i, j, zd, bSuspended==0?textColor:dpzColor);
                        }else{
                            // Other markets: "--" becomes "0.00" while trading, suspended rows
                            // show "--", and positive values get the add_str prefix.
                            String zd = bSuspended == 0 ? new KFloat(resp.resp_nZd_s_new[index][i]).toString().equals("--") ?  "0.00" : new KFloat(resp.resp_nZd_s_new[index][i]).toString() : "--";
                            if ("--".equals(zd) || "0.00".equals(zd) || zd.contains("-") || "---".equals(zd)) {
                                dataViews[i][j] = zd;
                            } else {
                                zd = addStr+zd;
                                dataViews[i][j] = zd;
                            }
                            setData(dataViews, textColors, i, j, zd, bSuspended==0?textColor:dpzColor);
                        }
                        break;
                    case 17:// 涨跌幅
                        // Same percent handling as hqDataArray: "0.00%" for a "--" text, "--" when
                        // suspended, and "+" before positive values.
                        String zdf = bSuspended==0?new KFloat(resp.resp_nZdf_s_new[index][i]).toString().equals("--") ? "0.00%" : new KFloat(resp.resp_nZdf_s_new[index][i]).toString()+"%" : "--";
                        if (zdf.contains("-") || zdf.equals("0.00%") || zdf.equals("--")) {
                            dataViews[i][j] = zdf;
                        } else {
                            zdf = "+"+zdf;
                            dataViews[i][j] = zdf;
                        }
                        setData(dataViews, textColors, i, j, zdf, bSuspended==0?textColor:dpzColor);
                        break;
                    case 18:// 振幅
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nZf_s_new[index][i]).toString()+"%", dpzColor);
                        break;
                    case 19:// 总量
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nZl_s_new[index][i]).toString(), textColor);
                        break;
                    case 20:// 委比
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nWb_s_new[index][i]).toString(), textColor);
                        break;
                    case 21:// 量比
                        int dpzColor1 = Theme.hqDPZColors[1];
                        int textColor1 = new KFloat(resp.resp_nLb_s_new[index][i]).toFloat() > 1 ? Theme.hqDPZColors[2] : new KFloat(resp.resp_nLb_s_new[index][i]).toFloat() < 1 ? Theme.hqDPZColors[0] : Theme.hqDPZColors[1];
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nLb_s_new[index][i]).toString(), textColor1);
                        break;
                    case 22:// 5分钟涨幅
                        int dpzColor2 = Theme.hqDPZColors[1];
                        int textColor2 = new KFloat(resp.resp_n5Min_s_new[index][i]).toFloat() > 0 ? Theme.hqDPZColors[2] : new KFloat(resp.resp_n5Min_s_new[index][i]).toFloat() < 0 ? Theme.hqDPZColors[0] : Theme.hqDPZColors[1];
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_n5Min_s_new[index][i]).toString()+"%", textColor2);
                        break;
                    case 23:// 停牌
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_bSuspended_s_new[index][i]).toString(), textColor);
                        break;
                    case 24://换手率
                        // Turnover zero handling uses wType_fix instead of the row's wType.
                        setData(dataViews, textColors, i, j, getString(new KFloat(resp.resp_nHsl_s_new[index][i]).toString(),wType_fix), dpzColor);
                        break;
                    case 25:// 市盈率
                        setData(dataViews, textColors, i, j, getString(new KFloat(resp.resp_nSyl_s_new[index][i]).toString()), dpzColor);
                        break;
                    case 26:
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nReserved_s_new[index][i]).toString(), textColor);
                        break;
                    case 27:// 板块买盘比率
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nBP_s_new[index][i]).toString(), textColor);
                        break;
                    case 28:// 板块卖盘比率
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nSP_s_new[index][i]).toString(), textColor);
                        break;
                    case 29:// 联动标记
                        setData(dataViews, textColors, i, j, resp.resp_sLinkFlag_s_new[index][i], textColor);
                        break;
                    case 30:// 成交笔数
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_dwsampleNum_s_new[index][i]).toString(), textColor);
                        break;
                    case 31:// 平均每笔交易价格
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nsampleAvgPrice_s_new[index][i]).toString(), textColor);
                        break;
                    case 32:// 平均每笔股数
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_navgStock_s_new[index][i]).toString(), textColor);
                        break;
                    case 33:// 市值
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nmarketValue_s_new[index][i]).toString(), textColor);
                        break;
                    case 34:// 占比
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nzb_s_new[index][i]).toString(), textColor);
                        break;
                    case 35:// 级别
                        setData(dataViews, textColors, i, j, resp.resp_slevelFlag_s_new[index][i], textColor);
                        break;
                    case 36:// 委买量1
                        // First-level bid and ask volumes use the neutral colour in this method.
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nBsl1_s_new[index][i]).toString(), dpzColor);
                        break;
                    case 37:// 委卖量1
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nSsl1_s_new[index][i]).toString(), dpzColor);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Main equity fill for a response with a single list. The layout is chosen by category and
     * type as in hqDataArray; category 7 also consults req_wType and type -1, and categories 11
     * and 13 have layouts of their own. Rows run to resp_wCount; besides the layout columns,
     * columns 16 to 19 and 26 are filled. Cases 38 to 50 format resp_repurchase_* and resp_gz_*
     * fields, some gated by gzStatus.
     */
    public static void hqData(HQPXProtocol resp, String[][] dataViews, int[][] textColors, int type, int category) {
        hqzs_id = hqQueryFiledsConfings.init_hqzs_all_id();
        if(category == 0){
            if(type == 8 || type == 16){
                hqzs_id = hqQueryFiledsConfings.init_hqzs_normal_id();
            }else if(type == 10){
                hqzs_id = hqQueryFiledsConfings.init_hqzs_hsl_id();
            }else if(type == 14){
                hqzs_id = hqQueryFiledsConfings.init_hqzs_zsb_id();
            }else if(type == 9){
                hqzs_id = hqQueryFiledsConfings.init_hqzs_zfb_id();
            }else if(type == 13){
                hqzs_id = hqQueryFiledsConfings.init_hqzs_lbb_id();
            }
        }else if(category == 1){
            hqzs_id = hqQueryFiledsConfings.init_hqzs_normal_id();
        }else if(category == 2){
            hqzs_id = hqQueryFiledsConfings.init_hqzs_wh_id();
        }else if(category == 5 || category == 3){
            hqzs_id = hqQueryFiledsConfings.init_hqzs_gg_id();
        }else if(category == 4 || category == 6){
            // 保持全部字段
        }else if(category == 7){
            // For category 7, request type 807 picks the hq_hqgz_fx_easy_ids resource layout when
            // type is -1 and init_hqgz_fx_id otherwise, and 808 picks init_hqgz_yy_id. Any other
            // request type keeps the full layout when type is -1 and uses the normal layout
            // otherwise.
            short reqType = resp.req_wType;
            if(reqType == 807){
                if(type == -1){
                    hqzs_id = Res.getIngegerArray(R.array.hq_hqgz_fx_easy_ids);
                }else{
                    hqzs_id = hqQueryFiledsConfings.init_hqgz_fx_id();
                }
            }else if(reqType == 808){
                hqzs_id = hqQueryFiledsConfings.init_hqgz_yy_id();
            }else if(type != -1){
                hqzs_id = hqQueryFiledsConfings.init_hqzs_normal_id();
            }
        }else if(category == 8){
            hqzs_id = hqQueryFiledsConfings.init_hq_GGQQ_id();
        }else if(category == 12){
            hqzs_id = hqQueryFiledsConfings.init_hqzs_normal_id();
        }else if(category == 13){
            hqzs_id = hqQueryFiledsConfings.init_gz_sbzs_id();
        }else if(category == 11){
            hqzs_id = hqQueryFiledsConfings.init_hq_b2h_id();
        }else if(category == 14){
            hqzs_id = hqQueryFiledsConfings.init_hqzs_normal_id();
        }
        for (int i = 0; i < resp.resp_wCount; i++) {
            short wType = resp.resp_wType_s[i];
            // With command server version 3, the row type comes from resp_wType_fix. That value
            // then drives both column 17 and the turnover format in case 24, while case 1 still
            // prints resp_wType_s.
            if(resp.getCmdServerVersion() == 3){
                wType = resp.resp_wType_fix[i];
            }
            int dpzColor = Theme.hqDPZColors[1];
            int textColor = Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nZjcj_s[i]), new KFloat(resp.resp_nZrsp_s[i])) + 1];

            dataViews[i][16] = String.valueOf(resp.resp_wMarketID_s[i]);
            if(resp.getCmdServerVersion() == 3){
                dataViews[i][17] = String.valueOf(resp.resp_wType_fix[i]);
            }else{
                dataViews[i][17] = String.valueOf(resp.resp_wType_s[i]);
            }
            // Column 18 holds resp_zrzt_s for category 7, otherwise the cxMark text when it is
            // "1", otherwise pszMark. A null result is stored as an empty string, so readers of
            // that column never get null.
            if(category == 7){
                dataViews[i][18] = resp.resp_zrzt_s[i];
            }else if("1".equals(resp.resp_cxMark[i])){
                dataViews[i][18] = resp.resp_cxMark[i];
            }else{
                dataViews[i][18] = resp.resp_pszMark_s[i];
            }
            if(dataViews[i][18] == null){
                dataViews[i][18] = "";
            }
            dataViews[i][26] = resp.resp_stockMark_s[i];
            dataViews[i][19] = String.valueOf(resp.resp_bSuspended_s[i]);
            // gzStatus is -1 when the response has no status array, which makes the status-gated
            // cases 45, 46 and 49 print "--". When the array is present, entry i is converted with
            // float2int, so it must have at least resp_wCount entries.
            int[] gzStatusArray = resp.resp_gz_status_array;
            int gzStatus;
            if(gzStatusArray != null && gzStatusArray.length != 0){
                gzStatus = new KFloat(gzStatusArray[i]).float2int();
            }else{
                gzStatus = -1;
            }

            byte bSuspended = resp.resp_bSuspended_s[i];
            // Fetched once per row and used only for the change prefix.
            String addStr = Res.getString(R.string.add_str);

            for (int j = 0; j < hqzs_id.length; j++) {
                int id = hqzs_id[j];
                switch (id) {
                    case 0:// 市场
                        setData(dataViews, textColors, i, j, String.valueOf(resp.resp_wMarketID_s[i]), textColor);
                        break;
                    case 1:
                        setData(dataViews, textColors, i, j, String.valueOf(resp.resp_wType_s[i]), textColor);
                        break;
                    case 2:// 代码
                        setData(dataViews, textColors, i, j, resp.resp_pszCode_s[i], textColor);
                        break;
                    case 3:// 名称
                        // Ideographic spaces are removed and the ends trimmed, and the name takes
                        // the row colour.
                        setData(dataViews, textColors, i, j, resp.resp_pszName_s[i].toString().replaceAll("\u3000","").trim(), textColor);
                        break;
                    case 4:// 昨收
                        // Market id 9 prints the previous close divided by ten with four decimals;
                        // "25.60" gives "2.5600". Zero is not replaced here.
                        setData(dataViews, textColors, i, j, resp.resp_wMarketID_s[i] == 9 ? new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nZrsp_s[i]).toString())/10.0F) : new KFloat(resp.resp_nZrsp_s[i]).toString(), dpzColor);
                        break;
                    case 5:// 最新价
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nZhsj_s[i]).toString(), textColor);
                        break;
                    case 6:// 今开
                        // Market 9 prices are scaled by a tenth. Colours compare unscaled values
                        // with the unscaled close, which keeps the same order.
                        if(resp.resp_wMarketID_s[i] == 9){
                            setData(dataViews, textColors, i, j, getString(new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nJrkp_s[i]).toString())/10.0F)),
                                    bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nJrkp_s[i]),new KFloat(resp.resp_nZrsp_s[i]))+1] : dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, getString(new KFloat(resp.resp_nJrkp_s[i]).toString()),
                                    bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nJrkp_s[i]),new KFloat(resp.resp_nZrsp_s[i]))+1] : dpzColor);
                        }
                        break;
                    case 7:// 最高
                        if(resp.resp_wMarketID_s[i] == 9){
                            setData(dataViews, textColors, i, j, getString(new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nZgcj_s[i]).toString())/10.0F)),
                                    bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nZgcj_s[i]),new KFloat(resp.resp_nZrsp_s[i]))+1] : dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, getString(new KFloat(resp.resp_nZgcj_s[i]).toString()),
                                    bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nZgcj_s[i]),new KFloat(resp.resp_nZrsp_s[i]))+1] : dpzColor);
                        }
                        break;
                    case 8:// 最低
                        if(resp.resp_wMarketID_s[i] == 9){
                            setData(dataViews, textColors, i, j, getString(new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nZdcj_s[i]).toString())/10.0F)),
                                    bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nZdcj_s[i]),new KFloat(resp.resp_nZrsp_s[i]))+1] : dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, getString(new KFloat(resp.resp_nZdcj_s[i]).toString()),
                                    bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nZdcj_s[i]),new KFloat(resp.resp_nZrsp_s[i]))+1] : dpzColor);
                        }
                        break;
                    case 9:// 最新价，用于股指期货价格
                        if(resp.resp_wMarketID_s[i] == 9){
                            setData(dataViews, textColors, i, j, getString(new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nZjcj_s[i]).toString())/10.0F)), bSuspended == 0 ? textColor : dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, getString(new KFloat(resp.resp_nZjcj_s[i]).toString()), bSuspended == 0 ? textColor : dpzColor);
                        }
                        break;
                    case 10:// 成交数
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nCjss_s[i]).toString(), dpzColor);
                        break;
                    case 11:// 成交金额
                        // Market 9 amounts drop the last character, divide by ten and add "万":
                        // "1234.5x" gives "123.45万". An empty text would make substring throw.
                        if(resp.resp_wMarketID_s[i] == 9){
                            String cjje = new KFloat(resp.resp_nCjje_s[i]).toString().substring(0,new KFloat(resp.resp_nCjje_s[i]).toString().length()-1);
                            setData(dataViews, textColors, i, j, new DecimalFormat("##0.00").format(StringUtil.toFloat(cjje)/10.0F)+"万", dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, new KFloat(resp.resp_nCjje_s[i]).toString(), dpzColor);
                        }
                        break;
                    case 12:// 持仓量
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nCcl_s[i]).toString(), dpzColor);
                        break;
                    case 13:
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nHsj_s[i]).toString(), textColor);
                        break;
                    case 14:// 买价
                        // Bid and ask skip getString, are scaled for market 9, and are coloured
                        // against the previous close while trading.
                        if(resp.resp_wMarketID_s[i] == 9){
                            setData(dataViews, textColors, i, j, new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nBjg1_s[i]).toString())/10.0F), bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nBjg1_s[i]),new KFloat(resp.resp_nZrsp_s[i]))+1] : dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, new KFloat(resp.resp_nBjg1_s[i]).toString(), bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nBjg1_s[i]),new KFloat(resp.resp_nZrsp_s[i]))+1] : dpzColor);
                        }
                        break;
                    case 15:// 卖价
                        if(resp.resp_wMarketID_s[i] == 9){
                            setData(dataViews, textColors, i, j, new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nSjg1_s[i]).toString())/10.0F), bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nSjg1_s[i]),new KFloat(resp.resp_nZrsp_s[i]))+1] : dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, new KFloat(resp.resp_nSjg1_s[i]).toString(), bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nSjg1_s[i]),new KFloat(resp.resp_nZrsp_s[i]))+1] : dpzColor);
                        }
                        break;
                    case 16:// 涨跌
                        if(resp.resp_wMarketID_s[i] == 9){
                            // The market 9 change is scaled to four decimals; suspended rows show
                            // "--", and a positive result gets add_str.
                            String zd = new DecimalFormat("##0.0000").format(StringUtil.toFloat(new KFloat(resp.resp_nZd_s[i]).toString())/10.0F);
                            zd = bSuspended == 0 ? zd.equals("--") ?  "0.00" : zd : "--";
                            if (!"--".equals(zd) && !"0.00".equals(zd) && !zd.contains("-") && !"---".equals(zd)) {
                                zd = addStr+zd;
                            }
                            setData(dataViews, textColors, i, j, zd, bSuspended==0?textColor:dpzColor);
                        }else{
                            // Other markets: "--" becomes "0.00" while trading, suspended rows
                            // show "--", and positive values get the add_str prefix.
                            String zd = bSuspended == 0 ? new KFloat(resp.resp_nZd_s[i]).toString().equals("--") ?  "0.00" : new KFloat(resp.resp_nZd_s[i]).toString() : "--";
                            if (!"--".equals(zd) && !"0.00".equals(zd) && !zd.contains("-") && !"---".equals(zd)) {
                                zd = addStr+zd;
                            }
                            setData(dataViews, textColors, i, j, zd, bSuspended==0?textColor:dpzColor);
                        }
                        break;
                    case 17:// 涨跌幅
                        String zdf = bSuspended==0?new KFloat(resp.resp_nZdf_s[i]).toString().equals("--") ? "0.00%" : new KFloat(resp.resp_nZdf_s[i]).toString()+"%" : "--";
                        // Positive change percents gain "+", so "1.25" becomes "+1.25%"; "0.00%",
                        // "--" and negative values are kept.
                        if (!zdf.contains("-") && !zdf.equals("0.00%") && !zdf.equals("--")) {
                            zdf = "+"+zdf;
                        }
                        setData(dataViews, textColors, i, j, zdf, bSuspended==0?textColor:dpzColor);
                        break;
                    case 18:// 振幅
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nZf_s[i]).toString()+"%", dpzColor);
                        break;
                    case 19:// 总量
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nZl_s[i]).toString(), textColor);
                        break;
                    case 20:// 委比
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nWb_s[i]).toString(), textColor);
                        break;
                    case 21:// 量比
                        int dpzColor1 = Theme.hqDPZColors[1];
                        // Coloured against a ratio of 1: above picks up, below picks down, exactly
                        // 1 picks flat.
                        int textColor1 = new KFloat(resp.resp_nLb_s[i]).toFloat() > 1 ? Theme.hqDPZColors[2] : new KFloat(resp.resp_nLb_s[i]).toFloat() < 1 ? Theme.hqDPZColors[0] : Theme.hqDPZColors[1];
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nLb_s[i]).toString(), textColor1);
                        break;
                    case 22:// 5分钟涨幅
                        int dpzColor2 = Theme.hqDPZColors[1];
                        // Coloured by the sign of the five-minute change and printed with a
                        // percent sign.
                        int textColor2 = new KFloat(resp.resp_n5Min_s[i]).toFloat() > 0 ? Theme.hqDPZColors[2] : new KFloat(resp.resp_n5Min_s[i]).toFloat() < 0 ? Theme.hqDPZColors[0] : Theme.hqDPZColors[1];
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_n5Min_s[i]).toString()+"%", textColor2);
                        break;
                    case 23:// 停牌
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_bSuspended_s[i]).toString(), textColor);
                        break;
                    case 24://换手率
                        // wType here is resp_wType_fix when the server version is 3, so the zero
                        // rule follows that type.
                        setData(dataViews, textColors, i, j, getString(new KFloat(resp.resp_nHsl_s[i]).toString(),wType), dpzColor);
                        break;
                    case 25:// 市盈率
                        setData(dataViews, textColors, i, j, getString(new KFloat(resp.resp_nSyl_s[i]).toString()), dpzColor);
                        break;
                    case 26:
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nReserved_s[i]).toString(), textColor);
                        break;
                    case 27:// 板块买盘比率
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nBP_s[i]).toString(), textColor);
                        break;
                    case 28:// 板块卖盘比率
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nSP_s[i]).toString(), textColor);
                        break;
                    case 29:// 联动标记
                        setData(dataViews, textColors, i, j, resp.resp_sLinkFlag_s[i], textColor);
                        break;
                    case 30:// 成交笔数
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_dwsampleNum_s[i]).toString(), textColor);
                        break;
                    case 31:// 平均每笔交易价格
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nsampleAvgPrice_s[i]).toString(), textColor);
                        break;
                    case 32:// 平均每笔股数
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_navgStock_s[i]).toString(), textColor);
                        break;
                    case 33:// 市值
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nmarketValue_s[i]).toString(), textColor);
                        break;
                    case 34:// 占比
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nzb_s[i]).toString(), textColor);
                        break;
                    case 35:// 级别
                        setData(dataViews, textColors, i, j, resp.resp_slevelFlag_s[i], textColor);
                        break;
                    case 36:// 委买量1
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nBsl1_s[i]).toString(), dpzColor);
                        break;
                    case 37:// 委卖量1
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_nSsl1_s[i]).toString(), textColor);
                        break;
                    case 38:// 回购名称
                        setData(dataViews, textColors, i, j, resp.resp_repurchase_name_s[i], textColor);
                        break;
                    case 39:
                        // APY and earnings go through getFormatString, so "0" or "0.00" shows
                        // "---", but "0.000" does not.
                        setData(dataViews, textColors, i, j, getFormatString(new KFloat(resp.resp_repurchase_APY_s[i]).toString()), dpzColor);
                        break;
                    case 40:
                        setData(dataViews, textColors, i, j, getFormatString(new KFloat(resp.resp_repurchase_earnings_s[i]).toString()), dpzColor);
                        break;
                    case 41:
                        // Text from resp_gz_jczq_array is written as given, in the neutral colour.
                        setData(dataViews, textColors, i, j, resp.resp_gz_jczq_array[i], dpzColor);
                        break;
                    case 42:
                        // The value comes from resp_gz_price_array, with zero shown as "---".
                        // While trading, the colour compares resp_nZdcj_s with the previous close;
                        // a suspended row takes the row colour.
                        setData(dataViews, textColors, i, j, getString(new KFloat(resp.resp_gz_price_array[i]).toString()),
                                bSuspended==0 ? Theme.hqDPZColors[KFloatUtils.compare(new KFloat(resp.resp_nZdcj_s[i]),new KFloat(resp.resp_nZrsp_s[i]))+1] : textColor);
                        break;
                    case 43:
                        // Status text: for request type 807, gzStatus 3 picks hq_gz_fx_xjjd and
                        // any other value hq_gz_fx_sgjd. For other request types, gzStatus 0 picks
                        // hq_gz_yy_jzjd and anything else hq_gz_yy_zcjd, so the default -1 lands
                        // on the second choice in both cases.
                        setData(dataViews, textColors, i, j,
                                resp.req_wType == 807
                                        ? Res.getString(gzStatus == 3 ? R.string.hq_gz_fx_xjjd : R.string.hq_gz_fx_sgjd)
                                        : Res.getString(gzStatus == 0 ? R.string.hq_gz_yy_jzjd : R.string.hq_gz_yy_zcjd), dpzColor);
                        break;
                    case 44:
                        setData(dataViews, textColors, i, j, new KFloat(resp.resp_gz_zgb_array[i]).toString(), dpzColor);
                        break;
                    case 45:
                        // Only gzStatus 3 shows a price range, built from the lower and upper
                        // limits joined by "-", such as "9.80-10.20". A zero limit appears as
                        // "---" inside the range, and other statuses show "--".
                        if(gzStatus == 3){
                            setData(dataViews, textColors, i, j,
                                    getString(new KFloat(resp.resp_gz_nLimDown_array[i]).toString()) + "-"
                                            + getString(new KFloat(resp.resp_gz_nLimUp_array[i]).toString()), dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, "--", dpzColor);
                        }
                        break;
                    case 46:
                        // Status 3 shows the volume range with the 股 unit, such as "100-5000股";
                        // other statuses show "--".
                        if(gzStatus == 3){
                            setData(dataViews, textColors, i, j,
                                    String.format("%s-%s股",
                                            getString(new KFloat(resp.resp_gz_nVolumeMin_array[i]).toString()),
                                            getString(new KFloat(resp.resp_gz_nVolumeMax_array[i]).toString())), dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, "--", dpzColor);
                        }
                        break;
                    case 47:
                        // TextUtils.isEmpty treats both null and empty as missing, so either shows
                        // "--".
                        String ipoDate = KCustomlineUtils.formatDate(resp.resp_gz_ipodate_array[i]);
                        setData(dataViews, textColors, i, j, TextUtils.isEmpty(ipoDate) ? "--" : ipoDate, dpzColor);
                        break;
                    case 48:
                        // For request 807 with gzStatus 4, the period shows "--". Otherwise the
                        // start and end dates are joined by "-"; if formatDate returns empty texts
                        // for both, the cell is just "-".
                        if(resp.req_wType == 807 && gzStatus == 4){
                            setData(dataViews, textColors, i, j, "--", dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j,
                                    KCustomlineUtils.formatDate(resp.resp_gz_start_array[i]) + "-"
                                            + KCustomlineUtils.formatDate(resp.resp_gz_end_array[i]), dpzColor);
                        }
                        break;
                    case 49:
                        // Status 4 shows the same volume-range text that case 46 shows for status
                        // 3; every other status shows "--".
                        if(gzStatus == 4){
                            setData(dataViews, textColors, i, j,
                                    String.format("%s-%s股",
                                            getString(new KFloat(resp.resp_gz_nVolumeMin_array[i]).toString()),
                                            getString(new KFloat(resp.resp_gz_nVolumeMax_array[i]).toString())), dpzColor);
                        }else{
                            setData(dataViews, textColors, i, j, "--", dpzColor);
                        }
                        break;
                    case 50:
                        String method = "--";
                        // Codes 1, 2 and 3 map to the three method labels below, and any other
                        // code keeps "--".
                        int methodType = new KFloat(resp.resp_gz_method_array[i]).float2int();
                        if(methodType == 1){
                            method = "询价";
                        }else if(methodType == 2){
                            method = "定价";
                        }else if(methodType == 3){
                            method = "竞价";
                        }
                        setData(dataViews, textColors, i, j, method, dpzColor);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Fills stock-option rows from a response whose fields are already strings. The layout always
     * comes from init_hq_GGQQT_id, and type and category are not read. Rows run to resp_wCount,
     * and both grids need at least that many rows and as many columns as the layout has entries.
     */
    public static void hqData(HQGgqqProtocol resp, String[][] dataViews, int[][] textColors, int type, int category) {
        hqzs_id = hqQueryFiledsConfings.init_hq_GGQQT_id();
        for (int i = 0; i < resp.resp_wCount; i++) {
            int dpzColor = Theme.hqDPZColors[1];
            // StringUtil.compare of the current price text with the last close picks the colour,
            // with plus one into hqDPZColors as elsewhere.
            int textColor = Theme.hqDPZColors[StringUtil.compare(resp.cur_price[i], resp.resp_last_close_price[i]) + 1];
            for (int j = 0; j < hqzs_id.length; j++) {
                switch (hqzs_id[j]) {
                    case 0:// 名称
                        // Removes ideographic spaces and trims the ends of the option name.
                        setData(dataViews, textColors, i, j, resp.stock_name[i].replaceAll("\u3000","").trim(), textColor);
                        break;
                    case 1:// 代码
                        setData(dataViews, textColors, i, j, resp.stock_code[i], textColor);
                        break;
                    case 2:// 最新价
                        setData(dataViews, textColors, i, j, resp.cur_price[i], textColor);
                        break;
                    case 3:// 涨跌幅
                        String zdf;
                        // A "--" change percent becomes "0.00%"; otherwise "%" is appended, and a
                        // positive value gains "+", so "3.10" shows "+3.10%" and "-1.20" shows
                        // "-1.20%".
                        if(resp.change_percent[i].equals("--")){
                            zdf = "0.00%";
                        }else{
                            zdf = resp.change_percent[i] + "%";
                        }
                        if(!zdf.contains("-") && !zdf.equals("0.00%")){
                            zdf = "+" + zdf;
                        }
                        setData(dataViews, textColors, i, j, zdf, textColor);
                        break;
                    case 4:// 涨跌
                        // A "--" change becomes "0.00"; no sign prefix is added.
                        setData(dataViews, textColors, i, j, resp.change_value[i].equals("--") ? "0.00" : resp.change_value[i], textColor);
                        break;
                    case 5:// 昨收
                        setData(dataViews, textColors, i, j, resp.resp_last_close_price[i], dpzColor);
                        break;
                    case 6:// 成交量
                        // Volume and amount are formatted by StringUtil.formatNumber, then
                        // getString replaces a zero text with "---".
                        setData(dataViews, textColors, i, j, getString(StringUtil.formatNumber(resp.resp_total_volume[i])), dpzColor);
                        break;
                    case 7:// 成交金额
                        setData(dataViews, textColors, i, j, getString(StringUtil.formatNumber(resp.resp_total_amount[i])), dpzColor);
                        break;
                    case 8:// 今开
                        // Open, high and low are each coloured against the last close; this
                        // response has no suspension field, so no neutral fallback applies.
                        setData(dataViews, textColors, i, j, getString(resp.resp_open_price[i]),
                                Theme.hqDPZColors[StringUtil.compare(resp.resp_open_price[i], resp.resp_last_close_price[i]) + 1]);
                        break;
                    case 9:// 最高
                        setData(dataViews, textColors, i, j, getString(resp.resp_high_price[i]),
                                Theme.hqDPZColors[StringUtil.compare(resp.resp_high_price[i], resp.resp_last_close_price[i]) + 1]);
                        break;
                    case 10:// 最低
                        setData(dataViews, textColors, i, j, getString(resp.resp_low_price[i]),
                                Theme.hqDPZColors[StringUtil.compare(resp.resp_low_price[i], resp.resp_last_close_price[i]) + 1]);
                        break;
                    case 11:// 市盈率
                        // The P/E ratio and turnover are parsed, printed with two decimals and
                        // given "%" before getString runs. A zero value therefore reads "0.00%"
                        // rather than "---".
                        setData(dataViews, textColors, i, j, getString(new DecimalFormat("##0.00").format(StringUtil.toFloat(resp.resp_SYL[i])) + "%"), dpzColor);
                        break;
                    case 12:// 换手率
                        setData(dataViews, textColors, i, j, getString(new DecimalFormat("##0.00").format(StringUtil.toFloat(resp.resp_change_hands[i])) + "%"), dpzColor);
                        break;
                    case 13:// 市场
                        // Market text passes through getString, so "0", "0.00" or "0.000" would
                        // show "---".
                        setData(dataViews, textColors, i, j, getString(resp.stock_market[i]), dpzColor);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
