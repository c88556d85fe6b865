package app.ui3

import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.GroupMember
import com.belleno.app.data.model.ShopProduct
import app.account.ui.displayName

/**
 * Sort comparator factory keyed by sortKey int.
 * 0=friend id, 1=index letter ("#" last), 2=friend display name, 3=group role,
 * 4=sold count desc, 5=rating desc, 6=newest first, other=review count desc.
 */
private fun sortComparator(sortKey: Int): Comparator<Any> = Comparator { a, b ->
    when (sortKey) {
        // Each key casts to its own element type; any other element throws ClassCastException.
        0 -> compareValues((a as Friend).id, (b as Friend).id)
        // "#" is mapped to "ZZZ" so it sorts after the letters A–Z.
        1 -> compareValues((a as Map.Entry<String, List<Friend>>).let { if (it.key == "#") "ZZZ" else it.key }, (b as Map.Entry<String, List<Friend>>).let { if (it.key == "#") "ZZZ" else it.key })
        2 -> compareValues((a as Friend).displayName, (b as Friend).displayName)
        // The ranks are owner 0, admin 1 and every other role 2; members of the same rank compare
        // equal.
        3 -> compareValues(
            (a as GroupMember).let { if (it.role == "owner") 0 else if (it.role == "admin") 1 else 2 },
            (b as GroupMember).let { if (it.role == "owner") 0 else if (it.role == "admin") 1 else 2 }
        )
        // Passing b before a makes this order descending, so the highest count comes first.
        4 -> compareValues((b as ShopProduct).soldCount, (a as ShopProduct).soldCount)
        5 -> compareValues((b as ShopProduct).rating, (a as ShopProduct).rating)
        // Dates compare as strings, and a missing createdAt becomes "", so it sorts last.
        6 -> compareValues((b as ShopProduct).createdAt ?: "", (a as ShopProduct).createdAt ?: "")
        else -> compareValues((b as ShopProduct).reviewCount, (a as ShopProduct).reviewCount)
    }
}
