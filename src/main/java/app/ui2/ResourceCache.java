/*
 * Holds a single static raw HashMap shared by every caller.
 */
package app.ui2;

import java.util.HashMap;

public abstract class ResourceCache {
    public static final HashMap cache = new HashMap<>();
}
