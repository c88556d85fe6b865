/*
 * Shows a slider puzzle in a dialog and turns a horizontal drag into a whole-number offset that
 * the caller checks. CaptchaDialog keeps the offset and a failure flag for each puzzle. When there
 * is no puzzle and nothing is loading, it asks for one through onRefresh. It decodes both Base64
 * images once per puzzle through decodeCaptchaImage. Each drag step clamps the offset and reports
 * it rounded, and lifting the finger passes that value to onVerify, whose callback either marks a
 * failure or closes the dialog and forwards the ticket.
 */
package app.ui3

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.ui.theme.AppColors
import com.belleno.app.data.model.SliderCaptchaPuzzle
import kotlin.math.roundToInt

/**
 * The slider captcha that the login screen shows before an SMS code is sent: the puzzle's board
 * with the piece at the slider's offset (in puzzle pixels, one dp each), and a track to drag it.
 * Each drag step reports its end (onDragEnd), releasing verifies the offset (onVerify), and a
 * passed check closes the dialog and hands its ticket to onSubmit. No puzzle yet asks for one (onRefresh).
 */
@Composable
fun CaptchaDialog(
    onDismiss: () -> Unit,
    captchaImage: SliderCaptchaPuzzle?,
    loading: Boolean,
    onRefresh: () -> Unit,
    onVerify: (Int, (String?) -> Unit) -> Unit,
    onDragStart: () -> Unit,
    onDragEnd: (Int) -> Unit,
    onSubmit: (String) -> Unit,
) {
    // Keyed on the puzzle, so a new puzzle puts the piece and handle back at the left edge; the
    // value is in dp, the same units as the puzzle's pixel sizes.
    val offset = remember(captchaImage) { mutableFloatStateOf(0f) }
    // Also keyed on the puzzle, so a refreshed puzzle clears the failure text.
    val failed = remember(captchaImage) { mutableStateOf(false) }
    // The key is only whether a puzzle exists, so this runs on entry and whenever that flips, not
    // for each new puzzle; if loading is true at that moment, no refresh is asked for until the
    // key changes again.
    LaunchedEffect(captchaImage == null) {
        if (captchaImage == null && !loading) onRefresh()
    }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(Color.White)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("安全验证", color = AppColors.textColor, fontSize = 16.sp)
            Text("拖动滑块，把图块拼回缺口处", color = AppColors.secondaryColor, fontSize = 12.sp)
            Spacer(Modifier.height(12.dp))
            val puzzle = captchaImage
            if (puzzle == null) {
                Box(Modifier.size(300.dp, 180.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), color = AppColors.primaryColor)
                }
                // Without a puzzle only the fixed-size spinner shows, and the board, status text
                // and track are skipped.
                return@Column
            }
            // Remembered per puzzle so recompositions during a drag do not decode again; an image
            // that fails to decode is simply not drawn.
            val board = remember(puzzle) { decodeCaptchaImage(puzzle.backgroundImage) }
            val piece = remember(puzzle) { decodeCaptchaImage(puzzle.puzzleImage) }
            Box(Modifier.size(puzzle.width.dp, puzzle.height.dp)) {
                if (board != null) Image(board, contentDescription = "验证图", modifier = Modifier.size(puzzle.width.dp, puzzle.height.dp))
                if (piece != null) {
                    Image(
                        piece,
                        contentDescription = "拼图块",
                        modifier = Modifier
                            .offset(offset.floatValue.dp, puzzle.pieceY.dp)
                            .size(puzzle.pieceSize.dp)
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
            Text(
                if (failed.value) "验证失败，请重试" else "向右拖动滑块",
                color = if (failed.value) Color(0xFFEF4444) else AppColors.secondaryColor,
                fontSize = 12.sp
            )
            Spacer(Modifier.height(8.dp))
            Box(
                modifier = Modifier
                    .width(puzzle.width.dp)
                    .height(40.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(AppColors.dividerColor)
                    .testTag("captcha_track")
                    .pointerInput(puzzle) {
                        // pointerInput is keyed on the puzzle, so the detector restarts and picks
                        // up the new maxOffset.
                        detectHorizontalDragGestures(
                            onDragStart = {
                                failed.value = false
                                onDragStart()
                            },
                            onHorizontalDrag = { change, amount ->
                                change.consume()
                                offset.floatValue = (offset.floatValue + amount / density)
                                    .coerceIn(0f, puzzle.maxOffset.toFloat())
                                onDragEnd(offset.floatValue.roundToInt())
                            },
                            onDragEnd = {
                                onVerify(offset.floatValue.roundToInt()) { ticket ->
                                    if (ticket == null) {
                                        // A null ticket counts as a failed attempt; the handle
                                        // stays where it is, and the next drag start clears this
                                        // flag.
                                        failed.value = true
                                    } else {
                                        // The dialog is dismissed before the ticket is handed on.
                                        onDismiss()
                                        onSubmit(ticket)
                                    }
                                }
                            }
                        )
                    }
            ) {
                Box(
                    modifier = Modifier
                        .offset(offset.floatValue.dp, 0.dp)
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(AppColors.primaryColor)
                )
            }
        }
    }
}

/** A PNG given as a data URI or bare Base64; null when it does not decode. */
private fun decodeCaptchaImage(data: String): ImageBitmap? = runCatching {
    // substringAfter returns the whole string when "base64," is absent, so bare Base64 decodes
    // too. Bad Base64 throws and runCatching turns that into null; bytes that are not an image
    // make decodeByteArray return null.
    val bytes = Base64.decode(data.substringAfter("base64,"), Base64.DEFAULT)
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()
}.getOrNull()
