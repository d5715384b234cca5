/*
 * Contract for list items that report whether they are selected.
 */
package com.cylatra.mobile.ui.common;

public interface SelectableItem {
    boolean isSelected();
}
