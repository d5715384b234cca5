/*
 * Common base for data-bound fragments; it adds no members and only narrows the binding and view
 * model type parameters.
 */
package com.cylatra.mobile.ui.base;

import androidx.databinding.ViewDataBinding;

import net.zenvevik.fuse.ComponentViewModel;
import net.zenvevik.fuse.databinding.BindingFragment;

public abstract class BaseFragment<T extends ViewDataBinding, VM extends ComponentViewModel> extends BindingFragment<T, VM> {


}
