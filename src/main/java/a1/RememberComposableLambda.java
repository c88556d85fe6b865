package a1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The compiled form's helper for remembered composable lambdas: callers pass (key, block, composer),
 * which no library method takes, so this forwards to ComposableLambdaKt.rememberComposableLambda
 * with tracking on, as the Compose compiler emits it.
 */
public final class RememberComposableLambda {
    private RememberComposableLambda() {
    }

    public static e_2 d(int key, Object block, Composer composer) {
        return (e_2) (Object) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
