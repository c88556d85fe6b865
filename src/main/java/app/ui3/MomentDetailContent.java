/*
 * Draws one of two composable bodies, picked by kind, from values captured at construction. Kind 0
 * lays out a column with a row per comment (nickname, text and, for the matching user, a button
 * whose handler is an O0.FiveValueActions), then a divider and a text field bound to the expanded
 * state. Kind 1 draws a single button whose handler is an app.ui2.C0_2 built from the held states
 * and the VideoItem. Both bodies return early, after calling W(), when (version & 3) == 2 and F()
 * reports true.
 */
package app.ui3;

import com.belleno.app.data.model.Moment;
import com.belleno.app.data.model.MomentComment;
import com.belleno.app.data.model.User;
import com.belleno.app.data.model.VideoItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MomentDetailContent implements O5.d_2 {
    /**
     * Set to 0 by the List constructor and to 1 by the VideoItem constructor; invoke runs the
     * second body for any value other than 0.
     */
    public final int kind;
    public final Y5.x_2 scope;
    /**
     * Holds a List of MomentComment for kind 0 and a VideoItem for kind 1. invoke casts by kind,
     * so a value of the other type fails with ClassCastException.
     */
    public final Object data;
    public final O5.a_2 onDelete;
    /**
     * Holds a Moment for kind 0 and an S0.c0_2 for kind 1; onReply and selectedUserId below are
     * split by kind in the same way.
     */
    public final Object moment;
    public final Object onReply;
    /**
     * Kind 0 reads it as the String shown in the text field and updates it through
     * StateUpdateLambda. Kind 1 reads it as a Boolean, and a true value disables the button.
     */
    public final S0.c0_2 expanded;
    /**
     * For kind 0 this Integer may be null, which hides the action button on every comment.
     */
    public final Object selectedUserId;

    /**
     * The parameters arrive in a different order from the fields; kind 0 keeps each one with its
     * declared type.
     */
    public MomentDetailContent(List data, Integer selectedUserId, Y5.x_2 scope, Moment moment, O5.a_2 onDelete, O5.a_2 onReply, S0.c0_2 expanded) {
        this.kind = 0;
        this.data = data;
        this.selectedUserId = selectedUserId;
        this.scope = scope;
        this.moment = moment;
        this.onDelete = onDelete;
        this.onReply = onReply;
        this.expanded = expanded;
    }

    /**
     * The parameter names do not match what kind 1 holds. The four S0.c0_2 values and onDelete are
     * passed on unchanged to app.ui2.C0_2 when the click handler is built.
     */
    public MomentDetailContent(O5.a_2 onDelete, S0.c0_2 expanded, S0.c0_2 selectedUserId, S0.c0_2 moment, S0.c0_2 onReply, Y5.x_2 scope, VideoItem data) {
        this.kind = 1;
        this.scope = scope;
        this.data = data;
        this.onDelete = onDelete;
        this.expanded = expanded;
        this.selectedUserId = selectedUserId;
        this.moment = moment;
        this.onReply = onReply;
    }

    @Override
    public final Object invoke(Object obj, Object version) {
        B5.C_2 unit = B5.C_2.a;
        Object onReplyValue = onReply;
        Object momentValue = moment;
        Object selectedUserIdValue = selectedUserId;
        // Marker value that Q() returns when nothing is stored yet at the current position; both
        // bodies compare against it by identity.
        S0.f_2 empty = S0.n_2.a;
        Object dataValue = data;
        S0.c0_2 expandedState = expanded;
        switch (kind) {
            case 0:
                {
                    S0.o_2 composer = (S0.o_2) obj;
                    if ((((Number) version).intValue() & 3) == 2) {
                        S0.t_2 composerImpl = (S0.t_2) composer;
                        if (composerImpl.F()) {
                            composerImpl.W();
                            return unit;
                        }
                    }
                    o0.k spacing = o0.m_2.i(10);
                    g1.o_2 modifierCompanion = g1.o_2.a;
                    o0.D_2 columnPolicy = o0.C_2.a(spacing, g1.c_2.o, composer, 6);
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    int keyHash = Long.hashCode(composerImpl.T);
                    S0.s0_2 localMap = composerImpl.m();
                    g1.r_2 columnModifier = g1.a_2.d(composer, modifierCompanion);
                    G1.h_2.W.getClass();
                    G1.f_2 nodeFactory = G1.g_2.b;
                    // The column node opened by g0() is closed by the s() call at the end of this
                    // body. Each c0() below likewise has a matching t(), and these pairs must stay
                    // nested in the same order on every path.
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    S0.i_2.K(G1.g_2.f, composer, columnPolicy);
                    S0.i_2.K(G1.g_2.e, composer, localMap);
                    S0.i_2.x(composer, keyHash, G1.g_2.g);
                    S0.i_2.G(composer, G1.g_2.h);
                    S0.i_2.K(G1.g_2.d, composer, columnModifier);
                    List comments = (List) dataValue;
                    // With no comments, a single text of size 14 from a string resource replaces
                    // the rows. The divider and the text field below are drawn in both cases.
                    if (comments.isEmpty()) {
                        composerImpl.c0(-1748224097);
                        String emptyText = k4.A_2.a(2131821227, composer);
                        long emptyTextSize = k4.b4_2.b(14);
                        O0.N6.c(emptyText, null, w3.a_2.e(composer), emptyTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 24576, 0, 262122);
                        composerImpl.t();
                    } else {
                        composerImpl.c0(-1748044886);
                        // Each comment becomes a full-width row. The row holds a weighted content
                        // box with the nickname and the text and, for the comment's author, an
                        // action button after that box.
                        for (MomentComment comment : (List<MomentComment>) comments) {
                            g1.r_2 rowModifier = o0.K0.e(modifierCompanion, 1.0F);
                            o0.G0_2 rowPolicy = o0.F0_2.a(o0.m_2.g, g1.c_2.k, composer, 54);
                            int rowKeyHash = Long.hashCode(composerImpl.T);
                            S0.s0_2 rowLocalMap = composerImpl.m();
                            g1.r_2 materializedRow = g1.a_2.d(composer, rowModifier);
                            G1.h_2.W.getClass();
                            G1.f_2 rowNodeFactory = G1.g_2.b;
                            composerImpl.g0();
                            if (composerImpl.S) {
                                composerImpl.l(rowNodeFactory);
                            } else {
                                composerImpl.q0();
                            }
                            G1.e_2 setMeasurePolicy = G1.g_2.f;
                            S0.i_2.K(setMeasurePolicy, composer, rowPolicy);
                            G1.e_2 setLocalMap = G1.g_2.e;
                            S0.i_2.K(setLocalMap, composer, rowLocalMap);
                            Integer boxedKeyHash = rowKeyHash;
                            G1.e_2 setKeyHash = G1.g_2.g;
                            S0.i_2.x(composer, boxedKeyHash, setKeyHash);
                            G1.d_2 initNode = G1.g_2.h;
                            S0.i_2.G(composer, initNode);
                            G1.e_2 setModifier = G1.g_2.d;
                            S0.i_2.K(setModifier, composer, materializedRow);
                            // With the constant weight 1.0, this check never reports an error.
                            if (!(1.0F > 0.0)) {
                                p0.a_2.a("invalid weight; must be greater than zero");
                            }
                            float weight = k4.U2_2.c(1.0F, Float.MAX_VALUE);
                            o0.n0_2 weightModifier = new o0.n0_2(weight, true);
                            o0.G0_2 contentPolicy = o0.F0_2.a(o0.m_2.a, g1.c_2.j, composer, 0);
                            int contentKeyHash = Long.hashCode(composerImpl.T);
                            S0.s0_2 contentLocalMap = composerImpl.m();
                            g1.r_2 materializedContent = g1.a_2.d(composer, weightModifier);
                            composerImpl.g0();
                            if (composerImpl.S) {
                                composerImpl.l(rowNodeFactory);
                            } else {
                                composerImpl.q0();
                            }
                            S0.i_2.K(setMeasurePolicy, composer, contentPolicy);
                            S0.i_2.K(setLocalMap, composer, contentLocalMap);
                            i4.k0_2.r(contentKeyHash, composer, setKeyHash, composer, initNode);
                            S0.i_2.K(setModifier, composer, materializedContent);
                            User commentUser = comment.getCommentUser();
                            String nickname;
                            // A missing user and a null nickname both fall back to the fixed
                            // placeholder literal.
                            if (commentUser == null || (nickname = commentUser.getNickname()) == null) {
                                nickname = "用户";
                            }
                            long nicknameSize = k4.b4_2.b(13);
                            V1.k fontWeight = V1.k.e;
                            O0.N6.c(nickname, null, CoverPreviewKt.labelColor, nicknameSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    null, composer, 1597824, 0, 262058);
                            // The second text is built by u.o_2.e from a full-width colon and the
                            // comment content, and it is emitted right after the nickname.
                            String contentText = u.o_2.e("\uff1a", comment.getContent());
                            long contentSize = k4.b4_2.b(13);
                            O0.N6.c(contentText, null, w3.a_2.d(composer), contentSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, null, composer, 24576, 0, 262122);
                            // Closes the weighted content box before the optional button, so the
                            // button is placed in the row outside that box.
                            composerImpl.s();
                            // This c0()/t() group is opened for every comment, even when no button
                            // is drawn, so each row has the same group structure.
                            composerImpl.c0(-823597658);
                            int userId = comment.getUserId();
                            Integer currentUserId = (Integer) selectedUserIdValue;
                            // Only the author of the comment gets the action button.
                            if (currentUserId != null && currentUserId.intValue() == userId) {
                                composerImpl.c0(-823595083);
                                Y5.x_2 scope = this.scope;
                                boolean scopeChanged = composerImpl.i(scope);
                                Moment moment = (Moment) momentValue;
                                // Each i() or g() call checks one input against what was recorded
                                // on the last pass. All five are evaluated, because | does not
                                // short-circuit.
                                boolean changed = scopeChanged | composerImpl.i(moment) | composerImpl.g(comment);
                                O5.a_2 onDeleteAction = this.onDelete;
                                boolean changedWithDelete = changed | composerImpl.g(onDeleteAction);
                                O5.a_2 onReplyAction = (O5.a_2) onReplyValue;
                                boolean anyChanged = changedWithDelete | composerImpl.g(onReplyAction);
                                Object remembered = composerImpl.Q();
                                // A new O0.FiveValueActions is built only when an input changed or nothing is
                                // stored yet. Otherwise the stored click handler is reused.
                                if (anyChanged || remembered == empty) {
                                    remembered = new O0.FiveValueActions(scope, moment, comment, onDeleteAction, onReplyAction, 12);
                                    composerImpl.n0(remembered);
                                }
                                O5.a_2 onClick = (O5.a_2) remembered;
                                composerImpl.t();
                                O0.E4_2.r(onClick, null, false, null, null, null, null, null, null, MomentDetailLambdas.commentActionIcon, composer, 805306368,
                                        510);
                            }
                            composerImpl.t();
                            composerImpl.s();
                        }
                        composerImpl.t();
                    }
                    float dividerThickness = (float) 0.5;
                    O0.E4_2.g(null, dividerThickness, w3.a_2.f(composer), composer, 48, 1);
                    String commentText = (String) expandedState.getValue();
                    g1.r_2 fieldModifier = o0.K0.e(modifierCompanion, 1.0F);
                    x0.d_2 shape = x0.e_2.b(8);
                    O0.d4_2 textFieldDefaults = O0.d4_2.a;
                    O0.B6_2 colors = O0.d4_2.c(0L, 0L, 0L, 0L, 0L, graphicslayer.C_2.d(4278698336L), w3.a_2.f(composer), 0L, composer, 2147477503);
                    composerImpl.c0(774939498);
                    // The setter has no inputs to compare. It is created only when nothing is
                    // stored and is then kept for later passes, staying bound to the expandedState
                    // seen on the first pass.
                    Object rememberedSetter = composerImpl.Q();
                    if (rememberedSetter == empty) {
                        rememberedSetter = new StateUpdateLambda(17, expandedState);
                        composerImpl.n0(rememberedSetter);
                    }
                    Function1 onValueChange = (Function1) rememberedSetter;
                    composerImpl.t();
                    O0.l4_2.b(commentText, onValueChange, fieldModifier, false, false, null, null, MomentDetailLambdas.commentPlaceholder, null, null, null, null, null,
                            false, null, null, null, true, 0, 0, null, shape, colors, composer, 12583344, 12582912, 0, 1965944);
                    // Closes the column node opened with g0() at the top of this body.
                    composerImpl.s();
                    return unit;
                }
            default:
                {
                    S0.o_2 composer = (S0.o_2) obj;
                    if ((((Number) version).intValue() & 3) == 2) {
                        S0.t_2 composerImpl = (S0.t_2) composer;
                        if (composerImpl.F()) {
                            composerImpl.W();
                            return unit;
                        }
                    }
                    // In kind 1 the button is enabled only while expandedState holds false.
                    boolean enabled = !(Boolean) expandedState.getValue();
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    composerImpl.c0(351983589);
                    boolean scopeChanged = composerImpl.i(this.scope);
                    VideoItem item = (VideoItem) dataValue;
                    // Only scope, item and onDelete decide whether the handler is rebuilt. The
                    // four state holders are not compared, so a stored handler keeps the ones it
                    // was built with.
                    boolean changed = scopeChanged | composerImpl.i(item) | composerImpl.g(this.onDelete);
                    Object remembered = composerImpl.Q();
                    if (changed || remembered == empty) {
                        O5.a_2 onDelete = this.onDelete;
                        S0.c0_2 selectedUserIdState = (S0.c0_2) selectedUserIdValue;
                        Y5.x_2 scope = this.scope;
                        S0.c0_2 expandedValue = expanded;
                        S0.c0_2 momentState = (S0.c0_2) momentValue;
                        S0.c0_2 onReplyState = (S0.c0_2) onReplyValue;
                        remembered = new app.ui2.C0_2(onDelete, expandedValue, selectedUserIdState, momentState, onReplyState, scope, item);
                        composerImpl.n0(remembered);
                    }
                    O5.a_2 onClick = (O5.a_2) remembered;
                    composerImpl.t();
                    // The button content is CheckoutContent(20, expandedState) wrapped by
                    // RememberComposableLambda.d, so it reads the same state that controls
                    // enabled.
                    O0.E4_2.r(onClick, null, enabled, null, null, null, null, null, null, a1.RememberComposableLambda.d(886977148, new CheckoutContent(20, expandedState), composerImpl),
                            composerImpl, 805306368, 506);
                    return unit;
                }
        }
    }
}
