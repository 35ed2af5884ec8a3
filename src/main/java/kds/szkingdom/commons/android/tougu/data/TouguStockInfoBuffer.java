/*
 * Holds one shared list of stock entries, reached through the static instance from getInstance,
 * and builds several views of it. The add methods append only entries that the list does not
 * already contain by equals. Delete and lookup match on stock code and marketID, ignoring case,
 * and getStockEntityMap groups entries by bkName in first-seen order.
 * getStockEntityListContainBkName flattens those groups into a display list, and getStockListData
 * joins codes and market IDs into two parallel comma-separated strings for a quote request.
 */
package kds.szkingdom.commons.android.tougu.data;

import common.mobile.base.util.StringUtil;

import com.fennovik.common.protocol.tougu.entity.PortfolioInfoEntity;
import com.fennovik.common.protocol.tougu.entity.StockInfoEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TouguStockInfoBuffer {
	public List<StockInfoEntity> mStockEntityList;
	
	/**
	 * Shared instance created at class load; the constructor is public, so any other instance
	 * holds its own separate list.
	 */
	public static TouguStockInfoBuffer mTouguStockInfoBuffer = new TouguStockInfoBuffer();
	
	public static TouguStockInfoBuffer getInstance(){
		return mTouguStockInfoBuffer;
	}
	
	public TouguStockInfoBuffer() {
		mStockEntityList = new ArrayList<StockInfoEntity>();
	}
	
	public void addStocInfoEntity(String stockCode, String cmbCode,
			String switchCmbCode) {
		StockInfoEntity entity = new StockInfoEntity(stockCode, cmbCode,
				switchCmbCode);
		// Duplicates are skipped using the entity's equals, so adding the same stock twice leaves
		// one entry.
		if (!mStockEntityList.contains(entity)) {
			mStockEntityList.add(entity);
		}
	}
	public void addStocInfoEntity(String stockCode, String cmbCode,
			String switchCmbCode, String stockName) {
		StockInfoEntity entity = new StockInfoEntity(stockCode, cmbCode,
				switchCmbCode, stockName);
		if (!mStockEntityList.contains(entity)) {
			mStockEntityList.add(entity);
		}
	}
	
	public void addStocInfoEntity(StockInfoEntity stockInfoEntity) {
		if (!mStockEntityList.contains(stockInfoEntity)) {
			mStockEntityList.add(stockInfoEntity);
		}
	}

	public void clearStockEntityList() {
		mStockEntityList.clear();
	}

	public void deleteStockInfoEntity(String mStockCode, String mCombCode) {
		StockInfoEntity result = null;
		// The loop scans the whole list, so when several entries match, the last one is removed;
		// with no match result stays null and remove(null) leaves the list unchanged unless it
		// holds a null.
		for (StockInfoEntity entity : mStockEntityList) {
			if (entity.stockCode.equalsIgnoreCase(mStockCode)
					&& entity.marketID.equalsIgnoreCase(mCombCode)) {
				result = entity;
			}
		}

		mStockEntityList.remove(result);
	}

	public List<StockInfoEntity> getStockEntityList() {
		
		// Returns the live list rather than a copy, so a caller's changes alter the shared buffer.
		return mStockEntityList;
	}

	/**
	 * 包含bkName的股票code列表，以供自选股展示
	 */
	public List<Object> getStockEntityListContainBkName() {
		Map<String, List<StockInfoEntity>> mStockEntityMap = getStockEntityMap();
		List<Object> data = new ArrayList<Object>();
		// Each group becomes a PortfolioInfoEntity header built from its first entry's bkCode and
		// bkName, followed by the group's entries; entries A(X), B(Y), C(X) give [P(X), A, C,
		// P(Y), B]. get(0) cannot fail because every group holds at least one entry.
		for (String bkName : mStockEntityMap.keySet()) {
			StockInfoEntity mBaseEntity = mStockEntityMap.get(bkName).get(0);
			data.add(new PortfolioInfoEntity(mBaseEntity.bkCode, mBaseEntity.bkName, mStockEntityMap.get(bkName)));
			data.addAll(mStockEntityMap.get(bkName));
		}
		return data;
	}
	

	/**
	 * 用于获取自选股板块化后的List
	 */
	public Map<String, List<StockInfoEntity>> getStockEntityMap(){
		Map<String, List<StockInfoEntity>> mStockEntityMap = new LinkedHashMap<String, List<StockInfoEntity>>();
		for (StockInfoEntity entity : mStockEntityList) {
			// The LinkedHashMap keeps groups in the order their bkName first appears, and entries
			// inside a group keep list order.
			List<StockInfoEntity> mStockInfoEntityList = mStockEntityMap.get(entity.bkName);
			if(mStockInfoEntityList != null){
				mStockInfoEntityList.add(entity);
			}else{
				mStockInfoEntityList = new ArrayList<StockInfoEntity>();
				mStockInfoEntityList.add(entity);
				mStockEntityMap.put(entity.bkName, mStockInfoEntityList);
			}
		}
		return mStockEntityMap;
	}
	
	public StockInfoEntity getStockInfoEntity(String mStockCode,
			String mCmbCode) {
		// Returns the first entry matching both code and marketID case-insensitively, or null when
		// none does.
		for (StockInfoEntity entity : mStockEntityList) {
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
		StockInfoEntity entity;
		List<StockInfoEntity> entitys = getStockEntityList();
		int size = entitys.size();
		// An empty buffer yields null rather than two empty strings, so callers must check for
		// null.
		if (size == 0) {
			return null;
		}
		entity = entitys.get(0);
		codeBuilder.append(entity.stockCode);
		// An empty marketID is inferred from the first digit of the code: 0 gives 1 and 6 gives 2.
		// Any other digit leaves that market slot empty, so the two lists stay in step.
		if (StringUtil.isEmpty(entity.marketID)) {
			// The first character is read only when marketID is empty, so such an entry needs a
			// non-empty stockCode or substring throws.
			if ("0".equals(entity.stockCode.substring(0, 1))) {
				switchCmbCodeBuilder.append(1);
			} else if ("6".equals(entity.stockCode.substring(0, 1))) {
				switchCmbCodeBuilder.append(2);
			}
		} else {
			switchCmbCodeBuilder.append(entity.marketID);
		}
		// Each later entry adds exactly one comma to each builder, so position i in both strings
		// names the same entry. Codes 000001 and 300001 with empty marketIDs give "000001,300001"
		// and "1,"; with 300001 first the market string would be ",1".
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
