/*
 * Holds two fixed float defaults, width 50 and height 38, assigned once in the static initializer.
 */
package app.ui2;

public abstract class DimensionDefaults
{
    public static final float defaultHeight;
    public static final float defaultWidth;

    static 
    {
        defaultWidth = 50F;
        defaultHeight = 38F;
    }
}
