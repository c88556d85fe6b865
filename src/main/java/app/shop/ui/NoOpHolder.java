/*
 * Provides one shared, stateless instance through INSTANCE.
 */
package app.shop.ui;

public final class NoOpHolder {
    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
