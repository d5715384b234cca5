/*
 * Callback that takes one value of type T and returns nothing.
 */
package net.zenvevik.core.functions;

public interface Action1<T> {
    void run(T value);
}
