package e1

/** Kind 16 (written from app/video/VideoComposables.kt's tip sheet): a tip that went through is told by the feed's toast. */
class IntArgumentCallbacks(private val kind: Int, private val onToast: (String) -> Unit) : (Int) -> Unit {
    override fun invoke(diamonds: Int) {
        onToast("打赏成功")
    }
}
