package kds.szkingdom.android.phone.view;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import common.mobile.base.log.LogUtil;
import com.fennovik.common.util.NumberUtil;
import com.fennovik.common.protocol.MarketTypeUtil;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.protocol.hq.HQKXProtocol;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;
import java.util.Arrays;
import kds.szkingdom.android.phone.util.KCustomlineUtils;
import kds.szkingdom.android.phone.util.KlineStateMgr;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * K线图
 */
public class KLineView extends View{
	public HQKXProtocol kxProtocol;
	// ---------颜色---------------------

	public int mTextColor = Color.BLACK;

	public static int kLineColor1;
	public int MA5Color = -1; // MA5线颜色
	public int MA10Color = -1; // MA10线颜色
	/** MA30线颜色（也可以设置成其它颜色） */
	public int MA30Color = -1; // MA30线颜色
	public static int fallColor;

	/** 成交量附图及主图(K线部分) */
	public Paint techPaint;
	/** K线附图的路径 */
	public Path[] techPaths;
	/**BOLL线附图的路径*/
	public Path[] techBOLLPaths;
	/**VR线附图的路径*/
	public Path[] techVRPaths;
	/**成交量均线的路径*/
	public Path[] techVolPaths;

	/**
	 * K线的个数
	 */
	public int defaultKlineCount = 65;// 基础的K线个数（也可以设置成其它值）
	/**
	 * K线宽度
	 */
	public int kLineWidth = 8;

	public AreaClickListener mOnEventClickListener;

	public Handler mInfoHandler;
	public boolean isCrossLineVisibility = true;
	/** K线指标类型 */
	public short klineType  = klTypes[4];

	// K线结构环
	public KFloat startKFloat = new KFloat();
	public KFloat endKFloat = new KFloat();

	public boolean isTwoPoint;//是否是双手点屏幕

	//观察各个K线类型的数据、控制最后的其实索引值
	public short currentKltype;
	public short preKltype;

	//！！！这里只是记录K线个数。startIndex和stopIndex直接为K线个数的索引。！！
	public int startIndex;
	public int mEndIndex;

	public int[] MACDLines;

	public int[] nKTech1_s;// 存储成交量MA5的值
	public int[] nKTech2_s;
	public int[] nKTech3_s;
	public KFloat nKTech1;
	public KFloat nKTech2;
	public KFloat nKTech3;
	public KFloat maxVol;
	public KFloat maxVolTech, minVolTech;

	// 股票的各个类型判断
	public boolean isStockIndex = false;
	public boolean isPersonalStock = false;
	public boolean isHGTStocks = false;
	public boolean isSGTStocks = false;
	public boolean isHKStocks = false;
	public boolean isHKIndex = false;
	public boolean isGovernmentLoan = false;

	//新三板
	public boolean isNewSanBan = false;
	/**基金*/
	public boolean isFUND = false;
	/**分析师*/
	public boolean isFXJS = false;
	/**投资总览*/
	public boolean isTSZL = false;
	/**期权*/
	public boolean isOPTION = false;
	public short stockType;

	public int[] mDatas3;//合并K线数据数组

	public  int[] nZgcj_s = null;
	public  int[] nZdcj_s = null;
	public  int[] nClose_s = null;
	public int wCount = 0;

	public KlineStateMgr klineMgr = KlineStateMgr.getInstance();
	/** 延时重置点击标志 */
	public Runnable run;

	public boolean m_needPaintCursor =false;//滑动

	/** 均线天数：10 5 20 30 60 */
	public int[] maDays={10,5,20,30,60};
	/** 用来控制点击K线区域 响应跳转 **/
	public boolean onClickKlineAreaFlag = false;
	public boolean onClickFlag = false;

	/**
	 * K线缩放
	 */
	public static void zoomKlineView(KLineView view, int point) {
		view.zoom(point);
	}

	// 添加一个元素
	public final int[] appendLastValue(int[] array, int[] arrayLast) {
		int length = array.length;
		int length1 = arrayLast.length;
		//扩展数组的方法Arrays.copyOf
		int[] newArr = Arrays.copyOf(array, length + 1);
		//将arrayLast的最后一个元素放到新数组末尾
		newArr[newArr.length - 1] = arrayLast[length1 - 1];
		return newArr;
	}

	/**
	 * 合并两个数组：先放arr2，再接上arr1
	 */
	public final int[] mergeArrays(int[] arr1,int[] arr2){
		mDatas3 = new int[arr1.length+arr2.length];
		for(int i = 0;i<mDatas3.length;i++){
			if(i>=arr2.length){
				int j = 0;
				while(j<arr1.length){
					mDatas3[i] = arr1[j];
					LogUtil.log("tag_mDatas3", i + "mDatas3[i]" + mDatas3[i]);
					i++;
					j++;
					if(i>=mDatas3.length)
						break;
				}
			}else{
				mDatas3[i] = arr2[i];
				LogUtil.log("tag_mDatas3", i + "mDatas3[i]" + mDatas3[i]);
			}
		}
		return mDatas3;
	}

	public final void applySkinColors() {
		setBackgroundColor(SkinManager.getColor("textPaintColor"));  //分时背景里
		setFangkuangColor(SkinManager.getColor("actionBarBackgoundColor"));
		setTextColor(SkinManager.getColor("geguDetail_topDataText_defaultColor"));
	}

	/**
	 * 更新 KLineView 以显示最新的 K 线数据和指标。
	 *
	 * @param kxProtocol 包含 K 线数据的 HQKXProtocol 对象。
	 * @param stockType 股票类型的代码。
	 */
	public synchronized void setKLineData(HQKXProtocol kxProtocol,
			short stockType) {
		this.kxProtocol = kxProtocol;
		this.stockType = stockType;

		// 更新股票类型标志
		updateStockTypeFlags();

		// 更新 K 线数据
		updateKlineData();

		if (this.kxProtocol != null)
			LogUtil.log("K线调试", "======= getResData 右边索引 K线类型 = "
					+ this.kxProtocol.req_wkxType + ",mEndIndex = " + mEndIndex
					+ ",preKltype = " + preKltype + ",currentKltype = "
					+ currentKltype + ",wCount = " + wCount);

		// 如果 K 线类型切换，更新界面索引
		if (mEndIndex <= 0 || mEndIndex >= this.wCount
				|| preKltype != currentKltype)
			mEndIndex = this.wCount - 1;

		if (this.kxProtocol != null)
			LogUtil.log("K线调试", "======= getResData 右边索引 K线类型 = "
					+ this.kxProtocol.req_wkxType);
		LogUtil.log("K线调试", "======= getResData 右边索引 mEndIndex = " + mEndIndex);

		// 更新开始索引
		updateStartIndex();

		// This must be recorded after the check above, so that the next call compares against this
		// call's type.
		preKltype = currentKltype;
		invalidate(); // 更新主页面
	}

	/**
	 * 画成交量的MA5，MA10折线图
	 */
	public final void drawVolPaths(Canvas c) {
		if(techVolPaths==null){
			return ;
		}
		Paint volLinePaint = new Paint();
		CornerPathEffect volLineMaCpe = new CornerPathEffect(2);
		volLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		volLinePaint.setAntiAlias(true);
		volLinePaint.setFilterBitmap(true);
		volLinePaint.setStyle(Paint.Style.STROKE);
		volLinePaint.setStrokeWidth(2);
		volLinePaint.setAlpha(255);
		volLinePaint.setPathEffect(volLineMaCpe);

		c.save();
		volLinePaint.setColor(MA5Color);
		if (techVolPaths[0] != null) {
			c.drawPath(techVolPaths[0], volLinePaint);
		}

		volLinePaint.setColor(MA10Color);
		if (techVolPaths[1] != null) {
			c.drawPath(techVolPaths[1], volLinePaint);
		}

		volLinePaint.setColor(MA30Color);
		c.restore();

	}

	/**
	 * This resets the running min and max before storing the MA values of candles start to end.
	 * The min is seeded with Integer.MAX_VALUE so that any stored nonzero value replaces it. The
	 * nKTech*_s arrays must cover index end.
	 */
	public final void calcVolRange(int start, int end) {
		if (this.maxVolTech != null && this.minVolTech != null) {
			this.maxVolTech.init(0);
			this.minVolTech.init(Integer.MAX_VALUE, 0, 2);
		} else {
			this.maxVolTech = new KFloat();
			this.minVolTech = new KFloat(Integer.MAX_VALUE, 0, 2);
		}

		//求MA 的值
		for (int i = start; i <= end; i++) {
			storeTechValues(
					averageVolume(i, 5), averageVolume(i, 10), averageVolume(i, 30), i);

		}

		if (this.maxVol == null)
			return;

		// The top of the volume scale is 101% of maxVol, leaving 1% headroom. For example, 5000
		// becomes 5050. When maxVol is null, the method returns earlier, with only the MA values
		// updated.
		this.maxVolTech.init((this.maxVol.nValue * 101 / 100), this.maxVol.nDigit,
				this.maxVol.nUnit);

		this.maxVolTech.init(this.maxVolTech.nValue, this.maxVolTech.nDigit,
				this.maxVolTech.nUnit);
		this.minVolTech.init(this.minVolTech.nValue, this.minVolTech.nDigit,
				this.minVolTech.nUnit);
	}

	/**
	 * 设置均线天数：支持自定义均线的股票类型取用户设置，否则用5、10、30日
	 */
	public final void updateMaDays() {
		if (!KConfigs.hasCustomKlineMA) {
			maDays = new int[]{5, 10, 30, 0, 0};
		}
		if (!isStockIndex && !isPersonalStock && !isGovernmentLoan && !isHKStocks && !isHKIndex && !isNewSanBan
				&& !isFUND && !isFXJS && !isTSZL && !isOPTION && !isHGTStocks && !isSGTStocks) {
			maDays = new int[]{5, 10, 30, 0, 0};
		} else if (!KConfigs.hasCustomKlineMA) {
			maDays = new int[]{5, 10, 30, 0, 0};
		} else {
			maDays = new int[]{NumberUtil.toInt(klineMgr.getDayLineState_1() ? klineMgr.get_et_1() : "0"),
					NumberUtil.toInt(klineMgr.getDayLineState_2() ? klineMgr.get_et_2() : "0"),
					NumberUtil.toInt(klineMgr.getDayLineState_3() ? klineMgr.get_et_3() : "0"),
					NumberUtil.toInt(klineMgr.getDayLineState_4() ? klineMgr.get_et_4() : "0"),
					NumberUtil.toInt(klineMgr.getDayLineState_5() ? klineMgr.get_et_5() : "0")};
		}
	}

	/**
	 * A tap counts as a click only if the up event lands in rect within 300 ms of the down event.
	 * After a click, further clicks are ignored for 800 ms.
	 */
	public final void handleTouchEvent(MotionEvent event,Rect rect){
		int what = event.getAction();
		switch(what){
		case MotionEvent.ACTION_DOWN:
			if(rect.contains((int)event.getX(),(int)event.getY())){
				onClickKlineAreaFlag = true;
				run = new Runnable() {
					public void run() {
						onClickKlineAreaFlag = false;
					}
				};
				this.postDelayed(run, 300);
			}
			break;
		case MotionEvent.ACTION_UP:
			if(rect.contains((int)event.getX(),(int)event.getY())&&onClickKlineAreaFlag&&!onClickFlag){
				onClickFlag = true;
				// The pending 300 ms reset is cancelled before run is replaced, so that the reset
				// cannot fire later.
				this.removeCallbacks(run);
				if(mOnEventClickListener!=null)
					mOnEventClickListener.onClick(this);
				run = new Runnable() {
					public void run() {
						onClickFlag = false;
					}
				};
				this.postDelayed(run, 800);
			}
			break;

		}

	}

	/**
	 * This stores the three volume MA values at index i and widens minVolTech and maxVolTech. Zero
	 * values are skipped, so missing MA values never pull the range toward zero.
	 */
	public final void storeTechValues(int r1, int r2, int r3, int i) {
		KFloat t = new KFloat();
		this.nKTech1_s[i] = r1;//存储MA5的值
		this.nKTech2_s[i] = r2;//存储MA10的值
		this.nKTech3_s[i] = r3;//存储MA30的值

		if (this.nKTech1 == null) {
			this.nKTech1 = new KFloat();
			this.nKTech2 = new KFloat();
			this.nKTech3 = new KFloat();
		}

		/* 求MA线的中最小值 */
		t.init(r1);
		if (r1 != 0 && (KFloatUtils.compare(this.minVolTech, t) > 0))
			this.minVolTech.init(r1);
		if (r2 != 0 && (KFloatUtils.compare(this.minVolTech, t) > 0))
			this.minVolTech.init(r2);
		if (r3 != 0 && (KFloatUtils.compare(this.minVolTech, t) > 0))
			this.minVolTech.init(r3);

		/* 求MA线的中最大值 */
		if (r1 != 0 && (KFloatUtils.compare(t, this.maxVolTech) > 0))
			this.maxVolTech.init(r1);
		if (r2 != 0 && (KFloatUtils.compare(t, this.maxVolTech) > 0))
			this.maxVolTech.init(r2);
		if (r3 != 0 && (KFloatUtils.compare(t, this.maxVolTech) > 0))
			this.maxVolTech.init(r3);

	}

	/**
	 * 根据右边K线索引计算起始索引
	 *
	 */
	public final void updateStartIndex() {
		//每当数据变化的时候，我们需要更新起始索引的值。
		//步骤：1，首先，要判断最有一个K线的个数和默认的显示个数来确定起始索引值。
		int num = this.wCount;
		if(num>this.defaultKlineCount){
			this.startIndex = mEndIndex - this.defaultKlineCount;
			if(this.startIndex<0){
				this.startIndex = 0;
			}
		}else{
			this.startIndex = 0;
		}
	}

	public final void drawBollPaths(Canvas c) {
		techPaint.setColor(MA5Color);//绘制MA5曲线
		c.save();
		if (techBOLLPaths != null && techBOLLPaths[0] != null) {
			c.drawPath(techBOLLPaths[0], techPaint);
		}
		c.restore();
		techPaint.setColor(MA10Color);//绘制MA10曲线
		c.save();
		if (techBOLLPaths != null && techBOLLPaths[1] != null) {
			c.drawPath(techBOLLPaths[1], techPaint);
		}
		c.restore();
		techPaint.setColor(MA30Color);//绘制MA30曲线
		c.save();
		if (techBOLLPaths != null && techBOLLPaths[2] != null) {
			c.drawPath(techBOLLPaths[2], techPaint);
		}
		c.restore();
	}
	public final void drawVrPaths(Canvas c) {
		techPaint.setColor(MA5Color);//绘制MA5曲线
		c.save();
		if (techVRPaths != null && techVRPaths[0] != null) {
			c.drawPath(techVRPaths[0], techPaint);
		}
		c.restore();
		techPaint.setColor(MA10Color);//绘制MA10曲线
		c.save();
		if (techVRPaths != null && techVRPaths[1] != null) {
			c.drawPath(techVRPaths[1], techPaint);
		}
		c.restore();
	}

	/* K线区域的点击回调 */
	public interface AreaClickListener {
		abstract void onClick(View view);

		abstract void onEventClick(View view);
	}


	/** 把十字光标所在K线的各项数据发给mInfoHandler显示；光标不显示时通知隐藏 */
	public final void updateCursorInfo(Rect requestOffset, int currentIndex,
			int[] xList, int[] list4, int[] openList, int[] hightList,
			int[] lowList, int[] closeList, int[] volumeList, int[] amountList,
			int[] pcList, boolean isDrawPcArea, KFloat yestodayPriceInfo,
			int[] cueColourListindex, short klineType, short stockType,
			int[] panHouE, int[] panHouLiang) {
		if (m_needPaintCursor && mInfoHandler != null) {

			KLineInfo kLineInfo = new KLineInfo();
			if (list4 != null && list4.length > currentIndex) {
				String zf;
				KFloat kFloat = new KFloat();

				//设置日期
				kLineInfo.date = KCustomlineUtils.formatDate(xList[currentIndex], list4[currentIndex]);
				kLineInfo.dateColor = -1;
				//最高价
				kLineInfo.zuigaoJg = String.valueOf(kFloat.init(hightList[currentIndex]));
				if (hightList[currentIndex] > cueColourListindex[currentIndex]) {
					kLineInfo.zuigaoJgColor = kLineColor1;
				} else if (hightList[currentIndex] == cueColourListindex[currentIndex]) {
					kLineInfo.zuigaoJgColor = Theme.hqDPZColors[1];
				} else {
					kLineInfo.zuigaoJgColor = fallColor;
				}
				//最低价
				kLineInfo.zuidiJg = String.valueOf(kFloat.init(lowList[currentIndex]));
				if (lowList[currentIndex] > cueColourListindex[currentIndex]) {
					kLineInfo.zuidiJgColor = kLineColor1;
				} else if (lowList[currentIndex] == cueColourListindex[currentIndex]) {
					kLineInfo.zuidiJgColor = Theme.hqDPZColors[1];
				} else {
					kLineInfo.zuidiJgColor = fallColor;
				}
				//收盘价
				kLineInfo.shoupanJg = String.valueOf(kFloat.init(closeList[currentIndex]));

				zf = kFloat.init(pcList[currentIndex]) + "%";
				//涨幅或跌幅
				kLineInfo.zhangDiefu = zf;
				//成交量
				kLineInfo.chengJiaoLiang = String.valueOf(kFloat.init(volumeList[currentIndex]));
				kLineInfo.chengJiaoLiangColor = mTextColor;
				//成交额
				kLineInfo.chengJiaoE = String.valueOf(kFloat.init(amountList[currentIndex]));
				//昨收
				kLineInfo.zshoupanJg = String.valueOf(kFloat.init(cueColourListindex[currentIndex]));
				kLineInfo.zshoupanJgColor = Theme.hqDPZColors[1];

				//涨幅、跌幅
				float fzhangDie;
				// A display string that does not parse gives a change of 0 rather than aborting
				// the message.
				try {
					fzhangDie = Float.parseFloat(kLineInfo.shoupanJg)
							- Float.parseFloat(kLineInfo.zshoupanJg);
				} catch (Exception e) {
					e.printStackTrace();
					fzhangDie = 0;
				}
				kLineInfo.zhangDie = String.format("%.2f", fzhangDie);

				if (closeList[currentIndex] < cueColourListindex[currentIndex]) {
					//收盘价、涨幅、跌幅
					kLineInfo.shoupanJgColor = fallColor;
					kLineInfo.zhangDiefuColor = fallColor;
					kLineInfo.zhangDieColor = fallColor;
				} else if (closeList[currentIndex] > cueColourListindex[currentIndex]) {
					//收盘价、涨幅、跌幅
					kLineInfo.shoupanJgColor = kLineColor1;
					kLineInfo.zhangDiefuColor = kLineColor1;
					kLineInfo.zhangDieColor = kLineColor1;
					// Only rises get an explicit plus sign; falls already carry a minus sign from
					// the value.
					kLineInfo.zhangDiefu = "+" + kLineInfo.zhangDiefu;
				} else if (closeList[currentIndex] == cueColourListindex[currentIndex]) {
					kLineInfo.shoupanJgColor = Theme.hqDPZColors[1];
					kLineInfo.zhangDiefuColor = Theme.hqDPZColors[1];
					kLineInfo.zhangDieColor = Theme.hqDPZColors[1];
				}

				//今开
				kLineInfo.kaipanJg = String.valueOf(kFloat.init(openList[currentIndex]));
				if (openList[currentIndex] < cueColourListindex[currentIndex]) {
					//今开、当天涨幅、跌幅
					kLineInfo.kaipanJgColor = fallColor;
				} else if (openList[currentIndex] == cueColourListindex[currentIndex]) {
					kLineInfo.kaipanJgColor = Theme.hqDPZColors[1];
				} else {
					kLineInfo.kaipanJgColor = kLineColor1;
				}

				// 盘后数据
				if (MarketTypeUtil.hasPanHouData(stockType)) {
					// After-hours fields are filled only for klineType 513, on markets that report
					// after-hours data.
					if (513 == this.klineType) {
						kLineInfo.mWType = stockType + "";
						kLineInfo.panHouE = String.valueOf(kFloat.init(panHouE[currentIndex]));
						kLineInfo.panHouLiang = String.valueOf(kFloat.init(panHouLiang[currentIndex]));
						kLineInfo.panHouEColor = SkinManager.getColor("skinHqTextLand");
						kLineInfo.panHouLiangColor = SkinManager.getColor("skinHqTextLand");
					}
				}
			}

			//发送Handler，bundle是消息数据的提供者
			Message msg = Message.obtain();
			msg.what = 0;
			Bundle bundle = new Bundle();
			bundle.putParcelable("kLineInfo", kLineInfo);
			msg.setData(bundle);
			mInfoHandler.sendMessage(msg);

			isCrossLineVisibility = true;
		}else if(mInfoHandler != null && isCrossLineVisibility){
			Message msg = Message.obtain();
			msg.what = 1;
			mInfoHandler.sendMessage(msg);
			isCrossLineVisibility = false;
		}
	}

	public final void drawMacdAndTech(Canvas c) {
		if(MACDLines==null){
			return ;
		}
		// MACDLines is a flat array of 5 ints per segment: the colour, then x1, y1, x2, y2.
		// Trailing ints that do not fill a group of 5 are ignored.
		int totalLines = MACDLines.length / 5;//每5个数为一条直线：颜色及起止坐标
		for (int t = 0; t < totalLines; t++) {
			techPaint.setColor(MACDLines[t * 5]);//MACD直线的颜色
			c.drawLine(MACDLines[t * 5 + 1], MACDLines[t * 5 + 2],
					MACDLines[t * 5 + 3], MACDLines[t * 5 + 4], techPaint);
		}

		techPaint.setColor(MA5Color);//绘制MA5曲线
		c.save();
		if (techPaths != null && techPaths[0] != null) {
			c.drawPath(techPaths[0], techPaint);
		}
		c.restore();
		//
		techPaint.setColor(MA10Color);//绘制MA10曲线
		c.save();
		if (techPaths != null && techPaths[1] != null) {
			c.drawPath(techPaths[1], techPaint);
		}
		c.restore();
	}

	/**
	 * Each unit of point becomes two pixels, and the pixel distance is turned into a number of
	 * candles by dividing by kLineWidth. For example, point = 20 gives 40 pixels, and 40 / 8 = 5,
	 * so the loop runs 6 times. The visible count is kept between 5 and wCount.
	 */
	public final void zoom(int point) {
		isTwoPoint = true;
		int zoomPoint = (int)(point*2f);
		// 屏幕上最少显示5根K线，最多显示wCount根
		// 缩小 point < 0K线个数会增多 point > 0 k线个数会减少
		int r ;
		if (zoomPoint < 0) {
			m_needPaintCursor =false;
			r = Math.max(Math.abs(zoomPoint)/kLineWidth,1);
			// 缩小
			for(int i =0; i<r+1;i++){
				defaultKlineCount++;
				if (defaultKlineCount > this.wCount) {
					defaultKlineCount = this.wCount;
					// 往前翻
				}else if((i+1)/2==0){
					mEndIndex++;
					startIndex++;

					// mEndIndex is clamped to wCount - 1 so the right edge never points past the
					// last candle.
					if(mEndIndex >=this.wCount)
						mEndIndex = this.wCount-1;
					LogUtil.log("K线调试", "======= zoom 缩小 右边索引 mEndIndex = " + mEndIndex);
				}
				// This recomputes startIndex from mEndIndex and the new count, so it overrides the
				// startIndex++ above.
				updateStartIndex();
				invalidate();
			}
		}
		// 放大
		else {
			m_needPaintCursor = false;
			r = Math.max(zoomPoint/kLineWidth,1);
			for(int i=0;i<r+1;i++){
				defaultKlineCount--;
				if (defaultKlineCount < 5) {
					defaultKlineCount = 5;
					// 往后面列
				}else{
					// As in the zoom-out branch, only the first pass moves the window. startIndex
					// is clamped at 0, but mEndIndex is left as it is.
					if((i+1)/2==0){
						mEndIndex--;
						startIndex--;
						if(startIndex <0)
							startIndex = 0;
					}
					LogUtil.log("K线调试", "======= zoom 放大 右边索引 mEndIndex = " + mEndIndex);
				}
				updateStartIndex();
				invalidate();
			}
		}
	}

	/** 计算9日RSV，不足9日时取已有的全部数据 */
	public int getRsv(int index) {
		startKFloat.init(100, 0, 0);
		startKFloat.float2int();

		KFloat kf =  new KFloat();

		/* 为与提供的RSV数据页面相对应，这里才用9日RSV */
		if (index < 9) {
			/* 在没有数据的情况下，则认为RSV为初始值 */
			if (index == 0)
				return -10000;

			// 存储N日内的最高价
			int wEverydayMaxPrice = 0;

			// 存储N日内的最低价
			int wEverydayMinPrice = 0;

			// 循环取得N日内的最大最小值
			for (int i = index; i > 0; i--) {
				if (index == i) {
					wEverydayMaxPrice = nZgcj_s[i];
					wEverydayMinPrice = nZdcj_s[i];
				}
				if (wEverydayMaxPrice < nZgcj_s[i])
					wEverydayMaxPrice = nZgcj_s[i];
				if (wEverydayMinPrice > nZdcj_s[i])
					wEverydayMinPrice = nZdcj_s[i];
			}

			int rsvvalue;
			// When the high and low are equal, the range is flat, so the method returns 100
			// instead of dividing by zero.
			if (wEverydayMaxPrice - wEverydayMinPrice < 1) {
				startKFloat.init(100, 0, 0);
				rsvvalue = startKFloat.float2int();
			} else {
				startKFloat.init(nClose_s[index]);

				endKFloat.init(wEverydayMinPrice);
				KFloatUtils.sub(startKFloat, endKFloat);
				KFloatUtils.mul(startKFloat, 100);

				endKFloat.init(wEverydayMaxPrice);
				kf.init(wEverydayMinPrice);
				KFloatUtils.sub(endKFloat, kf);

				KFloatUtils.div(startKFloat, endKFloat);
				rsvvalue = startKFloat.float2int();
			}
			return rsvvalue;
		}

		// 只要有9日内的数据，就要求得预期值
		int wEverydayMaxPrice = 0;
		int wEverydayMinPrice = 0;
		int count = 0;
		// The loop counts back over at most 9 days, starting with index. If fewer than 9 days with
		// i > 0 are available, the method falls through to -10000.
		for (int i = index; i > 0; i--) {
			if (index == i) {
				wEverydayMaxPrice = nZgcj_s[i];
				wEverydayMinPrice = nZdcj_s[i];
			}
			if (wEverydayMaxPrice < nZgcj_s[i])
				wEverydayMaxPrice = nZgcj_s[i];
			if (wEverydayMinPrice > nZdcj_s[i])
				wEverydayMinPrice = nZdcj_s[i];

			if (++count == 9) {
				int rsvvalue;
				if (wEverydayMaxPrice - wEverydayMinPrice < 1) {
					startKFloat.init(100, 0, 0);
					rsvvalue = startKFloat.float2int();
				} else {
					startKFloat.init(nClose_s[index]);
					endKFloat.init(wEverydayMinPrice);
					KFloatUtils.sub(startKFloat, endKFloat);
					KFloatUtils.mul(startKFloat, 100);

					endKFloat.init(wEverydayMaxPrice);
					kf.init(wEverydayMinPrice);
					KFloatUtils.sub(endKFloat, kf);

					KFloatUtils.div(startKFloat, endKFloat);
					rsvvalue = startKFloat.float2int();
				}
				return rsvvalue;
			}
		}
		return -10000;
	}

}
