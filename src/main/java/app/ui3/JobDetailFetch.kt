/*
 * Fetches job `id` through the auth API. On success it puts the job into genderFilter, its applied
 * flag into user, and the job into JobCache. On failure it sets a minAge message only while
 * genderFilter is still null.
 */
package app.ui3

import app.api.SessionManager
import app.data.JobCache
import com.belleno.app.data.model.Job

suspend fun jobDetailFetch(
    id: Int,
    genderFilter: S0.c0_2<Job?>,
    user: S0.c0_2<Boolean>,
    minAge: S0.c0_2<String?>,
    maxAge: S0.c0_2<Boolean>
) {
    try {
        val r = SessionManager.getAuthApi().getJob(id)
        if (r.success && r.data != null) {
            genderFilter.value = r.data!!
            // A null hasApplied becomes false.
            user.value = r.data!!.hasApplied == true
            JobCache.instance.put(id, r.data!!)
        } else if (genderFilter.value == null) {
            minAge.value = "职位不存在或已下架"
        }
    } catch (e: Exception) {
        if (genderFilter.value == null) {
            minAge.value = "加载失败"
        }
    } finally {
        // Runs after success, failure and exceptions alike.
        maxAge.value = false
    }
}
