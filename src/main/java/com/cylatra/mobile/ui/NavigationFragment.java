/*
 * Picks up the host activity as a NavigationDelegate on attach; navDelegate stays null when the
 * activity doesn't implement it, so subclasses must check it before use.
 */
package com.cylatra.mobile.ui;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.ui.base.BaseFragment;
import com.cylatra.mobile.ui.base.BaseViewModel;

public abstract class NavigationFragment<T extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseFragment<T, VM> {

    protected NavigationDelegate navDelegate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof NavigationDelegate) {
            navDelegate = (NavigationDelegate)getActivity();
        }
    }
}
