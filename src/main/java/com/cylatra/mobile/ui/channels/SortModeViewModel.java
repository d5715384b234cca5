/*
 * Selectable sort option: its key is sent to OrderedChannelsService as the sort key, while the
 * label and icon are resolved from resources once in the constructor, so a context is needed only
 * there. Selection changes notify BR.selected for bound views.
 */
package com.cylatra.mobile.ui.channels;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.ui.common.SelectableItem;

import net.zenvevik.fuse.databinding.ObservableViewModel;

public class SortModeViewModel extends ObservableViewModel implements SelectableItem {

    private final String key;
    private final String name;
    private final Drawable icon;

    @Bindable
    private boolean selected;

    public SortModeViewModel(Context context, String key, @StringRes int labelRes, @DrawableRes int iconRes) {
        this.key = key;
        this.name = context.getString(labelRes);
        // ContextCompat resolves the drawable against the context's theme across API levels.
        this.icon = ContextCompat.getDrawable(context, iconRes);
    }

    public String getKey() {
        return key;
    }

    public Drawable getIcon() {
        return icon;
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
