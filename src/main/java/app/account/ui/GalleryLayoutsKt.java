/*
 * Draws square thumbnails for a room. ThumbnailCard keeps a list of avatar URLs per roomId, which
 * GroupAvatarCache seeds and a GroupAvatarLoader coroutine fills. It then hands a usable room
 * image to PlaceholderImages.loadRoomImage, shows Placeholder when nothing is available, or passes
 * the avatars to ThumbnailGrid. ThumbnailGrid shows at most nine images: it lays out one to four
 * itself and sends every other count, zero included, to ThumbnailRows. ThumbnailImage draws each
 * cell and falls back to a filler box when no ImageRequest can be built. Each function packs its
 * arguments' change state into three-bit fields of an int and passes remapped fields to the
 * functions it calls.
 */
package app.account.ui;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import coil.compose.SingletonAsyncImageKt;
import coil.request.ImageRequest;

import app.ui.ComposeUtils;
import app.ui.PlaceholderIcon;

import java.util.List;

import app.ui2.GroupAvatarCache;
import app.ui2.GroupAvatarLoader;
import app.ui2.ListItemLambda;
import app.ui2.ListLambda;
import app.ui2.PlaceholderImages;
import app.ui2.SizedTextLambda;
import app.ui2.TextBlockLambda;
import app.ui2.TextLabelLambda;

/**
 * Holds only static composable functions and no state of its own.
 */
public abstract class GalleryLayoutsKt {
    /**
     * Shows one image at width by height. The ImageRequest from
     * PlaceholderImages.buildImageRequest is stored through composer.Q and composer.n0. It is
     * rebuilt only when the imageUrl field reads 4 or nothing is stored yet. A null request draws
     * a filler box of the same size in place of AsyncImage, so cells without a usable URL keep
     * their footprint.
     */
    public static final void ThumbnailImage(String imageUrl, float width, float height, S0.o_2 $composer, int $changed) {
        S0.t_2 composer = (S0.t_2) $composer;
        composer.e0(1194333817);
        int i;
        // $changed gives each parameter a three-bit field starting at bit 1: imageUrl uses bits
        // 1–3, width 4–6 and height 7–9. When the caller left a field's low two bits clear, the
        // field is filled from the composer's answer: 4 or 2 for imageUrl, 32 or 16 for width, 256
        // or 128 for height.
        if (($changed & 6) == 0) {
            i = (composer.g(imageUrl) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= composer.d(width) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= composer.d(height) ? 256 : 128;
        }
        // Mask 147 tests bit 0 and the lowest bit of each field (bits 1, 4, 7). 146 matches only
        // when bit 0 is clear and all three of those bits are set, as the 2/16/128 codes do. A
        // 4/32/256 code clears that bit and forces the body to run; otherwise it is skipped only
        // if composer.F() is also true.
        if ((i & 147) == 146 && composer.F()) {
            composer.W();
        } else {
            // The Context is read on every pass but used only when the request is rebuilt below.
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.c0(-535037372);
            // invalid is true only when the imageUrl field reads exactly 4, so a new URL replaces
            // the stored request while width or height changes reuse it.
            boolean invalid = (i & 14) == 4;
            Object value = composer.Q();
            if (invalid || value == S0.n_2.a) {
                value = PlaceholderImages.INSTANCE.buildImageRequest(context, imageUrl);
                composer.n0(value);
            }
            ImageRequest imageRequest = (ImageRequest) value;
            composer.t();
            composer.c0(-535035463);
            g1.o_2 modifier = g1.o_2.a;
            // The early exit repeats composer.t and the composer.u restart registration itself,
            // because the return skips the code after the if/else.
            if (imageRequest == null) {
                // The filler uses the same width, height and colour value 4294178038L as the empty
                // cells in ThumbnailRows, so absent and unbuildable images look alike.
                o0.t_2.a(i0.z.g(o0.K0.p(modifier, width, height), graphicslayer.C_2.d(4294178038L), graphicslayer.C_2.b), composer, 0);
                composer.t();
                S0.x0_2 endRestartGroup = composer.u();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new TextLabelLambda(imageUrl, width, height, $changed, 0));
                }
                return;
            }
            composer.t();
            // Coil's AsyncImage receives the stored request with a null content description and
            // the fixed width by height.
            SingletonAsyncImageKt.AsyncImage_gl8XCv8(imageRequest, null, o0.K0.p(modifier, width, height), null, null, null, E1.h_2.a,
                    0.0F, null, 0, false, null, composer, 1572912, 0, 4024);
        }
        // Normal exit: the restart lambda carries the same arguments as the early exit, with 1
        // instead of 0 as its last value.
        S0.x0_2 endRestartGroup2 = composer.u();
        if (endRestartGroup2 != null) {
            endRestartGroup2.updateScope(new TextLabelLambda(imageUrl, width, height, $changed, 1));
        }
    }

    /**
     * Lays out images as rows for the counts ThumbnailGrid forwards. rows selects a per-row count
     * list, and images are consumed left to right, top to bottom, with imageIndex advancing by
     * each row's count. Positions past the end of images get a filler box. Cell width always
     * assumes three columns, whatever a row holds.
     */
    public static final void ThumbnailRows(List<String> images, int rows, float size, float gap, S0.o_2 $composer, int $changed) {
        S0.t_2 composer = (S0.t_2) $composer;
        composer.e0(-385688129);
        int i;
        if (($changed & 6) == 0) {
            i = (composer.i(images) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= composer.e(rows) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= composer.d(size) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            i |= composer.d(gap) ? 2048 : 1024;
        }
        // Fields here are images at bits 1–3, rows 4–6, size 7–9 and gap 10–12. Masks 1171 and
        // 1170 test bit 0 and each field's lowest bit, as in ThumbnailImage.
        if ((i & 1171) == 1170 && composer.F()) {
            composer.W();
        } else {
            // Number of images per row for the given image count.
            List rowLayout;
            // Only 5 to 8 are matched; any other value, 9 and 0 included, gets three rows of
            // three. For example, 5 gives [2, 3], 7 gives [1, 3, 3] and 8 gives [2, 3, 3].
            if (rows != 5) {
                if (rows != 6) {
                    if (rows != 7) {
                        if (rows != 8) {
                            rowLayout = C5.o_2.h(new Integer[]{3, 3, 3});
                        } else {
                            rowLayout = C5.o_2.h(new Integer[]{2, 3, 3});
                        }
                    } else {
                        rowLayout = C5.o_2.h(new Integer[]{1, 3, 3});
                    }
                } else {
                    rowLayout = C5.o_2.h(new Integer[]{3, 3});
                }
            } else {
                rowLayout = C5.o_2.h(new Integer[]{2, 3});
            }
            // Cell width splits size among three columns with two gaps: size 94 and gap 3 give (94
            // − 6) / 3 ≈ 29.33, even for rows holding one or two images.
            float imageSize = (size - 2 * gap) / 3;
            // Row height divides size among the rows. With [2, 3], size 94 and gap 3 it is (94 −
            // 3) / 2 = 45.5, so two-row layouts have cells taller than wide. With three rows it is
            // (94 − 6) / 3 ≈ 29.33, equal to the width.
            float rowHeight = (size - (rowLayout.size() - 1) * gap) / rowLayout.size();
            g1.o_2 modifier = g1.o_2.a;
            o0.D_2 columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            S0.s0_2 compositionContext = composer.m();
            g1.r_2 materialized = g1.a_2.d(composer, modifier);
            G1.h_2.W.getClass();
            G1.f_2 factory = G1.g_2.b;
            composer.g0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.q0();
            }
            S0.i_2.K(G1.g_2.f, composer, columnPolicy);
            S0.i_2.K(G1.g_2.e, composer, compositionContext);
            S0.i_2.x(composer, hashCode, G1.g_2.g);
            S0.i_2.G(composer, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, composer, materialized);
            composer.c0(-135332646);
            // rowIndex decides whether a gap precedes the row; imageIndex is the position in
            // images of the row's first cell.
            int rowIndex = 0;
            int imageIndex = 0;
            for (Object rowCount : rowLayout) {
                int nextRowIndex = rowIndex + 1;
                if (rowIndex < 0) {
                    C5.o_2.n();
                    throw null;
                }
                int imagesInRow = ((Number) rowCount).intValue();
                composer.c0(-135331904);
                // An element built from gap goes before each row after the first, giving n − 1
                // gaps for n rows, the count rowHeight already subtracts.
                if (rowIndex > 0) {
                    o0.b_2.h(composer, o0.K0.g(modifier, gap));
                }
                composer.t();
                o0.G0_2 rowPolicy = o0.F0_2.a(o0.m_2.e, g1.c_2.j, composer, 6);
                int rowHashCode = Long.hashCode(composer.T);
                S0.s0_2 rowCompositionContext = composer.m();
                g1.r_2 rowMaterialized = g1.a_2.d(composer, modifier);
                G1.h_2.W.getClass();
                G1.f_2 rowFactory = G1.g_2.b;
                composer.g0();
                if (composer.S) {
                    composer.l(rowFactory);
                } else {
                    composer.q0();
                }
                S0.i_2.K(G1.g_2.f, composer, rowPolicy);
                S0.i_2.K(G1.g_2.e, composer, rowCompositionContext);
                S0.i_2.x(composer, rowHashCode, G1.g_2.g);
                S0.i_2.G(composer, G1.g_2.h);
                S0.i_2.K(G1.g_2.d, composer, rowMaterialized);
                composer.c0(1014585655);
                // Each row emits imagesInRow cells, again with a gap element only before cells
                // after the first.
                for (int column = 0; column < imagesInRow; column++) {
                    composer.c0(1014586747);
                    if (column > 0) {
                        o0.b_2.h(composer, o0.K0.s(modifier, gap));
                    }
                    composer.t();
                    // With [1, 3, 3] the rows cover images 0, then 1–3, then 4–6.
                    int index = imageIndex + column;
                    // Past the list's end the cell becomes filler; with an empty list every one of
                    // the nine cells is filler.
                    if (index < images.size()) {
                        composer.c0(1387550395);
                        ThumbnailImage(images.get(index), imageSize, rowHeight, composer, 0);
                        composer.t();
                    } else {
                        composer.c0(1387643147);
                        o0.t_2.a(i0.z.g(o0.K0.p(modifier, imageSize, rowHeight), graphicslayer.C_2.d(4294178038L), graphicslayer.C_2.b), composer, 0);
                        composer.t();
                    }
                }
                composer.t();
                composer.s();
                // Advance by this row's count so the next row starts at the first unused image.
                imageIndex += imagesInRow;
                rowIndex = nextRowIndex;
            }
            composer.t();
            composer.s();
        }
        S0.x0_2 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ListLambda(images, rows, size, gap, $changed));
        }
    }

    /**
     * Shows up to nine images inside an outer box of side size and an inner box of side innerSize.
     * Counts 1 to 4 get hand-built layouts: innerSize for a single image, or cells of (innerSize −
     * gap) / 2 otherwise. Every other count is forwarded to ThumbnailRows.
     */
    public static final void ThumbnailGrid(List<String> images, float size, S0.o_2 $composer, int $changed) {
        S0.t_2 composer = (S0.t_2) $composer;
        composer.e0(875498635);
        int i;
        if (($changed & 6) == 0) {
            i = (composer.i(images) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= composer.d(size) ? 32 : 16;
        }
        if ((i & 19) == 18 && composer.F()) {
            composer.W();
        } else {
            // spacing is 3.5% of size truncated to an int, then gap and border are each raised to
            // at least 1. Size 48 gives 1.68, truncated to 0, raised to 1; size 100 gives 3.5,
            // truncated to 3.
            int spacing = (int) (0.035F * size);
            float gap = Math.max(1, spacing);
            // gap and border always hold the same value, so the margin inside the outer box
            // matches the spacing between cells.
            float border = Math.max(1, spacing);
            float outer = 2;
            // outer (2) counts the border once per side here and later serves as the column
            // divisor; size 100 gives innerSize 100 − 3 × 2 = 94.
            float innerSize = size - border * outer;
            g1.o_2 modifier = g1.o_2.a;
            // The outer box uses colour value 4293257195L, the same value ThumbnailCard gives its
            // own box.
            g1.r_2 background = i0.z.g(o0.K0.o(modifier, size), graphicslayer.C_2.d(4293257195L), graphicslayer.C_2.b);
            g1.j_2 center = g1.c_2.e;
            E1.V_2 boxPolicy = o0.t_2.d(center, false);
            int hashCode = Long.hashCode(composer.T);
            S0.s0_2 compositionContext = composer.m();
            g1.r_2 materialized = g1.a_2.d(composer, background);
            G1.h_2.W.getClass();
            G1.f_2 factory = G1.g_2.b;
            composer.g0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.q0();
            }
            G1.e_2 setMeasurePolicy = G1.g_2.f;
            S0.i_2.K(setMeasurePolicy, composer, boxPolicy);
            G1.e_2 setCompositionContext = G1.g_2.e;
            S0.i_2.K(setCompositionContext, composer, compositionContext);
            G1.e_2 setCompositeKeyHash = G1.g_2.g;
            S0.i_2.x(composer, hashCode, setCompositeKeyHash);
            G1.d_2 updateNode = G1.g_2.h;
            S0.i_2.G(composer, updateNode);
            G1.e_2 setModifier = G1.g_2.d;
            S0.i_2.K(setModifier, composer, materialized);
            // The inner box takes innerSize; the switch below fills it.
            g1.r_2 innerModifier = o0.K0.o(modifier, innerSize);
            E1.V_2 innerBoxPolicy = o0.t_2.d(center, false);
            int innerHashCode = Long.hashCode(composer.T);
            S0.s0_2 innerCompositionContext = composer.m();
            g1.r_2 innerMaterialized = g1.a_2.d(composer, innerModifier);
            composer.g0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.q0();
            }
            S0.i_2.K(setMeasurePolicy, composer, innerBoxPolicy);
            S0.i_2.K(setCompositionContext, composer, innerCompositionContext);
            ComposeUtils.setKeyHash(innerHashCode, composer, setCompositeKeyHash, composer, updateNode);
            S0.i_2.K(setModifier, composer, innerMaterialized);
            // At most nine images are shown.
            int count = images.size();
            if (count > 9) {
                count = 9;
            }
            // Counts 0 and 5 to 9 reach default. Cases 1 to 4 read images.get at fixed indices,
            // which exist because count came from images.size().
            switch (count) {
                case 1: {
                    composer.c0(-1489126425);
                    ThumbnailImage(images.get(0), innerSize, innerSize, composer, 0);
                    composer.t();
                    break;
                }
                case 2: {
                    composer.c0(1081779766);
                    o0.G0_2 rowPolicy = o0.F0_2.a(o0.m_2.a, g1.c_2.j, composer, 0);
                    // Two cells side by side: innerSize 94 and gap 3 give halfWidth (94 − 3) / 2 =
                    // 45.5 for each square.
                    float halfWidth = (innerSize - gap) / outer;
                    int rowHashCode = Long.hashCode(composer.T);
                    S0.s0_2 rowCompositionContext = composer.m();
                    g1.r_2 rowModifier = g1.a_2.d(composer, modifier);
                    composer.g0();
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.q0();
                    }
                    S0.i_2.K(setMeasurePolicy, composer, rowPolicy);
                    S0.i_2.K(setCompositionContext, composer, rowCompositionContext);
                    ComposeUtils.setKeyHash(rowHashCode, composer, setCompositeKeyHash, composer, updateNode);
                    S0.i_2.K(setModifier, composer, rowModifier);
                    ThumbnailImage(images.get(0), halfWidth, halfWidth, composer, 0);
                    o0.b_2.h(composer, o0.K0.s(modifier, gap));
                    ThumbnailImage(images.get(1), halfWidth, halfWidth, composer, 0);
                    composer.s();
                    composer.t();
                    break;
                }
                case 3: {
                    composer.c0(1082063819);
                    o0.D_2 columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0);
                    // Three images: one cellSize square on top, a gap element, then a row of two
                    // more squares; with innerSize 94 and gap 3 each side is 45.5.
                    float cellSize = (innerSize - gap) / outer;
                    int columnHashCode = Long.hashCode(composer.T);
                    S0.s0_2 columnCompositionContext = composer.m();
                    g1.r_2 columnModifier = g1.a_2.d(composer, modifier);
                    composer.g0();
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.q0();
                    }
                    S0.i_2.K(setMeasurePolicy, composer, columnPolicy);
                    S0.i_2.K(setCompositionContext, composer, columnCompositionContext);
                    ComposeUtils.setKeyHash(columnHashCode, composer, setCompositeKeyHash, composer, updateNode);
                    S0.i_2.K(setModifier, composer, columnModifier);
                    ThumbnailImage(images.get(0), cellSize, cellSize, composer, 0);
                    o0.b_2.h(composer, o0.K0.g(modifier, gap));
                    o0.G0_2 rowPolicy = o0.F0_2.a(o0.m_2.a, g1.c_2.j, composer, 0);
                    int rowHashCode = Long.hashCode(composer.T);
                    S0.s0_2 rowCompositionContext = composer.m();
                    g1.r_2 rowModifier = g1.a_2.d(composer, modifier);
                    composer.g0();
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.q0();
                    }
                    S0.i_2.K(setMeasurePolicy, composer, rowPolicy);
                    S0.i_2.K(setCompositionContext, composer, rowCompositionContext);
                    ComposeUtils.setKeyHash(rowHashCode, composer, setCompositeKeyHash, composer, updateNode);
                    S0.i_2.K(setModifier, composer, rowModifier);
                    ThumbnailImage(images.get(1), cellSize, cellSize, composer, 0);
                    o0.b_2.h(composer, o0.K0.s(modifier, gap));
                    ThumbnailImage(images.get(2), cellSize, cellSize, composer, 0);
                    N.j_2.s(composer, true, true, false);
                    break;
                }
                case 4: {
                    composer.c0(1082517380);
                    // Four images in two rows of two gridCellSize squares; the call between the
                    // rows receives gap.
                    float gridCellSize = (innerSize - gap) / outer;
                    o0.D_2 columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0);
                    int columnHashCode = Long.hashCode(composer.T);
                    S0.s0_2 columnCompositionContext = composer.m();
                    g1.r_2 columnModifier = g1.a_2.d(composer, modifier);
                    composer.g0();
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.q0();
                    }
                    S0.i_2.K(setMeasurePolicy, composer, columnPolicy);
                    S0.i_2.K(setCompositionContext, composer, columnCompositionContext);
                    ComposeUtils.setKeyHash(columnHashCode, composer, setCompositeKeyHash, composer, updateNode);
                    S0.i_2.K(setModifier, composer, columnModifier);
                    o0.f_2 start = o0.m_2.a;
                    o0.G0_2 firstRowPolicy = o0.F0_2.a(start, g1.c_2.j, composer, 0);
                    int firstRowHashCode = Long.hashCode(composer.T);
                    S0.s0_2 firstRowCompositionContext = composer.m();
                    g1.r_2 firstRowModifier = g1.a_2.d(composer, modifier);
                    composer.g0();
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.q0();
                    }
                    S0.i_2.K(setMeasurePolicy, composer, firstRowPolicy);
                    S0.i_2.K(setCompositionContext, composer, firstRowCompositionContext);
                    ComposeUtils.setKeyHash(firstRowHashCode, composer, setCompositeKeyHash, composer, updateNode);
                    S0.i_2.K(setModifier, composer, firstRowModifier);
                    ThumbnailImage(images.get(0), gridCellSize, gridCellSize, composer, 0);
                    o0.b_2.h(composer, o0.K0.s(modifier, gap));
                    ThumbnailImage(images.get(1), gridCellSize, gridCellSize, composer, 0);
                    remap.Outlines.endThenSpacerHeight(composer, true, modifier, gap, composer);
                    o0.G0_2 secondRowPolicy = o0.F0_2.a(start, g1.c_2.j, composer, 0);
                    int secondRowHashCode = Long.hashCode(composer.T);
                    S0.s0_2 secondRowCompositionContext = composer.m();
                    g1.r_2 secondRowModifier = g1.a_2.d(composer, modifier);
                    composer.g0();
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.q0();
                    }
                    S0.i_2.K(setMeasurePolicy, composer, secondRowPolicy);
                    S0.i_2.K(setCompositionContext, composer, secondRowCompositionContext);
                    ComposeUtils.setKeyHash(secondRowHashCode, composer, setCompositeKeyHash, composer, updateNode);
                    S0.i_2.K(setModifier, composer, secondRowModifier);
                    ThumbnailImage(images.get(2), gridCellSize, gridCellSize, composer, 0);
                    o0.b_2.h(composer, o0.K0.s(modifier, gap));
                    ThumbnailImage(images.get(3), gridCellSize, gridCellSize, composer, 0);
                    N.j_2.s(composer, true, true, false);
                    break;
                }
                default: {
                    composer.c0(-1489081400);
                    // count is passed as rows and innerSize as size. i & 14 forwards only the
                    // images field, leaving ThumbnailRows to fill the rest from the composer.
                    ThumbnailRows(images, count, innerSize, gap, composer, i & 14);
                    composer.t();
                    break;
                }
            }
            composer.s();
            composer.s();
        }
        S0.x0_2 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ListItemLambda(images, size, $changed, 0));
        }
    }

    /**
     * Draws a fallback tile: a box whose background i0.z.f builds from two colours, with
     * PlaceholderIcon's vector at 42% of size (size 64 gives 26.88). Only when clipped is true
     * does the modifier get size and x0.e_2.b(cornerRadius). Otherwise o0.K0.c is used as is, and
     * size affects only the icon.
     */
    public static final void Placeholder(float size, float cornerRadius, boolean clipped, S0.o_2 $composer, int $changed) {
        S0.t_2 composer = (S0.t_2) $composer;
        composer.e0(983528028);
        int i;
        if (($changed & 6) == 0) {
            i = (composer.d(size) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= composer.d(cornerRadius) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= composer.h(clipped) ? 256 : 128;
        }
        // Same skip test as ThumbnailImage, over size (bits 1–3), cornerRadius (4–6) and clipped
        // (7–9).
        if ((i & 147) == 146 && composer.F()) {
            composer.W();
        } else {
            g1.o_2 companion = g1.o_2.a;
            g1.r_2 modifier = clipped ? k1.h_2.c(o0.K0.o(companion, size), x0.e_2.b(cornerRadius)) : o0.K0.c;
            n1.t_2[] colors = new n1.t_2[2];
            long startColor = graphicslayer.C_2.d(4279548070L);
            colors[0] = new n1.t_2(startColor);
            long endColor = graphicslayer.C_2.d(4278630100L);
            colors[1] = new n1.t_2(endColor);
            List colorList = C5.o_2.h(colors);
            g1.r_2 backgroundBrush = i0.z.f(modifier, new graphicslayer.G_2(colorList, null, 0L, 9187343241974906880L, 0), null, 6);
            E1.V_2 boxPolicy = o0.t_2.d(g1.c_2.e, false);
            int hashCode = Long.hashCode(composer.T);
            S0.s0_2 compositionContext = composer.m();
            g1.r_2 materialized = g1.a_2.d(composer, backgroundBrush);
            G1.h_2.W.getClass();
            G1.f_2 factory = G1.g_2.b;
            composer.g0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.q0();
            }
            S0.i_2.K(G1.g_2.f, composer, boxPolicy);
            S0.i_2.K(G1.g_2.e, composer, compositionContext);
            S0.i_2.x(composer, hashCode, G1.g_2.g);
            S0.i_2.G(composer, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, composer, materialized);
            t1.f_2 icon = PlaceholderIcon.getImageVector();
            // The tint comes from n1.t_2.c with 0.95 and n1.t_2.f; the icon gets no content
            // description.
            long iconTint = n1.t_2.c(0.95F, n1.t_2.f);
            O0.I2_2.a(icon, null, o0.K0.o(companion, 0.42F * size), iconTint, composer, 3120, 0);
            composer.s();
        }
        S0.x0_2 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            // The restart lambda takes clipped last, after $changed, unlike the parameter order.
            endRestartGroup.updateScope(new SizedTextLambda(size, cornerRadius, $changed, clipped));
        }
    }

    /**
     * Picks what to show for room roomId. A state seeded from GroupAvatarCache and refreshed by
     * GroupAvatarLoader holds avatar URLs. While that list is empty and imageUrl passes the
     * filter, loadRoomImage draws the room image and the function returns early. Otherwise a box
     * of side width holds Placeholder when the list is empty, or ThumbnailGrid of the avatars.
     */
    public static final void ThumbnailCard(int roomId, String rawImageUrl, float width, float height, g1.r_2 modifier, String shopId, S0.o_2 $composer, int $changed, int $changed1) {
        S0.t_2 composer = (S0.t_2) $composer;
        composer.e0(1987446756);
        int i;
        if (($changed & 6) == 0) {
            i = (composer.e(roomId) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= composer.g(rawImageUrl) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= composer.d(width) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            i |= composer.d(height) ? 2048 : 1024;
        }
        // modifier's field (bits 13–15) is preset to 6 rather than asked of the composer.
        int i2 = i | 24576;
        // Bit 32 of $changed1 flags shopId as defaulted and bit 16 flags modifier. A defaulted
        // shopId also gets its field (bits 16–18) preset to 6, through 221184 = 196608 + 24576.
        int shopIdDefault = $changed1 & 32;
        String shopIdValue;
        if (shopIdDefault != 0) {
            i2 = 221184 | i;
            shopIdValue = shopId;
        } else if (($changed & 196608) == 0) {
            shopIdValue = shopId;
            i2 |= composer.g(shopId) ? 131072 : 65536;
        } else {
            shopIdValue = shopId;
        }
        g1.r_2 modifierValue;
        // 74898 needs bit 0 clear and the lowest bit of each of the six fields set (bits 1, 4, 7,
        // 10, 13, 16).
        if ((i2 & 74899) == 74898 && composer.F()) {
            composer.W();
            modifierValue = modifier;
        } else {
            composer.Y();
            String imageUrl = "";
            // With bit 0 of $changed set and composer.C() false, the passed modifier is kept.
            // Otherwise modifier becomes g1.o_2.a if bit 16 is set, and shopId becomes an empty
            // string if bit 32 is set.
            if (($changed & 1) != 0 && !composer.C()) {
                composer.W();
                modifierValue = modifier;
            } else {
                g1.o_2 companion = g1.o_2.a;
                if (shopIdDefault != 0) {
                    modifierValue = ($changed1 & 16) != 0 ? companion : modifier;
                    shopIdValue = "";
                } else {
                    modifierValue = ($changed1 & 16) != 0 ? companion : modifier;
                }
            }
            composer.r();
            composer.c0(2114024762);
            // The avatar state is rebuilt only when the roomId field reads 4 or nothing is stored
            // yet; a null from GroupAvatarCache falls back to C5.w_2.a.
            int roomIdBits = i2 & 14;
            boolean invalid = roomIdBits == 4;
            Object value = composer.Q();
            S0.f_2 empty = S0.n_2.a;
            if (invalid || value == empty) {
                List cachedAvatars = GroupAvatarCache.INSTANCE.getAvatars(roomId);
                value = S0.i_2.C(cachedAvatars == null ? C5.w_2.a : cachedAvatars);
                composer.n0(value);
            }
            S0.c0_2 avatars = (S0.c0_2) value;
            composer.t();
            Integer key = roomId;
            composer.c0(2114029439);
            // The loader lambda is rebuilt when roomId changes or composer.g(avatars) is true. It
            // builds a GroupAvatarLoader over roomId and that state and runs load on the given
            // continuation.
            boolean invalidLoader = roomIdBits == 4 | composer.g(avatars);
            Object loaderValue = composer.Q();
            String trimmedUrl = null;
            if (invalidLoader || loaderValue == empty) {
                loaderValue = (O5.d_2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, cont) -> new GroupAvatarLoader(roomId, avatars).load(cont);
                composer.n0(loaderValue);
            }
            O5.d_2 loadAvatars = (O5.d_2) loaderValue;
            composer.t();
            // The loader goes to S0.i_2.f with the boxed roomId as key.
            S0.i_2.f(loadAvatars, composer, key);
            composer.c0(2114052908);
            // Without avatars, show the room image unless it is missing or a stock Unsplash picture.
            if (((List) avatars.getValue()).isEmpty()) {
                if (rawImageUrl != null) {
                    // imageUrl ends as the V5.q_2.c0 result of rawImageUrl, or stays the empty
                    // string when rawImageUrl is null.
                    trimmedUrl = V5.q_2.c0(rawImageUrl).toString();
                }
                if (trimmedUrl != null) {
                    imageUrl = trimmedUrl;
                }
                // The room image is used only when imageUrl is non-empty and V5.q_2.q, with true
                // as its last argument, finds neither marker string.
                if (imageUrl.length() != 0 && !V5.q_2.q(imageUrl, "unsplash.com", true)
                        && !V5.q_2.q(imageUrl, "photo-1529156069898", true)) {
                    // Fields are reordered for loadRoomImage's parameters. rawImageUrl (bits 4–6)
                    // and width (7–9) shift down 3 to bits 1–6, shopId (16–18) down 9 to 7–9, and
                    // roomId (1–3) up 9 to 10–12; modifier stays at 13–15. The call gets
                    // rawImageUrl as passed, not imageUrl.
                    PlaceholderImages.loadRoomImage(rawImageUrl, width, shopIdValue, roomId, modifierValue, x0.e_2.b(height), null, composer,
                            i2 >> 3 & 0x7e | i2 >> 9 & 0x380 | i2 << 9 & 0x1c00 | 0xe000 & i2, 64);
                    composer.t();
                    // This exit repeats composer.t and the restart registration because the return
                    // skips the code below; its lambda ends with 0, the final exit's with 1.
                    S0.x0_2 endRestartGroup = composer.u();
                    if (endRestartGroup != null) {
                        endRestartGroup.updateScope(new TextBlockLambda(roomId, rawImageUrl, width, height, modifierValue, shopIdValue, $changed, $changed1, 0));
                    }
                    return;
                }
            }
            composer.t();
            // The box takes width alone through o0.K0.o; height goes to x0.e_2.b, the same value
            // Placeholder later receives as cornerRadius.
            g1.r_2 background = i0.z.g(k1.h_2.c(o0.K0.o(modifierValue, width), x0.e_2.b(height)), graphicslayer.C_2.d(4293257195L), graphicslayer.C_2.b);
            E1.V_2 boxPolicy = o0.t_2.d(g1.c_2.e, false);
            int hashCode = Long.hashCode(composer.T);
            S0.s0_2 compositionContext = composer.m();
            g1.r_2 materialized = g1.a_2.d(composer, background);
            G1.h_2.W.getClass();
            G1.f_2 factory = G1.g_2.b;
            composer.g0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.q0();
            }
            S0.i_2.K(G1.g_2.f, composer, boxPolicy);
            S0.i_2.K(G1.g_2.e, composer, compositionContext);
            S0.i_2.x(composer, hashCode, G1.g_2.g);
            S0.i_2.G(composer, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, composer, materialized);
            // Reached with a non-empty list, or with an empty one whose room image failed the
            // filter.
            if (((List) avatars.getValue()).isEmpty()) {
                composer.c0(1719228962);
                // i2 >> 6 moves width (bits 7–9) to bits 1–3 and height (10–12) to 4–6, and 0x180
                // fills the third field for the literal false.
                int shifted = i2 >> 6;
                Placeholder(width, height, false, composer, shifted & 0x70 | (shifted & 0xe | 0x180));
                composer.t();
            } else {
                composer.c0(1719336191);
                // i2 >> 3 & 0x70 moves width's field (bits 7–9) to bits 4–6, ThumbnailGrid's size
                // slot; the list's field stays 0.
                ThumbnailGrid((List) avatars.getValue(), width, composer, i2 >> 3 & 0x70);
                composer.t();
            }
            composer.s();
        }
        S0.x0_2 endRestartGroup2 = composer.u();
        if (endRestartGroup2 != null) {
            endRestartGroup2.updateScope(new TextBlockLambda(roomId, rawImageUrl, width, height, modifierValue, shopIdValue, $changed, $changed1, 1));
        }
    }
}
