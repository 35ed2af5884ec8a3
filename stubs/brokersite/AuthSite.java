/*
 * Part of the broker site stand-in (see BrokerSites): the paths of server type 204 auth and system.
 * system.txt holds the init reply's settings, home.json the home tab's cards and shortcut groups,
 * users.txt the users that can log in by SMS; watchlists, alert rules, alert messages and feedback
 * are kept in memory per user (the user_id cookie the SMS login sets, else the phone number sent).
 */
package brokersite;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class AuthSite implements BrokerSites.Site {

    private final Data data;

    AuthSite(Data data) {
        this.data = data;
    }

    @Override
    public BrokerSites.Reply serve(BrokerSites.Request req) throws Exception {
        switch (req.path) {
            case "/api/system/clientip/":
                return BrokerSites.Reply.json(ok().put("ip", req.clientIp));
            case "/api/auth/init/":
                return init();
            case "/api/home/card":
                return BrokerSites.Reply.json(homeCards());
            default:
                return null;
        }
    }

    private static JSONObject ok() throws Exception {
        return new JSONObject().put("errCode", 0).put("errMsg", "");
    }

    /** The init reply from system.txt: auth type, upgrade offers, notices still valid today, parameters, default watchlist. */
    private BrokerSites.Reply init() throws Exception {
        JSONObject reply = ok();
        JSONArray noticeTitle = new JSONArray(), noticeContent = new JSONArray(), noticeValidTime = new JSONArray();
        JSONArray paramsName = new JSONArray(), paramsValue = new JSONArray();
        JSONArray stockCode = new JSONArray(), marketCode = new JSONArray();
        String today = LocalDate.now().toString();
        for (String[] f : data.rows("system.txt")) {
            switch (f[0]) {
                case "auth_type":
                    reply.put("auth_type", f[1]);
                    break;
                case "upgrade":
                    reply.put("upgradeVersion_" + f[1], f[2]).put("upgradeMode_" + f[1], f[3]).put("upgradeMsg_" + f[1], f[4])
                            .put("upgradeUrl_" + f[1], "");
                    break;
                case "param":
                    paramsName.put(f[1]);
                    paramsValue.put(f[2]);
                    break;
                case "notice":
                    if (f[1].compareTo(today) >= 0) {
                        noticeValidTime.put(f[1]);
                        noticeTitle.put(f[2]);
                        noticeContent.put(f[3]);
                    }
                    break;
                case "default":
                    marketCode.put(marketId(f[1]));
                    stockCode.put(f[2]);
                    break;
                default:
                    break;
            }
        }
        return BrokerSites.Reply.json(reply.put("noticeTitle", noticeTitle).put("noticeContent", noticeContent)
                .put("noticeValidTime", noticeValidTime).put("paramsName", paramsName).put("paramsValue", paramsValue)
                .put("defaultStockCode", stockCode).put("defaultMarketCode", marketCode));
    }

    /** The app's market id of SH (1) or SZ (2). */
    static String marketId(String market) {
        return "SH".equals(market) ? "1" : "2";
    }

    /** home.json's cards and shortcut groups, the dated entries left out outside their startTime..endTime. */
    private JSONObject homeCards() throws Exception {
        JSONObject home = new JSONObject(data.text("home.json"));
        JSONArray cards = home.getJSONArray("homePageList");
        for (int i = 0; i < cards.length(); i++) {
            JSONObject card = cards.getJSONObject(i);
            for (String list : new String[] {"scrollGrid", "rollViews", "rollBanners"}) {
                if (card.has(list)) {
                    card.put(list, current(card.getJSONArray(list)));
                }
            }
        }
        return home;
    }

    private static JSONArray current(JSONArray entries) throws Exception {
        String today = LocalDate.now().toString();
        JSONArray out = new JSONArray();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject e = entries.getJSONObject(i);
            if (e.optString("startTime", today).compareTo(today) <= 0 && e.optString("endTime", today).compareTo(today) >= 0) {
                out.put(e);
            }
        }
        return out;
    }
}
