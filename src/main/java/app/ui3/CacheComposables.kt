/*
 * Renders one of two cache-screen bodies chosen by kind, reading an untyped state whose expected
 * type depends on that choice. Kind 0 casts the value to String for the usage card, and any other
 * kind casts it to Boolean for the clear button. A wrong pairing throws a ClassCastException
 * during composition.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/**
 * kind 0：缓存占用卡片内容（图标、大小文字、说明）；其他：“清除全部缓存”按钮内容，清除中显示进度圈。
 */
@Composable
fun CacheComposables(
    tint: Color,
    valueState: MutableState<*>,
    kind: Int
) {
    when (kind) {
        0 -> {
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(Icons.Filled.Storage, null, Modifier.size(36.dp), tint)
                // A null value also throws here, because the cast is to a non-null String.
                val v1 = valueState.value as String
                // An empty string shows the calculating placeholder instead of a size.
                val v2 = if (v1.length == 0) "计算中…" else v1
                Text(v2, color = AppColors.textPrimary(), fontSize = 28.sp, fontWeight = FontWeight.Bold)
                Text("缓存占用", color = AppColors.textSecondary, fontSize = 14.sp)
            }
        }
        else -> {
            Box(
                modifier = Modifier.fillMaxSize().background(app.push3.U_2.m(listOf(tint, Color(0xFF06B6D4))), RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // While the value is true, a small white spinner appears before the label and
                    // the Row widens to fit it.
                    if (valueState.value as Boolean) {
                        CircularProgressIndicator(modifier = Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp)
                    }
                    Text("清除全部缓存", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}
