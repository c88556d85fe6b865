/*
 * Holds two a1.e_2 instances created once in the static initializer, each from its own
 * ComposeLambdaBodies value, a fixed int and false.
 */
package app.ui3;

public abstract class ComposeLambdas3 {
    public static final a1.e_2 primaryLambda;
    public static final a1.e_2 secondaryLambda;

    static {
        ComposeLambdaBodies primaryValue = ComposeLambdaBodies.primaryBody;
        primaryLambda = new a1.e_2(1522513287, primaryValue, false);
        ComposeLambdaBodies secondaryValue = ComposeLambdaBodies.secondaryBody;
        secondaryLambda = new a1.e_2(-1385327562, secondaryValue, false);
    }
}
