/*
 * Shows nine stock rankings as groups of an ExpandableListView, each group holding five rows of
 * name, price and a ranking-specific value. Each ranking has its own three five-slot text arrays,
 * preset to "--", plus a RankResponse field that refreshRank reads. refreshRank copies that
 * response into the arrays, rebuilds the group and child lists and hands them to the shared
 * StockRankAdapter together with the group position. Data is fetched by RankRequest.send with
 * numbered callbacks, or by Runnable tasks run on new threads. The adapter and list view are
 * created in initViews, so refreshRank and onResume need initViews to have run first.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ExpandableListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.RankRequest;
import com.fennovik.common.data.quote.RankResponse;
import com.fennovik.common.data.number.DecimalValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 综合排名界面
 */
public class HSAGActivity extends ZHPMBaseActivity {
	/**
	 * Created once in initViews and then refilled by refreshRank through setData and
	 * notifyDataSetChanged.
	 */
	StockRankAdapter adapter;
	ExpandableListView listView;	//可扩展列表

	/**
	 * Rebuilt from rankTitles on every refresh, one map per title, so it always has nine entries.
	 */
	private List groupList = new ArrayList();	//宗组
	private List childList = new ArrayList();	//列表
	String[][] rowLabels;

	/**
	 * Its order fixes the group order: group position k shows title k, matching rankData(k+1) and
	 * loadTask(k+1).
	 */
	private String[] rankTitles = {"今日涨幅排名", "今日跌幅排名", "今日振幅排名",
			"5分钟涨速排名", "5分钟跌速排名","今日量比排名",
			"今日委比前排名","今日委比后排名","今日总金额排名"};	//九项排名标题
	/**
	 * Each array has five slots, which sets the number of rows per group; "--" stays in any slot
	 * that no response has filled.
	 */
	private String[] rankNames1 = {"--", "--", "--","--", "--"};	//名称数组
	private String[] rankFirst1 = {"--", "--", "--","--", "--"};	//第二列文字
	private String[] rankSecond1 = {"--", "--", "--","--", "--"};	//第三列文字
	private String[] rankNames2 = {"--", "--", "--","--", "--"};
	private String[] rankFirst2 = {"--", "--", "--","--", "--"};
	private String[] rankSecond2 = {"--", "--", "--","--", "--"};
	private String[] rankNames3 = {"--", "--", "--","--", "--"};
	private String[] rankFirst3 = {"--", "--", "--","--", "--"};
	private String[] rankSecond3 = {"--", "--", "--","--", "--"};
	private String[] rankNames4 = {"--", "--", "--","--", "--"};
	private String[] rankFirst4 = {"--", "--", "--","--", "--"};
	private String[] rankSecond4 = {"--", "--", "--","--", "--"};
	private String[] rankNames5 = {"--", "--", "--","--", "--"};
	private String[] rankFirst5 = {"--", "--", "--","--", "--"};
	private String[] rankSecond5 = {"--", "--", "--","--", "--"};
	private String[] rankNames6 = {"--", "--", "--","--", "--"};
	private String[] rankFirst6 = {"--", "--", "--","--", "--"};
	private String[] rankSecond6 = {"--", "--", "--","--", "--"};
	private String[] rankNames7 = {"--", "--", "--","--", "--"};
	private String[] rankFirst7 = {"--", "--", "--","--", "--"};
	private String[] rankSecond7 = {"--", "--", "--","--", "--"};
	private String[] rankNames8 = {"--", "--", "--","--", "--"};
	private String[] rankFirst8 = {"--", "--", "--","--", "--"};
	private String[] rankSecond8 = {"--", "--", "--","--", "--"};
	private String[] rankNames9 = {"--", "--", "--","--", "--"};
	private String[] rankFirst9 = {"--", "--", "--","--", "--"};
	private String[] rankSecond9 = {"--", "--", "--","--", "--"};

	// 各行的显示级别
	private int[] rankLevels = {1, 1, 1, 1, 1};
	/**
	 * Indexed by row in buildGroupedList, so it needs at least as many entries as a names array
	 * has slots.
	 */
	private int[] rankImages = {R.drawable.zhpm_rank_icon,
			R.drawable.zhpm_rank_icon, R.drawable.zhpm_rank_icon, 
			R.drawable.zhpm_rank_icon, R.drawable.zhpm_rank_icon};

    /**
     * Stay null until assigned; refreshRank skips the copy step while its ranking's response is
     * null.
     */
    RankResponse rankData1, rankData2, rankData3, rankData4, rankData5;
    RankResponse rankData6, rankData7, rankData8, rankData9;

    Handler handler; // 消息反馈
    /**
     * A fresh Thread is created and stored here on every startRankLoad call, replacing the earlier
     * reference.
     */
    Thread loadThread1, loadThread2, loadThread3, loadThread4, loadThread5;
    Thread loadThread6, loadThread7, loadThread8, loadThread9;

	/**
	 * pageId is inherited from ZHPMBaseActivity.
	 */
	public HSAGActivity() {
		super();
		// 页面编号
		pageId = 703;
	}
	
	/**
	 * Built as a field initializer, so it exists before initViews registers it on the list.
	 */
	ExpandableListView.OnChildClickListener childClickListener = 
		new HSAGChildClickListener(this);

	/**
	 * 请求涨幅排名数据
	 */
	final void requestRankData() {
		// Results go to rankCallback0, which pairs with the first ranking; callbacks are numbered
		// from 0 while the data fields and tasks are numbered from 1.
		RankRequest.send(3, 1, 8, 1, 5,
				rankCallback0, "hq_zhpm");
	}

	/**
	 * 请求跌幅排名数据
	 */
	void requestFallRank() {
		// Shares every argument with requestRankData except the fourth, which is 0 here and 1
		// there.
		RankRequest.send(3, 1, 8, 0, 5, rankCallback1, "hq_zhpm");
	}

	/**
	 * 请求振幅排名数据
	 */
	void requestAmplitudeRank() {
		RankRequest.send(3, 1, 9, 1, 5, rankCallback2, "hq_zhpm");
	}

	/**
	 * 请求5分钟涨速排名数据
	 */
	void requestRiseSpeedRank() {
		RankRequest.send(3, 1, 14, 1, 5, rankCallback3, "hq_zhpm");
	}

	/**
	 * 请求5分钟跌速排名数据
	 */
	void requestFallSpeedRank() {
		RankRequest.send(3, 1, 14, 0, 5, rankCallback4, "hq_zhpm");
	}

	/**
	 * 请求量比排名数据
	 */
	void requestVolumeRatioRank() {
		RankRequest.send(3, 1, 13, 1, 5, rankCallback5, "hq_zhpm");
	}

	/**
	 * 请求委比前排名数据
	 */
	void requestCommissionTopRank() {
		RankRequest.send(3, 1, 12, 1, 5, rankCallback6, "hq_zhpm");
	}

	/**
	 * 请求委比后排名数据
	 */
	void requestCommissionBottomRank() {
		RankRequest.send(3, 1, 12, 0, 5, rankCallback7, "hq_zhpm");
	}

	/**
	 * 请求总金额排名数据
	 */
	void requestAmountRank() {
		RankRequest.send(3, 1, 7, 1, 5, rankCallback8, "hq_zhpm");
	}

	/**
	 * 接收服务器数据-回调函数0
	 */
	private RankCallback0 rankCallback0 = new RankCallback0(this, this);

	/**
	 * Each callback gets this activity twice; what they do with it is defined in their own
	 * classes.
	 */
	RankCallback1 rankCallback1 = new RankCallback1(this, this);
	RankCallback2 rankCallback2 = new RankCallback2(this, this);
	RankCallback3 rankCallback3 = new RankCallback3(this, this);
	RankCallback4 rankCallback4 = new RankCallback4(this, this);
	RankCallback5 rankCallback5 = new RankCallback5(this, this);
	RankCallback6 rankCallback6 = new RankCallback6(this, this);
	RankCallback7 rankCallback7 = new RankCallback7(this, this);
	RankCallback8 rankCallback8 = new RankCallback8(this, this);


	/*************************************UI refresh*******************************************/

	/**
	 * 启动第index项（从0起）排名的加载线程，并刷新对应的列表
	 * @param index 排名序号
	 */
	void startRankLoad(int index) {
		// Only index 0 to 8 does anything; any other value starts no thread and refreshes nothing.
		if (index == 0) {
			loadThread1 = new Thread(loadTask1);
			loadThread1.start();
			// Runs right after start() on the calling thread without waiting, so it shows whatever
			// rankData1 holds at that moment, possibly null.
			refreshRank(index + 1);
		} else if (index == 1) {
			loadThread2 = new Thread(loadTask2);
			loadThread2.start();
			refreshRank(index + 1);
		} else if (index == 2) {
			loadThread3 = new Thread(loadTask3);
			loadThread3.start();
			refreshRank(index + 1);
		} else if (index == 3) {
			loadThread4 = new Thread(loadTask4);
			loadThread4.start();
			refreshRank(index + 1);
		} else if (index == 4) {
			loadThread5 = new Thread(loadTask5);
			loadThread5.start();
			refreshRank(index + 1);
		} else if (index == 5) {
			loadThread6 = new Thread(loadTask6);
			loadThread6.start();
			refreshRank(index + 1);
		} else if (index == 6) {
			loadThread7 = new Thread(loadTask7);
			loadThread7.start();
			refreshRank(index + 1);
		} else if (index == 7) {
			loadThread8 = new Thread(loadTask8);
			loadThread8.start();
			refreshRank(index + 1);
		} else if (index == 8) {
			loadThread9 = new Thread(loadTask9);
			loadThread9.start();
			refreshRank(index + 1);
		}
	}

	/**
	 * 根据选择的序号,刷新相应的列表
	 * @param index 排名序号（从1起）
	 */
	void refreshRank(int index) {
		// Index runs from 1 to 9, one above startRankLoad's index and one above the adapter group
		// position passed to setData.
		if (index == 1) {
			// -- 更新数据
			if (rankData1 != null) {
				// Any exception in the copy is swallowed, so slots already written keep their new
				// text and the rest keep their earlier text.
				try {
					// Example: count 3 overwrites slots 0 to 2 and leaves 3 and 4 as they were; a
					// count above 5 throws at slot 5 after filling all five.
					short count = rankData1.count;
					DecimalValue f = new DecimalValue();
					// A zero or negative count runs no iterations and leaves the arrays unchanged.
					for (int i = 0; i < count; i++) {
						rankNames1[i] = rankData1.stockNames[i];
						// The shared DecimalValue is turned to text at once, so reusing it for the
						// next column is harmless.
						rankFirst1[i] = f.set(rankData1.latestPrices[i]).toString();
						rankSecond1[i] = f.set(rankData1.changeRates[i]).toString();
					}
				} catch (Exception e) {
				}

				// 刷新界面
				groupList = buildSimpleList(this.rankTitles); // 宗组
				// The names array is passed twice: as gName it sets the row count, as cName it
				// supplies the row text.
				childList = buildGroupedList(rankTitles, rankNames1, rankNames1, 
						rankFirst1, rankSecond1); // 宗目、宗列

				// Unlike branches 2 to 9, this rebuild and redraw happen only when rankData1 is
				// non-null.
				adapter.setData(this, groupList, childList,
						0, rankLevels);// 更新
				adapter.notifyDataSetChanged();// 刷新
			}
		} else if (index == 2) {
			// From here on, the list is rebuilt and redrawn even when the response is null,
			// showing the arrays' current text.
			if (rankData2 != null) {
				try {
					short count = rankData2.count;
					DecimalValue f = new DecimalValue();
					for (int i = 0; i < count; i++) {
						rankNames2[i] = rankData2.stockNames[i];
						rankFirst2[i] = f.set(rankData2.latestPrices[i]).toString();
						rankSecond2[i] = f.set(rankData2.changeRates[i]).toString();
					}
				} catch (Exception e) {
				}
			}
			
			groupList = buildSimpleList(this.rankTitles); // 宗组
			childList = buildGroupedList(rankTitles, rankNames2, rankNames2, 
					rankFirst2, rankSecond2); // 宗目、宗列
			adapter.setData(this, groupList, childList,
					1, rankLevels);// 更新
			adapter.notifyDataSetChanged();// 刷新
		} else if (index == 3) {
			if (rankData3 != null) {
				try {
					short count = rankData3.count;
					DecimalValue f = new DecimalValue();
					for (int i = 0; i < count; i++) {
						rankNames3[i] = rankData3.stockNames[i];
						rankFirst3[i] = f.set(rankData3.latestPrices[i]).toString();
						// Third column shows amplitudes instead of changeRates.
						rankSecond3[i] = f.set(rankData3.amplitudes[i]).toString();
					}
				} catch (Exception e) {
				}
			}
			
			groupList = buildSimpleList(this.rankTitles); // 宗组
			childList = buildGroupedList(rankTitles, rankNames3, rankNames3, 
					rankFirst3, rankSecond3);
			adapter.setData(this, groupList, childList, 2, rankLevels);
			adapter.notifyDataSetChanged();// 刷新
		} else if (index == 4) {
			if (rankData4 != null) {
				try {
					short count = rankData4.count;
					DecimalValue f = new DecimalValue();
					// A second value is needed so the previous close can be compared against the
					// latest price still held in f.
					DecimalValue g = new DecimalValue();
					for (int i = 0; i < count; i++) {
						rankNames4[i] = rankData4.stockNames[i];
						rankFirst4[i] = f.set(rankData4.latestPrices[i]).toString();

						// Only the set matters here; the string is discarded.
						g.set(rankData4.prevClosePrices[i]).toString();
						// The compare must come before f is reused on the next line. Whatever
						// compare returns is shifted by one: a result of -1, 0 or 1 gives level 0,
						// 1 or 2.
						rankLevels[i] = DecimalValue.compare(f, g) + 1;
						// rankLevels is shared by every ranking and only branches 4 and 5 write
						// it, so levels set here remain for the other rankings.
						rankSecond4[i] = f.set(rankData4.riseSpeeds[i]).toString();
					}
				} catch (Exception e) {
				}
			}

			groupList = buildSimpleList(this.rankTitles); // 宗组
			childList = buildGroupedList(rankTitles, rankNames4, rankNames4, 
					rankFirst4, rankSecond4); // 宗目、宗列

			adapter.setData(this, groupList, childList, 3, rankLevels);
			adapter.notifyDataSetChanged();// 刷新
		} else if (index == 5) {
			if (rankData5 != null) {
				try {
					short count = rankData5.count;
					DecimalValue f = new DecimalValue();
					DecimalValue g = new DecimalValue();
					for (int i = 0; i < count; i++) {
						rankNames5[i] = rankData5.stockNames[i];
						rankFirst5[i] = f.set(rankData5.latestPrices[i]).toString();

						g.set(rankData5.prevClosePrices[i]).toString();
						rankLevels[i] = DecimalValue.compare(f, g) + 1;
						// Reads riseSpeeds and writes rankLevels exactly as branch 4 does.
						rankSecond5[i] = f.set(rankData5.riseSpeeds[i]).toString();
					}
				} catch (Exception e) {
				}
			}

			groupList = buildSimpleList(this.rankTitles); // 宗组
			childList = buildGroupedList(rankTitles, rankNames5, rankNames5, 
					rankFirst5, rankSecond5); // 宗目、宗列

			adapter.setData(this, groupList, childList, 4, rankLevels);
			adapter.notifyDataSetChanged();// 刷新
		} else if (index == 6) {
			if (rankData6 != null) {
				try {
					short count = rankData6.count;
					DecimalValue f = new DecimalValue();
					for (int i = 0; i < count; i++) {
						rankNames6[i] = rankData6.stockNames[i];
						rankFirst6[i] = f.set(rankData6.latestPrices[i]).toString();
						// Third column shows volumeRatios.
						rankSecond6[i] = f.set(rankData6.volumeRatios[i]).toString();
					}
				} catch (Exception e) {
				}
			}
			
			groupList = buildSimpleList(this.rankTitles); // 宗组
			childList = buildGroupedList(rankTitles, rankNames6, rankNames6, 
					rankFirst6, rankSecond6); // 宗目、宗列
			adapter.setData(this, groupList, childList,
					5, rankLevels);
			adapter.notifyDataSetChanged();// 刷新
		} else if (index == 7) {
			if (rankData7 != null) {
				try {
					short count = rankData7.count;
					DecimalValue f = new DecimalValue();
					for (int i = 0; i < count; i++) {
						rankNames7[i] = rankData7.stockNames[i];
						rankFirst7[i] = f.set(rankData7.latestPrices[i]).toString();
						// Branches 7 and 8 both take their third column from orderRatios.
						rankSecond7[i] = f.set(rankData7.orderRatios[i]).toString();
					}
				} catch (Exception e) {
				}
			}

			groupList = buildSimpleList(this.rankTitles); // 宗组
			childList = buildGroupedList(rankTitles, rankNames7, rankNames7, 
					rankFirst7, rankSecond7); // 宗目、宗列

			adapter.setData(this, groupList, childList, 6, rankLevels);
			adapter.notifyDataSetChanged();// 刷新
		} else if (index == 8) {
			if (rankData8 != null) {
				try {
					short count = rankData8.count;
					DecimalValue f = new DecimalValue();
					for (int i = 0; i < count; i++) {
						rankNames8[i] = rankData8.stockNames[i];
						rankFirst8[i] = f.set(rankData8.latestPrices[i]).toString();
						rankSecond8[i] = f.set(rankData8.orderRatios[i]).toString();
					}
				} catch (Exception e) {
				}
			}

			groupList = buildSimpleList(this.rankTitles); // 宗组
			childList = buildGroupedList(rankTitles, rankNames8, rankNames8, 
					rankFirst8, rankSecond8); // 宗目、宗列

			adapter.setData(this, groupList, childList, 7, rankLevels);
			adapter.notifyDataSetChanged();// 刷新
		} else if (index == 9) {
			if (rankData9 != null) {
				try {
					short count = rankData9.count;
					DecimalValue f = new DecimalValue();
					for (int i = 0; i < count; i++) {
						rankNames9[i] = rankData9.stockNames[i];
						rankFirst9[i] = f.set(rankData9.latestPrices[i]).toString();
						// Third column shows totalAmounts.
						rankSecond9[i] = f.set(rankData9.totalAmounts[i]).toString();
					}
				} catch (Exception e) {
				}
			}

			groupList = buildSimpleList(this.rankTitles); // 宗组
			childList = buildGroupedList(rankTitles, rankNames9, rankNames9, 
					rankFirst9, rankSecond9); // 宗目、宗列

			adapter.setData(this, groupList, childList, 8, rankLevels);
			adapter.notifyDataSetChanged(); // 刷新
		} // end if(index)
	}

	/**
	 * 创建UI
	 */
	@Override
	protected final void initViews() {
		// Must run before listView is used below, since the base setup comes first.
		super.initViews();
		
		//查找组件
		listView = (ExpandableListView) findViewById(R.id.zhpm_rank_list);
		
		//设置监听
		listView.setOnChildClickListener(childClickListener); //子目录点击
		//项目长按监听
		listView.setOnItemLongClickListener(
				new HSAGItemLongClickListener(this, (byte) 0));
		// The long-click listener and this group-click listener both receive this activity and the
		// byte 0.
		listView.setOnGroupClickListener( //宗目录点击
				new HSAGGroupClickListener(this, (byte) 0));

		// 填充数据
		groupList = buildSimpleList(rankTitles); //九项排名标题
		//预设宗列表
		childList = buildGroupedList(rankTitles, rankNames1, rankNames1, 
				rankFirst1, rankSecond1);
		
		// Starts with ranking 1's arrays, which are still "--" unless a response has already been
		// copied in.
		adapter = new StockRankAdapter(this, groupList, childList);

		// 设定适配器
		listView.setAdapter(adapter); //生成的列表放入listView
		// Passing null removes the default expand/collapse arrow.
		listView.setGroupIndicator(null); // 把ExpandableListView自带的Icon去掉
		listView.expandGroup(0); // 初始展开第一个组

		// Registered after expandGroup(0), so the listener is not told about that first expansion.
		listView.setOnGroupExpandListener(
				new HSAGGroupExpandListener(this));
		
		adapter.notifyDataSetChanged();// 刷新
	} // end initViews
	

	/**
	 * 构建一级列表，每个标题对应一个map，键为"List"
	 * 
	 * @param titles 标题数组
	 * @return
	 */
	private static List buildSimpleList(String[] titles) {
		// One map per title, so an empty titles array gives an empty list.
		List ret = new ArrayList();
		for (int i = 0; i < titles.length; i++) {
			Map map = new HashMap();
			ret.add(map);
			// The adapter reads each group title under the key "List".
			map.put("List", titles[i]);
		}
		return ret;
	}

	/**
	 * 构建二级列表---每个组内为同一份数据：名称、第二列、第三列及图标。
	 * @param groupId 组标题数组（决定组数）
	 * @param gName 决定每组的行数
	 * @param cName 名称列
	 * @param cXj 第二列数据
	 * @param cPhzd 第三列数据
	 * @return
	 */
	private List buildGroupedList(String[] groupId,
			String[] gName, String[] cName,
			String[] cXj, String[] cPhzd) {
		
		// Every group gets its own row list built from the same arrays, so all nine groups hold
		// identical rows.
		List l1 = new ArrayList();
		List l2;
		
		Map data;
		
		for (int i = 0; i < groupId.length; i++) {
			l2 = new ArrayList(); // 二级列表
			
			// Example: a five-slot gName gives five maps per group, 45 in all across the nine
			// titles.
			for (int j = 0; j < gName.length; j++) {
				//放入数据(cName：名称、cXj-->第二列、cPhzd-->第三列，左中右)
				
				data = new HashMap();
				//横向集合列表
				l2.add(data);
				data.put("MC", cName[j]);
				data.put("XJ", cXj[j]);
				data.put("PHZD", cPhzd[j]);
				// Each row map holds the keys "MC", "XJ", "PHZD" and "IMAGE"; the image comes from
				// rankImages at the same row index.
				data.put("IMAGE", rankImages[j]);

			} // end for
			// Outer list index equals group position.
			l1.add(l2);
		}// end for
		return l1;
	}


	// 加载各项排名数据的任务
	Runnable loadTask1 = new RankLoadTask1(this);
	/**
	 * Each task is paired by number with its rankData field and started by startRankLoad at index
	 * one lower.
	 */
	Runnable loadTask2 = new RankLoadTask2(this);
	Runnable loadTask3 = new RankLoadTask3(this);
	Runnable loadTask4 = new RankLoadTask4(this);
	Runnable loadTask5 = new RankLoadTask5(this);
	Runnable loadTask6 = new RankLoadTask6(this);
	Runnable loadTask7 = new RankLoadTask7(this);
	Runnable loadTask8 = new RankLoadTask8(this);
	Runnable loadTask9 = new RankLoadTask9(this);

	/** 创建 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Nothing here creates the list view, so any later use of listView relies on initViews
		// having run.
		super.onCreate(savedInstanceState);

		// 显示加载动画
		showLoading(this);
		
		// 多线程获取数据
		loadThread1 = new Thread(loadTask1);
		// Only the first ranking is loaded at creation; the others wait for startRankLoad.
		loadThread1.start(); 
		
		// Created after the first load thread has started.
		handler = new RankHandler(this);
	}

	@Override
	protected void onPause() {
		// Set here and checked in onResume, so coming back after a pause makes a new network
		// request.
		needRefresh = true;
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The flag is cleared after the request, so one pause leads to exactly one request for the
		// first ranking.
		if(needRefresh) { // 需要联网获取数据
			showLoading(this); //显示加载中
			//调用获取涨幅排名数据
			requestRankData();
			needRefresh = false;
		}

		// Runs on every resume, whether or not a request was made, so the first group is always
		// open when the page shows.
		listView.expandGroup(0); // 自动展开指定的组
		
		super.onResume();
	}
}
