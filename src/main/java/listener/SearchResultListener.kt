package listener

import alert.AlertHistoryReqData

/**
 * Receives the alert-history filter's search: null when no type and no dates are set.
 */
interface SearchResultListener {
    fun onSearchResult(reqData: AlertHistoryReqData?)
}
