/*
 * Forwards to loadSecretSessions and casts the untyped name state to a SecretSession list, which
 * generics erasure leaves unchecked at runtime.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun ContextActionTask(
    context: Context,
    nameState: MutableState<Any?>,
    flagState: MutableState<Boolean>
) { loadSecretSessions(context, nameState as MutableState<List<com.belleno.app.data.model.SecretSession>>, flagState) }
