/*
 * Looks up securities in the local code database. Single lookups convert the first row that
 * matches a market and a code. Keyword search works in four steps: it builds a SQL WHERE clause
 * and a ranking ORDER BY from the keyword, fetches at most 50 rows, drops rows shadowed by another
 * kind with the same market and code, and converts each remaining row into MarketData. Each result
 * carries a StockStatus that says which field matched, how much of it and where. Rows whose match
 * cannot be located are left out, so the result list can be shorter than the query result.
 */
package com.velrodor.sdk.market.internal;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.market.api.MarketData;
import com.velrodor.sdk.market.internal.codedb.CodeDatabase;
import com.velrodor.sdk.market.internal.convert.MarketDataConverter;
import com.velrodor.sdk.market.internal.convert.StringUtils;
import com.velrodor.sdk.market.internal.quote.CodeEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class StockSearch {

    public static MarketData findStock(Context context, int marketId, String keyword) {
        return findStockByCondition(context, marketId, keyword, null);
    }

    /**
     * Returns null for a null or empty keyword or when no row matches. Otherwise only the first
     * row the database returns is converted, so the query's row order decides which of several
     * matches wins. subWhere is handed to the database unchanged.
     */
    public static MarketData findStockByCondition(Context context, int marketId, String keyword, String subWhere) {
        if (TextUtils.isEmpty(keyword)) {
            return null;
        }
        List<CodeEntity> list = CodeDatabase.getInstance(context).queryCodeEntitiesByCode(marketId, keyword, subWhere);
        return list.isEmpty() ? null : MarketDataConverter.convertStockQuote(list.get(0));
    }

    /**
     * Returns null when the keyword is empty after half-width lowercase conversion, or when the
     * query yields nothing. The list can still be empty if no row gets a mappable match range.
     * Java-side matching uses the converted keyword, while SQL gets the quote-escaped copy.
     */
    public static List<MarketData> searchStocks(Context context, String keyword, boolean fuzzy, String subWhere) {
        String converted = StringUtils.toHalfWidthLower(keyword);
        if (TextUtils.isEmpty(converted)) {
            return null;
        }
        // quotes are doubled before the keyword goes into SQL
        String sqlKeyword = converted.replace("'", "''");
        String where = buildWhereClause(sqlKeyword, fuzzy);
        // The extra condition and the keyword clause are each parenthesised and ANDed, so an OR
        // inside either side stays within that side.
        if (!TextUtils.isEmpty(subWhere)) {
            where = "(" + subWhere + ") AND (" + where + ")";
        }
        // Scores run from 9 down to 0 and the first CASE branch that holds wins: exact
        // simple_pinyin 9, exact code 8, code prefix in setcode 0, 1 or 7 scores 7, pinyin prefix
        // in those setcodes 6, any code prefix 5, pinyin prefix 4, pinyin substring 3, exact name
        // 2, name prefix 1. Ties fall back to weight descending. Example: keyword "600" against
        // code "600000" in setcode 1 scores 7.
        String orderBy = "(CASE WHEN simple_pinyin = '" + sqlKeyword +
                "' THEN 9 WHEN normalized_code = '" + sqlKeyword + "' THEN 8 WHEN normalized_code LIKE '" +
                sqlKeyword + "%' " +
                " AND (setcode=0 OR setcode=1 OR setcode=7) THEN 7 WHEN simple_pinyin LIKE '" +
                sqlKeyword + "%' " +
                " AND (setcode=0 OR setcode=1 OR setcode=7) THEN 6 WHEN normalized_code LIKE '" +
                sqlKeyword + "%' THEN 5 WHEN simple_pinyin LIKE '" + sqlKeyword +
                "%' THEN 4 WHEN simple_pinyin LIKE '%" + sqlKeyword + "%' THEN 3 WHEN normalized_name = '" +
                sqlKeyword + "' THEN 2 WHEN normalized_name LIKE '" + sqlKeyword +
                "%' THEN 1 ELSE 0 END) DESC,weight DESC";
        // The 50-row cap means deduplication and match location only ever see this ranked top
        // slice.
        List<CodeEntity> entities = CodeDatabase.getInstance(context).queryCodeEntities(where, null, orderBy, 50);
        return entities == null || entities.isEmpty() ? null :
                buildSearchResults(removeDuplicates(entities), converted);
    }

    /**
     * Picks the columns to search. Fuzzy mode searches the code only, a keyword accepted by
     * isDigits searches code and name, and a keyword containing Chinese searches the name only.
     * Any other keyword also searches both pinyin columns. Every branch matches the keyword
     * anywhere in the column.
     */
    private static String buildWhereClause(String keyword, boolean fuzzy) {
        if (fuzzy) {
            return "normalized_code LIKE '%" + keyword + "%'";
        } else if (StringUtils.isDigits(keyword)) {
            return "normalized_code LIKE '%" + keyword + "%' OR normalized_name LIKE '%" + keyword + "%'";
        } else if (StringUtils.containsChinese(keyword)) {
            return "normalized_name LIKE '%" + keyword + "%'";
        } else {
            return "normalized_code LIKE '%" + keyword + "%' OR normalized_name LIKE '%" + keyword +
                    "%' OR simple_pinyin LIKE '%" + keyword + "%' OR normalized_pinyin LIKE '%" + keyword + "%'";
        }
    }

    /**
     * Keeps list order while dropping shadowed rows. A kind-10000 row is always kept. A kind-0 row
     * is dropped when a kind-10000 row has the same market and code key, and a row of any other
     * kind is dropped when a kind-0 or kind-10000 row shares its key. Example: rows (kind 0, A)
     * and (kind 10000, A) leave only the kind-10000 row. Two rows of the same kind and key are
     * both kept.
     */
    private static List<CodeEntity> removeDuplicates(List<CodeEntity> list) {
        final Set<Integer> normalSet = new HashSet<>();
        final Set<Integer> allSet = new HashSet<>();
        // The first pass collects keys from the whole list, so a row is tested against rows both
        // before and after it.
        for (CodeEntity entry : list) {
            if (entry.kind == 0) {
                normalSet.add(UPMarketDataCache.getCodeKey(entry.marketId, entry.code));
            } else if (entry.kind == 10000) {
                allSet.add(UPMarketDataCache.getCodeKey(entry.marketId, entry.code));
            }
        }
        List<CodeEntity> newEntityList = new ArrayList<>();
        for (CodeEntity item : list) {
            if (item.kind == 10000) {
                newEntityList.add(item);
            } else if (item.kind == 0) {
                if (!allSet.contains(UPMarketDataCache.getCodeKey(item.marketId, item.code))) {
                    newEntityList.add(item);
                }
            } else if (!normalSet.contains(UPMarketDataCache.getCodeKey(item.marketId, item.code)) &&
                    !allSet.contains(UPMarketDataCache.getCodeKey(item.marketId, item.code))) {
                newEntityList.add(item);
            }
        }
        return newEntityList;
    }

    /**
     * Checks the name first, then the alias, then the abbreviations, so a keyword found in the
     * name never yields a type-0 status. Only the first occurrence is recorded. Rows without a
     * match, or whose range findCharRange cannot map, are dropped.
     */
    private static List<MarketData> buildSearchResults(List<CodeEntity> list, String keyword) {
        final List<MarketData> results = new ArrayList<>();
        for (CodeEntity entry : list) {
            MarketData.StockStatus status = null;

            // Match type 1 is a name substring, type 0 is an alias (code) substring, and type 2 is
            // an abbreviation; the screens highlight type 0 in the code and the others in the name.
            // Percent is the share of the text the keyword covers. Example: "ab" in a 4-char name
            // gives 100*2/4 = 50. The end index is inclusive.
            if (entry.name != null && entry.name.indexOf(keyword) > -1) {
                int index = entry.name.indexOf(keyword);

                status = new MarketData.StockStatus();
                status.type = 1;
                // The name contains the non-empty keyword, so its length is at least the keyword's
                // and the divisor is never zero. Integer division truncates: "abc" in a 7-char
                // name gives 300/7 = 42.
                status.percent = 100 * keyword.length() / entry.name.length();
                status.start = index;
                status.end = index + keyword.length() - 1;
            } else if (entry.alias != null && entry.alias.indexOf(keyword) > -1) {
                int index = entry.alias.indexOf(keyword);

                status = new MarketData.StockStatus();
                status.type = 0;
                status.percent = 100 * keyword.length() / entry.alias.length();
                status.start = index;
                status.end = index + keyword.length() - 1;
            } else {
                status = matchAbbreviation(entry, keyword);
            }

            if (status != null) {
                // Name and displayName get the same value, and so do alias and sortName.
                status.displayName = status.name = entry.name;
                status.sortName = status.alias = entry.alias;
                // StockSorter orders by these: match type, then covered share, then code or name
                status.kind = status.type;
                status.group = status.type;
                status.rank = status.percent;

                int[] indexes = null;
                // A type-0 range is mapped through the code. Types 1 and 2 are mapped through the
                // name (one pinyin word per character). Both use the start and end found above.
                if (status.type == 0) {
                    indexes = StringUtils.findCharRange(entry.code, status.start, status.end);
                } else {
                    indexes = StringUtils.findCharRange(entry.name, status.start, status.end);
                }

                // A null range drops the entry even though a match was found.
                if (indexes != null) {
                    status.start = indexes[0];
                    status.end = indexes[1];

                    MarketData marketData = MarketDataConverter.convertStockQuote(entry);
                    marketData.statusInfo = status;

                    results.add(marketData);
                }
            }
        }
        return results;
    }

    /**
     * Splits the keywords on ☆ into abbreviations whose words are space-separated. Returns a
     * type-2 status for the first abbreviation where the keyword can be consumed by prefixes of
     * consecutive words. Start and end are word indexes, and percent is the share of words used.
     * Returns null when nothing splits or nothing matches. Example: "zgpa" against "zhong guo ping
     * an" matches by initials with start 0, end 3 and percent 100.
     */
    private static MarketData.StockStatus matchAbbreviation(CodeEntity entity, String keyword) {
        String[] abbrs = StringUtils.splitString(entity.keywords, "☆");
        if (abbrs != null && abbrs.length != 0) {
            MarketData.StockStatus status = new MarketData.StockStatus();
            status.type = 2;

            for (String abbr : abbrs) {
                final String[] subStrings = StringUtils.splitString(abbr, " ");

                // a short keyword is first tried as initials, then as whole prefixes of the words
                boolean allInitials = keyword.length() <= subStrings.length;
                boolean allMatch = true;

                while (allMatch) {
                    String subKeyword = keyword;
                    int start = 0;

                    for (int index = 0; index < subStrings.length; ++index) {
                        boolean matchSuccess = false;
                        // In prefix mode the longest keyword prefix that starts the word is taken,
                        // shrinking one character at a time until a prefix fits or none is left.
                        int firstSearchIndex = allInitials ? 1 : subKeyword.length();

                        for (int searchIndex = firstSearchIndex; searchIndex > 0; --searchIndex) {
                            String searchString = subKeyword.substring(0, searchIndex);

                            if (subStrings[index].startsWith(searchString)) {
                                matchSuccess = true;
                                subKeyword = subKeyword.substring(searchIndex);
                                break;
                            }
                        }

                        if (!matchSuccess) {
                            // restart the match from the next word
                            subKeyword = keyword;
                            // Sets index to the old start, which the loop's ++index moves to the
                            // new start, so matching resumes one word after the previous starting
                            // word.
                            index = start++;
                            continue;
                        }

                        if (subKeyword.length() == 0) {
                            // Example: matching words 1 to 2 of 4 gives 100*2/4 = 50.
                            status.percent = 100 * (index - start + 1) / subStrings.length;
                            status.start = start;
                            status.end = index;
                            return status;
                        }

                        // Running out of words with keyword text left ends this pass without a
                        // match.
                        if (index == subStrings.length - 1) {
                            break;
                        }
                    }

                    // A second, prefix-mode pass is made only after an initials pass with a
                    // keyword longer than one character. Otherwise the next abbreviation is tried.
                    if (allInitials && keyword.length() > 1) {
                        allInitials = false;
                    } else {
                        allMatch = false;
                    }
                }
            }
        }

        return null;
    }
}
