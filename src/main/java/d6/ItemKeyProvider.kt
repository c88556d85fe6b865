package d6

/**
 * A list's item key (written from app/ui2/ListContentBuilder kind 0, whose items no file names): the item's
 * text, as its row (app.ui2.ListItemContent) shows it.
 */
class ItemKeyProvider(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = item.toString()
}
