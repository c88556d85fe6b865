/*
 * Keeps a Float value that a overwrites from another record and b and c copy.
 */
package app.snapshot

class FloatStateRecord(
    snapshotId: Long,
    var value: Float,
) : e1.C_2(snapshotId) {
    override fun a(other: e1.C_2) {
        value = (other as FloatStateRecord).value
    }

    override fun b(snapshotId: Long): e1.C_2 = FloatStateRecord(snapshotId, value)

    override fun c(): e1.C_2 = b(e1.m_2.j().g())
}
