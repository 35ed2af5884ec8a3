/*
 * Stand-in for the Alipay security-center mRPC gateway that app.report posts to (the setting
 * report_gateway_url, http://127.0.0.1:18210/mgw.htm). It takes the operation from the
 * Operation-Type header and the argument from the JSON body: DataReportService.reportData accepts a
 * report whose appKey is one of data/appkeys.txt beside this class (else resultCode APPKEY_ERROR)
 * and keeps it in memory; BugTrackMessageService.logCollect keeps a non-empty log text.
 */
package reportgateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;

public final class ReportGateway implements Closeable {

    public static final int PORT = 18210;

    /** App key to app name, from data/appkeys.txt. */
    private final Map<String, String> appNames = new HashMap<>();
    /** The accepted reports and collected logs, in arrival order. */
    private final List<JSONObject> reports = new ArrayList<>();
    private final List<String> logs = new ArrayList<>();
    private final HttpServer server;

    /** Starts the gateway on 127.0.0.1:PORT with the keys of stubs/reportgateway/data (or the folder the property reportgateway.data names). */
    public static ReportGateway start() throws IOException {
        return new ReportGateway(new File(System.getProperty("reportgateway.data", "stubs/reportgateway/data")));
    }

    private ReportGateway(File dir) throws IOException {
        for (String line : Files.readAllLines(new File(dir, "appkeys.txt").toPath(), StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\s+", 2);
            if (f.length == 2 && !f[0].startsWith("#")) {
                appNames.put(f[0], f[1]);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/mgw.htm", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String operation = String.valueOf(exchange.getRequestHeaders().getFirst("Operation-Type"));
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String reply;
        int status = 200;
        try {
            if (operation.equals("DataReportService.reportData")) {
                reply = report(new JSONObject(body)).toString();
            } else if (operation.equals("BugTrackMessageService.logCollect")) {
                reply = collect(String.valueOf(new JSONTokener(body).nextValue())).toString();
            } else {
                status = 404;
                reply = "no such operation: " + operation;
            }
        } catch (Exception e) {
            status = 400;
            reply = String.valueOf(e);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JSONObject report(JSONObject request) throws Exception {
        String appName = appNames.get(request.optString("appKey"));
        if (appName == null) {
            return new JSONObject().put("success", false).put("resultCode", "APPKEY_ERROR");
        }
        reports.add(request);
        JSONObject data = request.optJSONObject("bizData");
        return new JSONObject().put("success", true).put("resultCode", "OK").put("resultData",
                appName + ": report " + reports.size() + " with " + (data == null ? 0 : data.length()) + " values taken");
    }

    private synchronized JSONObject collect(String log) throws Exception {
        if (!log.isEmpty()) {
            logs.add(log);
        }
        return new JSONObject().put("success", !log.isEmpty());
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
