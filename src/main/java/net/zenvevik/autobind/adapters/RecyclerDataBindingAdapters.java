/*
 * Binds collections to a RecyclerView through a RecyclerBinder stored on the view under the
 * R.id._autobind_tag_binder key. Each setup call reuses the binder already tagged on the view, or
 * creates and tags a new one. It then passes the current items and settings to that binder's
 * update.
 */
package net.zenvevik.autobind.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.zenvevik.autobind.adapters.internal.RecyclerBinder;

public final class RecyclerDataBindingAdapters {
    private static final String ATTR_CLICK_LISTENER = "itemClickedListener";
    private static final String ATTR_DELEGATE = "delegate";
    private static final String ATTR_FOOTER_ITEM = "footerItem";
    private static final String ATTR_FOOTER_LAYOUT = "footerLayout";
    private static final String ATTR_GROUPED_ITEMS = "bindGroupedItems";
    private static final String ATTR_GROUP_LAYOUT = "groupHeaderLayout";
    private static final String ATTR_HEADER_ITEM = "headerItem";
    private static final String ATTR_HEADER_LAYOUT = "headerLayout";
    private static final String ATTR_ITEMS = "bindItems";
    private static final String ATTR_ITEM_LAYOUT = "itemLayout";
    private static final String ATTR_ITEM_LAYOUT_SELECTOR = "itemLayoutSelector";
    private static final String ATTR_NO_DIFF_UTIL = "fullReload";

    public static void setupRecyclerBinding(RecyclerView view, Collection<?> items, ItemLayoutSelector layoutProvider, OnItemClickedListener listener, Object delegate, Object header, int headerLayout, Object footer, int footerLayout, boolean fullReload) {
        // Only the first call on a view creates the binder with delegate. Later calls only update
        // it, so a different delegate passed to a view that is already bound is ignored here.
        RecyclerBinder binder = (RecyclerBinder) view.getTag(R.id._autobind_tag_binder);
        if (binder == null) {
            binder = new RecyclerBinder(view, delegate);
            view.setTag(R.id._autobind_tag_binder, binder);
        }
        binder.update(items, listener, layoutProvider, header, headerLayout, footer, footerLayout, fullReload);
    }

    /**
     * Uses the same tag key as setupRecyclerBinding, so both methods called on one view share one
     * binder. This path hands update the map together with the group and item layout ids.
     */
    public static void setupGroupedRecyclerBinding(RecyclerView view, Map<?, ? extends List<?>> items, int groupLayout, int itemLayout, OnItemClickedListener listener, Object delegate, boolean fullReload) {
        RecyclerBinder binder = (RecyclerBinder) view.getTag(R.id._autobind_tag_binder);
        if (binder == null) {
            binder = new RecyclerBinder(view, delegate);
            view.setTag(R.id._autobind_tag_binder, binder);
        }
        binder.update(items, groupLayout, itemLayout, listener, fullReload);
    }
}
