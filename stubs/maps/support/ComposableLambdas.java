package support;

import remap.Real;

/** Name map: ComposableLambdaKt's rememberComposableLambda(key, block, composer), tracked (see remap.Outlines). */
@Real("androidx.compose.runtime.internal.ComposableLambdaKt")
public final class ComposableLambdas {
    @Real(value = "rememberComposableLambda", owner = "remap.Outlines")
    public static androidx.compose.runtime.internal.ComposableLambda rememberLambda(int key, Object block, androidx.compose.runtime.Composer composer) { throw null; }
}
