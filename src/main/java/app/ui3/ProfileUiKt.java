/*
 * Draws a user profile page with Jetpack Compose, along with the small pieces it is built from.
 * ProfileScreen seeds remembered state with SessionManager.getCurrentUser() and starts two
 * effects, one tied to the lifecycle owner and one keyed on a constant. It then lays out a column
 * with a title, UserInfoCard (nickname, ID, avatar, level, VIP flag and two counts taken from a
 * stored pair), a service section header and a bordered panel that receives the service callbacks.
 * Every composable here works the same way: it opens a group, folds per-argument change flags into
 * one int, skips its body when nothing changed, and ends by registering a restart object that
 * calls it again with the same arguments. refreshIfStale uses a timestamp held in state so that
 * reloads happen no more often than its window allows.
 */
package app.ui3;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.api.SessionManager;
import app.chat2.AuthViewModel;
import app.level.LevelInfo;
import app.level.LevelTable;
import app.navigation.LogoutAction;
import app.shared.VipBadgeUpdater;
import app.ui.theme.AppColors;
import app.ui2.AvatarImageKt;
import app.ui2.ComposeHelpers;
import app.ui2.IndexedActionDispatcher;
import app.widgets.AvatarUpdater;

import com.belleno.app.data.model.ModelsKt;
import com.belleno.app.data.model.User;

import kotlin.jvm.functions.Function1;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AutoAwesomeKt;

/**
 * Holds only static composables and color constants, so it is never instantiated.
 */
public abstract class ProfileUiKt {
    public static final int defaultLevel = 0;
    /**
     * Used as the light-theme base of ProfileScreen's panel border color.
     */
    public static final long primaryColor = graphicslayer.C_2.d(4279901476L);
    /**
     * Colors the VIP badge: the icon and text use it directly, and the background uses it at 0.14.
     */
    public static final long secondaryColor = graphicslayer.C_2.d(4293446018L);

    /**
     * Parameters after composer are not UI data: i4 carries the caller's change flags for every
     * argument before it.
     */
    public static final void UserInfoCard(final String nickname, final String bellenoId, final String str, final int i, final boolean z, final int i2, final int i3, final O5.a_2 function0, final O5.a_2 function02, S0.o_2 composer, final int i4) {
        S0.t_2 c0 = (S0.t_2) composer;
        c0.e0(832907335);
        int i5;
        // Each argument has a three-bit slot in i4, starting at bit 1 in parameter order (nickname
        // 6, bellenoId 48, str 384, and so on). A slot that is already non-zero is taken as given
        // and not checked again here.
        if ((i4 & 6) == 0) {
            i5 = (c0.g(nickname) ? 4 : 2) | i4;
        } else {
            i5 = i4;
        }
        if ((i4 & 48) == 0) {
            i5 |= c0.g(bellenoId) ? 32 : 16;
        }
        if ((i4 & 384) == 0) {
            i5 |= c0.g(str) ? 256 : 128;
        }
        if ((i4 & 3072) == 0) {
            i5 |= c0.e(i) ? 2048 : 1024;
        }
        if ((i4 & 24576) == 0) {
            i5 |= c0.h(z) ? 16384 : 8192;
        }
        if ((196608 & i4) == 0) {
            i5 |= c0.e(i2) ? 131072 : 65536;
        }
        if ((1572864 & i4) == 0) {
            i5 |= c0.e(i3) ? 1048576 : 524288;
        }
        if ((12582912 & i4) == 0) {
            i5 |= c0.i(function0) ? 8388608 : 4194304;
        }
        if ((100663296 & i4) == 0) {
            i5 |= c0.i(function02) ? 67108864 : 33554432;
        }
        // The mask 38347923 covers bit 0 plus one bit from each of the nine slots. The expected
        // value 38347922 is 2+16+128+1024+8192+65536+524288+4194304+33554432, which is the
        // "unchanged" value of every slot with bit 0 clear. One changed or unknown argument is
        // enough to redraw the card.
        if ((i5 & 38347923) == 38347922 && c0.F()) {
            c0.W();
        } else {
            // Theme colors are read here, outside the content lambda, and are captured by
            // ChatItemContent as plain values.
            long surfaceColor = AppColors.surface(c0);
            long onSurfaceColor = AppColors.onSurface(c0);
            long mutedTextColor = AppColors.mutedText(c0);
            long accentColor = AppColors.accent(c0);
            // Full-width surface with a rounded 22 shape and a 0.5 border made from the hint color
            // at 0.55. The arguments passed to ChatItemContent must stay in the order its
            // constructor expects, which differs from this method's parameter order (str comes
            // before nickname).
            O0.c6_2.a(o0.K0.e(g1.o_2.a, 1.0F), x0.e_2.b(22), surfaceColor, 0L, 0.0F, 2,
                    i0.z.a((float) 0.5, n1.t_2.c(0.55F, AppColors.hintColor(c0))),
                    a1.RememberComposableLambda.d(1751595554, new ChatItemContent(str, nickname, function0, accentColor, onSurfaceColor, bellenoId, mutedTextColor, i, function02, z, i2, i3), c0), c0, 12779526, 24);
        }
        // When a restart scope exists, it is given a ChatPanelContent holding all arguments and
        // the original i4, so a later recomposition runs with the same inputs and flags.
        S0.x0_2 recomposeScopeEndRestartGroup = c0.u();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.updateScope(new ChatPanelContent(nickname, bellenoId, str, i, z, i2, i3, function0, function02, i4));
        }
    }

    /**
     * Shows a number above a smaller muted label, centered in a column that uses the caller's
     * modifier.
     */
    public static final void StatItem(final int i, final String label, final g1.r_2 modifier, S0.o_2 composer, final int i2) {
        S0.t_2 c0 = (S0.t_2) composer;
        c0.e0(451775219);
        int i3;
        if ((i2 & 6) == 0) {
            i3 = (c0.e(i) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= c0.g(label) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= c0.g(modifier) ? 256 : 128;
        }
        // 147 is 128+16+2+1. The body is skipped only when each of the three slots reads
        // "unchanged" (2, 16, 128) and bit 0 is clear, which gives 146, and c0.F() also returns
        // true.
        if ((i3 & 147) == 146 && c0.F()) {
            c0.W();
        } else {
            g1.h_2 centerHorizontally = g1.c_2.s;
            o0.D_2 columnMeasurePolicy = o0.C_2.a(o0.m_2.c, centerHorizontally, c0, 48);
            int i4 = Long.hashCode(c0.T);
            S0.s0_2 compCompositionContext = c0.m();
            // The modifier is materialized against the composer before the node opens, so
            // composition locals it reads resolve here.
            g1.r_2 modifierMaterializeModifier = g1.a_2.d(c0, modifier);
            G1.f_2 constructor = G1.g_2.b;
            // c0.g0() opens a layout node that the c0.s() at the end of this branch closes; the
            // two must stay paired, or later nodes attach to the wrong parent.
            c0.g0();
            if (c0.S) {
                c0.l(constructor);
            } else {
                c0.q0();
            }
            // The five setters supply the node's measure policy, composition context, key hash,
            // resolved locals and modifier, each taken from the values computed just above.
            S0.i_2.K(G1.g_2.f, c0, columnMeasurePolicy);
            S0.i_2.K(G1.g_2.e, c0, compCompositionContext);
            S0.i_2.x(c0, i4, G1.g_2.g);
            S0.i_2.G(c0, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, c0, modifierMaterializeModifier);
            // The count is shown exactly as String.valueOf prints it: no grouping or abbreviation,
            // so 12000 appears as "12000".
            String string = String.valueOf(i);
            long onSurfaceColor = AppColors.onSurface(c0);
            V1.k bold = V1.k.g;
            O0.N6.c(string, null, onSurfaceColor, k4.b4_2.b(16), null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c0, 1597440, 0, 262058);
            // The label's flag slot is moved from bits 4-6 down to bits 1-3, because it is the
            // first argument of the text call. An unchanged label (16) becomes 16>>3 = 2, which is
            // that call's "unchanged" value.
            O0.N6.c(label, null, AppColors.mutedText(c0), k4.b4_2.b(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c0, ((i3 >> 3) & 14) | 24576, 0, 262122);
            c0.s();
        }
        S0.x0_2 recomposeScopeEndRestartGroup = c0.u();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.updateScope(new q0.StatItemRecompose(i, label, modifier, i2, 6));
        }
    }

    /**
     * A clickable pill with the icon and name of the level entry for i, followed by a text built
     * from i and "Lv.". function0 runs on click.
     */
    public static final void LevelBadge(final int i, final O5.a_2 function0, S0.o_2 composer, final int i2) {
        S0.t_2 c0 = (S0.t_2) composer;
        c0.e0(2120525035);
        int i3;
        if ((i2 & 6) == 0) {
            i3 = (c0.e(i) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= c0.i(function0) ? 32 : 16;
        }
        // 19 is 16+2+1. The badge is skipped only when both i and function0 are flagged unchanged
        // (2 and 16).
        if ((i3 & 19) == 18 && c0.F()) {
            c0.W();
        } else {
            // The level is mapped through LevelTable.indexOf before indexing entries, so any int
            // passed in is resolved by that lookup rather than used directly as a list index.
            LevelInfo levelInfo = LevelTable.entries.get(LevelTable.indexOf(i));
            long accentColor = AppColors.accent(c0);
            g1.o_2 modifierCompanion = g1.o_2.a;
            // The click handler is applied after the clip and the tinted background, so the touch
            // area matches the rounded pill.
            g1.r_2 modifierClickable = i0.z.o(i0.z.g(k1.h_2.c(modifierCompanion, x0.e_2.a), n1.t_2.c(0.12F, accentColor), graphicslayer.C_2.b), false, null, function0, 15);
            // spacing sets both the second padding value and the gap between icon and text, so
            // changing it moves both.
            float spacing = 4;
            g1.r_2 modifierPadding = o0.b_2.D(modifierClickable, 8, spacing);
            g1.i_2 centerVertically = g1.c_2.k;
            o0.G0_2 rowMeasurePolicy = o0.F0_2.a(o0.m_2.i(spacing), centerVertically, c0, 54);
            int i5 = Long.hashCode(c0.T);
            S0.s0_2 compCompositionContext = c0.m();
            g1.r_2 modifierMaterializeModifier = g1.a_2.d(c0, modifierPadding);
            G1.f_2 constructor = G1.g_2.b;
            c0.g0();
            if (c0.S) {
                c0.l(constructor);
            } else {
                c0.q0();
            }
            S0.i_2.K(G1.g_2.f, c0, rowMeasurePolicy);
            S0.i_2.K(G1.g_2.e, c0, compCompositionContext);
            S0.i_2.x(c0, i5, G1.g_2.g);
            S0.i_2.G(c0, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, c0, modifierMaterializeModifier);
            t1.f_2 levelIcon = levelInfo.icon;
            g1.r_2 modifierSize = o0.K0.o(modifierCompanion, 12);
            O0.I2_2.a(levelIcon, levelInfo.name, modifierSize, accentColor, c0, 384, 0);
            O0.N6.c(i4.k0_2.i(i, "Lv."), null, accentColor, k4.b4_2.b(10), null, V1.k.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c0, 1597440, 0, 262058);
            c0.s();
        }
        S0.x0_2 recomposeScopeEndRestartGroup = c0.u();
        if (recomposeScopeEndRestartGroup != null) {
            // The restart object gets the level, the callback and the original flags, plus a
            // trailing 0 passed to LevelBadgeUpdater.
            recomposeScopeEndRestartGroup.updateScope(new LevelBadgeUpdater(i, function0, i2, 0));
        }
    }

    /** Round avatar with a small status dot in its corner. */
    public static final void ProfileAvatar(final String avatarUrl, final String name, S0.o_2 composer, final int i) {
        S0.t_2 c0 = (S0.t_2) composer;
        c0.e0(373733991);
        int i2;
        if ((i & 6) == 0) {
            i2 = (c0.g(avatarUrl) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= c0.g(name) ? 32 : 16;
        }
        // The body runs again whenever the URL or the name slot is not flagged unchanged (2 and
        // 16).
        if ((i2 & 19) == 18 && c0.F()) {
            c0.W();
        } else {
            g1.o_2 modifierCompanion = g1.o_2.a;
            // The same 66 sizes both the outer box and the image, so the box holds the avatar
            // exactly and the dot aligns to its edge.
            float avatarSize = 66;
            g1.r_2 modifierSize = o0.K0.o(modifierCompanion, avatarSize);
            E1.V_2 boxMeasurePolicy = o0.t_2.d(g1.c_2.a, false);
            int i3 = Long.hashCode(c0.T);
            S0.s0_2 compCompositionContext = c0.m();
            g1.r_2 modifierMaterializeModifier = g1.a_2.d(c0, modifierSize);
            G1.f_2 constructor = G1.g_2.b;
            c0.g0();
            if (c0.S) {
                c0.l(constructor);
            } else {
                c0.q0();
            }
            S0.i_2.K(G1.g_2.f, c0, boxMeasurePolicy);
            S0.i_2.K(G1.g_2.e, c0, compCompositionContext);
            S0.i_2.x(c0, i3, G1.g_2.g);
            S0.i_2.G(c0, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, c0, modifierMaterializeModifier);
            o0.y_2 boxScope = o0.y_2.a;
            // The URL slot passes through unchanged, 48 flags the constant size, and the name slot
            // is shifted from bits 4-6 to bits 7-9 because name is the third argument of
            // AvatarImage. An unchanged name (16) becomes 16<<3 = 128.
            AvatarImageKt.AvatarImage(avatarUrl, avatarSize, name, null, null, x0.e_2.b(20), null, c0, (i2 & 14) | 48 | ((i2 << 3) & 896), 88);
            // The 12-unit dot is aligned at g1.c_2.i inside the box scope, so it sits over the
            // avatar's corner instead of after it.
            g1.r_2 dotModifier = o0.K0.o(boxScope.align(modifierCompanion, g1.c_2.i), 12);
            x0.d_2 roundShape = x0.e_2.a;
            // The dot gets a 2-wide border in the surface color, which separates it from the
            // avatar image underneath.
            o0.t_2.a(i0.z.i(i0.z.g(k1.h_2.c(dotModifier, roundShape), AppColors.accent(c0), graphicslayer.C_2.b), 2, AppColors.surface(c0), roundShape), c0, 0);
            c0.s();
        }
        S0.x0_2 recomposeScopeEndRestartGroup = c0.u();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.updateScope(new AvatarUpdater(i, 6, avatarUrl, name));
        }
    }

    public static final void Divider(final long j, S0.o_2 composer, final int i) {
        S0.t_2 c0 = (S0.t_2) composer;
        c0.e0(1607849765);
        int i2;
        if ((i & 6) == 0) {
            i2 = (c0.f(j) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // j is the only argument, so the mask is 3: bit 1 must be set (j unchanged) and bit 0
        // clear.
        if ((i2 & 3) == 2 && c0.F()) {
            c0.W();
        } else {
            // The 57 start inset equals ServiceItem's 14 padding plus its 30 icon box plus its 13
            // gap, so the line starts in line with an item's title.
            o0.t_2.a(i0.z.g(o0.K0.g(o0.b_2.G(o0.K0.e(g1.o_2.a, 1.0F), 57, 0.0F, 0.0F, 0.0F, 14), (float) 0.5), j, graphicslayer.C_2.b), c0, 0);
        }
        S0.x0_2 recomposeScopeEndRestartGroup = c0.u();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.updateScope(new IndexedActionDispatcher(i, j, 2));
        }
    }

    /**
     * i is the flag word, but its slots follow icon, title, function0 (6, 48, 384), not the
     * parameter order. Callers have to build it in that order.
     */
    public static final void ServiceItem(final int i, final O5.a_2 function0, S0.o_2 composer, final String title, final t1.f_2 icon) {
        S0.t_2 c0 = (S0.t_2) composer;
        c0.e0(1282021273);
        int i2;
        if ((i & 6) == 0) {
            i2 = (c0.g(icon) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= c0.g(title) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= c0.i(function0) ? 256 : 128;
        }
        if ((i2 & 147) == 146 && c0.F()) {
            c0.W();
        } else {
            g1.o_2 modifierCompanion = g1.o_2.a;
            // The whole row is clickable and runs function0. It is full width with 14 padding and
            // a height of 49.
            g1.r_2 modifierRow = o0.K0.g(o0.b_2.E(i0.z.o(o0.K0.e(modifierCompanion, 1.0F), false, null, function0, 15), 14, 0.0F, 2), 49);
            g1.i_2 centerVertically = g1.c_2.k;
            o0.G0_2 rowMeasurePolicy = o0.F0_2.a(o0.m_2.a, centerVertically, c0, 48);
            int i3 = Long.hashCode(c0.T);
            S0.s0_2 compCompositionContext = c0.m();
            g1.r_2 modifierMaterializeModifier = g1.a_2.d(c0, modifierRow);
            G1.f_2 constructor = G1.g_2.b;
            c0.g0();
            if (c0.S) {
                c0.l(constructor);
            } else {
                c0.q0();
            }
            G1.e_2 setMeasurePolicy = G1.g_2.f;
            S0.i_2.K(setMeasurePolicy, c0, rowMeasurePolicy);
            G1.e_2 setCompositionContext = G1.g_2.e;
            S0.i_2.K(setCompositionContext, c0, compCompositionContext);
            Integer compositeKeyHash = i3;
            G1.e_2 setCompositeKeyHash = G1.g_2.g;
            S0.i_2.x(c0, compositeKeyHash, setCompositeKeyHash);
            G1.d_2 setResolvedLocals = G1.g_2.h;
            S0.i_2.G(c0, setResolvedLocals);
            G1.e_2 setModifier = G1.g_2.d;
            S0.i_2.K(setModifier, c0, modifierMaterializeModifier);
            // The icon box is 30 square, clipped to a rounded 9 shape and filled with the accent
            // color at 0.09.
            g1.r_2 modifierIconBox = i0.z.g(k1.h_2.c(o0.K0.o(modifierCompanion, 30), x0.e_2.b(9)), n1.t_2.c(0.09F, AppColors.accent(c0)), graphicslayer.C_2.b);
            E1.V_2 boxMeasurePolicy = o0.t_2.d(g1.c_2.e, false);
            int i5 = Long.hashCode(c0.T);
            S0.s0_2 compCompositionContext2 = c0.m();
            g1.r_2 modifierMaterializeModifier2 = g1.a_2.d(c0, modifierIconBox);
            // A second node opens inside the row before the row is closed. The first c0.s() below
            // closes this box and the second closes the row, so the pairs must stay nested.
            c0.g0();
            if (c0.S) {
                c0.l(constructor);
            } else {
                c0.q0();
            }
            S0.i_2.K(setMeasurePolicy, c0, boxMeasurePolicy);
            S0.i_2.K(setCompositionContext, c0, compCompositionContext2);
            // The key-hash and locals steps for the inner box are made through this single call,
            // which gets the same two setters the row used.
            i4.k0_2.s(i5, c0, setCompositeKeyHash, c0, setResolvedLocals);
            S0.i_2.K(setModifier, c0, modifierMaterializeModifier2);
            long accentColor = AppColors.accent(c0);
            float iconSize = 16;
            // The icon's own slot (i2 & 14) is forwarded, and 432 marks the null description and
            // the fixed size as constant.
            O0.I2_2.a(icon, null, o0.K0.o(modifierCompanion, iconSize), accentColor, c0, (i2 & 14) | 432, 0);
            c0.s();
            o0.b_2.h(c0, o0.K0.s(modifierCompanion, 13));
            long onSurfaceColor = AppColors.onSurface(c0);
            long fontSize = k4.b4_2.b(14);
            V1.k semiBold = V1.k.e;
            if (!(1.0F > 0.0)) {
                p0.a_2.a("invalid weight; must be greater than zero");
            }
            // The title gets weight 1.0, so it takes all width left in the row and pushes the
            // chevron to the far end.
            O0.N6.c(title, new o0.n0_2(k4.U2_2.c(1.0F, Float.MAX_VALUE), true), onSurfaceColor, fontSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c0, ((i2 >> 3) & 14) | 1597440, 0, 262056);
            androidx.compose.ui.graphics.vector.ImageVector chevronIcon = app.ui.I5_2.a();
            // The chevron uses the muted text color at 0.55, which makes it lighter than the
            // title.
            long chevronColor = n1.t_2.c(0.55F, AppColors.mutedText(c0));
            O0.I2_2.a(chevronIcon, null, o0.K0.o(modifierCompanion, iconSize), chevronColor, c0, 432, 0);
            c0.s();
        }
        S0.x0_2 recomposeScopeEndRestartGroup = c0.u();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.updateScope(new NotifyShowTask(icon, title, function0, i, 2));
        }
    }

    /**
     * Two flag words are passed: i covers the first callbacks and i2 covers the later ones. Only
     * the slots tested below affect skipping.
     */
    public static final void ProfileScreen(final AuthViewModel viewModel, final O5.a_2 function0, final O5.a_2 function02, final O5.a_2 function03, final O5.a_2 function04, final O5.a_2 function05, final O5.a_2 function06, final O5.a_2 function07, final O5.a_2 function08, final O5.a_2 function09, final O5.a_2 function010, final O5.a_2 function011, final O5.a_2 function012, final O5.a_2 function013, final O5.a_2 function014, final O5.a_2 function015, final O5.a_2 function016, S0.o_2 composer, final int i, final int i2) {
        S0.t_2 c0 = (S0.t_2) composer;
        c0.e0(1028952613);
        int i3;
        if ((i & 384) == 0) {
            i3 = (c0.i(function02) ? 256 : 128) | i;
        } else {
            i3 = i;
        }
        if ((i & 3072) == 0) {
            i3 |= c0.i(function03) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i3 |= c0.i(function04) ? 16384 : 8192;
        }
        if ((100663296 & i) == 0) {
            i3 |= c0.i(function08) ? 67108864 : 33554432;
        }
        int i5;
        if ((i2 & 3072) == 0) {
            i5 = i2 | (c0.i(function013) ? 2048 : 1024);
        } else {
            i5 = i2;
        }
        if ((i2 & 24576) == 0) {
            i5 |= c0.i(function014) ? 16384 : 8192;
        }
        if ((196608 & i2) == 0) {
            i5 |= c0.i(function015) ? 131072 : 65536;
        }
        if ((1572864 & i2) == 0) {
            i5 |= c0.i(function016) ? 1048576 : 524288;
        }
        // 33563777 is 33554432+8192+1024+128+1 and 599041 is 524288+65536+8192+1024+1. The screen
        // is skipped only when function02, function03, function04, function08 and function013
        // through function016 are all flagged unchanged, with bit 0 clear in both words.
        if ((33563777 & i3) == 33563776 && (i5 & 599041) == 599040 && c0.F()) {
            c0.W();
        } else {
            S0.f_2 empty = S0.n_2.a;
            c0.c0(1868092994);
            // The user state is seeded only the first time, from the session's current user. Later
            // recompositions reuse the stored state, so only code that writes to it can change the
            // shown user.
            Object objM = c0.Q();
            if (objM == empty) {
                objM = S0.i_2.C(SessionManager.getCurrentUser());
                c0.n0(objM);
            }
            S0.c0_2 mutableState = (S0.c0_2) objM;
            Object objM2 = androidx.media3.extractor.b_2.j(c0, false, 1868095704);
            if (objM2 == empty) {
                // This state starts as null. Later code reads it as a pair whose two ints are the
                // card's counts.
                objM2 = S0.i_2.C(null);
                c0.n0(objM2);
            }
            S0.c0_2 mutableState2 = (S0.c0_2) objM2;
            c0.t();
            androidx.lifecycle.y_2 y_2Var = (androidx.lifecycle.y_2) c0.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            B5.C_2 unit = B5.C_2.a;
            c0.c0(1868100093);
            Object objRememberedValue = c0.Q();
            if (objRememberedValue == empty) {
                // The FieldUpdater handed to S0.i_2.d is remembered once, so it is not rebuilt on
                // each recomposition. Its key is the constant unit value.
                objRememberedValue = new FieldUpdater(3, mutableState);
                c0.n0(objRememberedValue);
            }
            Function1 function = (Function1) objRememberedValue;
            c0.t();
            S0.i_2.d(unit, function, c0);
            c0.c0(1868110469);
            Object objM3 = c0.Q();
            if (objM3 == empty) {
                // The timestamp starts at 0L, so the first staleness check sees a very large
                // elapsed time and reloads.
                objM3 = S0.i_2.C(0L);
                c0.n0(objM3);
            }
            S0.c0_2 mutableState3 = (S0.c0_2) objM3;
            Object objM4 = androidx.media3.extractor.b_2.j(c0, false, 1868145256);
            if (objM4 == empty) {
                objM4 = S0.i_2.C(Boolean.FALSE);
                c0.n0(objM4);
            }
            S0.c0_2 mutableState4 = (S0.c0_2) objM4;
            c0.t();
            c0.c0(1868147812);
            // The lifecycle effect is rebuilt, and keyed, on the current lifecycle owner.
            // Switching owners restarts it with the same four states.
            boolean zChanged2 = c0.i(y_2Var);
            Object objRememberedValue2 = c0.Q();
            if (zChanged2 || objRememberedValue2 == empty) {
                objRememberedValue2 = new LoadCoverCoroutine(y_2Var, mutableState4, mutableState3, mutableState, mutableState2, null);
                c0.n0(objRememberedValue2);
            }
            O5.d_2 lifecycleEffect = (O5.d_2) objRememberedValue2;
            c0.t();
            S0.i_2.f(lifecycleEffect, c0, y_2Var);
            c0.c0(1868159522);
            Object objRememberedValue3 = c0.Q();
            if (objRememberedValue3 == empty) {
                // This effect is keyed on the constant unit value, so it is not restarted by
                // recomposition the way the lifecycle effect is restarted by an owner change.
                objRememberedValue3 = new RefreshTabsTask(mutableState3, mutableState, mutableState2, null);
                c0.n0(objRememberedValue3);
            }
            O5.d_2 refreshEffect = (O5.d_2) objRememberedValue3;
            c0.t();
            S0.i_2.f(refreshEffect, c0, unit);
            boolean zIsDarkTheme = i0.z.v(c0);
            long backgroundColor = AppColors.background(c0);
            long surfaceColor = AppColors.surface(c0);
            long onSurfaceColor = AppColors.onSurface(c0);
            long mutedTextColor = AppColors.mutedText(c0);
            // The border base is n1.t_2.f in dark theme and primaryColor otherwise, each passed to
            // n1.t_2.c with 0.08.
            long borderColor = n1.t_2.c(0.08F, zIsDarkTheme ? n1.t_2.f : primaryColor);
            g1.o_2 modifierCompanion = g1.o_2.a;
            g1.r_2 modifierColumn = o0.b_2.E(o0.b_2.I(i0.z.g(o0.K0.c, backgroundColor, graphicslayer.C_2.b)), 18, 0.0F, 2);
            o0.D_2 columnMeasurePolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, c0, 0);
            int i6 = Long.hashCode(c0.T);
            S0.s0_2 compCompositionContext = c0.m();
            g1.r_2 modifierMaterializeModifier = g1.a_2.d(c0, modifierColumn);
            G1.f_2 constructor = G1.g_2.b;
            c0.g0();
            if (c0.S) {
                c0.l(constructor);
            } else {
                c0.q0();
            }
            S0.i_2.K(G1.g_2.f, c0, columnMeasurePolicy);
            S0.i_2.K(G1.g_2.e, c0, compCompositionContext);
            S0.i_2.x(c0, i6, G1.g_2.g);
            S0.i_2.G(c0, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, c0, modifierMaterializeModifier);
            float edgeSpacing = 10;
            o0.b_2.h(c0, o0.K0.g(modifierCompanion, edgeSpacing));
            O0.N6.c(k4.A_2.a(2131821426, c0), null, onSurfaceColor, k4.b4_2.b(28), null, V1.k.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c0, 1597440, 0, 262058);
            // The spacing helper also returns the user held in mutableState, which is null when no
            // user is stored.
            User user = (User) ComposeHelpers.spaceAndGet(modifierCompanion, 12, c0, mutableState);
            String strStringResource = user != null ? user.getNickname() : null;
            c0.c0(1044519108);
            // A null nickname falls back to a string resource. The group around it keeps the
            // resource lookup in its own slot.
            String strStringResource2 = strStringResource == null ? k4.A_2.a(2131821351, c0) : strStringResource;
            c0.t();
            User user2 = (User) mutableState.getValue();
            String displayBellenoId = user2 != null ? ModelsKt.getDisplayBellenoId(user2) : null;
            // The ID falls back in order: the display ID, then the username, then the literal
            // "ID". It is never null when passed to the card.
            if (displayBellenoId == null) {
                User user3 = (User) mutableState.getValue();
                String username = user3 != null ? user3.getUsername() : null;
                displayBellenoId = username == null ? "ID" : username;
            }
            LogoutAction logoutAction = (LogoutAction) SessionManager.authRetrofit;
            User user4 = (User) mutableState.getValue();
            String strResolveUrl = SessionManager.resolveUrl(user4 != null ? user4.getAvatar() : null);
            // An empty resolved URL is turned into null, so the card gets null rather than an
            // empty string.
            if (strResolveUrl.length() == 0) {
                strResolveUrl = null;
            }
            User user5 = (User) mutableState.getValue();
            // With no user, the level shown is 1 and the VIP flag is false.
            int level = user5 != null ? user5.getLevel() : 1;
            User user6 = (User) mutableState.getValue();
            boolean zIsVip = user6 != null ? user6.isVip() : false;
            B5.l_2 pair = (B5.l_2) mutableState2.getValue();
            // The counts default to 0 while the pair state is still null.
            int iIntValue = pair != null ? ((Number) pair.a).intValue() : 0;
            B5.l_2 pair2 = (B5.l_2) mutableState2.getValue();
            // The flags are shifted to fit the card's slots. function02's slot moves from bits 7-9
            // to bits 22-24 (<<15), and function04's moves from bits 13-15 to bits 25-27 (<<12).
            // For example, an unchanged function04 (8192) becomes 8192<<12 = 33554432, the card's
            // "unchanged" value for function02.
            UserInfoCard(strStringResource2, displayBellenoId, strResolveUrl, level, zIsVip, iIntValue, pair2 != null ? ((Number) pair2.b).intValue() : 0, function02, function04, c0, ((i3 << 15) & 29360128) | ((i3 << 12) & 234881024));
            o0.b_2.h(c0, o0.K0.g(modifierCompanion, 14));
            ServiceSectionHeader(mutedTextColor, c0, 6);
            o0.b_2.h(c0, o0.K0.g(modifierCompanion, 8));
            // The panel content receives function013 through function016, function03, function08
            // and the border color. The trailing 1 is passed to ProfileServicePanel as given.
            O0.c6_2.a(null, x0.e_2.b(20), surfaceColor, 0L, 0.0F, 0.0F, i0.z.a(1, borderColor), a1.RememberComposableLambda.d(1242035444, new O0.ProfileServicePanel(function013, borderColor, function016, function03, function08, function015, function014, 1), c0), c0, 12582912, 57);
            if (!(1.0F > 0.0)) {
                p0.a_2.a("invalid weight; must be greater than zero");
            }
            // This spacer has weight 1.0, so it takes all leftover height and keeps the content at
            // the top, above the final edge spacing.
            o0.b_2.h(c0, new o0.n0_2(k4.U2_2.c(1.0F, Float.MAX_VALUE), true));
            o0.b_2.h(c0, o0.K0.g(modifierCompanion, edgeSpacing));
            c0.s();
        }
        S0.x0_2 recomposeScopeEndRestartGroup = c0.u();
        if (recomposeScopeEndRestartGroup != null) {
            // The restart object captures every argument and both flag words, so a restart reruns
            // the screen with identical inputs.
            recomposeScopeEndRestartGroup.updateScope(new ProfileScreenUpdater(viewModel, function0, function02, function03, function04, function05, function06, function07, function08, function09, function010, function011, function012, function013, function014, function015, function016, i, i2));
        }
    }

    public static final void ServiceSectionHeader(final long j, S0.o_2 composer, final int i) {
        S0.t_2 c0 = (S0.t_2) composer;
        c0.e0(-470078451);
        int i2;
        // The header text is a constant, but it still takes the first flag slot, and j takes the
        // second.
        if ((i & 6) == 0) {
            i2 = (c0.g("常用服务") ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= c0.f(j) ? 32 : 16;
        }
        if ((i2 & 19) == 18 && c0.F()) {
            c0.W();
        } else {
            long fontSize = k4.b4_2.b(12);
            V1.k medium = V1.k.f;
            long letterSpacing = k4.b4_2.a(0.8);
            // j's slot is moved from bits 4-6 to bits 7-9 to match the color argument of the text
            // call. For example, 16<<3 = 128.
            O0.N6.c("常用服务", o0.b_2.G(g1.o_2.a, 2, 0.0F, 0.0F, 0.0F, 14), j, fontSize, null, medium, null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, c0, (i2 & 14) | 102260784 | ((i2 << 3) & 896), 0, 261800);
        }
        S0.x0_2 recomposeScopeEndRestartGroup = c0.u();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.updateScope(new IndexedActionDispatcher(i, j, 3));
        }
    }

    /**
     * The badge takes no data, so i is only its flag word.
     */
    public static final void VipBadge(final int i, S0.o_2 composer) {
        S0.t_2 c0 = (S0.t_2) composer;
        c0.e0(-13032973);
        // With no arguments to compare, the body is skipped only when i is 0 and c0.F() returns
        // true.
        if (i == 0 && c0.F()) {
            c0.W();
        } else {
            g1.o_2 modifierCompanion = g1.o_2.a;
            g1.r_2 modifierClip = k1.h_2.c(modifierCompanion, x0.e_2.a);
            long badgeColor = secondaryColor;
            // The pill is clipped, filled with the badge color at 0.14, then padded by 8 and 4.
            g1.r_2 modifierPadding = o0.b_2.D(i0.z.g(modifierClip, n1.t_2.c(0.14F, badgeColor), graphicslayer.C_2.b), 8, 4);
            g1.i_2 centerVertically = g1.c_2.k;
            o0.G0_2 rowMeasurePolicy = o0.F0_2.a(o0.m_2.i(3), centerVertically, c0, 54);
            int i3 = Long.hashCode(c0.T);
            S0.s0_2 compCompositionContext = c0.m();
            g1.r_2 modifierMaterializeModifier = g1.a_2.d(c0, modifierPadding);
            G1.f_2 constructor = G1.g_2.b;
            c0.g0();
            if (c0.S) {
                c0.l(constructor);
            } else {
                c0.q0();
            }
            S0.i_2.K(G1.g_2.f, c0, rowMeasurePolicy);
            S0.i_2.K(G1.g_2.e, c0, compCompositionContext);
            S0.i_2.x(c0, i3, G1.g_2.g);
            S0.i_2.G(c0, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, c0, modifierMaterializeModifier);
            O0.I2_2.a(AutoAwesomeKt.getAutoAwesome(Icons.Filled.INSTANCE), null, o0.K0.o(modifierCompanion, 11), badgeColor, c0, 3504, 0);
            O0.N6.c("VIP", null, badgeColor, k4.b4_2.b(10), null, V1.k.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c0, 1597830, 0, 262058);
            c0.s();
        }
        S0.x0_2 recomposeScopeEndRestartGroup = c0.u();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.updateScope(new VipBadgeUpdater(i, 11));
        }
    }

    /** Reloads the profile data at most once every five minutes. */
    public static final Object refreshIfStale(S0.c0_2 mutableState, S0.c0_2 mutableState2, S0.c0_2 mutableState3, F5.d_2 continuation) {
        // The elapsed time is measured against the timestamp held in mutableState, using the wall
        // clock. Setting the device clock back makes elapsed negative, which delays the reload.
        long jCurrentTimeMillis = System.currentTimeMillis();
        long elapsed = jCurrentTimeMillis - ((Number) mutableState.getValue()).longValue();
        Object result = B5.C_2.a;
        if (elapsed >= 300000L) {
            // The timestamp is written before the reload starts, so calls made during the next
            // 300000 ms return without reloading even if this reload fails.
            mutableState.setValue(jCurrentTimeMillis);
            Object obj = Y5.z.h(new ProfileReloadTask(mutableState2, mutableState3, null), continuation);
            // When the call reports COROUTINE_SUSPENDED, that marker is returned so the caller
            // suspends. Otherwise the result is B5.C_2.a, the same value returned when the data is
            // not stale.
            if (obj == G5.a_2.COROUTINE_SUSPENDED) {
                result = obj;
            }
        }
        return result;
    }
}
