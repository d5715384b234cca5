/*
 * Answers data-binding requests for the autobind adapters package, which has one layout,
 * _autobind_variables, and five variable names. getDataBinder turns that layout's resource id into
 * local id 1 and builds an AutobindVariablesBindingImpl when the root view's tag is
 * "layout/_autobind_variables_0". getLayoutId maps that tag back to the resource id, and
 * convertBrIdToString reads names keyed by this package's BR ids. The base-adapters mapper is its
 * only dependency.
 */
package net.zenvevik.autobind.adapters;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.zenvevik.autobind.adapters.databinding.AutobindVariablesBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT__AUTOBIND_VARIABLES = 1;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        // The literal 1 here stands for LAYOUT__AUTOBIND_VARIABLES; the two must stay equal for
        // the local id check in getDataBinder to pass.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._autobind_variables, 1);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // With one entry holding 1, every positive local id is 1, so this null return is reached
        // only if the table value and the constant stop matching.
        if (localizedLayoutId != 1) {
            return null;
        }
        if ("layout/_autobind_variables_0".equals(tag)) {
            return new AutobindVariablesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _autobind_variables is invalid. Received: " + tag);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Same rules as the app mapper's array overload: null for a null or empty array, a foreign
        // layout or a tagged first view, and an exception for an untagged first view. No binding
        // is ever built here.
        if (view == null || view.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int id) {
        return InnerBrLookup.sKeys.get(id);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        static {
            // A capacity of 6 leaves one slot beyond the five puts. BR's delegate, item, onClick
            // and position are assigned in BR's static block, so they are not compile-time
            // constants, and their values are read when this initializer runs.
            SparseArray<String> sparseArray = new SparseArray<>(6);
            sKeys = sparseArray;
            sparseArray.put(0, "_all");
            sKeys.put(BR.delegate, "delegate");
            sKeys.put(BR.item, "item");
            sKeys.put(BR.onClick, "onClick");
            sKeys.put(BR.position, "position");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        private InnerLayoutIdLookup() {
        }

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(1);
            sKeys = hashMap;
            // The cast and Integer.valueOf only box the resource id for the map's single entry.
            hashMap.put("layout/_autobind_variables_0", Integer.valueOf((int) R.layout._autobind_variables));
        }
    }
}
