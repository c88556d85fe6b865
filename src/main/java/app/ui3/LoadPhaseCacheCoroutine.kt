/*
 * Fills three list states and a loading flag, first from PendingTaskRegistry's stored lists and
 * then from three API calls. Each successful response also writes its list back into the registry.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.address.PendingTaskRegistry

/**
 * 异步加载三组列表数据，并更新缓存
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadPhaseCacheCoroutine(
    categories: MutableState<List<Any>>,
    recommendProducts: MutableState<List<Any>>,
    flashProducts: MutableState<List<Any>>,
    loading: MutableState<Boolean>
) {
    // 检查是否有缓存数据
    val hasPending = PendingTaskRegistry.hasPendingTasks()
    // Cached lists are shown immediately and loading is cleared before any network call. This lets
    // the UI render stale data while the refresh runs.
    if (hasPending) {
        categories.value = PendingTaskRegistry.primaryPending as List<Any>
        recommendProducts.value = PendingTaskRegistry.secondaryPending as List<Any>
        flashProducts.value = PendingTaskRegistry.extraPending as List<Any>
        loading.value = false
        // 如果数据比较新（60秒内），跳过API请求直接使用缓存
        val elapsed = System.currentTimeMillis() - PendingTaskRegistry.lastUpdateTime
        // 60000 ms is 60 seconds. For example, if the last update was 45 s ago, the function
        // returns here and the API is not called.
        if (elapsed < 60000 && PendingTaskRegistry.hasPendingTasks()) return
    }
    try {
        val api = SessionManager.getAuthApi()
        // 请求分类数据
        val respA = api.getShopCategories()
        // Only a successful response replaces a list. A failed one leaves both the state and the
        // registry entry as they were, and a null data field becomes an empty list.
        if (respA.success) {
            val dataA = respA.data as List<Any>? ?: emptyList()
            categories.value = dataA
            PendingTaskRegistry.primaryPending = dataA
        }
        // 请求推荐数据
        val respB = api.getRecommendProducts(40)
        if (respB.success) {
            val dataB = respB.data as List<Any>? ?: emptyList()
            recommendProducts.value = dataB
            PendingTaskRegistry.secondaryPending = dataB
        }
        // 请求商品数据
        val respC = api.getFlashProducts()
        if (respC.success) {
            val dataC = respC.data as List<Any>? ?: emptyList()
            flashProducts.value = dataC
            PendingTaskRegistry.extraPending = dataC
        }
        // The timestamp is refreshed even if some responses were unsuccessful. An exception from
        // any call skips the remaining calls and leaves the timestamp unchanged.
        PendingTaskRegistry.lastUpdateTime = System.currentTimeMillis()
    } catch (_: Exception) {
    }
    // Every path except the early cache return ends here, with or without an exception.
    loading.value = false
}
