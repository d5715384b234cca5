/*
 * Gives the app's view models one shared open base over BindingViewModel.
 */
package com.cylatra.mobile.ui.base

import net.zenvevik.fuse.databinding.BindingViewModel

open class BaseViewModel : BindingViewModel()
