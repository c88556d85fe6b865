/*
 * Draws one of two card bodies for a group screen: kind 0 is an invite-code card with a QR image,
 * and kind 1 is a single member row. Each public constructor fixes the kind and fills only the
 * fields its branch reads, leaving the rest null, so the !! reads in content rely on which
 * constructor was used. invoke forwards the composer and change flags to content through a
 * composable lambda. loadingState and inviteState are shared with the caller and hold different
 * types per kind: a Boolean and a GroupInviteCode for the invite card, a member list and a String
 * for the member row.
 */
package app.ui3

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import coil.compose.AsyncImage
import com.belleno.app.data.model.GroupInviteCode
import com.belleno.app.data.model.GroupMember
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.CoroutineScope

/**
 * Private, so kind and the nullable fields can only be paired through the two constructors below.
 */
class GroupCardRenderer private constructor(
    private val kind: Int,
    private val canManage: Boolean,
    private val scope: CoroutineScope,
    private val groupId: Int,
    private val loadingState: MutableState<*>,
    private val inviteState: MutableState<*>,
    private val member: GroupMember?,
    private val codeTextState: MutableState<String>?,
    private val context: Context?,
    private val dialogState: MutableState<*>?,
) : (ColumnScope, Composer, Int) -> Unit {
    // Its Java callers hand it to a card as the compiled (ColumnScope, Composer, Int) slot, which a Kotlin class
    // can't implement as a composable function type: the body runs through a composable lambda.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) =
        (@Composable { content(cardScope) } as (Composer, Int) -> Unit)(composer, changed)

    /**
     * Member-row form: kind 1, with member and context set, while codeTextState and dialogState
     * stay null.
     */
    constructor(
        member: GroupMember,
        canManage: Boolean,
        scope: CoroutineScope,
        groupId: Int,
        context: Context,
        loadingState: MutableState<*>,
        inviteState: MutableState<*>,
    ) : this(1, canManage, scope, groupId, loadingState, inviteState, member, null, context, null)

    /**
     * Invite-card form: kind 0, with codeTextState and dialogState set, while member and context
     * stay null.
     */
    constructor(
        canManage: Boolean,
        scope: CoroutineScope,
        groupId: Int,
        loadingState: MutableState<*>,
        inviteState: MutableState<*>,
        codeTextState: MutableState<String>,
        dialogState: MutableState<*>,
    ) : this(0, canManage, scope, groupId, loadingState, inviteState, null, codeTextState, null, dialogState)

    @Composable
    fun content(cardScope: ColumnScope) {
        // Only 0 selects the invite card; every other kind, which in practice means 1, falls to
        // the member row.
        when (kind) {
            0 -> {
                Column(
                    modifier = Modifier.padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        "群聊邀请码",
                        color = Color(0xFF111827),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.height(16.dp))
                    // In kind 0, loadingState holds a Boolean. While it is true, the spinner
                    // replaces everything below, so the QR code and code text appear only after
                    // loading ends.
                    if (loadingState.value as Boolean) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(32.dp),
                            color = Color(0xFF10B981)
                        )
                    } else if ((inviteState.value as GroupInviteCode?)?.inviteUrl != null) {
                        // The branch condition has already found inviteUrl non-null on this same
                        // state value, so both assertions hold here.
                        val inviteUrl = (inviteState.value as GroupInviteCode?)!!.inviteUrl!!
                        // Keyed on the URL, so the 512 by 512 encode and the per-pixel fill run
                        // once per new link rather than on every recomposition.
                        val qrBitmap = remember(inviteUrl) {
                            try {
                                // Requests the same 512 by 512 size as the bitmap below, so the
                                // loop can copy the matrix pixel for pixel.
                                val matrix: BitMatrix = QRCodeWriter()
                                    .encode(inviteUrl, BarcodeFormat.QR_CODE, 512, 512)
                                val bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
                                for (x in 0 until 512) {
                                    for (y in 0 until 512) {
                                        // opaque black for set modules, white otherwise
                                        bitmap.setPixel(x, y, if (matrix.get(x, y)) -16777216 else -1)
                                    }
                                }
                                bitmap
                            } catch (e: Exception) {
                                null
                            }
                        }
                        if (qrBitmap != null) {
                            Image(
                                bitmap = qrBitmap.asImageBitmap(),
                                contentDescription = "群二维码",
                                modifier = Modifier.size(200.dp).clip(RoundedCornerShape(12))
                            )
                        }
                        Spacer(Modifier.height(8.dp))
                        // codeTextState is set by the invite-card constructor, the only one that
                        // yields kind 0.
                        Text(
                            codeTextState!!.value,
                            color = Color(0xFF374151),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium
                        )
                        // The expiry line appears only when the invite code carries an expiresAt
                        // value.
                        val expiresAt = (inviteState.value as GroupInviteCode?)?.expiresAt
                        if (expiresAt != null) {
                            Text(
                                "有效期至: " + expiresAt,
                                color = Color(0xFF9CA3AF),
                                fontSize = 11.sp
                            )
                        }
                    } else {
                        // Reached when loading is over and there is no invite code, or the code
                        // has no URL.
                        Text(
                            "暂无邀请码",
                            color = Color(0xFF9CA3AF),
                            fontSize = 14.sp
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                    if (canManage) {
                        // Remembered against scope and groupId, so the click handler is built once
                        // per group rather than on each recomposition. The state holders passed to
                        // it are not keys.
                        val onManage = remember(scope, groupId) {
                            @Suppress("UNCHECKED_CAST") // PinActionHandler 2: the code reset (InviteCodeLoader)
                            PinActionHandler(scope, groupId, loadingState, inviteState, 2) as () -> Unit
                        }
                        Button(
                            onClick = onManage,
                            shape = RoundedCornerShape(12),
                            content = InviteCardSingletons.manageButtonContent
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    // Remembered without keys, so the first dialogState seen stays bound to this
                    // handler for as long as the composition keeps it.
                    val onFooterClick = remember { StateAction(23, dialogState!!) }
                    TextButton(
                        onClick = onFooterClick,
                        content = InviteCardSingletons.footerButtonContent
                    )
                }
            }
            else -> {
                // Only the member-row constructor sets member, and it pairs member with kind 1.
                val member = member!!
                Row(
                    modifier = Modifier.padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(
                        model = SessionManager.resolveUrl(member.avatar),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp).clip(RoundedCornerShape(40.dp)),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(Modifier.width(12.dp))
                    // Weight 1 gives the name column all the width left after the avatar, which
                    // pushes the star or action button to the row's end.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            member.nickname,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                        // Only the exact role "owner" picks the first resource string; any other
                        // role, admin included, shows the second.
                        val roleText = if (member.role == "owner") {
                            stringResource(2131821093)
                        } else {
                            stringResource(2131820971)
                        }
                        Text(
                            roleText,
                            color = Color(0xFF6B7280),
                            fontSize = 12.sp
                        )
                    }
                    // In the trailing slot, owners get a star and admins get an action button only
                    // when canManage is true; other members get nothing.
                    if (member.role == "owner") {
                        Icon(
                            Icons.Filled.Star,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = Color(0xFFD97706)
                        )
                    } else if (member.role == "admin" && canManage) {
                        // Also keyed on member and context, so a changed row rebuilds the handler.
                        // In kind 1, the two shared states are read as a member list and a String,
                        // matching the casts.
                        val onMemberClick = remember(scope, groupId, member, context) {
                            @Suppress("UNCHECKED_CAST") // mode 2 on an admin's row: the admin made a member again
                            { scope.demoteGroupAdmin(groupId, member, context!!, loadingState as MutableState<List<GroupMember>>, inviteState as MutableState<String>) }
                        }
                        TextButton(
                            onClick = onMemberClick,
                            content = MemberRowSingletons.actionButtonContent
                        )
                    }
                }
            }
        }
    }
}
