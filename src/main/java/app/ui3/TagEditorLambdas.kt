package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/** The custom tag field's placeholder (BookingFormContent 3), in no file; its words are a judgement. */
object TagEditorLambdas {
    val placeholder: @Composable () -> Unit = { Text("输入自定义标签", color = AppColors.placeholder(), fontSize = 14.sp) }
}
