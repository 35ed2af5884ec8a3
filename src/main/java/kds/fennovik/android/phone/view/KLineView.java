package kds.fennovik.android.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import kds.szkingdom.android.phone.util.DensityUtil2;
import com.fennovik.android.phone.view.KLineTheme;
import com.fennovik.android.phone.view.MinuteViewTheme;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.hq.HQKXProtocol;
import com.fennovik.common.protocol.hq.HQQHKXZHProtocol;
import com.fennovik.common.protocol.util.KFloat;

import custom.szkingdom2014.android.phone.R;
import kds.fennovik.android.phone.util.KlineStateMgr;

public class KLineView extends View {

	public static final int KTECH_VOL = 0;
	public static final int KTECH_KDJ = 1;
	public static final int KTECH_MACD = 2;
	public static final int KTECH_DMA = 3;
	public static final int KTECH_WR = 4;
	public static final int KTECH_VR = 5;
	public static final int KTECH_OBV = 6;
	public static final int KTECH_CR = 7;
	public static final int KTECH_BOLL = 8;
	public static final int KTECH_RSI = 9;

	public static final float KUANG_LINE_SIZE = 1.5f;

	// k线最上方时间轴的高
	public static final int KLINE_HEIGHT_TIMECYCLE = 0;
	/**
	 * This and the other theme-sourced sizes are read once, when the class loads, so a later theme
	 * change is not picked up.
	 */
	public static final int KLINE_HEIGHT_AVLINETITLE = KLineTheme.theme_kline_height_avLineTitle;
	public static final int KLINE_HEIGHT_TECHTITLE = KLineTheme.theme_kline_height_techTitle;
	// k线上价格框的x轴范围
	public static int KLINE_WIDE_PRICEBOX = KLineTheme.theme_kline_wide_priceBox;

	public static final int KLINE_FIELD_PADDING = DensityUtil2.dpToPx(5);

	public static final int KLINE_STOCKINFO_MARGIN_TOP = Res.getDimen(R.dimen.hq_stockdatainfo_content_marginTop);

	public static int KLINE_WIDE_TECHDATA = KLineTheme.theme_kline_wide_techData;

	public static final int kline_wide_priceDataText = (int) (MinuteViewTheme.theme_fs_bs5_body_textsize * 0.8);

	public static int A0 = -1;

	public static int A1 = KLineTheme.A1;

	public static int A2 = KLineTheme.A2;

	public static int A3 = -17080;

	public static int A4 = KLineTheme.A4;
	public static int A5 = -15794185;
	public static int A6 = KLineTheme.A6;
	public static int A7 = KLineTheme.A7;
	public static int A8 = KLineTheme.A8;
	public static int A9 = -3988600;

	public static final int WIDE_CROSSLINE = KLineTheme.theme_kline_wide_crossline;

	public GestureDetector mGestureDetector;
	public Context context;

	public float mRadius;

	public Paint paintPrice;

	public boolean isFQType = false;

	public KlineStateMgr klineMgr = KlineStateMgr.getInstance();

	// 用来判断k线版本号
	public int version;

	// 时间轴的间距
	public int timeCycleBottom = KLINE_HEIGHT_TIMECYCLE;
	// 均线值的bottom
	public int avLineTitleBottom = timeCycleBottom + KLINE_HEIGHT_AVLINETITLE;

	// 是否支持历史信息
	public boolean isSupportKLineViewHistory = Res.getBoolean(R.bool.kds_hq_kline_Landscape_is_support_history);
	// 是否显示当前页面的最高/最低价
	public boolean isShowHighAndLowPrice = Res.getBoolean(R.bool.kconfigs_is_show_high_low_price);

	public KFloat P1;
	public KFloat P2;

	public int m_chartType = 1;

	public Rect[] rects = new Rect[8];
	public Rect dayRect;
	public Rect weekRect;
	public Rect monthRect;
	public Rect quarterRect;
	public Rect fiveminutesRect;
	public Rect halfanhourRect;
	public Rect hourRect;
	public Rect floatrRect;

	public KFloat startKFloat = new KFloat();
	public KFloat endKFloat = new KFloat();

	public KFloat kfZrsp;
	public int[] nYClose_s;

	public boolean changTech = false;
	public final String[] m_zbNames = { "VOL(5,10)", "KDJ(9,3,3)", "MACD(12,26,9)", "DMA(10,50,10)", "WR(10,6)",
			"VR(26,6)", "OBV(30)", "CR(26,10,20,40,62)", "BOLL(20,2)", "RSI(6,12,24)" };

	// 技术指标枚举上的手指向的下标的指标

	public final int kTechIndex[] = { KTECH_VOL, KTECH_KDJ, KTECH_MACD, KTECH_DMA, KTECH_VR, KTECH_OBV, KTECH_WR,
	KTECH_CR, KTECH_BOLL, KTECH_RSI };
	public int currentFuquanIndex = 0;
	public int currentTechIndex = 0;

	public KLineView(Context context, int defStyle) {
		this(context, null, defStyle);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean isDown = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN;
		boolean isUp = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP;
		if (event.getAction() == KeyEvent.ACTION_UP) {
			// Any key release, whatever its code, shifts the window by 10 and redraws. This runs
			// before the up/down filter below, so it also fires for keys that are then passed to
			// the superclass.
			moveKline(10);
			invalidate();
		}
		// Only DPAD up and down are consumed here, on both press and release; every other key
		// still reaches the default View handling after the shift above.
		if (!isDown && !isUp) {
			return super.dispatchKeyEvent(event);
		}
		return true;
	}

	public int getFuquanChangeIndex() {
		return currentFuquanIndex;
	}

	public int getTechChangeIndex() {
		return currentTechIndex;
	}

	public short getCurrentKltype() {
		return currentKltype;
	}

	public short getKlineType() {
		return klineType;
	}

	// 根据证券类型设置各类标志
	public final void updateStockTypeFlags() {
		// Each case sets exactly one flag true and all the others false, so at most one stock-type
		// flag is set at a time. Codes 5 and 6 both map to isGovernmentLoan. Code 12 and unknown
		// codes fall to default, which leaves every flag as it was, so stale flags from an earlier
		// stock remain.
		switch (stockType) {
		case 0:
			isHKStocks = isStockIndex = isGovernmentLoan = isFutures = isHKIndex = isNewSanBan
			= isFUND = isFXJS = isTSZL = isOPTION = isHGTStocks = isSGTStocks = isB2HStocks = false;
			isPersonalStock = true;
			break;
		case 1:
			isHKStocks = isPersonalStock = isGovernmentLoan = isFutures = isHKIndex = isNewSanBan
			= isFUND = isFXJS = isTSZL = isOPTION = isHGTStocks = isSGTStocks = isB2HStocks = false;
			isStockIndex = true;
			break;
		case 2:
			isHKStocks = isPersonalStock = isStockIndex = isGovernmentLoan = isFutures = isHKIndex = isNewSanBan
			= isFUND = isFXJS = isTSZL = isOPTION = isSGTStocks = isB2HStocks = false;
			isHGTStocks = true;
			break;
		case 3:
			isHKStocks = isPersonalStock = isStockIndex = isGovernmentLoan = isFutures = isHGTStocks = isNewSanBan
			= isFUND = isFXJS = isTSZL = isOPTION = isSGTStocks = isB2HStocks = false;
			isHKIndex = true;
			break;
		case 4:// 期货
			isHKStocks = isPersonalStock = isStockIndex = isGovernmentLoan = isHKIndex = isHGTStocks = isNewSanBan
			= isFUND = isFXJS = isTSZL = isOPTION = isSGTStocks = isB2HStocks = false;
			isFutures = true;
			break;
		case 5:// 沪深债券
			isHKStocks = isPersonalStock = isStockIndex = isFutures = isHKIndex = isHGTStocks = isNewSanBan
			= isFUND = isFXJS = isTSZL = isOPTION = isSGTStocks = isB2HStocks = false;
			isGovernmentLoan = true;
			break;
		case 6:// 沪深债券
			isHKStocks = isPersonalStock = isStockIndex = isFutures = isHKIndex = isHGTStocks = isNewSanBan
			= isFUND = isFXJS = isTSZL = isOPTION = isSGTStocks = isB2HStocks = false;
			isGovernmentLoan = true;
			break;
		case 7:// 新三板
			isHKStocks = isPersonalStock = isStockIndex = isGovernmentLoan = isFutures = isHKIndex = isHGTStocks = isSGTStocks = isB2HStocks
			= isFUND = isFXJS = isTSZL = isOPTION = false;
			isNewSanBan = true;
			break;
		case 9:
			isHKStocks = isPersonalStock = isStockIndex = isGovernmentLoan = isFutures = isHKIndex = isHGTStocks = isNewSanBan
			= isFXJS = isTSZL = isOPTION = isSGTStocks = isB2HStocks = false;
			isFUND = true;
			break;
		// 风险警示
		case 10:
			isHKStocks = isPersonalStock = isStockIndex = isGovernmentLoan = isFutures = isHKIndex = isHGTStocks = isNewSanBan
			= isFUND = isTSZL = isOPTION = isSGTStocks = isB2HStocks = false;
			isFXJS = true;
			break;
		case 11:
			isHKStocks = isPersonalStock = isStockIndex = isGovernmentLoan = isFutures = isHKIndex = isHGTStocks = isNewSanBan
			= isFUND = isFXJS = isOPTION = isSGTStocks = isB2HStocks = false;
			isTSZL = true;
			break;
		case 13:
			isStockIndex = isGovernmentLoan = isFutures = isHKIndex = isPersonalStock = isNewSanBan
			= isFUND = isFXJS = isTSZL = isOPTION = isHGTStocks = isSGTStocks = isB2HStocks = false;
			isHKStocks = true;
			break;
		case 14:
			// Unlike the other cases, isTSZL and isOPTION are both cleared here, and isB2HStocks
			// is not listed because it is the flag being set.
			isPersonalStock = isStockIndex = isGovernmentLoan = isFutures = isHKIndex = isHGTStocks = isNewSanBan
			= isFUND = isFXJS = isTSZL = isOPTION = isHKStocks = isSGTStocks = false;
			isB2HStocks = true;
			break;
		case 15:
			isPersonalStock = isStockIndex = isGovernmentLoan = isFutures = isHKIndex = isHGTStocks = isNewSanBan
			= isFUND = isFXJS = isTSZL = isOPTION = isHKStocks = isB2HStocks = false;
			isSGTStocks = true;
			break;
		case 8:
			isPersonalStock = isStockIndex = isGovernmentLoan = isFutures = isHKIndex = isHGTStocks = isNewSanBan
			= isFUND = isFXJS = isTSZL = isHKStocks = isSGTStocks = isB2HStocks = false;
			isOPTION = true;
			break;
		default:
			break;
		}
	}

	public boolean isCrossLineVisibility = true;// 设置十字线可见标志
	public boolean isStockIndex = false;// 是否是沪深指数
	public boolean isPersonalStock = false;// 是否是个股
	public boolean isFutures = false;// 是否为期货
	public boolean isHGTStocks = false;// 是否为沪港通
	public boolean isSGTStocks = false;// 是否为深港通
	public boolean isB2HStocks = false;
	public boolean isHKStocks = false;
	public boolean isHKIndex = false;
	public boolean isGovernmentLoan = false;

	/** 是否为新三板 */
	public boolean isNewSanBan = false;

	/** 是否基金 */
	public boolean isFUND = false;
	/** 是否为风险警示 */
	public boolean isFXJS = false;
	/** 是否为特殊转让 */
	public boolean isTSZL = false;

	public boolean isOPTION = false;
	// 界面旋转标志
	public int mOrientation = 0;
	public int mFenShiBackgroundColor = -1;
	public int mFangKuangColor = Res.getColor(R.color.fenshi_frame_line_color);
	public int mTextColor = Color.BLACK;

	public int MA5Color = -1;
	public int MA10Color = -1;
	public int MA30Color = -1;
	public int MA40Color = -1;
	public int MA60Color = -1;

	public boolean isShowMA = false;

	public boolean isAddMAWide = false;
	/** K线数量默认值 */
	public int defaultKlineCount = 65;
	public int kLineWidth = 8;
	/**
	 * Selectable bar widths in pixels, widest first. A narrower bar fits more bars into the
	 * visible count computed in refreshTechData.
	 */
	public final int[] nLineWidth_s = { 13, 9, 5, 3, 2, 1 };
	public int colorBoxes[];
	public int lineGap = 2;

	/**
	 * Indexed like nLineWidth_s: the first three (widest) bar widths use type 0, and each narrower
	 * one gets its own type.
	 */
	public static final int[] lineType = { 0, 0, 0, 1, 2, 3 };

	/**
	 * Period codes for the K-line types. klineType starts at index 4 (259), and indexOfKlType
	 * searches this table.
	 */
	public static short[] klTypes = { 513, 769, 1025, 257, 259, 262, 268 };

	public static String[] klTypesTitles = Res.getStringArray(R.array.kds_hq_fkline_names);

	public static int nm = 0;

	public short klineType = klTypes[4];

	// 返回类型在klTypes中的下标，找不到时返回类型本身
	public static int indexOfKlType(int type) {
		for (int i = 0; i < klTypes.length; i++) {
			if (klTypes[i] == type) {
				return i;
			}
		}
		return type;
	}

	/**
	 * K线数量
	 */
	public short klineNumber = 146;

	public short getKlineNumber() {
		return klineNumber;
	}

	// 设置横向偏移的监听器
	public interface IndexListener {
		void onOffsetChanged(int offset);
	}

	/**
	 * K线类型变更监听
	 */
	public interface OnKlineTypeChangeListener {
		void onKlineTypeChanged(short klineType);
	}

	/**
	 * K线图区域点击事件监听
	 */
	public interface AreaClickListener {
		void onEventClick(View v);

		void onClick(View v);
	}

	public IndexListener mOnOffsetChangeListenerList = null;
	public OnKlineTypeChangeListener onKlineTypeChangeListener;
	public AreaClickListener mOnEventClickListener;

	public int off = 0;
	public KLineSurfaceView mMySurfaceView;
	// 当前的前复权类型
	public String FqName = "前复权";
	public PopupWindow mFqWindow;
	public Handler mInfoHandler;
	public Path[] maPaths = null;
	public Path[] avLinePaths;
	/**
	 * One period per average line. The order determines which maLines array and colour each period
	 * pairs with.
	 */
	public int[] maDays = { 10, 5, 20, 30, 60 };
	public int beginMLine;
	public int[] maLines_one;
	public int[] maLines_two;
	public int[] maLines_three;
	public int[] maLines_four;
	public int[] maLines_five;

	public KFloat maxPrice = null;// 均线的最高价格
	public KFloat minPrice = null;// 均线的最低价格

	public Rect klineRect;// k线图值域

	public int startIndex = 0;
	public int mEndIndex = 0;

	public int[] nDate_s = null; // 日期数据
	public int[] nTime_s = null; // 时间
	public int[] YClose_s = null; // 昨收
	public int[] nOpen_s = null; // 今开

	public int[] nZgcj_s = null; // 最高成交价
	public int[] nZdcj_s = null; // 最低成交价
	public int[] nClose_s = null;// 收盘
	public int wCount = 0; // 数据个数
	public int[] nZdf_s = null; // 涨跌
	public int nZd = 0; // 涨跌
	public int[] nCjje_s = null;// 成交金额

	public String data1 = "";
	public String data2 = "";
	public String stepData[] = null;// 数据值横坐标文字
	public int m_nCursorIndex = -1;// 十字线所在点序号

	public boolean m_needPaintCursor = false;

	public Handler handler = new Handler();
	public boolean longPress = false;

	public final void moveEndIndex2(int offset) {
		mEndIndex = (mEndIndex - offset);
		// A window end at or before the first bar wraps to the last bar (wCount - 1) instead of
		// clamping at 0. With wCount 0 it becomes -1. A negative offset moves the end forward with
		// no upper clamp here.
		if (mEndIndex <= 0)
			mEndIndex = wCount - 1;
		updateStartIndex();// 由给定的这个EndIndex算出startIndex
	}

	// 按当前可见K线数重新计算技术指标
	public final void refreshTechData() {
		if (nTime_s == null) {
			return;
		}
		// The number of bars that fit is the chart width minus 2 px of frame, divided by one bar
		// plus its gap. For example, a width of 502 with kLineWidth 8 and lineGap 2 gives 500 / 10
		// = 50 bars. This reads rects[5], which must be set before the call.
		int visibleCount = (rects[5].width() - 2) / (kLineWidth + lineGap);
		if (nTime_s != null || nDate_s != null) {
			// The data length is always taken from nTime_s, because it is the only array proven
			// non-null by the early return above.
			dataLength = nTime_s.length;
			try {
				// The whole series (0 to dataLength - 1) is passed along with the visible window,
				// so indicator values stay continuous across the screen edge. The selector maps
				// through kTechIndex, not straight to a KTECH constant.
				calculateTech(0, dataLength - 1, startIndex, visibleCount + startIndex, kTechIndex[currentTechIndex]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public boolean firstClickFlag = true;
	/**
	 * Resets firstClickFlag whenever any message is handled, so a delayed message can reopen
	 * first-click detection.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			firstClickFlag = true;
		};
	};
	public float downEventX = 0;
	public float moveEventX = 0;
	public float downEventY = 0;
	public float moveEventY = 0;

	public float currentEventX = 0;
	public float currentEventY = 0;

	public float moveX;

	public long oldY;

	public long oldX;

	public boolean onClickKlineAreaFlag = false;
	public boolean onClickFlag = false;
	public boolean towPointerFlag = false;

	public static boolean getTowPointerFlag(KLineView klineView) {
		return klineView.towPointerFlag;
	}

	public static boolean setOnClickKlineAreaFlag(KLineView klineView,
			boolean onClickKlineAreaFlag) {
		// This setter returns the value it stored so it can be used inline in a condition.
		klineView.onClickKlineAreaFlag = onClickKlineAreaFlag;
		return onClickKlineAreaFlag;
	}

	public static boolean setOnClickFlag(KLineView klineView, boolean onClickFlag) {
		klineView.onClickFlag = onClickFlag;
		return onClickFlag;
	}

	public static boolean setZoomFlag(KLineView klineView, boolean zoomFlag) {
		klineView.zoomFlag = zoomFlag;
		return zoomFlag;
	}

	public static boolean getNeedPaintCursor(KLineView klineView) {
		return klineView.m_needPaintCursor;
	}

	public Rect rectBtnSrc_y;
	public Rect rectBtnSrc_n;

	public KFloat maxVolTech = null;
	public KFloat minVolTech = null;

	// 当前的k线布局类型
	public short m_TethType = 1;

	public Runnable run;
	public Runnable left;
	public Runnable right;
	public float downX;
	public long timeUp;
	public long timeDown;
	public short currentKltype;
	public short preKltype;

	public short stockType;

	public KFloat MA;

	public KFloat DVS;
	public KFloat UVS;
	public KFloat PVS;
	public KFloat MD;
	public KFloat MB;
	public KFloat CR;
	public KFloat OBV;
	public KFloat VR;
	public KFloat YM;
	public KFloat dH;
	public KFloat dL;
	public KFloat dR;

	public HQKXProtocol kxProtocol;
	public HQQHKXZHProtocol qhpt;
	/** 每屏的最大成交量 */
	public KFloat maxVol;

	/** 每屏的最小成交量 */
	public KFloat minVol;

	public long firstKlineX;
	public Paint techPaint;

	public String mLeftTime;
	public String mRightTime;
	public String max_Price;
	public String min_Price;
	public String mMaxZf;
	public String mMinZf;

	// 用来放技术指标涨跌下的交叉线
	public int mDatas3[];
	public int[] MACDLines;
	public int[] BOLLLines;
	public Path techPaths[];
	public Path techKDJPaths[];
	public Path techDMAPaths[];
	public Path techVolPaths[];
	public Path techRSIPaths[];
	public Path techWRPaths[];
	public Path techOBVPaths[];
	public Path techCRPaths[];
	public Path techVRPaths[];

	public Path techBOLLPaths[];

	/** 多日均线 */
	public float[][] mMALine;

	public float[] mCursorPointX;

	public int[] nCjss_s;// 成交量
	public int[] nPhze_s;
	public int[] nPhzl_s;

	// 技术指标相关的参数
	public KFloat fEMA12 = new KFloat();
	public KFloat fEMA26 = new KFloat();
	public KFloat fDIF = new KFloat();
	public KFloat fDEA = new KFloat();
	public final int m_nEMA12Days; // EMA12
	public final int m_nEMA26Days; // EMA26
	public final int m_nDIFDays; // DIF

	public int[] nKTech1_s, nKTech2_s, nKTech3_s, nKTech4_s, nKTech5_s;
	public float[] nFloatTech1, nFloatTech2, nFloatTech3;
	public KFloat m_maxTech, m_minTech;

	public KFloat fK;
	public KFloat fD;
	public KFloat fJ;
	public final int mode3K2D;
	public final int mode3D2K;
	public final int m_nRSVDays; // RSV
	public final int m_nKDays; // K
	public final int m_nDDays; // D
	public final int m_nJ; // J

	public int[] element = new int[4];

	public float[] fElement = new float[4];

	public float maxValue;
	public float minValue;

	/***********************************************************************
	 * RSI用到的参数 s
	 */
	public KFloat SMAMAX_RSI6;
	public KFloat SMAMAX_RSI12;
	public KFloat SMAMAX_RSI24;
	public KFloat SMAABS_RSI6;
	public KFloat SMAABS_RSI12;
	public KFloat SMAABS_RSI24;
	public KFloat rsi6;
	public KFloat rsi12;
	public KFloat rsi24;

	public final int day6;
	public final int day12;
	public final int day24;

	public KFloat nKTech1, nKTech2, nKTech3, rsi1, rsi2, rsi3;

	// 用来存放数据的长度
	public int dataLength;

	// 是否正在放大缩小(横向放大缩小，纵向保持不变)
	public boolean zoomFlag;
	public boolean isTwoPoint;

	public KFloat min;

	// 画DMA指标的两条线
	public final void drawDMA(Canvas canvas) {
		// Returns early with no paths. The per-path null checks below still guard each line,
		// because individual entries can be null.
		if (this.techDMAPaths == null) {
			return;
		}
		techPaint.setColor(MA5Color);
		// Each line is drawn between save and restore with its own colour. The DMA, OBV and RSI
		// lines reuse the MA5, MA10 and MA30 colours, so changing those also recolours these
		// indicators.
		canvas.save();
		Path[] techDMAPaths = this.techDMAPaths;
		if (techDMAPaths != null && techDMAPaths[0] != null) {
			canvas.drawPath(techDMAPaths[0], techPaint);
		}
		canvas.restore();
		techPaint.setColor(MA10Color);
		canvas.save();
		Path[] techDMAPaths1 = this.techDMAPaths;
		if (techDMAPaths1 != null && techDMAPaths1[1] != null) {
			canvas.drawPath(techDMAPaths1[1], techPaint);
		}
		canvas.restore();
	}

	// 画OBV指标的两条线
	public final void drawOBV(Canvas canvas) {
		// Unlike drawDMA, there is no early return, so techPaint must already be non-null even
		// when no OBV paths exist.
		techPaint.setColor(MA5Color);
		canvas.save();
		Path[] techOBVPaths = this.techOBVPaths;
		if (techOBVPaths != null && techOBVPaths[0] != null) {
			canvas.drawPath(techOBVPaths[0], techPaint);
		}
		canvas.restore();
		techPaint.setColor(MA10Color);
		canvas.save();
		Path[] techOBVPaths1 = this.techOBVPaths;
		if (techOBVPaths1 != null && techOBVPaths1[1] != null) {
			canvas.drawPath(techOBVPaths1[1], techPaint);
		}
		canvas.restore();
	}

	// 画RSI指标的三条线
	public final void drawRSI(Canvas canvas) {
		// The three RSI lines are drawn in array order, so the last path paints over the earlier
		// ones where they cross.
		techPaint.setColor(MA5Color);
		canvas.save();
		Path[] techRSIPaths = this.techRSIPaths;
		if (techRSIPaths != null && techRSIPaths[0] != null) {
			canvas.drawPath(techRSIPaths[0], techPaint);
		}
		canvas.restore();
		techPaint.setColor(MA10Color);
		canvas.save();
		Path[] techRSIPaths1 = this.techRSIPaths;
		if (techRSIPaths1 != null && techRSIPaths1[1] != null) {
			canvas.drawPath(techRSIPaths1[1], techPaint);
		}
		canvas.restore();
		techPaint.setColor(MA30Color);
		canvas.save();
		Path[] techRSIPaths2 = this.techRSIPaths;
		if (techRSIPaths2 != null && techRSIPaths2[2] != null) {
			canvas.drawPath(techRSIPaths2[2], techPaint);
		}
		canvas.restore();
	}

}
