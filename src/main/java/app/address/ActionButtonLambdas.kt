/*
 * Provides shared composable content lambdas for the address screens: button bodies that take a
 * RowScope receiver, and vertical spacers of 8, 20 or 80dp that take a d_2 receiver. Each lambda
 * is created once as a field of this object, so callers pass the same instance on every
 * recomposition instead of building a new one. The Alt and Default spacer fields have the same
 * bodies as their counterparts.
 */
package app.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import q0.d_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh

internal object ActionButtonLambdas {
    // Empty button content
    @JvmField val spacer7: @Composable RowScope.() -> Unit = {}

    @JvmField val spacer8Item: @Composable d_2.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    @JvmField val spacer8ItemAlt: @Composable d_2.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    @JvmField val spacer8ItemDefault: @Composable d_2.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    /**
     * The 16dp icon has no content description and is followed by a 4dp gap, so the text label
     * alone carries the meaning for accessibility.
     */
    @JvmField val reloadButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Refresh, null, Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text("重新加载")
    }

    @JvmField val spacer20Item: @Composable d_2.() -> Unit = {
        Spacer(Modifier.height(20.dp))
    }

    @JvmField val spacer20ItemAlt: @Composable d_2.() -> Unit = {
        Spacer(Modifier.height(20.dp))
    }

    @JvmField val spacer80Item: @Composable d_2.() -> Unit = {
        Spacer(Modifier.height(80.dp))
    }

    /**
     * The theme's danger colour marks this as the destructive choice, next to cancelButton.
     */
    @JvmField val deleteButton: @Composable RowScope.() -> Unit = {
        Text("删除", color = AppColors.Danger)
    }

    @JvmField val cancelButton: @Composable RowScope.() -> Unit = {
        Text("取消")
    }
}
