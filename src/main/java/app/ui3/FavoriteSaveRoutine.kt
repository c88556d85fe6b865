/*
 * Passes one fixed status string to sendRequest on the given AddressSelector.
 */
package app.ui3

import app.shop.ui.AddressSelector

class FavoriteSaveRoutine(
    private val favoriteRepository: AddressSelector
) {

    suspend fun run() {
        val status: String = "已收藏"
        favoriteRepository.sendRequest(status)
    }
}
