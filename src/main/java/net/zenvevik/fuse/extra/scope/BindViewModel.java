/*
 * Marks a component type with a view model class that is resolved when the component is
 * initialized and held until it is destroyed, readable at runtime by reflection.
 */
package net.zenvevik.fuse.extra.scope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.zenvevik.fuse.ComponentViewModel;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BindViewModel {

	Class<? extends ComponentViewModel> value();
}
