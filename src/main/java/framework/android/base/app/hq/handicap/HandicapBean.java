/*
 * Turns the raw integer quote fields of an intraday (HQFSZHProtocol) or K-line (HQKXProtocol)
 * reply into display strings. Both paths share setQuote for price and volume, then fill the
 * turnover, PE and market-value texts their own way. The last setter called wins. TopHandicapView
 * and HandicapPopupView read the public fields directly after each update.
 */
package framework.android.base.app.hq.handicap;

import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.common.protocol.hq.HQKXProtocol;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;

/**
 * 盘口数据：分时或K线应答的报价字段取成显示文字；trend为最新价对昨收（-1跌 0平 1涨），
 * 未成交（最新价为0）时最新价显示昨收
 */
public class HandicapBean {

	public int mainType;
	public String zjcj, zd, zdf, jrkp, zrsp, zgcj, zdcj, cjss, cjje, zf;
	/**
	 * These four show "--" until a reply arrives; the other texts stay null until the first setter
	 * call.
	 */
	public String hsl = "--", syl = "--", zsz = "--", ltp = "--";
	public int zjs, djs;
	public int trend;

	public void setFszhData(HQFSZHProtocol p, int mainType) {
		setQuote(mainType, p.resp_nZjcj, p.resp_nZrsp, p.resp_nZd, p.resp_nZdf, p.resp_nJrkp, p.resp_nZgcj,
				p.resp_nZdcj, p.resp_nCjss, p.resp_nCjje, p.resp_nZf);
		// Here these come as KFloat ints; from the K-line reply they come as ready-made strings.
		hsl = new KFloat(p.resp_iHSL).toString("%");
		syl = new KFloat(p.resp_iSYL).toString();
		zsz = new KFloat(p.resp_iZSZ).toString();
		ltp = new KFloat(p.resp_iLTP).toString();
		zjs = p.resp_wZjs;
		djs = p.resp_wDjs;
	}

	public void setKxData(HQKXProtocol p, int mainType) {
		setQuote(mainType, p.resp_nZjcj, p.resp_nZrsp, p.resp_nZd, p.resp_nZdf, p.resp_nJrkp, p.resp_nZgcj,
				p.resp_nZdcj, p.resp_nCjss, p.resp_nCjje, p.resp_nZf);
		hsl = text(p.resp_sHSL);
		syl = text(p.resp_sSYL);
		zsz = text(p.resp_sZSZ);
		ltp = text(p.resp_sLTP);
		zjs = p.resp_wZjs;
		djs = p.resp_wDjs;
	}

	private void setQuote(int mainType, int nZjcj, int nZrsp, int nZd, int nZdf, int nJrkp, int nZgcj, int nZdcj,
			int nCjss, int nCjje, int nZf) {
		this.mainType = mainType;
		KFloat kZjcj = new KFloat(nZjcj);
		KFloat kZrsp = new KFloat(nZrsp);
		// Swapping in kZrsp makes zjcj and zrsp show the same text for an untraded stock.
		if (kZjcj.nValue == 0) {
			kZjcj = kZrsp;
			trend = 0;
		} else {
			// signum folds any compare result into -1, 0 or 1, the values trendColor
			// distinguishes.
			trend = Integer.signum(KFloatUtils.compare(kZjcj, kZrsp));
		}
		zjcj = kZjcj.toString();
		zrsp = kZrsp.toString();
		zd = new KFloat(nZd).toString();
		zdf = new KFloat(nZdf).toString("%");
		jrkp = new KFloat(nJrkp).toString();
		zgcj = new KFloat(nZgcj).toString();
		zdcj = new KFloat(nZdcj).toString();
		cjss = new KFloat(nCjss).toString();
		cjje = new KFloat(nCjje).toString();
		zf = new KFloat(nZf).toString("%");
	}

	/**
	 * Used only for the K-line strings.
	 */
	private static String text(String s) {
		return s == null || s.length() == 0 ? "--" : s;
	}
}
