/*
 * Draws the placeholder card shown as a lazy list item when there are no transaction records: a
 * centered icon above a short notice on a rounded, tinted background, with all colors supplied by
 * the caller.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.emptyHistoryIcon

@Composable
private fun LazyItemScope.EmptyHistoryItem(backgroundColor: Color, iconTint: Color, textColor: Color) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(
                backgroundColor
            )
            .padding(vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = emptyHistoryIcon,
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            tint = iconTint
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "暂无交易记录",
            color = textColor,
            fontSize = 14.sp
        )
    }
}
