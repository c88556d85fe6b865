/*
 * Starts the moments screen. It either asks for coarse location permission or loads the first page
 * through loadMoments.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui.PermissionLauncher
import com.belleno.app.data.model.Moment

/** 初始加载；尚无位置时请求定位权限 */
suspend fun locationPermissionCoroutine(
    permissionLauncher: PermissionLauncher,
    uiState: MutableState<MomentUiState>,
    location: MutableState<Pair<*, *>?>,
    loading: MutableState<Boolean>,
    moments: MutableState<List<Moment>>,
    permissionDenied: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    refreshing: MutableState<Boolean>,
    page: MutableIntState,
    hasMore: MutableState<Boolean>,
    loadingMore: MutableState<Boolean>
) {
    val initial = MomentUiState.NEARBY
    // In NEARBY mode with no known location, nothing can be loaded. The list is emptied, loading
    // is cleared, and a fixed error text is set only when permissionDenied is true (otherwise
    // null). The permission is then requested and the function returns without loading.
    if (uiState.value == initial && location.value == null) {
        loading.value = false
        moments.value = emptyList()
        val message = if (permissionDenied.value) "\u5b9a\u4f4d\u6743\u9650\u672a\u5f00\u542f" else null
        errorMessage.value = message
        permissionLauncher.launch("android.permission.ACCESS_COARSE_LOCATION")
        return
    }
    // In every other case, loading is delegated with its flag set to true.
    loadMoments(
        loading, refreshing, page,
        uiState, location, errorMessage,
        hasMore, loadingMore, moments, true
    )
}
