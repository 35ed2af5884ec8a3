/*
 * Describes one stock in the ultra-short pool: its quote figures, board streaks, board and sector
 * membership, opening-board details, limit-up times and tags. All twenty-four fields move through
 * the tagged stream format. readFrom reads tags 0 to 23 in field order, using the static cache_
 * objects as samples for the struct and array tags, then keeps the stream's double precision.
 * writeTo sets that precision and writes the same tags in the same order. It skips the struct
 * fields, the array fields and the reason string when they are null. FUltraShorttermStkPool holds
 * arrays of these.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * 超短股票
 */
public final class FUltraShorttermStkIf extends JceStruct{

	public StockInfo stk = null;				//股票
	public int[] vecOriPoolType = null;           //所属池子的列表
	public double dNowPrice = 0;				//现价
	public double dChgRatio = 0;				//涨幅(收盘涨幅)
	public int iContinueBoard = 0;				//连扳个数
	public double dTurnOver = 0;				//换手率
	public double dFloatValue = 0;				//流通市值
	public double dTotalMarketValue = 0;		//总市值
	public double dAttackWave = 0;				//攻击波
	public double dTurnOverWave = 0;			//换手波
	public FBoardPeriod stBoard = null;				//区间板块涨幅
	public FBlockSimpleInfo[] vecBlk = null;           //所属板块
	public boolean bUnOpenNewStock = true;			//true 未开板，false 开板
	public FOpenBoardDetail[] vecDetail = null;		//开板的信息
	public int iIPODate = 0;					//上市时间
	public int iMaxConBoard = 0;				//历史最高连板数
	public int eType = 0;							//主板， 三板
	public double dOpenChgRatio = 0;			//开盘涨幅
	public int eFBType = 0;						//一字 换手 T字
	public long lLastZDTVol = 0;				//最后涨停量
	public int iLastZDTime = 0;				//收盘涨停时间
	public int iFirstZDTime = 0;				//首次涨停时间
	public String strStockZTReason = "";				//涨停原因
	public int[] vecTagType = null;					//收盘涨停标签
	
	/**
	 * These are shared sample values for readFrom, one per struct or array tag. Each array has
	 * length one and gets its element in the static block below.
	 */
	static StockInfo cache_stk = new StockInfo(); 
	static int[] cache_vecOriPoolType = new int[1]; 
	static FBoardPeriod cache_stBoard = new FBoardPeriod();
	static FBlockSimpleInfo[] cache_vecBlk = new FBlockSimpleInfo[1];
	static FOpenBoardDetail[] cache_vecDetail = new FOpenBoardDetail[1];
	static int cache_eType = 0;
	static int cache_eFBType = 0;
	static int[] cache_vecTagType = new int[1];
	static {
		Integer tempV = 0;
		// Boxing 0 and then storing it unboxes to int 0, so each of the two int-array samples
		// holds a single zero.
		cache_vecOriPoolType[0] = tempV;
		// Each struct-array sample gets one default-constructed element rather than a null slot.
		cache_vecBlk[0] = new FBlockSimpleInfo();
		cache_vecDetail[0] = new FOpenBoardDetail();
		cache_vecTagType[0] = tempV;
	}
	
	public FUltraShorttermStkIf()
	{
	}
	
	@Override
	public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
		// Tag 0 is read with the shared cache_stk as its sample, and the result is cast to
		// StockInfo.
		this.stk = (StockInfo)jceInputStream.read(cache_stk, 0, false);
		// The int-array tags 1 and 23 take their cache array as sample and need no cast, unlike
		// the struct arrays at tags 11 and 13.
		this.vecOriPoolType = jceInputStream.read(cache_vecOriPoolType, 1, false);
		this.dNowPrice = jceInputStream.read(dNowPrice, 2, false);
		this.dChgRatio = jceInputStream.read(dChgRatio, 3, false);
		this.iContinueBoard = jceInputStream.read(iContinueBoard, 4, false);
		this.dTurnOver =  jceInputStream.read(dTurnOver, 5, false);
		this.dFloatValue = jceInputStream.read(dFloatValue, 6, false);
		this.dTotalMarketValue = jceInputStream.read(dTotalMarketValue, 7, false);
		this.dAttackWave = jceInputStream.read(dAttackWave, 8, false);
		this.dTurnOverWave = jceInputStream.read(dTurnOverWave, 9, false);
		this.stBoard = (FBoardPeriod)jceInputStream.read(cache_stBoard, 10, false);
		this.vecBlk = (FBlockSimpleInfo[])jceInputStream.read(cache_vecBlk, 11, false);
		// On a fresh object bUnOpenNewStock starts as true, so true is the value handed to read
		// for tag 12.
		this.bUnOpenNewStock = jceInputStream.read(bUnOpenNewStock, 12, false);
		this.vecDetail = (FOpenBoardDetail[])jceInputStream.read(cache_vecDetail, 13, false);
		this.iIPODate = jceInputStream.read(iIPODate, 14, false);
		this.iMaxConBoard = jceInputStream.read(iMaxConBoard, 15, false);
		this.eType = jceInputStream.read(eType, 16, false);
		this.dOpenChgRatio = jceInputStream.read(dOpenChgRatio, 17, false);
		this.eFBType = jceInputStream.read(eFBType, 18, false);
		this.lLastZDTVol = jceInputStream.read(lLastZDTVol, 19, false);
		this.iLastZDTime = jceInputStream.read(iLastZDTime, 20, false);
		this.iFirstZDTime = jceInputStream.read(iFirstZDTime, 21, false);
		this.strStockZTReason = jceInputStream.readString(22, false);
		this.vecTagType = jceInputStream.read(cache_vecTagType, 23, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

	@Override
	public void writeTo(JceBuffer jceBuffer) {
		jceBuffer.setDoublePrecision(_jce_double_precision_);
		if (null != this.stk) {
			jceBuffer.write(stk, 0);
		}
		if (this.vecOriPoolType != null) {
			jceBuffer.write(vecOriPoolType, 1);
		}
		// From here on, the numeric fields are written even when they are zero, so every primitive
		// tag appears in the output.
		jceBuffer.write(this.dNowPrice, 2);
		jceBuffer.write(this.dChgRatio, 3);
		jceBuffer.write(iContinueBoard, 4);
		jceBuffer.write(this.dTurnOver, 5);
		jceBuffer.write(dFloatValue, 6);
		jceBuffer.write(dTotalMarketValue, 7);
		jceBuffer.write(dAttackWave, 8);
		jceBuffer.write(dTurnOverWave, 9);
		if (null != this.stBoard) {
			jceBuffer.write(stBoard, 10);
		}
		if (null != this.vecBlk) {
			jceBuffer.write(vecBlk, 11);
		}
		// The boolean at tag 12 is written in every case, between the optional arrays at tags 11
		// and 13.
		jceBuffer.write(bUnOpenNewStock, 12);
		if (null != this.vecDetail) {
			jceBuffer.write(vecDetail, 13);
		}
		jceBuffer.write(iIPODate, 14);
		jceBuffer.write(iMaxConBoard, 15);
		jceBuffer.write(eType, 16);
		jceBuffer.write(dOpenChgRatio, 17);
		jceBuffer.write(eFBType, 18);
		jceBuffer.write(lLastZDTVol, 19);
		jceBuffer.write(iLastZDTime, 20);
		jceBuffer.write(iFirstZDTime, 21);
		// A null reason leaves tag 22 out, but an empty string is still written.
		if (null != strStockZTReason) {
			jceBuffer.write(strStockZTReason, 22);
		}
		if (null != this.vecTagType) {
			jceBuffer.write(vecTagType, 23);
		}
		jceBuffer.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		
	}
	
	/**
	 * Each argument is stored as given. Arrays and nested structs are kept by reference, so later
	 * changes the caller makes to them show in this object and in what writeTo sends.
	 */
	public FUltraShorttermStkIf(StockInfo stk, int[] vecOriPoolType, double dNowPrice, double dChgRatio, int iContinueBoard,
			double dTurnOver, double dFloatValue, double dTotalMarketValue, double dAttackWave,
			double dTurnOverWave, FBoardPeriod stBoard, FBlockSimpleInfo[] vecBlk, boolean bUnOpenNewStock, FOpenBoardDetail[] vecDetail,
			int iIPODate, int iMaxConBoard, int eType, double dOpenChgRatio, int eFBType, long lLastZDTVol, int iLastZDTime,
			int iFirstZDTime, String strStockZTReason, int[] vecTagType)
	{
		this.stk = stk;
		this.vecOriPoolType = vecOriPoolType;
		this.dNowPrice = dNowPrice;
		this.dChgRatio = dChgRatio;
		this.iContinueBoard = iContinueBoard;
		this.dTurnOver = dTurnOver;
		this.dFloatValue = dFloatValue;
		this.dTotalMarketValue = dTotalMarketValue;
		this.dAttackWave = dAttackWave;
		this.dTurnOverWave = dTurnOverWave;
		this.stBoard = stBoard;
		this.vecBlk = vecBlk;
		this.bUnOpenNewStock = bUnOpenNewStock;
		this.vecDetail = vecDetail;
		this.iIPODate = iIPODate;
		this.iMaxConBoard = iMaxConBoard;
		this.eType = eType;
		this.dOpenChgRatio = dOpenChgRatio;
		this.eFBType = eFBType;
		this.lLastZDTVol = lLastZDTVol;
		this.iLastZDTime = iLastZDTime;
		this.iFirstZDTime = iFirstZDTime;
		this.strStockZTReason = strStockZTReason;
		this.vecTagType = vecTagType;
	}
	

}
