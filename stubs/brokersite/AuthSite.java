/*
 * Part of the broker site stand-in (see BrokerSites): the paths of server type 204 auth and system.
 * system.txt holds the init reply's settings, home.json the home tab's cards and shortcut groups,
 * users.txt the users that can log in by SMS; watchlists, alert rules, alert messages and feedback
 * are kept in memory per user (the user_id cookie the SMS login sets, else the phone number sent).
 */
package brokersite;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;

final class AuthSite implements BrokerSites.Site {

    /** Seconds a login lasts (the access_token and user_id cookies). */
    private static final int LOGIN_SECONDS = 30 * 24 * 3600;

    private final Data data;
    /** Phone number to the user: users.txt's and those who logged in since. */
    private final Map<String, User> users = new ConcurrentHashMap<>();
    /** Phone number to the SMS code last sent to it. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Device id to the account bound to it (bacc). */
    private final Map<String, String> bound = new ConcurrentHashMap<>();
    private int nextId = 1000;
    private int nextMessageId = 1;

    /** One user and what the user's requests changed. */
    static final class User {
        String phone;
        String userId;
        String name;
        String level;
        String fundId;
        String[] manager;
        /** The cloud watchlist per group, "market:code" newest first. */
        final Map<String, List<String>> favors = new ConcurrentHashMap<>();
        /** Alert rules: orderId, serviceId, marketId, stockCode, stockName, price, up, productType. */
        final List<String[]> rules = new ArrayList<>();
        /** Alert messages: id, time, stockName, stockCode, marketId, content; oldest first. */
        final List<String[]> messages = new ArrayList<>();
        final List<String[]> feedback = new ArrayList<>();
    }

    AuthSite(Data data) {
        this.data = data;
        try {
            for (String[] f : data.rows("users.txt")) {
                User u = new User();
                u.phone = f[0];
                u.userId = f[1];
                u.name = f[2];
                u.level = f[3];
                u.fundId = f[4];
                u.manager = new String[] {f[5], f[6], f[7]};
                users.put(u.phone, u);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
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
            case "/api/auth/sms/register/":
            case "/api/auth/sms/register/new/":
            case "/api/system/vvcode/rl_ytx/v1.0/":
                return BrokerSites.Reply.json(smsCode(req.get("phoneNum", "")));
            default:
                break;
        }
        if (req.path.startsWith("/api/auth/sms/login/")) {
            return login(req);
        }
        User user = user(req);
        if (req.path.equals("/api/system/feedback/add/") || req.path.equals("/api/system/feedback/select/")) {
            return BrokerSites.Reply.json(feedback(req, user));
        } else if (req.path.equals("/api/system/bacc/update/")) {
            bound.put(req.get("deviceId", ""), req.get("bacc", ""));
            return BrokerSites.Reply.json(ok());
        } else if (req.path.equals("/api/system/bacc/select/")) {
            String bacc = bound.getOrDefault(req.get("deviceId", ""), "");
            return BrokerSites.Reply.json(ok().put("bacc", bacc).put("phoneNum", user == null ? "" : user.phone));
        } else if (user == null && req.path.equals("/api/alarm/smscontent/")) {
            // no user's identifier: no alert messages (the reminders list reads smsArray from every answer)
            return BrokerSites.Reply.json(ok().put("smsArray", new JSONObject().put("sms", new JSONArray())));
        } else if (user == null) {
            return BrokerSites.Reply.json(new JSONObject().put("errCode", -2).put("errMsg", "请先登录").put("status", -2)
                    .put("message", "请先登录"));
        }
        switch (req.path) {
            case "/api/system/user/info/select/":
                return BrokerSites.Reply.json(new JSONObject().put("status", 0).put("message", "").put("result", new JSONObject()
                        .put("returnCode", 0).put("level", user.level).put("name", user.name).put("fundId", user.fundId)
                        .put("userId", user.userId).put("mobileId", user.phone).put("avatar", "")));
            case "/api/system/user/info/update/":
                synchronized (user) {
                    user.name = req.get("name", user.name);
                    user.level = req.get("level", user.level);
                    user.fundId = req.get("fundId", user.fundId);
                }
                return BrokerSites.Reply.json(new JSONObject().put("status", 0).put("message", "").put("returnCode", 0));
            case "/api/auth/personal/info/select/":
                return BrokerSites.Reply.json(ok().put("clientId", user.userId).put("clientName", user.fundId)
                        .put("managerId", "M" + user.manager[2]).put("managerName", user.manager[0])
                        .put("managerTel", user.manager[1]).put("managerType", "1").put("branchNo", user.manager[2]));
            case "/api/system/favor/select/":
            case "/api/system/favor/update/":
            case "/api/system/favor/add/":
            case "/api/system/favor/del/":
                return BrokerSites.Reply.json(favors(req, user));
            default:
                break;
        }
        if (req.path.equals("/api/alarm/order/") || req.path.equals("/api/msg-service/set_alarm")) {
            return BrokerSites.Reply.json(alarmOrder(req, user));
        } else if (req.path.equals("/api/alarm/query/") || req.path.equals("/api/msg-service/get_alarm")) {
            return BrokerSites.Reply.json(alarmQuery(user));
        } else if (req.path.equals("/api/alarm/smscontent/") || req.path.equals("/api/alarm/smslist/")) {
            return BrokerSites.Reply.json(alarmMessages(req, user));
        } else if (req.path.equals("/api/alarm/clear/")) {
            synchronized (user) {
                user.messages.clear();
            }
            // the screens count a clear as done on errCode 1
            return BrokerSites.Reply.json(new JSONObject().put("errCode", "1").put("errMsg", "清除成功"));
        }
        return null;
    }

    /** The user of a request: the user_id cookie the login set, else a phone number, user name or fund id sent. */
    private User user(BrokerSites.Request req) {
        String id = req.cookies.get("user_id");
        for (User u : users.values()) {
            if (u.userId.equals(id)) {
                return u;
            }
        }
        for (String key : new String[] {"phone", "phoneNum", "phone_number", "userName", "identifier", "fundId", "userId"}) {
            String v = req.get(key, "");
            for (User u : users.values()) {
                if (!v.isEmpty() && (v.equals(u.phone) || v.equals(u.fundId) || v.equals(u.userId))) {
                    return u;
                }
            }
        }
        return null;
    }

    /** A 6-digit code for the phone (by SMS or voice), sent back in the reply as there is neither here. */
    private JSONObject smsCode(String phone) throws Exception {
        if (!phone.matches("1\\d{10}")) {
            return new JSONObject().put("errCode", -1).put("errMsg", "手机号码格式不正确");
        }
        String code = String.format("%06d", Math.abs(phone.hashCode() + System.nanoTime()) % 1000000);
        codes.put(phone, code);
        return ok().put("secCode", code);
    }

    /** SMS login: the code last sent must match; a new phone becomes a user. Sets the access_token and user_id cookies. */
    private synchronized BrokerSites.Reply login(BrokerSites.Request req) throws Exception {
        String phone = req.get("phoneNum", "");
        String code = codes.get(phone);
        if (code == null || !code.equals(req.get("secCode", ""))) {
            return BrokerSites.Reply.json(new JSONObject().put("errCode", -1).put("errMsg", "验证码错误"));
        }
        codes.remove(phone);
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            u.phone = phone;
            u.userId = String.valueOf(nextId++);
            u.name = "";
            u.level = "0";
            u.fundId = "";
            u.manager = new String[] {"", "", ""};
            users.put(phone, u);
        }
        String token = Long.toHexString(Double.doubleToLongBits(Math.random())) + u.userId;
        BrokerSites.Reply reply = BrokerSites.Reply.json(ok().put("sign_token", token));
        reply.headers.add(new String[] {"Set-Cookie", "access_token=" + token + "; Max-Age=" + LOGIN_SECONDS + "; Path=/"});
        reply.headers.add(new String[] {"Set-Cookie", "user_id=" + u.userId + "; Max-Age=" + LOGIN_SECONDS + "; Path=/"});
        return reply;
    }

    /** Feedback add (answered with a thank-you naming the number of the user's feedback) and select (all of the device's). */
    private JSONObject feedback(BrokerSites.Request req, User user) throws Exception {
        String device = req.get("deviceId", req.get("device_id", ""));
        List<String[]> list = user == null ? feedbackByDevice.computeIfAbsent(device, new Function<String, List<String[]>>() {
            @Override
            public List<String[]> apply(String k) {
                return new ArrayList<>();
            }
        }) : user.feedback;
        synchronized (list) {
            if (req.path.endsWith("/add/")) {
                String text = req.get("feedback", "").trim();
                if (text.isEmpty()) {
                    return new JSONObject().put("errCode", -1).put("errMsg", "反馈内容不能为空").put("reply_content", "");
                }
                list.add(new String[] {text, now()});
                return ok().put("reply_content", "感谢您的第" + list.size() + "条反馈，客服会尽快回复");
            }
            JSONArray rows = new JSONArray();
            for (String[] f : list) {
                rows.put(new JSONObject().put("FEEDBACK_CONTENT", f[0]).put("FEEDBACK_TIME", f[1])
                        .put("REPLY_CONTENT", "已收到，正在处理").put("REPLY_OPERATOR", "客服").put("REPLY_TIME", f[1]));
            }
            return ok().put("jsonArray", rows);
        }
    }

    private final Map<String, List<String[]>> feedbackByDevice = new ConcurrentHashMap<>();

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Cloud watchlist of a group: select, update (replace), add (to the front), del. */
    private JSONObject favors(BrokerSites.Request req, User user) throws Exception {
        String group = req.get("group", "自选");
        List<String> list = user.favors.computeIfAbsent(group, new Function<String, List<String>>() {
            @Override
            public List<String> apply(String k) {
                return new ArrayList<>();
            }
        });
        synchronized (list) {
            List<String> sent = new ArrayList<>();
            for (String f : req.get("favors", "").split(",")) {
                if (f.contains(":")) {
                    sent.add(f.trim());
                }
            }
            if (req.path.endsWith("/update/")) {
                list.clear();
                list.addAll(sent);
            } else if (req.path.endsWith("/add/")) {
                list.removeAll(sent);
                list.addAll(0, sent);
            } else if (req.path.endsWith("/del/")) {
                list.removeAll(sent);
            }
            return ok().put("favors", String.join(",", list));
        }
    }

    /** Alert orders: type 1 adds a rule, 2 changes it, 0 pauses (drops) it; rules already met make their message at once. Answers the orders taken. */
    private JSONObject alarmOrder(BrokerSites.Request req, User user) throws Exception {
        JSONArray orders = new JSONArray(req.get("orders", "[]"));
        synchronized (user) {
            for (int i = 0; i < orders.length(); i++) {
                JSONObject o = orders.getJSONObject(i);
                String orderId = o.optString("orderId", "0");
                user.rules.removeIf(new Predicate<String[]>() {
                    @Override
                    public boolean test(String[] r) {
                        return r[0].equals(orderId) && !"0".equals(orderId);
                    }
                });
                if (!"0".equals(o.optString("orderType"))) {
                    String id = "0".equals(orderId) ? String.valueOf(nextMessageId++) : orderId;
                    user.rules.add(new String[] {id, o.optString("serviceId"), o.optString("marketId"),
                            o.optString("stockCode"), o.optString("stockName"), o.optString("price"), o.optString("up"),
                            o.optString("productType")});
                }
            }
            checkRules(user);
            return ok().put("count", orders.length());
        }
    }

    /**
     * Turns each rule the quote data meets into a message and drops the rule: 8201 price rises to
     * (up 1) or falls to (up 2) the price; 8202 the day's change reaches +price/100 % (up 1) or -price/100 % (up 2).
     */
    private void checkRules(User user) {
        for (Iterator<String[]> it = user.rules.iterator(); it.hasNext(); ) {
            String[] r = it.next();
            Data.Stock s = data.stocks.get(("2".equals(r[2]) ? "SH" : "SZ") + r[3]);
            double limit;
            try {
                limit = Double.parseDouble(r[5]) / ("8202".equals(r[1]) ? 100 : 1); // changes come in hundredths of a percent
            } catch (NumberFormatException e) {
                continue;
            }
            boolean up = "1".equals(r[6]);
            String content = null;
            if (s != null && "8201".equals(r[1]) && (up ? s.last() >= limit : s.last() <= limit)) {
                content = String.format("%s(%s)最新价%.2f元，已%s您设置的%.2f元", s.name, s.code, s.last(), up ? "涨到" : "跌到", limit);
            } else if (s != null && "8202".equals(r[1]) && (up ? s.ratio() >= limit : s.ratio() <= -limit)) {
                content = String.format("%s(%s)今日%s%.2f%%，已达到您设置的%s%s%%", s.name, s.code, up ? "涨" : "跌",
                        Math.abs(s.ratio()), up ? "涨幅" : "跌幅", java.math.BigDecimal.valueOf(limit).stripTrailingZeros().toPlainString());
            }
            if (content != null) {
                user.messages.add(new String[] {String.valueOf(nextMessageId++), now(), s.name, s.code, r[2], content});
                it.remove();
            }
        }
    }

    private JSONObject alarmQuery(User user) throws Exception {
        synchronized (user) {
            checkRules(user);
            JSONArray[] columns = new JSONArray[7];
            for (int i = 0; i < columns.length; i++) {
                columns[i] = new JSONArray();
            }
            for (String[] r : user.rules) {
                for (int i = 0; i < 7; i++) {
                    columns[i].put(r[new int[] {0, 1, 3, 2, 5, 6, 7}[i]]);
                }
            }
            JSONObject reply = ok().put("count", user.rules.size());
            String[] keys = {"orderId", "serviceId", "stockCode", "marketId", "price", "up", "productType"};
            for (int i = 0; i < keys.length; i++) {
                reply.put(keys[i], columns[i]);
            }
            return reply;
        }
    }

    /** The newest alert messages, num of them (10), before the time sent when it is a full time. */
    private JSONObject alarmMessages(BrokerSites.Request req, User user) throws Exception {
        synchronized (user) {
            checkRules(user);
            String before = req.get("time", "");
            int num = req.getInt("num", 10);
            JSONArray sms = new JSONArray();
            for (int i = user.messages.size() - 1; i >= 0 && sms.length() < num; i--) {
                String[] m = user.messages.get(i);
                if (before.length() <= 10 || m[1].compareTo(before) < 0) {
                    sms.put(new JSONObject().put("id", m[0]).put("time", m[1]).put("stockName", m[2]).put("stockCode", m[3])
                            .put("marketId", m[4]).put("content", m[5]));
                }
            }
            return ok().put("smsArray", new JSONObject().put("sms", sms));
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
                        // valid until the end of that day, in milliseconds as the app reads it
                        noticeValidTime.put(String.valueOf(LocalDate.parse(f[1]).plusDays(1)
                                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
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

    /** The app's market id of SH (2) or SZ (1), as the quote site numbers them. */
    static String marketId(String market) {
        return "SH".equals(market) ? "2" : "1";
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
