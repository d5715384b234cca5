/*
 * Base for data-bound Conductor controllers that adds navigation helpers. These helpers push,
 * replace or pop controllers on this controller's router, using horizontal slide transitions of
 * one shared duration in both directions.
 */
package com.cylatra.mobile.ui.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;

import net.zenvevik.fuse.conductor.BindingController;

public abstract class BaseController<T extends ViewDataBinding, VM extends BaseViewModel> extends BindingController<T, VM> {

    /**
     * Duration in milliseconds, handed to every HorizontalChangeHandler in this class.
     */
    private static final int TRANSITION_DURATION = 200;

    public BaseController() {
        super();
    }

    public BaseController(Bundle args) {
        super(args);
    }

    /**
     * The pop handler is attached to the same transaction, so popping this controller later slides
     * it out the same way it came in.
     */
    protected void pushController(Controller controller) {
        getRouter().pushController(RouterTransaction.with(controller)
                .popChangeHandler(new HorizontalChangeHandler(TRANSITION_DURATION))
                .pushChangeHandler(new HorizontalChangeHandler(TRANSITION_DURATION)));
    }

    protected void replaceTopController(Controller controller) {
        getRouter().replaceTopController(RouterTransaction.with(controller)
                .popChangeHandler(new HorizontalChangeHandler(TRANSITION_DURATION))
                .pushChangeHandler(new HorizontalChangeHandler(TRANSITION_DURATION)));
    }

    /**
     * The pop is only attempted when the router's backstack is non-empty; with an empty backstack
     * the call does nothing.
     */
    protected void safePopCurrentController() {
        if (getRouter().getBackstackSize() > 0) {
            getRouter().popCurrentController();
        }
    }

}
