/*
 * Creates three shared a1.e_2 values when the class initialises, one per TextStyleSlots entry,
 * each with its own int and false.
 */
package app.ui3;

public abstract class TextStyleComposables {
    public static final a1.e_2 bodyStyle;
    public static final a1.e_2 captionStyle;
    public static final a1.e_2 titleStyle;

    static {
        TextStyleSlots slots = TextStyleSlots.title;
        titleStyle = new a1.e_2(1466227096, slots, false);
        TextStyleSlots slots2 = TextStyleSlots.body;
        bodyStyle = new a1.e_2(1613633087, slots2, false);
        TextStyleSlots slots3 = TextStyleSlots.caption;
        captionStyle = new a1.e_2(414535229, slots3, false);
    }
}
