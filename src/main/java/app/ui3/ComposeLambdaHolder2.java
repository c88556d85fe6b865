/*
 * Holds four static a1.e_2 instances, each built from a fixed integer key, a lambda from
 * ContentLambdaSource or ChatActionHandler, and false.
 */
package app.ui3;

public abstract class ComposeLambdaHolder2 {

    public static final a1.e_2 lambdaPrimary = new a1.e_2(-248869921, ContentLambdaSource.primaryContent, false);

    public static final a1.e_2 lambdaSecondary = new a1.e_2(-1447967779, ContentLambdaSource.secondaryContent, false);

    public static final a1.e_2 lambdaTertiary = new a1.e_2(-1337712044, ChatActionHandler.onVideoCall, false);

    public static final a1.e_2 lambdaQuaternary = new a1.e_2(2064372334, ChatActionHandler.quaternaryContent, false);
}
