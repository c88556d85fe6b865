package app.ui3

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class CollectionToggler(private val snackbarHostState: SnackbarHostState) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the snackbar is dismissed or times out.
        snackbarHostState.showSnackbar("已取消收藏")
    }
}
