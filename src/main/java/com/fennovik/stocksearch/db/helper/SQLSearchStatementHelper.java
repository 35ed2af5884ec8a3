/*
 * Builds SQL query text for searching stock rows in the KeyBoardElf table from a search string.
 * getSearchInputType first sorts the input into one of eight numbered categories with regular
 * expressions: digits only, letters only and mixed letters and digits (each split by length), text
 * holding an ideograph in U+4E00..U+9FA5, and anything else. The category then picks either a
 * statement from SearchStatementBuilder, whose bind arguments come from the matching get...Args
 * method, or a fixed SQL template in which every '@input' token is replaced by the escaped input.
 * Fixed templates rank rows with nested CASE expressions: first by which column matched and how,
 * then by marketId and codeType, with stockCode ascending as the tie-breaker. The insert variants
 * accept only the ideograph category (7) and return null for every other input.
 */
package com.fennovik.stocksearch.db.helper;

import android.support.annotation.Nullable;

import androidx.annotation.Keep;

import common.module.search.db.statement.SearchStatementBuilder;
import common.module.search.db.statement.SearchTypeRules;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Keep
public class SQLSearchStatementHelper {
    /**
     * Checked first in getSearchInputType, so a string made only of digits never reaches the mixed
     * letters-and-digits check.
     */
    public static final String PATTERN_ONLY_NUMBER = "^[0-9]+$";// 数字
    /**
     * Only ASCII letters; accented or full-width letters fail this pattern and fall through to
     * later checks.
     */
    public static final String PATTERN_ONLY_ALPHABET = "^[A-Za-z]+$";// 字母
    /**
     * Because the digits-only and letters-only checks run before it, an input that reaches this
     * pattern and matches holds at least one letter and at least one digit.
     */
    public static final String PATTERN_NUMBER_ALPHABET = "^[A-Za-z0-9]+$";// 数字与字母
    /**
     * With no '$' anchor, matches() on a whole string passes only when that string is a single
     * ideograph. isForEachMatch therefore tests it against one character at a time.
     */
    public static final String PATTERN_ONLY_CHINESE_CHAR = "^[\\u4e00-\\u9fa5]";// 单个汉字


    /**
     * Classifies the input with getSearchInputType and hands both to
     * getSQLSearchStatementAsInputType, so the statement shape depends on the category.
     * stockMarkets may be null and is passed through unchanged to SearchStatementBuilder.
     */
    public static String getSQLSearchStatementAsInputText(String input, @Nullable int[] stockMarkets) {
        int searchInputType = getSearchInputType(input);
        return getSQLSearchStatementAsInputType(input, searchInputType, stockMarkets);
    }

    /**
     * Returns a category from 1 to 8. The checks run in a fixed order, and the first that matches
     * wins. Worked cases: "00700" gives 1, "600519" gives 2, "ab" gives 3, "abc" gives 4, "ab123"
     * gives 5, "a1" gives 6, and "" or "-" gives 8. Any input that is not purely ASCII letters and
     * digits but holds at least one ideograph gives 7. A null input throws NullPointerException
     * from Pattern.matcher.
     */
    public static int getSearchInputType(String input) {
        int result;
        // The order matters. "12345" also matches PATTERN_NUMBER_ALPHABET, so testing the mixed
        // pattern first would send pure digit strings to category 5 instead of 1.
        if (isMatch(input, PATTERN_ONLY_NUMBER)) {
            // 数字
            if (input.length() == 5) {
                // Exactly five digits, e.g. "00700".
                result = 1;
            } else {
                // Any other count of digits, e.g. "1", "6005" or "600519", lands here.
                result = 2;
            }
        } else if (isMatch(input, PATTERN_ONLY_ALPHABET)) {
            // 字母
            if (input.length() < 3) {
                // One or two letters, e.g. "a" or "gz".
                result = 3;
            } else {
                // Three or more letters, e.g. "abc" or "pingan".
                result = 4;
            }
        } else if (isMatch(input, PATTERN_NUMBER_ALPHABET)) {
            // 数字与字母
            if (input.length() == 5 || input.length() == 6) {
                // Mixed letters and digits of length 5 or 6, e.g. "ab123" or "abc123".
                result = 5;
            }else {
                // Mixed letters and digits of any other length, e.g. "a1" (length 2) or "ab12345"
                // (length 7).
                result = 6;
            }
        } else if (isForEachMatch(input, PATTERN_ONLY_CHINESE_CHAR)) {
            // 汉字
            result = 7;
        } else {
            // Everything that failed all four checks: the empty string (every pattern needs at
            // least one character, and isForEachMatch loops zero times), spaces, punctuation, and
            // letters or digits mixed with symbols but no ideograph.
            result = 8;
        }
        return result;
    }

    /**
     * Compiles the regex on every call, then uses matches(), which requires the whole input to fit
     * the pattern. A partial match, as find() would allow, does not count. The result is true only
     * when the entire string is covered, e.g. "ab1" passes PATTERN_NUMBER_ALPHABET but "ab 1" does
     * not.
     */
    public static boolean isMatch(String input, String regex) {
        return Pattern.compile(regex).matcher(input).matches();
    }

    /**
     * Returns true as soon as one character on its own matches the pattern. The remaining
     * characters are never inspected, so a single ideograph anywhere in the input is enough. The
     * pattern is compiled once before the loop instead of once per character.
     */
    public static boolean isForEachMatch(String input, String regex) {
        char[] inputChars = input.toCharArray();
        Pattern pattern = Pattern.compile(regex);
        for (char c : inputChars) {
            // Each char is wrapped as a one-character string so that the anchored pattern is
            // checked against it alone. A character outside the Basic Multilingual Plane arrives
            // as two surrogate chars, and neither of them falls in U+4E00..U+9FA5.
            String text = String.valueOf(c);
            if (pattern.matcher(text).matches()) {
                return true;
            }
        }
        // Reached when no single character matched, including when the input is empty.
        return false;
    }

    // 与 getSQLSearchStatementAsInputText 的语句配套的参数
    public static String[] getSQLSearchArgs(String input, @Nullable int[] stockMarkets) {
        // Hands the raw input and stockMarkets straight to SearchStatementBuilder.getArgs. The
        // caller should pass the same input and markets it gave getSQLSearchStatementAsInputText,
        // so the arguments line up with that statement.
        return SearchStatementBuilder.getArgs(input, stockMarkets);
    }

    // 与 getInsertSearchStatement 的语句配套的参数
    public static String[] getInsertSearchArgs(String input, @Nullable int[] stockMarkets) {
        // Runs the input through getInsertMatchText first, so the arguments carry the same
        // wildcard text that getInsertSearchStatement builds from. For example, "ab" is turned
        // into "a%b%" before it reaches getArgs.
        return SearchStatementBuilder.getArgs(getInsertMatchText(input), stockMarkets);
    }

    /**
     * Takes the category as a parameter instead of computing it, so a caller can force a category
     * different from what getSearchInputType would return. Category 7 goes to the single-type
     * builder and every other value to the multiple-type builder. Both builders receive the two
     * code and name flags that SearchTypeRules derives from the same category number.
     */
    public static String getSQLSearchStatementAsInputType(String input, int searchInputType, @Nullable int[] stockMarkets) {
        String statement;
        if (searchInputType == 7) {
            // Category 7, input containing an ideograph.
            statement = SearchStatementBuilder.getSingleTypeSearchStatement(input, SearchTypeRules.isMatchCodeByAlpha(searchInputType), SearchTypeRules.isMatchNameByAlpha(searchInputType), stockMarkets);
        } else {
            // Categories 1 to 6 and 8, plus any out-of-range number a caller passes, take this
            // branch.
            statement = SearchStatementBuilder.getMultipleTypeSearchStatement(input, SearchTypeRules.isMatchCodeByAlpha(searchInputType), SearchTypeRules.isMatchNameByAlpha(searchInputType), stockMarkets);
        }
        return statement;
    }

    /**
     * Builds an exact-equality lookup on stockCode, with no LIKE wildcards, so only a row whose
     * code equals the input is returned, sorted by stockCode.
     */
    public static String getInputSQLSearchStatement(String input) {
        String statement = "SELECT * from KeyBoardElf where (stockCode = '@input') order by stockCode asc";
        // The input is escaped before substitution. For example, "a'b" becomes "a''b", and the
        // query ends in stockCode = 'a''b', which keeps the quote inside the SQL literal.
        return replaceMatch(statement, "@input", escapeInput(input));
    }

    public static String replaceMatch(String origin, String regex, String replacement) {
        return Pattern.compile(regex).matcher(origin).replaceAll(replacement);
    }

    // Doubles single quotes for the SQL literal and escapes '$' and '\' for Matcher.replaceAll
    private static String escapeInput(String input) {
        // Worked example: x'$1 first becomes x''$1. Matcher.quoteReplacement then returns x''\$1,
        // so replaceAll inserts x''$1 literally instead of treating $1 as a group reference.
        return Matcher.quoteReplacement(input.replace("'", "''"));
    }

    /**
     * Chooses one of six hand-written templates by input category and fills in the input. Each
     * template's ORDER BY uses an outer CASE to pick a tier from how the row matched: 100s for the
     * first match kind, 200s, 300s and 400s for later ones, and 500 for none. An inner CASE then
     * adds 0 to 15 by marketId and codeType. Branches are tried top-down and the first true one
     * wins. Rows with equal rank are ordered by stockCode ascending.
     */
    public static String getFixedSQLSearchStatement(String input) {
        String template;
        int searchInputType = getSearchInputType(input);
        // Only categories 1, 3, 4, 5 and 7 have their own template. Categories 2, 6 and 8, and any
        // other value, share the default template.
        switch (searchInputType) {
            case 7:
                // Category 7 searches stockName only. A name starting with the input ranks 100 to
                // 115, and a name merely containing it ranks 300 to 315. The 200 and 400 tiers are
                // not used here. The first WHERE condition already implies the second, since a
                // prefix match is also a containment match.
                template = "SELECT * from KeyBoardElf where " +
                        "(stockName like '@input%' or " +
                        "stockName like '%@input%') " +
                        "order by " +
                        "(case when stockName like '@input%' then " +
                        "(case when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 100 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 101 " +
                        "when (marketId = 4) then 102 " +
                        "when (marketId = 5) then 103 " +
                        "when (marketId = 33) then 104 " +
                        "when (marketId = 32) then 105 " +
                        "when (codeType = 16) then 106 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 107 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 108 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 109 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 110 " +
                        "when (marketId = 2) and (codeType = 2) then 111 " +
                        "when (marketId = 1) and (codeType = 2) then 112 " +
                        "when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 113 " +
                        "when (marketId = 9) then 114 else 115 end)  " +
                        "when stockName like '%@input%' then " +
                        "(case when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 300 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 301 " +
                        "when (marketId = 4) then 302 " +
                        "when (marketId = 5) then 303 " +
                        "when (marketId = 33) then 304 " +
                        "when (marketId = 32) then 305 " +
                        "when (codeType = 16) then 306 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 307 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 308 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 309 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 310 " +
                        "when (marketId = 2) and (codeType = 2) then 311 " +
                        "when (marketId = 1) and (codeType = 2) then 312 " +
                        "when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 313 " +
                        "when (marketId = 9) then 314 else 315 end) " +
                        " else 500 end) ASC, stockCode ASC";
                // Without this break, control would fall into case 5 and overwrite the template.
                break;
            case 5:
                // Category 5 (mixed letters and digits, length 5 or 6): the tiers are code prefix,
                // name or py prefix, code contained, name or py contained. Unlike the default
                // template, the marketId group 17, 18, 20, 24, 31, 44 is checked first in every
                // tier, so those rows take offsets x00 instead of x13.
                template = "SELECT * from KeyBoardElf where " +
                        "(stockCode like '@input%' or " +
                        "stockName like '@input%' or " +
                        "py like '@input%' or " +
                        "stockCode like '%@input%' or " +
                        "stockName like '%@input%' or " +
                        "py like '%@input%') " +
                        "order by " +
                        "(case when stockCode like '@input%' then " +
                        "(case when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 100 " +
                        "when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 101 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 102 " +
                        "when (marketId = 4) then 103 " +
                        "when (marketId = 5) then 104 " +
                        "when (marketId = 33) then 105 " +
                        "when (marketId = 32) then 106 " +
                        "when (codeType = 16) then 107 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 108 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 109 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 110 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 111 " +
                        "when (marketId = 2) and (codeType = 2) then 112 " +
                        "when (marketId = 1) and (codeType = 2) then 113 " +
                        "when (marketId = 9) then 114 else 115 end)  " +
                        "when stockName like '@input%' or py like '@input%' then " +
                        "(case when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 200 " +
                        "when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 201 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 202 " +
                        "when (marketId = 4) then 203 " +
                        "when (marketId = 5) then 204 " +
                        "when (marketId = 33) then 205 " +
                        "when (marketId = 32) then 206 " +
                        "when (codeType = 16) then 207 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 208 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 209 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 210 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 211 " +
                        "when (marketId = 2) and (codeType = 2) then 212 " +
                        "when (marketId = 1) and (codeType = 2) then 213 " +
                        "when (marketId = 9) then 214 else 215 end) " +
                        " when stockCode like '%@input%' then " +
                        "(case when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 300 " +
                        "when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 301 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 302 " +
                        "when (marketId = 4) then 303 " +
                        "when (marketId = 5) then 304 " +
                        "when (marketId = 33) then 305 " +
                        "when (marketId = 32) then 306 " +
                        "when (codeType = 16) then 307 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 308 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 309 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 310 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 311 " +
                        "when (marketId = 2) and (codeType = 2) then 312 " +
                        "when (marketId = 1) and (codeType = 2) then 313 " +
                        "when (marketId = 9) then 314 else 315 end) " +
                        " when stockName like '%@input%' or py like '%@input%' then " +
                        "(case when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 400 " +
                        "when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 401 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 402 " +
                        "when (marketId = 4) then 403 " +
                        "when (marketId = 5) then 404 " +
                        "when (marketId = 33) then 405 " +
                        "when (marketId = 32) then 406 " +
                        "when (codeType = 16) then 407 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 408 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 409 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 410 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 411 " +
                        "when (marketId = 2) and (codeType = 2) then 412 " +
                        "when (marketId = 1) and (codeType = 2) then 413 " +
                        "when (marketId = 9) then 414 else 415 end) " +
                        " else 500 end) ASC, stockCode ASC";
                break;
            case 4:
                // Category 4 (three or more letters): the same four tiers as case 5, but codeType
                // 16 is checked first in every tier. For example, a row with marketId 2 and
                // codeType 16 whose code starts with the input gets 100 here. In the default
                // template the same row fails the first six branches and gets 106.
                template = "SELECT * from KeyBoardElf where " +
                        "(stockCode like '@input%' or " +
                        "stockName like '@input%' or " +
                        "py like '@input%' or " +
                        "stockCode like '%@input%' or " +
                        "stockName like '%@input%' or " +
                        "py like '%@input%') " +
                        "order by " +
                        "(case when stockCode like '@input%' then " +
                        "(case when (codeType = 16) then 100 " +
                        "when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 101 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 102 " +
                        "when (marketId = 4) then 103 " +
                        "when (marketId = 5) then 104 " +
                        "when (marketId = 33) then 105 " +
                        "when (marketId = 32) then 106 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 107 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 108 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 109 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 110 " +
                        "when (marketId = 2) and (codeType = 2) then 111 " +
                        "when (marketId = 1) and (codeType = 2) then 112 " +
                        "when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 113 " +
                        "when (marketId = 9) then 114 else 115 end)  " +
                        "when stockName like '@input%' or py like '@input%' then " +
                        "(case when (codeType = 16) then 200 " +
                        "when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 201 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 202 " +
                        "when (marketId = 4) then 203 " +
                        "when (marketId = 5) then 204 " +
                        "when (marketId = 33) then 205 " +
                        "when (marketId = 32) then 206 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 207 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 208 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 209 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 210 " +
                        "when (marketId = 2) and (codeType = 2) then 211 " +
                        "when (marketId = 1) and (codeType = 2) then 212 " +
                        "when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 213 " +
                        "when (marketId = 9) then 214 else 215 end) " +
                        " when stockCode like '%@input%' then " +
                        "(case when (codeType = 16) then 300 " +
                        "when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 301 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 302 " +
                        "when (marketId = 4) then 303 " +
                        "when (marketId = 5) then 304 " +
                        "when (marketId = 33) then 305 " +
                        "when (marketId = 32) then 306 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 307 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 308 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 309 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 310 " +
                        "when (marketId = 2) and (codeType = 2) then 311 " +
                        "when (marketId = 1) and (codeType = 2) then 312 " +
                        "when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 313 " +
                        "when (marketId = 9) then 314 else 315 end) " +
                        " when stockName like '%@input%' or py like '%@input%' then " +
                        "(case when (codeType = 16) then 400 " +
                        "when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 401 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 402 " +
                        "when (marketId = 4) then 403 " +
                        "when (marketId = 5) then 404 " +
                        "when (marketId = 33) then 405 " +
                        "when (marketId = 32) then 406 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 407 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 408 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 409 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 410 " +
                        "when (marketId = 2) and (codeType = 2) then 411 " +
                        "when (marketId = 1) and (codeType = 2) then 412 " +
                        "when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 413 " +
                        "when (marketId = 9) then 414 else 415 end) " +
                        " else 500 end) ASC, stockCode ASC";
                break;
            case 1:
                // Category 1 (exactly five digits): the same four tiers, but marketId 5, 33 and 32
                // are checked first, in that order. This moves them to offsets 0 to 2 in each
                // tier, ahead of the marketId 2 and 1 groups.
                template = "SELECT * from KeyBoardElf where " +
                        "(stockCode like '@input%' or " +
                        "stockName like '@input%' or " +
                        "py like '@input%' or " +
                        "stockCode like '%@input%' or " +
                        "stockName like '%@input%' or " +
                        "py like '%@input%') " +
                        "order by " +
                        "(case when stockCode like '@input%' then " +
                        "(case when (marketId = 5) then 100 " +
                        "when (marketId = 33) then 101 " +
                        "when (marketId = 32) then 102 " +
                        "when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 103 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 104 " +
                        "when (marketId = 4) then 105 " +
                        "when (codeType = 16) then 106 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 107 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 108 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 109 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 110 " +
                        "when (marketId = 2) and (codeType = 2) then 111 " +
                        "when (marketId = 1) and (codeType = 2) then 112 " +
                        "when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 113 " +
                        "when (marketId = 9) then 114 else 115 end)  " +
                        "when stockName like '@input%' or py like '@input%' then " +
                        "(case when (marketId = 5) then 200 " +
                        "when (marketId = 33) then 201 " +
                        "when (marketId = 32) then 202 " +
                        "when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 203 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 204 " +
                        "when (marketId = 4) then 205 " +
                        "when (codeType = 16) then 206 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 207 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 208 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 209 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 210 " +
                        "when (marketId = 2) and (codeType = 2) then 211 " +
                        "when (marketId = 1) and (codeType = 2) then 212 " +
                        "when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 213 " +
                        "when (marketId = 9) then 214 else 215 end) " +
                        " when stockCode like '%@input%' then " +
                        "(case when (marketId = 5) then 300 " +
                        "when (marketId = 33) then 301 " +
                        "when (marketId = 32) then 302 " +
                        "when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 303 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 304 " +
                        "when (marketId = 4) then 305 " +
                        "when (codeType = 16) then 306 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 307 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 308 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 309 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 310 " +
                        "when (marketId = 2) and (codeType = 2) then 311 " +
                        "when (marketId = 1) and (codeType = 2) then 312 " +
                        "when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 313 " +
                        "when (marketId = 9) then 314 else 315 end) " +
                        " when stockName like '%@input%' or py like '%@input%' then " +
                        "(case when (marketId = 5) then 400 " +
                        "when (marketId = 33) then 401 " +
                        "when (marketId = 32) then 402 " +
                        "when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 403 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 404 " +
                        "when (marketId = 4) then 405 " +
                        "when (codeType = 16) then 406 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 407 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 408 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 409 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 410 " +
                        "when (marketId = 2) and (codeType = 2) then 411 " +
                        "when (marketId = 1) and (codeType = 2) then 412 " +
                        "when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 413 " +
                        "when (marketId = 9) then 414 else 415 end) " +
                        " else 500 end) ASC, stockCode ASC";
                break;
            case 3:
                // Category 3 (one or two letters) changes the tier order itself. Names starting
                // with the input come first (100s), then py or stockCode starting with it (200s),
                // then names containing it (300s), then py or stockCode containing it (400s). The
                // inner market ordering is the default one.
                template = "SELECT * from KeyBoardElf where " +
                        "(stockCode like '@input%' or " +
                        "stockName like '@input%' or " +
                        "py like '@input%' or " +
                        "stockCode like '%@input%' or " +
                        "stockName like '%@input%' or " +
                        "py like '%@input%') " +
                        "order by " +
                        "(case when stockName like '@input%' then " +
                        "(case when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 100 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 101 " +
                        "when (marketId = 4) then 102 " +
                        "when (marketId = 5) then 103 " +
                        "when (marketId = 33) then 104 " +
                        "when (marketId = 32) then 105 " +
                        "when (codeType = 16) then 106 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 107 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 108 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 109 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 110 " +
                        "when (marketId = 2) and (codeType = 2) then 111 " +
                        "when (marketId = 1) and (codeType = 2) then 112 " +
                        "when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 113 " +
                        "when (marketId = 9) then 114 else 115 end)  " +
                        "when py like '@input%' or stockCode like '@input%' then " +
                        "(case when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 200 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 201 " +
                        "when (marketId = 4) then 202 " +
                        "when (marketId = 5) then 203 " +
                        "when (marketId = 33) then 204 " +
                        "when (marketId = 32) then 205 " +
                        "when (codeType = 16) then 206 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 207 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 208 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 209 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 210 " +
                        "when (marketId = 2) and (codeType = 2) then 211 " +
                        "when (marketId = 1) and (codeType = 2) then 212 " +
                        "when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 213 " +
                        "when (marketId = 9) then 214 else 215 end) " +
                        " when stockName like '%@input%' then " +
                        "(case when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 300 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 301 " +
                        "when (marketId = 4) then 302 " +
                        "when (marketId = 5) then 303 " +
                        "when (marketId = 33) then 304 " +
                        "when (marketId = 32) then 305 " +
                        "when (codeType = 16) then 306 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 307 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 308 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 309 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 310 " +
                        "when (marketId = 2) and (codeType = 2) then 311 " +
                        "when (marketId = 1) and (codeType = 2) then 312 " +
                        "when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 313 " +
                        "when (marketId = 9) then 314 else 315 end) " +
                        " when py like '%@input%' or stockCode like '%@input%' then " +
                        "(case when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 400 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 401 " +
                        "when (marketId = 4) then 402 " +
                        "when (marketId = 5) then 403 " +
                        "when (marketId = 33) then 404 " +
                        "when (marketId = 32) then 405 " +
                        "when (codeType = 16) then 406 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 407 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 408 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 409 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 410 " +
                        "when (marketId = 2) and (codeType = 2) then 411 " +
                        "when (marketId = 1) and (codeType = 2) then 412 " +
                        "when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 413 " +
                        "when (marketId = 9) then 414 else 415 end) " +
                        " else 500 end) ASC, stockCode ASC";
                break;
            case 6:
            default:
                // Default template for categories 2, 6 and 8. Worked example with input "600"
                // (category 2): a row with stockCode "600519", marketId 1, codeType 1 matches the
                // code-prefix tier. Its inner CASE fails the marketId 2 branch and hits the
                // marketId 1 branch, giving 101. A row whose name merely contains "600" with
                // marketId 9 gets 414, so it sorts after the first row.
                template = "SELECT * from KeyBoardElf where " +
                        "(stockCode like '@input%' or " +
                        "stockName like '@input%' or " +
                        "py like '@input%' or " +
                        "stockCode like '%@input%' or " +
                        "stockName like '%@input%' or " +
                        "py like '%@input%') " +
                        "order by " +
                        "(case when stockCode like '@input%' then " +
                        "(case when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 100 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 101 " +
                        "when (marketId = 4) then 102 " +
                        "when (marketId = 5) then 103 " +
                        "when (marketId = 33) then 104 " +
                        "when (marketId = 32) then 105 " +
                        "when (codeType = 16) then 106 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 107 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 108 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 109 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 110 " +
                        "when (marketId = 2) and (codeType = 2) then 111 " +
                        "when (marketId = 1) and (codeType = 2) then 112 " +
                        "when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 113 " +
                        "when (marketId = 9) then 114 else 115 end)  " +
                        "when stockName like '@input%' or py like '@input%' then " +
                        "(case when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 200 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 201 " +
                        "when (marketId = 4) then 202 " +
                        "when (marketId = 5) then 203 " +
                        "when (marketId = 33) then 204 " +
                        "when (marketId = 32) then 205 " +
                        "when (codeType = 16) then 206 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 207 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 208 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 209 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 210 " +
                        "when (marketId = 2) and (codeType = 2) then 211 " +
                        "when (marketId = 1) and (codeType = 2) then 212 " +
                        "when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 213 " +
                        "when (marketId = 9) then 214 else 215 end) " +
                        " when stockCode like '%@input%' then " +
                        "(case when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 300 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 301 " +
                        "when (marketId = 4) then 302 " +
                        "when (marketId = 5) then 303 " +
                        "when (marketId = 33) then 304 " +
                        "when (marketId = 32) then 305 " +
                        "when (codeType = 16) then 306 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 307 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 308 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 309 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 310 " +
                        "when (marketId = 2) and (codeType = 2) then 311 " +
                        "when (marketId = 1) and (codeType = 2) then 312 " +
                        "when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 313 " +
                        "when (marketId = 9) then 314 else 315 end) " +
                        " when stockName like '%@input%' or py like '%@input%' then " +
                        "(case when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 400 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 401 " +
                        "when (marketId = 4) then 402 " +
                        "when (marketId = 5) then 403 " +
                        "when (marketId = 33) then 404 " +
                        "when (marketId = 32) then 405 " +
                        "when (codeType = 16) then 406 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 407 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 408 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 409 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 410 " +
                        "when (marketId = 2) and (codeType = 2) then 411 " +
                        "when (marketId = 1) and (codeType = 2) then 412 " +
                        "when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 413 " +
                        "when (marketId = 9) then 414 else 415 end) " +
                        " else 500 end) ASC, stockCode ASC";
                break;
        }
        // Every '@input' in the chosen template is replaced by the quote-doubled,
        // replacement-quoted input, including those inside the LIKE patterns and the CASE
        // conditions.
        return replaceMatch(template, "@input", escapeInput(input));
    }

    /**
     * Handles only category 7 and returns null for all other input, so callers must check for null
     * before running the statement. The input is first spread out by getInsertMatchText, e.g. a
     * two-character input "xy" becomes "x%y%". The builder is then called with the category 7
     * flags from SearchTypeRules. Pair the result with getInsertSearchArgs, which applies the same
     * spreading.
     */
    public static String getInsertSearchStatement(String input, @Nullable int[] stockMarkets) {
        int searchInputType = getSearchInputType(input);
        if (searchInputType != 7) {
            // Null, not an empty string, signals that the input has no insert-style search.
            return null;
        }
        // The spread text, not the raw input, is what the builder receives.
        String inputInsertText = getInsertMatchText(input);
        boolean isMatchCodeByAlpha = SearchTypeRules.isMatchCodeByAlpha(searchInputType);
        boolean isMatchNameByAlpha = SearchTypeRules.isMatchNameByAlpha(searchInputType);
        return SearchStatementBuilder.getInsertMatchSearchStatement(inputInsertText, isMatchCodeByAlpha, isMatchNameByAlpha, stockMarkets);
    }
    /**
     * Fixed-text counterpart of getInsertSearchStatement: only category 7 gets a template, and
     * every other input returns null. The WHERE clause uses the spread pattern with no leading
     * '%'. A name therefore matches only when it starts with the input's first character and
     * contains the rest in the same order, with anything in between.
     */
    public static String getFixedInsertSearchStatement(String input) {
        String template;
        int searchInputType = getSearchInputType(input);
        switch (searchInputType) {
            case 7:
                // Every row the WHERE clause returns also satisfies the outer CASE condition, so
                // the rank is always 100 to 115 from marketId and codeType, using the same inner
                // order as the default search template.
                template = "SELECT * from KeyBoardElf where " +
                        "(stockName like '@input') " +
                        "order by " +
                        "(case when stockName like '@input' then " +
                        "(case when (marketId = 2) and (codeType = 1 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 100 " +
                        "when (marketId = 1) and (codeType = 1 or codeType = 128 or codeType = 256 or codeType = 1024 or codeType = 8192 or codeType = 2048) then 101 " +
                        "when (marketId = 4) then 102 " +
                        "when (marketId = 5) then 103 " +
                        "when (marketId = 33) then 104 " +
                        "when (marketId = 32) then 105 " +
                        "when (codeType = 16) then 106 " +
                        "when (marketId = 2) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 107 " +
                        "when (marketId = 1) and (codeType = 4 or codeType = 1028 or codeType = 1029) then 108 " +
                        "when (marketId = 2) and (codeType = 32 or codeType = 33 or codeType = 530) then 109 " +
                        "when (marketId = 1) and (codeType = 32 or codeType = 33 or codeType = 530) then 110 " +
                        "when (marketId = 2) and (codeType = 2) then 111 " +
                        "when (marketId = 1) and (codeType = 2) then 112 " +
                        "when (marketId = 17 or marketId = 18 or marketId = 20 or marketId = 24 or marketId = 31 or marketId = 44) then 113 " +
                        "when (marketId = 9) then 114 else 115 end)  " +
                        "else 500 end) ASC, stockCode ASC";
                break;
            default:
                // Categories other than 7 have no fixed insert template.
                return null;
        }
        // Spreading happens before escaping. The '%' characters added by getInsertMatchText pass
        // through escapeInput untouched, since neither quote-doubling nor quoteReplacement changes
        // '%', so they stay LIKE wildcards in the final SQL.
        return replaceMatch(template, "@input", escapeInput(getInsertMatchText(input)));
    }
    // Appends '%' after every character to build a LIKE pattern
    public static String getInsertMatchText(String origin) {
        // Works on UTF-16 chars. An empty input gives an empty string, and any other input gives a
        // string exactly twice its length. For example, "abc" becomes "a%b%c%", and LIKE 'a%b%c%'
        // matches any text that starts with a and has b and then c later on.
        char[] chars = origin.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (char c : chars) {
            // The character goes in before its '%', so the pattern is anchored at the first
            // character and ends with a wildcard.
            sb.append(c);
            sb.append("%");
        }
        return sb.toString();
    }

}
