/*
 * Declares a callback that receives a view, an item and its position.
 */
package net.zenvevik.autobind.adapters;

import android.view.View;

public interface OnItemClickedListener {
    void onItemClicked(View view, Object item, int position);
}
