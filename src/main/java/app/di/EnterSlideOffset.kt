package app.di

/** Initial offset of the enter slide: the full width, so content comes in from the right. */
object EnterSlideOffset : (Int) -> Int {
    /**
     * A positive full width starts the content off-screen at the right.
     */
    override fun invoke(it: Int): Int = it
}
