/*
 * Two-argument composable callback that replays four ints captured at construction into
 * MusicShareScreens.showUserHeader with the given composer and returns B5.C_2.a.
 */
package app.ui3;

import app.ui.MusicShareScreens;

/**
 * Forwards the captured preview size and padding to MusicShareScreens.showUserHeader.
 */
public final class BoxPreviewContent implements O5.d_2 {
    public final int width;
    public final int height;
    public final int padding;
    public final int changedFlags;

    public BoxPreviewContent(int width, int height, int padding, int changedFlags) {
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        S0.o_2 composer = (S0.o_2) object;
        ((Integer) object2).intValue();
        // The second argument is only unboxed; the flags passed on are changedFlags with bit 1
        // set, e.g. 6 becomes 7, run through S0.i_2.N.
        int changed = S0.i_2.N(changedFlags | 1);
        MusicShareScreens.showUserHeader(width, height, padding, composer, changed);
        return B5.C_2.a;
    }
}
