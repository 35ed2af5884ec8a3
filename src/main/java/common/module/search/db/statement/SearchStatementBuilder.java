package common.module.search.db.statement;

/**
 * 拼出键盘精灵表的查询语句：开头匹配排在包含匹配之前，代码匹配排在名称、拼音之前；
 * stockMarkets 不为空时只查这些市场。输入里的单引号按 SQL 字面量转义
 */
public class SearchStatementBuilder {

    /** 汉字输入：只查名称 */
    public static String getSingleTypeSearchStatement(String input, boolean matchCode, boolean matchName, int[] stockMarkets) {
        String in = quote(input);
        return "SELECT * from KeyBoardElf where (stockName like '" + in + "%' or stockName like '%" + in + "%')"
                + markets(stockMarkets) + " order by (case when stockName like '" + in + "%' then 1 else 2 end) ASC, stockCode ASC";
    }

    /** 数字、字母等输入：按规则查代码和（或）名称、拼音 */
    public static String getMultipleTypeSearchStatement(String input, boolean matchCode, boolean matchName, int[] stockMarkets) {
        String in = quote(input);
        StringBuilder where = new StringBuilder();
        StringBuilder order = new StringBuilder("(case");
        if (matchCode) {
            where.append("stockCode like '").append(in).append("%' or stockCode like '%").append(in).append("%'");
            order.append(" when stockCode like '").append(in).append("%' then 1");
        }
        if (matchName) {
            if (where.length() > 0) {
                where.append(" or ");
            }
            where.append("stockName like '%").append(in).append("%' or py like '%").append(in).append("%'");
            order.append(" when stockName like '").append(in).append("%' or py like '").append(in).append("%' then 2");
        }
        if (matchCode) {
            order.append(" when stockCode like '%").append(in).append("%' then 3");
        }
        order.append(" else 4 end) ASC, stockCode ASC");
        if (where.length() == 0) {
            where.append("0");
        }
        return "SELECT * from KeyBoardElf where (" + where + ")" + markets(stockMarkets) + " order by " + order;
    }

    /** 逐字插入了通配符的名称匹配，如 '平%安%' */
    public static String getInsertMatchSearchStatement(String insertText, boolean matchCode, boolean matchName, int[] stockMarkets) {
        return "SELECT * from KeyBoardElf where (stockName like '" + quote(insertText) + "')" + markets(stockMarkets)
                + " order by stockCode ASC";
    }

    private static String quote(String input) {
        return input.replace("'", "''");
    }

    private static String markets(int[] stockMarkets) {
        if (stockMarkets == null || stockMarkets.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(" and marketId in (");
        for (int i = 0; i < stockMarkets.length; i++) {
            sb.append(i == 0 ? "" : ",").append(stockMarkets[i]);
        }
        return sb.append(")").toString();
    }
}
