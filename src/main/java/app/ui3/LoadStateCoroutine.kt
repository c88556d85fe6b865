package app.ui3

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the value off the main thread and publishes it to the produced state. */
suspend fun ProduceStateScope<Any?>.loadState(context: Context) {
    // loadValue runs on IO; only the assignment to value happens back in the producer's context.
    value = withContext(Dispatchers.IO) { loadValue(context) }
}
