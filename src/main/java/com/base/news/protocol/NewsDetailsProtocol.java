/*
 * Requests one news article and turns the JSON answer into public response fields and a local HTML
 * page. request stores the ids and sends a POST message through the shared sender, with the ids in
 * the query string. The coder's decode later fills the fields of the same protocol object and
 * writes the page. decode uses req_funType and req_newsId for the file name, so request must run
 * first.
 */
package com.base.news.protocol;

import android.content.Context;
import android.text.Html;

import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;
import com.fennovik.common.protocol.service.NetMsg;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 资讯详情（203，/api/news/detail/）。应答 {"news":{title,time,source,digest,body,shareUrl,pdfUrl,contsCode,
 * videoUrl,videoImageUrl,videoWidth,videoHeight}}；正文写成本地网页，htmlCachePath 为它的地址
 */
public class NewsDetailsProtocol extends AProtocol {

	public String req_funType;
	public String req_newsId;
	public String fromDbName;
	public boolean isNetLoad;
	public String htmlCachePath;
	public String resp_title;
	public String resp_time;
	public String resp_source;
	public String resp_digest;
	public String resp_body;
	public String resp_shareUrl;
	public String resp_pdfUrl;
	public String resp_contsCode;
	public String resp_videoUrl;
	public String resp_videoImageUrl;
	public String resp_videoWidth;
	public String resp_videoHeight;

	public NewsDetailsProtocol(String name) {
		super(name, false);
		// subFunUrl is reused in request to build the path of the call.
		isJson = true;
		subFunUrl = "/api/news/detail/";
	}

	public void request(String fromDbName, String funType, String newsId, INetReceiveListener listener) {
		this.fromDbName = fromDbName;
		req_funType = funType;
		req_newsId = newsId;
		// The ids are appended as given: funType "1" and newsId "42" give
		// "/api/news/detail/?req_funType=1&req_newsId=42", and 203 is the function number passed
		// with the connection.
		NetMsgSenderProxy.getInstance().send(new NetMsg(protocolName, EMsgLevel.normal, this,
				ConnInfo.newConnectionInfoSockePost(203, subFunUrl + "?req_funType=" + funType + "&req_newsId=" + newsId), false, listener));
	}

	@Override
	@SuppressWarnings("rawtypes")
	public AProtocolCoder getCoder() {
		return new AProtocolCoder<NewsDetailsProtocol>() {
			public byte[] encode(NewsDetailsProtocol p) {
				// The request has no body, because everything it sends is in the URL.
				return new byte[0];
			}

			public void decode(NewsDetailsProtocol p) {
				try {
					JSONObject o = new JSONObject(new ResponseDecoder(p.getReceiveData()).getString());
					// A missing errCode counts as 0, and a missing errMsg counts as empty.
					p.serverErrCode = o.optInt("errCode", 0);
					p.serverMsg = o.optString("errMsg", "");
					// The fields are read from a nested "news" object when there is one, otherwise
					// from the top level of the answer.
					JSONObject n = o.optJSONObject("news") != null ? o.optJSONObject("news") : o;
					p.resp_title = n.optString("title", "");
					p.resp_time = n.optString("time", "");
					p.resp_source = n.optString("source", "");
					p.resp_digest = n.optString("digest", "");
					p.resp_body = n.optString("body", "");
					p.resp_shareUrl = n.optString("shareUrl", "");
					p.resp_pdfUrl = n.optString("pdfUrl", "");
					p.resp_contsCode = n.optString("contsCode", "");
					p.resp_videoUrl = n.optString("videoUrl", "");
					p.resp_videoImageUrl = n.optString("videoImageUrl", "");
					// Video width and height default to "0", while every other field defaults to
					// empty text.
					p.resp_videoWidth = n.optString("videoWidth", "0");
					p.resp_videoHeight = n.optString("videoHeight", "0");
					// isNetLoad is set only here, after every field has been read.
					p.isNetLoad = true;
					// The page is written inside the same try, so an I/O error leaves the fields
					// filled but still marks the request as failed.
					p.htmlCachePath = writePage(p);
				} catch (JSONException | IOException e) {
					// -1 with a fixed message covers both unparseable JSON and a failed page
					// write.
					p.serverErrCode = -1;
					p.serverMsg = "网络请求失败！";
				}
			}
		};
	}

	/** 标题、时间来源与正文拼成网页，存在缓存目录，返回 file: 地址 */
	private static String writePage(NewsDetailsProtocol p) throws IOException {
		Context context = OriginalContext.getContext();
		// The name depends only on the function type and the news id, so loading the same article
		// again overwrites its page.
		File file = new File(context.getCacheDir(), "news_" + p.req_funType + "_" + p.req_newsId + ".html");
		String html = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
				+ "<h3>" + Html.escapeHtml(p.resp_title) + "</h3><p>" + Html.escapeHtml(p.resp_time + " " + p.resp_source)
				+ "</p>" + p.resp_body + "</body></html>";
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(html.getBytes("UTF-8"));
		} finally {
			// The stream is closed in finally, so a failed write does not leave it open.
			out.close();
		}
		return "file://" + file.getAbsolutePath();
	}
}
