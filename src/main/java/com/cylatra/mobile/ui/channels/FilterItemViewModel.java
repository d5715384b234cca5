/*
 * Selectable language filter item: it holds a key that ChannelListViewModel passes to the channel
 * service, plus a label resolved from a string resource once at construction. setSelected notifies
 * BR.selected so bound views redraw the check state.
 */
package com.cylatra.mobile.ui.channels;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.ui.common.SelectableItem;

import net.zenvevik.fuse.databinding.ObservableViewModel;

public class FilterItemViewModel extends ObservableViewModel implements SelectableItem {

    private final String key;
    private final String name;

    @Bindable
    private boolean selected;

    public FilterItemViewModel(Context context, String key, @StringRes int labelRes) {
        this.key = key;
        this.name = context.getString(labelRes);
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }
}
