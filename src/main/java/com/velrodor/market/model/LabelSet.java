/*
 * Declares only the nested Label type, a bundle of display strings: four name variants, id, title,
 * subtitle, icon, color and link.
 */
package com.velrodor.market.model;

/**
 * Label Entity.
 *
 */
public final class LabelSet {

    /**
     * Label
     */
    public static final class Label {
        public String chName;
        public String chShortName;
        public String enName;
        public String enShortName;
        public String id;
        /** 标题 */
        public String title;

        /** 左标题 */
        public String subtitle;

        /** Icon */
        public String icon;

        /** 颜色 */
        public String color;

        /** 链接 */
        public String link;
    }
}
