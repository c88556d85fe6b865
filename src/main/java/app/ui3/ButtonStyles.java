/*
 * Builds two shared a1.e_2 values once, when the class loads. primaryStyle is built from
 * ButtonContents.PRIMARY and secondaryStyle from ButtonContents.SECONDARY, each with its own
 * integer key and false.
 */
package app.ui3;

public abstract class ButtonStyles {
    public static final a1.e_2 primaryStyle;
    public static final a1.e_2 secondaryStyle;

    static {
        ButtonContents buttonContents = ButtonContents.PRIMARY;
        primaryStyle = new a1.e_2(-1266302600, buttonContents, false);
        ButtonContents secondaryContents = ButtonContents.SECONDARY;
        secondaryStyle = new a1.e_2(1637614968, secondaryContents, false);
    }
}
