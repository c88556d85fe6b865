package app.lambda;

import remap.Real;

/** Name map: ComposableLambdaKt's rememberComposableLambda(key, block, composer), tracked (see remap.Outlines); the result is a ComposableLambdaImpl. */
@Real("androidx.compose.runtime.internal.ComposableLambdaKt")
public final class ComposableLambdas {
    /**
     * Both throw here instead of returning the remembered lambda.
     */
    @Real(value = "rememberComposableLambda", owner = "remap.Outlines",
            desc = "(ILjava/lang/Object;Landroidx/compose/runtime/Composer;)Landroidx/compose/runtime/internal/ComposableLambda;")
    public static app.lambda.ComposableLambda composable(int key, Object block, androidx.compose.runtime.Composer composer) { throw null; }
    @Real(value = "rememberComposableLambda", owner = "remap.Outlines",
            desc = "(ILjava/lang/Object;Landroidx/compose/runtime/Composer;)Landroidx/compose/runtime/internal/ComposableLambda;")
    public static app.lambda.ComposableLambda composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) { throw null; }
}
