/*
 * Renders a padded card as a three-argument function: a title, then a scroll column, then a row
 * with a secondary button and a submit button. The scroll column holds a radio option list, a
 * radio member list, a list drawn by GroupListContent and a text field. Shared state flows through
 * the S0.c0_2 fields: titleState and groupEvents are read on each run to mark the chosen option
 * and member, and searchQuery feeds the text field. Every click handler is an action object read
 * back with Q() and kept with n0, and it is rebuilt only when its checked inputs change. Each
 * nested container follows the fixed call order first shown for the card.
 */
package app.ui3

import android.content.Context
import com.belleno.app.data.model.GroupMember
import com.belleno.app.data.model.User
import kotlinx.coroutines.CoroutineScope

/**
 * Card content: option list, member list, chip list, text field and the two action buttons.
 */
class CheckoutScaffoldContent(
    val members: List<Pair<String, String>>,
    val memberList: ArrayList<GroupMember>,
    val permissionLauncher: e.i_2<*, *>,
    val titleState: S0.c0_2<String>,
    val groupEvents: S0.c0_2<Int?>,
    val selectedTab: S0.c0_2<List<Any?>>,
    val memberSelection: S0.c0_2<Int?>,
    val searchQuery: S0.c0_2<String>,
    val currentUser: User,
    val coroutineScope: CoroutineScope,
    val context: Context,
    val maxMembers: Int,
    val loadingState: S0.c0_2<Boolean>,
    val errorState: S0.c0_2<Boolean>,
    val inviteState: S0.c0_2<Boolean>,
    val roleState: S0.c0_2<String?>
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p2 must be an S0.o_2 that is also an S0.t_2, and p3 must be a Number, or the casts throw; p1
     * is never read. When the masked flag equals 16 and F() returns true, only W() runs and no
     * container is opened. The unchecked casts to () -> Unit and Function1 rely on Q() returning
     * the object that the same branch stored with n0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as S0.o_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            val modifier = g1.o_2.a
            val cardPadding = o0.b_2.C(modifier, 24f)
            val verticalArrangement = o0.m_2.c
            val startAlignment = g1.c_2.o
            val cardColumnPolicy = o0.C_2.a(verticalArrangement, startAlignment, composer, 0)
            val composerImpl = composer as S0.t_2
            // Every container in this method repeats this order. First compute the policy, the
            // hash of composerImpl.T, m() and the g1.a_2.d modifier. Then call g0, then
            // l(nodeFactory) if S is true or q0() if not. Then call the G1.g_2 setters f, e, g
            // with h, and d. Keep that order when adding a container.
            val cardKeyHash = composerImpl.T.hashCode()
            val cardLocals = composerImpl.m()
            val cardModifier = g1.a_2.d(composerImpl, cardPadding)
            val nodeFactory = G1.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            val setPolicy = G1.g_2.f
            S0.i_2.K(setPolicy, composerImpl, cardColumnPolicy)
            val setLocals = G1.g_2.e
            S0.i_2.K(setLocals, composerImpl, cardLocals)
            val setKeyHash = G1.g_2.g
            S0.i_2.x(composerImpl, cardKeyHash, setKeyHash)
            val applyKeyHash = G1.g_2.h
            S0.i_2.G(composerImpl, applyKeyHash)
            val setModifier = G1.g_2.d
            S0.i_2.K(setModifier, composerImpl, cardModifier)
            val title = k4.A_2.a(2131821096, composerImpl)
            val titleSize = k4.b4_2.b(16)
            val titleWeight = V1.k.g
            // Unlike the label calls below, this call passes titleWeight and ends with 1597824 and
            // 262058 instead of 24960 and 262122, so copied calls must keep their own trailing
            // integers.
            O0.N6.c(title, null, graphicslayer.C_2.d(4279310375L), titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 1597824, 0, 262058)
            // 12f is both the gap between sections and the x0.e_2.b argument for the text field
            // and both buttons, so changing it alters those shapes and the gaps together.
            val sectionSpacing = 12f
            o0.b_2.h(composerImpl, o0.K0.g(modifier, sectionSpacing))

            // Scrollable part of the card, at most 280 high
            val scrollModifier = i0.z.A(o0.K0.i(modifier, 0.0f, 280f, 1), i0.z.w(composerImpl))
            val scrollColumnPolicy = o0.C_2.a(verticalArrangement, startAlignment, composerImpl, 0)
            val scrollKeyHash = composerImpl.T.hashCode()
            val scrollLocals = composerImpl.m()
            val scrollColumnModifier = g1.a_2.d(composerImpl, scrollModifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            S0.i_2.K(setPolicy, composerImpl, scrollColumnPolicy)
            S0.i_2.K(setLocals, composerImpl, scrollLocals)
            // Passes, in one call, the same key hash and setters that the card passed separately
            // to S0.i_2.x and S0.i_2.G.
            i4.k0_2.s(scrollKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
            S0.i_2.K(setModifier, composerImpl, scrollColumnModifier)
            val optionsLabel = k4.A_2.a(2131821100, composerImpl)
            val optionsLabelSize = k4.b4_2.b(14)
            O0.N6.c(optionsLabel, null, graphicslayer.C_2.d(4285231744L), optionsLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composerImpl, 24960, 0, 262122)
            val itemSpacing = 8f
            o0.b_2.h(composerImpl, o0.K0.g(modifier, itemSpacing))

            // Options: each pair is (label, value); the selected value is kept in titleState
            composerImpl.c0(-1455982128)
            val centerVertically = g1.c_2.k
            val empty = S0.n_2.a
            for (option in members) {
                val label = option.first
                val value = option.second
                val itemModifier = k1.h_2.c(o0.K0.e(modifier, 1.0f), x0.e_2.b(10f))
                composerImpl.c0(-382058395)
                // Only value is checked. While an option keeps the value "a", the stored
                // ValueStateAction is reused, and a different titleState object alone would not
                // replace it.
                val valueChanged = composerImpl.g(value)
                var rowClick = composerImpl.Q()
                if (valueChanged || rowClick === empty) {
                    rowClick = ValueStateAction(value, titleState, 5)
                    composerImpl.n0(rowClick)
                }
                val onRowClick = rowClick as () -> Unit
                composerImpl.t()
                val clickableModifier = i0.z.o(itemModifier, false, null, onRowClick, 15)
                composerImpl.c0(-1455972916)
                // The highlight compares titleState.value with value by equality. Two options
                // sharing one value are therefore highlighted, and their radios selected,
                // together. When titleState holds a value that no option has, every row gets
                // n1.t_2.j.
                val rowBackground = if (titleState.value == value) w3.a_2.a(composerImpl) else n1.t_2.j
                composerImpl.t()
                val rowModifier = o0.b_2.D(i0.z.g(clickableModifier, rowBackground, graphicslayer.C_2.b), 16f, itemSpacing)
                val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composerImpl, 48)
                val rowKeyHash = composerImpl.T.hashCode()
                val rowLocals = composerImpl.m()
                val rowNodeModifier = g1.a_2.d(composerImpl, rowModifier)
                val rowFactory = G1.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(rowFactory)
                } else {
                    composerImpl.q0()
                }
                S0.i_2.K(G1.g_2.f, composerImpl, rowPolicy)
                S0.i_2.K(G1.g_2.e, composerImpl, rowLocals)
                S0.i_2.x(composerImpl, rowKeyHash, G1.g_2.g)
                S0.i_2.G(composerImpl, G1.g_2.h)
                S0.i_2.K(G1.g_2.d, composerImpl, rowNodeModifier)
                val selected = titleState.value == value
                composerImpl.c0(-1852086844)
                val radioValueChanged = composerImpl.g(value)
                var radioClick = composerImpl.Q()
                if (radioValueChanged || radioClick === empty) {
                    // The radio keeps a separate stored action built with 6 rather than 5, so the
                    // row and the radio each make their own g(value) check.
                    radioClick = ValueStateAction(value, titleState, 6)
                    composerImpl.n0(radioClick)
                }
                val onRadioClick = radioClick as () -> Unit
                composerImpl.t()
                O0.C4_2.a(selected, onRadioClick, null, false, O0.E4_2.w(graphicslayer.C_2.d(4279548070L), composerImpl), null, composerImpl, 0)
                val optionTextSize = i4.k0_2.c(modifier, itemSpacing, composerImpl, 15)
                O0.N6.c(label, null, graphicslayer.C_2.d(4281811281L), optionTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 24960, 0, 262122)
                // Pairs with the g0 opened for this row, so each iteration closes its row before
                // the next one opens.
                composerImpl.s()
            }
            // Runs once after the loop, whether or not members had entries, and receives
            // sectionSpacing as the other section gaps do.
            i4.k0_2.v(composerImpl, false, modifier, sectionSpacing, composerImpl)

            // Members: the selected member id is kept in groupEvents
            val membersLabel = k4.A_2.a(2131821099, composerImpl)
            val membersLabelSize = k4.b4_2.b(14)
            O0.N6.c(membersLabel, null, graphicslayer.C_2.d(4285231744L), membersLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composerImpl, 24960, 0, 262122)
            o0.b_2.h(composerImpl, o0.K0.g(modifier, itemSpacing))
            // An empty memberList shows one text instead of rows, and it also keeps canSubmit
            // false further down.
            if (memberList.isEmpty()) {
                composerImpl.c0(2110566846)
                val emptyText = k4.A_2.a(2131821091, composerImpl)
                val emptyTextSize = k4.b4_2.b(13)
                O0.N6.c(emptyText, null, graphicslayer.C_2.d(4288455599L), emptyTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 24960, 0, 262122)
                composerImpl.t()
            } else {
                composerImpl.c0(2110774608)
                // Rows and radios key their stored actions on the member object, not on
                // groupEvents. MemberStateAction is built with 0 for the row and 1 for the radio.
                for (member in memberList) {
                    val itemModifier = k1.h_2.c(o0.K0.e(modifier, 1.0f), x0.e_2.b(10f))
                    composerImpl.c0(-382006170)
                    val memberChanged = composerImpl.g(member)
                    var rowClick = composerImpl.Q()
                    if (memberChanged || rowClick === empty) {
                        rowClick = MemberStateAction(member, groupEvents, 0)
                        composerImpl.n0(rowClick)
                    }
                    val onRowClick = rowClick as () -> Unit
                    composerImpl.t()
                    val rowModifier = o0.b_2.D(i0.z.o(itemModifier, false, null, onRowClick, 15), 16f, itemSpacing)
                    val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composerImpl, 48)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowNodeModifier = g1.a_2.d(composerImpl, rowModifier)
                    val rowFactory = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(rowFactory)
                    } else {
                        composerImpl.q0()
                    }
                    val setRowPolicy = G1.g_2.f
                    S0.i_2.K(setRowPolicy, composerImpl, rowPolicy)
                    val setRowLocals = G1.g_2.e
                    S0.i_2.K(setRowLocals, composerImpl, rowLocals)
                    val setRowKeyHash = G1.g_2.g
                    S0.i_2.x(composerImpl, rowKeyHash, setRowKeyHash)
                    val applyRowKeyHash = G1.g_2.h
                    S0.i_2.G(composerImpl, applyRowKeyHash)
                    val setRowModifier = G1.g_2.d
                    S0.i_2.K(setRowModifier, composerImpl, rowNodeModifier)
                    // A null groupEvents selects no member. Example: with groupEvents holding 7
                    // and members with ids 3 and 7, only the second radio is on; two members
                    // sharing id 7 would both be on.
                    val selectedId = groupEvents.value
                    val id = member.id
                    val isSelected = selectedId != null && selectedId == id
                    composerImpl.c0(-1852037531)
                    val radioMemberChanged = composerImpl.g(member)
                    var radioClick = composerImpl.Q()
                    if (radioMemberChanged || radioClick === empty) {
                        radioClick = MemberStateAction(member, groupEvents, 1)
                        composerImpl.n0(radioClick)
                    }
                    val onRadioClick = radioClick as () -> Unit
                    composerImpl.t()
                    O0.C4_2.a(isSelected, onRadioClick, null, false, O0.E4_2.w(graphicslayer.C_2.d(4279548070L), composerImpl), null, composerImpl, 0)
                    o0.b_2.h(composerImpl, o0.K0.s(modifier, itemSpacing))
                    val infoPolicy = o0.C_2.a(o0.m_2.c, startAlignment, composerImpl, 0)
                    val infoKeyHash = composerImpl.T.hashCode()
                    val infoLocals = composerImpl.m()
                    val infoModifier = g1.a_2.d(composerImpl, modifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(rowFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setRowPolicy, composerImpl, infoPolicy)
                    S0.i_2.K(setRowLocals, composerImpl, infoLocals)
                    i4.k0_2.s(infoKeyHash, composerImpl, setRowKeyHash, composerImpl, applyRowKeyHash)
                    S0.i_2.K(setRowModifier, composerImpl, infoModifier)
                    val nickname = member.nickname
                    val nicknameSize = k4.b4_2.b(15)
                    O0.N6.c(nickname, null, graphicslayer.C_2.d(4281811281L), nicknameSize, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composerImpl, 24960, 0, 262122)
                    // Past the "member" check, "owner" gets the 2131821093 text, and any other
                    // role, null included, gets 2131820971. Each branch opens its own c0 key
                    // before the shared q(false).
                    composerImpl.c0(1934704173)
                    // Plain members get no role label
                    if (member.role != "member") {
                        val roleLabel: String
                        if (member.role == "owner") {
                            composerImpl.c0(1934709034)
                            roleLabel = k4.A_2.a(2131821093, composerImpl)
                        } else {
                            composerImpl.c0(1934710378)
                            roleLabel = k4.A_2.a(2131820971, composerImpl)
                        }
                        composerImpl.t()
                        val roleSize = k4.b4_2.b(11)
                        O0.N6.c(roleLabel, null, graphicslayer.C_2.d(4288455599L), roleSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composerImpl, 24960, 0, 262122)
                    }
                    N.j_2.s(composerImpl, false, true, true)
                }
                // Pairs with the c0 opened before the member loop. The empty branch closes its own
                // c0 the same way, so both paths leave the same nesting.
                composerImpl.t()
            }
            o0.b_2.h(composerImpl, o0.K0.g(modifier, sectionSpacing))
            val listLabel = k4.A_2.a(2131820676, composerImpl)
            val listLabelSize = k4.b4_2.b(14)
            O0.N6.c(listLabel, null, graphicslayer.C_2.d(4285231744L), listLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composerImpl, 24960, 0, 262122)
            o0.b_2.h(composerImpl, o0.K0.g(modifier, itemSpacing))
            val listArrangement = o0.m_2.i(itemSpacing)
            composerImpl.c0(-1455865506)
            // Only permissionLauncher is checked, so GroupListContent keeps the selectedTab and
            // memberSelection objects it was first built with until the launcher changes.
            val launcherChanged = composerImpl.i(permissionLauncher)
            var listContent = composerImpl.Q()
            if (launcherChanged || listContent === empty) {
                listContent = GroupListContent(0, selectedTab, memberSelection, permissionLauncher)
                composerImpl.n0(listContent)
            }
            val content = listContent as Function1<Any?, Unit>
            composerImpl.t()
            app.account.ui.P3_2.c(null, null, null, false, listArrangement, null, null, false, null, content, composerImpl, 24576, 495)
            o0.b_2.h(composerImpl, o0.K0.g(modifier, sectionSpacing))
            // Read on every run, so any text stored in searchQuery shows in the field on the next
            // run.
            val query = searchQuery.value
            val fieldModifier = o0.K0.e(modifier, 1.0f)
            val fieldShape = x0.e_2.b(sectionSpacing)
            val fieldColors = O0.d4_2.c(0L, 0L, 0L, 0L, 0L, graphicslayer.C_2.d(4279548070L), 0L, 0L, composerImpl, 2147481599)
            composerImpl.c0(-1455786242)
            // No input is checked here. The ValueChangeHandler is built only on the first run,
            // when Q() gives the empty marker, and it keeps the first searchQuery object from then
            // on.
            var valueChange = composerImpl.Q()
            if (valueChange === empty) {
                valueChange = ValueChangeHandler(4, searchQuery)
                composerImpl.n0(valueChange)
            }
            val onQueryChange = valueChange as Function1<Any?, Unit>
            composerImpl.t()
            O0.l4_2.b(query, onQueryChange, fieldModifier, false, false, null, FormComposables.fieldLabel, null, null, null, null, null, null, false,
                null, null, null, false, 0, 2, null, fieldShape, fieldColors, composerImpl, 1573296, 805306368, 0, 1572792)
            composerImpl.s()

            // Button row
            o0.b_2.h(composerImpl, o0.K0.g(modifier, 16f))
            val buttonArrangement = o0.m_2.i(itemSpacing)
            val buttonRowModifier = o0.K0.e(modifier, 1.0f)
            val buttonRowPolicy = o0.F0_2.a(buttonArrangement, g1.c_2.j, composerImpl, 6)
            val buttonRowKeyHash = composerImpl.T.hashCode()
            val buttonRowLocals = composerImpl.m()
            val buttonRowNodeModifier = g1.a_2.d(composerImpl, buttonRowModifier)
            val buttonRowFactory = G1.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(buttonRowFactory)
            } else {
                composerImpl.q0()
            }
            S0.i_2.K(G1.g_2.f, composerImpl, buttonRowPolicy)
            S0.i_2.K(G1.g_2.e, composerImpl, buttonRowLocals)
            S0.i_2.x(composerImpl, buttonRowKeyHash, G1.g_2.g)
            S0.i_2.G(composerImpl, G1.g_2.h)
            S0.i_2.K(G1.g_2.d, composerImpl, buttonRowNodeModifier)
            composerImpl.c0(-1455763904)
            // Only currentUser is checked, so SecondaryAction keeps the state objects from its
            // first build until the user changes.
            val userChanged = composerImpl.g(currentUser)
            var secondaryClick = composerImpl.Q()
            if (userChanged || secondaryClick === empty) {
                secondaryClick = SecondaryAction(loadingState, errorState, titleState, searchQuery, selectedTab, inviteState, currentUser,
                    groupEvents, 2)
                composerImpl.n0(secondaryClick)
            }
            val onSecondaryClick = secondaryClick as () -> Unit
            composerImpl.t()
            O0.E4_2.l(onSecondaryClick, o0.H0_2.a(1.0f), false, x0.e_2.b(sectionSpacing), null, null, null, null, null,
                FormComposables.secondaryButtonLabel, composerImpl, 805306368, 500)
            val submitModifier = o0.H0_2.a(1.0f)
            val submitShape = x0.e_2.b(sectionSpacing)
            val submitColors = O0.K_2.a(graphicslayer.C_2.d(4293870660L), 0L, 0L, 0L, composerImpl, 14)
            // Submitting needs a non-empty list, a chosen option, no running request and at least one member
            val canSubmit = !selectedTab.value.isEmpty() && !V5.q_2.E(titleState.value) && !loadingState.value &&
                !memberList.isEmpty()
            composerImpl.c0(-1455738535)
            // coroutineScope, context and maxMembers are checked, but the states captured by
            // SubmitAction are not, so new state objects alone keep the old action.
            val scopeChanged = composerImpl.i(coroutineScope)
            val contextChanged = scopeChanged or composerImpl.i(context)
            val submitChanged = contextChanged or composerImpl.e(maxMembers)
            var submitClick = composerImpl.Q()
            if (submitChanged || submitClick === empty) {
                submitClick = SubmitAction(coroutineScope, context, maxMembers, loadingState, groupEvents, titleState, roleState,
                    selectedTab, searchQuery, errorState)
                composerImpl.n0(submitClick)
            }
            val onSubmit = submitClick as () -> Unit
            composerImpl.t()
            // canSubmit goes in as the third argument, and loadingState is also handed to the
            // D3.h_2 content built under key 283079029.
            O0.E4_2.b(onSubmit, submitModifier, canSubmit, submitShape, submitColors, null, null, null, null,
                a1.RememberComposableLambda.d(283079029, D3.h_2(18, loadingState), composerImpl), composerImpl, 805306368, 480)
            // These two q(true) calls pair, in order, with the g0 of the button row and the g0 of
            // the outer card.
            composerImpl.s()
            composerImpl.s()
        }
        return Unit
    }
}
