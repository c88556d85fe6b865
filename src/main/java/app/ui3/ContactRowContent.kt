/*
 * Renders one lazy-list row chosen by kind: 0 draws a friend with a circular avatar, 1 a group
 * with a rounded-square avatar, and any other value a date-picker month page. The constructor
 * fields are untyped and recast differently in each branch, so the caller must supply types that
 * match the kind or the casts throw ClassCastException. Friend and group rows hand their item and
 * the same states to ContactItemClick as the click handler, and pendingState drives an inline
 * progress spinner.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import coil.compose.AsyncImage
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.Group
import kotlinx.coroutines.CoroutineScope

/**
 * 列表项内容：按 [kind] 渲染好友行、群组行或日期选择器的月份页。
 */
class ContactRowContent(
  val items: Any?,
  val scope: Any?,
  val primaryText: Any?,
  val secondaryText: Comparable<*>?,
  val context: Any?,
  val onClick: Any?,
  val pendingState: Any?,
  val selectedState: Any?,
  val kind: Int,
) {

  /**
   * index must be valid for items in the friend and group kinds, and it is also passed on as the
   * page index for the month page.
   */
  @Composable
  fun RenderIn(
    itemScope: LazyItemScope,
    index: Int,
  ) {
    when (kind) {
      0 -> {
        // The cast fails unless items is a list holding a Friend at this index, and an
        // out-of-range index throws.
        val item = (items as List<*>)[index] as Friend
        // The whole row is clickable; the handler receives the item, every shared field and kind
        // 0.
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .clickable(
              onClick = ContactItemClick(
                item,
                scope as CoroutineScope,
                pendingState as MutableState<*>,
                primaryText as String,
                secondaryText as String,
                context as Context,
                onClick as () -> Unit,
                selectedState as MutableState<*>,
                0,
              ),
            )
            .padding(horizontal = 16.dp, vertical = 10.dp),
          horizontalArrangement = Arrangement.spacedBy(12.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          AsyncImage(
            model = item.avatar,
            contentDescription = null,
            modifier = Modifier
              .size(40.dp)
              .clip(CircleShape)
              .background(AppColors.avatarPlaceholder()),
            contentScale = ContentScale.Crop,
          )
          // A null nickname falls back to a fixed label; weight 1 lets the name take whatever
          // width the avatar and spinner leave.
          Text(
            text = item.nickname ?: "好友",
            modifier = Modifier.weight(1f),
            color = AppColors.textPrimary(),
            fontSize = 15.sp,
          )
          // The spinner appears while pendingState holds true; the unchecked cast assumes its
          // value is a Boolean.
          if ((pendingState as MutableState<Boolean>).value) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
          }
        }
        // The 68dp indent is 16dp row padding plus the 40dp avatar plus 12dp spacing, so the line
        // starts under the name text.
        HorizontalDivider(
          modifier = Modifier.padding(start = 68.dp),
          thickness = 0.5.dp,
          color = AppColors.divider(),
        )
      }
      1 -> {
        // The layout matches the friend row, but items must hold a Group at this index.
        val item = (items as List<*>)[index] as Group
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .clickable(
              onClick = ContactItemClick(
                item,
                scope as CoroutineScope,
                pendingState as MutableState<*>,
                primaryText as String,
                secondaryText as String,
                context as Context,
                onClick as () -> Unit,
                selectedState as MutableState<*>,
                1,
              ),
            )
            .padding(horizontal = 16.dp, vertical = 10.dp),
          horizontalArrangement = Arrangement.spacedBy(12.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Groups use an 8dp rounded square instead of a circle and keep the 40dp size, so the
          // divider indent still lines up.
          AsyncImage(
            model = item.avatar,
            contentDescription = null,
            modifier = Modifier
              .size(40.dp)
              .clip(RoundedCornerShape(8.dp))
              .background(AppColors.avatarPlaceholder()),
            contentScale = ContentScale.Crop,
          )
          // The group name is shown as is, with no fallback label.
          Text(
            text = item.name,
            modifier = Modifier.weight(1f),
            color = AppColors.textPrimary(),
            fontSize = 15.sp,
          )
          if ((pendingState as MutableState<Boolean>).value) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
          }
        }
        HorizontalDivider(
          modifier = Modifier.padding(start = 68.dp),
          thickness = 0.5.dp,
          color = AppColors.divider(),
        )
      }
      else -> {
        // 日期选择器中按页序号偏移得到的月份
        val calendarModel = items as P0.N_2
        // The fields take new meanings here: items is the calendar model, and scope is passed with
        // index to obtain the month.
        val month = calendarModel.k(scope as P0.Q_2, index)
        // fillParentMaxWidth needs the LazyItemScope receiver and makes each page as wide as the
        // list viewport.
        Box(modifier = with(itemScope) { Modifier.fillParentMaxWidth() }) {
          // The remaining fields are recast to this call's parameter types; context is read as a
          // nullable Long here, not as a Context.
          O0.S1_2.i(
            month,
            primaryText as (Long) -> Unit,
            (secondaryText as P0.M_2).d,
            context as Long?,
            onClick as O0.d1_2,
            pendingState as O0.U4_2,
            selectedState as O0.V0_2,
            calendarModel.a,
          )
        }
      }
    }
  }
}
