/*
 * Shows nine stock rankings as the groups of an expandable list, each with five rows holding a
 * name, a latest price and a ranking figure. Runnables rankFetchTask0 to rankFetchTask8 run on
 * their own threads. loadRankData copies the stored responses rankData0 to rankData8 into
 * per-group string arrays, turns them into group and child maps, and passes them to the adapter
 * with the group's index. startRankThread maps a group position from 0 to 8 to the fetch task and
 * thread of the same number, and to loadRankData(group + 1). onPause marks the page for refresh,
 * and onResume then resends the first ranking query and reopens group 0.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ExpandableListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.RankRequest;
import com.fennovik.common.data.number.DecimalValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZXBActivity extends ZHPMBaseActivity
{
  StockRankAdapter adapter;
  ExpandableListView rankList;
  /**
   * groupList and childList are rebuilt from scratch on every load, and the new lists are handed
   * to the adapter through setData.
   */
  private List groupList = new ArrayList();
  private List childList = new ArrayList();
  /**
   * A title's array position is its group position: 0 to 8 for startRankThread and setData, and
   * one higher for loadRankData.
   */
  private String[] rankTitles = new String[]
  { "今日涨幅排名", "今日跌幅排名", "今日振幅排名", "5分钟涨速排名", "5分钟跌速排名", "今日量比排名", "今日委比前排名", "今日委比后排名", "今日总金额排名" };
  /**
   * Each group has a names, values and ratios array with five slots, filled with "--" until data
   * arrives. A load only overwrites the first count entries, so slots beyond a shorter response
   * keep their earlier text.
   */
  private String[] names0 = new String[] { "--", "--", "--", "--", "--" };
  private String[] values0 = new String[] { "--", "--", "--", "--", "--" };
  private String[] ratios0 = new String[] { "--", "--", "--", "--", "--" };
  private String[] names1 = new String[] { "--", "--", "--", "--", "--" };
  private String[] values1 = new String[] { "--", "--", "--", "--", "--" };
  private String[] ratios1 = new String[] { "--", "--", "--", "--", "--" };
  private String[] names2 = new String[] { "--", "--", "--", "--", "--" };
  private String[] values2 = new String[] { "--", "--", "--", "--", "--" };
  private String[] ratios2 = new String[] { "--", "--", "--", "--", "--" };
  private String[] names3 = new String[] { "--", "--", "--", "--", "--" };
  private String[] values3 = new String[] { "--", "--", "--", "--", "--" };
  private String[] ratios3 = new String[] { "--", "--", "--", "--", "--" };
  private String[] names4 = new String[] { "--", "--", "--", "--", "--" };
  private String[] values4 = new String[] { "--", "--", "--", "--", "--" };
  private String[] ratios4 = new String[] { "--", "--", "--", "--", "--" };
  private String[] names5 = new String[] { "--", "--", "--", "--", "--" };
  private String[] values5 = new String[] { "--", "--", "--", "--", "--" };
  private String[] ratios5 = new String[] { "--", "--", "--", "--", "--" };
  private String[] names6 = new String[] { "--", "--", "--", "--", "--" };
  private String[] values6 = new String[] { "--", "--", "--", "--", "--" };
  private String[] ratios6 = new String[] { "--", "--", "--", "--", "--" };
  private String[] names7 = new String[] { "--", "--", "--", "--", "--" };
  private String[] values7 = new String[] { "--", "--", "--", "--", "--" };
  private String[] ratios7 = new String[] { "--", "--", "--", "--", "--" };
  private String[] names8 = new String[] { "--", "--", "--", "--", "--" };
  private String[] values8 = new String[] { "--", "--", "--", "--", "--" };
  private String[] ratios8 = new String[] { "--", "--", "--", "--", "--" };
  /**
   * Shared by all nine groups and passed to every setData call. Only the rise-speed and fall-speed
   * branches of loadRankData write it, so other groups see whatever levels those branches last
   * wrote.
   */
  private int[] rankLevels = new int[] { 1, 1, 1, 1, 1 };
  /**
   * buildChildList stores rankIcons[j] under "IMAGE", so the child lists can have at most five
   * rows; a sixth would throw ArrayIndexOutOfBoundsException.
   */
  private int[] rankIcons = new int[] { R.drawable.level_transparent, R.drawable.level_transparent,
      R.drawable.level_transparent, R.drawable.level_transparent, R.drawable.level_transparent };

  public ZXBActivity()
  {
    pageId = 704;
  }

  ExpandableListView.OnChildClickListener childClickListener = new ChildClickListener(this);

  /**
   * Wraps each title in its own map under the key "List", keeping the order of the array. An empty
   * array gives an empty list.
   */
  private static List buildGroupList(final String[] groups)
  {

    final List list = new ArrayList();
    for (int i = 0; i < groups.length; i++)
    {
      final Map m1 = new HashMap();
      list.add(m1);
      m1.put("List", groups[i]);
    }
    return list;
  }

  /**
   * Builds the same child rows for every group: for each group one list with names.length maps,
   * taking "MC", "XJ" and "PHZD" from the j-th entry of mcs, xjs and phzds. names only sets the
   * row count, so mcs, xjs and phzds need at least that many entries.
   */
  private List buildChildList(final String[] groups, final String[] names, final String[] mcs, final String[] xjs,
      final String[] phzds)
  {
    final List childs = new ArrayList();

    for (int i = 0; i < groups.length; i++)
    {
      final List gropuChilds = new ArrayList();
      for (int j = 0; j < names.length; j++)
      {
        final Map m = new HashMap();
        gropuChilds.add(m);
        m.put("MC", mcs[j]);
        m.put("XJ", xjs[j]);
        m.put("PHZD", phzds[j]);
        m.put("IMAGE", rankIcons[j]);
      }
      childs.add(gropuChilds);
    }

    return childs;
  }

  // 成员变量
  String[][] tableRows;
  /**
   * loadRankData reads rankDataN for rankIndex N + 1. While the field is null, the copy step for
   * that group is skipped.
   */
  com.fennovik.common.data.quote.RankResponse rankData0;
  com.fennovik.common.data.quote.RankResponse rankData1;
  com.fennovik.common.data.quote.RankResponse rankData2;
  com.fennovik.common.data.quote.RankResponse rankData3;
  com.fennovik.common.data.quote.RankResponse rankData4;
  com.fennovik.common.data.quote.RankResponse rankData5;
  com.fennovik.common.data.quote.RankResponse rankData6;
  com.fennovik.common.data.quote.RankResponse rankData7;
  com.fennovik.common.data.quote.RankResponse rankData8;

  Handler uiHandler;

  /**
   * Each call to startRankThread replaces the stored reference with a new thread, without waiting
   * for the previous one.
   */
  Thread rankThread0;
  Thread rankThread1;
  Thread rankThread2;
  Thread rankThread3;
  Thread rankThread4;
  Thread rankThread5;
  Thread rankThread6;
  Thread rankThread7;
  Thread rankThread8;

  /**
   * 行情计算与业务逻辑 - 请求回调处理
   */

  private RankRequestCallbackI requestCallbackI = new RankRequestCallbackI(this, this);
  /**
   * One callback object per query, so each ranking's response reaches its own handler.
   */
  RankRequestCallbackA requestCallbackA = new RankRequestCallbackA(this, this);
  RankRequestCallbackB requestCallbackB = new RankRequestCallbackB(this, this);
  RankRequestCallbackC requestCallbackC = new RankRequestCallbackC(this, this);
  RankRequestCallbackD requestCallbackD = new RankRequestCallbackD(this, this);
  RankRequestCallbackE requestCallbackE = new RankRequestCallbackE(this, this);
  RankRequestCallbackF requestCallbackF = new RankRequestCallbackF(this, this);
  RankRequestCallbackG requestCallbackG = new RankRequestCallbackG(this, this);
  RankRequestCallbackH requestCallbackH = new RankRequestCallbackH(this, this);
  /**
   * Run on rankThread0 to rankThread8 by startRankThread. fetchTask0 is also started directly in
   * onCreate.
   */
  Runnable fetchTask0 = new RankFetchTask0(this);
  Runnable fetchTask1 = new RankFetchTask1(this);
  Runnable fetchTask2 = new RankFetchTask2(this);
  Runnable fetchTask3 = new RankFetchTask3(this);
  Runnable fetchTask4 = new RankFetchTask4(this);
  Runnable fetchTask5 = new RankFetchTask5(this);
  Runnable fetchTask6 = new RankFetchTask6(this);
  Runnable fetchTask7 = new RankFetchTask7(this);
  Runnable fetchTask8 = new RankFetchTask8(this);

  /**
   * Refreshes one group, chosen by a rankIndex from 1 to 9. Any other value does nothing. Each
   * branch copies the response into that group's arrays, then rebuilds both lists and calls
   * setData with rankIndex - 1 before notifying the adapter.
   */
  private void loadRankData(final int rankIndex)
  {
    if (rankIndex == 1)// 涨幅排名数据及刷新
    {
      if (null != rankData0)
      {
        try
        {
          // count comes from the response. With five-slot arrays, a count of 7 fills slots 0 to 4
          // and then throws at i = 5. The empty catch swallows that, and the first five rows are
          // still shown.
          final short count = rankData0.count; // 结果集中包含的记录条数
          final DecimalValue formatter = new DecimalValue();
          for (int i = 0; i < count; i++)
          {
            names0[i] = rankData0.stockNames[i];
            values0[i] = formatter.set(rankData0.latestPrices[i]).toString();
            ratios0[i] = formatter.set(rankData0.changeRates[i]).toString();
          }
        }
        catch (final Exception e)
        {
        }
        // Only in this branch does the rebuild sit inside the null check, so nothing is refreshed
        // while rankData0 is null.
        groupList = buildGroupList(rankTitles);
        // names0 is passed twice: as names it sets the row count, and as mcs it fills "MC".
        childList = buildChildList(rankTitles, names0, names0, values0, ratios0);
        adapter.setData(this, groupList, childList, 0, rankLevels);
        adapter.notifyDataSetChanged();
      }
    }
    else if (rankIndex == 2)// 跌幅排名数据及刷新
    {
      if (null != rankData1)
      {
        try
        {
          final short count = rankData1.count; // 结果集中包含的记录条数
          final DecimalValue formatter = new DecimalValue();
          for (int i = 0; i < count; i++)
          {
            names1[i] = rankData1.stockNames[i];
            values1[i] = formatter.set(rankData1.latestPrices[i]).toString();
            ratios1[i] = formatter.set(rankData1.changeRates[i]).toString();
          }
        }
        catch (final Exception e)
        {
        }
      }

      // From here on the rebuild runs even when the response is null, so the group shows whatever
      // its arrays already hold, "--" at first.
      groupList = buildGroupList(rankTitles);
      childList = buildChildList(rankTitles, names1, names1, values1, ratios1);
      adapter.setData(this, groupList, childList, 1, rankLevels);
      adapter.notifyDataSetChanged();
    }
    else if (rankIndex == 3)// 振幅排名数据及刷新
    {
      if (null != rankData2)
      {
        try
        {
          final short count = rankData2.count; // 结果集中包含的记录条数
          final DecimalValue formatter = new DecimalValue();
          for (int i = 0; i < count; i++)
          {
            names2[i] = rankData2.stockNames[i];
            values2[i] = formatter.set(rankData2.latestPrices[i]).toString();
            // The third column here is the amplitude, not the change rate.
            ratios2[i] = formatter.set(rankData2.amplitudes[i]).toString();
          }
        }
        catch (final Exception e)
        {
        }
      }

      groupList = buildGroupList(rankTitles);
      childList = buildChildList(rankTitles, names2, names2, values2, ratios2);
      adapter.setData(this, groupList, childList, 2, rankLevels);
      adapter.notifyDataSetChanged();
    }
    else if (rankIndex == 4)// 涨速排名数据及刷新
    {
      if (null != rankData3)
      {
        try
        {
          final short count = rankData3.count; // 结果集中包含的记录条数
          final DecimalValue formatter = new DecimalValue();
          final DecimalValue prevValue = new DecimalValue();
          for (int i = 0; i < count; i++)
          {
            names3[i] = rankData3.stockNames[i];
            values3[i] = formatter.set(rankData3.latestPrices[i]).toString();
            // prevValue is set before formatter is reused, while formatter still holds this row's
            // latest price, so the comparison uses latest against previous close.
            prevValue.set(rankData3.prevClosePrices[i]).toString();
            // The level for row i is the result of DecimalValue.compare plus one, written into the
            // shared rankLevels.
            rankLevels[i] = DecimalValue.compare(formatter, prevValue) + 1;
            // formatter is overwritten with the rise speed only after the comparison; doing it
            // earlier would compare the speed instead of the price.
            ratios3[i] = formatter.set(rankData3.riseSpeeds[i]).toString();
          }
        }
        catch (final Exception e)
        {
        }
      }
      groupList = buildGroupList(rankTitles);
      childList = buildChildList(rankTitles, names3, names3, values3, ratios3);
      adapter.setData(this, groupList, childList, 3, rankLevels);
      adapter.notifyDataSetChanged();
    }
    else if (rankIndex == 5)// 跌速排名数据及刷新
    {
      if (null != rankData4)
      {
        try
        {
          final short count = rankData4.count; // 结果集中包含的记录条数
          final DecimalValue formatter = new DecimalValue();
          final DecimalValue prevValue = new DecimalValue();
          for (int i = 0; i < count; i++)
          {
            names4[i] = rankData4.stockNames[i];
            values4[i] = formatter.set(rankData4.latestPrices[i]).toString();
            prevValue.set(rankData4.prevClosePrices[i]).toString();
            // Same order as the rise-speed branch: compare while formatter holds the latest price,
            // then reuse it for the speed.
            rankLevels[i] = DecimalValue.compare(formatter, prevValue) + 1;
            ratios4[i] = formatter.set(rankData4.riseSpeeds[i]).toString();
          }
        }
        catch (final Exception e)
        {
        }
      }
      groupList = buildGroupList(rankTitles);
      childList = buildChildList(rankTitles, names4, names4, values4, ratios4);
      adapter.setData(this, groupList, childList, 4, rankLevels);
      adapter.notifyDataSetChanged();
    }
    else if (rankIndex == 6)// 量比排名数据及刷新
    {
      if (null != rankData5)
      {
        try
        {
          final short count = rankData5.count; // 结果集中包含的记录条数
          final DecimalValue formatter = new DecimalValue();
          for (int i = 0; i < count; i++)
          {
            names5[i] = rankData5.stockNames[i];
            values5[i] = formatter.set(rankData5.latestPrices[i]).toString();
            // The third column is the volume ratio.
            ratios5[i] = formatter.set(rankData5.volumeRatios[i]).toString();
          }
        }
        catch (final Exception e)
        {
        }
      }

      groupList = buildGroupList(rankTitles);
      childList = buildChildList(rankTitles, names5, names5, values5, ratios5);
      adapter.setData(this, groupList, childList, 5, rankLevels);
      adapter.notifyDataSetChanged();
    }
    else if (rankIndex == 7)// 委比前排名数据及刷新
    {
      if (null != rankData6)
      {
        try
        {
          final short count = rankData6.count; // 结果集中包含的记录条数
          final DecimalValue formatter = new DecimalValue();
          for (int i = 0; i < count; i++)
          {
            names6[i] = rankData6.stockNames[i];
            values6[i] = formatter.set(rankData6.latestPrices[i]).toString();

            // Both order-ratio groups read orderRatios; they differ only in the fourth argument of
            // the query that fills them.
            ratios6[i] = formatter.set(rankData6.orderRatios[i]).toString();
          }
        }
        catch (final Exception e)
        {
        }
      }
      groupList = buildGroupList(rankTitles);
      childList = buildChildList(rankTitles, names6, names6, values6, ratios6);
      adapter.setData(this, groupList, childList, 6, rankLevels);
      adapter.notifyDataSetChanged();
    }
    else if (rankIndex == 8)// 委比后排名数据及刷新
    {
      if (null != rankData7)
      {
        try
        {
          final short count = rankData7.count; // 结果集中包含的记录条数
          final DecimalValue formatter = new DecimalValue();
          for (int i = 0; i < count; i++)
          {
            names7[i] = rankData7.stockNames[i];
            values7[i] = formatter.set(rankData7.latestPrices[i]).toString();
            ratios7[i] = formatter.set(rankData7.orderRatios[i]).toString();
          }
        }
        catch (final Exception e)
        {
        }
      }
      groupList = buildGroupList(rankTitles);
      childList = buildChildList(rankTitles, names7, names7, values7, ratios7);
      adapter.setData(this, groupList, childList, 7, rankLevels);
      adapter.notifyDataSetChanged();
    }
    else if (rankIndex == 9)// 成交总额排名数据及刷新
    {
      if (null != rankData8)
      {
        try
        {
          final short count = rankData8.count; // 结果集中包含的记录条数
          final DecimalValue formatter = new DecimalValue();
          for (int i = 0; i < count; i++)
          {
            names8[i] = rankData8.stockNames[i];
            values8[i] = formatter.set(rankData8.latestPrices[i]).toString();
            // The third column is the total amount.
            ratios8[i] = formatter.set(rankData8.totalAmounts[i]).toString();
          }
        }
        catch (final Exception e)
        {
        }
      }
      groupList = buildGroupList(rankTitles);
      childList = buildChildList(rankTitles, names8, names8, values8, ratios8);
      adapter.setData(this, groupList, childList, 8, rankLevels);
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * 启动指定分组的请求线程，并刷新该分组的显示
   */
  static void startRankThread(final ZXBActivity activity, final int group)
  {
    // Groups 0 to 8 each start their own fetch task on a new thread. Any other value does nothing.
    if (group == 0)
    {
      activity.rankThread0 = new Thread(activity.fetchTask0);
      activity.rankThread0.start();
      // loadRankData runs at once on the calling thread, just after the thread starts. It
      // therefore shows data already stored, not the result of this fetch. For example, group 3
      // starts fetchTask3 and redraws rankIndex 4 from rankData3 as it stands.
      activity.loadRankData(group + 1);
    }
    else if (group == 1)
    {
      activity.rankThread1 = new Thread(activity.fetchTask1);
      activity.rankThread1.start();
      activity.loadRankData(group + 1);
    }
    else if (group == 2)
    {
      activity.rankThread2 = new Thread(activity.fetchTask2);
      activity.rankThread2.start();
      activity.loadRankData(group + 1);
    }
    else if (group == 3)
    {
      activity.rankThread3 = new Thread(activity.fetchTask3);
      activity.rankThread3.start();
      activity.loadRankData(group + 1);
    }
    else if (group == 4)
    {
      activity.rankThread4 = new Thread(activity.fetchTask4);
      activity.rankThread4.start();
      activity.loadRankData(group + 1);
    }
    else if (group == 5)
    {
      activity.rankThread5 = new Thread(activity.fetchTask5);
      activity.rankThread5.start();
      activity.loadRankData(group + 1);
    }
    else if (group == 6)
    {
      activity.rankThread6 = new Thread(activity.fetchTask6);
      activity.rankThread6.start();
      activity.loadRankData(group + 1);
    }
    else if (group == 7)
    {
      activity.rankThread7 = new Thread(activity.fetchTask7);
      activity.rankThread7.start();
      activity.loadRankData(group + 1);
    }
    else if (group == 8)
    {
      activity.rankThread8 = new Thread(activity.fetchTask8);
      activity.rankThread8.start();
      activity.loadRankData(group + 1);
    }
  }

  static void refreshRank(final ZXBActivity activity, final int rankIndex)
  {
    // Passes the index straight on, so rankIndex follows loadRankData's 1-to-9 numbering, not the
    // 0-to-8 group positions.
    activity.loadRankData(rankIndex);
  }

  /**
   * 发起涨幅排名数据请求
   */
  final void subscribeRankData()
  {
    // Called from onResume after a pause, with requestCallbackI as the receiver.
    RankRequest.send(7, 256, 8, 1, 5, requestCallbackI, "hq_zhpm");
  }

  static void requestFallRank(final ZXBActivity activity)
  {
    // Differs from subscribeRankData only in the fourth argument, 0 instead of 1.
    RankRequest.send(7, 256, 8, 0, 5, activity.requestCallbackA, "hq_zhpm");
  }

  static void requestAmplitudeRank(final ZXBActivity activity)
  {
    RankRequest.send(7, 256, 9, 1, 5, activity.requestCallbackB, "hq_zhpm");
  }

  static void requestRiseSpeedRank(final ZXBActivity activity)
  {
    // Differs from requestFallSpeedRank only in the fourth argument, 1 here and 0 there.
    RankRequest.send(7, 256, 14, 1, 5, activity.requestCallbackC, "hq_zhpm");
  }

  static void requestFallSpeedRank(final ZXBActivity activity)
  {
    RankRequest.send(7, 256, 14, 0, 5, activity.requestCallbackD, "hq_zhpm");
  }

  static void requestVolumeRatioRank(final ZXBActivity activity)
  {
    RankRequest.send(7, 256, 13, 1, 5, activity.requestCallbackE, "hq_zhpm");
  }

  static void requestOrderRatioTopRank(final ZXBActivity activity)
  {
    // Differs from requestOrderRatioBottomRank only in the fourth argument, 1 here and 0 there.
    RankRequest.send(7, 256, 12, 1, 5, activity.requestCallbackF, "hq_zhpm");
  }

  static void requestOrderRatioBottomRank(final ZXBActivity activity)
  {
    RankRequest.send(7, 256, 12, 0, 5, activity.requestCallbackG, "hq_zhpm");
  }

  static void requestTotalAmountRank(final ZXBActivity activity)
  {
    RankRequest.send(7, 256, 7, 1, 5, activity.requestCallbackH, "hq_zhpm");
  }

  /**
   * UI - 初始化主界面
   */
  @Override
  protected final void initViews()
  {
    // rankList is set here; onResume calls expandGroup on it, so this must run first.
    super.initViews();
    rankList = (ExpandableListView) findViewById(R.id.zhpm_rank_list);
    rankList.setOnChildClickListener(childClickListener);
    rankList.setOnItemLongClickListener(new ItemLongClickListener(this));
    rankList.setOnGroupClickListener(new GroupClickListener(this));
    groupList = ZXBActivity.buildGroupList(rankTitles);
    // The first children come from group 0's arrays, so every group starts with "--" rows.
    childList = buildChildList(rankTitles, names0, names0, values0, ratios0);
    adapter = new StockRankAdapter(this, groupList, childList);
    rankList.setAdapter(adapter);
    rankList.setGroupIndicator(null);
    // Group 0 is expanded before the expand listener is registered on the next line, so this first
    // expansion is not reported to GroupExpandListener.
    rankList.expandGroup(0);
    rankList.setOnGroupExpandListener(new GroupExpandListener(this));
    adapter.notifyDataSetChanged();
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The loading indicator is shown before the first fetch thread starts.
    showLoading(this);
    rankThread0 = new Thread(fetchTask0);
    rankThread0.start();
    // uiHandler is assigned only after rankThread0 has been started.
    uiHandler = new UiHandler(this);
  }

  @Override
  protected void onPause()
  {
    // Flags that the data may be stale, so the next onResume re-requests it.
    needRefresh = true;
    super.onPause();
  }

  @Override
  protected void onResume()
  {
    // The flag is cleared once the first ranking query is resent, so a resume without a pause
    // sends nothing.
    if (needRefresh)
    {
      showLoading(this);
      subscribeRankData();
      needRefresh = false;
    }
    // Runs on every resume, reopening group 0 whether or not a refresh was sent.
    rankList.expandGroup(0);
    super.onResume();
  }

}
