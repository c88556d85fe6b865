/*
 * Captures List<Moment> as a runtime type for Gson deserialization.
 */
package app.cache

import com.belleno.app.data.model.Moment
import com.google.gson.reflect.TypeToken

internal class MomentListToken : TypeToken<List<Moment>>()
