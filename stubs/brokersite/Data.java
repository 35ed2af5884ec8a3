/*
 * Quote data of the server stand-ins (see brokersite.BrokerSites, marketserver.MarketServer): the plain files in data/ beside this class,
 * read once. stocks.txt, days.txt, minutes.txt and blocks.txt hold the stocks and indices, their
 * daily bars, the last trading day's minute bars and the sectors; the parts add their own files.
 */
package brokersite;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Data {

    /** Where the files are. */
    public final File dir;

    /** One stock or index; the last minute bar is its latest price. */
    public static final class Stock {
        public String market; // SH, SZ, HK or a global index's market (US, JP, GB, DE; the market server stand-in's data also NASDAQ)
        public String code;
        public String name;
        public String kind; // index or stock
        public double prevClose;
        /** date(yyyyMMdd), open, high, low, close, volume, amount; oldest first, the last one is the last trading day. */
        public final List<double[]> days = new ArrayList<>();
        /** hhmm, price, volume, amount of the last trading day. */
        public final List<double[]> minutes = new ArrayList<>();

        public double last() {
            return minutes.isEmpty() ? prevClose : minutes.get(minutes.size() - 1)[1];
        }

        /** Order book level i a cent apart: bids (i 0-4) from the last price down, asks (i 5-9) from a cent above it up. */
        public double level(int i) {
            return Math.round((i < 5 ? last() - 0.01 * i : last() + 0.01 * (i - 4)) * 100) / 100.0;
        }

        /** The volume (shares) at order book level i: that of the minute bar i before the last one. */
        public double levelVolume(int i) {
            return minutes.get(minutes.size() - 1 - i)[2];
        }

        public double[] today() {
            return days.get(days.size() - 1);
        }

        public double change() {
            return last() - prevClose;
        }

        /** Change in percent of the previous close. */
        public double ratio() {
            return prevClose == 0 ? 0 : change() * 100 / prevClose;
        }
    }

    /** A sector: name and members (market+code, e.g. SH600000). */
    public static final class Block {
        public String code;
        public String name;
        /** industry (when the line names none), concept or region */
        public String kind;
        public final List<String> members = new ArrayList<>();
    }

    /** Keyed by market+code, e.g. SH600000, in file order. */
    public final Map<String, Stock> stocks = new LinkedHashMap<>();
    public final List<Block> blocks = new ArrayList<>();

    /** The broker sites' data: the system property brokersite.data, else stubs/brokersite/data under the working directory. */
    public Data() {
        this(new File(System.getProperty("brokersite.data", "stubs/brokersite/data")));
    }

    /** The same files in another folder (the market server stand-in keeps its own). */
    public Data(File dir) {
        this.dir = dir;
        try {
            for (String[] f : rows("stocks.txt")) {
                Stock s = new Stock();
                s.market = f[0];
                s.code = f[1];
                s.name = f[2];
                s.kind = f[3];
                s.prevClose = Double.parseDouble(f[4]);
                stocks.put(s.market + s.code, s);
            }
            for (String[] f : rows("days.txt")) {
                stocks.get(f[0] + f[1]).days.add(numbers(f, 2));
            }
            for (String[] f : rows("minutes.txt")) {
                stocks.get(f[0] + f[1]).minutes.add(numbers(f, 2));
            }
            for (String[] f : rows("blocks.txt")) {
                Block b = new Block();
                b.code = f[0];
                b.name = f[1];
                for (String m : f[2].split(",")) {
                    b.members.add(m);
                }
                b.kind = f.length > 3 ? f[3] : "industry";
                blocks.add(b);
            }
        } catch (IOException e) {
            throw new IllegalStateException("broker site data not readable in " + dir.getAbsolutePath(), e);
        }
    }

    /** The share with this code in either market (before an index of the same code, as 000001), or null. */
    public Stock byCode(String code) {
        Stock first = null;
        for (Stock s : stocks.values()) {
            if (s.code.equals(code) && ("stock".equals(s.kind) || first == null)) {
                first = s;
            }
        }
        return first;
    }

    /** The lines of a data file split on blanks, comments (#) and empty lines left out. */
    public List<String[]> rows(String file) throws IOException {
        List<String[]> out = new ArrayList<>();
        for (String line : Files.readAllLines(new File(dir, file).toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                out.add(line.split("\\s+"));
            }
        }
        return out;
    }

    /** shares.txt by market+code: total shares, float shares, earnings and net assets per share (yuan). */
    public Map<String, double[]> shares() throws IOException {
        Map<String, double[]> out = new LinkedHashMap<>();
        for (String[] f : rows("shares.txt")) {
            out.put(f[0] + f[1], numbers(f, 2));
        }
        return out;
    }

    /** The whole text of a data file (JSON files). */
    public String text(String file) throws IOException {
        return new String(Files.readAllBytes(new File(dir, file).toPath()), StandardCharsets.UTF_8);
    }

    private static double[] numbers(String[] f, int from) {
        double[] v = new double[f.length - from];
        for (int i = from; i < f.length; i++) {
            v[i - from] = Double.parseDouble(f[i]);
        }
        return v;
    }
}
