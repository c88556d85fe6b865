package app.ui3

import com.belleno.app.data.model.Job

/** A list's item key (written from app/ui2/ListContentBuilder kind 3, the job rows of ListItemRenderer 4): a job's id. */
class ItemKeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as Job).id
}
