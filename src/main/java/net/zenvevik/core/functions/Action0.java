/*
 * Callback that takes no argument and returns nothing.
 */
package net.zenvevik.core.functions;

public interface Action0 {
    void run();
}
