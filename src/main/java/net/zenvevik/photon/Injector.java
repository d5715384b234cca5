/*
 * Resolves objects by class, either by calling the module method that returns that type or by
 * constructing the class reflectively. instance() chooses between the two and caches singletons.
 * Parameters and fields go through resolve(), which calls back into instance() or wraps a later
 * lookup in a Provider. The public methods are synchronized, so a single lock guards lookups and
 * the singleton cache.
 */
package net.zenvevik.photon;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * JSR-330 injector. Every public non-void method of a module provides its return type, its
 * parameters injected; a later module overrides an earlier one for the same type. Other classes
 * are built through their @Inject constructor, else their only public constructor, and then get
 * their @Inject fields. @Singleton on a class or a module method keeps one instance per injector.
 */
public class Injector {

    /**
     * Maps a return type to the module that owns the winning method, and is filled together with
     * providerOf so that the two always agree.
     */
    private final Map<Class<?>, Object> moduleOf = new HashMap<>();
    private final Map<Class<?>, Method> providerOf = new HashMap<>();
    /**
     * Keyed by the provider method when there is one and otherwise by the class, the same key that
     * instance() computes.
     */
    private final Map<AnnotatedElement, Object> singletons = new HashMap<>();

    private Injector(Object[] modules) {
        for (Object module : modules) {
            for (Method method : module.getClass().getMethods()) {
                Class<?> type = method.getReturnType();
                // getMethods also returns Object's public methods such as toString and hashCode.
                // Skipping them stops every module from providing String and int.
                if (type == void.class || method.getDeclaringClass() == Object.class) continue;
                moduleOf.put(type, module);
                providerOf.put(type, method);
            }
        }
    }

    public static Injector with(Object... modules) {
        return new Injector(modules);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T instance(Class<T> type) {
        Method method = providerOf.get(type);
        // @Singleton is read from the provider method when one exists, so for module-provided
        // types an annotation on the class has no effect.
        AnnotatedElement key = method != null ? method : type;
        boolean singleton = key.isAnnotationPresent(Singleton.class);
        // containsKey is used instead of a null check, so a singleton provider that returned null
        // is not called again.
        if (singleton && singletons.containsKey(key)) return (T) singletons.get(key);
        T instance = method != null ? (T) provide(method) : construct(type);
        if (singleton) singletons.put(key, instance);
        return instance;
    }

    /**
     * Sets every @Inject field of the object, private and inherited ones included.
     */
    public synchronized void injectFields(Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(Inject.class) || Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                try {
                    field.set(target, resolve(field.getGenericType()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private Object provide(Method method) {
        try {
            return method.invoke(moduleOf.get(method.getReturnType()), resolveAll(method.getGenericParameterTypes()));
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException("Cannot provide " + method.getReturnType().getName(), e);
        }
    }

    private <T> T construct(Class<T> type) {
        Constructor<?> constructor = null;
        for (Constructor<?> c : type.getDeclaredConstructors()) {
            // If several constructors carry @Inject, the last one in reflection order wins, and
            // that order is not specified.
            if (c.isAnnotationPresent(Inject.class)) constructor = c;
        }
        // For example, a class with one public and one private constructor and no @Inject uses the
        // public one, while two public constructors fail below.
        if (constructor == null && type.getConstructors().length == 1) constructor = type.getConstructors()[0];
        if (constructor == null) {
            throw new IllegalStateException("No provider and no injectable constructor for " + type.getName());
        }
        constructor.setAccessible(true);
        T instance;
        try {
            instance = type.cast(constructor.newInstance(resolveAll(constructor.getGenericParameterTypes())));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
        injectFields(instance);
        return instance;
    }

    private Object[] resolveAll(Type[] types) {
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            values[i] = resolve(types[i]);
        }
        return values;
    }

    /**
     * A Provider<T> gives a new lookup of T on every get().
     */
    private Object resolve(Type type) {
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            if (parameterized.getRawType() == Provider.class) {
                // Only the outer class of the argument is used: Provider<List<String>> looks up
                // List.
                Class<?> provided = rawClass(parameterized.getActualTypeArguments()[0]);
                // The lookup is deferred until get() is called, which lets a type depend on a
                // Provider of something that in turn needs that type.
                return (Provider<Object>) () -> instance(provided);
            }
        }
        return instance(rawClass(type));
    }

    private static Class<?> rawClass(Type type) {
        // Only plain classes and parameterized types are accepted; a type variable or wildcard
        // makes this cast throw.
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }
}
