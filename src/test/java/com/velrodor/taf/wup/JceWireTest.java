/*
 * Plain JUnit tests of the Jce wire format and of WupPacket. The minute and batch helpers build
 * HQSys structs with maps, arrays, a null field and edge values. The tests encode them with
 * toByteArray and decode into fresh instances with readFromBytes, comparing field by field. Also
 * covered: doubles written with a set precision, a named request carried in a WupPacket through
 * encode and decode, and a JceDecodeException for truncated or empty input.
 */
package com.velrodor.taf.wup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.velrodor.taf.protocol.HQSys.FHeaderInfo;
import com.velrodor.taf.protocol.HQSys.HHisMinBatchRsp;
import com.velrodor.taf.protocol.HQSys.HRTMinData;
import com.velrodor.taf.protocol.HQSys.HServerListReq;
import com.velrodor.taf.protocol.HQSys.HStockFactorReq;
import com.velrodor.taf.wup.jce.JceDecodeException;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class JceWireTest {
    /**
     * Every row gets the same date, so the date read back from any row shows whether nested struct
     * fields survived.
     */
    private static HRTMinData minute(short minute, double now, long vol) {
        HRTMinData d = new HRTMinData();
        d.shtMinute = minute;
        d.fNow = now;
        d.uiNowVol = vol;
        d.iDate = 20240105;
        return d;
    }

    private static HHisMinBatchRsp batch() {
        HHisMinBatchRsp rsp = new HHisMinBatchRsp();
        rsp.mClose = new HashMap<>();
        rsp.mClose.put(600000, 10.125);
        rsp.mMinData = new HashMap<>();
        // The volume 5,000,000,000 is above the int maximum of 2,147,483,647, and the second row
        // has a negative volume. Both must survive the round trip as longs.
        rsp.mMinData.put(600000, new HRTMinData[]{minute((short) 930, 10.5, 5_000_000_000L), minute((short) 931, 0, -7)});
        // A null map field must decode back to null, as asserted in the round-trip test.
        rsp.mDateExt = null;
        return rsp;
    }

    @Test
    public void structWithNestedMapsAndArraysRoundTrips() {
        HHisMinBatchRsp back = new HHisMinBatchRsp();
        back.readFromBytes(batch().toByteArray());

        assertEquals(Double.valueOf(10.125), back.mClose.get(600000));
        HRTMinData[] rows = back.mMinData.get(600000);
        assertEquals(2, rows.length);
        assertEquals(930, rows[0].shtMinute);
        assertEquals(10.5, rows[0].fNow, 0);
        assertEquals(5_000_000_000L, rows[0].uiNowVol);
        assertEquals(-7, rows[1].uiNowVol);
        assertEquals(20240105, rows[1].iDate);
        assertEquals(null, back.mDateExt);
    }

    @Test
    public void scaledDoublesKeepTheirPrecision() {
        HRTMinData d = minute((short) 1, 3.14159, 1);
        // Precision 2 scales the double on the wire, so 3.14159 comes back as 3.14. The precision
        // setting itself is read back with the struct.
        d._jce_double_precision_ = 2;
        HRTMinData back = new HRTMinData();
        back.readFromBytes(d.toByteArray());

        assertEquals(3.14, back.fNow, 1e-9);
        assertEquals(2, back._jce_double_precision_, 0);
        // Re-encoding the decoded struct must give the same bytes, so the scaled value is stable
        // and does not drift on repeated round trips.
        assertArrayEquals(d.toByteArray(), back.toByteArray());
    }

    @Test
    public void wupPacketCarriesRequest() {
        HStockFactorReq req = new HStockFactorReq();
        req.stHeader = new FHeaderInfo(new byte[]{1, 2, 3}, "xua");
        req.shtMarket = 1;
        req.strCode = "600000";
        req.vFactorType = new int[]{4, 70000};
        // The packet carries a servant name and a function name alongside its named values; both
        // are checked after the decode.
        WupPacket out = new WupPacket("hq.factor", "getStockFactor");
        out.put("stReq", req);
        // A value stored under the empty name must also round-trip, read back through getInt with
        // a default of 0.
        out.put("", 5);

        WupPacket in = new WupPacket();
        in.decode(out.encode());
        // get decodes the named entry into the instance passed in and returns it.
        HStockFactorReq got = in.get("stReq", new HStockFactorReq());

        assertEquals("hq.factor", in.getServantName());
        assertEquals("getStockFactor", in.getFuncName());
        assertEquals(5, in.getInt("", 0));
        assertEquals("xua", got.stHeader.sXua);
        assertArrayEquals(new byte[]{1, 2, 3}, got.stHeader.vGuid);
        assertEquals("600000", got.strCode);
        assertArrayEquals(new int[]{4, 70000}, got.vFactorType);
    }

    @Test(expected = JceDecodeException.class)
    public void truncatedBufferFails() {
        byte[] data = batch().toByteArray();
        // Cutting the last 3 bytes leaves a field incomplete, so decoding must throw instead of
        // returning a partial struct.
        new HHisMinBatchRsp().readFromBytes(Arrays.copyOf(data, data.length - 3));
    }

    @Test(expected = JceDecodeException.class)
    public void missingRequiredTagFails() {
        // An empty buffer has none of the required tags, so the decoder throws rather than leaving
        // defaults.
        new HServerListReq().readFromBytes(new byte[0]);
    }
}
