/*
 * Immutable named event that carries an optional JSONObject argument.
 */
package com.cylatra.mobile.models;

import org.json.JSONObject;

public class RealTimeEvent {

    private final String name;
    private final JSONObject arg;

    /**
     * Leaves arg null, which toString then prints as the text null.
     */
    public RealTimeEvent(String name) {
        this(name, null);
    }

    public RealTimeEvent(String name, JSONObject arg) {
        this.name = name;
        this.arg = arg;
    }

    public String getName() {
        return name;
    }

    public JSONObject getArg() {
        return arg;
    }

    @Override
    public String toString() {
        // Example: name ping with no arg gives [name=ping, arg=null].
        return "[name=" + name + ", arg=" + arg + "]";
    }
}
