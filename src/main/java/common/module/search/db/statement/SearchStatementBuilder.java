/*
 * Builds SQLite SELECT text over KeyBoardElf for three kinds of input, binding rather than
 * splicing the user text: ?1 is the input, and ?2 onward are market ids in getArgs order. A WHERE
 * clause picks the matches, an optional marketId IN filter narrows them, and a CASE expression
 * ranks prefix matches above substring matches, with ties ordered by stockCode. Callers pass the
 * same stockMarkets to the statement method and to getArgs so that placeholders and arguments line
 * up.
 */
package common.module.search.db.statement;

/**
 * 拼出键盘精灵表的查询语句：开头匹配排在包含匹配之前，代码匹配排在名称、拼音之前；
 * stockMarkets 不为空时只查这些市场。输入与市场都作参数：?1 为输入，?2 起为各市场（见 getArgs）
 */
public class SearchStatementBuilder {

    /** 汉字输入：只查名称 */
    public static String getSingleTypeSearchStatement(String input, boolean matchCode, boolean matchName, int[] stockMarkets) {
        // In SQLite, || concatenates, so ?1 || '%' is a prefix pattern built from the bound value.
        // Prefix name matches rank 1 and other substring matches rank 2, so names starting with
        // the input come first.
        return "SELECT * from KeyBoardElf where (stockName like ?1 || '%' or stockName like '%' || ?1 || '%')"
                + markets(stockMarkets) + " order by (case when stockName like ?1 || '%' then 1 else 2 end) ASC, stockCode ASC";
    }

    /** 数字、字母等输入：按规则查代码和（或）名称、拼音 */
    public static String getMultipleTypeSearchStatement(String input, boolean matchCode, boolean matchName, int[] stockMarkets) {
        StringBuilder where = new StringBuilder();
        // Starting the CASE with "?1 is null then 4" keeps it valid whichever WHEN branches
        // follow, and a null input ranks every row last.
        StringBuilder order = new StringBuilder("(case when ?1 is null then 4");
        if (matchCode) {
            where.append("stockCode like ?1 || '%' or stockCode like '%' || ?1 || '%'");
            order.append(" when stockCode like ?1 || '%' then 1");
        }
        if (matchName) {
            if (where.length() > 0) {
                where.append(" or ");
            }
            where.append("stockName like '%' || ?1 || '%' or py like '%' || ?1 || '%'");
            order.append(" when stockName like ?1 || '%' or py like ?1 || '%' then 2");
        }
        // CASE takes the first WHEN that matches, which gives this order: code prefix 1, name or
        // pinyin prefix 2, code substring 3, everything else 4. For example, with input "60" and
        // both flags set, code "600100" ranks 1 and "106000" ranks 3.
        if (matchCode) {
            order.append(" when stockCode like '%' || ?1 || '%' then 3");
        }
        order.append(" else 4 end) ASC, stockCode ASC");
        if (where.length() == 0) {
            where.append("?1 is null"); // 不匹配任何行，仍引用 ?1，参数个数与 getArgs 相符
        }
        return "SELECT * from KeyBoardElf where (" + where + ")" + markets(stockMarkets) + " order by " + order;
    }

    /** 逐字插入了通配符的名称匹配，如 '平%安%'（参数为插入后的文字） */
    public static String getInsertMatchSearchStatement(String insertText, boolean matchCode, boolean matchName, int[] stockMarkets) {
        // insertText is bound as ?1 and used as the whole LIKE pattern, so its own % characters
        // act as wildcards.
        return "SELECT * from KeyBoardElf where (stockName like ?1)" + markets(stockMarkets)
                + " order by stockCode ASC";
    }

    /** 上面各语句的参数：输入（或插入后的文字），再接各市场 */
    public static String[] getArgs(String input, int[] stockMarkets) {
        // Index 0 binds ?1, and market i goes to index i+1, matching ?(i+2) in markets(). For
        // example, markets {1, 2} give [input, "1", "2"].
        int n = stockMarkets == null ? 0 : stockMarkets.length;
        String[] args = new String[n + 1];
        args[0] = input;
        for (int i = 0; i < n; i++) {
            args[i + 1] = String.valueOf(stockMarkets[i]);
        }
        return args;
    }

    private static String markets(int[] stockMarkets) {
        if (stockMarkets == null || stockMarkets.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(" and marketId in (");
        for (int i = 0; i < stockMarkets.length; i++) {
            // Placeholders are numbered from ?2 to line up with getArgs; two markets give " and
            // marketId in (?2,?3)".
            sb.append(i == 0 ? "?" : ",?").append(i + 2);
        }
        return sb.append(")").toString();
    }
}
