/*
 * Shows a combined stock ranking screen as an expandable list of nine groups, each with five rows
 * of name, price and ranking value. The subscribeRank* and fetchRank* methods send RankRequest
 * calls chosen by pageId, each with its own callback. fillRankData(n) copies rankData(n-1) into
 * its row arrays, rebuilds the group and child lists and passes them to the adapter as group n -
 * 1. loadNextRankStep and startRankThread pair step k with fillRankData(k + 1). All groups share
 * itemCompareResults. Only one group stays expanded, and scrolling expands the group at the top.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ExpandableListView.OnGroupExpandListener;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.RankRequest;
import com.fennovik.common.data.quote.RankResponse;
import com.fennovik.common.data.number.DecimalValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/********************************************************
 * 功能描述: 综合排名界面
 *******************************************************/
public class HAGActivity extends ZHPMBaseActivity {

	/**
	 * Created in onCreate, after fetchThread0 has already been started.
	 */
	Handler handler;
	
	/**
	 * Each field holds the last thread started for that index by startRankThread; fetchThread0 is
	 * also started in onCreate.
	 */
	Thread fetchThread0;
	Thread fetchThread1, fetchThread2, fetchThread3, fetchThread4, fetchThread5, fetchThread6, fetchThread7, fetchThread8;

	
	/**
	 * Five tab buttons, looked up in onCreate and all given the same click listener,
	 * tabClickListener2.
	 */
	Button tabButton12, tabButton02, tabButton22, tabButton32, tabButton42;
	/**
	 * Set true in both onPause and onResume, so the refresh branch in onResume runs on every
	 * resume.
	 */
	boolean needsRefresh = true;
	
	String[][] rankTable;

	
	/**
	 * Field initialisers run in declaration order before the constructor body, so this callback
	 * and the eight declared at the end of the class are all built with this activity before
	 * pageId is set to 701.
	 */
	private HAGRankCallback1 rankCallback1 = new HAGRankCallback1(this, this);
	/**
	 * Replaced with a new list from buildTitleList in initViews and on each fillRankData call; it
	 * holds one map per group title.
	 */
	private List groupList = new ArrayList();
	/**
	 * Nine inner lists, one per group, each holding five row maps.
	 */
	private List childList = new ArrayList();
	/**
	 * The number of titles sets the number of groups, and fillRankData(n) targets the group at
	 * index n - 1; the expand listener's loop also assumes nine groups.
	 */
	private	String[] groupTitles = new String[] {  "今日涨幅排名", "今日跌幅排名", "今日振幅排名", "5分钟涨速排名", "5分钟跌速排名", "今日量比排名", "今日委比前排名", "今日委比后排名", "今日总金额排名" };
	/**
	 * Row arrays for rank 1 (group 0) hold names, latest prices and ranking values, five of each;
	 * a '---' placeholder stays in any row that no response has filled.
	 */
	private String[] itemNames1 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemValues1 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemRates1 = new String[] { "---", "---", "---", "---", "---"};
	/**
	 * Created once in initViews; fillRankData later hands it new lists through setData and then
	 * notifies it.
	 */
	StockRankAdapter adapter;

	ExpandableListView listView;
	
	/*
	 * 功能：排名子项数据
	 */
	private String[] itemNames2 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemValues2 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemRates2 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemNames3 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemValues3 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemRates3 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemNames4 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemValues4 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemRates4 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemNames5 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemValues5 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemRates5 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemNames6 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemValues6 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemRates6 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemNames7 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemValues7 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemRates7 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemNames8 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemValues8 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemRates8 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemNames9 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemValues9 = new String[] { "---", "---", "---", "---", "---"};
	private String[] itemRates9 = new String[] { "---", "---", "---", "---", "---"};
	/**
	 * rankData0 to rankData8 feed fillRankData(1) to fillRankData(9); a null field leaves that
	 * rank's arrays unchanged.
	 */
	RankResponse rankData0, rankData1, rankData2, rankData3, rankData4, rankData5, rankData6, rankData7, rankData8;
	
	/*
	 * 功能：比较结果
	 */
	private int[] itemCompareResults = { 1, 1, 1, 1, 1};
	/**
	 * One drawable per row, read by row index in buildChildList, so it needs at least five entries
	 * for the five rows.
	 */
	private int[] itemImageIds = new int[] {	
			R.drawable.sj1qk,
			R.drawable.sj1qk,
			R.drawable.sj1qk,
			R.drawable.sj1qk,
			R.drawable.sj1qk,
	};
	int loadStep = 0;     /** 下一步要加载的排名序号（0-8） */
	
	boolean isVisible = true;

	/**
	 * Handles taps on child rows; taps on group headers are consumed by the listener set in
	 * initViews.
	 */
	ExpandableListView.OnChildClickListener childClickListener = new HAGChildClickListener(this);
	
	public HAGActivity() {
		// With pageId 701, every subscribeRank* and fetchRank* switch takes its first case.
		pageId = 701;
	}
	
	/** 生成分组数据 */
	private static List buildTitleList(String[] groupTitles) {
		// Each title becomes a map with the single key "List", so the nine titles yield nine maps
		// in title order.
		List ls = new ArrayList();
		for ( int i=0; i<groupTitles.length; i++){
			Map oneLine = new HashMap();
			ls.add(oneLine);
			String title = groupTitles[i];
			oneLine.put("List", title);
		}
		return ls;
	}
	/* 生成子项目数据 */
	private List buildChildList(String[] groupTitles, String[] rowKeys, String[] mcs,
			String[] xjs, String[] pdzds) {
		// Builds one row list per title, each with rowKeys.length maps; rowKeys only supplies the
		// count. For example, nine titles and five keys give nine lists of five maps, and every
		// list is built from the same mcs, xjs and pdzds arrays.
		List childList1 = new ArrayList();
		for (int i = 0; i < groupTitles.length; i++) {
			List childList2 = new ArrayList();
			for (int j = 0; j < rowKeys.length; j++) {
				Map childmap2 = new HashMap();
				childList2.add(childmap2);
		
				// Row j reads index j of mcs, xjs, pdzds and itemImageIds, so each must be at
				// least rowKeys.length long or this throws.
				childmap2.put("MC", mcs[j]);
				childmap2.put("XJ", xjs[j]);
				childmap2.put("PHZD", pdzds[j]);
				childmap2.put("IMAGE", itemImageIds[j]);
			}
			childList1.add(childList2);
		}
		return childList1;
	}
	/** 填充排名数据 */
	void fillRankData(int fillWhichRank) {
		
		// Branch n maps rankData(n-1) into the arrays numbered n and shows them as group n - 1; a
		// value outside 1 to 9 does nothing.
		String[] dsNames = groupTitles;

		// Unlike branches 2 to 9, this branch rebuilds the lists only when rankData0 is non-null.
		if (fillWhichRank == 1) {
			if ( rankData0 !=null ){
				try{
					// The loop writes one row per stock into five-element arrays. With a count of
					// seven, rows 0 to 4 are written, index 5 throws, and the catch keeps those
					// five rows.
					short stockCount = rankData0.count;
					
					DecimalValue value1 = new DecimalValue();
					
					for ( int i=0; i < stockCount; i++) {
						
						itemNames1[i] = rankData0.stockNames[i];
						// value1 is reused here: it is set to the latest price for the value
						// column, then to the change rate for the rate column.
						itemValues1[i] = value1.set(rankData0.latestPrices[i]).toString();
						itemRates1[i] = value1.set(rankData0.changeRates[i]).toString();
					}
				}
				catch(Exception e){
					// 数据异常时保留已有内容
				}
				groupList = buildTitleList( dsNames);
				// The name array is passed both as the row keys, which only give the count of
				// five, and as the name column.
				childList = buildChildList( dsNames, itemNames1, itemNames1, itemValues1, itemRates1);
				List groupList1 = groupList;
				List childList1 = childList;
				int group = 0;
				// Branches 1 and 2 do not write itemCompareResults, so they pass the initial 1s or
				// whatever another branch wrote last.
				adapter.setData(this, groupList1, childList1, group, itemCompareResults);
				adapter.notifyDataSetChanged();
			}
		} else if (fillWhichRank == 2) {
			
			// From this branch on, the lists are rebuilt even when the response is null, showing
			// the existing or placeholder rows.
			if ( rankData1 !=null ){
				try{
					short stockCount = rankData1.count;
					
					DecimalValue value1 = new DecimalValue();
					
					for ( int i=0; i < stockCount; i++) {
						
						itemNames2[i] = rankData1.stockNames[i];
						itemValues2[i] = value1.set(rankData1.latestPrices[i]).toString();
						itemRates2[i] = value1.set(rankData1.changeRates[i]).toString();
					}
				}
				catch(Exception e){
					// 数据异常时保留已有内容
				}
			}
			groupList = buildTitleList( dsNames);
			childList = buildChildList( dsNames, itemNames2, itemNames2, itemValues2, itemRates2);
			List groupList1 = groupList;
			List childList1 = childList;
			int group = 1;
			adapter.setData(this, groupList1, childList1, group, itemCompareResults);
			adapter.notifyDataSetChanged();
		} else if (fillWhichRank == 3) {
			
			if ( rankData2 !=null ){
				try{
					short stockCount = rankData2.count;
					
					DecimalValue value1 = new DecimalValue();
					DecimalValue value2 = new DecimalValue();
					
					for ( int i=0; i < stockCount; i++) {
						
						itemNames3[i] = rankData2.stockNames[i];
						itemValues3[i] = value1.set(rankData2.latestPrices[i]).toString();
						// value2 takes the previous close for the comparison on the next line; the
						// returned string is not used.
						value2.set(rankData2.prevClosePrices[i]).toString();
						// The compare must run before value1 is reset below. Its result is shifted
						// up by one, so a compare result of 0 stores 1, the array's initial value.
						// Only rows this response fills are updated; the rest keep earlier values.
						itemCompareResults[i] = DecimalValue.compare(value1, value2) + 1;
						// value1 now carries the amplitude into the rate column.
						itemRates3[i] = value1.set(rankData2.amplitudes[i]).toString();
					}
				}
				catch(Exception e){
					// 数据异常时保留已有内容
				}
			}
			groupList = buildTitleList( dsNames);
			childList = buildChildList( dsNames, itemNames3, itemNames3, itemValues3, itemRates3);
			List groupList1 = groupList;
			List childList1 = childList;
			int group = 2;
			adapter.setData(this, groupList1, childList1, group, itemCompareResults);
			adapter.notifyDataSetChanged();
		} else if (fillWhichRank == 4) {
			
			if ( rankData3 !=null ){
				try{
					short stockCount = rankData3.count;
					DecimalValue value1 = new DecimalValue();
					DecimalValue value2 = new DecimalValue();
					
					for ( int i=0; i < stockCount; i++) {
						itemNames4[i] = rankData3.stockNames[i];
						itemValues4[i] = value1.set(rankData3.latestPrices[i]).toString();
						value2.set(rankData3.prevClosePrices[i]).toString();
						itemCompareResults[i] = DecimalValue.compare(value1, value2) + 1;
						// Ranks 4 and 5 both take riseSpeeds for the rate column, each from its
						// own response.
						itemRates4[i] = value1.set(rankData3.riseSpeeds[i]).toString();
					}
				}
				catch(Exception e){
					// 数据异常时保留已有内容
				}
			}
			groupList = buildTitleList( dsNames);
			childList = buildChildList( dsNames, itemNames4, itemNames4, itemValues4, itemRates4);
			List groupList1 = groupList;
			List childList1 = childList;
			int group = 3;
			adapter.setData(this, groupList1, childList1, group, itemCompareResults);
			adapter.notifyDataSetChanged();
		} else if (fillWhichRank == 5) {
			
			if ( rankData4 !=null ){
				try{
					short stockCount = rankData4.count;
					DecimalValue value1 = new DecimalValue();
					DecimalValue value2 = new DecimalValue();
					
					for ( int i=0; i < stockCount; i++) {
						itemNames5[i] = rankData4.stockNames[i];
						itemValues5[i] = value1.set(rankData4.latestPrices[i]).toString();
						value2.set(rankData4.prevClosePrices[i]).toString();
						itemCompareResults[i] = DecimalValue.compare(value1, value2) + 1;
						itemRates5[i] = value1.set(rankData4.riseSpeeds[i]).toString();
					}
				}
				catch(Exception e){
					// 数据异常时保留已有内容
				}
			}
			groupList = buildTitleList( dsNames);
			childList = buildChildList( dsNames, itemNames5, itemNames5, itemValues5, itemRates5);
			List groupList1 = groupList;
			List childList1 = childList;
			int group = 4;
			adapter.setData(this, groupList1, childList1, group, itemCompareResults);
			adapter.notifyDataSetChanged();
		} else if (fillWhichRank == 6) {
			
			if ( rankData5 !=null ){
				try{
					short stockCount = rankData5.count;
					DecimalValue value1 = new DecimalValue();
					DecimalValue value2 = new DecimalValue();
					
					for ( int i=0; i < stockCount; i++) {
						itemNames6[i] = rankData5.stockNames[i];
						itemValues6[i] = value1.set(rankData5.latestPrices[i]).toString();
						value2.set(rankData5.prevClosePrices[i]).toString();
						itemCompareResults[i] = DecimalValue.compare(value1, value2) + 1;
						// Rank 6 puts volumeRatios into the rate column.
						itemRates6[i] = value1.set(rankData5.volumeRatios[i]).toString();
					}
				}
				catch(Exception e){
					// 数据异常时保留已有内容
				}
			}

			groupList = buildTitleList( dsNames);
			childList = buildChildList( dsNames, itemNames6, itemNames6, itemValues6, itemRates6);
			List groupList1 = groupList;
			List childList1 = childList;
			int group = 5;
			adapter.setData(this, groupList1, childList1, group, itemCompareResults);
			adapter.notifyDataSetChanged();
		} else if (fillWhichRank == 7) {
			
			if ( rankData6 !=null ){
				try{
					short stockCount = rankData6.count;
					DecimalValue value1 = new DecimalValue();
					DecimalValue value2 = new DecimalValue();
					
					for ( int i=0; i < stockCount; i++) {
						itemNames7[i] = rankData6.stockNames[i];
						itemValues7[i] = value1.set(rankData6.latestPrices[i]).toString();
						value2.set(rankData6.prevClosePrices[i]).toString();
						itemCompareResults[i] = DecimalValue.compare(value1, value2) + 1;
						// Ranks 7 and 8 both take orderRatios for the rate column.
						itemRates7[i] = value1.set(rankData6.orderRatios[i]).toString();
					}
				}
				catch(Exception e){
					// 数据异常时保留已有内容
				}
			}
			groupList = buildTitleList( dsNames);
			childList = buildChildList( dsNames, itemNames7, itemNames7, itemValues7, itemRates7);
			List groupList1 = groupList;
			List childList1 = childList;
			int group = 6;
			adapter.setData(this, groupList1, childList1, group, itemCompareResults);
			adapter.notifyDataSetChanged();
		} else if (fillWhichRank == 8) {
			
			if ( rankData7 !=null ){
				try{
					short stockCount = rankData7.count;
					
					DecimalValue value1 = new DecimalValue();
					DecimalValue value2 = new DecimalValue();
					
					for ( int i=0; i < stockCount; i++) {
						itemNames8[i] = rankData7.stockNames[i];
						itemValues8[i] = value1.set(rankData7.latestPrices[i]).toString();
						value2.set(rankData7.prevClosePrices[i]).toString();
						itemCompareResults[i] = DecimalValue.compare(value1, value2) + 1;
						itemRates8[i] = value1.set(rankData7.orderRatios[i]).toString();
					}
				}
				catch(Exception e){
					// 数据异常时保留已有内容
				}
			}
			
			groupList = buildTitleList( dsNames);
			childList = buildChildList( dsNames, itemNames8, itemNames8, itemValues8, itemRates8);
			List groupList1 = groupList;
			List childList1 = childList;
			int group = 7;
			adapter.setData(this, groupList1, childList1, group, itemCompareResults);
			adapter.notifyDataSetChanged();
		} else if (fillWhichRank == 9) {
			
			if ( rankData8 !=null ){
				try{
					short stockCount = rankData8.count;

					DecimalValue value1 = new DecimalValue();
					DecimalValue value2 = new DecimalValue();
					
					for ( int i=0; i < stockCount; i++) {
						itemNames9[i] = rankData8.stockNames[i];
						itemValues9[i] = value1.set(rankData8.latestPrices[i]).toString();
						value2.set(rankData8.prevClosePrices[i]).toString();
						itemCompareResults[i] = DecimalValue.compare(value1, value2) + 1;
						// Rank 9 puts totalAmounts into the rate column.
						itemRates9[i] = value1.set(rankData8.totalAmounts[i]).toString();
					}
				}
				catch(Exception e){
					// 数据异常时保留已有内容
				}
			}
			groupList = buildTitleList( dsNames);
			childList = buildChildList( dsNames, itemNames9, itemNames9, itemValues9, itemRates9);
			List groupList1 = groupList;
			List childList1 = childList;
			int group = 8;
			adapter.setData(this, groupList1, childList1, group, itemCompareResults);
			adapter.notifyDataSetChanged();
		}
	}
	/** 
	 * 第一个订阅
	 * */
	void subscribeRank8(int rankingType, boolean isAuto){
		// Each subscribe/fetch method first passes isAuto to setTitleBarEnabled, then sends one
		// request chosen by rankingType. The fourth argument is 1 in the subscribe methods and 0
		// in the fetch methods; this one uses 8 as the third argument and rankCallback1.
		setTitleBarEnabled(isAuto);
		// Cases 701, 702 and 703 send first arguments 2, 1 and 3 with 1 as the second; 704 and 705
		// both send 7, with 256 and 128 as the second. Any other rankingType sends nothing.
		switch (rankingType) {
		case 701:
			RankRequest.send(2, 1, 8, 1, rankCallback1, "hq_zhpm", isAuto);
			break;
		case 702:
			RankRequest.send(1, 1, 8, 1, rankCallback1, "hq_zhpm", isAuto);
			break;
		case 703:
			RankRequest.send(3, 1, 8, 1, rankCallback1, "hq_zhpm", isAuto);
			break;
		case 704:
			RankRequest.send(7, 256, 8, 1, rankCallback1, "hq_zhpm", isAuto);
			break;
		case 705:
			RankRequest.send(7, 128, 8, 1, rankCallback1, "hq_zhpm", isAuto);
			break;
		}
	}
	
	/** @param rankingType 排名的类型 
	 * 第一个ZHPM请求 
	 **/
	final void fetchRank8(int rankingType, boolean isAuto) {
		// Uses the same case mapping as subscribeRank8, with 0 as the fourth argument and
		// rankCallback2 receiving the reply.
		setTitleBarEnabled(isAuto);
		switch (rankingType) {
		case 701:
			RankRequest.send(2, 1, 8, 0, rankCallback2, "hq_zhpm", isAuto);
			break;
		case 702:
			RankRequest.send(1, 1, 8, 0, rankCallback2, "hq_zhpm", isAuto);
			break;
		case 703:
			RankRequest.send(3, 1, 8, 0, rankCallback2, "hq_zhpm", isAuto);
			break;
		case 704:
			RankRequest.send(7, 256, 8, 0, rankCallback2, "hq_zhpm", isAuto);
			break;
		case 705:
			RankRequest.send(7, 128, 8, 0, rankCallback2, "hq_zhpm", isAuto);
			break;
		}
	}
	
	/** 启动指定序号的排名线程并填充下一组数据 */
	private void startRankThread(int index) {
		// Index k starts its thread and then shows rankData k through fillRankData(k + 1); for
		// example, index 0 starts initRunnable and fills group 0. The fill runs on the calling
		// thread right after start() and does not wait for the new thread.
		if (index == 0) {
			fetchThread0 = new Thread(initRunnable);
			fetchThread0.start();
			fillRankData(index + 1);
		} else if (index == 1) {
			fetchThread1 = new Thread(fetchRunnable1);
			fetchThread1.start();
			fillRankData(index + 1);
		} else if (index == 2) {
			fetchThread2 = new Thread(fetchRunnable2);
			fetchThread2.start();
			fillRankData(index + 1);
		} else if (index == 3) {
			fetchThread3 = new Thread(fetchRunnable3);
			fetchThread3.start();
			fillRankData(index + 1);
		} else if (index == 4) {
			fetchThread4 = new Thread(fetchRunnable4);
			fetchThread4.start();
			fillRankData(index + 1);
		} else if (index == 5) {
			fetchThread5 = new Thread(fetchRunnable5);
			fetchThread5.start();
			fillRankData(index + 1);
		} else if (index == 6) {
			fetchThread6 = new Thread(fetchRunnable6);
			fetchThread6.start();
			fillRankData(index + 1);
		} else if (index == 7) {
			fetchThread7 = new Thread(fetchRunnable7);
			fetchThread7.start();
			fillRankData(index + 1);
		} else if (index == 8) {
			fetchThread8 = new Thread(fetchRunnable8);
			fetchThread8.start();
			fillRankData(index + 1);
		}
	}
	
	/**
	 * Sends 9 as the third argument, with rankCallback3 receiving the reply.
	 */
	final void subscribeRank9(int rankingType, final boolean isAuto) {
		setTitleBarEnabled(isAuto);
		switch (rankingType) {
		case 701:
			RankRequest.send(2, 1, 9, 1, rankCallback3, "hq_zhpm", isAuto);
			break;
		case 702:
			RankRequest.send(1, 1, 9, 1, rankCallback3, "hq_zhpm", isAuto);
			break;
		case 703:
			RankRequest.send(3, 1, 9, 1, rankCallback3, "hq_zhpm", isAuto);
			break;
		case 704:
			RankRequest.send(7, 256, 9, 1, rankCallback3, "hq_zhpm", isAuto);
			break;
		case 705:
			RankRequest.send(7, 128, 9, 1, rankCallback3, "hq_zhpm", isAuto);
			break;
		}
	}
	/**
	 * Sends 14 as the third argument with 1 as the fourth, with rankCallback4 receiving the reply.
	 */
	final void subscribeRank14(int rankingType, final boolean isAuto) {
		setTitleBarEnabled(isAuto);
		switch (rankingType) {
		case 701:
			RankRequest.send(2, 1, 14, 1, rankCallback4, "hq_zhpm", isAuto);
			break;
		case 702:
			RankRequest.send(1, 1, 14, 1, rankCallback4, "hq_zhpm", isAuto);
			break;
		case 703:
			RankRequest.send(3, 1, 14, 1, rankCallback4, "hq_zhpm", isAuto);
			break;
		case 704:
			RankRequest.send(7, 256, 14, 1, rankCallback4, "hq_zhpm", isAuto);
			break;
		case 705:
			RankRequest.send(7, 128, 14, 1, rankCallback4, "hq_zhpm", isAuto);
			break;
		}
	}
	/**
	 * Sends 14 as the third argument with 0 as the fourth, with rankCallback5 receiving the reply.
	 */
	final void fetchRank14(int rankingType, final boolean isAuto) {
		setTitleBarEnabled(isAuto);	
		switch (rankingType) {
		case 701:
			RankRequest.send(2, 1, 14, 0, rankCallback5, "hq_zhpm", isAuto);
			break;
		case 702:
			RankRequest.send(1, 1, 14, 0, rankCallback5, "hq_zhpm", isAuto);
			break;
		case 703:
			RankRequest.send(3, 1, 14, 0, rankCallback5, "hq_zhpm", isAuto);
			break;
		case 704:
			RankRequest.send(7, 256, 14, 0, rankCallback5, "hq_zhpm", isAuto);
			break;
		case 705:
			RankRequest.send(7, 128, 14, 0, rankCallback5, "hq_zhpm", isAuto);
			break;
		}
	}
	/**
	 * Sends 13 as the third argument, with rankCallback6 receiving the reply.
	 */
	final void subscribeRank13(int rankingType, final boolean isAuto) {
		setTitleBarEnabled(isAuto);
		switch (rankingType) {
		case 701:
			RankRequest.send(2, 1, 13, 1, rankCallback6, "hq_zhpm", isAuto);
			break;
		case 702:
			RankRequest.send(1, 1, 13, 1, rankCallback6, "hq_zhpm", isAuto);
			break;
		case 703:
			RankRequest.send(3, 1, 13, 1, rankCallback6, "hq_zhpm", isAuto);
			break;
		case 704:
			RankRequest.send(7, 256, 13, 1, rankCallback6, "hq_zhpm", isAuto);
			break;
		case 705:
			RankRequest.send(7, 128, 13, 1, rankCallback6, "hq_zhpm", isAuto);
			break;
		}
	}
	/**
	 * Sends 12 as the third argument with 1 as the fourth, with rankCallback7 receiving the reply.
	 */
	final void subscribeRank12(int rankingType, final boolean isAuto) {
		setTitleBarEnabled(isAuto);
		switch (rankingType) {
		case 701:
			RankRequest.send(2, 1, 12, 1, rankCallback7, "hq_zhpm", isAuto);
			break;
		case 702:
			RankRequest.send(1, 1, 12, 1, rankCallback7, "hq_zhpm", isAuto);
			break;
		case 703:
			RankRequest.send(3, 1, 12, 1, rankCallback7, "hq_zhpm", isAuto);
			break;
		case 704:
			RankRequest.send(7, 256, 12, 1, rankCallback7, "hq_zhpm", isAuto);
			break;
		case 705:
			RankRequest.send(7, 128, 12, 1, rankCallback7, "hq_zhpm", isAuto);
			break;
		}
	}
	/**
	 * Sends 12 as the third argument with 0 as the fourth, with rankCallback8 receiving the reply.
	 */
	final void fetchRank12(int rankingType, final boolean isAuto) {
		setTitleBarEnabled(isAuto);
		switch (rankingType) {
		case 701:
			RankRequest.send(2, 1, 12, 0, rankCallback8, "hq_zhpm", isAuto);
			break;
		case 702:
			RankRequest.send(1, 1, 12, 0, rankCallback8, "hq_zhpm", isAuto);
			break;
		case 703:
			RankRequest.send(3, 1, 12, 0, rankCallback8, "hq_zhpm", isAuto);
			break;
		case 704:
			RankRequest.send(7, 256, 12, 0, rankCallback8, "hq_zhpm", isAuto);
			break;
		case 705:
			RankRequest.send(7, 128, 12, 0, rankCallback8, "hq_zhpm", isAuto);
			break;
		}
	}
	/**
	 * Sends 7 as the third argument, with rankCallback9 receiving the reply.
	 */
	final void subscribeRank7(int rankingType, final boolean isAuto) {
		setTitleBarEnabled(isAuto);
		switch (rankingType) {
		case 701:
			RankRequest.send(2, 1, 7, 1, rankCallback9, "hq_zhpm", isAuto);
			break;
		case 702:
			RankRequest.send(1, 1, 7, 1, rankCallback9, "hq_zhpm", isAuto);
			break;
		case 703:
			RankRequest.send(3, 1, 7, 1, rankCallback9, "hq_zhpm", isAuto);
			break;
		case 704:
			RankRequest.send(7, 256, 7, 1, rankCallback9, "hq_zhpm", isAuto);
			break;
		case 705:
			RankRequest.send(7, 128, 7, 1, rankCallback9, "hq_zhpm", isAuto);
			break;
		}
	}
	
	@Override
	protected final void initViews() {
		super.initViews();
		
		// listView and adapter are first assigned in this method, so it must run before
		// fillRankData or onResume use them.
		listView = (ExpandableListView) findViewById(R.id.zhpm_rank_list);
		
		listView.setOnChildClickListener(childClickListener);
		
		listView.setOnItemLongClickListener(
				new OnItemLongClickListener(){			
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Returning true consumes long presses, so no further long-click handling follows.
				return true;
			}
		}
		);
		
		listView.setOnGroupClickListener(
				new OnGroupClickListener(){
			@Override 
		    public boolean onGroupClick(ExpandableListView parent, View groupview, int groupPosition, long id)   
			{
				
				// Returning true blocks the default toggle, so groups open only through
				// expandGroup calls in code.
				return true;
			}
		}
		);
		
		groupList = buildTitleList(groupTitles);
		// Every group starts with rank 1's placeholder rows.
		childList = buildChildList(groupTitles, itemNames1, itemNames1, itemValues1, itemRates1);
		List groupList1 = groupList;
		List childList1 = childList;
		adapter = new StockRankAdapter(this, groupList1, childList1);
		
		listView.setAdapter(adapter);
		
		// Removes the default expand indicator from group headers.
		listView.setGroupIndicator(null);
		
		// This runs before the expand listener below is set, so that listener is not called for
		// it.
		listView.expandGroup(0);
		
		/*
		 * 功能：每展开一组就折叠其他组。
		 */
		listView.setOnGroupExpandListener(
				new OnGroupExpandListener(){

					@Override
					public void onGroupExpand(int groupPosition) {
						// Nine matches the number of titles; collapsing every other group keeps at
						// most one group open.
						for (int i =0; i < 9; i++)
						{
							if (groupPosition != i)
							{ 				
								listView.collapseGroup(i);
							}
						}
					}
		});
		/*
		 * 功能：根据滑动的位置自动展开当前项。
		 */
		listView.setOnScrollListener(
				new OnScrollListener(){

					@Override
					public void onScroll(AbsListView view, int firstVisibleItem,
							int visibleItemCount, int totalItemCount) {
						// The first visible flat position is mapped to its group, so scrolling
						// expands that group and the expand listener then collapses all the
						// others.
						int group = ExpandableListView.getPackedPositionGroup(
								listView.getExpandableListPosition(firstVisibleItem));
						// getPackedPositionGroup returns -1 for a flat position that maps to no
						// group, and that case is skipped.
						if (group >= 0) {
							listView.expandGroup(group);
						}

					}

					@Override
					public void onScrollStateChanged(AbsListView view,
							int scrollState) {
					}
		});

		adapter.notifyDataSetChanged();
	}

	public final void loadNextRankStep() {
		// 使用局部副本，字段本身不递增
		int loadStep = this.loadStep;
		// Step k sends request k and then shows rankData k through fillRankData(k + 1); for
		// example, step 3 sends subscribeRank14 and fills group 3. A step above 8 does nothing.
		if ( loadStep == 0 ) {
			subscribeRank8(pageId, false);
			loadStep++;
			// The fill runs right after the send, so it shows whatever rankData0 holds at that
			// moment.
			fillRankData(loadStep);
		}
		else if ( loadStep == 1 ) {
			fetchRank8(pageId, false);
			loadStep++;
			fillRankData(loadStep);
		}
		else if ( loadStep == 2 ) {
			subscribeRank9(pageId, false);
			loadStep++;
			fillRankData(loadStep);
		}
		else if ( loadStep == 3 ) {
			subscribeRank14(pageId, false);
			loadStep++;
			fillRankData(loadStep);
		}
		else if ( loadStep == 4 ) {
			fetchRank14(pageId, false);
			loadStep++;
			fillRankData(loadStep);
		}
		else if ( loadStep == 5 ) {
			subscribeRank13(pageId, false);
			loadStep++;
			fillRankData(loadStep);
		}
		else if ( loadStep == 6 ) {
			subscribeRank12(pageId, false);
			loadStep++;
			fillRankData(loadStep);
		}
		else if ( loadStep == 7 ) {
			fetchRank12(pageId, false);
			loadStep++;
			fillRankData(loadStep);
		}
		else if ( loadStep == 8 ) {
			subscribeRank7(pageId, false);
			loadStep++;
			fillRankData(loadStep);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The thread starts before handler is assigned below.
		fetchThread0 = new Thread(initRunnable);
		fetchThread0.start();
		
		handler = new HAGRankHandler(this);
		
		// The button fields are null on the first create, so the lookup branch runs; both branches
		// attach the same listener.
		if (tabButton12 != null) {
			tabButton12.setOnClickListener(tabClickListener2);
		} else {
			tabButton12 = (Button) findViewById(R.id.zhpm_tab1);
			tabButton12.setOnClickListener(tabClickListener2);
		}
		if (tabButton02 != null) {
			tabButton02.setOnClickListener(tabClickListener2);
		} else {
			tabButton02 = (Button) findViewById(R.id.zhpm_tab0);
			tabButton02.setOnClickListener(tabClickListener2);
		}
		if (tabButton22 != null) {
			tabButton22.setOnClickListener(tabClickListener2);
		} else {
			tabButton22 = (Button) findViewById(R.id.zhpm_tab2);
			tabButton22.setOnClickListener(tabClickListener2);
		}
		if (tabButton32 != null) {
			tabButton32.setOnClickListener(tabClickListener2);
		} else {
			tabButton32 = (Button) findViewById(R.id.zhpm_tab3);
			tabButton32.setOnClickListener(tabClickListener2);
		}
		if (tabButton42 != null) {
			tabButton42.setOnClickListener(tabClickListener2);
		} else {
			tabButton42 = (Button) findViewById(R.id.zhpm_tab4);
			tabButton42.setOnClickListener(tabClickListener2);
		}
	}
	
	@Override
	protected void onPause() {
		// Marks the screen for a refresh on the next resume.
		needsRefresh = true;
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Set true just before the check, so the branch below runs on every resume.
		needsRefresh = true;
		
		if (needsRefresh){
			// Shows the loading indicator, then sends the first subscription for the current
			// pageId with isAuto false.
			showLoading((Context) this);
			subscribeRank8(pageId, false);
			needsRefresh = false;
		}
		// Expanding group 0 also collapses the others through the expand listener.
		listView.expandGroup(0);
		super.onResume();
	}
				
	/**
	 * Each callback is built with this activity and serves one request method: rankCallback2
	 * serves fetchRank8, rankCallback3 serves subscribeRank9, and so on up to rankCallback9 for
	 * subscribeRank7.
	 */
	private HAGRankCallback2 rankCallback2 = new HAGRankCallback2(this, this);
	private HAGRankCallback3 rankCallback3 = new HAGRankCallback3(this, this);
	private HAGRankCallback4 rankCallback4 = new HAGRankCallback4(this, this);
	private HAGRankCallback5 rankCallback5 = new HAGRankCallback5(this, this);
	private HAGRankCallback6 rankCallback6 = new HAGRankCallback6(this, this);
	private HAGRankCallback7 rankCallback7 = new HAGRankCallback7(this, this);
	private HAGRankCallback8 rankCallback8 = new HAGRankCallback8(this, this);
	private HAGRankCallback9 rankCallback9 = new HAGRankCallback9(this, this);
	
	/**
	 * initRunnable runs on fetchThread0, started from onCreate and from startRankThread(0);
	 * fetchRunnable1 to fetchRunnable8 run on fetchThread1 to fetchThread8, started from
	 * startRankThread.
	 */
	Runnable initRunnable = new InitRunnable(this);
	Runnable fetchRunnable1 = new FetchRunnable1(this);
	Runnable fetchRunnable2 = new FetchRunnable2(this);
	Runnable fetchRunnable3 = new FetchRunnable3(this);
	Runnable fetchRunnable4 = new FetchRunnable4(this);
	Runnable fetchRunnable5 = new FetchRunnable5(this);
	Runnable fetchRunnable6 = new FetchRunnable6(this);
	Runnable fetchRunnable7 = new FetchRunnable7(this);
	Runnable fetchRunnable8 = new FetchRunnable8(this);
	
	/**
	 * Shared by all five tab buttons wired up in onCreate.
	 */
	private View.OnClickListener tabClickListener2 = new TabClickListener(this);
}
