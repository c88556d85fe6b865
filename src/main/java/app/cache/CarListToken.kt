/*
 * Captures List<Car> as a runtime type so Gson keeps the element type.
 */
package app.cache

import com.belleno.app.data.model.Car
import com.google.gson.reflect.TypeToken

internal class CarListToken : TypeToken<List<Car>>()
