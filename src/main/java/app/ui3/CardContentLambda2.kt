/*
 * Renders one of two card bodies inside a column, chosen by a kind flag that the public
 * constructors set. The constructor taking MutableState values sets kind 0, and the constructor
 * taking plain strings sets kind 1. All five values are stored untyped and cast back in invoke, so
 * each branch relies on the constructor having stored the matching type. Kind 0 reads the third
 * state's current value on each composition. Its action button receives all five states. Kind 1
 * only reads strings that are fixed when the object is built.
 */
package app.ui3

import com.belleno.app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.CardIcons
import app.theme.BadgeTextColor
import app.theme.SecondaryTextColor
import app.theme.StruckTextColor

/**
 * Card content with two layouts.
 *
 * Kind 0 shows the announcement header (with an action button when [enabled]) and the
 * text held in the third state, or a placeholder string when it is blank.
 *
 * Kind 1 shows a centered column of texts (the fourth one struck through, the fifth
 * optional), an optional badge at the top center and, when [enabled], an icon at the
 * top end.
 */
internal class CardContentLambda2 private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val firstValue: Any?,
    private val secondValue: Any?,
    private val thirdValue: Any?,
    private val fourthValue: Any?,
    private val fifthValue: Any?,
) {
    /**
     * Builds the string layout (kind 1). The badge text comes before enabled here, unlike the
     * state constructor, so a positional call must match this order.
     */
    constructor(
        firstValue: String?,
        enabled: Boolean,
        secondValue: String?,
        thirdValue: String?,
        fourthValue: String?,
        fifthValue: String?,
    ) : this(1, enabled, firstValue, secondValue, thirdValue, fourthValue, fifthValue)

    /**
     * Builds the state layout (kind 0). These states are only passed on to the action button or
     * read for display. This class never writes to them.
     */
    constructor(
        enabled: Boolean,
        firstValue: MutableState<String?>,
        secondValue: MutableState<String?>,
        thirdValue: MutableState<String?>,
        fourthValue: MutableState<String?>,
        fifthValue: MutableState<String?>,
    ) : this(0, enabled, firstValue, secondValue, thirdValue, fourthValue, fifthValue)

    /**
     * The unchecked casts are needed because the fields are typed Any? and the constructor that
     * was used decides their real type.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Kind is only ever 0 or 1 through the public constructors, so every other value falls
        // into the string layout.
        if (kind == 0) {
            Column(modifier = Modifier.padding(12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "\uD83D\uDCE2",
                        fontSize = 14.sp,
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // The header label is loaded from a resource id given as a raw integer.
                    Text(
                        text = stringResource(2131820975),
                        color = Color(0xFF1F2937),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    if (enabled) {
                        // A weight of 1 makes the spacer take all the free width in the row, which
                        // pushes the button to the end. Without enabled, the header stays packed
                        // at the start.
                        Spacer(modifier = Modifier.weight(1f))
                        TextButton(
                            onClick = remember {
                                // Built once under remember and reused on recomposition. It
                                // receives the five states and the constant 2 as passed here.
                                AnnouncementActionLambda(
                                    firstValue as MutableState<String?>,
                                    secondValue as MutableState<String?>,
                                    thirdValue as MutableState<String?>,
                                    fourthValue as MutableState<String?>,
                                    fifthValue as MutableState<String?>,
                                    2,
                                )
                            },
                            content = CardComposableLambdas.textButtonContent,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(6.dp))
                // Reads the state's value during composition, so a change to the third state
                // recomposes this text.
                val text = (thirdValue as MutableState<*>).value as String?
                val s = if (text == null || text.isBlank()) null else text
                // A blank or null value falls back to the resource string in the lighter grey. For
                // example, "   " gives s = null, so the placeholder is shown in the fallback
                // colour.
                Text(
                    text = s ?: stringResource(R.string.pager_left_pane_title),
                    color = if (s != null) Color(0xFF6B7280) else Color(0xFF9CA3AF),
                    fontSize = 13.sp,
                )
            }
        } else {
            Box {
                // Full width with vertical padding, so the badge and icon in the enclosing Box can
                // align against the card's edges.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The second, third and fourth values are cast to non-null String, so kind 1
                    // requires them to be non-null. A null one fails the cast here.
                    Text(
                        text = secondValue as String,
                        color = SecondaryTextColor,
                        fontSize = 12.sp,
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = thirdValue as String,
                        color = Color(0xFFD97706),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // Shown with a line-through decoration under the larger bold text.
                    Text(
                        text = fourthValue as String,
                        color = StruckTextColor,
                        fontSize = 12.sp,
                        style = TextStyle(textDecoration = TextDecoration.LineThrough),
                    )
                    (fifthValue as String?)?.let {
                        Text(
                            text = it,
                            color = Color(0xFFEF4444),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
                (firstValue as String?)?.let {
                    // The badge is placed after the column, so it draws on top of it. It is lifted
                    // 10 dp above the Box's top edge so that it straddles the border. The padding
                    // after the clip and background widens the pill without moving its text.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .offset(y = (-10).dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color(0xFFEF4444))
                            .padding(horizontal = 10.dp),
                    ) {
                        Text(
                            text = it,
                            color = BadgeTextColor,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
                // The corner icon appears only when enabled. It is 20 dp and inset 6 dp from the
                // top-end corner.
                if (enabled) {
                    Icon(
                        imageVector = CardIcons.cornerMark,
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.TopEnd)
                            .offset(x = (-6).dp, y = 6.dp),
                        tint = Color(0xFFF59E0B),
                    )
                }
            }
        }
    }
}
