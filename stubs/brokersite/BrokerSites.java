/*
 * Stand-in for the broker app's seven sites on this machine (res/values/arrays_bnet.xml,
 * 127.0.0.1:18201-18207): 201 trade and funds, 202 quotes, 203 news, 204 auth and system,
 * 205 the share base, 206 advisor portfolios, 207 notices. Plain HTTP; each site answers the ping
 * (/api/system/sitestatus/) with its own server type and hands every other path to the part of
 * its type, which computes the answer from the request and the data files in data/ beside it.
 */
package brokersite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class BrokerSites implements Closeable {

    /** The first port; type 201 listens on it, 202 on the next and so on up to 207. */
    public static final int BASE_PORT = 18201;

    /** One request as a part sees it: path, query and form (or top-level JSON) values, cookies, raw body. */
    public static final class Request {
        public String method;
        public String path;
        public String clientIp;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> cookies = new LinkedHashMap<>();
        public byte[] body = new byte[0];

        public String get(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name, String.valueOf(fallback)).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** One answer: status, content type, body and extra headers such as Set-Cookie. */
    public static final class Reply {
        public int status = 200;
        public String contentType = "application/json;charset=utf-8";
        public byte[] body;
        public final List<String[]> headers = new ArrayList<>();

        public static Reply json(Object json) {
            Reply r = new Reply();
            r.body = json.toString().getBytes(StandardCharsets.UTF_8);
            return r;
        }

        public static Reply bytes(String contentType, byte[] body) {
            Reply r = new Reply();
            r.contentType = contentType;
            r.body = body;
            return r;
        }
    }

    /** The paths of one server type; null when the path is not one of them. */
    public interface Site {
        Reply serve(Request req) throws Exception;
    }

    private final List<HttpServer> servers = new ArrayList<>();

    /** Starts the seven sites on 127.0.0.1. */
    public static BrokerSites start() throws IOException {
        BrokerSites sites = new BrokerSites();
        Data data = new Data();
        Site trade = new TradeSite(data);
        Site quotes = new QuoteSite(data);
        Site news = new NewsSite(data);
        Site auth = new AuthSite(data);
        Site[] byType = {trade, quotes, news, auth, news, news, news};
        for (int i = 0; i < byType.length; i++) {
            sites.listen(BASE_PORT + i, String.valueOf(201 + i), byType[i]);
        }
        return sites;
    }

    private void listen(int port, String type, Site site) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    Request req = read(exchange);
                    Reply reply = req.path.startsWith("/api/system/sitestatus") ? ping(port, type) : site.serve(req);
                    if (reply == null) {
                        reply = Reply.json(new JSONObject().put("errCode", -404).put("errMsg", "no such path: " + req.path));
                        reply.status = 404;
                    }
                    write(exchange, reply);
                } catch (Exception e) {
                    write(exchange, Reply.json("{\"errCode\":-1,\"errMsg\":" + JSONObject.quote(String.valueOf(e)) + "}"));
                }
            }
        });
        server.start();
        servers.add(server);
    }

    private static Reply ping(int port, String type) throws Exception {
        return Reply.json(new JSONObject().put("errCode", 0).put("errMsg", "")
                .put("station_name", "本机" + type).put("station_ip", "127.0.0.1")
                .put("station_port", String.valueOf(port)).put("station_https_port", "0")
                .put("station_weight", "50").put("station_load", "10")
                .put("curr_ip_operator", "").put("station_carrieroperator", "")
                .put("station_moduleList", new org.json.JSONArray().put(type)));
    }

    private static Request read(HttpExchange ex) throws IOException {
        Request req = new Request();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getPath();
        req.clientIp = ex.getRemoteAddress().getAddress().getHostAddress();
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            req.body = out.toByteArray();
        }
        String text = new String(req.body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(text);
                for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String k = it.next();
                    req.params.put(k, json.get(k).toString());
                }
            } catch (org.json.JSONException ignored) {
                // not JSON after all: the raw body stays
            }
        } else if (text.contains("=")) {
            parseForm(text, req.params);
        }
        List<String> cookie = ex.getRequestHeaders().get("Cookie");
        if (cookie != null) {
            for (String line : cookie) {
                for (String pair : line.split(";")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        req.cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                    }
                }
            }
        }
        return req;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void write(HttpExchange ex, Reply reply) throws IOException {
        ex.getResponseHeaders().add("Content-Type", reply.contentType);
        for (String[] h : reply.headers) {
            ex.getResponseHeaders().add(h[0], h[1]);
        }
        ex.sendResponseHeaders(reply.status, reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    @Override
    public void close() {
        for (HttpServer s : servers) {
            s.stop(0);
        }
    }
}
