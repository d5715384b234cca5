/*
 * Base for list screens that can switch into an edit mode. The mode flag is a bindable property,
 * so views bound to it refresh when it changes. buildSectionInfo gives subclasses a header section
 * with an optional Edit/Done button that toggles the flag.
 */
package com.cylatra.mobile.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.base.StatefulViewModel;
import com.cylatra.mobile.ui.menu.SectionInfo;

import java.util.ArrayList;
import java.util.List;

import net.zenvevik.ui.views.ExTextView;

public abstract class EditableShowListController<T extends ViewDataBinding, VM extends StatefulViewModel>
        extends NavigationController<T, VM> {

    /**
     * False until the header button or a subclass turns it on.
     */
    private boolean editModeActive;

    public EditableShowListController() {
        super();
    }

    public EditableShowListController(Bundle args) {
        super(args);
    }

    @Bindable
    public boolean isEditModeActive() {
        return editModeActive;
    }

    protected void setEditModeActive(boolean editModeActive) {
        this.editModeActive = editModeActive;
        // Notifies data binding so views bound to editModeActive refresh.
        notifyPropertyChanged(BR.editModeActive);
    }

    /**
     * With isEditable true this needs binding already set, since the button takes its context from
     * the bound root view.
     */
    protected SectionInfo buildSectionInfo(@DrawableRes int iconId, @StringRes int titleId, int sectionId, boolean isEditable) {
        List<View> buttons = new ArrayList<>();
        if(isEditable) {
            Context context = binding.getRoot().getContext();
            int hPadding = context.getResources().getDimensionPixelSize(R.dimen.header_button_horizontal_padding);
            ExTextView btnEdit = new ExTextView(context);
            btnEdit.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            btnEdit.setBackgroundResource(R.drawable.btn_popup_menu);
            btnEdit.setPadding(hPadding, 0, hPadding, 0);
            btnEdit.setGravity(Gravity.CENTER);
            btnEdit.setTypeface(ResourcesCompat.getFont(context, R.font.helvetica_lt_std_bold));
            btnEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.header_button_text_size));
            btnEdit.setTextColor(0xFFFFFFFF);
            // The label names the action available from the mode current at build time: "done"
            // while editing, "edit" otherwise.
            btnEdit.setText(editModeActive ? R.string.done : R.string.edit);
            btnEdit.setAllCaps(false);
            btnEdit.setOnClickListener(v -> {
                // Reads the live flag instead of a captured value, so the label stays in step even
                // if a subclass changed the mode meanwhile.
                boolean active = isEditModeActive();
                if(active) btnEdit.setText(R.string.edit);
                else btnEdit.setText(R.string.done);
                setEditModeActive(!active);
            });
            buttons.add(btnEdit);
        }
        // Non-editable sections get an empty button list.
        return new SectionInfo(iconId, titleId, sectionId, buttons);
    }
}
