/*
 * Round-trips trade response objects through an android.os.Parcel, as an intent or saved state
 * would. Each test fills the nested row lists (cxlb, dlxx) with one bean carrying a field value.
 * It passes the object through roundTrip and asserts the copy read back carries the same values.
 * This shows the Parcelable write and read sides list the same fields in the same order.
 */
package com.velrodor.sdk.trade.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * Trade responses passed through a Parcel, as in an intent or saved state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TradeRspParcelTest {

    @Test
    public void responsesKeepTheirRowsThroughAParcel() {
        UPTradeSdxlhRsp sdxlh = new UPTradeSdxlhRsp();
        // The list is created here before a row is added, so the test does not depend on how the
        // response initialises it.
        sdxlh.cxlb = new ArrayList<>();
        sdxlh.cxlb.add(new UPTradeSdxlhRsp.CxlbBean());
        sdxlh.cxlb.get(0).lhlsh = "20240105001";
        UPTradeXgsgZqcxRsp xgsg = new UPTradeXgsgZqcxRsp();
        xgsg.cxlb = new ArrayList<>();
        xgsg.cxlb.add(new UPTradeXgsgZqcxRsp.CxlbBean());
        xgsg.cxlb.get(0).zqdm = "787001";
        xgsg.cxlb.get(0).zqsl = 500;

        // Each response goes through its own freshly obtained parcel.
        UPTradeSdxlhRsp sdxlhBack = roundTrip(sdxlh);
        UPTradeXgsgZqcxRsp xgsgBack = roundTrip(xgsg);

        assertEquals("20240105001", sdxlhBack.cxlb.get(0).lhlsh);
        assertEquals("787001", xgsgBack.cxlb.get(0).zqdm);
        assertEquals(500, xgsgBack.cxlb.get(0).zqsl);
    }

    @Test
    public void queryResponsesKeepTheirListsThroughAParcel() {
        UPTradeGdqxcxRsp gdqxcx = new UPTradeGdqxcxRsp();
        gdqxcx.cxlb = new ArrayList<>();
        gdqxcx.cxlb.add(new UPTradeGdqxcxRsp.CxlbBean());
        gdqxcx.cxlb.get(0).qxbz = "1";
        gdqxcx.dlxx = new ArrayList<>();
        gdqxcx.dlxx.add(new UPTradeGdqxcxRsp.DlxxBean());
        gdqxcx.dlxx.get(0).zytzz = "风险提示";
        UPTradeHgtzzflcxRsp hgtzzflcx = new UPTradeHgtzzflcxRsp();
        hgtzzflcx.cxlb = new ArrayList<>();
        hgtzzflcx.cxlb.add(new UPTradeHgtzzflcxRsp.CxlbBean());
        hgtzzflcx.cxlb.get(0).gddm = "A123456789";
        UPTradeZghsZqcxRsp zghs = new UPTradeZghsZqcxRsp();
        zghs.cxlb = new ArrayList<>();
        zghs.cxlb.add(new UPTradeZghsZqcxRsp.CxlbBean());
        zghs.cxlb.get(0).zqdm = "123001";

        // roundTrip is called separately for each assertion, so each check reads a new object from
        // a new parcel.
        assertEquals("1", roundTrip(gdqxcx).cxlb.get(0).qxbz);
        assertEquals("风险提示", roundTrip(gdqxcx).dlxx.get(0).zytzz);
        assertEquals("A123456789", roundTrip(hgtzzflcx).cxlb.get(0).gddm);
        assertEquals("123001", roundTrip(zghs).cxlb.get(0).zqdm);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Parcelable> T roundTrip(T value) {
        // Parcel.obtain takes a parcel from a pool; the finally block returns it with recycle even
        // when reading throws.
        Parcel parcel = Parcel.obtain();
        try {
            // writeParcelable records the object's class name and then its fields; flag 0 marks an
            // ordinary write rather than a return value.
            parcel.writeParcelable(value, 0);
            // Rewinding to position 0 is required: without it, the read starts at the end of the
            // written data and finds nothing.
            parcel.setDataPosition(0);
            // The class loader resolves the class name stored by writeParcelable; the object read
            // back has the written object's class, so the unchecked cast holds.
            return (T) parcel.readParcelable(TradeRspParcelTest.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
