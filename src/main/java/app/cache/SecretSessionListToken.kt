/*
 * Captures List<SecretSession> as a runtime type for Gson deserialization.
 */
package app.cache

import com.belleno.app.data.model.SecretSession
import com.google.gson.reflect.TypeToken

internal class SecretSessionListToken : TypeToken<List<SecretSession>>()
