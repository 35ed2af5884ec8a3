/*
 * Holds one trading day's set of market-review factor results and converts it to and from the
 * tagged binary JCE form. It has 26 fields, each with a fixed tag from 0 to 25. readFrom and
 * writeTo walk them in the same tag order, so the two methods must be changed together. Every
 * struct field may be null and is then left out of the written stream, while the int date is
 * always written. Static template instances, built once when the class loads, tell the input
 * stream which concrete type to decode for each struct tag.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FHisFactorData extends JceStruct
{
	/**
	 * One template object per struct tag, shared by every FHisFactorData and filled in by the
	 * static block below. readFrom hands these to the stream as type templates and stores whatever
	 * the stream returns, cast to the field's type.
	 */
	static FMakeMoneyEffect cache_stMakeMoneyEffect;
	static FTrendStrength cache_stTrendStrength;
	static FHotSubject cache_stHotSubject;
	static FMDaySubNewStock cache_stMDaySubNewStock;
	static FRecommendStockPool cache_stRecommendStockPool;
	static FAttackWave cache_stAttackWave;
	static FMarketCopyWriter cache_stMarketCopyWriter;
	static FStkNatureZTNum cache_stStkNatureZTNum;
	static FBlkUnusualAction cache_stBlkUnusualAction;
	static FBlkUnusualActionTag cache_stBlkUnusualActTag;
	static FTwiceZTStk cache_stTwiceZTStk;
	static FStockStatistic cache_stStockStatistic;
	static FDragonHeadGeneStk cache_stDragonHeadGeneStk;
	/**
	 * Same FTwiceZTStk type as cache_stTwiceZTStk but a distinct object, so each tag has its own
	 * template: 14 here, 11 there.
	 */
	static FTwiceZTStk cache_stTsTwiceZTStk;
	static FUltraShorttermStkPool cache_stUltraShorttermStkPool;
	static FDaRouDaMianStk cache_stDaRouMianStk;
	static FDaRouDaMianStkTs cache_stDaRouMianStkTs;
	static FTermMoodLevel cache_stTermMoodLevel;
	static FTermMoodLevelTs cache_stTermMoodLevelTs;
	static FDataAnalyse cache_stDataAnalyse;
	static FBlkDragonHeadStk cache_stBlkDragonHeadStk;
	static FLBPredictPool cache_stLBPredictPool;
	static FHotSubjectTs cache_stHotSubjectTs;
	/**
	 * Like cache_stHotSubjectTs this is an FHotSubjectTs; the two fields of that type are told
	 * apart only by tag, 23 versus 24.
	 */
	static FHotSubjectTs cache_stHotSubjectDL;
	static FStockZTTag cache_stStockZTTag;
	// 赚钱效应 - 板块指数热度及行情分析
	public FMakeMoneyEffect stMakeMoneyEffect = null;
	// 短线情绪 - 短期趋势强弱度
	public FTrendStrength stTrendStrength = null;
	// 交易日
	public int nDate = 0;
	// 概念板块 - 热点行业（概念板块）
	public FHotSubject stHotSubject = null;
	// 次新股 - 近一月新股统计表
	public FMDaySubNewStock stMDaySubNewStock = null;
	// 连板强势股 - 推荐股票池
	public FRecommendStockPool stRecommendStockPool = null;
	// 连板强势股 - 攻击波形
	public FAttackWave stAttackWave = null;
	// 连板强势股 - 文案志
	public FMarketCopyWriter stMarketCopyWriter = null;
	// 连板强势股 - 股票属性涨停个数
	public FStkNatureZTNum stStkNatureZTNum = null;
	// 板块异动分析 - 异动图文解析
	public FBlkUnusualAction stBlkUnusualAction = null;
	// 板块异动分析 - 板块异动标识
	public FBlkUnusualActionTag stBlkUnusualActTag = null;
	// 打板策略 - 二板股数据
	public FTwiceZTStk stTwiceZTStk = null;
	// 打板策略 - 当日股票数据统计
	public FStockStatistic stStockStatistic = null;
	// 打板策略 - 概念板块龙头基因对比
	public FDragonHeadGeneStk stDragonHeadGeneStk = null;
	// 低空飞行股 - 今日二封低空飞行股
	public FTwiceZTStk stTsTwiceZTStk = null;
	// 超短策略 - 超短股票池
	public FUltraShorttermStkPool stUltraShorttermStkPool = null;
	// 超短策略 - 大肉大面股
	public FDaRouDaMianStk stDaRouMianStk = null;
	// 超短策略 - 大肉大面股
	public FDaRouDaMianStkTs stDaRouMianStkTs = null;
	// 超短策略 - 超短周期情绪状态
	public FTermMoodLevel stTermMoodLevel = null;
	// 超短策略 - 超短周期情绪状态观察段
	public FTermMoodLevelTs stTermMoodLevelTs = null;
	// 超短策略 - 数据解析与分析＆超短热点梳理（热点)
	public FDataAnalyse stDataAnalyse = null;
	// 超短策略 - 数据解析与分析＆超短热点梳理（板块龙头)
	public FBlkDragonHeadStk stBlkDragonHeadStk = null;
	// 超短策略 - 数据解析与分析＆超短热点梳理（连扳预测池)
	public FLBPredictPool stLBPredictPool = null;
	// 超短策略 - 超短热点梳理
	public FHotSubjectTs stHotSubjectTs = null;
	// 超短策略 - 超短热点梳理
	public FHotSubjectTs stHotSubjectDL = null;
	// 超短策略 - 股票状态
	public FStockZTTag stStockZTTag = null;

	/**
	 * Leaves every struct field null and nDate at 0, so writing such an object emits tag 2 as its
	 * only data field.
	 */
	public FHisFactorData()
	{
	}

	/**
	 * Decodes tags 0 to 25 in ascending order, each with false as the required flag, so every tag
	 * is treated as optional. The order mirrors writeTo, and a new field must take the next unused
	 * tag, 26, in both methods.
	 */
	@Override
	public void readFrom(JceInputStream _is_)
	{
		// Opens the read of this struct's body before any tagged field is taken.
		_is_.startRead();
		this.stMakeMoneyEffect = (FMakeMoneyEffect) _is_.read(cache_stMakeMoneyEffect, 0, false);
		this.stTrendStrength = (FTrendStrength) _is_.read(cache_stTrendStrength, 1, false);
		// The int goes through the primitive overload, which receives the field's current value
		// where struct reads receive a template; on a fresh object that value is 0.
		this.nDate = _is_.read(this.nDate, 2, false);
		this.stHotSubject = (FHotSubject) _is_.read(cache_stHotSubject, 3, false);
		this.stMDaySubNewStock = (FMDaySubNewStock) _is_.read(cache_stMDaySubNewStock, 4, false);
		this.stRecommendStockPool = (FRecommendStockPool) _is_.read(cache_stRecommendStockPool, 5, false);
		this.stAttackWave = (FAttackWave) _is_.read(cache_stAttackWave, 6, false);
		this.stMarketCopyWriter = (FMarketCopyWriter) _is_.read(cache_stMarketCopyWriter, 7, false);
		this.stStkNatureZTNum = (FStkNatureZTNum) _is_.read(cache_stStkNatureZTNum, 8, false);
		this.stBlkUnusualAction = (FBlkUnusualAction) _is_.read(cache_stBlkUnusualAction, 9, false);
		this.stBlkUnusualActTag = (FBlkUnusualActionTag) _is_.read(cache_stBlkUnusualActTag, 10, false);
		this.stTwiceZTStk = (FTwiceZTStk) _is_.read(cache_stTwiceZTStk, 11, false);
		this.stStockStatistic = (FStockStatistic) _is_.read(cache_stStockStatistic, 12, false);
		this.stDragonHeadGeneStk = (FDragonHeadGeneStk) _is_.read(cache_stDragonHeadGeneStk, 13, false);
		// Tag 14 decodes into the same type as tag 11 but into a different field. Swapping the two
		// tag numbers would exchange the data without any type error, since the types cannot tell
		// them apart.
		this.stTsTwiceZTStk = (FTwiceZTStk) _is_.read(cache_stTsTwiceZTStk, 14, false);
		this.stUltraShorttermStkPool = (FUltraShorttermStkPool) _is_.read(cache_stUltraShorttermStkPool, 15, false);
		this.stDaRouMianStk = (FDaRouDaMianStk) _is_.read(cache_stDaRouMianStk, 16, false);
		this.stDaRouMianStkTs = (FDaRouDaMianStkTs) _is_.read(cache_stDaRouMianStkTs, 17, false);
		this.stTermMoodLevel = (FTermMoodLevel) _is_.read(cache_stTermMoodLevel, 18, false);
		this.stTermMoodLevelTs = (FTermMoodLevelTs) _is_.read(cache_stTermMoodLevelTs, 19, false);
		this.stDataAnalyse = (FDataAnalyse) _is_.read(cache_stDataAnalyse, 20, false);
		this.stBlkDragonHeadStk = (FBlkDragonHeadStk) _is_.read(cache_stBlkDragonHeadStk, 21, false);
		this.stLBPredictPool = (FLBPredictPool) _is_.read(cache_stLBPredictPool, 22, false);
		this.stHotSubjectTs = (FHotSubjectTs) _is_.read(cache_stHotSubjectTs, 23, false);
		this.stHotSubjectDL = (FHotSubjectTs) _is_.read(cache_stHotSubjectDL, 24, false);
		this.stStockZTTag = (FStockZTTag) _is_.read(cache_stStockZTTag, 25, false);
		// Records the stream's double-precision setting after all fields are read, so a later
		// writeTo on this object reuses it.
		this._jce_double_precision_ = _is_.getDoublePrecision();
	}

	/**
	 * Writes in the same tag order as readFrom. Each struct field is skipped when null, so absent
	 * data takes no tag in the output, whereas nDate goes out unconditionally, even when it is 0.
	 */
	@Override
	public void writeTo(JceBuffer _os_)
	{
		// Applies the stored precision before any field is written, so the buffer's setting is in
		// place for every write that follows.
		_os_.setDoublePrecision(this._jce_double_precision_);
		if(this.stMakeMoneyEffect != null) { _os_.write(this.stMakeMoneyEffect, 0); }
		if(this.stTrendStrength != null) { _os_.write(this.stTrendStrength, 1); }
		// The only unguarded write in this method, because an int field cannot be null.
		_os_.write(this.nDate, 2);
		if(this.stHotSubject != null) { _os_.write(this.stHotSubject, 3); }
		if(this.stMDaySubNewStock != null) { _os_.write(this.stMDaySubNewStock, 4); }
		if(this.stRecommendStockPool != null) { _os_.write(this.stRecommendStockPool, 5); }
		if(this.stAttackWave != null) { _os_.write(this.stAttackWave, 6); }
		if(this.stMarketCopyWriter != null) { _os_.write(this.stMarketCopyWriter, 7); }
		if(this.stStkNatureZTNum != null) { _os_.write(this.stStkNatureZTNum, 8); }
		if(this.stBlkUnusualAction != null) { _os_.write(this.stBlkUnusualAction, 9); }
		if(this.stBlkUnusualActTag != null) { _os_.write(this.stBlkUnusualActTag, 10); }
		if(this.stTwiceZTStk != null) { _os_.write(this.stTwiceZTStk, 11); }
		if(this.stStockStatistic != null) { _os_.write(this.stStockStatistic, 12); }
		if(this.stDragonHeadGeneStk != null) { _os_.write(this.stDragonHeadGeneStk, 13); }
		if(this.stTsTwiceZTStk != null) { _os_.write(this.stTsTwiceZTStk, 14); }
		if(this.stUltraShorttermStkPool != null) { _os_.write(this.stUltraShorttermStkPool, 15); }
		if(this.stDaRouMianStk != null) { _os_.write(this.stDaRouMianStk, 16); }
		if(this.stDaRouMianStkTs != null) { _os_.write(this.stDaRouMianStkTs, 17); }
		if(this.stTermMoodLevel != null) { _os_.write(this.stTermMoodLevel, 18); }
		if(this.stTermMoodLevelTs != null) { _os_.write(this.stTermMoodLevelTs, 19); }
		if(this.stDataAnalyse != null) { _os_.write(this.stDataAnalyse, 20); }
		if(this.stBlkDragonHeadStk != null) { _os_.write(this.stBlkDragonHeadStk, 21); }
		if(this.stLBPredictPool != null) { _os_.write(this.stLBPredictPool, 22); }
		if(this.stHotSubjectTs != null) { _os_.write(this.stHotSubjectTs, 23); }
		if(this.stHotSubjectDL != null) { _os_.write(this.stHotSubjectDL, 24); }
		if(this.stStockZTTag != null) { _os_.write(this.stStockZTTag, 25); }
		// Closes the struct after tag 25; a field added later must be written before this call.
		_os_.finishWrite();
	}

	/**
	 * Stores each argument as given, nulls included; a null struct argument just means writeTo
	 * omits that tag. Parameters follow tag order, with nDate third, matching tag 2.
	 */
	public FHisFactorData(FMakeMoneyEffect stMakeMoneyEffect, FTrendStrength stTrendStrength, int nDate, FHotSubject stHotSubject, FMDaySubNewStock stMDaySubNewStock, FRecommendStockPool stRecommendStockPool, FAttackWave stAttackWave, FMarketCopyWriter stMarketCopyWriter, FStkNatureZTNum stStkNatureZTNum, FBlkUnusualAction stBlkUnusualAction, FBlkUnusualActionTag stBlkUnusualActTag, FTwiceZTStk stTwiceZTStk, FStockStatistic stStockStatistic, FDragonHeadGeneStk stDragonHeadGeneStk, FTwiceZTStk stTsTwiceZTStk, FUltraShorttermStkPool stUltraShorttermStkPool, FDaRouDaMianStk stDaRouMianStk, FDaRouDaMianStkTs stDaRouMianStkTs, FTermMoodLevel stTermMoodLevel, FTermMoodLevelTs stTermMoodLevelTs, FDataAnalyse stDataAnalyse, FBlkDragonHeadStk stBlkDragonHeadStk, FLBPredictPool stLBPredictPool, FHotSubjectTs stHotSubjectTs, FHotSubjectTs stHotSubjectDL, FStockZTTag stStockZTTag)
	{
		this.stMakeMoneyEffect = stMakeMoneyEffect;
		this.stTrendStrength = stTrendStrength;
		this.nDate = nDate;
		this.stHotSubject = stHotSubject;
		this.stMDaySubNewStock = stMDaySubNewStock;
		this.stRecommendStockPool = stRecommendStockPool;
		this.stAttackWave = stAttackWave;
		this.stMarketCopyWriter = stMarketCopyWriter;
		this.stStkNatureZTNum = stStkNatureZTNum;
		this.stBlkUnusualAction = stBlkUnusualAction;
		this.stBlkUnusualActTag = stBlkUnusualActTag;
		this.stTwiceZTStk = stTwiceZTStk;
		this.stStockStatistic = stStockStatistic;
		this.stDragonHeadGeneStk = stDragonHeadGeneStk;
		this.stTsTwiceZTStk = stTsTwiceZTStk;
		this.stUltraShorttermStkPool = stUltraShorttermStkPool;
		this.stDaRouMianStk = stDaRouMianStk;
		this.stDaRouMianStkTs = stDaRouMianStkTs;
		this.stTermMoodLevel = stTermMoodLevel;
		this.stTermMoodLevelTs = stTermMoodLevelTs;
		this.stDataAnalyse = stDataAnalyse;
		this.stBlkDragonHeadStk = stBlkDragonHeadStk;
		this.stLBPredictPool = stLBPredictPool;
		this.stHotSubjectTs = stHotSubjectTs;
		this.stHotSubjectDL = stHotSubjectDL;
		this.stStockZTTag = stStockZTTag;
	}

	/**
	 * Left empty, so calling display appends nothing to the builder at any level.
	 */
	@Override
	public void display(StringBuilder _os_, int _level_)
	{
	}

	/**
	 * Runs once when the class loads and fills every template before any readFrom can use them. A
	 * new struct field needs its own template created here, or readFrom would pass the stream a
	 * null template.
	 */
	static
	{
		cache_stMakeMoneyEffect = new FMakeMoneyEffect();
		cache_stTrendStrength = new FTrendStrength();
		cache_stHotSubject = new FHotSubject();
		cache_stMDaySubNewStock = new FMDaySubNewStock();
		cache_stRecommendStockPool = new FRecommendStockPool();
		cache_stAttackWave = new FAttackWave();
		cache_stMarketCopyWriter = new FMarketCopyWriter();
		cache_stStkNatureZTNum = new FStkNatureZTNum();
		cache_stBlkUnusualAction = new FBlkUnusualAction();
		cache_stBlkUnusualActTag = new FBlkUnusualActionTag();
		cache_stTwiceZTStk = new FTwiceZTStk();
		cache_stStockStatistic = new FStockStatistic();
		cache_stDragonHeadGeneStk = new FDragonHeadGeneStk();
		cache_stTsTwiceZTStk = new FTwiceZTStk();
		cache_stUltraShorttermStkPool = new FUltraShorttermStkPool();
		cache_stDaRouMianStk = new FDaRouDaMianStk();
		cache_stDaRouMianStkTs = new FDaRouDaMianStkTs();
		cache_stTermMoodLevel = new FTermMoodLevel();
		cache_stTermMoodLevelTs = new FTermMoodLevelTs();
		cache_stDataAnalyse = new FDataAnalyse();
		cache_stBlkDragonHeadStk = new FBlkDragonHeadStk();
		cache_stLBPredictPool = new FLBPredictPool();
		cache_stHotSubjectTs = new FHotSubjectTs();
		cache_stHotSubjectDL = new FHotSubjectTs();
		cache_stStockZTTag = new FStockZTTag();
	}
}
