package app.snapshot

import kotlin.coroutines.Continuation

/**
 * A frame awaiter as ActionHandler kind 0 resumes it (written from that caller): the action run with the
 * frame time, and the continuation that gets its result.
 */
class NotifyShowTask(val action: ((Long) -> Any?)?, val continuation: Continuation<Any?>?)
