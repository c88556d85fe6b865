/*
 * Factory helpers that build a Shape from four corner sizes, either absolute or percent, plus a
 * shared default where all four corners are 50 percent.
 */
package app.shape;

public abstract class ShapeDefaults {

    public static final Shape defaultCorners = ofPercent(50);

    public static final Shape getDefaultCorners() {
        return defaultCorners;
    }

    public static final Shape ofSize(float size) {
        // A single AbsoluteCornerSize instance is shared by all four corners.
        AbsoluteCornerSize absoluteCornerSize = new AbsoluteCornerSize(size);
        return new Shape(absoluteCornerSize, absoluteCornerSize, absoluteCornerSize, absoluteCornerSize);
    }

    public static final Shape ofSizes(float f, float f2, float f3, float f4) {
        return new Shape(new AbsoluteCornerSize(f), new AbsoluteCornerSize(f2), new AbsoluteCornerSize(f3), new AbsoluteCornerSize(f4));
    }

    // Each set bit of the mask replaces the matching corner with 0.
    public static Shape ofSizes$default(float f, float f2, float f3, float f4, int i) {
        // Example: mask 5 (bits 1 and 4 set) with sizes 4, 4, 4, 4 becomes ofSizes(0, 4, 0, 4),
        // while mask 0 passes all four sizes through unchanged.
        float f5;
        if ((i & 1) != 0)
            f5 = 0;
        else
            f5 = f;
        float f6;
        if ((i & 2) != 0)
            f6 = 0;
        else
            f6 = f2;
        float f7;
        if ((i & 4) != 0)
            f7 = 0;
        else
            f7 = f3;
        float f8;
        if ((i & 8) != 0)
            f8 = 0;
        else
            f8 = f4;
        return ofSizes(f5, f6, f7, f8);
    }

    /**
     * The percent value is passed through unchanged, so ofPercent(50) is the value behind
     * defaultCorners.
     */
    public static final Shape ofPercent(int i) {
        PercentCornerSize percentCornerSize = new PercentCornerSize(i);
        return new Shape(percentCornerSize, percentCornerSize, percentCornerSize, percentCornerSize);
    }
}
