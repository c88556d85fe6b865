/*
 * Holds three static a1.e_2 instances, created once at class initialization. Each wraps a
 * different LambdaBodies body with its own fixed integer and the flag false.
 */
package app.ui2;

public abstract class ComposeLambdaSet {
    public static final a1.e_2 lambdaA;
    public static final a1.e_2 lambdaB;
    public static final a1.e_2 lambdaC;

    static {
        LambdaBodies contentA = LambdaBodies.firstSetBody;
        lambdaA = new a1.e_2(-2016963824, contentA, false);
        LambdaBodies contentB = LambdaBodies.secondSetBody;
        lambdaB = new a1.e_2(-1868226528, contentB, false);
        LambdaBodies contentC = LambdaBodies.thirdSetBody;
        lambdaC = new a1.e_2(-1429635681, contentC, false);
    }
}
