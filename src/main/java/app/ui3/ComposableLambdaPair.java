/*
 * Builds two shared a1.e_2 instances once, at class initialization, each from a fixed int, one of
 * ActionButtonContent's pair content objects and false.
 */
package app.ui3;

public abstract class ComposableLambdaPair {

    public static final a1.e_2 firstLambda;

    public static final a1.e_2 secondLambda;

    static {
        ActionButtonContent firstContent = ActionButtonContent.firstPairContent;
        firstLambda = new a1.e_2(597573725, firstContent, false);
        secondLambda = new a1.e_2(-825872481, ActionButtonContent.secondPairContent, false);
    }
}
