package tasks;

import remap.Real;

/** Name map: okhttp3.internal.concurrent.TaskQueue, the queue of OkHttp's Task that tasks.Task copies. */
@Real("okhttp3.internal.concurrent.TaskQueue")
public final class PushSetTagsTask {
}
