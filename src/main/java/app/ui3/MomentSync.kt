/*
 * Loads a moment's comments into momentComments only while it is expanded; a collapsed moment
 * leaves that state unchanged.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.Moment

suspend fun syncMoment(expanded: Boolean, m: Moment, momentComments: MutableState<Any?>) {
    if (expanded) MomentRefs.loadComments(m, momentComments)
}
