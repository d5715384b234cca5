/*
 * Immutable value object describing one menu section: its icon and title resources, its menu item
 * id and the context button views that go with it. Every field is set once in the constructor, and
 * the list is stored as passed rather than copied, so changes to it by the caller show through
 * getContextButtons.
 */
package com.cylatra.mobile.ui.menu;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.List;

public class SectionInfo {

    private final int iconRes;
    private final int titleRes;
    private final int menuId;
    private final List<View> contextButtons;

    public SectionInfo(@DrawableRes int iconRes, @StringRes int titleRes, int menuId, List<View> contextButtons) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.menuId = menuId;
        this.contextButtons = contextButtons;
    }

    public @DrawableRes int getIconRes() {
        return iconRes;
    }

    public @StringRes int getTitleRes() {
        return titleRes;
    }

    public int getMenuId() {
        return menuId;
    }

    public List<View> getContextButtons() {
        return contextButtons;
    }
}
