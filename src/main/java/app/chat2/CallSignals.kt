package app.chat2

import org.json.JSONObject

/**
 * CallViewModel's listener of "call_signal" events: EventDispatcher 0, which runs
 * CallSignalHandler on the main thread in the model's scope.
 */
fun CallViewModel.handleCallSignal(event: JSONObject) = EventDispatcher(0, this).invoke(event)
