/*
 * Draws one list row for a nearby user by building Compose nodes directly through the composer.
 * invoke either skips the whole row or emits, in order: an outer row node, an avatar box, a
 * spacer, an info column (a name line, then location, then an optional tag chip) and a click
 * target that carries $onClick. Every node goes through the same opening sequence: start a
 * reusable node, create or reuse it, then set the measure policy, locals, key hash, apply block
 * and modifier. Every value shown comes from the fields captured at construction, and nothing is
 * stored back.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import app.api.SessionManager;
import app.dispatch2.IconsFilled;
import app.ui.ChatBubbleOutlineIcons;
import app.ui.ComposeUtils;
import app.ui.theme.AppColors;
import coil.compose.SingletonAsyncImageKt;
import com.belleno.app.data.model.NearbyUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the ten values the row needs, so the composer can call invoke with only the Composer and
 * the changed-flags integer. The instance keeps no mutable state of its own.
 */
public final class NearbyUserItem implements Function2 {
    /**
     * Background passed to i0.z.g for the avatar box, which sits behind either the image or the
     * nickname text.
     */
    public final long $avatarColor;
    /**
     * Despite its name, this is never applied to the display name. invoke copies it to accentColor
     * and uses it for the title text, the tag chip and the action button background.
     */
    public final long $nameColor;
    public final Function0 $onClick;
    /**
     * Only getAvatar() is read from it, to build the avatar URL.
     */
    public final NearbyUser $user;
    /**
     * Shown only inside the avatar box, and only when the image branch is not taken.
     */
    public final String $nickname;
    public final String $location;
    public final String $tag;
    public final String $displayName;
    public final String $title;
    public final boolean $isOnline;

    public NearbyUserItem(long avatarColor, long nameColor, Function0 onClick, NearbyUser user, String nickname,
            String location, String tag, String displayName, String title, boolean isOnline) {
        this.$avatarColor = avatarColor;
        this.$nameColor = nameColor;
        this.$onClick = onClick;
        this.$user = user;
        this.$nickname = nickname;
        this.$location = location;
        this.$tag = tag;
        this.$displayName = displayName;
        this.$title = title;
        this.$isOnline = isOnline;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl skipComposer;
        // When the low two bits of the changed flags equal 2 and the composer is also skipping,
        // the row's group is jumped over and the previous output stays in place. The cast to
        // ComposerImpl in this test happens only after the bit check passes, because &&
        // short-circuits.
        if ((((Number) changedArg).intValue() & 3) == 2 && (skipComposer = (ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            g1.o_2 companion = g1.o_2.a;
            Modifier fillWidth = o0.K0.e(companion, 1.0F);
            // The value 14 is used twice: here as the outer row's padding, and later as the corner
            // argument for the action button. Changing it alters both.
            float outerPadding = 14;
            Modifier rowModifier = o0.b_2.C(fillWidth, outerPadding);
            g1.i_2 centerVertically = g1.c_2.k;
            o0.f_2 start = o0.m_2.a;
            o0.G0_2 rowPolicy = o0.F0_2.a(start, centerVertically, composer, 48);
            S0.t_2 composerImpl = (S0.t_2) composer;
            // The key hash is read before the node is opened, so the value later stored with
            // setKeyHash belongs to this node's position. Each nested node below takes its own
            // fresh reading for the same reason.
            int rowKeyHash = Long.hashCode(composerImpl.T);
            S0.s0_2 rowLocals = composerImpl.m();
            Modifier rowMaterialized = g1.a_2.d(composer, rowModifier);
            G1.h_2.W.getClass();
            // nodeFactory and the setter objects fetched below are looked up once and reused for
            // all six nodes in the row.
            G1.f_2 nodeFactory = G1.g_2.b;
            composerImpl.startReusableNode();
            // composerImpl.S decides between building a new node from nodeFactory and reusing the
            // one already in place. Every node in this method repeats the same branch.
            if (composerImpl.S) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            G1.e_2 setMeasurePolicy = G1.g_2.f;
            // The setters run in a fixed order: measure policy, locals, key hash, apply block,
            // modifier. The nested nodes keep that order, with ComposeUtils.updateCompositeKeyHash
            // covering the middle two steps.
            S0.i_2.K(setMeasurePolicy, composer, rowPolicy);
            G1.e_2 setLocals = G1.g_2.e;
            S0.i_2.K(setLocals, composer, rowLocals);
            Integer rowHash = rowKeyHash;
            G1.e_2 setKeyHash = G1.g_2.g;
            S0.i_2.x(composer, rowHash, setKeyHash);
            G1.d_2 applyBlock = G1.g_2.h;
            S0.i_2.G(composer, applyBlock);
            G1.e_2 setModifier = G1.g_2.d;
            S0.i_2.K(setModifier, composer, rowMaterialized);
            // avatar box
            Modifier avatarSize = o0.K0.o(companion, 52);
            // The same value 16 is given to x0.e_2.b for both the avatar box clip and the image
            // clip, so the image corners line up with the box behind it.
            float avatarCorner = 16;
            Modifier avatarClip = k1.h_2.c(avatarSize, x0.e_2.b(avatarCorner));
            graphicslayer.O_2 rectangle = graphicslayer.C_2.b;
            Modifier avatarBox = i0.z.g(avatarClip, $avatarColor, rectangle);
            g1.j_2 center = g1.c_2.e;
            E1.V_2 avatarPolicy = o0.t_2.d(center, false);
            int avatarKeyHash = Long.hashCode(composerImpl.T);
            S0.s0_2 avatarLocals = composerImpl.m();
            Modifier avatarMaterialized = g1.a_2.d(composer, avatarBox);
            composerImpl.startReusableNode();
            if (composerImpl.S) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            S0.i_2.K(setMeasurePolicy, composer, avatarPolicy);
            S0.i_2.K(setLocals, composer, avatarLocals);
            ComposeUtils.updateCompositeKeyHash(avatarKeyHash, composer, setKeyHash, composer, applyBlock);
            S0.i_2.K(setModifier, composer, avatarMaterialized);
            var userActivityManager = SessionManager.authRetrofit;
            // The avatar path goes through SessionManager.resolveUrl first. The resolved string,
            // not the raw path, is what V5.q_2.E tests and what Coil loads.
            String avatarUrl = SessionManager.resolveUrl($user.getAvatar());
            if (!V5.q_2.E(avatarUrl)) {
                // Each branch sits in its own replace group with a distinct key. So when the row
                // switches between image and text, one replaces the other instead of their slots
                // being matched up.
                composerImpl.startReplaceGroup(-682515585);
                SingletonAsyncImageKt.AsyncImage_gl8XCv8(avatarUrl, null, k1.h_2.c(o0.K0.c, x0.e_2.b(avatarCorner)), null,
                        null, null, E1.h_2.a, 0.0F, null, 0, false, null, composer, 1572912, 0, 4024);
                composerImpl.t();
            } else {
                // fallback text when there is no avatar image
                composerImpl.startReplaceGroup(-682293563);
                // Fallback branch: the nickname is drawn as text of size 18, using the same weight
                // V1.k.g as the display name.
                long initialColor = n1.t_2.f;
                long initialSize = k4.b4_2.b(18);
                V1.k initialWeight = V1.k.g;
                O0.N6.c($nickname, null, initialColor, initialSize, null, initialWeight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 1597824, 0, 262058);
                composerImpl.t();
            }
            composerImpl.s();
            // Horizontal gap of 12 between the avatar box and the info column.
            o0.b_2.h(composer, o0.K0.s(companion, 12));
            if (!(1.0F > 0.0)) {
                p0.a_2.a("invalid weight; must be greater than zero");
            }
            // info column
            o0.n0_2 weightModifier = new o0.n0_2(k4.U2_2.c(1.0F, Float.MAX_VALUE), true);
            // The column's only modifier is weightModifier, built from 1.0 and Float.MAX_VALUE. By
            // contrast, the avatar and the button get fixed sizes of 52 and 44.
            o0.D_2 columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            S0.s0_2 columnLocals = composerImpl.m();
            Modifier columnMaterialized = g1.a_2.d(composer, weightModifier);
            composerImpl.startReusableNode();
            if (composerImpl.S) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            S0.i_2.K(setMeasurePolicy, composer, columnPolicy);
            S0.i_2.K(setLocals, composer, columnLocals);
            ComposeUtils.updateCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, applyBlock);
            S0.i_2.K(setModifier, composer, columnMaterialized);
            // A row inside the column places the name, the status dot and the title on one line.
            // It uses the same start arrangement and vertical alignment as the outer row.
            o0.G0_2 infoRowPolicy = o0.F0_2.a(start, centerVertically, composer, 48);
            int infoRowKeyHash = Long.hashCode(composerImpl.T);
            S0.s0_2 infoRowLocals = composerImpl.m();
            Modifier infoRowMaterialized = g1.a_2.d(composer, companion);
            composerImpl.startReusableNode();
            if (composerImpl.S) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            S0.i_2.K(setMeasurePolicy, composer, infoRowPolicy);
            S0.i_2.K(setLocals, composer, infoRowLocals);
            ComposeUtils.updateCompositeKeyHash(infoRowKeyHash, composer, setKeyHash, composer, applyBlock);
            S0.i_2.K(setModifier, composer, infoRowMaterialized);
            long nameSize = k4.b4_2.b(15);
            V1.k nameWeight = V1.k.g;
            // The name colour comes from the theme through AppColors rather than from the captured
            // colours, so it follows the current theme's surface colour.
            long nameTextColor = AppColors.getOnSurfaceColor(composer);
            O0.N6.c($displayName, null, nameTextColor, nameSize, null, nameWeight, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, null, composer, 1597440, 24960, 241578);
            float gap = 8;
            o0.b_2.h(composer, o0.K0.s(companion, gap));
            // small status dot
            o0.t_2.a(i0.z.g(k1.h_2.c(o0.K0.o(companion, 6), x0.e_2.a), graphicslayer.C_2.d(4280468830L), rectangle), composer, 0);
            float smallGap = 4;
            // The title size is the long returned by ComposeUtils.applyStartPadding, which is
            // given the composer, smallGap 4 and 12.
            long titleSize = ComposeUtils.applyStartPadding(companion, smallGap, composer, 12);
            V1.k titleWeight = V1.k.f;
            String title = $title;
            long accentColor = this.$nameColor;
            O0.N6.c(title, null, accentColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 1597440, 0, 262058);
            // ComposeUtils.applyPaddingWithFlag runs between the name line and the location text,
            // receiving true and smallGap 4.
            ComposeUtils.applyPaddingWithFlag(composerImpl, true, companion, smallGap, composer);
            long locationSize = k4.b4_2.b(12);
            long locationColor = AppColors.getBorderColor(composer);
            O0.N6.c($location, null, locationColor, locationSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, null, composer, 24576, 24960, 241642);
            // This replace group is opened whether or not the tag is shown. That keeps the slot
            // layout around the optional chip the same from one pass to the next.
            composerImpl.startReplaceGroup(-1268903016);
            String tag = $tag;
            // The chip is emitted only when V5.q_2.E returns false for $tag. Otherwise the group
            // stays empty.
            if (!V5.q_2.E(tag)) {
                // tag chip
                o0.b_2.h(composer, o0.K0.g(companion, smallGap));
                // The chip background is derived from accentColor with 0.09, and its padding
                // reuses gap 8 together with 2. So the chip text, chip background and title all
                // track the one captured colour.
                Modifier tagModifier = o0.b_2.D(
                        i0.z.g(k1.h_2.c(companion, x0.e_2.a(50)), n1.t_2.c(0.09F, accentColor), rectangle), gap, 2);
                E1.V_2 tagPolicy = o0.t_2.d(g1.c_2.a, false);
                int tagKeyHash = Long.hashCode(composerImpl.T);
                S0.s0_2 tagLocals = composerImpl.m();
                Modifier tagMaterialized = g1.a_2.d(composer, tagModifier);
                composerImpl.startReusableNode();
                if (composerImpl.S) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                S0.i_2.K(setMeasurePolicy, composer, tagPolicy);
                S0.i_2.K(setLocals, composer, tagLocals);
                ComposeUtils.updateCompositeKeyHash(tagKeyHash, composer, setKeyHash, composer, applyBlock);
                S0.i_2.K(setModifier, composer, tagMaterialized);
                O0.N6.c(tag, null, accentColor, k4.b4_2.b(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 24576, 0, 262122);
                composerImpl.s();
            }
            composerImpl.t();
            composerImpl.s();
            // action button
            Modifier buttonModifier = i0.z.o(
                    i0.z.g(k1.h_2.c(o0.K0.o(companion, 44), x0.e_2.b(outerPadding)), accentColor, rectangle), false, null,
                    this.$onClick, 15);
            // The button box centres its content with the same alignment as the avatar box.
            // Because $onClick is passed to i0.z.o when its modifier is built, the whole 44-sized
            // box is the click target.
            E1.V_2 buttonPolicy = o0.t_2.d(center, false);
            int buttonKeyHash = Long.hashCode(composerImpl.T);
            S0.s0_2 buttonLocals = composerImpl.m();
            Modifier buttonMaterialized = g1.a_2.d(composer, buttonModifier);
            composerImpl.startReusableNode();
            if (composerImpl.S) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            S0.i_2.K(setMeasurePolicy, composer, buttonPolicy);
            S0.i_2.K(setLocals, composer, buttonLocals);
            ComposeUtils.updateCompositeKeyHash(buttonKeyHash, composer, setKeyHash, composer, applyBlock);
            S0.i_2.K(setModifier, composer, buttonMaterialized);
            // The icon depends only on $isOnline: true gives the outlined chat bubble from
            // ChatBubbleOutlineIcons, false gives IconsFilled.getIcon().
            androidx.compose.ui.graphics.vector.ImageVector icon = $isOnline ? ChatBubbleOutlineIcons.getChatBubbleOutline() : IconsFilled.getIcon();
            long iconTint = n1.t_2.f;
            // The icon has size 20 inside the 44 box and uses the same n1.t_2.f colour as the
            // fallback nickname.
            O0.I2_2.a(icon, null, o0.K0.o(companion, 20), iconTint, composer, 3504, 0);
            composerImpl.s();
            composerImpl.s();
        }
        // Unit is returned on both the skip path and the drawing path. Clicks reach the outside
        // only through $onClick.
        return Unit.INSTANCE;
    }
}
