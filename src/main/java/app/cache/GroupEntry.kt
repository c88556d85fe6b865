/*
 * Pairs a nullable group with an untyped member list, printed as Entry(...).
 */
package app.cache

import com.belleno.app.data.model.Group

internal data class GroupEntry(val group: Group?, val members: List<*>) {
    override fun toString(): String = "Entry(group=$group, members=$members)"
}
