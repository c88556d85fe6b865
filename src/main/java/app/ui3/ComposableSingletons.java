/*
 * Builds four static a1.e_2 holders once, during class initialisation, each pairing a fixed
 * integer key with one shared button lambda object and false. Every reader of these fields gets
 * the same instances.
 */
package app.ui3;

public abstract class ComposableSingletons {
    public static final a1.e_2 deleteButtonContent;
    public static final a1.e_2 cancelButtonContent;
    public static final a1.e_2 buttonContent;
    public static final a1.e_2 clearButtonContent;

    static {
        ButtonLambdas2 deleteButton = ButtonLambdas2.deleteButton;
        deleteButtonContent = new a1.e_2(-1153971537, deleteButton, false);
        ButtonLambdas2 cancelTextButton = ButtonLambdas2.cancelTextButton2;
        cancelButtonContent = new a1.e_2(-262896915, cancelTextButton, false);
        ButtonLambdas1 button = ButtonLambdas1.INSTANCE;
        buttonContent = new a1.e_2(212890376, button, false);
        ButtonLambdas2 clearButton = ButtonLambdas2.clearButton;
        clearButtonContent = new a1.e_2(66084977, clearButton, false);
    }
}
