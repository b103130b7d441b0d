/*
 * Contract for a named command: the name is its dispatch key, and execute runs it with a parameter
 * map.
 */
package com.garsanex.android.vegas.events;

import java.util.HashMap;

public interface Action {
    public String getActionName();

    public boolean execute(HashMap params);
}
