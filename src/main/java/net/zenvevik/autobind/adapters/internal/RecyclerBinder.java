package net.zenvevik.autobind.adapters.internal;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.zenvevik.autobind.adapters.ItemLayoutSelector;
import net.zenvevik.autobind.adapters.OnItemClickedListener;

/**
 * Keeps one adapter on a RecyclerView and hands it each new item list. A view without a layout
 * manager gets a vertical LinearLayoutManager.
 */
public class RecyclerBinder {

    private final RecyclerView view;
    private final Object delegate;
    private AutobindRecyclerAdapter adapter;

    public RecyclerBinder(RecyclerView view, Object delegate) {
        this.view = view;
        this.delegate = delegate;
        if (view.getLayoutManager() == null) {
            view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
    }

    /**
     * The header comes before the items and the footer after them, each with its own layout. Null
     * items give an empty list.
     */
    public void update(Collection<?> items, OnItemClickedListener listener, ItemLayoutSelector layoutSelector,
                       Object header, int headerLayout, Object footer, int footerLayout, boolean fullReload) {
        if (adapter == null || adapter instanceof GroupedRecyclerAdapter) {
            setAdapter(new AutobindRecyclerAdapter());
        }
        List<Object> list = new ArrayList<>();
        if (header != null) list.add(header);
        if (items != null) list.addAll(items);
        if (footer != null) list.add(footer);
        adapter.setListener(listener);
        adapter.updateItems(list, item -> item == header ? headerLayout
                : item == footer ? footerLayout : layoutSelector.getItemLayout(item), fullReload);
    }

    /**
     * Each group key is followed by its items. The layouts of the first call stay; the grouped
     * adapter always reloads fully.
     */
    public void update(Map<?, ? extends List<?>> items, int groupLayout, int itemLayout,
                       OnItemClickedListener listener, boolean fullReload) {
        if (!(adapter instanceof GroupedRecyclerAdapter)) {
            setAdapter(new GroupedRecyclerAdapter(itemLayout, groupLayout));
        }
        adapter.setListener(listener);
        ((GroupedRecyclerAdapter) adapter).updateItems(items);
    }

    private void setAdapter(AutobindRecyclerAdapter adapter) {
        this.adapter = adapter;
        adapter.setDelegate(delegate);
        view.setAdapter(adapter);
    }
}
