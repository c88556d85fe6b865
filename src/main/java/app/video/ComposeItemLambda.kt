/*
 * Holds fixed composable lambdas reused as button content and as single lazy-list items: a dimmed
 * cancel label, two centered empty-list hints and a small loading spinner. Because they live in an
 * object, each lambda is created once and shared by every caller.
 */
package app.video

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AccentColor

/**
 * 按钮与列表中复用的固定内容。
 */
internal object ComposeItemLambda {
    /** TextButton 中的“取消”文字。 */
    val cancelText: @Composable RowScope.() -> Unit = {
        Text("取消", color = Color.White.copy(alpha = 0.6f))
    }

    /** 评论列表为空时的提示。 */
    val emptyComments: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
            // A fixed 200 dp height is needed because a lazy list item gets unbounded vertical
            // space, so the centered hint needs an explicit box to center within.
            Text("还没有评论，抢沙发吧～", color = Color.White.copy(alpha = 0.45f), fontSize = 13.sp)
        }
    }

    /** 列表底部的加载圈。 */
    val loadingIndicator: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().height(48.dp), contentAlignment = Alignment.Center) {
            // The 48 dp row with a 20 dp spinner and 2 dp stroke fits as a footer item after the
            // last list entry.
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = AccentColor, strokeWidth = 2.dp)
        }
    }

    /** 好友列表为空时的提示。 */
    val emptyFriends: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
            // This uses the same layout and 0.45 alpha as the empty-comments hint, so both empty
            // states look alike and only the text differs.
            Text("还没有好友可分享", color = Color.White.copy(alpha = 0.45f), fontSize = 13.sp)
        }
    }
}
