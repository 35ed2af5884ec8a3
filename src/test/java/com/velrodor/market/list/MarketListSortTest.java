/*
 * Drives MarketListDetailFragment's column clicks directly through onSortColumnClick and reads its
 * package-visible sort fields. ListCellTextBinder then maps the chosen column to the server's sort
 * field. The second test loads both rankings' title arrays from resources and fills one
 * MarketData, so that each 涨速 column can be matched by title to a 涨幅 column. The two columns are
 * then compared by the text they show and by the server field they sort on.
 */
package com.velrodor.market.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.api.MarketData;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 涨幅榜点击列头：换列从降序开始、同列再点切换升序，请求的服务端排序字段随列变化
 */
@RunWith(RobolectricTestRunner.class)
public class MarketListSortTest {

    @Test
    public void rankingSortsByTheChosenColumn() {
        MarketListDetailFragment rise = MarketListDetailFragment.instance(0, 1);

        // A click on a new column selects it with mSortType 2.
        rise.onSortColumnClick(3);
        assertEquals(3, rise.mSortColumnIndex);
        assertEquals(2, rise.mSortType);
        // 第3列为涨跌额，服务端字段10
        assertEquals(10, ListCellTextBinder.mapRiseColumn(rise.mSortColumnIndex));

        // A second click on the same column flips mSortType from 2 to 1.
        rise.onSortColumnClick(3);
        assertEquals(1, rise.mSortType);

        // Moving to column 11 while the type is 1 sets it back to 2, so the sort type does not
        // carry over between columns.
        rise.onSortColumnClick(11);
        assertEquals(2, rise.mSortType);
        // 第11列为换手率，服务端字段4
        assertEquals(4, ListCellTextBinder.mapRiseColumn(rise.mSortColumnIndex));
    }

    @Test
    public void upSpeedRankingSortsByTheColumnItShows() {
        Context context = RuntimeEnvironment.getApplication();
        String[] upSpeedTitles = context.getResources().getStringArray(MarketResourceIds.up_market_list_upspeed_titles);
        // The 涨幅 titles become a list so that each 涨速 title can be located by name with indexOf.
        List<String> riseTitles = Arrays.asList(context.getResources().getStringArray(MarketResourceIds.up_market_list_rise_titles));
        // Each field a binder may read gets a nonzero value, most of them different, so a column
        // that binds the wrong field is likely to show different text from its 涨幅 counterpart.
        MarketData data = new MarketData();
        // snapshot is created first because orderRatio and the period changes are held on it.
        data.snapshot = new MarketData.SeriesData();
        data.precise = 2;
        data.nowPrice = 10.51;
        data.changeRatio = 5.02;
        data.changeValue = 0.53;
        data.amplitude = 3.04;
        data.openPrice = 10.05;
        data.volume = 12345;
        data.turnover = 67890;
        data.nowVolume = 321;
        data.lowPrice = 9.96;
        data.preClosePrice = 10.07;
        data.turnoverRate = 1.28;
        data.upSpeed = 0.49;
        data.lbRatio = 1.71;
        data.snapshot.orderRatio = 12.3;
        data.peRatio = 15.5;
        data.pbRatio = 2.2;
        data.circulationValue = 1e9;
        data.totalValue = 2e9;
        data.snapshot.fiveDayChange = 1.1;
        data.snapshot.monthChange = 2.2;
        data.snapshot.seasonChange = 3.3;
        data.snapshot.yearChange = 4.4;

        // 涨速榜每一列与涨幅榜同名的列显示同一数值，点它按同一服务端字段排序
        MarketListDetailFragment upSpeed = MarketListDetailFragment.instance(2, 1);
        // Starts at column 1, and riseColumn > 0 also rules out a match on the 涨幅 ranking's first
        // column.
        for (int column = 1; column < upSpeedTitles.length; column++) {
            String title = upSpeedTitles[column];
            int riseColumn = riseTitles.indexOf(title);
            // indexOf gives -1 for a missing title, which fails here with the title as the
            // message.
            assertTrue(title, riseColumn > 0);
            TextView shown = new TextView(context);
            TextView expected = new TextView(context);
            ListCellTextBinder.bindUpSpeedCell(shown, context, column, data);
            ListCellTextBinder.bindRiseCell(expected, context, riseColumn, data);
            assertEquals(title, expected.getText().toString(), shown.getText().toString());
            // The click updates mSortColumnIndex, which must map through mapUpSpeedColumn to the
            // same server field that mapRiseColumn gives for the matched column. For example, a
            // match with 涨幅 column 3 must map to 10, as the first test shows.
            upSpeed.onSortColumnClick(column);
            assertEquals(title, ListCellTextBinder.mapRiseColumn(riseColumn), ListCellTextBinder.mapUpSpeedColumn(upSpeed.mSortColumnIndex));
        }
    }
}
