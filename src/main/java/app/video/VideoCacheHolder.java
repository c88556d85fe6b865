/*
 * Keeps a shared SimpleCache in a volatile static field, so a reference written on one thread is
 * visible to reads on other threads.
 */
package app.video;

import androidx.media3.datasource.cache.SimpleCache;

public final class VideoCacheHolder {
    public static final VideoCacheHolder INSTANCE = new VideoCacheHolder();
    public static volatile SimpleCache cache;
}
