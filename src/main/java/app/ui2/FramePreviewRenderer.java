/*
 * Forwards a composer to VideoCover.TrimVideoDialog with the stored uri, start, end, frame
 * callback, extra callback and flag word; invoke ignores its second argument.
 */
package app.ui2;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

public final class FramePreviewRenderer implements O5.d_2 {
    public final Uri uri;
    public final long start;
    public final long end;
    public final Function1 onFrame;
    public final O5.a_2 callback;
    public final int flags;

    public FramePreviewRenderer(Uri uri, long start, long end, Function1 onFrame, O5.a_2 callback, int flags) {
        this.uri = uri;
        this.start = start;
        this.end = end;
        this.onFrame = onFrame;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // flags | 1 forces the lowest bit on before S0.i_2.N, so 4 becomes 5.
        VideoCover.TrimVideoDialog(this.uri, this.start, this.end, this.onFrame, this.callback, (S0.o_2) composer, S0.i_2.N(this.flags | 1));
        return B5.C_2.a;
    }
}
