package app.ui

import androidx.compose.runtime.MutableState

/** Raises or lowers a screen's loading flag (FetchTransferDetailTask, SearchHitsLoader). */
fun setLoading(state: MutableState<Boolean>, loading: Boolean) {
    state.value = loading
}
