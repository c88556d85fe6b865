/*
 * Builds one composable item in two forms, fixed by the constructor that ran and stored in
 * variant. The radar constructor keeps a list of nearby users in data, plus four animated holders
 * whose current numbers feed the scale and alpha of the two rings. The refresh constructor keeps a
 * Y5.x_2 scope in data, plus four states that are handed on to the remembered click action. Both
 * forms take the composer from the second argument and the change flags from the third, ignore the
 * first, and return B5.C_2.a. Every nested box is opened with impl.g0 and closed with
 * impl.s(), and these calls must nest in the same order.
 */
package app.ui3

import app.api.SessionManager
import app.icons.AvatarPlaceholderIcon
import app.ui.ComposeOutlines
import app.ui.UserRow
import app.ui.theme.AppShapes
import coil.compose.SingletonAsyncImageKt
import com.belleno.app.data.model.NearbyUser
import com.belleno.app.data.model.User

// Lazy-list item of the nearby panel.
// Variant 0 draws the radar: two pulsing rings behind the current user's avatar and up to three nearby users around it.
// Variant 1 draws the refresh link below the radar.
class NearbyPanelItem : Function3<Any?, Any?, Any?, Any?> {
    /**
     * 0 selects the radar branch of invoke; every other value takes the refresh branch.
     */
    val variant: Int
    /**
     * Packed color used for the ring tints and the avatar background in the radar form, and for
     * the link text in the refresh form.
     */
    val color: Long
    /**
     * Holds a List in the radar form and a Y5.x_2 in the refresh form; invoke casts it according
     * to variant, so the two must stay paired.
     */
    val data: Any?
    val firstScale: S0.j1_2<Any?>
    /**
     * The four holders are read as app.ui.home.H_2 in the radar form, where c.value must be a
     * Number, and as S0.c0_2 in the refresh form, where they are only passed on.
     */
    val firstAlpha: S0.j1_2<Any?>
    val secondScale: S0.j1_2<Any?>
    val secondAlpha: S0.j1_2<Any?>

    /**
     * The list reference is stored as given and is read again on every composition of the radar.
     */
    constructor(
        color: Long,
        nearbyUsers: List<*>,
        firstScale: app.ui.home.H_2,
        firstAlpha: app.ui.home.H_2,
        secondScale: app.ui.home.H_2,
        secondAlpha: app.ui.home.H_2
    ) {
        variant = 0
        this.color = color
        data = nearbyUsers
        this.firstScale = firstScale
        this.firstAlpha = firstAlpha
        this.secondScale = secondScale
        this.secondAlpha = secondAlpha
    }

    /**
     * Here color becomes the link text color, and the scope ends up inside the remembered click
     * action.
     */
    constructor(
        scope: Y5.x_2,
        color: Long,
        firstScale: S0.c0_2<Any?>,
        firstAlpha: S0.c0_2<Any?>,
        secondScale: S0.c0_2<Any?>,
        secondAlpha: S0.c0_2<Any?>
    ) {
        variant = 1
        data = scope
        this.color = color
        this.firstScale = firstScale
        this.firstAlpha = firstAlpha
        this.secondScale = secondScale
        this.secondAlpha = secondAlpha
    }

    /**
     * p1 is never read; p2 must be both an S0.o_2 and an S0.t_2, and p3 must be a Number, or the
     * casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                // With mask 0x11 the first test holds only when bit 0x10 is set and bit 0x01 is
                // clear: 16 or 18 pass, 17 does not. When F() also returns true, only W() runs and
                // nothing is emitted.
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    val modifier = g1.o_2.a
                    // The panel modifier is built from the bare base modifier with 1.0f, 220f and
                    // then 8f with flag 1; every child below starts again from the bare base
                    // modifier, not from this one.
                    val panelModifier = o0.b_2.E(o0.K0.g(o0.K0.e(modifier, 1.0f), 220f), 0.0f, 8f, 1)
                    val center = g1.c_2.e
                    val boxPolicy = o0.t_2.d(center, false)
                    val impl = composer as S0.t_2
                    // The key hash, the locals and the materialized modifier are all taken before
                    // impl.g0 opens the box, and the same order is repeated for the avatar and for
                    // every marker.
                    val keyHash = java.lang.Long.hashCode(impl.T)
                    val locals = impl.m()
                    val materialized = g1.a_2.d(composer, panelModifier)
                    val constructor = G1.g_2.b
                    impl.g0()
                    // impl.S decides between impl.l with the node constructor and impl.q0, and
                    // this choice is repeated for each nested box below.
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.q0()
                    }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, composer, boxPolicy)
                    val setLocals = G1.g_2.e
                    S0.i_2.K(setLocals, composer, locals)
                    val setKeyHash = G1.g_2.g
                    S0.i_2.x(composer, keyHash, setKeyHash)
                    val initNode = G1.g_2.h
                    S0.i_2.G(composer, initNode)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composer, materialized)

                    // First pulse ring
                    val ringSize = 96f
                    // Both rings start from the same 96 size, get their own value passed twice to
                    // k1.h_2.j, are clipped to x0.e_2.a, and are then filled with the base color
                    // at their own alpha.
                    val firstRing = o0.K0.o(modifier, ringSize)
                    // The value must be a Number; it is passed once for each axis, so both axes
                    // get the same factor.
                    val firstScaleValue = ((firstScale as app.ui.home.H_2).c.value as Number).toFloat()
                    val firstScaled = k1.h_2.j(firstRing, firstScaleValue, firstScaleValue)
                    val circle = x0.e_2.a
                    val firstClipped = k1.h_2.c(firstScaled, circle)
                    val firstAlphaValue = ((firstAlpha as app.ui.home.H_2).c.value as Number).toFloat()
                    val baseColor = this.color
                    // n1.t_2.c takes the alpha first and the color second, the same order used for
                    // the 0.07 and 0.1 tints in SelectableCard.
                    val firstRingColor = n1.t_2.c(firstAlphaValue, baseColor)
                    val rectangle = graphicslayer.C_2.b
                    o0.t_2.a(i0.z.g(firstClipped, firstRingColor, rectangle), composer, 0)

                    // Second pulse ring
                    val secondRing = o0.K0.o(modifier, ringSize)
                    // Same steps as the first ring but with the second pair of values; it is
                    // emitted after the first ring inside the same outer box.
                    val secondScaleValue = ((secondScale as app.ui.home.H_2).c.value as Number).toFloat()
                    o0.t_2.a(
                        i0.z.g(
                            k1.h_2.c(k1.h_2.j(secondRing, secondScaleValue, secondScaleValue), circle),
                            n1.t_2.c(((secondAlpha as app.ui.home.H_2).c.value as Number).toFloat(), baseColor),
                            rectangle
                        ),
                        composer,
                        0
                    )

                    // Current user's avatar in the middle
                    val user: User? = SessionManager.currentUser()
                    // The 56 avatar box uses a rounded shape of the same size and is filled with
                    // the base color, which lies behind the image or the icon.
                    val avatarSize = 56f
                    val avatarBox = i0.z.g(k1.h_2.c(o0.K0.o(modifier, avatarSize), AppShapes.rounded(avatarSize)), baseColor, rectangle)
                    val avatarPolicy = o0.t_2.d(center, false)
                    val avatarKeyHash = java.lang.Long.hashCode(impl.T)
                    val avatarLocals = impl.m()
                    val avatarMaterialized = g1.a_2.d(composer, avatarBox)
                    impl.g0()
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, avatarPolicy)
                    S0.i_2.K(setLocals, composer, avatarLocals)
                    // For this box, the key hash and the node init go through
                    // ComposeOutlines.applyCompositeKeyHash instead of the separate S0.i_2.x and
                    // S0.i_2.G calls used for the outer box.
                    ComposeOutlines.applyCompositeKeyHash(avatarKeyHash, composer, setKeyHash, composer, initNode)
                    S0.i_2.K(setModifier, composer, avatarMaterialized)
                    // currentUser may return null; then null goes to resolveUrl, and the result
                    // alone decides between image and placeholder.
                    val avatarUrl = SessionManager.resolveUrl(user?.avatar)
                    // A false result from V5.q_2.E shows the remote image, and a true result shows
                    // the placeholder icon.
                    if (!V5.q_2.E(avatarUrl)) {
                        // Each branch passes its own number to impl.c0 and closes with
                        // impl.t() before leaving, so the branches are bracketed separately.
                        impl.c0(633041845)
                        // The image is clipped with AppShapes.rounded(avatarSize), the same shape
                        // as its box, and receives E1.h_2.a as its seventh argument.
                        SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                            avatarUrl, null, k1.h_2.c(o0.K0.c, AppShapes.rounded(avatarSize)), null,
                            null, null, E1.h_2.a, 0.0f, null, 0, false, null, composer, 1572912, 0, 4024
                        )
                        impl.t()
                    } else {
                        impl.c0(633292666)
                        val placeholderIcon = AvatarPlaceholderIcon.vector()
                        val white = n1.t_2.f
                        // The placeholder is a white 28 icon, half the 56 avatar size.
                        O0.I2_2.a(placeholderIcon, null, o0.K0.o(modifier, 28f), white, composer, 3504, 0)
                        impl.t()
                    }
                    // Closes the avatar box, so the markers that follow are siblings of the avatar
                    // rather than its children.
                    impl.s()

                    // Up to three nearby users placed around the avatar
                    impl.c0(1946745313)
                    // index counts the items yielded by C5.n_2.T and picks each marker's offset.
                    var index = 0
                    for (item in C5.n_2.T(data as List<*>, 3)) {
                        val nextIndex = index + 1
                        if (index < 0) {
                            C5.o_2.n()
                            throw NullPointerException()
                        }
                        // Each element must be a NearbyUser, or the cast throws.
                        val nearbyUser = item as NearbyUser
                        // Offsets by index: 0 gives (-60, -40), 1 gives (70, -20), and 2 or any
                        // higher index gives (20, 60).
                        val markerOffset = o0.b_2.y(
                            modifier,
                            if (index != 0) { if (index != 1) 20f else 70f } else -60f,
                            if (index != 0) { if (index != 1) 60f else -20f } else -40f
                        )
                        // Markers use g1.c_2.a as their alignment instead of the center value used
                        // by the radar and avatar boxes.
                        val markerPolicy = o0.t_2.d(g1.c_2.a, false)
                        val markerKeyHash = java.lang.Long.hashCode(impl.T)
                        val markerLocals = impl.m()
                        val markerMaterialized = g1.a_2.d(composer, markerOffset)
                        val markerConstructor = G1.g_2.b
                        impl.g0()
                        if (impl.S) {
                            impl.l(markerConstructor)
                        } else {
                            impl.q0()
                        }
                        S0.i_2.K(G1.g_2.f, composer, markerPolicy)
                        S0.i_2.K(G1.g_2.e, composer, markerLocals)
                        S0.i_2.x(composer, markerKeyHash, G1.g_2.g)
                        S0.i_2.G(composer, G1.g_2.h)
                        S0.i_2.K(G1.g_2.d, composer, markerMaterialized)
                        // Marker content for this user is drawn inside the marker box just opened.
                        UserRow(nearbyUser, composer, 0)
                        impl.s()
                        // The index advances only after the marker box closes, so the next user
                        // gets the next offset.
                        index = nextIndex
                    }
                    // Matches impl.c0(1946745313) before the loop and runs even when the list is
                    // empty and no marker is emitted.
                    impl.t()
                    // Closes the outer radar box after both rings, the avatar and all markers.
                    impl.s()
                }
            }
            else -> {
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    composer.W()
                } else {
                    val modifier = g1.o_2.a
                    // The refresh form uses one full-width box, with 16f in the fifth position and
                    // flag 7; the link text is its only child.
                    val rowModifier = o0.b_2.G(o0.K0.e(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 16f, 7)
                    val boxPolicy = o0.t_2.d(g1.c_2.e, false)
                    val impl = composer as S0.t_2
                    val keyHash = java.lang.Long.hashCode(impl.T)
                    val locals = impl.m()
                    val materialized = g1.a_2.d(composer, rowModifier)
                    val constructor = G1.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, boxPolicy)
                    S0.i_2.K(G1.g_2.e, composer, locals)
                    S0.i_2.x(composer, keyHash, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, materialized)
                    // Size 12 and weight V1.k.f are computed before impl.c0, so only the action
                    // lookup sits inside that bracket.
                    val fontSize = k4.b4_2.b(12)
                    val weight = V1.k.f
                    impl.c0(1946770578)
                    val scope = data as Y5.x_2
                    // scopeChanged and the value from impl.Q together decide whether a new action
                    // is built; when neither test holds, the earlier action is reused unchanged.
                    val scopeChanged = impl.i(scope)
                    var action = impl.Q()
                    // Remembered click action, recreated when the scope changes
                    if (scopeChanged || action == S0.n_2.a) {
                        val secondScaleState = secondScale as S0.c0_2<Any?>
                        val firstScaleState = firstScale as S0.c0_2<Any?>
                        val firstAlphaState = firstAlpha as S0.c0_2<Any?>
                        val secondAlphaState = secondAlpha as S0.c0_2<Any?>
                        // The action receives the scope, then the four states as first scale,
                        // first alpha, second scale and second alpha, plus the constant 1.
                        action = ScopedStateAction(scope, firstScaleState, firstAlphaState, secondScaleState, secondAlphaState, 1)
                        impl.n0(action)
                    }
                    // Whether reused or new, the action must be an O5.a_2; it is then passed as
                    // the fourth argument of i0.z.o.
                    val onRefresh = action as O5.a_2
                    impl.t()
                    // The link text uses the item's color, size 12 and weight V1.k.f, and its
                    // modifier carries onRefresh with false and flag 15.
                    O0.N6.c(
                        "\u5237\u65b0\u5468\u56f4\u53d1\u73b0\uff08500\u7c73\u5185\u7528\u6237 / 10\u516c\u91cc\u5185\u6d3b\u52a8\uff09",
                        i0.z.o(modifier, false, null, onRefresh, 15), this.color, fontSize, null, weight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1597446, 0, 262056
                    )
                    impl.s()
                }
            }
        }
        // Both variants, including the path that only calls W(), return B5.C_2.a.
        return B5.C_2.a
    }
}
