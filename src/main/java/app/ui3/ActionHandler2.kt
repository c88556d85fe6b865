/*
 * Implements a no-argument click callback whose behavior is picked by kind, covering toggles,
 * selection, animations, navigation callbacks, toasts, sharing and opening links. target, payload
 * and state are untyped and recast inside each branch, so every kind needs its own matching
 * argument types. Most branches return Unit, and only kind 8 returns a computed value or null.
 */
package app.ui3

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.chat2.CallViewModel
import app.video.OpenAiChatLauncher
import com.belleno.app.data.model.Moment
import com.belleno.app.data.model.MusicPost
import com.belleno.app.data.model.ShopOrder
import com.belleno.app.data.model.ShopProduct
import com.belleno.app.data.model.VideoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 各类点击回调，按 [kind] 选择要执行的动作。 */
class ActionHandler2(
  val target: Any?,
  val payload: Any?,
  val state: Any?,
  val kind: Int,
) : () -> Any? {

  /**
   * Takes state before payload, the reverse of the primary constructor, and forwards both into
   * their proper fields.
   */
  constructor(
    target: Any?,
    state: MutableState<*>,
    payload: Any?,
    kind: Int,
  ) : this(target, payload, state, kind)

  override fun invoke(): Any? {
    val result = Unit
    when (kind) {
      0 -> {
        val expanded = state as MutableState<Boolean>
        // 有发布者 id 时切换状态并回调该 id
        val publisherId = (target as MusicPost).publisher?.id ?: return result
        expanded.value = !expanded.value
        (payload as (Any) -> Unit).invoke(publisherId)
      }

      1 -> {
        val index = state as MutableState<Int>
        // Stores target as the selected index, then clears the payload flag.
        index.value = target as Int
        (payload as MutableState<Boolean>).value = false
      }

      2 -> {
        // The bounce runs in a launched coroutine, so payload is invoked at once without waiting
        // for it to finish.
        val animation = ScaleBounceAnimation(state as Animatable<Float, AnimationVector1D>)
        (target as CoroutineScope).launch { animation.run() }
        (payload as () -> Unit).invoke()
      }

      3 -> {
        (state as MutableState<Boolean>).value = true
        // state is set true before the job is launched, so it already reads true while the job
        // runs.
        val job = StateUpdateJob(payload as MutableState<*>)
        (target as CoroutineScope).launch { job.run() }
      }

      4 -> {
        // 商品 -> 店铺页
        val merchantId = (target as ShopProduct).merchantId ?: 0
        // A null merchantId becomes 0 and shows the toast; for example, 12 calls payload(12).
        if (merchantId > 0) {
          (payload as (Int) -> Unit).invoke(merchantId)
        } else {
          android.widget.Toast.makeText(
            state as Context, "该商品暂无店铺主页", Toast.LENGTH_SHORT,
          ).show()
        }
      }

      5 -> {
        // When state is true the call is hung up with null; otherwise only the payload flag is set
        // true.
        if ((state as MutableState<Boolean>).value) {
          (target as CallViewModel).hangUp(null)
        } else {
          (payload as MutableState<Boolean>).value = true
        }
      }

      // A target value of 0 edits the string in state and any other value edits payload; empty
      // strings are left unchanged.
      6 -> {
        // 删除当前输入框末尾的一个字符
        if ((target as MutableIntState).intValue == 0) {
          (state as MutableState<String>).let { if (it.value.isNotEmpty()) it.value = it.value.dropLast(1) }
        } else {
          (payload as MutableState<String>).let { if (it.value.isNotEmpty()) it.value = it.value.dropLast(1) }
        }
      }

      7 -> {
        MomentCard.performAnimation(payload as CoroutineScope, state as MutableState<Boolean>, target as Moment)
      }

      8 -> {
        val node = target as v0.j_2
        val rect = v0.j_2.C0(node, payload as G1.g0_2, state as A1.d_2)
        // When no rect is found, this branch returns null instead of Unit.
        if (rect != null) {
          val responder = node.a
          if (d2.l_2.a(responder.h, 0L)) {
            n0.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
          }
          // 翻转两个浮点分量的符号位，即按反向偏移平移
          return rect.i(responder.F0(rect, responder.h, 0L) xor 0x8000000080000000UL.toLong())
        }
        return null
      }

      9 -> {
        // 回调首个未评价订单项的 id
        val item = (target as ShopOrder).items
          ?.firstOrNull { it.reviewed != true }
        // reviewed != true counts both false and null as unreviewed; a null items list or
        // all-reviewed items show the toast.
        if (item != null) {
          (payload as (Int?) -> Unit).invoke(item.id)
        } else {
          android.widget.Toast.makeText(
            state as Context, "暂无待评价商品", Toast.LENGTH_SHORT,
          ).show()
        }
      }

      10 -> {
        // An empty target runs payload, and any other string runs state.
        if ((target as String).length == 0) {
          (payload as () -> Unit).invoke()
        } else {
          (state as () -> Unit).invoke()
        }
      }
      11 -> {
        val shareIntent = android.content.Intent(
          android.content.Intent.ACTION_SEND,
        ).apply {
          type = "text/plain"
          // The shared text is the video title or a fixed fallback, then two spaces, then the
          // state string.
          putExtra(
            android.content.Intent.EXTRA_TEXT,
            "${(payload as VideoItem).title ?: "视频号作品"}  ${state as String}",
          )
        }
        (target as Context).startActivity(
          android.content.Intent.createChooser(shareIntent, "分享到"),
        )
      }
      12 -> {
        val opened = state as MutableState<Boolean>
        // The toggle happens first, so the launcher receives the new value together with the state
        // itself.
        opened.value = !opened.value
        val task = OpenAiChatLauncher(
          payload as VideoItem, opened.value, opened,
        )
        (target as CoroutineScope).launch { task.run() }
      }
      else -> {
        // 打开链接注解中的网址，无法打开时忽略
        val uriHandler = state as H1.c0_2
        val action = (payload as R1.e_2<*>).a as R1.m_2
        if (action is R1.l_2) {
          try {
            val url = action.a
            try {
              // A missing handler activity is rethrown as IllegalArgumentException, which the
              // outer catch swallows, so the click does nothing; actions other than R1.l_2 are
              // skipped as well.
              uriHandler.a.startActivity(
                android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)),
              )
            } catch (e: ActivityNotFoundException) {
              throw IllegalArgumentException("Can't open $url.", e)
            }
          } catch (e: IllegalArgumentException) {
          }
        }
      }
    }
    // Every branch that doesn't return early gives Unit.
    return result
  }
}
