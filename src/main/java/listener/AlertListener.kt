package listener

/**
 * Receives the alert type picked in AlertTypeSelectSheet: its code and its title.
 */
interface AlertListener {
    fun onTypeSelected(code: String, text: String)

    /**
     * Clears the date fields of a filter. Only a filter with date fields has something to clear.
     */
    fun clearDateInputs(flag: Boolean) {
    }
}
