package app.push.task2;

import remap.Real;

/** Name map: com.google.common.util.concurrent.ListenableFuture (a future that runs listeners when done). */
@Real("com.google.common.util.concurrent.ListenableFuture")
public interface Mapper extends com.google.common.util.concurrent.ListenableFuture {
}
