/*
 * Part of the broker site stand-in (see BrokerSites): the paths of server type 201 trade and funds,
 * /api/trade/<function>/ and /api/fund/<function>/ as TradeProtocol and FundProtocol send them (JSON
 * request fields; the reply's errCode/errMsg, named fields and "rows", each row in the column order of
 * JYColumns and FundColumns). Accounts, holdings, past deals, funds, fund accounts and past fund deals come
 * from accounts.txt, positions.txt, trades.txt, funds.txt, fundshares.txt and funddeals.txt in data/; a login
 * opens a session, and the orders placed in it change the account's cash and holdings in memory at the
 * prices of Data.
 */
package brokersite;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

final class TradeSite implements BrokerSites.Site {

    private static final String[] MARKETS = {"SH", "SZ"};
    /** The trade side's market codes of the app (KDS_MarketIdManager.tradeMarketIdCorrect): 1 Shanghai A, 0 Shenzhen A. */
    private static final String[] MARKET_CODES = {"1", "0"};
    private static final String[] MARKET_NAMES = {"沪A", "深A"};
    /** Request fields that name the account, holder or customer of a request that carries no session. */
    private static final String[] ACCOUNT_KEYS = {"account", "accountId", "accountCode", "userCode", "fundAccount",
            "customer", "clientNo", "holder"};

    /** One account of accounts.txt with what the day's orders did to it. */
    static final class Account {
        String id;
        String password;
        String customer;
        String name;
        String branch;
        String fundAccount;
        int risk;
        double cash;
        double frozen;
        String[] holders;
        /** Keyed by market+code. */
        final Map<String, Position> positions = new LinkedHashMap<>();
        final List<Order> orders = new ArrayList<>();
        /** Fund shares by fund code: held, of which frozen by redemptions. */
        final Map<String, double[]> fundShares = new LinkedHashMap<>();
        final List<FundOrder> fundOrders = new ArrayList<>();
    }

    static final class Position {
        Data.Stock stock;
        int market;
        long shares;
        /** Sellable: bought today is not (T+1), frozen by open sell orders is not. */
        long available;
        double cost;
    }

    /** A stock order; a filled one is also a deal. History deals from trades.txt are filled orders too. */
    static final class Order {
        String no;
        String date;
        String time;
        Data.Stock stock;
        int market;
        boolean buy;
        double price;
        long amount;
        long filled;
        double fillPrice;
        boolean cancelled;
    }

    static final class FundOrder {
        String no;
        String date;
        String time;
        String[] fund;
        String business;
        double amount;
        double share;
        boolean cancelled;
    }

    private final Data data;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    /** funds.txt rows by code. */
    private final Map<String, String[]> funds = new LinkedHashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private int nextNo = 1001;

    TradeSite(Data data) {
        this.data = data;
        try {
            for (String[] f : data.rows("accounts.txt")) {
                Account a = new Account();
                a.id = f[0];
                a.password = f[1];
                a.customer = f[2];
                a.name = f[3];
                a.branch = f[4];
                a.cash = Double.parseDouble(f[5]);
                a.risk = Integer.parseInt(f[6]);
                a.holders = new String[] {f[7], f[8]};
                a.fundAccount = f[9];
                accounts.put(a.id, a);
            }
            for (String[] f : data.rows("positions.txt")) {
                Position p = new Position();
                p.market = Arrays.asList(MARKETS).indexOf(f[1]);
                p.stock = data.stocks.get(f[1] + f[2]);
                p.shares = Long.parseLong(f[3]);
                p.available = p.shares;
                p.cost = Double.parseDouble(f[4]);
                accounts.get(f[0]).positions.put(f[1] + f[2], p);
            }
            for (String[] f : data.rows("trades.txt")) {
                Order o = new Order();
                o.no = "H" + (nextNo++);
                o.date = f[1];
                o.time = f[2];
                o.market = Arrays.asList(MARKETS).indexOf(f[3]);
                o.stock = data.stocks.get(f[3] + f[4]);
                o.buy = f[5].equals("B");
                o.price = o.fillPrice = Double.parseDouble(f[6]);
                o.amount = o.filled = Long.parseLong(f[7]);
                accounts.get(f[0]).orders.add(o);
            }
            for (String[] f : data.rows("funds.txt")) {
                funds.put(f[0], f);
            }
            for (String[] f : data.rows("fundshares.txt")) {
                accounts.get(f[0]).fundShares.put(f[1], new double[] {Double.parseDouble(f[2]), 0});
            }
            for (String[] f : data.rows("funddeals.txt")) {
                FundOrder o = fundOrder(accounts.get(f[0]), funds.get(f[3]), f[4]);
                o.date = f[1];
                o.time = f[2];
                o.amount = Double.parseDouble(f[5]);
                o.share = Double.parseDouble(f[6]);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("trade site data not readable in " + data.dir.getAbsolutePath(), e);
        }
    }

    @Override
    public synchronized BrokerSites.Reply serve(BrokerSites.Request req) throws Exception {
        String[] path = req.path.split("/");
        if (path.length != 4 || !path[1].equals("api") || !path[2].matches("trade|fund")) {
            return null;
        }
        String function = path[2] + "/" + path[3];
        if (function.equals("trade/login")) {
            return login(req);
        }
        Account a = account(req);
        if (a == null) {
            return error("请先登录交易账户");
        }
        switch (function) {
            case "trade/cccx":
                return rows(positions(a, req.get("stockCode", "")));
            case "trade/zjye":
                return rows(List.<String[]>of(new String[] {"人民币", money(a.cash + a.frozen), money(a.cash),
                        money(a.cash), money(a.frozen), a.id}));
            case "trade/zccx":
                return assets(a);
            case "trade/kmmsl":
                return tradable(a, req);
            case "trade/wt":
                return order(a, req);
            case "trade/wtcd":
                return cancel(a, req.get("orderId", ""));
            case "trade/kcwt":
                return rows(orders(a, today(), today(), true, false));
            case "trade/drwtcx":
                return rows(orders(a, today(), today(), false, false));
            case "trade/lswtcx":
                return rows(orders(a, req.get("beginDate", "0"), req.get("endDate", "99999999"), false, false));
            case "trade/drcjcx":
                return rows(orders(a, today(), today(), false, true));
            case "trade/lscjcx":
                return rows(orders(a, req.get("startDate", "0"), req.get("endDate", "99999999"), false, true));
            case "fund/jjdmcx":
                return rows(fundCodes(req.get("fundCode", "")));
            case "fund/jjxx":
                return fundInfo(a, req.get("fundCode", ""));
            case "fund/jjmr":
                return fundPurchase(a, req);
            case "fund/jjsh":
                return sharesOrder(a, req, "赎回", "m_cOrderNo");
            case "fund/jjzh":
                return fundChange(a, req);
            case "fund/jjfecx":
                return rows(fundShares(a));
            case "fund/jjwtcx":
                return rows(fundOrders(a, today(), today(), "1".equals(req.get("queryFlag", "0"))));
            case "fund/jjlswt":
                return rows(fundOrders(a, req.get("startDate", "0"), req.get("endDate", "99999999"), false));
            case "fund/jjcd":
                return fundCancel(a, req.get("orderNo", ""));
            case "fund/jjzhcx":
                return fundAccounts(a, req.get("fundCode", ""));
            case "fund/jjcjcx":
                return rows(fundDeals(a));
            case "fund/jjgscx":
                return rows(fundCompanies());
            default:
                return null;
        }
    }

    private BrokerSites.Reply login(BrokerSites.Request req) throws Exception {
        String id = req.get("account", "");
        Account a = null;
        for (Account b : accounts.values()) {
            if (id.equals("C".equals(req.get("accountType", "Z")) ? b.customer : b.id)) {
                a = b;
            }
        }
        if (a == null) {
            return error("账号不存在");
        }
        if (!a.password.equals(req.get("password", ""))) {
            return error("密码错误");
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, a);
        return BrokerSites.Reply.json(new JSONObject().put("errCode", 0).put("errMsg", "")
                .put("sessionId", session).put("customerCode", a.customer).put("customerName", a.name)
                .put("branchNo", a.branch).put("fundAccount", a.id).put("holderCodes", new JSONArray(Arrays.asList(a.holders)))
                .put("marketCodes", new JSONArray(Arrays.asList(MARKET_CODES))).put("holderNames", new JSONArray(Arrays.asList(MARKET_NAMES)))
                .put("riskTip", "股市有风险，投资需谨慎。您的风险承受能力等级为C" + a.risk + "。"));
    }

    /** The logged-in account a request names: by its session, else by an account, customer or holder field. */
    private Account account(BrokerSites.Request req) {
        Account a = sessions.get(req.get("session", req.get("sessionId", req.get("token", ""))));
        if (a != null) {
            return a;
        }
        for (Account b : sessions.values()) {
            for (String key : ACCOUNT_KEYS) {
                String v = req.get(key, "");
                if (v.equals(b.id) || v.equals(b.customer) || Arrays.asList(b.holders).contains(v)) {
                    return b;
                }
            }
        }
        return null;
    }

    private List<String[]> positions(Account a, String code) {
        List<String[]> rows = new ArrayList<>();
        for (Position p : a.positions.values()) {
            if (code.isEmpty() || code.equals(p.stock.code)) {
                double value = p.shares * p.stock.last();
                double profit = value - p.shares * p.cost;
                rows.add(new String[] {p.stock.name, p.stock.code, String.valueOf(p.shares), String.valueOf(p.available),
                        String.format(Locale.US, "%.3f", p.cost), money(p.stock.last()), money(profit), money(value),
                        money(profit * 100 / (p.shares * p.cost)) + "%", a.holders[p.market], MARKET_NAMES[p.market],
                        "人民币"});
            }
        }
        return rows;
    }

    private static BrokerSites.Reply assets(Account a) throws Exception {
        double value = 0;
        double profit = 0;
        for (Position p : a.positions.values()) {
            value += p.shares * p.stock.last();
            profit += p.shares * (p.stock.last() - p.cost);
        }
        return BrokerSites.Reply.json(new JSONObject().put("errCode", 0).put("errMsg", "")
                .put("fundBalances", currencies(a.cash + a.frozen)).put("availableFunds", currencies(a.cash))
                .put("marketValues", currencies(value)).put("totalAssets", currencies(a.cash + a.frozen + value))
                .put("profitLosses", currencies(profit)));
    }

    /** Renminbi, Hong Kong dollar, US dollar: the accounts hold renminbi only. */
    private static JSONArray currencies(double rmb) {
        return new JSONArray().put(money(rmb)).put(money(0)).put(money(0));
    }

    /**
     * How many shares the account can buy at the price (in lots of 100) or sell, then the sellable shares,
     * the cash, the account type, the last price and the five bid and ask levels with their volumes (as the
     * quote site has them: a cent apart, volumes from the last minute bars).
     */
    private BrokerSites.Reply tradable(Account a, BrokerSites.Request req) throws Exception {
        int market = market(a, req);
        Data.Stock s = stock(market, req.get("stockCode", ""));
        if (s == null) {
            return error("证券代码不存在");
        }
        Position p = a.positions.get(MARKETS[market] + s.code);
        long sellable = p == null ? 0 : p.available;
        long n = sellable;
        if (req.get("direction", "B").contains("B")) {
            double price = number(req.get("price", "0"));
            n = (long) (a.cash / (price > 0 ? price : s.last()) / 100) * 100;
        }
        String[] row = new String[25];
        row[0] = String.valueOf(n);
        row[1] = String.valueOf(sellable);
        row[2] = money(a.cash);
        row[3] = MARKET_CODES[market];
        row[4] = money(s.last());
        for (int i = 0; i < 10; i++) {
            row[5 + i] = money(s.level(i));
            row[15 + i] = String.valueOf((long) s.levelVolume(i) / 100);
        }
        return rows(List.<String[]>of(row));
    }

    /**
     * A limit order: a buy freezes its money, a sell its shares; it is filled at once at the last price
     * when its limit reaches that price, else it stays open until cancelled.
     */
    private BrokerSites.Reply order(Account a, BrokerSites.Request req) throws Exception {
        int market = market(a, req);
        Data.Stock s = stock(market, req.get("stockCode", ""));
        double price = number(req.get("price", "0"));
        long amount = (long) number(req.get("amount", "0"));
        boolean buy = req.get("direction", "").contains("B");
        if (s == null) {
            return error("证券代码不存在");
        }
        // Any price above zero is taken here, with no check against the day's price limit band or
        // the price tick, whereas the exchange rejects limit orders priced outside the band.
        if (price <= 0) {
            return error("请输入有效的委托价格");
        }
        if (amount <= 0 || buy && amount % 100 != 0) {
            return error("买入数量须为100股的整数倍");
        }
        Position p = a.positions.get(MARKETS[market] + s.code);
        if (buy && price * amount > a.cash + 0.005) {
            return error("可用资金不足");
        }
        if (!buy && (p == null || p.available < amount)) {
            return error("可用股份不足");
        }
        Order o = new Order();
        o.no = String.valueOf(nextNo++);
        o.date = today();
        o.time = new SimpleDateFormat("HHmmss", Locale.US).format(new Date());
        o.stock = s;
        o.market = market;
        o.buy = buy;
        o.price = price;
        o.amount = amount;
        a.orders.add(o);
        if (buy) {
            a.cash -= price * amount;
            a.frozen += price * amount;
        } else {
            p.available -= amount;
        }
        // A fill happens only at this moment, at the last price and for the whole amount. An order
        // left open is never filled later in this stub, unlike exchange matching, where a resting
        // limit order can still fill when the market reaches its price during the session.
        if (buy ? price >= s.last() : price <= s.last()) {
            fill(a, o);
        }
        return rows(List.<String[]>of(new String[] {o.no}));
    }

    private void fill(Account a, Order o) {
        double last = o.stock.last();
        String key = MARKETS[o.market] + o.stock.code;
        Position p = a.positions.get(key);
        o.filled = o.amount;
        o.fillPrice = last;
        if (o.buy) {
            a.frozen -= o.price * o.amount;
            a.cash += (o.price - last) * o.amount;
            if (p == null) {
                p = new Position();
                p.stock = o.stock;
                p.market = o.market;
                a.positions.put(key, p);
            }
            p.cost = (p.cost * p.shares + last * o.amount) / (p.shares + o.amount);
            p.shares += o.amount;
        } else {
            // The full proceeds go to cash, and no commission is taken on any fill, unlike a real
            // broker, which deducts commission and, on sells, stamp duty.
            a.cash += last * o.amount;
            p.shares -= o.amount;
            if (p.shares == 0) {
                a.positions.remove(key);
            }
        }
    }

    /** Cancels the open orders among the comma-separated numbers, giving back their money or shares. */
    private BrokerSites.Reply cancel(Account a, String numbers) throws Exception {
        int n = 0;
        for (Order o : a.orders) {
            if (Arrays.asList(numbers.split(",")).contains(o.no) && o.filled == 0 && !o.cancelled) {
                o.cancelled = true;
                if (o.buy) {
                    a.cash += o.price * o.amount;
                    a.frozen -= o.price * o.amount;
                } else {
                    a.positions.get(MARKETS[o.market] + o.stock.code).available += o.amount;
                }
                n++;
            }
        }
        if (n == 0) {
            return error("没有可撤销的委托");
        }
        return BrokerSites.Reply.json(new JSONObject().put("errCode", 0).put("errMsg", "已撤销" + n + "笔委托"));
    }

    /** Orders dated from..to (yyyyMMdd) in the JYColumns.ORDERS columns, or their deals in JYColumns.DEALS. */
    private List<String[]> orders(Account a, String from, String to, boolean openOnly, boolean deals) {
        List<String[]> rows = new ArrayList<>();
        for (Order o : a.orders) {
            boolean open = o.filled == 0 && !o.cancelled;
            if (o.date.compareTo(from) < 0 || o.date.compareTo(to) > 0 || openOnly && !open || deals && o.filled == 0) {
                continue;
            }
            String direction = o.buy ? "买入" : "卖出";
            if (deals) {
                rows.add(new String[] {o.stock.name, o.stock.code, direction, money(o.fillPrice), String.valueOf(o.filled),
                        money(o.fillPrice * o.filled), o.time, "C" + o.no, o.no, a.holders[o.market],
                        MARKET_NAMES[o.market], o.date});
            } else {
                rows.add(new String[] {o.stock.name, o.stock.code, direction, money(o.price), String.valueOf(o.amount),
                        String.valueOf(o.filled), o.filled == 0 ? "" : money(o.fillPrice),
                        o.cancelled ? "已撤" : open ? "已报" : "已成", o.time, o.date, o.no, a.holders[o.market],
                        MARKET_NAMES[o.market], o.cancelled ? String.valueOf(o.amount) : "0", "买卖", "限价委托", "人民币"});
            }
        }
        return rows;
    }

    /** Funds in the FundColumns.CODES columns, all or the one code. */
    private List<String[]> fundCodes(String code) {
        List<String[]> rows = new ArrayList<>();
        for (String[] f : funds.values()) {
            if (code.isEmpty() || code.equals(f[0])) {
                rows.add(new String[] {f[1], f[0], f[2], f[7], f[3], "R" + f[5], "前端", f[6], f[6], "1.00", today(), f[2],
                        "开放式", "人民币", "红利再投", "", ""});
            }
        }
        return rows;
    }

    private BrokerSites.Reply fundInfo(Account a, String code) throws Exception {
        String[] f = funds.get(code);
        if (f == null) {
            return error("基金代码不存在");
        }
        double[] held = a.fundShares.get(code);
        return BrokerSites.Reply.json(new JSONObject().put("errCode", 0).put("errMsg", "")
                .put("m_cFundAccount", a.fundAccount).put("m_cFundCode", f[0]).put("m_cFundName", f[1])
                .put("m_cFundTA", f[4]).put("m_cDefaultShareClass", "A")
                .put("m_cCanRedeemShare", money(held == null ? 0 : held[0] - held[1])));
    }

    /** Subscription (JJRG) or purchase (JJSG): with riskCheck "1" only the risk warning, else the order. */
    private BrokerSites.Reply fundPurchase(Account a, BrokerSites.Request req) throws Exception {
        String[] f = funds.get(req.get("fundCode", ""));
        double amount = number(req.get("amount", "0"));
        if (f == null) {
            return error("基金代码不存在");
        }
        if ("1".equals(req.get("riskCheck", "0"))) {
            return riskWarning(a, f, "m_cRiskMessage", "该基金", "购买");
        }
        if (amount < Double.parseDouble(f[6])) {
            return error("认购金额不能低于" + f[6] + "元");
        }
        if (amount > a.cash + 0.005) {
            return error("可用资金不足");
        }
        a.cash -= amount;
        // The cash leaves the account, but the order never turns into fund shares here. With a
        // real fund, a subscription or purchase is credited as shares once the fund company
        // confirms it.
        FundOrder o = fundOrder(a, f, "JJSG".equals(req.get("business", "")) ? "申购" : "认购");
        o.amount = amount;
        return BrokerSites.Reply.json(new JSONObject().put("errCode", 0).put("errMsg", "").put("m_cOrderNo", o.no));
    }

    /**
     * Conversion (FundRiskMsg) of fundCode's shares into targetCode: with riskCheck "1" only the warning when the
     * target's risk is above the account's, else the order, which freezes the shares as a redemption does.
     */
    private BrokerSites.Reply fundChange(Account a, BrokerSites.Request req) throws Exception {
        String[] target = funds.get(req.get("targetCode", ""));
        if (target == null) {
            return error("转入基金代码不存在");
        }
        if ("1".equals(req.get("riskCheck", "0"))) {
            return riskWarning(a, target, "riskMessage", "转入基金", "转换");
        }
        return sharesOrder(a, req, "转换", "orderNo");
    }

    /** A risk check's reply: under key, the warning when the fund's risk level is above the account's, else "". */
    private static BrokerSites.Reply riskWarning(Account a, String[] fund, String key, String subject, String action)
            throws Exception {
        int risk = Integer.parseInt(fund[5]);
        return BrokerSites.Reply.json(new JSONObject().put("errCode", 0).put("errMsg", "").put(key, risk > a.risk
                ? subject + "风险等级R" + risk + "高于您的风险承受能力C" + a.risk + "，确定继续" + action + "吗？" : ""));
    }

    /** An order on held shares of fundCode (赎回, 转换): freezes them; the order number goes out under the key given. */
    private BrokerSites.Reply sharesOrder(Account a, BrokerSites.Request req, String business, String key) throws Exception {
        String[] f = funds.get(req.get("fundCode", ""));
        double share = number(req.get("share", "0"));
        double[] held = a.fundShares.get(req.get("fundCode", ""));
        if (f == null) {
            return error("基金代码不存在");
        }
        if (share <= 0 || held == null || held[0] - held[1] < share) {
            return error("可用份额不足");
        }
        held[1] += share;
        FundOrder o = fundOrder(a, f, business);
        o.share = share;
        return BrokerSites.Reply.json(new JSONObject().put("errCode", 0).put("errMsg", "").put(key, o.no));
    }

    private FundOrder fundOrder(Account a, String[] fund, String business) {
        FundOrder o = new FundOrder();
        o.no = "J" + (nextNo++);
        o.date = today();
        o.time = new SimpleDateFormat("HHmmss", Locale.US).format(new Date());
        o.fund = fund;
        o.business = business;
        a.fundOrders.add(o);
        return o;
    }

    /**
     * The account's fund account at each fund company (TA) it can trade with, or at the one of the fund code
     * given: fund account, TA code, company, customer, status. With a fund code the reply also carries the
     * shares of that fund the account can convert and their charge type.
     */
    private BrokerSites.Reply fundAccounts(Account a, String code) throws Exception {
        if (!code.isEmpty() && !funds.containsKey(code)) {
            return error("基金代码不存在");
        }
        List<String[]> rows = new ArrayList<>();
        for (String[] c : fundCompanies()) {
            if (code.isEmpty() || c[0].equals(funds.get(code)[4])) {
                rows.add(new String[] {a.fundAccount, c[0], c[1], a.customer, "正常"});
            }
        }
        double[] held = a.fundShares.get(code);
        return BrokerSites.Reply.json(new JSONObject().put("errCode", 0).put("errMsg", "").put("rows", table(rows))
                .put("availableAmount", money(held == null ? 0 : held[0] - held[1])).put("chargeType", "前端"));
    }

    private List<String[]> fundShares(Account a) {
        List<String[]> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> e : a.fundShares.entrySet()) {
            String[] f = funds.get(e.getKey());
            double[] held = e.getValue();
            rows.add(new String[] {f[1], f[0], money(held[0]), money(held[0] - held[1]), f[2],
                    money(held[0] * Double.parseDouble(f[2])), money(held[1]), "红利再投", f[3], a.fundAccount, "前端",
                    "人民币"});
        }
        return rows;
    }

    /** Fund orders dated from..to (yyyyMMdd) in the FundColumns.ORDERS columns; open ones only when cancellable. */
    private List<String[]> fundOrders(Account a, String from, String to, boolean cancellable) {
        List<String[]> rows = new ArrayList<>();
        for (FundOrder o : a.fundOrders) {
            if (o.date.compareTo(from) >= 0 && o.date.compareTo(to) <= 0 && !(cancellable && o.cancelled)) {
                rows.add(new String[] {o.fund[1], o.fund[0], o.business, money(o.amount), money(o.share),
                        o.cancelled ? "已撤" : "已报", o.date, o.time, o.no, o.fund[3], a.fundAccount, "", "", "0.00",
                        "红利再投", "前端", ""});
            }
        }
        return rows;
    }

    /** The fund orders of earlier days, confirmed (not cancelled ones), in the FundColumns.DEALS columns. */
    private List<String[]> fundDeals(Account a) {
        List<String[]> rows = new ArrayList<>();
        for (FundOrder o : a.fundOrders) {
            if (o.date.compareTo(today()) < 0 && !o.cancelled) {
                rows.add(new String[] {o.fund[1], o.fund[0], o.business, money(o.amount), money(o.share),
                        o.share > 0 ? String.format(Locale.US, "%.4f", o.amount / o.share) : "", o.date, o.date, o.no,
                        o.fund[3], a.fundAccount, "0.00", "已确认", "红利再投", "前端", "人民币", ""});
            }
        }
        return rows;
    }

    /** The fund companies of the funds sold here: TA code, company. */
    private List<String[]> fundCompanies() {
        Map<String, String[]> rows = new LinkedHashMap<>();
        for (String[] f : funds.values()) {
            rows.put(f[4], new String[] {f[4], f[3]});
        }
        return new ArrayList<>(rows.values());
    }

    private BrokerSites.Reply fundCancel(Account a, String numbers) throws Exception {
        int n = 0;
        for (FundOrder o : a.fundOrders) {
            if (Arrays.asList(numbers.split(",")).contains(o.no) && !o.cancelled) {
                o.cancelled = true;
                a.cash += o.amount;
                double[] held = a.fundShares.get(o.fund[0]);
                if (held != null) {
                    held[1] -= o.share;
                }
                n++;
            }
        }
        if (n == 0) {
            return error("没有可撤销的委托");
        }
        return BrokerSites.Reply.json(new JSONObject().put("errCode", 0).put("errMsg", "已撤销" + n + "笔委托"));
    }

    /** The market (0 Shanghai, 1 Shenzhen) of the request's holder code, else of its market code. */
    private static int market(Account a, BrokerSites.Request req) {
        int i = Arrays.asList(a.holders).indexOf(req.get("holder", ""));
        return i >= 0 ? i : Math.max(0, Arrays.asList(MARKET_CODES).indexOf(req.get("market", "1")));
    }

    /** The stock (not index) with this code in the market. */
    private Data.Stock stock(int market, String code) {
        Data.Stock s = data.stocks.get(MARKETS[market] + code);
        return s != null && s.kind.equals("stock") ? s : null;
    }

    private static BrokerSites.Reply rows(List<String[]> rows) throws Exception {
        return BrokerSites.Reply.json(new JSONObject().put("errCode", 0).put("errMsg", "").put("rows", table(rows)));
    }

    private static JSONArray table(List<String[]> rows) {
        JSONArray json = new JSONArray();
        for (String[] row : rows) {
            json.put(new JSONArray(Arrays.asList(row)));
        }
        return json;
    }

    private static BrokerSites.Reply error(String message) throws Exception {
        return BrokerSites.Reply.json(new JSONObject().put("errCode", -1).put("errMsg", message));
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
