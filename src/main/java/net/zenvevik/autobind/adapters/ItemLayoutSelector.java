/*
 * Declares one method that maps an item object to an int, taken as layoutProvider by the autobind
 * setup methods.
 */
package net.zenvevik.autobind.adapters;

public interface ItemLayoutSelector {
    int getItemLayout(Object item);
}
