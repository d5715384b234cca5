/*
 * Maps a ViewModelControl class to its view model class, preferring a ViewModelWiring annotation
 * and otherwise reading the type argument from the generic superclass or a directly implemented
 * ViewModelControl interface. Results, null included, are cached per class, so each class is
 * inspected once.
 */
package net.zenvevik.fuse.viewmodel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class DefaultViewModelTypeResolver implements ViewModelMapping {

	private final Map<Class<? extends ViewModelControl>, Class<? extends ViewModel>> cache = new HashMap<>();

	@Override
	public Class<? extends ViewModel> getViewModelType(Class<? extends ViewModelControl> controlClass) {
		// containsKey rather than a null check, so a null result also counts as cached.
		if (cache.containsKey(controlClass)) return cache.get(controlClass);
		Class<? extends ViewModel> resolvedClass = null;
		if (controlClass.isAnnotationPresent(ViewModelWiring.class)) {
			ViewModelWiring viewModelWiring = controlClass.getAnnotation(ViewModelWiring.class);
			resolvedClass = viewModelWiring.viewModel();
		} else {
			resolvedClass = checkParameterizedType(controlClass);
		}
		cache.put(controlClass, resolvedClass);
		return resolvedClass;
	}

	private Class<? extends ViewModel> checkParameterizedType(Class<? extends ViewModelControl> controlClass) {
		ParameterizedType type = null;
		// Only the direct superclass and interfaces are read; a type argument declared further up
		// is not found. A parameterized superclass is used even when none of its arguments is a
		// view model, and interfaces are then not searched.
		if (controlClass.getGenericSuperclass() instanceof ParameterizedType) {
			type = (ParameterizedType) controlClass.getGenericSuperclass();
		} else if (controlClass.getGenericInterfaces().length > 0) {
			Type[] genericInterfaces = controlClass.getGenericInterfaces();
			for (Type typ : genericInterfaces) {
				if (typ instanceof ParameterizedType) {
					ParameterizedType parameterizedType = (ParameterizedType) typ;
					Type rawType = parameterizedType.getRawType();
					if (rawType instanceof Class && ViewModelControl.class.isAssignableFrom((Class) rawType)) {
						type = parameterizedType;
						break;
					}
				}
			}
		}
		if (type == null) {
			return null;
		}
		for (Type typ : type.getActualTypeArguments()) {
			// Skips type variables and the bare ViewModel interface:
			// ViewModelControl<CheckoutViewModel> yields CheckoutViewModel, while
			// ViewModelControl<VM> yields null.
			if (typ instanceof Class && typ != ViewModel.class && ViewModel.class.isAssignableFrom((Class<?>) typ)) {
				return (Class<? extends ViewModel>) typ;
			}
		}
		return null;
	}

}
