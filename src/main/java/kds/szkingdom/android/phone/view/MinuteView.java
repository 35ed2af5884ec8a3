/*
 * Draws an intraday price chart with a volume area below it and a side panel of bid/ask levels and
 * trade details, and turns touches and arrow keys into a cursor. setData (stocks) or setQHData
 * (futures) copy protocol response fields into public fields and call invalidate. onDraw then
 * rebuilds every layout rect in initRect, draws the grid, builds the price, average, index and
 * volume paths in initFSData, and leaves most painting to BS5Drawer and FKDrawUtil. A press held
 * for 200 ms shows a cross line, taps raise click and double-click callbacks, and taps in the
 * panel switch its page; while a cursor is active, each frame sends its values to mInfoHandler.
 * Skin colors are read once in init and also written into static fields of BS5Drawer, so they are
 * shared by everything that draws through that class.
 */
package kds.szkingdom.android.phone.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import common.mobile.base.log.LogUtil;
import core.common.base.util.IntArrayUtil;
import common.mobile.base.util.MarketIdUtil;
import kds.szkingdom.android.phone.util.DensityUtil;

import com.fennovik.android.phone.utils.DrawUtils;
import com.fennovik.android.phone.view.MinuteViewTheme;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.common.protocol.hq.HQQHFSZHProtocol;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;

import custom.szkingdom2014.android.phone.R;

import feature.quote.chart.minute.draw.BS5Drawer;
import feature.quote.chart.minute.draw.FenShiInfo;
import feature.quote.chart.minute.draw.PriceScaleView;
import com.fennovik.common.protocol.MarketTypeUtil;
import feature.quote.chart.minute.draw.util.TimeAxisUtil;

import kds.szkingdom.android.phone.activity.hq.HQStockDataInfoActivityLandscape;
import kds.szkingdom.android.phone.util.FKDrawUtil;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * All chart state lives in public fields that setData, setQHData and the touch handlers write and
 * onDraw reads, so every method here assumes it runs on the UI thread.
 */
public class MinuteView extends View {
	// 底部时间文字高度
	public final int theme_fs_time_height;

	/**
	 * Set in the constructor to the theme value minus 10; initRect uses it as the bottom edge of
	 * the panel title strip rectBS5_t.
	 */
	public final int theme_fs_bs5_title_height;

	// 分时线公用边框线的宽度
	public static final float KUANG_LINE_SIZE = 2.0f;

	// ////////////////////////////////////////////
	// 常量定义区
	// ////////////////////////////////////////////

	// 分时线、红绿线
	public static int clr_fs_red = MinuteViewTheme.clr_fs_red;
	public static int clr_fs_green = MinuteViewTheme.clr_fs_green;
	/**
	 * Width of the right-hand panel; initRect subtracts it from the view width to get the chart
	 * width for ordinary stocks.
	 */
	public static int theme_fs_bs5_title_width = MinuteViewTheme.theme_fs_bs5_title_width + 36;
	/**
	 * Scaled to 80% of the theme size; p1 then uses 70% of this, so axis text ends up at about 56%
	 * of the theme body text size.
	 */
	public static int theme_fs_bs5_textsize = (int) (MinuteViewTheme.theme_fs_bs5_body_textsize * 0.8);

	public static int theme_fs_mx_textsize = (int) (MinuteViewTheme.theme_fs_mx_textsize * 0.8);

	// 分时线、成交量、明细所需参数
	public int mainType = 0;
	public int nDate = 0;
	public int nTime = 0;
	public int version;

	/**
	 * Market id and security type are passed to TimeAxisUtil to choose the column count and time
	 * labels; wType also decides the new-stock branch in initFSData.
	 */
	public short wMarketID = 0;
	public short wType = 0;

	public String stockCode = "";
	public String stockName = "";
	/**
	 * A value of 1 selects the suspended drawing path in onDraw and initFSData; setData forces it
	 * to 0 whenever the response carries time data.
	 */
	public byte bSuspended;

	/**
	 * Each snapshot value is replaced by a new KFloat on every setData or setQHData call, not
	 * changed in place, so holders of an old reference keep the old value.
	 */
	public KFloat kfZjcj = new KFloat();
	public KFloat kfCjjj = new KFloat();
	public KFloat kfZd = new KFloat();
	public KFloat kfZdf = new KFloat();
	public KFloat kfCjss = new KFloat();
	public KFloat kfCjje = new KFloat();
	/**
	 * Previous close; the price range is built around it and the cursor colors compare against it.
	 */
	public KFloat kfZrsp = new KFloat();
	/**
	 * In setData these two are overwritten with the highest and lowest latest price found by
	 * calc_max_min; setQHData takes them straight from the response.
	 */
	public KFloat kfZgcj = new KFloat();
	public KFloat kfZdcj = new KFloat();
	/**
	 * Largest per-minute volume, used to scale the volume bars to the height of amRect.
	 */
	public KFloat kfMaxVol = new KFloat();
	public KFloat kfJrkp = new KFloat();
	public KFloat kfZhsj = new KFloat();
	public KFloat kfCc = new KFloat();
	public KFloat kfCcl = new KFloat();
	public KFloat kfHsj = new KFloat();

	public KFloat kfLb = new KFloat();
	public KFloat kfBuyp = new KFloat();
	public KFloat kfSelp = new KFloat();
	/**
	 * Only setQHData fills the limit prices; initFSData uses them as the new-stock range only when
	 * both are non-zero.
	 */
	public KFloat kfLimUp = new KFloat();
	public KFloat kfLimDown = new KFloat();

	public KFloat kfZf = new KFloat();
	/**
	 * Five empty levels by default; a response with a positive level count replaces all four
	 * arrays with arrays of that size, while a count of 0 keeps the previous ones.
	 */
	public KFloat[] kfBjg_s = new KFloat[] { new KFloat(), new KFloat(), new KFloat(), new KFloat(), new KFloat() };
	public KFloat[] kfBsl_s = new KFloat[] { new KFloat(), new KFloat(), new KFloat(), new KFloat(), new KFloat() };
	public KFloat[] kfSjg_s = new KFloat[] { new KFloat(), new KFloat(), new KFloat(), new KFloat(), new KFloat() };
	public KFloat[] kfSsl_s = new KFloat[] { new KFloat(), new KFloat(), new KFloat(), new KFloat(), new KFloat() };

	/**
	 * Per-minute series that share one index; sendInfoVisibility reads every one of them at
	 * cursorIndex, so they must have matching lengths.
	 */
	public int[] nCjjj_s;// 成交均价
	public int[] nZjcj_s;// 最近成交
	public int[] nTime_s;// 时间
	/**
	 * Index line values, set by setDjData or initDaPanData and scaled with dapanMaxPrice and
	 * dapanMinPrice.
	 */
	public int[] nDpdj_s;// 大盘点位
	public int[] nCcl_s;

	public int[] nZdf_s;
	/**
	 * A single value from resp_nZd even though it sits among the arrays.
	 */
	public int nZd_s;
	public int[] nCjss_s;
	public int[] nCjje_s;
	public int[] nZf_s;
	public int[] nLb_s;
	public String mEndTime;

	public int[] nFBCjss_s;// 分笔成交数

	/**
	 * Trade-detail table stored by row: 0 time, 1 trade type, 2 price, 3 volume, and for futures
	 * also rows 4 and 5; each column is one trade.
	 */
	public int[][] mxData;

	/**
	 * Number of minute points received; cursor indexes are clamped to 0 through this value minus
	 * 1.
	 */
	public int fsDataWCount = 0;
	// 指数个数，最多取2个
	public short zsCount;

	// 通用相关
	public Path pathFS; // 分时线
	public Path pathDJ; // 点睛线（大盘分时走势）
	public Path pathJX; // 均线
	public Path pathAM; // 成交量

	public Path[] pathAMColumns;
	public Path pathSuspendedFS; // 停牌数据
	/**
	 * amTRect is the same object as amRect after initRect, not a copy.
	 */
	public Rect amRect, amTRect;

	/**
	 * String copies of the snapshot values for the index panel call in drawBS5; they are filled
	 * from the same response fields as kfZsz, kfLtp and the others.
	 */
	public String ZSZ, LTP, JJ, JQJJ, PP;
	public int DJS, ZJS;

	public String kfHsl;

	public String kfZsz;

	public String kfLtp;

	public String kfJj;

	public String kfJqjj;

	public String kfPp;

	public short kfZjs, kfDjs;

	public Paint fsRectPaint;// 画边框线段画笔
	public Paint fsRectPaint1;// 画虚线线段画笔
	public Paint paint;
	public Paint p2;
	public Paint p1;// 坐标轴文字画笔
	/**
	 * Recomputed on every draw by initFSData and kept symmetric around kfZrsp; they scale the
	 * price and average paths and the axis labels.
	 */
	public KFloat maxPrice;// 最大值
	public KFloat minPrice;// 最小值

	/**
	 * Scale for the index line; set through setDapanMaxMinPrice or computed by setMaxMinPrice.
	 */
	public KFloat dapanMaxPrice;// 大盘最大值
	public KFloat dapanMinPrice;// 大盘最小值

	// 分时走势线相关
	public Rect avRect;// 分时线方框
	public float avRectX;
	public int fsWidth; // 分时控件的宽度
	public int fsHeight; // 分时控件的高度
	/**
	 * Width of one minute column in whole pixels, computed in initFSData and subtracted from the
	 * width when a touch is mapped to a cursor index.
	 */
	public int xFix;// 分时线横坐标修正值
	/**
	 * Columns in one full trading day, taken from TimeAxisUtil each draw; a value of 0 or less
	 * turns the cursor off.
	 */
	public int maxColumnCount;// 一屏最大根数
	/**
	 * Index into the minute series that the cursor points at; touch and arrow keys keep it within
	 * 0 through fsDataWCount minus 1.
	 */
	public int cursorIndex;// 当前游标位置
	public float cursorX;
	public float cursorY;
	/**
	 * Whether the cursor is shown; sendInfoVisibility and drawCursorInfo both read it during
	 * onDraw.
	 */
	public boolean needPaintCursor;// 是否需要绘制游标

	// 触屏坐标
	public float eventX;
	/**
	 * Touch position used for hit tests in initCrossLine; currentEventX and currentEventY hold the
	 * same values and are passed to the cursor drawer.
	 */
	public float eventY;

	// 五档、五日统计相关
	public Rect rectBS5_t;
	/**
	 * Panel rects built in initRect; which ones exist depends on the market type, so an index
	 * chart leaves rectBS5_t and rectBS5_b null.
	 */
	public Rect rectBS5_b;
	public Rect rectBS5_zs;
	public Rect rectBS5_hkzs;

	/**
	 * Left edge of the side panel, shared by every panel rect.
	 */
	public int bs5Left;

	// 游标监听接口
	public CursorListener cursorListener;

	// 标识是否显示十字星
	public boolean isShowCrossLine = false;
	public Bitmap res_in;// 锁定按钮
	public Bitmap res_out;// 解锁按钮
	public Bitmap fs_loker_in_btn;// 锁定按钮
	public Bitmap fs_loker_out_btn;// 解锁按钮

	// 游标显示状态监听
	public interface CursorListener {
		/**
		 * Called from initCrossLine on every cross-line update with whether the touch lies in the
		 * price or volume area.
		 */
		void onCursorVisibleChanged(boolean isVisible);

	}

	// 标识是否显示价格刻度
	public boolean isShowPriceScale = false;
	// 画价格刻度视图
	public PriceScaleView mPriceScaleView;

	// 五档区域当前显示页
	public int bs5_index = 0;
	public int bs5_index_hk = 0;

	/**
	 * Color of the shared paint, applied again in initRect on every draw.
	 */
	public static int clr_fs_line = MinuteViewTheme.clr_fs_line;

	public static int clr_fs_bgn = MinuteViewTheme.clr_fs_bgn;

	/**
	 * Both constructors scale the time text height to 80% and shrink the panel title height by 10
	 * before init, because init and initRect read these values.
	 */
	public MinuteView(Context context) {
		super(context);
		theme_fs_time_height = (int) (MinuteViewTheme.theme_fs_time_height * 0.8);
		theme_fs_bs5_title_height = MinuteViewTheme.theme_fs_bs5_title_height - 10;
		init();
	}

	public MinuteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		theme_fs_time_height = (int) (MinuteViewTheme.theme_fs_time_height * 0.8);
		theme_fs_bs5_title_height = MinuteViewTheme.theme_fs_bs5_title_height - 10;
		init();
	}

	/**
	 * Field initializers run before the constructor body, so mFangKuangColor already holds the
	 * resource color when initFSRectLinePaint reads it; setFangkuangColor then replaces it, and
	 * drawFSRectLine applies the newer value on each draw.
	 */
	public void init() {
		// 分时走势画笔
		p2 = new Paint();
		p2.setAntiAlias(true);
		p2.setFilterBitmap(true);

		paint = new Paint();
		paint.setAntiAlias(true); // 设置画笔抗锯齿
		paint.setFilterBitmap(true); // 设置画笔过滤Bitmap

		// 坐标轴文字画笔
		p1 = new Paint();
		p1.setAntiAlias(true);
		p1.setFilterBitmap(true);
		// Axis and cursor text size; initRect measures sample price strings with this paint, so
		// changing it moves the layout.
		p1.setTextSize(theme_fs_bs5_textsize * 0.7f);
		// 边框线画笔
		initFSRectLinePaint();
		// The local override only stores the color; onDraw fills the canvas with it on every
		// frame.
		setBackgroundColor(SkinManager.getColor("skinwudangSwitchTab_content_bgColor"));// 背景色

		setFangkuangColor(SkinManager.getColor("skinfenshiFK"));// 框框色
		setTextColor(SkinManager.getColor("skinKLinePriceTextColor"));// 文本色

		setAreaBackgroundColor(SkinManager.getColor("skinwudangSwitchTab_bgColor"));// 五当和大单区域背景色
		setBanTouMingColor(SkinManager.getColor("skinbanTouMingColor"));// 半透明色,用是于五档，因统计背景使用
		setCjLineColor(SkinManager.getColor("skincjLineColor"));// 成交明细底部线色
		setFsJunXianColor(SkinManager.getColor("FsJunXianColor"));// 分时集合竞价均线色

		// 是否为横屏使用五档K线显示
		isShowPriceScale = getContext() instanceof HQStockDataInfoActivityLandscape;

		// With this flag false, the panel title splits into two tabs and changeBs5Index wraps
		// after page 1.
		isShowPriceScale = false;// 横屏K线不要显示价格比例尺，再一次强调。。。
	}

	/**
	 * 初始化边框线画笔和虚线走势画笔
	 */
	public void initFSRectLinePaint() {
		// 边框线画笔
		fsRectPaint = new Paint();
		// Stroke paint for grid and frame lines, 2 px wide; drawFSRectLine and drawAmRect set its
		// color again before each use.
		fsRectPaint.setColor(mFangKuangColor);
		fsRectPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		fsRectPaint.setAntiAlias(true);
		fsRectPaint.setFilterBitmap(true);
		fsRectPaint.setStyle(Paint.Style.STROKE);
		fsRectPaint.setStrokeWidth(KUANG_LINE_SIZE);// 线条宽度--虚框粗细

		// 虚线画笔
		fsRectPaint1 = new Paint();
		fsRectPaint1.setColor(SkinManager.getColor("FSXuXianColor"));
		fsRectPaint1.setAntiAlias(true);
		fsRectPaint1.setFilterBitmap(true);
		fsRectPaint1.setStyle(Paint.Style.STROKE);
		fsRectPaint1.setStrokeWidth(KUANG_LINE_SIZE);// 线条宽度--虚线粗细
	}

	/**
	 * 重新初始化参数
	 */
	public void initRect(Canvas canvas) {
		// Recomputes every rect from the current view size on each onDraw, so size or orientation
		// changes need no separate call. mOrientation 0 means portrait.
		int viewWidth = getWidth();

		// 价格文字宽度
		if (MarketTypeUtil.isNewStockType(mainType)) {
			// Width of a sample price string, used for the price label column; new-stock types get
			// a shorter sample.
			avRectX = p1.measureText("000.000");
		} else {
			avRectX = p1.measureText("000000.000");
		}

		fsHeight = getHeight();

		// 五档位置
		bs5Left = viewWidth - theme_fs_bs5_title_width + DensityUtil.dpToPx(Res.getInteger(R.integer.hq_stockDetail_BS5Layout_padding_left));
		// The panel starts the title width in from the right and is moved right by the padding
		// resource in dp. Index types get the full width in portrait and, in landscape, give up
		// only the width of a percent label.
		if (MarketTypeUtil.isIndexType(mainType)) {
			if (mOrientation != 0) {// 横屏
				fsWidth = (int) (viewWidth - p1.measureText("+99.99%"));
			} else {
				fsWidth = viewWidth;
			}
			rectBS5_zs = new Rect(bs5Left, 5, viewWidth - 5, fsHeight);
		} else if (MarketTypeUtil.isHkIndexType(mainType)) {
			if (mOrientation != 0) {// 横屏
				fsWidth = (int) (viewWidth - p1.measureText("+99.99%"));
			} else {
				// Hong Kong indexes keep 10 px on the right in portrait so the panel frame lines
				// up with the price line.
				fsWidth = viewWidth - 10;
				// 五档边框与价格线对齐
			}
			rectBS5_hkzs = new Rect(bs5Left, 5, viewWidth - 5, fsHeight);
		} else {
			if (mOrientation != 0) {// 横屏
				fsWidth = viewWidth - theme_fs_bs5_title_width - 20;
			} else {
				fsWidth = viewWidth - theme_fs_bs5_title_width;
			}
			// The title strip runs from y 5 to the title height; rectBS5_b starts at the same top,
			// so it covers the title strip as well as the body.
			rectBS5_t = new Rect(bs5Left, 5, viewWidth - 5, theme_fs_bs5_title_height);
			rectBS5_b = new Rect(bs5Left, rectBS5_t.top, viewWidth, fsHeight);
		}

		fsHeight = getHeight();
		// 分时区域， fsHeight * 2 / 3- 3 是离时间的距离
		int avRectHeight = fsHeight * 2 / 3;
		if (mOrientation == 0) {// 竖屏
			// 竖屏设left值为0 铺满全屏，用于十字线的显示
			avRect = new Rect(0, 5, fsWidth, avRectHeight - 3);
			// 成交量--x坐标底部时间--成交量
			amRect = new Rect(0, avRect.bottom + MinuteViewTheme.theme_fs_time_height + 5, avRect.right, fsHeight);
		} else {// 横屏
			// Landscape leaves 16 px on the left, the same offset onDraw passes when drawing the
			// suspended line.
			avRect = new Rect(16, 5, fsWidth, avRectHeight - 3);
			amRect = new Rect(16, avRect.bottom + MinuteViewTheme.theme_fs_time_height + 5, avRect.right, fsHeight);
		}
		// Both names refer to one rect, so a change to one shows in the other.
		amTRect = amRect;

		// Prepares the shared paint that drawNewStockFSLine draws with.
		paint.setStrokeWidth(2);
		paint.setColor(clr_fs_line);
	}

	/**
	 * True while no first tap is pending; the 300 ms handler message sets it back to true.
	 */
	public boolean firstClickFlag = true;
	// 用于判断双击：300毫秒内的第二次按下视为双击
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			firstClickFlag = true;
		}
	};

	// 标识屏幕方向
	public int mOrientation = 0;

	// 根据最近成交价计算最大值和最小值
	private KFloat[] calc_max_min() {
		// Scans the latest-price series through its KFloat text form and skips entries that are
		// not numeric. It returns null when the array is null or empty or its first entry is not
		// numeric. Example: [1000, 1020, 990] gives max index 1 and min index 2.
		if (nZjcj_s != null) {
			if (nZjcj_s.length > 0) {
				KFloat resp_nZrsp = new KFloat(nZjcj_s[0]);
				String temp0 = resp_nZrsp.toString();
				if (MarketIdUtil.isNumeric(temp0)) {
					int max_index = 0;
					int min_index = 0;
					// Both extremes start at the first value, so a series with one point returns
					// that point twice.
					double max_date_Value = Double.parseDouble(temp0);
					double min_date_Value = max_date_Value;
					for (int i = 1; i < nZjcj_s.length; i++) {
						KFloat resp_nZrsp_i = new KFloat(nZjcj_s[i]);
						String tempi = resp_nZrsp_i.toString();
						if (MarketIdUtil.isNumeric(tempi)) {
							double tempi_value = Double.parseDouble(tempi);
							if (max_date_Value < tempi_value) {
								max_date_Value = tempi_value;
								max_index = i;
							}
							if (min_date_Value > tempi_value) {
								min_date_Value = tempi_value;
								min_index = i;
							}
						}
					}

					// New KFloat objects are built from the raw ints, so the result keeps the
					// original digits and unit rather than the parsed doubles.
					return new KFloat[] {
							new KFloat(nZjcj_s[max_index]),
							new KFloat(nZjcj_s[min_index]) };
				}
			}
		}
		return null;
	}

	/**
	 * mainType is stored even when ptl is null, and the method returns before touching anything
	 * else, so the previous data stays on screen.
	 */
	public void setData(HQFSZHProtocol ptl, int nMainType) {
		this.mainType = nMainType;
		this.ptl = ptl;
		if (this.ptl == null) {
			return;
		}

		// Column count sent by the server; TimeAxisUtil uses it for the column count, grid weights
		// and time labels.
		this.mNhgMaxColumnCount = ptl.resp_max_count;
		LogUtil.debug("下发分时根数", "mNhgMaxColumnCount = " + this.mNhgMaxColumnCount);

		// 版本号
		version = this.ptl.getCmdServerVersion();

		// A suspended flag is ignored when minute times are present, so the normal line is drawn.
		bSuspended = ptl.resp_bSuspended;
		if (this.ptl.resp_dwTime_s != null && this.ptl.resp_dwTime_s.length > 0) {
			bSuspended = 0;
		}
		wMarketID = ptl.resp_wMarketID;
		wType = ptl.resp_wType;
		stockCode = ptl.resp_pszCode;
		stockName = ptl.resp_pszName;
		nDate = ptl.resp_dwDate;

		// 昨日收盘
		// 大盘和板块指数时，resp_nZrsp等于zs_data里面的最后更新数据；其他类型时，由分时数据里面计算得到
		kfZrsp = new KFloat(ptl.resp_nZrsp);
		// 今日开盘
		// 大盘和板块指数不显示，其他类型直接获取协议字段
		kfJrkp = new KFloat(this.ptl.resp_nJrkp);
		// 最新价
		kfZjcj = new KFloat(this.ptl.resp_nZjcj);
		// 成交金额
		kfCjje = new KFloat(this.ptl.resp_nCjje);
		// 分时成交量的最大值，用于计算量柱的最上端
		kfMaxVol = new KFloat(this.ptl.resp_nMaxVol);
		// 分时数据个数
		fsDataWCount = this.ptl.resp_wFSDataCount;
		// 数组赋值
		nTime_s = this.ptl.resp_dwTime_s;
		// The arrays are assigned by reference, so this view and the protocol object share the
		// same arrays.
		nZjcj_s = this.ptl.resp_nZjcj_s;
		nZdf_s = this.ptl.resp_nZdf_s;
		nZd_s = this.ptl.resp_nZd;
		nCjss_s = this.ptl.resp_nCjss_s;
		nCjje_s = this.ptl.resp_nCjje_s;
		nCjjj_s = this.ptl.resp_nCjjj_s;
		nCcl_s = this.ptl.resp_nCcl_s;

		nLb_s = this.ptl.resp_nLb_s;

		// 换手率
		kfHsl = new KFloat(this.ptl.resp_iHSL).toString();

		// 总市值
		kfZsz = new KFloat(this.ptl.resp_iZSZ).toString();

		// 流通盘
		kfLtp = new KFloat(this.ptl.resp_iLTP).toString();

		// 静净
		kfJj = new KFloat(this.ptl.resp_iJJ).toString();

		// 加权静净
		kfJqjj = new KFloat(this.ptl.resp_iJQJJ).toString();

		// 账面市净率
		kfPp = new KFloat(this.ptl.resp_iPP).toString();

		kfZjs = this.ptl.resp_wZjs;
		kfDjs = this.ptl.resp_wDjs;
		ZSZ = new KFloat(ptl.resp_iZSZ).toString();
		LTP = new KFloat(ptl.resp_iLTP).toString();
		JJ = new KFloat(ptl.resp_iJJ).toString();
		JQJJ = new KFloat(ptl.resp_iJQJJ).toString();
		PP = new KFloat(ptl.resp_iPP).toString();
		ZJS  = ptl.resp_wZjs ;
		DJS = ptl.resp_wDjs;
		// Number of bid/ask levels in the response.
		int waMMFADataCount = ptl.resp_wMMFADataCount;

		if (waMMFADataCount > 0) {
			kfBjg_s = new KFloat[waMMFADataCount];
			kfBsl_s = new KFloat[waMMFADataCount];
			kfSjg_s = new KFloat[waMMFADataCount];
			kfSsl_s = new KFloat[waMMFADataCount];
			for (int i = 0; i < waMMFADataCount; i++) {
				kfBjg_s[i] = new KFloat(this.ptl.resp_nBjg_s[i]);
				kfBsl_s[i] = new KFloat(this.ptl.resp_nBsl_s[i]);
				// Sell levels are stored in reverse order. Example: with 5 levels, kfSjg_s[0]
				// takes resp_nSjg_s[4] and kfSjg_s[4] takes resp_nSjg_s[0].
				kfSjg_s[i] = new KFloat(this.ptl.resp_nSjg_s[waMMFADataCount - 1 - i]);
				kfSsl_s[i] = new KFloat(this.ptl.resp_nSsl_s[waMMFADataCount - 1 - i]);
			}
		}

		// 涨跌
		kfZd = new KFloat(this.ptl.resp_nZd);
		// 涨跌幅
		kfZdf = new KFloat(this.ptl.resp_nZdf);

		// 总手数
		kfCjss = new KFloat(this.ptl.resp_nCjss);

		kfLb = new KFloat(this.ptl.resp_nLb);
		// 买入价
		kfBuyp = new KFloat(this.ptl.resp_nBuyp);
		// 卖出价
		kfSelp = new KFloat(this.ptl.resp_nSelp);

		// 换手率
		kfHsl = new KFloat(this.ptl.resp_iHSL).toString();

		kfZsz = new KFloat(this.ptl.resp_iZSZ).toString();

		kfLtp = new KFloat(this.ptl.resp_iLTP).toString();

		kfJj = new KFloat(this.ptl.resp_iJJ).toString();

		kfJqjj = new KFloat(this.ptl.resp_iJQJJ).toString();

		kfPp = new KFloat(this.ptl.resp_iPP).toString();

		// Four rows for stocks, one column per trade, filled from the response's per-trade arrays.
		mxData = new int[4][ptl.resp_wFBDataCount];
		int mxCount = ptl.resp_wFBDataCount;
		this.kfZjs = ptl.resp_wZjs;
		this.kfDjs = ptl.resp_wDjs;
		for (int i = 0; i < mxCount; i++) {
			mxData[0][i] = ptl.resp_dwFBTime_s[i];
			mxData[1][i] = ptl.resp_bFBCjlb_s[i];
			mxData[2][i] = ptl.resp_nFBZjcj_s[i];
			mxData[3][i] = ptl.resp_nFBCjss_s[i];
		}
		nFBCjss_s = ptl.resp_nFBCjss_s;

		// Latest prices, per-minute volumes and total volume, passed to PriceScaleView.draw when
		// the price scale page is shown.
		jfData = new Object[] { ptl.resp_nZjcj_s, ptl.resp_nCjss_s,ptl.resp_nCjss };

		// At most two index entries are read from the response arrays.
		zsCount = ptl.resp_wZSDataCount;
		if (zsCount > 2) {
			zsCount = 2;
		}

		int ZSZdf_s[] = new int[2];// 指数涨跌幅
		int ZSXj_s[] = new int[2];
		String[] wsZSPszName_s = new String[2];
		for (int i = 0; i < zsCount; i++) {
			ZSZdf_s[i] = ptl.resp_nZSZdf_s[i];
			ZSXj_s[i] = ptl.resp_nZSXj_s[i];
			wsZSPszName_s[i] = ptl.resp_wsZSPszName_s[i];
		}

		// invalidate only schedules a redraw, so when setData runs on the UI thread, the high and
		// low set below are in place before onDraw runs.
		invalidate();

		// 计算 最大最小值
		KFloat kfCJJJ_temp[] = calc_max_min();
		// On null, the previous high and low are kept.
		if (kfCJJJ_temp != null) {
			kfZgcj = kfCJJJ_temp[0];
			kfZdcj = kfCJJJ_temp[1];
		}
	}

	public Object[] jfData;

	public HQQHFSZHProtocol ptl_qh;
	public HQFSZHProtocol ptl_dapan;
	public HQFSZHProtocol ptl;

	/**
	 * Futures version of setData. With no time array it clears only nTime_s and redraws, which
	 * keeps other fields and skips the cursor block in onDraw. The previous close is taken from
	 * resp_nZhsj, the same field as kfZhsj, so the price range centers on that value.
	 */
	public void setQHData(HQQHFSZHProtocol ptlQHData, int nMainType) {
		// 版本号
		version = ptlQHData.getCmdServerVersion();
		this.mainType = nMainType;
		if (ptlQHData.resp_dwTime_s == null) {
			nTime_s = null;
			invalidate();
			return;
		}
		this.ptl_qh = ptlQHData;
		wMarketID = ptl_qh.resp_wMarketID;
		wType = ptl_qh.resp_wType;
		stockCode = ptl_qh.resp_pszCode;
		stockName = ptl_qh.resp_pszName;
		nDate = ptl_qh.resp_dwDate;
		// 昨日收盘
		// 大盘和板块指数时，resp_nZrsp等于zs_data里面的最后更新数据；其他类型时，由分时数据里面计算得到
		kfZrsp = new KFloat(ptl_qh.resp_nZhsj);
		// 折合价
		kfZhsj = new KFloat(ptl_qh.resp_nZhsj);
		// 今日开盘
		// 大盘和板块指数不显示，其他类型直接获取协议字段
		kfJrkp = new KFloat(ptl_qh.resp_nJrkp);
		// 最高
		kfZgcj = new KFloat(ptl_qh.resp_nZgcj);
		// 最低
		kfZdcj = new KFloat(ptl_qh.resp_nZdcj);
		// 汇水价
		kfHsj = new KFloat(ptl_qh.resp_nHsj);
		// 最新价
		kfZjcj = new KFloat(ptl_qh.resp_nZjcj);
		// 结算价
		kfCjjj = new KFloat(ptl_qh.resp_nCjjj);

		// 成交金额
		kfCjje = new KFloat(ptl_qh.resp_nCjje);

		// 分时成交量的最大值，用于计算量柱的最上端
		kfMaxVol = new KFloat(ptl_qh.resp_nMaxVol);
		// 持仓
		kfCc = new KFloat(ptl_qh.resp_nCc);
		// 持仓量
		kfCcl = new KFloat(ptl_qh.resp_nCcl);
		// Futures data also fills holdings and the limit prices, which initFSData reads for
		// new-stock types.
		fsDataWCount = ptl_qh.resp_wFSDataCount;
		// 数组赋值
		nTime_s = ptl_qh.resp_dwTime_s;
		nZjcj_s = ptl_qh.resp_nZjcj_s;
		nZdf_s = ptl_qh.resp_nZdf_s;
		nZd_s = ptl_qh.resp_nZd;
		nCjss_s = ptl_qh.resp_nCjss_s;
		nCjje_s = ptl_qh.resp_nCjje_s;
		nCjjj_s = ptl_qh.resp_nCjjj_s;
		nCcl_s = ptl_qh.resp_nCcl_s;

		nLb_s = ptl_qh.resp_nLb_s;

		// A level count of 0 or less keeps the previous bid/ask arrays.
		short waMMFADataCount = ptl_qh.resp_wMMFADataCount;
		if (waMMFADataCount > 0) {
			kfBjg_s = new KFloat[waMMFADataCount];
			kfBsl_s = new KFloat[waMMFADataCount];
			kfSjg_s = new KFloat[waMMFADataCount];
			kfSsl_s = new KFloat[waMMFADataCount];
			for (int i = 0; i < waMMFADataCount; i++) {
				kfBjg_s[i] = new KFloat(ptl_qh.resp_nBjg_s[i]);
				kfBsl_s[i] = new KFloat(ptl_qh.resp_nBsl_s[i]);
				kfSjg_s[i] = new KFloat(ptl_qh.resp_nSjg_s[waMMFADataCount - 1 - i]);
				kfSsl_s[i] = new KFloat(ptl_qh.resp_nSsl_s[waMMFADataCount - 1 - i]);
			}
		}

		// 涨跌
		kfZd = new KFloat(ptl_qh.resp_nZd);

		// 涨跌幅
		kfZdf = new KFloat(ptl_qh.resp_nZdf);

		// 总手数
		kfCjss = new KFloat(ptl_qh.resp_nCjss);

		kfLb = new KFloat(ptl_qh.resp_nLb);

		// 买入价
		kfBuyp = new KFloat(ptl_qh.resp_nBuyp);

		// 卖出价
		kfSelp = new KFloat(ptl_qh.resp_nSelp);

		// 涨停价
		kfLimUp = new KFloat(ptl_qh.resp_nLimUp);

		// 跌停价
		kfLimDown = new KFloat(ptl_qh.resp_nLimDown);

		short mxCount = ptl_qh.resp_wFBDataCount;
		// Six rows: the four stock rows plus two futures-only rows per trade.
		mxData = new int[6][mxCount];
		for (int i = 0; i < mxCount; i++) {
			mxData[0][i] = ptl_qh.resp_dwFBTime_s[i];
			mxData[1][i] = ptl_qh.resp_bFBCjlb_s[i];
			mxData[2][i] = ptl_qh.resp_nFBZjcj_s[i];
			mxData[3][i] = ptl_qh.resp_nFBCjss_s[i];
			mxData[4][i] = ptl_qh.resp_nFBCc_s[i];
			mxData[5][i] = ptl_qh.resp_nFBCjxj_s[i];
		}
		nFBCjss_s = ptl_qh.resp_nFBCjss_s;

		// Capped at two, like in setData.
		zsCount = ptl_qh.resp_wZSDataCount;
		if (zsCount > 2) {
			zsCount = 2;
		}

		int ZSZdf_s[] = new int[2];// 指数涨跌幅
		int ZSXj_s[] = new int[2];
		String[] wsZSPszName_s = new String[2];
		for (int i = 0; i < zsCount; i++) {
			ZSZdf_s[i] = ptl_qh.resp_nZSZdf_s[i];
			ZSXj_s[i] = ptl_qh.resp_nZSXj_s[i];
			wsZSPszName_s[i] = ptl_qh.resp_wsZSPszName_s[i];
		}

		invalidate();
	}

	/**
	 * 设置大盘最大值和最小值
	 * 
	 * @param maxPrice
	 * @param minPrice
	 */
	public void setDapanMaxMinPrice(KFloat maxPrice, KFloat minPrice) {
		// Stores the references as given; the index line is scaled with them on the next draw.
		dapanMaxPrice = maxPrice;
		dapanMinPrice = minPrice;
	}

	/**
	 * 设置大盘点睛线数据
	 * 
	 * @param data
	 */
	public void setDjData(int[] data) {
		// Only replaces the index series; the scale stays as last set.
		nDpdj_s = data;
	}

	/**
	 * 根据大盘分时数据计算大盘最大值、最小值及点睛线数据
	 * 
	 * @param ptl_dapan
	 */
	public void initDaPanData(HQFSZHProtocol ptl_dapan) {
		// Sets the index line scale from the index's average prices, previous close, high and low,
		// and draws the line from its latest prices.
		this.ptl_dapan = ptl_dapan;
		setMaxMinPrice(ptl_dapan.resp_nCjjj_s, new KFloat(ptl_dapan.resp_nZrsp), new KFloat(ptl_dapan.resp_nZgcj), new KFloat(ptl_dapan.resp_nZdcj));
		nDpdj_s = ptl_dapan.resp_nZjcj_s;
	}

	/**
	 * Runs in a fixed order: background, rects, grid, paths, line, volume, axis labels, time
	 * labels, cursor and panel; each step reads fields the step before it set.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Any exception logs a message and ends this frame, so whatever was drawn before the
		// failure stays on the canvas.
		try {
			// 设置背景色
			canvas.drawColor(mFenShiBackgroundColor);

			// 计算各区域
			initRect(canvas);
			// 声明底框及虚线
			drawFSRectLine(canvas, avRect);

			// Frames the volume area with the same paint as the price grid.
			drawAmRect(canvas, amRect);

			// 计算当日走势路径
			initFSData(nCjjj_s, nZjcj_s, nDpdj_s, nCjss_s, nCjje_s, nZdf_s, nLb_s, kfZgcj, kfZdcj, kfZrsp, kfMaxVol);

			// For a suspended security, only the flat suspended line is drawn, offset by 16 px in
			// landscape to match avRect.left.
			if (bSuspended == 1) {// 停牌
				if (mOrientation == 0) {// 竖屏
					FKDrawUtil.drawSuspendedFS(canvas, pathSuspendedFS, 0.0f);
				} else {// 横屏
					FKDrawUtil.drawSuspendedFS(canvas, pathSuspendedFS, 16.0f);
				}
			} else {// 未停牌，绘制当日走势
				BS5Drawer.drawFSPaths(canvas, pathFS, pathDJ, pathJX, avRect);
			}

			// 绘制成交量
			BS5Drawer.drawAmColumns(canvas, amTRect, pathAMColumns, nZjcj_s, kfZrsp);
			// 画分时走势的坐标值、标题等
			BS5Drawer.drawFSBackground(canvas, avRect, amRect, maxPrice, minPrice, p1, kfZrsp, kfMaxVol, wType, true, true, bSuspended, mainType == 8);

			// Also sets mStartTime and mEndTime, which drawCursorInfo receives just below in the
			// same frame.
			drawFSBottomTime(canvas, avRect);
			// 绘制游标和游标信息
			if (nTime_s != null && nTime_s.length > 0) {// 没有时间不能设置游标
				// Runs on every frame while time data exists, so mInfoHandler gets a message on
				// each redraw.
				sendInfoVisibility();
				BS5Drawer.drawCursorInfo(canvas, currentEventX, currentEventY, maxPrice, minPrice, kfZrsp, nZjcj_s, nZdf_s, nTime_s, cursorIndex, avRect, amRect, needPaintCursor, isShowCrossLine, cursorX, cursorY, p1, getContext(), mStartTime, mEndTime);
			}

			// 绘制五档或五日统计
			drawBS5(canvas);

			return;
		} catch (Exception e) {
			LogUtil.error("tag", "分时数据出错！");
			e.printStackTrace();
		}
	}
	/**
	 * Optional view that receives the position of the breathing dot at the end of the price line.
	 */
	public ShanDongView mShanDongView;

	public void setShanDongView(ShanDongView mShanDongView) {
		this.mShanDongView = mShanDongView;
	}

	// 初始化分时数据,并计算分时线的路径
	public void initFSData(int[] nCJJJ_s, int[] nZJCJ_s, int[] nDpdj_s2, int[] nCjss_s, int[] nCjje_s, int[] nZDF_s, int[] nlb_s, KFloat kfZGCJ, KFloat kfZDCJ, KFloat kfZrsp, KFloat kfMaxVol) {
		// 计算最大价格和最小价格
		KFloat tmpMin, tmpTick, tmpMax;
		// Builds the price range and all paths for this frame. The range starts as previous close
		// plus or minus a gap, is widened to cover every valid average price, and is then made
		// symmetric around the previous close. If TimeAxisUtil returns 0 columns, the xFix
		// division throws, and onDraw's catch skips the frame.
		tmpMax = new KFloat();
		tmpMin = new KFloat();
		// xFix uses integer math. Example: width 1000 and 241 columns give 100000 / 241 = 414,
		// then 414 / 100 = 4 px. tmpTick is one tenth of the previous close, used as a 10% band.
		tmpTick = new KFloat();

		// 取得一屏最大根数
		maxColumnCount = TimeAxisUtil.getMaxColumnCount(mainType, wMarketID, wType, mNhgMaxColumnCount);

		// set横坐标修正值
		xFix = avRect.width() * 100 / maxColumnCount / 100;

		// 昨收

		KFloatUtils.div(tmpTick, kfZrsp, 10);// 10%的涨跌停幅度

		// 分时线的最大值和最小值
		maxPrice = new KFloat();
		minPrice = new KFloat(tmpMin);

		KFloat tmpKfZgcj = kfZGCJ;
		KFloat tmpKfZdcj = kfZDCJ;
		// New stocks use the limit prices when both are set, otherwise the previous close plus or
		// minus 10%. Example: close 10.00 gives 11.00 and 9.00.
		if (MarketTypeUtil.isNewStockType(mainType) && HQTitle.isNewStock(wType)) {
			if (kfLimUp.nValue != 0 && kfLimDown.nValue != 0) {
				maxPrice = kfLimUp;
				minPrice = kfLimDown;
			} else {
				KFloatUtils.add(maxPrice, kfZrsp, tmpTick);

				KFloatUtils.sub(minPrice, kfZrsp, tmpTick);
			}
			Log.d("tag", "1---------- maxPrice = " + maxPrice.toString() + "," + "kfLimUp = " + kfLimUp.toString());

		} else {
			// A suspended security returns here with only pathSuspendedFS built; the other paths
			// keep whatever the last draw built.
			if (bSuspended == 1) {// 停牌
				pathSuspendedFS = DrawUtils.buildNewStockAVL(this.kfZrsp, maxColumnCount, avRect);
				return;
			}
			// 最高、最低与昨收的差值
			KFloatUtils.sub(tmpMax, tmpKfZgcj, kfZrsp);

			KFloatUtils.sub(tmpMin, tmpKfZdcj, kfZrsp);

			// The larger distance of high or low from the previous close. Example: close 10.00,
			// high 10.50 and low 9.80 give 0.50.
			KFloat maxGap = KFloatUtils.max(KFloatUtils.abs(tmpMax), KFloatUtils.abs(tmpMin));

			// 差值为0时取昨收的10%
			KFloat priceGap;
			// When high and low both equal the close, the gap is 10% of the close in raw units.
			// Example: raw close 1000 gives 100.
			if (maxGap.nValue == 0) {
				priceGap = new KFloat(kfZrsp.nValue * 100 / 1000, maxGap.nDigit, maxGap.nUnit);
			} else {
				// Multiplying by 100 and dividing by 100 leaves the gap unchanged, since the value
				// is an integer.
				priceGap = new KFloat(maxGap.nValue * 100 / 100, maxGap.nDigit, maxGap.nUnit);
			}

			KFloatUtils.add(maxPrice, kfZrsp, priceGap);

			KFloatUtils.sub(minPrice, kfZrsp, priceGap);

			// 循环比较价格的大小
			int tmp;

			// safeGet returns the first average price, or 0 when the array is empty.
			tmp = IntArrayUtil.safeGet(nCJJJ_s, 0, 0);

			// 这里算的是均价的最大最小值
			KFloat basePrice = new KFloat(tmp);

			// Without average prices the method returns before the symmetric step and path
			// building, so the previous paths are drawn again.
			if (nCJJJ_s == null) {
				return;
			}

			for (int i = 0; i < nCJJJ_s.length; i++) {
				basePrice.init(nCJJJ_s[i]);
				// Entries that print as "---" are treated as having no value and do not affect the
				// range.
				if (!basePrice.toString().equals("---")) {
					maxPrice = KFloatUtils.max(maxPrice, basePrice);

					minPrice = KFloatUtils.min(minPrice, basePrice);
				}
			}

			Log.d("tag", "2---------- maxPrice = " + maxPrice.toString() + "," + "minPrice = " + minPrice.toString() + "," + "kfLimUp = " + kfLimUp.toString());
		}


		// 将价格区间补充为以昨收为中心上下对称
		KFloat xGap = new KFloat();
		// Makes the range symmetric. Example: close 10.00, max 10.60 and min 9.90 give gaps -0.60
		// and 0.10; the larger absolute value, 0.60, yields 10.60 and 9.40.
		KFloat yGap = new KFloat();
		KFloatUtils.sub(xGap, kfZrsp, maxPrice);
		KFloatUtils.sub(yGap, kfZrsp, minPrice);
		yGap = KFloatUtils.max(KFloatUtils.abs(xGap), KFloatUtils.abs(yGap));
		KFloatUtils.add(maxPrice, kfZrsp, yGap);
		KFloatUtils.sub(minPrice, kfZrsp, yGap);
		// New-stock paths are built from the prices alone, without the computed range, and the
		// average path uses the latest prices too.
		if (MarketTypeUtil.isNewStockType(mainType) && HQTitle.isNewStock(wType)) {
			// 分时走势的路径
			pathFS = DrawUtils.buildNewStockAVL(nZJCJ_s, maxColumnCount, avRect);
			pathJX = DrawUtils.buildNewStockAVL(nZJCJ_s, maxColumnCount, avRect);
		} else {
			// 分时走势的路径
			pathFS = DrawUtils.buildAVL(nZJCJ_s, maxPrice, minPrice, maxColumnCount, avRect, "FS");

			// Reads the breathing position from static fields of DrawUtils that the buildAVL call
			// above has just set, so this block must stay after it.
			if (mShanDongView != null) {

				this.fenshiBreathingX = DrawUtils.fenshiBreathingX;
				this.fenshiBreathingY = DrawUtils.fenshiBreathingY;

				mShanDongView.setBreathingPosition(fenshiBreathingX, fenshiBreathingY);
			}

			// 大盘分时（点睛线）
			pathDJ = DrawUtils.buildAVL(nDpdj_s2, dapanMaxPrice, dapanMinPrice, maxColumnCount, avRect);
			// The index line uses its own scale, so it can move independently of the stock price
			// range.
			pathJX = DrawUtils.buildAVL(nCJJJ_s, maxPrice, minPrice, maxColumnCount, avRect);
		}
		// 计算成交量显示的路径
		pathAMColumns = DrawUtils.getVolPathColumns(nCjss_s, new KFloat(kfMaxVol.nValue, kfMaxVol.nDigit, kfMaxVol.nUnit), maxColumnCount, amRect);

		// 游标信息
		cursorX = DrawUtils.getCursorX(cursorIndex, avRect, maxColumnCount);
		// Cursor position comes from cursorIndex, so both values follow the last touch or key
		// move.
		cursorY = DrawUtils.getCursorY(cursorIndex, avRect, maxPrice, minPrice, nZJCJ_s);
	}

	// 绘制分时区边框线：横向分界线与按时间刻度的纵向分界线
	@SuppressLint("ResourceAsColor")
	public void drawFSRectLine(Canvas canvas, Rect parentRect) {
		// Colors are read again on every draw so a skin change shows without rebuilding the
		// paints.
		fsRectPaint.setColor(mFangKuangColor);
		fsRectPaint1.setColor(SkinManager.getColor("FSXuXianColor"));

		// Horizontal lines at quarter heights. Example: top 5 and height 592 give y 153, 301 and
		// 449.
		int baseLevel = parentRect.top + parentRect.height() / 4; // 1/4高度值
		int middleLevel = parentRect.top + parentRect.height() / 4 * 2; // 中线高度值
		int levelInterval = parentRect.top + parentRect.height() / 4 * 3;// 3/4高度值

		canvas.save();

		// 绘制横向分界线
		canvas.drawLine(parentRect.left, parentRect.top + 1, parentRect.right, parentRect.top + 1, fsRectPaint);

		canvas.drawLine(parentRect.left, baseLevel, parentRect.right, baseLevel, fsRectPaint);

		// 若配置为全线则绘制中间横分割线
		if (Res.getBoolean(R.bool.is_show_fenshi_full_line)) {
			// The middle line is drawn only when the resource flag enables it; the quarter lines
			// and the edges are always drawn.
			canvas.drawLine(parentRect.left, middleLevel, parentRect.right, middleLevel, fsRectPaint);
		}

		Path pathtt = new Path();
		pathtt.moveTo(parentRect.left, middleLevel);
		pathtt.lineTo(parentRect.right, middleLevel);

		canvas.drawLine(parentRect.left, levelInterval, parentRect.right, levelInterval, fsRectPaint);
		canvas.drawLine(parentRect.left, parentRect.bottom, parentRect.right, parentRect.bottom, fsRectPaint);

		canvas.restore();

		// 绘制时间坐标纵向分割线
		Double[] timelabelWeights = TimeAxisUtil.getColumnWeights(mainType, wMarketID, wType, mNhgMaxColumnCount);

		// The weights are cumulative and the last one is the total, so unit is pixels per weight.
		// Example: width 1000 with weights [0, 120, 240] gives unit 4.17 and one inner line at x
		// 500.
		double unit = parentRect.width() / timelabelWeights[timelabelWeights.length - 1].doubleValue();
		canvas.drawLine(parentRect.left, parentRect.top, parentRect.left, parentRect.bottom, fsRectPaint);

		// The first and last weights are skipped because the left and right edges are drawn
		// separately.
		for (int i = 1; i < timelabelWeights.length - 1; i++) {
			int x = parentRect.left + (int) (timelabelWeights[i].doubleValue() * unit);
			canvas.drawLine(x, parentRect.top, x, parentRect.bottom, fsRectPaint);
		}
		// The right edge sits at width minus 1 so the stroke stays inside the rect.
		canvas.drawLine(parentRect.left + parentRect.width() - 1, parentRect.top, parentRect.left + parentRect.width() - 1, parentRect.bottom, fsRectPaint);
		canvas.save();
		canvas.restore();
	}

	/**
	 * 声明一个矩形边框
	 * 
	 * @param canvas
	 * @param parentRect
	 */
	public void drawFrame(Canvas canvas, Rect parentRect) {
		// Uses its own 1.5 px paint and insets each edge by 1 px so the lines are not clipped at
		// the rect border.
		canvas.save();

		// 绘制边框线
		Paint paint = new Paint();
		paint.setStrokeWidth(1.5f);
		paint.setColor(mFangKuangColor);
		// 上边框线
		canvas.drawLine(parentRect.left, parentRect.top + 1, parentRect.right, parentRect.top + 1, paint);
		// 下边框线
		canvas.drawLine(parentRect.left, parentRect.bottom - 1, parentRect.right, parentRect.bottom - 1, paint);
		// 左边框线
		canvas.drawLine(parentRect.left + 1, parentRect.top, parentRect.left + 1, parentRect.bottom, paint);
		// 右边框线
		canvas.drawLine(parentRect.right - 1, parentRect.top, parentRect.right - 1, parentRect.bottom, paint);

		canvas.restore();
	}

	/**
	 * 绘制新股分时的分界线：三条横线、三条竖线及两条水平虚线
	 * 
	 * @param canvas
	 * @param parentRect
	 */
	public void drawNewStockFSLine(Canvas canvas, Rect parentRect) {
		// Draws with the shared paint that initRect sets to clr_fs_line at 2 px: outer and middle
		// lines both ways, plus dotted quarter lines.
		int topLevel = parentRect.top;
		int middleLevel = topLevel + parentRect.height() / 2;
		int bottomLevel = parentRect.top + parentRect.height();
		canvas.save();
		canvas.drawLine(parentRect.left, topLevel, parentRect.right, topLevel, paint);
		canvas.drawLine(parentRect.left, middleLevel, parentRect.right, middleLevel, paint);
		canvas.drawLine(parentRect.left, bottomLevel, parentRect.right, bottomLevel, paint);
		canvas.restore();

		int leftX = parentRect.left;
		int middleX = parentRect.width() / 2 + parentRect.left;
		int rightX = parentRect.width() + parentRect.left;
		canvas.save();
		canvas.drawLine(leftX, parentRect.top, leftX, parentRect.bottom, paint);
		canvas.drawLine(middleX, parentRect.top, middleX, parentRect.bottom, paint);
		canvas.drawLine(rightX, parentRect.top, rightX, parentRect.bottom, paint);
		canvas.restore();

		int quarterLevel = parentRect.top + parentRect.height() / 4;
		int threeQuarterLevel = parentRect.top + parentRect.height() / 4 * 3;
		float[] dottedLine = DrawUtils.getDottedLine(parentRect.left, quarterLevel, parentRect, true);
		float[] dottedLine1 = DrawUtils.getDottedLine(parentRect.left, threeQuarterLevel, parentRect, true);
		canvas.save();
		canvas.drawLines(dottedLine, paint);
		canvas.drawLines(dottedLine1, paint);
		canvas.restore();
	}

	// 绘制成交量区域边框及中分线
	public void drawAmRect(Canvas canvas, Rect parentRect) {
		// Volume frame: top, middle and bottom lines, left, center and right verticals; the right
		// edge is inset 1 px like the price grid.
		fsRectPaint.setColor(mFangKuangColor);

		canvas.save();
		canvas.drawLine(parentRect.left, parentRect.top, parentRect.right, parentRect.top, fsRectPaint);

		canvas.drawLine(parentRect.left, parentRect.top + parentRect.height() / 2, parentRect.right, parentRect.top + parentRect.height() / 2, fsRectPaint);

		canvas.drawLine(parentRect.left, parentRect.bottom, parentRect.right, parentRect.bottom, fsRectPaint);
		// 左边边线
		canvas.drawLine(parentRect.left, parentRect.top, parentRect.left, parentRect.bottom, fsRectPaint);

		// 绘制一半线
		canvas.drawLine(parentRect.left + parentRect.width() / 2, parentRect.top, parentRect.left + parentRect.width() / 2, parentRect.bottom, fsRectPaint);

		// 右边边线
		canvas.drawLine(parentRect.right - 1, parentRect.top, parentRect.right - 1, parentRect.bottom, fsRectPaint);
		canvas.restore();
	}

	/**
	 * 触屏事件响应
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 计算分时的触屏处x坐标
		eventX = event.getX();
		// 计算分时的触屏处y坐标
		eventY = event.getY();
		// The current touch point goes to drawCursorInfo; eventX and eventY go to the hit tests in
		// initCrossLine.
		currentEventY = event.getY();
		currentEventX = event.getX();
		// 横屏时候才显示十字线
		if (mOrientation != 0) {
			// 显示十字线
			showCrossLine(event);
		}

		// 点击事件 竖向才显示预留区事件
		if (mOrientation == 0 && avRect != null) {
			// 判断点击区域
			onClickKlineAreaEvent(event, avRect);
		}
		// Cross-line and area-click handling run before this switch, so both see every event
		// before the panel and double-tap logic.
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			isShowCrossLine = false;
			// Only non-index layouts create rectBS5_b, so index charts skip tab handling.
			if (rectBS5_b != null) {
				boolean rectBS5TouchFlag = rectBS5_b.contains((int) eventX, (int) eventY);
				// The title strip is split into equal tabs. Example: a 300 px title gives two 150
				// px tabs, or three 100 px tabs with the price scale page. A tab hit selects its
				// page; a hit elsewhere in the panel moves to the next page.
				int rectWidth = rectBS5_t.width() / (isShowPriceScale ? 3 : 2);
				Rect[] rectTSt = new Rect[3];
				rectTSt[0] = new Rect(rectBS5_t.left, rectBS5_t.top, rectBS5_t.left + rectWidth, rectBS5_t.bottom);
				rectTSt[1] = new Rect(rectTSt[0].right, rectBS5_t.top, rectTSt[0].right + rectWidth, rectBS5_t.bottom);
				if (isShowPriceScale) {
					// The third tab reaches down to the bottom of the panel body, not just the
					// title strip.
					rectTSt[2] = new Rect(rectTSt[1].right, rectBS5_t.top, rectTSt[1].right + rectWidth, rectBS5_b.bottom);
					// 标签1
					if (rectTSt[0].contains((int) eventX, (int) eventY)) {
						bs5_index = 0;
					}
					// 标签2
					else if (rectTSt[1].contains((int) eventX, (int) eventY)) {
						bs5_index = 1;
					}
					// 标签3
					else if (rectTSt[2].contains((int) eventX, (int) eventY)) {
						bs5_index = 2;
					} else if (rectBS5TouchFlag) {
						// Passes false because the invalidate below already redraws.
						changeBs5Index(false);
					}
				} else {
					// 标签1
					if (rectTSt[0].contains((int) eventX, (int) eventY)) {
						bs5_index = 0;
					}
					// 标签2
					else if (rectTSt[1].contains((int) eventX, (int) eventY)) {
						bs5_index = 1;
					} else if (rectBS5TouchFlag) {
						changeBs5Index(false);
					}
				}
				// 记录当前模式
				BS5Drawer.setBs5Index(bs5_index);
			}

			invalidate();

			break;
		// The first press arms a 300 ms window; a press inside that window calls onDoubleClick.
		case MotionEvent.ACTION_DOWN:
			if (firstClickFlag) {
				firstClickFlag = false;
				// Removing any pending reset first keeps a single window open at a time.
				mHandler.removeMessages(0);
				mHandler.sendEmptyMessageDelayed(0, 300);
			} else {// 300毫秒内的第二次按下视为双击
				if (mOnEventClickListener != null) {
					mOnEventClickListener.onDoubleClick(this);// 双击放到组件中做
				}

			}
			invalidate();

			break;
		default:
			break;
		}
		// Always consumes the event, so the parent never receives touches that land on this view.
		return true;
	}

	/**
	 * Shows the price scale page as a child view added to this view's parent, which must be a
	 * ViewGroup; it only runs when isShowPriceScale is true.
	 */
	@SuppressLint("NewApi")
	public void drawPriceScale(Canvas canvas) {
		if (!isShowPriceScale) {
			return;
		} else {
			if (bs5_index == 2) {
				// Created once, with position and size taken from the panel rects at that moment;
				// later layout changes do not move it.
				if (mPriceScaleView == null) {
					mPriceScaleView = new PriceScaleView(getContext());
					mPriceScaleView.setX(rectBS5_b.left + 5);
					int padding = BS5Drawer.theme_fs_mx_textsize + 4;
					mPriceScaleView.setY(rectBS5_t.bottom + padding);
					// Height of the panel body below the title strip, less one line of detail
					// text.
					int lpHeight = rectBS5_b.bottom - rectBS5_t.bottom - BS5Drawer.theme_fs_mx_textsize;
					mPriceScaleView.setLayoutParams(new ViewGroup.LayoutParams(rectBS5_b.width() - 5, lpHeight));
				}
				// Added to the parent only once; later draws only make it visible and redraw it.
				if (mPriceScaleView.getParent() == null) {
					((ViewGroup) getParent()).addView(mPriceScaleView);
				}
				mPriceScaleView.setVisibility(View.VISIBLE);
				mPriceScaleView.draw(canvas, rectBS5_t, rectBS5_b, jfData, kfZrsp, nTime_s);
			} else {
				// Hidden on other pages, but left attached to the parent.
				if (mPriceScaleView != null) {
					mPriceScaleView.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * 绘制五档或五日属性
	 */
	public void drawBS5(Canvas canvas) {
		// Index and Hong Kong index types draw no side panel here.
		if (MarketTypeUtil.isIndexType(mainType) || MarketTypeUtil.isHkIndexType(mainType)) {
			return;
		} else if (MarketTypeUtil.isIndexType(mainType)) {
			BS5Drawer.drawZhishuBS5(canvas, rectBS5_zs, kfZjcj, kfZd, kfZdf, kfCjje, kfZgcj, kfZdcj, ZSZ, LTP, JJ, JQJJ, ZJS, PP, DJS,

					kfZrsp, zsCount, nTime_s);
		} else if (MarketTypeUtil.isHkIndexType(mainType)) {
			BS5Drawer.drawHkIndexBS5(canvas, rectBS5_hkzs, kfZjcj, kfZd, kfZdf, kfCjje, kfZgcj, kfZdcj, kfZrsp, nTime_s);
		} else if (MarketTypeUtil.isSpecialType(mainType)) {// 点金五档

			// Special types call prepareBS5 first; the remaining steps are the same as in the
			// general branch.
			BS5Drawer.prepareBS5(mainType);

			BS5Drawer.drawBS5Layout(canvas, rectBS5_t, rectBS5_b, isShowPriceScale, getContext(), mOrientation);

			BS5Drawer.drawBS5Values(canvas, rectBS5_t, rectBS5_b, kfZrsp, kfBjg_s, kfBsl_s, kfSjg_s, kfSsl_s, nTime_s, stockName, stockCode, bSuspended, mainType);

			// 绘制明细
			drawMXRect(canvas);

			// 量能比较
			drawPriceScale(canvas);
		} else {
			// Frame and tabs first, then the level values, then details and the price scale on
			// top.
			BS5Drawer.drawBS5Layout(canvas, rectBS5_t, rectBS5_b, isShowPriceScale, getContext(), mOrientation);

			BS5Drawer.drawBS5Values(canvas, rectBS5_t, rectBS5_b, kfZrsp, kfBjg_s, kfBsl_s, kfSjg_s, kfSsl_s, nTime_s, stockName, stockCode, bSuspended, mainType);

			// 绘制明细
			drawMXRect(canvas);

			// 量能比较
			drawPriceScale(canvas);
		}
	}

	/**
	 * onClickFlag blocks new single clicks for 800 ms after one fires; onClickKlineAreaFlag is
	 * true for 300 ms after a press inside the price area.
	 */
	public boolean onClickFlag = false;// 单击模拟操作标记
	public boolean onClickKlineAreaFlag = false;// 点击K线区标识
	/**
	 * Holds whichever Runnable was posted last by the click or cross-line handlers;
	 * removeCallbacks(run) affects only that one.
	 */
	public Runnable run;

	// 单击事件响应
	public void onClickKlineAreaEvent(MotionEvent event, Rect klineAreaRect) {
		// A press inside the area opens a 300 ms window; a release inside the area within that
		// window fires onClick once, then an 800 ms lockout follows.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (klineAreaRect.contains((int) event.getX(), (int) event.getY())) {
				onClickKlineAreaFlag = true;
				postDelayed(run = new Runnable() {

					@Override
					public void run() {
						onClickKlineAreaFlag = false;
					}
				}, 300);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (klineAreaRect.contains((int) event.getX(), (int) event.getY()) && onClickKlineAreaFlag) {
				if (!onClickFlag) {
					// 切换显示全屏
					onClickFlag = true;
					// Cancels the pending window reset that was posted at the press.
					removeCallbacks(run);// 消除单击事件
					if (mOnEventClickListener != null) {
						mOnEventClickListener.onClick(this);
					}
					// Clears the lockout after 800 ms so the next tap can fire again.
					postDelayed(run = new Runnable() {

						@Override
						public void run() {
							onClickFlag = false;
						}
					}, 800);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Press and move coordinates, used only to compare against the 20 px movement limit in
	 * showCrossLine.
	 */
	public float downEventX = 0.0f;
	public float moveEventX = 0.0f;

	public float downEventY = 0.0f;
	public float moveEventY = 0.0f;

	public boolean flag = false;
	/**
	 * Receives message 0 with a FenShiInfo under the key fenshiInfo while the cross line is up,
	 * and message 1 to hide the info.
	 */
	public Handler mInfoHandler;
	/**
	 * Server column count, passed to every TimeAxisUtil call; onDestroy and clearScreen reset it
	 * to 0.
	 */
	public int mNhgMaxColumnCount;

	public int mTextColor = Color.BLACK;

	/**
	 * Copied from DrawUtils after the price path is built and passed on to mShanDongView.
	 */
	public float fenshiBreathingX = 0.0f;
	public float fenshiBreathingY = 0.0f;

	/**
	 * 显示十字线
	 * 
	 * @param event
	 */
	public void showCrossLine(MotionEvent event) {
		// Used only in landscape. A press schedules the cross line after 200 ms; moving more than
		// 20 px on either axis before then cancels it; once shown, each move updates the cursor; a
		// release hides it.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isShowCrossLine = false;
			downEventX = event.getX();
			downEventY = event.getY();
			postDelayed(run = new Runnable() {// 按住200ms后显示十字线

					@Override
					public void run() {
						initCrossLine();
						isShowCrossLine = true;
						invalidate();
					}
				}, 200);
			break;
		case MotionEvent.ACTION_MOVE:
			moveEventX = event.getX();
			moveEventY = event.getY();
			// 十字线未显示且滑动距离大于20时，取消十字线
			if (!isShowCrossLine && (java.lang.Math.abs(moveEventX - downEventX) > 20 || java.lang.Math.abs(moveEventY - downEventY) > 20)) {
				// The press moved too far to count as a hold, so the pending cross line is
				// cancelled.
				removeCallbacks(run);
			} else if (isShowCrossLine) {// 十字线显示状态下，不做滑动
				// While the cross line is shown, each move recomputes the cursor index from the
				// new touch point.
				initCrossLine();
				invalidate();
				break;
			}
			break;
		case MotionEvent.ACTION_UP:
			// Hides the cross line right away; the cursor itself stays on until initCrossLine or a
			// key turns it off.
			isShowCrossLine = false;
			removeCallbacks(run);
			break;

		default:
			break;
		}

	}

	/**
	 * 十字线初始化
	 */
	public void initCrossLine() {
		// 触点是否落在分时区或成交量区
		boolean needCross = avRect != null && amRect != null && (avRect.contains((int) eventX, (int) eventY) || amRect.contains((int) eventX, (int) eventY));

		// 发射游标监听事件
		boolean isVisible = false;
		// The listener is called on every update, even when visibility has not changed.
		if (cursorListener != null) {
			if (needCross) {
				isVisible = true;
				cursorListener.onCursorVisibleChanged(isVisible);
			} else {
				isVisible = false;
				cursorListener.onCursorVisibleChanged(isVisible);
			}
		}

		// After this block needPaintCursor equals needCross: it turns on for a touch inside the
		// price or volume area and off for one outside.
		if (!needPaintCursor) {
			needPaintCursor = needCross;
		} else if (!needCross) {
			needPaintCursor = false;
		}

		if (maxColumnCount <= 0) {
			needPaintCursor = false; // 分时个数为0的时候，关闭游标的显示
		}

		// Maps the touch to a column. Example: left 0, width 1000, 241 columns and xFix 4 give a
		// divisor of 996; x 500 gives 500 * 241 / 996 = 120.98, stored as 120.
		if (needPaintCursor) {
			// 计算游标的位置
			cursorIndex = (int) ((eventX - avRect.left) * maxColumnCount / (avRect.width() - xFix));

			// Touches past the last received minute stick to the last point; with no data this
			// gives -1, which the next check raises to 0.
			if (cursorIndex >= fsDataWCount) {
				cursorIndex = fsDataWCount - 1; // 如果游标x坐标大于分时数据时间总个数，则指定游标的indx为最后一个
			}

			if (cursorIndex < 0) {
				cursorIndex = 0; // 游标超出了分时数据个数范围，则指定游标的indx为第一个
			}
		}
	}

	/**
	 * Left and right act on key release: the cursor moves one step and wraps at both ends, and
	 * when it was hidden it appears at the last point for left or the first point for right.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		boolean isLeftKey = false;

		boolean isRightKey = false;

		isLeftKey = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT ? true : false;
		isRightKey = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT ? true : false;

		if (event.getAction() == KeyEvent.ACTION_UP && (isLeftKey || isRightKey)) {

			// 检测到左右方向键时，设置游标的位置、判断屏幕上是否要显示游标、刷新界面绘制游标线条
			cursorIndex += isLeftKey ? -1 : 1;

			// Wraps past the end to the first point and before the start to the last point.
			if (cursorIndex >= fsDataWCount) {
				cursorIndex = 0;
			}

			if (cursorIndex < 0) {
				cursorIndex = fsDataWCount - 1;
			}

			// The first arrow press only shows the cursor at one end instead of stepping from the
			// old index.
			if (!needPaintCursor) {
				if (isLeftKey) {
					cursorIndex = fsDataWCount - 1;
				} else {
					cursorIndex = 0;
				}
				needPaintCursor = true;
			}

			if (maxColumnCount <= 0) {
				needPaintCursor = false; // 分时个数为0的时候，关闭游标的显示
			}

			invalidate();

			// Enter flips the cursor for every Enter event that arrives here, then falls through
			// to the default dispatch.
			return true;
		} else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			// 检测到enter时，显示/隐藏游标
			needPaintCursor = !needPaintCursor;
		}

		return super.dispatchKeyEvent(event);
	}

	/**
	 * Painted over the whole canvas at the start of every onDraw.
	 */
	public int mFenShiBackgroundColor = Color.WHITE;// 分时背景色，默认是白色
	/**
	 * Read from resources when the field is initialized, before the constructor body calls init.
	 */
	public int mFangKuangColor = Res.getColor(R.color.fenshi_frame_line_color);
	public float currentEventY;
	public float currentEventX;

	// 发送分时走势游标所在点数据
	public void sendInfoVisibility() {
		// Sends message 1 when the cursor is off or shown without a cross line, and message 0 with
		// the values at cursorIndex while the cross line is up.
		if (needPaintCursor == true) {
			if (isShowCrossLine == false) {
				if (mInfoHandler != null) {
					Message visibleMsg = new Message();
					visibleMsg.what = 1;
					mInfoHandler.sendMessage(visibleMsg);
				}
			} else {

				if (mInfoHandler == null) {
					return;
				}

				// The six series are read at cursorIndex without a length check; an array shorter
				// than the cursor index throws, and onDraw's catch ends the frame.
				KFloat kfZjcj_temp = new KFloat();

				// 取出当前cursorIndex处的时间，最新价，涨跌，涨跌幅，
				int time = nTime_s[cursorIndex];

				int zjcj = nZjcj_s[cursorIndex];

				int zdf = nZdf_s[cursorIndex];

				int cjjj = nCjjj_s[cursorIndex];

				int cjss = nCjss_s[cursorIndex];

				int cjje = nCjje_s[cursorIndex];

				// 新建一个有保存了这个值的FenShiInfo
				FenShiInfo fsi = new FenShiInfo();
				// 时间
				fsi.time = DrawUtils.setFloatTime(time + "");

				// The time text is always white.
				fsi.timeColor = Color.WHITE;

				// 最新价格
				kfZjcj_temp.init(zjcj);
				fsi.zuijinJg = kfZjcj_temp.toString();

				// 涨跌 = 最新价 - 昨收
				float zuijin;
				float shouchan;
				// Stays 0 when either price text fails to parse, for example "---", giving "0.00".
				// Example: 10.25 minus close 10.00 gives "0.25".
				float dog = 0;
				try{	
				zuijin = Float.parseFloat(fsi.zuijinJg);
				shouchan = Float.parseFloat(kfZrsp.toString());
				dog = zuijin - shouchan;
				} catch (Exception e) {
					e.printStackTrace();
				}
				fsi.zhangDie = String.format("%.2f", dog);
				// 涨跌幅
				kfZjcj_temp.init(zdf);
				// Colors come from comparing the percent text with "0" as strings: text starting
				// with '-' sorts below "0" and turns green, "0" and "---" use the text color, and
				// text such as "1.25" turns red and gets a "+" prefix.
				fsi.zhangDiefu = kfZjcj_temp.toString() + "%";
				// 设置价格颜色
				if (kfZjcj_temp.init(zdf).toString().compareTo("0") > 0) {// 有正负号，所以没用<

					fsi.zuijinJgColor = clr_fs_red;

					fsi.zhangDiefuColor = clr_fs_red;

					fsi.zhangDieColor = clr_fs_red;
					fsi.zhangDiefu = "+" + fsi.zhangDiefu;

				} else if (kfZjcj_temp.init(zdf).toString().compareTo("0") == 0 || kfZjcj_temp.init(zdf).toString().compareTo("---") == 0) {
					fsi.zuijinJgColor = mTextColor;
					fsi.zhangDiefuColor = mTextColor;
					fsi.zhangDieColor = mTextColor;
				} else {
					fsi.zuijinJgColor = clr_fs_green;
					fsi.zhangDiefuColor = clr_fs_green;
					fsi.zhangDieColor = clr_fs_green;

				}

				// 成交量
				kfZjcj_temp.init(cjss);
				// Volume is shown in the normal text color.
				fsi.chengjiaoLiang = kfZjcj_temp.toString();
				fsi.chengjiaoLiangColor = mTextColor;

				// 成交额
				kfZjcj_temp.init(cjje);
				fsi.chengJiaoE = kfZjcj_temp.toString();

				// 成交均价
				kfZjcj_temp.init(cjjj);
				fsi.junja = kfZjcj_temp.toString();

				// 均价颜色
				String curPrice = kfZrsp.toString();

				// The average price text is compared with the previous close text as strings; for
				// texts of the same width this follows numeric order, for example "10.20" above
				// "10.00" gives red.
				if (kfZjcj_temp.init(cjjj).toString().compareTo(curPrice) > 0) {// 有正负号，所以没用<
					fsi.junjaColor = clr_fs_red;
				} else if (kfZjcj_temp.init(cjjj).toString().compareTo(curPrice) == 0) {
					fsi.junjaColor = mTextColor;
				} else {
					fsi.junjaColor = clr_fs_green;
				}

				if (mInfoHandler != null) {
					Message msg = Message.obtain();
					msg.what = 0;
					Bundle bundle = new Bundle();
					bundle.putSerializable("fenshiInfo", fsi);
					msg.setData(bundle);
					mInfoHandler.sendMessage(msg);
				}
			}
		} else {
			// Cursor off: the receiver is told to hide the info.
			if (mInfoHandler != null) {
				Message msg = Message.obtain();
				msg.what = 1;
				mInfoHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * 切换五档区域的显示页
	 */
	public void changeBs5Index(boolean isLoop) {
		// 记录当前模式
		bs5_index++;
		// 有无量能比较
		if (isShowPriceScale) {
			// Pages wrap from 2 to 0 with the price scale page enabled, and from 1 to 0 without
			// it.
			if (bs5_index > 2) {
				bs5_index = 0;
			}
		} else {
			if (bs5_index > 1) {
				bs5_index = 0;
			}
		}
		// 记录当前模式
		BS5Drawer.setBs5Index(bs5_index);
		// Only looping callers redraw here; the touch handler passes false and redraws itself.
		if (isLoop)
			invalidate();
	}

	// 销毁一切对象
	public void onDestroy() {
		// Clears the data fields and paths without calling invalidate; unlike clearScreen, it also
		// sets the snapshot KFloat values and the index strings to null.
		mNhgMaxColumnCount = 0;
		pathFS = null;
		pathJX = null;
		pathAM = null;
		pathAMColumns = null;

		kfZjcj = null;

		kfCjjj = null;

		kfZd = null;

		kfZdf = null;

		kfCjss = null;

		kfCjje = null;

		kfZrsp = null;

		kfZgcj = null;

		kfZdcj = null;

		kfMaxVol = null;

		kfJrkp = null;

		kfZhsj = null;

		kfCc = null;

		kfCcl = null;

		kfHsj = null;

		nTime_s = null;
		nZjcj_s = null;
		nZdf_s = null;
		nZd_s = 0;
		nCjss_s = null;
		nCjje_s = null;
		nCjjj_s = null;
		nZf_s = null;
		nLb_s = null;
		nCcl_s = null;

		ZSZ = null;
		LTP = null;
		JJ = null;
		JQJJ = null;
		PP = null;
		DJS = 0;
		ZJS = 0;

		kfHsl = null;

		kfLb = null;

		kfBuyp = null;

		kfSelp = null;

		kfLimUp = null;

		kfLimDown = null;

		kfZf = null;

		kfBjg_s = null;
		kfBsl_s = null;
		kfSjg_s = null;
		kfSsl_s = null;
	}

	/**
	 * 清屏
	 */
	public void clearScreen() {
		// Clears the series, paths and bid/ask arrays but keeps the snapshot values, then redraws;
		// with nTime_s null, onDraw skips the cursor block.
		mNhgMaxColumnCount = 0;
		pathFS = null;
		pathJX = null;
		pathAM = null;
		pathAMColumns = null;
		nTime_s = null;
		nZjcj_s = null;
		nZdf_s = null;
		nZd_s = 0;
		nCjss_s = null;
		nCjje_s = null;
		nCjjj_s = null;
		nZf_s = null;
		nLb_s = null;
		nCcl_s = null;

		kfBjg_s = null;
		kfBsl_s = null;
		kfSjg_s = null;
		kfSsl_s = null;
		invalidate();
	}

	/**
	 * 回收图片
	 */
	public void BitmapRecycle() {
		// Recycles only when all four bitmaps are non-null; otherwise none of them is recycled.
		if (res_in != null && fs_loker_in_btn != null && res_out != null && fs_loker_out_btn != null) {
			res_in.recycle();
			fs_loker_in_btn.recycle();
			res_out.recycle();
			fs_loker_out_btn.recycle();
		}

	}

	/**
	 * Computes the index line scale like initFSData, except that a non-zero gap is widened by 1%
	 * in integer math (raw 200 becomes 202) and no symmetric step follows. The result goes
	 * straight into dapanMaxPrice and dapanMinPrice.
	 */
	public void setMaxMinPrice(int[] dpValue, KFloat kfZrsp, KFloat kfZgcj, KFloat kfZdcj) {
		KFloat[] maxMinPrice = new KFloat[2];
		// 最大和最小
		KFloat tmpMax = new KFloat();
		KFloat tmpMin = new KFloat();
		KFloat maxPrice = new KFloat();
		KFloat minPrice = new KFloat(tmpMax);
		KFloat tmpTick = new KFloat();
		KFloatUtils.div(tmpTick, kfZrsp, 10);// 10%的涨跌停幅度

		KFloatUtils.sub(tmpMax, kfZgcj, kfZrsp);

		KFloatUtils.sub(tmpMin, kfZdcj, kfZrsp);

		KFloat maxGap = KFloatUtils.max(KFloatUtils.abs(tmpMax), KFloatUtils.abs(tmpMin));

		// 差值为0时取昨收的10%
		KFloat priceGap;
		// With no spread from the close, 10% of the close is used, as in initFSData.
		if (maxGap.nValue == 0) {
			priceGap = new KFloat(kfZrsp.nValue * 100 / 1000, maxGap.nDigit, maxGap.nUnit);
		} else {
			priceGap = new KFloat(maxGap.nValue * 101 / 100, maxGap.nDigit, maxGap.nUnit);
		}

		KFloatUtils.add(maxPrice, kfZrsp, priceGap);

		KFloatUtils.sub(minPrice, kfZrsp, priceGap);

		// 重新比较最大最小值
		int tmp = IntArrayUtil.safeGet(dpValue, 0, 0);

		KFloat basePrice = new KFloat(tmp);

		// Widens the range to cover every index value that does not print as "---".
		for (int i = 0; i < dpValue.length; i++) {
			basePrice.init(dpValue[i]);
			if (!basePrice.toString().equals("---")) {
				maxPrice = KFloatUtils.max(maxPrice, basePrice);
				minPrice = KFloatUtils.min(minPrice, basePrice);
			}
		}

		maxMinPrice[0] = maxPrice;
		maxMinPrice[1] = minPrice;
		// These fields scale pathDJ on the next draw.
		dapanMaxPrice = maxPrice;
		dapanMinPrice = minPrice;
	}

	public String mStartTime;

	/**
	 * Also pushes the color into BS5Drawer's static state, so every chart drawn through it uses
	 * the new color.
	 */
	public void setTextColor(int textColor) {
		this.mTextColor = textColor;
		BS5Drawer.setTextColor(mTextColor);
	}

	/**
	 * Same for the frame color; drawFSRectLine and drawAmRect pick it up on the next draw.
	 */
	public void setFangkuangColor(int fangkuangColor) {
		this.mFangKuangColor = fangkuangColor;
		BS5Drawer.sFangKuangColor = mFangKuangColor;
	}

	/**
	 * Overrides View.setBackgroundColor without calling super: the view's own background is left
	 * as it is, and the color is only painted in onDraw.
	 */
	@Override
	public void setBackgroundColor(int bgColor) {
		this.mFenShiBackgroundColor = bgColor;
	}

	/**
	 * No messages are sent until a handler is set, because every send checks for null.
	 */
	public void setInfoHandler(Handler messageHandler) {
		mInfoHandler = messageHandler;
	}

	public void setOnCursorListener(CursorListener listener) {
		this.cursorListener = listener;
	}

	public void setOnEventClickListener(EventClickListener listener) {
		this.mOnEventClickListener = listener;
	}

	/**
	 * Receives onClick from a tap in the price area and onDoubleClick from two presses within 300
	 * ms.
	 */
	public EventClickListener mOnEventClickListener;

	public interface EventClickListener {

		void onClick(View v);

		void onDoubleClick(View v);
	}

	/**
	 * 0 means portrait and any other value landscape; this changes the layout and whether touches
	 * drive the cross line or area clicks, and it does not redraw by itself.
	 */
	public void setOrientation(int orientation) {
		mOrientation = orientation;
	}

	/**
	 * 设置五档区域背景色
	 * 
	 * @param areaBackgroundColor
	 */
	public void setAreaBackgroundColor(int areaBackgroundColor) {
		// These setters write BS5Drawer's static fields, so the colors apply to every view that
		// draws through it.
		BS5Drawer.areaBackgroundColor = areaBackgroundColor;
	}

	/**
	 * 设置半透明色
	 * 
	 * @param banTouMingColor
	 */
	public void setBanTouMingColor(int banTouMingColor) {
		BS5Drawer.banTouMingColor = banTouMingColor;
	}

	/**
	 * 设置成交明细颜色
	 * 
	 * @param cjLineColor
	 */
	public void setCjLineColor(int cjLineColor) {
		BS5Drawer.cjLineColor = cjLineColor;
	}

	/**
	 * 设置分时均线颜色
	 * 
	 * @param fsJunXianColor
	 */
	public void setFsJunXianColor(int fsJunXianColor) {
		BS5Drawer.fsJunXianColor = fsJunXianColor;
	}

	/**
	 * 绘制成交明细
	 * 
	 * @param canvas
	 */
	public void drawMXRect(Canvas canvas) {
		// A resource flag chooses between the detailed and summary trade-detail layouts.
		if (Res.getBoolean(R.bool.is_show_cjmx)) {
			BS5Drawer.drawMXDetailed(canvas, rectBS5_t, rectBS5_b, mxData, kfZrsp, nTime_s, mainType);
		} else {
			BS5Drawer.drawMXSummary(canvas, rectBS5_t, rectBS5_b, mxData, kfZrsp, nTime_s, mainType);
		}
	}

	/**
	 * 绘制分时底部时间刻度
	 * 
	 * @param canvas
	 */
	public void drawFSBottomTime(Canvas canvas, Rect avRect2) {
		// Draws the time labels under the price area. When weights are missing or their count
		// differs from the labels, the first, second and last labels go at left, center and right,
		// which needs at least two labels.
		Paint timepaint = new Paint();
		timepaint.setTextSize(theme_fs_time_height);
		timepaint.setColor(SkinManager.getColor("skinKLineViewTimeColor"));
		timepaint.setAntiAlias(true);
		timepaint.setFilterBitmap(true);

		String[] timeLabels = TimeAxisUtil.getTimeLabels(mainType, wMarketID, wType, mNhgMaxColumnCount);

		// Kept for drawCursorInfo, which runs after this in the same onDraw.
		mStartTime = timeLabels[0];
		mEndTime = timeLabels[timeLabels.length - 1];
		double[] timeScaleWeights = TimeAxisUtil.getTimeScaleWeights(mainType, wMarketID, wType, mNhgMaxColumnCount);
		// Baseline for the labels, one time-text height below the price area.
		int timeHeight = avRect2.bottom + theme_fs_time_height;
		// 没有可用的刻度比例时，按左、中、右绘制
		if (timeScaleWeights == null || timeLabels.length != timeScaleWeights.length) {
			canvas.save();
			canvas.drawText(timeLabels[0], (int) (avRect2.left), timeHeight, timepaint);

			timepaint.setTextAlign(Paint.Align.CENTER);

			canvas.drawText(timeLabels[1], (int) (avRect2.left + avRect2.width() / 2), timeHeight, timepaint);

			timepaint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(timeLabels[timeLabels.length - 1], (int) (avRect2.right), timeHeight, timepaint);
			canvas.restore();

		} else {

			canvas.save();
			canvas.drawText(timeLabels[0], (int) (avRect2.left), timeHeight, timepaint);

			timepaint.setTextAlign(Paint.Align.CENTER);
			int avRectWidth = avRect2.width();
			for (int i = 1; i < timeLabels.length - 1; i++) {
				// Inner labels are centered at their cumulative weight. Example: width 1000 with
				// weights [0, 120, 240] puts the middle label at x 500.
				int x = (int) (avRect2.left + (int) (avRectWidth / timeScaleWeights[timeScaleWeights.length - 1] * timeScaleWeights[i]));
				canvas.drawText(timeLabels[i], x, timeHeight, timepaint);
			}

			timepaint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(timeLabels[timeLabels.length - 1], (int) (avRect2.right), timeHeight, timepaint);
			canvas.restore();

		}
	}
}
