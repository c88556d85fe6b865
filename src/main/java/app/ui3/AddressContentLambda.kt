/*
 * Emits one of four kinds of composable content from a single invoke, picked by kind, which each
 * of the four constructors fixes. Kind 0 gives a column with a grid of menu cells, kind 1 a card
 * wrapping JobSheetContent, kind 2 a button whose click runs a remembered MomentAction, and kind 3
 * an address form ending in cancel and save buttons. Every constructor fills the same thirteen
 * fields, so what a field holds depends on kind. invoke casts each field back to the type its
 * constructor stored, so a branch run with another constructor's fields fails a cast.
 */
package app.ui3

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.layout.LayoutOutlines
import app.nodes.NodeOutlines
import app.shop.SaveAddressAction
import app.shop.ShopButtons
import app.ui.theme.AppColors
import app.widgets.FormFields
import app.widgets.WidgetOutlines
import com.belleno.app.data.model.Job
import com.belleno.app.data.model.Moment
import com.belleno.app.data.model.ShopAddress
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content shared by several screens; [kind] selects which content is emitted.
 * The fields are reused by every kind and are named after the address form (kind 3).
 */
class AddressContentLambda : Function2<Composer, Int, Unit> {
    /**
     * Fixed by the constructor to 0, 1, 2 or 3 and read by the when in invoke; 3 has no explicit
     * branch and is handled by else.
     */
    val kind: Int
    /**
     * Stored by every constructor and passed on by every branch; branches 2 and 3 also pass it to
     * i(...) when deciding whether to rebuild a remembered action.
     */
    val scope: CoroutineScope
    /**
     * Holds the district MutableState for kind 3, the targetId String for kind 0, the entries List
     * for kind 1 and the Moment for kind 2; each branch that reads it casts it to that type.
     */
    val districtState: Any?
    val address: Any?
    val context: Context
    /**
     * Holds the detail MutableState for kind 3, an ActivityResultLauncher for kinds 0 and 1, and
     * the manager argument for kind 2.
     */
    val detailState: Any?
    val nameState: MutableState<*>
    /**
     * Like nameState, provinceState and cityState, this is typed MutableState by all constructors,
     * so it needs no cast; branch 3 still casts its value to String.
     */
    val phoneState: MutableState<*>
    /**
     * Holds the isDefault Boolean state for kind 3, secondLauncher for kind 0, the Job for kind 1
     * and the counter for kind 2.
     */
    val defaultState: Any?
    val provinceState: MutableState<*>
    val cityState: MutableState<*>
    /**
     * A () -> Unit for kinds 0 and 3 but a MutableState for kinds 1 and 2; onSave follows the same
     * split, and savingState is a MutableState for every kind except 0, where it holds hostState.
     */
    val onCancel: Any?
    val onSave: Any?
    val savingState: Any?

    constructor(
        conversationType: String,
        firstItemState: MutableState<*>,
        context: Context,
        firstLauncher: ActivityResultLauncher<*>,
        secondItemState: MutableState<*>,
        secondLauncher: ActivityResultLauncher<*>,
        thirdItemState: MutableState<*>,
        targetId: String,
        scope: CoroutineScope,
        firstAction: () -> Unit,
        hostState: O0.P5_2,
        secondAction: () -> Unit,
        lastItemState: MutableState<*>
    ) {
        // Kind 0 stores arguments in fields whose names do not describe them, such as
        // conversationType in address and targetId in districtState; branch 0 of invoke reads them
        // back from these same fields.
        kind = 0
        // Branch 0 compares this String with "group"; any other value, null included, makes it add
        // the two MenuActionItem cells.
        address = conversationType
        nameState = firstItemState
        this.context = context
        // firstLauncher goes to detailState and secondLauncher to defaultState; branch 0 casts
        // both back to ActivityResultLauncher when building its second and third cells.
        detailState = firstLauncher
        phoneState = secondItemState
        defaultState = secondLauncher
        provinceState = thirdItemState
        districtState = targetId
        this.scope = scope
        // firstAction and secondAction become onCancel and onSave; branch 0 hands them to
        // MenuActionItem with last arguments 0 and 1 respectively.
        onCancel = firstAction
        // Kept in savingState and cast back to O0.P5_2 in branch 0, which passes it to both
        // MenuActionItem cells and to the final D3.M_2 cell.
        savingState = hostState
        onSave = secondAction
        cityState = lastItemState
    }

    /**
     * Address form constructor: unlike the other three, each argument goes to the field named
     * after it, and kind 3 sends invoke to its else branch.
     */
    constructor(
        address: ShopAddress?,
        name: MutableState<String>,
        phone: MutableState<String>,
        province: MutableState<String>,
        city: MutableState<String>,
        district: MutableState<String>,
        detail: MutableState<String>,
        isDefault: MutableState<Boolean>,
        onBack: () -> Unit,
        ctx: Context,
        scope: CoroutineScope,
        onSave: () -> Unit,
        saving: MutableState<Boolean>
    ) {
        kind = 3
        // A null address is passed on as existing; it picks one of the two title strings and is
        // also a change key for the save action.
        this.address = address
        nameState = name
        phoneState = phone
        provinceState = province
        cityState = city
        districtState = district
        detailState = detail
        defaultState = isDefault
        onCancel = onBack
        context = ctx
        this.scope = scope
        this.onSave = onSave
        // Its Boolean value is read twice per pass in the form: once to pick the save label and
        // once to disable the save button while true.
        savingState = saving
    }

    constructor(
        background: graphicslayer.G_2,
        entries: List<*>,
        launcher: ActivityResultLauncher<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        scope: CoroutineScope,
        job: Job,
        ctx: Context,
        fifthState: MutableState<*>,
        sixthState: MutableState<*>,
        seventhState: MutableState<*>
    ) {
        // Kind 1 keeps background in address; branch 1 casts it back to graphicslayer.G_2 when
        // building the card's background modifier.
        kind = 1
        address = background
        // entries, launcher, job and the three trailing states are cast back in branch 1 and
        // passed, with the four typed states, scope and context, to JobSheetContent.
        districtState = entries
        detailState = launcher
        nameState = firstState
        phoneState = secondState
        provinceState = thirdState
        cityState = fourthState
        this.scope = scope
        defaultState = job
        context = ctx
        // fifthState to seventhState fill onCancel, onSave and savingState, so for kind 1 those
        // fields hold MutableState values rather than callbacks.
        onCancel = fifthState
        onSave = sixthState
        savingState = seventhState
    }

    constructor(
        scope: CoroutineScope,
        moment: Moment,
        key: String,
        ctx: Context,
        manager: e1.u_2,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        counter: S0.b0_2,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>,
        sixthState: MutableState<*>,
        seventhState: MutableState<*>
    ) {
        // Kind 2 keeps the Moment in districtState and the String key in address; branch 2 checks
        // both for change along with scope and context.
        kind = 2
        this.scope = scope
        districtState = moment
        address = key
        context = ctx
        // manager and counter are only cast and forwarded to MomentAction; branch 2 does not check
        // them for change.
        detailState = manager
        nameState = firstState
        phoneState = secondState
        defaultState = counter
        provinceState = thirdState
        cityState = fourthState
        onCancel = fifthState
        onSave = sixthState
        savingState = seventhState
    }

    /**
     * Each branch starts with the same test: when the low two bits of changed equal 2 and F() on
     * the composer returns true, only W() is called and the branch does nothing else.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 3) == 2 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // Base modifier that every child modifier in this branch starts from.
                    val modifier = g1.o_2.a
                    val columnModifier = o0.b_2.E(o0.b_2.w(o0.K0.g(o0.K0.e(modifier, 1.0f), 260f)), 0.0f, 8f, 1)
                    val centerHorizontally = g1.c_2.s
                    val columnPolicy = o0.C_2.a(o0.m_2.e, centerHorizontally, composer, 54)
                    val composerImpl = composer as S0.t_2
                    // Node setup order used for every container in this class: read the key hash,
                    // m() and the materialized modifier first, then call g0(), then l(nodeFactory)
                    // when S is true or q0() otherwise, then apply policy, local map, key hash,
                    // defaults and modifier through the G1.g_2 setters.
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val columnMaterialized = g1.a_2.d(composer, columnModifier)
                    val nodeFactory = G1.g_2.b
                    composerImpl.g0()
                    // S decides only between l(nodeFactory) and q0(); the setters that follow must
                    // stay outside this if so they run in both cases.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                    val setLocalMap = G1.g_2.e
                    S0.i_2.K(setLocalMap, composer, localMap)
                    val setKeyHash = G1.g_2.g
                    S0.i_2.x(composer, keyHash, setKeyHash)
                    val applyDefaults = G1.g_2.h
                    S0.i_2.G(composer, applyDefaults)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composer, columnMaterialized)
                    // Read before any cell is built, because it decides whether the two action
                    // cells join the list.
                    val isGroup = (address as String?) == "group"
                    // The group opened here is closed by the second t() after the list is built;
                    // the one opened just before the scope read is closed by the first t().
                    composerImpl.c0(1521162331)
                    // Cells are added in display order, each wrapped by RememberComposableLambda.d
                    // with its own fixed key: Q0_2(13), a1_2, V1_2, Q0_2(14), the two optional
                    // MenuActionItem cells, Q0_2(15), then D3.M_2.
                    val menuItems = C5.o_2.e()
                    val firstItemState = nameState
                    menuItems.add(a1.RememberComposableLambda.d(332109827, O0.Q0_2(13, firstItemState), composer))
                    val secondItemState = phoneState
                    val currentContext = context
                    val firstLauncher = detailState as ActivityResultLauncher<*>
                    // The second cell receives context, the first launcher and the second item
                    // state together.
                    menuItems.add(a1.RememberComposableLambda.d(987896762, O0.a1_2(currentContext, firstLauncher, secondItemState, 7), composer))
                    val secondLauncher = defaultState as ActivityResultLauncher<*>
                    menuItems.add(a1.RememberComposableLambda.d(-400562181, O0.V1_2(4, secondLauncher), composer))
                    val thirdItemState = provinceState
                    menuItems.add(a1.RememberComposableLambda.d(-1789021124, O0.Q0_2(14, thirdItemState), composer))
                    composerImpl.c0(1521202834)
                    val currentScope = scope
                    val hostState = savingState as O0.P5_2
                    // Two more entries unless the type is "group".
                    if (!isGroup) {
                        // targetId is cast only inside this block, so for a group districtState is
                        // never read.
                        val targetId = districtState as String
                        val firstAction = onCancel as () -> Unit
                        // Both action cells share targetId, scope and hostState and differ only by
                        // callback and last argument: 0 with firstAction, 1 with secondAction.
                        menuItems.add(a1.RememberComposableLambda.d(422885854, MenuActionItem(targetId, currentScope, firstAction, hostState, 0), composer))
                        val secondAction = onSave as () -> Unit
                        menuItems.add(a1.RememberComposableLambda.d(1405043925, MenuActionItem(targetId, currentScope, secondAction, hostState, 1), composer))
                    }
                    composerImpl.t()
                    val lastItemState = cityState
                    menuItems.add(a1.RememberComposableLambda.d(1117487229, O0.Q0_2(15, lastItemState), composer))
                    menuItems.add(a1.RememberComposableLambda.d(-270971714, D3.M_2(currentScope, 14, hostState), composer))
                    // A non-group list ends with 8 cells and a group list with 6; builtItems, made
                    // from that list by C5.o_2.d, is what the grid below iterates.
                    val builtItems = C5.o_2.d(menuItems)
                    composerImpl.t()
                    // Inner column for the grid: the base modifier with value 16, its own policy,
                    // and a fresh key hash and local map, set up in the same order as the outer
                    // column.
                    val gridModifier = o0.b_2.E(o0.K0.e(modifier, 1.0f), 16f, 0.0f, 2)
                    val gridPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                    val gridKeyHash = composerImpl.T.hashCode()
                    val gridLocalMap = composerImpl.m()
                    val gridMaterialized = g1.a_2.d(composer, gridModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, gridPolicy)
                    S0.i_2.K(setLocalMap, composer, gridLocalMap)
                    // Receives the same setKeyHash and applyDefaults values that the separate x
                    // and G calls used for the outer column.
                    WidgetOutlines.applyKeyAndDefaults(gridKeyHash, composer, setKeyHash, composer, applyDefaults)
                    S0.i_2.K(setModifier, composer, gridMaterialized)
                    // Opened before the row loop; each row's own groups open and close inside the
                    // loop body.
                    composerImpl.c0(1950239193)
                    // Items are laid out in rows of four; short rows are padded with spacers.
                    C5.n_2.x(builtItems, 4).forEachIndexed { index, rowItems ->
                        val cells = rowItems as List<*>
                        composerImpl.c0(1950240603)
                        // h runs before every row except the first, so n rows get n - 1 of these
                        // calls.
                        if (index > 0) {
                            o0.b_2.h(composer, o0.K0.g(modifier, 10f))
                        }
                        composerImpl.t()
                        val rowModifier = o0.K0.e(modifier, 1.0f)
                        // Each row builds its own policy, key hash, local map and materialized
                        // modifier before g0, as the containers above do.
                        val rowPolicy = o0.F0_2.a(o0.m_2.f, g1.c_2.j, composer, 6)
                        val rowKeyHash = composerImpl.T.hashCode()
                        val rowLocalMap = composerImpl.m()
                        val rowMaterialized = g1.a_2.d(composer, rowModifier)
                        val rowFactory = G1.g_2.b
                        composerImpl.g0()
                        if (composerImpl.S) {
                            // rowFactory is the same G1.g_2.b value as nodeFactory, read again
                            // inside the loop.
                            composerImpl.l(rowFactory)
                        } else {
                            composerImpl.q0()
                        }
                        S0.i_2.K(G1.g_2.f, composer, rowPolicy)
                        S0.i_2.K(G1.g_2.e, composer, rowLocalMap)
                        S0.i_2.x(composer, rowKeyHash, G1.g_2.g)
                        S0.i_2.G(composer, G1.g_2.h)
                        S0.i_2.K(G1.g_2.d, composer, rowMaterialized)
                        composerImpl.c0(-227350618)
                        // Each cell is invoked directly with this composer and 0 as its changed
                        // value, in list order.
                        for (cell in cells) {
                            (cell as Function2<Composer, Int, Any?>).invoke(composer, 0)
                        }
                        composerImpl.t()
                        composerImpl.c0(-227348702)
                        // Padding count example: a row with 2 cells gives missing = 2 and two h
                        // calls, a full row of 4 gives 0, and a row with more than 4 would give a
                        // negative count and no padding.
                        val missing = 4 - cells.size
                        for (spacerIndex in 0 until missing) {
                            o0.b_2.h(composer, o0.K0.s(modifier, 56f))
                        }
                        composerImpl.t()
                        // s() follows each row's padding and pairs with the g0 for that row.
                        composerImpl.s()
                    }
                    // Called once after the row loop with flags false, true, true, while branch 3
                    // ends with true, true, true.
                    NodeOutlines.endGroups(composerImpl, false, true, true)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val sheetModifier = o0.K0.i(o0.K0.e(g1.o_2.a, 1.0f), 0.0f, 480f, 1)
                    // The same 20 radius builds two separate shapes, one for the background
                    // modifier and one for the card, so changing cornerRadius changes both.
                    val cornerRadius = 20f
                    val backgroundShape = x0.e_2.b(cornerRadius)
                    // Uses the G_2 value stored in address by the kind 1 constructor.
                    val backgroundModifier = i0.z.f(sheetModifier, address as graphicslayer.G_2, backgroundShape, 4)
                    val cardShape = x0.e_2.b(cornerRadius)
                    val cardColors = O0.E4_2.t(n1.t_2.j, composer, 6)
                    // All Any? fields are cast before O0.E4_2.d is called, so a field of the wrong
                    // type fails here rather than inside the card content.
                    val entries = districtState as List<*>
                    val job = defaultState as Job
                    val sixthState = onSave as MutableState<*>
                    val seventhState = savingState as MutableState<*>
                    val launcher = detailState as ActivityResultLauncher<*>
                    val fifthState = onCancel as MutableState<*>
                    // The card content is a RememberComposableLambda with fixed key 443615116
                    // around JobSheetContent, which receives all twelve fields other than kind and
                    // address.
                    O0.E4_2.d(
                        backgroundModifier, cardShape, cardColors, null, null,
                        a1.RememberComposableLambda.d(
                            443615116,
                            JobSheetContent(
                                entries, launcher, nameState, phoneState, provinceState, cityState, scope, job,
                                context, fifthState, sixthState, seventhState
                            ),
                            composer
                        ),
                        composer,
                        196608, 24
                    )
                }
            }
            2 -> {
                if ((changed and 3) == 2 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val composerImpl = composer as S0.t_2
                    // Group around the remembered click action, closed by the t() just after the
                    // cast.
                    composerImpl.c0(-1087357572)
                    // Keys are combined with or, not ||, so i(scope), i(moment), g(address) and
                    // i(context) all run on every pass even after one returns true; switching to
                    // || would skip the later calls.
                    val scopeChanged = composerImpl.i(scope)
                    val moment = districtState as Moment
                    val invalid = scopeChanged or composerImpl.i(moment) or composerImpl.g(address as String?) or
                        composerImpl.i(context)
                    // A fresh MomentAction is built when any key reports a change or Q() returns
                    // S0.n_2.a, and it is handed to n0; otherwise the value from Q() is used as
                    // is.
                    var clickAction = composerImpl.Q()
                    if (invalid || clickAction === S0.n_2.a) {
                        val sixthState = onSave as MutableState<*>
                        val seventhState = savingState as MutableState<*>
                        val fifthState = onCancel as MutableState<*>
                        val key = address as String
                        val manager = detailState as e1.u_2
                        val counter = defaultState as S0.b0_2
                        // Only scope, moment, key and context are change keys; manager, counter
                        // and the states are taken from whichever pass builds the action.
                        clickAction = MomentAction(
                            scope, moment, key, context, manager, nameState, phoneState, counter, provinceState,
                            cityState, fifthState, sixthState, seventhState
                        )
                        composerImpl.n0(clickAction)
                    }
                    val onClick = clickAction as () -> Unit
                    composerImpl.t()
                    // The remembered action is passed as the first argument, alongside
                    // MomentSingletons.actionLabel, with the other slots passed as null or false.
                    O0.E4_2.r(
                        onClick, null, false, null, null, null, null, null, null, MomentSingletons.actionLabel,
                        composerImpl, 805306368, 510
                    )
                }
            }
            else -> {
                if ((changed and 3) == 2 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // Form branch for kind 3: an outer container (boxPolicy) holds a column
                    // (columnPolicy) with the title, the name and phone fields, a region row, the
                    // detail field, the default row and the button row, each container set up in
                    // the order described in branch 0.
                    val modifier = g1.o_2.a
                    val fullWidth = o0.K0.e(modifier, 1.0f)
                    // 16 is used twice: as the value passed to E for the outer modifier and as the
                    // argument to x0.e_2.b for the card shape.
                    val horizontalPadding = 16f
                    val outerModifier = o0.b_2.s(o0.b_2.E(fullWidth, horizontalPadding, 0.0f, 2))
                    val boxPolicy = o0.t_2.d(g1.c_2.e, false)
                    val composerImpl = composer as S0.t_2
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val outerMaterialized = g1.a_2.d(composer, outerModifier)
                    val nodeFactory = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, composer, boxPolicy)
                    val setLocalMap = G1.g_2.e
                    S0.i_2.K(setLocalMap, composer, localMap)
                    val setKeyHash = G1.g_2.g
                    S0.i_2.x(composer, keyHash, setKeyHash)
                    val applyDefaults = G1.g_2.h
                    S0.i_2.G(composer, applyDefaults)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composer, outerMaterialized)
                    // Card modifier: a K0 chain with 1.0 and 560, the x0.e_2.b shape, the surface
                    // color from AppColors and i0.z.w(composer), all wrapped by i0.z.A.
                    val cardModifier = i0.z.A(
                        i0.z.g(
                            k1.h_2.c(o0.K0.i(o0.K0.e(modifier, 1.0f), 0.0f, 560f, 1), x0.e_2.b(horizontalPadding)),
                            AppColors.surfaceColor(composer), graphicslayer.C_2.b
                        ),
                        i0.z.w(composer)
                    )
                    // 20 is passed to C for the column's modifier and again to closeNodeAndSpace
                    // after the default row.
                    val contentPadding = 20f
                    val paddedModifier = o0.b_2.C(cardModifier, contentPadding)
                    val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocalMap = composerImpl.m()
                    val columnMaterialized = g1.a_2.d(composer, paddedModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                    S0.i_2.K(setLocalMap, composer, columnLocalMap)
                    WidgetOutlines.applyKeyAndDefaults(columnKeyHash, composer, setKeyHash, composer, applyDefaults)
                    S0.i_2.K(setModifier, composer, columnMaterialized)
                    // A null existing picks the second title string and a non-null one the first;
                    // the same value is later a change key for the save action.
                    val existing = address as ShopAddress?
                    val title = if (existing != null) "\u7f16\u8f91\u6536\u8d27\u5730\u5740" else "\u65b0\u589e\u6536\u8d27\u5730\u5740"
                    val titleSize = k4.b4_2.b(17)
                    val titleWeight = V1.k.f
                    O0.N6.c(
                        title, null, AppColors.textColor(composer), titleSize, null, titleWeight, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058
                    )
                    // 14 is passed to h before the name field and again before the default row.
                    val sectionGap = 14f
                    o0.b_2.h(composer, o0.K0.g(modifier, sectionGap))
                    val name = nameState
                    val nameValue = name.value as String
                    composerImpl.c0(1556704700)
                    // Setter pattern for each field: Q() is read, and only when it returns
                    // S0.n_2.a is a StateUpdater built and handed to n0; no change keys are
                    // checked, so any other value from Q() is used as is, even if a different
                    // state object was passed in.
                    var nameSetter = composerImpl.Q()
                    // Read once and compared against every remembered slot in this branch,
                    // including the save action.
                    val empty = S0.n_2.a
                    if (nameSetter === empty) {
                        // StateUpdater first arguments run 22 to 28 in field order: name, phone,
                        // province, city, district, detail, default.
                        nameSetter = StateUpdater(22, name)
                        composerImpl.n0(nameSetter)
                    }
                    val onNameChange = nameSetter as (String) -> Unit
                    composerImpl.t()
                    // Fields pass 0, 0, 3462 and 48 in their last four slots, except phone (4, 0,
                    // 28038, 32) and detail (0, 2, 200070, 16).
                    FormFields.labeledField("\u6536\u4ef6\u4eba", nameValue, onNameChange, "\u59d3\u540d", 0, 0, composer, 3462, 48)
                    val fieldGap = 10f
                    // 10 separates fields here and is reused for the region row helper, the call
                    // before detail, the label size helper and the button row arrangement.
                    o0.b_2.h(composer, o0.K0.g(modifier, fieldGap))
                    val phone = phoneState
                    val phoneValue = phone.value as String
                    composerImpl.c0(1556709858)
                    var phoneSetter = composerImpl.Q()
                    if (phoneSetter === empty) {
                        phoneSetter = StateUpdater(23, phone)
                        composerImpl.n0(phoneSetter)
                    }
                    val onPhoneChange = phoneSetter as (String) -> Unit
                    composerImpl.t()
                    FormFields.labeledField(
                        "\u624b\u673a\u53f7", phoneValue, onPhoneChange, "11 \u4f4d\u624b\u673a\u53f7", 4, 0, composer,
                        28038, 32
                    )
                    // Region row: its modifier comes from the helper, its arrangement from
                    // o0.m_2.i(8f) with centerVertically; it holds the province, city and district
                    // containers.
                    val regionModifier = LayoutOutlines.spaceAndFillWidth(modifier, fieldGap, composer, modifier, 1.0f)
                    val regionArrangement = o0.m_2.i(8f)
                    val centerVertically = g1.c_2.j
                    val regionPolicy = o0.F0_2.a(regionArrangement, centerVertically, composer, 6)
                    val regionKeyHash = composerImpl.T.hashCode()
                    val regionLocalMap = composerImpl.m()
                    val regionMaterialized = g1.a_2.d(composer, regionModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, regionPolicy)
                    S0.i_2.K(setLocalMap, composer, regionLocalMap)
                    WidgetOutlines.applyKeyAndDefaults(regionKeyHash, composer, setKeyHash, composer, applyDefaults)
                    S0.i_2.K(setModifier, composer, regionMaterialized)
                    // Province, city and district containers are each built from o0.H0_2.a(1.0f)
                    // and o0.t_2.d(topStart, false), so they receive identical modifiers and
                    // policies and differ only in the state they show.
                    val provinceModifier = o0.H0_2.a(1.0f)
                    val topStart = g1.c_2.a
                    val provincePolicy = o0.t_2.d(topStart, false)
                    val provinceKeyHash = composerImpl.T.hashCode()
                    val provinceLocalMap = composerImpl.m()
                    val provinceMaterialized = g1.a_2.d(composer, provinceModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, provincePolicy)
                    S0.i_2.K(setLocalMap, composer, provinceLocalMap)
                    WidgetOutlines.applyKeyAndDefaults(provinceKeyHash, composer, setKeyHash, composer, applyDefaults)
                    S0.i_2.K(setModifier, composer, provinceMaterialized)
                    val province = provinceState
                    val provinceValue = province.value as String
                    composerImpl.c0(-1214811138)
                    var provinceSetter = composerImpl.Q()
                    if (provinceSetter === empty) {
                        provinceSetter = StateUpdater(24, province)
                        composerImpl.n0(provinceSetter)
                    }
                    val onProvinceChange = provinceSetter as (String) -> Unit
                    composerImpl.t()
                    FormFields.labeledField("\u7701", provinceValue, onProvinceChange, "\u7701", 0, 0, composer, 3462, 48)
                    // s() follows the province field and comes before the city container's setup;
                    // the city container ends the same way.
                    composerImpl.s()
                    val cityModifier = o0.H0_2.a(1.0f)
                    val cityPolicy = o0.t_2.d(topStart, false)
                    val cityKeyHash = composerImpl.T.hashCode()
                    val cityLocalMap = composerImpl.m()
                    val cityMaterialized = g1.a_2.d(composer, cityModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, cityPolicy)
                    S0.i_2.K(setLocalMap, composer, cityLocalMap)
                    WidgetOutlines.applyKeyAndDefaults(cityKeyHash, composer, setKeyHash, composer, applyDefaults)
                    S0.i_2.K(setModifier, composer, cityMaterialized)
                    val city = cityState
                    val cityValue = city.value as String
                    composerImpl.c0(-1214805734)
                    var citySetter = composerImpl.Q()
                    if (citySetter === empty) {
                        citySetter = StateUpdater(25, city)
                        composerImpl.n0(citySetter)
                    }
                    val onCityChange = citySetter as (String) -> Unit
                    composerImpl.t()
                    FormFields.labeledField("\u5e02", cityValue, onCityChange, "\u5e02", 0, 0, composer, 3462, 48)
                    composerImpl.s()
                    val districtModifier = o0.H0_2.a(1.0f)
                    val districtPolicy = o0.t_2.d(topStart, false)
                    val districtKeyHash = composerImpl.T.hashCode()
                    val districtLocalMap = composerImpl.m()
                    val districtMaterialized = g1.a_2.d(composer, districtModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, districtPolicy)
                    S0.i_2.K(setLocalMap, composer, districtLocalMap)
                    WidgetOutlines.applyKeyAndDefaults(districtKeyHash, composer, setKeyHash, composer, applyDefaults)
                    S0.i_2.K(setModifier, composer, districtMaterialized)
                    // districtState and detailState are Any? fields, so for kind 3 they are cast
                    // to MutableState, unlike the four typed states.
                    val district = districtState as MutableState<*>
                    val districtValue = district.value as String
                    composerImpl.c0(-1214800258)
                    var districtSetter = composerImpl.Q()
                    if (districtSetter === empty) {
                        districtSetter = StateUpdater(26, district)
                        composerImpl.n0(districtSetter)
                    }
                    val onDistrictChange = districtSetter as (String) -> Unit
                    composerImpl.t()
                    FormFields.labeledField(
                        "\u533a/\u53bf", districtValue, onDistrictChange, "\u533a/\u53bf", 0, 0, composer, 3462, 48
                    )
                    // The helper receives the 10 gap and two true flags, and its return value is
                    // passed to h before the detail field.
                    o0.b_2.h(composer, LayoutOutlines.closeNodesAndHeight(fieldGap, composerImpl, modifier, true, true))
                    val detail = detailState as MutableState<*>
                    val detailValue = detail.value as String
                    composerImpl.c0(1556739806)
                    var detailSetter = composerImpl.Q()
                    if (detailSetter === empty) {
                        detailSetter = StateUpdater(27, detail)
                        composerImpl.n0(detailSetter)
                    }
                    val onDetailChange = detailSetter as (String) -> Unit
                    composerImpl.t()
                    FormFields.labeledField(
                        "\u8be6\u7ec6\u5730\u5740", detailValue, onDetailChange,
                        "\u8857\u9053\u3001\u697c\u680b\u3001\u95e8\u724c\u53f7\u7b49", 0, 2, composer, 200070, 16
                    )
                    o0.b_2.h(composer, o0.K0.g(modifier, sectionGap))
                    val rowCenter = g1.c_2.k
                    // Default row: policy from o0.m_2.a and rowCenter with flag 48, built on the
                    // bare base modifier.
                    val defaultRowPolicy = o0.F0_2.a(o0.m_2.a, rowCenter, composer, 48)
                    val defaultRowKeyHash = composerImpl.T.hashCode()
                    val defaultRowLocalMap = composerImpl.m()
                    val defaultRowMaterialized = g1.a_2.d(composer, modifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, defaultRowPolicy)
                    S0.i_2.K(setLocalMap, composer, defaultRowLocalMap)
                    WidgetOutlines.applyKeyAndDefaults(defaultRowKeyHash, composer, setKeyHash, composer, applyDefaults)
                    S0.i_2.K(setModifier, composer, defaultRowMaterialized)
                    val isDefault = defaultState as MutableState<*>
                    // The value is cast to Boolean, which matches the MutableState<Boolean> that
                    // the kind 3 constructor takes for isDefault.
                    val isDefaultValue = isDefault.value as Boolean
                    composerImpl.c0(2112298304)
                    var defaultSetter = composerImpl.Q()
                    if (defaultSetter === empty) {
                        defaultSetter = StateUpdater(28, isDefault)
                        composerImpl.n0(defaultSetter)
                    }
                    val onDefaultChange = defaultSetter as (Boolean) -> Unit
                    composerImpl.t()
                    // O0.f6_2.a receives the current Boolean and the remembered setter; its colors
                    // come from O0.E4_2.v with ShopButtons.checkedColor.
                    O0.f6_2.a(
                        isDefaultValue, onDefaultChange, null, null, false,
                        O0.E4_2.v(n1.t_2.f, ShopButtons.checkedColor, 0L, 0L, composer, 65532), null, composer, 48, 92
                    )
                    // The helper takes the base modifier and the 10 gap and returns the size
                    // passed to the label text below.
                    val labelSize = WidgetOutlines.spaceAndTextSize(modifier, fieldGap, composer, 13)
                    O0.N6.c(
                        "\u8bbe\u4e3a\u9ed8\u8ba4\u6536\u8d27\u5730\u5740", null, AppColors.textColor(composer), labelSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262122
                    )
                    // Called after the default row with the 20 content padding, before the button
                    // row's setup.
                    WidgetOutlines.closeNodeAndSpace(composerImpl, true, modifier, contentPadding, composer)
                    val buttonRowPolicy = o0.F0_2.a(o0.m_2.i(fieldGap), centerVertically, composer, 6)
                    val buttonRowKeyHash = composerImpl.T.hashCode()
                    val buttonRowLocalMap = composerImpl.m()
                    val buttonRowMaterialized = g1.a_2.d(composer, modifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, buttonRowPolicy)
                    S0.i_2.K(setLocalMap, composer, buttonRowLocalMap)
                    WidgetOutlines.applyKeyAndDefaults(buttonRowKeyHash, composer, setKeyHash, composer, applyDefaults)
                    S0.i_2.K(setModifier, composer, buttonRowMaterialized)
                    // Cancel and save modifiers both start from o0.H0_2.a(1.0f) with the 40 height
                    // value, so the two buttons get matching modifiers.
                    val cancelWeight = o0.H0_2.a(1.0f)
                    val buttonHeight = 40f
                    val cancelModifier = o0.K0.g(cancelWeight, buttonHeight)
                    val cancelColor = AppColors.mutedColor(composer)
                    // onCancel is cast to () -> Unit here; for kind 3 it holds onBack.
                    ShopButtons.outlinedButton("\u53d6\u6d88", onCancel as () -> Unit, cancelModifier, cancelColor, composer, 6, 0)
                    val saving = savingState as MutableState<*>
                    // Example: saving.value true gives the first label and saveEnabled false;
                    // false gives the second label and saveEnabled true.
                    val saveLabel = if (saving.value as Boolean) "\u4fdd\u5b58\u4e2d\u2026" else "\u4fdd\u5b58"
                    val saveEnabled = !(saving.value as Boolean)
                    val saveModifier = o0.K0.g(o0.H0_2.a(1.0f), buttonHeight)
                    composerImpl.c0(2112326234)
                    val currentContext = context
                    // Change keys are context, scope, existing and afterSave, combined with or so
                    // each i or g call runs on every pass; the field states are not keys.
                    val contextChanged = composerImpl.i(currentContext)
                    val currentScope = scope
                    val keysChanged = contextChanged or composerImpl.i(currentScope) or composerImpl.g(existing)
                    val afterSave = onSave as () -> Unit
                    val invalid = keysChanged or composerImpl.g(afterSave)
                    var saveAction = composerImpl.Q()
                    if (invalid || saveAction === empty) {
                        // SaveAddressAction receives context, scope, the seven field states,
                        // existing, afterSave and saving.
                        saveAction = SaveAddressAction(
                            currentContext, currentScope, name, phone, detail, existing, afterSave, saving, province,
                            city, district, isDefault
                        )
                        composerImpl.n0(saveAction)
                    }
                    val onSaveClick = saveAction as () -> Unit
                    composerImpl.t()
                    // The button takes the label and enabled flag computed above from the same
                    // saving value, plus the remembered action.
                    ShopButtons.primaryButton(saveLabel, onSaveClick, saveModifier, saveEnabled, null, composer, 0, 16)
                    // Final call with three true flags, after the save button, ending the branch.
                    NodeOutlines.endGroups(composerImpl, true, true, true)
                }
            }
        }
    }
}
