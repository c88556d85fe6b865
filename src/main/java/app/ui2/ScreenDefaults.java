/*
 * Class-wide statics: a BitmapLruCache built with 25165824, and a raw HashMap.
 */
package app.ui2;

import java.util.HashMap;

public abstract class ScreenDefaults {
    public static final BitmapLruCache defaultConfig = new BitmapLruCache(25165824);
    public static final HashMap cache = new HashMap<>();
}
