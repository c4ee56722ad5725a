/*
 * Checks that FailedRouteTracker remembers a route after markFailed, tells it apart from a route
 * that differs only in port, and drops it again on forget.
 */
package app.route.failover

import okhttp3.Address
import okhttp3.Authenticator
import okhttp3.ConnectionSpec
import okhttp3.Dns
import okhttp3.Protocol
import okhttp3.Route
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import javax.net.SocketFactory

class FailedRouteTrackerTest {
    /**
     * Each call builds a new Route, so the tracker has to match routes by equality, not identity;
     * only the port varies between them.
     */
    private fun route(port: Int) = Route(
        Address("h", port, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null, Authenticator.NONE, null,
            listOf(Protocol.HTTP_1_1), listOf(ConnectionSpec.CLEARTEXT), ProxySelector.getDefault()),
        Proxy.NO_PROXY, InetSocketAddress.createUnresolved("h", port))

    @Test
    fun failedRoutesArePostponedUntilTheyConnect() {
        val tracker = FailedRouteTracker()
        tracker.markFailed(route(80))
        assertTrue(tracker.isFailed(route(80)))
        assertFalse(tracker.isFailed(route(81)))
        tracker.forget(route(80))
        assertFalse(tracker.isFailed(route(80)))
    }
}
