/*
 * Captures List<Hotel> as a runtime type for Gson deserialization.
 */
package app.cache

import com.belleno.app.data.model.Hotel
import com.google.gson.reflect.TypeToken

internal class HotelListToken : TypeToken<List<Hotel>>()
