@file:JvmName("RectUtils")
@file:JvmMultifileClass

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.hotel.screen.PrivacyPolicyComposable

/**
 * The first screen until the privacy policy is accepted: the policy card on the brand background.
 * Nothing else of the app runs before onAgree; onExit leaves the app.
 */
@Composable
fun showOnboardingScreen(onAgree: () -> Unit, onExit: () -> Unit, onPrivacyClick: () -> Unit, onTermsClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(0xFF080618), Color(0xFF04211C), Color(0xFF06372F)))),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(Color.White)
        ) {
            PrivacyPolicyComposable(
                onPrivacyClick = onPrivacyClick,
                onTermsClick = onTermsClick,
                onAgree = onAgree,
                onDisagree = onExit
            )
        }
    }
}
