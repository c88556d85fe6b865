package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContextDataLoader(val context: Context, val resultState: MutableState<Pair<*, *>?>) {

    /** Loads the data on the IO dispatcher and publishes the result into [resultState]. */
    suspend fun load() {
        val state = resultState
        val result = withContext(Dispatchers.IO) { loadContextData(context) }
        // Assigned after withContext returns, so the state is written on the caller's dispatcher,
        // not on IO.
        state.value = result
    }

}
