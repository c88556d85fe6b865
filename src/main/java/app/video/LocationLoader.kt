/*
 * Asks VideoScreens for the current location once and copies its coordinates and place name into
 * state, or sets an error message; isLocating is then cleared.
 */
package app.video

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * 加载位置
 */
internal suspend fun kotlinx.coroutines.CoroutineScope.loadLocation(
    context: Context,
    latitude: MutableState<Double?>,
    longitude: MutableState<Double?>,
    locationName: MutableState<String?>,
    cityName: MutableState<String?>,
    locationError: MutableState<String?>,
    isLocating: MutableState<Boolean>,
) {
    val location = VideoScreens.fetchCurrentLocation(context)
    if (location != null) {
        // The triple is read as latitude, longitude, then name.
        latitude.value = location.first
        longitude.value = location.second
        locationName.value = location.third
        // cityName receives the same third element as locationName.
        cityName.value = location.third
    } else {
        locationError.value = "无法获取位置，请检查定位权限"
    }
    // Runs on both branches.
    isLocating.value = false
}
