/*
 * Part of the market server stand-in (see MarketServer): port 8082, the trade HTTP API (/api/trade/...) and the H5 trade page.
 * The trade SDK (com.velrodor.sdk.trade) posts one JSON object a request and reads one JSON object back: cljg
 * [{code, message}] first (MP1B000000 is success), then the lists of its UPTrade*Rsp. Accounts, their shareholder
 * codes and cash come from data/accounts.txt, holdings from data/holdings.txt, today's new shares from data/newshares.txt,
 * prices from the quote files; passwords arrive SM2-encrypted with the public key of up_trade_sdk_config.xml and are
 * decrypted with data/trade_key.txt. Orders, cash and holdings change in memory: a buy at or above the last price
 * (a sell at or below it) fills at the last price at once, any other order stays open until it is cancelled. The
 * credit (rzrq) paths answer as the normal ones, their orders (rzmr, rqmc, ptjyxd) as plain buys and sells.
 */
package marketserver;

import brokersite.Data;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.util.encoders.Hex;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads accounts, holdings and the SM2 private key once at start, then serves every request on one
 * HttpServer context, stripping the ptjy or rzrq prefix so that both reach the same /ptyw
 * handlers. Each answer is computed under a lock on the instance, so orders, sessions, cash and
 * holdings change one request at a time. Every path except system and login first looks up the
 * account by its token, and a token, once issued, is never removed. A buy moves its cost from cash
 * into frozen when placed and settles on fill or cancel. A sell reserves its shares in the
 * sellable count in the same way.
 */
final class TradeHttp {

    private static final String SUCCESS = "MP1B000000";

    /** One trade account: its login, cash and holdings (market+code). */
    private static final class Account {
        String id;
        String password;
        String customer;
        String name;
        double cash;
        double frozen;
        final Map<String, String> shareholders = new LinkedHashMap<>(); // jysdm -> gddm
        final Map<String, double[]> holdings = new LinkedHashMap<>(); // quantity, sellable, cost
    }

    /** One order of today. */
    private static final class Order {
        int number;
        String time;
        Account account;
        String jysdm;
        Data.Stock stock;
        boolean buy;
        double price;
        long quantity;
        double fillPrice;
        long filled;
        boolean cancelled;

        boolean open() {
            return !cancelled && filled == 0;
        }
    }

    private final Data data;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> sessions = new LinkedHashMap<>(); // token -> account
    private final List<Order> orders = new ArrayList<>();
    private final List<String> traces = new ArrayList<>(); // the authentication records (tyrzlh) the app leaves
    private final BigInteger key;

    private TradeHttp(Data data) throws IOException {
        this.data = data;
        for (String[] f : data.rows("accounts.txt")) {
            Account a = new Account();
            a.id = f[0];
            a.password = f[1];
            a.customer = f[2];
            a.name = f[3];
            a.cash = Double.parseDouble(f[4]);
            for (String pair : f[5].split(",")) {
                a.shareholders.put(pair.split(":")[0], pair.split(":")[1]);
            }
            accounts.put(a.id, a);
        }
        for (String[] f : data.rows("holdings.txt")) {
            long quantity = Long.parseLong(f[3]);
            accounts.get(f[0]).holdings.put(f[1] + f[2], new double[]{quantity, quantity, Double.parseDouble(f[4])});
        }
        key = new BigInteger(data.rows("trade_key.txt").get(0)[0], 16);
    }

    static Closeable start(int port, Data data) throws IOException {
        TradeHttp trade = new TradeHttp(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    trade.serve(exchange);
                } catch (Exception e) {
                    write(exchange, 500, "text/plain;charset=utf-8", String.valueOf(e));
                }
            }
        });
        server.start();
        return new Closeable() {
            @Override
            public void close() {
                server.stop(0);
            }
        };
    }

    private void serve(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/index.html")) {
            write(exchange, 200, "text/html;charset=utf-8", h5Page());
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JSONObject req = body.startsWith("{") ? new JSONObject(body) : new JSONObject();
        JSONObject reply;
        synchronized (this) {
            reply = answer(path.replaceFirst("^/api/trade/(ptjy|rzrq)/", "/"), req);
        }
        if (reply == null) {
            write(exchange, 404, "text/plain;charset=utf-8", "no such trade path: " + path);
        } else {
            write(exchange, 200, "application/json;charset=utf-8", reply.toString());
        }
    }

    private JSONObject answer(String path, JSONObject req) throws Exception {
        if (path.equals("/api/trade/system")) {
            return system();
        }
        if (path.equals("/ptyw/login")) {
            return login(req);
        }
        if (!path.startsWith("/ptyw/") && !path.startsWith("/xgsg/")) {
            return null;
        }
        Account account = sessions.get(req.optString("token"));
        if (account == null) {
            return result("MT0B000004", "登录已超时，请重新登录");
        }
        switch (path) {
            case "/ptyw/tyrzlh":
                traces.add(account.id + " " + req.optString("czmc") + " " + req.optString("rzsm"));
                return ok().put("fhxx", new JSONArray().put(new JSONObject().put("fhm", String.valueOf(traces.size()))));
            case "/ptyw/gxtoken":
                return ok().put("gxjg", new JSONArray().put(new JSONObject().put("token", req.optString("token")).put("utoken", req.optString("token"))));
            case "/ptyw/zjcx":
                return ok().put("zjlb", new JSONArray().put(funds(account)));
            case "/ptyw/cccx":
                return ok().put("cclb", page(positions(account), req));
            case "/ptyw/hqgdlb":
                return ok().put("gdlb", shareholders(account));
            case "/ptyw/zqjyxxcx":
                return stockInfo(account, req);
            case "/ptyw/zdjyslcx":
                return maxQuantity(account, req);
            case "/ptyw/wtxd":
            case "/ptyw/ptjyxd":
            case "/ptyw/rzmr":
            case "/ptyw/rqmc":
                return order(account, req);
            case "/ptyw/wtcd":
                return cancel(account, req.optString("wtxh"));
            case "/ptyw/plcd":
                return cancelBatch(account, req.optString("wtxh").split(","));
            case "/ptyw/kcdwtcx":
                return ok().put("cxlb", page(orderRows(account, true), req));
            case "/ptyw/drwtcx":
                return ok().put("cxlb", page(orderRows(account, false), req));
            case "/xgsg/drxglbcx":
                return ok().put("cxlb", page(newShares(req.optString("zqdm")), req));
            default:
                return null;
        }
    }

    private JSONObject system() throws Exception {
        LocalDateTime now = LocalDateTime.now(ZoneId.of("Asia/Shanghai"));
        int hhmm = now.getHour() * 100 + now.getMinute();
        boolean tradeDay = now.getDayOfWeek() != DayOfWeek.SATURDAY && now.getDayOfWeek() != DayOfWeek.SUNDAY;
        boolean tradeTime = tradeDay && (hhmm >= 930 && hhmm <= 1130 || hhmm >= 1300 && hhmm <= 1500);
        return ok().put("fhxx", new JSONArray().put(new JSONObject()
                .put("data", now.format(DateTimeFormatter.BASIC_ISO_DATE)).put("time", now.format(DateTimeFormatter.ofPattern("HHmmss")))
                .put("trade_day", tradeDay ? "1" : "0").put("trade_time", tradeTime ? "1" : "0")));
    }

    private JSONObject login(JSONObject req) throws Exception {
        Account account = accounts.get(req.optString("khbz"));
        if (account == null) {
            return result("MT1B999998", "客户号不存在");
        }
        if (!account.password.equals(decrypt(req.optString("jymm")))) {
            return result("MT1B999997", "交易密码错误");
        }
        String token = Long.toHexString(Double.doubleToLongBits(Math.random())) + account.id;
        sessions.put(token, account);
        String today = LocalDateTime.now(ZoneId.of("Asia/Shanghai")).format(DateTimeFormatter.BASIC_ISO_DATE);
        return ok().put("dlxx", new JSONArray().put(new JSONObject().put("token", token).put("utoken", token)
                        .put("khbz", account.id).put("khbzlx", req.optString("khbzlx")).put("khdm", account.customer)
                        .put("khxm", account.name).put("zjzh", account.id).put("yybdm", account.id.substring(0, 4))
                        .put("xtrq", today).put("wtrq", today).put("xtzt", "0").put("xtztsm", "正常")))
                .put("gdlb", shareholders(account));
    }

    /** The SM2 (C1C3C2, hex with the leading 04) password the SDK sends; "" when it cannot be read. */
    private String decrypt(String hex) {
        try {
            X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
            SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
            engine.init(false, new ECPrivateKeyParameters(key, new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN(), curve.getH())));
            byte[] in = Hex.decode(hex);
            return new String(engine.processBlock(in, 0, in.length), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private JSONArray shareholders(Account account) throws Exception {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, String> e : account.shareholders.entrySet()) {
            list.put(new JSONObject().put("jysdm", e.getKey()).put("jysjc", exchangeName(e.getKey())).put("gddm", e.getValue())
                    .put("zhlb", "0").put("jysy", "1").put("zcbz", "0").put("qxbz", "1"));
        }
        return list;
    }

    private JSONObject funds(Account account) throws Exception {
        double value = 0;
        double profit = 0;
        for (Map.Entry<String, double[]> e : account.holdings.entrySet()) {
            double last = data.stocks.get(e.getKey()).last();
            value += e.getValue()[0] * last;
            profit += e.getValue()[0] * (last - e.getValue()[2]);
        }
        return new JSONObject().put("zjzh", account.id).put("yybdm", account.id.substring(0, 4)).put("hbdm", "0").put("zcbz", "0")
                .put("zzc", round(account.cash + account.frozen + value)).put("zsz", round(value)).put("zjkys", round(account.cash))
                .put("zjkqs", round(account.cash)).put("zjye", round(account.cash + account.frozen)).put("yk", round(profit))
                .put("cw", round(value == 0 ? 0 : value * 100 / (account.cash + account.frozen + value)));
    }

    private List<JSONObject> positions(Account account) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> e : account.holdings.entrySet()) {
            Data.Stock s = data.stocks.get(e.getKey());
            double[] h = e.getValue();
            double last = s.last();
            String jysdm = "SH".equals(s.market) ? "1" : "0";
            rows.add(new JSONObject().put("khdm", account.customer).put("zjzh", account.id).put("jysdm", jysdm)
                    .put("jysjc", exchangeName(jysdm)).put("gddm", account.shareholders.get(jysdm)).put("zqdm", s.code).put("zqmc", s.name)
                    .put("ccsl", String.valueOf((long) h[0])).put("kysl", String.valueOf((long) h[1])).put("gfye", String.valueOf((long) h[0]))
                    .put("cbjg", price(h[2])).put("dqjg", price(last)).put("gpsz", money(h[0] * last))
                    .put("yk", money(h[0] * (last - h[2]))).put("ykbl", money((last - h[2]) * 100 / h[2]))
                    .put("dryk", money(h[0] * s.change())).put("drykbl", money(s.ratio())).put("zqlx", "0"));
        }
        return rows;
    }

    private JSONObject stockInfo(Account account, JSONObject req) throws Exception {
        Data.Stock s = stock(req.optString("jysdm"), req.optString("zqdm"));
        if (s == null) {
            return result("MT1B100001", "证券代码不存在");
        }
        String jysdm = "SH".equals(s.market) ? "1" : "0";
        return ok().put("cxlb", new JSONArray().put(new JSONObject().put("jysdm", jysdm).put("gddm", account.shareholders.get(jysdm))
                .put("zqdm", s.code).put("zqmc", s.name).put("zxjg", price(s.last())).put("ztjg", price(QuoteReplies.limitPrice(s, 1)))
                .put("dtjg", price(QuoteReplies.limitPrice(s, -1))).put("zqlb", "A0").put("zqlbsm", "A股").put("jyjs", "100").put("wtdw", QuoteReplies.type(data, s)[4])));
    }

    private JSONObject maxQuantity(Account account, JSONObject req) throws Exception {
        Data.Stock s = stock(req.optString("jysdm"), req.optString("zqdm"));
        if (s == null) {
            return result("MT1B100001", "证券代码不存在");
        }
        double price = req.optDouble("wtjg", s.last());
        double[] h = account.holdings.get(s.market + s.code);
        long count = "S".equals(req.optString("mmlb")) ? (h == null ? 0 : (long) h[1]) : price <= 0 ? 0 : (long) (account.cash / price) / 100 * 100;
        return ok().put("kmmxx", new JSONArray().put(new JSONObject().put("jysdm", req.optString("jysdm")).put("zqdm", s.code)
                .put("zqmc", s.name).put("gddm", req.optString("gddm")).put("kmsl", String.valueOf(count)).put("wtdw", QuoteReplies.type(data, s)[4])
                .put("zjkys", money(account.cash)).put("gfkys", h == null ? "0" : String.valueOf((long) h[1]))));
    }

    private JSONObject order(Account account, JSONObject req) throws Exception {
        Data.Stock s = stock(req.optString("jysdm"), req.optString("zqdm"));
        String mmlb = req.optString("mmlb");
        double price = req.optDouble("wtjg", 0);
        long quantity = req.optLong("wtsl", 0);
        if (s == null || !"stock".equals(s.kind)) {
            return result("MT1B100001", "证券代码不存在");
        }
        if (!"B".equals(mmlb) && !"S".equals(mmlb)) {
            return result("MT1B100002", "买卖类别错误");
        }
        if (price <= 0 || quantity <= 0 || "B".equals(mmlb) && quantity % 100 != 0) {
            return result("MT1B100003", "委托价格或数量错误");
        }
        double[] holding = account.holdings.get(s.market + s.code);
        if ("B".equals(mmlb) && price * quantity > account.cash) {
            return result("MT1B100004", "可用资金不足");
        }
        if ("S".equals(mmlb) && (holding == null || holding[1] < quantity)) {
            return result("MT1B100005", "可用股份不足");
        }
        Order o = new Order();
        o.number = 100001 + orders.size();
        o.time = LocalDateTime.now(ZoneId.of("Asia/Shanghai")).format(DateTimeFormatter.ofPattern("HHmmss"));
        o.account = account;
        o.jysdm = "SH".equals(s.market) ? "1" : "0";
        o.stock = s;
        o.buy = "B".equals(mmlb);
        o.price = price;
        o.quantity = quantity;
        orders.add(o);
        if (o.buy) {
            account.cash -= price * quantity;
            account.frozen += price * quantity;
        } else {
            holding[1] -= quantity;
        }
        if (o.buy ? price >= s.last() : price <= s.last()) {
            fill(o, s.last());
        }
        String number = String.valueOf(o.number);
        return ok().put("htxx", new JSONArray().put(new JSONObject().put("wtxh", number).put("htxh", number)));
    }

    private void fill(Order o, double at) {
        Account a = o.account;
        String key = o.stock.market + o.stock.code;
        double[] h = a.holdings.get(key);
        o.filled = o.quantity;
        o.fillPrice = at;
        if (o.buy) {
            a.frozen -= o.price * o.quantity;
            a.cash += (o.price - at) * o.quantity;
            if (h == null) {
                a.holdings.put(key, new double[]{o.quantity, 0, at});
            } else {
                h[2] = (h[0] * h[2] + o.quantity * at) / (h[0] + o.quantity);
                h[0] += o.quantity;
            }
        } else {
            a.cash += at * o.quantity;
            h[0] -= o.quantity;
            if (h[0] == 0) {
                a.holdings.remove(key);
            }
        }
    }

    private JSONObject cancel(Account account, String number) throws Exception {
        Order o = find(account, number);
        if (o == null) {
            return result("MT1B100006", "委托不存在");
        }
        if (!o.open()) {
            return result("MT1B100007", o.cancelled ? "委托已撤单" : "委托已成交，不能撤单");
        }
        o.cancelled = true;
        if (o.buy) {
            account.frozen -= o.price * o.quantity;
            account.cash += o.price * o.quantity;
        } else {
            account.holdings.get(o.stock.market + o.stock.code)[1] += o.quantity;
        }
        return ok().put("htxx", new JSONArray().put(new JSONObject().put("wtxh", number).put("htxh", number).put("fhxx", "撤单已受理")));
    }

    private JSONObject cancelBatch(Account account, String[] numbers) throws Exception {
        JSONArray list = new JSONArray();
        for (String number : numbers) {
            Order o = find(account, number);
            JSONObject one = cancel(account, number);
            JSONObject cljg = one.getJSONArray("cljg").getJSONObject(0);
            JSONObject row = new JSONObject().put("wtxh", number).put("errcode", cljg.getString("code")).put("errmsg", cljg.getString("message"));
            if (o != null) {
                row.put("zqmc", o.stock.name).put("wtsj", o.time).put("mmfx", o.buy ? "B" : "S").put("mmfxsm", o.buy ? "买入" : "卖出")
                        .put("wtjg", price(o.price)).put("wtsl", String.valueOf(o.quantity));
            }
            list.put(row);
        }
        return ok().put("sblb", list);
    }

    private Order find(Account account, String number) {
        for (Order o : orders) {
            if (o.account == account && String.valueOf(o.number).equals(number)) {
                return o;
            }
        }
        return null;
    }

    private List<JSONObject> orderRows(Account account, boolean openOnly) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        String today = LocalDateTime.now(ZoneId.of("Asia/Shanghai")).format(DateTimeFormatter.BASIC_ISO_DATE);
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.account != account || openOnly && !o.open()) {
                continue;
            }
            String state = o.cancelled ? "6" : o.filled > 0 ? "8" : "2";
            rows.add(new JSONObject().put("wtrq", today).put("wtxh", String.valueOf(o.number)).put("htxh", String.valueOf(o.number))
                    .put("khdm", account.customer).put("zjzh", account.id).put("gddm", account.shareholders.get(o.jysdm)).put("wtsj", o.time)
                    .put("jysdm", o.jysdm).put("zqdm", o.stock.code).put("zqmc", o.stock.name).put("wtjg", price(o.price))
                    .put("wtsl", String.valueOf(o.quantity)).put("cjsl", String.valueOf(o.filled)).put("cjjg", price(o.fillPrice))
                    .put("cjje", money(o.filled * o.fillPrice)).put("cdsl", o.cancelled ? String.valueOf(o.quantity) : "0")
                    .put("mmlb", o.buy ? "B" : "S").put("mmlbsm", o.buy ? "买入" : "卖出").put("wtzt", state)
                    .put("wtztsm", o.cancelled ? "已撤" : o.filled > 0 ? "已成" : "已报").put("cdbz", o.open() ? "1" : "0"));
        }
        return rows;
    }

    private List<JSONObject> newShares(String code) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        int today = Integer.parseInt(LocalDateTime.now(ZoneId.of("Asia/Shanghai")).format(DateTimeFormatter.BASIC_ISO_DATE));
        for (String[] f : data.rows("newshares.txt")) {
            if (code.isEmpty() || code.equals(f[1]) || code.equals(f[2])) {
                rows.add(new JSONObject().put("jysdm", f[0]).put("jysjc", exchangeName(f[0])).put("sgdm", f[1]).put("zgdm", f[2])
                        .put("sgdmmc", f[3]).put("fxjg", f[4]).put("sgjg", f[4]).put("sgdw", Integer.parseInt(f[5]))
                        .put("sgzxsl", Integer.parseInt(f[5])).put("sgsx", Integer.parseInt(f[6])).put("sgzdsl", Integer.parseInt(f[6]))
                        .put("sgrq", today).put("zqlb", "XG").put("qxbz", "1"));
            }
        }
        return rows;
    }

    /** The rows after the position string dwc (a row number), at most qqhs of them; each row's dwc is its number. */
    private static JSONArray page(List<JSONObject> rows, JSONObject req) throws Exception {
        int from = Math.max(0, req.optInt("dwc", 0));
        int count = req.optInt("qqhs", 0) > 0 ? req.optInt("qqhs") : rows.size();
        JSONArray list = new JSONArray();
        for (int i = from; i < rows.size() && list.length() < count; i++) {
            list.put(rows.get(i).put("dwc", String.valueOf(i + 1)));
        }
        return list;
    }

    private Data.Stock stock(String jysdm, String code) {
        return data.stocks.get(("1".equals(jysdm) ? "SH" : "0".equals(jysdm) ? "SZ" : code.startsWith("6") ? "SH" : "SZ") + code);
    }

    private String h5Page() throws Exception {
        JSONObject day = system().getJSONArray("fhxx").getJSONObject(0);
        return "<!DOCTYPE html>\n<!-- Stand-in for the H5 trade package (not in the tree), served by the market server stand-in's trade HTTP part. -->\n"
                + "<html><head><meta charset=\"utf-8\"><title>交易</title></head><body>\n"
                + "<h3>交易H5页面（替身）</h3>\n<p>H5交易包不在源码中；原生交易页面使用 /api/trade 接口。</p>\n"
                + "<p>页面路由：<span id=\"route\"></span></p>\n<p>系统日期 " + day.getString("data") + "，"
                + ("1".equals(day.getString("trade_day")) ? "交易日" : "非交易日") + "，" + ("1".equals(day.getString("trade_time")) ? "交易时间内" : "非交易时间")
                + "；账户 " + accounts.size() + " 个，今日委托 " + orders.size() + " 笔。</p>\n"
                + "<script>document.getElementById('route').textContent = location.hash.substring(1) || '/';</script>\n</body></html>\n";
    }

    private static String exchangeName(String jysdm) {
        return "1".equals(jysdm) ? "上海A股" : "深圳A股";
    }

    private static JSONObject ok() throws Exception {
        return result(SUCCESS, "成功");
    }

    private static JSONObject result(String code, String message) throws Exception {
        return new JSONObject().put("cljg", new JSONArray().put(new JSONObject().put("code", code).put("message", message)));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String price(double v) {
        return String.format(Locale.ROOT, "%.3f", v);
    }

    static void write(HttpExchange exchange, int status, String type, String text) throws IOException {
        write(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    static void write(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
