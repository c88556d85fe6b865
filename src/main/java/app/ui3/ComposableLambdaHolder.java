/*
 * Creates three shared a1.e_2 instances once, in the static initializer, each from a fixed int, a
 * content object and false.
 */
package app.ui3;

public abstract class ComposableLambdaHolder {

    public static final a1.e_2 firstLambda;

    public static final a1.e_2 secondLambda;

    public static final a1.e_2 thirdLambda;

    static {
        // Reading these fields first initializes ComposableLambdas4 and ScreenContentLambdas, so
        // their content objects are read at that point.
        ComposableLambdas4 firstContent = ComposableLambdas4.firstHolderContent;
        firstLambda = new a1.e_2(2100123183, firstContent, false);
        secondLambda = new a1.e_2(-1519683987, ComposableLambdas4.secondHolderContent, false);
        thirdLambda = new a1.e_2(568650376, ScreenContentLambdas.thirdHolderContent, false);
    }
}
