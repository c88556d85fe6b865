/*
 * Captures List<Group> as a runtime type for Gson deserialization.
 */
package app.cache

import com.belleno.app.data.model.Group
import com.google.gson.reflect.TypeToken

internal class GroupListToken : TypeToken<List<Group>>()
