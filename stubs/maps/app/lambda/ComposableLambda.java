package app.lambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import remap.Real;

/**
 * Name map: androidx.compose.runtime.internal.ComposableLambdaImpl, constructed as (key, tracked, block).
 * Declared with the two invoke forms that the files pass it as (content and item content).
 */
@Real("androidx.compose.runtime.internal.ComposableLambdaImpl")
public class ComposableLambda implements Function2, Function3 {
    @Real("<init>") public ComposableLambda(int key, boolean tracked, Object block) { }
    @Real("invoke") public Object invoke(Object composer, Object changed) { throw null; }
    @Real("invoke") public Object invoke(Object p1, Object composer, Object changed) { throw null; }
}
