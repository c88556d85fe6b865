/*
 * Places a popup against an anchor rectangle and returns its position packed as x in the high 32
 * bits and y in the low 32 bits, with sizes packed the same way as width and height. x forwards to
 * computeAlignedOffset, passing the popup size before the window size.
 */
package app.shop.ui;

public final class CenteredOffsetProvider implements h2.A_2 {
    public final int offsetX;

    public CenteredOffsetProvider(int i) {
        this.offsetX = i;
    }

    @Override
    public final long x(d2.k intRect, long j, d2.m_2 layoutDirection, long j2) {
        return O0.E4_2.x(1) ? computeAlignedOffset(intRect, j2, j) : computeAlignedOffset(intRect, j2, j);
    }

    // Centers horizontally over the anchor within the window and places above it, or below when there is no room.
    public final long computeAlignedOffset(d2.k intRect, long j, long j2) {
        int i = intRect.a;
        // For example, intRect.a 100, intRect.d() 200 and popup width 80 give left 160; if 160
        // plus 80 exceeded the window width, left would become intRect.c minus 80.
        int left = (intRect.d() - ((int) (j >> 32))) / 2 + i;
        if (left >= 0) {
            int i2 = (int) (j2 >> 32);
            if (left + ((int) (j >> 32)) > i2) {
                left = intRect.c - ((int) (j >> 32));
            }
        } else {
            left = intRect.a;
        }
        // offsetX is used here as a vertical gap: top 50, height 40 and gap 8 give 2, while a
        // negative result moves the popup to intRect.d plus the gap.
        int i3 = intRect.b - ((int) (j & 4294967295L));
        int i4 = this.offsetX;
        int top = i3 - i4;
        if (top < 0) {
            top = intRect.d + i4;
        }
        return ((long) left << 32) | (top & 4294967295L);
    }
}
