/*
 * Deletes a moment on the server, then removes it locally, clears a matching selection and posts a
 * result message; any exception posts the failure text.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.Moment

internal suspend fun deleteMoment(
    moment: Moment,
    moments: S0.c0_2<List<Moment>>,
    selectedMoment: S0.c0_2<Moment?>,
    snackbar: S0.c0_2<String?>,
    isDeleting: S0.c0_2<Any?>,
) {
    try {
        SessionManager.getAuthApi()
            .deleteMoment(moment.id)
        val updated = moments.value.filter {
            it.id != moment.id
        }
        moments.value = updated
        if (selectedMoment.value?.id == moment.id) {
            selectedMoment.value = null
        }
        snackbar.value = "已删除"
    } catch (e: Exception) {
        snackbar.value = "删除失败"
    }
    // Reset after both outcomes.
    isDeleting.value = null
}
