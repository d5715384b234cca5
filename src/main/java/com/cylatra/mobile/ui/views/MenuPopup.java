/*
 * Wraps a PopupWindow whose content is the PopupMenuBinding layout, with this object set as the
 * layout's host. setItems notifies the binding through BR.items, so the rows refresh whether the
 * popup is showing or not. Row clicks arrive at onItemClicked and go on to the listener set with
 * setOnItemClickedListener. show and dismiss only drive the window, so items and the listener can
 * be set before or after showing.
 */
package com.cylatra.mobile.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.databinding.PopupMenuBinding;

import java.util.List;

import net.zenvevik.autobind.adapters.OnItemClickedListener;

/**
 * Popup list below an anchor view. Every row uses the same item layout; row clicks go to the
 * listener, which decides whether to dismiss.
 */
public class MenuPopup extends BaseObservable implements OnItemClickedListener {

    private final int itemLayoutId;
    private final PopupWindow popupWindow;
    private List<?> items;
    private OnItemClickedListener onItemClickedListener;

    public MenuPopup(Context context, @LayoutRes int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
        PopupMenuBinding binding = PopupMenuBinding.inflate(LayoutInflater.from(context));
        binding.setHost(this);
        // WRAP_CONTENT sizes the window to its rows. The true flag makes it focusable, so it takes
        // key events and the back key dismisses it.
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With a background, a touch outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    @Bindable
    public List<?> getItems() {
        return items;
    }

    public void setItems(List<?> items) {
        this.items = items;
        notifyPropertyChanged(BR.items);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public void show(View anchor) {
        // Places the popup under the anchor, aligned with its start edge, and shifts it if it
        // would leave the screen.
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onItemClicked(View view, Object item, int position) {
        // Without a listener, clicks are ignored and the popup stays open.
        if (onItemClickedListener != null) {
            onItemClickedListener.onItemClicked(view, item, position);
        }
    }
}
