/*
 * Day entry for a selectable date list. The constructor computes a full label and a short label
 * once from the date, and setSelected notifies bindings when the selection changes.
 */
package com.cylatra.mobile.ui.common;

import android.content.Context;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;

import net.zenvevik.core.util.Strings;
import net.zenvevik.fuse.databinding.ObservableViewModel;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class DaySelectionItem extends ObservableViewModel implements SelectableItem {
    private final ZonedDateTime date;
    private final Context context;

    @Bindable
    private boolean selected;
    private String name;
    private String shortName;

    public DaySelectionItem(Context context, ZonedDateTime date, boolean selected) {
        this.context = context;
        this.date = date;
        this.selected = selected;
        setupNames();
    }

    public ZonedDateTime getDate() {
        return date;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * Labels are fixed at construction and compared against the device's current date at that
     * moment. Today, tomorrow and yesterday use the localized word as the short name and as a
     * prefix, followed by a comma, in the full name. Other days use dd/MM/yyyy as the short name
     * and only the formatted weekday, day and month as the full name.
     */
    private void setupNames() {
        StringBuilder nameBuilder = new StringBuilder();

        if (date.toLocalDate().isEqual(ZonedDateTime.now().toLocalDate())) {
            shortName = context.getString(R.string.today);
            nameBuilder.append(shortName);
            nameBuilder.append(", ");
        } else if (date.toLocalDate().isEqual(ZonedDateTime.now().plusDays(1).toLocalDate())) {
            shortName = context.getString(R.string.tomorrow);
            nameBuilder.append(shortName);
            nameBuilder.append(", ");
        } else if (date.toLocalDate().isEqual(ZonedDateTime.now().minusDays(1).toLocalDate())) {
            shortName = context.getString(R.string.yesterday);
            nameBuilder.append(shortName);
            nameBuilder.append(", ");
        } else {
            shortName = DateTimeFormatter.ofPattern("dd/MM/yyyy").format(date);
        }

        // Strings.capitalize is applied to the formatted weekday, day and month text that ends
        // every full name.
        nameBuilder.append(Strings.capitalize(DateTimeFormatter.ofPattern("EEE dd MMMM").format(date)));

        name = nameBuilder.toString();
    }
}
