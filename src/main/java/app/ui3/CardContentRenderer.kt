/*
 * Renders one of two card layouts when invoked with a scope, composer and flags. Variant 0 emits a
 * column with a fixed title, the text body and a row holding one button. Any other variant emits a
 * column with a label and a row of text beside a clickable chip. Each nested node follows the same
 * sequence: g0, then l(constructor) or q0, then the policy, locals, key hash, deferred and
 * modifier setters, and later a matching s(). Both layouts cache an EmitTextEvent click handler
 * built from host and text in a slot bracketed by c0 and t.
 */
package app.ui3

import app.ui.theme.AppColors

class CardContentRenderer(private val variant: Int, private val host: H1.n0_2, private val text: String) : Function3<o0.E_2, S0.o_2, Int, Unit> {
    override fun invoke(scope: o0.E_2, composer: S0.o_2, flags: Int) {
        when (variant) {
            0 -> {
                // Worked check: with flags 16, 16 and 17 gives 16, so if F() also returns true
                // only W() runs and nothing is emitted. With flags 17 or 0 the mask test fails and
                // the full layout is built.
                if ((flags and 17) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val modifier = g1.o_2.a
                    val paddedModifier = o0.b_2.C(modifier, 20f)
                    val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                    val composerImpl = composer as S0.t_2
                    // keyHash and locals are read before g0 and then applied to the new node
                    // through setKeyHash and setLocals.
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val columnModifier = g1.a_2.d(composer, paddedModifier)
                    val constructor = G1.g_2.b
                    // Outer column node
                    composerImpl.g0()
                    // composerImpl.S selects between l(constructor) and q0(). The five setters
                    // below run on both paths, so the node receives its current policy, locals,
                    // key hash and modifier either way.
                    if (composerImpl.S) { composerImpl.l(constructor) } else { composerImpl.q0() }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = G1.g_2.e
                    S0.i_2.K(setLocals, composer, locals)
                    val setKeyHash = G1.g_2.g
                    S0.i_2.x(composer, keyHash, setKeyHash)
                    val applyDeferred = G1.g_2.h
                    S0.i_2.G(composer, applyDeferred)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composer, columnModifier)
                    val titleSize = k4.b4_2.b(15)
                    val titleWeight = V1.k.f
                    O0.N6.c("\u8bc6\u522b\u5185\u5bb9", null, AppColors.titleText, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262058)
                    val spacing = 12f
                    // spacing feeds both this call and the o0.m_2.i argument of the button row
                    // policy, so changing it alters both.
                    o0.b_2.h(composer, o0.K0.g(modifier, spacing))
                    val bodySize = k4.b4_2.b(13)
                    val bodyColor = AppColors.bodyText
                    // Unlike the title, which passes a fixed literal, the body shows text and
                    // receives o0.K0.e(modifier, 1f) as its modifier.
                    O0.N6.c(text, o0.K0.e(modifier, 1f), bodyColor, bodySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 262120)
                    o0.b_2.h(composer, o0.K0.g(modifier, 16f))
                    val rowPolicy = o0.F0_2.a(o0.m_2.i(spacing), g1.c_2.j, composer, 6)
                    // rowKeyHash and rowLocals are read again after the title and body have been
                    // emitted, instead of reusing the column's values.
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowModifier = g1.a_2.d(composer, modifier)
                    // Button row node
                    composerImpl.g0()
                    if (composerImpl.S) { composerImpl.l(constructor) } else { composerImpl.q0() }
                    S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
                    S0.i_2.K(setLocals, composer, rowLocals)
                    S0.i_2.x(composer, rowKeyHash, setKeyHash)
                    S0.i_2.G(composer, applyDeferred)
                    S0.i_2.K(setModifier, composer, rowModifier)
                    composerImpl.c0(-1736771898)
                    // The non-short-circuit or means both i(host) and g(text) are always called,
                    // even when the first already returns true.
                    val changed = composerImpl.i(host) or composerImpl.g(text)
                    var remembered = composerImpl.Q()
                    // Example: on the first pass Q() yields S0.n_2.a, so EmitTextEvent(2, host,
                    // text) is built and stored with n0. On later passes where neither check
                    // returns true, the stored handler is reused and no new object is made.
                    if (changed || remembered == S0.n_2.a) {
                        remembered = EmitTextEvent(2, host, text)
                        composerImpl.n0(remembered)
                    }
                    // Q() returns an untyped slot value, hence the cast. When this pass stored a
                    // handler, it is the EmitTextEvent just created.
                    val onClick = remembered as () -> Unit
                    composerImpl.t()
                    O0.v0_2.b(onClick, CardComposables.icon, null, false, CardComposables.label, null, null, null, null, null, null, composer, 24624, 0, 2028)
                    composerImpl.s()
                    // Two s() calls close the row and then the column, matching the two g0 calls
                    // in reverse order.
                    composerImpl.s()
                }
            }
            else -> {
                if ((flags and 17) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val modifier = g1.o_2.a
                    val paddedModifier = o0.b_2.D(modifier, 16f, 14f)
                    val columnPolicy = o0.C_2.a(o0.m_2.i(6f), g1.c_2.o, composer, 6)
                    val composerImpl = composer as S0.t_2
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val columnModifier = g1.a_2.d(composer, paddedModifier)
                    val constructor = G1.g_2.b
                    // Outer column node
                    composerImpl.g0()
                    if (composerImpl.S) { composerImpl.l(constructor) } else { composerImpl.q0() }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = G1.g_2.e
                    S0.i_2.K(setLocals, composer, locals)
                    val setKeyHash = G1.g_2.g
                    S0.i_2.x(composer, keyHash, setKeyHash)
                    val applyDeferred = G1.g_2.h
                    S0.i_2.G(composer, applyDeferred)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composer, columnModifier)
                    val labelSize = k4.b4_2.b(12)
                    val labelColor = AppColors.secondaryText(composer)
                    O0.N6.c("\u4ea4\u6613\u5355\u53f7", null, labelColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262122)
                    val centerVertically = g1.c_2.k
                    val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composer, 48)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowModifier = g1.a_2.d(composer, modifier)
                    // Row with the value and the copy chip
                    composerImpl.g0()
                    if (composerImpl.S) { composerImpl.l(constructor) } else { composerImpl.q0() }
                    S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
                    S0.i_2.K(setLocals, composer, rowLocals)
                    S0.i_2.x(composer, rowKeyHash, setKeyHash)
                    S0.i_2.G(composer, applyDeferred)
                    S0.i_2.K(setModifier, composer, rowModifier)
                    val valueSize = k4.b4_2.b(13)
                    val valueFontFamily = V1.r_2.c
                    val valueColor = AppColors.secondaryText(composer)
                    // Only the value text gets weightModifier; the chip after it in the row does
                    // not.
                    val weightModifier = o0.n0_2(k4.U2_2.c(1f, Float.MAX_VALUE), true)
                    O0.N6.c(text, weightModifier, valueColor, valueSize, null, null, valueFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 261992)
                    // The same literal passed to graphicslayer.C_2.d colors the chip background
                    // (through n1.t_2.c with 0.08f), the icon tint and the chip label, so the
                    // three must be changed together to stay matched.
                    val chipBackground = i0.z.g(k1.h_2.c(modifier, x0.e_2.a(50)), n1.t_2.c(0.08f, graphicslayer.C_2.d(4279600241L)), graphicslayer.C_2.b)
                    composerImpl.c0(-773664042)
                    val changed = composerImpl.i(host) or composerImpl.g(text)
                    var remembered = composerImpl.Q()
                    if (changed || remembered == S0.n_2.a) {
                        remembered = EmitTextEvent(3, host, text)
                        composerImpl.n0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composerImpl.t()

                    // The handler cache sits before the chip node because onClick is needed here,
                    // passed to i0.z.o inside chipModifier, before g0 opens the chip.
                    val chipModifier = o0.b_2.D(i0.z.o(chipBackground, false, null, onClick, 15), 10f, 5f)
                    val chipPolicy = o0.F0_2.a(o0.m_2.i(4f), centerVertically, composer, 54)
                    val chipKeyHash = composerImpl.T.hashCode()
                    val chipLocals = composerImpl.m()
                    val chipNodeModifier = g1.a_2.d(composer, chipModifier)
                    // Copy chip node
                    composerImpl.g0()
                    if (composerImpl.S) { composerImpl.l(constructor) } else { composerImpl.q0() }
                    S0.i_2.K(setMeasurePolicy, composer, chipPolicy)
                    S0.i_2.K(setLocals, composer, chipLocals)
                    S0.i_2.x(composer, chipKeyHash, setKeyHash)
                    S0.i_2.G(composer, applyDeferred)
                    S0.i_2.K(setModifier, composer, chipNodeModifier)
                    val copyIcon = app.ui.W5_2.a()
                    val iconTint = graphicslayer.C_2.d(4279600241L)
                    O0.I2_2.a(copyIcon, null, o0.K0.o(modifier, 12f), iconTint, composer, 3504, 0)
                    val copySize = k4.b4_2.b(12)
                    O0.N6.c("\u590d\u5236", null, graphicslayer.C_2.d(4279600241L), copySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                    composerImpl.s()
                    composerImpl.s()
                    // Three s() calls close the chip, the value row and the column, matching the
                    // three g0 calls in reverse order.
                    composerImpl.s()
                }
            }
        }
    }
}
