package app.adapter;

import remap.Real;

/** Name map: androidx.concurrent.futures.CallbackToFutureAdapter (a future that the resolver's completer completes). */
@Real("androidx.concurrent.futures.CallbackToFutureAdapter")
public final class FutureAdapter {
    @Real("getFuture")
    public static app.push.task2.Mapper create(androidx.concurrent.futures.CallbackToFutureAdapter.Resolver resolver) { throw null; }
}
