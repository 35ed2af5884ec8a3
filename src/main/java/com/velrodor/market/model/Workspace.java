/*
 * Holds rows, columns, a title and subtitle, and a set of optional sub-records, one field for each
 * nested class of plain values. Every sub-record reference starts null, and no code computes one
 * field from another, so whoever fills the object sets each value.
 */
package com.velrodor.market.model;

/**
 * Workspace Entity.
 *
 */
public final class Workspace {
    public Workspace() {
        // do nothing.
    }

    /** 行数 */
    public int rows = 0;

    /** 列数 */
    public int columns = 0;

    /**
     * Boxed Double fields start null, while the primitive ones start 0; midValue is not derived
     * from startValue and endValue.
     */
    public static final class Gradient {
        public Double price;
        public Double riseNextDay;
        public Double riseNow;
        public int signal;
        public int time;
        public double startValue, endValue;
        public byte mode;

        public double midValue;

        public int stops;


    }
    public static final class Ruler {
        public double origin;
        public double step;
        public int ticks;
    }
    public static final class Caption {
        public double ascent;
        public int lines;

        public String text;

        public double descent;
    }
    /**
     * minX and maxX are doubles while minY and maxY are ints, so the vertical bounds hold whole
     * numbers only.
     */
    public static final class Box {
        public double minX;

        public int minY;
        public double maxX;

        public int maxY;
        public double depth;
    }
    /**
     * area and perimeter are stored, not computed: width 4 and height 3 leave area 0 until it is
     * set to 12.
     */
    public static final class Geometry {
        public double width;
        public double height;

        public double area;
        public double radius;

        public double perimeter;
    }
    /**
     * The colour levels, alpha, contrast and brightness are ints with no range check here.
     */
    public static final class Palette {

        public int greenLevel;
        public int paletteSize;

        public double hueEnd;
        public int alpha;
        public int contrast;
        public int brightness;

        public double hueStart;
        public int redLevel;

        public int blueLevel;


    }

    public static final class Theme {

        public int weight;
        public double fontSize;
        public double opacity;
        public double lineHeight;

        public double shadow;
        public int tint;

        public int style;
    }
    public static final class Insets {
        public double inner;
        public double outer;
        public double spacing;
    }
    public static final class Padding {
        public double top;
        public double bottom;
        public double gap;
    }
    public static final class Scale {
        public double factor;
        public int steps;

        public double baseline;
    }
    public static final class Zoom {
        public int level;
    }
    public static final class Position {
        public double left;
        public double top;
        public double depth;
    }
    public static final class Offset {
        public double weight;
        public double phase;
        public int dx;

        public int dy;
    }

    /**
     * portrait and landscape are independent booleans, and columnCount and rowCount are separate
     * from the outer rows and columns.
     */
    public static final class Viewport {
        public double scale;

        public double pan;

        public double tilt;


        public double zoom;
        public int depth;

        public int columnCount;
        public int rowCount;
        public boolean portrait;
        public boolean landscape;

    }
    public static final class Anchor {
        public String label;

        public int index;
        public double horizontalOffset;
        public double verticalOffset;
    }

    /** 工作空间大标题 */
    public String title = "";

    /** 工作空间小标题 */
    public String subtitle = "";

    /**
     * Fields pair with nested types by declaration order: header holds a Gradient, body a Ruler,
     * sidebar a Caption and toolbar a Box.
     */
    public Gradient header = null;
    public Ruler body = null;
    public Caption sidebar = null;
    public Box toolbar = null;
    public Geometry statusBar = null;
    public Palette scroller = null;
    public Theme selector = null;
    public Insets legend = null;
    public Padding overlay = null;
    public Scale tooltip = null;
    public Zoom grid = null;
    public Position cursor = null;
    public Offset filter = null;
    public Viewport highlight = null;
    public Anchor marker = null;
}
