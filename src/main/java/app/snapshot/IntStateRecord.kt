/*
 * Keeps an Int value; a throws ClassCastException unless given an IntStateRecord.
 */
package app.snapshot

class IntStateRecord(
    snapshotId: Long,
    var value: Int,
) : e1.C_2(snapshotId) {
    override fun a(other: e1.C_2) {
        value = (other as IntStateRecord).value
    }

    override fun b(snapshotId: Long): e1.C_2 = IntStateRecord(snapshotId, value)

    override fun c(): e1.C_2 = b(e1.m_2.j().g())
}
