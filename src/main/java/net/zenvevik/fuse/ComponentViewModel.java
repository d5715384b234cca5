/*
 * Base view model that gets the application context and the attach, detach, create and destroy
 * calls from the view model initializer; subclasses override the empty hooks.
 */
package net.zenvevik.fuse;

import android.content.Context;

import net.zenvevik.fuse.components.Component;
import net.zenvevik.fuse.viewmodel.ViewModel;

public class ComponentViewModel implements ViewModel {

    private Context context;

    /**
     * Throws until performCreate has stored a context, so this works only after the view model has
     * been resolved for a component.
     */
    public Context getApplicationContext() {
        if (context == null) {
            throw new IllegalStateException("ComponentViewModel not initialized, is it attached to a component?");
        }
        return context;
    }

    public final void performCreate(Context context) {
        this.context = context;
        onCreate(context);
    }

    public final void performDestroy() {
        onDestroy();
    }

    public void onAttach(Component component) {
        // Do nothing
    }

    public void onDetach(Component component) {
        // Do nothing
    }

    public void onCreate(Context context) {
        // Do nothing
    }

    public void onDestroy() {
        // Do nothing
    }
}
