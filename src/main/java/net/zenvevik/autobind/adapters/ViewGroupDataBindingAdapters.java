/*
 * Binds a collection to the children of a ViewGroup through a ViewGroupBinder kept under the
 * R.id._autobind_tag_binder key.
 */
package net.zenvevik.autobind.adapters;

import android.view.ViewGroup;

import java.util.Collection;

import net.zenvevik.autobind.adapters.internal.ViewGroupBinder;

public final class ViewGroupDataBindingAdapters {
    private static final String ATTR_CHILDREN = "bindChildren";
    private static final String ATTR_CLICK_LISTENER = "itemClickedListener";
    private static final String ATTR_DELEGATE = "delegate";
    private static final String ATTR_ITEM_LAYOUT_SELECTOR = "itemLayoutSelector";

    public static void setupViewGroupBinding(ViewGroup viewGroup, Collection<?> items, ItemLayoutSelector layoutProvider, OnItemClickedListener listener, Object delegate) {
        // Unlike the RecyclerView path, the binder is created from the ViewGroup alone and
        // delegate goes to every update call, so a new delegate reaches an existing binder.
        ViewGroupBinder binder = (ViewGroupBinder) viewGroup.getTag(R.id._autobind_tag_binder);
        if (binder == null) {
            binder = new ViewGroupBinder(viewGroup);
            viewGroup.setTag(R.id._autobind_tag_binder, binder);
        }
        binder.update(items, listener, layoutProvider, delegate);
    }
}
