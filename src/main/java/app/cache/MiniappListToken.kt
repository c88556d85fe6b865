/*
 * Captures List<MiniappItem> as a runtime type for Gson deserialization.
 */
package app.cache

import com.belleno.app.data.model.MiniappItem
import com.google.gson.reflect.TypeToken

internal class MiniappListToken : TypeToken<List<MiniappItem>>()
