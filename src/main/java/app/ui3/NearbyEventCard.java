/*
 * Draws one nearby-event card as a composable body. invoke builds seven nested layout nodes. An
 * outer column holds a header row and a footer row. The header row contains a tinted icon box and
 * a details column with the title, an info row and an optional description. The footer row shows
 * the participant count and a join button. The event supplies the text, backgroundColor serves as
 * the accent, textColor tints secondary text and icons, and joinedState sets the button's colour,
 * label and enabled flag. Clicks go to a StateAction built from onJoinClick and joinedState.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.TextUnitKt;

import com.belleno.app.data.model.NearbyEvent;

import app.icons.GroupIcon;
import app.ui.CheckoutScreens;
import app.ui.ComposeUtils;
import app.ui.EventIcon;
import app.ui.LocationIcon;
import app.ui.theme.AppColors;
import app.ui2.StateAction;
import app.util.BuilderUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NearbyEventCard implements Function2 {
    public final NearbyEvent event;
    /**
     * Used as an accent, not as a card fill: it colours the event icon, tints the icon box, and
     * colours the distance text and the button before joining.
     */
    public final long backgroundColor;
    public final long textColor;
    public final Function0 onJoinClick;
    /**
     * Read as a Boolean four times per composition, so it must hold a non-null Boolean or the
     * unboxing throws.
     */
    public final MutableState joinedState;

    public NearbyEventCard(NearbyEvent event, long backgroundColor, long textColor, Function0 onJoinClick, MutableState joinedState) {
        this.event = event;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.onJoinClick = onJoinClick;
        this.joinedState = joinedState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o_2 composer = (S0.o_2) composerArg;
        S0.t_2 skippingComposer;
        // When the low two bits of changedArg equal 2 and F() returns true, only W() runs and
        // nothing is emitted; any other flag value draws the whole card.
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (S0.t_2) composer).F()) {
            skippingComposer.W();
        } else {
            g1.o_2 modifier = g1.o_2.a;
            // 14 is both the outer padding and, further down, the size of the participants icon.
            float padding = 14;
            g1.r_2 paddedModifier = o0.b_2.C(modifier, padding);
            o0.g_2 topArrangement = o0.m_2.c;
            g1.h_2 startAlignment = g1.c_2.o;
            o0.D_2 cardColumnPolicy = o0.C_2.a(topArrangement, startAlignment, composer, 0);
            S0.t_2 composerImpl = (S0.t_2) composer;
            // Each of the seven nodes repeats one sequence: hash T, read locals with m(), pass the
            // modifier through d(), call g0(), then l(nodeFactory) when S is set or q0()
            // otherwise, and finally set measure policy, locals, key hash and modifier. Later
            // nodes use ComposeUtils.updateKeyHash for the two key-hash steps written inline here.
            int cardKeyHash = Long.hashCode(composerImpl.T);
            S0.s0_2 cardLocals = composerImpl.m();
            g1.r_2 cardModifier = g1.a_2.d(composer, paddedModifier);
            // The result is discarded; the call only dereferences W.
            G1.h_2.W.getClass();
            G1.f_2 nodeFactory = G1.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            G1.e_2 setMeasurePolicy = G1.g_2.f;
            S0.i_2.K(setMeasurePolicy, composer, cardColumnPolicy);
            G1.e_2 setLocals = G1.g_2.e;
            S0.i_2.K(setLocals, composer, cardLocals);
            Integer boxedKeyHash = cardKeyHash;
            G1.e_2 setKeyHash = G1.g_2.g;
            S0.i_2.x(composer, boxedKeyHash, setKeyHash);
            G1.d_2 applyKeyHash = G1.g_2.h;
            S0.i_2.G(composer, applyKeyHash);
            G1.e_2 setModifier = G1.g_2.d;
            S0.i_2.K(setModifier, composer, cardModifier);

            // Header row: icon box and details column
            g1.i_2 centerVertically = g1.c_2.k;
            o0.f_2 startArrangement = o0.m_2.a;
            // Each row passes 48 as the flags argument, while the two columns pass 0.
            o0.G0_2 headerRowPolicy = o0.F0_2.a(startArrangement, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composerImpl.T);
            S0.s0_2 headerLocals = composerImpl.m();
            g1.r_2 headerModifier = g1.a_2.d(composer, modifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setMeasurePolicy, composer, headerRowPolicy);
            S0.i_2.K(setLocals, composer, headerLocals);
            ComposeUtils.updateKeyHash(headerKeyHash, composer, setKeyHash, composer, applyKeyHash);
            S0.i_2.K(setModifier, composer, headerModifier);

            // The icon box is 44 on a side, clipped with x0.e_2.b(13), and holds an icon of size
            // 22, which leaves 22 to share between its edges.
            g1.r_2 iconBoxClip = k1.h_2.c(o0.K0.o(modifier, 44), x0.e_2.b(13));
            long accentColor = this.backgroundColor;
            // The box fill is derived from accentColor through n1.t_2.c with 0.09; the same call
            // with 0.55 is applied to textColor for the secondary icons below.
            long iconBoxColor = n1.t_2.c(0.09F, accentColor);
            graphicslayer.O_2 rectangleShape = graphicslayer.C_2.b;
            g1.r_2 iconBoxModifier = i0.z.g(iconBoxClip, iconBoxColor, rectangleShape);
            E1.V_2 iconBoxPolicy = o0.t_2.d(g1.c_2.e, false);
            int iconBoxKeyHash = Long.hashCode(composerImpl.T);
            S0.s0_2 iconBoxLocals = composerImpl.m();
            g1.r_2 iconBoxMaterialized = g1.a_2.d(composer, iconBoxModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setMeasurePolicy, composer, iconBoxPolicy);
            S0.i_2.K(setLocals, composer, iconBoxLocals);
            ComposeUtils.updateKeyHash(iconBoxKeyHash, composer, setKeyHash, composer, applyKeyHash);
            S0.i_2.K(setModifier, composer, iconBoxMaterialized);
            O0.I2_2.a(EventIcon.getImageVector(), null, o0.K0.o(modifier, 22), accentColor, composer, 432, 0);
            composerImpl.s();
            // gap (12) is used after the icon box and again as the size of the location and time
            // icons.
            float gap = 12;
            o0.b_2.h(composer, o0.K0.s(modifier, gap));

            g1.r_2 weightModifier = o0.H0_2.a(1.0F);
            // The details column reuses the outer column's arrangement and alignment but starts
            // from weightModifier rather than the plain modifier.
            o0.D_2 detailsColumnPolicy = o0.C_2.a(topArrangement, startAlignment, composer, 0);
            int detailsKeyHash = Long.hashCode(composerImpl.T);
            S0.s0_2 detailsLocals = composerImpl.m();
            g1.r_2 detailsModifier = g1.a_2.d(composer, weightModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setMeasurePolicy, composer, detailsColumnPolicy);
            S0.i_2.K(setLocals, composer, detailsLocals);
            ComposeUtils.updateKeyHash(detailsKeyHash, composer, setKeyHash, composer, applyKeyHash);
            S0.i_2.K(setModifier, composer, detailsModifier);
            NearbyEvent event = this.event;
            String title = event.getTitle();
            // Only a null title falls back to the fixed placeholder text; an empty string is shown
            // as it is.
            String displayTitle = title == null ? "活动" : title;
            long titleSize = TextUnitKt.getSp(15);
            V1.k semiBold = V1.k.g;
            O0.N6.c(displayTitle, null, AppColors.getOnSurfaceColor(composer), titleSize, null, semiBold, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                    1597440, 24960, 241578);

            o0.G0_2 infoRowPolicy = o0.F0_2.a(startArrangement, centerVertically, composer, 48);
            int infoRowKeyHash = Long.hashCode(composerImpl.T);
            S0.s0_2 infoRowLocals = composerImpl.m();
            g1.r_2 infoRowModifier = g1.a_2.d(composer, modifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setMeasurePolicy, composer, infoRowPolicy);
            S0.i_2.K(setLocals, composer, infoRowLocals);
            ComposeUtils.updateKeyHash(infoRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            S0.i_2.K(setModifier, composer, infoRowModifier);
            String location = event.getLocation();
            // Each optional part is wrapped in c0, with its own constant, and t(). Both calls run
            // whether or not the part is present; only the content between them depends on the
            // null check.
            composerImpl.c0(-563454554);
            long textColor = this.textColor;
            // A null location drops its icon, text and trailing gap of 8 together, so the time
            // part then comes first in the row.
            if (location != null) {
                t1.f_2 locationIcon = LocationIcon.getImageVector();
                long iconTint = n1.t_2.c(0.55F, textColor);
                O0.I2_2.a(locationIcon, null, o0.K0.o(modifier, gap), iconTint, composer, 432, 0);
                O0.N6.c(location, null, textColor, ComposeUtils.spacerWidthThenSp(modifier, 2, composer, 11), null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 24576, 0, 262122);
                o0.b_2.h(composer, o0.K0.s(modifier, 8));
            }
            composerImpl.t();
            String time = event.getTime();
            composerImpl.c0(-563442769);
            if (time != null) {
                t1.f_2 timeIcon = (t1.f_2) CheckoutScreens.accessTimeIcon();
                long iconTint = n1.t_2.c(0.55F, textColor);
                O0.I2_2.a(timeIcon, null, o0.K0.o(modifier, gap), iconTint, composer, 432, 0);
                o0.b_2.h(composer, o0.K0.s(modifier, 2));
                // The time string goes through V5.q_2.Z with 10 before display, unlike location
                // and distance, which are shown as given.
                O0.N6.c(V5.q_2.Z(10, time), null, textColor, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 24576, 0, 262122);
                o0.b_2.h(composer, o0.K0.s(modifier, 8));
            }
            composerImpl.t();
            String distance = event.getDistance();
            composerImpl.c0(-563430793);
            if (distance != null) {
                // Distance is the only info-row text in the accent colour, and nothing follows it
                // in the row.
                O0.N6.c(distance, null, accentColor, TextUnitKt.getSp(11), null, V1.k.f, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 1597440, 0, 262058);
            }
            androidx.media3.extractor.b_2.t(composerImpl, false, true, true, true);

            // Blank descriptions are not shown
            String description = event.getDescription();
            if (description == null || V5.q_2.E(description)) {
                description = null;
            }
            composerImpl.c0(-673826071);
            // The description gets 12 and a height step of 8 through spacerHeightThenSp, and
            // passes 2 where the title also passes 2.
            if (description != null) {
                O0.N6.c(description, null, textColor, ComposeUtils.spacerHeightThenSp(modifier, 8, composer, 12), null, null, null, 0L, null, null, 0L, 2, false,
                        2, 0, null, null, composer, 24576, 24960, 241642);
            }
            composerImpl.t();
            // o0.K0.g with 10 sits between the header row and the footer row.
            o0.b_2.h(composer, o0.K0.g(modifier, 10));

            // Participants and join button
            o0.G0_2 footerRowPolicy = o0.F0_2.a(startArrangement, centerVertically, composer, 48);
            int footerKeyHash = Long.hashCode(composerImpl.T);
            S0.s0_2 footerLocals = composerImpl.m();
            g1.r_2 footerModifier = g1.a_2.d(composer, modifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setMeasurePolicy, composer, footerRowPolicy);
            S0.i_2.K(setLocals, composer, footerLocals);
            ComposeUtils.updateKeyHash(footerKeyHash, composer, setKeyHash, composer, applyKeyHash);
            S0.i_2.K(setModifier, composer, footerModifier);
            t1.f_2 groupIcon = GroupIcon.getImageVector();
            long groupIconTint = n1.t_2.c(0.55F, textColor);
            // The participants icon reuses padding (14) as its size and the 0.55 tint used by the
            // other secondary icons.
            O0.I2_2.a(groupIcon, null, o0.K0.o(modifier, padding), groupIconTint, composer, 432, 0);
            o0.b_2.h(composer, o0.K0.s(modifier, 4));
            O0.N6.c(BuilderUtils.withSuffix(event.getParticipants(), "人参与"), null, textColor, TextUnitKt.getSp(11), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            o0.b_2.h(composer, o0.H0_2.a(1.0F));
            g1.r_2 buttonClip = k1.h_2.c(modifier, x0.e_2.a(50));
            composerImpl.c0(1183780280);
            MutableState joinedState = this.joinedState;
            // Joined gives the hint colour through n1.t_2.c with 0.55; not joined gives the accent
            // colour.
            long buttonColor = ((Boolean) joinedState.getValue()).booleanValue() ? n1.t_2.c(0.55F, AppColors.getHintColor(composer)) : accentColor;
            composerImpl.t();
            g1.r_2 buttonBackground = i0.z.g(buttonClip, buttonColor, rectangleShape);
            // A joined card passes false as the enabled argument to i0.z.o below.
            boolean enabled = !(Boolean) joinedState.getValue();
            composerImpl.c0(1183784052);
            Function0 onJoinClick = this.onJoinClick;
            boolean changed = composerImpl.g(onJoinClick);
            Object remembered = composerImpl.Q();
            // The StateAction is rebuilt only when g reports that onJoinClick changed or Q()
            // returns S0.n_2.a. Otherwise the stored one is reused, still holding the joinedState
            // it was built with.
            if (changed || remembered == S0.n_2.a) {
                remembered = new StateAction(onJoinClick, joinedState, 23);
                composerImpl.n0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composerImpl.t();
            // 16 and 6 go to o0.b_2.D after the click handling has been added to the button
            // background.
            g1.r_2 buttonModifier = o0.b_2.D(i0.z.o(buttonBackground, enabled, null, onClick, 14), 16, 6);
            E1.V_2 buttonPolicy = o0.t_2.d(g1.c_2.a, false);
            int buttonKeyHash = Long.hashCode(composerImpl.T);
            S0.s0_2 buttonLocals = composerImpl.m();
            g1.r_2 buttonMaterialized = g1.a_2.d(composer, buttonModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setMeasurePolicy, composer, buttonPolicy);
            S0.i_2.K(setLocals, composer, buttonLocals);
            ComposeUtils.updateKeyHash(buttonKeyHash, composer, setKeyHash, composer, applyKeyHash);
            S0.i_2.K(setModifier, composer, buttonMaterialized);
            // Label and text colour both follow joinedState: joined shows the joined label in
            // textColor, otherwise the join label in n1.t_2.f.
            String label = ((Boolean) joinedState.getValue()).booleanValue() ? "已参与" : "立即参与";
            long labelSize = TextUnitKt.getSp(12);
            O0.N6.c(label, null, ((Boolean) joinedState.getValue()).booleanValue() ? textColor : n1.t_2.f, labelSize, null, semiBold, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
            BuilderUtils.endNodes(composerImpl, true, true, true);
        }
        return Unit.INSTANCE;
    }
}
