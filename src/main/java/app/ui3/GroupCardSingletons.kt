package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The group invite card's button labels (GroupCardRenderer kind 0): the code's reset and the card's close. */
object InviteCardSingletons {
    val manageButtonContent: @Composable RowScope.() -> Unit = { Text("重置邀请码") }
    val footerButtonContent: @Composable RowScope.() -> Unit = { Text("关闭") }
}

/** The label of GroupCardRenderer's member-row button, shown on an admin's row only: the admin made a member again. */
object MemberRowSingletons {
    val actionButtonContent: @Composable RowScope.() -> Unit = { Text("取消管理员") }
}
