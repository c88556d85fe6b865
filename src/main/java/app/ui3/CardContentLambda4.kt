/*
 * Draws a settings card for the startup-only feature: a gradient icon badge, a title and
 * description, and a switch bound to startupFunctional. The switch's change handler comes from
 * checkAction, built once per coroutine scope, index and context, and handed the shared
 * startupFunctional and isLoading states.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import app.icons.AppIcons
import app.ui.theme.AppColors
import com.belleno.app.R

@Composable
 private fun cardContentLambda4(
    coroutineScope: CoroutineScope,
    index: Int,
    context: Context,
    startupFunctional: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
 ) {
    Card(
       shape = RoundedCornerShape(12.dp),
       colors = CardDefaults.cardColors(containerColor = AppColors.getSecondaryColor())
    ) {
       Row(
          modifier = Modifier.padding(16.dp),
          verticalAlignment = Alignment.CenterVertically
       ) {
          // A fixed 40dp square with the same 12dp rounding as the card, filled left to right with
          // a two-colour gradient behind the white icon.
          Box(
             modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(
                   Brush.horizontalGradient(
                      listOf(
                         Color(0xFFF87171),
                         Color(0xFF06B6D4)
                      )
                   )
                ),
             contentAlignment = Alignment.Center
          ) {
             Icon(
                imageVector = AppIcons.cardIcon(),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White
             )
          }

          Spacer(modifier = Modifier.width(12.dp))

          // Weight 1 with fill gives the text column all width left after the badge and switch, so
          // a long description wraps instead of pushing the switch off the card.
          Column(
             modifier = Modifier.weight(1.0f, true)
          ) {
             Text(
                text = stringResource(R.string.feature_startup_only),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
             )

             Text(
                text = stringResource(R.string.feature_startup_only_desc),
                fontSize = 12.sp,
                color = Color(0xFF6B7280)
             )
          }

          // Keyed only on scope, index and context, so a change to any of them rebuilds the
          // handler. The two MutableState objects it holds are the ones passed on the first build
          // with those keys.
          val clickAction = remember(coroutineScope, index, context) {
             checkAction(coroutineScope, startupFunctional, context, isLoading, index)
          }
          // The switch only mirrors startupFunctional.value and moves when something writes that
          // state.
          Switch(
             checked = startupFunctional.value,
             onCheckedChange = clickAction,
             colors = SwitchDefaults.colors(
                checkedTrackColor = Color(0xFF14B8A6)
             )
          )
       }
    }
 }
