/*
 * Holds one static a1.e_2 built at class initialisation from key 143141541 and
 * ContentLambdas.singleHolderContent.
 */
package app.ui2;

public abstract class SingleLambdaHolder {
    public static final a1.e_2 defaultLambda;

    static {
        ContentLambdas content = ContentLambdas.singleHolderContent;
        defaultLambda = new a1.e_2(143141541, content, false);
    }
}
