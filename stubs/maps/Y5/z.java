package Y5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import remap.Real;

/**
 * Name map: top-level functions of kotlinx.coroutines that R8 merged into one class and named in
 * alphabetical order (BuildersKt, CoroutineScopeKt, DelayKt, JobKt). Not a type.
 */
public final class z {
    private z() { }

    /** launch(scope, context, start, block) with the default mask (R8 dropped the trailing Object). */
    @Real(value = "launch$default", owner = "kotlinx.coroutines.BuildersKt",
            desc = "(Lkotlinx/coroutines/CoroutineScope;Lkotlin/coroutines/CoroutineContext;Lkotlinx/coroutines/CoroutineStart;Lkotlin/jvm/functions/Function2;ILjava/lang/Object;)Lkotlinx/coroutines/Job;")
    public static kotlinx.coroutines.Job u(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context,
            kotlinx.coroutines.CoroutineStart start, Function2 block, int mask) { throw null; }

    @Real(value = "withContext", owner = "kotlinx.coroutines.BuildersKt")
    public static Object E(CoroutineContext context, Function2 block, Continuation continuation) { throw null; }

    @Real(value = "coroutineScope", owner = "kotlinx.coroutines.CoroutineScopeKt")
    public static Object h(Function2 block, Continuation continuation) { throw null; }

    @Real(value = "delay", owner = "kotlinx.coroutines.DelayKt")
    public static Object i(long timeMillis, Continuation continuation) { throw null; }

    /** CoroutineScope(context), which returns a ContextScope. */
    @Real(value = "CoroutineScope", owner = "kotlinx.coroutines.CoroutineScopeKt",
            desc = "(Lkotlin/coroutines/CoroutineContext;)Lkotlinx/coroutines/CoroutineScope;")
    public static kotlinx.coroutines.internal.ContextScope a(CoroutineContext context) { throw null; }

    /** Job() (its parent passed as null). */
    @Real(value = "Job$default", owner = "kotlinx.coroutines.JobKt",
            desc = "(Lkotlinx/coroutines/Job;ILjava/lang/Object;)Lkotlinx/coroutines/CompletableJob;")
    public static r0_2 b() { throw null; }
}
