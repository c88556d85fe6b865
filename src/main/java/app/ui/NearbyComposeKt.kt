/*
 * Builds the Nearby screen from Compose functions that write layout nodes and state slots through
 * the composer object `t`. `RadarContent` owns the screen state: the user list, event list, radar
 * flag, loading flag, selected tab, location label, sheet visibility and the distance cap. It
 * passes these holders to `LoadUserList`, the refresh action, `PullRefreshLocationContent` and
 * `DistanceFilterSheet`, so each of them reads and writes the same objects. It also filters users
 * by distance and drives two radar-wave animations. `UserRow`, `EventRow` and `UserInfoCard` draw
 * single items; `alphaForIndex` gives the first two a colour from a name's initial.
 */
@file:JvmName("NearbyComposeKt")

package app.ui

import app.api.SessionManager
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui3.PublishAndResetLambda
import app.ui3.BooleanStateAction
import app.ui3.CallbackRecompose
import app.ui3.DistanceFilterSheet
import app.ui3.ItemStateAction
import app.ui3.LoadUserList
import app.ui3.NearbyEventCard
import app.ui3.PullRefreshLocationContent
import app.ui3.TabItem
import app.ui3.NearbyUserItem as UserInfoCardContent // the card body
import coil.compose.SingletonAsyncImageKt
import com.belleno.app.data.model.NearbyEvent
import com.belleno.app.data.model.NearbyUser
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.animation.core.FastOutLinearInEasing

// ─── 用户行 ────────────────────────────────────────────────────────

fun UserRow(user: NearbyUser, composer: S0.o_2, changed: Int) {
    val t = composer as S0.t_2
    val collections = t
    t.e0(-1573255449)
    // 参数未变化时跳过重组
    if (((if ((changed and 6) == 0) (if (t.i(user)) 4 else 2) or changed else changed) and 3) == 2 && collections.F()) {
        // Worked case: with changed 0 and `t.i(user)` false, the flags become 2, and 2 masked with
        // 3 stays 2. This path is then taken if `collections.F()` is true. If `t.i(user)` is true,
        // the flags become 4, the mask gives 0, and the body below always runs.
        collections.W()
    } else {
        var name = user.nickname
        if (name == null) name = user.name
        // The name falls back from nickname to name and then to "?" when missing or empty. The
        // initial and the avatar background colour both come from this result.
        if (name.isNullOrEmpty()) name = "?"
        // The colour is computed from `initial`, not from `name`, so the avatar's background
        // always matches the letter that is shown.
        val initial = V5.q_2.x(name).toString()
        val bg = alphaForIndex(V5.q_2.x(initial), t)
        val boxModifier = i0.z.g(k1.h_2.c(o0.K0.o(g1.o_2.a, 40f), x0.e_2.a), bg, graphicslayer.C_2.b)
        val boxPolicy = o0.t_2.d(g1.c_2.e, false)
        val boxHash = collections.T.hashCode()
        val boxLocals = t.m()
        val boxMaterialized = g1.a_2.d(t, boxModifier)
        val constructor = G1.g_2.b
        // Every layout node in this file follows the same order: `g0`, then `l(constructor)` when
        // `collections.S` is true or `q0` otherwise, then the setters for measure policy, locals,
        // hash, reuse and modifier. Each `g0` must be balanced by a later `t.s()`.
        t.g0()
        if (collections.S) {
            t.l(constructor)
        } else {
            t.q0()
        }
        S0.i_2.K(G1.g_2.f, t, boxPolicy)
        S0.i_2.K(G1.g_2.e, t, boxLocals)
        S0.i_2.x(t, boxHash, G1.g_2.g)
        S0.i_2.G(t, G1.g_2.h)
        S0.i_2.K(G1.g_2.d, t, boxMaterialized)
        // The avatar field goes through `SessionManager.resolveUrl` before it is tested. The
        // branch below therefore depends on the resolved URL, not on the raw value.
        val avatarUrl = SessionManager.resolveUrl(user.avatar)
        // One branch loads the URL with Coil's `AsyncImage`, clipped by `cornerShape(56f)`. The
        // other draws the initial as 16-size text. Each branch opens its own `c0` group and closes
        // it with `t()`, so the two keys never overlap.
        if (!V5.q_2.E(avatarUrl)) {
            t.c0(-1795784437)
            SingletonAsyncImageKt.AsyncImage_gl8XCv8(avatarUrl, null, k1.h_2.c(o0.K0.c, AppShapes.cornerShape(56f)), null, null, null,
                    E1.h_2.a, 0f, null, 0, false, null, t, 1572912, 0, 4024)
            t.t()
        } else {
            t.c0(-1795592702)
            O0.N6.c(initial, null, n1.t_2.f, k4.b4_2.b(16), null, V1.k.g, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, t, 1597824, 0, 262058)
            t.t()
        }
        // Pairs with the box's `g0`, so the image or text ends up inside the 40f box.
        t.s()
    }
    // 注册重组回调
    val restartScope = t.u()
    // The restart object captures `user` and `changed` and is registered on both the skipped and
    // the full path. This only happens when `t.u()` returns non-null.
    if (restartScope != null) {
        restartScope.updateScope(D3.UserRowRecompose(user, changed, 14))
    }
}

// ─── 活动行 ────────────────────────────────────────────────────────

fun EventRow(event: NearbyEvent, onJoinClick: O5.a_2, composer: S0.o_2, changed: Int) {
    val t = composer as S0.t_2
    val collections = t
    t.e0(1313445802)
    // Each parameter adds its own flags: `event` adds 4 or 2 and `onJoinClick` adds 32 or 16. A
    // flag is only added when `changed` does not already carry that parameter's bits.
    val dirty = if ((changed and 6) == 0) (if (t.i(event)) 4 else 2) or changed else changed
    // 18 is 2 plus 16, the value both parameters get when `t.i` is false for each. Mask 0x13 keeps
    // exactly those bits, so any other combination runs the body.
    if (((if ((changed and 0x30) == 0) dirty or (if (t.i(onJoinClick)) 32 else 16) else dirty) and 0x13) == 18 && collections.F()) {
        collections.W()
    } else {
        val empty = S0.n_2.a
        t.c0(-1681743099)
        var joinedSlot = collections.Q()
        // `joined` is seeded from `event.joined` only while the slot still holds the empty
        // sentinel. A later change to `event.joined` in the same slot does not reset it.
        if (joinedSlot === empty) {
            joinedSlot = S0.i_2.C(event.joined)
            t.n0(joinedSlot)
        }
        val joined = joinedSlot as S0.c0_2<Any?>
        t.t()
        val primary = AppColors.primary(t)
        val secondaryText = AppColors.textSecondary(t)
        // The card content gets the `joined` holder along with `onJoinClick`, so `NearbyEventCard`
        // can read and change the joined state inside the card.
        O0.c6_2.a(o0.K0.e(g1.o_2.a, 1f), x0.e_2.b(20f), AppColors.cardBackground(t), 0L, 0f, 0f,
                i0.z.a(0.5f, n1.t_2.c(0.45f, AppColors.border(t))),
                a1.RememberComposableLambda.d(1623201221, NearbyEventCard(event, primary, secondaryText, onJoinClick, joined), t), t, 12582918, 56)
    }
    val restartScope = t.u()
    if (restartScope != null) {
        restartScope.updateScope(D0.EventRowRecompose(event, onJoinClick, changed, 27))
    }
}

// ─── Radar 内容 ────────────────────────────────────────────────────

fun RadarContent(
    onJoinClick: O5.a_2,
    onAvatarClick: Function3<*, *, *, *>,
    onItemClick: Function1<*, *>,
    composer: S0.o_2,
    changed: Int
) {
    val t = composer as S0.t_2
    val collections = t
    t.e0(1051724563)
    // Flags per parameter: `onJoinClick` 4/2, `onAvatarClick` 32/16, `onItemClick` 256/128. Mask
    // 0x93 with value 146 (2+16+128) is the combination in which `t.i` was false for all three.
    var dirty = if ((changed and 6) == 0) (if (t.i(onJoinClick)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (t.i(onAvatarClick)) 32 else 16)
    }
    if (((if ((changed and 0x180) == 0) dirty or (if (t.i(onItemClick)) 256 else 128) else dirty) and 0x93) == 146 && collections.F()) {
        collections.W()
    } else {
        val empty = S0.n_2.a
        // 协程作用域
        var scopeSlot = collections.Q()
        if (scopeSlot === empty) {
            scopeSlot = S0.i_2.p(t)
            t.n0(scopeSlot)
        }
        val scope = scopeSlot as Y5.x_2
        t.c0(-416361420)
        var nearbySlot = collections.Q()
        val emptyList = C5.w_2.a
        if (nearbySlot === empty) {
            nearbySlot = S0.i_2.C(emptyList)
            t.n0(nearbySlot)
        }
        val nearbyList = nearbySlot as S0.c0_2<Any?>
        // Each later state slot is read through this helper with `false` and its own key. It is
        // filled on the empty sentinel in the same way, so every holder keeps its object across
        // passes.
        var eventsSlot = androidx.media3.extractor.b_2.j(t, false, -416358955)
        if (eventsSlot === empty) {
            eventsSlot = S0.i_2.C(emptyList)
            t.n0(eventsSlot)
        }
        val nearbyEvents = eventsSlot as S0.c0_2<Any?>
        var radarSlot = androidx.media3.extractor.b_2.j(t, false, -416356453)
        if (radarSlot === empty) {
            radarSlot = S0.i_2.C(true)
            t.n0(radarSlot)
        }
        val radarRunning = radarSlot as S0.c0_2<Any?>
        var loadingSlot = androidx.media3.extractor.b_2.j(t, false, -416354596)
        if (loadingSlot === empty) {
            loadingSlot = S0.i_2.C(false)
            t.n0(loadingSlot)
        }
        val loading = loadingSlot as S0.c0_2<Any?>
        var tabSlot = androidx.media3.extractor.b_2.j(t, false, -416352801)
        if (tabSlot === empty) {
            // The starting tab "people" equals the key of the first `TabItem` below, so that tab
            // starts active.
            tabSlot = S0.i_2.C("people")
            t.n0(tabSlot)
        }
        val selectedTab = tabSlot as S0.c0_2<Any?>
        var locationSlot = androidx.media3.extractor.b_2.j(t, false, -416351042)
        if (locationSlot === empty) {
            locationSlot = S0.i_2.C("定位万..")
            t.n0(locationSlot)
        }
        val locationName = locationSlot as S0.c0_2<Any?>
        var filterSlot = androidx.media3.extractor.b_2.j(t, false, -416348996)
        if (filterSlot === empty) {
            filterSlot = S0.i_2.C(false)
            t.n0(filterSlot)
        }
        val showFilter = filterSlot as S0.c0_2<Any?>

        // 距离筛选值 null = 全部
        var distanceSlot = androidx.media3.extractor.b_2.j(t, false, -416344959)
        if (distanceSlot === empty) {
            distanceSlot = S0.i_2.C(null)
            t.n0(distanceSlot)
        }
        val maxDistance = distanceSlot as S0.c0_2<Any?>
        t.t()

        // 筛选后的列表（remember 缓存，避免重复计算）
        val listKey = nearbyList.value as List<*>
        val distanceKey = maxDistance.value as Int?
        t.c0(-416342657)
        // Both keys are registered with `t.g` every pass. The filtered list is rebuilt when the
        // user list or the cap changes, or when the slot is empty.
        val keysChanged = t.g(listKey) or t.g(distanceKey)
        var filteredSlot = collections.Q()
        if (keysChanged || filteredSlot === empty) {
            // With no cap, the slot holds the very same list object, with no copy.
            if ((maxDistance.value as Int?) == null) {
                filteredSlot = nearbyList.value as List<*>
            } else {
                val result = ArrayList<Any?>()
                filteredSlot = result
                for (item in nearbyList.value as Iterable<*>) {
                    // Each element is cast to `NearbyUser`, so the list holder must contain only
                    // that type.
                    val distance = (item as NearbyUser).distance
                    // 将 "xxkm" / "xxm" 换算为米
                    val meters: Int?
                    if (distance != null && !V5.q_2.E(distance)) {
                        val text = V5.q_2.c0(distance).toString()
                        // Units follow the conversion comment above. A value with the "km" text is
                        // parsed as a Double; otherwise the "m" text is removed and the rest is
                        // read as an Int.
                        if (!V5.q_2.q(text, "km", true)) {
                            meters = V5.x_2.o(V5.q_2.c0(V5.x_2.j(text, "m", "", true)).toString())
                        } else {
                            val km: Double? = V5.w_2.d(V5.q_2.c0(V5.x_2.j(text, "km", "", true)).toString())
                            // Example: "1.5km" gives 1.5 * 1000 = 1500 meters, and "0.8km" gives
                            // 800. `toInt` cuts off any fraction of a meter. A number that does
                            // not parse gives null.
                            meters = if (km != null) (km * 1000).toInt() else null
                        }
                    } else {
                        meters = null
                    }
                    // When a cap is set, users with a null, blank or unparsable distance never
                    // enter the filtered list.
                    if (meters != null) {
                        // The cap was checked non-null at the top of this branch and is read again
                        // here. The test is inclusive: with a cap of 1000, an "800m" user is kept,
                        // a "1000m" user is kept, and a "1.5km" user is dropped.
                        if (meters <= (maxDistance.value as Int?)!!) {
                            result.add(item)
                        }
                    }
                }
            }
            t.n0(filteredSlot)
        }
        val filteredList = filteredSlot as List<*>
        t.t()

        // ── 雷达波动动画 ──
        val radarTransition = g0.e_2.o("radar", t, 0)
        val easing = FastOutLinearInEasing
        val wave1ScaleSpec = g0.e_2.r(4000, 0, easing, 2)
        val restartMode = app.ui.home.V_2.Restart
        val wave1Scale = g0.e_2.g(radarTransition, 1f, 2.5f, g0.e_2.n(wave1ScaleSpec, restartMode, 4), "p1", t, 29112, 0)
        val wave1Alpha = g0.e_2.g(radarTransition, 0.3f, 0f, g0.e_2.n(g0.e_2.r(4000, 0, easing, 2), restartMode, 4), "a1", t, 29112, 0)
        // Wave 2 passes 1300 as the second spec argument where wave 1 passes 0; that value is the
        // only difference between the two waves.
        val wave2Scale = g0.e_2.g(radarTransition, 1f, 2.5f, g0.e_2.n(app.ui.home.F0_2(4000, 1300, easing), restartMode, 4), "p2", t, 29112, 0)
        val wave2Alpha = g0.e_2.g(radarTransition, 0.3f, 0f, g0.e_2.n(app.ui.home.F0_2(4000, 1300, easing), restartMode, 4), "a2", t, 29112, 0)

        // ── 加载数据 ──
        val unit = B5.C_2.a
        t.c0(-416278376)
        val scopeChanged = t.i(scope)
        var loadSlot = collections.Q()
        if (scopeChanged || loadSlot === empty) {
            // The load task gets the location, radar, user and event holders plus the scope, so
            // its results go straight into the state `RadarContent` reads.
            loadSlot = LoadUserList(null, locationName, radarRunning, nearbyList, nearbyEvents, scope)
            t.n0(loadSlot)
        }
        val loadTask = loadSlot as O5.d_2
        t.t()
        // The task is handed to `S0.i_2.f` with `unit` as its key. The key is the same object on
        // every pass, so only a new task object differs between passes.
        S0.i_2.f(loadTask, t, unit)

        // ── 真实布局 ──
        val primary = AppColors.primary(t)
        val modifier = g1.o_2.a
        val fillMaxSize = o0.K0.c
        val background = AppColors.background(t)
        val rectangle = graphicslayer.C_2.b
        // The root fills the screen with the background colour. Every later node is nested inside
        // it until its `t.s()` just after the pull-refresh content.
        val rootModifier = i0.z.g(fillMaxSize, background, rectangle)
        val top = o0.m_2.c
        val start = g1.c_2.o
        val rootPolicy = o0.C_2.a(top, start, t, 0)
        val rootHash = collections.T.hashCode()
        val rootLocals = t.m()
        val rootMaterialized = g1.a_2.d(t, rootModifier)
        val constructor = G1.g_2.b
        t.g0()
        if (collections.S) {
            t.l(constructor)
        } else {
            t.q0()
        }
        val setMeasurePolicy = G1.g_2.f
        S0.i_2.K(setMeasurePolicy, t, rootPolicy)
        val setLocals = G1.g_2.e
        S0.i_2.K(setLocals, t, rootLocals)
        val setHash = G1.g_2.g
        S0.i_2.x(t, rootHash, setHash)
        val reuse = G1.g_2.h
        S0.i_2.G(t, reuse)
        val setModifier = G1.g_2.d
        S0.i_2.K(setModifier, t, rootMaterialized)

        // ── 顶部导航栏 ──
        val topBarBase = o0.b_2.I(i0.z.g(o0.K0.e(modifier, 1f), AppColors.background(t), rectangle))
        val topBarModifier = o0.b_2.D(topBarBase, 18f, 6f)
        val topBarPolicy = o0.t_2.d(g1.c_2.a, false)
        val topBarHash = collections.T.hashCode()
        val topBarLocals = t.m()
        val topBarMaterialized = g1.a_2.d(t, topBarModifier)
        t.g0()
        if (collections.S) {
            t.l(constructor)
        } else {
            t.q0()
        }
        S0.i_2.K(setMeasurePolicy, t, topBarPolicy)
        S0.i_2.K(setLocals, t, topBarLocals)
        // `applyCompositeHash` takes the same hash, `setHash` and `reuse` that the root passes to
        // `S0.i_2.x` and `S0.i_2.G` separately.
        LayoutNodeHelper.applyCompositeHash(topBarHash, t, setHash, t, reuse)
        S0.i_2.K(setModifier, t, topBarMaterialized)
        val centerVertically = g1.c_2.k
        val topRowModifier = o0.K0.e(modifier, 1f)
        val horizontalStart = o0.m_2.a
        val topRowPolicy = o0.F0_2.a(horizontalStart, centerVertically, t, 48)
        val topRowHash = collections.T.hashCode()
        val topRowLocals = t.m()
        val topRowMaterialized = g1.a_2.d(t, topRowModifier)
        t.g0()
        if (collections.S) {
            t.l(constructor)
        } else {
            t.q0()
        }
        S0.i_2.K(setMeasurePolicy, t, topRowPolicy)
        S0.i_2.K(setLocals, t, topRowLocals)
        LayoutNodeHelper.applyCompositeHash(topRowHash, t, setHash, t, reuse)
        S0.i_2.K(setModifier, t, topRowMaterialized)
        // This rounded 36f button shows a back arrow but is wired to `onJoinClick`, the same
        // callback that `EventRow` gives to its card.
        val headerButtonModifier = i0.z.o(
            i0.z.g(k1.h_2.c(o0.K0.o(modifier, 36f), AppShapes.cornerShape(36f)), n1.t_2.c(0.09f, primary), rectangle),
            false, null, onJoinClick, 15
        )
        val center = g1.c_2.e
        val headerButtonPolicy = o0.t_2.d(center, false)
        val headerButtonHash = collections.T.hashCode()
        val headerButtonLocals = t.m()
        val headerButtonMaterialized = g1.a_2.d(t, headerButtonModifier)
        t.g0()
        if (collections.S) {
            t.l(constructor)
        } else {
            t.q0()
        }
        S0.i_2.K(setMeasurePolicy, t, headerButtonPolicy)
        S0.i_2.K(setLocals, t, headerButtonLocals)
        LayoutNodeHelper.applyCompositeHash(headerButtonHash, t, setHash, t, reuse)
        S0.i_2.K(setModifier, t, headerButtonMaterialized)
        O0.I2_2.a(Icons.Filled.ArrowBack, null, o0.K0.o(modifier, 16f), primary, t, 432, 0)
        t.s()
        // A 14f gap separates the arrow button from the title column, which takes the remaining
        // width through weight 1f.
        o0.b_2.h(t, o0.K0.s(modifier, 14f))
        val titleModifier = o0.H0_2.a(1f)
        val titlePolicy = o0.C_2.a(top, start, t, 0)
        val titleHash = collections.T.hashCode()
        val titleLocals = t.m()
        val titleMaterialized = g1.a_2.d(t, titleModifier)
        t.g0()
        if (collections.S) {
            t.l(constructor)
        } else {
            t.q0()
        }
        S0.i_2.K(setMeasurePolicy, t, titlePolicy)
        S0.i_2.K(setLocals, t, titleLocals)
        LayoutNodeHelper.applyCompositeHash(titleHash, t, setHash, t, reuse)
        S0.i_2.K(setModifier, t, titleMaterialized)
        O0.N6.c("附近", null, primary, k4.b4_2.b(16), null, V1.k.g, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, t, 1597446, 0, 262058)
        val locationRowPolicy = o0.F0_2.a(horizontalStart, centerVertically, t, 48)
        val locationRowHash = collections.T.hashCode()
        val locationRowLocals = t.m()
        val locationRowMaterialized = g1.a_2.d(t, modifier)
        t.g0()
        if (collections.S) {
            t.l(constructor)
        } else {
            t.q0()
        }
        S0.i_2.K(setMeasurePolicy, t, locationRowPolicy)
        S0.i_2.K(setLocals, t, locationRowLocals)
        LayoutNodeHelper.applyCompositeHash(locationRowHash, t, setHash, t, reuse)
        S0.i_2.K(setModifier, t, locationRowMaterialized)
        O0.I2_2.a(LocationIcon.getImageVector(), null, o0.K0.o(modifier, 12f), primary, t, 432, 0)
        // The helper receives the location holder and its result is cast to `String`. That value
        // becomes the 11-size label next to the location icon.
        val locationText = LayoutNodeHelper.widthSpacerValue(modifier, 4f, t, locationName) as String
        val locationSize = k4.b4_2.b(11)
        O0.N6.c(locationText, null, AppColors.textSecondary(t), locationSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, t, 24576, 0, 262122)
        t.s()
        t.s()

        // 筛选按钮
        val filterButtonBase = i0.z.g(k1.h_2.c(o0.K0.o(modifier, 36f), AppShapes.cornerShape(36f)), n1.t_2.c(0.09f, primary), rectangle)
        t.c0(-1486358031)
        var openFilterSlot = collections.Q()
        if (openFilterSlot === empty) {
            // The opening action is created once around `showFilter`. The dismiss action in the
            // sheet is a second `BooleanStateAction` around the same holder.
            openFilterSlot = BooleanStateAction(4, showFilter)
            t.n0(openFilterSlot)
        }
        val openFilter = openFilterSlot as O5.a_2
        t.t()
        val filterButtonModifier = i0.z.o(filterButtonBase, false, null, openFilter, 15)
        val filterButtonPolicy = o0.t_2.d(center, false)
        val filterButtonHash = collections.T.hashCode()
        val filterButtonLocals = t.m()
        val filterButtonMaterialized = g1.a_2.d(t, filterButtonModifier)
        t.g0()
        if (collections.S) {
            t.l(constructor)
        } else {
            t.q0()
        }
        S0.i_2.K(setMeasurePolicy, t, filterButtonPolicy)
        S0.i_2.K(setLocals, t, filterButtonLocals)
        LayoutNodeHelper.applyCompositeHash(filterButtonHash, t, setHash, t, reuse)
        S0.i_2.K(setModifier, t, filterButtonMaterialized)
        O0.I2_2.a(Icons.Filled.FilterList, null, o0.K0.o(modifier, 18f), primary, t, 432, 0)
        // These three closes balance, in order, the filter button, the top row and the top bar
        // box.
        t.s()
        t.s()
        t.s()
        // Draws a line in the border colour under the top bar, before the tab strip.
        O0.E4_2.g(null, 0f, AppColors.border(t), t, 0, 3)

        // ── 分段控件 ──
        val tabBarBackground = i0.z.g(
            k1.h_2.c(o0.b_2.D(o0.K0.e(modifier, 1f), 18f, 12f), x0.e_2.b(16f)),
            AppColors.cardBackground(t), rectangle
        )
        val tabBarBorder = i0.z.a(0.5f, n1.t_2.c(0.45f, AppColors.border(t)))
        val tabBarShape = x0.e_2.b(16f)
        val borderBrush = tabBarBorder.brush
        val tabBarModifier = o0.b_2.C(i0.z.j(tabBarBackground, tabBarBorder.width.value, borderBrush, tabBarShape), 4f)
        val tabBarPolicy = o0.F0_2.a(horizontalStart, g1.c_2.j, t, 0)
        val tabBarHash = collections.T.hashCode()
        val tabBarLocals = t.m()
        val tabBarMaterialized = g1.a_2.d(t, tabBarModifier)
        t.g0()
        if (collections.S) {
            t.l(constructor)
        } else {
            t.q0()
        }
        S0.i_2.K(setMeasurePolicy, t, tabBarPolicy)
        S0.i_2.K(setLocals, t, tabBarLocals)
        LayoutNodeHelper.applyCompositeHash(tabBarHash, t, setHash, t, reuse)
        S0.i_2.K(setModifier, t, tabBarMaterialized)

        // Each tab's key must match the values stored in `selectedTab`. Only "people" is set here
        // as the start value; other values come from the tab actions.
        val tabs = C5.o_2.h(
            TabItem("people", "500米内用户", Icons.Filled.People),
            TabItem("events", "周边事", EventIcon.getImageVector())
        )
        t.c0(-594165265)
        for (tab in tabs) {
            // Exactly one tab is active when `selectedTab` holds one of the two keys. Any other
            // value leaves both tabs drawn as inactive.
            val isActive = (selectedTab.value as String) == tab.key
            val tabBase = k1.h_2.c(o0.H0_2.a(1f), x0.e_2.b(12f))
            val tabBackgroundColor = if (isActive) {
                n1.t_2.c(0.1f, primary)
            } else {
                n1.t_2.j
            }
            val tabBackground = i0.z.g(tabBase, tabBackgroundColor, rectangle)
            t.c0(-1486318098)
            // The select action is keyed on the tab object, so each of the two tabs keeps its own
            // cached action.
            val tabChanged = t.g(tab)
            var selectSlot = collections.Q()
            if (tabChanged || selectSlot === empty) {
                selectSlot = ItemStateAction(tab, 12, selectedTab)
                t.n0(selectSlot)
            }
            val selectTab = selectSlot as O5.a_2
            t.t()
            // The tab area is made clickable with `selectTab` before the vertical padding of 10f
            // is added.
            val tabModifier = o0.b_2.E(i0.z.o(tabBackground, false, null, selectTab, 15), 0f, 10f, 1)
            val tabPolicy = o0.t_2.d(center, false)
            val tabHash = collections.T.hashCode()
            val tabLocals = t.m()
            val tabMaterialized = g1.a_2.d(t, tabModifier)
            t.g0()
            if (collections.S) {
                t.l(constructor)
            } else {
                t.q0()
            }
            S0.i_2.K(setMeasurePolicy, t, tabPolicy)
            S0.i_2.K(setLocals, t, tabLocals)
            S0.i_2.x(t, tabHash, setHash)
            S0.i_2.G(t, reuse)
            S0.i_2.K(setModifier, t, tabMaterialized)
            val tabRowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, t, 48)
            val tabRowHash = collections.T.hashCode()
            val tabRowLocals = t.m()
            val tabRowMaterialized = g1.a_2.d(t, modifier)
            t.g0()
            if (collections.S) {
                t.l(constructor)
            } else {
                t.q0()
            }
            S0.i_2.K(setMeasurePolicy, t, tabRowPolicy)
            S0.i_2.K(setLocals, t, tabRowLocals)
            LayoutNodeHelper.applyCompositeHash(tabRowHash, t, setHash, t, reuse)
            S0.i_2.K(setModifier, t, tabRowMaterialized)
            val tabIcon = tab.icon
            t.c0(740016455)
            // Both the icon and label colours switch between primary and `textSecondary`. Each
            // choice is wrapped in its own `c0`/`t()` group.
            val iconTint = if (isActive) primary else AppColors.textSecondary(t)
            t.t()
            O0.I2_2.a(tabIcon, null, o0.K0.o(modifier, 16f), iconTint, t, 432, 0)
            o0.b_2.h(t, o0.K0.s(modifier, 6f))
            val tabLabel = tab.label
            val labelSize = k4.b4_2.b(13)
            val labelWeight = V1.k.f
            t.c0(740024967)
            val labelColor = if (isActive) primary else AppColors.textSecondary(t)
            t.t()
            O0.N6.c(tabLabel, null, labelColor, labelSize, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, t, 1597440,
                    0, 262058)
            // Closes the tab's inner row, then its outer box. The `c0` opened before the loop is
            // closed only after all tabs are drawn.
            t.s()
            t.s()
        }
        t.t()
        t.s()

        // ── 主内容区 ──
        val refreshing = loading.value as Boolean
        // `refreshing` is read from `loading` before the pull-refresh call, so the indicator
        // follows the same holder that the refresh action sets.
        t.c0(1941295710)
        val refreshScopeChanged = t.i(scope)
        var refreshSlot = collections.Q()
        // `loading` is set to true before the work is started with `Y5.z.u`. This action never
        // sets it back, so clearing it is left to the code that receives the `loading` holder.
        if (refreshScopeChanged || refreshSlot === empty) {
            // AuthFormAction's kind 1 (that file is out: its other kinds are other screens' and name missing classes).
            refreshSlot = { loading.value = true; Y5.z.u(scope, null, null, PublishAndResetLambda(null, locationName, radarRunning, nearbyList, nearbyEvents, loading, scope), 3) }
            t.n0(refreshSlot)
        }
        val onRefresh = refreshSlot as O5.a_2
        t.t()
        // The content lambda receives the wave values, the filtered list and every state holder,
        // so tab switching, the list and the location label all draw from shared state.
        s3.t_2.b(refreshing, onRefresh, o0.K0.c, false,
                a1.RememberComposableLambda.d(-1831186684,
                PullRefreshLocationContent(wave1Scale, primary, wave1Alpha, wave2Scale, wave2Alpha, filteredList, scope,
                        onAvatarClick, onItemClick, radarRunning, loading, locationName, nearbyList, nearbyEvents, selectedTab), t),
                t, 24960, 8)
        t.s()

        // 筛选底部弹窗
        if (showFilter.value as Boolean) {
            // The sheet is composed only while `showFilter` is true. `DistanceFilterSheet` gets
            // `maxDistance` and `showFilter`, so a chosen cap changes the filter keys on the next
            // pass.
            val sheetColor = AppColors.cardBackground(t)
            val sheetShape = x0.e_2.d(20f, 20f, 0f, 0f, 12)
            t.c0(-415961387)
            var dismissSlot = collections.Q()
            if (dismissSlot === empty) {
                // The dismiss action is created once and stays bound to the same `showFilter`
                // holder.
                dismissSlot = BooleanStateAction(5, showFilter)
                t.n0(dismissSlot)
            }
            val dismiss = dismissSlot as O5.a_2
            t.t()
            O0.U3_2.a(dismiss, null, null, 0f, false, sheetShape, sheetColor, 0L, 0f, 0L, null, null, null,
                    a1.RememberComposableLambda.d(-65127430, DistanceFilterSheet(primary, maxDistance, showFilter), t), t, 6, 3072, 8094)
        }
    }
    // The restart object holds all three callbacks plus `changed` and is registered after the root
    // node and the optional sheet.
    val restartScope = t.u()
    if (restartScope != null) {
        restartScope.updateScope(CallbackRecompose(onJoinClick, onAvatarClick, onItemClick, changed, 1))
    }
}

// ─── UserInfoCard ──────────────────────────────────────────────────

fun UserInfoCard(
    user: NearbyUser,
    isPrimary: Boolean,
    onPrimaryClick: O5.a_2,
    onSecondaryClick: O5.a_2,
    composer: S0.o_2,
    changed: Int
) {
    val t = composer as S0.t_2
    val collections = t
    t.e0(-942044596)
    // Flags: `user` 4/2, `isPrimary` 32/16 (through `t.h`), `onPrimaryClick` 256/128,
    // `onSecondaryClick` 2048/1024.
    var dirty = if ((changed and 6) == 0) (if (t.i(user)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (t.h(isPrimary)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (t.i(onPrimaryClick)) 256 else 128)
    }
    if (((if ((changed and 0xc00) == 0) dirty or (if (t.i(onSecondaryClick)) 2048 else 1024) else dirty) and 0x493) == 1170 && collections.F()) {
        // Reached when the masked flags equal 1170 (2+16+128+1024) and `collections.F()` is true.
        // Any changed parameter runs the body.
        collections.W()
    } else {
        var name = user.nickname
        if (name == null) name = user.name
        // The same nickname-then-name order is used here, but the final fallback, when missing or
        // empty, is "用户".
        if (name.isNullOrEmpty()) name = "用户"

        // Each text field has its own fallback: bio gets a placeholder, distance gets "0m", and an
        // absent city becomes an empty string.
        val bio = user.bio ?: "这个人很懒，什么都没写"
        val distance = user.distance ?: "0m"
        val city = user.ipCity ?: ""

        val initial = V5.q_2.x(name).toString()
        val energy = alphaForIndex(V5.q_2.x(initial), t)
        val primary = AppColors.primary(t)

        // 按 isPrimary 选择点击回调
        val onClickAction = if (isPrimary) onPrimaryClick else onSecondaryClick

        // Only one of the two callbacks reaches the card: `isPrimary` true picks `onPrimaryClick`,
        // false picks `onSecondaryClick`. `isPrimary` is also passed on to the card body.
        O0.c6_2.a(o0.K0.e(g1.o_2.a, 1f), x0.e_2.b(20f), AppColors.cardBackground(t), 0L, 0f, 0f,
                i0.z.a(0.5f, n1.t_2.c(0.45f, AppColors.border(t))),
                a1.RememberComposableLambda.d(1266578023, UserInfoCardContent(energy, primary, onClickAction, user, initial, bio, city, name, distance, isPrimary), t), t,
                12582918, 56)
    }
    val restartScope = t.u()
    if (restartScope != null) {
        restartScope.updateScope(O0.UserInfoCardRecompose(user, isPrimary, onPrimaryClick, onSecondaryClick, changed, 3))
    }
}

fun launchScoped(scope: Y5.x_2, radarRunning: S0.c0_2<Any?>) {
    // Calls `Y5.z.u` with the scope and a `LoadUserList` built from only the radar holder, the
    // same call shape the refresh action uses with its own lambda.
    Y5.z.u(scope, null, null, LoadUserList(radarRunning, null), 3)
}

// ─── 工具函数 ──────────────────────────────────────────────────────

fun alphaForIndex(index: Char, composer: S0.o_2): Long {
    val t = composer as S0.t_2
    t.c0(-567113979)
    val baseColor = AppColors.primary(t)
    val variations = C5.o_2.h(1f, 0.92f, 0.84f, 0.76f, 0.68f)
    // The factor is picked by character code modulo 5. For example, 'A' (65) gives index 0 and
    // factor 1f, while 'B' (66) gives index 1 and factor 0.92f. The same initial therefore always
    // gives the same value.
    val color = n1.t_2.c((variations[index.code % variations.size] as Number).toFloat(), baseColor)
    t.t()
    return color
}

/** 检查是否存在与整段文本范围相交的指定类型注解 */
fun hasLinkSpan(text: R1.g_2): Boolean {
    // The query covers positions 0 up to the full text length; for empty text that range is 0 to
    // 0.
    val length = text.text.length
    val annotations = text.getLinkAnnotations(0, length)
    // A null result from `getLinkAnnotations` gives false, the same as a list with no match.
    if (annotations != null) {
        val size = annotations.size
        for (i in 0 until size) {
            val range = annotations[i] as R1.e_2
            // Returns at the first entry whose `a` is an `R1.m_2` and for which `R1.h_2.b` is true
            // over 0, length and the entry's `b` and `c`. Later entries are not checked.
            if (range.a is R1.m_2 && R1.h_2.b(0, length, range.b, range.c)) {
                return true
            }
        }
        return false
    }
    return false
}
