package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import remap.Real;

/** Name map: kotlinx.coroutines.BuildersKt; launch(scope, context, start, block, defaults mask). */
@Real("kotlinx.coroutines.BuildersKt")
public final class CoroutineBuilders {
    /**
     * Throws, where kotlinx.coroutines starts the block and returns its Job.
     */
    @Real(value = "launch$default",
            desc = "(Lkotlinx/coroutines/CoroutineScope;Lkotlin/coroutines/CoroutineContext;Lkotlinx/coroutines/CoroutineStart;Lkotlin/jvm/functions/Function2;ILjava/lang/Object;)Lkotlinx/coroutines/Job;")
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) { throw null; }
}
