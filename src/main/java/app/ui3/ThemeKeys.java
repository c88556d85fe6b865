/*
 * Holds three shared ComposableLambda instances, two built from ComposableLambdas4 content and one
 * from ComposableLambdas3, each with its own fixed int and false.
 */
package app.ui3;

import composable.ComposableLambda;

public abstract class ThemeKeys {
    public static final ComposableLambda primaryKey = new ComposableLambda(619539553, false, ComposableLambdas4.primaryContent);
    public static final ComposableLambda secondaryKey = new ComposableLambda(1993531039, false, ComposableLambdas4.secondaryContent);
    public static final ComposableLambda tertiaryKey = new ComposableLambda(1508410191, false, ComposableLambdas3.tertiaryContent);
}
