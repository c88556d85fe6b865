/*
 * Bundles five Compose content bodies into one Function3, and the kind field picks which body
 * runs. Each secondary constructor fixes kind (0 to 4) and maps its own arguments onto the shared
 * fields, so one field holds different things for different kinds. Kind 0 draws a search column
 * followed by a spinner, an error with retry, or the item list. Kind 1 draws one entry row, kind 2
 * a header, kind 3 three cache rows with clear actions, and any other kind a row of three quick
 * actions. Most callbacks are built only when impl.Q returns the `empty` marker or a check on
 * their captured values returns true; otherwise the returned value is reused.
 */
package app.ui.compose

import B3.ItemListContent
import D0.SetValueLambda

import O0.E4_2
import O0.N6
import O0.l4_2
import O0.y0_2
import O0.z4_2

import S0.c0_2
import S0.j1_2

import android.content.Context

import app.ui.CacheRow
import app.ui.ChatIcon
import app.ui.EntryRow
import app.ui.FileIcon
import app.ui.ImageIcon

import kotlin.reflect.KFunction

import app.account.ui.P3_2

import o0.F0_2
import o0.H0_2
import o0.K0
import o0.z0_2

import app.ui3.CheckInAction
import app.ui3.ClearCacheAction
import app.ui3.EntryToggleAction
import app.ui3.HeaderSection
import app.ui3.ListEntry
import app.ui3.QuickAction
import app.ui3.StateLambdas

import app.ui.theme.ThemeColors

import app.chat2.ExpandedItems

/**
 * Composable content lambdas sharing one class; [kind] selects which body [invoke] runs.
 */
class CacheSettingsContent private constructor(
    @JvmField val kind: Int,
    @JvmField val fourthValue: Any?,
    @JvmField val firstValue: Any?,
    @JvmField val firstState: c0_2<Any?>,
    @JvmField val secondState: c0_2<Any?>,
    @JvmField val thirdState: c0_2<Any?>,
    @JvmField val thirdValue: Any?,
    @JvmField val secondValue: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 3 (cache card): scope goes to fourthValue and context to firstValue, matching the casts
     * in branch 3. The image, chat and file size holders go to firstState, thirdState and
     * thirdValue, and the clearing holder goes to secondState.
     */
    constructor(
        scope: Y5.x_2,
        context: Context,
        firstState: c0_2<Any?>,
        secondState: c0_2<Any?>,
        thirdState: c0_2<Any?>,
        thirdValue: c0_2<Any?>,
        secondValue: c0_2<Any?>
    ) : this(3, scope, context, firstState, secondState, thirdState, thirdValue, secondValue)

    /**
     * p2 is always cast to the composer type. p3 is the changed-bits Int for kinds 0, 2, 3 and 4,
     * and p1 is read only by kind 0, as padding. Every branch returns unit. Because the fields are
     * typed Any?, a mismatched kind and field pairing fails with a cast exception at its first
     * use.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = g1.o_2.a
        val unit = B5.C_2.a
        val empty = S0.n_2.a
        when (kind) {
            0 -> {
                // Search field followed by a loading indicator, an error with retry, or the item list
                val padding = p1 as z0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                // When bits 1 and 2 (mask 6) of changed are both clear, 4 is added if
                // impl.g(padding) returns true and 2 otherwise. Example: changed 0 with g true
                // gives dirty 4; changed 2 stays 2.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as S0.t_2).g(padding)) 4 else 2) else changed
                // Mask 0x13 covers bits 0, 1 and 4, and only the value 18 (bits 1 and 4 set, bit 0
                // clear) reaches the skip test. So dirty 18 qualifies, while dirty 4 (4 and 19 is
                // 0) always draws. Even then it returns early only if F() is true, after calling
                // W().
                if ((dirty and 0x13) == 18) {
                    val skipping = composer as S0.t_2
                    if (skipping.F()) {
                        skipping.W()
                        return unit
                    }
                }
                // The padding from p1 goes on the outer column, so the search field and whichever
                // body follows all sit inside it.
                val paddingModifier = o0.b_2.B(modifier, padding)
                val columnArrangement = o0.m_2.c
                val columnPolicy = o0.C_2.a(columnArrangement, g1.c_2.o, composer, 0)
                val compositeKey = S0.i_2.u(composer)
                val impl = composer as S0.t_2
                val localMap = impl.m()
                val materialized = g1.a_2.d(composer, paddingModifier)
                val nodeFactory = G1.g_2.b
                // The same sequence repeats for each container below. The S flag chooses
                // impl.l(nodeFactory) over impl.q0(), then the measure policy, local map, key and
                // modifier are passed in that order.
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                val setMeasurePolicy = G1.g_2.f
                S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = G1.g_2.e
                S0.i_2.K(setLocalMap, composer, localMap)
                val setCompositeKey = G1.g_2.g
                // The key setter runs only when S is true or Q() returns something other than
                // compositeKey.
                if (impl.S || impl.Q() != compositeKey) {
                    N.j_2.p(compositeKey, impl, compositeKey, setCompositeKey)
                }
                val setModifier = G1.g_2.d
                S0.i_2.K(setModifier, composer, materialized)
                // firstState must hold a String; a null value makes this cast throw.
                val query = firstState.value as String
                val fullWidth = K0.e(modifier, 1.0f)
                val spacing = 8f
                // The shared 8f spacing is also used for the spacer under the error message.
                val fieldModifier = o0.b_2.D(fullWidth, 16f, spacing)
                impl.c0(-480395523)
                var rememberedChange = impl.Q()
                // Built only when Q() returns `empty`. Unlike the other callbacks, no change check
                // guards it, so it keeps the firstState it captured first.
                if (rememberedChange === empty) {
                    rememberedChange = SetValueLambda(3, firstState)
                    impl.n0(rememberedChange)
                }
                val onValueChange = rememberedChange as Function1<*, *>
                impl.t()
                l4_2.b(
                    query, onValueChange, fieldModifier, false, false, null, null, ScreenLambdas.textFieldPlaceholder, null, null, null, null, null, false,
                    null, null, null, true, 0, 0, null, null, null, composer, 12583344, 12582912, 0, 8257400
                )
                val loadingState = secondState
                // Loading takes priority over error: while secondState is true, neither the error
                // nor the list is drawn, even if thirdState holds a message.
                val loading = loadingState.value as Boolean
                val center = g1.c_2.e
                if (loading) {
                    impl.c0(-480386962)
                    val fillMax = K0.c
                    val boxPolicy = o0.t_2.d(center, false)
                    val boxKey = S0.i_2.u(composer)
                    val boxLocalMap = impl.m()
                    val boxModifier = g1.a_2.d(composer, fillMax)
                    impl.g0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, boxPolicy)
                    S0.i_2.K(setLocalMap, composer, boxLocalMap)
                    if (impl.S || impl.Q() != boxKey) {
                        N.j_2.p(boxKey, impl, boxKey, setCompositeKey)
                    }
                    S0.i_2.K(setModifier, composer, boxModifier)
                    z4_2.c(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                    impl.s()
                    impl.t()
                } else {
                    val errorState = thirdState
                    // The error body is chosen only when loading is false and thirdState holds any
                    // non-null String, whatever its content.
                    if (errorState.value as String? != null) {
                        impl.c0(-480381299)
                        val fillMax = K0.c
                        val boxPolicy = o0.t_2.d(center, false)
                        val boxKey = S0.i_2.u(composer)
                        val boxLocalMap = impl.m()
                        val boxModifier = g1.a_2.d(composer, fillMax)
                        impl.g0()
                        if (impl.S) {
                            impl.l(nodeFactory)
                        } else {
                            impl.q0()
                        }
                        S0.i_2.K(setMeasurePolicy, composer, boxPolicy)
                        S0.i_2.K(setLocalMap, composer, boxLocalMap)
                        if (impl.S || impl.Q() != boxKey) {
                            N.j_2.p(boxKey, impl, boxKey, setCompositeKey)
                        }
                        S0.i_2.K(setModifier, composer, boxModifier)
                        // This inner column stacks the message, the spacer and the retry button
                        // inside the centered box. It uses g1.c_2.s and 48, where the outer column
                        // uses g1.c_2.o and 0.
                        val errorColumnPolicy = o0.C_2.a(columnArrangement, g1.c_2.s, composer, 48)
                        val errorColumnKey = S0.i_2.u(composer)
                        val errorColumnLocalMap = impl.m()
                        val errorColumnModifier = g1.a_2.d(composer, modifier)
                        impl.g0()
                        if (impl.S) {
                            impl.l(nodeFactory)
                        } else {
                            impl.q0()
                        }
                        S0.i_2.K(setMeasurePolicy, composer, errorColumnPolicy)
                        S0.i_2.K(setLocalMap, composer, errorColumnLocalMap)
                        if (impl.S || impl.Q() != errorColumnKey) {
                            N.j_2.p(errorColumnKey, impl, errorColumnKey, setCompositeKey)
                        }
                        S0.i_2.K(setModifier, composer, errorColumnModifier)
                        // The !! relies on the branch condition having seen a non-null value; the
                        // holder is read a second time here.
                        val message = (errorState.value as String?)!!
                        // The text color is field w of the value impl.k returns for O0.z0_2.a; the
                        // other arguments stay at their defaults.
                        N6.b(
                            message, null, (impl.k(O0.z0_2.a) as y0_2).w, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131066
                        )
                        o0.b_2.h(composer, K0.g(modifier, spacing))
                        impl.c0(-1881572050)
                        val scope = fourthValue as Y5.x_2
                        // The retry action is rebuilt when impl.i(scope) returns true or Q()
                        // returns `empty`. The loading, error and thirdValue holders are not part
                        // of that check.
                        val scopeChanged = impl.i(scope)
                        var rememberedRetry = impl.Q()
                        if (scopeChanged || rememberedRetry === empty) {
                            rememberedRetry = ReloadAction(0, loadingState, errorState, thirdValue as c0_2<Any?>, scope)
                            impl.n0(rememberedRetry)
                        }
                        // The stored value is cast to KFunction and then to O5.a_2, so
                        // ReloadAction must satisfy both types or the casts throw.
                        val onRetry = rememberedRetry as KFunction<*>
                        impl.t()
                        E4_2.b(
                            onRetry as O5.a_2, null, false, null, null, null, null, null, null, ScreenLambdas.retryButtonContent, composer,
                            805306368, 510
                        )
                        N.j_2.s(impl, true, true, false)
                    } else {
                        impl.c0(-480368140)
                        // In the list branch, both impl checks always run, because `or` evaluates
                        // both sides, unlike `||`. So the content is rebuilt when either check on
                        // the items or on the per-item callback returns true.
                        impl.c0(-480367799)
                        val items = firstValue as List<*>
                        val itemsChanged = impl.i(items)
                        val onItemAction = secondValue as O5.d_2
                        val contentChanged = itemsChanged or impl.g(onItemAction)
                        var rememberedContent = impl.Q()
                        if (contentChanged || rememberedContent === empty) {
                            // ItemListContent gets the items, the constant 1 and onItemAction, and
                            // becomes the only non-default content passed to P3_2.b.
                            rememberedContent = ItemListContent(items, 1, onItemAction)
                            impl.n0(rememberedContent)
                        }
                        val listContent = rememberedContent as Function1<*, *>
                        impl.t()
                        P3_2.b(null, null, null, false, null, null, null, false, listContent, composer, 0, 255)
                        impl.t()
                    }
                }
                impl.s()
                return unit
            }

            1 -> {
                // Row for a single entry inside AnimatedVisibility
                val composer = p2 as S0.o_2
                // The entry comes from the captured secondValue rather than from p1, and there is
                // no skip test, so every call builds the row.
                val entry = secondValue as ListEntry
                val id = entry.id
                // A missing id and a null value both give expanded false. Example: for a map
                // holding 7 to true, entry.id 7 gives true and id 8 gives false.
                val expandedFlag = (firstValue as ExpandedItems).expandedById[id] as Boolean?
                val expanded = expandedFlag ?: false
                val selectedId = firstState.value as Int?
                val selected = selectedId != null && selectedId == entry.id
                val impl = composer as S0.t_2
                impl.c0(1369034299)
                val onSelect = thirdValue as Function1<*, *>
                // `or` runs both impl.g checks every time; the click action is rebuilt if either
                // returns true.
                val selectChanged = impl.g(onSelect) or impl.g(entry)
                var rememberedClick = impl.Q()
                if (selectChanged || rememberedClick === empty) {
                    rememberedClick = EntryClickAction(onSelect, 5, entry)
                    impl.n0(rememberedClick)
                }
                val onClick = rememberedClick as O5.a_2
                impl.t()
                impl.c0(1369037250)
                val checked = entry.checked
                // EntryToggleAction captures the current checked value. This makes the
                // impl.h(checked) check the one that can force a new action once checked differs.
                val toggleChanged = impl.h(checked) or impl.g(fourthValue as Function3<*, *, *, *>) or impl.g(entry)
                var rememberedToggle = impl.Q()
                if (toggleChanged || rememberedToggle === empty) {
                    // secondValue is cast to ListEntry again here; it is the same object as entry.
                    rememberedToggle = EntryToggleAction(checked, fourthValue as Function3<*, *, *, *>, secondValue as ListEntry, secondState, thirdState)
                    impl.n0(rememberedToggle)
                }
                val onToggle = rememberedToggle as O5.a_2
                impl.t()
                EntryRow.render(entry, selected, expanded, checked, onClick, onToggle, impl, 0)
                return unit
            }

            2 -> {
                // Header item of the lazy list
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                // Mask 0x11 covers bits 0 and 4. Changed values of 16 or 18 reach the skip test,
                // while 0 or 17 always draw.
                if ((changed and 0x11) == 16) {
                    val skipping = composer as S0.t_2
                    if (skipping.F()) {
                        skipping.W()
                        return unit
                    }
                }
                HeaderSection.accent
                // The three holders must hold a String, a String and a Boolean; null in any of
                // them makes the cast throw.
                val title = firstState.value as String
                val subtitle = secondState.value as String
                val flag = thirdState.value as Boolean
                val impl = composer as S0.t_2
                impl.c0(1898958090)
                var rememberedClick = impl.Q()
                // Built once with the constant 27 and thirdValue, then reused; it keeps the
                // thirdValue captured the first time.
                if (rememberedClick === empty) {
                    rememberedClick = StateLambdas(27, thirdValue as c0_2<Any?>)
                    impl.n0(rememberedClick)
                }
                val onClick = rememberedClick as O5.a_2
                impl.t()
                // The j1_2 value may be any Number and is converted to Float; for example, an Int
                // 1 becomes 1.0f.
                val progress = ((fourthValue as j1_2<Any?>).value as Number).toFloat()
                // The two fixed constructor strings come first, then the three state values, the
                // click action and the progress.
                HeaderSection.render(firstValue as String, secondValue as String, title, subtitle, flag, onClick, progress, impl, 196608)
                return unit
            }

            3 -> {
                // Card listing the image, chat and file cache sizes with clear actions
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as S0.t_2
                    if (skipping.F()) {
                        skipping.W()
                        return unit
                    }
                }
                val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                val impl = composer as S0.t_2
                // Unlike kind 0, the key is impl.T.hashCode(), and S0.i_2.x sets it with no
                // comparison, followed by S0.i_2.G with G1.g_2.h.
                val compositeKey = impl.T.hashCode()
                val localMap = impl.m()
                val materialized = g1.a_2.d(composer, modifier)
                val nodeFactory = G1.g_2.b
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                S0.i_2.K(G1.g_2.f, composer, columnPolicy)
                S0.i_2.K(G1.g_2.e, composer, localMap)
                S0.i_2.x(composer, compositeKey, G1.g_2.g)
                S0.i_2.G(composer, G1.g_2.h)
                S0.i_2.K(G1.g_2.d, composer, materialized)
                val imageIcon = ImageIcon.getIcon()
                val imageColor = graphicslayer.C_2.d(4282090230L)
                val imageSizeState = firstState
                val imageSize = imageSizeState.value as String
                // An empty size string is replaced by a fixed placeholder subtitle; the same rule
                // repeats for the chat and file rows.
                val imageSubtitle = if (imageSize.length == 0) "\u8ba1\u7b97\u4e2d\u2026" else imageSize
                impl.c0(-349328357)
                val scope = fourthValue as Y5.x_2
                val scopeChanged = impl.i(scope)
                val context = firstValue as Context
                // Rebuilt when impl.i returns true for scope or context. The size and clearing
                // holders are not checked.
                val imageChanged = scopeChanged or impl.i(context)
                var rememberedImage = impl.Q()
                val clearingState = secondState
                val chatSizeState = thirdState
                val fileSizeState = thirdValue as c0_2<Any?>
                val extraState = secondValue as c0_2<Any?>
                if (imageChanged || rememberedImage === empty) {
                    // All three ClearCacheAction instances get the same scope, context and five
                    // holders, and only the last argument differs: 1 for images, 2 for chat, 3 for
                    // files.
                    rememberedImage = ClearCacheAction(scope, context, clearingState, imageSizeState, chatSizeState, fileSizeState, extraState, 1)
                    impl.n0(rememberedImage)
                }
                val onClearImages = rememberedImage as O5.a_2
                impl.t()
                // Argument order is 432, color, action, composer, title, subtitle, icon; the three
                // rows differ only in color, action, title, subtitle and icon.
                CacheRow.render(432, imageColor, onClearImages, composer, "\u56fe\u7247\u7f13\u5b58", imageSubtitle, imageIcon)
                val dividerIndent = 52f
                // The 52f is the first padding value passed to o0.b_2.G; the identical divider
                // also sits between the chat and file rows.
                E4_2.g(o0.b_2.G(modifier, dividerIndent, 0.0f, 0.0f, 0.0f, 14), 0.0f, ThemeColors.divider(composer), composer, 6, 2)
                val chatIcon = ChatIcon.vector()
                val chatColor = graphicslayer.C_2.d(4280468830L)
                val chatSize = chatSizeState.value as String
                val chatSubtitle = if (chatSize.length == 0) "\u8ba1\u7b97\u4e2d\u2026" else chatSize
                impl.c0(-349312225)
                val chatChanged = impl.i(scope) or impl.i(context)
                var rememberedChat = impl.Q()
                if (chatChanged || rememberedChat === empty) {
                    rememberedChat = ClearCacheAction(scope, context, clearingState, imageSizeState, chatSizeState, fileSizeState, extraState, 2)
                    impl.n0(rememberedChat)
                }
                val onClearChat = rememberedChat as O5.a_2
                impl.t()
                CacheRow.render(432, chatColor, onClearChat, composer, "\u804a\u5929\u8bb0\u5f55\u7f13\u5b58", chatSubtitle, chatIcon)
                E4_2.g(o0.b_2.G(modifier, dividerIndent, 0.0f, 0.0f, 0.0f, 14), 0.0f, ThemeColors.divider(composer), composer, 6, 2)
                val fileIcon = FileIcon()
                val fileColor = graphicslayer.C_2.d(4294286859L)
                val fileSize = fileSizeState.value as String
                val fileSubtitle = if (fileSize.length == 0) "\u8ba1\u7b97\u4e2d\u2026" else fileSize
                impl.c0(-349295654)
                val fileChanged = impl.i(scope) or impl.i(context)
                var rememberedFile = impl.Q()
                if (fileChanged || rememberedFile === empty) {
                    rememberedFile = ClearCacheAction(scope, context, clearingState, imageSizeState, chatSizeState, fileSizeState, extraState, 3)
                    impl.n0(rememberedFile)
                }
                val onClearFiles = rememberedFile as O5.a_2
                impl.t()
                CacheRow.render(432, fileColor, onClearFiles, composer, "\u6587\u4ef6\u7f13\u5b58", fileSubtitle, fileIcon)
                impl.s()
                return unit
            }

            else -> {
                // Card with the check-in, coupons and rules quick actions
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as S0.t_2
                    if (skipping.F()) {
                        skipping.W()
                        return unit
                    }
                }
                // Full width from K0.e, then o0.b_2.E with 14f as its second value.
                val rowModifier = o0.b_2.E(K0.e(modifier, 1.0f), 0.0f, 14f, 1)
                val rowPolicy = F0_2.a(o0.m_2.a, g1.c_2.j, composer, 0)
                val impl = composer as S0.t_2
                val compositeKey = impl.T.hashCode()
                val localMap = impl.m()
                val materialized = g1.a_2.d(composer, rowModifier)
                val nodeFactory = G1.g_2.b
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                S0.i_2.K(G1.g_2.f, composer, rowPolicy)
                S0.i_2.K(G1.g_2.e, composer, localMap)
                S0.i_2.x(composer, compositeKey, G1.g_2.g)
                S0.i_2.G(composer, G1.g_2.h)
                S0.i_2.K(G1.g_2.d, composer, materialized)
                impl.c0(-1180103669)
                val context = firstValue as Context
                // Rebuilt when impl.i returns true for context or scope. The four holders passed
                // to CheckInAction are not part of the check.
                val contextChanged = impl.i(context)
                val scope = fourthValue as Y5.x_2
                val checkInChanged = contextChanged or impl.i(scope)
                var rememberedCheckIn = impl.Q()
                if (checkInChanged || rememberedCheckIn === empty) {
                    rememberedCheckIn = CheckInAction(context, scope, firstState, secondState, thirdState, thirdValue as c0_2<Any?>)
                    impl.n0(rememberedCheckIn)
                }
                val onCheckIn = rememberedCheckIn as O5.a_2
                impl.t()
                QuickAction.render("\u6bcf\u65e5\u7b7e\u5230", "\ud83d\udcc5", onCheckIn, H0_2.a(1.0f), composer, 54)
                val couponsModifier = H0_2.a(1.0f)
                // The coupons action is used exactly as passed in secondValue; unlike the other
                // two actions, it goes through no Q or n0 calls.
                QuickAction.render("\u6211\u7684\u4f18\u60e0\u5238", "\ud83c\udf9f", secondValue as O5.a_2, couponsModifier, composer, 54)
                impl.c0(-1180072970)
                val rulesChanged = impl.i(context)
                var rememberedRules = impl.Q()
                // Depends only on context: rebuilt when impl.i(context) returns true or Q()
                // returns `empty`.
                if (rulesChanged || rememberedRules === empty) {
                    rememberedRules = coil.decode.c_2(context, 9)
                    impl.n0(rememberedRules)
                }
                val onRules = rememberedRules as O5.a_2
                impl.t()
                QuickAction.render("\u89c4\u5219\u8bf4\u660e", "\u2139\ufe0f", onRules, H0_2.a(1.0f), composer, 54)
                impl.s()
                return unit
            }
        }
    }

    /**
     * Kind 4 (quick actions): scope goes to fourthValue, context to firstValue and the coupons
     * action to secondValue. Any kind outside 0 to 3 runs the same else branch.
     */
    constructor(
        context: Context,
        scope: Y5.x_2,
        secondValue: O5.a_2,
        firstState: c0_2<Any?>,
        secondState: c0_2<Any?>,
        thirdState: c0_2<Any?>,
        thirdValue: c0_2<Any?>
    ) : this(4, scope, context, firstState, secondState, thirdState, thirdValue, secondValue)

    /**
     * Kind 2 (header): the progress holder becomes fourthValue, and the two fixed strings become
     * firstValue and secondValue.
     */
    constructor(
        firstValue: String,
        secondValue: String,
        firstState: c0_2<Any?>,
        secondState: c0_2<Any?>,
        thirdState: c0_2<Any?>,
        thirdValue: c0_2<Any?>,
        fourthValue: j1_2<Any?>
    ) : this(2, fourthValue, firstValue, firstState, secondState, thirdState, thirdValue, secondValue)

    /**
     * Kind 0 (search and list): items go to firstValue, the per-item callback to secondValue and
     * scope to fourthValue. secondState is read as loading, thirdState as the error, and
     * thirdValue goes to the retry action.
     */
    constructor(
        firstValue: List<*>,
        secondValue: O5.d_2,
        firstState: c0_2<Any?>,
        secondState: c0_2<Any?>,
        thirdState: c0_2<Any?>,
        fourthValue: Y5.x_2,
        thirdValue: c0_2<Any?>
    ) : this(0, fourthValue, firstValue, firstState, secondState, thirdState, thirdValue, secondValue)

    /**
     * Kind 1 (entry row): firstState holds the selected id, and secondState and thirdState go only
     * into the toggle action.
     */
    constructor(
        firstValue: ExpandedItems,
        secondValue: ListEntry,
        thirdValue: Function1<*, *>,
        fourthValue: Function3<*, *, *, *>,
        firstState: c0_2<Any?>,
        secondState: c0_2<Any?>,
        thirdState: c0_2<Any?>
    ) : this(1, fourthValue, firstValue, firstState, secondState, thirdState, thirdValue, secondValue)
}
