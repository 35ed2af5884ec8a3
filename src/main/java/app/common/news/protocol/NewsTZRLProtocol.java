/*
 * Requests the calendar and decodes the reply into two lists, today and else, replacing both on
 * each decode. The coder is anonymous and sends an empty body, so all parameters travel in the url
 * that requestCalendar builds.
 */
package app.common.news.protocol;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.stocknews.protocol.info.Item_newsListItemData;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 投资日历（203，/api/news/calendar）。应答 {"today":[事件…],"else":[事件…]}，事件有 title、code、time、descrip
 */
public class NewsTZRLProtocol extends AProtocol {

	public List<Item_newsListItemData> resp_today_list = new ArrayList<Item_newsListItemData>();
	public List<Item_newsListItemData> resp_else_list = new ArrayList<Item_newsListItemData>();

	public NewsTZRLProtocol(String name) {
		super(name, false);
		isJson = true;
		subFunUrl = "/api/news/calendar";
	}

	public void requestCalendar(String name, String funType, INetReceiveListener listener) {
		// The message is sent under the name passed in here, not the protocol's own name. funType
		// goes through NewsListProtocol.encode, so null becomes empty.
		NetMsgSenderProxy.getInstance().send(new NetMsg(name, EMsgLevel.normal, this,
				ConnInfo.newConnectionInfoSockePost(203, subFunUrl + "?req_funType=" + NewsListProtocol.encode(funType)), false, listener));
	}

	@Override
	@SuppressWarnings("rawtypes")
	public AProtocolCoder getCoder() {
		return new AProtocolCoder<NewsTZRLProtocol>() {
			public byte[] encode(NewsTZRLProtocol p) {
				return new byte[0];
			}

			public void decode(NewsTZRLProtocol p) {
				try {
					JSONObject o = new JSONObject(new ResponseDecoder(p.getReceiveData()).getString());
					// errCode is recorded but does not stop the lists from being read.
					p.serverErrCode = o.optInt("errCode", 0);
					p.serverMsg = o.optString("errMsg", "");
					p.resp_today_list = list(o, "today");
					p.resp_else_list = list(o, "else");
				} catch (JSONException e) {
					// When the body is not a JSON object, neither list is assigned and both keep
					// their previous contents.
					p.serverErrCode = -1;
					p.serverMsg = "网络请求失败！";
				}
			}
		};
	}

	private static List<Item_newsListItemData> list(JSONObject o, String key) {
		String json = o.optJSONArray(key) != null ? o.optJSONArray(key).toString() : "[]";
		// Wrapped in a new ArrayList because Arrays.asList returns a fixed-size list that callers
		// could not add to.
		return new ArrayList<Item_newsListItemData>(Arrays.asList(new Gson().fromJson(json, Item_newsListItemData[].class)));
	}
}
