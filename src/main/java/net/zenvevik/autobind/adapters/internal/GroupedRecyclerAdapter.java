/*
 * Flattens a map of group keys to item lists into one list, each key followed by its items, and
 * lays out each entry with the group layout if it is one of the keys, else the item layout.
 */
package net.zenvevik.autobind.adapters.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.zenvevik.autobind.adapters.ItemLayoutSelector;

class GroupedRecyclerAdapter extends AutobindRecyclerAdapter implements ItemLayoutSelector {
    private final List<Object> groupHeaders = new ArrayList<>();
    private final int itemLayoutId;
    private final int groupLayoutId;

    GroupedRecyclerAdapter(int itemLayoutId, int groupLayoutId) {
        this.itemLayoutId = itemLayoutId;
        this.groupLayoutId = groupLayoutId;
    }

    void updateItems(Map<?, ? extends List<?>> map) {
        // Cleared first so keys from an earlier map no longer count as headers.
        groupHeaders.clear();
        List<Object> list = new ArrayList<>();
        for (Object key : map.keySet()) {
            groupHeaders.add(key);
            list.add(key);
            for (Object item : map.get(key))
                list.add(item);
        }

        updateItems(list, this, true);
    }

    @Override
    public int getItemLayout(Object item) {
        // The check uses equals over all keys, so an item equal to a key also gets the group
        // layout.
        if (groupHeaders.contains(item)) {
            return groupLayoutId;
        }
        return itemLayoutId;
    }
}
