/*
 * Builds two static a1.e_2 holders at class initialization, each pairing a fixed int key with a
 * ComposableBodies entry and false.
 */
package app.ui3;

public abstract class ComposeLambdas2 {
    public static final a1.e_2 callLambda;
    public static final a1.e_2 endCallLambda;

    static {
        ComposableBodies callContent = ComposableBodies.callContent;
        callLambda = new a1.e_2(736561916, callContent, false);
        ComposableBodies endCallContent = ComposableBodies.endCallContent;
        endCallLambda = new a1.e_2(615732734, endCallContent, false);
    }
}
