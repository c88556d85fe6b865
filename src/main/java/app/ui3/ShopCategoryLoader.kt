/*
 * Loads the shop categories into state and, if the selected category id is still 0, selects the
 * first category's id. If the response is unsuccessful or an exception occurs, the existing list
 * and selection are left unchanged.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ShopCategory

internal suspend fun shopCategoryLoader(
        categories: MutableState<List<ShopCategory>>,
        categoryHolder: MutableIntState
) {
        try {
                val response = SessionManager.apiService().getShopCategories()
                if (response.success) {
                        categories.value = response.data ?: emptyList()
                        // Preselect the first category when none is chosen yet
                        if (categoryHolder.intValue == 0) {
                                // An empty list leaves the selection at 0.
                                categories.value.firstOrNull()?.let { categoryHolder.intValue = it.id }
                        }
                }
        } catch (_: Exception) {}
}
