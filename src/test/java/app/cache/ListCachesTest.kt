/*
 * Robolectric tests of list caches that store each list as a JSON array in SharedPreferences, one
 * prefs file per cache. Saving keeps the full list in memory but may write only its head to disk.
 * Loading checks memory first and then the stored JSON. A missing key or JSON that fails to parse
 * loads as null, except for sticker packs, which load as an empty list.
 */
package app.cache

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belleno.app.data.model.Car
import com.belleno.app.data.model.Group
import com.belleno.app.data.model.MiniappItem
import com.belleno.app.data.model.Moment
import com.belleno.app.data.model.StickerPackData
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The list caches behind the car, job, hotel, moments, mini-app and sticker screens. */
@RunWith(RobolectricTestRunner::class)
class ListCachesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun carListKeepsAllInMemoryButOnlyTheFirst40OnDisk() {
        // Forty-five cars against a disk limit of 40 show the cut: loading returns all 45 from
        // memory, while the prefs hold only 40.
        val cars = (1..45).map { Car(id = it, title = "car $it") }
        CarListCache.saveCars(context, "all", cars)
        assertEquals(cars, CarListCache.loadCars(context, "all"))
        val stored = JSONArray(prefs("belleno_car_list_cache").getString("all", null))
        assertEquals(40, stored.length())
        // Index 39 holding id 40 shows that the first 40 are kept; keeping the last 40 would put
        // id 45 there.
        assertEquals(40, stored.getJSONObject(39).getInt("id"))

        // a key only on disk is read from there; unreadable JSON is a miss
        prefs("belleno_car_list_cache").edit().putString("disk", stored.toString()).putString("bad", "{").commit()
        // The key "disk" was never saved through the cache, so this result can only come from the
        // JSON written straight into the prefs.
        assertEquals(cars.take(40), CarListCache.loadCars(context, "disk"))
        // A lone "{" fails to parse, and the load gives null rather than throwing.
        assertNull(CarListCache.loadCars(context, "bad"))
        assertNull(CarListCache.loadCars(context, "none"))
    }

    @Test
    fun momentsKeepTheFirst30PerTabAndLikeStatesByMomentId() {
        MomentListCache.saveMoments(context, "hot", (1..35).map { Moment(id = it) })
        val p = prefs("belleno_moments_cache")
        // Of 35 moments saved, 30 are stored, under "moments_" followed by the tab name.
        assertEquals(30, JSONArray(p.getString("moments_hot", null)).length())
        // Each save also writes a timestamp under the tab's key plus "_ts".
        assertTrue(p.getLong("moments_hot_ts", 0) > 0)

        // Both entries have id 7, and the map keeps the later one: (true, 2), not (false, 1).
        MomentLikeState.putMoments("hot", arrayListOf(Moment(id = 7, likeCount = 1), Moment(id = 7, isLiked = true, likeCount = 2)))
        assertEquals(mapOf(7 to (true to 2)), MomentLikeState.likeStateByTab["hot"])
    }

    @Test
    fun groupListIsKeptForTheNextStartAndReadBackWithTheCachesGson() {
        val groups = listOf(Group(id = 1, name = "g1", memberCount = 3), Group(id = 2, name = "g2"))
        GroupListCache.saveGroups(context, groups)
        val json = prefs("belleno_group_list_cache").getString("groups", null)
        // GroupListToken supplies the List<Group> type that Gson needs, and reading with the
        // cache's own gson shows the stored form round-trips.
        assertEquals(groups, GroupListCache.gson.fromJson<List<Group>>(json, GroupListToken().type))
    }

    @Test
    fun miniappSlotsAndStickerPacksRoundTrip() {
        val fav = listOf(MiniappItem(id = 1, name = "a", url = "https://a.example"))
        MiniappHubCache.saveMiniapps(context, "favorites", fav)
        assertEquals(fav, MiniappHubCache.loadMiniapps(context, "favorites"))
        assertNull(MiniappHubCache.loadMiniapps(context, "recent"))
        // A malformed array under the "miniapps_" slot key loads as null, like the empty slot
        // before it.
        prefs("belleno_miniapp_hub_cache").edit().putString("miniapps_recent", "[{").commit()
        assertNull(MiniappHubCache.loadMiniapps(context, "recent"))

        // With nothing saved, the packs load as an empty list rather than null, unlike the
        // mini-app slots.
        assertEquals(emptyList<StickerPackData>(), StickerPackCache.loadPacks(context))
        val packs = listOf(StickerPackData(id = 3, name = "p", tags = listOf("x")))
        StickerPackCache.savePacks(context, packs)
        assertEquals(packs, StickerPackCache.loadPacks(context))
    }
}
