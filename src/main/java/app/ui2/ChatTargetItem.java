/*
 * Renders one row of a chat-target list for the entry at the given index, as a friend row or a
 * group row depending on kind. Each call first works out the changed bits and either runs the body
 * or calls W. The body reads the entry from items, builds or reuses a ContactActionLauncher and
 * passes it to i0.z.o as the row's Function0. It then emits the avatar through Coil's AsyncImage,
 * the name label, an optional element while unreadState is loading, and a trailing element in the
 * hint color. The two branches match step for step except for entry type, launcher tag, avatar
 * clip argument and label fallback.
 */
package app.ui2;

import O0.E4_2;
import O0.N6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import app.account.ui.LoadingState;
import app.ui.theme.AppColors;
import coil.compose.SingletonAsyncImageKt;
import com.belleno.app.data.model.Friend;
import com.belleno.app.data.model.Group;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;

import java.util.List;

import k4.b4_2;

public final class ChatTargetItem implements O5.e_2 {
    /**
     * Selects the branch in a: 0 reads items as Friend entries, and any other value reads them as
     * Group entries.
     */
    public final int kind;

    /**
     * Indexed by the index argument of a and cast according to kind, so every element must have
     * the type that kind implies and index must lie within the list size.
     */
    public final List items;

    public final Y5.x_2 mediaState;

    public final String tag;

    public final Context context;

    public final Function0 onClick;

    /**
     * Read only by LoadingState.isLoading to decide on the extra row element, and forwarded to
     * each launcher.
     */
    public final S0.c0_2 unreadState;

    public ChatTargetItem(List items, Y5.x_2 mediaState, String tag, Context context, Function0 onClick, S0.c0_2 unreadState, int kind) {
        this.kind = kind;
        this.items = items;
        this.mediaState = mediaState;
        this.tag = tag;
        this.context = context;
        this.onClick = onClick;
        this.unreadState = unreadState;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (kind) {
            case 0: {
                q0.d_2 items = (q0.d_2) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                // While the two low bits for items are still clear, the composer is asked about
                // items and 4 or 2 is recorded; the next check does the same for index with 32 or
                // 16.
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).g(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((ComposerImpl) composer).e(index) ? 32 : 16;
                }
                ComposerImpl composer2 = (ComposerImpl) composer;
                // The second argument is false only when changed & 147 equals 146. For example,
                // changed = 146 gives false, while 148 (items reported as 4) masks to 144 and
                // gives true. T decides the path, and when it returns false, W runs instead of the
                // body.
                if (composer2.T(changed & 1, (changed & 147) != 146)) {
                    Friend selectedFriend = (Friend) this.items.get(index);
                    composer2.c0(-291466036);
                    Modifier within = o0.K0.e(g1.o_2.a, 1.0f);
                    composer2.c0(1376074668);
                    // The non-short-circuit | makes every g and i call run, including the one on
                    // the constant "video".
                    boolean recomposeScopeIdentity = composer2.i(mediaState) | composer2.g("video") | composer2.g(tag) | composer2.i(context) | composer2.g(onClick) | composer2.i(selectedFriend);
                    Object next = composer2.Q();
                    // The launcher is rebuilt only when that flag is true or Q returned S0.n_2.a,
                    // and the new object goes to n0; otherwise Q's object is used as is. Tag 0
                    // marks a friend entry.
                    if (recomposeScopeIdentity || next == S0.n_2.a) {
                        next = new ContactActionLauncher(selectedFriend, mediaState, unreadState, tag, context, onClick, 0);
                        composer2.n0(next);
                    }
                    Function0 onCallVideo = (Function0) next;
                    // Closes the group opened just before the launcher lookup; the group opened at
                    // the start of the branch stays open until the final q(false).
                    composer2.q(false);
                    Modifier finalizeContent = o0.b_2.D(i0.z.o(within, false, null, onCallVideo, 15), 16, 10);
                    g1.i_2 horizontalAlignment = g1.c_2.k;
                    o0.G0_2 finalizeContentPositionedContent = o0.F0_2.a(o0.m_2.i(12), horizontalAlignment, composer2, 54);
                    int calculateFinalizedDimensions = Long.hashCode(composer2.T);
                    S0.s0_2 adaptiveFitText = composer2.m();
                    Modifier updatePositionRetryCount = g1.a_2.d(composer2, finalizeContent);
                    G1.h_2.W.getClass();
                    G1.f_2 enforceFixedSize = G1.g_2.b;
                    composer2.g0();
                    // The S flag chooses between l with G1.g_2.b and q0. The S0.i_2 calls below
                    // then pass in the arranged content, the value from m, the hash of T and the
                    // modifier, all after g0.
                    if (composer2.S) {
                        composer2.l(enforceFixedSize);
                    } else {
                        composer2.q0();
                    }
                    S0.i_2.K(G1.g_2.f, composer2, finalizeContentPositionedContent);
                    S0.i_2.K(G1.g_2.e, composer2, adaptiveFitText);
                    S0.i_2.x(composer2, calculateFinalizedDimensions, G1.g_2.g);
                    S0.i_2.G(composer2, G1.g_2.h);
                    S0.i_2.K(G1.g_2.d, composer2, updatePositionRetryCount);
                    String avatar = selectedFriend.getAvatar();
                    // Coil loads the avatar string, with 40 passed to the size modifier, x0.e_2.a
                    // as the clip argument and the surface color given to i0.z.g.
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(avatar, null, i0.z.g(k1.h_2.c(o0.K0.o(g1.o_2.a, 40), x0.e_2.a), AppColors.getSurfaceColor(composer2), graphicslayer.C_2.b), null, null, null, E1.h_2.a, 0.0f, null, 0, false, null, composer2, 1572912, 0, 4024);
                    String nickname = selectedFriend.getNickname();
                    // A null nickname is replaced by a fixed literal, so N6.c always receives a
                    // non-null label.
                    if (nickname == null) {
                        nickname = "\u597d\u53cb";
                    }
                    // layout weight must be positive
                    if (!(1.0f > 0.0)) {
                        p0.a_2.a("invalid weight; must be greater than zero");
                    }
                    float weight = k4.U2_2.c(1.0f, Float.MAX_VALUE);
                    N6.c(nickname, new o0.n0_2(weight, true), AppColors.getOnSurfaceColor(composer2), b4_2.b(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 24576, 0, 262120);
                    composer2.c0(396053841);
                    // Opened as its own group with c0 and closed with q(false) whether or not the
                    // element is drawn.
                    if (LoadingState.isLoading(unreadState)) {
                        O0.z4_2.a(o0.K0.o(g1.o_2.a, 16), 0L, 2, 0L, 0, 0.0f, composer2, 390, 58);
                    }
                    composer2.q(false);
                    // q(true) ends the row node. The trailing element gets a start value of 68,
                    // the sum of the 16 given to D, the 40 given to the avatar modifier and the 12
                    // spacing.
                    composer2.q(true);
                    Modifier start = o0.b_2.G(g1.o_2.a, 68, 0.0f, 0.0f, 0.0f, 14);
                    long preferredCharacterIndex = AppColors.getHintColor(composer2);
                    E4_2.g(start, 0.5f, preferredCharacterIndex, composer2, 54, 0);
                    composer2.q(false);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            // The same steps for a Group entry, with tag 1 on the launcher, x0.e_2.b(8) as the
            // avatar clip argument, and the group name passed to N6.c with no null fallback.
            default: {
                q0.d_2 items = (q0.d_2) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).g(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((ComposerImpl) composer).e(index) ? 32 : 16;
                }
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.T(changed & 1, (changed & 147) != 146)) {
                    Group selectedGroup = (Group) this.items.get(index);
                    composer2.c0(-289983337);
                    Modifier within = o0.K0.e(g1.o_2.a, 1.0f);
                    composer2.c0(1376122496);
                    boolean recomposeScopeIdentity = composer2.i(mediaState) | composer2.g("video") | composer2.g(tag) | composer2.i(context) | composer2.g(onClick) | composer2.i(selectedGroup);
                    Object next = composer2.Q();
                    if (recomposeScopeIdentity || next == S0.n_2.a) {
                        next = new ContactActionLauncher(selectedGroup, mediaState, unreadState, tag, context, onClick, 1);
                        composer2.n0(next);
                    }
                    Function0 onCallVideo = (Function0) next;
                    composer2.q(false);
                    Modifier finalizeContent = o0.b_2.D(i0.z.o(within, false, null, onCallVideo, 15), 16, 10);
                    g1.i_2 horizontalAlignment = g1.c_2.k;
                    o0.G0_2 finalizeContentPositionedContent = o0.F0_2.a(o0.m_2.i(12), horizontalAlignment, composer2, 54);
                    int calculateFinalizedDimensions = Long.hashCode(composer2.T);
                    S0.s0_2 adaptiveFitText = composer2.m();
                    Modifier updatePositionRetryCount = g1.a_2.d(composer2, finalizeContent);
                    G1.h_2.W.getClass();
                    G1.f_2 enforceFixedSize = G1.g_2.b;
                    composer2.g0();
                    if (composer2.S) {
                        composer2.l(enforceFixedSize);
                    } else {
                        composer2.q0();
                    }
                    S0.i_2.K(G1.g_2.f, composer2, finalizeContentPositionedContent);
                    S0.i_2.K(G1.g_2.e, composer2, adaptiveFitText);
                    S0.i_2.x(composer2, calculateFinalizedDimensions, G1.g_2.g);
                    S0.i_2.G(composer2, G1.g_2.h);
                    S0.i_2.K(G1.g_2.d, composer2, updatePositionRetryCount);
                    String avatar2 = selectedGroup.getAvatar();
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(avatar2, null, i0.z.g(k1.h_2.c(o0.K0.o(g1.o_2.a, 40), x0.e_2.b(8)), AppColors.getSurfaceColor(composer2), graphicslayer.C_2.b), null, null, null, E1.h_2.a, 0.0f, null, 0, false, null, composer2, 1572912, 0, 4024);
                    String name = selectedGroup.getName();
                    // layout weight must be positive
                    if (!(1.0f > 0.0)) {
                        p0.a_2.a("invalid weight; must be greater than zero");
                    }
                    float weight = k4.U2_2.c(1.0f, Float.MAX_VALUE);
                    N6.c(name, new o0.n0_2(weight, true), AppColors.getOnSurfaceColor(composer2), b4_2.b(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 24576, 0, 262120);
                    composer2.c0(396101329);
                    if (LoadingState.isLoading(unreadState)) {
                        O0.z4_2.a(o0.K0.o(g1.o_2.a, 16), 0L, 2, 0L, 0, 0.0f, composer2, 390, 58);
                    }
                    composer2.q(false);
                    composer2.q(true);
                    Modifier start = o0.b_2.G(g1.o_2.a, 68, 0.0f, 0.0f, 0.0f, 14);
                    long preferredCharacterIndex = AppColors.getHintColor(composer2);
                    E4_2.g(start, 0.5f, preferredCharacterIndex, composer2, 54, 0);
                    composer2.q(false);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
