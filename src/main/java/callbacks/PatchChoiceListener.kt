package callbacks

/**
 * The user's answer to the forced-patch dialog: 0 update, 1 finish.
 */
interface PatchChoiceListener {
    fun onResult(choice: Int)
}
