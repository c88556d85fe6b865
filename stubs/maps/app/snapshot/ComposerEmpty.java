package app.snapshot;

import remap.Real;

/**
 * Name map: java.lang.Object, the type that the files give Composer.Empty (Composer.Companion.getEmpty()
 * returns Object). NONE, the policy of a state created in place of mutableStateOf, stands for
 * structuralEqualityPolicy(), mutableStateOf's default.
 */
@Real("java.lang.Object")
public class ComposerEmpty {
    @Real(value = "structuralEqualityPolicy", owner = "androidx.compose.runtime.SnapshotStateKt",
            desc = "()Landroidx/compose/runtime/SnapshotMutationPolicy;")
    public static ComposerEmpty NONE;
}
