/*
 * Keeps a Double value; b copies it into a new record carrying the given snapshotId.
 */
package app.snapshot

class DoubleStateRecord(
    snapshotId: Long,
    var value: Double,
) : e1.C_2(snapshotId) {
    override fun a(other: e1.C_2) {
        value = (other as DoubleStateRecord).value
    }

    override fun b(snapshotId: Long): e1.C_2 = DoubleStateRecord(snapshotId, value)

    override fun c(): e1.C_2 = b(e1.m_2.j().g())
}
