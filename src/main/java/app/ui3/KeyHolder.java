/*
 * Holds one shared ComposableLambda built from a fixed int and ComposableLambdas4.keyContent.
 */
package app.ui3;

import composable.ComposableLambda;

public abstract class KeyHolder {
    public static final ComposableLambda key = new ComposableLambda(1976748827, false, ComposableLambdas4.keyContent);
}
