/*
 * Shows nine stock rankings as the groups of an expandable list. Each group is filled from its own
 * RankResponse slot (rankData0 to rankData8) into three five-entry string arrays: names, values
 * and an extra column. A group's index runs from 0 to 8, but loadRankData takes that index plus
 * one, so startRankLoader(3) refreshes from rankData3 through loadRankData(4). Every refresh
 * rebuilds the whole group and child tables and hands them to the single adapter, together with
 * the group index and the shared rankOrder array. Data is fetched by RankRunnable threads and by
 * RankRequest.send calls, each group with its own callback, and each of these objects is built
 * with this activity.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SAGActivity extends ZHPMBaseActivity {

    /**
     * Assigned only in onCreate, as a MessageHandler built with this activity.
     */
    Handler handler;
    /**
     * Created once in initViews; later refreshes reuse it through setData and notifyDataSetChanged
     * instead of building a new adapter.
     */
    StockRankAdapter adapter;
    ExpandableListView rankList;
    /**
     * Group table with one map per entry of groupTitles, holding the title under the key "List";
     * replaced by a fresh list on every refresh.
     */
    private List groupData = new ArrayList();
    /**
     * Child table with one inner list per group and one map per row inside it; replaced by a fresh
     * list on every refresh.
     */
    private List childData = new ArrayList();
    /**
     * Latest ranking reply for group 0; group N reads rankDataN. When a slot is null, that group's
     * arrays keep whatever they held before.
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
    String[][] titleNames;

    /**
     * Nine group headings in display order; position N here is group N, fed from rankDataN and
     * refreshed by startRankLoader(N).
     */
    private String[] groupTitles = { "今日涨幅排名", "今日跌幅排名", "今日振幅排名", "5分钟涨速排名", "5分钟跌速排名", "今日量比排名", "今日委比前排名", "今日委比后排名",
            "今日总金额排名" };

    /**
     * Row text for group 0, five rows each, starting as the "--" placeholder. loadRankData
     * overwrites entries in place, so rows past a reply's count keep their older text.
     */
    private String[] rank0Names = new String[] { "--", "--", "--", "--", "--" };
    private String[] rank0Values = new String[] { "--", "--", "--", "--", "--" };
    private String[] rank0Extras = new String[] { "--", "--", "--", "--", "--" };

    private String[] rank1Names = new String[] { "--", "--", "--", "--", "--" };
    private String[] rank1Values = new String[] { "--", "--", "--", "--", "--" };
    private String[] rank1Extras = new String[] { "--", "--", "--", "--", "--" };

    private String[] rank2Names = new String[] { "--", "--", "--", "--", "--" };
    private String[] rank2Values = new String[] { "--", "--", "--", "--", "--" };
    private String[] rank2Extras = new String[] { "--", "--", "--", "--", "--" };

    /**
     * Groups 3 and 4 also write rankOrder while filling their arrays.
     */
    private String[] rank3Names = new String[] { "--", "--", "--", "--", "--" };
    private String[] rank3Values = new String[] { "--", "--", "--", "--", "--" };
    private String[] rank3Extras = new String[] { "--", "--", "--", "--", "--" };

    private String[] rank4Names = new String[] { "--", "--", "--", "--", "--" };
    private String[] rank4Values = new String[] { "--", "--", "--", "--", "--" };
    private String[] rank4Extras = new String[] { "--", "--", "--", "--", "--" };

    private String[] rank5Names = new String[] { "--", "--", "--", "--", "--" };
    private String[] rank5Values = new String[] { "--", "--", "--", "--", "--" };
    private String[] rank5Extras = new String[] { "--", "--", "--", "--", "--" };

    private String[] rank6Names = new String[] { "--", "--", "--", "--", "--" };
    private String[] rank6Values = new String[] { "--", "--", "--", "--", "--" };
    private String[] rank6Extras = new String[] { "--", "--", "--", "--", "--" };

    private String[] rank7Names = new String[] { "--", "--", "--", "--", "--" };
    private String[] rank7Values = new String[] { "--", "--", "--", "--", "--" };
    private String[] rank7Extras = new String[] { "--", "--", "--", "--", "--" };

    private String[] rank8Names = new String[] { "--", "--", "--", "--", "--" };
    private String[] rank8Values = new String[] { "--", "--", "--", "--", "--" };
    private String[] rank8Extras = new String[] { "--", "--", "--", "--", "--" };

    /**
     * One value per row, shared by all nine groups and passed to the adapter on every refresh.
     * Only groups 3 and 4 write it, so the other groups receive whatever those groups last wrote,
     * or the initial 1s.
     */
    private int[] rankOrder = new int[] { 1, 1, 1, 1, 1 };
    /**
     * One icon per row. buildChildList indexes this array by row, so it needs at least as many
     * entries as the row arrays have (five).
     */
    private int[] rankIcons = { com.fennovik.android.phone.R.drawable.zhpm_rank_icon, com.fennovik.android.phone.R.drawable.zhpm_rank_icon, com.fennovik.android.phone.R.drawable.zhpm_rank_icon, com.fennovik.android.phone.R.drawable.zhpm_rank_icon, com.fennovik.android.phone.R.drawable.zhpm_rank_icon };

    // 共用OnChildClickListener
    ExpandableListView.OnChildClickListener childClickListener = new ChildClickListener1(this);

    /**
     * One callback per group, each passed to the matching request method; for example,
     * rankRequestCallback2 goes with requestAmplitudeRank. Each gets this activity for both
     * constructor arguments.
     */
    private RankQueryCallback rankRequestCallback0 = new RankQueryCallback(this, this);
    RankQueryCallback1 rankRequestCallback1 = new RankQueryCallback1(this, this);
    RankQueryCallback2 rankRequestCallback2 = new RankQueryCallback2(this, this);
    RankQueryCallback3 rankRequestCallback3 = new RankQueryCallback3(this, this);
    RankQueryCallback4 rankRequestCallback4 = new RankQueryCallback4(this, this);
    RankQueryCallback5 rankRequestCallback5 = new RankQueryCallback5(this, this);
    RankQueryCallback6 rankRequestCallback6 = new RankQueryCallback6(this, this);
    RankQueryCallback7 rankRequestCallback7 = new RankQueryCallback7(this, this);
    RankQueryCallback8 rankRequestCallback8 = new RankQueryCallback8(this, this);

    /**
     * One thread slot per group. startRankLoader puts a new Thread here on every call, so a slot
     * refers only to the loader most recently started for that group.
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
     * One Runnable per group. The same object is handed to every new Thread started for that
     * group.
     */
    Runnable rankLoader0 = new RankRunnable0(this);
    Runnable rankLoader1 = new RankRunnable1(this);
    Runnable rankLoader2 = new RankRunnable2(this);
    Runnable rankLoader3 = new RankRunnable3(this);
    Runnable rankLoader4 = new RankRunnable4(this);
    Runnable rankLoader5 = new RankRunnable5(this);
    Runnable rankLoader6 = new RankRunnable6(this);
    Runnable rankLoader7 = new RankRunnable7(this);
    Runnable rankLoader8 = new RankRunnable8(this);

    public SAGActivity() {
        // pageId 702 is the value ZHPMBaseActivity.initViews checks to mark tabButton0 as
        // selected.
        pageId = 702;
    }

    /**
     * Builds one map per title, with the title stored under "List"; an empty title array gives an
     * empty list.
     */
    private static List buildGroupList(String[] groupTitles) {

        List groupTable = new ArrayList();

        for (int x = 0; x < groupTitles.length; x++) {
            Map m = new HashMap();
            groupTable.add(m);
            m.put("List", groupTitles[x]);
        }
        return groupTable;
    }

    /**
     * Builds one inner list per entry of groupNames, and every inner list gets the same rows: row
     * j maps MC to phStatus[j], XJ to xjNames[j], PHZD to phzdNames[j] and IMAGE to rankIcons[j].
     * groupNames and mcNames only supply the counts, so every value array and rankIcons needs at
     * least mcNames.length entries. With 9 titles and 5-entry arrays, the result is 9 lists of 5
     * maps.
     */
    private List buildChildList(String[] groupNames, String[] mcNames, String[] phStatus, String[] xjNames, String[] phzdNames) {
        List childTable = new ArrayList();

        for (int i = 0; i < groupNames.length; i++) {
            List childTableSub = new ArrayList();
            for (int j = 0; j < mcNames.length; j++) {
                Map m = new HashMap();
                childTableSub.add(m);
                m.put("MC", phStatus[j]);
                m.put("XJ", xjNames[j]);
                m.put("PHZD", phzdNames[j]);
                m.put("IMAGE", rankIcons[j]);
            }
            childTable.add(childTableSub);
        }
        return childTable;
    }

    /**
     * Maps response 1 to 9 onto groups 0 to 8; for example, response 5 reads rankData4 into the
     * rank4 arrays and refreshes with group index 4. Any other value does nothing. Each branch
     * copies up to count rows, formatting the latest price and that group's extra column through
     * DecimalValue, then rebuilds both tables.
     */
    private void loadRankData(int response) {
        if (response == 1) {
            if (rankData0 != null) {
                try {
                    // count comes from the reply. An index past the five-entry arrays throws, and
                    // the empty catch then ends the copy, keeping the rows already written and
                    // still reaching the rebuild.
                    short count = rankData0.count;

                    // Each toString is taken right after its set, before the next set replaces the
                    // value, so one DecimalValue can serve both columns.
                    com.fennovik.common.data.number.DecimalValue df = new com.fennovik.common.data.number.DecimalValue();

                    for (int i = 0; i < count; i++) {
                        rank0Names[i] = rankData0.stockNames[i];

                        rank0Values[i] = df.set(rankData0.latestPrices[i]).toString();
                        rank0Extras[i] = df.set(rankData0.changeRates[i]).toString();
                    }
                } catch (Exception e) {
                }

                // Group 0's branch rebuilds only when rankData0 is present. Branches 2 to 9
                // rebuild even when their reply is null and show the arrays as they stand.
                groupData = buildGroupList(groupTitles);
                // rank0Names is passed twice: the first copy is used only for its length, the
                // second becomes the MC column.
                childData = buildChildList(groupTitles, rank0Names, rank0Names, rank0Values, rank0Extras);

                adapter.setData(this, groupData, childData, 0, this.rankOrder);
                adapter.notifyDataSetChanged();
            }

        } else if (response == 2) {
            if (rankData1 != null) {
                try {
                    short count = rankData1.count;

                    com.fennovik.common.data.number.DecimalValue df = new com.fennovik.common.data.number.DecimalValue();

                    for (int i = 0; i < count; i++) {
                        rank1Names[i] = rankData1.stockNames[i];

                        rank1Values[i] = df.set(rankData1.latestPrices[i]).toString();
                        rank1Extras[i] = df.set(rankData1.changeRates[i]).toString();
                    }
                } catch (Exception e) {
                }
            }

            groupData = buildGroupList(groupTitles);
            childData = buildChildList(groupTitles, rank1Names, rank1Names, rank1Values, rank1Extras);

            adapter.setData(this, groupData, childData, 1, this.rankOrder);
            adapter.notifyDataSetChanged();

        } else if (response == 3) {
            if (rankData2 != null) {
                try {
                    short count = rankData2.count;

                    com.fennovik.common.data.number.DecimalValue df = new com.fennovik.common.data.number.DecimalValue();

                    for (int i = 0; i < count; i++) {
                        rank2Names[i] = rankData2.stockNames[i];

                        rank2Values[i] = df.set(rankData2.latestPrices[i]).toString();
                        // Group 2's extra column is amplitudes rather than changeRates.
                        rank2Extras[i] = df.set(rankData2.amplitudes[i]).toString();
                    }
                } catch (Exception e) {
                }
            }

            groupData = buildGroupList(groupTitles);
            childData = buildChildList(groupTitles, rank2Names, rank2Names, rank2Values, rank2Extras);

            adapter.setData(this, groupData, childData, 2, this.rankOrder);
            adapter.notifyDataSetChanged();

        } else if (response == 4) {
            if (rankData3 != null) {
                try {
                    short count = rankData3.count;

                    // Two values are needed because the latest price must still be in df1 when it
                    // is compared with the previous close held in df2.
                    com.fennovik.common.data.number.DecimalValue df1 = new com.fennovik.common.data.number.DecimalValue();
                    com.fennovik.common.data.number.DecimalValue df2 = new com.fennovik.common.data.number.DecimalValue();

                    for (int i = 0; i < count; i++) {
                        rank3Names[i] = rankData3.stockNames[i];

                        // df1 has to keep this latest price until the compare below; setting df1
                        // to anything else first would change rankOrder[i].
                        rank3Values[i] = df1.set(rankData3.latestPrices[i]).toString();
                        df2.set(rankData3.prevClosePrices[i]).toString();
                        // Stores the value returned by DecimalValue.compare plus one for row i.
                        // Group 4's branch is the only other place that writes rankOrder.
                        this.rankOrder[i] = com.fennovik.common.data.number.DecimalValue.compare(df1, df2) + 1;
                        // df1 is reused for the rise speed only after the comparison has been
                        // made.
                        rank3Extras[i] = df1.set(rankData3.riseSpeeds[i]).toString();
                    }
                } catch (Exception e) {
                }
            }

            groupData = buildGroupList(groupTitles);
            childData = buildChildList(groupTitles, rank3Names, rank3Names, rank3Values, rank3Extras);

            adapter.setData(this, groupData, childData, 3, this.rankOrder);
            adapter.notifyDataSetChanged();

        } else if (response == 5) {
            if (rankData4 != null) {
                try {
                    short count = rankData4.count;

                    com.fennovik.common.data.number.DecimalValue df1 = new com.fennovik.common.data.number.DecimalValue();
                    com.fennovik.common.data.number.DecimalValue df2 = new com.fennovik.common.data.number.DecimalValue();

                    for (int i = 0; i < count; i++) {
                        rank4Names[i] = rankData4.stockNames[i];

                        rank4Values[i] = df1.set(rankData4.latestPrices[i]).toString();
                        df2.set(rankData4.prevClosePrices[i]).toString();
                        // Same order as group 3: the compare runs while df1 still holds the latest
                        // price, then df1 is reused for riseSpeeds.
                        this.rankOrder[i] = com.fennovik.common.data.number.DecimalValue.compare(df1, df2) + 1;
                        rank4Extras[i] = df1.set(rankData4.riseSpeeds[i]).toString();
                    }
                } catch (Exception e) {
                }
            }

            groupData = buildGroupList(groupTitles);
            childData = buildChildList(groupTitles, rank4Names, rank4Names, rank4Values, rank4Extras);

            adapter.setData(this, groupData, childData, 4, this.rankOrder);
            adapter.notifyDataSetChanged();

        } else if (response == 6) {
            if (rankData5 != null) {
                try {
                    short count = rankData5.count;

                    com.fennovik.common.data.number.DecimalValue df = new com.fennovik.common.data.number.DecimalValue();

                    for (int i = 0; i < count; i++) {
                        rank5Names[i] = rankData5.stockNames[i];
                        rank5Values[i] = df.set(rankData5.latestPrices[i]).toString();
                        // Group 5's extra column is volumeRatios.
                        rank5Extras[i] = df.set(rankData5.volumeRatios[i]).toString();
                    }
                } catch (Exception e) {
                }
            }

            groupData = buildGroupList(groupTitles);
            childData = buildChildList(groupTitles, rank5Names, rank5Names, rank5Values, rank5Extras);

            adapter.setData(this, groupData, childData, 5, this.rankOrder);
            adapter.notifyDataSetChanged();

        } else if (response == 7) {
            if (rankData6 != null) {
                try {
                    short count = rankData6.count;

                    com.fennovik.common.data.number.DecimalValue df = new com.fennovik.common.data.number.DecimalValue();

                    for (int i = 0; i < count; i++) {
                        rank6Names[i] = rankData6.stockNames[i];

                        rank6Values[i] = df.set(rankData6.latestPrices[i]).toString();
                        // Groups 6 and 7 both use orderRatios as the extra column; their requests
                        // differ only in the fourth send argument.
                        rank6Extras[i] = df.set(rankData6.orderRatios[i]).toString();
                    }
                } catch (Exception e) {
                }
            }

            groupData = buildGroupList(groupTitles);
            childData = buildChildList(groupTitles, rank6Names, rank6Names, rank6Values, rank6Extras);

            adapter.setData(this, groupData, childData, 6, this.rankOrder);
            adapter.notifyDataSetChanged();
        } else if (response == 8) {
            if (rankData7 != null) {
                try {
                    short count = rankData7.count;

                    com.fennovik.common.data.number.DecimalValue df = new com.fennovik.common.data.number.DecimalValue();

                    for (int i = 0; i < count; i++) {
                        rank7Names[i] = rankData7.stockNames[i];

                        rank7Values[i] = df.set(rankData7.latestPrices[i]).toString();
                        rank7Extras[i] = df.set(rankData7.orderRatios[i]).toString();
                    }
                } catch (Exception e) {
                }
            }

            groupData = buildGroupList(groupTitles);
            childData = buildChildList(groupTitles, rank7Names, rank7Names, rank7Values, rank7Extras);

            adapter.setData(this, groupData, childData, 7, this.rankOrder);
            adapter.notifyDataSetChanged();

        } else if (response == 9) {
            if (rankData8 != null) {
                try {
                    short count = rankData8.count;

                    com.fennovik.common.data.number.DecimalValue df = new com.fennovik.common.data.number.DecimalValue();

                    for (int i = 0; i < count; i++) {
                        rank8Names[i] = rankData8.stockNames[i];

                        rank8Values[i] = df.set(rankData8.latestPrices[i]).toString();
                        // Group 8's extra column is totalAmounts.
                        rank8Extras[i] = df.set(rankData8.totalAmounts[i]).toString();
                    }
                } catch (Exception e) {
                }
            }

            groupData = buildGroupList(groupTitles);
            childData = buildChildList(groupTitles, rank8Names, rank8Names, rank8Values, rank8Extras);

            adapter.setData(this, groupData, childData, 8, this.rankOrder);
            adapter.notifyDataSetChanged();
        }
    }

    // 启动第 index 组的加载线程，并用当前数据刷新该组
    void startRankLoader(int index) {
        // start returns without waiting for the thread, so the loadRankData call right after it
        // shows the data that was present before this new load. An index outside 0 to 8 starts
        // nothing and refreshes nothing.
        if (index == 0) {
            rankThread0 = new Thread(rankLoader0);
            rankThread0.start();
            loadRankData(index + 1);
        } else if (index == 1) {
            rankThread1 = new Thread(rankLoader1);
            rankThread1.start();
            loadRankData(index + 1);
        } else if (index == 2) {
            rankThread2 = new Thread(rankLoader2);
            rankThread2.start();
            loadRankData(index + 1);
        } else if (index == 3) {
            rankThread3 = new Thread(rankLoader3);
            rankThread3.start();
            loadRankData(index + 1);
        } else if (index == 4) {
            rankThread4 = new Thread(rankLoader4);
            rankThread4.start();
            loadRankData(index + 1);
        } else if (index == 5) {
            rankThread5 = new Thread(rankLoader5);
            rankThread5.start();
            loadRankData(index + 1);
        } else if (index == 6) {
            rankThread6 = new Thread(rankLoader6);
            rankThread6.start();
            loadRankData(index + 1);
        } else if (index == 7) {
            rankThread7 = new Thread(rankLoader7);
            rankThread7.start();
            loadRankData(index + 1);
        } else if (index == 8) {
            rankThread8 = new Thread(rankLoader8);
            rankThread8.start();
            loadRankData(index + 1);
        }
    }

    /**
     * Takes the one-based response number (1 to 9), not the group index.
     */
    void showRankData(int response) {
        loadRankData(response);
    }

    /**
     * Sends group 0's request, with the reply going to rankRequestCallback0. Unlike the other
     * eight request methods it is final, and onResume also calls it.
     */
    final void requestRank() {
        com.fennovik.android.phone.request.RankRequest.send(1, 1, 8, 1, 5, rankRequestCallback0, "hq_zhpm");
    }

    /**
     * Same arguments as requestRank except the fourth (0 instead of 1), with the reply going to
     * group 1's callback.
     */
    void requestFallRank() {
        com.fennovik.android.phone.request.RankRequest.send(1, 1, 8, 0, 5, rankRequestCallback1, "hq_zhpm");
    }

    /**
     * Third argument 9 with fourth argument 1; the reply goes to group 2's callback.
     */
    void requestAmplitudeRank() {
        com.fennovik.android.phone.request.RankRequest.send(1, 1, 9, 1, 5, rankRequestCallback2, "hq_zhpm");
    }

    /**
     * Groups 3 and 4 share third argument 14 and differ only in the fourth (1 here, 0 in the next
     * method).
     */
    void requestRiseSpeedRank() {
        com.fennovik.android.phone.request.RankRequest.send(1, 1, 14, 1, 5, rankRequestCallback3, "hq_zhpm");
    }

    void requestFallSpeedRank() {
        com.fennovik.android.phone.request.RankRequest.send(1, 1, 14, 0, 5, rankRequestCallback4, "hq_zhpm");
    }

    /**
     * Third argument 13; the reply goes to group 5's callback.
     */
    void requestVolumeRatioRank() {
        com.fennovik.android.phone.request.RankRequest.send(1, 1, 13, 1, 5, rankRequestCallback5, "hq_zhpm");
    }

    /**
     * Groups 6 and 7 share third argument 12 and differ only in the fourth (1 here, 0 in the next
     * method).
     */
    void requestOrderRatioTopRank() {
        com.fennovik.android.phone.request.RankRequest.send(1, 1, 12, 1, 5, rankRequestCallback6, "hq_zhpm");
    }

    void requestOrderRatioBottomRank() {
        com.fennovik.android.phone.request.RankRequest.send(1, 1, 12, 0, 5, rankRequestCallback7, "hq_zhpm");
    }

    /**
     * Third argument 7; the reply goes to group 8's callback.
     */
    void requestTotalAmountRank() {
        com.fennovik.android.phone.request.RankRequest.send(1, 1, 7, 1, 5, rankRequestCallback8, "hq_zhpm");
    }

    /**
     * super.initViews runs first, so the tab buttons are wired before the list. The list opens
     * with the "--" placeholder rows from the rank0 arrays and with group 0 expanded.
     */
    @Override
    protected final void initViews() {
        super.initViews();

        rankList = (ExpandableListView) findViewById(com.fennovik.android.phone.R.id.zhpm_rank_list);
        rankList.setOnChildClickListener(childClickListener);
        rankList.setOnItemLongClickListener(new ItemLongClickListener1(this));
        rankList.setOnGroupClickListener(new GroupClickListener1(this));

        groupData = buildGroupList(groupTitles);
        childData = buildChildList(groupTitles, rank0Names, rank0Names, rank0Values, rank0Extras);

        adapter = new StockRankAdapter(this, groupData, childData);
        rankList.setAdapter(adapter);
        // A null indicator removes the default expand arrow beside each group.
        rankList.setGroupIndicator(null);
        rankList.expandGroup(0);
        // Attached after expandGroup(0), so GroupExpandListener1 is not told about that first
        // expansion.
        rankList.setOnGroupExpandListener(new GroupExpandListener1(this));
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the loading indicator and starts only group 0's loader. In this class, threads for
     * groups 1 to 8 are started only through startRankLoader.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.showLoading((Context) this);
        rankThread0 = new Thread(rankLoader0);
        rankThread0.start();

        handler = new MessageHandler(this);
    }

    /**
     * Flags the page so that the next onResume requests group 0 again.
     */
    @Override
    protected void onPause() {
        needRefresh = true;
        super.onPause();
    }

    /**
     * needRefresh starts true in the base class, so the first resume after onCreate also sends
     * requestRank alongside the loader thread started there. Later resumes send a request only
     * after an onPause, and every resume expands group 0 again.
     */
    @Override
    protected void onResume() {

        if (needRefresh) {
            this.showLoading((Context) this);
            requestRank();

            needRefresh = false;
        }
        this.rankList.expandGroup(0);
        super.onResume();
    }
}
