package app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

/*
 * Written from app/ui/DeepLinkScreenKt.kt's calls (no file holds them): the app's dialog frame, closed by
 * onDismiss, and a font size in sp (AppTheme already scales the density to the screen).
 */
@Composable
fun AppDialog(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(20.dp)) { content() }
    }
}

fun scaledSp(size: Int): TextUnit = size.sp
