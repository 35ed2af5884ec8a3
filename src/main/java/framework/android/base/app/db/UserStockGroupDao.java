package framework.android.base.app.db;

import framework.app.business.android.userstock.UserStockGroupStore;

/** The watchlist group store under the name the group-edit list uses. */
public class UserStockGroupDao extends UserStockGroupStore {
}
