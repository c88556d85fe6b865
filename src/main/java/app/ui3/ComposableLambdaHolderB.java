/*
 * Builds one static a1.e_2 from the PageContent instance when the class initialises.
 */
package app.ui3;

public abstract class ComposableLambdaHolderB {
    public static final a1.e_2 composable;

    static {
        PageContent pageContent = PageContent.INSTANCE;
        composable = new a1.e_2(-1166383063, pageContent, false);
    }
}
