/*
 * Refreshes the shop by passing each of the six state holders unchanged to loadStickerPacks, which
 * does the actual loading and state updates.
 */
package app.ui3

import android.content.Context

internal suspend fun refreshShop(
    context: Context,
    isRefreshing: S0.c0_2<Boolean>,
    stickerPacks: S0.c0_2<Any?>,
    hasLoaded: S0.c0_2<Any?>,
    loadError: S0.c0_2<Any?>,
    isLoaded: S0.c0_2<Any?>,
) {
    loadStickerPacks(
        context = context,
        isRefreshing = isRefreshing,
        stickerPacks = stickerPacks,
        hasLoaded = hasLoaded,
        loadError = loadError,
        isLoaded = isLoaded,
    )
}
