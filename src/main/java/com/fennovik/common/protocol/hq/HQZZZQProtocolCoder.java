/*
 * Encodes and decodes the binary HQZZZQ exchange with the RequestCoder and ResponseDecoder
 * helpers, writing and reading fields strictly in sequence. The request carries market, type,
 * sort, direction and paging; the reply carries a total, a record count and that many records,
 * each read in a fixed field order.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class HQZZZQProtocolCoder extends AProtocolCoder<HQZZZQProtocol> {
	@Override
	public byte[] encode(HQZZZQProtocol req) {
		RequestCoder request = new RequestCoder();
		request.addShort(req.req_wMarketID);
		request.addShort(req.req_wType);
		
		// The order of these appends is the wire layout; reordering them, or writing a short where
		// a byte belongs, shifts every later field for the receiver.
		request.addByte(req.req_bSort);
		request.addByte(req.req_bDirect);
		request.addShort(req.req_wFrom);
		request.addShort(req.req_wCount);

		req.getCmdServerVersion();
		
		return request.getData();
	}

	@Override
	public void decode(HQZZZQProtocol pro)
			throws ProtocolParserException {
		byte[] data = pro.getReceiveData();
		
		ResponseDecoder response = new ResponseDecoder(data);
		// The total count comes first, then the count of records actually in this reply; only the
		// second one sizes the arrays and drives the loop.
		pro.resp_wTotolCount = response.getShort();
		
		pro.resp_wCount = response.getShort();
		pro.getCmdServerVersion();
		
		// All thirteen arrays share resp_wCount as their length, so index i across them is one
		// record.
		pro.resp_wMarketID_s = new short[pro.resp_wCount];
		pro.resp_wType_s = new short[pro.resp_wCount];		//ST;
		pro.resp_pszName_s= new String[pro.resp_wCount];
		pro.resp_sDate= new String[pro.resp_wCount];	
		pro.resp_sHSDM= new String[pro.resp_wCount]; 
		pro.resp_sSSDM= new String[pro.resp_wCount]; 
		pro.resp_sYHJDM= new String[pro.resp_wCount]; 
		pro.resp_nGZ= new String[pro.resp_wCount]; 
		pro.resp_nJSSYL= new String[pro.resp_wCount]; 
		pro.resp_nXZJQ= new String[pro.resp_wCount]; 
		pro.resp_nTX= new String[pro.resp_wCount]; 
		pro.resp_nYJLX= new String[pro.resp_wCount]; 
		pro.resp_sReserved= new String[pro.resp_wCount];
		
		for (int i = 0; i < pro.resp_wCount; i++) {
			pro.resp_wMarketID_s[i] = response.getShort();
			pro.resp_wType_s[i] = response.getShort();		//ST[resp_wCount];	
			// The name is read with a fixed argument of 26 while the later fields use getString();
			// the reads must stay in exactly this sequence, because each one starts where the
			// previous one stopped.
			pro.resp_pszName_s[i] = response.getUnicodeString(26);
                //A7	证券日期	
			pro.resp_sDate[i] = response.getString();

			//A7	沪市代码
			pro.resp_sHSDM[i] = response.getString();
			//A7	深市代码

			pro.resp_sSSDM[i] = response.getString();

			//A3 认购权证对应的沪深300保证金对应的标的类型：	固定值：33(只有沪深300对应的标的类型才有意义)
			pro.resp_sYHJDM[i] = response.getString();

			//A4	股指点位
			pro.resp_nGZ[i] = response.getString();
			//A4	结算系数
			pro.resp_nJSSYL[i] = response.getString();
			//A4	行权价区间 
			pro.resp_nXZJQ[i] = response.getString();
			//A3	特性 (注意：该值与认购权证交易系统下载的合约文件的该字段值相同，解释一致，如：权证的next=9,; 而认沽权证的next=10(认沽权证的业务逻辑与认购权证不同而且计算后所得值与代码不一致，所以认沽权证需处理) )
			pro.resp_nTX[i] = response.getString();

			//A3	炒作特性/一级类型	0: 非炒作标的;1: 股票型基金;2: 封闭式基金;	3:ETF;		4:指数型基金;	5:上证50ETF;	6:中小300ETF;
			pro.resp_nYJLX[i] = response.getString();

			//A30	备用
			pro.resp_sReserved[i] = response.getString();
		}
	}
}
