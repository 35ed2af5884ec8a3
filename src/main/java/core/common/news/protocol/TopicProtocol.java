/*
 * Requests one news topic over protocol 203 and decodes the JSON reply into the public resp_
 * fields of the same instance. request builds the URL from the three encoded parameters and hands
 * a NetMsg carrying this object to the sender proxy. The coder's decode later fills this instance,
 * so callers read resp_ fields only after their listener hears back. Each entry of "sections"
 * becomes a map keyed topic0, topic1 and so on, in item order.
 */
package core.common.news.protocol;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;
import com.fennovik.common.protocol.service.NetMsg;
import com.google.gson.Gson;

import core.common.news.protocol.model.NewsItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯专题（203，/api/news/topic）。应答 {"guidance":导语,"banner":图片地址,"sections":[[资讯…]…]}，
 * 每段的资讯按 "topic"+序号 放入一个 Map
 */
public class TopicProtocol extends AProtocol {

	/**
	 * Written by decode; resp_topicDatas is replaced by a new list on every decode rather than
	 * appended to.
	 */
	public String resp_guidance;
	public String resp_banner;
	public int resp_sectionCount;
	public List<Map<String, NewsItem>> resp_topicDatas = new ArrayList<Map<String, NewsItem>>();

	public TopicProtocol(String name) {
		super(name, false);
		isJson = true;
		subFunUrl = "/api/news/topic";
	}

	public void request(String funType, String newsId, String topic, INetReceiveListener listener) {
		// A null parameter is sent as an empty value, e.g. a null topic yields "&req_topic=".
		String url = subFunUrl + "?req_funType=" + encode(funType) + "&req_newsId=" + encode(newsId) + "&req_topic=" + encode(topic);
		NetMsgSenderProxy.getInstance().send(new NetMsg(protocolName, EMsgLevel.normal, this,
				ConnInfo.newConnectionInfoSockePost(203, url), false, listener));
	}

	private static String encode(String s) {
		try {
			return s == null ? "" : URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this branch is not expected
			// to run.
			throw new IllegalStateException(e);
		}
	}

	@Override
	@SuppressWarnings("rawtypes")
	public AProtocolCoder getCoder() {
		return new AProtocolCoder<TopicProtocol>() {
			public byte[] encode(TopicProtocol p) {
				// All request parameters travel in the URL, so the body is empty.
				return new byte[0];
			}

			public void decode(TopicProtocol p) {
				try {
					JSONObject o = new JSONObject(new ResponseDecoder(p.getReceiveData()).getString());
					// A reply without errCode is treated as success, 0.
					p.serverErrCode = o.optInt("errCode", 0);
					p.serverMsg = o.optString("errMsg", "");
					p.resp_guidance = o.optString("guidance", "");
					p.resp_banner = o.optString("banner", "");
					p.resp_topicDatas = new ArrayList<Map<String, NewsItem>>();
					JSONArray sections = o.optJSONArray("sections");
					Gson gson = new Gson();
					for (int i = 0; sections != null && i < sections.length(); i++) {
						Map<String, NewsItem> section = new HashMap<String, NewsItem>();
						JSONArray items = sections.getJSONArray(i);
						for (int j = 0; j < items.length(); j++) {
							// Keys follow the item's index within its section, so the third item
							// is "topic2"; a HashMap keeps no order, so readers look items up by
							// key.
							section.put("topic" + j, gson.fromJson(items.getJSONObject(j).toString(), NewsItem.class));
						}
						p.resp_topicDatas.add(section);
					}
					// Always equals the list size, and is 0 when "sections" is absent.
					p.resp_sectionCount = p.resp_topicDatas.size();
				} catch (JSONException e) {
					// Malformed JSON, including a section that is not an array, lands here; fields
					// set before the failure keep their values.
					p.serverErrCode = -1;
					p.serverMsg = "网络请求失败！";
				}
			}
		};
	}
}
