/*
 * Immutable value holding a page's scale, packed offset and vertical drag amount, with value
 * equality over all three fields.
 */
package app.ui2;

import app.ui.geometry.DrawScopeOffset;

public final class PageTransform {
    public final float dragY;
    public final float scale;
    public final long offset;

    public PageTransform(float scale, float dragY, long offset) {
        this.scale = scale;
        this.offset = offset;
        this.dragY = dragY;
    }

    // Copy with defaults: each set bit in mask keeps the original value.
    public static PageTransform copy(PageTransform pageTransform, float scale, long offset, float dragY, int mask) {
        // Example: mask 5 sets bits 1 and 4, which keeps the old scale and dragY and takes only
        // the new offset.
        float newScale = (mask & 1) != 0 ? pageTransform.scale : scale;
        long newOffset = (mask & 2) != 0 ? pageTransform.offset : offset;
        float newDragY = (mask & 4) != 0 ? pageTransform.dragY : dragY;
        return new PageTransform(newScale, newDragY, newOffset);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageTransform)) {
            return false;
        }
        PageTransform pageTransform = (PageTransform) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. The packed
        // offset is compared through DrawScopeOffset.equalsOffset.
        return Float.compare(this.scale, pageTransform.scale) == 0 && DrawScopeOffset.equalsOffset(this.offset, pageTransform.offset) && Float.compare(this.dragY, pageTransform.dragY) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.dragY) + androidx.media3.extractor.b_2.e(Float.hashCode(this.scale) * 31, this.offset, 31);
    }

    public final String toString() {
        String offsetText = DrawScopeOffset.toStringOffset(this.offset);
        return "PageTransform(scale=" + this.scale + ", offset=" + offsetText + ", dragY=" + this.dragY + ")";
    }

    /**
     * Defaulting constructor. Mask bit 1 forces scale 1.0f, bit 2 forces offset 0, and dragY
     * always starts at 0. For example, mask 3 gives scale 1.0f and offset 0 whatever the arguments
     * were.
     */
    public PageTransform(float scale, int mask, long offset) {
        this((mask & 1) != 0 ? 1.0f : scale, 0.0f, (mask & 2) != 0 ? 0L : offset);
    }
}
