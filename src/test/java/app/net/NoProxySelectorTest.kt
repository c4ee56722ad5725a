/*
 * Checks that NoProxySelector answers a loopback HTTPS URI with NO_PROXY alone and refuses a null
 * URI with IllegalArgumentException.
 */
package app.net

import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.Proxy
import java.net.URI

class NoProxySelectorTest {
    @Test
    fun everyUriGoesDirectAndNullIsRefused() {
        assertEquals(listOf(Proxy.NO_PROXY), NoProxySelector.select(URI("https://127.0.0.1:8443/api")))
        try { NoProxySelector.select(null); throw AssertionError() } catch (e: IllegalArgumentException) {}
    }
}
