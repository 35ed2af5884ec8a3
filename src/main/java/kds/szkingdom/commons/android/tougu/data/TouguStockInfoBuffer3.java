/*
 * Maintains a single shared list of StockInfoEntity3 items, obtained through getInstance, along
 * with helpers that read it in different shapes. New entries are appended only when the list does
 * not already contain an equal one, and removal and lookup match code and marketID
 * case-insensitively. getStockEntityMap groups entries by bkName in the order names first occur,
 * getStockEntityListContainBkName flattens each group into a PortfolioInfoEntity3 header plus its
 * stocks, and getStockListData builds parallel comma-separated code and market strings. Callers of
 * getStockEntityList work on this same mutable list.
 */
package kds.szkingdom.commons.android.tougu.data;

import common.mobile.base.util.StringUtil;

import com.fennovik.common.protocol.tougu.entity.PortfolioInfoEntity3;
import com.fennovik.common.protocol.tougu.entity.StockInfoEntity3;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TouguStockInfoBuffer3 {
	public List<StockInfoEntity3> mStockEntityList;
	
	/**
	 * Built when the class loads; the public constructor still allows separate instances, each
	 * with its own list.
	 */
	public static TouguStockInfoBuffer3 mTouguStockInfoBuffer = new TouguStockInfoBuffer3();
	
	public static TouguStockInfoBuffer3 getInstance(){
		return mTouguStockInfoBuffer;
	}
	
	public TouguStockInfoBuffer3() {
		mStockEntityList = new ArrayList<StockInfoEntity3>();
	}
	
	public void addStocInfoEntity(String stockCode, String cmbCode,
			String switchCmbCode) {
		StockInfoEntity3 entity = new StockInfoEntity3(stockCode, cmbCode,
				switchCmbCode);
		// Equality is decided by the entity's equals, so a stock already held is not added again.
		if (!mStockEntityList.contains(entity)) {
			mStockEntityList.add(entity);
		}
	}
	public void addStocInfoEntity(String stockCode, String cmbCode,
			String switchCmbCode, String stockName) {
		StockInfoEntity3 entity = new StockInfoEntity3(stockCode, cmbCode,
				switchCmbCode, stockName);
		if (!mStockEntityList.contains(entity)) {
			mStockEntityList.add(entity);
		}
	}
	
	public void addStocInfoEntity(StockInfoEntity3 stockInfoEntity) {
		if (!mStockEntityList.contains(stockInfoEntity)) {
			mStockEntityList.add(stockInfoEntity);
		}
	}

	public void clearStockEntityList() {
		mStockEntityList.clear();
	}

	public void deleteStockInfoEntity3(String mStockCode, String mCombCode) {
		StockInfoEntity3 result = null;
		// The loop keeps overwriting result, so the last matching entry is the one removed; with
		// none, remove(null) leaves the list as it is unless a null is stored.
		for (StockInfoEntity3 entity : mStockEntityList) {
			if (entity.stockCode.equalsIgnoreCase(mStockCode)
					&& entity.marketID.equalsIgnoreCase(mCombCode)) {
				result = entity;
			}
		}

		mStockEntityList.remove(result);
	}

	public List<StockInfoEntity3> getStockEntityList() {
		
		// The backing list is returned directly, so any change by the caller changes the shared
		// buffer.
		return mStockEntityList;
	}

	/**
	 * 包含bkName的股票code列表，以供自选股展示
	 */
	public List<Object> getStockEntityListContainBkName() {
		Map<String, List<StockInfoEntity3>> mStockEntityMap = getStockEntityMap();
		List<Object> data = new ArrayList<Object>();
		// For entries A(X), B(Y), C(X) the flattened list is [P(X), A, C, P(Y), B], one header
		// before each group's members. get(0) is safe since every group is created holding its
		// first entry.
		for (String bkName : mStockEntityMap.keySet()) {
			StockInfoEntity3 mBaseEntity = mStockEntityMap.get(bkName).get(0);
			data.add(new PortfolioInfoEntity3(mBaseEntity.bkCode, mBaseEntity.bkName, mStockEntityMap.get(bkName)));
			data.addAll(mStockEntityMap.get(bkName));
		}
		return data;
	}
	

	/**
	 * 用于获取自选股板块化后的List
	 */
	public Map<String, List<StockInfoEntity3>> getStockEntityMap(){
		Map<String, List<StockInfoEntity3>> mStockEntityMap = new LinkedHashMap<String, List<StockInfoEntity3>>();
		for (StockInfoEntity3 entity : mStockEntityList) {
			// Groups appear in the order their bkName first shows up in the list, as the
			// LinkedHashMap keeps insertion order.
			List<StockInfoEntity3> mStockInfoEntityList = mStockEntityMap.get(entity.bkName);
			if(mStockInfoEntityList != null){
				mStockInfoEntityList.add(entity);
			}else{
				mStockInfoEntityList = new ArrayList<StockInfoEntity3>();
				mStockInfoEntityList.add(entity);
				mStockEntityMap.put(entity.bkName, mStockInfoEntityList);
			}
		}
		return mStockEntityMap;
	}
	
	public StockInfoEntity3 getStockInfoEntity(String mStockCode,
			String mCmbCode) {
		// The first entry matching both code and marketID, ignoring case, is returned; null
		// signals no match.
		for (StockInfoEntity3 entity : mStockEntityList) {
			if (entity.stockCode.equalsIgnoreCase(mStockCode)
					&& entity.marketID.equalsIgnoreCase(mCmbCode)) {
				return entity;
			}
		}
		return null;
	}
	
	/**
	 * 获取行情请求数据，第一个元素是以逗号分隔的股票代码字串，第二个元素是以逗号分隔的市场代码字串
	 */
	public String[] getStockListData() {
		StringBuilder codeBuilder = new StringBuilder();
		StringBuilder switchCmbCodeBuilder = new StringBuilder();
		StockInfoEntity3 entity;
		List<StockInfoEntity3> entitys = getStockEntityList();
		int size = entitys.size();
		// An empty list returns null instead of empty strings, so callers need a null check.
		if (size == 0) {
			return null;
		}
		entity = entitys.get(0);
		codeBuilder.append(entity.stockCode);
		// A marketID is inferred only for codes starting with 0 (giving 1) or 6 (giving 2); for
		// others that market slot stays empty, so the market list stays in step.
		if (StringUtil.isEmpty(entity.marketID)) {
			// Only with an empty marketID is the code's first character read, so stockCode must
			// then be non-empty or substring throws.
			if ("0".equals(entity.stockCode.substring(0, 1))) {
				switchCmbCodeBuilder.append(1);
			} else if ("6".equals(entity.stockCode.substring(0, 1))) {
				switchCmbCodeBuilder.append(2);
			}
		} else {
			switchCmbCodeBuilder.append(entity.marketID);
		}
		// One comma per later entry goes into each builder, so index i lines up in both strings.
		// Codes 000001 and 300001 with empty marketIDs produce "000001,300001" and "1,"; in the
		// opposite order the market string is ",1".
		for (int i = 1; i < size; i++) {
			entity = entitys.get(i);
			codeBuilder.append(",");
			codeBuilder.append(entity.stockCode);
			if (StringUtil.isEmpty(entity.marketID)) {
				if ("0".equals(entity.stockCode.substring(0, 1))) {
					switchCmbCodeBuilder.append(",");
					switchCmbCodeBuilder.append(1);
				} else if ("6".equals(entity.stockCode.substring(0, 1))) {
					switchCmbCodeBuilder.append(",");
					switchCmbCodeBuilder.append(2);
				} else {
					switchCmbCodeBuilder.append(",");
				}
			} else {
				switchCmbCodeBuilder.append(",");
				switchCmbCodeBuilder.append(entity.marketID);
			}
		}
		return new String[] { codeBuilder.toString(),
				switchCmbCodeBuilder.toString() };
	}
}
