/*
 * Builds a form card with a heading, an avatar that can show a loading overlay, a pick button, a
 * single-line subtitle field, a multi-line action field, and cancel and submit buttons. Every
 * value it shows comes from MutableState objects passed in by the caller, so edits and actions
 * change state that the owner can also read. A local isSubmitting flag is shared by the cancel
 * action, the submit action and the submit button content, and together with a non-blank subtitle
 * it decides whether submit is enabled.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belleno.app.R
import app.ui.avatar.AvatarImage
import app.ui.common.SubmitButtonContent
import app.ui2.ResetStateAction
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the ColumnScope content function type, so an instance can be passed directly wherever
 * column content is expected; navigator is an activity result launcher that takes a String input
 * and yields a nullable Uri.
 */
class DiscoverCard(
    private val navigator: ManagedActivityResultLauncher<String, Uri?>,
    private val stringResId: Int,
    private val titleState: MutableState<String>,
    private val showBadge: MutableState<Boolean>,
    private val subtitleState: MutableState<String>,
    private val actionState: MutableState<String>,
    private val imageLoader: CoroutineScope,
    private val context: Context,
    private val badgeState: MutableState<String>,
    private val iconState: MutableState<String>,
    private val friendsState: MutableState<String>,
    private val expandedState: MutableState<Boolean>
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The received ColumnScope is not used; everything goes into a nested Column padded 24dp
        // on all sides. isSubmitting is remembered without keys, so it survives recomposition and
        // starts false again only when the card re-enters composition.
        Column(modifier = Modifier.padding(24.dp)) {
            // true while the entry is being submitted
            val isSubmitting = remember { mutableStateOf(false) }
            Text(
                text = stringResource(R.string.discover_feature),
                color = Color(0xFF111827),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Box stacks its children, so the overlay is drawn on top of the avatar; its 48dp
                // size and 10dp corner clip are the same numbers passed to AvatarImage.
                Box {
                    AvatarImage(stringResId, titleState.value, 48.dp, 10.dp)
                    // Reading showBadge.value here recomposes the card whenever that state flips,
                    // adding or removing the 40% black overlay with a small white spinner.
                    if (showBadge.value) {
                        Box(
                            modifier = Modifier
                                .size(48.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .background(Color.Black.copy(alpha = 0.4f)),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = Color.White,
                                strokeWidth = 2.dp
                            )
                        }
                    }
                }
                // Rebuilt only when navigator changes; DeferredLaunch also receives showBadge and
                // the constant 1, so the state that drives the overlay is handed to the pick
                // action.
                val onPickClick = remember(navigator) { DeferredLaunch(navigator, showBadge, 1) }
                TextButton(onClick = onPickClick, content = ComposableLambdas.pickButtonContent)
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Kept across recompositions; the field is controlled, showing subtitleState.value, so
            // its text changes only when subtitleState changes, and onSubtitleChange gets that
            // state with the constant 2.
            val onSubtitleChange = remember { ClickLambda(2, subtitleState) }
            OutlinedTextField(
                value = subtitleState.value,
                onValueChange = onSubtitleChange,
                modifier = Modifier.fillMaxWidth(),
                label = ComposableLambdas.subtitleLabel,
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = Color(0xFF14B8A6))
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Same pattern with actionState and the constant 3; this field wraps and starts three
            // lines tall.
            val onActionChange = remember { ClickLambda(3, actionState) }
            OutlinedTextField(
                value = actionState.value,
                onValueChange = onActionChange,
                modifier = Modifier.fillMaxWidth(),
                label = ComposableLambdas.actionLabel,
                singleLine = false,
                minLines = 3,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = Color(0xFF14B8A6))
            )
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Cancel gets isSubmitting, badgeState and the constant 9. Both buttons take
                // weight 1f, so they split the row width evenly after the 8dp gap.
                val onCancelClick = remember { ResetStateAction(isSubmitting, badgeState, 9) }
                OutlinedButton(
                    onClick = onCancelClick,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(12.dp),
                    content = ComposableLambdas.cancelButtonContent
                )
                // Submit is enabled only for a non-blank subtitle while nothing is submitting: a
                // subtitle of three spaces is blank and disables it, while "Hi" with isSubmitting
                // false enables it. Both are state reads, so this is recomputed on each change.
                val canSubmit = !subtitleState.value.isBlank() && !isSubmitting.value
                // Keyed on the three plain values, so a new action is built if any changes; the
                // MutableState arguments are not keys and stay as first passed.
                val onSubmitClick = remember(imageLoader, stringResId, context) {
                    SubmitDiscoverAction(
                        imageLoader,
                        stringResId,
                        context,
                        isSubmitting,
                        subtitleState,
                        actionState,
                        iconState,
                        friendsState,
                        expandedState,
                        badgeState
                    )
                }
                // SubmitButtonContent gets 17 and isSubmitting, so the content and the enabled
                // flag follow the same state.
                Button(
                    onClick = onSubmitClick,
                    modifier = Modifier.weight(1f),
                    enabled = canSubmit,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF14B8A6)),
                    content = SubmitButtonContent(17, isSubmitting)
                )
            }
        }
    }
}
