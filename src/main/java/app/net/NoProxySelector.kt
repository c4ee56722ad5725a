/*
 * Sends every connection direct: select rejects a null URI and otherwise returns only
 * Proxy.NO_PROXY, and failed connections are ignored.
 */
package app.net

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

internal object NoProxySelector : ProxySelector() {
    override fun select(uri: URI?): List<Proxy> {
        requireNotNull(uri) { "uri must not be null" }
        return listOf(Proxy.NO_PROXY)
    }

    override fun connectFailed(uri: URI?, socketAddress: SocketAddress?, iOException: IOException?) {}
}
