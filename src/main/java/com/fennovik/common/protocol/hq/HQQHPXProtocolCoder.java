/*
 * Decodes a binary quote-list reply into parallel per-record arrays on the protocol object, and
 * encodes the matching fixed-layout request. The decode step reads a record count first, sizes
 * every array to it, then reads that many records so that index i of each array describes the same
 * record. The encode step writes six request fields in a fixed order.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class HQQHPXProtocolCoder extends AProtocolCoder<HQQHPXProtocol> {

    @Override
    public void decode(HQQHPXProtocol pt) throws ProtocolParserException {
        // Each getter call consumes the next bytes of the received data, so the order of reads
        // below must match the reply layout exactly.
        ResponseDecoder decoder = new ResponseDecoder(pt.getReceiveData());
        int i;
        // The count is read before anything else because it sizes every array below; a count of
        // zero leaves all arrays empty and skips the loop.
        pt.resp_wCount	=	decoder.getShort();
        pt.resp_wMarketID_s	=	new short[pt.resp_wCount];
        pt.resp_wType_s	=	new short[pt.resp_wCount];
        pt.resp_pszCode_s	=	new String[pt.resp_wCount];
        pt.resp_pszName_s	=	new String[pt.resp_wCount];
        pt.resp_nZrsp_s	=	new int[pt.resp_wCount];
        pt.resp_nZhsj_s	=	new int[pt.resp_wCount];
        pt.resp_nJrkp_s	=	new int[pt.resp_wCount];
        pt.resp_nZgcj_s	=	new int[pt.resp_wCount];
        pt.resp_nZdcj_s	=	new int[pt.resp_wCount];
        pt.resp_nZjcj_s	=	new int[pt.resp_wCount];
        pt.resp_nCjss_s	=	new int[pt.resp_wCount];
        pt.resp_nCjje_s	=	new int[pt.resp_wCount];
        pt.resp_nJj_s	=	new int[pt.resp_wCount];
        pt.resp_nCcl_s	=	new int[pt.resp_wCount];
        pt.resp_nCc_s	=	new int[pt.resp_wCount];
        pt.resp_nXl_s	=	new int[pt.resp_wCount];
        pt.resp_nHsj_s	=	new int[pt.resp_wCount];
        pt.resp_nBjg1_s	=	new int[pt.resp_wCount];
        pt.resp_nSjg1_s	=	new int[pt.resp_wCount];
        pt.resp_nZd_s	=	new int[pt.resp_wCount];
        pt.resp_nZdf_s	=	new int[pt.resp_wCount];
        pt.resp_nZf_s	=	new int[pt.resp_wCount];
        pt.resp_nZl_s	=	new int[pt.resp_wCount];
        pt.resp_nWb_s	=	new int[pt.resp_wCount];
        pt.resp_nLb_s	=	new int[pt.resp_wCount];
        pt.resp_n5Min_s	=	new int[pt.resp_wCount];
        pt.resp_bSuspended_s	=	new byte[pt.resp_wCount];
        pt.resp_nHsl_s	=	new int[pt.resp_wCount];
        pt.resp_nSyl_s	=	new int[pt.resp_wCount];
        pt.resp_nBP_s	=	new int[pt.resp_wCount];
        pt.resp_nSP_s	=	new int[pt.resp_wCount];
        // Each pass reads one whole record: two shorts, the code and name fields with the widths
        // passed to the decoder (9 and 26), then a run of ints. Reordering or dropping any read
        // shifts every later field and every later record.
        for(i=0;i<pt.resp_wCount;i++) {
            pt.resp_wMarketID_s[i]	=	decoder.getShort();
            pt.resp_wType_s[i]	=	decoder.getShort();
            pt.resp_pszCode_s[i]	=	decoder.getString(9);
            pt.resp_pszName_s[i]	=	decoder.getUnicodeString(26);
            pt.resp_nZrsp_s[i]	=	decoder.getInt();
            pt.resp_nZhsj_s[i]	=	decoder.getInt();
            pt.resp_nJrkp_s[i]	=	decoder.getInt();
            pt.resp_nZgcj_s[i]	=	decoder.getInt();
            pt.resp_nZdcj_s[i]	=	decoder.getInt();
            pt.resp_nZjcj_s[i]	=	decoder.getInt();
            pt.resp_nCjss_s[i]	=	decoder.getInt();
            pt.resp_nCjje_s[i]	=	decoder.getInt();
            pt.resp_nJj_s[i]	=	decoder.getInt();
            pt.resp_nCcl_s[i]	=	decoder.getInt();
            pt.resp_nCc_s[i]	=	decoder.getInt();
            pt.resp_nXl_s[i]	=	decoder.getInt();
            pt.resp_nHsj_s[i]	=	decoder.getInt();
            pt.resp_nBjg1_s[i]	=	decoder.getInt();
            pt.resp_nSjg1_s[i]	=	decoder.getInt();
            pt.resp_nZd_s[i]	=	decoder.getInt();
            pt.resp_nZdf_s[i]	=	decoder.getInt();
            pt.resp_nZf_s[i]	=	decoder.getInt();
            pt.resp_nZl_s[i]	=	decoder.getInt();
            pt.resp_nWb_s[i]	=	decoder.getInt();
            pt.resp_nLb_s[i]	=	decoder.getInt();
            pt.resp_n5Min_s[i]	=	decoder.getInt();
            // The suspended flag is read as a single byte amid the ints, so it alone breaks the
            // run of int reads and its position must be kept.
            pt.resp_bSuspended_s[i]	=	decoder.getByte();
            pt.resp_nHsl_s[i]	=	decoder.getInt();
            pt.resp_nSyl_s[i]	=	decoder.getInt();
            pt.resp_nBP_s[i]	=	decoder.getInt();
            pt.resp_nSP_s[i]	=	decoder.getInt();
        }
    }

    /**
     * 编码
     */
    @Override
    public byte[] encode(HQQHPXProtocol pt) {
        // The six fields are appended in order: market ID, type, sort byte, direct byte, start
        // index and count; the server reads them positionally.
        RequestCoder req = new RequestCoder();

        req.addShort(pt.req_wMarketID);
        req.addShort(pt.req_wType);
        req.addByte(pt.req_bSort);
        req.addByte(pt.req_bDirect);
        req.addShort(pt.req_wFrom);
        req.addShort(pt.req_wCount);

        return req.getData();
    }

}
