package app.ui;

import remap.Real;

/** Name map: an R8 outline class; e(a, b) is CoroutineContext.plus (its DefaultImpls body), as AppScope adds the IO dispatcher to a new job. */
public final class Q_2 {
    private Q_2() { }

    @Real(value = "plus", owner = "kotlin.coroutines.CoroutineContext$DefaultImpls")
    public static kotlin.coroutines.CoroutineContext e(kotlin.coroutines.CoroutineContext context, kotlin.coroutines.CoroutineContext other) { throw null; }
}
