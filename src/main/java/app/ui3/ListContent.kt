package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Written from its one caller, ActionButtonContent 14 (the shop's promotion banner): the pager's page of [items],
 * each a Triple of title, subtitle and the two colours of its gradient. Kind 3 is the only kind a file builds.
 */
class ListContent(private val items: List<*>, private val kind: Int) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val banner = items[page] as Triple<String, String, List<Color>>
        (@Composable {
            Column(
                modifier = Modifier.fillMaxSize().background(Brush.horizontalGradient(banner.third)).padding(16.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Text(banner.first, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text(banner.second, color = Color.White, fontSize = 13.sp)
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
