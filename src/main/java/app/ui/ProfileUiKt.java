/*
 * Builds a profile screen and its parts as Compose composable functions. Each one takes a composer
 * and an int of per-argument change flags. Every method widens the caller's flags into dirty by
 * checking each argument whose slot is still zero. It then either takes the skip branch or emits
 * nested layout nodes, and finally gives the scope from u a recompose object built from the
 * caller's original flags. showProfileContent keeps the screen's remembered state holders, starts
 * a load keyed on userId, and composes showInfoItem, showActionButton, showRequestSent and
 * showConfirmDialog from those holders.
 */
package app.ui;

import coil.compose.SingletonAsyncImageKt;

import com.belleno.app.data.model.User;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.ui3.ProfileContentRecompose;
import app.ui3.UserProfileLoad;
import app.ui3.FriendRequestMessageChange;
import app.ui3.DelegatingComposable2;
import app.ui3.SendMessageClick;
import app.ui3.FriendRequestDialogContent;
import app.ui3.FriendRequestDialogToggle;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LocationOnKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Declared abstract and holding only static methods, so callers reach everything through the class
 * name and no instance state exists.
 */
public abstract class ProfileUiKt {
    /**
     * Draws a full-width pill, 48 high, with the fixed text "已发送申请" inside it. Its only tracked
     * slot belongs to that literal, so slot 0 is checked against the literal rather than against a
     * parameter.
     */
    public static final void showRequestSent(int changed, S0.o_2 composer) {
        int dirty;
        S0.t_2 composerImpl = (S0.t_2) composer;
        composerImpl.e0(-1737063058);
        // Slot 0 is the three bits under mask 14. When the caller leaves them zero, g is asked and
        // 4 or 2 is ORed in. showProfileContent passes 6, which bypasses that check.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g("已发送申请") ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With changed = 6, dirty is 6 and 6 & 3 = 2, so F alone decides whether W runs. Any other
        // pattern in the low two bits sends control straight to the drawing branch.
        if ((dirty & 3) == 2 && composerImpl.F()) {
            composerImpl.W();
        } else {
            // The size pair o0.K0.e(…, 1.0F) and o0.K0.g(…, 48) matches showActionButton's, so
            // this pill and the buttons occupy the same space in the action area. The chain is
            // then wrapped with x0.e_2.b(24) and filled with w3.a_2.y.
            g1.r_2 background = i0.z.g(k1.h_2.c(o0.K0.g(o0.K0.e(g1.o_2.a, 1.0F), 48), x0.e_2.b(24)), w3.a_2.y, graphicslayer.C_2.b);
            E1.V_2 measurePolicy = o0.t_2.d(g1.c_2.e, false);
            int hashCode = Long.hashCode(composerImpl.T);
            S0.s0_2 context = composerImpl.m();
            g1.r_2 modifier = g1.a_2.d(composerImpl, background);
            G1.h_2.W.getClass();
            G1.f_2 nodeFactory = G1.g_2.b;
            // Opening a node: g0 runs first, then l receives nodeFactory when S is true, otherwise
            // q0 runs. Every node in this file opens with these same steps, and each opening is
            // balanced by one s call later in the same branch.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            // The setters run in a fixed order: measure policy, context, hash, the G1.g_2.h step,
            // then the modifier. Later nodes keep that order, with
            // ComposeUtils.setCompositeKeyHash taking the place of the x and G pair.
            S0.i_2.K(G1.g_2.f, composerImpl, measurePolicy);
            S0.i_2.K(G1.g_2.e, composerImpl, context);
            S0.i_2.x(composerImpl, hashCode, G1.g_2.g);
            S0.i_2.G(composerImpl, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, composerImpl, modifier);
            // Text size 16, drawn with weight V1.k.e and color w3.a_2.A.
            long b2 = k4.b4_2.b(16);
            V1.k fontWeight = V1.k.e;
            // (dirty & 14) forwards slot 0 unchanged to the text call, whose first argument is the
            // same literal.
            O0.N6.c("已发送申请", null, w3.a_2.A, b2, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, (dirty & 14) | 1597824, 0, 262058);
            composerImpl.s();
        }
        // The stored object gets the original changed, not dirty, so it starts again from the caller's
        // flags.
        S0.x0_2 scope = composerImpl.u();
        // u may return null, and then no FlagsOnlyRecompose is stored.
        if (scope != null) {
            scope.updateScope(new p3.FlagsOnlyRecompose(changed, 17));
        }
    }

    /**
     * Slots: name 6, message 48, onMessageChange 384, onSend 3072, onDismiss 24576, sending 196608. sending is
     * checked with h, the lambdas with i, the strings with g.
     */
    public static final void showConfirmDialog(String name, String message, Function1 onMessageChange, O5.a_2 onSend, O5.a_2 onDismiss, boolean sending, S0.o_2 composer, int changed) {
        int dirty;
        S0.t_2 composerImpl = (S0.t_2) composer;
        composerImpl.e0(197350651);
        // Each parameter has its own 3-bit slot. A slot left zero by the caller gets its high
        // value (4, 32, 256, 2048, 16384, 131072) when the check returns true, and its low value
        // otherwise. Slots the caller already filled keep their bits unchanged.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(name) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.g(message) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.i(onMessageChange) ? 256 : 128;
        }
        int i4 = dirty;
        if ((changed & 3072) == 0) {
            i4 |= composerImpl.i(onSend) ? 2048 : 1024;
        }
        if ((24576 & changed) == 0) {
            i4 |= composerImpl.i(onDismiss) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            i4 |= composerImpl.h(sending) ? 131072 : 65536;
        }
        // i5 feeds both the skip test and the dialog call. From showProfileContent, changed is
        // 24960, whose 24576 fills onDismiss's slot. Then (i5 >> 12) & 14 = 6, and with 384 added
        // the dialog receives 390. Bits from other slots that land below bit 1 or above bit 3 are
        // dropped by the mask.
        int i5 = i4;
        // 74899 is the low bit of every slot (2, 16, 128, 1024, 8192, 65536) plus bit 0. The test
        // passes only when all six low bits are set and bit 0 is clear, and F must then return
        // true. A slot holding only its high bit, such as onSend at 2048, forces the dialog to be
        // drawn.
        if ((74899 & i5) == 74898 && composerImpl.F()) {
            composerImpl.W();
        } else {
            // onDismiss is the dismiss callback; its changed bits move to the dialog's first slot
            k4.t4_2.a(onDismiss, null, a1.RememberComposableLambda.d(1159629316, new FriendRequestDialogContent(name, message, onMessageChange, onDismiss, onSend, sending, 1), composerImpl), composerImpl, ((i5 >> 12) & 14) | 384, 2);
        }
        // The recompose object stores all six arguments and the caller's changed, not i5, so a
        // later pass widens the flags again from the same starting point.
        S0.x0_2 scope = composerImpl.u();
        if (scope != null) {
            scope.updateScope(new DelegatingComposable2(name, message, onMessageChange, onSend, onDismiss, sending, changed, 1));
        }
    }

    /**
     * Slot order follows label (6), imageVector (48), onClick (384), not the argument order of
     * this method. Full-width button, 48 high, with a two-color gradient from d to k. onClick
     * goes in through i0.z.o.
     */
    public static final void showActionButton(int changed, O5.a_2 onClick, S0.o_2 composer, String label, t1.f_2 imageVector) {
        int dirty;
        S0.t_2 composerImpl = (S0.t_2) composer;
        composerImpl.e0(-661042716);
        // label is checked first even though it is the fourth parameter. Callers must put label in
        // 6, imageVector in 48 and onClick in 384. showProfileContent passes 6, or 390 (6 + 384)
        // when onClick is built only once.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.g(imageVector) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.i(onClick) ? 256 : 128;
        }
        int i4 = dirty;
        // 147 = 128 + 16 + 2 + 1, one low bit per slot plus bit 0. A result of 146 means every
        // slot carries its low bit and bit 0 is clear, and F then decides whether W runs.
        if ((i4 & 147) == 146 && composerImpl.F()) {
            composerImpl.W();
        } else {
            g1.o_2 companion = g1.o_2.a;
            g1.r_2 size = o0.K0.g(o0.K0.e(companion, 1.0F), 48);
            androidx.compose.ui.layout.HorizontalAlignmentLine sizeKey = O0.R2_2.a;
            // size is joined with O0.n3_2.a through then before k1.h_2.c wraps it with
            // x0.e_2.b(24). The gradient and the click handler are applied on top of that result.
            g1.r_2 clipped = k1.h_2.c(size.then(O0.n3_2.a), x0.e_2.b(24));
            n1.t_2[] colors = new n1.t_2[2];
            colors[0] = new n1.t_2(w3.a_2.d);
            colors[1] = new n1.t_2(w3.a_2.k);
            // ComposeUtils.gradientBackground receives the two-color array (d first, k second),
            // the clipped chain, null and 6. Its result goes to i0.z.o with onClick as the fourth
            // argument and false, null and 15 fixed.
            g1.r_2 clickable = i0.z.o(ComposeUtils.gradientBackground(colors, clipped, null, 6), false, null, onClick, 15);
            E1.V_2 measurePolicy = o0.t_2.d(g1.c_2.e, false);
            int hashCode = Long.hashCode(composerImpl.T);
            S0.s0_2 context = composerImpl.m();
            g1.r_2 modifier = g1.a_2.d(composerImpl, clickable);
            G1.h_2.W.getClass();
            G1.f_2 nodeFactory = G1.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            G1.e_2 setMeasurePolicy = G1.g_2.f;
            S0.i_2.K(setMeasurePolicy, composerImpl, measurePolicy);
            G1.e_2 setContext = G1.g_2.e;
            S0.i_2.K(setContext, composerImpl, context);
            Integer hash = hashCode;
            G1.e_2 setHash = G1.g_2.g;
            S0.i_2.x(composerImpl, hash, setHash);
            G1.d_2 reuse = G1.g_2.h;
            S0.i_2.G(composerImpl, reuse);
            G1.e_2 setModifier = G1.g_2.d;
            S0.i_2.K(setModifier, composerImpl, modifier);
            g1.i_2 centerVertically = g1.c_2.k;
            // The inner row aligns its children by g1.c_2.k and reuses the outer node's setters
            // and nodeFactory. This puts the icon and the text inside the pill.
            o0.G0_2 rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composerImpl, 48);
            int hashCode2 = Long.hashCode(composerImpl.T);
            S0.s0_2 context2 = composerImpl.m();
            g1.r_2 modifier2 = g1.a_2.d(composerImpl, companion);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setMeasurePolicy, composerImpl, rowPolicy);
            S0.i_2.K(setContext, composerImpl, context2);
            ComposeUtils.setCompositeKeyHash(hashCode2, composerImpl, setHash, composerImpl, reuse);
            S0.i_2.K(setModifier, composerImpl, modifier2);
            long contentColor = n1.t_2.f;
            // Icon size 20 in contentColor. ((i4 >> 3) & 14) moves imageVector's slot from bits
            // 4-6 down to slot 0. An unchanged imageVector gives 16, which becomes 2, so the icon
            // call receives 3506.
            O0.I2_2.a(imageVector, null, o0.K0.o(companion, 20), contentColor, composerImpl, ((i4 >> 3) & 14) | 3504, 0);
            // (i4 & 14) keeps label's slot in place, since label is also the text call's first
            // argument.
            O0.N6.c(label, null, contentColor, ComposeUtils.spacerWidthSp(companion, 8, composerImpl, 16), null, V1.k.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, (i4 & 14) | 1597824, 0, 262058);
            // These two s calls balance the two g0 openings above: the first closes the row, the
            // second the outer box.
            composerImpl.s();
            composerImpl.s();
        }
        S0.x0_2 scope = composerImpl.u();
        if (scope != null) {
            // ActionButtonRecompose gets label, imageVector and onClick in slot order, plus the
            // caller's changed.
            scope.updateScope(new u3.ActionButtonRecompose(label, imageVector, onClick, changed, 5));
        }
    }

    /**
     * Wraps content in one node. modifier sits in slot 6 and content in slot 48, and the measure
     * policy is remembered rather than rebuilt.
     */
    public static final void showSection(int changed, S0.o_2 composer, a1.e_2 content, g1.r_2 modifier) {
        int dirty;
        S0.t_2 composerImpl = (S0.t_2) composer;
        composerImpl.e0(-1854833411);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.i(content) ? 32 : 16;
        }
        // T receives bit 0 and whether the two low slot bits differ from 18. Here the skip
        // decision rests on T's result, and W runs in the else branch.
        if (composerImpl.T(dirty & 1, (dirty & 19) != 18)) {
            // On a pass where Q yields S0.n_2.a, J0.Y_2.a is handed to n0 and used. Otherwise
            // whatever Q returns is cast and used as the measure policy.
            Object remembered = composerImpl.Q();
            if (remembered == S0.n_2.a) {
                remembered = J0.Y_2.a;
                composerImpl.n0(remembered);
            }
            E1.V_2 measurePolicy = (E1.V_2) remembered;
            int hashCode = Long.hashCode(composerImpl.T);
            S0.s0_2 context = composerImpl.m();
            g1.r_2 materialized = g1.a_2.d(composerImpl, modifier);
            G1.h_2.W.getClass();
            G1.f_2 nodeFactory = G1.g_2.b;
            // changed bits handed on to the content lambda
            int contentChanged = (((dirty << 3) & 112) | (((dirty >> 3) & 14) | 384)) << 6 & 896 | 6;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(G1.g_2.f, composerImpl, measurePolicy);
            S0.i_2.K(G1.g_2.e, composerImpl, context);
            S0.i_2.x(composerImpl, hashCode, G1.g_2.g);
            S0.i_2.G(composerImpl, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, composerImpl, materialized);
            // content runs after all five setters and before s, inside this node's opening.
            content.invoke(composerImpl, Integer.valueOf((contentChanged >> 6) & 14));
            composerImpl.s();
        } else {
            composerImpl.W();
        }
        S0.x0_2 scope = composerImpl.u();
        if (scope != null) {
            // Like the other methods, this keeps the caller's changed, not dirty.
            scope.updateScope(new D0.ProfileSectionRecompose(modifier, content, changed, 5));
        }
    }

    /**
     * Draws value (size 18, weight g, color d) before label (size 12, color A), centered by s. Slots:
     * label 6, value 48.
     */
    public static final void showInfoItem(String label, String value, S0.o_2 composer, int changed) {
        int dirty;
        S0.t_2 composerImpl = (S0.t_2) composer;
        composerImpl.e0(-1235556238);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.g(value) ? 32 : 16;
        }
        // 19 = 16 + 2 + 1: the low bits of label and value plus bit 0. showProfileContent prefills
        // label with 6, so only value's check can yield 32 and force drawing.
        if ((dirty & 19) == 18 && composerImpl.F()) {
            composerImpl.W();
        } else {
            g1.h_2 centerHorizontally = g1.c_2.s;
            g1.o_2 companion = g1.o_2.a;
            // A column aligned by centerHorizontally. Its children are the two text calls below,
            // value first and label second.
            o0.D_2 columnPolicy = o0.C_2.a(o0.m_2.c, centerHorizontally, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            S0.s0_2 context = composerImpl.m();
            g1.r_2 modifier = g1.a_2.d(composerImpl, companion);
            G1.h_2.W.getClass();
            G1.f_2 nodeFactory = G1.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(G1.g_2.f, composerImpl, columnPolicy);
            S0.i_2.K(G1.g_2.e, composerImpl, context);
            S0.i_2.x(composerImpl, hashCode, G1.g_2.g);
            S0.i_2.G(composerImpl, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, composerImpl, modifier);
            long valueSize = k4.b4_2.b(18);
            V1.k fontWeight = V1.k.g;
            // ((dirty >> 3) & 14) moves value's slot to slot 0, because value is this call's first
            // argument.
            O0.N6.c(value, null, w3.a_2.d, valueSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, ((dirty >> 3) & 14) | 1597824, 0, 262058);
            long labelSize = k4.b4_2.b(12);
            // Label text at size 12 with no weight. With label's slot at 6 from the caller, the
            // flags become 24966. It uses 262122, as do the other text calls here that pass
            // neither weight nor modifier.
            O0.N6.c(label, null, w3.a_2.A, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, (dirty & 14) | 24960, 0, 262122);
            composerImpl.s();
        }
        S0.x0_2 scope = composerImpl.u();
        if (scope != null) {
            // InfoItemRecompose takes changed and 15 before the two strings, unlike the argument
            // order of the other recompose objects in this file.
            scope.updateScope(new r3.InfoItemRecompose(changed, 15, label, value));
        }
    }

    /**
     * Profile screen for user id userId. Slots: userId 6, source 48, cachedName 384, cachedAvatar 3072, onBack 24576,
     * onMessage 196608. cachedName and cachedAvatar stand in for the nickname and avatar while userState holds
     * no User. source is used only by the confirm action.
     */
    public static final void showProfileContent(int userId, String source, String cachedName, String cachedAvatar, O5.a_2 onBack, Function3 onMessage, S0.o_2 composer, int changedFlags) {
        int dirty;
        S0.t_2 composerImpl = (S0.t_2) composer;
        composerImpl.e0(-1564327306);
        if ((changedFlags & 6) == 0) {
            // userId is an int, so it is checked with e rather than g.
            dirty = (composerImpl.e(userId) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composerImpl.g(source) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= composerImpl.g(cachedName) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirty |= composerImpl.g(cachedAvatar) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            dirty |= composerImpl.i(onBack) ? 16384 : 8192;
        }
        if ((196608 & changedFlags) == 0) {
            dirty |= composerImpl.i(onMessage) ? 131072 : 65536;
        }
        // Same six-slot test as showConfirmDialog, applied to userId, source, cachedName,
        // cachedAvatar, onBack and onMessage. All low bits must be set, bit 0 clear, and F true.
        if ((74899 & dirty) == 74898 && composerImpl.F()) {
            composerImpl.W();
        } else {
            // Every remembered read below is compared with empty. Finding it means a new holder is
            // created and passed to n0.
            S0.f_2 empty = S0.n_2.a;
            composerImpl.c0(-62881629);
            Object remembered = composerImpl.Q();
            if (remembered == empty) {
                // userState starts at null, so until the load supplies a User, nickname, avatar
                // and the ID text fall back to cachedName, cachedAvatar and "未设置".
                remembered = S0.i_2.C(null);
                composerImpl.n0(remembered);
            }
            S0.c0_2 userState = (S0.c0_2) remembered;
            // Each further holder repeats the read, compare and store steps under its own key. The
            // flags start false and the message text starts as "".
            Object remembered2 = androidx.media3.extractor.b_2.j(composerImpl, false, -62879683);
            if (remembered2 == empty) {
                remembered2 = S0.i_2.C(Boolean.FALSE);
                composerImpl.n0(remembered2);
            }
            S0.c0_2 isFriendState = (S0.c0_2) remembered2;
            Object remembered3 = androidx.media3.extractor.b_2.j(composerImpl, false, -62877795);
            if (remembered3 == empty) {
                remembered3 = S0.i_2.C(Boolean.FALSE);
                composerImpl.n0(remembered3);
            }
            S0.c0_2 isLoadingState = (S0.c0_2) remembered3;
            Object remembered4 = androidx.media3.extractor.b_2.j(composerImpl, false, -62875747);
            if (remembered4 == empty) {
                remembered4 = S0.i_2.C(Boolean.FALSE);
                composerImpl.n0(remembered4);
            }
            S0.c0_2 showDialogState = (S0.c0_2) remembered4;
            Object remembered5 = androidx.media3.extractor.b_2.j(composerImpl, false, -62873798);
            if (remembered5 == empty) {
                remembered5 = S0.i_2.C("");
                composerImpl.n0(remembered5);
            }
            S0.c0_2 messageState = (S0.c0_2) remembered5;
            Object remembered6 = androidx.media3.extractor.b_2.j(composerImpl, false, -62872099);
            if (remembered6 == empty) {
                remembered6 = S0.i_2.C(Boolean.FALSE);
                composerImpl.n0(remembered6);
            }
            S0.c0_2 isSubmittingState = (S0.c0_2) remembered6;
            Object remembered7 = androidx.media3.extractor.b_2.j(composerImpl, false, -62870243);
            if (remembered7 == empty) {
                remembered7 = S0.i_2.C(Boolean.FALSE);
                composerImpl.n0(remembered7);
            }
            S0.c0_2 requestSentState = (S0.c0_2) remembered7;
            Object remembered8 = androidx.media3.extractor.b_2.j(composerImpl, false, -62868231);
            // Both counters start at 0 through app.ui2.F1_2.d and are later read as Number for the
            // second and third info items.
            S0.c0_2 followingCountState = (S0.c0_2) (remembered8 == empty ? app.ui2.F1_2.d(0, composerImpl) : remembered8);
            Object remembered9 = androidx.media3.extractor.b_2.j(composerImpl, false, -62866503);
            S0.c0_2 followerCountState = (S0.c0_2) (remembered9 == empty ? app.ui2.F1_2.d(0, composerImpl) : remembered9);
            composerImpl.t();
            Object remembered10 = composerImpl.Q();
            if (remembered10 == empty) {
                // coroutineScope comes from S0.i_2.p on a pass that finds empty, and is then
                // handed to onIdClick and to the confirm handler.
                remembered10 = S0.i_2.p(composerImpl);
                composerImpl.n0(remembered10);
            }
            Y5.x_2 coroutineScope = (Y5.x_2) remembered10;
            User user = (User) userState.getValue();
            String nickname;
            // The nickname falls back to cachedName and then to "用户". Both a missing User and a null
            // getNickname lead to the fallback.
            if (user == null || (nickname = user.getNickname()) == null) {
                nickname = cachedName == null ? "用户" : cachedName;
            }
            User user2 = (User) userState.getValue();
            String avatar;
            // The avatar falls back to cachedAvatar and then to the empty string.
            if (user2 == null || (avatar = user2.getAvatar()) == null) {
                avatar = cachedAvatar == null ? "" : cachedAvatar;
            }
            Integer key = userId;
            composerImpl.c0(-62855629);
            // userIdSlot == 4 means userId's slot carried 4. In that case a new UserProfileLoad is built even when one is
            // already held.
            int userIdSlot = dirty & 14;
            // The result is used only in the test below. A userId slot value of 2 or 6 leaves an
            // already held loader in place.
            int userIdChanged = userIdSlot == 4 ? 1 : 0;
            Object remembered11 = composerImpl.Q();
            if (userIdChanged != 0 || remembered11 == empty) {
                // The loader receives userId and five holders: the user, the friend flag, both
                // counts and the loading flag.
                UserProfileLoad an = new UserProfileLoad(userId, userState, isFriendState, followingCountState, followerCountState, isLoadingState, null);
                composerImpl.n0(an);
                remembered11 = an;
            }
            O5.d_2 loadEffect = (O5.d_2) remembered11;
            composerImpl.t();
            // reloads the profile whenever the user id changes
            S0.i_2.f(loadEffect, composerImpl, key);
            // The same scrollState goes into the screen column's modifier and into onIdClick.
            i0.S0_2 scrollState = i0.z.w(composerImpl);
            g1.o_2 companion = g1.o_2.a;
            o0.N_2 fillMaxSize = o0.K0.c;
            long backgroundColor = w3.a_2.a(composerImpl);
            graphicslayer.O_2 rectangle = graphicslayer.C_2.b;
            // The column fills the screen, takes its background from w3.a_2.a(composerImpl) with
            // rectangle, and is then wrapped by i0.z.A with scrollState.
            g1.r_2 screenModifier = i0.z.A(i0.z.g(fillMaxSize, backgroundColor, rectangle), scrollState);
            o0.g_2 top = o0.m_2.c;
            o0.D_2 columnPolicy = o0.C_2.a(top, g1.c_2.o, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            S0.s0_2 context = composerImpl.m();
            g1.r_2 modifier = g1.a_2.d(composerImpl, screenModifier);
            G1.h_2.W.getClass();
            G1.f_2 nodeFactory = G1.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            G1.e_2 setMeasurePolicy = G1.g_2.f;
            S0.i_2.K(setMeasurePolicy, composerImpl, columnPolicy);
            G1.e_2 setContext = G1.g_2.e;
            S0.i_2.K(setContext, composerImpl, context);
            Integer hash = hashCode;
            G1.e_2 setHash = G1.g_2.g;
            S0.i_2.x(composerImpl, hash, setHash);
            G1.d_2 reuse = G1.g_2.h;
            S0.i_2.G(composerImpl, reuse);
            G1.e_2 setModifier = G1.g_2.d;
            S0.i_2.K(setModifier, composerImpl, modifier);
            // The header is full width and 200 high. Its three colors run accentColor,
            // secondColor, then w3.a_2.a(composerImpl), the same value used as the screen
            // background.
            g1.r_2 headerSize = o0.K0.g(o0.K0.e(companion, 1.0F), 200);
            n1.t_2[] colors = new n1.t_2[3];
            long accentColor = w3.a_2.d;
            colors[0] = new n1.t_2(accentColor);
            long secondColor = w3.a_2.k;
            colors[1] = new n1.t_2(secondColor);
            long endColor = w3.a_2.a(composerImpl);
            colors[2] = new n1.t_2(endColor);
            g1.r_2 headerModifier = i0.z.f(headerSize, app.push3.U_2.u(C5.o_2.h(colors)), null, 6);
            g1.j_2 topStart = g1.c_2.a;
            E1.V_2 headerPolicy = o0.t_2.d(topStart, false);
            int hashCode2 = Long.hashCode(composerImpl.T);
            S0.s0_2 context2 = composerImpl.m();
            g1.r_2 modifier2 = g1.a_2.d(composerImpl, headerModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setMeasurePolicy, composerImpl, headerPolicy);
            S0.i_2.K(setContext, composerImpl, context2);
            ComposeUtils.setCompositeKeyHash(hashCode2, composerImpl, setHash, composerImpl, reuse);
            S0.i_2.K(setModifier, composerImpl, modifier2);
            g1.r_2 statusBarPadded = o0.b_2.I(companion);
            float f = 16;
            // The back box is built from statusBarPadded, o0.b_2.C with f (16), size 40 and
            // x0.e_2.a, in that order.
            g1.r_2 backButton = k1.h_2.c(o0.K0.o(o0.b_2.C(statusBarPadded, f), 40), x0.e_2.a);
            long contentColor = n1.t_2.f;
            // The back box is tinted with contentColor at 0.2 and gets onBack through i0.z.o.
            g1.r_2 backModifier = i0.z.o(i0.z.g(backButton, n1.t_2.c(0.2F, contentColor), rectangle), false, null, onBack, 15);
            E1.V_2 backPolicy = o0.t_2.d(g1.c_2.e, false);
            int hashCode3 = Long.hashCode(composerImpl.T);
            S0.s0_2 context3 = composerImpl.m();
            g1.r_2 modifier3 = g1.a_2.d(composerImpl, backModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setMeasurePolicy, composerImpl, backPolicy);
            S0.i_2.K(setContext, composerImpl, context3);
            ComposeUtils.setCompositeKeyHash(hashCode3, composerImpl, setHash, composerImpl, reuse);
            S0.i_2.K(setModifier, composerImpl, modifier3);
            // Back icon at size 24 in contentColor. Its flags 3504 leave slot 0 zero, since the
            // icon is not a parameter.
            O0.I2_2.a(BackIcons.getBack(), null, o0.K0.o(companion, 24), contentColor, composerImpl, 3504, 0);
            composerImpl.s();
            // The header's second child is laid out with fillMaxSize and g1.c_2.h, and holds only
            // the avatar.
            E1.V_2 avatarPolicy = o0.t_2.d(g1.c_2.h, false);
            int hashCode4 = Long.hashCode(composerImpl.T);
            S0.s0_2 context4 = composerImpl.m();
            g1.r_2 modifier4 = g1.a_2.d(composerImpl, fillMaxSize);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setMeasurePolicy, composerImpl, avatarPolicy);
            S0.i_2.K(setContext, composerImpl, context4);
            ComposeUtils.setCompositeKeyHash(hashCode4, composerImpl, setHash, composerImpl, reuse);
            S0.i_2.K(setModifier, composerImpl, modifier4);
            // avatar can be "" when neither the User nor cachedAvatar supplies one, and resolveUrl
            // receives it unchanged.
            String avatarUrl = app.api.SessionManager.resolveUrl(avatar);
            float avatarSize = 100;
            // Avatar at size 100, with nickname as the second argument. The modifier nests from
            // the inside out: size, a wrap with w3.c_2.b(100), a contentColor fill, o0.b_2.C with
            // 3, then a wrap with w3.c_2.b(94).
            SingletonAsyncImageKt.AsyncImage_gl8XCv8(avatarUrl, nickname,
                    k1.h_2.c(o0.b_2.C(i0.z.g(k1.h_2.c(o0.K0.o(companion, avatarSize), w3.c_2.b(avatarSize)), contentColor, rectangle), 3), w3.c_2.b(94)), null,
                    null, null, E1.h_2.a, 0.0F, null, 0, false, null, composerImpl, 1572864, 0, 4024);
            // These two s calls close the avatar box and then the header.
            composerImpl.s();
            composerImpl.s();
            // The info column is built through app.ui2.F1_2.j with 60 and 1.0F, and its children
            // are aligned by g1.c_2.s.
            g1.r_2 infoModifier = app.ui2.F1_2.j(companion, 60, composerImpl, companion, 1.0F);
            o0.D_2 infoPolicy = o0.C_2.a(top, g1.c_2.s, composerImpl, 48);
            int hashCode5 = Long.hashCode(composerImpl.T);
            S0.s0_2 context5 = composerImpl.m();
            g1.r_2 modifier5 = g1.a_2.d(composerImpl, infoModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setMeasurePolicy, composerImpl, infoPolicy);
            S0.i_2.K(setContext, composerImpl, context5);
            ComposeUtils.setCompositeKeyHash(hashCode5, composerImpl, setHash, composerImpl, reuse);
            S0.i_2.K(setModifier, composerImpl, modifier5);
            long nameSize = k4.b4_2.b(22);
            V1.k fontWeight = V1.k.g;
            // Nickname at size 22, weight V1.k.g, color w3.a_2.E. nickname is a local, so its slot
            // in the flags starts at 0.
            O0.N6.c(nickname, null, w3.a_2.E, nameSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597824, 0, 262058);
            float f5 = 4;
            // f5 (4) sizes this spacer and the region row's spacers.
            o0.b_2.h(composerImpl, o0.K0.g(companion, f5));
            composerImpl.c0(1103019397);
            // changed ORs the checks of coroutineScope and scrollState, so a change in either one
            // rebuilds onIdClick.
            boolean changed = composerImpl.i(coroutineScope) | composerImpl.g(scrollState);
            Object remembered12 = composerImpl.Q();
            if (changed || remembered12 == empty) {
                remembered12 = new app.ui3.ActionThunk(coroutineScope, 24, scrollState);
                composerImpl.n0(remembered12);
            }
            O5.a_2 onIdClick = (O5.a_2) remembered12;
            composerImpl.t();
            g1.r_2 idModifier = i0.z.o(companion, false, null, onIdClick, 15);
            g1.i_2 centerVertically = g1.c_2.k;
            // The whole ID row carries onIdClick. It holds idText and "点击回到头像" in accentColor,
            // with the second text's size argument coming from spacerWidthSp(companion, 6,
            // composerImpl, 11).
            o0.G0_2 idRowPolicy = o0.F0_2.a(o0.m_2.e, centerVertically, composerImpl, 54);
            int hashCode6 = Long.hashCode(composerImpl.T);
            S0.s0_2 context6 = composerImpl.m();
            g1.r_2 modifier6 = g1.a_2.d(composerImpl, idModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setMeasurePolicy, composerImpl, idRowPolicy);
            S0.i_2.K(setContext, composerImpl, context6);
            ComposeUtils.setCompositeKeyHash(hashCode6, composerImpl, setHash, composerImpl, reuse);
            S0.i_2.K(setModifier, composerImpl, modifier6);
            User user3 = (User) userState.getValue();
            String bellenoId;
            // The ID reads "未设置" when no User is held or getBellenoId returns null.
            if (user3 == null || (bellenoId = user3.getBellenoId()) == null) {
                bellenoId = "未设置";
            }
            // For an ID of "abc" the text becomes "柚子号: abc".
            String idText = "柚子号: ".concat(bellenoId);
            long idSize = k4.b4_2.b(14);
            long secondaryColor = w3.a_2.A;
            O0.N6.c(idText, null, secondaryColor, idSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24960, 0, 262122);
            O0.N6.c("点击回到头像", null, accentColor, ComposeUtils.spacerWidthSp(companion, 6, composerImpl, 11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24966, 0, 262122);
            composerImpl.s();
            User user4 = (User) userState.getValue();
            String region = user4 != null ? user4.getRegion() : null;
            composerImpl.c0(1103044422);
            // The region row is emitted only for a non-null region that V5.q_2.E rejects.
            // Otherwise the group between c0 and t stays empty.
            if (region != null && !V5.q_2.E(region)) {
                o0.b_2.h(composerImpl, o0.K0.g(companion, f5));
                o0.G0_2 regionRowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composerImpl, 48);
                int hashCode7 = Long.hashCode(composerImpl.T);
                S0.s0_2 context7 = composerImpl.m();
                g1.r_2 modifier7 = g1.a_2.d(composerImpl, companion);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                S0.i_2.K(setMeasurePolicy, composerImpl, regionRowPolicy);
                S0.i_2.K(setContext, composerImpl, context7);
                ComposeUtils.setCompositeKeyHash(hashCode7, composerImpl, setHash, composerImpl, reuse);
                S0.i_2.K(setModifier, composerImpl, modifier7);
                ImageVector regionIcon = LocationOnKt.getLocationOn(Icons.Filled.INSTANCE);
                long regionTint = w3.a_2.z_2;
                O0.I2_2.a(regionIcon, null, o0.K0.o(companion, 14), regionTint, composerImpl, 3504, 0);
                O0.N6.c(region, null, secondaryColor, ComposeUtils.spacerWidthSp(companion, f5, composerImpl, 13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24960, 0, 262122);
                composerImpl.s();
            }
            composerImpl.t();
            User user5 = (User) userState.getValue();
            String signature = user5 != null ? user5.getSignature() : null;
            composerImpl.c0(1103060141);
            // The signature follows the same rule as region, using its own group key.
            if (signature != null && !V5.q_2.E(signature)) {
                long signatureSize = ComposeUtils.spacerHeightSp(companion, 12, composerImpl, 14);
                long signatureColor = w3.a_2.B;
                // Drawn in w3.a_2.B, with o0.b_2.E(companion, 32, 0.0F, 2) as the only text call
                // here that passes a modifier.
                O0.N6.c(signature, o0.b_2.E(companion, 32, 0.0F, 2), signatureColor, signatureSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 25008, 0, 262120);
            }
            composerImpl.t();
            composerImpl.s();
            float f6 = 32;
            // The stats row starts after the F1_2.j spacing with 32, is arranged by o0.m_2.f and
            // aligned by g1.c_2.j.
            g1.r_2 statsModifier = app.ui2.F1_2.j(companion, f6, composerImpl, companion, 1.0F);
            o0.G0_2 statsPolicy = o0.F0_2.a(o0.m_2.f, g1.c_2.j, composerImpl, 6);
            int hashCode8 = Long.hashCode(composerImpl.T);
            S0.s0_2 context8 = composerImpl.m();
            g1.r_2 modifier8 = g1.a_2.d(composerImpl, statsModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setMeasurePolicy, composerImpl, statsPolicy);
            S0.i_2.K(setContext, composerImpl, context8);
            ComposeUtils.setCompositeKeyHash(hashCode8, composerImpl, setHash, composerImpl, reuse);
            S0.i_2.K(setModifier, composerImpl, modifier8);
            // With a User present, level is getLevel. Otherwise a second read of userState
            // decides, and if that read is also null the text becomes "LV0".
            User user6 = (User) userState.getValue();
            int level;
            if (user6 != null) {
                level = user6.getLevel();
            } else {
                User user7 = (User) userState.getValue();
                level = user7 != null ? user7.getVipLevel() : 0;
            }
            // Each item passes 6, so its literal label is never checked and only the value string
            // can force a redraw. A following count of 12 shows "12".
            showInfoItem("等级", "LV" + level, composerImpl, 6);
            showInfoItem("关注", String.valueOf(((Number) followingCountState.getValue()).intValue()), composerImpl, 6);
            showInfoItem("粉丝", String.valueOf(((Number) followerCountState.getValue()).intValue()), composerImpl, 6);
            composerImpl.s();
            // The action box comes after another F1_2.j spacing with 32, padded through o0.b_2.C
            // with f (16). Exactly one of the three branches below fills it.
            g1.r_2 actionModifier = o0.b_2.C(app.ui2.F1_2.j(companion, f6, composerImpl, companion, 1.0F), f);
            E1.V_2 actionPolicy = o0.t_2.d(topStart, false);
            int hashCode9 = Long.hashCode(composerImpl.T);
            S0.s0_2 context9 = composerImpl.m();
            g1.r_2 modifier9 = g1.a_2.d(composerImpl, actionModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setMeasurePolicy, composerImpl, actionPolicy);
            S0.i_2.K(setContext, composerImpl, context9);
            ComposeUtils.setCompositeKeyHash(hashCode9, composerImpl, setHash, composerImpl, reuse);
            S0.i_2.K(setModifier, composerImpl, modifier9);
            // The friend flag wins over the request flag. A friend always sees the message button,
            // whatever requestSentState holds.
            if ((Boolean) isFriendState.getValue()) {
                composerImpl.c0(-163820987);
                t1.f_2 chat = ChatIcons.getChat();
                composerImpl.c0(1103100238);
                // 458752 covers onMessage's slot (bits 16-18), and 131072 is its 4 value. A change
                // in userId, onMessage, nickname or avatar builds a new SendMessageClick.
                boolean functionChanged = (dirty & 458752) == 131072;
                // nickname and avatar are locals with no slot, so g checks them directly.
                boolean changed2 = userIdSlot == 4 | functionChanged | composerImpl.g(nickname) | composerImpl.g(avatar);
                Object remembered13 = composerImpl.Q();
                if (changed2 || remembered13 == empty) {
                    remembered13 = new SendMessageClick(onMessage, userId, nickname, avatar, 2);
                    composerImpl.n0(remembered13);
                }
                O5.a_2 onSendMessage = (O5.a_2) remembered13;
                composerImpl.t();
                // 6 prefills label's slot because "发消息" is a literal. imageVector and onClick are
                // still checked.
                showActionButton(6, onSendMessage, composerImpl, "发消息", chat);
                composerImpl.t();
            } else if (!(Boolean) requestSentState.getValue()) {
                composerImpl.c0(-163404905);
                t1.f_2 addFriendIcon = app.dispatch2.Q0_2.a();
                composerImpl.c0(1103113877);
                Object remembered14 = composerImpl.Q();
                // onAddFriend is built once from showDialogState and never rebuilt, which is why
                // the call below passes 390 and skips the onClick check.
                if (remembered14 == empty) {
                    remembered14 = new FriendRequestDialogToggle(23, showDialogState);
                    composerImpl.n0(remembered14);
                }
                O5.a_2 onAddFriend = (O5.a_2) remembered14;
                composerImpl.t();
                showActionButton(390, onAddFriend, composerImpl, "添加好友", addFriendIcon);
                composerImpl.t();
            } else {
                composerImpl.c0(-163514490);
                // Reached only when the user is not a friend and requestSentState is true.
                showRequestSent(6, composerImpl);
                composerImpl.t();
            }
            composerImpl.s();
            composerImpl.s();
            // The two s calls above balance the openings of the action box and the screen column,
            // so the dialog is composed outside the scrolling column.
            if ((Boolean) showDialogState.getValue()) {
                String message = (String) messageState.getValue();
                composerImpl.c0(-62572590);
                Object remembered15 = composerImpl.Q();
                if (remembered15 == empty) {
                    // Built once from messageState. The dialog's text edits go through this
                    // object.
                    remembered15 = new FriendRequestMessageChange(29, messageState);
                    composerImpl.n0(remembered15);
                }
                Function1 onMessageChange = (Function1) remembered15;
                // (dirty & 112) == 32 is source's 4 value. source reaches OrderActionHandler 4, so a change there
                // rebuilds onConfirm, as does a changed userId.
                boolean changed3 = userIdSlot == 4 | ComposeUtils.nextGroupChanged(composerImpl, false, -62570894, coroutineScope) | (dirty & 112) == 32;
                Object remembered16 = composerImpl.Q();
                if (changed3 || remembered16 == empty) {
                    // The handler receives coroutineScope, messageState, isSubmittingState,
                    // userId, source, requestSentState and showDialogState.
                    remembered16 = new app.ui.compose.OrderActionHandler(coroutineScope, messageState, isSubmittingState, userId, source, requestSentState, showDialogState);
                    composerImpl.n0(remembered16);
                }
                O5.a_2 onConfirm = (O5.a_2) remembered16;
                Object remembered17 = androidx.media3.extractor.b_2.j(composerImpl, false, -62569192);
                if (remembered17 == empty) {
                    // A separate object from onAddFriend (24 instead of 23), but built from the
                    // same showDialogState.
                    remembered17 = new FriendRequestDialogToggle(24, showDialogState);
                    composerImpl.n0(remembered17);
                }
                O5.a_2 onDismiss = (O5.a_2) remembered17;
                composerImpl.t();
                // 24960 = 24576 + 384 pre-fills the slots of onMessageChange and onDismiss. Both are
                // built only once above, so their checks are skipped.
                showConfirmDialog(nickname, message, onMessageChange, onConfirm, onDismiss, (Boolean) isSubmittingState.getValue(), composerImpl, 24960);
            }
        }
        S0.x0_2 scope = composerImpl.u();
        if (scope != null) {
            // ProfileContentRecompose stores all six arguments with changedFlags, the caller's
            // value rather than dirty.
            scope.updateScope(new ProfileContentRecompose(userId, source, cachedName, cachedAvatar, onBack, onMessage, changedFlags, 3));
        }
    }

    /**
     * Writes value into the holder through setValue, boxed as Boolean.
     */
    public static final void setFlag(S0.c0_2 mutableState, boolean value) {
        mutableState.setValue(value);
    }
}
