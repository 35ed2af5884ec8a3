/*
 * Bundles a version and tier with a set of optional sub-records, one field for each nested class
 * of plain values. Every sub-record reference starts null, so readers must check it or assign it
 * before touching its members. No code here relates the sub-records to each other or computes any
 * field from another, so whoever fills a Snapshot sets every value explicitly.
 */
package com.velrodor.market.model;

/**
 * Snapshot Entity.
 *
 */
public final class Snapshot {
    public Snapshot() {
        // do nothing.
    }

    /** 版本号 */
    public int version = 0;

    /** VIP等级 */
    public short tier = 0;


    public static final class Summary {
        public boolean enabled;
        public boolean visible;

        public int level;

    }

    public static final class Metrics {
        public double open;
        public double low;

        public double high;
        public double close;

        public double volume;
        public double amount;

        public double turnover;
        public double bid;

        public double ask;
        public double spreadValue;

    }
    public static final class Gauge {
        public double min;
        public double max;

        public double mean;
        public double deviation;

        public double spread;

    }
    public static final class Status {
        public boolean online;
        public boolean ready;
    }
    public static final class Vector {
        public double magnitude;
        public double angle;

        public boolean visible;
        public boolean moving;
    }

    public static final class Tier {
        public boolean primary;
        public boolean secondary;

        public int tierLevel;
    }
    public static final class Quad {
        public double top;
        public double right;

        public double bottom;
        public double left;
    }
    public static final class Toggles {
        public boolean saved;
        public boolean dirty;
    }
    public static final class Ramp {
        public double slope;
        public double offset;
    }
    public static final class Cursor2 {
        public int attempts;
        public boolean armed;
        public boolean fired;
    }
    public static final class Extent {
        public double left;
        public double right;

        public boolean sticky;
        public boolean pinned;
    }
    /**
     * shown and hidden are independent booleans; nothing here stops both from being true at once.
     */
    public static final class Edge {
        public boolean shown;
        public boolean hidden;
    }
    public static final class Pivot {
        public double pivot;
        public double upper;

        public double lower;
        public double radius;

        public double sweep;

        public boolean active;

        public boolean hovered;

    }

    /**
     * rising and falling are stored, not computed from open and close: with open 5 and close 6,
     * rising stays false until it is set.
     */
    public static final class Delta {
        public double open;
        public double close;

        public boolean rising;
        public boolean falling;
    }
    public static final class Label2 {
        public String caption;
        public int row;
        public int column;

        public int width;
        public int height;
    }
    /**
     * hours and minutes are kept apart from stamp, and nothing here converts between them.
     */
    public static final class Mark {
        public double ratio;
        public int hours;

        public int minutes;
        public String label;

        public long stamp;
    }
    public static final class Span {
        public double min;
        public double max;
        public int count;
    }
    /**
     * mid and span are separate fields that nothing derives from from and to: for from 10 and to
     * 20 they stay 0 until set to 15 and 10.
     */
    public static final class Range {
        public double from;
        public double to;

        public double mid;
        public double span;

        public boolean valid;
    }
    /**
     * steps is stored apart from start, stop and step: start 0, stop 10 and step 2 do not set
     * steps to 5.
     */
    public static final class Window2 {
        public double start;
        public double stop;

        public double step;
        public int steps;
    }
    /**
     * snapped and clamped are plain flags; this class never adjusts low or high itself.
     */
    public static final class Band {
        public double low;
        public double high;

        public boolean snapped;
        public boolean clamped;
    }
    public static final class Limit {
        public int rank;
        public boolean locked;
        public boolean visible;
    }
    public static final class FlagPair {
        public boolean primary;
        public boolean secondary;
    }
    public static final class Switches {
        public int level;
        public boolean enabled;
        public boolean inverted;
    }
    /**
     * Wrapping one double in an object lets zoneInfo be null, which a primitive double field
     * cannot be.
     */
    public static final class Ratio {
        public double ratio;
    }

    public Summary summary = null;

    /**
     * Fields pair with nested types by declaration order rather than by name: addressInfo holds a
     * Metrics, sessionInfo a Status, tradeFlags a Vector and priceLimits a Tier.
     */
    public Metrics addressInfo = null;

    public Gauge gauge = null;

    public Status sessionInfo = null;
    public Vector tradeFlags = null;
    public Tier priceLimits = null;
    public Quad pivotStats = null;
    public Toggles slotWindow = null;
    public Ramp arbitrage = null;
    public Cursor2 levelInfo = null;
    public Extent marketMeta = null;
    public Edge hedgeInfo = null;
    public Pivot seriesData = null;
    public Delta pendingInfo = null;
    public Label2 quoteCounts = null;
    public Mark riskFlags = null;
    public Span scheduleInfo = null;
    public Range tempInfo = null;
    public Window2 unitInfo = null;
    public Band vectorInfo = null;
    public Limit windowInfo = null;
    public FlagPair extraFlags = null;
    public Switches yieldInfo = null;
    public Ratio zoneInfo = null;
    /**
     * altKey and key are plain ints with no link to each other or to version.
     */
    public int altKey;
    public int key;
}
