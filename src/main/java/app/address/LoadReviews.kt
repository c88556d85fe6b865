/*
 * Loads one page of a product's reviews into shared paging state. A refresh resets to page 1 and
 * replaces the list, and any other call appends the fetched page. pageState holds the next page to
 * request and hasMore says whether such a page exists.
 */
package app.address

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ShopReview

suspend fun LoadReviews(
    refresh: Boolean,
    productId: Int,
    pageState: MutableIntState,
    hasMore: MutableState<Boolean>,
    reviews: MutableState<List<ShopReview>>,
    loading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
) {
    val emptyList = emptyList<ShopReview>()
    if (refresh) {
        pageState.intValue = 1
        hasMore.value = true
        reviews.value = emptyList
    }
    // A non-refresh call after the last page returns without a request. A refresh always fetches,
    // because hasMore was just set to true.
    if (!hasMore.value) {
        if (!refresh) {
            return
        }
    }
    loading.value = true
    errorMessage.value = null
    try {
        val api = SessionManager.getAuthApi()
        val authResponse = api.getShopReviews(productId, pageState.intValue)
        if (authResponse.success) {
            val reviewList = authResponse.data?.reviews ?: emptyList
            if (!refresh) {
                reviews.value = reviews.value + reviewList
            } else {
                reviews.value = reviewList
            }
            // Missing data counts as a single page.
            val totalPages = authResponse.data?.totalPages ?: 1
            // For example, page 2 of 3 gives hasMore true and advances the page to 3, while page 3
            // of 3 gives false and the page stays 3.
            val hasMoreValue = pageState.intValue < totalPages
            hasMore.value = hasMoreValue
            if (hasMore.value) {
                pageState.intValue++
            }
        } else {
            errorMessage.value = authResponse.message ?: "加载失败"
        }
    } catch (e: Exception) {
        errorMessage.value = e.message ?: "网络异常"
    }
    loading.value = false
}
