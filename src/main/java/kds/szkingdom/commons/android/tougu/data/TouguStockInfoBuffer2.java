/*
 * Keeps a single shared list of StockInfoEntity2 records behind the static getInstance accessor
 * and derives grouped and joined forms from it. Adding skips any entry already present by equals,
 * while removal and lookup compare stock code and marketID without regard to case.
 * getStockEntityMap buckets entries by bkName in first-appearance order, and
 * getStockEntityListContainBkName turns those buckets into a flat list of PortfolioInfoEntity2
 * headers each followed by its stocks. getStockListData produces two comma-separated strings,
 * codes and market IDs, whose positions correspond entry by entry.
 */
package kds.szkingdom.commons.android.tougu.data;

import common.mobile.base.util.StringUtil;

import com.fennovik.common.protocol.tougu.entity.PortfolioInfoEntity2;
import com.fennovik.common.protocol.tougu.entity.StockInfoEntity2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TouguStockInfoBuffer2 {
	public List<StockInfoEntity2> mStockEntityList;
	
	/**
	 * Created once when the class loads; since the constructor stays public, a separately
	 * constructed buffer does not share this list.
	 */
	public static TouguStockInfoBuffer2 mTouguStockInfoBuffer = new TouguStockInfoBuffer2();
	
	public static TouguStockInfoBuffer2 getInstance(){
		return mTouguStockInfoBuffer;
	}
	
	public TouguStockInfoBuffer2() {
		mStockEntityList = new ArrayList<StockInfoEntity2>();
	}
	
	public void addStocInfoEntity(String stockCode, String cmbCode,
			String switchCmbCode) {
		StockInfoEntity2 entity = new StockInfoEntity2(stockCode, cmbCode,
				switchCmbCode);
		// contains relies on the entity's equals, so a repeated stock is not appended a second
		// time.
		if (!mStockEntityList.contains(entity)) {
			mStockEntityList.add(entity);
		}
	}
	public void addStocInfoEntity(String stockCode, String cmbCode,
			String switchCmbCode, String stockName) {
		StockInfoEntity2 entity = new StockInfoEntity2(stockCode, cmbCode,
				switchCmbCode, stockName);
		if (!mStockEntityList.contains(entity)) {
			mStockEntityList.add(entity);
		}
	}
	
	public void addStocInfoEntity(StockInfoEntity2 stockInfoEntity) {
		if (!mStockEntityList.contains(stockInfoEntity)) {
			mStockEntityList.add(stockInfoEntity);
		}
	}

	public void clearStockEntityList() {
		mStockEntityList.clear();
	}

	public void deleteStockInfoEntity2(String mStockCode, String mCombCode) {
		StockInfoEntity2 result = null;
		// Every entry is checked, so among several matches the last is removed; if nothing
		// matches, remove(null) changes nothing unless the list contains a null.
		for (StockInfoEntity2 entity : mStockEntityList) {
			if (entity.stockCode.equalsIgnoreCase(mStockCode)
					&& entity.marketID.equalsIgnoreCase(mCombCode)) {
				result = entity;
			}
		}

		mStockEntityList.remove(result);
	}

	public List<StockInfoEntity2> getStockEntityList() {
		
		// Hands out the backing list itself, so edits by the caller change the shared buffer.
		return mStockEntityList;
	}

	/**
	 * 包含bkName的股票code列表，以供自选股展示
	 */
	public List<Object> getStockEntityListContainBkName() {
		Map<String, List<StockInfoEntity2>> mStockEntityMap = getStockEntityMap();
		List<Object> data = new ArrayList<Object>();
		// Output order is header then members for each bkName group; entries A(X), B(Y), C(X)
		// become [P(X), A, C, P(Y), B]. Taking get(0) is sound because a group exists only once it
		// has an entry.
		for (String bkName : mStockEntityMap.keySet()) {
			StockInfoEntity2 mBaseEntity = mStockEntityMap.get(bkName).get(0);
			data.add(new PortfolioInfoEntity2(mBaseEntity.bkCode, mBaseEntity.bkName, mStockEntityMap.get(bkName)));
			data.addAll(mStockEntityMap.get(bkName));
		}
		return data;
	}
	

	/**
	 * 用于获取自选股板块化后的List
	 */
	public Map<String, List<StockInfoEntity2>> getStockEntityMap(){
		Map<String, List<StockInfoEntity2>> mStockEntityMap = new LinkedHashMap<String, List<StockInfoEntity2>>();
		for (StockInfoEntity2 entity : mStockEntityList) {
			// Insertion order of the LinkedHashMap keeps groups in the order each bkName is first
			// seen, with members in list order.
			List<StockInfoEntity2> mStockInfoEntityList = mStockEntityMap.get(entity.bkName);
			if(mStockInfoEntityList != null){
				mStockInfoEntityList.add(entity);
			}else{
				mStockInfoEntityList = new ArrayList<StockInfoEntity2>();
				mStockInfoEntityList.add(entity);
				mStockEntityMap.put(entity.bkName, mStockInfoEntityList);
			}
		}
		return mStockEntityMap;
	}
	
	public StockInfoEntity2 getStockInfoEntity(String mStockCode,
			String mCmbCode) {
		// Stops at the first entry whose code and marketID both match ignoring case; null means no
		// match.
		for (StockInfoEntity2 entity : mStockEntityList) {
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
		StockInfoEntity2 entity;
		List<StockInfoEntity2> entitys = getStockEntityList();
		int size = entitys.size();
		// No entries gives null, not a pair of empty strings, so the caller has to test for null.
		if (size == 0) {
			return null;
		}
		entity = entitys.get(0);
		codeBuilder.append(entity.stockCode);
		// An empty marketID is guessed from the first code digit: 0 gives 1 and 6 gives 2. Other
		// digits leave that market slot empty, so both lists stay in step.
		if (StringUtil.isEmpty(entity.marketID)) {
			// stockCode is read only when marketID is empty, and then it must have at least one
			// character or substring throws.
			if ("0".equals(entity.stockCode.substring(0, 1))) {
				switchCmbCodeBuilder.append(1);
			} else if ("6".equals(entity.stockCode.substring(0, 1))) {
				switchCmbCodeBuilder.append(2);
			}
		} else {
			switchCmbCodeBuilder.append(entity.marketID);
		}
		// Each further entry appends one comma to both builders, keeping slot i aligned in the two
		// strings. With empty marketIDs, codes 000001 then 300001 yield "000001,300001" and "1,";
		// reversed, the market string is ",1".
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
