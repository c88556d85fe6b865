package app.ui3

class ScrollToTop(private val scrollState: i0.S0_2) {
    suspend operator fun invoke() {
        val position = scrollState.a
        // Moves by zero minus the value read from the state. For example, 120 gives -120.
        app.gesture.S1_2.k(scrollState, 0 - position.e())
    }
}
