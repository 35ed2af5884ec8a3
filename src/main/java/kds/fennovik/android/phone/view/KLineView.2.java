package kds.fennovik.android.phone.view;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.util.KFloat;

import custom.szkingdom2014.android.phone.R;
import kds.fennovik.android.phone.util.KCustomlineUtils;

public class KLineView extends View{
	/** INFO 面板 更新的通知 handler   */
	public Handler mInfoHandler;
	/**布局 各区域框*/
	public Rect[] rects = new Rect[8];

	public short stockType;
	/** 均线颜色 MA5 MA10 */
	public int MA5Color = Color.WHITE, MA10Color = Color.WHITE;

	/**
	 * -1 means no cursor has been drawn yet; the title code treats any value of 0 or below as "use
	 * the last bar".
	 */
	public int m_nCursorIndex = -1;// 记录上次画的游标位置
	/**技术指标画笔*/
	public Paint techPaint; 
	/**每屏K线的显示根数*/
	public int defaultKlineCount = 65;
	/**当前屏中 技术指标最大最小值*/
	public KFloat m_maxTech, m_minTech;
	public Path[] techWRPaths; // WR数据
	// 数据条数
	public int wCount = 0;
	/**每个技术标示名称*/
	public final String[] m_zbNames = { "VOL(5,10)", "KDJ(9,3,3)",
            "MACD(12,26,9)", "DMA(10,50,10)", "WR(10,6)", "VR(26,6)",
            "OBV(30)", "CR(26,10,20,40,62)", "BOLL(20,2)", "RSI(6,12,24)"};
	//后台数据 对应的技术标志下标
	public final int[] kTechIndex = { 0, 1, 2, 3, 5, 6, 4, 7, 8, 9 };
	/**当前的指标下标*/
	public int currentTechIndex = 0;
	
    public int m_chartType = 1;//分时还是K切

	/**
	 * Draws the two WR lines: path 0 in MA10Color, then path 1 in MA5Color. A null array or a null
	 * path is skipped, so the lines may be drawn before the paths are computed.
	 */
	public final void drawWRPaths(Canvas canvas) {// 画WR
	    techPaint.setColor(MA10Color);
		// Each path is drawn between its own save/restore pair, so any canvas state change stays
		// local to that path.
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
	
//是否交叉线显示
	public boolean isCrossLineVisibility = true;
    public int mFenShiBackgroundColor=Color.WHITE;
	@Override
	public void onDraw(Canvas canvas) {
		/** 画背景*/
		super.onDraw(canvas);
		canvas.drawColor(this.mFenShiBackgroundColor);
		/** 画框架*/
		drawFrame(canvas);
		try {
			// With no open prices nothing past the frame is drawn, and no info-panel message is
			// sent; every later step indexes these arrays.
			if(nOpen_s==null || nOpen_s.length==0)return;
			/*行情宽高初始化*/
			refreshAll();
			// Reset on every draw because the BOLL case leaves it at 4.
			m_chartType = 1;
			// K线每一天开，收盘，最高 最低交易价格
			drawKLine(canvas, rects[2], startIndex, maxPrice,minPrice);
			// Price labels use startKFloat set from the open at startIndex; stockType 8 is passed
			// as a separate flag.
			drawPriceLabels(canvas, paintPrice, rects[1], rects[2],startKFloat.init(nOpen_s[startIndex]),
					(stockType == 8));
			// moving average(移动平均价 MA1 MA2 MA3)
			prepareMaPaths(rects[2]);
			drawMaLines(canvas);
			drawMALabels(canvas, rects[0]);

			// 技术指标
			computeTechPaths();
			// 画技术指标
			boolean isHQKDrawZBValue = mOrientation == 0
					&& !Res.getBoolean(R.bool.kds_hq_kline_price_is_out);
			
			// startKFloat is reused; it is re-initialised from the first close so the decimal
			// format for the tech values comes from close prices, overwriting the open-price setup
			// used for the price labels.
			startKFloat.init(nClose_s[0]);
			// kTechIndex maps the selected tab to the server-side indicator code, so the case
			// labels follow server order, not m_zbNames order: tab 4 (VR) runs case 5, tab 6 (OBV)
			// runs case 4 (WR).
			switch (kTechIndex[currentTechIndex]) {
			case 0://VOL(5,10)
				//画技术指标名称
				updateMaxVolume(startIndex);// 更新双色柱中 最大成交量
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
			case 1://KDJ(9,3,3)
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
				
			case 2://"MACD(12,26,9)"
				drawMacdAndTech(canvas);
				KCustomlineUtils.drawMACDText( canvas, this.rects[4],
						roundToDigits(this.maxValue,startKFloat),
						roundToDigits(this.minValue,startKFloat) ,
						 startIndex, mOrientation == 0 ,this.startKFloat);
				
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
			case 3://"DMA(10,50,10)"
				drawDmaPaths(canvas);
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
			case 4://"WR(10,6)"
				drawWRPaths(canvas);
				KCustomlineUtils.drawText_Two(canvas,rects[4],m_maxTech,m_minTech, startIndex,isHQKDrawZBValue );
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
			case 5://"VR(26,6)"
				drawVrPaths(canvas);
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
			case 6://"OBV(30)"
				drawObvPaths(canvas);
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
			case 7://"CR(26,10,20,40,62)"
				drawTechCR(canvas);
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
			case 8://"BOLL(20,2)"
				drawBollPaths(canvas);
                // BOLL redraws the candles in the tech area (rects[5]) against the tech max/min,
                // so m_chartType is switched before drawKLine; onDraw resets it to 1 on each pass.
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
			case 9://"RSI(6,12,24)"
				drawRsiPaths(canvas);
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
			// In orientation 1 with the crosshair on, the cursor is drawn in place; otherwise the
			// info panel is told (what = 1) to refresh, but only when a handler is set and the
			// cross line is visible.
			if ((mOrientation == 1) && m_needPaintCursor) {
				drawCursor(canvas);
			} 
			else if (mInfoHandler != null && isCrossLineVisibility) {
				Message msg = Message.obtain();
				msg.what = 1;
				mInfoHandler.sendMessage(msg);
			}
			// Cleared after each successful draw; if an exception is thrown above, the flag keeps
			// its value until the next pass.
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
	
	/**十字星是否打开*/
	public boolean m_needPaintCursor = false;// 记录上次是否画过游标线
	public boolean towPointerFlag = false;
	/** K线每一天开，收盘价格，成交量*/
	public int[] nOpen_s = null, nClose_s = null, nCjss_s;
	public int mOrientation = 0;
	// 技术指标线
	public float nFloatTech1[], nFloatTech2[], nFloatTech3[];
	public int nKTech1_s[], nKTech2_s[], nKTech3_s[];
	/**当前屏滤中剩下的技术最大 最小值*/
	public float minValue, maxValue;
	public KFloat nKTech1,nKTech2,nKTech3;
	public Paint paintPrice;
	// 声明一个KFloat类，减少new的调用
	public KFloat startKFloat = new KFloat();
	/**当前现实的起始坐标*/
	public int startIndex=0;
	/**当前屏滤中剩下的最大最小交易价格*/
	public KFloat maxPrice=null, minPrice=null;
	/** 成交量最大值*/
	public KFloat maxVol;
}
