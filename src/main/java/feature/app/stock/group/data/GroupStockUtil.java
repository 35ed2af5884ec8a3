package feature.app.stock.group.data;

import framework.app.business.android.userstock.UserStockGroupStore;

/** The watchlist group store under the name the select-group screen uses. */
public class GroupStockUtil extends UserStockGroupStore {
}
