/*
 * Checks that clicking column headers of the list made by instance(0, 1) sets the sort column and
 * order, and that the stored column maps to the server's sort field.
 */
package com.velrodor.market.list;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 涨幅榜点击列头：换列从降序开始、同列再点切换升序，请求的服务端排序字段随列变化
 */
@RunWith(RobolectricTestRunner.class)
public class MarketListSortTest {

    @Test
    public void rankingSortsByTheChosenColumn() {
        MarketListDetailFragment rise = MarketListDetailFragment.instance(0, 1);

        rise.onSortColumnClick(3);
        assertEquals(3, rise.mSortColumnIndex);
        // The first click on a new column gives type 2.
        assertEquals(2, rise.mSortType);
        // 第3列为涨跌额，服务端字段10
        assertEquals(10, ListCellTextBinder.mapRiseColumn(rise.mSortColumnIndex));

        rise.onSortColumnClick(3);
        assertEquals(1, rise.mSortType);

        rise.onSortColumnClick(11);
        // Moving to column 11 starts again at type 2, even though column 3 had just been set to 1.
        assertEquals(2, rise.mSortType);
        // 第11列为换手率，服务端字段4
        assertEquals(4, ListCellTextBinder.mapRiseColumn(rise.mSortColumnIndex));
    }
}
