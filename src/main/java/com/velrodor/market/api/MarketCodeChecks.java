/*
 * Pure integer predicates with no state. The range checks are inclusive at both ends, so
 * isCode1To4 accepts 1 and 4 but not 0 or 5, and negative codes fail every check.
 */
package com.velrodor.market.api;

/**
 * Market-id and category tests on the numeric codes that quotes carry (setCode, category,
 * flagM/flagN/weekCount). Each name states the codes it accepts.
 */
public final class MarketCodeChecks {
    /** Category of an index. */
    private static final int CATEGORY_INDEX = 5;
    /** ChiNext (GEM) board, the value stockType carries for it as well. */
    private static final int CATEGORY_CYB = 17;
    /** STAR market board. */
    private static final int CATEGORY_KCB = 23;

    private MarketCodeChecks() {
    }

    public static boolean isCode0Or1(int code) {
        return code == 0 || code == 1;
    }

    public static boolean isCode1Or3(int code) {
        return code == 1 || code == 3;
    }

    public static boolean isCode2Or4(int code) {
        return code == 2 || code == 4;
    }

    public static boolean isCode1To4(int code) {
        return code >= 1 && code <= 4;
    }

    public static boolean isCode6To8(int code) {
        return code >= 6 && code <= 8;
    }

    public static boolean isCode13To15(int code) {
        return code >= 13 && code <= 15;
    }

    public static boolean isCode20To22(int code) {
        return code >= 20 && code <= 22;
    }

    public static boolean isCode28Or29(int code) {
        return code == 28 || code == 29;
    }

    public static boolean isCode7(int code) {
        return code == 7;
    }

    public static boolean isCode27(int code) {
        return code == 27;
    }

    public static boolean isCode80(int code) {
        return code == 80;
    }

    public static boolean isCode6001(int code) {
        return code == 6001;
    }

    /**
     * Both values must match: isCode7Sub49(7, 49) is true, isCode7Sub49(7, 83) is false, and (7,
     * 83) is what isCode7Sub83 accepts.
     */
    public static boolean isCode7Sub49(int code, int sub) {
        return code == 7 && sub == 49;
    }

    public static boolean isCode7Sub83(int code, int sub) {
        return code == 7 && sub == 83;
    }

    /** An index: category 5, whatever the market. */
    public static boolean isStatusWithCode5(int setCode, int category) {
        // setCode is not read, so (0, 5) and (3, 5) both return true, and (0, 4) returns false.
        return category == CATEGORY_INDEX;
    }

    /** Ordinary shares (categories 1 to 4). */
    public static boolean isStockCategory(int category) {
        // isStockCategory and isPrimaryStockCategory accept the same 1 to 4 range and differ only
        // in the name of their argument.
        return isCode1To4(category);
    }

    public static boolean isPrimaryStockCategory(int flagM) {
        return isCode1To4(flagM);
    }

    public static boolean isSecondaryStockCategory(int flagM) {
        return isCode20To22(flagM);
    }

    /** Funds and fund-like listed products (13 to 15). */
    public static boolean isFundLikeCategory(int flagM) {
        return isCode13To15(flagM);
    }

    /** Bond sub-types traded like repos (28, 29), which are not counted as bonds. */
    public static boolean isExcludedBondType(int subFlag) {
        // Only subFlag 28 or 29 returns true.
        return isCode28Or29(subFlag);
    }

    public static boolean isKcbMarket(int category) {
        // Compares against CATEGORY_KCB (23); isCybMarket below uses CATEGORY_CYB (17).
        return category == CATEGORY_KCB;
    }

    public static boolean isCybMarket(int category) {
        return category == CATEGORY_CYB;
    }

    /** Markets outside Shanghai/Shenzhen (setCode 2 and up), where lot sizes differ. */
    public static boolean isSpecialMarket(int setCode) {
        // Inclusive threshold: setCode 2 counts as special and 1 or 0 do not, while
        // isSpecialSetCode starts at 3, so setCode 2 passes this test and fails that one.
        return setCode >= 2;
    }

    /** Markets without research-report tags (US and others, setCode 3 and up). */
    public static boolean isSpecialSetCode(int setCode) {
        return setCode >= 3;
    }
}
