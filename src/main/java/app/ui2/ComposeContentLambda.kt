/*
 * Builds two Compose content lambdas: a trim timeline overlay for a BoxWithConstraints scope and
 * an icon card row for a Column scope. The timeline lambda turns position, total and the value in
 * value into pixel widths from maxWidth. It then draws an optional thumbnail strip, two dimmed
 * regions and a yellow-framed selection box between them. It passes a remembered
 * TransformGestureHandler, which also receives value, as the pointer input handler. The card
 * lambda lays out an icon tile, a title and description column, and a trailing icon.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import icons.CardIcons
import app.ui.theme.AppColors

/**
 * progressRatio is position over total, clamped to 0..1, and sets the selection width cutPx; for
 * example, position 3000, total 10000 and width 500px give 0.3 and 150px, and remainMs becomes
 * 7000.
 */
fun trimTimelineContent(
    density: Density,
    position: Long,
    total: Long,
    value: MutableLongState,
    extra: MutableState<List<Bitmap>>
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val widthPx = with(density) { maxWidth.toPx() }
    val progressRatio = (position.toFloat() / total.toFloat()).coerceIn(0f, 1f)
    val cutPx = widthPx * progressRatio
    val remainMs = (total - position).coerceAtLeast(0L)

    // 缩略图
    if (extra.value.isNotEmpty()) {
        // Each bitmap asks for a 1/n fraction of the width it is offered, with n the list size,
        // and is cropped to fill its slot.
        Row(Modifier.fillMaxSize()) {
            extra.value.forEach { bmp ->
                Image(
                    bitmap = bmp.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(1f / extra.value.size).fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }

    // 裁剪区域
    val cropW = (value.longValue / total.toFloat()).coerceIn(0f, 1f) * widthPx
    val gestureHandler = remember(widthPx, total, remainMs) {
        // The remember keys rebuild the handler whenever widthPx, total or remainMs change, so
        // moving position also gives it a new handler.
        TransformGestureHandler(widthPx, value, total, remainMs)
    }
    Box(Modifier.fillMaxSize().pointerInput(total, position, gestureHandler)) {
        // The handles and the frame share the 60dp height hh used by the dimmed regions.
        val hw = 6.dp
        val hh = 60.dp
        val lineW = 2.dp
        // The left dimmed region spans 0..cropW; value 2000 with total 10000 and width 500px gives
        // cropW 100px.
        Box(Modifier.size(density.run { cropW.toDp() }, hh).fillMaxSize().background(Color.Black.copy(alpha = 0.55f)))
        // The right dimmed region fills what is left after cropW and cutPx, clamped at zero; in
        // the example, 500 - 100 - 150 = 250px, anchored to the end.
        Box(
            Modifier.align(Alignment.CenterEnd)
                .size(density.run { (widthPx - cropW - cutPx).coerceAtLeast(0f).toDp() }, hh).fillMaxSize()
                .background(Color.Black.copy(alpha = 0.55f))
        )
        // The start padding of cropW places the selection box at cropW..cropW+cutPx, between the
        // two dimmed regions, with its handles and frame drawn inside it.
        Box(
            Modifier.align(Alignment.CenterStart).padding(start = density.run { cropW.toDp() })
                .size(density.run { cutPx.toDp() }, hh)
                .background(Color.Transparent)
        ) {
            // 把手
            Box(Modifier.align(Alignment.CenterStart).size(hw, hh).background(Color(0xFFFFD54F)))
            Box(Modifier.align(Alignment.CenterEnd).size(hw, hh).background(Color(0xFFFFD54F)))
            Box(Modifier.align(Alignment.TopCenter).fillMaxWidth().height(lineW).background(Color(0xFFFFD54F)))
            Box(Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(lineW).background(Color(0xFFFFD54F)))
        }
    }
}

/**
 * Returns Column content: a 16dp padded row with a 48dp rounded tile holding a 20dp tinted icon.
 */
fun iconCardContent(
    iconBackground: Color,
    icon: ImageVector,
    iconTint: Color,
    title: String,
    description: String
): @Composable ColumnScope.() -> Unit = {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier.size(48.dp).clip(RoundedCornerShape(12.dp)).background(iconBackground),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                icon,
                null,
                Modifier.size(20.dp),
                tint = iconTint
            )
        }
        Spacer(Modifier.width(14.dp))
        // weight(1f) gives the text column the remaining width, which keeps the trailing icon at
        // the row's end; the description is capped at two lines.
        Column(Modifier.weight(1f)) {
            Text(
                title,
                color = AppColors.primaryColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(3.dp))
            Text(
                description,
                color = AppColors.secondaryColor,
                fontSize = 13.sp,
                maxLines = 2
            )
        }
        Icon(
            CardIcons.trailingIcon(),
            null,
            Modifier.size(14.dp),
            tint = AppColors.iconColor
        )
    }
}
