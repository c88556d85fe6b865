/*
 * Keeps a Long value; c copies it under the id from e1.m_2.j().g().
 */
package app.snapshot

class LongStateRecord(
    snapshotId: Long,
    var value: Long,
) : e1.C_2(snapshotId) {
    override fun a(other: e1.C_2) {
        value = (other as LongStateRecord).value
    }

    override fun b(snapshotId: Long): e1.C_2 = LongStateRecord(snapshotId, value)

    override fun c(): e1.C_2 = b(e1.m_2.j().g())
}
