package search

import notice.model.NoticeListReqData

/**
 * Receives the notice filter's search (the keyword in reqData.keyword, null when empty).
 */
interface SearchListener {
    fun onSearch(reqData: NoticeListReqData?)
}
