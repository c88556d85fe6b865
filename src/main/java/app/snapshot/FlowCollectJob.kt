/*
 * Collects source through a ContentStyle made from receiver and 1.
 */
package app.snapshot

suspend fun flowCollectJob(source: b6.z, receiver: LocaleFieldModel) {
    source.collect(ContentStyle(receiver, 1))
}
