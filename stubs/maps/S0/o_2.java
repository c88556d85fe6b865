package S0;

import remap.Real;

/** Name map: androidx.compose.runtime.Composer. */
@Real("androidx.compose.runtime.Composer")
public interface o_2 extends androidx.compose.runtime.Composer, app.snapshot.Composer {
    @Real("startRestartGroup") o_2 e0(int key);

    @Real(value = "endRestartGroup", desc = "()Landroidx/compose/runtime/ScopeUpdateScope;") x0_2 u();

    @Real("startReplaceGroup") void c0(int key);

    @Real("endReplaceGroup") void t();

    @Real("startDefaults") void Y();

    @Real("endDefaults") void r();

    @Real("getDefaultsInvalid") boolean C();

    @Real("getSkipping") boolean F();

    @Real("skipToGroupEnd") void W();

    @Real("getInserting") boolean E();

    @Real("getCurrentCompositionLocalMap") s0_2 A();

    @Real("startReusableNode") void g0();

    @Real("createNode") void l(kotlin.jvm.functions.Function0 factory);

    @Real("useNode") void q0();

    @Real("endNode") void s();

    @Real("rememberedValue") Object Q();

    @Real("updateRememberedValue") void n0(Object value);

    @Real("changed") boolean g(Object value);

    @Real("changedInstance") boolean i(Object value);

    @Real("changed") boolean e(int value);

    @Real("changed") boolean h(boolean value);

    @Real("changed") boolean d(float value);

    @Real("changed") boolean f(long value);

    @Real("changed") boolean c(double value);

    @Real("consume") Object k(androidx.compose.runtime.CompositionLocal key);
}
