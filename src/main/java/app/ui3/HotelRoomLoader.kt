/*
 * Loads a room type for the chosen dates into roomType, setting loading around the request and
 * ignoring any exception.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.HotelRoomType

suspend fun HotelRoomLoader(
    roomTypeId: Int,
    loading: androidx.compose.runtime.MutableState<Boolean>,
    checkIn: androidx.compose.runtime.MutableState<String?>,
    checkOut: androidx.compose.runtime.MutableState<String?>,
    roomType: androidx.compose.runtime.MutableState<HotelRoomType?>
) {
    loading.value = true
    try {
        // Either date value may be null; the map passes both as they are.
        val params = mapOf(
            "checkIn" to checkIn.value,
            "checkOut" to checkOut.value
        )
        val response = SessionManager.getAuthApi().getHotelRoomType(roomTypeId, params)
        if (response.success) {
            val data = response.data
            // A successful response with null data clears any earlier room type.
            roomType.value = data
        }
    } catch (_: Exception) {
        // 静默失败
    }
    loading.value = false
}
