/*
 * Builds a transfer-detail screen on top of an S0.t_2 composer. TransferDetailScreen keeps its
 * state in composer slots and starts the detail from CacheHolder. It hands a TransferDetailLoader
 * to S0.i_2.f, keyed by transferId. It then lays out three parts: a header (TransferDetailCard),
 * an info card (TransferInfoRows) and, for a pending transfer the user receives, an accept/decline
 * bar (TransferActionBar) with two dialogs. Each composable folds the caller's changed bits into a
 * dirty mask with one 3-bit group per parameter, and callers shift their own groups to fill a
 * child's slots. maskName, setState and getWordBoundary are small helpers used alongside them.
 */
package app.ui

import app.api.SessionManager
import app.data.DataCache
import app.loading.LoadingIndicator
import app.ui.theme.AppColors
import app.ui2.WalletContent
import app.ui3.ComposeCallbacks
import app.ui3.ErrorMessageContent
import app.ui3.ScreenLambdas
import app.ui3.StateSetterDispatcher
import app.ui3.StatusColorSupplier
import app.ui3.TransferAcceptAction
import app.ui3.TransferDetailCardRestart
import app.ui3.TransferDetailLoader
import app.ui3.TransferDetailScreenRestart
import app.ui3.TransferDialogButton
import app.ui3.TransferDetailContent
import app.ui3.TransferStatusAction
import app.widgets.FadeVisibility
import app.widgets.TextUnits

import com.belleno.app.data.model.TransferDetail
import com.belleno.app.data.model.User

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Lays out a column holding an accept button and a decline button. Both buttons are disabled while
 * decorFitsSystemWindows is true. The screen passes errorMsgState.value as that flag and
 * warningOrange as textColorWarm, which goes into the accept button's colors.
 */
fun TransferActionBar(
    decorFitsSystemWindows: Boolean,
    textColorWarm: Long,
    onAccept: O5.a_2,
    onReject: O5.a_2,
    composer: S0.o_2,
    changed: Int
) {
    // The cast throws ClassCastException for any other S0.o_2 implementation, and every member
    // used below belongs to S0.t_2.
    val composerCache = composer as S0.t_2
    composerCache.e0(-1301144173)
    // decorFitsSystemWindows owns bits 1-3. When the caller left mask 6 empty, h() chooses 4 or 2,
    // and otherwise the caller's bits are kept. The next three checks repeat this at 0x30, 0x180
    // and 0xc00 for textColorWarm, onAccept and onReject.
    var dirty = if (changed and 6 == 0) {
        (if (composerCache.h(decorFitsSystemWindows)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composerCache.f(textColorWarm)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (composerCache.i(onAccept)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or (if (composerCache.i(onReject)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 and the low bit of each group. It equals 1170 (0x492) only when bit 0 is
    // clear and every group holds its lower value. For example, changed = 0 with all four checks
    // false gives 2|16|128|1024 = 1170. Only then, and only if F() is true, is W() called in place
    // of the layout.
    if (dirty and 0x493 == 1170 && composerCache.F()) {
        composerCache.W()
    } else {
        val modifier = g1.o_2.a
        val barModifier = o0.b_2.G(o0.b_2.E(modifier, 24f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 40f, 7)
        val centerHorizontally = g1.c_2.s
        val columnPolicy = o0.C_2.a(o0.m_2.i(12f), centerHorizontally, composerCache, 54)
        // Every layout node in this file follows this order. The T hash, m() and the materialized
        // modifier are read first. Then g0() opens the node, S picks l(nodeFactory) or q0(), and
        // the G1.g_2 setters run as f, e, g, h, d. Each g0() is closed later by a q(true).
        val keyHash = composerCache.T.hashCode()
        val localMap = composerCache.m()
        val materialized = g1.a_2.d(composerCache, barModifier)
        val nodeFactory = G1.g_2.b
        composerCache.g0()
        if (composerCache.S) {
            composerCache.l(nodeFactory)
        } else {
            composerCache.q0()
        }
        S0.i_2.K(G1.g_2.f, composerCache, columnPolicy)
        S0.i_2.K(G1.g_2.e, composerCache, localMap)
        S0.i_2.x(composerCache, keyHash, G1.g_2.g)
        S0.i_2.G(composerCache, G1.g_2.h)
        S0.i_2.K(G1.g_2.d, composerCache, materialized)
        // Both buttons are disabled while the request is running
        val enabled = !decorFitsSystemWindows
        val buttonColors = O0.K_2.a(textColorWarm, 0L, 0L, 0L, composerCache, 14)
        val buttonShape = x0.e_2.b(14f)
        // Accept button flags: shr 6 moves onAccept's group from bits 7-9 down to 1-3 (256 becomes
        // 4), and 0x30000030 is added as fixed bits. The content lambda is ComposeCallbacks built
        // from decorFitsSystemWindows and 7.
        O0.E4_2.b(
            onAccept,
            o0.K0.g(o0.K0.e(modifier, 1.0f), 54f),
            enabled,
            buttonShape,
            buttonColors,
            null,
            null,
            null,
            null,
            a1.RememberComposableLambda.d(-1381286535, ComposeCallbacks(decorFitsSystemWindows, 7), composerCache),
            composerCache,
            ((dirty shr 6) and 0xe) or 0x30000030,
            480
        )
        // Decline button flags: shr 9 moves onReject's group from bits 10-12 down to 1-3 (2048
        // becomes 4). The label comes from ScreenLambdas.declineButtonLabel.
        O0.E4_2.r(
            onReject,
            null,
            enabled,
            null,
            null,
            null,
            null,
            null,
            null,
            ScreenLambdas.declineButtonLabel,
            composerCache,
            ((dirty shr 9) and 0xe) or 0x30000000,
            506
        )
        // Closes the column opened by g0() above.
        composerCache.s()
    }
    // Runs whether the body was skipped or drawn. When u() returns non-null, its d field gets a
    // TransferActionBarRestart holding the four arguments and the caller's changed value, not
    // dirty.
    val scope = composerCache.u()
    if (scope != null) {
        scope.updateScope(WalletContent(decorFitsSystemWindows, textColorWarm, onAccept, onReject, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

/**
 * Draws a 260-high gradient header with a top bar (back button, centered title). Under it comes
 * one of three things: the loading indicator when canDelete is true; otherwise, when detail is
 * present, the party line, the amount and an optional remark; or nothing when detail is null. The
 * screen passes its loading flag as canDelete and isSendState as canReceive.
 */
fun TransferDetailCard(
    canDelete: Boolean,
    detail: TransferDetail?,
    canReceive: Boolean,
    onBack: O5.a_2,
    composer: S0.o_2,
    changed: Int
) {
    val composerCache = composer as S0.t_2
    composerCache.e0(1243096010)
    // Groups: canDelete at bits 1-3, detail at 4-6 (checked with g()), canReceive at 7-9 and
    // onBack at 10-12.
    var dirty = if (changed and 6 == 0) {
        (if (composerCache.h(canDelete)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composerCache.g(detail)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (composerCache.h(canReceive)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or (if (composerCache.i(onBack)) 2048 else 1024)
    }
    // Same skip test as in TransferActionBar: 1170 means bit 0 is clear and all four groups hold
    // 2, 16, 128 or 1024.
    if (dirty and 0x493 == 1170 && composerCache.F()) {
        composerCache.W()
    } else {
        val modifier = g1.o_2.a
        val headerModifier = o0.K0.g(o0.K0.e(modifier, 1.0f), 260f)
        // Vertical gradient behind the header
        val gradientColors = C5.o_2.h(n1.t_2(AppColors.rippleColor.value.toLong()), n1.t_2(AppColors.gradientEnd.value.toLong()))
        val headerBackground = i0.z.f(
            headerModifier,
            graphicslayer.G_2(gradientColors, null, 0L, 9187343241974906880L, 0),
            null,
            6
        )
        // Outer box that carries the gradient background. The column and the top bar row are
        // nested inside it, and q(true) at the end closes the column and then this box.
        val boxPolicy = o0.t_2.d(g1.c_2.a, false)
        val boxKeyHash = composerCache.T.hashCode()
        val boxLocalMap = composerCache.m()
        val boxModifier = g1.a_2.d(composerCache, headerBackground)
        val nodeFactory = G1.g_2.b
        composerCache.g0()
        if (composerCache.S) {
            composerCache.l(nodeFactory)
        } else {
            composerCache.q0()
        }
        val setMeasurePolicy = G1.g_2.f
        S0.i_2.K(setMeasurePolicy, composerCache, boxPolicy)
        val setLocalMap = G1.g_2.e
        S0.i_2.K(setLocalMap, composerCache, boxLocalMap)
        val setKeyHash = G1.g_2.g
        S0.i_2.x(composerCache, boxKeyHash, setKeyHash)
        val keyHashCheck = G1.g_2.h
        S0.i_2.G(composerCache, keyHashCheck)
        val setModifier = G1.g_2.d
        S0.i_2.K(setModifier, composerCache, boxModifier)
        val fillMaxSize = o0.K0.c
        val verticalArrangement = o0.m_2.c
        val columnPolicy = o0.C_2.a(verticalArrangement, g1.c_2.o, composerCache, 0)
        val columnKeyHash = composerCache.T.hashCode()
        val columnLocalMap = composerCache.m()
        val columnModifier = g1.a_2.d(composerCache, fillMaxSize)
        composerCache.g0()
        if (composerCache.S) {
            composerCache.l(nodeFactory)
        } else {
            composerCache.q0()
        }
        S0.i_2.K(setMeasurePolicy, composerCache, columnPolicy)
        S0.i_2.K(setLocalMap, composerCache, columnLocalMap)
        // Outlines.setKeyHashAndReconcile is given the same key hash, setters and composer as the
        // x and G calls used for the outer box.
        remap.Outlines.setKeyHashAndReconcile(columnKeyHash, composerCache, setKeyHash, composerCache, keyHashCheck)
        S0.i_2.K(setModifier, composerCache, columnModifier)
        val topBarBase = o0.b_2.I(o0.K0.e(modifier, 1.0f))
        val smallGap = 4f
        val topBarModifier = o0.b_2.D(topBarBase, 8f, smallGap)
        val centerVertically = g1.c_2.k
        val rowArrangement = o0.m_2.a
        val topBarPolicy = o0.F0_2.a(rowArrangement, centerVertically, composerCache, 48)
        val topBarKeyHash = composerCache.T.hashCode()
        val topBarLocalMap = composerCache.m()
        val topBarMaterialized = g1.a_2.d(composerCache, topBarModifier)
        composerCache.g0()
        if (composerCache.S) {
            composerCache.l(nodeFactory)
        } else {
            composerCache.q0()
        }
        S0.i_2.K(setMeasurePolicy, composerCache, topBarPolicy)
        S0.i_2.K(setLocalMap, composerCache, topBarLocalMap)
        remap.Outlines.setKeyHashAndReconcile(topBarKeyHash, composerCache, setKeyHash, composerCache, keyHashCheck)
        S0.i_2.K(setModifier, composerCache, topBarMaterialized)
        // Back button flags: shr 9 moves onBack's group from bits 10-12 down to 1-3, and 0x180000
        // is added as fixed bits. The icon is ScreenLambdas.backIcon.
        O0.E4_2.i(
            onBack,
            null,
            false,
            null,
            null,
            null,
            ScreenLambdas.backIcon,
            composerCache,
            ((dirty shr 9) and 0xe) or 0x180000,
            62
        )
        o0.b_2.h(composerCache, o0.H0_2.a(1.0f))
        val bold = V1.k.f
        val titleSize = TextUnits.getSizeSp(17)
        val white = n1.t_2.f
        // Title text with 17 sp bold white. 1597830 is a fixed flag word for this call.
        O0.N6.c(
            "转账详情",
            null,
            white,
            titleSize,
            null,
            bold,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerCache,
            1597830,
            0,
            262058
        )
        o0.b_2.h(composerCache, o0.H0_2.a(1.0f))
        o0.b_2.h(composerCache, o0.K0.o(modifier, 48f))
        // Closes the top bar row before the body branch starts.
        composerCache.s()
        // A true canDelete shows the indicator even when detail is already set. The screen passes
        // loadingState.value here, so a cached detail skips this branch.
        if (canDelete) {
            composerCache.c0(980167802)
            val loadingPolicy = o0.t_2.d(g1.c_2.e, false)
            val loadingKeyHash = composerCache.T.hashCode()
            val loadingLocalMap = composerCache.m()
            val loadingModifier = g1.a_2.d(composerCache, fillMaxSize)
            composerCache.g0()
            if (composerCache.S) {
                composerCache.l(nodeFactory)
            } else {
                composerCache.q0()
            }
            S0.i_2.K(setMeasurePolicy, composerCache, loadingPolicy)
            S0.i_2.K(setLocalMap, composerCache, loadingLocalMap)
            remap.Outlines.setKeyHashAndReconcile(loadingKeyHash, composerCache, setKeyHash, composerCache, keyHashCheck)
            S0.i_2.K(setModifier, composerCache, loadingModifier)
            LoadingIndicator.show(null, composerCache, 0)
            composerCache.s()
            composerCache.t()
        } else {
            composerCache.c0(980397047)
            // A null detail with canDelete false draws nothing below the top bar. In that case the
            // screen adds its own error text.
            if (detail != null) {
                val partyModifier = o0.b_2.G(o0.K0.e(modifier, 1.0f), 0.0f, 20f, 0.0f, 0.0f, 13)
                val partyPolicy = o0.C_2.a(verticalArrangement, g1.c_2.s, composerCache, 48)
                val partyKeyHash = composerCache.T.hashCode()
                val partyLocalMap = composerCache.m()
                val partyMaterialized = g1.a_2.d(composerCache, partyModifier)
                composerCache.g0()
                if (composerCache.S) {
                    composerCache.l(nodeFactory)
                } else {
                    composerCache.q0()
                }
                S0.i_2.K(setMeasurePolicy, composerCache, partyPolicy)
                S0.i_2.K(setLocalMap, composerCache, partyLocalMap)
                remap.Outlines.setKeyHashAndReconcile(partyKeyHash, composerCache, setKeyHash, composerCache, keyHashCheck)
                S0.i_2.K(setModifier, composerCache, partyMaterialized)
                val fallbackName = "对方"
                // canReceive is true when the current user is not the receiver, so the line puts
                // the masked receiver after the fixed prefix. Otherwise the masked sender comes
                // before the fixed suffix. A null name is replaced by fallbackName, which then
                // goes through maskName too.
                val partyText: String = if (canReceive) {
                    val receiverName = detail.receiverName
                    "你转给" + maskName(receiverName ?: fallbackName)
                } else {
                    val senderName = detail.senderName
                    maskName(senderName ?: fallbackName) + "转给你"
                }
                val partySize = TextUnits.getSizeSp(15)
                // The party line uses white at a 0.9 factor through n1.t_2.c and 15 sp.
                O0.N6.c(
                    partyText,
                    null,
                    n1.t_2.c(0.9f, white),
                    partySize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composerCache,
                    24960,
                    0,
                    262122
                )
                val sectionGap = 10f
                o0.b_2.h(composerCache, o0.K0.g(modifier, sectionGap))
                // The currency-sign row and the amount row share this row node, aligned with
                // g1.c_2.l, and sit 10 below the party line.
                val amountPolicy = o0.F0_2.a(rowArrangement, g1.c_2.l, composerCache, 48)
                val amountKeyHash = composerCache.T.hashCode()
                val amountLocalMap = composerCache.m()
                val amountMaterialized = g1.a_2.d(composerCache, modifier)
                composerCache.g0()
                if (composerCache.S) {
                    composerCache.l(nodeFactory)
                } else {
                    composerCache.q0()
                }
                S0.i_2.K(setMeasurePolicy, composerCache, amountPolicy)
                S0.i_2.K(setLocalMap, composerCache, amountLocalMap)
                remap.Outlines.setKeyHashAndReconcile(amountKeyHash, composerCache, setKeyHash, composerCache, keyHashCheck)
                S0.i_2.K(setModifier, composerCache, amountMaterialized)
                O0.N6.c(
                    "¥",
                    null,
                    white,
                    TextUnits.getSizeSp(28),
                    null,
                    bold,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composerCache,
                    1597830,
                    0,
                    262058
                )
                o0.b_2.h(composerCache, o0.K0.s(modifier, smallGap))
                // String.format uses the default locale. An amount of 12.5 gives "12.50", but the
                // decimal separator follows the device locale.
                O0.N6.c(
                    String.format("%.2f", detail.amount),
                    null,
                    white,
                    TextUnits.getSizeSp(48),
                    null,
                    V1.k.g,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composerCache,
                    1597824,
                    0,
                    262058
                )
                composerCache.s()
                composerCache.c0(536690183)
                val remark = detail.remark
                // The remark is shown only when it is non-null and V5.q_2.E(remark) returns false.
                // The text shown is read again from detail.remark.
                if (remark != null && !V5.q_2.E(remark)) {
                    o0.b_2.h(composerCache, o0.K0.g(modifier, sectionGap))
                    val remarkText = detail.remark
                    val remarkSize = TextUnits.getSizeSp(14)
                    val remarkColor = n1.t_2.c(0.85f, white)
                    O0.N6.c(
                        remarkText,
                        o0.b_2.D(
                            i0.z.g(k1.h_2.c(modifier, x0.e_2.a(50)), n1.t_2.c(0.2f, white), graphicslayer.C_2.b),
                            16f,
                            6f
                        ),
                        remarkColor,
                        remarkSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerCache,
                        24960,
                        0,
                        262120
                    )
                }
                composerCache.t()
                // Closes the party column opened above.
                composerCache.s()
            }
            composerCache.t()
        }
        composerCache.s()
        composerCache.s()
    }
    // When u() returns non-null, d gets a TransferDetailCardRestart with the four arguments and
    // the original changed value.
    val scope = composerCache.u()
    if (scope != null) {
        scope.updateScope(TransferDetailCardRestart(canDelete, detail, canReceive, onBack, changed))
    }
}

/**
 * Entry composable for one transfer. It holds the state, starts the loader, picks the branch from
 * loadingState and transferState, and adds two dialogs driven by Boolean states. Only transferId
 * and onBack come from outside; everything else lives in composer slots.
 */
fun TransferDetailScreen(
    transferId: Int,
    onBack: O5.a_2,
    composer: S0.o_2,
    changed: Int
) {
    val composerCache = composer as S0.t_2
    composerCache.e0(1605940282)
    // transferId owns bits 1-3 (checked with e()) and onBack owns bits 4-6 (checked with i()).
    var dirty = if (changed and 6 == 0) {
        (if (composerCache.e(transferId)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composerCache.i(onBack)) 32 else 16)
    }
    // 0x13 tests bit 0 and the low bits of both groups. 18 means bit 0 is clear and the groups
    // hold 2 and 16, which is what changed = 0 with both checks false gives.
    if (dirty and 0x13 == 18 && composerCache.F()) {
        composerCache.W()
    } else {
        // The coroutine scope is built only when the slot still holds the empty sentinel. Later it
        // goes to the accept action and to the decline dialog's content.
        var scopeSlot = composerCache.Q()
        val empty = S0.n_2.a
        if (scopeSlot === empty) {
            scopeSlot = S0.i_2.p(composerCache)
            composerCache.n0(scopeSlot)
        }
        val coroutineScope = scopeSlot as Y5.x_2
        // The first four colors come through the composer. textGrey and errorRed only reach
        // StatusColorSupplier. warningOrange also colors the accept button.
        val bonfire_green = AppColors.getPrimaryColor(composerCache)
        val mintGreen = AppColors.getSecondaryColor(composerCache)
        val textDark = AppColors.getOnSurfaceColor(composerCache)
        val bgLight = AppColors.getBorderColor(composerCache)
        val textGrey = AppColors.rippleColor.value.toLong()
        val warningOrange = AppColors.infoColor.value.toLong()
        val errorRed = AppColors.focusColor.value.toLong()
        composerCache.c0(-1752703119)
        // idBits is transferId's group. It is 4 exactly when e(transferId) returned true above, or
        // when the caller passed 4. That value forces the cache read and the loader to be rebuilt.
        val idBits = dirty and 0xe
        // Cached detail shown until the loader has refreshed it
        var cachedSlot = composerCache.Q()
        // Reads CacheHolder again for the current id when idBits is 4 or the slot is empty. The
        // result is null when nothing is cached.
        if (idBits == 4 || cachedSlot === empty) {
            cachedSlot = DataCache.transferDetails[transferId]
            composerCache.n0(cachedSlot)
        }
        val key = cachedSlot as TransferDetail?
        var transferSlot = androidx.media3.extractor.b_2.j(composerCache, false, -1752700655)
        if (transferSlot === empty) {
            // transferState starts from the cached detail. The loader, the accept action and the
            // decline dialog are all handed this same state.
            transferSlot = S0.i_2.C(key)
            composerCache.n0(transferSlot)
        }
        val transferState = transferSlot as S0.c0_2<TransferDetail?>
        val loadingSlot = androidx.media3.extractor.b_2.j(composerCache, false, -1752698168)
        // The initial value is key == null. With a cached detail, loading starts false, so the
        // cached data is drawn at once.
        val loadingState = (
            if (loadingSlot === empty) androidx.media3.extractor.b_2.g(key == null, composerCache) else loadingSlot
            ) as S0.c0_2<Boolean>
        // A Boolean that starts false. Its value disables the action bar's buttons, and the state
        // is handed to the accept action and the decline dialog.
        var errorMsgSlot = androidx.media3.extractor.b_2.j(composerCache, false, -1752695783)
        if (errorMsgSlot === empty) {
            errorMsgSlot = S0.i_2.C(false)
            composerCache.n0(errorMsgSlot)
        }
        val errorMsgState = errorMsgSlot as S0.c0_2<Boolean>
        // A nullable String. FadeVisibility below is visible only while it holds a non-null value.
        var showDeleteSlot = androidx.media3.extractor.b_2.j(composerCache, false, -1752694015)
        if (showDeleteSlot === empty) {
            showDeleteSlot = S0.i_2.C(null)
            composerCache.n0(showDeleteSlot)
        }
        val showDeleteState = showDeleteSlot as S0.c0_2<String?>
        // A Boolean that starts false. The reject handler receives it, and the decline dialog is
        // open while it is true.
        var deleteErrorSlot = androidx.media3.extractor.b_2.j(composerCache, false, -1752691719)
        if (deleteErrorSlot === empty) {
            deleteErrorSlot = S0.i_2.C(false)
            composerCache.n0(deleteErrorSlot)
        }
        val deleteErrorState = deleteErrorSlot as S0.c0_2<Boolean>
        // A Boolean that starts false. The notice dialog is open while it is true, and the accept
        // action also receives it.
        var showReceiveSlot = androidx.media3.extractor.b_2.j(composerCache, false, -1752689735)
        if (showReceiveSlot === empty) {
            showReceiveSlot = S0.i_2.C(false)
            composerCache.n0(showReceiveSlot)
        }
        val showReceiveState = showReceiveSlot as S0.c0_2<Boolean>
        composerCache.t()
        val currentUser: User? = SessionManager.getCurrentUser()
        // With no current user the id is 0, so the user counts as receiver only if receiverId is
        // 0.
        val currentUserId = if (currentUser != null) currentUser.id else 0
        val currentDetail = transferState.value
        // This is false while the detail is null, which makes isSendState true on an empty or
        // loading screen.
        val isReceiverState = currentDetail != null && currentDetail.receiverId == currentUserId
        val isSendState = !isReceiverState
        val statusDetail = transferState.value
        // Pending requires a status exactly equal to "pending" together with a receiver match. A
        // null detail or a null status gives false.
        val pendingReceiveState = statusDetail?.status == "pending" && isReceiverState
        composerCache.c0(-1752680469)
        // The loader is rebuilt when g(key) reports that the cached value changed or when
        // transferId's group is 4. Otherwise the stored TransferDetailLoader is used as is.
        val keysChanged = composerCache.g(key) or (idBits == 4)
        var loaderSlot = composerCache.Q()
        if (keysChanged || loaderSlot === empty) {
            loaderSlot = TransferDetailLoader(key, transferId, loadingState, transferState).let { loader ->
                val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { loader.load() }
                block
            }
            composerCache.n0(loaderSlot)
        }
        val loadAction = loaderSlot as O5.d_2
        composerCache.t()
        // The loader action goes to S0.i_2.f together with transferId.
        S0.i_2.f(loadAction, composerCache, transferId)
        val modifier = g1.o_2.a
        val fillMaxSize = o0.K0.c
        val rectangleShape = graphicslayer.C_2.b
        // The whole screen is filled with the primary color; the error box below repeats it.
        val screenBackground = i0.z.g(fillMaxSize, bonfire_green, rectangleShape)
        val boxPolicy = o0.t_2.d(g1.c_2.a, false)
        val boxKeyHash = composerCache.T.hashCode()
        val boxLocalMap = composerCache.m()
        val boxModifier = g1.a_2.d(composerCache, screenBackground)
        val nodeFactory = G1.g_2.b
        composerCache.g0()
        if (composerCache.S) {
            composerCache.l(nodeFactory)
        } else {
            composerCache.q0()
        }
        val setMeasurePolicy = G1.g_2.f
        S0.i_2.K(setMeasurePolicy, composerCache, boxPolicy)
        val setLocalMap = G1.g_2.e
        S0.i_2.K(setLocalMap, composerCache, boxLocalMap)
        val setKeyHash = G1.g_2.g
        S0.i_2.x(composerCache, boxKeyHash, setKeyHash)
        val keyHashCheck = G1.g_2.h
        S0.i_2.G(composerCache, keyHashCheck)
        val setModifier = G1.g_2.d
        S0.i_2.K(setModifier, composerCache, boxModifier)
        val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composerCache, 0)
        val columnKeyHash = composerCache.T.hashCode()
        val columnLocalMap = composerCache.m()
        val columnModifier = g1.a_2.d(composerCache, fillMaxSize)
        composerCache.g0()
        if (composerCache.S) {
            composerCache.l(nodeFactory)
        } else {
            composerCache.q0()
        }
        S0.i_2.K(setMeasurePolicy, composerCache, columnPolicy)
        S0.i_2.K(setLocalMap, composerCache, columnLocalMap)
        remap.Outlines.setKeyHashAndReconcile(columnKeyHash, composerCache, setKeyHash, composerCache, keyHashCheck)
        S0.i_2.K(setModifier, composerCache, columnModifier)
        val isLoading: Boolean = loadingState.value
        val shownDetail = transferState.value
        val shiftedDirty = dirty shl 6
        // shl 6 moves onBack's group from bits 4-6 to bits 10-12, which is its slot in
        // TransferDetailCard (32 << 6 = 2048). Masking with 0x1c00 clears the other groups, so the
        // card checks isLoading, the detail and isSendState itself.
        TransferDetailCard(isLoading, shownDetail, isSendState, onBack, composerCache, shiftedDirty and 0x1c00)
        // The info card and the lower area appear only after loading ends with a detail. A
        // finished load without a detail shows the error text instead. While loading, only the
        // card's indicator is drawn.
        if (!loadingState.value && transferState.value != null) {
            composerCache.c0(852288679)
            val loadedDetail = transferState.value!!
            composerCache.c0(-111046330)
            // TransferStatusAction captures isReceiverState, so it is rebuilt when h() reports
            // that flag changed. StatusColorSupplier reads transferState and is created only once.
            val receiverChanged = composerCache.h(isReceiverState)
            var statusTextSlot = composerCache.Q()
            if (receiverChanged || statusTextSlot === empty) {
                statusTextSlot = TransferStatusAction(0, transferState, isReceiverState)
                composerCache.n0(statusTextSlot)
            }
            val statusText = statusTextSlot as O5.a_2
            var statusColorSlot = androidx.media3.extractor.b_2.j(composerCache, false, -111044634)
            if (statusColorSlot === empty) {
                statusColorSlot = StatusColorSupplier(textGrey, warningOrange, errorRed, transferState)
                composerCache.n0(statusColorSlot)
            }
            val statusColor = statusColorSlot as O5.a_2
            composerCache.t()
            // isSendState becomes TransferInfoRows' canDelete. shl 6 moves transferId from bits
            // 1-3 to bits 7-9, its slot there (4 << 6 = 256). 0xc00000 fills statusColor's group,
            // so that parameter is not checked.
            TransferInfoRows(
                loadedDetail,
                isSendState,
                transferId,
                mintGreen,
                textDark,
                bgLight,
                statusText,
                statusColor,
                composerCache,
                (shiftedDirty and 0x380) or 0xc00000
            )
            o0.b_2.h(composerCache, o0.E_2.c(modifier, 1.0f))
            // ErrorMessageContent receives showDeleteState and is shown through FadeVisibility
            // with the f0.L_2 enter and exit values.
            FadeVisibility.show(
                showDeleteState.value != null,
                null,
                f0.L_2.e(null, 3),
                f0.L_2.f(null, 3),
                null,
                a1.RememberComposableLambda.d(-1756399701, ErrorMessageContent(11, showDeleteState), composerCache),
                composerCache,
                1600518,
                18
            )
            if (pendingReceiveState) {
                composerCache.c0(853290134)
                val isProcessing: Boolean = errorMsgState.value
                composerCache.c0(-111016555)
                // The accept action is rebuilt when i(coroutineScope) is true, when transferId's
                // group is 4, or when onBack's group is 32, the value chosen when i(onBack)
                // returned true.
                val acceptKeysChanged =
                    composerCache.i(coroutineScope) or (idBits == 4) or ((dirty and 0x70) == 32)
                var acceptSlot = composerCache.Q()
                if (acceptKeysChanged || acceptSlot === empty) {
                    // TransferAcceptAction gets the scope, the id, onBack and four states:
                    // errorMsgState, showDeleteState, showReceiveState and transferState.
                    val acceptAction = TransferAcceptAction(
                        coroutineScope,
                        transferId,
                        onBack,
                        errorMsgState,
                        showDeleteState,
                        showReceiveState,
                        transferState
                    )
                    composerCache.n0(acceptAction)
                    acceptSlot = acceptAction
                }
                val onAccept = acceptSlot as O5.a_2
                var rejectSlot = androidx.media3.extractor.b_2.j(composerCache, false, -110962767)
                if (rejectSlot === empty) {
                    // The decline handler is built once, with 12 and deleteErrorState.
                    rejectSlot = StateSetterDispatcher(12, deleteErrorState)
                    composerCache.n0(rejectSlot)
                }
                val onReject = rejectSlot as O5.a_2
                composerCache.t()
                // 3120 = 0x30 | 0xc00 fills the groups for textColorWarm and onReject, so
                // TransferActionBar checks only decorFitsSystemWindows and onAccept itself.
                TransferActionBar(isProcessing, warningOrange, onAccept, onReject, composerCache, 3120)
                composerCache.t()
            } else {
                composerCache.c0(855196231)
                // Transfers that are not pending, or not received by the current user, get a
                // 40-high Outlines.spacerHeightThenEnd instead of the bar.
                remap.Outlines.spacerHeightThenEnd(modifier, 40f, composerCache, false)
            }
            composerCache.t()
        } else {
            if (!loadingState.value) {
                composerCache.c0(855303181)
                val errorBackground = i0.z.g(fillMaxSize, bonfire_green, rectangleShape)
                val errorPolicy = o0.t_2.d(g1.c_2.e, false)
                val errorKeyHash = composerCache.T.hashCode()
                val errorLocalMap = composerCache.m()
                val errorModifier = g1.a_2.d(composerCache, errorBackground)
                composerCache.g0()
                if (composerCache.S) {
                    composerCache.l(nodeFactory)
                } else {
                    composerCache.q0()
                }
                S0.i_2.K(setMeasurePolicy, composerCache, errorPolicy)
                S0.i_2.K(setLocalMap, composerCache, errorLocalMap)
                remap.Outlines.setKeyHashAndReconcile(errorKeyHash, composerCache, setKeyHash, composerCache, keyHashCheck)
                S0.i_2.K(setModifier, composerCache, errorModifier)
                // The load-failure text is drawn in bgLight inside the centered box, with 6 as its
                // flag word.
                O0.N6.c(
                    "无法加载转账详情",
                    null,
                    bgLight,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composerCache,
                    6,
                    0,
                    262138
                )
                composerCache.s()
                composerCache.t()
            } else {
                composerCache.c0(855487693)
                composerCache.t()
            }
        }
        composerCache.s()
        composerCache.s()
        composerCache.c0(-1752537494)
        // The decline dialog is open while deleteErrorState is true. Its dismiss callback is
        // StateSetterDispatcher(13, ...), and its second argument is O0.TransferDeclineConfirmButton, built from the
        // scope, the id, onBack and four states. The title and text come from ScreenLambdas.
        if (deleteErrorState.value) {
            composerCache.c0(-1752536620)
            var dismissSlot = composerCache.Q()
            if (dismissSlot === empty) {
                dismissSlot = StateSetterDispatcher(13, deleteErrorState)
                composerCache.n0(dismissSlot)
            }
            val onDismiss = dismissSlot as O5.a_2
            composerCache.t()
            O0.E4_2.a(
                onDismiss,
                a1.RememberComposableLambda.d(
                    -1556675193,
                    O0.TransferDeclineConfirmButton(
                        coroutineScope,
                        transferId,
                        onBack,
                        deleteErrorState,
                        errorMsgState,
                        showDeleteState,
                        transferState,
                        2
                    ),
                    composerCache
                ),
                null,
                a1.RememberComposableLambda.d(-2101547767, TransferDialogButton(8, deleteErrorState), composerCache),
                null,
                ScreenLambdas.declineDialogTitle,
                ScreenLambdas.declineDialogText,
                null,
                0L,
                0L,
                0L,
                0L,
                0.0f,
                null,
                composerCache,
                1772598,
                0,
                16276
            )
        }
        composerCache.t()
        // The notice dialog is open while showReceiveState is true. Its dismiss callback and both
        // content lambdas receive that same state.
        if (showReceiveState.value) {
            composerCache.c0(-1752484686)
            var dismissSlot = composerCache.Q()
            if (dismissSlot === empty) {
                dismissSlot = StateSetterDispatcher(14, showReceiveState)
                composerCache.n0(dismissSlot)
            }
            val onDismiss = dismissSlot as O5.a_2
            composerCache.t()
            O0.E4_2.a(
                onDismiss,
                a1.RememberComposableLambda.d(811103984, TransferDialogButton(9, showReceiveState), composerCache),
                null,
                a1.RememberComposableLambda.d(1174570482, TransferDialogButton(10, showReceiveState), composerCache),
                null,
                ScreenLambdas.noticeDialogTitle,
                ScreenLambdas.noticeDialogText,
                null,
                0L,
                0L,
                0L,
                0L,
                0.0f,
                null,
                composerCache,
                1772598,
                0,
                16276
            )
        }
    }
    val scope = composerCache.u()
    if (scope != null) {
        // TransferDetailScreenRestart gets transferId, onBack and the caller's changed bits.
        scope.updateScope(TransferDetailScreenRestart(transferId, onBack, changed))
    }
}

/**
 * Draws a mintGreen card moved 20 upward, with rows separated by O0.E4_2.g dividers. The rows are:
 * status (label, colored dot, text), party, transfer number, and a time row when createdAt is
 * present. canDelete selects the receiver label and name (true) or the sender's. statusText and
 * statusColor are invoked on every pass.
 */
fun TransferInfoRows(
    detail: TransferDetail,
    canDelete: Boolean,
    transferId: Int,
    mintGreen: Long,
    textDark: Long,
    amountBg: Long,
    statusText: () -> Any?,
    statusColor: () -> Any?,
    composer: S0.o_2,
    changed: Int
) {
    val composerCache = composer as S0.t_2
    composerCache.e0(-528231771)
    // Groups, in order: detail 1-3, canDelete 4-6, transferId 7-9, mintGreen 10-12, textDark
    // 13-15, amountBg 16-18, statusText 19-21, statusColor 22-24.
    var dirty = if (changed and 6 == 0) {
        (if (composerCache.g(detail)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composerCache.h(canDelete)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (composerCache.e(transferId)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or (if (composerCache.f(mintGreen)) 2048 else 1024)
    }
    if (changed and 0x6000 == 0) {
        dirty = dirty or (if (composerCache.f(textDark)) 16384 else 8192)
    }
    if (changed and 0x30000 == 0) {
        dirty = dirty or (if (composerCache.f(amountBg)) 131072 else 65536)
    }
    if (changed and 0x180000 == 0) {
        dirty = dirty or (if (composerCache.i(statusText)) 1048576 else 524288)
    }
    if (changed and 0xc00000 == 0) {
        dirty = dirty or (if (composerCache.i(statusColor)) 8388608 else 4194304)
    }
    // 0x492493 tests bit 0 and the low bit of all eight groups. 4793490 (0x492492) is
    // 2+16+128+1024+8192+65536+524288+4194304, so every group must hold its lower value and bit 0
    // must be clear.
    if (dirty and 0x492493 == 4793490 && composerCache.F()) {
        composerCache.W()
    } else {
        val modifier = g1.o_2.a
        // The card overlaps the bottom of the header
        val offsetModifier = o0.b_2.z(modifier, 0.0f, -20f, 1)
        val horizontalPadding = 16f
        // Wraps the full-width, padded modifier with k1.h_2.k (10, a 16 shape, n1.t_2.c(0.06f,
        // n1.t_2.b)) and then k1.h_2.c with the same 16 shape.
        val cardModifier = k1.h_2.c(
            k1.h_2.k(
                o0.K0.e(o0.b_2.E(offsetModifier, horizontalPadding, 0.0f, 2), 1.0f),
                10f,
                x0.e_2.b(horizontalPadding),
                n1.t_2.c(0.06f, n1.t_2.b),
                0L,
                20
            ),
            x0.e_2.b(horizontalPadding)
        )
        val rectangleShape = graphicslayer.C_2.b
        val cardBackground = i0.z.g(cardModifier, mintGreen, rectangleShape)
        val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composerCache, 0)
        val columnKeyHash = composerCache.T.hashCode()
        val columnLocalMap = composerCache.m()
        val columnModifier = g1.a_2.d(composerCache, cardBackground)
        val nodeFactory = G1.g_2.b
        composerCache.g0()
        if (composerCache.S) {
            composerCache.l(nodeFactory)
        } else {
            composerCache.q0()
        }
        val setMeasurePolicy = G1.g_2.f
        S0.i_2.K(setMeasurePolicy, composerCache, columnPolicy)
        val setLocalMap = G1.g_2.e
        S0.i_2.K(setLocalMap, composerCache, columnLocalMap)
        val setKeyHash = G1.g_2.g
        S0.i_2.x(composerCache, columnKeyHash, setKeyHash)
        val keyHashCheck = G1.g_2.h
        S0.i_2.G(composerCache, keyHashCheck)
        val setModifier = G1.g_2.d
        S0.i_2.K(setModifier, composerCache, columnModifier)
        val fullWidth = o0.K0.e(modifier, 1.0f)
        val verticalPadding = 14f
        val statusRowModifier = o0.b_2.D(fullWidth, horizontalPadding, verticalPadding)
        val centerVertically = g1.c_2.k
        val rowArrangement = o0.m_2.a
        val statusRowPolicy = o0.F0_2.a(rowArrangement, centerVertically, composerCache, 48)
        val statusRowKeyHash = composerCache.T.hashCode()
        val statusRowLocalMap = composerCache.m()
        val statusRowMaterialized = g1.a_2.d(composerCache, statusRowModifier)
        composerCache.g0()
        if (composerCache.S) {
            composerCache.l(nodeFactory)
        } else {
            composerCache.q0()
        }
        S0.i_2.K(setMeasurePolicy, composerCache, statusRowPolicy)
        S0.i_2.K(setLocalMap, composerCache, statusRowLocalMap)
        remap.Outlines.setKeyHashAndReconcile(statusRowKeyHash, composerCache, setKeyHash, composerCache, keyHashCheck)
        S0.i_2.K(setModifier, composerCache, statusRowMaterialized)
        val statusLabelSize = TextUnits.getSizeSp(15)
        // amountBg is at bits 16-18, and shr 9 moves it to bits 7-9 of the flags passed to
        // O0.N6.c, whose third argument is amountBg (65536 >> 9 = 128). 0x6006 is added as fixed
        // bits.
        val labelColorBits = (dirty shr 9) and 0x380
        val labelFlags = labelColorBits or 0x6006
        O0.N6.c(
            "转账状态",
            null,
            amountBg,
            statusLabelSize,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerCache,
            labelFlags,
            0,
            262122
        )
        o0.b_2.h(composerCache, o0.H0_2.a(1.0f))
        // Status dot
        o0.t_2.a(
            i0.z.g(
                k1.h_2.c(o0.K0.o(modifier, 7f), x0.e_2.a),
                (statusColor.invoke() as n1.t_2).a,
                rectangleShape
            ),
            composerCache,
            0
        )
        o0.b_2.h(composerCache, o0.K0.s(modifier, 5f))
        // The casts to String and n1.t_2 throw ClassCastException if the lambdas return another
        // type. statusColor is invoked twice, once for the dot and once for the text.
        val statusLabel = statusText.invoke() as String
        val statusSize = TextUnits.getSizeSp(15)
        val mediumWeight = V1.k.e
        O0.N6.c(
            statusLabel,
            null,
            (statusColor.invoke() as n1.t_2).a,
            statusSize,
            null,
            mediumWeight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerCache,
            1597440,
            0,
            262058
        )
        composerCache.s()
        O0.E4_2.g(o0.b_2.E(modifier, horizontalPadding, 0.0f, 2), 0.0f, AppColors.getBorderTint(composerCache), composerCache, 6, 2)
        val partyRowModifier = o0.b_2.D(o0.K0.e(modifier, 1.0f), horizontalPadding, verticalPadding)
        val partyRowPolicy = o0.F0_2.a(rowArrangement, centerVertically, composerCache, 48)
        val partyRowKeyHash = composerCache.T.hashCode()
        val partyRowLocalMap = composerCache.m()
        val partyRowMaterialized = g1.a_2.d(composerCache, partyRowModifier)
        composerCache.g0()
        if (composerCache.S) {
            composerCache.l(nodeFactory)
        } else {
            composerCache.q0()
        }
        S0.i_2.K(setMeasurePolicy, composerCache, partyRowPolicy)
        S0.i_2.K(setLocalMap, composerCache, partyRowLocalMap)
        remap.Outlines.setKeyHashAndReconcile(partyRowKeyHash, composerCache, setKeyHash, composerCache, keyHashCheck)
        S0.i_2.K(setModifier, composerCache, partyRowMaterialized)
        // A true canDelete (the screen's isSendState) labels the row as the receiver and uses
        // receiverName; false uses the sender. A null name becomes "" before maskName.
        val partyLabel = if (canDelete) "收款方" else "转账方"
        val partyLabelSize = TextUnits.getSizeSp(15)
        // Same as labelFlags but without the 0x6 bits, since this label text depends on canDelete.
        val partyLabelFlags = labelColorBits or 0x6000
        O0.N6.c(
            partyLabel,
            null,
            amountBg,
            partyLabelSize,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerCache,
            partyLabelFlags,
            0,
            262122
        )
        o0.b_2.h(composerCache, o0.H0_2.a(1.0f))
        val partyName: String = if (canDelete) {
            detail.receiverName ?: ""
        } else {
            detail.senderName ?: ""
        }
        val maskedName = maskName(partyName)
        val partyNameSize = TextUnits.getSizeSp(15)
        // textDark is at bits 13-15, and shr 6 moves it to bits 7-9 (8192 >> 6 = 128). This
        // matches textDark as the third argument of the value texts.
        val valueFlags = ((dirty shr 6) and 0x380) or 0x6000
        O0.N6.c(
            maskedName,
            null,
            textDark,
            partyNameSize,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerCache,
            valueFlags,
            0,
            262122
        )
        composerCache.s()
        O0.E4_2.g(o0.b_2.E(modifier, horizontalPadding, 0.0f, 2), 0.0f, AppColors.getBorderTint(composerCache), composerCache, 6, 2)
        val numberRowModifier = o0.b_2.D(o0.K0.e(modifier, 1.0f), horizontalPadding, verticalPadding)
        val numberRowPolicy = o0.F0_2.a(rowArrangement, centerVertically, composerCache, 48)
        val numberRowKeyHash = composerCache.T.hashCode()
        val numberRowLocalMap = composerCache.m()
        val numberRowMaterialized = g1.a_2.d(composerCache, numberRowModifier)
        composerCache.g0()
        if (composerCache.S) {
            composerCache.l(nodeFactory)
        } else {
            composerCache.q0()
        }
        S0.i_2.K(setMeasurePolicy, composerCache, numberRowPolicy)
        S0.i_2.K(setLocalMap, composerCache, numberRowLocalMap)
        remap.Outlines.setKeyHashAndReconcile(numberRowKeyHash, composerCache, setKeyHash, composerCache, keyHashCheck)
        S0.i_2.K(setModifier, composerCache, numberRowMaterialized)
        O0.N6.c(
            "转账单号",
            null,
            amountBg,
            TextUnits.getSizeSp(15),
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerCache,
            labelFlags,
            0,
            262122
        )
        o0.b_2.h(composerCache, o0.H0_2.a(1.0f))
        // The id gets a leading '#', so 42 is shown as "#42".
        O0.N6.c(
            "#$transferId",
            null,
            textDark,
            TextUnits.getSizeSp(15),
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerCache,
            valueFlags,
            0,
            262122
        )
        composerCache.s()
        composerCache.c0(-813386172)
        val createdAt = detail.createdAt
        // The divider and the time row appear only when createdAt is non-null and V5.q_2.E returns
        // false for it.
        if (createdAt != null && !V5.q_2.E(createdAt)) {
            O0.E4_2.g(o0.b_2.E(modifier, horizontalPadding, 0.0f, 2), 0.0f, AppColors.getBorderTint(composerCache), composerCache, 6, 2)
            val timeRowModifier = o0.b_2.D(o0.K0.e(modifier, 1.0f), horizontalPadding, verticalPadding)
            val timeRowPolicy = o0.F0_2.a(rowArrangement, centerVertically, composerCache, 48)
            val timeRowKeyHash = composerCache.T.hashCode()
            val timeRowLocalMap = composerCache.m()
            val timeRowMaterialized = g1.a_2.d(composerCache, timeRowModifier)
            composerCache.g0()
            if (composerCache.S) {
                composerCache.l(nodeFactory)
            } else {
                composerCache.q0()
            }
            S0.i_2.K(setMeasurePolicy, composerCache, timeRowPolicy)
            S0.i_2.K(setLocalMap, composerCache, timeRowLocalMap)
            remap.Outlines.setKeyHashAndReconcile(timeRowKeyHash, composerCache, setKeyHash, composerCache, keyHashCheck)
            S0.i_2.K(setModifier, composerCache, timeRowMaterialized)
            O0.N6.c(
                "发起时间",
                null,
                amountBg,
                TextUnits.getSizeSp(15),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composerCache,
                labelFlags,
                0,
                262122
            )
            o0.b_2.h(composerCache, o0.H0_2.a(1.0f))
            var createdAtText = detail.createdAt
            if (createdAtText != null && !V5.q_2.E(createdAtText)) {
                // Server time is UTC; show it in the device's time zone
                try {
                    // This pattern matches text 19 characters long, and the raw value is passed
                    // through V5.q_2.Z(19, ...) before parse. A ParseException from parse lands in
                    // the catch below.
                    val utcFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    utcFormat.timeZone = TimeZone.getTimeZone("UTC")
                    val date = utcFormat.parse(V5.q_2.Z(19, createdAtText))
                    if (date != null) {
                        // Formats the parsed instant in TimeZone.getDefault(), with a space in
                        // place of the literal T.
                        val localFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        localFormat.timeZone = TimeZone.getDefault()
                        createdAtText = localFormat.format(date)
                    }
                } catch (e: Exception) {
                    // Unparseable values are shown as received
                }
            } else {
                createdAtText = ""
            }
            // The time value uses 14 sp and the same flags as the party label.
            O0.N6.c(
                createdAtText,
                null,
                amountBg,
                TextUnits.getSizeSp(14),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composerCache,
                partyLabelFlags,
                0,
                262122
            )
            composerCache.s()
        }
        composerCache.t()
        composerCache.s()
    }
    val scope = composerCache.u()
    if (scope != null) {
        // When u() returns non-null, d gets a TransferDetailContent with all eight arguments and
        // the caller's changed value.
        scope.updateScope(TransferDetailContent(
            detail,
            canDelete,
            transferId,
            mintGreen,
            textDark,
            amountBg,
            statusText as () -> Unit,
            statusColor as () -> Unit,
            changed
        ) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

/**
 * Assigns state to mutableState.value and does nothing else.
 */
fun setState(mutableState: S0.c0_2<Boolean>, state: Boolean) {
    mutableState.value = state
}

/**
 * Returns layoutResult.a(offset) when the text is non-empty and a neighbor of offset gives the
 * same paragraphs.d value as offset. Otherwise, including for empty text, it returns
 * layoutResult.g(offset). For example, offset 0 only compares against offset 1, and offset equal
 * to the length only compares against offset - 1.
 */
fun getWordBoundary(layoutResult: R1.M_2, offset: Int): c2.j_2 {
    val layoutInput = layoutResult.a
    if (layoutInput.a.b.length != 0) {
        val paragraphs = layoutResult.b
        val line = paragraphs.d(offset)
        // At a line edge the paragraph direction decides, elsewhere the bidi run
        if (offset != 0 && line == paragraphs.d(offset - 1) ||
            offset != layoutInput.a.b.length && line == paragraphs.d(offset + 1)
        ) {
            return layoutResult.a(offset)
        }
    }
    return layoutResult.g(offset)
}

/**
 * Keeps parts[0] of V5.q_2.b0(name). 0 or 1 parts return name unchanged. 2 parts give parts[0] +
 * "*", so ["a", "b"] becomes "a*". 3 or more give parts[0] + "**" + C5.n_2.K(parts). Both the
 * header line and the party row go through this function.
 */
fun maskName(name: String): String {
    val parts = V5.q_2.b0(name)
    return when (parts.size) {
        0, 1 -> name
        2 -> "${parts[0]}*"
        else -> "${parts[0]}**${C5.n_2.K(parts)}"
    }
}
