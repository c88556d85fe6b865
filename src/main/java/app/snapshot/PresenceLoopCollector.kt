/*
 * Calls block once with a LocaleFieldModel built from ownerId and this.l().
 */
package app.snapshot

suspend fun Y5.x_2.presenceLoop(ownerId: RefreshAction, block: suspend (LocaleFieldModel) -> Unit) {
    block(LocaleFieldModel(ownerId, this.l()))
}
