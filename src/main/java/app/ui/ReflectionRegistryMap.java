/*
 * Holds one shared raw-typed HashMap, created empty when the class loads.
 */
package app.ui;

import java.util.HashMap;

public abstract class ReflectionRegistryMap {
    public static final HashMap registry = new HashMap<>();
}
