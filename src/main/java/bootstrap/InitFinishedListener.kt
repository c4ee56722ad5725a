package bootstrap

/**
 * Told once the remote settings have been read; success is false when they could not be.
 */
interface InitFinishedListener {
    fun onInitFinished(success: Boolean)
}
