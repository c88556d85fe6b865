/*
 * Adapts a three-argument callback to a two-argument function and appends a label chosen by tab: 0
 * is search, 1 is mine, 2 is creator, and any other value is collection.
 */
package app.video

class TabCallback(
    val callback: (List<Any?>, Int, String) -> Unit,
    val tab: Int
) : Function2<List<Any?>, Int, Unit> {
    override fun invoke(first: List<Any?>, second: Int) { when(tab) { 0->{callback(first,second,"search")}
                1->{callback(first,second,"mine")}
                2->{callback(first,second,"creator")}
                else->{callback(first,second,"collection")}
        } }
}
