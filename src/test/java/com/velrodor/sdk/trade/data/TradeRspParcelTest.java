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
        sdxlh.cxlb = new ArrayList<>();
        sdxlh.cxlb.add(new UPTradeSdxlhRsp.CxlbBean());
        sdxlh.cxlb.get(0).lhlsh = "20240105001";
        UPTradeXgsgZqcxRsp xgsg = new UPTradeXgsgZqcxRsp();
        xgsg.cxlb = new ArrayList<>();
        xgsg.cxlb.add(new UPTradeXgsgZqcxRsp.CxlbBean());
        xgsg.cxlb.get(0).zqdm = "787001";
        xgsg.cxlb.get(0).zqsl = 500;

        UPTradeSdxlhRsp sdxlhBack = roundTrip(sdxlh);
        UPTradeXgsgZqcxRsp xgsgBack = roundTrip(xgsg);

        assertEquals("20240105001", sdxlhBack.cxlb.get(0).lhlsh);
        assertEquals("787001", xgsgBack.cxlb.get(0).zqdm);
        assertEquals(500, xgsgBack.cxlb.get(0).zqsl);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Parcelable> T roundTrip(T value) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(value, 0);
            parcel.setDataPosition(0);
            return (T) parcel.readParcelable(TradeRspParcelTest.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
