/*
 * Handles a pick from the city dialog by closing the dialog, setting the city name and coordinate
 * states, then calling HotelScreens.launchLocationJob with the keyword, date, result and location
 * states. The 当前定位 entry works differently: it clears the city name and passes the address,
 * coordinate and status states to HotelScreens.fetchCurrentLocation. That call happens before the
 * job is launched.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Implements (String) -> Unit, so an instance can be passed directly wherever a city-name callback
 * is expected.
 */
internal class CitySelectedHandler(
    val showDialogState: MutableState<Boolean>,
    val cityNameState: MutableState<String>,
    val context: Context,
    val addressState: MutableState<String>,
    val latitudeState: MutableState<Double?>,
    val longitudeState: MutableState<Double?>,
    val locationStatusState: MutableState<String>,
    val scope: CoroutineScope,
    val keywordState: MutableState<String>,
    val startDateState: MutableState<String>,
    val endDateState: MutableState<String>,
    val resultState: MutableState<String>,
    val cityCoordinatesState: MutableState<Map<String, Pair<Double, Double>>>
) : (String) -> Unit {
    override fun invoke(city: String) {
        showDialogState.value = false
        if (city == "当前定位") {
            cityNameState.value = ""
            HotelScreens.fetchCurrentLocation(
                context,
                addressState,
                latitudeState,
                longitudeState,
                locationStatusState
            )
            HotelScreens.launchLocationJob(
                keywordState,
                startDateState,
                endDateState,
                resultState,
                cityNameState,
                latitudeState,
                longitudeState,
                scope,
                context
            )
        } else {
            this.cityNameState.value = city
            val coords = cityCoordinatesState.value[city]
            // There are three cases. 全国 nulls both coordinates even if the map has an entry for
            // it. A city found in the map copies its pair as latitude, then longitude. A city
            // missing from the map keeps the previous coordinates.
            if (coords == null || city == "全国") {
                // The nationwide entry clears the coordinates
                if (city == "全国") {
                    latitudeState.value = null
                    longitudeState.value = null
                }
            } else {
                latitudeState.value = coords.first
                longitudeState.value = coords.second
            }
            HotelScreens.launchLocationJob(
                keywordState,
                startDateState,
                endDateState,
                resultState,
                cityNameState,
                latitudeState,
                longitudeState,
                scope,
                context
            )
        }
    }
}
