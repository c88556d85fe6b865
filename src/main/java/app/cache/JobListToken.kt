/*
 * Captures List<Job> as a runtime type for Gson deserialization.
 */
package app.cache

import com.belleno.app.data.model.Job
import com.google.gson.reflect.TypeToken

internal class JobListToken : TypeToken<List<Job>>()
