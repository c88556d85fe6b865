/*
 * Holds one static a1.e_2, created once at class initialization around LambdaBodies.holderBody.
 */
package app.ui2;

public abstract class ComposeLambdaHolder {
    public static final a1.e_2 composableLambda;

    static {
        LambdaBodies content = LambdaBodies.holderBody;
        composableLambda = new a1.e_2(-956130008, content, false);
    }
}
