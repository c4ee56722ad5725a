/*
 * Receives results for notice list, warning count, status and license data requests, or an error
 * code with AuthInfo.
 */
package notice.listener

import app.license.LicenseResData
import l6.StatusResData
import net.welrolor.AuthInfo
import notice.model.NoticeListResData

interface NoticeListCallback {
    fun onListLoaded(res: NoticeListResData?)

    fun onWarningCountLoaded(count: Int?)

    fun onStatusLoaded(status: StatusResData?)
    fun onDataLoaded(data: LicenseResData?)

    fun onRequestError(code: Int?, info: AuthInfo?)
}
