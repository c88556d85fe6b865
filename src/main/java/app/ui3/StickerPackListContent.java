/*
 * Composable body that lays out a column with one row per sticker pack. Each row holds the pack
 * cover, its name and sticker count, a delete icon and, optionally, a chevron, with a divider
 * above every row except the first. Row clicks and delete clicks are StickerPackClickTask objects
 * kept in composer slots. They are rebuilt only when composerImpl.g on the callback or
 * composerImpl.i on the pack returns true, or when the slot holds S0.n_2.a. Every c0 is matched by
 * a t and every g0 by an s, closed in reverse order within each pack.
 */
package app.ui3;

import androidx.compose.ui.graphics.vector.PathNode;
import com.belleno.app.data.model.StickerData;
import com.belleno.app.data.model.StickerPackData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.ui.theme.AppColors;

public final class StickerPackListContent implements O5.d_2 {
    /**
     * Iterated once per composition pass, and rows follow list order; an empty list still opens
     * and closes the column with no rows inside.
     */
    public final ArrayList stickerPacks;
    /**
     * Passed to i0.z.o together with the row click. It also decides whether the 8-sized element
     * and the chevron are emitted after the delete icon.
     */
    public final boolean showChevron;
    public final Function1 onItemClick;
    public final Function1 onDeleteClick;

    public StickerPackListContent(ArrayList stickerPacks, boolean showChevron, Function1 onItemClick,
            Function1 onDeleteClick) {
        this.stickerPacks = stickerPacks;
        this.showChevron = showChevron;
        this.onItemClick = onItemClick;
        this.onDeleteClick = onDeleteClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o_2 composer = (S0.o_2) composerArg;
        S0.t_2 skippingComposer;
        // With changedArg low bits equal to 2 and F() true, W() is called and no column is
        // emitted. Low bits 0, 1 or 3 always emit.
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (S0.t_2) composer).F()) {
            skippingComposer.W();
        } else {
            g1.o_2 companion = g1.o_2.a;
            o0.g_2 verticalArrangement = o0.m_2.c;
            g1.h_2 horizontalAlignment = g1.c_2.o;
            o0.D_2 columnPolicy = o0.C_2.a(verticalArrangement, horizontalAlignment, composer, 0);
            S0.t_2 composerImpl = (S0.t_2) composer;
            // The key hash, local map and materialized modifier are read before g0. After g0, l
            // gets the node constructor when S is true, otherwise q0 is called, and the values are
            // then applied. The row and the text column repeat this same sequence.
            int columnKeyHash = Long.hashCode(composerImpl.T);
            S0.s0_2 columnLocalMap = composerImpl.m();
            g1.r_2 columnModifier = g1.a_2.d(composer, companion);
            G1.h_2.W.getClass();
            G1.f_2 columnConstructor = G1.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(columnConstructor);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(G1.g_2.f, composer, columnPolicy);
            S0.i_2.K(G1.g_2.e, composer, columnLocalMap);
            S0.i_2.x(composer, columnKeyHash, G1.g_2.g);
            S0.i_2.G(composer, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, composer, columnModifier);
            composerImpl.c0(1755979881);
            Iterator iterator = this.stickerPacks.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index can only be negative after int overflow past Integer.MAX_VALUE packs. In
                // that case C5.o_2.n is called, and throw null raises a NullPointerException if n
                // returns normally.
                if (index < 0) {
                    C5.o_2.n();
                    throw null;
                }
                StickerPackData data = (StickerPackData) item;
                composerImpl.c0(1755980050);
                // Divider between consecutive packs
                if (index > 0) {
                    // The divider gets 58 and 0.5 in its modifier chain and the outline color
                    // passed through n1.t_2.c with 0.55. Because index 0 skips it, three packs
                    // produce two dividers, above the second and third rows.
                    o0.t_2.a(i0.z.g(o0.K0.g(o0.b_2.G(o0.K0.e(companion, 1.0F), 58, 0.0F, 0.0F, 0.0F, 14), (float) 0.5),
                            n1.t_2.c(0.55F, AppColors.outline(composer)), graphicslayer.C_2.b), composer, 0);
                }
                composerImpl.t();
                g1.r_2 rowBase = o0.K0.e(companion, 1.0F);
                composerImpl.c0(-1139506926);
                Function1 onItemClick = this.onItemClick;
                // Using | rather than || makes both calls run on every pass, so the composer sees
                // the same sequence of calls whether or not onItemClick changed.
                boolean itemChanged = composerImpl.g(onItemClick) | composerImpl.i(data);
                Object itemClick = composerImpl.Q();
                S0.f_2 empty = S0.n_2.a;
                // A kind 0 task is created and stored with n0 when either check is true or the
                // slot still holds S0.n_2.a; otherwise the object returned by Q is reused.
                if (itemChanged || itemClick == empty) {
                    itemClick = new StickerPackClickTask(onItemClick, data, 0);
                    composerImpl.n0(itemClick);
                }
                O5.a_2 onRowClick = (O5.a_2) itemClick;
                composerImpl.t();
                boolean showChevron = this.showChevron;
                g1.r_2 rowModifier = o0.K0.g(o0.b_2.E(i0.z.o(rowBase, showChevron, null, onRowClick, 14), 14, 0.0F, 2), 58);
                g1.i_2 verticalAlignment = g1.c_2.k;
                o0.G0_2 rowPolicy = o0.F0_2.a(o0.m_2.a, verticalAlignment, composer, 48);
                int rowKeyHash = Long.hashCode(composerImpl.T);
                S0.s0_2 rowLocalMap = composerImpl.m();
                g1.r_2 rowMaterialized = g1.a_2.d(composer, rowModifier);
                G1.h_2.W.getClass();
                G1.f_2 nodeConstructor = G1.g_2.b;
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeConstructor);
                } else {
                    composerImpl.q0();
                }
                G1.e_2 setMeasurePolicy = G1.g_2.f;
                S0.i_2.K(setMeasurePolicy, composer, rowPolicy);
                G1.e_2 setLocalMap = G1.g_2.e;
                S0.i_2.K(setLocalMap, composer, rowLocalMap);
                Integer rowKeyHashBoxed = rowKeyHash;
                G1.e_2 setCompositeKeyHash = G1.g_2.g;
                S0.i_2.x(composer, rowKeyHashBoxed, setCompositeKeyHash);
                G1.d_2 applyKeyHash = G1.g_2.h;
                S0.i_2.G(composer, applyKeyHash);
                G1.e_2 setModifier = G1.g_2.d;
                S0.i_2.K(setModifier, composer, rowMaterialized);
                // Row contents in order: the cover, an o0.b_2.h element sized 13, the text column,
                // the delete icon, and then the optional 8-sized element and chevron.
                StickerScreensKt.packCover(data, composer, 0);
                o0.b_2.h(composer, o0.K0.s(companion, 13));
                // The literal 1.0F always passes this check, so p0.a_2.a is never reached here.
                if (!(1.0F > 0.0)) {
                    p0.a_2.a("invalid weight; must be greater than zero");
                }
                o0.n0_2 weightModifier = new o0.n0_2(k4.U2_2.c(1.0F, Float.MAX_VALUE), true);
                o0.D_2 textColumnPolicy = o0.C_2.a(o0.m_2.c, horizontalAlignment, composer, 0);
                int textColumnKeyHash = Long.hashCode(composerImpl.T);
                S0.s0_2 textColumnLocalMap = composerImpl.m();
                g1.r_2 textColumnModifier = g1.a_2.d(composer, weightModifier);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeConstructor);
                } else {
                    composerImpl.q0();
                }
                S0.i_2.K(setMeasurePolicy, composer, textColumnPolicy);
                S0.i_2.K(setLocalMap, composer, textColumnLocalMap);
                i4.k0_2.r(textColumnKeyHash, composer, setCompositeKeyHash, composer, applyKeyHash);
                S0.i_2.K(setModifier, composer, textColumnModifier);
                String name = data.getName();
                long nameSize = k4.b4_2.b(14);
                V1.k nameWeight = V1.k.e;
                O0.N6.c(name, null, AppColors.primaryText(composer), nameSize, null, nameWeight, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, null, composer, 1597440, 24960, 241578);
                List<StickerData> stickers = data.getStickers();
                // For a pack with 12 stickers, N.j_2.g receives 12 and the suffix string; when
                // getStickers returns null, it receives 0 instead.
                String countText = N.j_2.g(stickers != null ? stickers.size() : 0, " \u5f20");
                long countSize = k4.b4_2.b(11);
                O0.N6.c(countText, null, AppColors.secondaryText(composer), countSize, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 24576, 0, 262122);
                // Closes the text column opened by the second g0 of this iteration; the row itself
                // stays open until the s after the chevron block.
                composerImpl.s();
                t1.f_2 deleteIcon = app.dispatch2.B6_2.a();
                long deleteTint = StickerScreensKt.deleteIconTint;
                g1.r_2 deleteIconSize = o0.K0.o(companion, 18);
                composerImpl.c0(-2089825197);
                Function1 onDeleteClick = this.onDeleteClick;
                // Same caching pattern as the row click, but with kind 1, so a single pack gets
                // two separate click tasks.
                boolean deleteChanged = composerImpl.g(onDeleteClick) | composerImpl.i(data);
                Object deleteClick = composerImpl.Q();
                if (deleteChanged || deleteClick == empty) {
                    deleteClick = new StickerPackClickTask(onDeleteClick, data, 1);
                    composerImpl.n0(deleteClick);
                }
                O5.a_2 onDeleteIconClick = (O5.a_2) deleteClick;
                composerImpl.t();
                // The delete click passes false where the row click passes showChevron, so that
                // argument never varies for the icon.
                O0.I2_2.a(deleteIcon, "\u5220\u9664", i0.z.o(deleteIconSize, false, null, onDeleteIconClick, 15), deleteTint,
                        composer, 3120, 0);
                composerImpl.c0(-2089823046);
                // The c0 group around this block opens even when showChevron is false, which keeps
                // the group structure of every iteration identical.
                if (showChevron) {
                    o0.b_2.h(composer, o0.K0.s(companion, 8));
                    // Chevron vector is built once and cached
                    t1.f_2 chevron = j4.ChevronRightIconCache.a;
                    // j4.ChevronRightIconCache.a is a static field, so the path is built on the first row that
                    // shows a chevron and reused for every later row and pass.
                    if (chevron == null) {
                        // The path starts at 10,6 and runs to 8.59,7.41 and then to 13.17,12. A
                        // relative -4.58,4.59 brings it to 8.59,16.59, then it goes to 10,18.
                        // Relative moves then reach 16,12 and return to 10,6 before closing, eight
                        // nodes in all.
                        t1.e_2 builder = new t1.e_2("Outlined.ChevronRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = app.graphics.G_2.a;
                        graphicslayer.W_2 fill = new graphicslayer.W_2(n1.t_2.b);
                        ArrayList list = new ArrayList<>(32);
                        list.add(new PathNode.MoveTo(10.0F, 6.0F));
                        list.add(new PathNode.LineTo(8.59F, 7.41F));
                        list.add(new PathNode.LineTo(13.17F, 12.0F));
                        list.add(new PathNode.RelativeLineTo(-4.58F, 4.59F));
                        list.add(new PathNode.LineTo(10.0F, 18.0F));
                        list.add(new PathNode.RelativeLineTo(6.0F, -6.0F));
                        list.add(new PathNode.RelativeLineTo(-6.0F, -6.0F));
                        list.add(PathNode.Close.INSTANCE);
                        t1.e_2.a(builder, list, 0, fill);
                        chevron = builder.b();
                        j4.ChevronRightIconCache.a = chevron;
                    }
                    long chevronTint = AppColors.secondaryText(composer);
                    O0.I2_2.a(chevron, null, o0.K0.o(companion, 16), chevronTint, composer, 432, 0);
                }
                composerImpl.t();
                composerImpl.s();
                // index advances only after a pack is fully emitted, so the divider and overflow
                // checks see how many packs came before.
                index = nextIndex;
            }
            // Closes the outer c0 group and then the column node, the reverse of the order in
            // which they were opened.
            composerImpl.t();
            composerImpl.s();
        }
        return B5.C_2.a;
    }
}
