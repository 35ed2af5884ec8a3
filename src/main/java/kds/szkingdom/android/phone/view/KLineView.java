package kds.szkingdom.android.phone.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.PopupWindow;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.cache.CacheUtils;
import com.fennovik.android.phone.cache.KlineCacheUtil;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.utils.DrawUtils;
import com.fennovik.android.phone.utils.KlineUtils;
import com.fennovik.android.phone.view.KLineTheme;
import com.fennovik.android.phone.view.MinuteViewTheme;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.MarketTypeUtil;
import com.fennovik.common.protocol.hq.HQKXProtocol;
import com.fennovik.common.protocol.hq.HQQHKXZHProtocol;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;
import com.fennovik.common.util.NumberUtil;
import common.mobile.base.log.LogUtil;
import common.mobile.base.util.StringUtil;
import common.resource.base.display.DisplayUtil;
import core.common.base.util.IntArrayUtil;
import custom.szkingdom2014.android.phone.R;
import kds.fennovik.android.phone.view.AvgLineCusTomActivity;
import java.text.DecimalFormat;
import java.util.Arrays;
import kds.fennovik.android.phone.util.KCustomlineUtils;
import kds.szkingdom.android.phone.util.KlineStateMgr;
import kds.szkingdom.android.phone.util.DensityUtil;
import kds.szkingdom.commons.android.theme.SkinManager;

/** K线图：K线、均线、成交量与技术指标，支持平移、缩放和十字光标 */
public class KLineView extends View {

	/**
	 * Indicator ids: kTechIndex maps the tap-cycle position to one of these, onDraw and
	 * calcTechPaths switch on the id, and m_zbNames is indexed by it, so m_zbNames[KTECH_WR] is
	 * "WR(10,6)".
	 */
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
	 * Row heights come from the theme; drawFrame subtracts the MA title height once and the
	 * indicator title height twice from the view height before splitting the rest between the
	 * price chart and the indicator pane.
	 */
	public static final int KLINE_HEIGHT_AVLINETITLE = KLineTheme.theme_kline_height_avLineTitle;
	public static final int KLINE_HEIGHT_TECHTITLE = KLineTheme.theme_kline_height_techTitle;
	// k线上价格框的x轴范围
	public static int KLINE_WIDE_PRICEBOX = KLineTheme.theme_kline_wide_priceBox;
	/**
	 * Five dp gap between the outside price column and the chart; it is also subtracted from the
	 * column width when drawPriceLabels fits the top price text.
	 */
	public static final int KLINE_FIELD_PADDING = DensityUtil.dpToPx(5);
	public static final int KLINE_STOCKINFO_MARGIN_TOP = Res.getDimen(R.dimen.hq_stockdatainfo_content_marginTop);
	/**
	 * Static, and overwritten on every drawFrame with the measured width of a ten-character
	 * sample, which then sets the width of the indicator title rect rects[3]; being static, it is
	 * shared by every instance of the view.
	 */
	public static int KLINE_WIDE_TECHDATA = KLineTheme.theme_kline_wide_techData;
	/**
	 * Base size for price text, 80% of a theme size; drawFrame applies a further 0.7 for the price
	 * column and drawMALabels 0.65 for the MA legend.
	 */
	public static final int kline_wide_priceDataText = (int) (MinuteViewTheme.theme_fs_bs5_body_textsize * 0.8);
	public static int A0 = -1;
	/**
	 * A1 becomes the third entry of colorBoxes in drawKLine, the color drawCandle uses for bars
	 * whose close compares above their open.
	 */
	public static int A1 = KLineTheme.A1;
	public static int A2 = KLineTheme.A2;
	public static int A3 = -17080;
	public static int A4 = KLineTheme.A4;
	public static int A5 = -15794185;
	public static int A6 = KLineTheme.A6;
	public static int A7 = KLineTheme.A7;
	public static int A8 = KLineTheme.A8;
	public static int A9 = -3988600;
	/**
	 * Stroke width for the volume bars painted by drawKLines.
	 */
	public static final int WIDE_CROSSLINE = KLineTheme.theme_kline_wide_crossline;
	/**
	 * Created together with mMySurfaceView only when the SDK level is 7 or higher; onTouchEvent
	 * checks both for null before offering events to them.
	 */
	public GestureDetector mGestureDetector;
	// 边框颜色
	public Context context;
	public float mRadius;
	/**
	 * Recreated on every drawFrame and handed to drawPriceLabels, which may resize its text while
	 * fitting the top price, so a size change lasts one frame only.
	 */
	public Paint paintPrice;
	/**
	 * Put into the shared bundle under "FQType" when the settings area rects[7] is tapped.
	 */
	public boolean isFQType = false;
	/**
	 * Singleton that supplies the five custom MA switches and day counts read by updateMaDays.
	 */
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
	/**
	 * P1 and P2 are the CR up and down sums, created lazily together with YM and CR on the first
	 * calcCr call.
	 */
	public KFloat P1;
	public KFloat P2;
	/**
	 * Index into lineType that chooses how drawCandle renders a bar: onDraw sets 1 for the main
	 * chart (lineType 0, candles) and 4 before redrawing prices in the BOLL pane (lineType 2,
	 * open/close ticks on a high-low stem).
	 */
	public int m_chartType = 1;
	/**布局 各区域框*/
	public Rect[] rects = new Rect[8];
	/**
	 * Period buttons: a non-null rect hit on ACTION_DOWN switches to one klTypes entry, day 0,
	 * week 1, month 2, fiveminutes 3, quarter 4, halfanhour 5, hour 6.
	 */
	public Rect dayRect;
	public Rect weekRect;
	public Rect monthRect;
	public Rect quarterRect;
	public Rect fiveminutesRect;
	public Rect halfanhourRect;
	public Rect hourRect;
	public Rect floatrRect;
	// 声明一个KFloat类，减少new的调用
	public KFloat startKFloat = new KFloat();
	/**
	 * startKFloat and endKFloat are scratch values reinitialised by many methods (drawCandle,
	 * getRsv, calcVolumeRatio, setTechValues and more); a value left in them does not survive the
	 * next such call, and clearData replaces both objects.
	 */
	public KFloat endKFloat = new KFloat();
	/**
	 * Reference price from the response, handed to updateCursorInfo with the cursor data; a new
	 * KFloat is built on each data update.
	 */
	public KFloat kfZrsp;
	// 昨收
	public int[] nYClose_s;
	/**
	 * Set on every tap inside the indicator pane just before the indicator position advances.
	 */
	public boolean changTech = false;
	/**每个技术标示名称*/
	public final String[] m_zbNames = { "VOL(5,10)", "KDJ(9,3,3)", "MACD(12,26,9)", "DMA(10,50,10)", "WR(10,6)",
			"VR(26,6)", "OBV(30)", "CR(26,10,20,40,62)", "BOLL(20,2)", "RSI(6,12,24)" };
	// 技术指标枚举上的手指向的下标的指标
	public final int[] kTechIndex = { KTECH_VOL, KTECH_KDJ, KTECH_MACD, KTECH_DMA, KTECH_VR, KTECH_OBV, KTECH_WR,
	KTECH_CR, KTECH_BOLL, KTECH_RSI };
	/**
	 * Stored by setFuquanChangeIndex and returned by getFuquanChangeIndex.
	 */
	public int currentFuquanIndex = 0;
	/**当前的指标下标*/
	public int currentTechIndex = 0;
	/**
	 * Passes a null attribute set and forwards the int as the three-argument constructor's
	 * klineType, which becomes mOrientation and picks the starting bar width: 0 gives 6 dp, any
	 * other value 11 sp.
	 */
	public KLineView(Context context, int defStyle) {
		this(context, null, defStyle);
	}

	/**
	 * Every key release advances mEndIndex ten bars toward the newest bar, clamped at wCount - 1,
	 * and redraws; D-pad up and down are then reported as handled, while all other keys continue
	 * through the default dispatch.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean isDown = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN;
		boolean isUp = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP;
		if (event.getAction() == KeyEvent.ACTION_UP) {
			toLeftMoveKline(10);
			invalidate();
		}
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

	/**
	 * Compared with preKltype in setKLineData: a difference means the period changed, and the
	 * window then jumps back to the newest bar.
	 */
	public short getCurrentKltype() {
		return currentKltype;
	}

	public short getKlineType() {
		return klineType;
	}

	// 根据证券类型设置各类标志
	public final void updateStockTypeFlags() {
		// Each listed case sets every other type flag to false and exactly one to true, so
		// updateKlineData, updateMaDays and drawFrame see a single market type; codes 5 and 6 both
		// select isGovernmentLoan.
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
		// Codes without a case, such as 12, leave all flags as the previous call set them, so the
		// previous type's data path stays in effect.
		default:
			break;
		}
	}

	//是否交叉线显示
	public boolean isCrossLineVisibility = true;
	// 设置十字线可见标志
	public boolean isStockIndex = false;
	// 是否是沪深指数
	public boolean isPersonalStock = false;
	// 是否是个股
	public boolean isFutures = false;
	// 是否为期货
	public boolean isHGTStocks = false;
	// 是否为沪港通
	public boolean isSGTStocks = false;
	// 是否为深港通
	public boolean isB2HStocks = false;
	/**
	 * Selected by code 13; the VOL title unit switches from 手 to 股 for codes 13, 2 and 15.
	 */
	public boolean isHKStocks = false;
	/**
	 * Selected by code 3.
	 */
	public boolean isHKIndex = false;
	/**
	 * Selected by codes 5 and 6.
	 */
	public boolean isGovernmentLoan = false;
	/** 是否为新三板 */
	public boolean isNewSanBan = false;
	/** 是否基金 */
	public boolean isFUND = false;
	/** 是否为风险警示 */
	public boolean isFXJS = false;
	/** 是否为特殊转让 */
	public boolean isTSZL = false;
	/**期权*/
	public boolean isOPTION = false;
	// 界面旋转标志
	public int mOrientation = 0;
	/**
	 * Painted by onDraw through drawColor; setBackgroundColor is overridden to store the color
	 * here instead of passing it to View.
	 */
	public int mFenShiBackgroundColor = -1;
	// 背景颜色
	public int mFangKuangColor = Res.getColor(R.color.fenshi_frame_line_color);
	// ---------颜色---------------------
	public int mTextColor = Color.BLACK;
	/** 均线颜色 MA5 MA10 */
	public int MA5Color = -1;
	// MA5线颜色
	public int MA10Color = -1;
	// MA10线颜色
	/** MA30线颜色（也可以设置成其它颜色） */
	public int MA30Color = -1;
	/**
	 * MA40Color and MA60Color color the fourth and fifth MA slots in drawMaLines and drawMALabels;
	 * the first three MA colors are also reused for the lines of the indicator panes.
	 */
	public int MA40Color = -1;
	public int MA60Color = -1;
	/**
	 * Reset by drawMALabels at the start of each pass; the first label drawn gets the "MA" prefix
	 * and sets this flag, so later labels show only the day count.
	 */
	public boolean isShowMA = false;
	public boolean isAddMAWide = false;
	/** K线数量默认值 */
	public int defaultKlineCount = 65;
	// 默认K线宽度
	public int kLineWidth = 8;
	public final int[] nLineWidth_s = { 13, 9, 5, 3, 2, 1 };
	//初始化K线时每个K线点的游标位置（x坐标）
	public int[] colorBoxes;
	// 默认K线间距
	public int lineGap = 2;
	/**
	 * Maps m_chartType to a drawCandle mode: 0 and 1 draw candles, 2 draws open/close ticks with a
	 * high-low stem, and any other value falls to the default branch that joins closing prices
	 * with a line.
	 */
	public static final int[] lineType = { 0, 0, 0, 1, 2, 3 };
	/**
	 * Period codes for the seven period buttons; a button's position in this array is the cycle
	 * type given to KlineUtils.setCycleType, and klineType starts at index 4.
	 */
	public static short[] klTypes = { 513, 769, 1025, 257, 259, 262, 268 };
	public static String[] klTypesTitles = Res.getStringArray(R.array.kds_hq_fkline_names);
	public static int nm = 0;
	/** K线指标类型 */
	public short klineType = klTypes[4];
	// 返回类型在klTypes中的下标，找不到时返回类型本身
	public static int indexOfKlType(int type) {
		// Linear search; when the code is absent the argument itself comes back, so
		// indexOfKlType(klTypes[4]) is 4 while indexOfKlType(100) is 100.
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
	/**
	 * klineNumber is the second argument of setKlineType(short, short); each period switch in this
	 * view passes 146.
	 */
	public short getKlineNumber() {
		return klineNumber;
	}

	// 设置横向偏移的监听器
	public interface IndexListener {
		/**
		 * Called from ACTION_UP with the drag offset off, which is set only by a rightward drag
		 * made while the oldest bar (startIndex 0) is on screen.
		 */
		void onOffsetChanged(int offset);
	}

	/**
	 * K线类型变更监听
	 */
	public interface OnKlineTypeChangeListener {
		/**
		 * Fired from setKlineType(short, short) with the new period code before anything is
		 * redrawn.
		 */
		void onKlineTypeChanged(short klineType);
	}

	/**
	 * K线图区域点击事件监听
	 */
	public interface AreaClickListener {
		/**
		 * Fired on an ACTION_DOWN that arrives while firstClickFlag is still false, that is within
		 * 300 ms of the previous down.
		 */
		void onEventClick(View v);

		/**
		 * Fired by handleTouchEvent in portrait for a tap that starts and ends inside the main
		 * chart within 300 ms, at most once per 800 ms.
		 */
		void onClick(View v);
	}

	/**
	 * Receives the drag offset on every ACTION_UP; off is cleared there only when a listener is
	 * set.
	 */
	public IndexListener mOnOffsetChangeListenerList = null;
	public OnKlineTypeChangeListener onKlineTypeChangeListener;
	public AreaClickListener mOnEventClickListener;
	//K线间隔线的宽度
	public int off = 0;
	/**
	 * Two-finger zoom interpreter; onTouchEvent offers it each event first and stops handling when
	 * it returns true, which it does only for events with exactly two pointers.
	 */
	public ZoomTouchView mMySurfaceView;
	// 当前的前复权类型
	public String FqName = "前复权";
	public PopupWindow mFqWindow;
	/** INFO 面板 更新的通知 handler   */
	public Handler mInfoHandler;
	/** 多个均线 */
	public Path[] maPaths = null;
	public Path[] avLinePaths;
	/**
	 * Day counts for the five MA slots; updateMaDays replaces the array on each refresh, and a 0
	 * entry disables its slot in drawMALabels.
	 */
	public int[] maDays = { 10, 5, 20, 30, 60 };
	//最右边的时间
	public int beginMLine;
	/**
	 * Server-supplied MA arrays; the first three are kept in step with the bar arrays through
	 * merges and copies, and maLines_one[0] sets the decimals used by drawMALabels. maLines_four
	 * and maLines_five are read only from the futures response in prepareMaPaths.
	 */
	public int[] maLines_one;
	public int[] maLines_two;
	public int[] maLines_three;
	public int[] maLines_four;
	public int[] maLines_five;
	/**当前屏滤中剩下的最大最小交易价格*/
	public KFloat maxPrice = null;
	// 均线的最高价格
	public KFloat minPrice = null;
	// 均线的最低价格
	public Rect klineRect;
	// k线图值域
	public int startIndex = 0;
	/**
	 * 取值数据结束位置，方左边向右滑动绘制——屏幕中最后一个绘制的的点
	 * <p>
	 * 换数据时总要更新为0开始
	 */
	public int mEndIndex = 0;
	/** 取出的日期数据 */
	public int[] nDate_s = null;
	// 日期数据
	public int[] nTime_s = null;
	// 时间
	public int[] YClose_s = null;
	// 昨收
	public int[] nOpen_s = null;
	// 今开
	public int[] nZgcj_s = null;
	// 最高成交价
	public int[] nZdcj_s = null;
	// 最低成交价
	public int[] nClose_s = null;
	// 收盘
	public int wCount = 0;
	// 数据个数
	public int[] nZdf_s = null;
	// 涨跌
	public int nZd = 0;
	// 涨跌
	public int[] nCjje_s = null;
	// 成交金额
	public String data1 = "";
	/**
	 * data1 and data2 keep the string forms of the two last values compared by isLastValueChanged.
	 */
	public String data2 = "";
	/**
	 * Three price strings at the quarter levels between minPrice and maxPrice, written by
	 * computeStepData and read by drawPriceLabels.
	 */
	public String[] stepData = null;
	// 数据值横坐标文字
	public int m_nCursorIndex = -1;
	// 十字线所在点序号
	public boolean m_needPaintCursor = false;
	/**
	 * Besides the view's own queue, the left and right runnables are also removed from this
	 * handler on move and release.
	 */
	public Handler handler = new Handler();
	public boolean longPress = false;
	/**
	 * Moves the right edge toward older bars; when it reaches 0 or less it jumps to the newest
	 * bar. Example: mEndIndex 3 with offset 5 gives -2, so mEndIndex becomes wCount - 1;
	 * startIndex is then recomputed from it.
	 */
	public final void moveEndIndex2(int offset) {
		mEndIndex = (mEndIndex - offset);
		if (mEndIndex <= 0)
			mEndIndex = wCount - 1;
		updateStartIndex();// 由给定的这个EndIndex算出startIndex
	}

	// 按当前可见K线数重新计算技术指标
	public final void refreshTechData() {
		// Needs the time array; without it the indicator values and paths are left as they were.
		if (nTime_s == null) {
			return;
		}
		// Bars that fit the indicator pane after its two border pixels: width 602 with kLineWidth
		// 8 and lineGap 2 gives 60. The whole data set is recomputed, but only
		// startIndex..startIndex + 60 feeds the min/max range.
		int visibleCount = (rects[5].width() - 2) / (kLineWidth + lineGap);
		if (nTime_s != null || nDate_s != null) {
			dataLength = nTime_s.length;
			// Exceptions from the indicator code are printed and swallowed, leaving the previous
			// paths in place.
			try {
				calcTechPaths(0, dataLength - 1, startIndex, visibleCount + startIndex, kTechIndex[currentTechIndex]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Double-tap state: the first down clears it and posts a message that sets it back after 300
	 * ms; a second down while it is false fires onEventClick.
	 */
	public boolean firstClickFlag = true;
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			firstClickFlag = true;
		};
	};
	/**
	 * Down and move points shared by handleCursorTouch and handlePanTouch; handlePanTouch moves
	 * downEventX to each move point, so each pan step measures only the new motion.
	 */
	public float downEventX = 0;
	public float moveEventX = 0;
	public float downEventY = 0;
	public float moveEventY = 0;
	// 点击事件中的实时位置，分别为x,y坐标，以控制十字线的移动
	public float currentEventX = 0;
	/**
	 * currentEventX and currentEventY hold the last touch position, which drawCrossLine reads to
	 * place the cross.
	 */
	public float currentEventY = 0;
	public float moveX;
	/**
	 * oldX and oldY hold the previous bar's close point for the line mode of drawCandle; drawKLine
	 * resets them to the chart's top-left corner before each pass.
	 */
	public long oldY = 0;
	//主线起点的y坐标
	public long oldX = 0;
	/** 用来控制点击K线区域 响应跳转 **/
	public boolean onClickKlineAreaFlag = false;
	/**
	 * Blocks a second onClick for 800 ms after one fires.
	 */
	public boolean onClickFlag = false;
	// 记录上次是否画过游标线
	public boolean towPointerFlag = false;
	/**
	 * Static accessors let the cursor runnable and the inner zoom class read and set this view's
	 * state.
	 */
	public static boolean getTowPointerFlag(KLineView klineView) {
		return klineView.towPointerFlag;
	}

	public static boolean setOnClickKlineAreaFlag(KLineView klineView,
			boolean onClickKlineAreaFlag) {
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
	//是否需要绘制游标
    /**
     * 画指标线
     */
	public KFloat maxVolTech = null;
	/**
	 * maxVolTech and minVolTech bound the volume MA lines; calcVolRange resets and refills them on
	 * each VOL computation.
	 */
	public KFloat minVolTech = null;
	// 当前的k线布局类型
	public short m_TethType = 1;
	/** 延时重置点击标志 */
	public Runnable run;
	public Runnable left;
	public Runnable right;
	public float downX;
	public long timeUp;
	public long timeDown;
	//是否是双手点屏幕

	//观察各个K线类型的数据、控制最后的其实索引值
	public short currentKltype;
	/**
	 * Period of the last setKLineData call, updated after the reset check so the next call can
	 * detect a period change.
	 */
	public short preKltype;
	/**
	 * Market code from setKLineData; updateStockTypeFlags turns it into the is* flags, and onDraw
	 * also uses it for the volume unit and the divide-by-ten price labels of code 8.
	 */
	public short stockType;
	/** 均线计算的累加值 */
	public KFloat MA;
	/**
	 * UVS, DVS and PVS sum the volume of up, down and flat bars for VR; they are created lazily
	 * together with VR.
	 */
	public KFloat DVS;
	public KFloat UVS;
	// MACD线
	public KFloat PVS;
	public KFloat MD;
	public KFloat MB;
	public KFloat CR;
	public KFloat OBV;
	public KFloat VR;
	public KFloat YM;
	/**
	 * dH and dL hold the highest high and lowest low for WR, dR the result.
	 */
	public KFloat dH;
	public KFloat dL;
	public KFloat dR;
	/** 股指k线 和 股票 */
	public HQKXProtocol kxProtocol;
	/** 期货k线 */
	public HQQHKXZHProtocol qhpt;
	/** 每屏的最大成交量 */
	public KFloat maxVol;
	/** 每屏的最小成交量 */
	public KFloat minVol;
	/**
	 * Left x of the oldest drawn bar when the window starts at bar 0; scrollByDistance refuses
	 * rightward drags once it lies inside the chart's left edge.
	 */
	public long firstKlineX;
	// 记录上次画的游标位置
	/**技术指标画笔*/
	public Paint techPaint;
	/**
	 * mLeftTime and mRightTime are the time-axis labels written by landscape drawKLine and passed
	 * to drawCrossLine.
	 */
	public String mLeftTime;
	//最左边的时间
	public String mRightTime;
	public String max_Price;
	public String min_Price;
	/**
	 * Percent labels of the top and bottom prices, kept for drawCrossLine.
	 */
	public String mMaxZf;
	public String mMinZf;
	// 用来放技术指标涨跌下的交叉线
	public int[] mDatas3;
	/**
	 * Five ints per bar from buildLinePoints: color, x1, y1 on the zero line, x2, y2 at the MACD
	 * value.
	 */
	public int[] MACDLines;
	public int[] BOLLLines;
	/** K线附图的路径 */
	public Path[] techPaths;
	//成交量线Path
	public Path[] techKDJPaths;
	//RSI线Path
	public Path[] techDMAPaths;
	/**成交量均线的路径*/
	public Path[] techVolPaths;
	//KDJ线Path
	public Path[] techRSIPaths;
	/**
	 * WR, OBV and CR line paths; each draw method checks the array and each entry for null.
	 */
	public Path[] techWRPaths;
	public Path[] techOBVPaths;
	public Path[] techCRPaths;
	/**VR线附图的路径*/
	public Path[] techVRPaths;
	/**BOLL线附图的路径*/
	public Path[] techBOLLPaths;
	/** 多日均线 */
	public float[][] mMALine;
	/**
	 * Center x of each bar by bar index, sized to wCount in updateKlineData and filled by
	 * drawKLine for drawn bars only; drawCursor reads the entry at m_nCursorIndex.
	 */
	public float[] mCursorPointX;
	// 成交手数
	public int[] nCjss_s;
	// 成交量
	public int[] nPhze_s = null;
	/**
	 * After-hours amount and volume arrays, assigned only when MarketTypeUtil.hasPhzData is true
	 * for the response type and read only for types that have after-hours data.
	 */
	public int[] nPhzl_s = null;
	// 技术指标相关的参数
	public KFloat fEMA12 = new KFloat();
	/**
	 * Seeds for MACD: calcMACD initialises them from the first close, and after that works only
	 * with the float buffer fElement.
	 */
	public KFloat fEMA26 = new KFloat();
	public KFloat fDIF = new KFloat();
	public KFloat fDEA = new KFloat();
	/* 计算常量 */
	public final int m_nEMA12Days = 12;
	// EMA12
	public final int m_nEMA26Days = 26;
	// EMA26
	public final int m_nDIFDays = 9;
	// DIF
	public int[] nKTech1_s;
	// 存储成交量MA5的值
	public int[] nKTech2_s;
	/**
	 * nKTech1_s..nKTech3_s start as the server's arrays and are then overwritten in place by
	 * whichever indicator is active, so after a switch they hold the new indicator's values;
	 * onDraw titles read them by bar index.
	 */
	public int[] nKTech3_s;
	// 技术1_A线
	public int[] nKTech4_s;
	// 技术4_C线
	public int[] nKTech5_s;
	// 技术指标线
	public float[] nFloatTech1;
	/**
	 * Float outputs for MACD and DMA (DIF, DEA or DIFMA, MACD bar), sized from nKTech1_s in
	 * updateKlineData.
	 */
	public float[] nFloatTech2;
	// K线_交易数量
	// 技术3 MACD,...
	public float[] nFloatTech3;
	/**当前屏中 技术指标最大最小值*/
	public KFloat m_maxTech = new KFloat();
	// 技术图最高价格
	public KFloat m_minTech = new KFloat();
	/**
	 * KDJ state carried from bar to bar; calcKdj reseeds all three to 50.00 on each pass.
	 */
	public KFloat fK = new KFloat();
	public KFloat fD = new KFloat();
	public KFloat fJ = new KFloat();
	public final int mode3K2D = 1;
	public final int mode3D2K = 2;
	public final int m_nRSVDays = 9;
	// RSV
	public final int m_nKDays = 3;
	// K
	public final int m_nDDays = 3;
	// D
	public final int m_nJ = 1;
	// J
	public int[] element = new int[4];
	/**
	 * Holds EMA12, EMA26, DIF and DEA between calcMACD steps; calcSmoothedValues and
	 * calcSmoothedFloats write into this same array and return it.
	 */
	public float[] fElement = new float[4];
	/** RSI最大值之和 */
	public float maxValue = 0;
	/**当前屏滤中剩下的技术最大 最小值*/
	public float minValue = 0;
	/***********************************************************************
	 * RSI用到的参数 s
	 */
	public KFloat SMAMAX_RSI6 = new KFloat();
	/**
	 * Running smoothed values for RSI 6/12/24, one of positive moves and one of absolute moves per
	 * period; calcTechPaths seeds all six to 100 at four digits (0.0100) before stepping forward
	 * from the first bar.
	 */
	public KFloat SMAMAX_RSI12 = new KFloat();
	public KFloat SMAMAX_RSI24 = new KFloat();
	public KFloat SMAABS_RSI6 = new KFloat();
	public KFloat SMAABS_RSI12 = new KFloat();
	public KFloat SMAABS_RSI24 = new KFloat();
	public KFloat rsi6 = new KFloat();
	//rsi6
	public KFloat rsi12 = new KFloat();
	public KFloat rsi24 = new KFloat();
	public final int day6 = 6;
	public final int day12 = 12;
	public final int day24 = 24;
	/**
	 * Formatting helpers for the pane titles, created lazily by setTechValues or storeTechValues.
	 */
	public KFloat nKTech1;
	public KFloat nKTech2;
	public KFloat nKTech3;
	public KFloat rsi1;
	public KFloat rsi2;
	public KFloat rsi3;
	// 用来存放数据的长度
	public int dataLength = 0;
	// 是否正在放大缩小(横向放大缩小，纵向保持不变)
	public boolean zoomFlag = false;
	// 是否加成两个点(左右两边)
	public boolean isTwoPoint = false;
	/**
	 * 1 at four digits (0.0001): a high-low spread below this makes calcRangeRatio return 100.
	 */
	public KFloat min;
	// 画DMA指标的两条线
	public final void drawDMA(Canvas canvas) {
		// Draws DIF in MA5Color and its average DIFMA in MA10Color, skipping a null path.
		if (this.techDMAPaths == null) {
			return;
		}
		techPaint.setColor(MA5Color);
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
		// OBV line in MA5Color, its 30-bar average in MA10Color.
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
		// RSI6, RSI12 and RSI24 in MA5Color, MA10Color and MA30Color.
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

	//分时还是K切

	public final void drawWRPaths(Canvas canvas) {// 画WR
	    techPaint.setColor(MA10Color);
		canvas.save();
		if (techWRPaths != null && techWRPaths[0] != null) {
			canvas.drawPath(techWRPaths[0], techPaint);
		}
		canvas.restore();
		techPaint.setColor(MA5Color);
		canvas.save();
		if (techWRPaths != null && techWRPaths[1] != null) {
			canvas.drawPath(techWRPaths[1], techPaint);
		}
		canvas.restore();
	}

	/**
	 * Paints one frame: background and grid, then, only with data, the window refresh, candles,
	 * price labels, MA lines and legend, the selected indicator pane with its title, and finally
	 * the cross or a hide message. Exceptions after the grid are printed and the rest of the frame
	 * is skipped.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		/** 画背景*/
		super.onDraw(canvas);
		canvas.drawColor(this.mFenShiBackgroundColor);
		/** 画框架*/
		drawFrame(canvas);
		try {
			// Without open prices only background and grid are drawn; otherwise refreshAll
			// recomputes the window, price range, MA days, maximum volume and indicator values
			// from the rects drawFrame just laid out.
			if(nOpen_s==null || nOpen_s.length==0)return;
			/*行情宽高初始化*/
			refreshAll();
			// Main chart bars are candles; drawKLine also fills mCursorPointX and beginMLine,
			// which the cross and the MA paths use.
			m_chartType = 1;
			// K线每一天开，收盘，最高 最低交易价格
			drawKLine(canvas, rects[2], startIndex, maxPrice,minPrice);
			// The open of the leftmost visible bar is the base for the landscape percent labels;
			// code 8 prices are shown divided by ten.
			drawPriceLabels(canvas, paintPrice, rects[1], rects[2],startKFloat.init(nOpen_s[startIndex]),
					(stockType == 8));
			// moving average(移动平均价 MA1 MA2 MA3)
			prepareMaPaths(rects[2]);
			// maPaths was just rebuilt by prepareMaPaths from the maDays that refreshAll set.
			drawMaLines(canvas);
			drawMALabels(canvas, rects[0]);

			// 技术指标
			refreshTechData();
			// 画技术指标
			boolean isHQKDrawZBValue = mOrientation == 0
					&& !Res.getBoolean(R.bool.kds_hq_kline_price_is_out);
			
			// Only the decimal count of this KFloat matters below: roundToDigits uses it to round
			// MACD and DMA values to the precision of the first close.
			startKFloat.init(nClose_s[0]);
			// The cycle position is mapped to the indicator id; titles show values at the cursor
			// bar, or at the newest bar when m_nCursorIndex is 0 or below.
			switch (kTechIndex[currentTechIndex]) {
			case KTECH_VOL://VOL(5,10)
				//画技术指标名称
				updateMaxVolume(startIndex);// 更新双色柱中 最大成交量
				// Volume bars scale against maxVol from updateMaxVolume; the MA5 and MA10 lines
				// come from techVolPaths computed in refreshTechData.
				drawKLines(canvas, rects[5], startIndex, maxVol);
				//画vol中的两根线 ma5，ma10
				drawVolPaths(canvas);
				KCustomlineUtils.drawVOLText(canvas,this.rects[4],
						 this.nCjss_s, startIndex,defaultKlineCount,
						 isHQKDrawZBValue);
				// 绘制技术指标的名称
				String[] vTitle=new String[]{
						nKTech1.init(nCjss_s[m_nCursorIndex<=0?wCount -1 : m_nCursorIndex]).toString()+((stockType != 13 && stockType != 2 && stockType != 15)?"手":"股"),
						 " MAVOL5:"
						+nKTech2.init(nKTech1_s[m_nCursorIndex<=0?wCount -1 : m_nCursorIndex]).toString(),
						" MAVOL10:"
						+nKTech3.init(nKTech2_s[m_nCursorIndex<=0?wCount -1 : m_nCursorIndex]).toString()
						};
				// With the cross shown the title lists the values at the cursor; otherwise it
				// shows the indicator names.
				if (m_needPaintCursor) {
					KCustomlineUtils.drawTechTypeText_sp2(canvas,
							vTitle ,
							rects[3], 0,mOrientation != 0);
				} else {
					KCustomlineUtils.drawTechTypeText_sp(canvas, m_zbNames,
							rects[3], 0, true);
				}
				/** vol end*/
				break;
			case KTECH_KDJ://KDJ(9,3,3)
				// K, D and J lines, then the pane's max and min labels.
				drawKDJ(canvas);
				KCustomlineUtils.drawText_Two(canvas,rects[4],m_maxTech,m_minTech, startIndex,isHQKDrawZBValue );
				String[] kTitles=new String[]{"K:"
						+nKTech1.init(nKTech1_s[m_nCursorIndex<=0?wCount -1 : m_nCursorIndex]).toString(),
						" D:"
						+nKTech2.init(nKTech2_s[m_nCursorIndex<=0?wCount -1 : m_nCursorIndex]).toString(),
						" J:"
						+nKTech3.init(nKTech3_s[m_nCursorIndex<=0?wCount -1 : m_nCursorIndex]).toString()
						};
				if (m_needPaintCursor) {
					KCustomlineUtils.drawTechTypeText_sp2(canvas,
							kTitles,
							rects[3], 1,mOrientation != 0);
				} else {
					KCustomlineUtils.drawTechTypeText_sp(canvas, m_zbNames,
							rects[3], 1, true);
				}
				
				break;
				
			case KTECH_MACD://"MACD(12,26,9)"
				// Bars and lines come from MACDLines and techPaths filled by calcMACD; the labels
				// are rounded to the price decimals.
				drawMacdAndTech(canvas);
				KCustomlineUtils.drawMACDText( canvas, this.rects[4],
						roundToDigits(this.maxValue,startKFloat),
						roundToDigits(this.minValue,startKFloat) ,
						 startIndex, mOrientation == 0 ,this.startKFloat);
				
				// Unlike the other panes, MACD uses the cursor index only while the cross is
				// painted and the index is above 0.
				String[] dTitles=new String[]{"DIF:"
						+roundToDigits(nFloatTech1[((m_nCursorIndex > 0 && m_needPaintCursor)? m_nCursorIndex: (wCount -1))],startKFloat),
						" DEA:"
						+roundToDigits(nFloatTech2[((m_nCursorIndex > 0 && m_needPaintCursor)? m_nCursorIndex: (wCount -1))],startKFloat),
						" MACD:"
						+roundToDigits(nFloatTech3[((m_nCursorIndex > 0 && m_needPaintCursor)? m_nCursorIndex: (wCount -1))],startKFloat)
						};
				if (m_needPaintCursor) {
					KCustomlineUtils.drawTechTypeText_sp2(canvas,
							dTitles,
							rects[3], 2,mOrientation != 0);
				} else {
					KCustomlineUtils.drawTechTypeText_sp(canvas, m_zbNames,
							rects[3], 2, true);
				}
				break;
			case KTECH_DMA://"DMA(10,50,10)"
				// DIF and DIFMA are floats, so their labels go through roundToDigits.
				drawDMA(canvas);
				KCustomlineUtils.drawText_Two(canvas,rects[4],roundToDigits(maxValue,startKFloat),roundToDigits(minValue,startKFloat), startIndex,mOrientation == 0, startKFloat );
				String[] dmaTitles=new String[]{"DIF:"
						+roundToDigits(nFloatTech1[m_nCursorIndex <=0 ? wCount -1 : m_nCursorIndex],startKFloat),
						" DIFMA:"
						+roundToDigits(nFloatTech2[m_nCursorIndex <=0 ? wCount -1 : m_nCursorIndex],startKFloat),
						""
						};
				if (m_needPaintCursor) {
					KCustomlineUtils.drawTechTypeText_sp2(canvas,
							dmaTitles,
							rects[3], 3,mOrientation != 0);
				} else {
					KCustomlineUtils.drawTechTypeText_sp(canvas, m_zbNames,
							rects[3], 3, true);
				}
				
				break;
			case KTECH_WR://"WR(10,6)"
				drawWRPaths(canvas);
				KCustomlineUtils.drawText_Two(canvas,rects[4],m_maxTech,m_minTech, startIndex,isHQKDrawZBValue );
				// The first slot is left empty; WR1 and WR2 fill the second and third.
				String[] wrTitles=new String[]{"",
						"WR1:"
						+nKTech1.init(nKTech1_s[m_nCursorIndex <=0 ? wCount -1 : m_nCursorIndex]).toString(),
						" WR2:"
						+nKTech2.init(nKTech2_s[m_nCursorIndex <=0 ? wCount -1 : m_nCursorIndex]).toString()
						};
				if (m_needPaintCursor) {
					KCustomlineUtils.drawTechTypeText_sp2(canvas,
							wrTitles,
							 rects[3], 4,mOrientation != 0);
				} else {
					KCustomlineUtils.drawTechTypeText_sp(canvas, m_zbNames,
							rects[3], 4, true);
				}
				
				break;
			case KTECH_VR://"VR(26,6)"
				drawVrPaths(canvas);
				// VR and its 6-bar average; the third slot is empty.
				KCustomlineUtils.drawText_Two(canvas,rects[4],m_maxTech,m_minTech, startIndex,isHQKDrawZBValue );
				String[] vrTitles=new String[]{
						"VR:"
						+nKTech1.init(nKTech1_s[m_nCursorIndex <=0 ? wCount -1 : m_nCursorIndex]).toString(),
						" MAVR:"
						+nKTech2.init(nKTech2_s[m_nCursorIndex <=0 ? wCount -1 : m_nCursorIndex]).toString(),
						""
						};
				if (m_needPaintCursor) {
					KCustomlineUtils.drawTechTypeText_sp2(canvas,
							vrTitles,
							 rects[3], 5,mOrientation != 0);
				} else {
					KCustomlineUtils.drawTechTypeText_sp(canvas, m_zbNames,
							rects[3], 5, true);
				}
				
				break;
			case KTECH_OBV://"OBV(30)"
				drawOBV(canvas);
				// OBV and its 30-bar average; the third slot is empty.
				KCustomlineUtils.drawText_Two(canvas,rects[4],m_maxTech,m_minTech, startIndex,isHQKDrawZBValue );
				String[] obvTitles=new String[]{
						"OBV:"
						+nKTech1.init(nKTech1_s[m_nCursorIndex <=0 ? wCount -1 : m_nCursorIndex]).toString(),
						" MAOBV:"
						+nKTech2.init(nKTech2_s[m_nCursorIndex <=0 ? wCount -1 : m_nCursorIndex]).toString(),
						""
						};
				if (m_needPaintCursor) {
					KCustomlineUtils.drawTechTypeText_sp2(canvas,
							obvTitles,
							 rects[3], 6,mOrientation != 0);
				} else {
					KCustomlineUtils.drawTechTypeText_sp(canvas, m_zbNames,
							rects[3], 6, true);
				}
				
				break;
			case KTECH_CR://"CR(26,10,20,40,62)"
				drawTechCR(canvas);
				// Only the maximum is labelled for CR.
				KCustomlineUtils.drawText_One(canvas,rects[4],m_maxTech, startIndex,isHQKDrawZBValue );
				String[] crTitles=new String[]{
						"CR:"
						+nKTech1.init(nKTech1_s[m_nCursorIndex <=0 ? wCount -1 : m_nCursorIndex]).toString(),
						" MA1:"
						+nKTech2.init(nKTech2_s[m_nCursorIndex <=0 ? wCount -1 : m_nCursorIndex]).toString(),
						" MA2:"
						+nKTech3.init(nKTech3_s[m_nCursorIndex <=0 ? wCount -1 : m_nCursorIndex]).toString()
						};
				if (m_needPaintCursor) {
					KCustomlineUtils.drawTechTypeText_sp2(canvas,
							crTitles,
							rects[3], 7,mOrientation != 0);
				} else {
					KCustomlineUtils.drawTechTypeText_sp(canvas, m_zbNames,
							rects[3], 7, true);
				}
				
				break;
			case KTECH_BOLL://"BOLL(20,2)"
				drawBollPaths(canvas);
                // After the bands, the price bars are redrawn inside the indicator pane in tick
                // style (lineType[4] is 2), scaled to the band range m_maxTech..m_minTech.
                m_chartType = 4;
				drawKLine( canvas,rects[5], startIndex, m_maxTech ,m_minTech);
				
				KCustomlineUtils.drawText_Two(canvas,rects[4],m_maxTech,m_minTech, startIndex,isHQKDrawZBValue );
				String[] bollTitles=new String[]{
						"MID:"
						+nKTech1.init(nKTech1_s[m_nCursorIndex <=0 ? wCount -1 : m_nCursorIndex]).toString(),
						" UPPER:"
						+nKTech2.init(nKTech2_s[m_nCursorIndex <=0 ? wCount -1 : m_nCursorIndex]).toString(),
						" LOWER:"
						+nKTech3.init(nKTech3_s[m_nCursorIndex <=0 ? wCount -1 : m_nCursorIndex]).toString()
						};
				if (m_needPaintCursor) {
					KCustomlineUtils.drawTechTypeText_sp2(canvas,
							bollTitles,
							rects[3], 8,mOrientation != 0);
				} else {
					KCustomlineUtils.drawTechTypeText_sp(canvas, m_zbNames,
							rects[3], 8, true);
				}
				
				break;
			case KTECH_RSI://"RSI(6,12,24)"
				// RSI6, RSI12 and RSI24 values in the title.
				drawRSI(canvas);
				KCustomlineUtils.drawText_Two(canvas,rects[4],m_maxTech,m_minTech, startIndex,isHQKDrawZBValue );
				String[] rsiTitles=new String[]{
						"RSI6:"
						+nKTech1.init(nKTech1_s[m_nCursorIndex <=0 ? wCount -1 : m_nCursorIndex]).toString(),
						" RSI12:"
						+nKTech2.init(nKTech2_s[m_nCursorIndex <=0 ? wCount -1 : m_nCursorIndex]).toString(),
						" RSI24:"
						+nKTech3.init(nKTech3_s[m_nCursorIndex <=0 ? wCount -1 : m_nCursorIndex]).toString()
						};
				if (m_needPaintCursor) {
					KCustomlineUtils.drawTechTypeText_sp2(canvas,
							rsiTitles,
							rects[3], 9,mOrientation != 0);
				} else {
					KCustomlineUtils.drawTechTypeText_sp(canvas, m_zbNames,
							rects[3], 9, true);
				}
				
				break;
			default:
				break;
			}
			// Landscape draws the cross itself; otherwise, while the info panel may be showing, a
			// what=1 message asks the handler to hide it.
			if ((mOrientation == 1) && m_needPaintCursor) {
				drawCursor(canvas);
			} 
			else if (mInfoHandler != null && isCrossLineVisibility) {
				Message msg = Message.obtain();
				msg.what = 1;
				mInfoHandler.sendMessage(msg);
			}
			// Cleared after every frame; the pending cross runnable reads it to decide whether a
			// two-finger gesture intervened.
			towPointerFlag = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFocusChanged(boolean gainFocus, int direction,
			Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		
	}

	/**
	 * Touch routing: two-finger zoom first, then landscape cursor and pan or portrait click
	 * handling, then taps on the indicator pane, period buttons and settings, drag-offset tracking
	 * and release cleanup. Always returns true, so the view keeps the whole gesture.
	 */
	@SuppressLint("NewApi")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The SDK level is parsed from the string field on each event.
        version = Integer.valueOf(Build.VERSION.SDK);
        // A consumed zoom or gesture event hides any cross and ends handling; towPointerFlag makes
        // a pending long-press runnable skip showing the cross.
        if (version >= 7 && kxProtocol != null) {
            if (mMySurfaceView != null && mGestureDetector != null
                    && (mMySurfaceView.onTouchEvent(event) || mGestureDetector.onTouchEvent(event))) {
                towPointerFlag = true;
                if (m_needPaintCursor) {
                    m_needPaintCursor = false;
                    invalidate();
                }
                return true;
            }
        }

        // Release ends a zoom; until then zoomFlag, set when the second finger lifts, makes the
        // view ignore the remaining one-finger events.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            zoomFlag = false;
            isTwoPoint = false;
        }

        if (zoomFlag) {
            return true;
        }

        float x = event.getX();
        float y = event.getY();
        // Rects exist only after the first drawFrame; earlier events are swallowed.
        if (rects[0] == null || rects[1] == null || rects[2] == null || rects[3] == null || rects[4] == null || rects[5] == null) {
            return true;
        }
        // In landscape the cursor hit area matches the drawn bars. Example: wCount 30 with
        // defaultKlineCount 60, mEndIndex 29 and step 10: the bars span 300 px, so klineRect runs
        // from rects[2].left to left + 300, the left-aligned area drawKLine uses when all data
        // fits.
        if (mOrientation != 0) {
            int klineCount = defaultKlineCount;
            if (wCount <= defaultKlineCount) {
                klineCount = mEndIndex + 1;
                int j = klineCount * (kLineWidth + lineGap);
                int k = rects[2].width() - j;
                klineRect = new Rect(rects[2].left, rects[2].top, rects[2].right - k, rects[2].bottom);
            } else {
                klineRect = rects[2];
            }
            // klineCount is the number of bars across klineRect, used to turn an x into a bar
            // index.
            handleCursorTouch(event, klineRect, klineCount);
            handlePanTouch(event, rects[2]);
        }
        if (mOrientation == 0) {
            // Portrait detects short taps on the main chart for onClick.
            handleTouchEvent(event, rects[2]);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // The first down arms the 300 ms window; a second down inside it counts as a
                // double tap.
                if (firstClickFlag) {
                    firstClickFlag = false;
                    mHandler.removeMessages(0);
                    mHandler.sendEmptyMessageDelayed(0, 300);
                } else {
                    if (mOnEventClickListener != null) {
                        mOnEventClickListener.onEventClick(KLineView.this);
                    }

                }
                // A tap in the indicator pane moves to the next indicator, wrapping after the
                // tenth, stores the choice through KlineUtils and sends what=2 with the new
                // position.
                if (rects[5] != null && rects[5].contains((int) x, (int) y)) {
                    changTech = true;
                    if (changTech) {
                        currentTechIndex++;
                        if (currentTechIndex >= kTechIndex.length) {
                            currentTechIndex = 0;
                        }
                        KlineUtils.setKlineTechIndex(currentTechIndex);
                    }
                    if (mInfoHandler != null) {
                        final Message message = Message.obtain();
                        message.what = 2;
                        message.arg1 = currentTechIndex;
                        mInfoHandler.sendMessage(message);
                    }
                    invalidate();

                    return true;
                } else if ((dayRect != null) && dayRect.contains((int) x, (int) y)) {
                    // Each period button hides the cross, sets the period with klineNumber 146,
                    // persists the cycle index and period code, and redraws.
                    m_needPaintCursor = false;
                    setKlineType(klTypes[0], (short) 146);
                    KlineUtils.setCycleType(0);
                    KlineUtils.setKlineType(klTypes[0]);
                    invalidate();
                    return true;
                } else if ((weekRect != null) && weekRect.contains((int) x, (int) y)) {
                    m_needPaintCursor = false;
                    setKlineType(klTypes[1], (short) 146);
                    KlineUtils.setCycleType(1);
                    KlineUtils.setKlineType(klTypes[1]);
                    invalidate();
                    return true;
                } else if (monthRect != null && monthRect.contains((int) x, (int) y)) {
                    m_needPaintCursor = false;
                    setKlineType(klTypes[2], (short) 146);
                    KlineUtils.setCycleType(2);
                    KlineUtils.setKlineType(klTypes[2]);
                    invalidate();
                    return true;
                } else if (fiveminutesRect != null && fiveminutesRect.contains((int) x, (int) y)) {
                    m_needPaintCursor = false;
                    setKlineType(klTypes[3], (short) 146);
                    KlineUtils.setCycleType(3);
                    KlineUtils.setKlineType(klTypes[3]);
                    invalidate();
                    return true;
                } else if (quarterRect != null && quarterRect.contains((int) x, (int) y)) {
                    m_needPaintCursor = false;
                    setKlineType(klTypes[4], (short) 146);
                    KlineUtils.setCycleType(4);
                    KlineUtils.setKlineType(klTypes[4]);
                    invalidate();
                    return true;
                } else if (halfanhourRect != null && halfanhourRect.contains((int) x, (int) y)) {
                    m_needPaintCursor = false;
                    setKlineType(klTypes[5], (short) 146);
                    KlineUtils.setCycleType(5);
                    KlineUtils.setKlineType(klTypes[5]);
                    invalidate();
                    return true;
                } else if (hourRect != null && hourRect.contains((int) x, (int) y)) {
                    m_needPaintCursor = false;
                    setKlineType(klTypes[6], (short) 146);
                    KlineUtils.setCycleType(6);
                    KlineUtils.setKlineType(klTypes[6]);
                    invalidate();
                    return true;
                } else if (rects[7] != null && rects[7].contains((int) x, (int) y)) {
                    // The settings area opens the MA customisation screen only when the resource
                    // flag allows it, passing isFQType in the shared bundle; the event then falls
                    // through to break rather than returning early.
                    if (Res.getBoolean(R.bool.kconfigs_is_support_setting)) {
                        ViewParams.bundle.putBoolean("FQType", isFQType);
                        KActivityMgr.switchWindow((ISubTabView) getContext(), AvgLineCusTomActivity.class,
                                ViewParams.bundle, -1, false);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving inside the main chart cancels the left and right runnables.
                if (rects[2].contains((int) x, (int) y)) {
                    handler.removeCallbacks(left);
                    removeCallbacks(left);
                    handler.removeCallbacks(right);
                    removeCallbacks(right);
                }
                moveX = event.getX();
                // off records the drag distance only while the oldest bar is on screen (startIndex
                // 0); a zero or leftward value, or any value while the cross shows, is reset to 0
                // below, so off is never negative.
                if (moveX > downX && startIndex == 0) {
                    off = (int) (moveX - downX);
                    handler.removeCallbacks(left);
                    removeCallbacks(left);
                    handler.removeCallbacks(right);
                    removeCallbacks(right);
                } else if (moveX < downX && startIndex == 0) {
                    off = (int) (moveX - downX);
                    handler.removeCallbacks(left);
                    removeCallbacks(left);
                    handler.removeCallbacks(right);
                    removeCallbacks(right);
                }
                if (off <= 0 || m_needPaintCursor) {
                    off = 0;
                }
                invalidate();
                break;
            // Release hides the cross, reports off to the offset listener and clears it when a
            // listener is set, redraws, and cancels the runnables.
            case MotionEvent.ACTION_UP:
                zoomFlag = false;
                if (m_needPaintCursor) {
                    m_needPaintCursor = false;
                    invalidate();
                }
                if (off >= 100) {
                    if (mOnOffsetChangeListenerList != null) {
                        mOnOffsetChangeListenerList.onOffsetChanged(off);
                        off = 0;
                    }
                } else if (off < 100) {
                    if (mOnOffsetChangeListenerList != null) {
                        mOnOffsetChangeListenerList.onOffsetChanged(off);
                        off = 0;
                    }
                }
                invalidate();
                handler.removeCallbacks(left);
                removeCallbacks(left);
                handler.removeCallbacks(right);
                removeCallbacks(right);
                break;
        }

        return true;
    }

	@Override
    public void setBackgroundColor(int bgColor) {
        mFenShiBackgroundColor = bgColor;
    }

	/**
	 * Read only when the settings area is tapped, where it goes into the shared bundle.
	 */
	public void setFQType(boolean fuquan) {
        isFQType = fuquan;
    }

	public void setOnOffsetChangeListener(IndexListener list) {
        mOnOffsetChangeListenerList = list;
    }

	@SuppressLint("NewApi")
    public KLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOrientation = SharedPreferenceUtils.getPreference("Orientation", "mOrientation", Integer.valueOf(0)).intValue();
        this.context = context;
        // Skin colors go through the overridden setters, so the background is only stored and the
        // text color is forced to gray.
        applySkinColors();
        version = Integer.valueOf(Build.VERSION.SDK);
        if (version >= 7) {
            mGestureDetector = new GestureDetector(context, new GestureHandler());
            mMySurfaceView = new ZoomTouchView(getContext());
            mMySurfaceView.invalidate();
        }
        // Shared stroke paint for indicator lines; the draw methods change only its color.
        techPaint = new Paint();
        CornerPathEffect effect = new CornerPathEffect(2f);
        techPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        techPaint.setAntiAlias(true);
        techPaint.setFilterBitmap(true);
        techPaint.setStyle(Paint.Style.STROKE);
        techPaint.setStrokeWidth(1.5f);
        techPaint.setAlpha(255);
        techPaint.setPathEffect(effect);
    }

	/**
	 * Target for what=0 (bar info bundle), what=1 (hide info) and what=2 (indicator changed, arg1
	 * = position) messages.
	 */
	public void setInfoHandler(Handler handler) {
        mInfoHandler = handler;
    }

	/**
     * 点击区域监听
     * @param mOnEventClickListener
     */
    public void setOnEventClickListener(AreaClickListener mOnEventClickListener) {
        this.mOnEventClickListener = mOnEventClickListener;
    }

	/**
	 * 0 is portrait; any other value enables the landscape cross, pan and zoom handling.
	 */
	public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

	public void setFangkuangColor(int color) {
        this.mFangKuangColor = color;
    }

	public void setCurrentKltype(short v) {
       this.currentKltype = v;
    }

	public void setOnKlineTypeChangeListener(
            OnKlineTypeChangeListener onKlineTypeChangeListener) {
        this.onKlineTypeChangeListener = onKlineTypeChangeListener;
    }

	public void setFuquanChangeIndex(int changeIndex) {
        this.currentFuquanIndex = changeIndex;
    }

	/**
	 * Also persists the position through KlineUtils, as a tap on the pane does.
	 */
	public void setTechChangeIndex(int changeIndex) {
        this.currentTechIndex = changeIndex;
        KlineUtils.setKlineTechIndex(currentTechIndex);
    }

	public void setMA5Color(int color) {
        MA5Color = color;
    }

	public void setMA10Color(int color) {
        MA10Color = color;
    }

	public void setMA30Color(int color) {
        MA30Color = color;
    }

	public void setMA40Color(int color) {
        MA40Color = color;
    }

	public void setMA60Color(int color) {
        MA60Color = color;
    }

	// 文字颜色固定为灰色，传入的参数不使用
    public void setTextColor(int color) {
        mTextColor = 0xFFA0A0A0;
        // KCustomlineUtils receives the same gray for its pane text.
        KCustomlineUtils.setTextColor(mTextColor);
    }

    public static boolean setTowPointerFlag(KLineView view, boolean towPointerFlag) {
        view.towPointerFlag = towPointerFlag;
        return towPointerFlag;
    }

    public static boolean setNeedPaintCursor(KLineView view, boolean needPaintCursor) {
        view.m_needPaintCursor = needPaintCursor;
        return needPaintCursor;
    }

	public static int getOrientation(KLineView view) {
        return view.mOrientation;
    }

	/**
     * 绘制框图
     */
    public final void drawFrame(Canvas canvas) {

        // Lays out all rects from the canvas width and view height on each call and paints the
        // grid. The price block takes 5/6 of what remains after the title rows: height 600 with a
        // 30 px MA title and 30 px indicator titles leaves 510, so the block bottom sits at 425 +
        // 5.
        int frameW = canvas.getWidth() - Res.getInteger(R.integer.hq_stockDetail_K_line_graph_layout_padding);
        int f_history_h = getHeight() - KLINE_HEIGHT_AVLINETITLE - KLINE_HEIGHT_TECHTITLE - 0 - KLINE_HEIGHT_TECHTITLE;
        int f_history_k_h = f_history_h * 5 / 6;
        paintPrice = new Paint();
        paintPrice.setStyle(Paint.Style.FILL);
        paintPrice.setFlags(Paint.ANTI_ALIAS_FLAG);
        paintPrice.setAntiAlias(true);
        paintPrice.setFilterBitmap(true);
        paintPrice.setTextAlign(Paint.Align.LEFT);
        paintPrice.setColor(mTextColor);
        paintPrice.setTextSize(KLineView.kline_wide_priceDataText * 0.7F);

        // KLINE_WIDE_PRICEBOX is measured from digit samples: two decimals when prices sit outside
        // in portrait, three otherwise, with more integer digits for an index.
        if (Res.getBoolean(R.bool.kds_hq_kline_price_is_out) && mOrientation == 0) {
            if (isStockIndex) {
                KLINE_WIDE_PRICEBOX = (int) paintPrice.measureText("00000.00");
            } else {
                KLINE_WIDE_PRICEBOX = (int) paintPrice.measureText("000.00");
            }
        } else {
            if (isStockIndex) {
                KLINE_WIDE_PRICEBOX = (int) paintPrice.measureText("000000.000");
            } else {
                KLINE_WIDE_PRICEBOX = (int) paintPrice.measureText("000.000");
            }
        }
        // With prices outside, rects[1] is a left column and the chart starts after its right
        // edge; inside, rects[1] starts 10 px from the left and rects[0] holds the MA legend row.
        if (Res.getBoolean(R.bool.kds_hq_kline_price_is_out)) {
            rects[1] = new Rect(0, KLINE_STOCKINFO_MARGIN_TOP, KLINE_WIDE_PRICEBOX + KLINE_FIELD_PADDING, f_history_k_h + 5);
        } else {
            if (mOrientation == 0) {
                rects[1] = new Rect(10, 45, KLINE_WIDE_PRICEBOX, f_history_k_h + 5);
                rects[0] = new Rect(rects[1].left, 0, frameW, avLineTitleBottom);
            } else {
                rects[1] = new Rect(10, 5, KLINE_WIDE_PRICEBOX, f_history_k_h + 5);
                rects[0] = new Rect(rects[1].right, 0, frameW, avLineTitleBottom);
            }
        }

        if (mOrientation != 0){
            // Landscape leaves 125 dp on the right, where drawPriceLabels writes percent labels at
            // rectTouch.right + 5.
            rects[2] = new Rect(0, rects[1].top, canvas.getWidth()-DensityUtil.dip2px(context, 125.0F), rects[1].bottom);
        } else if (Res.getBoolean(R.bool.kds_hq_kline_price_is_out)) {
            rects[2] = new Rect(rects[1].right, 5, frameW, f_history_k_h + 5);
        }else{
            rects[2] = new Rect(Res.getInteger(R.integer.hq_stockDetail_K_line_graph_layout_padding), 45, frameW, f_history_k_h + 5);
        }
        LogUtil.log("rects[2]  ","rects[2] width   "+rects[2].width());
        // Below the chart come the time strip rects[6], the indicator title rects[3], then after 7
        // px the value column rects[4] and the indicator pane rects[5] down to the view bottom.
        rects[6] = new Rect(rects[2].left, rects[2].bottom, rects[2].right, rects[2].bottom + KLINE_HEIGHT_TECHTITLE);
        KLINE_WIDE_TECHDATA = (int) paintPrice.measureText("000000.000");
        rects[3] = new Rect(rects[2].left, rects[6].bottom, rects[2].left + KLINE_WIDE_TECHDATA, rects[6].bottom + KLINE_HEIGHT_TECHTITLE);
        rects[4] = new Rect(rects[2].left, rects[3].bottom + 7, KLINE_WIDE_PRICEBOX, getHeight());
        rects[5] = new Rect(rects[2].left, rects[3].bottom + 7, rects[2].right, getHeight());
        // === 画框图
        Paint paint = new Paint();
        paint.setColor(mFangKuangColor);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5f);
        canvas.save();
        // 画第一行 最上边
        canvas.drawLine(rects[2].left, rects[2].top, rects[2].right, rects[2].top, paint);
        // Three inner grid lines at quarter heights: height 420 puts them at top + 105, 210 and
        // 315, matching the three stepData levels.
        int stepW = (rects[2].height() / 4);
        // 画第二行
        canvas.drawLine(rects[2].left, rects[2].top + stepW, rects[2].right, rects[2].top + stepW, paint);
        // 画第三行
        canvas.drawLine(rects[2].left, rects[2].top + stepW * 2, rects[2].right, rects[2].top + stepW * 2, paint);
        // 画第四行
        canvas.drawLine(rects[2].left, rects[2].top + stepW * 3, rects[2].right, rects[2].top + stepW * 3, paint);
        // 底边
        canvas.drawLine(rects[2].left, rects[2].bottom, rects[2].right, rects[2].bottom, paint);
        // 左边
        canvas.drawLine(rects[2].left, rects[2].top, rects[2].left, rects[2].bottom, paint);
        // 右边
        canvas.drawLine(rects[2].right, rects[2].top, rects[2].right, rects[2].bottom, paint);

        // 成交量振荡框框量线
        canvas.drawLine(rects[5].left, rects[5].top, rects[5].right, rects[5].top, paint);// top
        canvas.drawLine(rects[5].left, rects[5].top, rects[5].left, rects[5].bottom, paint);// left
        canvas.drawLine(rects[5].right, rects[5].top, rects[5].right, rects[5].bottom, paint);// right
        // The pane's bottom edge is drawn one pixel up so the stroke stays inside the view.
        canvas.drawLine(rects[5].left, rects[5].bottom - 1, rects[5].right, rects[5].bottom - 1, paint);
        canvas.restore();
        // ===end画框图
    }

	/**
	 * Takes the arrays for the current market type. Futures read qhpt. Other types read
	 * kxProtocol: with server version 7 or higher the arrays are adopted only when none are held,
	 * and in landscape later responses are merged by period class; portrait and older versions
	 * replace everything. Afterwards the float buffers and mCursorPointX are resized.
	 */
	public final void updateKlineData() {
		if (isFutures) {
			nTime_s = qhpt.resp_dwTime_s;
			nOpen_s = qhpt.resp_nOpen_s;
			nZgcj_s = qhpt.resp_nZgcj_s;
			nZdcj_s = qhpt.resp_nZdcj_s;
			nClose_s = qhpt.resp_nClose_s;
			wCount = nTime_s.length;

			nZdf_s = qhpt.resp_nZdf_s;
			nZd = qhpt.resp_nZd;
			nCjje_s = qhpt.resp_nCjje_s;

			YClose_s = qhpt.resp_nYClose_s;

			maLines_one = qhpt.resp_nMA1_s;
			maLines_two = qhpt.resp_nMA2_s;
			maLines_three = qhpt.resp_nMA3_s;
			kfZrsp = new KFloat(qhpt.resp_nZrsp);
			nYClose_s = qhpt.resp_nYClose_s;
			nCjss_s = qhpt.resp_nCjss_s;

			nKTech1_s = qhpt.resp_nTech1_s;
			nKTech2_s = qhpt.resp_nTech2_s;
			nKTech3_s = qhpt.resp_nTech3_s;

			CacheUtils.saveServerDate(nDate_s[0]);
			CacheUtils.saveHistoryServerDate(nDate_s[0]);
			CacheUtils.saveHistoryServerTime(nTime_s[0]);
		} else if ((isStockIndex || isPersonalStock || isHKStocks || isHKIndex || isGovernmentLoan
				|| isNewSanBan || isFUND || isFXJS || isTSZL || isOPTION || isHGTStocks
				|| isB2HStocks || isSGTStocks)) {
			if (kxProtocol == null) {
				return;
			}

			// 历史日期已被清零时，丢弃已存储的日期数组
			if (CacheUtils.getHistoryServerDate() == 0) {
				// A zero history date means the cache was cleared, so dropping nDate_s makes the
				// next branch take the response whole.
				nDate_s = null;
			}

			if (kxProtocol.getCmdServerVersion() >= 7) {
				// First load: adopt the response arrays themselves and record the oldest date and
				// time as server and history markers.
				if (nDate_s == null) {
					nDate_s = kxProtocol.resp_dwDate_s;
					nTime_s = kxProtocol.resp_dwTime_s;
					nOpen_s = kxProtocol.resp_nOpen_s;
					kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
					nZgcj_s = kxProtocol.resp_nZgcj_s;
					nZdcj_s = kxProtocol.resp_nZdcj_s;
					nClose_s = kxProtocol.resp_nClose_s;
					nYClose_s = kxProtocol.resp_nYClose_s;

					wCount = nTime_s.length;

					nZdf_s = kxProtocol.resp_nZdf_s;
					nZd = kxProtocol.resp_nZd;
					nCjje_s = kxProtocol.resp_nCjje_s;
					YClose_s = kxProtocol.resp_nYClose_s;

					maLines_one = kxProtocol.resp_nMA1_s;
					maLines_two = kxProtocol.resp_nMA2_s;
					maLines_three = kxProtocol.resp_nMA3_s;
					nCjss_s = kxProtocol.resp_nCjss_s;
					nKTech1_s = kxProtocol.resp_nTech1_s;
					nKTech2_s = kxProtocol.resp_nTech2_s;
					nKTech3_s = kxProtocol.resp_nTech3_s;

					CacheUtils.saveServerDate(nDate_s[0]);
					CacheUtils.saveHistoryServerDate(nDate_s[0]);
					CacheUtils.saveHistoryServerTime(nTime_s[0]);
				}
			} else {
				nDate_s = kxProtocol.resp_dwDate_s;
				nTime_s = kxProtocol.resp_dwTime_s;
				nOpen_s = kxProtocol.resp_nOpen_s;
				kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
				nZgcj_s = kxProtocol.resp_nZgcj_s;
				nZdcj_s = kxProtocol.resp_nZdcj_s;
				nClose_s = kxProtocol.resp_nClose_s;
				nYClose_s = kxProtocol.resp_nYClose_s;

				wCount = nTime_s.length;

				nZdf_s = kxProtocol.resp_nZdf_s;
				nZd = kxProtocol.resp_nZd;
				nCjje_s = kxProtocol.resp_nCjje_s;
				YClose_s = kxProtocol.resp_nYClose_s;

				maLines_one = kxProtocol.resp_nMA1_s;
				maLines_two = kxProtocol.resp_nMA2_s;
				maLines_three = kxProtocol.resp_nMA3_s;
				nCjss_s = kxProtocol.resp_nCjss_s;
				nKTech1_s = kxProtocol.resp_nTech1_s;
				nKTech2_s = kxProtocol.resp_nTech2_s;
				nKTech3_s = kxProtocol.resp_nTech3_s;
			}

			// Version 7 and higher: merging in landscape, wholesale replacement in portrait.
			if (kxProtocol.getCmdServerVersion() >= 7) {

			if (mOrientation != 0) {

				// 按日期合并
				if (KlineCacheUtil.getInstance().getKlineType(getCurrentKltype()) == 0) {

					// Skips the response that was just adopted above, since it is the same array
					// object.
					if ((null != nDate_s) && (nDate_s != kxProtocol.resp_dwDate_s)) {

						// 没有k线数据时不处理
						if(kxProtocol.resp_wKXDataCount == 0){
							// An empty response leaves all arrays and sizes unchanged.
							return;
						}

						// Date-keyed periods: the same last date means the newest bar was updated,
						// so only the last element of each array is overwritten and wCount stays;
						// a different last date means the response is an older page, which goes in
						// front.
						if (!isLastValueChanged(nDate_s,
								kxProtocol.resp_dwDate_s)) {
							// 与最后一个字段无相关的情况
							copyLastValue(nDate_s,
									kxProtocol.resp_dwDate_s);
							copyLastValue(nTime_s,
									kxProtocol.resp_dwTime_s);
							copyLastValue(nOpen_s,
									kxProtocol.resp_nOpen_s);

							kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
							copyLastValue(nZgcj_s,
									kxProtocol.resp_nZgcj_s);
							copyLastValue(nZdcj_s,
									kxProtocol.resp_nZdcj_s);
							copyLastValue(nClose_s,
									kxProtocol.resp_nClose_s);
							copyLastValue(nYClose_s,
									kxProtocol.resp_nYClose_s);
							wCount = nTime_s.length;

							copyLastValue(nZdf_s,
									kxProtocol.resp_nZdf_s);
							copyLastValue(nCjje_s,
									kxProtocol.resp_nCjje_s);
							copyLastValue(YClose_s,
									kxProtocol.resp_nYClose_s);
							copyLastValue(maLines_one,
									kxProtocol.resp_nMA1_s);
							copyLastValue(maLines_two,
									kxProtocol.resp_nMA2_s);
							copyLastValue(maLines_three,
									kxProtocol.resp_nMA3_s);

							copyLastValue(nCjss_s,
									kxProtocol.resp_nCjss_s);
							copyLastValue(nKTech1_s,
									kxProtocol.resp_nTech1_s);
							copyLastValue(nKTech2_s,
									kxProtocol.resp_nTech2_s);
							copyLastValue(nKTech3_s,
									kxProtocol.resp_nTech3_s);

							// After-hours arrays exist only for some market types.
							if (MarketTypeUtil.hasPhzData(kxProtocol.resp_wType)) {
								// nPhze_s
								copyLastValue(nPhze_s,
										kxProtocol.resp_nPhze_s);
								// nPhzl_s
								copyLastValue(nPhzl_s,
										kxProtocol.resp_nPhzl_s);
							}

						} else {
							// 与最后一个字段相关的情况
							nDate_s = mergeArrays(nDate_s,
									kxProtocol.resp_dwDate_s);
							// mergeArrays puts its second argument first: stored [20, 21] with
							// response [18, 19] becomes [18, 19, 20, 21].
							nTime_s = mergeArrays(nTime_s,
									kxProtocol.resp_dwTime_s);
							nOpen_s = mergeArrays(nOpen_s,
									kxProtocol.resp_nOpen_s);

							kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
							nZgcj_s = mergeArrays(nZgcj_s,
									kxProtocol.resp_nZgcj_s);
							nZdcj_s = mergeArrays(nZdcj_s,
									kxProtocol.resp_nZdcj_s);
							nClose_s = mergeArrays(nClose_s,
									kxProtocol.resp_nClose_s);
							nYClose_s = mergeArrays(nYClose_s,
									kxProtocol.resp_nYClose_s);
							wCount = nTime_s.length;

							nZdf_s = mergeArrays(nZdf_s,
									kxProtocol.resp_nZdf_s);
							nCjje_s = mergeArrays(nCjje_s,
									kxProtocol.resp_nCjje_s);
							YClose_s = mergeArrays(YClose_s,
									kxProtocol.resp_nYClose_s);

							maLines_two = mergeArrays(maLines_two,
									kxProtocol.resp_nMA2_s);
							maLines_one = mergeArrays(maLines_one,
									kxProtocol.resp_nMA1_s);
							maLines_three = mergeArrays(maLines_three,
									kxProtocol.resp_nMA3_s);

							nCjss_s = mergeArrays(nCjss_s,
									kxProtocol.resp_nCjss_s);
							nKTech1_s = mergeArrays(nKTech1_s,
									kxProtocol.resp_nTech1_s);
							nKTech2_s = mergeArrays(nKTech2_s,
									kxProtocol.resp_nTech2_s);
							nKTech3_s = mergeArrays(nKTech3_s,
									kxProtocol.resp_nTech3_s);

							// The oldest date now comes from the prepended page.
							CacheUtils.saveHistoryServerDate(nDate_s[0]);
							if (MarketTypeUtil.hasPhzData(kxProtocol.resp_wType)) {
								// nPhze_s
								nPhze_s = mergeArrays(nPhze_s,
										kxProtocol.resp_nPhze_s);
								// nPhzl_s
								nPhzl_s = mergeArrays(nPhzl_s,
										kxProtocol.resp_nPhzl_s);
							}
						}
					}
				// 按分钟时间合并
				} else if (KlineCacheUtil.getInstance().getKlineType(getCurrentKltype()) == 1) {

					// Minute-keyed periods: a different last date is an older page and is
					// prepended; the same date and same last time update the last bar in place;
					// otherwise a newer last time appends one bar and an older one is prepended.
					if ((null != nTime_s) && (nTime_s != kxProtocol.resp_dwTime_s)) {

						if (nDate_s[nDate_s.length - 1] != kxProtocol.resp_dwDate_s[kxProtocol.resp_dwDate_s.length - 1]) {
							nDate_s = mergeArrays(nDate_s,
									kxProtocol.resp_dwDate_s);
							
							nTime_s = mergeArrays(nTime_s,
									kxProtocol.resp_dwTime_s);
							nOpen_s = mergeArrays(nOpen_s,
									kxProtocol.resp_nOpen_s);

							kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
							nZgcj_s = mergeArrays(nZgcj_s,
									kxProtocol.resp_nZgcj_s);
							nZdcj_s = mergeArrays(nZdcj_s,
									kxProtocol.resp_nZdcj_s);
							nClose_s = mergeArrays(nClose_s,
									kxProtocol.resp_nClose_s);
							nYClose_s = mergeArrays(nYClose_s,
									kxProtocol.resp_nYClose_s);
							wCount = nTime_s.length;

							nZdf_s = mergeArrays(nZdf_s,
									kxProtocol.resp_nZdf_s);
							nCjje_s = mergeArrays(nCjje_s,
									kxProtocol.resp_nCjje_s);
							YClose_s = mergeArrays(YClose_s,
									kxProtocol.resp_nYClose_s);

							maLines_two = mergeArrays(maLines_two,
									kxProtocol.resp_nMA2_s);
							maLines_one = mergeArrays(maLines_one,
									kxProtocol.resp_nMA1_s);
							maLines_three = mergeArrays(maLines_three,
									kxProtocol.resp_nMA3_s);

							nCjss_s = mergeArrays(nCjss_s,
									kxProtocol.resp_nCjss_s);
							nKTech1_s = mergeArrays(nKTech1_s,
									kxProtocol.resp_nTech1_s);
							nKTech2_s = mergeArrays(nKTech2_s,
									kxProtocol.resp_nTech2_s);
							nKTech3_s = mergeArrays(nKTech3_s,
									kxProtocol.resp_nTech3_s);

							CacheUtils.saveHistoryServerDate(nDate_s[0]);
							CacheUtils.saveHistoryServerTime(nTime_s[0]);

						} else if (!isLastValueChanged(nTime_s,
								kxProtocol.resp_dwTime_s)) {
							// 与最后一个字段无相关的情况
							copyLastValue(nTime_s,
									kxProtocol.resp_dwTime_s);
							// Same last time: only the last element changes and wCount stays.
							copyLastValue(nOpen_s,
									kxProtocol.resp_nOpen_s);

							kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
							copyLastValue(nZgcj_s,
									kxProtocol.resp_nZgcj_s);
							copyLastValue(nZdcj_s,
									kxProtocol.resp_nZdcj_s);
							copyLastValue(nClose_s,
									kxProtocol.resp_nClose_s);
							copyLastValue(nYClose_s,
									kxProtocol.resp_nYClose_s);
							wCount = nTime_s.length;

							copyLastValue(nZdf_s,
									kxProtocol.resp_nZdf_s);
							copyLastValue(nCjje_s,
									kxProtocol.resp_nCjje_s);
							copyLastValue(YClose_s,
									kxProtocol.resp_nYClose_s);

							copyLastValue(maLines_one,
									kxProtocol.resp_nMA1_s);
							copyLastValue(maLines_two,
									kxProtocol.resp_nMA2_s);
							copyLastValue(maLines_three,
									kxProtocol.resp_nMA3_s);

							copyLastValue(nCjss_s,
									kxProtocol.resp_nCjss_s);
							copyLastValue(nKTech1_s,
									kxProtocol.resp_nTech1_s);
							copyLastValue(nKTech2_s,
									kxProtocol.resp_nTech2_s);
							copyLastValue(nKTech3_s,
									kxProtocol.resp_nTech3_s);
						} else {
							// A newer last time appends just the response's last element to each
							// array: stored times ending 1455 with a response ending 1500 grow by
							// one bar; otherwise the response goes in front.
							if (nTime_s[nTime_s.length-1] < kxProtocol.resp_dwTime_s[kxProtocol.resp_dwTime_s.length-1]) {
								nDate_s = appendLastValue(nDate_s,
										kxProtocol.resp_dwDate_s);
								nTime_s = appendLastValue(nTime_s,
										kxProtocol.resp_dwTime_s);
								nOpen_s = appendLastValue(nOpen_s,
										kxProtocol.resp_nOpen_s);

								kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
								nZgcj_s = appendLastValue(nZgcj_s,
										kxProtocol.resp_nZgcj_s);
								nZdcj_s = appendLastValue(nZdcj_s,
										kxProtocol.resp_nZdcj_s);
								nClose_s = appendLastValue(nClose_s,
										kxProtocol.resp_nClose_s);
								nYClose_s = appendLastValue(nYClose_s,
										kxProtocol.resp_nYClose_s);
								wCount = nTime_s.length;

								nZdf_s = appendLastValue(nZdf_s,
										kxProtocol.resp_nZdf_s);
								nCjje_s = appendLastValue(nCjje_s,
										kxProtocol.resp_nCjje_s);
								YClose_s = appendLastValue(YClose_s,
										kxProtocol.resp_nYClose_s);

								maLines_two = appendLastValue(maLines_two,
										kxProtocol.resp_nMA2_s);
								maLines_one = appendLastValue(maLines_one,
										kxProtocol.resp_nMA1_s);
								maLines_three = appendLastValue(maLines_three,
										kxProtocol.resp_nMA3_s);

								nCjss_s = appendLastValue(nCjss_s,
										kxProtocol.resp_nCjss_s);
								nKTech1_s = appendLastValue(nKTech1_s,
										kxProtocol.resp_nTech1_s);
								nKTech2_s = appendLastValue(nKTech2_s,
										kxProtocol.resp_nTech2_s);
								nKTech3_s = appendLastValue(nKTech3_s,
										kxProtocol.resp_nTech3_s);

								CacheUtils.saveHistoryServerDate(nDate_s[0]);
								CacheUtils.saveHistoryServerTime(nTime_s[0]);

							} else {
								nDate_s = mergeArrays(nDate_s,
										kxProtocol.resp_dwDate_s);

								nTime_s = mergeArrays(nTime_s,
										kxProtocol.resp_dwTime_s);
								nOpen_s = mergeArrays(nOpen_s,
										kxProtocol.resp_nOpen_s);

								kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
								nZgcj_s = mergeArrays(nZgcj_s,
										kxProtocol.resp_nZgcj_s);
								nZdcj_s = mergeArrays(nZdcj_s,
										kxProtocol.resp_nZdcj_s);
								nClose_s = mergeArrays(nClose_s,
										kxProtocol.resp_nClose_s);
								nYClose_s = mergeArrays(nYClose_s,
										kxProtocol.resp_nYClose_s);
								wCount = nTime_s.length;

								nZdf_s = mergeArrays(nZdf_s,
										kxProtocol.resp_nZdf_s);
								nCjje_s = mergeArrays(nCjje_s,
										kxProtocol.resp_nCjje_s);
								YClose_s = mergeArrays(YClose_s,
										kxProtocol.resp_nYClose_s);

								maLines_two = mergeArrays(maLines_two,
										kxProtocol.resp_nMA2_s);
								maLines_one = mergeArrays(maLines_one,
										kxProtocol.resp_nMA1_s);
								maLines_three = mergeArrays(maLines_three,
										kxProtocol.resp_nMA3_s);

								nCjss_s = mergeArrays(nCjss_s,
										kxProtocol.resp_nCjss_s);
								nKTech1_s = mergeArrays(nKTech1_s,
										kxProtocol.resp_nTech1_s);
								nKTech2_s = mergeArrays(nKTech2_s,
										kxProtocol.resp_nTech2_s);
								nKTech3_s = mergeArrays(nKTech3_s,
										kxProtocol.resp_nTech3_s);

								CacheUtils.saveHistoryServerDate(nDate_s[0]);
								CacheUtils.saveHistoryServerTime(nTime_s[0]);
							}

						}
					}
				}

			} else {
				// Portrait replaces the arrays wholesale; the after-hours arrays are not touched
				// in this branch.
				nDate_s = kxProtocol.resp_dwDate_s;
				nTime_s = kxProtocol.resp_dwTime_s;
				nOpen_s = kxProtocol.resp_nOpen_s;
				kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
				nZgcj_s = kxProtocol.resp_nZgcj_s;
				nZdcj_s = kxProtocol.resp_nZdcj_s;
				nClose_s = kxProtocol.resp_nClose_s;
				nYClose_s = kxProtocol.resp_nYClose_s;

				wCount = nTime_s.length;

				nZdf_s = kxProtocol.resp_nZdf_s;
				nCjje_s = kxProtocol.resp_nCjje_s;
				YClose_s = kxProtocol.resp_nYClose_s;

				maLines_one = kxProtocol.resp_nMA1_s;
				maLines_two = kxProtocol.resp_nMA2_s;
				maLines_three = kxProtocol.resp_nMA3_s;
				nCjss_s = kxProtocol.resp_nCjss_s;
				nKTech1_s = kxProtocol.resp_nTech1_s;
				nKTech2_s = kxProtocol.resp_nTech2_s;
				nKTech3_s = kxProtocol.resp_nTech3_s;
			}
			} else {
				// Older server versions always replace the arrays and also take the after-hours
				// ones when the type has them.
				nDate_s = kxProtocol.resp_dwDate_s;
				nTime_s = kxProtocol.resp_dwTime_s;
				nOpen_s = kxProtocol.resp_nOpen_s;
				kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
				nZgcj_s = kxProtocol.resp_nZgcj_s;
				nZdcj_s = kxProtocol.resp_nZdcj_s;
				nClose_s = kxProtocol.resp_nClose_s;
				nYClose_s = kxProtocol.resp_nYClose_s;

				wCount = nTime_s.length;

				nZdf_s = kxProtocol.resp_nZdf_s;
				nCjje_s = kxProtocol.resp_nCjje_s;
				YClose_s = kxProtocol.resp_nYClose_s;

				maLines_one = kxProtocol.resp_nMA1_s;
				maLines_two = kxProtocol.resp_nMA2_s;
				maLines_three = kxProtocol.resp_nMA3_s;
				nCjss_s = kxProtocol.resp_nCjss_s;
				nKTech1_s = kxProtocol.resp_nTech1_s;
				nKTech2_s = kxProtocol.resp_nTech2_s;
				nKTech3_s = kxProtocol.resp_nTech3_s;
				if (MarketTypeUtil.hasPhzData(kxProtocol.resp_wType)) {
					nPhze_s = kxProtocol.resp_nPhze_s;
					nPhzl_s = kxProtocol.resp_nPhzl_s;
				}
			}

		}

		// The float buffers follow nKTech1_s and mCursorPointX follows wCount, so each new data
		// set clears cursor positions until the next drawKLine.
		nFloatTech1 = new float[nKTech1_s.length];
		nFloatTech2 = new float[nKTech1_s.length];
		nFloatTech3 = new float[nKTech1_s.length];
		mCursorPointX = new float[wCount];
		nZd = kxProtocol.resp_nZd;
	}

	// 保存技术4、技术5线在 index 处的值, 并在 [start, end] 区间内更新技术指标的最大最小值
	public final void setTechPairValue(int value4, int value5, int index, int start, int end) {
		// Stores value4 and value5 at index only when 0 < index < length, and for indices in
		// [start, end] widens m_minTech/m_maxTech, reseeding both with value4 at start; the
		// comparisons read back the stored values.
		if (nKTech4_s == null) {
			nKTech4_s = new int[nKTech1_s.length];
			nKTech5_s = new int[nKTech1_s.length];
		}
		if (index < nKTech1_s.length) {
			if (index < nKTech4_s.length && index > 0) {
				nKTech4_s[index] = value4;
				nKTech5_s[index] = value5;
			}
		}
		if (index >= start && index <= end) {
			if (index == start) {
				m_minTech.init(value4);
				m_maxTech.init(value4);
			}
			if (index < nKTech4_s.length && m_minTech.float2int() > nKTech4_s[index]) {
				m_minTech.init(value4);
			}
			if (index < nKTech5_s.length && m_minTech.float2int() > nKTech5_s[index]) {
				m_minTech.init(value5);
			}
			if (index < nKTech4_s.length && m_maxTech.float2int() < nKTech4_s[index]) {
				m_maxTech.init(value4);
			}
			if (index < nKTech5_s.length && m_maxTech.float2int() < nKTech5_s[index]) {
				m_maxTech.init(value5);
			}
		}
	}

	/**
	 * Overwrites target's last element with source's last one, in place, and returns target: [5,
	 * 6, 7] with [1, 9] becomes [5, 6, 9]. An empty source leaves target unchanged.
	 */
	public final int[] copyLastValue(int[] target, int[] source) {
		if (source.length == 0) {
			return target;
		}
		target[target.length - 1] = source[source.length - 1];
		return target;
	}

	// 计算从 nBegin 向前 nMavalue 个数据的标准差
	public final int calcStdDev(int[] in, int nBegin, int nMavalue) {
		// Sample standard deviation of the last nMavalue values ending at nBegin, returned as a
		// two-decimal KFloat int; 0 when nBegin is outside the data or fewer values exist. Values
		// 10, 12, 14 have mean 12, squared gaps 4 + 0 + 4 = 8, 8 / 2 = 4, root 2.
		int j = 0;
		if (nBegin >= 0 && nBegin < wCount && nMavalue <= nBegin + 1) {
			int nMa = calcMa(in, nBegin, nMavalue);
			KFloat fAA = new KFloat();
			fAA.init(nMa);
			KFloat fSum = new KFloat(0);

			for (int i = nBegin; i >= 0; i--) {
				KFloat fChaValue = new KFloat(in[i]);
				KFloatUtils.sub(fChaValue, fAA);
				KFloatUtils.mul(fChaValue, fChaValue);
				KFloatUtils.add(fSum, fChaValue);

				j++;
				if (j == nMavalue) {
					// Rescales the sum to four decimals before the integer division by n - 1 so
					// the quotient keeps precision.
					fSum = new KFloat(fSum.nValue
							* (int) Math.pow(10, 4 - fSum.nDigit), 4,
							fSum.nUnit);
					KFloatUtils.div(fSum, nMavalue - 1);
					break;
				}
			}
			double stdDev = Math.sqrt(fSum.toFloat());
			new KFloat();
			int nUnit = KFloat.getUnit(stdDev);
			// The root goes back into a KFloat with two decimals and a unit chosen for its
			// magnitude.
			return new KFloat().toNFloat(stdDev, 2, nUnit);
		}
		return 0;
	}

	/**
	 * While zooming (isTwoPoint) the count is fixed and the bar width follows: width 600, 60 bars
	 * and gap 2 give 8. Otherwise the width is fixed and the count follows: 600 / (8 + 2) = 60.
	 */
	public final void updateKLineLayout() {
		if (this.nTime_s != null) {
			if (isTwoPoint) {
				kLineWidth = ((rects[2].width()) / defaultKlineCount - lineGap);
				if (kLineWidth <= 0) {
					kLineWidth = 1;
				}
			} else {
				LogUtil.log("rects[2]  ", "2-rects[2] width   " + rects[2].width());
				defaultKlineCount = (rects[2].width()) / (kLineWidth + lineGap);
				LogUtil.log("rects[2]  ", "3-rects[2] width defaultKlineCount   " + defaultKlineCount);
			}
		}
		// When all bars fit, the window is the whole data set.
		if (wCount <= defaultKlineCount) {
			startIndex = 0;
			mEndIndex = wCount - 1;
			LogUtil.log("K线调试", "======= init 右边索引 mEndIndex = " + mEndIndex);
		}

		updateStartIndex();
		if (nTime_s != null) {
			// Price extremes for the new window feed the price scale and the labels.
			maxPrice = KlineUtils.getMax(startIndex, mEndIndex, nZgcj_s);
			minPrice = KlineUtils.getMin(startIndex, nZdcj_s);
		}
	}

	/**
	 * Runs the MACD chain from bar 0 to p. Bar 0 seeds EMA12 = EMA26 = first close with DIF and
	 * DEA 0; later bars take EMA12 = EMA12*11/13 + close*2/13, EMA26 = EMA26*25/27 + close*2/27,
	 * DIF = EMA12 - EMA26, DEA = DIF*0.2 + DEA*0.8, bar = (DIF - DEA)*2. Closes 10 then 13 give
	 * EMA12 10.4615, EMA26 10.2222, DIF 0.2393, DEA 0.0479, bar 0.3829.
	 */
	public final void calcMACD(int p) {
		// Bars per pane width, used as the column count for the MACD bars.
		int nStep = (rects[5].width() - 2) / (kLineWidth + lineGap);
		for (int i = 0; i <= p; i++) {
			if (i == 0) {
				fEMA12.init(nClose_s[0]);
				fEMA26.init(nClose_s[0]);
				fDIF.singleSub(fEMA12, fEMA26);
				fDEA.init(fDIF.nValue, fDIF.nDigit, fDIF.nUnit);
				fElement = calcSmoothedValues(nClose_s[0], nClose_s[0],
						fDIF.float2int(), fDEA.float2int(), 0);
			} else {
				fElement = calcSmoothedFloats(fElement[0], fElement[1],
						fElement[2], fElement[3], i);
			}
			updateTechExtremes(fElement[2], fElement[3],
					(fElement[2] - fElement[3]) * 2, i);
			MACDLines = buildLinePoints(nFloatTech3, maxValue, minValue,
					startIndex, nStep, rects[5]);
		}
	}

	/**
	 * VR over the last `start` bars ending at `end`: (up volume + flat/2) * 100 / (down volume +
	 * flat/2); up 300, down 100, flat 200 give 200. While end < start the sums grow one bar per
	 * call, so calls must go in ascending order from bar 0; later calls resum the whole window.
	 */
	public int calcVolumeRatio(int start, int end) {
		if (VR == null) {
			VR = new KFloat();
			UVS = new KFloat();
			DVS = new KFloat();
			PVS = new KFloat();
		}
		int[] closeValues = nClose_s;
		int[] volumeValues = nCjss_s;
		KFloat val = new KFloat();

		// Early bars: bar 0 resets the sums with its volume counted as flat; each later bar adds
		// its volume by comparing its close with the previous close.
		if (end < start) {
			startKFloat.init(IntArrayUtil.getValue(volumeValues, end, 0));

			if (end == 0) {
				UVS.init(0);
				DVS.init(0);
				PVS.init(0);
				KFloatUtils.add(PVS, startKFloat);
			} else {
				if (IntArrayUtil.getValue(closeValues, end, 0) >
					IntArrayUtil.getValue(closeValues, end - 1, 0)) {
					KFloatUtils.add(UVS, startKFloat);
				} else if (IntArrayUtil.getValue(closeValues, end, 0) <
						IntArrayUtil.getValue(closeValues, end - 1, 0)) {
					KFloatUtils.add(DVS, startKFloat);
				} else {
					KFloatUtils.add(PVS, startKFloat);
				}
			}
		} else {
			UVS.init(0);
			DVS.init(0);
			PVS.init(0);
			// Full window from end down to end - start + 1; start 26 and end 30 cover bars 30 down
			// to 5.
			for (int i = end; i >= end - start + 1; i--) {
				startKFloat.init(IntArrayUtil.getValue(volumeValues, i, 0));
				if (IntArrayUtil.getValue(closeValues, i, 0) >
				IntArrayUtil.getValue(closeValues, i - 1, 0)) {
					KFloatUtils.add(UVS, startKFloat);
				} else if (IntArrayUtil.getValue(closeValues, i, 0) <
						IntArrayUtil.getValue(closeValues, i - 1, 0)) {
					KFloatUtils.add(DVS, startKFloat);
				} else {
					KFloatUtils.add(PVS, startKFloat);
				}
			}
		}

		//计算量比的值
		endKFloat.init(1, 4, 0);

		// The ratio is recomputed only when the volume last loaded into startKFloat exceeds
		// 0.0001; otherwise VR keeps its previous value.
		if (KFloatUtils.compare(startKFloat, endKFloat) > 0) {
			VR.init(UVS.nValue, UVS.nDigit, UVS.nUnit);
			startKFloat.init(PVS.nValue, PVS.nDigit, PVS.nUnit);

			KFloatUtils.div(startKFloat, 2);

			KFloatUtils.add(VR, startKFloat);
			KFloatUtils.mul(VR, 100);

			val.init(DVS.nValue, DVS.nDigit, DVS.nUnit);
			KFloatUtils.add(val, startKFloat);
			KFloatUtils.div(VR, val);
		}

		return VR.float2int();
	}

	/**
	 * maxVol spans from start to the last bar of the data, not just to mEndIndex; the local
	 * mEndIndex shadows the field.
	 */
	public final void updateMaxVolume(int start) {
		int mEndIndex = 0;
		if (nCjss_s == null) {
			mEndIndex = 0;
		} else {
			mEndIndex = nCjss_s.length - 1;
		}
		maxVol = KlineUtils.getMax(start, mEndIndex, nCjss_s);
	}

	/**
	 * WR over up to len bars ending at start: (highest high - close) * 100 / (highest high -
	 * lowest low); high 12, low 8 and close 11 give 25. With fewer than len bars the scan stops at
	 * bar 0, and a spread below 0.0001 returns 100.
	 */
	public int calcRangeRatio(int start, int len) {
		int[] lowValues = nZdcj_s;
		int[] highValues = nZgcj_s;
		int[] closeValues = nClose_s;
		if (dH == null) {
			dH = new KFloat();
			dL = new KFloat();
			dR = new KFloat();
			min = new KFloat(1, 4, 0);
		}
		KFloat val = new KFloat();
		dH.init(0);
		dL.init(0);
		dR.init(0);

		int step = 0;
		for (int i = start; i >= 0; i--) {
			if (start == i) {
				dH.init(highValues[i]);
				dL.init(lowValues[i]);
			}

			val.init(highValues[i]);

			if (KFloatUtils.compare(val, dH) > 0) {
				dH.init(highValues[i]);
			}
			val.init(lowValues[i]);
			if (KFloatUtils.compare(val, dL) < 0) {
				dL.init(lowValues[i]);
			}
			step++;
			if (step == len || i == 0) {
				startKFloat.init(dH.nValue, dH.nDigit, dH.nUnit);
				endKFloat.init(dL.nValue, dL.nDigit, dL.nUnit);
				KFloatUtils.sub(startKFloat, endKFloat);
				if (KFloatUtils.compare(startKFloat, min) < 0) {
					dR.init(100);
				} else {
					dR.init(dH.nValue, dH.nDigit, dH.nUnit);
					val.init(closeValues[start]);
					KFloatUtils.sub(dR, val);
					KFloatUtils.mul(dR, 100);
					KFloatUtils.div(dR, startKFloat);
				}
				return dR.float2int();
			}
		}
		return 0;
	}

	/**
	 * Order matters: the layout sets the window and price extremes, the step labels use those
	 * extremes, the MA days come next for prepareMaPaths, then maximum volume and indicators.
	 */
	public final void refreshAll() {
		updateKLineLayout();
		computeStepData(this.maxPrice, this.minPrice);
		updateMaDays();
		updateMaxVolume(startIndex);
		refreshTechData();
	}

	/**
	 * Rounds to kFloat's decimal count: 1.23456 with two decimals gives round(123.456) / 100 =
	 * 1.23.
	 */
	public static float roundToDigits(float value, KFloat kFloat) {
		double dou = Math.pow(10, kFloat.nDigit);// 保留 kFloat.nDigit 位小数
		if (dou == 0) {
			return (float) Math.floor(value);
		} else {
			return (float) (Math.round(((double) value) * dou) / dou);
		}
	}

	/**
	 * Writes the MA legend left to right, one third of the rect's height above its bottom less 3
	 * dp; each label advances the x offset by its width plus 15 dp. Values come from mMALine at
	 * the cursor bar, or at the newest bar when the index is negative.
	 */
	public final void drawMALabels(Canvas canvas, Rect rect) {
		isShowMA = false;
		isAddMAWide = false;
		Paint linePaint = new Paint();
		int py = (rect.height() * 1) / 3;
		int on_line = rect.bottom;
		float ll = DensityUtil.toPx(5);
		float fw = DensityUtil.toPx(15);
		linePaint.setStyle(Paint.Style.FILL);
		linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		linePaint.setAntiAlias(true);// 防止边缘的锯齿
		linePaint.setFilterBitmap(true);
		linePaint.setTextAlign(Paint.Align.LEFT);
		linePaint.setTextSize(kline_wide_priceDataText * 0.65f);

		// The first MA value's KFloat only supplies the decimal count for rounding.
		startKFloat.init(maLines_one[0]);

		// 已绘制文字的累计横向偏移
		float l_x = 0;
		for (int i = 0; i <= (maDays.length - 1); i++) {
			String str;
			// Slots with 0 days are skipped; a slot with days but no line shows "N : 0.00".
			if (maDays[i] > 0) {
				float[] l = mMALine[i];
				if (i == 0) {
					linePaint.setColor(MA5Color);
				} else if (i == 1) {
					linePaint.setColor(MA10Color);
				} else if (i == 2) {
					linePaint.setColor(MA30Color);
				} else if (i == 3) {
					linePaint.setColor(MA40Color);
				} else if (i == 4) {
					linePaint.setColor(MA60Color);
				}
				if (l == null) {
					str = maDays[i] + " : 0.00";
					if (maDays[i] == 0) {
						str = "";
					}
				} else {
					String v = String.valueOf(roundToDigits(l[m_nCursorIndex < 0 ? wCount - 1 : m_nCursorIndex],
							startKFloat));
					if (isShowMA) {
						// With maDays {5, 10, 30, 0, 0} the legend reads "MA5：…", then "10：…" and
						// "30：…".
						str = String.format("%s：%s", maDays[i], v);
					} else {
						str = String.format("MA%s：%s", maDays[i], v);
						isShowMA = true;
					}
				}
			} else {
				str = "";
			}
			LogUtil.log("tag_KlineView", "str   " + str);
			if (str != null && !str.equals("")) {
				canvas.save();
				canvas.drawText(str, rect.left + ll + l_x, on_line - py
						- DensityUtil.dip2px(context, 3f), linePaint);
				l_x += linePaint.measureText(str) + fw;
				canvas.restore();
			}
		}
	}

	/**
	 * mOrientation comes from the argument rather than preferences; portrait bars start 6 dp wide,
	 * landscape ones 11 sp.
	 */
	@SuppressLint("NewApi")
	public KLineView(Context context, AttributeSet attrs, int klineType) {
		super(context, attrs);
		mOrientation = klineType;

		if(klineType == 0){
			kLineWidth = DensityUtil.dpToPx(6);
		}else{
			kLineWidth = DensityUtil.spToPx(11);
		}

		this.context = context;
		applySkinColors();

		version = Integer.valueOf(Build.VERSION.SDK);
		if (version >= 7) {
			mGestureDetector = new GestureDetector(context, new GestureHandler());
			mMySurfaceView = new ZoomTouchView(getContext());
			mMySurfaceView.invalidate();
		}

		// 初始化画笔
		techPaint = new Paint();
		CornerPathEffect shapePathEffect = new CornerPathEffect(2.f);
		// 抗锯齿绘制
		techPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		techPaint.setAntiAlias(true);
		techPaint.setFilterBitmap(true);
		// 设置画笔的样式，为FILL，FILL_OR_STROKE，或STROKE
		techPaint.setStyle(Paint.Style.STROKE);
		// 设置画笔的宽度
		techPaint.setStrokeWidth(1.5f);
		// 设置透明度,0~255:255为完全不透明
		techPaint.setAlpha(255);
		techPaint.setPathEffect(shapePathEffect);
	}

	/** 清空K线数据 */
	public void clearData() {
		// Drops the response, the per-bar arrays and the paths and resets the window start and
		// cursor; with nOpen_s null, onDraw then paints only background and grid.
		kxProtocol = null;
		startKFloat = null;
		endKFloat = null;
		// New scratch objects, so no caller keeps sharing the old ones.
		startKFloat = new KFloat();
		endKFloat = new KFloat();
		maxPrice = null;
		minPrice = null;
		startIndex = 0;
		nTime_s = null;
		YClose_s = null;
		nOpen_s = null;
		nZgcj_s = null;
		nZdcj_s = null;
		nClose_s = null;
		wCount = 0;
		nZdf_s = null;
		nCjje_s = null;
		kfZrsp = null;
		nYClose_s = null;

		this.dataLength = 0;
		techVRPaths = null;
		techVolPaths = null;
		techKDJPaths = null;
		techOBVPaths = null;

		techCRPaths = null;
		techDMAPaths = null;
		techWRPaths = null;
		techBOLLPaths = null;

		techRSIPaths = null;

		maPaths = null;

		techPaths = null;

		m_nCursorIndex = -1;
		nPhze_s = null;
		nPhzl_s = null;
		invalidate();
	}

	/**
	 * techCRPaths[0] is the CR line (nKTech1_s) in MA30Color, [1] its 10-bar average in MA10Color,
	 * [2] its 20-bar average in MA5Color.
	 */
	public final void drawTechCR(Canvas canvas) {

		// MA3
		techPaint.setColor(MA30Color);
		canvas.save();
		if (techCRPaths != null && techCRPaths[0] != null) {
			canvas.drawPath(techCRPaths[0], techPaint);
		}
		canvas.restore();

		// MA2
		techPaint.setColor(MA10Color);
		canvas.save();
		if (techCRPaths != null && techCRPaths[1] != null) {
			canvas.drawPath(techCRPaths[1], techPaint);
		}
		canvas.restore();
		// MA1
		techPaint.setColor(MA5Color);
		canvas.save();
		if (techCRPaths != null && techCRPaths[2] != null) {
			canvas.drawPath(techCRPaths[2], techPaint);
		}
		canvas.restore();
	}

	/**
	 * 计算以endIndex结尾的nDays日均值，数据不足nDays时按已有个数计算
	 * 
	 * @param btm
	 * @param endIndex
	 * @param nDays
	 * @return
	 */
	public float computeMovingAverage(int[] btm, int endIndex, int nDays) {
		// Float mean of up to nDays values ending at endIndex, dividing by the count found when
		// bar 0 is reached first: {2, 4, 6} at index 2 with 5 days gives 12 / 3 = 4. A null array
		// gives 0. Shares the MA accumulator with calcMa.
		KFloat fZero = new KFloat();
		if (btm == null) {
			return 0;
		}
		float fOut = 0;
		int nCount = 0;
		int nEndIndex = endIndex;
		if (MA == null) {
			this.MA = new KFloat();
		}
		this.MA.init(0);
		while (nEndIndex >= 0) {
			KFloatUtils.add(MA, fZero.init(btm[nEndIndex]));
			nCount++;
			if (nCount == nDays || nEndIndex == 0) {
				fOut = MA.toFloat() / (nEndIndex == 0 ? nCount : nDays);
				break;
			}
			nEndIndex--;
		}
		return fOut;
	}

	/** 绘制十字线 */
	public final void drawCursor(Canvas canvas) {
		// Needs mCursorPointX from drawKLine; a negative cursor index is treated as bar 0.
		if (mCursorPointX == null || mCursorPointX.length <= 0)
			return;

		if (m_nCursorIndex < 0) {
			m_nCursorIndex = 0;
		}

		float cursorPointX = mCursorPointX[m_nCursorIndex];

		// Sends the bar's details to the info handler, then draws the cross with the left bar's
		// open as the percent base and the current touch point.
		if (nClose_s != null && (m_nCursorIndex < nClose_s.length)) {
			if (nTime_s != null && (nTime_s.length > m_nCursorIndex)) {
				updateCursorInfo(floatrRect, m_nCursorIndex, nDate_s, nTime_s, nOpen_s, nZgcj_s, nZdcj_s,
						nClose_s, nCjss_s, nCjje_s, nZdf_s, m_needPaintCursor, kfZrsp, nYClose_s,
						getKlineType(), kxProtocol.resp_wType, nPhze_s, nPhzl_s);
			}
			// 日期
			KFloat kfClose = new KFloat();
			String tmpDate = KCustomlineUtils.formatDate(nDate_s[m_nCursorIndex], nTime_s[m_nCursorIndex],
					getKlineType());
			KCustomlineUtils.drawCrossLine(canvas, cursorPointX, kfClose.init(nOpen_s[startIndex]), m_nCursorIndex,
					nClose_s, dataLength, maxPrice, minPrice, rects[2], rects[5], currentEventX, currentEventY,
					m_needPaintCursor, tmpDate, context, mLeftTime, mRightTime, mMaxZf, mMinZf);
		}

	}

	/**
	 * 画单个蜡烛杆。
	 * 
	 * @param x 左边横坐标
	 * @param top 开盘价纵坐标
	 * @param y 收盘价纵坐标
	 * @param rstmax 最高价纵坐标
	 * @param rstmix 最低价纵坐标
	 */
	public final void drawCandle(Canvas canvas, long x, long top, long y, long rstmax, long rstmix, int width, int i) {
		// Draws bar i with left edge x, open at y `top`, close at `y`, high at rstmax and low at
		// rstmix (smaller y means higher price). The color index is 1 plus the close/open
		// comparison, so a falling bar takes colorBoxes[0].
		int mid = width / 2;
		Paint paint = new Paint();
		KFloat kFloatClose = startKFloat.init(nClose_s[i]);
		KFloat kFloatOpen = endKFloat.init(nOpen_s[i]);
		int KFlue = KFloat.compare(kFloatClose, kFloatOpen);

		paint.setColor(colorBoxes[1 + KFlue]);
		paint.setStrokeWidth(1.5f);
		canvas.save();
		// The mode comes from lineType[m_chartType].
		switch (lineType[m_chartType]) {
		// Tick style: open tick left of the center, close tick right of it, and a high-low stem
		// when the high exceeds the low.
		case 2: {// 美国线
			canvas.save();
			canvas.drawLine(x, top, x + mid, top, paint);
			canvas.drawLine(x + mid, y, x + width, y, paint);
			canvas.restore();

			if (KFloat.compare(startKFloat.init(nZgcj_s[i]), endKFloat.init(nZdcj_s[i])) > 0) {
				paint.setStyle(Paint.Style.FILL);
				canvas.save();
				canvas.drawLine(x + mid, rstmax, x + mid, rstmix, paint);
				canvas.restore();
			}
			break;
		}
		case 0:
		case 1:
			// Falling bar: filled body from the open (upper) to the close (lower); the upper wick
			// is drawn only when the high is above the open, the lower only when the low is below
			// the close.
			if (KFloat.compare(startKFloat.init(nClose_s[i]), endKFloat.init(nOpen_s[i])) < 0) {
				// 实心
				paint.setStyle(Paint.Style.FILL);
				paint.setFlags(Paint.ANTI_ALIAS_FLAG);
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				canvas.save();

				canvas.drawRect(x, top, x + width, y, paint);

				canvas.restore();

				if (KFloat.compare(startKFloat.init(nZgcj_s[i]), endKFloat.init(nOpen_s[i])) > 0) {
					paint.setStyle(Paint.Style.FILL);
					paint.setFlags(Paint.ANTI_ALIAS_FLAG);
					paint.setAntiAlias(true);
					paint.setFilterBitmap(true);
					canvas.save();
					canvas.drawLine(x + mid, rstmax, x + mid, top, paint);
					canvas.restore();
				}
				if (KFloat.compare(startKFloat.init(nZdcj_s[i]), endKFloat.init(nClose_s[i])) < 0) {
					paint.setStyle(Paint.Style.FILL);
					paint.setFlags(Paint.ANTI_ALIAS_FLAG);
					paint.setAntiAlias(true);
					paint.setFilterBitmap(true);
					canvas.save();
					canvas.drawLine(x + mid, rstmix, x + mid, y, paint);
					canvas.restore();
				}
			} else if (KFloat.compare(startKFloat.init(nClose_s[i]), endKFloat.init(nOpen_s[i])) > 0) {
				if (Res.getBoolean(R.bool.hq_k_yang_xian_is_fill)) {
					paint.setStyle(Paint.Style.FILL);
				} else {
					paint.setStyle(Paint.Style.STROKE);
				}
				paint.setFlags(Paint.ANTI_ALIAS_FLAG);
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				canvas.save();
				// 画矩形的4个参数是左上右下角坐标值
				canvas.drawRect(x, y, x + width, top, paint);
				canvas.restore();

				if (KFloat.compare(startKFloat.init(nZgcj_s[i]), endKFloat.init(nClose_s[i])) > 0) {
					paint.setStyle(Paint.Style.FILL);
					paint.setFlags(Paint.ANTI_ALIAS_FLAG);
					paint.setAntiAlias(true);
					paint.setFilterBitmap(true);
					canvas.save();
					canvas.drawLine(x + mid, rstmax, x + mid, y, paint);
					canvas.restore();
				}
				if (KFloat.compare(startKFloat.init(nZdcj_s[i]), endKFloat.init(nOpen_s[i])) < 0) {
					paint.setStyle(Paint.Style.FILL);
					paint.setFlags(Paint.ANTI_ALIAS_FLAG);
					paint.setAntiAlias(true);
					paint.setFilterBitmap(true);
					canvas.save();
					canvas.drawLine(x + mid, top, x + mid, rstmix, paint);
					canvas.restore();
				}
			} else {
				// 画一字型
				paint.setStyle(Paint.Style.FILL);
				paint.setFlags(Paint.ANTI_ALIAS_FLAG);
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				// Equal open and close: a horizontal stroke in the flat color plus the full
				// high-low stem when the bar has a range.
				paint.setColor(colorBoxes[1]);
				canvas.save();
				canvas.drawLine(x, top, x + width, top, paint);
				if (KFloat.compare(startKFloat.init(nZgcj_s[i]), endKFloat.init(nZdcj_s[i])) > 0) {
					canvas.save();
					canvas.drawLine(x + mid, rstmax, x + mid, rstmix, paint);
					canvas.restore();
				}
				canvas.restore();
			}
			// Both candle modes record this bar's close point for the line mode.
			this.oldX = x;
			this.oldY = y;
			break;
		default:
			// 收盘价折线
			if (i > 0) {
				// Line mode joins the previous bar's close point to this one; bar 0 only records
				// its point.
				paint.setStyle(Paint.Style.FILL);
				canvas.save();
				canvas.drawLine(oldX, oldY, x, y, paint);
				canvas.restore();
			}
			this.oldX = x;
			this.oldY = y;
			break;
		}
	}

	/** 右边索引移动offset根并限制在最后一根之内 */
	public final void toLeftMoveKline(int offset) {
		// Moves the right edge toward newer bars; mEndIndex 95 with wCount 100 and offset 10
		// clamps to 99. The window start, price range and indicators are then refreshed.
		mEndIndex += offset;
		if (mEndIndex > wCount - 1) {
			mEndIndex = wCount - 1;
		}
		LogUtil.log("K\u7ebf\u8c03\u8bd5", "======= toLeftMoveKline \u53f3\u8fb9\u7d22\u5f15 mEndIndex = " + mEndIndex);
		refreshKline();
	}

	/** 窗口移动后按新的可见范围重算价格区间与指标，并重画 */
	public final void refreshKline() {
		// Unlike refreshAll, keeps defaultKlineCount and the bar width and recomputes only what
		// depends on the window.
		updateStartIndex();
		if (nTime_s != null) {
			maxPrice = KlineUtils.getMax(startIndex, mEndIndex, nZgcj_s);
			minPrice = KlineUtils.getMin(startIndex, nZdcj_s);
			refreshTechData();
		}
		invalidate();
	}

	/** 只扩展指标区的最大最小值（不存为线）：下标 i 落在 [start, end] 内的非零值参与 */
	public final void updateTechBounds(int v1, int v2, int i, int start, int end) {
		// Widens m_minTech/m_maxTech with v1 and v2 for indices in [start, end], ignoring zeros;
		// nothing is stored and the range is never reseeded. CR uses it for its 40 and 62-bar
		// averages, which affect scaling but have no line.
		if (i < start || i > end) {
			return;
		}
		for (int v : new int[] { v1, v2 }) {
			startKFloat.init(v);
			if (v != 0 && KFloatUtils.compare(m_minTech, startKFloat) > 0) {
				m_minTech.init(v);
			}
			if (v != 0 && KFloatUtils.compare(m_maxTech, startKFloat) < 0) {
				m_maxTech.init(v);
			}
		}
	}

	/** 以endIndex结尾的nDays日成交量均值，数据不足nDays时按已有个数计算 */
	public final int computeVolumeAverage(int endIndex, int nDays) {
		// Integer-KFloat mean of up to nDays volumes ending at endIndex, dividing by the count
		// found near bar 0: volumes 100, 200, 300 at index 2 with 5 days give 200.
		KFloat sum = new KFloat();
		KFloat value = new KFloat();
		sum.init(0);
		int nCount = 0;
		int nEndIndex = endIndex;
		while (nEndIndex >= 0) {
			KFloatUtils.add(sum, value.init(nCjss_s[nEndIndex]), sum);
			nCount++;
			if (nCount == nDays) {
				KFloatUtils.div(sum, nDays);
				return sum.float2int();
			}
			if (nEndIndex == 0) {
				KFloatUtils.div(sum, nCount);
				return sum.float2int();
			}
			nEndIndex--;
		}
		return 0;
	}

	/**
	 * K in MA5Color, D in MA10Color, J in MA30Color, matching nKTech1_s..nKTech3_s from calcKdj.
	 */
	public final void drawKDJ(Canvas canvas) {

		// 画MA3
		techPaint.setColor(MA5Color);
		canvas.save();
		if (techKDJPaths == null) {
			return;
		}
		if (techKDJPaths[0] != null) {
			canvas.drawPath(techKDJPaths[0], techPaint);
		}
		canvas.restore();

		// 画MA2
		techPaint.setColor(MA10Color);
		canvas.save();
		if (techKDJPaths != null && techKDJPaths[1] != null) {
			canvas.drawPath(techKDJPaths[1], techPaint);
		}
		canvas.restore();
		// 画MA1
		techPaint.setColor(MA30Color);
		canvas.save();
		if (techKDJPaths != null && techKDJPaths[2] != null) {
			canvas.drawPath(techKDJPaths[2], techPaint);
		}
		canvas.restore();

	}

	/** Level1: 绘制一个组折现 */
	public final Path[] buildLinePaths(float[][] values, float maxPrice, float minPrice, int startIndex, int totalCount,
			Rect borderRect, boolean bMidLine, boolean skipZero) {

		// Builds one Path per float series, walking bars from mEndIndex toward startIndex at the
		// candles' x positions. A value maps to y = bottom - height * (v - min) / (max - min):
		// bottom 400, height 300, range 10..20 and v 15 give 250. Returns null when max equals
		// min; callers check for null.
		final Path paths[] = new Path[values.length];
		final boolean startLine[] = new boolean[paths.length];

		for (int i = 0; i < paths.length; i++) {
			paths[i] = new Path();
		}
		for (int i = 0; i < startLine.length; i++) {
			startLine[i] = false;
		}

		float aDelta = maxPrice - minPrice;
		if (aDelta == 0)
			return null;
		long lLineBottom = borderRect.bottom;

		int wKLineWidth = kLineWidth;
		int nLineInterval = wKLineWidth + lineGap;
		int wStartPos = 0;
		// The loop ends once the previously placed point lies within one bar slot of the left
		// edge.
		for (int aIndex = mEndIndex; aIndex >= startIndex;) {
			// 上一根已画到左边界以内时停止
			if (wStartPos > 0 && wStartPos < (nLineInterval + borderRect.left)) {
				break;
			}

			int i = mEndIndex - aIndex;
			// Bar center: right edge minus the bar's slot, plus half a bar width, the same center
			// drawKLine records.
			wStartPos = borderRect.right - (i + 1) * nLineInterval + wKLineWidth / 2;
			if (wCount <= defaultKlineCount) {
				// When everything fits, points shift left so the data starts at the left edge.
				wStartPos -= (borderRect.width() - (mEndIndex + 1) * nLineInterval);
			}

			for (int curveIndex = 0; curveIndex < paths.length; curveIndex++) {

				final float values2[] = values[curveIndex];
				if (values2 == null)
					continue;

				// A series shorter than the bar index is skipped for that bar.
				if (aIndex >= values2.length)
					continue;
				final float aDeltaValue = values2[aIndex] - minPrice;
				final float rst;
				// With bMidLine the scale runs from beginMLine, the main chart bottom set by
				// drawKLine.
				if (bMidLine == true) {
					rst = beginMLine - (beginMLine - borderRect.top) * aDeltaValue / aDelta;
				} else {
					rst = lLineBottom - borderRect.height() * aDeltaValue / aDelta;
				}

				// Once a series has started, only values inside [min, max] add segments; other
				// values are skipped without ending the path.
				if (startLine[curveIndex] == true && aDeltaValue >= 0 && aDelta >= aDeltaValue) {

					// With history support, at the oldest window and with no cross, points follow
					// the candles' drag offset off / 2.
					if (isSupportKLineViewHistory && 0 == startIndex && !m_needPaintCursor)
						paths[curveIndex].lineTo(wStartPos + off / 2, rst);
					else
						paths[curveIndex].lineTo(wStartPos, rst);
				} else if (startLine[curveIndex] == false) {
					// A series starts at the first value above min and at most max, and not at 0
					// when skipZero is set; until then its path is reset and moved to each new
					// point.
					startLine[curveIndex] = values2[aIndex] > minPrice ? true : false;
					startLine[curveIndex] &= values2[aIndex] <= maxPrice;
					if (skipZero && values2[aIndex] == 0) {
						startLine[curveIndex] = false;
					}
					paths[curveIndex].reset();

					if (isSupportKLineViewHistory && 0 == startIndex && !m_needPaintCursor)
						paths[curveIndex].moveTo(wStartPos + off / 2, rst);
					else
						paths[curveIndex].moveTo(wStartPos, rst);
				}

			}
			aIndex--;
		}
		return paths;
	}

	/**
	 * Same walk for int series with KFloat bounds; differences use the raw nValue of KFloat
	 * subtraction.
	 */
	public final Path[] buildLinePaths(int[][] values, KFloat maxPrice, KFloat minPrice, int startIndex, int totalCount,
			Rect borderRect, boolean bMidLine, boolean skipZero) {

		final Path paths[] = new Path[values.length];
		final boolean startLine[] = new boolean[paths.length];

		for (int i = 0; i < paths.length; i++) {
			paths[i] = new Path();
		}
		for (int i = 0; i < startLine.length; i++) {
			startLine[i] = false;
		}

		KFloat subKFloat = new KFloat();
		KFloat valueKFloat = new KFloat();
		int aDelta = subKFloat.singleSub(maxPrice, minPrice).nValue;
		if (aDelta == 0)
			return null;
		long lLineBottom = borderRect.bottom;

		int wKLineWidth = kLineWidth;
		int nLineInterval = wKLineWidth + lineGap;
		int wStartPos = 0;
		for (int aIndex = mEndIndex; aIndex >= startIndex;) {
			// 上一根已画到左边界以内时停止
			if (wStartPos > 0 && wStartPos < (nLineInterval + borderRect.left)) {
				break;
			}

			int i = mEndIndex - aIndex;
			wStartPos = borderRect.right - (i + 1) * nLineInterval + wKLineWidth / 2;
			if (wCount <= defaultKlineCount) {
				wStartPos -= (borderRect.width() - (mEndIndex + 1) * nLineInterval);
			}

			for (int curveIndex = 0; curveIndex < paths.length; curveIndex++) {

				final int values2[] = values[curveIndex];
				if (values2 == null)
					continue;

				if (aIndex >= values2.length)
					continue;
				// aDeltaValue is long, so height times delta is computed in 64 bits.
				long aDeltaValue = subKFloat.singleSub(valueKFloat.init(values2[aIndex]), minPrice).nValue;
				final long rst;
				if (bMidLine == true) {
					rst = beginMLine - (beginMLine - borderRect.top) * aDeltaValue / aDelta;

				} else {
					rst = lLineBottom - borderRect.height() * aDeltaValue / aDelta;

				}

				if (startLine[curveIndex] == true && aDeltaValue >= 0
						&& aDelta >= aDeltaValue) {
					if (isSupportKLineViewHistory && 0 == startIndex && !m_needPaintCursor)
						paths[curveIndex].lineTo(wStartPos + off / 2, rst);
					else
						paths[curveIndex].lineTo(wStartPos, rst);
				} else if (startLine[curveIndex] == false) {
					// The start test uses the raw value just loaded into valueKFloat.
					startLine[curveIndex] = valueKFloat.nValue > minPrice.nValue;
					startLine[curveIndex] &= valueKFloat.nValue <= maxPrice.nValue;
					if (skipZero && values2[aIndex] == 0) {
						startLine[curveIndex] = false;
					}
					paths[curveIndex].reset();

					if (isSupportKLineViewHistory && 0 == startIndex && !m_needPaintCursor)
						paths[curveIndex].moveTo(wStartPos + off / 2, rst);
					else
						paths[curveIndex].moveTo(wStartPos, rst);

				}

			}

			aIndex--;
		}
		return paths;
	}

	// 按 6、12、24 周期平滑累计涨跌值，计算 RSI6、RSI12、RSI24
	public void calcRsi(int klineLen,
			int[] upValueArr, int[] downValueArr) {
		// One RSI step for bar klineLen with delta = upValueArr - downValueArr (close minus
		// previous close as called). For each period N, SMA(max(delta, 0)) and SMA(|delta|) become
		// old*(N-1)/N + x/N, and RSI = 100 * SMAmax / SMAabs, truncated to two decimals. Calls
		// must go in ascending bar order from seeded state.
		KFloat zero = new KFloat();
		KFloat delta = new KFloat();
		KFloat upValueKFloat = new KFloat();
		KFloat downValueKFloat = new KFloat();
		
		zero.init(0,0,0);
		upValueKFloat.init(IntArrayUtil.get(upValueArr, klineLen, 0));
		downValueKFloat.init(IntArrayUtil.get(downValueArr, klineLen, 0));
		KFloatUtils.sub(delta, upValueKFloat, downValueKFloat);
		KFloat tmp = KFloatUtils.abs(delta);
		KFloat tmp2 = KFloatUtils.max(delta, zero);
		// Period 6 example: SMAmax 1.0 and SMAabs 2.0 with delta +0.6 become 0.9333 and 1.7667, so
		// RSI6 = 52.83.
		KFloatUtils.mul(SMAMAX_RSI6, 5);
		KFloatUtils.div(SMAMAX_RSI6, 6);
		KFloat tmp3 = new KFloat();
		KFloatUtils.div(tmp3, tmp2, 6, 4);
		KFloatUtils.add(SMAMAX_RSI6, tmp3);
		KFloatUtils.mul(SMAABS_RSI6, 5);
		KFloatUtils.div(SMAABS_RSI6, 6);
		KFloat tmp4 = new KFloat();
		KFloatUtils.div(tmp4, tmp, 6, 4);
		KFloatUtils.add(SMAABS_RSI6, tmp4);
		rsi6.init(0,2,0);
		KFloatUtils.div(rsi6,SMAMAX_RSI6,SMAABS_RSI6);
		KFloatUtils.mul(rsi6, 100);
		// Keeps two decimals by integer division: nValue 528301 at four digits becomes 5283, i.e.
		// 52.83.
		rsi6 = new KFloat(rsi6.nValue/(int)Math.pow(10, rsi6.nDigit-2), 2, rsi6.nUnit);
		
		KFloatUtils.mul(SMAMAX_RSI12, 11);
		KFloatUtils.div(SMAMAX_RSI12, 12);
		tmp3 = new KFloat();
		KFloatUtils.div(tmp3, tmp2, 12, 4);
		KFloatUtils.add(SMAMAX_RSI12, tmp3);
		KFloatUtils.mul(SMAABS_RSI12, 11);
		KFloatUtils.div(SMAABS_RSI12, 12);
		tmp4 = new KFloat();
		KFloatUtils.div(tmp4, tmp, 12, 4);
		KFloatUtils.add(SMAABS_RSI12, tmp4);
		rsi12.init(0,2,0);
		KFloatUtils.div(rsi12,SMAMAX_RSI12,SMAABS_RSI12);
		KFloatUtils.mul(rsi12, 100);
		rsi12 = new KFloat(rsi12.nValue/(int)Math.pow(10, rsi12.nDigit-2), 2, rsi12.nUnit);
		
		KFloatUtils.mul(SMAMAX_RSI24, 23);
		KFloatUtils.div(SMAMAX_RSI24, 24);
		tmp3 = new KFloat();
		KFloatUtils.div(tmp3, tmp2, 24, 4);
		KFloatUtils.add(SMAMAX_RSI24, tmp3);
		KFloatUtils.mul(SMAABS_RSI24, 23);
		KFloatUtils.div(SMAABS_RSI24, 24);
		tmp4 = new KFloat();
		KFloatUtils.div(tmp4, tmp, 24, 4);
		KFloatUtils.add(SMAABS_RSI24, tmp4);
		rsi24.init(0,2,0);
		KFloatUtils.div(rsi24,SMAMAX_RSI24,SMAABS_RSI24);
		KFloatUtils.mul(rsi24, 100);
		rsi24 = new KFloat(rsi24.nValue/(int)Math.pow(10, rsi24.nDigit-2), 2, rsi24.nUnit);
	}

	// 计算短期与长期均线之差及其平均值，并更新可见区间内的顶底值
	public final void calcSmaDiff(int rextBoundheadOfK,
			int rightBoundThresHold, int klineLen,
			int[] closePriceArr, int peroid_short, int peroid_long) {
		
	    // DMA for bars 0..klineLen: DIF = MA(short) - MA(long) from bar long - 1, DIFMA = mean of
	    // the last `short` DIF values from bar long + short; with 10 and 50, DIF starts at 49 and
	    // DIFMA at 60. Earlier bars are zeroed. Only bars in [rextBoundheadOfK,
	    // rightBoundThresHold] widen maxValue/minValue.
	    for(int k =0; k<=klineLen; k++)
	    {
	    	if(k - peroid_long + 1 >= 0 && k - peroid_short + 1 >= 0)
	    	{
	    		float sume = computeMovingAverage(closePriceArr, k, peroid_short);
	    		float winl = computeMovingAverage(closePriceArr, k, peroid_long);
	    		nFloatTech1[k] = sume - winl;
	    		if(k - rextBoundheadOfK >= 0 && k - rightBoundThresHold <= 0)
	    		{
	    			maxValue = nFloatTech1[k] > maxValue ? nFloatTech1[k] : maxValue;
	    			minValue = nFloatTech1[k] < minValue ? nFloatTech1[k] : minValue;
	    		}
	    		if(k >= peroid_long + peroid_short)
	    		{
	    			float sume1 = calcSma(nFloatTech1, k, peroid_short);
	    			nFloatTech2[k] = sume1;
	    			if(k - rextBoundheadOfK >= 0 && k - rightBoundThresHold <= 0)
	    			{
	    				maxValue = nFloatTech2[k] > maxValue ? nFloatTech2[k] : maxValue;
	    				minValue = nFloatTech2[k] < minValue ? nFloatTech2[k] : minValue;
	    			}
	    		}
	    	}else{
 	    	    // Also zeroes the int indicator arrays at k through setTechValues.
 	    	    setTechValues(0,0,0,k,rextBoundheadOfK,rightBoundThresHold);
 	    	    nFloatTech1[k] = 0;
 	    	    nFloatTech2[k] = 0;
	    	}
	    }
	}

	// 从 n 往前取最多 peroid 个值，计算简单平均值
	public float calcSma(float m[], int n, int peroid){
		// Float mean of up to peroid values ending at n, dividing by the count found at index 0:
		// {1, 2, 3, 4} at n 3 with 2 gives 3.5. A null array gives 0.
		float sum = 0;
		int cnt = 0;
		if(null == m)
			return 0;
		int k = n;
		for(; k>=0; k--)
		{
			sum += m[k];
			cnt++;
			if(cnt == peroid || k == 0)
			{
				sum = sum/(k == 0 ? cnt :peroid);
				break;
			}
		}
		return sum;
	}

	/**
	 * Full period switch: notifies the listener with klineNumber 146, persists the code, updates
	 * currentKltype so the next setKLineData returns to the newest bar, and redraws.
	 */
	public void setKlineType(short klinetype) {
		setKlineType(klinetype, (short) 146);
		KlineUtils.setKlineType(klinetype);
		setCurrentKltype(klinetype);
		invalidate();
	}

	/**
	 * Records the down point; every callback returns false, so this listener never claims an
	 * event.
	 */
	public class GestureHandler implements GestureDetector.OnGestureListener {
		public float downEventX;
		public float downEventY;

		public GestureHandler() {
		}

		public boolean onDown(MotionEvent e) {
			// 记录按下时的坐标
			this.downEventX = e.getX();
			this.downEventY = e.getY();
			return false;
		}

		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			if (!KLineView.getNeedPaintCursor(KLineView.this) && rects != null) {
				rects[2].contains((int) downEventX, (int) downEventY);
			}
			return false;
		}

		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return false;
		}

		public void onLongPress(MotionEvent e) {
			// 长按
		}

		public void onShowPress(MotionEvent e) {
			// 触摸后并且没有松开或者拖动
		}

		public boolean onSingleTapUp(MotionEvent e) {
			// 触摸后并且松开时触发
			return false;
		}
	}

	/**
	 * Pinch handler: KLineView passes its events to this view's onTouchEvent, which tracks the
	 * distance between two pointers and zooms by its change. The SurfaceHolder, key and
	 * touch-listener callbacks do nothing.
	 */
	public class ZoomTouchView extends SurfaceView implements KeyEvent.Callback, View.OnTouchListener, SurfaceHolder.Callback {

		public int preX1;
		public int preX2;
		public int preY1;
		public int preY2;
		/**
		 * Finger distance at the last zoom step; 0 means no baseline yet.
		 */
		public int prePointSpace;

		public ZoomTouchView(Context context) {
			super(context);
			getHolder().addCallback(this);
			setFocusable(true);
			setFocusableInTouchMode(true);
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			return false;
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			return false;
		}

		@Override
		public boolean onKeyLongPress(int keyCode, KeyEvent event) {
			return false;
		}

		@Override
		public boolean onKeyMultiple(int keyCode, int repeatCount,
									 KeyEvent event) {
			return false;
		}

		@Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			return false;
		}

		/**
		 * Euclidean distance: (0, 0) to (3, 4) gives 5.
		 */
		public final double distance(int x1, int x2, int y1, int y2) {
			int xl = x2 - x1;
			int yl = y2 - y1;
			return Math.sqrt(xl * xl + yl * yl);
		}

		@SuppressLint("NewApi")
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Any pointer count other than two is refused, so KLineView handles the event itself.
			int pointCount = event.getPointerCount();
			LogUtil.log("KLineView", "[K线缩放平移]:两点触摸缩放,触摸点个数"+pointCount);
			if(pointCount != 2) {
				return false;
			}
			// On down, second-finger down and move, both pointer positions are recorded and the
			// distance change drives the zoom.
			if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_POINTER_DOWN || event.getAction() == MotionEvent.ACTION_POINTER_DOWN||event.getAction() == 261 || event.getAction() == MotionEvent.ACTION_MOVE) {
				for (int qq = 0; qq < pointCount; qq++) {
					int x = (int) event.getX(qq);
					int y = (int) event.getY(qq);
					if (qq == 0) {
						preX1 = x;
						preY1 = y;
					} else {
						preX2 = x;
						preY2 = y;
					}
				}
				LogUtil.log("KLineView", "[K线缩放平移]:两点触摸缩放,MotionEvent.ACTION_DOWN:"+event.getAction());
				try {
					// The distance is truncated through its decimal string: 123.7 becomes 123.
					int pointSpace = Integer.parseInt(("" + Math.abs(distance(preX1, preX2, preY1, preY2))).split("\\.")[0]);
					// The first reading is the baseline; afterwards landscape zooms by the change
					// and moves the baseline, while portrait keeps the first baseline and never
					// zooms.
					if (prePointSpace == 0) {
						prePointSpace = pointSpace;
					} else {
						if (KLineView.getOrientation(KLineView.this) != 0) {
							int delta = pointSpace - prePointSpace;
							KLineView.zoomKlineView(KLineView.this, delta);
							prePointSpace = pointSpace;
						}
					}
				} catch (Exception ex) {
				}

			} else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_POINTER_UP) || (event.getAction() == MotionEvent.ACTION_POINTER_UP) ||  event.getAction() == 262 || event.getAction() == 518) {
				LogUtil.log("KLineView", "[K线缩放平移]:两点触摸缩放,MotionEvent.ACTION_UP:"+event.getAction());
				// On release the baseline is cleared and zoomFlag set, so KLineView ignores
				// single-finger events until the final ACTION_UP.
				prePointSpace = 0;
				KLineView.setZoomFlag(KLineView.this, true);
				isTwoPoint=false;
				invalidate();
			}
			return true;
		}
	}

	// 收盘价等于开盘价且不低于昨收时的颜色
	public static int kLineColor1;
	// MA30线颜色
	public static int fallColor;
	/**
	 * K线缩放
	 */
	public static void zoomKlineView(KLineView view, int point) {
		// Static bridge used by ZoomTouchView.
		view.zoom(point);
	}

	// 添加一个元素
	public final int[] appendLastValue(int[] array, int[] arrayLast) {
		// Returns a copy of array one element longer that ends with arrayLast's last element: [1,
		// 2] and [5, 6, 7] give [1, 2, 7]. arrayLast must not be empty.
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
		// Returns a new array holding arr2 first and arr1 after it: arr1 [3, 4] and arr2 [1, 2]
		// give [1, 2, 3, 4]. Each element is logged, and the result is also kept in mDatas3.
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

	/**
	 * Pulls colors from the skin; through the overridden setters the background is stored for
	 * onDraw and the text color is replaced by gray.
	 */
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
		// Synchronized entry for new data; the type flags are set first because updateKlineData
		// branches on them.
		this.kxProtocol = kxProtocol;
		this.stockType = stockType;

		// 更新股票类型标志
		updateStockTypeFlags();

		// 更新 K 线数据
		updateKlineData();

		if (this.kxProtocol != null)
			LogUtil.log("K线调试", "======= getResData 右边索引 K线类型 = "
					+ this.kxProtocol.req_wKXType + ",mEndIndex = " + mEndIndex
					+ ",preKltype = " + preKltype + ",currentKltype = "
					+ currentKltype + ",wCount = " + wCount);

		// 如果 K 线类型切换，更新界面索引
		if (mEndIndex <= 0 || mEndIndex >= this.wCount
				|| preKltype != currentKltype)
			mEndIndex = this.wCount - 1;

		if (this.kxProtocol != null)
			LogUtil.log("K线调试", "======= getResData 右边索引 K线类型 = "
					+ this.kxProtocol.req_wKXType);
		LogUtil.log("K线调试", "======= getResData 右边索引 mEndIndex = " + mEndIndex);

		// 更新开始索引
		updateStartIndex();

		// Records the period so the next call can detect a change.
		preKltype = currentKltype;
		invalidate(); // 更新主页面
	}

	/**
	 * 画成交量的MA5，MA10折线图
	 */
	public final void drawVolPaths(Canvas c) {
		// Draws the 5-bar and 10-bar volume averages with a 2 px stroke.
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
	 * Computes 5, 10 and 30-bar volume averages for every bar in [start, end] into
	 * nKTech1_s..nKTech3_s. The lines are scaled from the smallest nonzero average up to 1.01 ×
	 * maxVol, while the bars scale from zero to maxVol.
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
					computeVolumeAverage(i, 5), computeVolumeAverage(i, 10), computeVolumeAverage(i, 30), i);

		}

		// Without maxVol, the upper bound stays at the largest average found.
		if (this.maxVol == null)
			return;

		// Integer 1% headroom: a maxVol nValue of 20000 becomes 20200.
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
		// Custom day counts apply only when the config allows them and the type is one of those
		// listed (futures and B2H are not); otherwise the slots are 5, 10 and 30 with two empty
		// ones.
		if (!KConfigs.hasCustomKlineMA) {
			maDays = new int[]{5, 10, 30, 0, 0};
		}
		if (!isStockIndex && !isPersonalStock && !isGovernmentLoan && !isHKStocks && !isHKIndex && !isNewSanBan
				&& !isFUND && !isFXJS && !isTSZL && !isOPTION && !isHGTStocks && !isSGTStocks) {
			maDays = new int[]{5, 10, 30, 0, 0};
		} else if (!KConfigs.hasCustomKlineMA) {
			maDays = new int[]{5, 10, 30, 0, 0};
		} else {
			// A switched-off slot gets "0", which disables it in the legend and lines.
			maDays = new int[]{NumberUtil.toInt(klineMgr.getDayLineState_1() ? klineMgr.get_et_1() : "0"),
					NumberUtil.toInt(klineMgr.getDayLineState_2() ? klineMgr.get_et_2() : "0"),
					NumberUtil.toInt(klineMgr.getDayLineState_3() ? klineMgr.get_et_3() : "0"),
					NumberUtil.toInt(klineMgr.getDayLineState_4() ? klineMgr.get_et_4() : "0"),
					NumberUtil.toInt(klineMgr.getDayLineState_5() ? klineMgr.get_et_5() : "0")};
		}
	}

	public final void handleTouchEvent(MotionEvent event,Rect rect){
		int what = event.getAction();
		switch(what){
		case MotionEvent.ACTION_DOWN:
			// A down inside the chart opens a 300 ms window; releasing inside it counts as a
			// click.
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
			// Fires onClick once and locks further clicks for 800 ms.
			if(rect.contains((int)event.getX(),(int)event.getY())&&onClickKlineAreaFlag&&!onClickFlag){
				onClickFlag = true;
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
	 * Stores the three volume averages at i and widens minVolTech/maxVolTech, ignoring zeros;
	 * calcVolRange must have set up both bounds first.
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
		if (r2 != 0 && (KFloatUtils.compare(this.minVolTech, t.init(r2)) > 0))
			this.minVolTech.init(r2);
		if (r3 != 0 && (KFloatUtils.compare(this.minVolTech, t.init(r3)) > 0))
			this.minVolTech.init(r3);

		/* 求MA线的中最大值 */
		if (r1 != 0 && (KFloatUtils.compare(t.init(r1), this.maxVolTech) > 0))
			this.maxVolTech.init(r1);
		if (r2 != 0 && (KFloatUtils.compare(t.init(r2), this.maxVolTech) > 0))
			this.maxVolTech.init(r2);
		if (r3 != 0 && (KFloatUtils.compare(t.init(r3), this.maxVolTech) > 0))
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
		// startIndex = mEndIndex - defaultKlineCount, clamped at 0: mEndIndex 199 with 60 bars
		// gives 139; with no more bars than fit it is 0.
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
		// Middle band in MA5Color, upper in MA10Color, lower in MA30Color, the order calcTechRange
		// stores them.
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
		// VR in MA5Color and its 6-bar average in MA10Color.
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

	/** 把十字光标所在K线的各项数据发给mInfoHandler显示；光标不显示时通知隐藏 */
	public final void updateCursorInfo(Rect requestOffset, int currentIndex,
			int[] xList, int[] list4, int[] openList, int[] hightList,
			int[] lowList, int[] closeList, int[] volumeList, int[] amountList,
			int[] pcList, boolean isDrawPcArea, KFloat yestodayPriceInfo,
			int[] cueColourListindex, short klineType, short stockType,
			int[] panHouE, int[] panHouLiang) {
		// While the cross shows, builds a KLineInfo for the cursor bar and sends it as what=0;
		// prices are colored against the previous close (cueColourListindex receives nYClose_s):
		// above uses kLineColor1, equal the neutral theme color, below fallColor. When the cross
		// is gone it sends one what=1 and clears isCrossLineVisibility so the hide is not
		// repeated.
		if (m_needPaintCursor && mInfoHandler != null) {

			KLineInfo kLineInfo = new KLineInfo();
			// Without a time entry for the bar an empty info object is sent.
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
				// The change is close minus previous close parsed from the display strings:
				// "12.50" and "12.00" give "0.50"; a parse failure gives 0.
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
					// Rising bars get a plus sign on the percent.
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
					// After-hours amount and volume are filled only for types that have them and
					// when klineType equals 513.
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

			// Marks the info as showing so the next hidden frame sends one hide message.
			isCrossLineVisibility = true;
		}else if(mInfoHandler != null && isCrossLineVisibility){
			Message msg = Message.obtain();
			msg.what = 1;
			mInfoHandler.sendMessage(msg);
			isCrossLineVisibility = false;
		}
	}

	/**
	 * Draws one vertical MACD bar per five-int group of MACDLines, then DIF in MA5Color and DEA in
	 * MA10Color.
	 */
	public final void drawMacdAndTech(Canvas c) {
		if(MACDLines==null){
			return ;
		}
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
	 * Zooms by the finger-distance change: doubled, divided by kLineWidth with a floor of 1, and
	 * looped one extra time. Pinching in adds bars up to wCount, spreading removes them down to 5.
	 * Example: change -20 with 8 px bars gives -40, r 5, up to six bars added. isTwoPoint makes
	 * the next layout derive the bar width from the new count.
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
					// (i + 1) / 2 is 0 only when i is 0, so the edge shifts one bar on the first
					// step only; updateStartIndex then recomputes startIndex from mEndIndex.
					mEndIndex++;
					startIndex++;

					// Clamped to the newest bar.
					if(mEndIndex >=this.wCount)
						mEndIndex = this.wCount-1;
					LogUtil.log("K线调试", "======= zoom 缩小 右边索引 mEndIndex = " + mEndIndex);
				}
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
				// Never fewer than five bars on screen.
				if (defaultKlineCount < 5) {
					defaultKlineCount = 5;
					// 往后面列
				}else{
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
		// RSV = (close - lowest low) * 100 / (highest high - lowest low) over up to 9 bars ending
		// at index, bar 0 never included; high 20, low 10 and close 17 give 70. Index 0 returns
		// the -10000 marker for no data, and a spread below one raw unit returns the 100 set here.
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
				// Below index 9, all bars index..1 are scanned.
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
		// From index 9 on, exactly nine bars index..index - 8 are scanned.
		int wEverydayMinPrice = 0;
		int count = 0;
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

	/**
	 * Recomputes the selected indicator over bars start..end (the whole data) and builds its
	 * paths; xLeft..xRight is the visible range whose values set the min/max used for scaling.
	 * Both range pairs are reset first and padded after the switch.
	 */
	public final void calcTechPaths(int start, int end, int xLeft, int xRight, int techIndex) {
        if (kxProtocol == null) {
            return;
        }
        int Count = (rects[5].width() - 2) / (kLineWidth + lineGap);


        if (m_maxTech != null && m_minTech != null) {
            m_maxTech.init(0);
            m_minTech.init(0);
        } else {
            m_maxTech = new KFloat();
            m_minTech = new KFloat();
        }

        // The float range for MACD and DMA starts at 0, so zero always lies inside it.
        maxValue = 0;
        minValue = 0;
        switch (techIndex) {
            case KTECH_MACD:
                calcMACD(end);
                if (nFloatTech1 != null && nFloatTech2 != null) {
                    techPaths = new Path[2];
                    techPaths = buildLinePaths(new float[][]{nFloatTech1, nFloatTech2}, maxValue, minValue,
                            startIndex, defaultKlineCount, rects[5], false, true);
                    break;
                }
                break;
            case KTECH_VOL:
                // Volume averages cover every bar; the line range comes from
                // maxVolTech/minVolTech.
                calcVolRange(0, dataLength - 1);
                techVolPaths = new Path[3];
                techVolPaths = buildLinePaths(new int[][]{nKTech1_s, nKTech2_s, nKTech3_s}, maxVolTech, minVolTech,
                        startIndex, defaultKlineCount, rects[5], false, false);
                break;
            case KTECH_KDJ:
                // Fills K, D and J into nKTech1_s..nKTech3_s.
                calcKdj(start, end, xLeft, xRight);
                techKDJPaths = new Path[3];
                techKDJPaths = buildLinePaths(new int[][]{nKTech1_s, nKTech2_s, nKTech3_s}, m_maxTech, m_minTech,
                        startIndex, defaultKlineCount, rects[5], false, false);
                break;
            case KTECH_DMA:
                // DMA from 10 and 50-bar averages of the closes.
                calcSmaDiff(xLeft, xRight, end, nClose_s, 10, 50);
                techDMAPaths = null;
                if (nFloatTech1 != null && nFloatTech2 != null) {
                    techDMAPaths = new Path[2];
                    techDMAPaths = buildLinePaths(new float[][]{nFloatTech1, nFloatTech2}, maxValue, minValue,
                            startIndex, defaultKlineCount, rects[5], false, true
                    );
                }
                break;
            case KTECH_WR:

                // 10-bar WR goes to the first array, 6-bar WR to the second.
                for (int i = start; i <= end; i++) {
                    int wr1 = calcRangeRatio(i, 10);
                    int wr2 = calcRangeRatio(i, 6);
                    setTechValues(wr1, wr2, 0, i, xLeft, xRight);
                }
                techWRPaths = new Path[2];
                techWRPaths = buildLinePaths(new int[][]{nKTech1_s, nKTech2_s}, m_maxTech, m_minTech,
                        startIndex, defaultKlineCount, rects[5], false, false
                );
                break;
            case KTECH_VR:
                for (int i = start; i <= end; i++) {
                    int VR6 = calcVolumeRatio(26, i);

                    if (end < defaultKlineCount) {
                        setTechValues(VR6, 0, 0, i, start, end);
                    } else {
                        setTechValues(VR6, 0, 0, i, xLeft, xRight);
                    }
                    if (i >= 6) {
                        int vr6Ma6 = calcMa(nKTech1_s, i, 6);
                        if (end < defaultKlineCount) {
                            setTechValues(VR6, vr6Ma6, 0, i, start, end);
                        } else {
                            setTechValues(VR6, vr6Ma6, 0, i, xLeft, xRight);
                        }
                    }
                }
                techVRPaths = new Path[2];
                techVRPaths = buildLinePaths(new int[][]{nKTech1_s, nKTech2_s}, m_maxTech, m_minTech,
                        startIndex, defaultKlineCount, rects[5], false, false
                );
                break;
            case KTECH_OBV:
                for (int i = start; i <= end; i++) {
                    int OBV = calcObv(i);
                    setTechValues(OBV, 0, 0, i, xLeft, xRight);
                    if (i >= 30) {
                        int OBVMA30 = calcMa(nKTech1_s, i, 30);
                        setTechValues(OBV, OBVMA30, 0, i, xLeft, xRight);
                    }
                }
                techOBVPaths = new Path[2];
                techOBVPaths = buildLinePaths(new int[][]{nKTech1_s, nKTech2_s}, m_maxTech, m_minTech,
                        startIndex, defaultKlineCount, rects[5], false, false
                );
                break;
            case KTECH_CR:
                int CRMA10 = 0;
                int CRMA20 = 0;
                int CRMA40 = 0;
                int CRMA62 = 0;
                for (int i = start; i <= end; i++) {
                    int CR26 = calcCr(i, 26);
                    if (i >= 14) {
                        CRMA10 = calcMa(nKTech1_s, i, 10);
                    }
                    if (i >= 28) {
                        CRMA20 = calcMa(nKTech1_s, i, 20);
                    }
                    if (i >= 56) {
                        CRMA40 = calcMa(nKTech1_s, i, 40);
                    }
                    if (i >= 83 + 3) {
                        CRMA62 = calcMa(nKTech1_s, i, 62);
                    }
                    setTechValues(CR26, CRMA10, CRMA20, i, xLeft, xRight);
                    updateTechBounds(CRMA40, CRMA62, i, xLeft, xRight);
                }
                techCRPaths = new Path[3];
                techCRPaths = buildLinePaths(new int[][]{nKTech1_s, nKTech2_s, nKTech3_s}, m_maxTech, m_minTech,
                        startIndex, defaultKlineCount, rects[5], false, false
                );
                break;
            case KTECH_BOLL:
                calcTechRange(nClose_s, 20, 2, startIndex, xRight, start, end);
                techBOLLPaths = new Path[3];
                techBOLLPaths = buildLinePaths(new int[][]{nKTech1_s, nKTech2_s, nKTech3_s}, m_maxTech, m_minTech,
                        startIndex, defaultKlineCount, rects[5], false, true
                );
                break;
            case KTECH_RSI:
                SMAMAX_RSI6.init(100, 4, 0);
                SMAMAX_RSI12.init(100, 4, 0);
                SMAMAX_RSI24.init(100, 4, 0);
                SMAABS_RSI6.init(100, 4, 0);
                SMAABS_RSI12.init(100, 4, 0);
                SMAABS_RSI24.init(100, 4, 0);
                for (int i = start; i <= end; i++) {
                    calcRsi(i, nClose_s, YClose_s);
                    setTechValues(rsi6.float2int(), rsi12.float2int(), rsi24.float2int(), i, xLeft, xRight);
                }
                techRSIPaths = new Path[3];
                techRSIPaths = buildLinePaths(new int[][]{nKTech1_s, nKTech2_s, nKTech3_s}, m_maxTech, m_minTech,
                        startIndex, defaultKlineCount, rects[5], false, false
                );
                break;
        }
        m_maxTech.init(m_maxTech.nValue * 101 / 100, m_maxTech.nDigit, m_maxTech.nUnit);
        m_minTech.init(m_minTech.nValue * 99 / 100, m_minTech.nDigit, m_minTech.nUnit);
    }

	public final int drawKLine(Canvas canvas, Rect rect, int start, KFloat maxPrice, KFloat minPrice) {
        if (maxPrice == null || minPrice == null) {
            return 0;
        }
        oldX = rect.left;
        oldY = rect.top;
        long rightX = rect.right;
        int xWidth = kLineWidth / 2;//半个K线宽度
        //一个K线图和空白的总宽度
        int kLineGapWidth = kLineWidth + lineGap;//K线总宽度
        int Count = rect.width() / kLineGapWidth;
        colorBoxes = new int[]{SkinManager.getColor("skinKLineDownColor"), SkinManager.getColor("skinKLinePPColor"), A1};

        //主线起点的y坐标
        beginMLine = rect.bottom + 0;
        firstKlineX = 0;

        int dist = maxPrice.nValue - minPrice.nValue;//区间差
        KFloat tmpPrice = new KFloat();
        if (nTime_s == null)
            return 0;
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        int t = start;
        int i = mEndIndex;
        String sTime = "";
        String sDate = null;
        LogUtil.log("K线调试", "========= mEndIndex = " + mEndIndex + ",startIndex = " + start + ",true = ?" + (mCursorPointX.length > mEndIndex) + ",mCursorPointX.length = " + mCursorPointX.length);
        //柱线,左上、右下的坐标
        LogUtil.log("rects[2]  ", "startIndex  :  " + start);
        long left = 0, top = 0, right = 0, bottom = 0;
        int x = 0;
        int firstX = 0;
        int beginX = 0;
        long leftt = 0, topt = 0, rightt = 0, bottomt = 0;
        int timeNum = 0, len = 0, n = 0;
        long lineStartYCoord;

        /**
         * 根据数据循环画出bar
         */
        while (i >= t) {
            if (mCursorPointX.length < mEndIndex) {
                break;
            }
            String sTime1 = KCustomlineUtils.formatDate(nDate_s[i],
                    nTime_s[i]);
            sTime = sTime1;
            LogUtil.log("rects[2]  ", "5-rects[2] width   " + rect.width() + "   left:  " + rect.left + "    right:  " + rect.right);
            // 上一根K线已超出左右边界
            if ((x > 0 && x < rect.left + kLineGapWidth) || x > rect.right - kLineGapWidth) {
                LogUtil.log("rects[2]  ", "超过了K线框区域");
                break;
            }
            x = rect.right - (mEndIndex - i + 1) * kLineGapWidth;
            LogUtil.log("rects[2]  ", "4-rects[2] width defaultKlineCount   " + defaultKlineCount + "  mEndIndex  :  " + mEndIndex + "   i  :  " + i);
            //关键位置
            if (wCount <= defaultKlineCount) {
                x -= rect.width() - (mEndIndex + 1) * kLineGapWidth;
            }

            //左边靠右边靠齐
            mCursorPointX[i] = x + xWidth;

            // top 是 最高,bottom 是最低
            if (start == 0) {
                firstKlineX = x;
            }
            if (dist != 0) {
                lineStartYCoord = beginMLine;
                top = lineStartYCoord - (long) (tmpPrice.init(nZgcj_s[i]).nValue - minPrice.nValue) * (rect.height() + 0) / dist;
                bottom = lineStartYCoord - (long) (tmpPrice.init(nZdcj_s[i]).nValue - minPrice.nValue) * (rect.height() + 0) / dist;
                left = lineStartYCoord - (long) (tmpPrice.init(nOpen_s[i]).nValue - minPrice.nValue) * (rect.height() + 0) / dist;
                right = lineStartYCoord - (long) (tmpPrice.init(nClose_s[i]).nValue - minPrice.nValue) * (rect.height() + 0) / dist;

                LogUtil.log("tag_price", i + "price最高:    " + tmpPrice.init(nZgcj_s[i]).nValue);
                LogUtil.log("tag_price", i + "price最低:    " + tmpPrice.init(nZdcj_s[i]).nValue);
                LogUtil.log("tag_price", i + "price开盘:    " + tmpPrice.init(nOpen_s[i]).nValue);
                LogUtil.log("tag_price", i + "price收盘:    " + tmpPrice.init(nClose_s[i]).nValue);

                if (isShowHighAndLowPrice) {
                    paint.setTextSize(KLineTheme.kline_scape_ma);
                    paint.setColor(mTextColor);
                    if (KFloatUtils.compare(new KFloat(nZgcj_s[i]), maxPrice) == 0) {
                        long temp = x;
                        if (x < rect.left + rect.width() / 2) {
                            canvas.drawLine(temp + kLineGapWidth / 2, top, temp + kLineGapWidth * 2, top, paint);
                            canvas.drawText(maxPrice.toString(), temp + kLineGapWidth * 2, top + paint.getTextSize(), paint);
                        } else {
                            canvas.drawLine(temp - kLineGapWidth, top, temp + kLineGapWidth / 2, top, paint);
                            canvas.drawText(maxPrice.toString(), temp - kLineGapWidth - (paint.measureText(maxPrice.toString())), top + paint.getTextSize(), paint);
                        }
                    }

                    if (KFloatUtils.compare(new KFloat(nZdcj_s[i]), minPrice) == 0) {
                        long temp = x;
                        if (x < rect.left + rect.width() / 2) {
                            canvas.drawLine(temp + kLineGapWidth / 2, bottom, temp + kLineGapWidth * 2, bottom, paint);
                            canvas.drawText(minPrice.toString(), temp + kLineGapWidth * 2, bottom, paint);
                        } else {
                            canvas.drawLine(temp - kLineGapWidth, bottom, temp + kLineGapWidth / 2, bottom, paint);
                            canvas.drawText(minPrice.toString(), temp - kLineGapWidth - (paint.measureText(minPrice.toString())), bottom, paint);
                        }
                    }
                }
            }
            if (sDate == null) {
                sDate = sTime1;
            }
            if (mOrientation == 1) {
                if (sDate != null && !sDate.equals(sTime1)) {
                    timeNum++;
                    long z = x + xWidth + kLineGapWidth;
                    // 与上一条分隔线留出足够的日期宽度才画分隔线
                    if (timeNum == 1 || rightX - z > paint.measureText(sDate) * 1.6) {
                        if (z > 0) {
                            paint.setColor(mFangKuangColor);//改变3个框中间线的颜色
                            paint.setStrokeWidth(1.5f);
                            if (isSupportKLineViewHistory && t == 0 && !m_needPaintCursor) {
                                canvas.drawLine(z + off / 2, rects[2].top, z + off / 2, rects[2].bottom, paint);
                                canvas.drawLine(z + off / 2, rects[5].top, z + off / 2, rects[5].bottom, paint);
                            } else {
                                canvas.drawLine(z, rects[2].top, z, rects[2].bottom, paint);
                                canvas.drawLine(z, rects[5].top, z, rects[5].bottom, paint);
                            }
                        }
                        if (isSupportKLineViewHistory && t == 0 && !m_needPaintCursor) {
                            drawCandle(canvas, beginX + off / 2, leftt, rightt, topt, bottomt, kLineWidth, len);
                        } else {
                            drawCandle(canvas, beginX, leftt, rightt, topt, bottomt, kLineWidth, len);
                        }
                        rightX = z;
                    }
                }
            } else {
                n++;
                if (n == 1) {
                    paint.setTextSize(KLineTheme.kline_scape_ma);
                    paint.setColor(SkinManager.getColor("skinKLineViewTimeColor"));
                    //如果K线的中心点+bar线的宽度一半+时间的宽度一半》横坐标的最右边，则横坐标对齐右边
                    //如果K线的中心点-bar线的宽度一半-时间的宽度一半 <= 横坐标的最左边，则横坐标对齐左边
                    float tempLeft = x + xWidth + kLineGapWidth + paint.measureText(sTime) / 2;
                    float startX;
                    if (tempLeft > rect.right) {
                        startX = rect.right - paint.measureText(sTime);
                    } else {
                        startX = x + xWidth - paint.measureText(sTime) / 2;
                    }
                    if (startX < rect.left) {
                        startX = rect.left;
                    }
                    canvas.drawText(sTime, rect.right - paint.measureText(sTime), rects[6].top
                            + (rects[6].height() + paint.getTextSize()) / 2, paint);
                    firstX = x;
                }
            }

            if (isSupportKLineViewHistory && t == 0 && !m_needPaintCursor) {
                drawCandle(canvas, x + off / 2, left, right, top, bottom, kLineWidth, i);
            } else {
                drawCandle(canvas, x, left, right, top, bottom, kLineWidth, i);
            }
            sDate = sTime1;
            leftt = left;
            rightt = right;
            bottomt = bottom;
            topt = top;
            beginX = x;
            len = i;
            i--;
        }

        if (Res.getBoolean(R.bool.kconfigs_is_support_setting) && mOrientation == 0) {
            paint.setColor(0xfff34a55);
            int w = (int) paint.measureText("0设置");
            int ww = (int) paint.measureText("0");
            rects[7] = new Rect(rects[6].width() * 3 / 4, rects[6].top + 5, rects[6].width() * 3 / 4 + w, rects[6].bottom);
            canvas.drawRect(rects[7], paint);
            paint.setTextSize(KLineTheme.kline_scape_ma);
            paint.setColor(0xffffffff);
            canvas.drawText("设置", rects[7].left + ww / 2, rects[7].top + (rects[7].height() + paint.getTextSize()) / 2 - 4, paint);
        }
        paint.setTextSize(KLineTheme.kline_scape_ma);
        paint.setColor(mTextColor);
        if (mOrientation == 0) {
            // 左侧空余空间大于日期宽度的4/3时才显示日期
            if (firstX - rect.left > (paint.measureText(sTime) * 4f / 3.0f)) {
                canvas.drawText(sTime, rect.left, rects[6].top + (rects[6].height() + paint.getTextSize()) / 2, paint);
            }
        } else {
            canvas.drawText(sTime, rect.left, rects[6].top + (rects[6].height() + paint.getTextSize()) / 2, paint);
            mLeftTime = sTime;
            int k = mEndIndex;
            mRightTime = KCustomlineUtils.formatDate(nDate_s[k], nTime_s[k]);
            canvas.drawText(mRightTime, rect.right - paint.measureText(sTime), rects[6].top + (rects[6].height() + paint.getTextSize()) / 2, paint);
        }
        canvas.restore();
        return Count;
    }

    public final void prepareMaPaths(Rect rect) {

        if (kxProtocol == null) {
            return;
        }
        mMALine = new float[5][];
        if (isFutures) {
            maLines_one = qhpt.resp_nMA1_s;
            maLines_two = qhpt.resp_nMA2_s;
            maLines_three = qhpt.resp_nMA3_s;
            maLines_four = qhpt.resp_nMA4_s;
            maLines_five = qhpt.resp_nMA5_s;


            mMALine[0] = KlineUtils.intArrayToFloat(maLines_one);
            mMALine[1] = KlineUtils.intArrayToFloat(maLines_two);
            mMALine[2] = KlineUtils.intArrayToFloat(maLines_three);
            mMALine[3] = KlineUtils.intArrayToFloat(maLines_four);
            mMALine[4] = KlineUtils.intArrayToFloat(maLines_five);

        } else {
            float[][] mALines = KlineUtils.getMaFloatValue(maDays, nClose_s, maLines_one, maLines_two, maLines_three);
            mMALine[0] = KlineUtils.getValue(mALines, 0, null);
            mMALine[1] = KlineUtils.getValue(mALines, 1, null);
            mMALine[2] = KlineUtils.getValue(mALines, 2, null);
            mMALine[3] = KlineUtils.getValue(mALines, 3, null);
            mMALine[4] = KlineUtils.getValue(mALines, 4, null);
        }


        if (maxPrice == null || minPrice == null) {
            return;
        }
        KFloat kmax = new KFloat(maxPrice.nValue, maxPrice.nDigit, maxPrice.nUnit);
        KFloat kmin = new KFloat(minPrice.nValue, minPrice.nDigit, minPrice.nUnit);

        this.maPaths = new Path[5];

        if (mMALine != null) {
            LogUtil.debug("tag_KlineView", "maPaths初始化了" + maPaths);
            maPaths = buildLinePaths(mMALine, kmax.toFloat(), kmin.toFloat(), startIndex, defaultKlineCount, rect, true, false);
        } else {
            LogUtil.debug("tag_KlineView", "maPaths初始化时空了" + maPaths);
        }


    }

    public final void drawMaLines(Canvas canvas) {
        Paint paint = new Paint();
        CornerPathEffect effect = new CornerPathEffect(2f);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5f);
        paint.setAlpha(255);
        paint.setPathEffect(effect);

        if (maPaths == null) {

            LogUtil.debug("tag_KlineView", "maPaths空了  " + maPaths);
            return;
        }
        for (int i = 0; i < maPaths.length; i++) {

            if (maPaths[i] == null) {
                LogUtil.debug("tag_KlineView", i + "maPaths[i]空了  " + maPaths);
                continue;
            }
            canvas.save();
            if (i == 0) {
                paint.setColor(MA5Color);
            } else if (i == 1) {
                paint.setColor(MA10Color);
            } else if (i == 2) {
                paint.setColor(MA30Color);
            } else if (i == 3) {
                paint.setColor(MA40Color);
            } else if (i == 4) {
                paint.setColor(MA60Color);
            }
            canvas.drawPath(maPaths[i], paint);
            canvas.restore();
        }

    }

    public final boolean isLastValueChanged(int[] nClose_s, int[] nDate_s) {
        int ms_len = nClose_s.length;
        int date_len = nDate_s.length;
        int connection = nDate_s[date_len - 1];
        int connection1 = nClose_s[ms_len - 1];
        data1 = nClose_s[ms_len - 1] + "";
        data2 = nDate_s[date_len - 1] + "";
        return !data1.equals(data2);
    }

    public final String[] computeStepData(KFloat maxY, KFloat minY) {

        if (maxY != null && minY != null) {
            try {
                float maxYFloat = Float.valueOf(maxY.toString());
                float minYFloat = Float.valueOf(minY.toString());


                stepData = new String[3];

                // 最低价到最高价之间的三个四等分点
                float stepValue = minYFloat;
                for (int i = 0; i < 3; i++) {
                    stepValue += (maxYFloat - minYFloat) / 4.0f;
                    String floatResult = new DecimalFormat("0.00").format(stepValue);
                    stepData[i] = floatResult;

                }


            } catch (Exception e) {


            }

            return stepData;
        }


        return null;
    }

    public final void drawPriceLabels(Canvas canvas, Paint paint, Rect rect, Rect rectTouch, KFloat AverageNumbers, boolean scale) {
        if (maxPrice == null) {
            return;
        }
        String maxZf = "---";
        String minZf = "---";


        if (scale) {
            max_Price = new DecimalFormat("##0.0000").format(StringUtil.toFloat(maxPrice.toString()) / 10.0f);
            min_Price = new DecimalFormat("##0.0000").format(StringUtil.toFloat(minPrice.toString()) / 10.0f);
        } else {
            max_Price = maxPrice.toString();
            min_Price = minPrice.toString();
        }
        canvas.save();
        paint.setColor(SkinManager.getColor("skinKLinePriceTextColor"));

        // 绘制最高价格
        if (Res.getBoolean(R.bool.kds_hq_kline_price_is_out)) {
            float width = paint.measureText(maxPrice.toString());
            float maxTextSize = paint.getTextSize();
            float textSize = paint.getTextSize() * 1.5f;
            while (width < Math.abs(rect.width() - KLINE_FIELD_PADDING) && maxTextSize <= textSize) {
                maxTextSize += 1;
                paint.setTextSize(maxTextSize);
                width = paint.measureText(maxPrice.toString());
            }
            while (width > Math.abs(rect.width() - KLINE_FIELD_PADDING)) {
                maxTextSize -= 1;
                paint.setTextSize(maxTextSize);
                width = paint.measureText(maxPrice.toString());
            }
        }
        if (mOrientation == 0) {
            if (Res.getBoolean(R.bool.kds_hq_kline_price_is_out)) {
                canvas.drawText(max_Price, rectTouch.left - KLINE_FIELD_PADDING, rect.top + paint.getTextSize() - 3, paint);
            } else {
                canvas.drawText(max_Price, rectTouch.left + 5, rect.top + paint.getTextSize() - 3, paint);
            }
        } else {
            canvas.drawText(max_Price, rectTouch.left + 5, rect.top + paint.getTextSize() - 3, paint);
        }

        //绘制最高价格涨跌
        if (mOrientation != 0 && m_needPaintCursor) {
            try {
                if (KFloat.compare(AverageNumbers, maxPrice) < 0) {
                    paint.setColor(MinuteViewTheme.clr_fs_red);
                } else if (KFloat.compare(AverageNumbers, maxPrice) > 0) {
                    paint.setColor(MinuteViewTheme.clr_fs_green);
                } else {
                    paint.setColor(SkinManager.getColor("skinKLinePriceTextColor"));
                }
                maxZf = DrawUtils.toPercent(AverageNumbers, maxPrice);
            } catch (Exception e) {
                e.printStackTrace();
                maxZf = "---";
            }
            mMaxZf = maxZf;

            canvas.drawText(maxZf, rectTouch.right + 5, rectTouch.top + paint.getTextSize() - 3, paint);
        }
        // 绘制中间的三档价格
        for (int i = 0; i < 3; i++) {
            paint.setColor(SkinManager.getColor("skinKLinePriceTextColor"));
            if (mOrientation == 0) {
                if (i == 1) {

                    maxZf = new DecimalFormat("##0.0000").format(StringUtil.toFloat(stepData[1].toString()) / 10.0f);
                    if (Res.getBoolean(R.bool.kds_hq_kline_price_is_out)) {
                        if (scale) {
                            canvas.drawText(maxZf, rectTouch.left - KLINE_FIELD_PADDING, rect.bottom - rect.height() * 2 / 4 + paint.getTextSize() / 2.0f - 2, paint);
                        } else {
                            canvas.drawText(String.valueOf(stepData[1]), rectTouch.left - KLINE_FIELD_PADDING, rect.bottom - rect.height() * 2 / 4 + paint.getTextSize() / 2.0f - 2, paint);
                        }
                    } else {
                        if (scale) {
                            canvas.drawText(maxZf, rectTouch.left + 5, rect.bottom - rect.height() * 2 / 4 + paint.getTextSize() / 2.0f - 2, paint);
                        } else {
                            canvas.drawText(String.valueOf(stepData[1]), rectTouch.left + 5, rect.bottom - rect.height() * 2 / 4 + paint.getTextSize() / 2.0f - 2, paint);
                        }
                    }
                }
            } else {
                maxZf = new DecimalFormat("##0.0000").format(StringUtil.toFloat(stepData[i].toString()) / 10.0f);
                if (scale) {
                    canvas.drawText(maxZf, rectTouch.left + 5, rect.bottom - (i + 1) * rect.height() / 4 + paint.getTextSize() / 2.0f - 2, paint);
                } else {
                    canvas.drawText(String.valueOf(stepData[i]), rectTouch.left + 5, rect.bottom - (i + 1) * rect.height() / 4 + paint.getTextSize() / 2.0f - 2, paint);
                }
            }

            //绘制中间三档的涨跌
            if (mOrientation != 0 && m_needPaintCursor) {
                try {
                    if ((Float.parseFloat(stepData[i]) - AverageNumbers.toFloat()) > 0) {
                        paint.setColor(MinuteViewTheme.clr_fs_red);
                    } else if ((Float.parseFloat(stepData[i]) - AverageNumbers.toFloat()) < 0) {
                        paint.setColor(MinuteViewTheme.clr_fs_green);
                    } else {
                        paint.setColor(SkinManager.getColor("skinKLinePriceTextColor"));
                    }
                    maxZf = DrawUtils.toPercent(AverageNumbers, Float.parseFloat(stepData[i]));
                } catch (NumberFormatException e) {
                    maxZf = "---";
                    e.printStackTrace();
                } catch (Exception e) {
                    maxZf = "---";
                    e.printStackTrace();
                }
                canvas.drawText(maxZf, rectTouch.right + 5, rectTouch.bottom - (i + 1) * rectTouch.height() / 4 + paint.getTextSize() / 2.0f, paint);
            }
        }
        paint.setColor(SkinManager.getColor("skinKLinePriceTextColor"));
        // 绘制最低价格
        if (mOrientation == 0) {
            if (Res.getBoolean(R.bool.kds_hq_kline_price_is_out)) {
                canvas.drawText(min_Price, rectTouch.left + 5, rect.bottom, paint);
            } else {
                canvas.drawText(min_Price, rectTouch.left + 5, rect.bottom, paint);
            }
        } else {
            canvas.drawText(min_Price, rectTouch.left + 5, rect.bottom, paint);
        }

        //绘制最低价格涨跌
        if (mOrientation != 0 && m_needPaintCursor) {
            try {
                if (KFloat.compare(AverageNumbers, minPrice) < 0) {
                    paint.setColor(MinuteViewTheme.clr_fs_red);
                } else if (KFloat.compare(AverageNumbers, minPrice) > 0) {
                    paint.setColor(MinuteViewTheme.clr_fs_green);
                } else {
                    paint.setColor(SkinManager.getColor("skinKLinePriceTextColor"));
                }

                minZf = DrawUtils.toPercent(AverageNumbers, minPrice);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMinZf = minZf;
            canvas.drawText(minZf, rectTouch.right + 5, rectTouch.bottom, paint);
        }
        canvas.restore();
    }

	public final void handleCursorTouch(MotionEvent event, Rect rectDraw, int mode) {
        int action = event.getAction();
        currentEventX = event.getX();
        currentEventY = event.getY();
        m_nCursorIndex = mEndIndex - (int) ((rectDraw.right - currentEventX) * mode / rectDraw.width());


        if (m_nCursorIndex > wCount - 1) {
            m_nCursorIndex = wCount - 1;
        }
        if (m_nCursorIndex < 0) {
            m_nCursorIndex = 0;
        }


        if (action == MotionEvent.ACTION_DOWN) {
            m_needPaintCursor = false;
            downEventX = event.getX();//获取DOWN的时候X坐标
            downEventY = event.getY();//获取DOWN的时候Y坐标
            if (!m_needPaintCursor && rectDraw.contains((int) downEventX, (int) downEventY)) {
                Log.d("tag", "MotionEvent.ACTION_DOWN showCrossLine ");
                run = new Runnable() {
                    @Override
                    public void run() {
                        if (!KLineView.getTowPointerFlag(KLineView.this)) {
                            KLineView.setNeedPaintCursor(KLineView.this, true);
                            KLineView.this.invalidate();
                        }
                        KLineView.setTowPointerFlag(KLineView.this, false);
                    }
                };
                this.postDelayed(run, 350);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            moveEventX = event.getX();//获取Move的时候X坐标
            moveEventY = event.getY();//获取Move的时候Y坐标
            if (!m_needPaintCursor) {
                //十字线未显示，短距离移动，必须在延时到达之前移动，取消显示
                if (Math.abs(moveEventX - downEventX) > 20 || Math.abs(moveEventY - downEventY) > 20) {
                    this.removeCallbacks(run);
                }

            } else if (m_needPaintCursor) {
                if (rectDraw.contains((int) moveEventX, (int) moveEventY)) {

                }
            }
        } else if (action == MotionEvent.ACTION_UP) {
            m_needPaintCursor = false;
            this.removeCallbacks(run);
        }

        invalidate();

    }

	public final void handlePanTouch(MotionEvent event, Rect rectDraw) {
        float distance;
        int action = event.getAction();
        LogUtil.info("KLineView", "[K线缩放平移]:手指平移,downEventX：" + downEventX + ",moveEventX:" + moveEventX);
        if (action == MotionEvent.ACTION_DOWN) {
            downEventX = event.getX();//获取DOWN的时候X坐标
            downEventY = event.getY();//获取DOWN的时候Y坐标
        } else if (action == MotionEvent.ACTION_MOVE) {

            moveEventX = event.getX();
            moveEventY = event.getY();
            if (!m_needPaintCursor && rectDraw.contains((int) downEventX, (int) downEventY)) {
                distance = moveEventX - downEventX;
                downEventX = moveEventX;
                scrollByDistance(distance);
            }
        }
        invalidate();
    }

	public final void scrollByDistance(float distance) {
        int a = kLineWidth;//K线宽度
        if (distance >= a) {
            if (firstKlineX > rects[2].left) {
                return;
            }
            int step = (int) ((distance / a) * 0.5f);
            for (int i = 0; i <= step; i++) {
                moveEndIndex2(1);
                invalidate();
            }

        } else if (distance <= -a) {
            int step = (int) ((distance / -a) * 0.5f);
            if (off != 0) {
                return;
            }
            if (m_needPaintCursor) {
                return;
            }
            for (int i = 0; i <= step; i++) {
                toLeftMoveKline(1);
                invalidate();
            }
        }
    }

	/**
     * kline type change
     *
     * @param inTypeIndex
     * @param inNObjCode
     */
    public final void setKlineType(short inTypeIndex, short inNObjCode) {
        klineType = inTypeIndex;
        klineNumber = inNObjCode;
        if (onKlineTypeChangeListener != null) {
            onKlineTypeChangeListener.onKlineTypeChanged(inTypeIndex);
        }
    }

	public final void drawKLines(Canvas canvas, Rect rect, int start, KFloat maxVol) {
        Paint paint = new Paint();

        int[] color = new int[]{SkinManager.getColor("skinKLineDownColor"), SkinManager.getColor("skinKLinePPColor"), kLineColor1};
        int rw = rect.width() - 2;
        int step = kLineWidth + lineGap;
        int stick_length = rw / step;
        int x = 0;
        KFloat YClose = new KFloat();
        KFloat Open = new KFloat();
        if (nTime_s == null) {
            return;
        }
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        paint.setStrokeWidth(WIDE_CROSSLINE);
        paint.setStyle(Paint.Style.FILL);

        if (mEndIndex >= nCjss_s.length) {
            return;
        }

        for (int index = mEndIndex; index >= start; index--) {
            if (this.maxVol == null || this.maxVol.nValue == 0 || (x > 0 && x < rect.left + step)) {
                break;
            }
            if (x > rect.right - step) {
                break;
            }
            x = rect.right - (mEndIndex - index + 1) * step;
            if (wCount <= defaultKlineCount) {
                x = x - (rect.width() - (mEndIndex + 1) * step);
            }

            if (nCjss_s.length <= index) {
                if (LogUtil.isDebug()) {
                    KdsToast.showMessage(context, "[客户端检测出]：" + "行情服务器出问题了[问题]:时间字段长度大于其它数据长度");
                }
                return;
            }

            int y = rect.bottom - (rect.bottom - rect.top) * YClose.init(nCjss_s[index]).nValue / this.maxVol.nValue + 1;
            paint.setColor(color[KFloat.compare(YClose.init(nClose_s[index]), Open.init(nOpen_s[index])) + 1]);

            if (this.maxVol.nValue != 0 && m_TethType == 1 && kLineWidth > 1 && x <= rects[5].right) {
                if (KFloatUtils.compare(YClose.init(nClose_s[index]), Open.init(nOpen_s[index])) < 0) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.save();
                    if (isSupportKLineViewHistory && start == 0 && !m_needPaintCursor) {
                        canvas.drawRect(x + off / 2, y, x + off / 2 + kLineWidth, rect.bottom, paint);

                    } else {
                        canvas.drawRect(x, y, x + kLineWidth, rect.bottom, paint);
                    }
                    canvas.restore();
                } else if (KFloatUtils.compare(YClose.init(nClose_s[index]), Open.init(nOpen_s[index])) > 0) {
					/*
					 * this is only for the IOS like K line not fill the rect
					 */
                    if (Res.getBoolean(R.bool.hq_k_yang_xian_is_fill)) {
                        paint.setStyle(Paint.Style.FILL);
                    } else {
                        paint.setStyle(Paint.Style.STROKE);
                    }

                    if (isSupportKLineViewHistory && start == 0 && !m_needPaintCursor) {
                        canvas.drawRect(x + off / 2, y, x + off / 2 + kLineWidth, rect.bottom, paint);
                    } else {
                        canvas.drawRect(x, y, x + kLineWidth, rect.bottom, paint);
                    }
                } else {
                    if (KFloatUtils.compare(YClose.init(nClose_s[index]), Open.init(YClose_s[index])) >= 0) {
						/*
						 * this is only for the IOS like K line not fill the rect
						 */
                        if (Res.getBoolean(R.bool.hq_k_yang_xian_is_fill)) {
                            paint.setStyle(Paint.Style.FILL);
                        } else {
                            paint.setStyle(Paint.Style.STROKE);
                        }

                        paint.setColor(color[2]);
                        if (isSupportKLineViewHistory && start == 0 && !m_needPaintCursor) {
                            canvas.drawRect(x + off / 2, y, x + off / 2 + kLineWidth, rect.bottom, paint);
                        } else {
                            canvas.drawRect(x, y, x + kLineWidth, rect.bottom, paint);
                        }
                    } else {
                        paint.setColor(color[0]);
                        paint.setStyle(Paint.Style.FILL);
                        canvas.save();
                        if (isSupportKLineViewHistory && start == 0 && !m_needPaintCursor) {
                            canvas.drawRect(x + off / 2, y, x + off / 2 + kLineWidth, rect.bottom, paint);
                        } else {
                            canvas.drawRect(x, y, x + kLineWidth, rect.bottom, paint);
                        }
                        canvas.restore();
                    }
                }
            }
        }

    }

	public final void setTechValues(int kTech1, int kTech2, int kTech3, int sub_current, int start_index, int end_index) {
        // sub_current为此次计算的下标，只有落在[start_index,end_index]内的值参与最大最小值统计

        if (kTechIndex[currentTechIndex] == KTECH_BOLL) {
            if (sub_current < 19) {
                nKTech1_s[sub_current] = kTech1;
                nKTech2_s[sub_current] = kTech2;
                nKTech3_s[sub_current] = kTech3;
                return;
            }
            if (sub_current == 19) {
                m_minTech.init(kTech1);
                m_maxTech.init(kTech1);
            }
        }
        nKTech1_s[sub_current] = kTech1;
        nKTech2_s[sub_current] = kTech2;
        nKTech3_s[sub_current] = kTech3;
        if (sub_current < start_index || sub_current > end_index) {
            return;
        }
        if (sub_current == start_index) {
            m_minTech.init(kTech1);
            m_maxTech.init(kTech1);
        }

        if (nKTech1 == null) {
            nKTech1 = new KFloat();
            nKTech2 = new KFloat();
            nKTech3 = new KFloat();
        }

        startKFloat.init(kTech1);
        if (kTech1 != 0 && KFloatUtils.compare(m_minTech, startKFloat) > 0) {
            m_minTech.init(kTech1);
        }
        startKFloat.init(kTech2);
        if (kTech2 != 0 && KFloatUtils.compare(m_minTech, startKFloat) > 0) {
            m_minTech.init(kTech2);
        }
        startKFloat.init(kTech3);
        if (kTech3 != 0 && KFloatUtils.compare(m_minTech, startKFloat) > 0) {
            m_minTech.init(kTech3);
        }

        startKFloat.init(kTech1);
        if (kTech1 != 0 && KFloatUtils.compare(m_maxTech, startKFloat) < 0) {
            m_maxTech.init(kTech1);
        }
        startKFloat.init(kTech2);
        if (kTech2 != 0 && KFloatUtils.compare(m_maxTech, startKFloat) < 0) {
            m_maxTech.init(kTech2);
        }
        startKFloat.init(kTech3);
        if (kTech3 != 0 && KFloatUtils.compare(m_maxTech, startKFloat) < 0) {
            m_maxTech.init(kTech3);
        }

    }

	public void updateTechExtremes(float tech1, float tech2, float tech3,
                                   int index) {

        nFloatTech1[index] = tech1;
        nFloatTech2[index] = tech2;
        nFloatTech3[index] = tech3;
        maxValue = tech1 > maxValue ? tech1 : maxValue;
        minValue = tech1 < minValue ? tech1 : minValue;
        maxValue = tech2 > maxValue ? tech2 : maxValue;
        minValue = tech2 < minValue ? tech2 : minValue;
        maxValue = tech3 > maxValue ? tech3 : maxValue;
        minValue = tech3 < minValue ? tech3 : minValue;
    }

	/**
     * KDJ指标计算
     */
    public int[] calcKdj(int sub_start, int sub_end, int start_index, int end_index) {
        fK.init(5000, 2, 0);// 5000 means 50.00
        fD.init(5000, 2, 0);// 5000 means 50.00
        fJ.init(5000, 2, 0);// 5000 means 50.00
        KFloat tmpKF1 = null, tmpKF2 = null, tmpKF3 = null;
        for (int i = sub_start; i <= sub_end; i++) {
            if (i == sub_start) {
                tmpKF1 = new KFloat(1, 0, 0);
                tmpKF2 = new KFloat(1, 0, 0);
                tmpKF3 = new KFloat(1, 3, 0);
                for (int k = i; k > 0; k--) {
                    KFloatUtils.mul(tmpKF1, 2);
                    KFloatUtils.div(tmpKF1, 4);
                    KFloatUtils.mul(tmpKF2, 2);
                    KFloatUtils.div(tmpKF2, 4);
                    if (KFloatUtils.compare(tmpKF1, tmpKF3) == -1 && KFloatUtils.compare(tmpKF2, tmpKF3) == -1) {
                        break;
                    }
                }
            }
            int RSV = getRsv(i);

            if (RSV > -10000) { // 排除数据不足的情况
                KFloatUtils.mul(fK, 2);
                KFloatUtils.div(fK, 3);
                startKFloat.init(RSV);
                KFloatUtils.div(startKFloat, 3);
                KFloatUtils.add(fK, startKFloat);

                KFloatUtils.mul(fD, 2);
                KFloatUtils.div(fD, 3);
                startKFloat.init(fK.nValue, fK.nDigit, fK.nUnit);
                KFloatUtils.div(startKFloat, 3);
                KFloatUtils.add(fD, startKFloat);

                fJ.init(fK.nValue * 3, fK.nDigit, fK.nUnit);
                startKFloat.init(fD.nValue * 2, fD.nDigit, fD.nUnit);
                KFloatUtils.sub(fJ, startKFloat);
            }
            setTechValues(fK.float2int(), fD.float2int(), fJ.float2int(), i, start_index, end_index);

        }
        return null;

    }

	/**
     * CR指标，从sub_current往前最多取count根计算
     */
    public int calcCr(int sub_current, int count) {

        if (P1 == null) {
            P1 = new KFloat();
            P2 = new KFloat();
            YM = new KFloat();
            CR = new KFloat();
        }

        int[] zdcj = nZdcj_s;
        int[] zgcj = nZgcj_s;
        int index = 0;
        KFloat diff = new KFloat();
        P1.init(0);
        P2.init(0);
        for (int i = sub_current; i >= 0; i--) {

            // 第一根没有前一根，用自身代替
            index = i;
            if (i > 0) {
                index = i - 1;
            }

            YM.init(0);
            diff.init(zgcj[index]);
            KFloatUtils.add(YM, diff);

            diff.init(zdcj[index]);

            KFloatUtils.add(YM, diff);

            KFloatUtils.div(YM, 2);

            diff.init(zgcj[i]);
            KFloatUtils.sub(diff, YM);
            diff.nValue = Math.max(0, diff.nValue);
            KFloatUtils.add(P1, diff);

            diff.init(zdcj[i]);
            KFloatUtils.sub(YM, diff);
            YM.nValue = Math.max(0, YM.nValue);
            KFloatUtils.add(P2, YM);

            if (--count < 1) {
                break;
            }
        }
        if (P2.nValue > 0) {
            CR = P1;
            KFloatUtils.mul(CR, 100);
            KFloatUtils.div(CR, P2);
        }
        return CR.float2int();
    }

	/**
     * OBV能量潮指标
     */
    public int calcObv(int sub_current) {
        int[] closeArray = nClose_s;
        int[] volArray = nCjss_s;
        KFloat tempKf = new KFloat();
        if (OBV == null) {
            OBV = new KFloat();
        }

        if (startIndex == sub_current) {
            // 从头累计
            int size = sub_current;
            for (int i = 0; i <= size; i++) {
                if (i == 0) {
                    OBV.init(IntArrayUtil.get(volArray, i, 0));
                    continue;
                }

                if (IntArrayUtil.get(closeArray, i, 0) > IntArrayUtil.get(closeArray, i - 1, 0)) {
                    tempKf.init(IntArrayUtil.get(volArray, i, 0));
                    KFloatUtils.add(OBV, tempKf);
                } else if (IntArrayUtil.get(closeArray, i, 0) < IntArrayUtil.get(closeArray, i - 1, 0)) {
                    tempKf.init(IntArrayUtil.get(volArray, i, 0));
                    KFloatUtils.sub(OBV, tempKf);
                }
            }
        } else {
            int i = sub_current;

            if (i == 0) {
                OBV.init(IntArrayUtil.get(volArray, i, 0));
            } else if (IntArrayUtil.get(closeArray, i, 0) > IntArrayUtil.get(closeArray, i - 1, 0)) {
                tempKf.init(IntArrayUtil.get(volArray, i, 0));
                KFloatUtils.add(OBV, tempKf);
            } else if (IntArrayUtil.get(closeArray, i, 0) < IntArrayUtil.get(closeArray, i - 1, 0)) {
                tempKf.init(IntArrayUtil.get(volArray, i, 0));
                KFloatUtils.sub(OBV, tempKf);
            }
        }

        return OBV.float2int();

    }

	/**
     * 中轨为均线，上下轨为中轨加减bandWidth倍的calcStdDev值
     */
    public final void calcTechRange(int[] nk, int paras2Count, int bandWidth, int start_index, int end_index, int sub_current, int sub_end) {
        for (int i = sub_current; i <= sub_end; i++) {
            if (i < paras2Count - 1) {
                setTechValues(0, 0, 0, i, start_index, end_index);
            } else {
                int MA = calcMa(nk, i, paras2Count);

                int sd = calcStdDev(nk, i, paras2Count);

                KFloat MD = new KFloat();
                MD.init(MA);
                KFloat delta = new KFloat();
                delta.init(sd);
                KFloat DOWN = new KFloat();
                KFloat UP = new KFloat();
                KFloatUtils.mul(delta, bandWidth);

                KFloatUtils.add(UP, MD, delta);
                KFloatUtils.sub(DOWN, MD, delta);

                setTechValues(MA, UP.float2int(), DOWN.float2int(), i, start_index, end_index);
            }
        }
    }

	public int calcMa(int[] nk, int sub_current, int paras2Count) {
        KFloat tmp = new KFloat();
        if (nk == null) {
            return 0;
        }

        if (MA == null) {
            MA = new KFloat();
        }
        int zigmaCount = 0;

        MA.init(0);

        for (int i = sub_current; i >= 0; i--) {
            tmp.init(nk[i]);
            KFloatUtils.add(MA, tmp, MA);
            zigmaCount++;

            if (zigmaCount == paras2Count || i == 0) {
                if (i != 0) {
                    // 做平均
                    KFloatUtils.div(MA, paras2Count);
                } else {
                    KFloatUtils.div(MA, zigmaCount);
                }
                break;
            }
        }

        return MA.float2int();

    }

	// MACD：两条平滑均线、DIF、DEA
    public float[] calcSmoothedValues(int swi, int swl, int str, int initswt, int sub_current) {
        if (nClose_s == null || sub_current >= nClose_s.length) {
            return null;
        }

        float fSwi = (float) (startKFloat.init(swi)).toFloat();
        float fSwl = (float) (startKFloat.init(swl)).toFloat();
        float fStr = (float) (startKFloat.init(str)).toFloat();
        float fInitswt = (float) (startKFloat.init(initswt)).toFloat();
        float fDIF;
        float fDEA;
        if (sub_current == 0) {
            return new float[]{fSwi, fSwl, fStr, fInitswt};
        }
        fSwi = fSwi * 11 / 13 + 2 * (float) (startKFloat.init(nClose_s[sub_current])).toFloat() / 13;
        fSwl = fSwl * 25 / 27 + 2 * (float) (startKFloat.init(nClose_s[sub_current])).toFloat() / 27;
        fDIF = fSwi - fSwl;
        fDEA = fDIF * 2 / 10 + fInitswt * 8 / 10;

        fElement[0] = fSwi;
        fElement[1] = fSwl;
        fElement[2] = fDIF;
        fElement[3] = fDEA;
        return fElement;

    }

	public float[] calcSmoothedFloats(float swi, float swl, float str, float initswt, int sub_current) {
        if (nClose_s == null || sub_current >= nClose_s.length) {
            return null;
        }

        float fSwi = swi;
        float fSwl = swl;
        float fStr = str;
        float fInitswt = initswt;
        float fDIF;
        float fDEA;
        if (sub_current == 0) {
            return new float[]{fSwi, fSwl, fStr, fInitswt};
        }
        fSwi = fSwi * 11 / 13 + 2 * (float) (startKFloat.init(nClose_s[sub_current])).toFloat() / 13;
        fSwl = fSwl * 25 / 27 + 2 * (float) (startKFloat.init(nClose_s[sub_current])).toFloat() / 27;
        fDIF = fSwi - fSwl;
        fDEA = fDIF * 2 / 10 + fInitswt * 8 / 10;

        fElement[0] = fSwi;
        fElement[1] = fSwl;
        fElement[2] = fDIF;
        fElement[3] = fDEA;
        return fElement;

    }

	// 每个点占5个int：颜色、x1、y1(零值线)、x2、y2
    public final int[] buildLinePoints(float[] arr, float maxValue, float minValue, int size, int paint_border, Rect rcSub) {
        int length = arr.length;
        if ((maxValue - minValue) == 0) {
            return new int[0];
        }
        int x = 0;
        int w = rcSub.width() * 1000 / paint_border;
        int step = rcSub.width() / paint_border;

        int base = rcSub.bottom;
        float zeroLineY = base + rcSub.height() * minValue / (maxValue - minValue);

        int[] lines = new int[(length - size) * 5];

        for (int i = mEndIndex; i >= startIndex; i--) {
            if (x > 0 && x < rcSub.left + step)
                break;
            if (x > rcSub.right - step)
                break;

            x = rcSub.right - (mEndIndex - i + 1) * step;

            if (wCount < defaultKlineCount) {
                x = x - (rcSub.width() - (mEndIndex + 1) * step);

            }

            float lastPointY = base - (arr[i] - minValue) * rcSub.height() / (maxValue - minValue);
            if (lastPointY > base) {
                lastPointY = rcSub.bottom - 1;
            }
            if (x <= rcSub.right) {

                int j = (i - size) * 5;

                lines[j] = arr[i] > 0 ? Color.RED : Color.CYAN;

                if (isSupportKLineViewHistory && startIndex == 0 && !m_needPaintCursor) {
                    lines[j + 1] = x + off / 2 + step / 2;
                    lines[j + 3] = x + off / 2 + step / 2;
                } else {
                    lines[j + 1] = x + step / 2;
                    lines[j + 3] = x + step / 2;
                }
                lines[j + 2] = (int) zeroLineY;
                lines[j + 4] = (int) lastPointY;

            }

        }

        return lines;
    }

}
