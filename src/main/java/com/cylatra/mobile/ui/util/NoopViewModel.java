package com.cylatra.mobile.ui.util;

import net.zenvevik.fuse.ComponentViewModel;

/**
 * View model for screens that need none of their own.
 */
public class NoopViewModel extends ComponentViewModel {
}
