/*
 * Renders one cell of a lazy list of image URLs and builds a click action for it, with kind
 * choosing between two layouts. Both layouts read the URL at the given index, emit a box node
 * through the composer, draw content inside it, then add a clickable element driven by O0.E4_2.i.
 * That element's action is an ImageClickAction made from onImageClick and the URL, stored with the
 * composer and reused while the URL stays the same.
 */
package app.ui3;

import coil.compose.SingletonAsyncImageKt;

import java.util.List;

public final class ImageListItem implements O5.e_2 {
    /**
     * Selects the branch in a: 0 takes the first layout and any other value the default one. Each
     * branch passes its own code to ImageClickAction.
     */
    public final int kind;
    /**
     * Read with the index passed to a, so that index must be below urls.size() or List.get throws.
     * Each element is cast to String.
     */
    public final List urls;
    /**
     * Not called here; it is handed to each ImageClickAction together with the cell's URL.
     */
    public final e1.r_2 onImageClick;

    public ImageListItem(List urls, e1.r_2 onImageClick, int kind) {
        this.kind = kind;
        this.urls = urls;
        this.onImageClick = onImageClick;
    }

    @Override
    public final Object a(Object o1, Object o2, Object o3, Object o4) {
        switch (this.kind) {
            case 0:
                {
                    q0.d_2 itemScope = (q0.d_2) o1;
                    int index = ((Number) o2).intValue();
                    S0.o_2 composer = (S0.o_2) o3;
                    int changed = ((Number) o4).intValue();
                    int dirty;
                    // Bits 2 and 4 (mask 6) describe the scope argument. When the caller left them
                    // clear, impl.g(itemScope) chooses 4 for true or 2 for false.
                    if ((changed & 6) == 0) {
                        dirty = (((S0.t_2) composer).g(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // Bits 16 and 32 (mask 0x30) describe the index in the same way: impl.e(index)
                    // chooses 32 for true or 16 for false.
                    if ((changed & 0x30) == 0) {
                        dirty |= ((S0.t_2) composer).e(index) ? 32 : 16;
                    }
                    // Mask 0x93 keeps bits 1, 2, 16 and 128, and the test is false only for the
                    // pattern 146 (128+16+2). Example: changed 0 with both checks false gives
                    // dirty 2|16 = 18, and 18 & 0x93 = 18, so the result is true. Example: changed
                    // 146 skips both checks and gives false.
                    boolean parametersChanged = (dirty & 0x93) != 146;
                    int flags = dirty & 1;
                    S0.t_2 impl = (S0.t_2) composer;
                    // When impl.T returns false, impl.W is called instead and the cell is not
                    // emitted.
                    if (impl.T(flags, parametersChanged)) {
                        // Throws IndexOutOfBoundsException for an index outside urls, and
                        // ClassCastException for a non-String element.
                        String url = (String) this.urls.get(index);
                        impl.c0(-595805624);
                        g1.o_2 companion = g1.o_2.a;
                        g1.r_2 sizeModifier = o0.K0.o(companion, 72);
                        E1.V_2 measurePolicy = o0.t_2.d(g1.c_2.a, false);
                        int hashCode = Long.hashCode(impl.T);
                        S0.s0_2 compositionContext = impl.m();
                        g1.r_2 composedModifier = g1.a_2.d(impl, sizeModifier);
                        G1.h_2.W.getClass();
                        G1.f_2 factory = G1.g_2.b;
                        impl.g0();
                        // The branch on impl.S runs first. The five S0.i_2 calls after it hand the
                        // measure policy, composition context, hash code and composed modifier to
                        // the composer under G1.g_2 keys.
                        if (impl.S) {
                            impl.l(factory);
                        } else {
                            impl.q0();
                        }
                        S0.i_2.K(G1.g_2.f, impl, measurePolicy);
                        S0.i_2.K(G1.g_2.e, impl, compositionContext);
                        S0.i_2.x(impl, hashCode, G1.g_2.g);
                        S0.i_2.G(impl, G1.g_2.h);
                        S0.i_2.K(G1.g_2.d, impl, composedModifier);
                        o0.y_2 columnScope = o0.y_2.a;
                        // Coil's AsyncImage loads and shows url, with null as the content
                        // description.
                        SingletonAsyncImageKt.AsyncImage_gl8XCv8(url, null,
                                i0.z.g(k1.h_2.c(o0.K0.c, x0.e_2.b(6)), graphicslayer.C_2.d(4293848814L), graphicslayer.C_2.b), null, null,
                                null, E1.h_2.a, 0.0F, null, 0, false, null, impl, 1572912, 0, 4024);
                        impl.c0(387330969);
                        boolean changedUrl = impl.g(url);
                        Object callbackObj = impl.Q();
                        // The action is rebuilt only when impl.g(url) reports a change or the
                        // remembered value equals S0.n_2.a. The new action is stored with n0, so
                        // an unchanged URL reuses the earlier ImageClickAction.
                        if (changedUrl || callbackObj == S0.n_2.a) {
                            // Code 0 marks this branch's action; the default branch passes 1.
                            callbackObj = new ImageClickAction(this.onImageClick, url, 0);
                            impl.n0(callbackObj);
                        }
                        O5.a_2 onClick = (O5.a_2) callbackObj;
                        impl.t();
                        // Uses ColorStyles.styleC, where the default branch uses styleD.
                        O0.E4_2.i(onClick, o0.K0.o(columnScope.align(companion, g1.c_2.c), 20), false, null, null, null, ColorStyles.styleC, impl, 1572864,
                                60);
                        impl.s();
                        impl.t();
                    } else {
                        impl.W();
                    }
                    return B5.C_2.a;
                }
            default:
                {
                    q0.d_2 itemScope = (q0.d_2) o1;
                    int index = ((Number) o2).intValue();
                    S0.o_2 composer = (S0.o_2) o3;
                    int changed = ((Number) o4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((S0.t_2) composer).g(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((S0.t_2) composer).e(index) ? 32 : 16;
                    }
                    boolean parametersChanged = (dirty & 0x93) != 146;
                    int flags = dirty & 1;
                    S0.t_2 impl = (S0.t_2) composer;
                    if (impl.T(flags, parametersChanged)) {
                        String url = (String) this.urls.get(index);
                        impl.c0(-594044111);
                        g1.o_2 companion = g1.o_2.a;
                        // Unlike branch 0, this cell never displays the URL. It is read only for
                        // the click action, and the box shows a vector icon from j4.t4_2.a()
                        // tinted with n1.t_2.f.
                        g1.r_2 sizeModifier = i0.z.g(o0.K0.p(companion, 90, 72), n1.t_2.b, x0.e_2.b(6));
                        E1.V_2 measurePolicy = o0.t_2.d(g1.c_2.a, false);
                        int hashCode = Long.hashCode(impl.T);
                        S0.s0_2 compositionContext = impl.m();
                        g1.r_2 composedModifier = g1.a_2.d(impl, sizeModifier);
                        G1.h_2.W.getClass();
                        G1.f_2 factory = G1.g_2.b;
                        impl.g0();
                        if (impl.S) {
                            impl.l(factory);
                        } else {
                            impl.q0();
                        }
                        S0.i_2.K(G1.g_2.f, impl, measurePolicy);
                        S0.i_2.K(G1.g_2.e, impl, compositionContext);
                        S0.i_2.x(impl, hashCode, G1.g_2.g);
                        S0.i_2.G(impl, G1.g_2.h);
                        S0.i_2.K(G1.g_2.d, impl, composedModifier);
                        o0.y_2 columnScope = o0.y_2.a;
                        t1.f_2 imageVector = j4.t4_2.a();
                        long tint = n1.t_2.f;
                        O0.I2_2.a(imageVector, null, columnScope.align(companion, g1.c_2.e), tint, impl, 3120, 0);
                        impl.c0(387384537);
                        boolean changedUrl = impl.g(url);
                        Object callbackObj = impl.Q();
                        if (changedUrl || callbackObj == S0.n_2.a) {
                            callbackObj = new ImageClickAction(this.onImageClick, url, 1);
                            impl.n0(callbackObj);
                        }
                        O5.a_2 onClick = (O5.a_2) callbackObj;
                        impl.t();
                        O0.E4_2.i(onClick, o0.K0.o(columnScope.align(companion, g1.c_2.c), 20), false, null, null, null, ColorStyles.styleD, impl, 1572864,
                                60);
                        impl.s();
                        impl.t();
                    } else {
                        impl.W();
                    }
                    return B5.C_2.a;
                }
        }
    }
}
