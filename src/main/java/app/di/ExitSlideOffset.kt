package app.di

/** Target offset of the exit slide: the full width, so content leaves to the right. */
object ExitSlideOffset : (Int) -> Int {
    /**
     * A positive full width moves the content fully off-screen right.
     */
    override fun invoke(it: Int): Int = it
}
