/*
 * Indexes the items of all groups into one map by unique id when it is built, so each later lookup
 * of an icon or an item is a single map read. The index is a snapshot of the groups at that
 * moment, and later changes to the groups are not seen.
 */
package c.p.f.e;

import com.evsanor.itemgroup.model.ItemGroupBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the configured shortcut items of the groups by unique id.
 */
public class ItemGroupLookup {
    private final Map<String, ItemGroupBean.GroupBean.GroupItemsBean> items =
            new HashMap<String, ItemGroupBean.GroupBean.GroupItemsBean>();

    public ItemGroupLookup(List<ItemGroupBean.GroupBean> groups) {
        // A null list gives an empty index, so every lookup then returns null.
        if (groups == null) {
            return;
        }
        for (ItemGroupBean.GroupBean group : groups) {
            if (group.getGroupItems() == null) {
                continue;
            }
            for (ItemGroupBean.GroupBean.GroupItemsBean item : group.getGroupItems()) {
                // When several groups hold the same id, the first group in list order wins; an
                // item in groups 1 and 3 resolves to the copy in group 1.
                if (!items.containsKey(item.getUniqueId())) {
                    items.put(item.getUniqueId(), item);
                }
            }
        }
    }

    /** The item's icon url, null when no group has the item. */
    public String getIconUrl(String uniqueId) {
        ItemGroupBean.GroupBean.GroupItemsBean item = items.get(uniqueId);
        return item == null ? null : item.getIconUrl();
    }

    /** The configured item, null when no group has it. */
    public ItemGroupBean.GroupBean.GroupItemsBean getItem(String uniqueId) {
        return items.get(uniqueId);
    }
}
