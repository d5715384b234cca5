/*
 * Resolves the single layout _fuse_br_variables to its generated binding and converts between
 * layout tags, layout ids and binding-variable names. The one-view getDataBinder maps the resource
 * id to a local id, requires the root view's tag, and returns FuseBrVariablesBindingImpl only when
 * that tag matches. The multi-view overload returns null, and so do unknown layouts. getLayoutId
 * and the inner lookups work in the other direction, from tag to resource id and from variable id
 * to name. The base adapters mapper is listed as the only dependency.
 */
package net.zenvevik.fuse.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.zenvevik.fuse.databinding.databinding.FuseBrVariablesBindingImpl;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The lookups treat 0 as absent, so local ids have to stay positive.
     */
    private static final int LAYOUT_FUSEBRVARIABLES = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._fuse_br_variables, LAYOUT_FUSEBRVARIABLES);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout._fuse_br_variables gives 1 and enters the switch, while any other
        // id gives 0 and falls through to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag on a known layout throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FUSEBRVARIABLES: {
                    // Only this exact tag string is accepted; any other tag throws
                    // IllegalArgumentException.
                    if ("layout/_fuse_br_variables_0".equals(tag)) {
                        return new FuseBrVariablesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for _fuse_br_variables is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // Checks the first view's tag for known layouts, but no case here builds a binding from
        // several views, so the result is null either way.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxes the Integer; unknown tags return 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            sKeys.put(0, "_all");
            // Reading these non-constant BR fields triggers BR's static block first, so the keys
            // are the assigned ids and not zero.
            sKeys.put(BR.host, "host");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            // The reverse of the switch above: this tag maps back to the layout resource.
            sKeys.put("layout/_fuse_br_variables_0", R.layout._fuse_br_variables);
        }
    }
}
