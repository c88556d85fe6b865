/*
 * Draws a fixed 104 by 150 dp panel with rounded corners and a shadow, and picks its content from
 * the states in a fixed order: cameraOff first, then permissionNeeded, then a fallback text. When
 * permissionNeeded is set, it embeds an Android view through AndroidView. That view is built from
 * selectedItem when an item is present and loadingState is false, and from actions otherwise. A
 * transparent bordered Surface is drawn over every case.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.icons.cameraOffIcon
import app.media.SelectedMedia
import app.preview.PreviewActions
import app.theme.ThemeColors

/** 摄像头小窗：关闭提示、画面预览或缺少权限提示 */
@Composable
fun AnimatedVisibilityScope.AnimatedCameraPanel(
    selectedItem: MutableState<SelectedMedia?>,
    actions: PreviewActions,
    cameraOff: MutableState<Boolean>,
    permissionNeeded: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    dismissState: MutableState<Boolean>,
    retryAction: MutableState<Boolean>
) {
    // The shadow is applied before the clip, so it is drawn outside the rounded area. The
    // background comes after the clip, so the fill follows the 16 dp corners.
    Box(
        modifier = Modifier
            .width(104.dp)
            .height(150.dp)
            .shadow(12.dp, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .background(ThemeColors.cameraBackground, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // cameraOff wins over the other flags; while it is true, neither permissionNeeded nor
        // selectedItem is read.
        if (cameraOff.value) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(
                    cameraOffIcon,
                    contentDescription = null,
                    modifier = Modifier.size(26.dp),
                    tint = Color.White.copy(alpha = 0.55f)
                )
                Spacer(Modifier.height(6.dp))
                Text(
                    "\u6444\u50cf\u5934\u5df2\u5173\u95ed",
                    color = Color.White.copy(alpha = 0.55f),
                    fontSize = 10.sp
                )
            }
        } else if (permissionNeeded.value) {
            // The item is read once, so the null check and the remember key below use the same
            // value.
            val item = selectedItem.value
            if (!loadingState.value && item != null) {
                val modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(16.dp))
                // The factory has no remember key, so it is kept for as long as this branch stays
                // composed. The updater is rebuilt whenever item changes, which hands AndroidView
                // a new update lambda for the new media.
                val factory = remember { MediaViewFactory(0) }
                val update = remember(item) { MediaViewUpdater(item, dismissState, retryAction, 1) }
                AndroidView(factory = factory, modifier = modifier, update = update)
            } else {
                val modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(16.dp))
                // Both lambdas are rebuilt only when a different actions instance is passed in.
                val factory = remember(actions) { ActionViewLambda(actions, 2) }
                val update = remember(actions) { ActionViewLambda(actions, 3) }
                AndroidView(factory = factory, modifier = modifier, update = update)
            }
        } else {
            // This text is reached only when cameraOff and permissionNeeded are both false.
            Text(
                "\u9700\u8981\u76f8\u673a\u6743\u9650",
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 11.sp
            )
        }
        // The Surface is declared last in the Box, so it paints above whichever content is shown.
        // Its transparent color and empty body leave only the 1 dp border, which uses the same 16
        // dp radius as the clip.
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(16.dp),
            color = Color.Transparent,
            border = BorderStroke(1.dp, Color.White.copy(alpha = 0.22f))
        ) {}
    }
}
