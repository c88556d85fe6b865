/*
 * Renders one of two card bodies, chosen by an integer branch, from three untyped constructor
 * values whose meaning depends on that branch. Branch 0 draws a gradient icon tile, a title and
 * subtitle, and a switch whose checked state is the enabled flag and whose toggle calls the shared
 * action callback. Every other branch reads observable holders for the member list and an expand
 * flag, plus a per-member click callback, then lays members out in rows of five, cut to six unless
 * expanded. There the enabled flag gates the invite controls, which also call the shared action,
 * and the expand toggle writes back into the flag holder so recomposition redraws the grid.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import coil.compose.AsyncImage
import com.belleno.app.data.model.GroupMember

// Card body: branch 0 renders an icon/title/switch row, any other branch renders the member grid.
internal class GroupMemberCardContent2(
    private val enabled: Boolean,
    private val onAction: () -> Unit,
    private val data: Any?,
    private val label: Any?,
    private val onMemberClick: Any?,
    private val branch: Int,
) {
    /**
     * The suppression covers the generic casts in the member branch; only the outer types
     * MutableState and Function1 are checked at run time, so a holder with the wrong element type
     * fails later, when an element is first used as a GroupMember.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun ColumnScope.invoke() {
        // Only the value 0 selects the settings row; every other value, negative ones included,
        // falls through to the member grid, so the caller must pair each branch value with the
        // matching field types.
        when (branch) {
            0 -> {
                Row(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                            modifier = Modifier
                                .size(40.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(Brush.linearGradient(listOf(Color(0xFF3B82F6), Color(0xFF06B6D4)))),
                            contentAlignment = Alignment.Center,
                    ) {
                        // In branch 0 data must be an ImageVector; any other value makes this cast
                        // throw ClassCastException during composition.
                        Icon(
                                imageVector = this@GroupMemberCardContent2.data as ImageVector,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = Color.White,
                            )
                    }
                    Spacer(Modifier.width(12.dp))
                    // weight(1f) gives the text column all width left after the icon tile, spacer
                    // and switch, which pushes the switch to the row's end.
                    Column(modifier = Modifier.weight(1f)) {
                        // label must be a String here; in the other branch the same field holds
                        // the expand state.
                        Text(
                                text = this@GroupMemberCardContent2.label as String,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = AppColors.selectedColor,
                            )
                        // In this branch the field named onMemberClick carries the subtitle
                        // String, not a callback.
                        Text(
                                text = this@GroupMemberCardContent2.onMemberClick as String,
                                fontSize = 12.sp,
                                color = AppColors.pressedColor,
                            )
                    }
                    // onCheckedChange discards the requested value and only calls onAction, so the
                    // switch moves only when the owner recomposes this body with a new enabled
                    // value.
                    Switch(
                            checked = this@GroupMemberCardContent2.enabled,
                            onCheckedChange = { it: Boolean ->
                                this@GroupMemberCardContent2.onAction()
                            },
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = Color.White,
                                checkedTrackColor = Color(0xFF3B82F6),
                                uncheckedThumbColor = Color.White,
                                uncheckedTrackColor = AppColors.dimColor,
                            ),
                        )
                }
            }
            else -> {
                // Reading .value of these holders during composition subscribes this body to them,
                // so a new list or a flipped flag redraws the grid.
                val members = this@GroupMemberCardContent2.data as MutableState<List<GroupMember>>
                val showAll = this@GroupMemberCardContent2.label as MutableState<Boolean>
                // Invoked with the tapped member from each member tile below.
                val memberClick = this@GroupMemberCardContent2.onMemberClick as (GroupMember) -> Unit
                Column(
                        modifier = Modifier.padding(12.dp),
                ) {
                    Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The count comes from the full list, not the shown subset: 13 members
                        // print 13 even while only six are shown.
                        Text(
                                text = stringResource(2131821084, members.value.size),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                color = Color(0xFF1F2937),
                            )
                        // The header invite chip appears only when enabled; a tap goes to the same
                        // onAction as the add tile in the grid.
                        if (this@GroupMemberCardContent2.enabled) {
                            Box(
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(10.dp))
                                        .background(Brush.linearGradient(listOf(Color(0xFF14B8A6), Color(0xFF06B6D4))))
                                        .clickable { this@GroupMemberCardContent2.onAction() }
                                        .padding(horizontal = 10.dp, vertical = 5.dp),
                                ) {
                                    Row(
                                            verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Icon(
                                                imageVector = Icons.Filled.PersonAdd,
                                                contentDescription = null,
                                                modifier = Modifier.size(14.dp),
                                                tint = Color.White,
                                            )
                                        Spacer(Modifier.width(4.dp))
                                        Text(
                                                text = stringResource(2131821012),
                                                fontSize = 12.sp,
                                                color = Color.White,
                                                fontWeight = FontWeight.SemiBold,
                                            )
                                    }
                                }
                        }
                    }
                    Spacer(Modifier.height(10.dp))
                    // The collapsed view holds at most six members, and take(6) returns a shorter
                    // list whole; 13 members give 6 collapsed and 13 expanded.
                    val displayMembers = if (showAll.value) members.value else members.value.take(6)
                    // Rows of five with a shorter last row: six members give rows of 5 and 1,
                    // thirteen give 5, 5 and 3.
                    val chunked = displayMembers.chunked(5)
                    // An empty list yields no chunks, so no rows and no add tile are drawn; the
                    // empty-state text further down covers that case.
                    for (rowMembers in chunked) {
                        Row(
                                modifier = Modifier.padding(bottom = 6.dp),
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                        ) {
                            for (member in rowMembers) {
                                // A fixed 48dp width per tile keeps columns lined up across rows,
                                // and the whole tile, avatar and labels, is the click target.
                                Column(
                                        modifier = Modifier.width(48.dp).clickable { memberClick(member) },
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) {
                                    Box {
                                        // A null avatar becomes an empty string so the image model
                                        // is never null; the nickname doubles as the accessibility
                                        // description.
                                        AsyncImage(
                                                model = member.avatar ?: "",
                                                contentDescription = member.nickname,
                                                modifier = Modifier.size(40.dp).clip(RoundedCornerShape(10.dp)),
                                                contentScale = ContentScale.Crop,
                                            )
                                        // The green dot is drawn over the avatar's bottom-end
                                        // corner only for online members.
                                        if (member.isOnline) {
                                            Box(
                                                    modifier = Modifier
                                                        .align(Alignment.BottomEnd)
                                                        .size(10.dp)
                                                        .clip(CircleShape)
                                                        .background(Color(0xFF22C55E)),
                                                )
                                        }
                                    }
                                    // maxLines = 1 with the default clip overflow keeps a long
                                    // nickname from growing the tile's height.
                                    Text(
                                            text = member.nickname,
                                            fontSize = 10.sp,
                                            color = Color(0xFF6B7280),
                                            maxLines = 1,
                                        )
                                    // Roles are compared as raw strings: "member" gets no badge,
                                    // "owner" gets one label and colour pair, and any other value,
                                    // unknown roles included, gets the second pair.
                                    if (member.role != "member") {
                                        val roleText = if (member.role == "owner") stringResource(2131821093) else stringResource(2131820971)
                                        // The gradient uses the same owner test as the label, so
                                        // text and colour always agree.
                                        val roleBg = if (member.role == "owner") {
                                            listOf(Color(0xFFF59E0B), Color(0xFFF97316))
                                        } else {
                                            listOf(Color(0xFF60A5FA), Color(0xFF06B6D4))
                                        }
                                        Text(
                                                text = roleText,
                                                fontSize = 8.sp,
                                                color = Color.White,
                                                fontWeight = FontWeight.SemiBold,
                                                modifier = Modifier
                                                    .background(Brush.linearGradient(roleBg), RoundedCornerShape(6.dp))
                                                    .padding(horizontal = 4.dp, vertical = 1.dp),
                                            )
                                    }
                                }
                            }
                            // The "add" tile follows the last row of members.
                            if (rowMembers == chunked.last() && this@GroupMemberCardContent2.enabled) {
                                // The tile sits inside the last row itself, so a full last row
                                // grows to six items; ten members expanded give rows of 5 and 5,
                                // and the second row gains the tile as a sixth item.
                                Column(
                                        modifier = Modifier.width(48.dp).clickable { this@GroupMemberCardContent2.onAction() },
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) {
                                    Box(
                                            modifier = Modifier
                                                .size(40.dp)
                                                .clip(RoundedCornerShape(10.dp))
                                                .background(Color(0xFFF3F4F6)),
                                            contentAlignment = Alignment.Center,
                                        ) {
                                        Icon(
                                                imageVector = Icons.Filled.PersonAdd,
                                                contentDescription = null,
                                                modifier = Modifier.size(18.dp),
                                                tint = Color(0xFF9CA3AF),
                                            )
                                    }
                                    // The tile's caption shares the icon's muted grey, unlike the
                                    // header chip, which is white on a gradient.
                                    Text(
                                            text = stringResource(2131820970),
                                            fontSize = 10.sp,
                                            color = Color(0xFF9CA3AF),
                                        )
                                }
                            }
                        }
                    }
                    // The empty text is tested on the full list and appears below the header, so
                    // the count reads zero and the invite chip still shows when enabled.
                    if (members.value.isEmpty()) {
                        Text(
                                text = stringResource(2131821090),
                                modifier = Modifier.align(Alignment.CenterHorizontally).padding(vertical = 16.dp),
                                fontSize = 13.sp,
                                color = Color(0xFF9CA3AF),
                            )
                    }
                    // The toggle appears only when collapsing can hide someone: six members show
                    // in full with no button, while seven or more get it.
                    if (members.value.size > 6) {
                        // The flip writes into the caller-owned holder, so the expanded state
                        // lasts as long as that holder, not this card instance.
                        TextButton(
                                onClick = { showAll.value = !showAll.value },
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                // The up arrow shows while expanded, offering to collapse, and the
                                // down arrow shows while collapsed, offering to show the rest.
                                Icon(
                                        imageVector = if (showAll.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                                        contentDescription = null,
                                    )
                            }
                    }
                }
            }
        }
    }
}
