/*
 * Keeps a value of any type T, null included, and copies it between records.
 */
package app.snapshot

class ObjectStateRecord<T : Any?>(
    snapshotId: Long,
    var value: T,
) : e1.C_2(snapshotId) {
    /**
     * Erasure leaves T unchecked, so any ObjectStateRecord passes the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun a(other: e1.C_2) {
        value = (other as ObjectStateRecord<T>).value
    }

    override fun b(snapshotId: Long): e1.C_2 = ObjectStateRecord(e1.m_2.j().g(), value)

    override fun c(): e1.C_2 = b(e1.m_2.j().g())
}
