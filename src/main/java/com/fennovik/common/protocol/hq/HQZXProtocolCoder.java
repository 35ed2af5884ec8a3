/*
 * Translates an HQZXProtocol request into a protobuf envelope and turns the protobuf reply back
 * into the protocol's parallel response arrays. encode copies the sort, direction, paging, code
 * and market filters and a merged field bitmap into a Request, nests it in a CodesRequest and
 * serializes the Envelope. decode parses the received bytes stored on the protocol and fills
 * arrays indexed by stock position, so index j of every array describes the same stock.
 */
package com.fennovik.common.protocol.hq;

import com.google.protobuf.InvalidProtocolBufferException;
import com.fennovik.common.android.base.Res;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.R;
import com.fennovik.common.protocol.util.ULong;
import com.fennovik.common.protocol.util.ULongUtils;

import java.util.List;

import k.HqMessages;

public class HQZXProtocolCoder extends AProtocolCoder<HQZXProtocol> {

	@Override
	public byte[] encode(HQZXProtocol req) {
		HqMessages.Request.Builder request = HqMessages.Request.newBuilder();
		// The request type is always 0 here; only sort, direction, paging, bitmap, codes and
		// markets vary with the caller's fields.
		request.setType(0);
		
		request.setSortField(req.req_bSort);
		// Any nonzero direction byte, not just 1, selects reverse order; only 0 keeps normal
		// order.
		if(0==req.req_bDirect){
			request.setReverse(false); 
		}else{
			request.setReverse(true);
		}
		request.setFrom(req.req_wFrom);
		request.setCount(req.req_wCount);
		
		// 合并请求字段位图与资源中配置的完整位图
		long retLong = ULongUtils.merge(
				ULong.valueOf(req.req_bitmap.longValue()),
				ULong.valueOf(ULongUtils.getWholeBitMap(Res.getIngegerArray(R.array.hq_tougug_data_protocol_bitmap))))
					.longValue();
		
		// The sent bitmap is the caller's req_bitmap combined by ULongUtils.merge with the whole
		// bitmap built from the hq_tougug_data_protocol_bitmap resource array; req_bitmap must be
		// non-null, since longValue() on a null Long throws NullPointerException.
		request.setBitmap(retLong);
		
		HqMessages.CodesRequest.Builder codesRequest = HqMessages.CodesRequest.newBuilder();
		
		// Codes and markets each travel as a single string, and generated protobuf setters throw
		// on null, so both request fields must be set before encoding.
		codesRequest.setCodes(req.req_pszCodes);// 请求股票
		codesRequest.setMarkets(req.req_marketList);// 请求市场
		codesRequest.setRequest(request.build());// 请求信息
		
		
		HqMessages.Envelope.Builder env = HqMessages.Envelope.newBuilder();
		env.setCodesRequest(codesRequest.build());
		
		HqMessages.Envelope envelope = env.build();
		return envelope.toByteArray();
	}

	@Override
	public void decode(HQZXProtocol pro) throws ProtocolParserException {
		
		byte[] data = pro.getReceiveData();
		// A null receive buffer returns without touching any response field.
		if (null != data) {
			try {
				// If parsing fails, the exception is only printed, so the caller sees no error and
				// the response fields keep their previous values.
				HqMessages.Reply reply = HqMessages.Reply.parseFrom(data);
				// Each envelope reallocates every response array, so when a reply holds several
				// envelopes only the last one's stocks remain; with zero envelopes nothing is
				// assigned.
				for(int i =0 ;i<reply.getEnvelopeCount() ; i++){
					HqMessages.Item item = reply.getEnvelope(i).getItem();
					
					pro.resp_wFrom=item.getPage().getFrom();
					
					List<HqMessages.Stock> lStock=item.getStocks();
					int len = lStock.size();
					
					// resp_wCount is the number of stocks in this envelope, not a server-wide
					// total; for example 3 stocks give resp_wCount 3 and arrays of length 3, so
					// loops over the arrays should be bounded by resp_wCount.
					pro.resp_wCount	  = len;
					pro.resp_wMarketID_s	  = new int[len];
					pro.resp_wType_s	  = new short[len];		//ST;
					pro.resp_pszCode_s= new String[len];
					pro.resp_pszName_s= new String[len];
					pro.resp_pszMark_s= new String[len];
					pro.resp_nZrsp_s = new int[len];
					pro.resp_nZhsj_s= new int[len];
					pro.resp_nJrkp_s = new int[len];
					pro.resp_nZgcj_s = new int[len];
					pro.resp_nZdcj_s = new int[len];
					pro.resp_nZjcj_s = new int[len];
					pro.resp_nCjss_s = new int[len];
					pro.resp_nCjje_s = new int[len];
					pro.resp_nCcl_s = new int[len];
					pro.resp_nHsj_s = new int[len];
					pro.resp_nLimUp_s   = new int[len];
					pro.resp_nLimDown_s = new int[len];
					
					pro.resp_nBjg1_s = new int[len];	//买1
					pro.resp_nBss1_s = new int[len];	
					pro.resp_nBjg2_s = new int[len];	//买2
					pro.resp_nBss2_s = new int[len];	
					pro.resp_nBjg3_s = new int[len];	//买3
					pro.resp_nBss3_s = new int[len];	
					pro.resp_nBjg4_s = new int[len];	//买4
					pro.resp_nBss4_s = new int[len];	
					pro.resp_nBjg5_s = new int[len];	//买5
					pro.resp_nBss5_s = new int[len];	

					pro.resp_nSjg1_s = new int[len];	//卖1
					pro.resp_nSss1_s = new int[len];	
					pro.resp_nSjg2_s = new int[len];	//卖2
					pro.resp_nSss2_s = new int[len];	
					pro.resp_nSjg3_s = new int[len];	//卖3
					pro.resp_nSss3_s = new int[len];	
					pro.resp_nSjg4_s = new int[len];	//卖4
					pro.resp_nSss4_s = new int[len];	
					pro.resp_nSjg5_s = new int[len];	//卖5
					pro.resp_nSss5_s = new int[len];

					pro.resp_nZd_s = new int[len];
					pro.resp_nZdf_s = new int[len];
					pro.resp_nZl_s = new int[len];
					pro.resp_nWb_s = new int[len];
					pro.resp_nLb_s = new int[len];
					pro.resp_n5Min_s = new int[len];

					pro.resp_nCjjj_s = new int[len];

					pro.resp_bSuspended_s = new byte[len];	//是否停牌
					pro.resp_nHsl_s = new int[len];
					
					pro.resp_nSyl_s = new int[len];
					pro.resp_nBP_s = new int[len];
					pro.resp_nSP_s = new int[len];
					pro.resp_sLinkFlag_s = new String[len];
					
					pro.resp_nZZZQValPrice = new int[len];
					pro.resp_sZZZQValPrice = new String[len];
					
					pro.resp_pszBKCode_s = new int[len];	 ///A20 5 BYTE [resp_wCount] 所属板块代码
					pro.resp_pszBKName_s  = new String[len];//A21 10 BYTE [resp_wCount] 所属板块名称
					pro.resp_nBKzdf_s  = new int[len];
					pro.resp_zrzt_s  = new String[len];
					pro.resp_cxMark  = new String[len];//风险标记
					pro.resp_nLTGB= new int[len];
					pro.resp_nMGSY=new int[len];
					pro.resp_time =new int[len];
					pro.resp_stockMark_s = new String[len];
					
					for(int j =0 ;j<len; j++){
						HqMessages.Stock stock = lStock.get(j);
						pro.resp_wMarketID_s[j] =stock.getMarketId();
						// The type narrows from int to short; codes such as 3075 fit, but values
						// above 32767 would wrap to negative numbers.
						pro.resp_wType_s[j] =	(short)stock.getType();	
						pro.resp_pszCode_s[j] =stock.getCode();
						pro.resp_pszName_s[j] =stock.getName();
						pro.resp_pszMark_s[j] =stock.getMark();
						pro.resp_time[j] =stock.getTime();
						// Float shares and earnings per share come from the nested finance message
						// of each stock.
						pro.resp_nLTGB[j] =stock.getFinance().getFloatShares();
						pro.resp_nMGSY[j] =stock.getFinance().getEarningsPerShare();
						pro.resp_nZrsp_s[j] = stock.getPrevClose();
						// resp_nZhsj_s and resp_nHsj_s are not read from the stock and are always
						// 0.
						pro.resp_nZhsj_s[j] =0;
						pro.resp_nJrkp_s[j] = stock.getOpen();
						pro.resp_nZgcj_s[j] = stock.getHigh();
						pro.resp_nZdcj_s[j] = stock.getLow();
						pro.resp_nZjcj_s[j] = stock.getLast();
						pro.resp_nCjss_s[j] = stock.getVolume();
						pro.resp_nCjje_s[j] = stock.getAmount();
						pro.resp_nCcl_s[j] = stock.getOpenInterest();
						pro.resp_nHsj_s[j] = 0;
						pro.resp_nLimUp_s[j] = stock.getLimitUp();
						pro.resp_nLimDown_s[j] = stock.getLimitDown();
						pro.resp_nBjg1_s[j] = stock.getBid1Price();	//买1
						pro.resp_nBss1_s[j] = stock.getBid1Volume();
						// Only the first bid and ask levels are read from the stock; levels 2 to 5
						// are zero-filled so code that indexes all five levels still finds values.
						pro.resp_nBjg2_s[j] =0;	//买2
						pro.resp_nBss2_s[j] =0;
						pro.resp_nBjg3_s[j] =0;	//买3
						pro.resp_nBss3_s[j] =0;
						pro.resp_nBjg4_s[j] =0;	//买4
						pro.resp_nBss4_s[j] =0;
						pro.resp_nBjg5_s[j] =0;	//买5
						pro.resp_nBss5_s[j] =0;

						pro.resp_nSjg1_s[j] = stock.getAsk1Price();	//卖1
						pro.resp_nSss1_s[j] = stock.getAsk1Volume();
						pro.resp_nSjg2_s[j] =0;	//卖2
						pro.resp_nSss2_s[j] =0;
						pro.resp_nSjg3_s[j] =0;	//卖3
						pro.resp_nSss3_s[j] =0;
						pro.resp_nSjg4_s[j] =0;	//卖4
						pro.resp_nSss4_s[j] =0;
						pro.resp_nSjg5_s[j] =0;	//卖5
						pro.resp_nSss5_s[j] =0;

						pro.resp_nZd_s[j] = stock.getChange();
						pro.resp_nZdf_s[j] =stock.getChangePercent();
						pro.resp_nZl_s[j] =0;
						pro.resp_nWb_s[j] =0;
						pro.resp_nLb_s[j] = stock.getVolumeRatio();
						pro.resp_n5Min_s[j] = stock.getSpeed5Min();

						pro.resp_nCjjj_s[j] =0;

						// The boolean suspension state becomes a byte flag: 1 suspended, 0
						// trading.
						if(stock.isSuspended()){
							pro.resp_bSuspended_s[j] =1;	//是否停牌
						}else{
							pro.resp_bSuspended_s[j] =0;	//是否停牌
						}
						pro.resp_nHsl_s[j] =  stock.getTurnoverRate();
						
						pro.resp_nSyl_s[j] = stock.getPeRatio();
						pro.resp_nBP_s[j] = 0;
						pro.resp_nSP_s[j] = 0;
						// The link flag and the ZZZQ price fields get empty or zero defaults
						// rather than staying null.
						pro.resp_sLinkFlag_s[j] = "";
						
						pro.resp_nZZZQValPrice[j] = 0;
						pro.resp_sZZZQValPrice[j] = "";
						
						pro.resp_pszBKCode_s[j] = stock.getBlockCode();	 ///A20 5 BYTE [resp_wCount] 所属板块代码
						pro.resp_pszBKName_s[j] = stock.getBlockName();//A21 10 BYTE [resp_wCount] 所属板块名称
						pro.resp_nBKzdf_s[j] = 0;  
						
						// Without a zrzt sub-message this slot stays null, unlike the other string
						// slots, which always receive a value from a getter or a default.
						if( stock.hasZrzt()){
							HqMessages.Zrzt zrzt=stock.getZrzt();
							pro.resp_zrzt_s[j]=zrzt.getText();
						}
						// The risk mark is stored as text produced by String.valueOf.
						pro.resp_cxMark[j]=String.valueOf(stock.getRiskMark());
						pro.resp_stockMark_s[j] = stock.getStockMark();
					}
				}
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace(); 
			}
		
			
		}	
	}

}
