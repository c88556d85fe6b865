package app.chat;

import app.ui.runtime.ComposableLambda;

/**
 * Written from TextFunctions.PermissionScaffold, which reads chatLambda as the content its handle is remembered
 * for (no file holds it; nothing calls the scaffold): an empty composable.
 */
public final class ChatComposables {
    public static final ComposableLambda chatLambda = (ComposableLambda) androidx.compose.runtime.internal.ComposableLambdaKt
            .composableLambdaInstance(-1, false, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (c, i) -> kotlin.Unit.INSTANCE);
}
